/*
 * Fetches the running electrical parameters of a gateway's devices and hands them to a
 * CommandCallBack, either from the cloud service or over the LAN. setPara stores the request
 * fields and starts the chosen path at once, so setType must be called before it. The cloud path
 * sends one named service message and lets JsonManager decode the reply. The LAN path makes two
 * device exchanges: the reply to command 101 supplies two counts for the command 111 payload, and
 * pars splits the second reply into fixed 23-byte records.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.BinaryManager;
import com.cq.yooyoodayztwo.entitys.DeviceRunPara;
import com.cq.yooyoodayztwo.entitys.JsonManager;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询所有设备的电参数
 */
public class QueryDeviceRunningParamInfoAll {
    private CommandCallBack<List<DeviceRunPara>> callBack;
    private String physicalDeviceId;
    private long deviceId;
    private int deviceType;
    /**
     * Transport selector checked in setPara; it stays 0 unless setType runs first.
     */
    private int type;

    public QueryDeviceRunningParamInfoAll setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String physicalDeviceId,
                        @NonNull long deviceId,
                        @NonNull int deviceType,
                        @NonNull final CommandCallBack<List<DeviceRunPara>> callBack) {
        this.callBack = callBack;
        this.physicalDeviceId = physicalDeviceId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        // A type equal to Config.isLAN selects the cloud request; every other value, including an
        // unset 0, selects the LAN exchange.
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    /**
     * If JsonManager cannot turn the reply into a list, this reports error 10000; a service
     * failure passes on the SDK error code.
     */
    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceRunningParamInfoAll");
        acMsg.put("deviceId", deviceId);
        acMsg.put("gateWayMacAddr", physicalDeviceId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.d("ParamInfoAll", "000000000000000000000000000000" + acMsg.toString());
                try {
                    callBack.onSucceed(JsonManager.getInstance().getDeviceRunInfo12(acMsg.toString()));
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.d("ParamInfoAll", "返回值1" + e);
                callBack.onError(e.getErrorCode());
            }
        });
    }

    /**
     * A failure in either LAN step ends the query with that step's SDK error code, and the second
     * request is sent only after the first reply arrives.
     */
    private void local() {
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, physicalDeviceId, 101, new byte[]{}, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg payload) {
                Log.e("Running", "111111====" + payload.toString());
                int[] intArray = BinaryManager.getInstance().getDevNum(payload.getContent());
                // Builds five two-byte pairs, each starting with 0x01, from the first two entries
                // of getDevNum followed by three zero values; the (byte) cast keeps only the low 8
                // bits, so a count of 300 is sent as 44.
                byte[] ds = new byte[10];
                ds[0] = (byte) 0x01;
                ds[1] = (byte) intArray[0];
                ds[2] = (byte) 0x01;
                ds[3] = (byte) intArray[1];
                ds[4] = (byte) 0x01;
                ds[5] = (byte) 0x00;
                ds[6] = (byte) 0x01;
                ds[7] = (byte) 0x00;
                ds[8] = (byte) 0x01;
                ds[9] = (byte) 0x00;
                LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, physicalDeviceId, 111, ds, "", new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg payload) {
                        byte[] b = payload.getContent();
                        List<DeviceRunPara> list = pars(b);
                        // Both a payload with no complete record and a parse failure inside pars
                        // produce an empty list, which is reported as error 10000 rather than as
                        // an empty success.
                        if (list != null && list.size() > 0) {
                            callBack.onSucceed(list);
                        } else {
                            callBack.onError(10000);
                        }
                    }

                    @Override
                    public void error(ACException e) {
                        e.printStackTrace();
                        callBack.onError(e.getErrorCode());
                    }
                });
            }

            @Override
            public void error(ACException e) {
                e.printStackTrace();
                Log.e("queryDeviceRun", "11111=====" + e.toString());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    /**
     * Record count is length / 23 and a trailing partial record is ignored, so a 50-byte payload
     * gives two records and drops its last 4 bytes. In each record, byte 0 is the device type and
     * byte 1 the line id, and byte 2 is skipped. Bytes 7-10 form one 4-byte value, and every other
     * field is a 2-byte big-endian pair.
     */
    private List<DeviceRunPara> pars(byte[] payload) {
        List<DeviceRunPara> paras = new ArrayList<>();
        int one = 23;
        int ct = payload == null ? 0 : payload.length / one;
        if (payload != null && ct > 0) {
            for (int i = 0; i < ct; i++) {
                try {
                    DeviceRunPara para = new DeviceRunPara();
                    para.setDeviceType(payload[i * one + 0]);
                    para.setLineId(payload[i * one + 1]);
                    para.setVoltage(byteArrToLong2(getBytesm(payload, i * one + 3, i * one + 4)));
                    para.setCurrent(byteArrToLong2(getBytesm(payload, i * one + 5, i * one + 6)));
                    para.setTotalElectricityQuan(byteArrToLong4(getBytesm(payload, i * one + 7, i * one + 10)));
                    para.setActivePower(byteArrToLong2(getBytesm(payload, i * one + 11, i * one + 12)));
                    para.setReactivePower(byteArrToLong2(getBytesm(payload, i * one + 13, i * one + 14)));
                    para.setTemperature(byteArrToLong2(getBytesm(payload, i * one + 15, i * one + 16)));
                    para.setPowerFactor(byteArrToLong2(getBytesm(payload, i * one + 17, i * one + 18)));
                    para.setLeakageCurrent(byteArrToLong2(getBytesm(payload, i * one + 19, i * one + 20)));
                    para.setRate(byteArrToLong2(getBytesm(payload, i * one + 21, i * one + 22)));
                    paras.add(para);
                } catch (Exception e) {
                    e.printStackTrace();
                    return new ArrayList<>();
                }
            }
        }
        return paras;
    }

    /**
     * Masking with 0xFF stops sign extension, so {0x01, 0x2C} gives 300 and {0xFF, 0xFF} gives
     * 65535; an array shorter than two bytes throws.
     */
    public long byteArrToLong2(byte[] src) {
        long value = ((src[0] & 0xFF) << 8)
                | (src[1] & 0xFF);
        return value;
    }

    /**
     * byte数组中取int数值，本方法适用于(高位在前，低位在后)的顺序
     */
    public long byteArrToLong4(byte[] src) {
        // For example, {0x00, 0x01, 0x00, 0x00} gives 65536.
        long value = ((src[0] & 0xFF) << 24)
                | ((src[1] & 0xFF) << 16)
                | ((src[2] & 0xFF) << 8)
                | (src[3] & 0xFF);
        return value;
    }

    /**
     * 截取 b 中下标 num1 到 num2（含两端）的字节，越界时返回空数组
     */
    private byte[] getBytesm(byte[] b, int num1, int num2) {
        int lengeth = b.length;
        int lens = num2 - num1 + 1;
        byte[] data = new byte[lens];
        int index = 0;
        // In pars the highest offset read is i*23+22, which is at most ct*23-1 and so below
        // b.length, so there this copy branch is always taken.
        if (b.length > 0 && b.length > num2 && num1 >= 0) {
            for (int i = num1; i < num2 + 1; i++) {
                data[index] = b[i];
                index++;
            }
            return data;
        }
        return new byte[0];
    }
}
