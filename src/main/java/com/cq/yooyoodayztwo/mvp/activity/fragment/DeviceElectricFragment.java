/*
 * Shows a device's electricity use as a column chart plus a total, switchable among three report
 * buttons and a one-year or two-year comparison. It reads BoxDevice and DeviceParamInfo from its
 * arguments, creates a DeviceElePresenter, asks CommandSet for the device's activation time, then
 * requests the month report. The presenter answers through the view callbacks loadData, show and
 * initTiame. These rebuild the chart in generateDefaultData and print totals that arrive as
 * integer tenths, shown with one decimal. mCurrentIndex and the buttons list together record which
 * report button is highlighted.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.DeviceEleCountInfoFace;
import com.cq.yooyoodayztwo.mvp.presenter.DeviceElePresenter;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.mvp.views.IDeviceEleCView;
import com.cq.yooyoodayztwo.mvp.widget.chart.gesture.ZoomType;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.Axis;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.AxisValue;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.Column;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.ColumnChartData;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.SubcolumnValue;
import com.cq.yooyoodayztwo.mvp.widget.chart.view.ColumnChartView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryDeviceEleCountInfo;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

public class DeviceElectricFragment extends BaseFragment implements IDeviceEleCView {


    @InjectView(R.id.button1_l)
    Button button1L;
    @InjectView(R.id.button2_y)
    Button button2Y;
    @InjectView(R.id.button3_r)
    Button button3R;
    @InjectView(R.id.chart)
    ColumnChartView chart;
    @InjectView(R.id.tv_time)
    TextView tvTime;
    @InjectView(R.id.total)
    TextView total;
    @InjectView(R.id.total_text)
    TextView totalText;
    @InjectView(R.id.chart_text)
    TextView chartText;
    @InjectView(R.id.bt_twoyears)
    Button btTwoyears;
    @InjectView(R.id.tv_twoyears_1)
    TextView tvTwoyears1;
    @InjectView(R.id.tv_twoyears_2)
    TextView tvTwoyears2;
    @InjectView(R.id.ll_twoyears)
    LinearLayout llTwoyears;
    @InjectView(R.id.bt_oneyears)
    Button btOneyears;

    /**
     * The fields below are filled in lazyLoad or by callbacks, not when the fragment is
     * constructed.
     */
    private Bundle mBundle;
    private DeviceParamInfo mDeviceParamInfo;
    private BoxDevice mBoxDevice;
    private DeviceElePresenter mDeviceElePresenter;
    private ColumnChartData data;
    /**
     * Stays 0 until queryActiveTime succeeds; tapping tvTime passes whatever value it holds at
     * that moment.
     */
    private long activationTime = 0;
    /**
     * Index 0 is the year button, 1 the month button and 2 the day button, in the order initView
     * adds them. This matches the values of mCurrentIndex.
     */
    private List<Button> buttons = new ArrayList<>();
    /**
     * Starts at 1 (month) because initBaseData loads the month report first.
     */
    private int mCurrentIndex = 1;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Binds the annotated fields and the click handler, so initView and later callbacks can
        // use the views.
        ButterKnife.inject(this, super.onCreateView(inflater, container,
                savedInstanceState));
        return super.onCreateView(inflater, container, savedInstanceState);


    }


    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_deviceelectric;
    }


    @Override
    protected void initView() {
        // The order of these adds fixes the index-to-button mapping that initButton relies on.
        buttons.add(button1L);
        buttons.add(button2Y);
        buttons.add(button3R);
        // Zooming is allowed along the time axis only.
        chart.setZoomType(ZoomType.HORIZONTAL);
    }


    @Override
    protected void initBaseData() {
        // Must run first: the presenter and the active-time query below use mDeviceParamInfo and
        // mBoxDevice, which lazyLoad reads from the arguments. Without a BoxDevice argument,
        // mBoxDevice is still null on the next line.
        lazyLoad();
        mDeviceElePresenter = new DeviceElePresenter(this, mDeviceParamInfo);
        CommandSet.queryActiveTime(mBoxDevice.getPhysicalDeviceId(),new CommandCallBack<Long>() {
            @Override
            public void onSucceed(Long result) {
                // Index 4 of the split timestamp is the year and index 3 the month, as initTiame
                // labels them.
                Log.e("设备激活时间",TimerTaskUtils.getOneLong(result,4)+"-"+
                        TimerTaskUtils.getOneLong(result,4)+"-"+TimerTaskUtils.getOneLong(result,3)+"-"
                        +TimerTaskUtils.getOneLong(result,2)+"-"+TimerTaskUtils.getOneLong(result,0));

                // Stored for later taps on tvTime.
                activationTime = result;
                     // The null check covers a reply that arrives after onDestroyView has cleared
                     // the views. An activation year at or after the current year means the device
                     // has less than a full year of history, so show(10110) hides the two-year
                     // button.
                     if(btTwoyears != null && TimerTaskUtils.getOneLong(result,4)>=TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(),4)){
                         show(10110);
                     }
            }

            // On failure activationTime remains 0 and both year buttons keep their current
            // visibility.
            @Override
            public void onError(int errroCode) {

            }
        });
        // The first screen is the monthly report, matching mCurrentIndex 1 (月).
        mDeviceElePresenter.loadData(QueryDeviceEleCountInfo.REPORT_TYPE_MONTH);

    }


    @Override
    protected void lazyLoad() {
        // A missing or wrongly typed extra is only printed, so a field can stay null and fail
        // later where it is used.
        mBundle = getArguments();
        if (mBundle != null) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // 要预加载的数据 或者耗时的操作
    }


    @Override
    protected void unLazyLoad() {
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view; of the asynchronous callbacks, only the active-time callback
        // checks for this.
        ButterKnife.reset(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @OnClick({R.id.bt_oneyears, R.id.bt_twoyears, R.id.button1_l, R.id.button2_y, R.id.button3_r,
            R.id.tv_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button1_l:
                // Comparing with mCurrentIndex stops a tap on the highlighted button from
                // reloading the report already on screen.
                if (mCurrentIndex != 0) {
                    showProgressDialog("数据加载中");
                    mDeviceElePresenter.loadData(QueryDeviceEleCountInfo.REPORT_TYPE_YEAR);
                    // The highlight moves as soon as the request is sent, before any data arrives.
                    initButton(0);


                }
                break;

            case R.id.button2_y:
                if (mCurrentIndex != 1) {
                    showProgressDialog("数据加载中");
                    mDeviceElePresenter.loadData(QueryDeviceEleCountInfo.REPORT_TYPE_MONTH);
                    initButton(1);
                }
                break;
            case R.id.button3_r:
                if (mCurrentIndex != 2) {
                    showProgressDialog("数据加载中");
                    mDeviceElePresenter.loadData(QueryDeviceEleCountInfo.REPORT_TYPE_DAY);
                    initButton(2);

                }
                break;

            case R.id.tv_time:
                mDeviceElePresenter.time(activationTime);
                break;
            // Highlights the two-year button, greys the one-year button and tvTime, and calls the
            // no-argument loadData. mCurrentIndex is left as it was.
            case R.id.bt_twoyears:
                showProgressDialog("数据加载中");
                btTwoyears.setBackgroundResource(R.drawable.bt_3);
                btOneyears.setBackgroundResource(R.drawable.bt_2);
                tvTime.setBackgroundResource(R.drawable.bt_2);
                btTwoyears.setTextColor(Color.parseColor("#FFFFFF"));
                btOneyears.setTextColor(Color.parseColor("#404040"));
                mDeviceElePresenter.loadData();
                break;

            // Same as above with the roles swapped, loading the year report.
            case R.id.bt_oneyears:
                btTwoyears .setBackgroundResource(R.drawable.bt_2);
                btOneyears.setBackgroundResource(R.drawable.bt_3);
                tvTime.setBackgroundResource(R.drawable.bt_2);
                btOneyears.setTextColor(Color.parseColor("#FFFFFF"));
                btTwoyears.setTextColor(Color.parseColor("#404040"));
                showProgressDialog("数据加载中");
                mDeviceElePresenter.loadData(QueryDeviceEleCountInfo.REPORT_TYPE_YEAR);
                break;

            default:
                break;

        }
    }

    //初始化button的背景
    private void initButton(int index) {
        // Does nothing if index is already selected. Example: current 1, index 0 gives button2Y
        // the plain shape and grey text, gives button1L the filled shape and white text, and sets
        // mCurrentIndex to 0.
        if (mCurrentIndex != index) {

            buttons.get(mCurrentIndex).setBackgroundResource(R.drawable.etitext_shap);
            buttons.get(mCurrentIndex).setTextColor(Color.parseColor("#404040"));
            buttons.get(index).setBackgroundResource(R.drawable.etitext_shap1);
            buttons.get(index).setTextColor(Color.parseColor("#FFFFFF"));
            mCurrentIndex = index;
        }
    }

    /**
     * 初始化data
     */
    private void generateDefaultData(DeviceEleCountInfoFace deviceEleCountInfoFace,
                                     DeviceEleCountInfoFace deviceEleCountInfoFace2, int type) {
        // Shows the chart again; loadData hides it once more if the total turns out to be zero.
        chartText.setVisibility(View.GONE);
        chart.setVisibility(View.VISIBLE);
        int numSubcolumns = 1;
        // A null second set means one bar per column with no legend. A second set adds a bar per
        // column and a legend labelled last year and this year.
        if (deviceEleCountInfoFace2 == null
        ) {
            llTwoyears.setVisibility(View.INVISIBLE);

        } else {
            tvTwoyears1.setText("" + (TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 4) - 1));
            tvTwoyears2.setText("" + TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 4));
            llTwoyears.setVisibility(View.VISIBLE);
            numSubcolumns = 2;
        }
        Axis axisX = null;
        Axis axisY = new Axis().setHasLines(true);
        int color = Color.parseColor("#e8bd4b");
        int color1 = Color.parseColor("#66cccc");
        List<Column> columns = new ArrayList<Column>();
        List<SubcolumnValue> values;
        BoxDevice mBoxDevice = this.mBoxDevice;
        // The first set's length sets the column count, so a second set must have at least this
        // many entries or get(i) throws.
        int numColumns = deviceEleCountInfoFace.getTimes().size();
        List<AxisValue> axisValues = new ArrayList<AxisValue>();

        for (int i = 0; i < numColumns; ++i) {

            values = new ArrayList<SubcolumnValue>();
            for (int j = 0; j < numSubcolumns; ++j) {
                if (numSubcolumns == 2
                ) {
                    // With two sets, the second set's bar comes first in color1, then the first
                    // set's bar in color. Negative values are clamped to 0 and every value is
                    // divided by 10, e.g. 57 becomes 5.7 and -3 becomes 0.
                    if (j == 0) {
                        values.add(new SubcolumnValue((float) (deviceEleCountInfoFace2
                                .getTimes().get(i) < 0 ? 0 : deviceEleCountInfoFace2
                                .getTimes().get(i)) / 10, color1));
                    } else {
                        values.add(new SubcolumnValue((float) (deviceEleCountInfoFace
                                .getTimes().get(i) < 0 ? 0 : deviceEleCountInfoFace
                                .getTimes().get(i)) / 10, color));
                    }

                } else {
                    values.add(new SubcolumnValue((float) (deviceEleCountInfoFace
                            .getTimes().get(i) < 0 ? 0 : deviceEleCountInfoFace
                            .getTimes().get(i)) / 10, color));
                }

            }

            // Labels are 1-based, so column 0 is shown as "1".
            axisValues.add(new AxisValue(i).setLabel(String.valueOf(i + 1)));

            Column column = new Column(values);
            column.setHasLabels(true);
            column.setHasLabelsOnlyForSelected(false);
            columns.add(column);
        }

        // Maximum zoom grows with the column count: 31 columns give 3.1 + 0.31 = 3.41, and 12 give
        // 1.32.
        chart.setMaxZoom((float) numColumns / 10 + (float) numColumns / 100);
        data = new ColumnChartData(columns);
        // Type 0 labels the x axis in hours, type 1 in days, and any other value in months.
        axisX = new Axis(axisValues).setName("单位(" + (type == 0 ? "小时/h)" : type == 1 ? "日)" : "月份)"));
        data.setAxisXBottom(axisX);
        axisY.setName("(度)KW*H");
        data.setAxisYLeft(axisY);

        chart.setColumnChartData(data);
    }


    @Override
    public void show(int error) {
        dissmissProgressDialog();
        // Code 10110 leaves only the one-year button visible; any other code shows the two-year
        // button and hides the one-year one. The progress dialog is dismissed in both cases.
        if(error == 10110){

        btTwoyears.setVisibility(View.GONE);
        btOneyears.setVisibility(View.VISIBLE);

        }else{
            btTwoyears.setVisibility(View.VISIBLE);
            btOneyears.setVisibility(View.GONE);
        }

    }

    @Override
    public void loadData(DeviceEleCountInfoFace deviceEleCountInfo, int type) {
        dissmissProgressDialog();
        // Single series, so generateDefaultData hides the two-year legend.
        generateDefaultData(deviceEleCountInfo, null, type);
        long totl = deviceEleCountInfo.getTotalElestric();
        // Type 0 is labelled as the day total, 1 as the month total, anything else as the year
        // total.
        totalText.setText((type == 0 ? "日" : type == 1 ? "月" : "年") + "总用电量");
        // The total is in tenths: 125 shows "12.5", 120 shows "12", 7 shows "0.7" in teal, and 0
        // shows "0.0" in translucent grey.
        if (totl >= 10) {
            if (totl % 10 == 0) {
                total.setText(totl / 10 + "");
                total.setTextColor(Color.parseColor("#226e6e"));

            } else {
                total.setText((totl / 10) + "." + totl % 10);
                total.setTextColor(Color.parseColor("#226e6e"));

            }
        } else if (totl < 10) {
            total.setText("0." + totl);
            total.setTextColor(Color.parseColor("#89404040"));
            if (totl != 0) {
                total.setTextColor(Color.parseColor("#226e6e"));
            }
        }
        Log.e("年总电量","2总的"+totl);
        // With a zero total the chartText view takes the chart's place.
        if (totl == 0) {
            chartText.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        } else {
            chartText.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void loadData(DeviceEleCountInfoFace deviceEleCountInfoToday, DeviceEleCountInfoFace deviceEleCountInfoLastYear) {
        dissmissProgressDialog();
        // Draws both series with the year report type. The second argument becomes the first bar
        // of each column.
        generateDefaultData(deviceEleCountInfoToday, deviceEleCountInfoLastYear, QueryDeviceEleCountInfo.REPORT_TYPE_YEAR);
        // The displayed total is the sum of both sets, in the same tenths format as the
        // single-series loadData.
        long new0 = deviceEleCountInfoToday.getTotalElestric() +
                deviceEleCountInfoLastYear.getTotalElestric();
        totalText.setText("月总用电量");
        if (new0 >= 10) {
            if (new0 % 10 == 0) {
                total.setText(new0 / 10 + "");
                total.setTextColor(Color.parseColor("#226e6e"));
            } else {
                total.setText((new0 / 10) + "." + new0 % 10);
                total.setTextColor(Color.parseColor("#226e6e"));
            }
        } else if (new0 < 10) {
            total.setText("0." + new0);
            total.setTextColor(Color.parseColor("#89404040"));
            if (new0 != 0) {
                total.setTextColor(Color.parseColor("#226e6e"));
            }
        }
        if (new0 == 0) {
            chartText.setVisibility(View.VISIBLE);
            chart.setVisibility(View.GONE);
        } else {
            chartText.setVisibility(View.GONE);
            chart.setVisibility(View.VISIBLE);
        }
        // Keeps the two-year legend visible after the zero-total check, which only toggles the
        // chart and chartText.
        llTwoyears.setVisibility(View.VISIBLE);
    }


    @Override
    public void initTiame(long times) {

        // Shows the given time as year and month, using index 4 for the year and 3 for the month.
        tvTime.setText(TimerTaskUtils.getOneString(times, 4) + "年" + TimerTaskUtils.getOneString(times, 3) + "月");
        // If the presenter does not exist yet, only the text is updated and nothing reloads.
        // Otherwise both year buttons are greyed, tvTime is highlighted and the month report is
        // requested again.
        if (mDeviceElePresenter != null) {
            btTwoyears.setBackgroundResource(R.drawable.bt_2);
            btOneyears.setBackgroundResource(R.drawable.bt_2);
            btOneyears.setTextColor(Color.parseColor("#404040"));
            btTwoyears.setTextColor(Color.parseColor("#404040"));
            tvTime.setBackgroundResource(R.drawable.bt_1);

            showProgressDialog();
            mDeviceElePresenter.loadData(QueryDeviceEleCountInfo.REPORT_TYPE_MONTH);
        }
    }
}
