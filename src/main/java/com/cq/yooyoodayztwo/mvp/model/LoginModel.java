/*
 * Runs account login and logout against the cloud account service and the push service. Password
 * login chains check, toLogin, getUserProfile and addAlias, each step starting the next from its
 * success callback. The caller's LoginCallBack hears only the final result or the first failure.
 * getUserProfile binds an account to one handset through the stored phoneMacId, and addAlias
 * registers the user id as a push alias. Third-party login goes straight to loginWithOpenId, while
 * logOut removes the alias and caches the account for the next login.
 */
package com.cq.yooyoodayztwo.mvp.model;

import android.util.Log;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACObject;
import com.bradalin.service.ACThirdPlatform;
import com.bradalin.service.ACUserInfo;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.QQInfo;
import com.cq.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.utils.MobileUtil;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.utils.UtileEorr;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.umeng.message.UTrack;

public class LoginModel  {

    private BaseActivity activity;
    /**
     * Set only by QQLogin, so it stays null after a password login; logOut checks for that.
     */
    private Tencent mTencent;
    public LoginModel(BaseActivity activity) {

        this.activity=activity;
    }


    public void check(String account, String psd, LoginCallBack<YYUserInfo> callBack) {

        // Validation stops at the first failing rule. The order is: empty account; account shorter
        // than 11 characters or rejected by MobileUtil.isMobile; empty password. Each failure is
        // reported as a message string.
        if (account == null || account.equals("")) {
            callBack.onFailure("账号为空");
            return;
        }
        if (account.length() < 11 || !MobileUtil.isMobile(account)) {
            callBack.onFailure("账号错误");
            return;
        }
        if (psd == null || psd.equals("")) {
            callBack.onFailure("密码为空");
            return;
        }
        // The numeric onFailure overload with 0 is sent once validation passes, before the
        // asynchronous login starts.
        callBack.onFailure(0);
        YYUserInfo yyUserInfo = new YYUserInfo();
        yyUserInfo.setUserAccount(account);
        yyUserInfo.setUserPhone(account);
        yyUserInfo.setUserPsd(psd);
        toLogin(yyUserInfo,callBack);

    }

