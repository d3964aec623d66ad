/*
 * Sends a report time value for a device and reports the outcome through a CommandCallBack. After
 * setType, setPara stores the gateway address, device id and time and sends at once. With type
 * equal to Config.isLAN it sends a setDeviceReportTime message to the cloud service, otherwise LAN
 * command 194 to gateWayMacAddr.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

public class SetDeviceReportTime {
    private CommandCallBack<Boolean> callBack;
    private long deviceId;
    private String gateWayMacAddr;
    private long time;
    private int type;

    public SetDeviceReportTime setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long deviceId,
                        @NonNull long time, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.time = time;
        this.deviceId = deviceId;
        if (type == Config.isLAN) {
            Log.d("网络模式","*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("setDeviceReportTime");
        acMsg.put("deviceId", deviceId);
        acMsg.put("action", "setReportTime");
        acMsg.put("time", time);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("设置串号周期","====="+"acMsg :"+"成功"+" ======"+acMsg.toString());
                // Any reply from the service counts as success; its contents are not checked.
                callBack.onSucceed(true);
            }

            @Override
            public void error(ACException e) {
                Log.e("设置串号周期","====="+"acMsg :"+"失败"+" ======"+e);
                // Passes the ACException's error code to the caller.
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // The payload is 16 bytes; only the first two carry the time, high byte first, and the
        // rest stay zero.
        byte[] para = new byte[16];
        // Example: time 300 gives 1 and 44. Above 65535 the cast keeps only the low 8 bits of the
        // quotient: 70000 / 256 = 273 is sent as 17.
        para[0] = (byte) (time / 256);
        para[1] = (byte) (time % 256);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 194, para, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.e("设置串号周期","====="+"acDeviceMsg :"+"成功"+" ======"+acDeviceMsg.toString());
                // Any LAN reply counts as success, whatever its code or content.
                callBack.onSucceed(true);
            }

            @Override
            public void error(ACException e) {
                Log.e("设置串号周期","====="+"acDeviceMsg :"+"失败"+" ======"+e.getErrorCode());
                callBack.onError(e.getErrorCode());
            }
        });
    }

}
