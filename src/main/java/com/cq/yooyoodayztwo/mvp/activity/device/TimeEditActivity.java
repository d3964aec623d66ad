package com.cq.yooyoodayztwo.mvp.activity.device;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.presenter.TimeEditPresenter;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.mvp.views.ITimeEditView;

/**
 * 编辑一个线路定时：循环方式、操作、日期、时间
 */
public class TimeEditActivity extends BaseActivity implements ITimeEditView, View.OnClickListener {
    private static final String[] CYCLES = {"单次循环", "每天循环", "每周循环", "每月循环"};
    private static final String[] ACTIONS = {"关", "开", "漏保实验"};
    private static final String[] WEEKS = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private TimeEditPresenter mTimeEditPresenter;
    private DeviceTimerBean mDeviceTimerBean;
    private Button cycle;
    private Button caozuo;
    private Button date;
    private Button time;
    private boolean past;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_timeedit;
    }

    @Override
    protected void initView() {
        cycle = (Button) findViewById(R.id.bt_cycle);
        caozuo = (Button) findViewById(R.id.bt_caozuo);
        date = (Button) findViewById(R.id.bt_date);
        time = (Button) findViewById(R.id.bt_time);
        for (View view : new View[]{cycle, caozuo, date, time, findViewById(R.id.bt_save)}) {
            view.setOnClickListener(this);
        }
        mDeviceTimerBean = (DeviceTimerBean) getIntent().getSerializableExtra("DeviceTimerBean");
        mTimeEditPresenter = new TimeEditPresenter(this, mDeviceTimerBean);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, "编辑定时", R.drawable.ic_back);
    }

    @Override
    protected void initBaseData() {
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_cycle:
                mTimeEditPresenter.selecteCycle(v);
                break;
            case R.id.bt_caozuo:
                mTimeEditPresenter.selecteCaozuo(v);
                break;
            case R.id.bt_date:
                mTimeEditPresenter.selecteYear(v);
                break;
            case R.id.bt_time:
                mTimeEditPresenter.selecteHour();
                break;
            case R.id.bt_save:
                // 单次定时的时间须在现在之后
                if (mDeviceTimerBean.getCycleType() == 0 && TimerTaskUtils.filterTimeStampHour(mDeviceTimerBean.getTime()) == 1) {
                    show(2);
                } else {
                    showProgressDialog("保存中");
                    mTimeEditPresenter.toSave();
                }
                break;
        }
    }

    /**
     * 1 保存失败，2 单次定时的时间已过
     */
    @Override
    public void show(int code) {
        dissmissProgressDialog();
        if (code == 2) {
            showToast("时间出错，请重新编辑时间");
        } else {
            showToast("设置失败");
        }
    }

    @Override
    public void save(Bundle bundle) {
        dissmissProgressDialog();
        showToast("设置成功");
        finish();
    }

    /**
     * 单次定时：time 为秒，hourLim 为 1 表示这个时间已过
     */
    @Override
    public void setTime(long time, int yearFlag, int hourLim) {
        past = hourLim == 1;
        date.setText(TimerTaskUtils.getOneString(time, TimerTaskUtils.GET_YYYY) + "-" + TimerTaskUtils.getOneString(time, TimerTaskUtils.GET_MM)
                + "-" + TimerTaskUtils.getOneString(time, TimerTaskUtils.GET_dd));
        this.time.setText(TimerTaskUtils.getOneString(time, TimerTaskUtils.GET_HH) + ":" + TimerTaskUtils.getOneString(time, TimerTaskUtils.GET_mm));
        this.time.setTextColor(past ? getResources().getColor(R.color.red_2) : getResources().getColor(R.color.textcolor1));
    }

    @Override
    public void setCaozuo(long taskType) {
        caozuo.setText(taskType >= 0 && taskType < ACTIONS.length ? ACTIONS[(int) taskType] : "");
    }

    @Override
    public void setDay(long day) {
        date.setText("每月" + day + "日");
    }

    @Override
    public void setCycle(long cycleType) {
        cycle.setText(cycleType >= 0 && cycleType < CYCLES.length ? CYCLES[(int) cycleType] : "");
        againLayout(cycleType);
    }

    @Override
    public void setHour(long hour, long minute) {
        time.setText((hour < 10 ? "0" : "") + hour + ":" + (minute < 10 ? "0" : "") + minute);
        time.setTextColor(getResources().getColor(R.color.textcolor1));
    }

    @Override
    public void setWeek(long week) {
        date.setText(week >= 0 && week < WEEKS.length ? WEEKS[(int) week] : "");
    }

    /**
     * 每天循环没有日期一项
     */
    @Override
    public void againLayout(long cycleType) {
        findViewById(R.id.bt_date_row).setVisibility(cycleType == 1 ? View.GONE : View.VISIBLE);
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
