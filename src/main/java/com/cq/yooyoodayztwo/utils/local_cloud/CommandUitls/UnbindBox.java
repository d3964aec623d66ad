/*
 * Removes a device's binding through the cloud bind manager and reports a Boolean result to a
 * callback. Call setType first, because setPara dispatches at once. Type equal to Config.isLAN
 * uses the cloud call; any other type goes to local(), which only reports error code 10001.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.utils.Config;

public class UnbindBox {
    private long deviceId;
    private int type;
    private CommandCallBack<Boolean> callBack;
    public UnbindBox setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull long deviceId, @NonNull CommandCallBack<Boolean> callBack) {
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
        // A cloud failure passes the exception's own error code to onError, not a fixed 0.
        AC.bindMgr().unbindDevice(Config.SUBDOMAIN, deviceId, new VoidCallback() {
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
    private void local() { callBack.onError(10001);
    }
}
