/*
 * Links a WeChat or QQ identity to an existing phone account. The phone number, user info and the
 * matching third-party info are read from the starting Intent. The continue button stays disabled
 * until at least six characters are typed. On continue, the code logs in with the phone and typed
 * text, then calls bindWithOpenId with the chosen platform's openid and token, then addAlias on
 * the push agent, and each step starts only from the previous step's success callback. After the
 * alias succeeds, the user cache, login account and last login type are saved and MainActivity
 * opens.
 */
package com.cq.yooyoodayztwo.mvp.activity.thirdLogin;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACThirdPlatform;
import com.bradalin.service.ACUserInfo;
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

public class PhoneBinding2 extends BaseActivity {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bind_phone)
    ClearEditText bindPhone;
    @InjectView(R.id.bt_keep_move)
    Button btKeepMove;
    @InjectView(R.id.cet_verify_code)
    ClearEditText cetVerifyCode;
    @InjectView(R.id.bt_get_verify)
    Button btGetVerify;
    @InjectView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    private String phoneNumber;
    /**
     * True once bindPhone holds six or more characters; it mirrors the continue button's enabled
     * state.
     */
    private boolean pwd = false;
    private WeixinInfo mWeixinInfo;
    private QQInfo mQQInfo;
    private YYUserInfo yyUserInfo;
    private boolean verify = false;
    private int weixinQQType;//0微信，其他为QQ

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_phonebinding2;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, "绑定手机号", R.drawable.ic_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initView() {
        // weixinQQ defaults to 0, so an Intent without it is handled as WeChat and mWeixinInfo is
        // the object read.
        weixinQQType = getIntent().getIntExtra("weixinQQ", 0);
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        tvPhoneNumber.setText("手机号码:  " + phoneNumber);
        yyUserInfo = (YYUserInfo) this.getIntent().getSerializableExtra("yyUserInfo");
        // Only the info object for the chosen platform is read and the other stays null.
        // onViewClicked and binding branch on the same weixinQQType value, so they pick the object
        // that was filled.
        if (weixinQQType == 0) {
            mWeixinInfo = (WeixinInfo) this.getIntent().getSerializableExtra("mWeixinInfo");
        } else {
            mQQInfo = (QQInfo) this.getIntent().getSerializableExtra("mQQInfo");
        }
        btKeepMove.setEnabled(false);
        bindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: typing the sixth character makes length 6, so pwd becomes true and the
                // button is enabled. Deleting back to 5 characters disables it again.
                if (s.length() < 6) {
                    pwd = false;
                } else {
                    pwd = true;
                }
                btKeepMove.setEnabled(pwd);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        bindPhone.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                // Clearing goes through setText, so onTextChanged runs with an empty text and
                // disables the continue button.
                bindPhone.setText("");
            }

            @Override
            public void afterClick() {

            }
        });
    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    protected void initBaseData() {

    }

    @OnClick({R.id.bt_get_verify, R.id.bt_keep_move})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_get_verify:
                // The code is requested for the number passed in the Intent, not for anything
                // typed on screen.
                getVerifyCode(phoneNumber);
                break;
            case R.id.bt_keep_move:
                // The text typed in bindPhone is sent as the login password. The openid and access
                // token come from mWeixinInfo when weixinQQType is 0 and from mQQInfo otherwise.
                toBinding(phoneNumber, bindPhone.getText().toString().trim(), weixinQQType == 0 ? mWeixinInfo.getOpenid() : mQQInfo.getOpenid(), weixinQQType == 0 ? mWeixinInfo.getAccess_token() : mQQInfo.getAccess_token());
                break;
        }
    }

    private void getVerifyCode(String phone) {

        // On success the get-code button is handed to a TimeCountUtil built with 60000 and 1000
        // and started. On error nothing is done, and the button is left as it was.
        AC.accountMgr().sendVerifyCode(phone, 1, new VoidCallback() {
            @Override
            public void success() {
                TimeCountUtil timer = new TimeCountUtil(1, btGetVerify, 60000, 1000);
                timer.start();
            }

            @Override
            public void error(ACException e) {

            }
        });
    }

    private void toBinding(String phone, String password, String openId, String access_token) {

        // Binding runs only after this login succeeds; a failed login is logged and shown to the
        // user as a toast.
        AC.accountMgr().login(phone, password, new PayloadCallback<ACUserInfo>() {
            @Override
            public void success(ACUserInfo userInfo) {
                binding(openId, access_token);
            }

            @Override
            public void error(ACException e) {
                Log.e("手机绑定账号", "login--toBinding--e=" + e.toString());
                showToast("登陆失败");
            }
        });
    }

    /**
     * Registers the user id as a push alias, and only when that succeeds is the login persisted:
     * the user cache, the account name and loginType under LOGIN_TYPE_LAST. MainActivity then
     * starts and this screen finishes. binding passes loginType as 3 for WeChat and 2 for QQ.
     */
    public void addAlias(YYUserInfo yyUserInfo, int loginType) {
        MyApplication.getPushAgent().addAlias(String.valueOf(yyUserInfo.getUserId()), "ablecloud", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (isSuccess) {
                    UserUtils.saveUserCache(PhoneBinding2.this, yyUserInfo);
                    UserUtils.savaloginUser(PhoneBinding2.this, yyUserInfo.getUserAccount());
                    //保存上次成功登陆类型
                    PreferencesUtils.putInt(PhoneBinding2.this, Constants.LOGIN_TYPE_LAST, loginType);

                    Intent intent = new Intent(PhoneBinding2.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                    // The dismiss runs after finish(), and it is wrapped so that any exception it
                    // throws is printed instead of leaving the callback.
                    try {
                        dissmissProgressDialog();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    //登录失败
                    showToast("登陆失败");
                    dissmissProgressDialog();

                }
            }
        });
    }

    /**
     * Uses the same weixinQQType test as initView to pick WEIXIN or QQ, so the platform matches
     * the openid and token taken in onViewClicked.
     */
    public void binding(String openId, String accessToken) {

        //绑定手机账号到微信/qq 帐号体系中
        AC.accountMgr().bindWithOpenId(weixinQQType == 0 ? ACThirdPlatform.WEIXIN : ACThirdPlatform.QQ, openId, accessToken, new VoidCallback() {
            @Override
            public void success() {
                addAlias(yyUserInfo, weixinQQType == 0 ? 3 : 2);
            }

            @Override
            public void error(ACException e) {
                Log.e("手机绑定账号", "bindWithOpenId--binding--e=" + e.toString());
                showToast("绑定失败");
            }
        });
    }

}
