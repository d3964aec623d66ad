/*
 * Reads a device line's configured limits together with its live measurements as a
 * DeviceParamInfo. setType chooses the mode and setPara stores the identifiers before dispatching.
 * The cloud path sends one named ACMsg and parses the JSON reply. The LAN path sends command 107
 * for parameters and then, only on success, command 103 for status. Both byte replies are then
 * combined by getDeviceParamInfo, which decodes fixed big-endian offsets using bytesToLong and
 * bytesToLong1.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.JsonManager;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

/**
 * 查询设备运行参数
 */
public class QueryDeviceParamInfo {

    /**
     * Gateway identifier: it is sent as gateWayMacAddr in the cloud request and used as the LAN
     * target address.
     */
    private String physicalDeviceId;

    private long deviceId;

    private int deviceType;

    private long lineId;

    /**
     * Receives the decoded result; every failure on either path reports 0.
     */
    private CommandCallBack<DeviceParamInfo> callBack;

    /**
     * 网络模式
     */
    private int type;

    public QueryDeviceParamInfo() {

    }

    public QueryDeviceParamInfo setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * @param physicalDeviceId
     *            设备id
     * @param callBack
     *            发送成功的回调
     */
    public void setPara(@NonNull String physicalDeviceId, @NonNull long deviceId, @NonNull long lined, @NonNull int deviceType,
                        @NonNull final CommandCallBack<DeviceParamInfo> callBack) {

        this.callBack = callBack;
        this.physicalDeviceId = physicalDeviceId;
        this.deviceId = deviceId;
        // The parameter named lined supplies lineId.
        this.lineId=lined;
        this.deviceType=deviceType;
        // Config.isLAN selects cloud(); any other type, including the default 0, runs local().
        if (type==Config.isLAN){
            cloud();
        }else {
            local();
        }
    }

