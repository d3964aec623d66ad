/*
 * Lets the user edit one device parameter, received as a DeviceSetParaBean in the "para" bundle,
 * and hands the edited bean back to the caller. initView reads the bean, gets the parameter's
 * range from BeanUtile by its name, and chooses whether the seek bar, the text field or both are
 * shown. initBaseData then fills the seek bar, the bar1 display and the text field; either input
 * writes into mCurrentValues and bar1. On save, bar1's value goes back into the bean, which is
 * returned in the same bundle with result code 1001. initBaseData and initImmersionBar read fields
 * that initView fills, so they depend on it running first.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cq.yooyoodayztwo.mvp.utils.BeanUtile;
import com.cq.yooyoodayztwo.mvp.utils.MyProgressBar;
import com.cq.yooyoodayztwo.mvp.widget.discreteseekbar.DiscreteSeekBar;
import com.cq.yooyoodayztwo.utils.Util;

/**
 * 右上角设置点  参数设置界面
 */
public class ParameterSettingsActivity extends BaseActivity {


    @InjectView(R.id.bar1)//温度或者亮度或者功率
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
    private DeviceParamInfo mDeviceParamInfo;//设备对象
    private DeviceSetParaBean mDeviceSetParaBean;//设置的参数
    private Bundle mBundle;//接收bundle

    /**
     * 0 when both inputs show, 1 when only the text field shows, 2 when only the seek bar shows.
     */
    private int mCuttentPlan=0;//设置类型的标志

    /**
     * Value being edited, in display units; for device_info_xiandingdianneng this is the stored
     * value divided by 10.
     */
    private long mCurrentValues=0;//当前值
    private String mName="默认";//名字  标题

    private int maxValue=0;//最大值
    private int minValue=0;//最小值
    private String mUnit="";//单位


    @Override
    protected int setLayoutId() {
        return R.layout.para_setting_acitivty;
    }

    @Override
    protected void initView() {
        mBundle= getIntent().getBundleExtra("para");
        if (mBundle!=null) {
            mDeviceParamInfo=(DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");//获取设备对象
            mDeviceSetParaBean=(DeviceSetParaBean) mBundle.getSerializable("DeviceSetParaBean");//获取设置参数
        }
        // The bean's value must be a boxed Long, otherwise this cast throws ClassCastException.
        mCurrentValues= (Long)mDeviceSetParaBean.getValue();
        mName=mDeviceSetParaBean.getName();
        // The range depends only on the parameter's name, so the name must be one that BeanUtile
        // knows.
        maxValue= BeanUtile.getMaxOrMinValue(this,mName,true);//最大值
        minValue= BeanUtile.getMaxOrMinValue(this,mName,false);//最小值
        mUnit=mDeviceSetParaBean.getUnits();//获取单位

        llSeekbar.setVisibility(View.VISIBLE);

        // This parameter is edited through the text field only and shown in tenths: a stored 1230
        // shows as 123, and saving writes 123 * 10 = 1230 back; integer division drops any last
        // digit.
        if (mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_xiandingdianneng))){//限定电能
            //隐藏滑动条
            llSeekbar.setVisibility(View.GONE);
            mCuttentPlan=1;
            mCurrentValues= (Long)mDeviceSetParaBean.getValue()/10;
        }

        llEdittext.setVisibility(View.VISIBLE);
        // These seven names keep only the seek bar, so their values stay within the BeanUtile
        // range; every other name keeps both inputs.
        if (mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_qianyaxiaxian))||
                mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_loudianbaohuzhi))
                ||mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_loudianyujingzhi))||
                mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_guoyashangxian))
                ||mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_chaowenbaohuzhi))||
                mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_guoqianyadongzhuozhi))
                ||mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_guoqianyahuifushijian))){

            //隐藏输入框
            llEdittext.setVisibility(View.GONE);
            mCuttentPlan=2;
        }



    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lays the toolbar under a transparent status bar with dark status icons.
        mImmersionBar.titleBar(toolbar).
                transparentStatusBar().
                statusBarDarkFont(true,0.1f).
                init();
        // The title is mName, which initView reads from the bean.
        initToolBar(toolbar,mName, R.drawable.ic_back);//初始化工具栏

    }


    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {

        deviceSetSeekbar.setMax(maxValue);
        deviceSetSeekbar.setMin(minValue);
        // The progress is the current value cast to int, placed within the min and max set just
        // above.
        deviceSetSeekbar.setProgress((int)mCurrentValues);


        // bar1 receives only the maximum; its current value comes from mCurrentValues.
        bar1.setMaxValues(maxValue);

        bar1.setCurrentValues(mCurrentValues);//设置当前值

        // The unit suffix is added here, before it is copied to bar1 and to both range labels.
        if (mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_xiandingdianneng))){
            mUnit=mUnit+"(度)";
        }
        bar1.setUnit(mUnit);//设置单位
        bar1.setTitle(mName);//设置标题

        textDataMax.setText(maxValue+"");
        textDataMin.setText(minValue+ "");
        textDataUnitMin.setText(mUnit);
        textDataUnitMax.setText(mUnit);

        // Moving the seek bar copies its value into mCurrentValues and bar1; it does not change
        // the text field.
        deviceSetSeekbar.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                mCurrentValues=value;
                bar1.setCurrentValues(value);//设置当前值

            }

            @Override
            public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

            }
        });


        // The text is filled before the watcher is added, so this initial setText does not run
        // onTextChanged.
        edittextdate.setText(mCurrentValues+"");
        if(edittextdate.getVisibility()==View.VISIBLE){
            // Puts the cursor after the existing digits so typing appends to them.
            edittextdate.setSelection(edittextdate.getText().toString().trim().length());
            edittextdate.requestFocus();
        }
        edittextdate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typed input is clamped to 0..6553 and not to minValue..maxValue: "-5" gives 0,
                // "7000" gives 6553, "120" gives 120.
                if (Util.strToLong(s.toString().trim())<=0){
                    mCurrentValues=0;
                }else if (Util.strToLong(s.toString().trim())>=6553){
                    mCurrentValues=6553;
                }else {
                    mCurrentValues=Util.strToLong(s.toString().trim());
                }
                bar1.setCurrentValues(mCurrentValues);//设置当前值

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The back arrow closes the screen without setting a result, so the caller keeps its
            // old value.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @OnClick(R.id.button_save)
    public void onViewClicked() {
        // Saves bar1's value, which both inputs keep in step with mCurrentValues.
        Intent intent=new Intent();
        if (mDeviceSetParaBean.getName().equals(getResources().getString(R.string.device_info_xiandingdianneng))){
            // Multiplying by 10 reverses the division done in initView, so the bean goes back in
            // stored units.
            mDeviceSetParaBean.setValue(bar1.getCurrentValues()*10L);
        }else {
            mDeviceSetParaBean.setValue(bar1.getCurrentValues());
        }
        // The bean is put back into the bundle that arrived, so the DeviceParamInfo travels back
        // with it; the caller must read the "second" extra and result code 1001.
        mBundle.putSerializable("DeviceSetParaBean",mDeviceSetParaBean);
        intent.putExtra("second",mBundle);
        setResult(1001,intent);
        finish();
    }
}
