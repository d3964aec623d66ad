/*
 * Base activity that fixes the setup order for subclasses and checks the app lock on each resume.
 * onCreate inflates the layout, injects views, creates the HUD and Toast, then calls the subclass
 * hooks for views and data, with the immersion bar set up between them. onResume reloads the lock
 * flags from preferences and either opens LockActivity or calls the toMessageMain hook. Shared
 * helpers show or dismiss the progress HUD, show a reused Toast and hide the keyboard. onDestroy
 * releases the immersion bar, the dialog and the HUD.
 */
package com.cq.yooyoodayztwo.mvp.base;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACObject;
import com.bradalin.utils.PreferencesUtils;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.activity.user.LockActivity;
import com.cq.yooyoodayztwo.mvp.utils.statusBarUtil.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity {

    protected ImmersionBar mImmersionBar;

    public MaterialDialog materialDialog;// 对话框

    private SVProgressHUD mSVProgressHUD; // 当前的加载提示
    private Toast toast = null; //当前Toast

    /**
     * This flag and showLock are reloaded from preferences on every onResume.
     */
    public boolean lockState = false;//是否已加锁（应用锁）
    public boolean isMain = false;//当前页面是否是主页 isMain
    public boolean showLock = false;//是否显示锁界面
    /**
     * Set from the subclass's openLock() on every resume.
     */
    private boolean isShow = true;//当前页面是否启用锁

    protected abstract int setLayoutId(); //设置布局
    protected abstract void initView();//初始化View
    protected abstract void initBaseData();//初始化数据
    public abstract boolean openLock();//是否启用锁屏

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.inject so the injected views exist, and
        // initDialog runs before initView so subclasses can use the HUD and Toast there.
        setContentView(setLayoutId());
        ButterKnife.inject(this);
        initDialog();
        initView();
        initImmersionBar();
        extendsClassName();
        // Data setup runs last, after the views and immersion bar are ready.
        initBaseData();
    }

    /**
     * initDialog:初始化对话框.
     */
    private void initDialog() {
        //进度框
        mSVProgressHUD = new SVProgressHUD(this);
        //Toast
        toast = Toast.makeText(this, "", Toast.LENGTH_LONG);
    }

    /**
     * initIm:初始化沉浸式.
     */
    protected void initImmersionBar() {
        //在BaseActivity中创建
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
    }

    public void initToolBar(Toolbar toolbar, String title, int icon) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(icon);
        setSupportActionBar(toolbar);
        toolbar.setTitleTextColor(getResources().getColor(R.color.bar_grey));
        toolbar.setPopupTheme(R.style.ToolBarPopupThemeDay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both keys default to false, so the lock screen never opens until they have been stored
        // as true.
        lockState = PreferencesUtils.getBoolean(this,"lockState",false);
        showLock = PreferencesUtils.getBoolean(this,"showLock",false);
        isShow = openLock();
        lock();
    }

    private void extendsClassName(){
        // Builds the fully qualified class name only for the debug log line.
        String extendName = this.getClass().getPackage().getName() + "." + this.getClass().getSimpleName();
        Log.d(BaseActivity.class.getSimpleName(),"--------当前的activity :" +extendName+"-------");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        // Dismisses only a dialog that is showing, then drops the reference.
        if (materialDialog != null && materialDialog.isShowing()){
            materialDialog.dismiss();
            materialDialog = null;
        }
        dissmissProgressDialog();
    }

    /**
     * Empty hooks; subclasses override them to react to these login states.
     */
    public void reLogin(){

    }
    public void offSiteLogin(){

    }

    private void isOffSiteLogin(){
        // Reads the user profile asynchronously; offSiteLogin is called from the callback only
        // when the checks below pass.
        MyApplication.getACAccountManger().getUserProfile(new PayloadCallback<ACObject>() {
            @Override
            public void success(ACObject acObject) {
                String phoneMacIdMe = acObject.getString("phoneMacId");//另一台设备登陆时，先写入的手机deviceId;
                String stateMe = acObject.getString("state");//当前设备 app生命周期是否发生改变 0：退出前台后 1：已进入前台 null : 初始状态
                // A state of "0" ends the check, so offSiteLogin is not called.
                if(null != stateMe && stateMe.equals("0")){
                    return;
                }
                // Calls the hook only when the stored id differs from this device's id and is
                // neither "" nor "1".
                if(!phoneMacIdMe.equals(MyApplication.getDevIDShort())&& !phoneMacIdMe.equals("") && !phoneMacIdMe.equals("1")){
                    offSiteLogin();
                }
            }
            @Override
            public void error(ACException e) {
                // A failed profile read calls no hook.
                e.getErrorCode();
            }
        });
    }

    private void lock(){
        // The lock screen opens only when all three flags are true; otherwise the toMessageMain
        // hook runs.
        if (lockState && showLock && isShow){
            Intent in = new Intent(this, LockActivity.class);
            in.putExtra("lockWhere",3);
            startActivity(in);
        }else {
            toMessageMain();
        }
    }

    /**
     * Empty hook that subclasses override; it runs on each resume that does not open the lock
     * screen.
     */
    public void toMessageMain(){

    }
    private void isLock(){

    }
    /**
     * 显示正在提交加载动画
     */
    public void showProgressDialog() {
        // Any HUD already shown is dismissed first, and the HUD is recreated if it is null.
        dissmissProgressDialog();
        if(mSVProgressHUD == null){
            initDialog();
        }
        mSVProgressHUD.showWithStatus("加载中...",SVProgressHUD.SVProgressHUDMaskType.Black);
    }
    /**
     * 显示正在提交加载动画
     */
    public void showProgressDialog(String message) {
        // A null or empty message falls back to the default loading text.
        if(TextUtils.isEmpty(message)){
            showProgressDialog();
        }else{
            dissmissProgressDialog();
            if(mSVProgressHUD == null){
                initDialog();
            }
            mSVProgressHUD.showWithStatus(message,SVProgressHUD.SVProgressHUDMaskType.Black);
        }
    }
    /**
     * 显示成功提示
     */
    public void showProgressSuccess(String message) {
        dissmissProgressDialog();
        if(mSVProgressHUD == null){
            initDialog();
        }
        mSVProgressHUD.showSuccessWithStatus(message,SVProgressHUD.SVProgressHUDMaskType.Black);
    }
    /**
     * 显示错误提示
     */
    public void showProgressError(String message) {
        dissmissProgressDialog();
        if(mSVProgressHUD == null){
            initDialog();
        }
        mSVProgressHUD.showErrorWithStatus(message,SVProgressHUD.SVProgressHUDMaskType.Black);
    }
    /**
     * 取消正在提交加载动画
     */
    public void dissmissProgressDialog() {
        // Exceptions from dismiss are printed, not rethrown, so callers such as onDestroy carry
        // on.
        try {
            if (mSVProgressHUD != null){
                mSVProgressHUD.dismiss();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }
    /**
     * showToast:弹出Toast.
     */
    public void showToast(String text) {
        // Reuses one Toast, so repeated calls update its text instead of creating a new Toast each
        // time.
        if (toast == null) {
            toast = Toast.makeText(this, text, Toast.LENGTH_LONG);
        } else {
            toast.setText(text);
            toast.setDuration(Toast.LENGTH_LONG);
        }
        toast.show();
    }
    /**
     * closeKeyboard:隐藏输入法.
     */
    public void closeKeyboard() {
        //关闭软键盘
        View view = getWindow().peekDecorView();
        // peekDecorView gives null before the window's decor exists, and then nothing is hidden.
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

}
