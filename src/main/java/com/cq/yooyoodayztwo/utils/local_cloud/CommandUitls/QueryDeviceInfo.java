/*
 * Retrieves a box's module information as a DeviceInfoState for one CommandCallBack. setType
 * chooses the mode and setPara stores the gateway address and device id before dispatching. The
 * cloud path sends a named ACMsg and parses the JSON form of the reply through JsonManager. The
 * LAN path sends command 109 to the gateway and decodes the returned bytes with
 * getDeviceInfoState.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.DeviceInfoState;
import com.cq.yooyoodayztwo.entitys.JsonManager;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

/**
 * 查询电箱信息
 */
public class QueryDeviceInfo {

    /**
     * Receives the decoded state or an error code from whichever path setPara chose.
     */
    private CommandCallBack<DeviceInfoState> callBack;

    /**
     * 网络模式
     */
    private int type;

    public QueryDeviceInfo() {

    }
    public QueryDeviceInfo setType(int type) {
        this.type = type;
        return this;
    }
    private String gateWayMacAddr;
    private long deviceId;
    /**
     * 获取电箱信息
     *
     * @param gateWayMacAddr 虚拟电箱mac地址
     * @param deviceId       设备id
     * @param callBack       发送成功的回调
     */
    public void setPara(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull final CommandCallBack<DeviceInfoState> callBack) {
        // Fields are set before dispatch because the cloud and local methods read them rather than
        // parameters.
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.deviceId = deviceId;
        // Config.isLAN selects cloud(); any other type, including the default 0, runs local().
        if (type == Config.isLAN){
        cloud();
    }else {
        local();
    }
    }

    private void cloud() {
        /**
         * 获取电箱信息
         */
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceInfo");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);

        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.d("电箱信息", "" + acMsg.toString());

                try {
                    // The whole reply string is parsed. A null result is parsed once more, and if
                    // it is still null, onSucceed receives null.
                    DeviceInfoState deviceInfoState = JsonManager.getInstance().getDeviceInfo(acMsg.toString());
                    if (deviceInfoState == null) {
                        deviceInfoState = JsonManager.getInstance().getDeviceInfo(acMsg.toString());
                    }
                    callBack.onSucceed(deviceInfoState);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                Log.d("电箱信息", "" + e.toString());
                // Cloud errors always report 0, whereas the LAN path forwards the exception's own
                // error code.
                callBack.onError(0);
            }
        });
    }



    private void local() {
        /**
         * 获取电箱信息
         */

        byte[] bytes = new byte[0];
        // Command 109 carries an empty payload and is addressed by the gateway address alone;
        // deviceId is not sent.
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 109, bytes, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acMsg) {
                Log.d("电箱信息", "" + acMsg.toString());
                byte[] bytes = acMsg.getContent();
                try {
                    // Content too short for the offsets read below throws
                    // ArrayIndexOutOfBoundsException, which becomes onError(10000).
                    DeviceInfoState deviceInfoState = getDeviceInfoState(bytes);
                    callBack.onSucceed(deviceInfoState);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.d("电箱信息", "" + e.toString());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    /**
     * Bytes 0 to 4 act as presence flags for five module kinds, and a zero flag leaves that kind
     * unset. For a present kind i, RC is read at 2i+10, LC at 2i+9, and a four-character text at
     * 20i+30 to 20i+33. For example, i=2 reads RC at byte 14, LC at byte 13 and text at bytes 70
     * to 73. With kind 4 present, the content must be at least 114 bytes long.
     */
    private DeviceInfoState getDeviceInfoState(byte[] bytes) {
        DeviceInfoState deviceInfoState = new DeviceInfoState();
        for (int i = 0; i < 10; i++) {
            if (i == 0 && bytes[i] != 0) {
                deviceInfoState.setLeakProtectRC(bytes[i * 2 + 10]);
                deviceInfoState.setLeakProtectLC(bytes[(i * 2) + 9]);
                // Each byte is cast to char individually, so values 0x80 and above become chars in
                // the range 0xFF80 to 0xFFFF rather than Latin-1 characters.
                deviceInfoState.setLeakProtectV("" + (char) (bytes[i * 20 + 30]) + (char) (bytes[i * 20 + 31]) + (char) (bytes[i * 20 + 32]) + (char) (bytes[i * 20 + 33]));
            } else if (i == 1 && bytes[i] != 0) {
                deviceInfoState.setSplitterRC(bytes[i * 2 + 10]);
                deviceInfoState.setSplitterLC(bytes[i * 2 + 9]);
                deviceInfoState.setSplitterV("" + (char) (bytes[i * 20 + 30]) + (char) (bytes[i * 20 + 31]) + (char) (bytes[i * 20 + 32]) + (char) (bytes[i * 20 + 33]));
            } else if (i == 2 && bytes[i] != 0) {
                deviceInfoState.setSplitterWithLeakRC(bytes[i * 2 + 10]);
                deviceInfoState.setSplitterWithLeakLC(bytes[i * 2 + 9]);
                deviceInfoState.setSplitterWithLeakV("" + (char) (bytes[i * 20 + 30]) + (char) (bytes[i * 20 + 31]) + (char) (bytes[i * 20 + 32]) + (char) (bytes[i * 20 + 33]));
            } else if (i == 3 && bytes[i] != 0) {
                deviceInfoState.setLeakSocketRC(bytes[i * 2 + 10]);
                deviceInfoState.setLeakSocketLC(bytes[i * 2 + 9]);
                deviceInfoState.setLeakSocketV("" + (char) (bytes[i * 20 + 30]) + (char) (bytes[i * 20 + 31]) + (char) (bytes[i * 20 + 32]) + (char) (bytes[i * 20 + 33]));
            } else if (i == 4 && bytes[i] != 0) {
                deviceInfoState.setCommSocketRC(bytes[i * 2 + 10]);
                deviceInfoState.setCommSocketLC(bytes[i * 2 + 9]);
                deviceInfoState.setCommSocketV("" + (char) (bytes[i * 20 + 30]) + (char) (bytes[i * 20 + 31]) + (char) (bytes[i * 20 + 32]) + (char) (bytes[i * 20 + 33]));
            }
        }
        return deviceInfoState;
    }

}
