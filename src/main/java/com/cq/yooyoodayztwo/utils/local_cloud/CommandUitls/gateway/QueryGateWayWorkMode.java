/*
 * Queries the work mode of one sub-device behind a gateway and returns it, together with the
 * sub-device's MAC, as a MeshInfo. setType picks the route and must be called before setPara,
 * which stores the address fields and sends at once. Config.isLAN selects the cloud service, and
 * any other value sends a direct LAN message to the gateway MAC. Both routes send command 0x0e
 * with no payload, build the MeshInfo in the same field order with the work state passed twice,
 * and report parse failures as 10000.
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
 * 函数名: queryGateWayWorkMode
 * 功能: 查询网关工作模式
 */
public class QueryGateWayWorkMode {

    private String gateWayMacAddr;
    private long gateWayId;
    private long subDevId;
    private long subDevType;

    private CommandCallBack<MeshInfo> callBack;
    private int type;

    public QueryGateWayWorkMode setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull CommandCallBack<MeshInfo> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.subDevId = subDevId;
        this.subDevType = subDevType;

        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("queryGateWayWorkMode");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        // Command 14 is the same 0x0e used in the checksum and the LAN frame; length 0 goes with a
        // zero data term in the checksum.
        msg.put("cmd", 14);
        msg.put("len", 0);
        msg.put("check", CL.getCheck(subDevType, subDevId, 0x0eL, 0x00L, 0L));
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                try {
                    // The reply carries numbers as strings, for example subDevWorkState "2";
                    // getLong converts these. A missing key throws JSONException, which is
                    // reported as 10000.
                    JSONObject jsonObject = new JSONObject(acMsg.toString());
                    JSONObject object = jsonObject.getJSONObject("stateInfo");
//                    {
//                        "stateInfo": {
//                                "gateWayId": "1",
//                                "msg": "SUCCESS",
//                                "subDevMacAddr": "86B5B37F-1FBAB1FD-60AA51B6B2",
//                                "subDevWorkState": "2",
//                                "code": 0,
//                                "subDevId": "2",
//                                "subDevType": "179"
//                        }
//                    }
                    MeshInfo meshInfod = new MeshInfo(gateWayMacAddr,
                            object.getString("subDevMacAddr"),
                            subDevId,
                            object.getLong("subDevWorkState"),
                            subDevType,
                            object.getLong("subDevWorkState"));
                    // The long gateway id is narrowed to int, so ids beyond the int range wrap.
                    meshInfod.setDeviceId((int) gateWayId);
                    callBack.onSucceed(meshInfod);
                } catch (JSONException e) {
                    e.printStackTrace();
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
        byte[] contentData = {};
        byte[] msg = CL.getAPDU(((Long) subDevType).byteValue(), ((Long) subDevId).byteValue(), (byte) 0x0e, (byte) 0x00, contentData);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 129, msg, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.e("查询节点设备工作模式", "======== acDeviceMsg 成功 " + acDeviceMsg.toString());
                // Bytes 4 to 9 of the content are the six MAC bytes and byte 10 is the work mode,
                // so the content must be at least 11 bytes long. A shorter one throws inside the
                // try and is reported as 10000.
                final byte[] param = acDeviceMsg.getContent();

                // param[10] is a signed byte widened to long, so a mode byte of 0x80 or above
                // arrives as a negative number; for example, 0xB3 becomes -77.
                try {
                    byte[] macByte = {param[4], param[5], param[6], param[7], param[8], param[9]};//4+MAC地址流水号
                    MeshInfo meshInfo = new MeshInfo(
                            gateWayMacAddr,
                            CL.byteArrToString(macByte),
                            subDevId,
                            param[10],//设备 工作模式 byte
                            subDevType,
                            param[10]);

                    // The long gateway id is narrowed to int here as well.
                    meshInfo.setDeviceId((int) gateWayId);
                    callBack.onSucceed(meshInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(10000);
                }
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
