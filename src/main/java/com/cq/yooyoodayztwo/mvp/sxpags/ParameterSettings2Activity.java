/*
 * Lets the user choose a new value for one device parameter on a seek bar and hands it back to the
 * calling activity. initView reads DeviceParamInfo and DeviceSetParaBean from the "para" bundle,
 * divides the value by 10 for device types 5 and 6, and gets the range bounds from BeanUtile by
 * the parameter's name. initBaseData then loads these into the seek bar, the bar1 gauge and the
 * min/max labels. The seek bar listener keeps mCurrentValues and bar1 in step. onViewClicked reads
 * bar1 back, scales it again and returns the bundle under "second" with result code 1001.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;
import com.cq.yooyoodayztwo.mvp.utils.MyProgressBar1;
import com.cq.yooyoodayztwo.mvp.widget.discreteseekbar.DiscreteSeekBar;

public class ParameterSettings2Activity extends BaseActivity {

    @InjectView(R.id.bar1)
    MyProgressBar1 bar1;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.device_set_seekbar)
    DiscreteSeekBar deviceSetSeekbar;
    @InjectView(R.id.text_data_min)
    TextView textDataMin;
    @InjectView(R.id.text_data_unit_min)
    TextView textDataUnitMin;
    @InjectView(R.id.text_data_max)
    TextView textDataMax;
    @InjectView(R.id.text_data_unit_max)
    TextView textDataUnitMax;
    @InjectView(R.id.ll_seekbar)
    LinearLayout llSeekbar;
    @InjectView(R.id.button_save)
    Button buttonSave;
    private Bundle mBundle;
    private DeviceParamInfo mDeviceParamInfo;
    private DeviceSetParaBean mDeviceSetParaBean;
    /**
     * Value in the displayed scale, which for types 5 and 6 is the stored value divided by 10.
     */
    private long mCurrentValues = 0;
    /**
     * Toolbar title used until initView replaces it with the bean's name; initImmersionBar shows
     * the parameter name only if initView has run first.
     */
    private String mName = "默认";
    /**
     * Range bounds for the seek bar and labels, set in initView; both stay 0 until then.
     */
    private int maxValue = 0;
    private int minValue = 0;
    private String mUnit = "";

    @Override
    protected int setLayoutId() {
        return R.layout.para_setting2_acitivty;
    }

    @Override
    protected void initView() {
        mBundle = getIntent().getBundleExtra("para");
        if (mBundle != null) {
            mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
            mDeviceSetParaBean = (DeviceSetParaBean) mBundle.getSerializable("DeviceSetParaBean");
        }

        // device types 5 and 6 store the value scaled by 10
        if (mDeviceParamInfo.getDeviceType() == 5l || mDeviceParamInfo.getDeviceType() == 6l) {
            // Integer division drops the remainder, so a stored 125 shows as 12; saving it
            // unchanged keeps 125.
            mCurrentValues = (long) mDeviceSetParaBean.getValue() / (long) 10;
        } else {
            // All other device types show and store the value unchanged.
            mCurrentValues = (long) mDeviceSetParaBean.getValue();
        }
        mName = mDeviceSetParaBean.getName();

        // The same name is looked up twice: true asks BeanUtile for the upper bound and false for
        // the lower.
        maxValue = BeanUtile.getMaxOrMinValue(this, mName, true);
        minValue = BeanUtile.getMaxOrMinValue(this, mName, false);
        mUnit = mDeviceSetParaBean.getUnits();
        llSeekbar.setVisibility(View.VISIBLE);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .init();
        initToolBar(toolbar, mName, R.drawable.ic_back);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        deviceSetSeekbar.setMax(maxValue);
        deviceSetSeekbar.setMin(minValue);
        // The seek bar takes an int, so the long display value is narrowed; a stored 125 on type 5
        // starts the bar at 12.
        deviceSetSeekbar.setProgress((int) mCurrentValues);
        bar1.setMaxValues(maxValue);
        bar1.setCurrentValues(mCurrentValues);
        bar1.setUnit(mUnit);
        bar1.setTitle(mName);
        // Appending "" makes a String; setText with a bare int would treat the number as a string
        // resource id.
        textDataMax.setText(maxValue + "");
        textDataMin.setText(minValue + "");
        textDataUnitMin.setText(mUnit);
        textDataUnitMax.setText(mUnit);
        deviceSetSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // fromUser is not checked, so every progress change, not only drags, updates both
                // mCurrentValues and the gauge.
                mCurrentValues = value;
                bar1.setCurrentValues(value);
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });
    }

    @OnClick(R.id.button_save)
    public void onViewClicked() {
        Intent intent = new Intent();

        if (mDeviceParamInfo.getDeviceType() == 5l || mDeviceParamInfo.getDeviceType() == 6l) {
            // Reverses the division by 10 done on load for types 5 and 6, so the device receives
            // the value in its stored scale; a value left as loaded keeps its tenths.
            if (bar1.getCurrentValues() != (long) mDeviceSetParaBean.getValue() / (long) 10) {
                // Example: a stored 125 shows as 12; moving the bar to 13 saves 130.
                mDeviceSetParaBean.setValue((long) bar1.getCurrentValues() * 10l);
            }
        } else {
            // Other types get the gauge value as it is, whether or not it changed.
            mDeviceSetParaBean.setValue((long) bar1.getCurrentValues());
        }
        // Reuses the incoming bundle, so DeviceParamInfo and any other entries go back to the
        // caller along with the edited bean.
        mBundle.putSerializable("DeviceSetParaBean", mDeviceSetParaBean);
        intent.putExtra("second", mBundle);
        // Code 1001 tells the caller the result carries an edited DeviceSetParaBean;
        // ParameterSettings3Activity returns 1003.
        setResult(1001, intent);
        finish();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar back arrow closes the screen without calling setResult, so the caller
            // gets no edited bean.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
