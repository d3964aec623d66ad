/*
 * Serves both password reset and registration from one screen. The "login" Intent extra picks the
 * presenter: "forget" gives a ForgetPresenter and a submit label, and any other value gives a
 * RegisterPresenter and a register label. Clicks are checked for network access and then passed to
 * the presenter. The presenter reads the phone, code and new password back through the IForgetView
 * getters and reports outcomes through the two showToast overloads. Both the back key and the
 * toolbar home button return to LoginActivity through the presenter.
 */
package com.cq.yooyoodayztwo.mvp.activity.user;

import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.presenter.ForgetPresenter;
import com.cq.yooyoodayztwo.mvp.presenter.RegisterPresenter;
import com.cq.yooyoodayztwo.mvp.presenter.impl.BasePresenter;
import com.cq.yooyoodayztwo.mvp.utils.NetWorkUtil;
import com.cq.yooyoodayztwo.mvp.views.IForgetView;

public class ForgetPwdActivity extends BaseActivity implements IForgetView, View.OnClickListener {
    private EditText code, newpwd, iphone;
    private Button btn, getcode;
    private BasePresenter mBasePresenter;
    private String forWhat;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_forget;
    }

    @Override
    protected void initView() {
        // Fills only the toolbar field, and the other views below are looked up by hand with
        // findViewById.
        ButterKnife.inject(this);
        forWhat = getIntent().getStringExtra("login");
        code = (EditText) findViewById(R.id.idencode);
        newpwd = (EditText) findViewById(R.id.newpwd);
        iphone = (EditText) findViewById(R.id.forget_phone);
        btn = (Button) findViewById(R.id.rest_btn);
        getcode = (Button) findViewById(R.id.forget_code_btn);
        btn.setOnClickListener(this);
        getcode.setOnClickListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarView(R.id.top_view).fullScreen(true).addTag("PicAndColor")
                .addViewSupportTransformColor(toolbar)
                .barAlpha(0f).init();
        initToolBar(toolbar, "", R.drawable.ic_back);

        // Reads forWhat and btn, which initView sets, so this needs initView to have run first.
        // The "login" extra must also be present, because equals is called on forWhat.
        String text = "";
        if (forWhat.equals("forget")) {
            mBasePresenter = new ForgetPresenter(this);
            text = text + "提交";
        } else {
            mBasePresenter = new RegisterPresenter(this);
            text = text + "注册";
        }
        btn.setText(text);
    }

    @Override
    protected void initBaseData() {

    }

    @Override
    public boolean openLock() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {

        int coder = v.getId();
        // Offline taps stop here with a toast, so the presenter never sees them.
        if (!NetWorkUtil.isNetworkOnline(this)) {
            showToast("请确认当前网络是否可用");
            return;
        }
        switch (coder) {
            case R.id.forget_code_btn: {
                mBasePresenter.sendVerifyCode();
                break;
            }
            case R.id.rest_btn: {
                mBasePresenter.submit();
                break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            mBasePresenter.toActivityF(LoginActivity.class);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getAccount() {
        return iphone.getText().toString().trim();
    }

    @Override
    public String getPsd() {
        return newpwd.getText().toString().trim();
    }

    @Override
    public Button getCodeButton() {
        return getcode;
    }

    @Override
    public String getCode() {
        return code.getText().toString().trim();
    }

    /**
     * Despite its name, this overload navigates: code 1 opens LoginActivity and code 2 opens
     * MainActivity, both through toActivityF. Any other code does nothing.
     */
    @Override
    public void showToast(int coder) {
        switch (coder) {
            case 1:
                mBasePresenter.toActivityF(LoginActivity.class);
                break;
            case 2:
                mBasePresenter.toActivityF(MainActivity.class);
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mBasePresenter.toActivityF(LoginActivity.class);
            // Back is consumed here without calling super, so the default back handling does not
            // run and navigation happens only through the presenter.
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }

}
