/*
 * Sends command 0x62 with an action value for a sub-device behind a gateway, either as the cloud
 * service message "controlDevByInfraredForwarder" or as an APDU frame over the LAN. setType must
 * come before setPara, which stores the parameters and dispatches straight away: a type equal to
 * Config.isLAN selects cloud(), and any other value selects local(). The callback is typed for
 * MeshInfo, but the code here calls only onError, passing either a result code from CL or an error
 * code.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.MeshInfo;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class SetInfraredLearningFun {
    /**
     * All four are longs, but subDevId, subDevType and action are narrowed to single bytes in the
     * LAN frame.
     */
    private long subDevId, gateWayId, subDevType, action;
    private String gateWayMacAddr;
    private CommandCallBack<MeshInfo> callBack;
    private int type;

    public SetInfraredLearningFun setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull long action, @NonNull CommandCallBack<MeshInfo> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.subDevId = subDevId;
        this.subDevType = subDevType;
        this.action = action;

        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("controlDevByInfraredForwarder");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("subDevId", subDevId);
        acMsg.put("subDevType", subDevType);
        acMsg.put("cmd", (byte) 0x62);
        acMsg.put("len", (byte) 0x02);
        acMsg.put("action", action);
        // Unlike the other gateway commands, the check is computed from the sub-device's own type
        // and id together with command 0x62, length 2 and the action, so its value depends on
        // which sub-device is addressed.
        acMsg.put("check", CL.getCheck(subDevType, subDevId, 0x62, 0x02, action));
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // As for the other infrared commands, the result comes through onError: code 0
                // as SUCCEED_INFRARED_CONTROL, any other code as ERROR_INFRARED_CONTROL.
                try {
                    // The reply is turned into text, parsed as JSON, and the code is read from its
                    // stateInfo object. A missing object or field, or text that is not JSON,
                    // throws JSONException and is reported as 10000.
                    JSONObject jsonObject = new JSONObject(acMsg.toString());
                    jsonObject = jsonObject.getJSONObject("stateInfo");
                    callBack.onError(jsonObject.getLong("code") == 0 ? CL.SUCCEED_INFRARED_CONTROL : CL.ERROR_INFRARED_CONTROL);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                // SDK failures pass their own error code to onError.
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // The two-byte payload is the action followed by a zero byte, matching the length 0x02
        // given to getAPDU.
        byte[] data = new byte[2];
        data[0] = (byte) action;
        data[1] = (byte) 0;
        byte[] bytes = CL.getAPDU((byte) subDevType, (byte) subDevId, (byte) 0x62, (byte) 0x02, data);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 0x81, bytes, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
            }

            @Override
            public void error(ACException error) {
                error.printStackTrace();
                Log.e("查询节点设备工作模式", "======== acDeviceMsg 失败 " + error.getErrorCode());
                // LAN transport failures forward the SDK error code, as the cloud path does.
                callBack.onError(error.getErrorCode());
            }
        });
    }

}
