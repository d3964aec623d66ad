/*
 * Registers a gateway, given by MAC address and id, together with a location string through the
 * cloud service, and reports true when the service accepts it. setType must be called before
 * setPara, which starts the request.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

public class RegisterGateWay {
    private String gateWayMacAddr;
    private long gateWayId;
    private String location;
    private CommandCallBack<Boolean> callBack;
    private int type;

    public RegisterGateWay setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull String location, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.location = location;
        // Only Config.isLAN reaches the cloud call; every other type fails at once.
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("registerGateWay");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("location", location);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("网关注册", "========= 成功 ========" + acMsg.toString());

                // Acceptance requires the reply's code field to equal the string "0". Any other
                // value, or a missing code, is reported as error 10000 even though the send itself
                // succeeded.
                if ("0".equals(acMsg.get("code"))) {
                    callBack.onSucceed(true);
                } else {
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("网关注册", "========= 失败 ========" + e.getMessage() + " , " + e.getErrorCode());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // This route always reports error 10001 without sending anything.
        callBack.onError(10001);
    }
}
