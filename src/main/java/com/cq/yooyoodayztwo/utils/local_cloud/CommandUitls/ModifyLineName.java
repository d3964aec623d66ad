/*
 * Renames one line of a device by sending a modifyLineName message to the cloud service, and
 * reports true or an error code on a CommandCallBack<Boolean>. setPara stores all its arguments
 * and then dispatches, so setType has to be called first to choose the path. The local path sends
 * no request and fails at once.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;

public class ModifyLineName {

    private int type;

    public ModifyLineName setType(int type) {
        this.type = type;
        return this;
    }


    private CommandCallBack<Boolean> callBack;
    private String gateWayMacAddr;
    private long deviceId;
    private long lineId;
    private long deviceType;
    private String newName;

    /**
     * The order is deviceType then lineId, which matches CleanFault but not ActLeakProtectTest.
     * The three long parameters can be swapped without any help from the compiler.
     */
    public void setPara(@NonNull String gateWayMacAddr,
                                          @NonNull long deviceId,
                                        @NonNull long deviceType,
                                        @NonNull long lineId,
                                        @NonNull String newName,
                                        @NonNull CommandCallBack<Boolean> callBack) {
       this.callBack = callBack;
        this.gateWayMacAddr=gateWayMacAddr;
        this.deviceId=deviceId;
        this.deviceType=deviceType;
        this.lineId=lineId;
        this.newName=newName;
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
        acMsg.setName("modifyLineName");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineId", lineId);
        acMsg.put("deviceType", deviceType);
        // The new name travels under the key lineName.
        acMsg.put("lineName", newName);
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // Success requires the reply's code to equal the string "0". Any other value
                // reports 0.
                if (acMsg.get("code").equals("0")) {
                   callBack.onSucceed(true);
                } else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                // A transport failure keeps the library's error code instead of the 0 used for a
                // refusal.
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // Local mode fails with 10001 synchronously, before setPara returns.
        callBack.onError(10001);
    }
}
