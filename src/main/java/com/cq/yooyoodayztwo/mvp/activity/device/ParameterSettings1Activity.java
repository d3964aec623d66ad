/*
 * Lets the user pick one of seven preset values with numbered buttons, then adjust two linked
 * values on seek bars before returning them to the caller. initView reads two DeviceSetParaBean
 * objects and a long from the intent's "para" bundle. initBaseData selects the button for that
 * long, builds both bars through refreshData and attaches their listeners. The second bar's upper
 * limit is a BeanUtile factor times the first bar's value, so it is recomputed whenever the preset
 * changes or the first bar is released. Saving writes both values back into the beans and returns
 * the bundle with result code 1002.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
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
import com.cq.yooyoodayztwo.mvp.utils.BeanUtile;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

public class ParameterSettings1Activity extends BaseActivity {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.text_data_min)
    TextView textDataMin;
    @InjectView(R.id.text_data_min1)
    TextView textDataMin1;
    @InjectView(R.id.text_data_unit_min)
    TextView textDataUnitMin;
    @InjectView(R.id.text_data_unit_min1)
    TextView textDataUnitMin1;
    @InjectView(R.id.text_data_max)
    TextView textDataMax;
    @InjectView(R.id.text_data_max1)
    TextView textDataMax1;
    @InjectView(R.id.text_data_unit_max)
    TextView textDataUnitMax;
    @InjectView(R.id.text_data_unit_max1)
    TextView textDataUnitMax1;
    @InjectView(R.id.button_save)
    Button buttonSave;
    @InjectView(R.id.bt_dianliu)
    LinearLayout btDianliu;
    @InjectView(R.id.bt_diangonglv)
    LinearLayout btDiangonglv;
    @InjectView(R.id.button1)
    Button button1;
    @InjectView(R.id.button2)
    Button button2;
    @InjectView(R.id.button3)
    Button button3;
    @InjectView(R.id.button4)
    Button button4;
    @InjectView(R.id.button5)
    Button button5;
    @InjectView(R.id.button6)
    Button button6;
    @InjectView(R.id.button7)
    Button button7;
    @InjectView(R.id.ll_seekbar)
    LinearLayout llSeekbar;
    @InjectView(R.id.ll_seekbar1)
    LinearLayout llSeekbar1;

    /**
     * State for the first seek bar, which sits in the btDianliu container. Its value and unit come
     * from mDeviceSetParaBean, and its upper bound comes from the preset table.
     */
    private long mCurrentValues = 0; //动态数据
    private String mName = "默认"; //参数的名称
    private int maxValue = 0; //最大值
    private int minValue = 0; //最小值
    private String mUnit = ""; //单位

    /**
     * Same state for the second seek bar in btDiangonglv, backed by gonglvParaBean. Its upper
     * bound depends on mCurrentValues.
     */
    private long mCurrentValues1 = 0; //动态数据
    private String mName1 = "默认"; //参数的名称
    private int maxValue1 = 0; //最大值
    private int minValue1 = 0; //最小值
    private String mUnit1 = ""; //单位


    /**
     * Built on the first refreshData call and reused after that, so the listeners attached once in
     * initBaseData stay attached through later preset changes.
     */
    private IndicatorSeekBar indicatorSeekBar1;
    private IndicatorSeekBar indicatorSeekBar2;

    /**
     * Holds button1 to button7 in that order. A position in this list is the index
     * BeanUtile.getIndex returns, and the same index selects the row in maxValuesCurrent and
     * minValuesCurrent.
     */
    private List<Button> buttons = new ArrayList<>();
    /**
     * Position in buttons of the button currently drawn as selected. initButton restores this
     * button's normal style before it highlights another.
     */
    private int mCurrentIndex = 0;
    private Bundle mBundle;
    private DeviceParamInfo mDeviceParamInfo;
    private DeviceSetParaBean mDeviceSetParaBean;
    private DeviceSetParaBean gonglvParaBean;
    /**
     * Preset value taken from the bundle's "Norms" entry and replaced when a numbered button is
     * clicked. It matters only through BeanUtile.getIndex, which picks the button and the bounds.
     */
    private long mNorms;

    @Override
    protected int setLayoutId() {
        return R.layout.para_setting1_acitivty;
    }

    @Override
    protected void initView() {

        // The bundle is kept because the save handler writes the edited beans back into this same
        // object and returns it. Both beans are read unconditionally below, so the caller must
        // supply the "para" bundle with both entries.
        mBundle = getIntent().getBundleExtra("para");
        if (mBundle != null) {
            mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
            mDeviceSetParaBean = (DeviceSetParaBean) mBundle.getSerializable("DeviceSetParaBean");
            gonglvParaBean = (DeviceSetParaBean) mBundle.getSerializable("gonglvParaBean");
            mNorms = mBundle.getLong("Norms");
        }

        // The starting positions of both bars come from the beans. refreshData later clamps each
        // one to its bar's upper limit.
        mCurrentValues = (long) mDeviceSetParaBean.getValue();

        mCurrentValues1 = (long) gonglvParaBean.getValue();

        mName = mDeviceSetParaBean.getName();

        mUnit = mDeviceSetParaBean.getUnits();


        mName1 = gonglvParaBean.getName();

        mUnit1 = gonglvParaBean.getUnits();


        // Each unit label is set only here. Preset changes alter the numbers but never the units.
        textDataUnitMin.setText(mUnit);
        textDataUnitMax.setText(mUnit);

        textDataUnitMin1.setText(mUnit1);
        textDataUnitMax1.setText(mUnit1);

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        // Makes the status bar transparent, keeps the toolbar clear of it and asks for dark status
        // bar icons.
        mImmersionBar
                .transparentStatusBar()
                .titleBar(toolbar)
                .statusBarDarkFont(true, (float) 0.1)
                .init();

        // The title is whatever mName holds at this point: the bean's name if initView has already
        // run, otherwise the default.
        initToolBar(toolbar, mName, R.drawable.ic_back);

    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {

        // The list has to be filled before initButton runs, because initButton indexes into it.
        buttons.add(button1);
        buttons.add(button2);
        buttons.add(button3);
        buttons.add(button4);
        buttons.add(button5);
        buttons.add(button6);
        buttons.add(button7);

        //根据 mNorms 选中按钮
        initButton(BeanUtile.getIndex((int) mNorms));

        //初始化刷新数据
        refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
        // refreshData has just created both bars, so the listeners can be attached now. Attaching
        // them before refreshData would hit null fields.
        indicatorSeekBar1.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Only records the position. The second bar is rebuilt when the finger lifts, not
                // on every step.
                mCurrentValues = progress;

            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {
                Log.e("进度条", "11mCurrentValues=");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
                Log.e("进度条", "12mCurrentValues=");
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // On release, the second bar's upper limit becomes the BeanUtile factor times the
                // new first value, and the second value is clamped to it. For example, a factor of
                // 5 and a first value of 16 give a limit of 80, so a second value of 100 drops to
                // 80. The lower limit stays as refreshData set it.
                maxValue1 = BeanUtile.getMaxOrMinValue(ParameterSettings1Activity.this, mName1, true) * (int) mCurrentValues;
                textDataMax1.setText("" + maxValue1);
                //重新设置mCurrentValues1的值
                mCurrentValues1 = mCurrentValues1 > maxValue1 ? maxValue1 : mCurrentValues1;

                // The bar is removed and added back because the refresh reuses the same view, and
                // addView rejects a view that still has a parent.
                btDiangonglv.removeAllViews();
                indicatorSeekBar2 = getIndicatorSeekBar(indicatorSeekBar2, maxValue1, minValue1, (int) mCurrentValues1);
                btDiangonglv.addView(indicatorSeekBar2);
            }
        });
        // The second bar only records its position. Its limits change only through refreshData or
        // the first bar's release.
        indicatorSeekBar2.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                mCurrentValues1 = progress;
                Log.e("进度条", "20mCurrentValues=");
            }

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {
                Log.e("进度条", "21mCurrentValues=");
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {
                Log.e("进度条", "22mCurrentValues=");
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                Log.e("进度条", "23mCurrentValues=");
            }
        });


        // Keeps the selected position in step with the preset read from the bundle.
        mCurrentIndex = BeanUtile.getIndex((int) mNorms);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's back arrow closes the screen without calling setResult, so the caller
        // receives no edited values.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Returns a styled seek bar with the given range and position. When the passed field is null
     * it builds a new bar; otherwise it updates that same instance through its builder's apply.
     * Callers store the result back in their field, so the first call creates the bar and later
     * calls reuse it. Both paths apply identical styling.
     */
    private IndicatorSeekBar getIndicatorSeekBar(IndicatorSeekBar mIndicatorSeekBar, int maxValue, int minValue, int currentValue) {

        IndicatorSeekBar indicatorSeekBar = null;
        if (mIndicatorSeekBar == null) {
            Log.e("进度条", "重建");
            indicatorSeekBar = new IndicatorSeekBar.Builder(ParameterSettings1Activity.this)
                    .setMax(maxValue)
                    .setMin(minValue)
                    .setProgress(currentValue)
                    .setIndicatorStay(true)
                    .showIndicator(true)
                    .setIndicatorColor(Color.parseColor("#66cccc"))
                    .setTextColor(Color.parseColor("#66cccc"))
                    .setThumbColor(Color.parseColor("#66cccc"))//默认按钮颜色
                    .setBackgroundTrackColor(Color.parseColor("#d4d2d2"))
                    .setProgressTrackColor(Color.parseColor("#66cccc"))//默认进度条颜色
                    .setProgressTrackSize(3)
                    .setBackgroundTrackSize(3)
                    .build();
            return indicatorSeekBar;
        } else {
            Log.e("进度条", "重设");
            mIndicatorSeekBar.getBuilder().setMax(maxValue)
                    .setMin(minValue)
                    .setProgress(currentValue)
                    .setIndicatorStay(true)
                    .showIndicator(true)
                    .setIndicatorColor(Color.parseColor("#66cccc"))
                    .setTextColor(Color.parseColor("#66cccc"))
                    .setThumbColor(Color.parseColor("#66cccc"))//默认按钮颜色
                    .setBackgroundTrackColor(Color.parseColor("#d4d2d2"))
                    .setProgressTrackColor(Color.parseColor("#66cccc"))//默认进度条颜色
                    .setProgressTrackSize(3)
                    .setBackgroundTrackSize(3)
                    .apply();
            return mIndicatorSeekBar;
        }

    }

    /**
     * Sets the first bar's upper bound from the preset table and fixes its lower bound at 1, then
     * derives the second bar's range from the first value. The order matters: mCurrentValues is
     * clamped before it scales maxValue1. Example: with a preset max of 10 and a stored value of
     * 16, the first value becomes 10. With a factor of 5 the second max is then 50, and a second
     * value of 60 becomes 50.
     */
    private void refreshData(int maxValu, int minValu) {

        maxValue = maxValu;
        minValue = 1;
        //重新设置mCurrentValues的值
        mCurrentValues = mCurrentValues > maxValue ? maxValue : mCurrentValues;
        //设置电功率的值
        maxValue1 = BeanUtile.getMaxOrMinValue(this, mName1, true) * (int) mCurrentValues;
        minValue1 = BeanUtile.getMaxOrMinValue(this, mName1, false);
        //重新设置mCurrentValues1的值
        mCurrentValues1 = mCurrentValues1 > maxValue1 ? maxValue1 : mCurrentValues1;

        textDataMax.setText("" + maxValue);
        textDataMin.setText("" + minValue);

        textDataMax1.setText("" + maxValue1);
        textDataMin1.setText("" + minValue1);

        // Both containers are emptied before the bars are added back, because a reused bar is
        // still attached to its old parent.
        btDianliu.removeAllViews();
        btDiangonglv.removeAllViews();

        Log.e("进度条", "mCurrentValues=" + mCurrentValues + ":::" + "mCurrentValues1=" + mCurrentValues1 + ":::" + "maxValue=" + maxValue + ":::" + "maxValue1=" + maxValue1);

        indicatorSeekBar1 = getIndicatorSeekBar(indicatorSeekBar1, maxValue, minValue, (int) mCurrentValues);
        indicatorSeekBar2 = getIndicatorSeekBar(indicatorSeekBar2, maxValue1, minValue1, (int) mCurrentValues1);
        btDianliu.addView(indicatorSeekBar1);
        btDiangonglv.addView(indicatorSeekBar2);
    }

    /**
     * Moves the highlight from mCurrentIndex to index. When the two are equal nothing changes, so
     * the button at mCurrentIndex keeps whatever style it already has.
     */
    private void initButton(int index) {
        if (mCurrentIndex != index) {
            buttons.get(mCurrentIndex).setBackgroundResource(R.drawable.etitext_shap);
            buttons.get(mCurrentIndex).setTextColor(Color.parseColor("#404040"));
            buttons.get(index).setBackgroundResource(R.drawable.etitext_shap1);
            buttons.get(index).setTextColor(Color.parseColor("#FFFFFF"));
            mCurrentIndex = index;
        }
    }

    /**
     * Each numbered button sets a fixed preset value and then repeats the selection and refresh
     * done in initBaseData. The values 10 to 80 matter only through BeanUtile.getIndex, which
     * picks the button and the table row.
     */
    @OnClick({R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button1:

                mNorms = 10;
                //根据 mNorms 选中按钮
                initButton(BeanUtile.getIndex((int) mNorms));

                //初始化刷新数据
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);


                break;
            case R.id.button2:

                mNorms = 16;
                //根据 mNorms 选中按钮
                initButton(BeanUtile.getIndex((int) mNorms));

                //初始化刷新数据
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);


                break;
            case R.id.button3:
                mNorms = 25;
                //根据 mNorms 选中按钮
                initButton(BeanUtile.getIndex((int) mNorms));

                //初始化刷新数据
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button4:
                mNorms = 32;
                //根据 mNorms 选中按钮
                initButton(BeanUtile.getIndex((int) mNorms));

                //初始化刷新数据
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button5:
                mNorms = 40;
                //根据 mNorms 选中按钮
                initButton(BeanUtile.getIndex((int) mNorms));

                //初始化刷新数据
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button6:
                mNorms = 63;
                //根据 mNorms 选中按钮
                initButton(BeanUtile.getIndex((int) mNorms));

                //初始化刷新数据
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button7:
                mNorms = 80;
                //根据 mNorms 选中按钮
                initButton(BeanUtile.getIndex((int) mNorms));

                //初始化刷新数据
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button_save:

                // Save copies both current positions into the beans and puts them back under the
                // same keys into the bundle received from the caller. It then returns that bundle
                // as the "second" extra before closing.
                Intent intent = new Intent();
                mDeviceSetParaBean.setValue(mCurrentValues);
                gonglvParaBean.setValue(mCurrentValues1);
                Log.e("进度条", "button_savemCurrentValues=" + mCurrentValues + ":::" + "mCurrentValues1=" + mCurrentValues1);
                mBundle.putSerializable("DeviceSetParaBean", mDeviceSetParaBean);
                mBundle.putSerializable("gonglvParaBean", gonglvParaBean);
                intent.putExtra("second", mBundle);
                // The caller has to match on 1002 and read the edited beans from the "second"
                // extra.
                setResult(1002, intent);
                finish();

                break;
        }
    }
}
