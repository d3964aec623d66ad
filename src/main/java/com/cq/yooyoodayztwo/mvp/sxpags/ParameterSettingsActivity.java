/*
 * Edits one device parameter and returns it to the caller. initView reads DeviceParamInfo and
 * DeviceSetParaBean from the "para" bundle, gets the allowed range from BeanUtile and scales the
 * stored value into mCurrentValues. It then chooses which input row to show: the seekbar, the text
 * field or both. initBaseData feeds that state to the seekbar, the progress bar and the text
 * field, and their listeners keep mCurrentValues up to date. onViewClicked scales the value back,
 * puts the bean into the same bundle and finishes with result 1001 under "second". initBaseData
 * and initImmersionBar read fields set in initView, so initView must run first.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;
import com.cq.yooyoodayztwo.mvp.utils.MyProgressBar;
import com.cq.yooyoodayztwo.mvp.widget.discreteseekbar.DiscreteSeekBar;
import com.cq.yooyoodayztwo.utils.Util;

/**
 * @Description 设备的参数设置功能
 */
public class ParameterSettingsActivity extends BaseActivity  {

    @InjectView(R.id.bar1)
    MyProgressBar bar1;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.device_set_seekbar)
    DiscreteSeekBar deviceSetSeekbar;
    @InjectView(R.id.ll_edittext)
    LinearLayout llEdittext;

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
    @InjectView(R.id.edittextdate)
    EditText edittextdate;


    private Bundle mBundle;
    private DeviceParamInfo mDeviceParamInfo;
    private DeviceSetParaBean mDeviceSetParaBean;
    /**
     * Set to 1 for the two energy parameters and 2 for the names in the list in initView,
     * otherwise left at 0.
     */
    private int mCuttentPlan = 0;
    /**
     * Holds the value in display units. The seekbar and the text field both write to it, so
     * whichever control changed it last decides what gets saved.
     */
    private long mCurrentValues = 0;
    /**
     * The default is always overwritten in initView with the bean's name, which also becomes the
     * toolbar title.
     */
    private String mName = "默认";
    private int maxValue = 0;
    private int minValue = 0;
    private String mUnit = "";


    @Override
    protected int setLayoutId() {
        return R.layout.para_setting_acitivty;
    }


    @Override
    protected void initView() {
        // The bean and device info are read from the bundle under "para". The same bundle object
        // is later sent back in onViewClicked.
        mBundle = getIntent().getBundleExtra("para");
        if (mBundle != null) {
            mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
            mDeviceSetParaBean = (DeviceSetParaBean) mBundle.getSerializable("DeviceSetParaBean");

        }

        mName = mDeviceSetParaBean.getName();
        // The range depends only on the parameter name: the flag true asks for the maximum and
        // false for the minimum.
        maxValue =  BeanUtile.getMaxOrMinValue(this, mName, true);
        minValue = BeanUtile.getMaxOrMinValue(this, mName, false);
        mUnit = mDeviceSetParaBean.getUnits();

        // The seekbar row is visible by default. Only the energy parameters below hide it and
        // leave editing to the text field.
        llSeekbar.setVisibility(View.VISIBLE);
        //限定电能
        if (mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_xiandingdianneng))
                ||mDeviceSetParaBean.getName().equals("合相限定电能")) {
            llSeekbar.setVisibility(View.GONE);
            mCuttentPlan  = 1;
            // For device types 0 and 1 the value "限定电能" is divided by 10. The cast to long binds
            // before the division, so it truncates: 565 becomes 56.
            if (mDeviceParamInfo.getDeviceType()==0||mDeviceParamInfo.getDeviceType()==1) {

                if (mDeviceSetParaBean.getName().equals("限定电能")) {
                    mCurrentValues = (long) mDeviceSetParaBean.getValue() / 10;
                } else {
                    mCurrentValues = (long) mDeviceSetParaBean.getValue();
                }

            } else {
                // For other device types "合相限定电能" is divided by 1000, so 56000 becomes 56. Any
                // other name keeps its raw value.
                if (mDeviceSetParaBean.getName().equals("合相限定电能")) {
                    mCurrentValues = (long) mDeviceSetParaBean.getValue() / 1000;
                } else if (mDeviceSetParaBean.getName().equals("超温保护值")) {
                    mCurrentValues = (long) mDeviceSetParaBean.getValue() / 10;
                } else {
                    mCurrentValues = (long) mDeviceSetParaBean.getValue();
                }
            }
        } else {
            // Parameters other than the energy ones are shown without any scaling.
            mCurrentValues = (long) mDeviceSetParaBean.getValue();
        }
        //欠压下限
        llEdittext.setVisibility(View.VISIBLE);
        // These names are edited with the seekbar only. The text row is hidden and mCuttentPlan is
        // set to 2.
        if (mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_qianyaxiaxian))
                ||mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_loudianbaohuzhi))
                ||mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_loudianyujingzhi))
                ||mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_guoyashangxian))
                ||mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_chaowenbaohuzhi))
                ||mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_guoqianyadongzhuozhi))
                ||mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_guoqianyahuifushijian))
                ||mDeviceSetParaBean.getName().equals("欠压阈值")
                ||mDeviceSetParaBean.getName().equals("过压阈值")
                ||mDeviceSetParaBean.getName().equals("限定电流")
                ||mDeviceSetParaBean.getName().equals("过压保护恢复时间")
                ||mDeviceSetParaBean.getName().equals("欠压保护恢复时间")

        ) {
            llEdittext.setVisibility(View.GONE);
            mCuttentPlan = 2;
        }

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .init();
        // The toolbar title comes from mName, so this needs initView to have set it.
        initToolBar(toolbar, mName, R.drawable.ic_back);
    }


    @Override
    public boolean openLock() {
        return true;
    }


    @Override
    protected void initBaseData() {
        // The seekbar is limited to the BeanUtile range. The long value is cast to int for
        // progress.
        deviceSetSeekbar.setMax(maxValue);
        deviceSetSeekbar.setMin(minValue);
        deviceSetSeekbar.setProgress((int) mCurrentValues);

        bar1.setMaxValues(maxValue);
        bar1.setCurrentValues(mCurrentValues);

        // "(度)" is appended only for the resource-named energy parameter. The unit is then shared
        // by the progress bar and both range labels.
        if (mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_xiandingdianneng))) {
            mUnit += "(度)";
        }
        bar1.setUnit(mUnit);
        bar1.setTitle(mName);

        textDataMax.setText(maxValue + "");
        textDataMin.setText(minValue + "");
        textDataUnitMin.setText(mUnit);
        textDataUnitMax.setText(mUnit);

        deviceSetSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                // Dragging the seekbar overwrites mCurrentValues and redraws the progress bar. It
                // does not update the text field.
                mCurrentValues = value;
                bar1.setCurrentValues(mCurrentValues);
                Log.e("欠压阈值", mCurrentValues + "onProgressChanged");
            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });



        // The text is set before the watcher is added, so showing the initial value does not run
        // the clamping logic below.
        edittextdate.setText(mCurrentValues + "");

        // When the field is visible, the cursor moves to the end of the text and the field takes
        // focus so the user can type at once.
        if (edittextdate.getVisibility() == View.VISIBLE) {
            edittextdate.setSelection(edittextdate.getText().toString().trim().length());
            edittextdate.requestFocus();
        }

        edittextdate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clamps typed input: 0 or less gives 0, 6553 or more gives 6553 (typing "7000"
                // gives 6553), and anything else is used as typed. The clamped number is not
                // written back into the field.
                if (Util.strToLong(s.toString().trim()) <= 0) {
                    mCurrentValues = 0;
                } else if (Util.strToLong(s.toString().trim()) >= 6553) {
                    mCurrentValues = 6553;
                } else {
                    mCurrentValues = Util.strToLong(s.toString().trim());
                }
                bar1.setCurrentValues(mCurrentValues);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @OnClick(R.id.button_save)
    public void onViewClicked() {
        Intent intent = new Intent();
        // Undoes the display scaling from initView: the resource-named parameter is multiplied by
        // 10 for device types 0 and 1 and "合相限定电能" by 1000 for other types, so 56 is saved as
        // 56000. The "超温保护值" division is not reversed here.
        if (mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_xiandingdianneng))
                && (mDeviceParamInfo.getDeviceType() == 0 || mDeviceParamInfo.getDeviceType() == 1)) {
            mDeviceSetParaBean.setValue( mCurrentValues * 10);
        } else if (mDeviceSetParaBean.getName().equals("合相限定电能")
                && mDeviceParamInfo.getDeviceType() != 0 && mDeviceParamInfo.getDeviceType() != 1) {
            mDeviceSetParaBean.setValue( mCurrentValues * 1000);
        } else {
            mDeviceSetParaBean.setValue( mCurrentValues);
        }
        Log.e("欠压阈值", "onViewClicked" + mDeviceSetParaBean.getValue() + "---" + mCurrentValues);
        // The edited bean replaces the one in the original bundle, so the caller receives
        // DeviceParamInfo as well, under "second" with result code 1001.
        mBundle.putSerializable("DeviceSetParaBean", mDeviceSetParaBean);
        intent.putExtra("second", mBundle);
        setResult(1001, intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow finishes without setting a result, so the caller gets no changed bean.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
