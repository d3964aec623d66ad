/*
 * Builds and sends command 0x26 for one gateway sub-device, carrying a start number and a count,
 * over the cloud or the LAN. setType must come before setPara, which stores the values and sends
 * at once. When type equals Config.isLAN, a named message goes through AC.sendToService; otherwise
 * an APDU goes to the gateway through LANSend. Replies are accepted but not read on either path,
 * so only transport failures reach the callback, through onError with their error code.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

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

public class QuerySubDevInputTemStor {
    private String gateWayMacAddr;
    private long gateWayId;
    private long subDevId;
    private long subDevType;
    private long startNO;
    private long num;
    private CommandCallBack<MeshInfo> callBack;
    private int type;
    public QuerySubDevInputTemStor setType(int type) {
        this.type = type;
        return this;
    }
    public void setPara(@NonNull final  String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull long startNO, @NonNull long Num,@NonNull final CommandCallBack<MeshInfo> callBack){
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.subDevId = subDevId;
        this.subDevType = subDevType;
        this.startNO = startNO;
        this.num = Num;
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }

    }

    private void cloud(){
        // The check takes type, id, command 0x26, length 2 and startNO + num, the same scheme the
        // holding-register query uses with 0x28.
        long check = CL.getCheck(subDevType,subDevId,0x26,0x02,startNO+num);
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("controlDevByInfraredForwarder");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("subDevId", subDevId);
        acMsg.put("subDevType",subDevType );
        acMsg.put("cmd",0x26L);
        acMsg.put("len", 0X02L);
        acMsg.put("startNO", startNO);
        acMsg.put("Num", num);
        acMsg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {


            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local(){
        // Both values are cut to their low byte before sending, and the length 0x02 matches these
        // two bytes.
        byte[] mData = new byte[]{(byte)startNO,(byte)num};
        byte[] aPdu = CL.getAPDU((byte)subDevType, (byte)subDevId, (byte)0x26, (byte)0X02, mData);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN,gateWayMacAddr, 0x81, aPdu,"",new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {


            }

            @Override
            public void error(ACException e) {
                e.printStackTrace();
                // The transport error code is passed on unchanged.
                callBack.onError(e.getErrorCode());
            }
        });
    }
}
