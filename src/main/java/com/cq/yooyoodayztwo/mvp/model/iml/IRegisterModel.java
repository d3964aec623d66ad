/*
 * Registration calls: sendVerifyCode, checkVerifyCode and checkExist each answer through a
 * cloud-service callback, Boolean for both checks. register takes the account, code and password
 * and yields a YYUserInfo.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;

public interface IRegisterModel {
    void register(String account, String verifyCode, String password, LoginCallBack<YYUserInfo> callBack);

    void checkExist(String account, PayloadCallback<Boolean> callBack);

    void checkVerifyCode(String account, String verifyCode, PayloadCallback<Boolean> callBack);

    void sendVerifyCode(String account, int type, VoidCallback callBack);
}
