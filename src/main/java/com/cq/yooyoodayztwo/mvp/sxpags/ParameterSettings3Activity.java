/*
 * Shows a device's fault-protection functions as a list and returns the user's choices to the
 * calling activity. initView reads DeviceParamInfo, the ids and the current values from the "para"
 * bundle. initBaseData builds the rows with BeanUtile.getFunctionStrs and gives them, with the
 * device type, to ParaSetting3Adapter. onViewClicked copies the adapter's getFaultsAct result back
 * into the DeviceParamInfo and returns it in the same bundle under "second" with result code 1003.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能列表设置
 */
public class ParameterSettings3Activity extends BaseActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.device_para_set_list)
    RecyclerView device_para_set_list;
    private ParaSetting3Adapter devicesParaSetListAdapter;
    private long mcurrentValue;//参数当前值
    private long deviceId, lineId;//设备Id
    private String name = "";//名称
    private String currentUnit = "";
    private long max;
    private long min;
    private long me_mcurrent;//参数当前值
    private Bundle mBundle;
    private DeviceParamInfo deviceParamInfo;
    private List<DeviceSetParaBean> parameterMes = new ArrayList<>();
    private int deviceType;
    @Override
    protected int setLayoutId() {
        return R.layout.para_setting_3_activity;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .init();
        initToolBar(toolbar, "故障保护是否启用", R.drawable.ic_back);

    }

    @Override
    public void initView() {

        mBundle = getIntent().getBundleExtra("para");

        deviceParamInfo = null;
        deviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");

        mcurrentValue = (int) mBundle.getLong("para_value");
        currentUnit = deviceParamInfo.getFaultsAct();
        deviceId = mBundle.getLong("deviceId");
        lineId = mBundle.getLong("lineId");

        // Narrowed to int because it is compared with small type codes in onViewClicked and passed
        // to the adapter.
        deviceType = (int) deviceParamInfo.getDeviceType();
        me_mcurrent = mBundle.getLong("me_mcurrent");
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        // Replaces the empty list set on the field, so the adapter always receives rows built from
        // this device's DeviceParamInfo.
        parameterMes = BeanUtile.getFunctionStrs(deviceParamInfo);
        device_para_set_list.setLayoutManager(new LinearLayoutManager(this));
        devicesParaSetListAdapter = new ParaSetting3Adapter(this, parameterMes, null, deviceType);
        device_para_set_list.setAdapter(devicesParaSetListAdapter);
    }

    @OnClick(R.id.button_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Types 0 and 1 keep the selection in faultsAct; every other type keeps it in functionStr.
        if (deviceType == 0 || deviceType == 1) {
            deviceParamInfo.setFaultsAct(devicesParaSetListAdapter.getFaultsAct());
        } else {
            deviceParamInfo.setFunctionStr(devicesParaSetListAdapter.getFaultsAct());
        }
        // The key says DeviceSetParaBean but the value is the DeviceParamInfo, so a caller
        // handling result 1003 must cast it to DeviceParamInfo.
        mBundle.putSerializable("DeviceSetParaBean", deviceParamInfo);
        intent.putExtra("second", mBundle);
        setResult(1003, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The back arrow finishes without a result, so the caller's DeviceParamInfo stays as
            // it was.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
