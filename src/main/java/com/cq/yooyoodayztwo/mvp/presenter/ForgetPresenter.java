/*
 * Drives the forgot-password screen: it requests an SMS verification code and then resets the
 * password with that code. Input is read from IForgetView each time it is needed and checked
 * locally before any call. The model first confirms the phone number is registered, then sends the
 * code. A later submit passes account, new password and code to resetPassword, and a successful
 * reset logs the cloud account out. Navigation helpers open other activities, with or without
 * closing this one.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.content.Intent;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.activity.user.ForgetPwdActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.ForgetModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IForgetModel;
import com.cq.yooyoodayztwo.mvp.presenter.impl.BasePresenter;
import com.cq.yooyoodayztwo.mvp.utils.TimeCountUtil;
import com.cq.yooyoodayztwo.mvp.views.IForgetView;
import com.cq.yooyoodayztwo.utils.Config;

public class ForgetPresenter implements BasePresenter {
    private ForgetPwdActivity mForgetPwdActivity;
    private IForgetView mForgetView;
    private IForgetModel mForgetModel;


    public ForgetPresenter(ForgetPwdActivity activity) {
        mForgetPwdActivity = activity;
        mForgetView = (IForgetView) activity;
        // The same activity object serves as the view, the intent context and, cast to
        // BaseActivity, the model's host.
        mForgetModel = new ForgetModel((BaseActivity) activity);
    }

    @Override
    public void sendVerifyCode() {
        // Checks stop at the first failure: empty, then shorter than 11 characters. Only a lower
        // bound is tested, so a 12-character entry goes on to the server.
        if (mForgetView.getAccount() == null || "".equals(mForgetView.getAccount())) {
            mForgetView.showToast("手机号为空");
        } else {
            if (mForgetView.getAccount().length() < 11) {
                mForgetView.showToast("手机号错误");
                return;
            }
            // The account is read again when the registration check returns, so the code goes to
            // whatever the field holds at that moment.
            mForgetModel.checkExist(mForgetView.getAccount(), new PayloadCallback<Boolean>() {
                @Override
                public void success(Boolean payload) {
                    if (!payload) {
                        mForgetView.showToast("手机号未注册");
                    } else {
                        // The 60-second countdown on the code button, ticking each second, starts
                        // whether sending succeeds or fails, so the user waits a minute before
                        // asking again either way.
                        mForgetModel.sendVerifyCode(mForgetView.getAccount(), Config.SMSTemplate, new VoidCallback() {
                            @Override
                            public void success() {
                                (new TimeCountUtil(mForgetView.getCodeButton(), 60000, 1000)).start();
                                mForgetView.showToast("验证码已发到你的手机");
                            }

                            @Override
                            public void error(ACException e) {
                                (new TimeCountUtil(mForgetView.getCodeButton(), 60000, 1000)).start();
                                mForgetView.showToast("验证码发送失败,请稍后重试");
                            }
                        });
                    }
                }

                @Override
                public void error(ACException e) {
                    // A failed registration check starts no countdown, so the user may retry at
                    // once.
                    mForgetView.showToast("获取验证码失败，请重新获取");
                }
            });
        }
    }

    @Override
    public void submit() {
        if (mForgetView.getAccount() == null || "".equals(mForgetView.getAccount())) {
            mForgetView.showToast("手机号为空");
        } else {
            // Same first-failure order: account, code and password must be non-empty, then the
            // password needs at least 8 characters; the code's format is not checked.
            if (mForgetView.getCode() == null || "".equals(mForgetView.getCode())) {
                mForgetView.showToast("验证码为空");
            } else {
                if (mForgetView.getPsd() == null || "".equals(mForgetView.getPsd())) {
                    mForgetView.showToast("密码为空");
                } else {
                    if (mForgetView.getPsd().length() < 8) {
                        mForgetView.showToast("密码少于8位");
                        return;
                    }
                    mForgetModel.resetPassword(mForgetPwdActivity, mForgetView.getAccount(), mForgetView.getPsd(), mForgetView.getCode(), new LoginCallBack<YYUserInfo>() {

                        @Override
                        public void onSuccess(YYUserInfo info) {
                            // The reset ends with a logout, so the user must sign in with the new
                            // password; showToast(1), the int overload, then passes status 1 to
                            // the view.
                            MyApplication.getACAccountManger().logout();
                            mForgetView.showToast("密码修改成功，请重新登录");
                            mForgetView.showToast(1);
                        }

                        // An integer failure code produces no message; only the string form
                        // reaches the user.
                        @Override
                        public void onFailure(int coder) {

                        }

                        @Override
                        public void onFailure(String result) {
                            mForgetView.showToast(result);
                        }

                    });
                }
            }
        }
    }

    @Override
    public void toActivity(Class<? extends BaseActivity> baseActivity) {
        // Starts the target on top of this activity, which stays in the back stack.
        Intent intent = new Intent(mForgetPwdActivity, baseActivity);
        mForgetPwdActivity.startActivity(intent);
    }

    @Override
    public void toActivityF(Class<? extends BaseActivity> baseActivity) {
        Intent intent = new Intent(mForgetPwdActivity, baseActivity);
        mForgetPwdActivity.startActivity(intent);
        // Finishing after starting the target removes this screen, so Back does not return to it.
        mForgetPwdActivity.finish();
    }

}
