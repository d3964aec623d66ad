package com.cq.yooyoodayztwo.mvp.activity.device;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.activity.fragment.DeviceElectricFragment;
import com.cq.yooyoodayztwo.mvp.activity.fragment.DeviceStateFragment;
import com.cq.yooyoodayztwo.mvp.activity.fragment.DeviceTimerFragment;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.sxpags.DeviceSettingFragment;

/**
 * 线路详情：状态、电量、设置、定时四个页面，每页都拿到 DeviceParamInfo、BoxDevice 和 Norms
 */
public class DeviceSettingMainActivity extends BaseActivity implements View.OnClickListener {
    private static final int[] TABS = {R.id.tab_state, R.id.tab_electric, R.id.tab_setting, R.id.tab_timer};

    private final Fragment[] fragments = new Fragment[TABS.length];
    private int current = -1;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_devicesettingmain;
    }

    @Override
    protected void initView() {
        for (int id : TABS) {
            findViewById(id).setOnClickListener(this);
        }
        showTab(0);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        DeviceParamInfo info = (DeviceParamInfo) getIntent().getSerializableExtra("DeviceParamInfo");
        initToolBar(toolbar, info == null || TextUtils.isEmpty(info.getLineName()) ? "线路详情" : info.getLineName(), R.drawable.ic_back);
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        return true;
    }

    /**
     * 每个页面的 Fragment，参数与 DeviceActivity 传来的相同
     */
    private Fragment newFragment(int tab) {
        Fragment fragment;
        switch (tab) {
            case 0:
                fragment = new DeviceStateFragment();
                break;
            case 1:
                fragment = new DeviceElectricFragment();
                break;
            case 2:
                fragment = new DeviceSettingFragment();
                break;
            case 3:
                fragment = new DeviceTimerFragment();
                break;
            default:
                return null;
        }
        Bundle args = new Bundle();
        args.putSerializable("DeviceParamInfo", getIntent().getSerializableExtra("DeviceParamInfo"));
        args.putSerializable("BoxDevice", getIntent().getSerializableExtra("BoxDevice"));
        args.putLong("Norms", getIntent().getLongExtra("Norms", 0));
        fragment.setArguments(args);
        return fragment;
    }

    private void showTab(int tab) {
        if (tab == current) {
            return;
        }
        if (fragments[tab] == null) {
            fragments[tab] = newFragment(tab);
            if (fragments[tab] == null) {
                return;
            }
            fragments[tab].setUserVisibleHint(true);
            getSupportFragmentManager().beginTransaction().add(R.id.setting_content, fragments[tab]).commitNow();
        }
        for (int i = 0; i < fragments.length; i++) {
            if (fragments[i] != null) {
                if (i == tab) {
                    getSupportFragmentManager().beginTransaction().show(fragments[i]).commitNow();
                    if (!fragments[i].getUserVisibleHint()) {
                        fragments[i].setUserVisibleHint(true);
                    }
                } else if (fragments[i].getUserVisibleHint()) {
                    getSupportFragmentManager().beginTransaction().hide(fragments[i]).commitNow();
                    fragments[i].setUserVisibleHint(false);
                }
            }
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == tab ? R.color.colorPrimary : R.color.textcolor1));
        }
        current = tab;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                showTab(i);
            }
        }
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