   private void cloud() {
        /**
         * 获取运行参数
         */
        Log.e("定时任务","physicalDeviceId="+physicalDeviceId+"deviceId="+deviceId+"deviceType="+deviceType+"lineId="+lineId);
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceParamInfo");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineId",lineId);
        acMsg.put("deviceType",deviceType);
        acMsg.put("gateWayMacAddr",physicalDeviceId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("运行参数", "acMsg=" + acMsg.toString());
                try {
                    // After parsing, the request's physicalDeviceId, deviceId and deviceType
                    // overwrite the parsed values; lineId is left as parsed. A null parse result
                    // throws, and the catch turns it into onError(0).
                    DeviceParamInfo paramInfo = JsonManager.getInstance().getDeviceParamInfo(acMsg.toString());
                    paramInfo.setPhysicalDeviceId(physicalDeviceId);
                    paramInfo.setDeviceId(deviceId);
                    paramInfo.setDeviceType(deviceType);
                    paramInfo.setLimitedEleEnergy(paramInfo.getLimitedEleEnergy());
                    callBack.onSucceed(paramInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                Log.d("运行参数", "返回值1" + e.toString());
                callBack.onError(0);
            }
        });
    }

    private void local() {
        /**
         * 先获取运行参数，再获取运行状态
         */
        final byte[] bytes = new byte[]{(byte) deviceType, (byte) lineId};
        // The parameter reply is held in byte1, which the inner callback captures for decoding
        // together with the status reply.
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, physicalDeviceId, 107, bytes, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acMsg) {
                final byte[] byte1 = acMsg.getContent();
                // The same two-byte payload goes out with command 103, so both replies describe
                // the same line.
                LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, physicalDeviceId, 103, bytes, "", new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg acDeviceMsg) {
                        try {
                            byte[] byte2 = acDeviceMsg.getContent();
                           // The decoded deviceType and lineId come from the reply bytes, and only
                           // physicalDeviceId is added afterwards. Replies that are too short
                           // throw, and the catch turns that into onError(0).
                           DeviceParamInfo  paramInfo = getDeviceParamInfo(byte1, byte2);
                            paramInfo.setPhysicalDeviceId(physicalDeviceId);
                            callBack.onSucceed(paramInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.onError(0);
                        }

                    }

                    @Override
                    public void error(ACException e) {
                        callBack.onError(0);

                    }
                });
            }

            @Override
            public void error(ACException e) {
                callBack.onError(0);
            }
        });
    }
    /**
     * Also callable directly. If either array is null or empty, it returns an empty
     * DeviceParamInfo without reading anything.
     */
    public DeviceParamInfo getDeviceParamInfo(byte[] bytes1, byte[] bytes2) {
        DeviceParamInfo deviceParamInfo = new DeviceParamInfo();

        // The guard checks only for non-empty arrays. bytes1 needs at least 20 bytes and bytes2 at
        // least 22, otherwise an index exception escapes to the caller.
        if (bytes1 != null&&bytes2 != null&&bytes1.length>0&&bytes2.length>0) {
            // bytes1 layout: byte 0 is the type, byte 1 is the line, and bytes 2 to 19 hold nine
            // 16-bit limits.
            deviceParamInfo.setDeviceType(bytes1[0]);
            deviceParamInfo.setLineId(bytes1[1]);
            deviceParamInfo.setLimitedEleEnergy(bytesToLong(new byte[]{bytes1[2], bytes1[3]}));
            deviceParamInfo.setLimitedPower(bytesToLong(new byte[]{bytes1[4], bytes1[5]}));
            deviceParamInfo.setCurrentCapacity(bytesToLong(new byte[]{bytes1[6], bytes1[7]}));
            deviceParamInfo.setOverTempProSetting(bytesToLong(new byte[]{bytes1[8], bytes1[9]}));
            deviceParamInfo.setOverTempEarlyWarn(bytesToLong(new byte[]{bytes1[10], bytes1[11]}));
            deviceParamInfo.setOverVoltageUpperLim(bytesToLong(new byte[]{bytes1[12], bytes1[13]}));
            deviceParamInfo.setUnderVoltageLowerLim(bytesToLong(new byte[]{bytes1[14], bytes1[15]}));
            deviceParamInfo.setRatedLeakActCurrent(bytesToLong(new byte[]{bytes1[16], bytes1[17]}));
            deviceParamInfo.setLeakCurrentEarlyWarn(bytesToLong(new byte[]{bytes1[18], bytes1[19]}));

            // bytes2 bytes 0 and 1 are not read; the measurements start at offset 2.
            deviceParamInfo.setVoltage(bytesToLong(new byte[]{bytes2[2], bytes2[3]}));
            deviceParamInfo.setCurrent(bytesToLong(new byte[]{bytes2[4], bytes2[5]}));
            // Total energy is the only 4-byte field, at offsets 6 to 9.
            deviceParamInfo.setTotalElectricityQuan(bytesToLong1(new byte[]{bytes2[6], bytes2[7], bytes2[8], bytes2[9]}));
            deviceParamInfo.setActivePower(bytesToLong(new byte[]{bytes2[10], bytes2[11]}));
            deviceParamInfo.setReactivePower(bytesToLong(new byte[]{bytes2[12], bytes2[13]}));
            deviceParamInfo.setTemperature(bytesToLong(new byte[]{bytes2[14], bytes2[15]}));
            deviceParamInfo.setPowerFactor(bytesToLong(new byte[]{bytes2[16], bytes2[17]}));
            deviceParamInfo.setLeakageCurrent(bytesToLong(new byte[]{bytes2[18], bytes2[19]}));
            deviceParamInfo.setRate(bytesToLong(new byte[]{bytes2[20], bytes2[21]}));
        }

        return deviceParamInfo;
    }

    /**
     * Two bytes are read as an unsigned big-endian value from 0 to 65535. For example, {0x01,
     * 0x2C} gives 256 + 44 = 300.
     */
    public long bytesToLong(byte[] src) {
        long value;
        value = (long) ((src[0] & 0xFF) << 8
                | (src[1] & 0xFF));
        return value;
    }

    public long bytesToLong1(byte[] src) {
        long value;
        // The shift and OR happen in int before widening, so a first byte of 0x80 or above gives a
        // negative long. For example, {0x00, 0x01, 0x00, 0x02} gives 65538.
        value = (long) ((src[0] & 0xFF) << 24
                | (src[1] & 0xFF) << 16
                | (src[2] & 0xFF) << 8
                | (src[3] & 0xFF));
        return value;
    }
}
