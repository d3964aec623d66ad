/*
 * Switches the relay outputs of a gateway sub-device, either through the cloud service or straight
 * to the gateway over the LAN. setType must be called before setPara, because setPara stores its
 * arguments and sends at once. data must hold at least three ints: index 0 is sent as NO, and
 * indexes 1 and 2 are compared with 0xFF to form the switch action.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

/**
 * 函数名: controlSubDevRelayOutputSwitch
 * 功能: 控制节点开关
 */
public class ControlSubDevRelayOutputSwitch {

    private String gateWayMacAddr;
    private long gateWayId;
    private long subDevId;
    private long subDevType;
    private int[]data;


    private CommandCallBack<Boolean> callBack;
    private int type;

    public ControlSubDevRelayOutputSwitch setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId,
                        @NonNull long subDevType, @NonNull int[] data, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.subDevId = subDevId;
        this.gateWayId = gateWayId;
        this.subDevType = subDevType;
        this.data = data;

        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        long action ;
        // Packs both states into one action value: 0xFF in data[1] fills the high byte and 0xFF in
        // data[2] fills the low byte, while any other value counts as 0x00. For example, {2, 0xFF,
        // 0x00} gives 0xFF00.
        if (data[1] == 0xFF) {
            if (data[2] == 0xFF) {
                action = 0xFFFF;
            }else{
                action = 0xFF00;
            }
        }else{
            if (data[2] == 0xFF) {
                action = 0x00FF;
            }else{
                action = 0x0000;
            }
        }

        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("controlSubDevRelayOutputSwitch");
        msg.put("gateWayMacAddr",gateWayMacAddr);
        msg.put("gateWayId",gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("cmd", 0x24L);
        msg.put("len", 0x03L);
        msg.put("NO", data[0]);
        msg.put("action", action);
        // The checksum uses the sum of the three raw data values, not the packed action; for {2,
        // 0xFF, 0x00} that sum is 257.
        msg.put("check", CL.getCheck(subDevType, subDevId, 0x24L, 0x03L, data[0] + data[1] + data[2]));
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // Success requires the reply field code to be the string "0"; a missing code or
                // any other value ends in onError(0).
                String code= (String) acMsg.get("code");
                if (code==null||!code.equals("0")){
                    callBack.onError(0);
                }else{
                    callBack.onSucceed(true);
                }
            }
            @Override
            public void error(ACException e) {
                Log.e("查询设备开关状态", e.getMessage() + "::" + e.getErrorCode());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // Each int is narrowed to one byte, so 0xFF goes out as the byte 0xFF, and the three bytes
        // match the declared length 0x03.
        byte[] contentData = {((Integer)data[0]).byteValue(), ((Integer)data[1]).byteValue(), ((Integer)data[2]).byteValue()};
        byte[] msg = CL.getAPDU(((Long) subDevType).byteValue(), ((Long) subDevId).byteValue(), (byte) 0x24, (byte) 0x03, contentData);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 129, msg, "", new PayloadCallback<ACDeviceMsg>() {
            // Any LAN reply counts as success whatever its code; the code is only logged.
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.e("", acDeviceMsg.getCode() + "");
                callBack.onSucceed(true);
            }

            @Override
            public void error(ACException e) {
                e.printStackTrace();
                callBack.onError(e.getErrorCode());
            }
        });
    }

}
