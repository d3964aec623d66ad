/*
 * Sends a refreshLineAddr message with action "refresh" for a device behind a gateway and reports
 * true or onError(0) through a CommandCallBack. setType must come first, because setPara stores
 * the arguments and dispatches at once: with type equal to Config.isLAN the message goes to the
 * cloud service, otherwise local() runs.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;

public class RefreshLineAddr {
    private CommandCallBack<Boolean> callBack;

    private String gateWayMacAddr;
    private long deviceId;
    private int type;

    public RefreshLineAddr setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long deviceId,
                        @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.deviceId = deviceId;
        if (type == Config.isLAN) {
            cloud();
        }  else  {
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("refreshLineAddr");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("action", "refresh");
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // Success needs the reply's code to equal the String "0"; any other value, or a
                // non-String such as an Integer 0, goes to onError(0).
                if ("0".equals(acMsg.get("code"))) {
                    callBack.onSucceed(true);
                } else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(0);

            }
        });
    }

    private void local() {

    }
}
