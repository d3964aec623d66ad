/*
 * Requests four task names for a gateway from the cloud service with the "queryNewTimerTaskName"
 * message and returns them as a four-element String array through a CommandCallBack. setType has
 * to be called first, because setPara sends the request as soon as it has stored the MAC address
 * and callback.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询设备任务名称
 */

public class QueryNewTimerTaskName {
    private String gateWayMacAddr;//需要查询的设备mac地址
    private CommandCallBack<String[]> callBack;
    private int type;

    public QueryNewTimerTaskName setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(String gateWayMacAddr,
                        @NonNull CommandCallBack<String[]> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        // Config.isLAN selects the cloud path; any other type goes to local().
        if (type == Config.isLAN) {
            Log.d("网络模式","*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }
    }


    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryNewTimerTaskName");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("queryNewTimerTaskName", "cloud"+acMsg.toString());
                // Starts as four empty strings and is returned even when parsing fails. So if key
                // "2" is missing, the result holds the names for "0" and "1", followed by two
                // empty strings.
                String[] taskName = new String[]{"", "", "", ""};
                try {
                    JSONObject jsonObject1 = new JSONObject(acMsg.toString());
                    JSONObject mState=jsonObject1.getJSONObject("stateInfo");
                    taskName[0] = taskName[0] + mState.getString("0");
                    taskName[1] = taskName[1] + mState.getString("1");
                    taskName[2] = taskName[2] + mState.getString("2");
                    taskName[3] = taskName[3] + mState.getString("3");
                    callBack.onSucceed(taskName);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onSucceed(taskName);
                }

            }

            @Override
            public void error(ACException e) {
                Log.e("queryNewTimerTaskName", "cloud"+e.toString());
                // Service failures report code 0 instead of returning a name array.
                callBack.onError(0);
            }
        });
    }

    private void local() {

    }
}
