/*
 * Sends command 42, which writes a run of holding registers on one sub-device behind a gateway,
 * and reports the outcome through a CommandCallBack<Integer>. There are two routes: cloud() sends
 * a named service message, and local() sends a byte frame to the gateway over LANSend. setPara
 * stores every argument in the shared fields and then dispatches at once, so setType must be
 * called before setPara for its value to choose the route.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置保持寄存器
 */
public class SetSubDevHoldTemStor {
    private String gateWayMacAddr;
    private long gateWayId;
    private long subDevId;
    private long subDevType;
    private long startNO;
    private long num;
    private byte[] values;
    private CommandCallBack<Integer> callBack;
    /**
     * Stays 0 unless setType is called, and setPara compares it against Config.isLAN to pick the
     * route.
     */
    private int type;

    public SetSubDevHoldTemStor setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * @param gateWayMacAddr 网关设备标识
     * @param gateWayId      网关数据标识
     * @param subDevId       子设备数据标识（包含设备地址信息）
     * @param subDevType     子设备类型
     * @param startNO        保持寄存器开始地址
     * @param Num            保持寄存器数量
     * @param values         子设备数据区
     * @param callBack       t : stateInfo num0
     */
    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull long startNO, @NonNull long Num, @NonNull byte[] values, @NonNull CommandCallBack<Integer> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.subDevId = subDevId;
        this.subDevType = subDevType;
        this.startNO = startNO;
        this.values = values;
        this.num = Num;
        // Equal to Config.isLAN takes cloud(), and any other value takes local().
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }

    }

    private void cloud() {
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("setSubDevHoldTemStor");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("cmd", 42L);
        // The length counts the value bytes plus two, matching the start-address and count bytes
        // that getData puts ahead of the values in the local frame.
        msg.put("len", values.length + 2);
        msg.put("startNO", startNO);
        msg.put("Num", num);
        // Values are read as byte pairs, one pair per register, and only the second byte of each
        // pair is sent, keyed by register address. For example, startNO 10 and values {0,5,0,7}
        // give value10=5 and value11=7. An odd trailing byte is dropped by the integer division,
        // and the cast to long sign-extends, so 0xFF becomes -1.
        int i = (int) startNO;
        int j = 0;
        for (int n = (int) (startNO + values.length / 2); i < n; i++, j += 2) {
            msg.put("value" + i, (long) values[j + 1]);
        }
        // The check covers type, id, command 42, length and startNO + num + the signed sum of all
        // value bytes, including the high bytes that the loop above does not send.
        msg.put("check", CL.getCheck(subDevType, subDevId, 42L, values.length + 2, startNO + num + getDataSum(values)));
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.d("设置保持寄存器", acMsg.toString() + "");
                try {
                    // The reply must carry a stateInfo object with an integer num0. Bad JSON or a
                    // missing key ends in onError(0) instead of onSucceed.
                    JSONObject jss = new JSONObject(acMsg.toString());
                    JSONObject jsonObject = jss.getJSONObject("stateInfo");
                    int b = jsonObject.getInt("num0");
                    callBack.onSucceed(b);

                } catch (JSONException e) {
                    callBack.onError(0);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(ACException e) {
                Log.d("设置保持寄存器", e.toString() + "");
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        Log.d("设置保持寄存器", "local" + values.toString());
        // Start address and count are narrowed to one byte each, so values above 255 wrap; for
        // example, 300 becomes 44.
        byte[] data = getData((byte) startNO, (byte) num, values);
        // The frame uses the same command 42 and length values.length + 2 as the cloud message,
        // with data holding the start, the count and then the raw values.
        byte[] bytes = CL.getAPDU((byte) subDevType, (byte) subDevId, (byte) 42, (byte) (values.length + 2), data);

        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 129, bytes, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.d("设置保持寄存器", "local" + acDeviceMsg.toString());
                try {
                    byte[] content = acDeviceMsg.getContent();
                    // A zero byte at index 6 reports content[7] as success; a non-zero byte there
                    // is passed to onError. A reply too short for the bytes read throws and ends
                    // in onError(0).
                    if (content[6] == (byte) 0x00) {//错误代码
                        callBack.onSucceed((int) content[7]);
                    } else {
                        callBack.onError((int) content[6]);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                Log.d("设置保持寄存器", "local" + e.toString());
                e.printStackTrace();
                callBack.onError(e.getErrorCode());
            }
        });
    }

    /**
     * Adds the bytes as signed values, so any byte of 0x80 or more lowers the sum: {0x01, 0xFF}
     * gives 0. An empty array gives 0.
     */
    private long getDataSum(byte[] values) {
        long sum = 0;
        for (byte b : values) {
            sum += b;
        }
        return sum;
    }

    /**
     * Returns a copy of b with s and n in front. For example, s=10, n=2, b={0,5,0,7} gives
     * {10,2,0,5,0,7}.
     */
    private byte[] getData(byte s, byte n, byte[] b) {
        byte[] reten = new byte[b.length + 2];
        reten[0] = s;
        reten[1] = n;
        for (int i = 2, j = 0, x = reten.length; i < x; i++, j++) {
            reten[i] = b[j];
        }

        return reten;
    }
}
