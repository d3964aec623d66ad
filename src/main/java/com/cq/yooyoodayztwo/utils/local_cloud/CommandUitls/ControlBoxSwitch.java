/*
 * Switches one line of a device, either with a controlDeviceSwitch message to the cloud service or
 * with a three-byte frame sent to the gateway on the local network. setType chooses the path and
 * must come before setPara, which copies its seven arguments into fields and dispatches at once.
 * The cloud path forwards action and value as given. The local path uses only deviceType, lineId
 * and value. In both cases the result arrives on the supplied callback as true or an int code.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

public class ControlBoxSwitch {

    /**
     * setPara takes value as a String, so these ints must be turned into text such as "1" before
     * use. local() parses the text back with Integer.parseInt.
     */
    public static final int SWITCH_ON = 1;
    public static final int SWITCH_OFF = 0;

    private int type;

    public ControlBoxSwitch setType(int type) {
        this.type = type;
        return this;
    }

    private CommandCallBack<Boolean> callBack;
    private String gateWayMacAddr;
    private long deviceId;
    private long deviceType;
    private long lineId;
    private String action;
    private String value;

    /**
     * The parameter order is lineId, action, deviceType, value. deviceId, lineId and deviceType
     * are all long, so swapping them would not cause a compile error.
     */
    public void setPara(@NonNull String gateWayMacAddr,
                                          @NonNull long deviceId,
                                        @NonNull long lineId,
                                         @NonNull String action,
                                        @NonNull long deviceType,
                                        @NonNull String value,
                                        @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr=gateWayMacAddr;
        this.deviceId=deviceId;
        this.lineId=lineId;
        this.action=action;
        this.deviceType=deviceType;
        this.value=value;
        if (type== Config.isLAN){
            Log.d("网络模式", "*****联云模式*******是的******");
            cloud();
        }else {
            Log.d("网络模式", "*****局域网模式*******是的******");
            local();
        }

    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("controlDeviceSwitch");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("lineId", lineId);
        acMsg.put("action", action);
        acMsg.put("value", value);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                if ("0".equals(acMsg.get("code"))){
                    callBack.onSucceed(true);
                }else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                // A service refusal and a transport failure both report 0 here.
                callBack.onError(0);
            }

        });
    }

    private void local() {
        // value must parse as a decimal int, or NumberFormatException is thrown before anything is
        // sent. Each field then keeps only its low 8 bits, so "1" is sent as 1 and "256" as 0.
        byte[] bytes = {(byte)  deviceType, (byte) lineId,(byte)Integer.parseInt(value)};
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 0X41, bytes, "",
                new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg deviceMsg) {
                        int res = 0;
                        // Only a reply with code 0x42 whose first content byte, read unsigned via
                        // & 0xff, is 0 counts as success. Any other code or byte reports 0.
                        if (0X42 == deviceMsg.getCode()) {
                            res = deviceMsg.getContent()[0] & 0xff;
                            if (res == 0) {
                                callBack.onSucceed(true);
                            } else {
                                callBack.onError(0);
                            }
                        } else {
                            callBack.onError(0);
                        }
                    }

                    @Override
                    public void error(ACException e) {
                        // A transport error forwards the library's own code.
                        callBack.onError(e.getErrorCode());
                    }
                });
    }

}
