/*
 * Declares the add-device model calls: binding through a share code, sorting a scanned QR string
 * by type, and fetching the bound devices, each answered through a callback.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack4;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public interface IADDMainModel {
    void bindForShareCode(String qrcodes, BaseCallBack callBack);

    void judgeQrCodeType(String qrcodes, BaseCallBack4 callBack);

    void getBindedDevices(LoginCallBack<List<BoxDevice>> callBack);
}
