/*
 * Sends command 0x20 with no data to one gateway sub-device to query its information. setType must
 * come before setPara, which stores the addresses and sends at once. When type equals
 * Config.isLAN, the request goes as a named message through AC.sendToService; otherwise it goes as
 * an APDU to the gateway through LANSend. On both paths a reply is only written to the log. The
 * CommandCallBack is reached only on failure, through onError with the transport error code, and
 * no MeshInfo is ever produced here.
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

public class QuerySubDevInfo {
    private String gateWayMacAddr;
    private long gateWayId;
    private long subDevId;
    private long subDevType;
    private CommandCallBack<MeshInfo> callBack;
    private int type;

    public QuerySubDevInfo setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull final String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull final CommandCallBack<MeshInfo> callBack) {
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
        // With no data bytes, the length is 0 and the last check argument is 0 as well.
        long check = CL.getCheck(subDevType, subDevId, 0x20, 0, 0);
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("controlDevByInfraredForwarder");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("subDevId", subDevId);
        acMsg.put("subDevType", subDevType);
        acMsg.put("cmd", 0x20L);
        acMsg.put("len", 0X00L);
        acMsg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.d("查询节点设备信息", "" + acMsg.toString());

            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // The empty array matches the 0x00 length passed beside it in the APDU.
        byte[] mData = new byte[]{};
        byte[] aPdu = CL.getAPDU((byte) subDevType, (byte) subDevId, (byte) 0x20, (byte) 0X00, mData);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 0x81, aPdu, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.d("查询节点设备信息", "" + acDeviceMsg.toString());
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
