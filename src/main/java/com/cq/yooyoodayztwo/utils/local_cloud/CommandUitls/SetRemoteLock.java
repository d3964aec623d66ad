/*
 * Sends a remote-lock command for one device line through the cloud service and reports a Boolean
 * result to a callback. Call setType before setPara, because setPara chooses the route at once.
 * When type equals Config.isLAN the cloud message is sent; any other type calls local().
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;

public class SetRemoteLock {
    private String gateWayMacAddr;
    private long deviceId;
    private long deviceType;
    private long value;
    private long lineId;
    private int type;
    private CommandCallBack<Boolean> callBack;
    public SetRemoteLock setType(int type){
        this.type=type;
        return this;
    }
    /**
     * Every argument is stored in a field before dispatch, because cloud() reads the fields and
     * not these parameters.
     */
    public void setPara(@NonNull String gateWayMacAddr, @NonNull long deviceId
            , @NonNull long deviceType, @NonNull long lineId, @NonNull long value, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.deviceId = deviceId;
        this.lineId = lineId;
        this.value = value;
        this.deviceType=deviceType;
        if (type== Config.isLAN){
            cloud();
        }else {
           local();
        }

    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("setRemoteLock");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineId", lineId);
        acMsg.put("deviceType",deviceType);
        acMsg.put("value",value);
        // The action is always "lock"; the requested state travels only in "value".
        acMsg.put("action","lock");
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg output) {
                // Success needs the reply's "code" to equal the String "0". Any other reply, and
                // any transport error below, reports onError(0).
                if("0".equals(output.get("code"))){
                    callBack.onSucceed(true);
                }else{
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
