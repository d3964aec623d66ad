package com.cq.yooyoodayztwo.mvp.activity.device.helps;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;

/**
 * 帮助
 */
public class CommonHelp extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_help;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, getString(R.string.help), R.drawable.ic_back);
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
