/*
 * Fetches the app version record from the cloud service and hands the first entry of the reply's
 * stateInfo list to a CommandCallBack<ACObject>. setType must be called before setPara, which
 * dispatches immediately. Local mode fails with 10001.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.bradalin.service.ACObject;
import com.cq.yooyoodayztwo.utils.Config;

import java.util.List;

public class QueryAppVersionInfo {

    /**
     * These are key names for reading fields out of the returned ACObject. Nothing in this class
     * reads them itself.
     */
    public static final String versionName = "versionName";
    public static final String versionNO = "versionNO";
    public static final String comment = "comment";
    private int type;

    public QueryAppVersionInfo setType(int type) {
        this.type = type;
        return this;
    }

    private CommandCallBack<ACObject> callBack;

    public void setPara(@NonNull CommandCallBack<ACObject> callBack) {
        this.callBack = callBack;
        if (type == Config.isLAN) {
            Log.d("网络模式", "*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式", "*****局域网模式*******是的******");
            local();
        }
    }

    private void cloud() {
        // The request carries only its name and no parameters.
        final ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryAppVersionInfo");
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("queryAppVersionInfo", acMsg.toString() + "");
                // Any failure inside this block becomes error 10000. Examples are a null
                // stateInfo, a value that is not a List, or an empty list that makes get(0) throw.
                // An exception thrown by the caller's own onSucceed is also caught here and
                // followed by onError(10000).
                try {
                    List<ACObject> aa = (List<ACObject>) acMsg.get("stateInfo");
                    callBack.onSucceed(aa.get(0));
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                // A transport failure keeps the library's error code.
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        callBack.onError(10001);
    }
}
