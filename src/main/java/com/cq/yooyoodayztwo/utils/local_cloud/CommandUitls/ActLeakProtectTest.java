/*
 * Sends a leak-protection test command for one line of a device, either as a named message to the
 * cloud service or as a raw two-byte frame to the gateway over the local network, and reports the
 * result through a CommandCallBack<Boolean>. Callers chain setType first and then setPara. setPara
 * stores its arguments in fields and dispatches at once, so the type in effect at that moment
 * picks the path. Both paths report success with a fixed true and failure with an int code.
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

public class ActLeakProtectTest {

    /**
     * Picks the transport: setPara compares it with Config.isLAN, and it stays 0 if setType is
     * never called.
     */
    private int type;

    public ActLeakProtectTest setType(int type) {
        this.type = type;
        return this;
    }

    private CommandCallBack<Boolean> callBack;
    private String gateWayMacAddr;
    private long deviceId;
    private long deviceType;
    private long lineId;



    /**
     * Argument order here is lineId before deviceType. The fields are overwritten on every call,
     * and the callbacks read callBack when they fire, so reusing one instance while a request is
     * pending routes both answers to the latest callback.
     */
    public void setPara(@NonNull String gateWayMacAddr,
                                          @NonNull long deviceId,
                                        @NonNull long lineId,
                                        @NonNull long deviceType,
                                        @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr=gateWayMacAddr;
        this.deviceId=deviceId;
        this.lineId=lineId;
        this.deviceType=deviceType;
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
        acMsg.setName("actLeakProtectTest");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("lineId", lineId);
        acMsg.put("action", "leakTest");
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("漏保测试","ACMsg="+acMsg.toString());
                // The comparison "0".equals(...) treats a missing code as failure without
                // throwing. A service refusal and a transport failure both report 0, so the
                // callback cannot tell them apart.
                if ("0".equals(acMsg.get("code"))){
                    callBack.onSucceed(true);
                }else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("漏保测试","ACException="+e.toString());
                callBack.onError(0);
            }
        });
    }

    private void local() {

        // The payload is deviceType then lineId, and the cast keeps only the low 8 bits of each,
        // so a lineId of 300 is sent as 44.
        byte[] bytes = {(byte)  deviceType, (byte) lineId,};
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 0X43, bytes, "", new
                PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg deviceMsg) {
                        int res = 0;
                        // Success needs a reply code of 0x44 and a first content byte of 0. The &
                        // 0xff reads that byte unsigned, so a byte of -1 becomes 255 and is
                        // reported as error 0.
                        if (0X44 == deviceMsg.getCode()) {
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
                        // Unlike the cloud path, a transport error here passes on the library's
                        // own error code.
                        callBack.onError(e.getErrorCode());
                    }
                });
    }
}
