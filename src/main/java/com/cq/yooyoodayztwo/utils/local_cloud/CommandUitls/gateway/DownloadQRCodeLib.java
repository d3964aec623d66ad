/*
 * Asks the cloud service for a QR code library for one sub-device, identified by gateway id,
 * sub-device id and type, plus appliance type, brand and version. setType must be called before
 * setPara, because setPara sends straight away. Only the cloud route sends anything; the LAN route
 * fails at once.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

/**
 * 函数名: setGateWayWorkMode
 * 功能: 下载二维码库，本地模式不支持
 */
public class DownloadQRCodeLib {

    private long gateWayId;
    private long subDevType;
    private String applianceType;
    private String brand;
    private String version;
    private long subDevId;

    private CommandCallBack<Boolean> callBack;
    private int type;

    public DownloadQRCodeLib setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull String applianceType, @NonNull String brand, @NonNull String version, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.subDevId = subDevId;
        this.gateWayId = gateWayId;
        this.subDevType = subDevType;
        this.applianceType = applianceType;
        this.brand = brand;
        this.version = version;

        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    /**
     * The message goes out under the name setGateWayWorkMode. A cloud failure is passed on with
     * its own error code.
     */
    private void cloud() {
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("setGateWayWorkMode");
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("applianceType", applianceType);
        msg.put("brand", brand);
        msg.put("version", version);

        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {

            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
            }
        });
    }

    /**
     * Fails at once with 10001, the same number CLerror holds as ERROR_QORC.
     */
    private void local() {
        callBack.onError(10001);
    }

}
