/*
 * Password-reset steps: send a verify code for an account with an int type, check through a
 * Boolean payload whether the account exists, then submit account, new password and code, which
 * yields a YYUserInfo.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;

public interface IForgetModel {
    void sendVerifyCode(String account,int type, VoidCallback callBack);
    void checkExist(String account, PayloadCallback<Boolean> callBack);
    void resetPassword(BaseActivity mBaseActivity, String account, String password,String code, LoginCallBack<YYUserInfo> callBack);
}
