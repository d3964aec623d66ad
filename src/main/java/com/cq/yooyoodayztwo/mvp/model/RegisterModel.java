/*
 * Handles registration-page account work by forwarding to the cloud account manager. Registration,
 * verification-code sending and code checks are passed straight through, and on a successful
 * registration a local user record is built from the phone and password and written to the user
 * cache. Results and errors come back through the callbacks given by the caller.
 */
package com.cq.yooyoodayztwo.mvp.model;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACUserInfo;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.iml.IRegisterModel;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;

/**
 * 注册页面逻辑Model
 */
public class RegisterModel implements IRegisterModel {

    private BaseActivity activity;

    public RegisterModel(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 注册逻辑处理实现
     *
     * @param phone    电话/邮箱
     * @param newpsw   用户输入的密码
     * @param code     验证码
     * @param callback 回调
     */
    @Override
    public void register(final String phone, final String newpsw, String code, final LoginCallBack<YYUserInfo> callback) {
        /*注册*/
        MyApplication.getACAccountManger().register("", phone, newpsw, "", code, new PayloadCallback<ACUserInfo>() {
            @Override
            public void error(ACException error) {
                // Only the exception's message goes to the caller, not an error code.
                callback.onFailure(error.getMessage());
            }

            @Override
            public void success(ACUserInfo userInfo) {
                // The phone or email is stored as both account and phone, and the typed password
                // is cached with it.
                YYUserInfo mYYUserInfo = new YYUserInfo();
                mYYUserInfo.setUserAccount(phone);
                mYYUserInfo.setUserPhone(phone);
                mYYUserInfo.setUserId(userInfo.getUserId());
                mYYUserInfo.setUserPsd(newpsw);
                mYYUserInfo.setUserName(userInfo.getName());
                // The cache is written before the caller is notified, so the caller can read the
                // new user from it straight away.
                UserUtils.saveUserCache(activity, mYYUserInfo);
                callback.onSuccess(mYYUserInfo);
            }
        });
    }

    /**
     * 发送验证码
     */
    @Override
    public void sendVerifyCode(final String phone, int isResignter, VoidCallback callback) {
        // isResignter is passed through unchanged to select the kind of code sent.
        MyApplication.getACAccountManger().sendVerifyCode(phone, isResignter, callback);
    }

    @Override
    public void checkExist(String phone, PayloadCallback<Boolean> callback) {
        MyApplication.getACAccountManger().checkExist(phone, callback);
    }

    @Override
    public void checkVerifyCode(String phone, String vCode, PayloadCallback<Boolean> callback) {
        MyApplication.getACAccountManger().checkVerifyCode(phone, vCode, callback);
    }


}
