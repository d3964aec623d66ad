/*
 * Backs the add-device screen in three ways. It binds a device from a share code through the cloud
 * bind manager, sorts a scanned QR string into one of four types, and fetches the account's bound
 * box devices. Each method answers through the callback passed in, and the results come from the
 * SDK callbacks rather than from return values.
 */
package com.cq.yooyoodayztwo.mvp.model;

import android.util.Log;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACUserDevice;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack4;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.iml.IADDMainModel;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：扫码相关
 */

public class ADDMainModel implements IADDMainModel {
    /**
     * An SDK success maps to onSuccess, and an SDK error maps to onFailure with the exception's
     * error code; onFailure(String) is never used here.
     */
    @Override
    public void bindForShareCode(String code, final BaseCallBack callBack) {
        AC.bindMgr().bindDeviceWithShareCode(code, new PayloadCallback<ACUserDevice>() {
            @Override
            public void success(ACUserDevice device) {
                callBack.onSuccess();
            }

            @Override
            public void error(ACException e) {
                callBack.onFailure(e.getErrorCode());
            }
        });
    }
    /**
     * 判断二维码类型
     * 1 以"#"分为两段
     * 2 以"="分为两段
     * 3 既不含"#"也不含"="
     * 4 其他情况
     */
    @Override
    public void judgeQrCodeType(String scanResult, BaseCallBack4 callBack) {
        // "#" is checked first, so "a#b=c" is type 1. String.split drops trailing empty strings,
        // so "abc#" splits into one part and, having no "=", becomes type 3. "a#b#c" splits into
        // three parts and falls through to type 4.
        String[] cameraScanResult = scanResult.split("#");
        String[] cameraScanResult2 = scanResult.split("=");
        if (cameraScanResult.length == 2) {
            callBack.back(1, scanResult);
        } else if (cameraScanResult2.length == 2) {
            callBack.back(2, scanResult);
        } else if (cameraScanResult.length == 1 && cameraScanResult2.length == 1) {
            callBack.back(3,  scanResult);
        } else {
            callBack.back(4,  scanResult);
        }
    }

    /**
     * A failed query is delivered as an empty list through onSuccess, so callers cannot tell an
     * error from having no devices.
     */
    @Override
    public void getBindedDevices(final LoginCallBack<List<BoxDevice>>callBack) {
        CommandSet.getBoxDevices(new CommandCallBack<List<BoxDevice>>() {
            @Override
            public void onSucceed(List<BoxDevice> result) {
                Log.e("配网"," CommandSet.getBoxDevices(onSucceed");
                callBack.onSuccess( result);
            }
            @Override
            public void onError(int e) {
                  Log.e("配网"," CommandSet.getBoxDevices(onError");
                callBack.onSuccess( new ArrayList<BoxDevice>());
            }
        });
    }

}
