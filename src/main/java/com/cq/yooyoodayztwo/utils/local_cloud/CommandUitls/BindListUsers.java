/*
 * Fetches the users bound to a device through the cloud binding manager and passes the list to a
 * CommandCallBack. setType must run before setPara, because setPara dispatches immediately. Only
 * the cloud path contacts anything.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceUser;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.utils.Config;

import java.util.List;

public class BindListUsers {

    private int type;

    public BindListUsers setType(int type) {
        this.type = type;
        return this;
    }


    private CommandCallBack<List<ACDeviceUser>> callBack;
    private long deviceId;

    public void setPara(@NonNull long deviceId,
                                          @NonNull CommandCallBack<List<ACDeviceUser>> callBack) {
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
        AC.bindMgr().listUsers(Config.SUBDOMAIN, deviceId, new PayloadCallback<List<ACDeviceUser>>() {
            @Override
            public void error(ACException e) {
                // A network or service failure forwards the library's error code.
                callBack.onError(e.getErrorCode());
            }

            @Override
            public void success(List<ACDeviceUser> acDeviceUsers) {
                // A null or empty list is reported as error 0, so onSucceed never receives an
                // empty list.
                if (acDeviceUsers!=null&&acDeviceUsers.size()>0){
                    callBack.onSucceed(acDeviceUsers);
                }else {
                    callBack.onError(0);
                }

            }
        });
    }

    private void local() {
        // Local mode has no user list and fails with 10001 synchronously, before setPara returns.
        callBack.onError(10001);
    }
}