    public void logOut(final BaseActivity activity, final YYUserInfo yyUserInfo, final BaseCallBack callBack) {
        if(mTencent!=null){
            mTencent.logout(activity);
        }
        // The alias is removed first, and local cleanup runs inside its callback whether or not
        // removal succeeded; a failure is only logged.
        MyApplication.getPushAgent().deleteAlias(String.valueOf(yyUserInfo.getUserId()), "ablecloud", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (!isSuccess) {
                    Log.d("退出登录", "deleteAlias" + message);
                }
                // When the account manager is null, nothing is cached, no logout happens and
                // callBack is never called.
                if (MyApplication.getACAccountManger() != null) {
                    YYUserInfo yyUserInfo1 = new YYUserInfo();
                    yyUserInfo1.setUserAccount(yyUserInfo.getUserAccount());
                                    boolean isRemeberPwd = PreferencesUtils.getBoolean(activity, "remeber_password", false);
                    // The password is cached only when the remember-password preference is true;
                    // otherwise only the account name survives logout.
                    if (isRemeberPwd) {

                        yyUserInfo1.setUserPsd(yyUserInfo.getUserPsd());
                    }
                    UserUtils.saveUserCache(activity, yyUserInfo1);
                    MyApplication.getACAccountManger().logout();
                    callBack.onSuccess();
                }
            }

        });
    }
    private void toLogin( final YYUserInfo yyUserInfo, final LoginCallBack<YYUserInfo> callBack) {
        MyApplication.getACAccountManger().login(yyUserInfo.getUserAccount(),
                yyUserInfo.getUserPsd(), new PayloadCallback<ACUserInfo>() {
                    @Override
                    public void success(ACUserInfo acUserInfo) {
                        // The same yyUserInfo, now holding id and name, travels through the
                        // profile and alias steps, so the object the caller finally receives still
                        // holds the entered password.
                        yyUserInfo.setUserId(acUserInfo.getUserId());
                        yyUserInfo.setUserName(acUserInfo.getName());
                        getUserProfile(yyUserInfo,callBack);
                    }
                    @Override
                    public void error(ACException e) {
                               Log.e("登录失败","login"+e.toString());
                        callBack.onFailure(UtileEorr.GetErrorMsg(e.getErrorCode()));
                    }
                });
    }

    //以用户ID绑定推送别名
    public void addAlias(final  YYUserInfo yyUserInfo, final LoginCallBack<YYUserInfo> callBack) {
        MyApplication.getPushAgent().addAlias(String.valueOf(yyUserInfo.getUserId()), "ablecloud", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                // Alias binding is the last login step: only its success completes the login.
                if(isSuccess){
                    callBack.onSuccess(yyUserInfo);
                }else {
                    Log.d("登录失败","addAlias"+message);
                    callBack.onFailure("登录失败");
                }
            }
        });
    }

    private void forceUpdateRefreshToken(final LoginCallBack callBack){
    }



    public Tencent getmTencent() {
        return mTencent;
    }

    public void QQLogin(LoginActivity activity,IUiListener mListener) {
        mTencent = MyApplication.getmTencent();
        // When a session is already valid, no login call is made and mListener receives nothing
        // from this method.
        if (!mTencent.isSessionValid()) {
            Log.e("qq登录","1");
            mTencent.login(activity,"all", mListener);
        }else {
            Log.e("qq登录","2");
        }
    }

    public void thirdLogin(WeixinInfo mWeixinInfo,PayloadCallback<ACUserInfo> callback) {
        thirdLogin(2,mWeixinInfo.getAccess_token(),mWeixinInfo.getOpenid(),callback);
    }


    public void thirdLogin(QQInfo mQQInfo,PayloadCallback<ACUserInfo> callback){
        thirdLogin(1, mQQInfo.getAccess_token(), mQQInfo.getOpenid(),callback);
    }
    /**
     *
     * @param type       1  QQ  2  weixin
     * @param access_token
     * @param open_id
     */
    public void thirdLogin(int type,String access_token,String open_id,PayloadCallback<ACUserInfo> callback) {
        // Types other than 1 and 2 match no case, so no request is sent and callback is never
        // called.
        switch (type){
            case 1:
                AC.accountMgr().loginWithOpenId(ACThirdPlatform.QQ,
                        open_id, access_token, callback);
                break;
            case 2:
                AC.accountMgr().loginWithOpenId(ACThirdPlatform.WEIXIN,
                        open_id, access_token, callback);
                break;
        }

    }

    public void getUserProfile(final YYUserInfo yyUserInfo, final LoginCallBack<YYUserInfo> callBack) {
        MyApplication.getACAccountManger().getUserProfile(new PayloadCallback<ACObject>() {
            @Override
            public void success(ACObject acObject) {
                final String phoneMacIdMe = acObject.getString("phoneMacId");
                final String stateMe = acObject.getString("state");

                // The profile decides the outcome in this order. State "0" logs the user out and
                // fails with 1. A phoneMacId equal to this device's id goes straight to alias
                // binding. Any other non-empty value except "1" fails with 2. A missing, empty or
                // "1" value is first claimed for this device.
                if (stateMe != null && stateMe.equals("0")) {
                    MyApplication.getACAccountManger().logout();
                    callBack.onFailure(1);

                } else if (phoneMacIdMe != null && phoneMacIdMe.equals(MyApplication.getDevIDShort())) {
                    addAlias(yyUserInfo,callBack);
                } else if (phoneMacIdMe != null && !phoneMacIdMe.equals("") && !phoneMacIdMe.equals("1")) {
                    callBack.onFailure(2);
                } else {
                    // Alias binding follows whether or not saving phoneMacId succeeds, so a failed
                    // write does not block login.
                    setUserProfile("phoneMacId", MyApplication.getDevIDShort(), new VoidCallback() {
                        @Override
                        public void success() {

                            addAlias(yyUserInfo,callBack);

                        }

                        @Override
                        public void error(ACException e) {

                            addAlias(yyUserInfo,callBack);
                        }
                    });
                }

            }

            @Override
            public void error(ACException e) {
                callBack.onFailure("登录失败");
            }
        });
    }

    //个人profile信息
    public void setUserProfile(String key, String value, VoidCallback callBack) {
        // A new ACObject holds only the given key, so each call sends a single field.
        ACObject userProfile = new ACObject();
        userProfile.put(key, value);
        AC.accountMgr().setUserProfile(userProfile, callBack);
    }
}
