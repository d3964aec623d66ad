/*
 * Runs the login screen's logic: account and password login through LoginModel, QQ and WeChat
 * third-party login, and the "remember password" checkbox preference. An account login goes
 * toLogin → LoginModel.check → the success callback, which either saves the user and opens
 * MainActivity or, if the user cancelled meanwhile, logs the session back out. A third-party login
 * goes thirdLogin → goBindingTirh when the cloud account has no phone, or weixinQQLogin → addAlias
 * → MainActivity otherwise. The yyUserInfo field is shared by these flows, and the cancelLog flag
 * links cancelLog() to toLogin's asynchronous result.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.content.Intent;
import android.util.Log;
import android.widget.CompoundButton;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACUserInfo;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.thirdLogin.PhoneBinding;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.JsonManager;
import com.cq.yooyoodayztwo.mvp.bean.QQInfo;
import com.cq.yooyoodayztwo.mvp.bean.QQuserInfo;
import com.cq.yooyoodayztwo.mvp.bean.WXuserInfo;
import com.cq.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.LoginModel;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.views.ILoginView;
import com.cq.yooyoodayztwo.utils.CheckNetConnection;
import com.tencent.connect.UserInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class LoginPresenter {
    private ILoginView loginView;
    private LoginActivity activity;
    private LoginModel loginModel;
    /**
     * Loaded from the cache in the constructor; the QQ and WeChat success handlers then fill in
     * its id, avatar path and name, and addAlias sends this same object.
     */
    private YYUserInfo yyUserInfo;
    /**
     * Starts true; toLogin sets it false, cancelLog(true) sets it back, and a string failure
     * resets it to true. It is read only when check reports success.
     */
    private boolean cancelLog = true;
    /**
     * Kept as a field so the QQ profile request object stays referenced while its listener is
     * pending.
     */
    private UserInfo mUserInfo;

    /**
     * Falls back to an empty YYUserInfo so later setters never act on null. passwordOperation runs
     * before setUserInfo so the view never receives a password the user did not ask to remember.
     */
    public LoginPresenter(LoginActivity view) {
        this.activity = view;
        this.loginView = view;
        loginModel = new LoginModel(view);
        yyUserInfo = UserUtils.getUserCache(view);
        if (yyUserInfo == null) {
            yyUserInfo = new YYUserInfo();
        }
        passwordOperation(yyUserInfo);
        loginView.setUserInfo(yyUserInfo);
    }

    public void rememberPassword(boolean remember) {
        // The key "remeber_password" must stay spelled exactly as in getRememberPassword, or the
        // saved choice is never read back.
        PreferencesUtils.putBoolean(activity, "remeber_password", remember);
    }

    public boolean getRememberPassword() {
        return PreferencesUtils.getBoolean(activity, "remeber_password", false);
    }

    /**
     * The checkbox starts from the saved preference, but a null or empty cached password forces it
     * off and stores false. An unchecked box then blanks the password. Example: preference true
     * and cached password "" gives an unchecked box, preference false, and password "". The
     * listener is attached only after these setChecked calls, so the initial state does not
     * trigger it.
     */
    private void passwordOperation(YYUserInfo yyUserInfo) {
        loginView.getChechBox().setChecked(getRememberPassword());
        if (yyUserInfo.getUserPsd() == null || yyUserInfo.getUserPsd().equals("")) {
            loginView.getChechBox().setChecked(false);
            rememberPassword(false);
        }
        if (!loginView.getChechBox().isChecked()) {
            yyUserInfo.setUserPsd("");
        }

        loginView.getChechBox().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                rememberPassword(b);
            }
        });
    }


    /**
     * Only records the request and shows a dialog; the in-flight check is not stopped, and its
     * onSuccess handler does the logout.
     */
    public void cancelLog(boolean cancelLogoin) {
        activity.showProgressDialog("取消登录");
        this.cancelLog = cancelLogoin;
    }

    public boolean getCancelState() {
        return cancelLog;
    }

    public void toLogin() {
        // Cleared before the network check, so a cancel issued while this request is running is
        // still seen in onSuccess.
        cancelLog = false;
        CheckNetConnection cd = new CheckNetConnection(activity);
        Boolean isInternetPresent = cd.isConnectingToInternet();
        if (!isInternetPresent) {
            loginView.show("网络异常");
            return;
        }
        loginModel.check(loginView.getAccount(), loginView.getPsd(), new LoginCallBack<YYUserInfo>() {
            @Override
            public void onSuccess(final YYUserInfo yyUserInfo) {
                // A success that arrives after a cancel signs the just-created session out. All
                // three logout outcomes close the dialog and show the same message.
                if (cancelLog) {
                    loginModel.logOut(activity, yyUserInfo, new BaseCallBack() {
                        @Override
                        public void onSuccess() {
                            activity.dissmissProgressDialog();
                            loginView.show("取消登录");
                        }

                        @Override
                        public void onFailure(int coder) {
                            activity.dissmissProgressDialog();
                            loginView.show("取消登录");
                        }

                        @Override
                        public void onFailure(String msg) {
                            activity.dissmissProgressDialog();
                            loginView.show("取消登录");
                        }
                    });

                } else {
                    UserUtils.saveUserCache(activity, yyUserInfo);
                    UserUtils.savaloginUser(activity, yyUserInfo.getUserAccount());
                    rememberPassword(loginView.getChechBox().isChecked());
                    // Stores the value UserUtils.passwordDigest derives from the returned account
                    // and the password typed in the view, next to the user id.
                    PreferencesUtils.putString(activity, "userpsw", UserUtils.passwordDigest(yyUserInfo.getUserAccount(), loginView.getPsd()));
                    PreferencesUtils.putLong(activity, "userid", yyUserInfo.getUserId());
                    //本次登录方式
                    PreferencesUtils.putInt(activity, Constants.LOGIN_TYPE_LAST, 1);
                    Intent intent = new Intent(activity, MainActivity.class);
                    activity.startActivity(intent);
                    activity.finish();
                }
            }

            @Override
            public void onFailure(int coder) {
                // Code 0 is used as a progress signal that opens the "logging in" dialog, not as
                // an error. Code 2 is reported to the view as 2 in either branch, and every other
                // code is passed through unchanged.
                switch (coder) {
                    case 2:
                        if (UserUtils.getloginUser(activity, UserUtils.getUserCache(activity).getUserAccount())) {
                            loginView.show(2);

                        } else {
                            loginView.show(2);
                        }

                        break;
                    case 0:
                        activity.showProgressDialog("登录中");
                        break;
                    default:
                        loginView.show(coder);
                }

            }

            @Override
            public void onFailure(String msg) {
                // Re-arms the cancel flag so the next attempt starts from the default state.
                cancelLog = true;
                loginView.show(msg);
            }


        });

    }

    /**
     * The caller's listener receives only errors and cancels. On completion, the QQ token and
     * openid are set on the Tencent instance, the profile is fetched with that token, and then the
     * cloud thirdLogin runs with the token data.
     */
    public void QQLogin(final IUiListener iUiListener) {
        loginModel.QQLogin(activity, new IUiListener() {
            @Override
            public void onError(UiError view) {
                iUiListener.onError(view);
            }

            @Override
            public void onComplete(Object value) {
                try {
                    final QQInfo mQQInfo = JsonManager.getInstance().getQQInfo(value.toString());
                    // Concatenating with "" turns the numeric expires_in into the String that
                    // setAccessToken takes.
                    loginModel.getmTencent().setAccessToken(mQQInfo.getAccess_token(), "" + mQQInfo.getExpires_in());
                    loginModel.getmTencent().setOpenId(mQQInfo.getOpenid());

                    activity.showProgressDialog("登录中");
                    mUserInfo = new UserInfo(activity, loginModel.getmTencent().getQQToken());
                    mUserInfo.getUserInfo(new IUiListener() {
                        @Override
                        public void onComplete(Object response) {
                            Log.e("获取qq用户信息", "onComplete" + response);
                            try {
                                //走到这里说明第三方登录成功
                                QQuserInfo mQQuserInfo = JsonManager.getInstance().getQQuserInfo(String.valueOf(response));
                                loginModel.thirdLogin(mQQInfo, new PayloadCallback<ACUserInfo>() {
                                    @Override
                                    public void success(ACUserInfo acUserInfo) {
                                        yyUserInfo.setUserId(acUserInfo.getUserId());
                                        yyUserInfo.setThirdPath(mQQuserInfo.getFigureurl_qq_1());
                                        yyUserInfo.setUserName(mQQuserInfo.getNickname());
                                        // An empty phone means the cloud account is not yet bound.
                                        // The dialog is closed and PhoneBinding opens with type 1,
                                        // the QQ branch. Otherwise the login completes through
                                        // weixinQQLogin.
                                        if (acUserInfo.getPhone().equals("")) {
                                            activity.dissmissProgressDialog();
                                            goBindingTirh(yyUserInfo, null, mQQInfo, 1);
                                        } else {
                                            weixinQQLogin(acUserInfo.getName(), mQQuserInfo.getNickname());
                                        }
                                    }

                                    @Override
                                    public void error(ACException e) {
                                        Log.e("qqlogin", "1" + e.toString());
                                        activity.dissmissProgressDialog();
                                        loginView.show("登录失败");
                                    }
                                });
                            } catch (Exception e) {
                                Log.e("qqlogin", "2" + e.toString());
                                e.printStackTrace();
                            }

                        }

                        @Override
                        public void onError(UiError uiError) {
                            Log.e("获取qq用户信息", "uiError" + uiError);
                            activity.dissmissProgressDialog();
                            iUiListener.onError(uiError);
                        }

                        @Override
                        public void onCancel() {
                            Log.e("获取qq用户信息", "onCancel");
                            activity.dissmissProgressDialog();
                            iUiListener.onCancel();
                        }
                    });
                } catch (Exception e) {
                    activity.dissmissProgressDialog();
                    Log.e("qqlogin", "2" + e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onCancel() {
                iUiListener.onCancel();
            }
        });


    }

    /**
     * Sends the shared yyUserInfo and, on success, saves the cache and remember-password state the
     * same way toLogin does, then records the caller's login type. Failures only close the dialog
     * and show no message.
     */
    public void addAlias(final int type) {
        loginModel.addAlias(yyUserInfo, new LoginCallBack<YYUserInfo>() {
            @Override
            public void onSuccess(final YYUserInfo yyUserInfo2) {
                UserUtils.saveUserCache(activity, yyUserInfo2);
                UserUtils.savaloginUser(activity, yyUserInfo2.getUserAccount());
                rememberPassword(loginView.getChechBox().isChecked());
                //本次登录方式
                PreferencesUtils.putInt(activity, Constants.LOGIN_TYPE_LAST, type);
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
                // The dialog is closed after finish(); wrapping it in try keeps any exception from
                // escaping the callback.
                try {
                    activity.dissmissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            @Override
            public void onFailure(int coder) {
                try {
                    activity.dissmissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String msg) {
                try {
                    activity.dissmissProgressDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 第三方登录并且没绑定手机号
     *
     * @param yyUserInfo
     * @param type
     */
    public void goBindingTirh(YYUserInfo yyUserInfo, WeixinInfo mWeixinInfo, QQInfo mQQInfo, int type) {
        // The "weixinQQ" extra tells PhoneBinding which token object follows. Type 0 attaches
        // mWeixinInfo, and any other value attaches mQQInfo, so the unused argument may be null.
        Intent intent = new Intent(activity, PhoneBinding.class);
        intent.putExtra("weixinQQ", type);
        intent.putExtra("yyUserInfo", yyUserInfo);
        if (type == 0) {
            intent.putExtra("mWeixinInfo", mWeixinInfo);
        } else {
            intent.putExtra("mQQInfo", mQQInfo);
        }
        activity.startActivity(intent);
    }

    /**********************************微信登录**********************************************************************************************************/
    public void weixinLogin(final WeixinInfo mWeixinInfo, final WXuserInfo mWXuserInfo, final W callback) {
        loginModel.thirdLogin(mWeixinInfo, new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo acUserInfo) {
                callback.callBack(acUserInfo, mWXuserInfo);
                Log.e("第三方登录", "acUserInfo=" + acUserInfo.toString());
                yyUserInfo.setUserId(acUserInfo.getUserId());
                yyUserInfo.setThirdPath(mWXuserInfo.getHeadimgurl());
                yyUserInfo.setUserName(mWXuserInfo.getNickname());
                if (acUserInfo.getPhone().equals("")) {
                    goBindingTirh(yyUserInfo, mWeixinInfo, null, 0);
                } else {
                    weixinQQLogin(acUserInfo.getName(), mWXuserInfo.getNickname());
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("qqlogin", "1" + e.toString());
            }
        });
    }

    /**
     * Lets the WeChat caller see the cloud account and WeChat profile before the presenter
     * branches on the phone number.
     */
    public interface W {
        void callBack(ACUserInfo acUserInfo, WXuserInfo mWXuserInfo);
    }

    /**
     * When the cloud account has no name, the third-party nickname is uploaded and addAlias(3)
     * waits for that upload; otherwise the existing name is used and addAlias runs at once. The
     * user id and cache are saved right away, before either callback, so they already hold the
     * chosen name. Example: name "" and nickname "Tom" caches "Tom" while changeNickName is still
     * pending.
     */
    public void weixinQQLogin(String acUserInfoName, final String mWXuserInfoName) {
        if (acUserInfoName == null || "".equals(acUserInfoName)) {
            yyUserInfo.setUserName(mWXuserInfoName);
            AC.accountMgr().changeNickName(mWXuserInfoName, new VoidCallback() {
                @Override
                public void success() {
                    addAlias(3);
                    // The "kqt_test" preference is set only on the upload path, when the nickname
                    // is exactly "kqttest".
                    if (mWXuserInfoName.equals("kqttest")) {
                        PreferencesUtils.putBoolean(activity, "kqt_test", true);
                    }
                }

                @Override
                public void error(ACException e) {
                    // A failed nickname upload stops the flow before addAlias, so MainActivity is
                    // not opened.
                    activity.dissmissProgressDialog();
                    loginView.show("登录失败");
                }
            });
        } else {
            yyUserInfo.setUserName(acUserInfoName);
            addAlias(3);
        }
        PreferencesUtils.putLong(activity, "userid", yyUserInfo.getUserId());
        UserUtils.saveUserCache(activity, yyUserInfo);
    }



    /**********************************微信登录**********************************************************************************************************/

    public void toActivity(Class<? extends BaseActivity> v) {
        // Starts the given screen without finishing the login activity, so back returns here.
        Intent intent = new Intent(activity, v);
        activity.startActivity(intent);
    }

    public void toActivity(Class<? extends BaseActivity> v, String c) {
        Intent intent = new Intent(activity, v);
        // The receiving screen reads the string under the "login" key.
        intent.putExtra("login", c);
        activity.startActivity(intent);
    }

    /**
     * After the profile update succeeds, the current cloud session is logged out and toLogin runs
     * again with the account and password currently in the view. A failure shows only "登录失败".
     */
    public void setUserProfile(String user_info, String nickName) {
        loginModel.setUserProfile(user_info, nickName, new VoidCallback() {
            @Override
            public void success() {
                MyApplication.getACAccountManger().logout();
                toLogin();
            }

            @Override
            public void error(ACException e) {
                loginView.show("登录失败");
            }
        });
    }
}
