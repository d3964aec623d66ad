/*
 * Unbinds a device from a given user through the cloud bind manager and reports a Boolean result
 * to a callback. Call setType before setPara. Type equal to Config.isLAN takes the cloud path; any
 * other type is answered by local() with error code 10001, and no request is made.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.utils.Config;

public class UnbindBoxWithUser {
    private long userId;
    private long deviceId;
    private CommandCallBack<Boolean> callBack;
    private int type;
    public UnbindBoxWithUser setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull long userId, @NonNull long deviceId, @NonNull CommandCallBack<Boolean> callBack) {
        this.userId = userId;
        this.callBack = callBack;
        this.deviceId = deviceId;
        if (type == Config.isLAN) {
            Log.d("网络模式","*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }
    }

    private void cloud() {
        // Errors forward the exception's own code, and success always reports true.
        AC.bindMgr().unbindDeviceWithUser(Config.SUBDOMAIN, userId, deviceId, new VoidCallback() {
            @Override
            public void success() {
                callBack.onSucceed(true);
            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        callBack.onError(10001);
    }
}
