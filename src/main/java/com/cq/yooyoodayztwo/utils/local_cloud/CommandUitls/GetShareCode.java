/*
 * Requests a share code for a device from the cloud binding manager and passes the string to a
 * CommandCallBack<String>. setType must be called before setPara, which stores the id and
 * dispatches immediately.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.utils.Config;

public class GetShareCode {

    private int type;

    public GetShareCode setType(int type) {
        this.type = type;
        return this;
    }

    private CommandCallBack<String> callBack;
    private long deviceId;

    public void setPara(@NonNull long deviceId,
                                          @NonNull CommandCallBack<String> callBack) {
       this.callBack = callBack;
        this.deviceId=deviceId;
        if (type== Config.isLAN){
            Log.d("网络模式", "*****联云模式*******是的******");
            cloud();
        }else {
            Log.d("网络模式", "*****局域网模式*******是的******");
            local();
        }

    }

    private void cloud() {

        AC.bindMgr().getShareCode(Config.SUBDOMAIN, deviceId, new PayloadCallback<String>() {
            @Override
            public void error(ACException e) {
                // A failure keeps the library's error code.
                callBack.onError(e.getErrorCode());
            }

            @Override
            public void success(String s) {

                // The string is forwarded unchecked. Unlike BindListUsers, a null or empty result
                // still counts as success.
                callBack.onSucceed(s);
            }
        });
    }

    private void local() {
        // There is no local equivalent, so this fails with 10001 synchronously.
        callBack.onError(10001);
    }
}
