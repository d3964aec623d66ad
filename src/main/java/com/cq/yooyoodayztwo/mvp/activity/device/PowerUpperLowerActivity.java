/*
 * Shows and edits a device's power upper and lower push limits along with an enabled state.
 * initView asks the device for its current settings through CommandSet.queryPowerLimit; on success
 * the result fills state, powerUp and powerLow, and initBar sets up the switch and the two-handled
 * bar. The switch and the end of a bar drag update those fields, and bt_setting sends them to the
 * device with CommandSet.setPowerLimit behind a progress dialog. The bar works in steps of 176, so
 * values are divided by 176 for display and multiplied back after a drag.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.InjectView;
import butterknife.OnClick;

import cn.bar.DoubleHeadedDragonBar;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

public class PowerUpperLowerActivity extends BaseActivity {

    @InjectView(R.id.bar)
    DoubleHeadedDragonBar bar;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.sc_state)
    SwitchCompat scState;
    private DeviceParamInfo mDeviceParamInfo;//设备对象
    private Bundle mBundle;//接收bundle
    private int state=0;//0 为启用，1为未启用
    /**
     * Limits in the device's units; the bar shows them divided by 176.
     */
    private long powerUp;
    private long powerLow;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_power_upper_lower;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.
                transparentStatusBar().
                titleBar(toolbar).
                statusBarDarkFont(true, 0.1f).
                init();
        initToolBar(toolbar, "功率上下限推送设置", R.drawable.ic_back);
    }

    @Override
    protected void initView() {
        mBundle = getIntent().getBundleExtra("para");
        if (mBundle != null) {
            mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");//获取设备对象

        }

        // The result holds the state at index 0, the upper limit at 1 and the lower limit at 2.
        // onError does nothing, so the fields stay at their defaults and initBar is not called.
        CommandSet.queryPowerLimit(mDeviceParamInfo, new CommandCallBack<int[]>() {
            @Override
            public void onSucceed(int[] result) {
                state=result[0];
                powerUp=result[1];
                powerLow=result[2];
                initBar();
            }

            @Override
            public void onError(int e) {

            }
        });
        // setChecked in initBar also fires this listener, but checked maps back to 0 and unchecked
        // to 1, so state keeps the value the device reported.
        scState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    state=0;
                }else {
                    state=1;
                }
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

    private void initBar(){
        Log.e("双向滑动条","2initBar"+"state="+state+"---powerLow="+powerLow+"---powerUp="+powerUp);
        scState.setChecked(state==0);
        bar.setUnit("0W", "17600W");
        // Integer division truncates: a powerUp of 17600 shows as 100, and 17650 also shows as
        // 100.
        bar.setMaxValue((int)(powerUp/176));
        bar.setMinValue((int)(powerLow/176));
        Log.e("双向滑动条","1initBar"+"state="+state+"---powerLow="+(int)(powerLow/176)+"---powerUp="+(int)(powerUp/176));
        bar.setCallBack(new DoubleHeadedDragonBar.DhdBarCallBack() {
            @Override
            public String getMinMaxString(int value, int value1) {
                return value + "~" + value1;
            }

            // Positions arrive as floats and are scaled by 176, then cut to long: 50.5 becomes
            // 8888.
            @Override
            public void onEndTouch(float value, float value1) {
                Log.e("双向滑动条","value="+value+"----value1="+value1);
                powerUp=(long)(value1*176);
                powerLow=(long)(value*176);
            }
        });

        bar.setVisibility(View.VISIBLE);

    }
    @OnClick(R.id.bt_setting)
    public void onViewClicked(View view) {
        switch (view.getId()){
            case R.id.bt_setting:

                // Both limits at 0 is taken as no selection, which is also what remains after a
                // failed query; a single zero end is still sent.
                if (powerLow==0&&powerUp==0){
                    showToast("请先选择上下限");
                }else {
                    showProgressDialog("设置");
                    Log.e("双向滑动条","onViewClicked"+"state="+state+"---powerLow="+powerLow+"---powerUp="+powerUp);
                    // The lower limit is passed before the upper one.
                    CommandSet.setPowerLimit(mDeviceParamInfo,state, powerLow, powerUp, new CommandCallBack<Boolean>() {
                        @Override
                        public void onSucceed(Boolean result) {
                            // The dialog is dismissed on both success and error before the result
                            // toast appears.
                            dissmissProgressDialog();

                            showToast("设置成功");

                        }

                        @Override
                        public void onError(int e) {
                            dissmissProgressDialog();

                            showToast("设置失败");

                        }
                    });
                }
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            case android.R.id.home:
                // The back arrow closes the screen without sending anything to the device.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
