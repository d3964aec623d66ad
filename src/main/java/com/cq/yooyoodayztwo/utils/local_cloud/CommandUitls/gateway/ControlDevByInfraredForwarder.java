/*
 * Sends one action code to a sub-device behind an infrared forwarder node, either through the
 * cloud service or straight to the gateway over the LAN. setType must be called before setPara,
 * because setPara stores its arguments and sends at once. Both routes send command 0x60 with a
 * two-byte payload, addressed by sub-device type and id. Outcomes reach the caller only through
 * onError; onSucceed is not called anywhere in this class.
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

/**
 * 控制红外转发节点上的设备指令
 */
public class ControlDevByInfraredForwarder {
    private String gateWayMacAddr;
    private long gateWayId;
    private long subDevId;
    private long subDevType;
    private long action;

    /**
     * Starts at 0 and is only ever set to 1, so once an instance has sent one of the marked
     * actions it keeps skipping the cloud reply callback.
     */
    private long typeD = 0;
    private CommandCallBack<MeshInfo> callBack;
    private int type;

    public ControlDevByInfraredForwarder setType(int type) {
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

        // Marks actions 0x2a, 0x15, 0x25, 0x2d, 0x03 and 0x26; the cloud reply for these is not
        // passed to the callback.
        if (action==0x2a||action==0x15||action==0x25||action==0x2d||action==0x03||action==0x26){
            typeD = 1;
        }

        // A type equal to Config.isLAN takes the cloud route, and any other value sends over the
        // LAN. If setType was never called, type is 0.
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("controlDevByInfraredForwarder");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("cmd", (byte) 0x60);
        msg.put("len", (byte) 0x02);
        msg.put("action", action);
        msg.put("check", CL.getCheck(subDevType, subDevId, 0x60L, 0x02L, action));
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                try {
                    JSONObject jsonObject = new JSONObject(acMsg.toString());
                    //{"stateInfo":{"code":0,"msg":"SUCCESS"},"timestamp":1508142955226}
                    JSONObject stateInfo = jsonObject.getJSONObject("stateInfo");
                    long code = stateInfo.getLong("code");
                    // For unmarked actions, stateInfo code 0 is reported as onError(20000) and any
                    // other code as onError(20001).
                    if (typeD!=1){
                        if (code == 0) {
                            callBack.onError(20000);
                        } else {
                            callBack.onError(20001);
                        }
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON or lacks stateInfo or code is reported as 10000.
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // The action is cut to its low byte, and a zero byte fills out the declared length of 2.
        byte[] contentData = {((Long)action).byteValue(), 0x00};
        // Type and id are also cut to one byte each, so values above 255 wrap; for example, a
        // subDevType of 300 goes out as 0x2C.
        byte[] msg = CL.getAPDU(((Long) subDevType).byteValue(), ((Long) subDevId).byteValue(), (byte) 0x60, (byte) 0x02, contentData);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 129, msg, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {

            }

            @Override
            public void error(ACException e) {
                e.printStackTrace();
                Log.e("查询节点设备工作模式", "======== acDeviceMsg 失败 " + e.getErrorCode());
                callBack.onError(e.getErrorCode());
            }
        });
    }

}
