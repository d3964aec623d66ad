/*
 * Second step of binding a phone number after a WeChat or QQ login. It takes the number chosen in
 * step one, requests a verification code for it, and binds it using the entered password and code.
 * Continue stays disabled until both the password field and the code field hold at least 6
 * characters, which the pwd and verify flags track through each field's watcher. After a
 * successful bind, addAlias registers the user id with the push agent. The user and login type are
 * cached and MainActivity is opened only when that registration succeeds.
 */
package com.cq.yooyoodayztwo.mvp.activity.thirdLogin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.QQInfo;
import com.cq.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.utils.TimeCountUtil;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.widget.ClearEditText;
import com.umeng.message.UTrack;

/**
 *    绑定手机号第二步
 */

public class PhoneBinding1 extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bind_phone)
    ClearEditText bindPhone;
    @InjectView(R.id.cet_verify_code)
    ClearEditText cetVerifyCode;
    @InjectView(R.id.bt_keep_move)
    Button btKeepMove;
    @InjectView(R.id.bt_get_verify)
    Button btGetVerify;
    /**
     * Uses the same encoding as step one: 0 means the WeChat info extra was read, and any other
     * value means the QQ one.
     */
    private int weixinQQType;
    private WeixinInfo mWeixinInfo;
    private QQInfo mQQInfo;
    private YYUserInfo yyUserInfo;//是微信或者qq登录返回过来的数据组合
    private String phoneNumber;//第一步输入的手机号
    /**
     * pwd and verify are set by separate watchers, and both must be true to enable continue; each
     * watcher re-evaluates the pair, so typing in either field updates the button.
     */
    private boolean pwd = false;
    private boolean verify = false;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_phonebinding1;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, "绑定手机号", R.drawable.ic_back);
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    protected void initView() {
        weixinQQType = getIntent().getIntExtra("weixinQQ", 0);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        yyUserInfo = (YYUserInfo) getIntent().getSerializableExtra("yyUserInfo");
        if (weixinQQType == 0) {
            mWeixinInfo = (WeixinInfo) getIntent().getSerializableExtra("mWeixinInfo");
        } else {
            mQQInfo = (QQInfo) getIntent().getSerializableExtra("mQQInfo");
        }

        // Disabled up front because both flags start false and no watcher has run yet.
        btKeepMove.setEnabled(false);
        bindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // On this screen the bind_phone field holds the password, and 6 or more characters
                // set pwd; for example, a 5-character password keeps continue off even when a full
                // code is entered.
                if (charSequence.length() < 6) {
                    pwd = false;
                } else {
                    pwd = true;
                }
                if (verify && pwd) {
                    btKeepMove.setEnabled(true);
                } else {
                    btKeepMove.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        bindPhone.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                bindPhone.setText("");
            }

            @Override
            public void afterClick() {

            }
        });
        cetVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Only the code's length is checked, not its content; a 6-character code together
                // with a 6-character password enables continue.
                if (charSequence.length() < 6) {
                    verify = false;
                } else {
                    verify = true;
                }
                if (verify && pwd) {
                    btKeepMove.setEnabled(true);
                } else {
                    btKeepMove.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        cetVerifyCode.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                // Clearing the code fires the watcher with length 0, which resets verify and
                // disables continue.
                cetVerifyCode.setText("");
            }

            @Override
            public void afterClick() {

            }
        });
    }

    @OnClick({R.id.bt_keep_move, R.id.bt_get_verify})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_verify:
                getVerifyCode(phoneNumber);
                break;
            case R.id.bt_keep_move:
                // The progress dialog is dismissed in the alias callback or on bind failure,
                // where a toast is also shown.
                showProgressDialog("登录中");
                // The phone number comes from the Intent rather than from a field on this screen,
                // the third-party user name is sent as the nickname, and the password and code are
                // trimmed.
                toBinding(phoneNumber,bindPhone.getText().toString().trim() ,
                        yyUserInfo.getUserName() ,cetVerifyCode.getText().toString().trim());
                break;
        }
    }
    /**
     * 获取验证码
     */
    private void getVerifyCode(String phoneNumber) {
        // The countdown on btGetVerify starts only after the server accepts the request; errors
        // are ignored, which leaves the button free for another try.
        AC.accountMgr().sendVerifyCode(phoneNumber, 1, new VoidCallback() {
            @Override
            public void success() {
                TimeCountUtil timeCountUtil = new TimeCountUtil(1,btGetVerify, 60000, 1000);
                timeCountUtil.start();
            }

            @Override
            public void error(ACException e) {
            }
        });
    }
    /**
     * 执行绑定
     * @param phone 手机号
     */
    private void toBinding(String phone, final String password, String nickname, final String verifyCode) {
        // On failure the error is logged, the progress dialog is hidden and a toast is shown,
        // leaving the user on this screen with the entered values.
        AC.accountMgr().bindWithAccount("", phone, password, nickname, verifyCode, new VoidCallback() {
            @Override
            public void success() {
                // The login mode passed on is 3 for type 0 and 2 otherwise; for example, a QQ
                // login with type 1 stores 2.
                addAlias(yyUserInfo, weixinQQType==0 ? 3 : 2);
            }

            @Override
            public void error(ACException e) {
                Log.e("手机号码绑定","bindWithAccount--toBinding--e="+e.toString());
                dissmissProgressDialog();
                showToast("手机号绑定失败");
            }
        });
    }

    /**
     * Registers the user id, converted to a string, as a push alias. The login is committed only
     * inside the callback, so a failed alias caches nothing and leaves the user here with a toast.
     */
    public void addAlias(final YYUserInfo yyUserInfo, final int loginMode) {
        MyApplication.getPushAgent().addAlias(yyUserInfo.getUserId() + "", "ablecloud", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    // The user, the account name and the login mode are saved before MainActivity
                    // starts and this screen finishes, so they are already stored when the next
                    // screen opens.
                    UserUtils.saveUserCache(PhoneBinding1.this, yyUserInfo);
                    UserUtils.savaloginUser(PhoneBinding1.this, yyUserInfo.getUserAccount());
                    PreferencesUtils.putInt(PhoneBinding1.this, Constants.LOGIN_TYPE_LAST, loginMode);
                    Intent intent = new Intent(PhoneBinding1.this, MainActivity.class);
                    PhoneBinding1.this.startActivity(intent);
                    PhoneBinding1.this.finish();
                    // The progress dialog is dismissed after finish() has already been called, and
                    // any exception from that call is caught and printed instead of escaping the
                    // callback.
                    try {
                        dissmissProgressDialog();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    showToast("登陆失败");
                    dissmissProgressDialog();
                }
            }
        });
    }
}
