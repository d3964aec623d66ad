/*
 * Records a sub-device's type and MAC address against a gateway, either by sending the cloud
 * service message "saveSubDevQRCode" or by writing them into a numbered slot list in preferences.
 * Locally each gateway has a count key <mac>QR plus paired <mac>QRtype<i> and <mac>QRaddr<i> keys
 * for slots i from 1 to the count minus 1; RemoveSubDevQRCodeInfo clears entries in the same
 * layout. setType must be called before setPara, which dispatches at once: a type equal to
 * Config.isLAN selects cloud(), and anything else selects local().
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

public class SaveSubDevQRCode {
    private long gateWayId;
    private String gateWayMacAddr;
    private CommandCallBack<Boolean> callBack;
    private int type;
    private String subDevMacAddr;
    private long subDevType;

    public SaveSubDevQRCode setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevType,
                        @NonNull String subDevMacAddr, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.subDevType = subDevType;
        this.subDevMacAddr = subDevMacAddr;

        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("saveSubDevQRCode");
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("subDevType", subDevType);
        acMsg.put("subDevMacAddr", subDevMacAddr);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.d("saveSubDevQRCode", acMsg + "");
                // As in the removal command, the code is turned into text and trimmed, so only a
                // textual 0 after trimming counts as success; any other code gives error 10000.
                String s = acMsg.get("code").toString().trim();
                if ("0".equals(s)) {
                    callBack.onSucceed(true);
                } else {
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.d("saveSubDevQRCode", e + "");
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        Log.e("querySubDevQRCodeInfo", "QRtype=" + subDevType + ":::::::" + subDevMacAddr);
        // Only positive types are stored; a type of 0 or below is rejected with error 10000 before
        // any preference is touched.
        if (subDevType > 0) {
            int len = PreferencesUtils.getInt(CommandSet.context, gateWayMacAddr.trim() + "QR");
            // A count below 2 means no slot exists yet; raising it to 2 makes slot 1 available,
            // since slot numbering starts at 1.
            if (len < 2) {
                PreferencesUtils.putInt(CommandSet.context, gateWayMacAddr.trim() + "QR", 2);
                len = 2;
            }
            boolean isNull = true;
            boolean ishave = false;
            int i1 = -1;
            // The scan remembers the first empty slot in i1 but keeps going, so a duplicate
            // address anywhere in the list is still found; a match stops the scan.
            for (int i = 1; i < len; i++) {
                String qRaddr = PreferencesUtils.getString(CommandSet.context, gateWayMacAddr.trim() + "QRaddr" + i);
                if ((qRaddr == null || qRaddr.equals("")) && isNull) {
                    isNull = false;
                    i1 = i;
                }
                if (subDevMacAddr.equals(qRaddr)) {
                    ishave = true;
                    break;
                }

            }

            // First case: an empty slot exists and the address is new, so that slot is reused and
            // the count stays the same. Example: on a fresh gateway the count becomes 2, slot 1 is
            // empty, and the device is written to slot 1.
            if (!isNull && i1 != -1 && !ishave) {
                Log.e("querySubDevQRCodeInfo", "1111QRtype=" + subDevType + ":::::::" + subDevMacAddr);
                PreferencesUtils.putLong(CommandSet.context, gateWayMacAddr.trim() + "QRtype" + i1, subDevType);
                PreferencesUtils.putString(CommandSet.context, gateWayMacAddr.trim() + "QRaddr" + i1, subDevMacAddr);
            } else if (!ishave && isNull) {
                Log.e("querySubDevQRCodeInfo", "2222QRtype=" + subDevType + ":::::::" + subDevMacAddr);
                PreferencesUtils.putInt(CommandSet.context, gateWayMacAddr.trim() + "QR", len + 1);
                PreferencesUtils.putLong(CommandSet.context, gateWayMacAddr.trim() + "QRtype" + len, subDevType);
                PreferencesUtils.putString(CommandSet.context, gateWayMacAddr.trim() + "QRaddr" + len, subDevMacAddr);
            } else {
                Log.e("querySubDevQRCodeInfo", "3333QRtype=" + subDevType + ":::::::" + subDevMacAddr);
            }
            // Success is reported in all three cases, including the duplicate.
            callBack.onSucceed(true);
        } else {
            callBack.onError(10000);
        }
    }
}
