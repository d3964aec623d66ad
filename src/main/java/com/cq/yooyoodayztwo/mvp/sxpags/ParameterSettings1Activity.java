/*
 * Shows one or two range sliders for a device parameter and returns the chosen values to the
 * caller. initView reads the parameter beans, the device info and a starting code from the "para"
 * bundle. initBaseData highlights the option button for that code, builds the sliders through
 * refreshData and attaches their listeners. Each of the seven option buttons swaps in a new code,
 * which reloads the first slider's range from BeanUtile's tables, and moving the first slider
 * rescales the second slider's maximum. Saving writes the values back into the beans and hands the
 * same bundle back with result code 1002. The second slider's bean is read and written only for
 * device types 0 and 1.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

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
     * The bundle received in the intent is reused and returned on save, so its keys that are not
     * rewritten pass back unchanged.
     */
    private Bundle mBundle;
    private DeviceSetParaBean mDeviceSetParaBean;
    private DeviceSetParaBean gonglvParaBean;
    /**
     * Progress of the first slider. refreshData clamps it to maxValue, and it scales the second
     * slider's maximum.
     */
    private long mCurrentValues = 0;
    private String mName = "默认";
    private int maxValue = 0;
    private int minValue = 0;
    private String mUnit = "";
    /**
     * The fields ending in 1 mirror the first group for the second slider. This value is kept at
     * or below maxValue1.
     */
    private long mCurrentValues1 = 0;
    private String mName1 = "默认";
    private int maxValue1 = 0;
    private int minValue1 = 0;
    private String mUnit1 = "";
    private DeviceParamInfo mDeviceParamInfo;
    private IndicatorSeekBar indicatorSeekBar1;
    private IndicatorSeekBar indicatorSeekBar2;
    /**
     * Option code read from the bundle and replaced by the option buttons. BeanUtile.getIndex maps
     * it to both a button index and a table index.
     */
    private long mNorms;
    /**
     * Holds button1 to button7 in order, so an index from BeanUtile.getIndex selects the matching
     * button.
     */
    private List<Button> buttons = new ArrayList<>();
    /**
     * Index in buttons of the highlighted button. It starts at 0, so the first initButton call
     * restyles away from button1.
     */
    private int mCurrentIndex = 0;

    @Override
    protected int setLayoutId() {
        return R.layout.para_setting1_acitivty;
    }

    @Override
    protected void initView() {
        // The caller must supply this bundle with both beans, because the code after this block
        // reads them unconditionally.
        mBundle = getIntent().getBundleExtra("para");
        if (mBundle != null) {
            mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
            mDeviceSetParaBean = (DeviceSetParaBean) mBundle.getSerializable("DeviceSetParaBean");
            // Only device types 0 and 1 carry the second bean. For other types gonglvParaBean
            // stays null and the second slider's fields keep their defaults.
            if (mDeviceParamInfo.getDeviceType() == 0 || mDeviceParamInfo.getDeviceType() == 1)
                gonglvParaBean = (DeviceSetParaBean) mBundle.getSerializable("gonglvParaBean");
            mNorms = mBundle.getLong("Norms");
        }
        // The bean's value is cast to long and becomes the first slider's starting progress.
        mCurrentValues = (long) mDeviceSetParaBean.getValue();
        if (mDeviceParamInfo.getDeviceType() == 0 || mDeviceParamInfo.getDeviceType() == 1) {
            mCurrentValues1 = (long) gonglvParaBean.getValue();
            mName1 = gonglvParaBean.getName();
            mUnit1 = gonglvParaBean.getUnits();
        }

        mName = mDeviceSetParaBean.getName();
        mUnit = mDeviceSetParaBean.getUnits();
        textDataUnitMin.setText(mUnit);
        textDataUnitMax.setText(mUnit);
        // For device types other than 0 and 1, mUnit1 is still empty, so the second pair of unit
        // labels stays blank.
        textDataUnitMin1.setText(mUnit1);
        textDataUnitMax1.setText(mUnit1);

    }


    @Override
    protected void initImmersionBar() {
        //设置共同沉浸式样式
        super.initImmersionBar();
        mImmersionBar.transparentStatusBar().titleBar(toolbar).statusBarDarkFont(true, 0.1f).init();
        // The title is mName, which initView sets from the bean; before that call it holds the
        // default.
        initToolBar(toolbar, mName, R.drawable.ic_back);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        // The order is required: buttons must be filled before initButton indexes it. refreshData
        // must also build both sliders before the listeners below are attached, because both
        // slider fields are null until getIndicatorSeekBar creates them.
        buttons.add(button1);
        buttons.add(button2);
        buttons.add(button3);
        buttons.add(button4);
        buttons.add(button5);
        buttons.add(button6);
        buttons.add(button7);
        // For example, if getIndex returns 2, button3 is highlighted and the first slider's range
        // comes from entry 2 of maxValuesCurrent.
        initButton(BeanUtile.getIndex((int) mNorms));
        refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
        indicatorSeekBar1.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // Only records the progress. The dependent second range is recomputed once the
                // user lifts the thumb.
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
                // Example: if getMaxOrMinValue returns 5 for mName1 and the first slider rests at
                // 20, the second maximum becomes 100, and a second value of 150 is cut to 100.
                maxValue1 = BeanUtile.getMaxOrMinValue(ParameterSettings1Activity.this, mName1, true) * (int) mCurrentValues;
                textDataMax1.setText("" + maxValue1);
                mCurrentValues1 = mCurrentValues1 > maxValue1 ? maxValue1 : mCurrentValues1;
                //这里是暴力删除根容器内的布局，然后重新布局
                btDiangonglv.removeAllViews();
                // The reused slider is still a child of this container, so it has to be removed
                // first; addView rejects a view that already has a parent.
                indicatorSeekBar2 = getIndicatorSeekBar(indicatorSeekBar2, maxValue1, minValue1, (int) mCurrentValues1);
                btDiangonglv.addView(indicatorSeekBar2);
            }
        });
        // This listener only stores the progress; no other view depends on the second slider.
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
        // Leaves mCurrentIndex at the starting code's index, which the next option click compares
        // against.
        mCurrentIndex = BeanUtile.getIndex((int) mNorms);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The back arrow closes the screen without calling setResult, so the caller receives
            // no values.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.button_save, R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each option button stores its code, moves the highlight and reloads the first
            // slider's range. The current values are kept when they still fit the new range.
            case R.id.button1:
                mNorms = 0x0a;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button2:
                mNorms = 0x10;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button3:
                mNorms = 0x19;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button4:
                mNorms = 0x20;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button5:
                mNorms = 0x28;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button6:
                mNorms = 0x3f;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            case R.id.button7:
                mNorms = 0x50;
                initButton(BeanUtile.getIndex((int) mNorms));
                refreshData(BeanUtile.maxValuesCurrent[BeanUtile.getIndex((int) mNorms)], BeanUtile.minValuesCurrent[BeanUtile.getIndex((int) mNorms)]);
                break;
            // Writes the current progress into the beans read from the bundle and stores them back
            // in that bundle under their original keys. The bundle is then returned as the
            // "second" extra with result code 1002.
            case R.id.button_save:
                Intent intent = new Intent();
                mDeviceSetParaBean.setValue(mCurrentValues);
                if (mDeviceParamInfo.getDeviceType() == 0 || mDeviceParamInfo.getDeviceType() == 1) {
                    gonglvParaBean.setValue(mCurrentValues1);
                    mBundle.putSerializable("gonglvParaBean", gonglvParaBean);
                }
                Log.e("进度条", "button_savemCurrentValues=" + mCurrentValues + ":::mCurrentValues1=" + mCurrentValues1);
                mBundle.putSerializable("DeviceSetParaBean", mDeviceSetParaBean);
                intent.putExtra("second", mBundle);
                setResult(1002, intent);
                finish();
                break;
        }
    }

    /**
     * Builds a slider with the given range and progress when none exists yet. Otherwise it
     * reconfigures the existing slider through its builder and apply, which keeps the same object,
     * so listeners attached earlier stay on it. Callers must store the returned instance, because
     * only the first call creates one.
     */
    private IndicatorSeekBar getIndicatorSeekBar(IndicatorSeekBar mIndicatorSeekBar, int maxValue, int minValue, int currentValue) {
        if (mIndicatorSeekBar == null) {
            Log.e("进度条", "重建");
            mIndicatorSeekBar = new IndicatorSeekBar.Builder(ParameterSettings1Activity.this)
                    .setMax(maxValue)
                    .setMin(minValue)
                    .setProgress(currentValue)
                    .setIndicatorStay(true)
                    .showIndicator(true)
                    .setIndicatorColor(Color.parseColor("#66cccc"))
                    .setTextColor(Color.parseColor("#66cccc"))
                    .setThumbColor(Color.parseColor("#66cccc"))
                    .setBackgroundTrackColor(Color.parseColor("#d4d2d2"))
                    .setProgressTrackColor(Color.parseColor("#66cccc"))
                    .setProgressTrackSize(3)
                    .setBackgroundTrackSize(3)
                    .build();
        } else {
            Log.e("进度条", "重设");
            mIndicatorSeekBar.getBuilder()
                    .setMax(maxValue)
                    .setMin(minValue)
                    .setProgress(currentValue)
                    .setIndicatorStay(true)
                    .showIndicator(true)
                    .setIndicatorColor(Color.parseColor("#66cccc"))
                    .setTextColor(Color.parseColor("#66cccc"))
                    .setThumbColor(Color.parseColor("#66cccc"))
                    .setBackgroundTrackColor(Color.parseColor("#d4d2d2"))
                    .setProgressTrackColor(Color.parseColor("#66cccc"))
                    .setProgressTrackSize(3)
                    .setBackgroundTrackSize(3)
                    .apply();
        }
        return mIndicatorSeekBar;
    }

    /**
     * Sets the first slider's range from 1 up to maxValu and clamps both current values to their
     * new maxima. It then refreshes the labels and puts both sliders back into their containers.
     * Example: maxValu 32 with a current value of 40 leaves 32, and with a factor of 5 the second
     * maximum becomes 160.
     */
    private void refreshData(int maxValu, int minValu) {
        maxValue = maxValu;
        minValue = 1;
        mCurrentValues = mCurrentValues > maxValue ? maxValue : mCurrentValues;
        // The second maximum is derived from the already clamped first value, so this step must
        // follow the clamp.
        maxValue1 = BeanUtile.getMaxOrMinValue(ParameterSettings1Activity.this, mName1, true) * (int) mCurrentValues;
        minValue1 = BeanUtile.getMaxOrMinValue(ParameterSettings1Activity.this, mName1, false);
        mCurrentValues1 = mCurrentValues1 > maxValue1 ? maxValue1 : mCurrentValues1;
        textDataMax.setText("" + maxValue);
        textDataMin.setText("" + minValue);
        textDataMax1.setText("" + maxValue1);
        textDataMin1.setText("" + minValue1);
        // Both containers are emptied first because the reused sliders are still attached from the
        // previous call, and a view can have only one parent.
        btDianliu.removeAllViews();
        btDiangonglv.removeAllViews();
        Log.e("进度条", "mCurrentValues=" + mCurrentValues + ":::mCurrentValues1=" + mCurrentValues1 + ":::maxValue=" + maxValue + ":::maxValue1=" + maxValue1);
        indicatorSeekBar1 = getIndicatorSeekBar(indicatorSeekBar1, maxValue, minValue, (int) mCurrentValues);
        indicatorSeekBar2 = getIndicatorSeekBar(indicatorSeekBar2, maxValue1, minValue1, (int) mCurrentValues1);
        btDianliu.addView(indicatorSeekBar1);
        btDiangonglv.addView(indicatorSeekBar2);
    }

    /**
     * Restores the plain background and dark text on the previously selected button. It then gives
     * the button at index the selected background and white text, and records index. Calling it
     * with the current index changes nothing.
     */
    private void initButton(int index) {
        if (mCurrentIndex == index) return;
        buttons.get(mCurrentIndex).setBackgroundResource(R.drawable.etitext_shap);
        buttons.get(mCurrentIndex).setTextColor(Color.parseColor("#404040"));

        buttons.get(index).setBackgroundResource(R.drawable.etitext_shap1);
        buttons.get(index).setTextColor(Color.parseColor("#FFFFFF"));
        mCurrentIndex = index;
    }
}
