/*
 * Looks up a gateway's activation time from the cloud service and delivers it as a long through
 * CommandCallBack<Long>. setPara records the gateway MAC and dispatches immediately, so setType
 * must be set beforehand. The stateInfo string in the reply passes through two TimerTaskUtils
 * conversions before it reaches the callback.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.utils.Config;

public class QueryActiveTiem {
    private int type;

    public QueryActiveTiem setType(int type) {
        this.type = type;
        return this;
    }

    private CommandCallBack<Long> callBack;
    private String gateWayMacAddr;

    public void setPara(@NonNull String gateWayMacAddr,
                                          @NonNull CommandCallBack<Long> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr=gateWayMacAddr;
        if (type== Config.isLAN){
            Log.d("网络模式", "*****联云模式*******是的******");
            cloud();
        }else {
            Log.d("网络模式", "*****局域网模式*******是的******");
            local();
        }

    }

    private void cloud() {
        Log.e("设备激活时间","gateWayMacAddr:"+gateWayMacAddr);
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryActiveTime");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("设备激活时间","acMsg:"+acMsg.toString());
                // stateInfo is cast to String, then passed to strToStamp1, and that result goes to
                // strToLong. The cast throws ClassCastException if stateInfo holds a value that is
                // not a String.
                String aa=TimerTaskUtils.strToStamp1((String) acMsg.get("stateInfo"));
                callBack.onSucceed(TimerTaskUtils.strToLong(aa));
            }

            @Override
            public void error(ACException e) {
                Log.e("设备激活时间","返回值1"+e);
                // Every service failure maps to 0, and the exception is only logged.
                callBack.onError(0);
            }
        });
    }

    private void local() {

    }
}
