/*
 * Queries the cloud service for a gateway's event log in the newer format, filtered by device,
 * event type and a time window. It returns MessagesNewInfo entries that also carry device type and
 * line id. setPara stores the filters and at once runs the path picked by the earlier setType
 * call; the LAN path fails with code 10001. The cloud path logs both times split into five parts
 * by TimerTaskUtils.getOneLong and shifts both times before sending. It builds one entry per
 * stateInfo element and keeps only those with a non-empty comment.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.MessagesNewInfo;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.utils.Config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取电箱日志-新
 */
public class QueryNewEventLog {

    private CommandCallBack<List<MessagesNewInfo>> callBack;
    private String gateWayMacAddr;
    private long deviceId;
    private long eventType;
    private long startTime;
    private long endTime;
    private int type;

    public QueryNewEventLog setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long deviceId,
                        @NonNull long eventType, @NonNull long startTime,
                        @NonNull long endTime, @NonNull final CommandCallBack<List<MessagesNewInfo>> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.deviceId = deviceId;
        this.eventType = eventType;
        this.startTime = startTime;
        this.endTime = endTime;
        // Config.isLAN selects the cloud request; any other type, including the default 0, goes to
        // local().
        if (type == Config.isLAN) {
            Log.d("网络模式", "*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式", "*****局域网模式*******是的******");
            local();
        }
    }

    private void cloud() {
        Log.e("queryNewEventLog", "gateWayMacAddr=" + gateWayMacAddr);
        // Log only: parts 4 down to 0 from getOneLong are joined as x-x-x x:x, while the value
        // actually sent is startTime with the offset added below.
        Log.e("queryNewEventLog", "gateWayMacAddr" +
                TimerTaskUtils.getOneLong(startTime, 4) + "-" +
                TimerTaskUtils.getOneLong(startTime, 3) + "-" +
                TimerTaskUtils.getOneLong(startTime, 2) + " " +
                TimerTaskUtils.getOneLong(startTime, 1) + ":" +
                TimerTaskUtils.getOneLong(startTime, 0));

        Log.e("queryNewEventLog", "gateWayMacAddr" +
                TimerTaskUtils.getOneLong(endTime, 4) + "-" +
                TimerTaskUtils.getOneLong(endTime, 3) + "-" +
                TimerTaskUtils.getOneLong(endTime, 2) + " " +
                TimerTaskUtils.getOneLong(endTime, 1) + ":" +
                TimerTaskUtils.getOneLong(endTime, 0));

        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryNewEventLog");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("eventType", eventType);
        // 起止时间各加 8 小时偏移
        acMsg.put("startTime", startTime + 8 * 60 * 60);
        // The offset is 8 * 60 * 60 = 28800, so a startTime of 1000 is sent as 29800; the logged
        // times above are taken before this shift.
        acMsg.put("endTime", endTime + 8 * 60 * 60);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                try {
                    Log.e("queryNewEventLog", "acMsg=" + acMsg.toString());
                    List<MessagesNewInfo> messagesInfos = new ArrayList<>();
                    JSONObject jsonObject = new JSONObject(acMsg.toString());
                    // The whole reply is parsed as JSON and its stateInfo array is read. Each
                    // element must have all six keys, or JSONException ends the loop.
                    JSONArray jsonArray = jsonObject.getJSONArray("stateInfo");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject objectJsonObject = jsonArray.getJSONObject(i);
                        MessagesNewInfo messagesNewInfo = new MessagesNewInfo(
                                objectJsonObject.getLong("deviceType"),
                                objectJsonObject.getLong("lineId"),
                                objectJsonObject.getString("operator"),
                                objectJsonObject.getInt("eventCode"),
                                objectJsonObject.getString("comment"),
                                objectJsonObject.getLong("recordTime"));
                        Log.e("MessagesNewInfo", "gateWayMacAddr=" + gateWayMacAddr + "getDeviceType=" + messagesNewInfo.getDeviceType() +
                                "getLineId=" + messagesNewInfo.getLineId() + messagesNewInfo.getRecordTimeS());
                        // Entries whose comment is null or empty are dropped, so the returned list
                        // can be shorter than stateInfo, or empty.
                        if (null != messagesNewInfo.getComment() && !messagesNewInfo.getComment().
                                equals("")) {
                            messagesInfos.add(messagesNewInfo);
                        }
                    }
                    callBack.onSucceed(messagesInfos);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse failure is reported as a successful empty list, the same outcome as
                    // a window with no events.
                    callBack.onSucceed(new ArrayList<MessagesNewInfo>());
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("queryNewEventLog", "e=" + e.toString());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // Fails synchronously within setPara with code 10001, the same code QueryEventLog uses for
        // its LAN path.
        callBack.onError(10001);
    }
}
