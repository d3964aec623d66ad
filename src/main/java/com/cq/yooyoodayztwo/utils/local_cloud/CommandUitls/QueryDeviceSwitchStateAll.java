/*
 * Fetches the switch state of every device behind a gateway and delivers it as a list to a
 * CommandCallBack. setType has to be called before setPara, because setPara stores the request
 * fields and starts the chosen path immediately. The cloud path decodes the service reply with
 * JsonManager. The LAN path sends command 101 with an empty payload and decodes the binary reply
 * with BinaryManager.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.BinaryManager;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.entitys.JsonManager;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

import java.util.List;

/**
 * 查询所有设备状态
 */
public class QueryDeviceSwitchStateAll {

    private CommandCallBack<List<DeviceSwitchStateAll>> callBack;
    private String gateWayMacAddr;
    private long deviceId;
    private int type;

    public QueryDeviceSwitchStateAll setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull long deviceId, @NonNull String gateWayMacAddr,
                        @NonNull final CommandCallBack<List<DeviceSwitchStateAll>> callBack) {
        this.gateWayMacAddr = gateWayMacAddr;
        this.callBack = callBack;
        this.deviceId = deviceId;
        // Config.isLAN selects the cloud request; any other type, including the default 0, selects
        // the LAN one.
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    /**
     * Both a reply that JsonManager cannot decode and a service failure are reported as error 0,
     * so this path never passes on the SDK error code.
     */
    private void cloud() {

        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceSwitchStateAll");
        acMsg.put("deviceId", deviceId);
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg,
                new PayloadCallback<ACMsg>() {
                    @Override
                    public void success(ACMsg acMsg) {

                        Log.e("DeviceSwitchStateAll", "success" + acMsg.toString());
                        try {
                            callBack.onSucceed(JsonManager.getInstance().
                                    getDeviceSwichState(acMsg.toString()));
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.onError(0);
                        }

                    }

                    @Override
                    public void error(ACException e) {
                        Log.e("DeviceSwitchStateAll", "ACException" + e.toString());
                        callBack.onError(0);
                    }
                });

    }

    private void local() {

        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr,
                101, new byte[]{}, "", new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg payload) {

                        Log.e("DeviceSwitchStateAll", "" + payload.toString());
                        // Whatever BinaryManager returns, including an empty list, is reported as
                        // success; only a transport failure reaches onError.
                        callBack.onSucceed(BinaryManager.getInstance().getDeviceSwichState(payload.getContent()));
                    }

                    @Override
                    public void error(ACException e) {
                        Log.e("DeviceSwitchStateAll", "" + e.toString());
                        callBack.onError(e.getErrorCode());
                    }
                });

    }
}
