/*
 * First step of binding a phone number for a user who signed in with WeChat or QQ. initView reads
 * the login type, the combined user info and the matching third-party info from the launching
 * Intent, then a watcher enables the continue button only while the input holds exactly 11
 * characters. Tapping continue asks the cloud account manager whether the number is registered. An
 * unregistered number is forwarded with all the received data to PhoneBinding1 and this screen
 * closes. A registered one ends the QQ session and shows a dialog pointing the user to phone
 * login.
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
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.QQInfo;
import com.cq.yooyoodayztwo.mvp.bean.WeixinInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.utils.DialogUtils;
import com.cq.yooyoodayztwo.mvp.widget.ClearEditText;
import com.tencent.tauth.Tencent;

/**
 *    绑定手机号
 */

public class PhoneBinding extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.bind_phone)
    ClearEditText bindPhone;
    @InjectView(R.id.bt_keep_move)
    Button btKeepMove;
    /**
     * 0 selects the WeChat path and any other value the QQ path; initView fills only the matching
     * info field, and the other stays null.
     */
    private int weixinQQType;
    private WeixinInfo mWeixinInfo;
    private QQInfo mQQInfo;
    private YYUserInfo yyUserInfo;//是微信或者qq登录返回过来的数据组合
    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_phonebinding;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar,"绑定手机号", R.drawable.ic_back);
    }

    @Override
    protected void initBaseData() {

    }

    /**
     * The toolbar's up arrow arrives as android.R.id.home and simply closes the screen without
     * binding anything.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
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
        // A missing extra defaults to 0, so a launch without it takes the WeChat path.
        weixinQQType = getIntent().getIntExtra("weixinQQ",0);
        yyUserInfo = (YYUserInfo) getIntent().getSerializableExtra("yyUserInfo");
        if (weixinQQType ==0){
            mWeixinInfo = (WeixinInfo) getIntent().getSerializableExtra("mWeixinInfo");
        }else {
            mQQInfo = (QQInfo) getIntent().getSerializableExtra("mQQInfo");
        }

        bindPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                // Only the length is checked, not whether the characters are digits; 10 or 12
                // characters disable the button and exactly 11 enable it.
                if (charSequence.length()!= 11){
                    btKeepMove.setEnabled(false);
                }else {
                    btKeepMove.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Emptying the field through the clear icon also fires onTextChanged with length 0, which
        // disables the button.
        bindPhone.setClearTextListener(new ClearEditText.ClickListener() {
            @Override
            public void Click() {
                bindPhone.setText("");
            }

            @Override
            public void afterClick() {

            }
        });
    }

    @OnClick(R.id.bt_keep_move)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_keep_move:
                // The number is trimmed before the check, and the info object that initView did
                // not read is passed as null.
                chackPhone(bindPhone.getText().toString().trim(),mWeixinInfo,mQQInfo,weixinQQType);
                break;
        }
    }

    /**
     * Forwards the phone and every extra this screen received, writing only the info object that
     * matches weixinQQ, then finishes so that back navigation does not return to step one.
     */
    public void goBindingTirh(Class<? extends BaseActivity> targetActivity,final String phone,WeixinInfo mWeixinInfo,
                              QQInfo mQQInfo,int weixinQQ){
        Intent intent =new Intent(this, targetActivity);
        intent.putExtra("weixinQQ", weixinQQ);
        intent.putExtra("phoneNumber", phone);
        intent.putExtra("yyUserInfo",yyUserInfo);
        if (weixinQQ == 0){
            intent.putExtra("mWeixinInfo",mWeixinInfo);
        }else {
            intent.putExtra("mQQInfo",mQQInfo);
        }
        startActivity(intent);
        finish();
    }
    /**
     * The existence check runs asynchronously, so its parameters are final in order to be captured
     * by the callback.
     */
    private void chackPhone(final String phone, final WeixinInfo mWeixinInfo, final QQInfo mQQInfo, final int weixinQQ) {
        AC.accountMgr().checkExist(phone, new PayloadCallback<Boolean>() {
            @Override
            public void success(Boolean exist) {
                // An unregistered number moves on to step two, which collects the password and
                // verification code; a registered number stops the flow on this screen.
                if (!exist){
                    goBindingTirh(PhoneBinding1.class,phone,mWeixinInfo,mQQInfo,weixinQQ);
                }else {
                    //清空QQ信息
                    Tencent mTencent = MyApplication.getmTencent();
                    mTencent.logout(PhoneBinding.this);
                    // The dialog is kept in materialDialog so that either button can dismiss it
                    // and clear the field; confirm also closes this screen, while cancel leaves it
                    // open to enter another number.
                    materialDialog = DialogUtils.showMyDialog(PhoneBinding.this, "提示", "手机号码已经注册,可以使用手机号登录。如果是忘记密码,可在登录界面找回密码",
                            "知道了","", new DialogUtils.OnDialogClickListener() {
                                @Override
                                public void onConfirm() {
                                    materialDialog.dismiss();
                                    materialDialog = null;
                                    finish();
                                }

                                @Override
                                public void onCancel() {
                                    materialDialog.dismiss();
                                    materialDialog = null;
                                }
                            });
                }
            }

            @Override
            public void error(ACException e) {
                // On failure only a log entry is written, and the screen and button stay as they
                // were, so the user can tap again.
                Log.e("手机号检测","e="+e.toString());
            }
        });
    }

    private void noRegistered() {
    }

    private void getVerifyCode(String phone) {
        AC.accountMgr().sendVerifyCode(phone, 1, new VoidCallback() {
            @Override
            public void success() {
            }

            @Override
            public void error(ACException e) {
            }
        });
    }
}
