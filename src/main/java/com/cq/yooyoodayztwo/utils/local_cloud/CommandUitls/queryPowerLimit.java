/*
 * Asks the cloud service for a device line's power limits and passes them to a callback as three
 * ints: state, upper power and lower power. The identifiers come from the DeviceParamInfo given to
 * setPara. Call setType first, because setPara dispatches immediately: type equal to Config.isLAN
 * sends the cloud message, and any other type calls local().
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.utils.Config;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询最大/最小功率
 */
public class queryPowerLimit {
    DeviceParamInfo mDeviceParamInfo;
    private CommandCallBack<int[]> callBack;
    private int type;

    public queryPowerLimit setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull DeviceParamInfo mDeviceParamInfo, @NonNull CommandCallBack<int[]> callBack) {
        this.callBack = callBack;
        this.mDeviceParamInfo = mDeviceParamInfo;
        if (type == Config.isLAN) {
            Log.d("网络模式", "*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式", "*****局域网模式*******是的******");
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryPowerLimit");
        acMsg.put("gateWayMacAddr", mDeviceParamInfo.getPhysicalDeviceId());
        acMsg.put("deviceId", mDeviceParamInfo.getDeviceId());
        acMsg.put("deviceType", mDeviceParamInfo.getDeviceType());
        acMsg.put("lineId", mDeviceParamInfo.getLineId());
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg output) {
                Log.e("queryPowerLimit", "acMsg=" + output.toString());
                // The array starts at zeros so the callback always gets three values. The reply's
                // string form is parsed as JSON, and only the first element of stateInfo is read.
                // A parse failure still calls onSucceed with whatever was filled before it; if
                // powerUp is missing, for example, state is set and both power values stay 0. Only
                // a transport error reaches onError(0).
                int[] sht = new int[]{0, 0, 0};
                try {
                    JSONObject jo = new JSONObject(output.toString());
                    JSONArray ja = jo.getJSONArray("stateInfo");
                    sht[0] = ja.getJSONObject(0).getInt("state");
                    sht[1] = ja.getJSONObject(0).getInt("powerUp");
                    sht[2] = ja.getJSONObject(0).getInt("powerLow");
                    callBack.onSucceed(sht);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("queryPowerLimit", "JSONException=" + e.toString());
                    callBack.onSucceed(sht);
                }
            }
            @Override
            public void error(ACException e) {
                Log.e("queryPowerLimit", "ACException=" + e.toString());
                callBack.onError(0);
            }
        });
    }

    private void local() {

    }
}
