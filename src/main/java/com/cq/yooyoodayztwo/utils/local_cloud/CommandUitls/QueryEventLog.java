/*
 * Queries the cloud service for a gateway's event log, filtered by device, device type, line,
 * event type and a start and end time, and returns the entries as MessagesInfo objects. setPara
 * stores all filters and immediately starts the path chosen by the earlier setType call. On the
 * cloud path the whole reply is parsed as JSON, and each element of its stateInfo array becomes
 * one entry. The LAN path sends no query and fails at once with code 10001.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.MessagesInfo;
import com.cq.yooyoodayztwo.utils.Config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询电箱日志*/
public class QueryEventLog {

    private CommandCallBack<List<MessagesInfo>> callBack;
    private String gateWayMacAddr;
    private long deviceId;
    private long deviceType;
    private long lineId;
    private long eventType;
    private long startTime;
    private long endTime;
    private int type;

    public QueryEventLog setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long deviceType,
                        @NonNull long lineId, @NonNull long eventType, @NonNull long startTime,
                        @NonNull long endTime, @NonNull final CommandCallBack<List<MessagesInfo>> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.lineId = lineId;
        this.eventType = eventType;
        this.startTime = startTime;
        this.endTime = endTime;
        // Config.isLAN selects the cloud request, which matches the cloud-mode log line; any other
        // type goes to local().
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
        acMsg.setName("queryEventLog");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("lineId", lineId);
        acMsg.put("eventType", eventType);
        acMsg.put("startTime", startTime);
        acMsg.put("endTime", endTime);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("查询电箱日志", "======= acMsg ======" + acMsg.toString());
                try {
                    List<MessagesInfo> messagesInfos = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(acMsg.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("stateInfo");
                    // Each element must carry operator, eventCode, comment and recordTime; a
                    // missing or mistyped key aborts the whole loop.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objectJsonObject = jsonArray.getJSONObject(i);
                        MessagesInfo messagesInfo = new MessagesInfo(objectJsonObject.getString("operator"),
                                objectJsonObject.getInt("eventCode"), objectJsonObject.getString("comment"),
                                objectJsonObject.getLong("recordTime"));
                        messagesInfos.add(messagesInfo);
                    }
                    callBack.onSucceed(messagesInfos);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply is reported as a successful empty list, so callers cannot
                    // tell it apart from a period with no events.
                    callBack.onSucceed(new ArrayList<MessagesInfo>());
                }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
            }
        });

    }

    private void local() {
        // Called synchronously from setPara, so the callback fires before setPara returns.
        callBack.onError(10001);
    }
}
