/*
 * Sends command 0x0C with a sub-device's MAC address to a gateway, either as a named cloud service
 * message or as an APDU frame over the LAN. It reports the outcome through a
 * CommandCallBack<Boolean>. setType must be called before setPara, because setPara stores the
 * parameters and dispatches at once: when type equals Config.isLAN cloud() runs, and any other
 * value runs local(). Both paths read the fields setPara has just filled in and answer
 * asynchronously through the callback.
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

public class RemoveSubDev {
    private long subDevType, gateWayId, subDevId;
    private String subDevMacAddr;
    private String gateWayMacAddr;
    private CommandCallBack<Boolean> callBack;
    private int type;

    /**
     * Returns this so a caller can chain setType(...).setPara(...); the value only takes effect at
     * the next setPara call.
     */
    public RemoveSubDev setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevType,
                        @NonNull String subDevMacAddr, @NonNull long subDevId, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.subDevId = subDevId;
        this.subDevMacAddr = subDevMacAddr;
        this.subDevType = subDevType;

        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("removeSubDev");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("subDevId", subDevId);
        acMsg.put("subDevMacAddr", subDevMacAddr);
        acMsg.put("subDevType", subDevType);
        acMsg.put("cmd", 0x0CL);
        acMsg.put("len", 0x06);
        // The check value is computed by CL.getCheck from the same command 0x0C and length 6 put
        // above, plus a sum that CL.stringToLongSum derives from the MAC string, so changing cmd
        // or len without changing these arguments makes them disagree.
        acMsg.put("check", CL.getCheck(3,0,0x0C,6,CL.stringToLongSum(subDevMacAddr)));
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.d("removeSubDev", acMsg + "");
                // String.equals matches only when the stored code is the String "0"; any other
                // code, or a code stored as a non-String value, is reported as error 10000.
                if ("0".equals(acMsg.get("code"))) {
                    callBack.onSucceed(true);
                } else {
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.d("removeSubDev", e + "");
                // Transport failures pass the SDK's own error code through instead of 10000.
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        byte[] data = CL.stringToLongArr(subDevMacAddr);
        // subDevType and subDevId are cast to byte, which keeps only their low 8 bits: a subDevId
        // of 300 is sent as 44.
        byte[] bytes = CL.getAPDU((byte) subDevType, (byte) subDevId, (byte) 0x0C, (byte) 0x06, data);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 0x81, bytes, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.e("删除子设备", "======== acDeviceMsg 成功 " + acDeviceMsg.toString());
                // Any reply from the gateway counts as success; its content is logged but not
                // inspected.
                callBack.onSucceed(true);
            }

            @Override
            public void error(ACException e) {
                e.printStackTrace();
                Log.e("删除子设备", "======== acDeviceMsg 失败 " + e);
                callBack.onError(10000);
            }
        });
    }

}
