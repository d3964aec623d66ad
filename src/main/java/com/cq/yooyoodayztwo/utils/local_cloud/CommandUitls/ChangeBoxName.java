/*
 * Renames a device through the cloud binding manager and reports true or an error code via
 * CommandCallBack<Boolean>. setType selects the path and must be called before setPara, which
 * stores the id and name and dispatches at once.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.utils.Config;

public class ChangeBoxName {

    private int type;

    public ChangeBoxName setType(int type) {
        this.type = type;
        return this;
    }

    private CommandCallBack<Boolean> callBack;
    private long deviceId;
    private String name;

    public void setPara(@NonNull long deviceId,
                                          @NonNull String name,
                                          @NonNull CommandCallBack<Boolean> callBack) {
       this.callBack = callBack;
        this.deviceId=deviceId;
        this.name=name;
        if (type== Config.isLAN){
            Log.d("网络模式", "*****联云模式*******是的******");
            cloud();
        }else {
            Log.d("网络模式", "*****局域网模式*******是的******");
            local();
        }

    }

    private void cloud() {
        // The void callback carries no payload, so success is signalled with a fixed true.
        AC.bindMgr().changeName(Config.SUBDOMAIN, deviceId, name, new VoidCallback() {
            @Override
            public void success() {
                callBack.onSucceed(true);
            }

            @Override
            public void error(ACException e) {
                // A failure keeps the library's error code.
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // Local mode cannot rename and fails with code 0 synchronously, inside setPara.
        callBack.onError(0);
    }
}
