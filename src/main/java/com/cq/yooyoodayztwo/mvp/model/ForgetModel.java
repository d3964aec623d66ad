/*
 * Wraps the cloud account manager for password recovery: checking that a phone is registered,
 * sending a verification code, and resetting the password. A successful reset caches a fresh user
 * record for that phone and hands it to the caller. Errors are turned into user-facing messages.
 */
package com.cq.yooyoodayztwo.mvp.model;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACUserInfo;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.iml.IForgetModel;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;

public class ForgetModel implements IForgetModel {
      /**
       * Set by the constructor; resetPassword uses the activity passed to it instead.
       */
      private BaseActivity activity;

     public ForgetModel( BaseActivity activity) {
              this.activity=activity;
      }

    @Override
    public void resetPassword(final BaseActivity activity, final String phone, String newpsw, String code, final LoginCallBack<YYUserInfo> callback) {
        MyApplication.getACAccountManger().resetPassword(phone, newpsw, code, new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo userInfo) {
                YYUserInfo mYYUserInfo=new YYUserInfo();
                mYYUserInfo.setUserAccount(phone);
                mYYUserInfo.setUserPhone(phone);
                mYYUserInfo.setUserId(userInfo.getUserId());
                // The cached record gets an empty password, and the phone number serves as both
                // account and phone.
                mYYUserInfo.setUserPsd("");
                UserUtils.saveUserCache(activity,mYYUserInfo);

                callback.onSuccess(mYYUserInfo);
            }

            @Override
            public void error(ACException e) {
                // Only error code 3505 yields the verification-code message; any other code gets
                // the generic retry message.
                if(e.getErrorCode()!=3505){
                    callback.onFailure("密码修改失败,请重新修改");
                }else {
                    callback.onFailure("验证码错误");
                }

            }
        });
    }

    @Override
    public void sendVerifyCode(String phone, int phoneOrEmail, VoidCallback callback) {
        AC.accountMgr().sendVerifyCode(phone, phoneOrEmail, callback);
    }
    @Override
    public void checkExist(String phone, final PayloadCallback<Boolean> callback) {
        AC.accountMgr().checkExist(phone,callback);
    }
}
