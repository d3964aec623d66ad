/*
 * Drives the login screen: account and password entry, guest entry, and WeChat and QQ login, with
 * LoginPresenter doing the account work. initView has to run first, because it injects the
 * ButterKnife fields, wires every button to onClick and creates the presenter that onClick, show
 * and the key handler all use. WeChat login registers a WeixinReceiver, sends an authorization
 * request, and continues when a broadcast brings back the authorization and user JSON. QQ results
 * come through onActivityResult into this class's IUiListener methods. A back press cancels a
 * pending login, and a second press within two seconds sends the task to the background.
 */
package com.cq.yooyoodayztwo.mvp.activity.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bradalin.service.ACUserInfo;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.JsonManager;
import com.cq.yooyoodayztwo.mvp.bean.WXuserInfo;
import com.cq.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.presenter.LoginPresenter;
import com.cq.yooyoodayztwo.mvp.utils.DialogUtils;
import com.cq.yooyoodayztwo.mvp.utils.NetWorkUtil;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.views.ILoginView;
import com.cq.yooyoodayztwo.mvp.widget.ClearEditText;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

public class LoginActivity extends BaseActivity implements ILoginView, View.OnClickListener, IUiListener {



    private ClearEditText login_name;
    private ClearEditText login_psw;
    private Button loginBtn,loginQQ,loginWeixin,loginYouke;
    private AppCompatCheckBox checkBox;
    private LoginPresenter loginPresenter;
    @InjectView(R.id.login_forgetpsw)
    TextView loginForgetpsw;
    @InjectView(R.id.login_register)
    TextView loginRegister;
    @InjectView(R.id.ll_3)
    LinearLayout ll3;
    @InjectView(R.id.ll_2)
    LinearLayout ll2;

    /**
     * Kept so that a later WeChat tap and onDestroy can unregister it; it stays null until the
     * first WeChat tap.
     */
    private WeixinReceiver mWeixinReceiver;
    /**
     * Time in milliseconds of the last back press that showed the exit hint; because it starts at
     * 0, the first press always shows the hint.
     */
    private long exitTime = 0;

