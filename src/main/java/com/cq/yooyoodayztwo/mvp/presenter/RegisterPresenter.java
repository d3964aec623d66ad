/*
 * Validates account, code and password input from ForgetPwdActivity and passes it to a
 * RegisterModel, showing each outcome as a toast. The activity serves as both the view, through
 * IForgetView, and the context for starting other activities. Input is read from the view on every
 * call. Sending a code is a two-step chain: checkExist runs first, and an SMS is requested only
 * when it reports false. submit sends account, password and code to register in one call.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.content.Intent;
import android.util.Log;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.mvp.activity.user.ForgetPwdActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.RegisterModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IRegisterModel;
import com.cq.yooyoodayztwo.mvp.presenter.impl.BasePresenter;
import com.cq.yooyoodayztwo.mvp.utils.TimeCountUtil;
import com.cq.yooyoodayztwo.mvp.views.IForgetView;
import com.cq.yooyoodayztwo.utils.Config;

public class RegisterPresenter implements BasePresenter{
    private ForgetPwdActivity mForgetPwdActivity;
    private IForgetView mForgetView;
    private IRegisterModel mRegisterModel;
    public RegisterPresenter(ForgetPwdActivity mForgetPwdActivity) {
        this.mForgetPwdActivity=mForgetPwdActivity;
        mForgetView=mForgetPwdActivity;
        mRegisterModel=new RegisterModel(mForgetPwdActivity);
    }

    @Override
    public void sendVerifyCode() {
        // The account is re-read from the view for each check, so the value passed to checkExist
        // is whatever the field holds at that moment. Only a minimum length of 11 is enforced, so
        // longer strings pass.
        if (mForgetView.getAccount()==null||"".equals(mForgetView.getAccount())){
            mForgetView.showToast("手机号为空");
            return;
        }else if (mForgetView.getAccount().length()<11){
            mForgetView.showToast("手机号错误");
            return;
        }
        mRegisterModel.checkExist(mForgetView.getAccount(), new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean aBoolean) {
                // A false result from checkExist is the only case that triggers an SMS; true shows
                // the already-registered toast instead.
                if (!aBoolean){
                    mRegisterModel.sendVerifyCode(mForgetView.getAccount(), Config.SMSTemplate, new VoidCallback() {
                        @Override
                        public void success() {
                            // The countdown on the code button starts here on success and again in
                            // error below, so the button goes through the same timer whichever way
                            // the send ends.
                            TimeCountUtil mTimeCount=new TimeCountUtil(mForgetView.getCodeButton(), 60000, 1000);
                            mTimeCount.start();
                            mForgetView.showToast("验证码已发到你的手机");
                        }

                        @Override
                        public void error(ACException e) {
                            TimeCountUtil mTimeCount=new TimeCountUtil(mForgetView.getCodeButton(), 60000, 1000);
                            mTimeCount.start();
                            mForgetView.showToast("验证码发送失败,请稍后重试");
                        }
                    });
                }else {
                    mForgetView.showToast("手机号已被注册");
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("验证码","e="+e.toString());
                mForgetView.showToast("获取验证码失败，请重新获取");
            }
        });

    }

    @Override
    public void submit() {
        // Checks run in the order account, code, password, password length, and the first failure
        // shows its toast and stops; a password needs at least 8 characters.
        if (mForgetView.getAccount()==null||"".equals(mForgetView.getAccount())){
            mForgetView.showToast("手机号为空");
            return;
        }else if (mForgetView.getCode()==null||"".equals(mForgetView.getCode())){
            mForgetView.showToast("验证码为空");
            return;
        }else if (mForgetView.getPsd()==null||"".equals(mForgetView.getPsd())){
            mForgetView.showToast("密码为空");
            return;
        }else if (mForgetView.getPsd().length()<8){
            mForgetView.showToast("密码少于8位");
            return;
        }
        mRegisterModel.register(mForgetView.getAccount(),mForgetView.getPsd(),mForgetView.getCode(),new LoginCallBack<YYUserInfo>() {
            @Override
            public void onSuccess(YYUserInfo o) {
                mForgetView.showToast(2);
            }

            @Override
            public void onFailure(int coder) {

            }

            @Override
            public void onFailure(String msg) {
                mForgetView.showToast(msg);
            }


        });
    }
    @Override
    public void toActivity(Class<? extends BaseActivity> clazz) {
        Intent intent=new Intent(mForgetPwdActivity, clazz);
        mForgetPwdActivity.startActivity(intent);
    }

    /**
     * Works like toActivity but also finishes the current activity, so pressing back does not
     * return to it.
     */
    @Override
    public void toActivityF(Class<? extends BaseActivity> clazz) {
        Intent intent=new Intent(mForgetPwdActivity, clazz);
        mForgetPwdActivity.startActivity(intent);
        mForgetPwdActivity.finish();
    }
}
