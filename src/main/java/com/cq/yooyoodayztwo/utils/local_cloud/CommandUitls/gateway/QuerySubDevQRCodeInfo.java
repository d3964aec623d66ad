/*
 * Fetches the list of sub devices recorded for one gateway, either from the cloud service or from
 * stored preferences, and hands it to a CommandCallBack as MeshInfo entries. setType picks the
 * route and must be called first, because setPara stores its arguments and starts the request at
 * once. Each MeshInfo gets the gateway id, narrowed to int, as its device id.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.entitys.MeshInfo;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QuerySubDevQRCodeInfo {
    private String gateWayMacAddr;
    private long gateWayId;
    private int type;
    private CommandCallBack<List<MeshInfo>> callBack;

    /**
     * Returns this so it can be chained before setPara; if it is never called, type stays 0.
     */
    public QuerySubDevQRCodeInfo setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull CommandCallBack<List<MeshInfo>> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        // A value equal to Config.isLAN routes to cloud(); any other value reads stored entries
        // through local().
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("querySubDevQRCodeInfo");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("gateWayId", gateWayId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                List<MeshInfo> meshInfo = new ArrayList<>();
                try {
                    // Each element of stateInfo needs gateWayMacAddr, subDevMacAddr and
                    // subDevType, or the loop throws.
                    JSONObject jsonObject = new JSONObject(acMsg.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("stateInfo");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        MeshInfo meshInfo1 = new MeshInfo(jsonObject2.getString("gateWayMacAddr"), jsonObject2.getString("subDevMacAddr"), jsonObject2.getInt("subDevType"));
                        meshInfo1.setDeviceId((int) gateWayId);
                        meshInfo.add(meshInfo1);
                    }
                    callBack.onSucceed(meshInfo);


                } catch (Exception e) {
                    // A parse failure still reports success, with the entries added before the bad
                    // one, so an unreadable reply gives an empty or partial list rather than an
                    // error.
                    callBack.onSucceed(meshInfo);
                    e.printStackTrace();
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("querySubDevQRCodeInfo", e.toString() + "");
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // QR codes are stored locally under indices 1 .. len-1
        int len = PreferencesUtils.getInt(CommandSet.context, gateWayMacAddr + "QR");
        // Entry i is stored under mac+"QRtype"+i and mac+"QRaddr"+i. For example, len 3 reads
        // indices 1 and 2, while len 0 or 1 reads nothing and reports an empty list. A negative
        // count reports error 10000.
        if (len >= 0) {
            List<MeshInfo> meshInfo = new ArrayList<>();
            try {
                for (int i = 1; i < len; i++) {
                    long type = PreferencesUtils.getLong(CommandSet.context, gateWayMacAddr + "QRtype" + i, -1);
                    Log.e("querySubDevQRCodeInfo", len + "QRtype=" + type);
                    // An index whose type read gives a negative value (the read passes -1 as its
                    // fallback) has both its keys removed and is left out of the result.
                    if (type < 0) {
                        PreferencesUtils.removeKey(CommandSet.context, gateWayMacAddr.trim() + "QRtype" + i);
                        PreferencesUtils.removeKey(CommandSet.context, gateWayMacAddr.trim() + "QRaddr" + i);
                    } else {
                        String subDevMacAddr = PreferencesUtils.getString(CommandSet.context, gateWayMacAddr + "QRaddr" + i, "");
                        MeshInfo meshInfo2 = new MeshInfo(gateWayMacAddr, subDevMacAddr, type);
                        meshInfo2.setDeviceId((int) gateWayId);
                        meshInfo.add(meshInfo2);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // This runs even when an exception ends the loop early, so the callback gets a
                // success with the entries gathered so far.
                callBack.onSucceed(meshInfo);
            }
        } else {
            callBack.onError(10000);
        }


    }

}
