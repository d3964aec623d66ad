/*
 * Requests the gateway's total electricity figure and network details from the cloud service and
 * returns them as a TotalEleInfo. setPara stores the gateway address and device id, then
 * immediately runs the path chosen by the earlier setType call; only the cloud path sends a
 * request.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.cq.yooyoodayztwo.utils.Config;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询总电量和网络信号*/
public class QueryDeviceTotalEle {
    private CommandCallBack<TotalEleInfo> callBack;
    private String gateWayMacAddr;
    private long deviceId;
    private int type;

    public QueryDeviceTotalEle setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long deviceId,
                        @NonNull final CommandCallBack<TotalEleInfo> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.deviceId = deviceId;
        // Config.isLAN selects the cloud request; other values, including the unset default 0, run
        // local().
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {

        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceTotalEle");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("总电量和网络信号", "sendToService" + acMsg.get("stateInfo").toString());
                try {
                    // The stateInfo value is itself parsed as a JSON object, and its ele, wifi and
                    // netmode longs fill TotalEleInfo in that order. A missing key or malformed
                    // text raises JSONException, which is reported as error 0.
                    JSONObject jsonObject = new JSONObject(acMsg.get("stateInfo").toString());
                    TotalEleInfo eleInfo = new TotalEleInfo(jsonObject.getLong("ele"), jsonObject.getLong("wifi"),
                            jsonObject.getLong("netmode"));
                    callBack.onSucceed(eleInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("总电量和网络信号", "ACException" + e.toString());
                callBack.onError(e.getErrorCode());
            }
        });

    }

    private void local() {

    }
}
