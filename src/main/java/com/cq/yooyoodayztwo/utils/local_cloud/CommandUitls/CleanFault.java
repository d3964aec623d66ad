/*
 * Asks the cloud service to clear the fault state of one line on a device behind a gateway, and
 * reports true or an error code through CommandCallBack<Boolean>. setPara copies its arguments
 * into fields and dispatches right away, so setType must come first. The message carries the
 * gateway MAC, the device id and type, and the line id, with the action cleanFault.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;

public class CleanFault {

    private int type;

    public CleanFault setType(int type) {
        this.type = type;
        return this;
    }



    private CommandCallBack<Boolean> callBack;
    private String gateWayMacAddr;
    private long deviceId;
    private long deviceType;
    private long lineId;

    /**
     * Argument order here is deviceType before lineId, the reverse of ActLeakProtectTest. Swapping
     * the long arguments would still compile.
     */
    public void setPara(@NonNull String gateWayMacAddr,
                                          @NonNull long deviceId,
                                        @NonNull long deviceType,
                                        @NonNull long lineId,
                                        @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr=gateWayMacAddr;
        this.deviceId=deviceId;
        this.lineId=lineId;
        this.deviceType=deviceType;
        if (type== Config.isLAN){
            cloud();
        }else {
            local();
        }

    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("cleanFault");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineId", lineId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("action", "cleanFault");
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // Only a code equal to the string "0" counts as success. A missing code, or a
                // numeric 0 stored as an Integer, compares false and yields error 0.
                if ("0".equals(acMsg.get("code"))){
                    callBack.onSucceed(true);
                }else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                // Every transport failure is reported as 1, which keeps it distinct from the 0
                // used when the service answers with a non-zero code.
                callBack.onError(1);
            }

        });
    }

    private void local() {

    }
}
