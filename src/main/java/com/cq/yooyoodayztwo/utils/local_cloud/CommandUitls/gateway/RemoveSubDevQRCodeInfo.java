/*
 * Removes a sub-device's QR-code entry for a gateway, either through the cloud service message
 * "removeSubDevQRCodeInfo" or, on the local path, by deleting it from the slot list in preferences
 * that SaveSubDevQRCode fills. setType must come before setPara, which dispatches immediately: a
 * type equal to Config.isLAN selects cloud(), and anything else selects local(). The outcome
 * reaches the CommandCallBack<Boolean> asynchronously on the cloud path and synchronously on the
 * local path.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

public class RemoveSubDevQRCodeInfo {
    private long gateWayId;
    private String gateWayMacAddr;
    private CommandCallBack<Boolean> callBack;
    private int type;
    private String subDevMacAddr;

    public RemoveSubDevQRCodeInfo setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull String subDevMacAddr,
                        @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.subDevMacAddr = subDevMacAddr;

        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("removeSubDevQRCodeInfo");
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("subDevMacAddr", subDevMacAddr);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("removeSubDevQRCodeInfo", acMsg + "");
                // The code is converted to text and trimmed before comparing, so a numeric 0 or a
                // padded "0" both count as success; other codes become error 10000.
                String s = acMsg.get("code").toString().trim();
                if ("0".equals(s)) {
                    callBack.onSucceed(true);
                } else {
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("removeSubDevQRCodeInfo", e + "");
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // The count stored under <mac>QR is one past the highest slot index, because slots are
        // numbered from 1; with a count of 0 or 1 the loop runs no iterations.
        int len = PreferencesUtils.getInt(CommandSet.context, gateWayMacAddr + "QR");
        for (int i = 1; i < len; i++) {
            String qRaddr = PreferencesUtils.getString(CommandSet.context, gateWayMacAddr + "QRaddr" + i);
            // The loop does not break, so every slot holding this address is cleared. The count is
            // left unchanged, which leaves empty slots that SaveSubDevQRCode reuses.
            if (subDevMacAddr.equals(qRaddr)) {
                PreferencesUtils.removeKey(CommandSet.context, gateWayMacAddr + "QRtype" + i);
                PreferencesUtils.removeKey(CommandSet.context, gateWayMacAddr + "QRaddr" + i);
            }
        }
        // Success is reported whether or not any slot matched.
        callBack.onSucceed(true);
    }
}