    @Override
    public void onClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.login_btn:
                    loginPresenter.toLogin();
                    break;
                // Forgot-password and register both open ForgetPwdActivity, told apart only by the
                // string passed, and both close this screen.
                case R.id.login_forgetpsw:
                    loginPresenter.toActivity(ForgetPwdActivity.class, "forget");
                    finish();
                    break;
                case R.id.login_register:
                    loginPresenter.toActivity(ForgetPwdActivity.class, "register");
                    finish();
                    break;
                case R.id.login_weixin:
                    // Unregistering the previous receiver first stops repeated taps from leaving
                    // several receivers registered, each of which would run the login again for a
                    // single broadcast.
                    if (mWeixinReceiver != null) {
                        unregisterReceiver(mWeixinReceiver);
                    }
                    mWeixinReceiver = new WeixinReceiver();
                    //动态注册广播接收者
                    IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(WeixinReceiver.ACTION_WEIXINLOGIN);
                    // Registered as not exported, so broadcasts from other apps are not delivered
                    // to it; it only listens for ACTION_WEIXINLOGIN.
                    ContextCompat.registerReceiver(this, mWeixinReceiver, intentFilter,
                            ContextCompat.RECEIVER_NOT_EXPORTED);
                    //发起授权
                    SendAuth.Req req = new SendAuth.Req();
                    // The scope and state are fixed strings sent with the request; the outcome
                    // arrives later through WeixinReceiver, not as a return value here.
                    req.scope = "snsapi_userinfo";
                    req.state = "wechat_login_kqt";
                    MyApplication.getIntstance().getIWXAPI().sendReq(req);
                    break;
                case R.id.login_qq:
                    // The QQ login result comes back through onActivityResult, which hands it to
                    // the Tencent SDK with this activity as the listener.
                    loginPresenter.QQLogin(this);
                    break;
                case R.id.login_youke:
                    // Guest login bypasses the presenter's login. The record has only its name
                    // set, so the account saved as the login user is whatever YYUserInfo returns
                    // for an account that was never set.
                    YYUserInfo youke = new YYUserInfo();
                    youke.setUserName("游客账号");
                    //把用户信息保存
                    UserUtils.saveUserCache(this, youke);
                    UserUtils.savaloginUser(this, youke.getUserAccount());
                    // The remember-password choice and last login type 4 are stored before
                    // MainActivity starts, and this screen finishes so that back does not return
                    // to it.
                    loginPresenter.rememberPassword(getChechBox().isChecked());
                    PreferencesUtils.putInt(this, Constants.LOGIN_TYPE_LAST, 4);
                    Intent intent = new Intent(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    break;

            }

    }

    @Override
    public void show(int code) {
        // Every result first closes the progress dialog. Code 1 needs nothing more, 2 is the
        // notice that the account was used on another phone, and every other code is treated as a
        // failure.
        dissmissProgressDialog();
        switch (code) {
            case 1:
                break;
            case 2:
                materialDialog = DialogUtils.showMyDialog(this,
                        "通知",
                        "你的账号在另一台手机登录。如非本人操作，则密码可能已经泄露，建议你修改密码。",
                        "重新登录",
                        "退出",
                        new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // Re-login stores this device's short id under phoneMacId in the
                                // user profile through the presenter.
                                loginPresenter.setUserProfile("phoneMacId", MyApplication.getDevIDShort());
                            }

                            @Override
                            public void onCancel() {
                                // After logout the dialog is dismissed and the field is nulled so
                                // it does not keep a closed dialog.
                                MyApplication.getACAccountManger().logout();
                                materialDialog.dismiss();
                                materialDialog = null;
                            }
                        });
                break;
            default:
                //登录失败 既然是提示直接全部放入一个判定了
                showToast("登录失败");
                // Both SDK branches run the same check: when offline, a second toast follows the
                // failure toast and the method returns early.
                if (Build.VERSION.SDK_INT < 26) {
                    if (!NetWorkUtil.isNetworkOnline(this)) {
                        showToast("请确认当前网络是否可用");
                        dissmissProgressDialog();
                        return;
                    }
                } else {
                    if (!NetWorkUtil.isNetworkOnline(this)) {
                        showToast("请确认当前网络是否可用");
                        dissmissProgressDialog();
                        return;
                    }
                }
                break;
        }
    }

    @Override
    public void show(String msg) {
        // Messages from the presenter also close the progress dialog so the spinner does not stay
        // over the toast.
        dissmissProgressDialog();
        showToast(msg);
    }



    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_login_cq;
    }

    @Override
    protected void initView() {
        // Injection must come first, because loginForgetpsw and loginRegister are null until it
        // runs and the lines below set listeners on them.
        ButterKnife.inject(this);
        login_name = (ClearEditText) findViewById(R.id.login_name);
        login_psw = (ClearEditText) findViewById(R.id.login_psw);
        loginBtn = (Button) findViewById(R.id.login_btn);
        loginQQ = (Button) findViewById(R.id.login_qq);
        loginWeixin = (Button) findViewById(R.id.login_weixin);
        loginYouke = (Button) findViewById(R.id.login_youke);
        checkBox = (AppCompatCheckBox) findViewById(R.id.cb_remember_password);

        loginQQ.setOnClickListener(this);
        loginWeixin.setOnClickListener(this);
        loginBtn.setOnClickListener(this);
        loginForgetpsw.setOnClickListener(this);
        loginRegister.setOnClickListener(this);
        loginYouke.setOnClickListener(this);

        // Clearing the account also empties the password; afterClick empties the password on its
        // own.
        login_name.setClearTextListener(new ClearEditText.ClickListener(){

            @Override
            public void Click() {
                login_name.setText("");
                login_psw.setText("");
            }

            @Override
            public void afterClick() {
                login_psw.setText("");
            }
        });

        // The clear icon flag follows the input type: 0x90 (which is 144) gives true, and any
        // other type gives false.
        if(login_psw.getInputType()!=0x90){
            login_psw.setClearIcon(false);
        }else {
            login_psw.setClearIcon(true);
        }
        login_psw.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                // Toggle: a field not at 144 switches to 144 with the icon flag true, and a field
                // at 144 switches to 225 with the flag false. Starting at 225, the first tap gives
                // 144 and the second gives 225 again.
                if (login_psw.getInputType() != (0x90)) {

                    login_psw.setInputType(144);
                    login_psw.setClearIcon(true);
                }else {
                    login_psw.setInputType(225);
                    login_psw.setClearIcon(false);
                }
                // The cursor is placed at the trimmed text length, so for "abc " it lands at 3,
                // just before the trailing space.
                login_psw.setSelection(login_psw.getText().toString().trim().length());

            }

            @Override
            public void afterClick() {

            }
        });

        // Built with this activity, which implements ILoginView; onClick, show and onKeyDown
        // dereference it without null checks.
        loginPresenter = new LoginPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
    }

    @Override
    protected void initBaseData() {


    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    public void setUserInfo(YYUserInfo yyUserInfo) {
        // If the stored account is null or empty, the cursor goes to the account field. Otherwise
        // the password field gets the cursor at its end and takes focus.
        login_name.setText(yyUserInfo.getUserAccount());
        login_psw.setText(yyUserInfo.getUserPsd());
        if (yyUserInfo.getUserAccount() == null || "".equals(yyUserInfo.getUserAccount())) {
            login_name.setSelection(login_name.getText().toString().trim().length());
        } else {
            login_psw.setSelection(login_psw.getText().toString().trim().length());
            login_psw.requestFocus();
        }
    }

    @Override
    public String getAccount() {
        // Account and password are trimmed, so " bob " is returned as "bob".
        return login_name.getText().toString().trim();
    }

    @Override
    public String getPsd() {
        return login_psw.getText().toString().trim();
    }

    @Override
    public AppCompatCheckBox getChechBox() {
        return checkBox;
    }


    //开启微信广播
    public class WeixinReceiver extends BroadcastReceiver {
        /**
         * The IntentFilter in onClick uses this action string, so the sender of the WeChat result
         * must use exactly the same string.
         */
        public static final String ACTION_WEIXINLOGIN = "action_weixin_login";

        @Override
        public void onReceive(Context context, Intent intent) {
            // Both extras are JSON strings. As a non-static member class, the receiver calls the
            // activity's dialog methods and loginPresenter directly.
            String weixinInfoJson = intent.getStringExtra("mWeixinInfo");
            String wxUserInfoJson = intent.getStringExtra("mWXuserInfo");
            final WeixinInfo mWeixinInfo = JsonManager.getInstance().getWeixinInfo(weixinInfoJson);
            try {
                WXuserInfo mWXuserInfo = JsonManager.getInstance().getWXuserInfo(wxUserInfoJson);
                showProgressDialog("登录中");
                // The callback closes the progress dialog only when the returned phone equals "";
                // otherwise it leaves the dialog open, and show(int) or show(String) dismiss it.
                loginPresenter.weixinLogin(mWeixinInfo, mWXuserInfo, new LoginPresenter.W() {
                    @Override
                    public void callBack(ACUserInfo acUserInfo, WXuserInfo mWXuserInfo) {
                        if (acUserInfo.getPhone().equals("")) {
                            dissmissProgressDialog();
                        }
                    }
                });
            } catch (Exception e) {
                // An exception while parsing the user info or starting the login becomes a toast,
                // so onReceive returns normally.
                showToast("微信登录失败");
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The receiver exists only after a WeChat tap; unregistering it here keeps it from
        // outliving the activity.
        if (mWeixinReceiver != null)
            unregisterReceiver(mWeixinReceiver);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes QQ login results to the Tencent SDK, which reports them to this activity's
        // onComplete, onError or onCancel.
        Tencent.onActivityResultData(requestCode,resultCode,data,this);

    }

    @Override
    public void onComplete(Object result) {
        // The raw result is shown through toString in a toast.
        showToast(result.toString());
    }

    @Override
    public void onError(UiError uiError) {
        showToast(uiError.toString());
    }

    @Override
    public void onCancel() {
        showToast("退出QQ登录");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch(keyCode){
            // Back closes the dialog, cancels a login only when the presenter is not already
            // cancelled, and goes through exit; super.onKeyDown is not called for back.
            case KeyEvent.KEYCODE_BACK:
                dissmissProgressDialog();
                if (!loginPresenter.getCancelState()){
                    loginPresenter.cancelLog(true);
                }
                exit();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit(){
        // Example: exitTime is 0, so a press at time T exceeds 2000, shows the hint and sets
        // exitTime to T. A press at T+1500 moves the task to the back, and one at T+2500 would
        // show the hint again. moveTaskToBack keeps the activity instead of finishing it.
        if ((System.currentTimeMillis()-exitTime)>2000){
            showToast("再按一次,后台运行");
            exitTime = System.currentTimeMillis();
        }else {
            moveTaskToBack(true);
        }
    }
}
