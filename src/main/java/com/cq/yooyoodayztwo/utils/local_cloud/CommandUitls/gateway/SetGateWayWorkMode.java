/*
 * Sets a gateway's work mode by sending command 0x0A with a one-byte mode value, either as the
 * cloud service message "setGateWayWorkMode" or as an APDU frame over the LAN to the gateway's MAC
 * address. setPara stores the parameters and dispatches immediately, so setType has to be called
 * first. The two paths judge success differently: the cloud path checks the reply's code field,
 * and the LAN path checks a status byte in the reply payload. Both report through a
 * CommandCallBack<Boolean>.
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

public class SetGateWayWorkMode {
    /**
     * workMode and deviceType are longs, but on the LAN path each travels as a single byte, as
     * deviceId does.
     */
    private long workMode, gateWayId, deviceType;
    private long deviceId;
    private String gateWayMacAddr;
    private CommandCallBack<Boolean> callBack;
    private int type;

    public SetGateWayWorkMode setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long deviceType,
                        @NonNull long workMode, @NonNull long deviceId, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.workMode = workMode;

        // The type set by setType chooses the path, as in the sibling commands.
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("setGateWayWorkMode");
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("workMode", workMode);
        acMsg.put("deviceType", deviceType);
        acMsg.put("deviceId", deviceId);

        acMsg.put("cmd", 0x0AL);
        acMsg.put("len", 0x01);
        // The check is derived by CL.getCheck from command 0x0A, length 1 and the mode value,
        // matching the cmd and len put above; changing one without the other makes them disagree.
        acMsg.put("check", CL.getCheck(3,0,0x0A,1,workMode));
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("设置网关工作模式", "============= 成功 ==========" + acMsg.toString());
                // Only a String "0" code counts as success; anything else is reported as 10000.
                if ("0".equals(acMsg.get("code"))) {
                    callBack.onSucceed(true);
                } else {
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("设置网关工作模式", "============= 失败 ==========" + e.getMessage() + " , " + e.getErrorCode());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        byte[] data = new byte[1];
        // The cast keeps only the low 8 bits of workMode, so a mode of 257 is sent as 1.
        data[0] = (byte) workMode;
        byte[] bytes = CL.getAPDU((byte) deviceType, (byte) deviceId, (byte) 0x0A, (byte) 0x01, data);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 0x81, bytes, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.e("设置网关工作模式", "======== acDeviceMsg 成功 " + acDeviceMsg.toString());
                byte[] content = acDeviceMsg.getContent();
                // Byte index 4 of the reply content is read as a status: 0 is success, and any
                // other value is reported as error 10004.
                if(content[4]==0){
                    callBack.onSucceed(true);
                }else {
                    callBack.onError(10004);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("设置网关工作模式", "======== acDeviceMsg 失败 " + e);
                e.printStackTrace();
                // Transport failures forward the SDK's own error code.
                callBack.onError(e.getErrorCode());
            }
        });
    }

}
