/*
 * Edits one timer task held in a DeviceTimerBean and sends it to a device. The constructor
 * rebuilds the screen from the bean's cycle type and task type, with cycle types 0 once, 1 daily,
 * 2 weekly and 3 monthly as the inline labels say. The select methods then open pickers whose
 * callbacks write into the same bean and update the view to match. A one-off task keeps its whole
 * date and time in a single time value, rebuilt from its parts on every pick, while repeating
 * tasks use separate hour, minute, week and day fields. toSave pushes the bean to the device and
 * returns it to the calling activity.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.TimePicker;

import com.cq.yooyoodayztwo.mvp.activity.device.TimeEditActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.cq.yooyoodayztwo.mvp.model.TimeEditModel;
import com.cq.yooyoodayztwo.mvp.model.iml.ITimeEditModel;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.mvp.views.ITimeEditView;
import com.cq.yooyoodayztwo.mvp.widget.TimeCyclePicPopupWindow;
import com.cq.yooyoodayztwo.utils.Util;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

public class TimeEditPresenter {
    /**
     * This is the shared, mutable task being edited: every picker callback writes into it, and
     * toSave sends it as it stands at that moment.
     */
    private DeviceTimerBean mDeviceTimerBean;
    private ITimeEditView mITimeEditView;
    /**
     * Holds whichever popup was opened last; selecteCycle, selecteCaozuo and the weekly branch of
     * selecteYear all overwrite it, and each of their callbacks dismisses the popup through this
     * field.
     */
    private TimeCyclePicPopupWindow mTimeCyclePicPopupWindow;
    private ITimeEditModel mITimeEditModel;
    private BaseActivity mTimeEditActivity;

    public TimeEditPresenter(TimeEditActivity mTimeEditActivity, DeviceTimerBean mDeviceTimerBean) {
        this.mTimeEditActivity = mTimeEditActivity;
        mITimeEditView = mTimeEditActivity;
        this.mDeviceTimerBean = mDeviceTimerBean;
        // againLayout only touches the view and the bean, so it can run before the model is
        // created.
        againLayout();
        mITimeEditModel = new TimeEditModel();
    }


    /**
     * 根据定时器任务类型创建对应布局
     */
    private void againLayout() {
        //根据定时任务的循环模式来复原布局
        mITimeEditView.againLayout(mDeviceTimerBean.getCycleType());
        mITimeEditView.setCycle(mDeviceTimerBean.getCycleType());//循环方法
        mITimeEditView.setCaozuo(mDeviceTimerBean.getTaskType());//操作方式
        againLayout1(mDeviceTimerBean.getCycleType());
    }

    /**
     * 复原布局第二部，设置日期时间
     *
     * @param cycleType
     */
    private void againLayout1(long cycleType) {
        // Only the fields that matter for the cycle type are pushed to the view; a value outside 0
        // to 3 matches no case and leaves the date and time parts unset.
        switch ((int) cycleType) {
            case 0://单次循环
                mITimeEditView.setTime(mDeviceTimerBean.getTime(), TimerTaskUtils.filterTimeStampYear(mDeviceTimerBean.getTime()), TimerTaskUtils.filterTimeStampHour(mDeviceTimerBean.getTime()));
                break;
            case 1://每天循环
                mITimeEditView.setHour(mDeviceTimerBean.getHour(), mDeviceTimerBean.getMinute());
                break;
            case 2://每周循环
                mITimeEditView.setWeek(mDeviceTimerBean.getWeek());
                mITimeEditView.setHour(mDeviceTimerBean.getHour(), mDeviceTimerBean.getMinute());
                break;
            case 3://每月循环
                mITimeEditView.setDay(mDeviceTimerBean.getDay());
                mITimeEditView.setHour(mDeviceTimerBean.getHour(), mDeviceTimerBean.getMinute());
                break;
        }
    }


    /**
     * 设置循环方式
     */
    public void selecteCycle(View view) {
        // The labels are listed in the same order as the cycle codes 0 to 3 handled in the switch
        // below.
        mTimeCyclePicPopupWindow = mITimeEditModel.selecteCycle(mTimeEditActivity, new String[]{"单次循环", "每天循环", "每周循环", "每月循环"}, new BaseCallBack6() {
            @Override
            public void back(long data) {
                // Dismissing first matters: the weekly branch of selecteYear reassigns
                // mTimeCyclePicPopupWindow, so dismissing afterwards would close the new weekday
                // popup instead of this one.
                mTimeCyclePicPopupWindow.dismiss();
                //记录循环方式
                mDeviceTimerBean.setCycleType(data);
                mITimeEditView.setCycle(data);
                //重新构建布局
                againLayout1(data);
                //弹出框
                switch ((int) data) {
                    // Choosing a cycle leads straight into the next picker: a date for one-off,
                    // the time for daily, the weekday for weekly and the day of month for monthly.
                    // For the one-off, weekly and monthly cases this chain does not open the time
                    // picker.
                    case 0://单次循环
                        selecteYear(view);
                        break;
                    case 1://每天循环
                        selecteHour();
                        break;
                    case 2://每周循环
                        selecteYear(view);
                        break;
                    case 3://每月循环
                        selecteYear(view);
                        break;
                }
            }
        });
        // The passed view must be a Button, since any other View makes this cast throw
        // ClassCastException.
        mTimeCyclePicPopupWindow.showAtLocation((Button) view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 设置操作方式
     */
    public void selecteCaozuo(View view) {
        String caozuo[];
        // Device type 0 gets a third option, the leakage-protection test; other types only get off
        // and on.
        if (mDeviceTimerBean.getDeviceType() == 0)//设备类型0多一项漏保实验
            caozuo = new String[]{"关", "开", "漏保实验"};
        else
            caozuo = new String[]{"关", "开"};
        mTimeCyclePicPopupWindow = mITimeEditModel.selecteCycle(mTimeEditActivity, caozuo, new BaseCallBack6() {
            @Override
            public void back(long data) {
                mTimeCyclePicPopupWindow.dismiss();
                mDeviceTimerBean.setTaskType(data);
                mITimeEditView.setCaozuo(data);
            }
        });
        mTimeCyclePicPopupWindow.showAtLocation((Button) view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    /**
     * 按循环方式选择日期（年月日、星期或每月日期）
     */
    public void selecteYear(View view) {
        switch ((int) mDeviceTimerBean.getCycleType()) {
            case 0:
                Log.e("日期选择", "filterTimeStampYear=" + TimerTaskUtils.filterTimeStampYear(mDeviceTimerBean.getTime()) + "：：mDeviceTimerBean.getTime=" + Util.LongTiemToString(mDeviceTimerBean.getTime() * 1000) + "：： System.currentTimeMillis()=" + Util.LongTiemToString(TimerTaskUtils.getCurrentTimeMillis() * 1000));
                // The date picker starts from the stored time when filterTimeStampYear returns 0,
                // and from the current time otherwise.
                TimerTaskUtils.onYearMonthDayPicker(mTimeEditActivity, TimerTaskUtils.filterTimeStampYear(mDeviceTimerBean.getTime()) == 0 ? mDeviceTimerBean.getTime() : TimerTaskUtils.getCurrentTimeMillis(),
                        new DatePicker.OnYearMonthDayPickListener() {
                            @Override
                            public void onDatePicked(String year, String month, String day) {
                                Log.e("日期选择", "单次year=" + year + ":::month=" + month + ":::day=" + day);
                                // Only the date is replaced; the stored hour and minute
                                // (getOneLong indexes 1 and 0) are kept. The string is built as
                                // year-month-day-hour-minute, so a picked day with stored hour 8
                                // and minute 30 ends in -8-30, and it is then turned back into a
                                // time value.
                                mDeviceTimerBean.setTime(TimerTaskUtils.strToLong(TimerTaskUtils.strToStamp(year + "-" + month + "-" + day + "-" +
                                        TimerTaskUtils.getOneLong(mDeviceTimerBean.getTime(), 1) + "-" +
                                        TimerTaskUtils.getOneLong(mDeviceTimerBean.getTime(), 0))));
                                mITimeEditView.setTime(mDeviceTimerBean.getTime(), TimerTaskUtils.filterTimeStampYear(mDeviceTimerBean.getTime()), TimerTaskUtils.filterTimeStampHour(mDeviceTimerBean.getTime()));
                                Log.e("日期选择", "：： mDeviceTimerBean.setTime=：：mDeviceTimerBean.getTime=" + Util.LongTiemToString(mDeviceTimerBean.getTime() * 1000));
                            }
                        });

                break;
            case 1:
                break;
            case 2:
                // The labels run from Sunday first to Saturday last.
                final String[] week = new String[]{"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
                mTimeCyclePicPopupWindow = mITimeEditModel.selecteCycle(mTimeEditActivity, week, new BaseCallBack6() {
                    @Override
                    public void back(long data) {
                        Log.e("日期选择", "每周data=" + data);
                        mTimeCyclePicPopupWindow.dismiss();
                        mDeviceTimerBean.setWeek(data);
                        mITimeEditView.setWeek(data);
                    }
                });
                mTimeCyclePicPopupWindow.showAtLocation((Button) view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case 3:
                TimerTaskUtils.onDayPicker(mTimeEditActivity, (int) mDeviceTimerBean.getDay(), new OnItemPickListener<String>() {
                    @Override
                    public void onItemPicked(int index, String item) {
                        Log.e("日期选择", "每月index=" + index + ":::item=" + item);
                        // index + 1 is stored, so index 0 becomes day 1.
                        mITimeEditView.setDay(index + 1);
                        mDeviceTimerBean.setDay(index + 1);
                    }
                });

                break;
        }
    }

    /**
     * 选择时间（时、分）
     */
    public void selecteHour() {
        //开始时间
        int[] start = new int[]{0, 0};
        //选中时间
        int[] selecte = new int[]{0, 0};
        // Repeating tasks preselect their own hour and minute, and start stays at 0:00.
        if ((int) mDeviceTimerBean.getCycleType() != 0) {
            selecte[0] = (int) mDeviceTimerBean.getHour();
            selecte[1] = (int) mDeviceTimerBean.getMinute();
        } else {
            // For a one-off task where filterTimeStampYear returns 2, start is set to the current
            // hour and the current minute plus one, so at 14:05 start becomes {14, 6}. The
            // preselection is the stored time when filterTimeStampHour returns 0, and the current
            // time otherwise.
            if (TimerTaskUtils.filterTimeStampYear(mDeviceTimerBean.getTime()) == 2) {
                start[0] = TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 1);
                start[1] = TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 0) + 1;
                if (TimerTaskUtils.filterTimeStampHour(mDeviceTimerBean.getTime()) == 0) {
                    selecte[0] = TimerTaskUtils.getOneLong(mDeviceTimerBean.getTime(), 1);
                    selecte[1] = TimerTaskUtils.getOneLong(mDeviceTimerBean.getTime(), 0);
                } else {
                    selecte[0] = TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 1);
                    selecte[1] = TimerTaskUtils.getOneLong(TimerTaskUtils.getCurrentTimeMillis(), 0);
                }
            } else {
                // In any other one-off case the stored hour and minute are preselected, and start
                // stays at 0:00.
                selecte[0] = TimerTaskUtils.getOneLong(mDeviceTimerBean.getTime(), 1);
                selecte[1] = TimerTaskUtils.getOneLong(mDeviceTimerBean.getTime(), 0);
            }
        }
        Log.e("日期选择", TimerTaskUtils.filterTimeStampHour(mDeviceTimerBean.getTime()) + ":::::" + "selecte1=" + selecte[0] + "selecte2=" + selecte[1]);
        TimerTaskUtils.onTimePicker(mTimeEditActivity, start, selecte, new TimePicker.OnTimePickListener() {
            @Override
            public void onTimePicked(String hour, String minute) {
                Log.e("日期选择", "hour=" + hour + ":::minute=" + minute);
                // Repeating tasks keep hour and minute as separate fields. A one-off task rebuilds
                // its whole time from its stored year, month and day (getOneLong indexes 4, 3 and
                // 2) plus the picked hour and minute, using the same string layout as selecteYear.
                if ((int) mDeviceTimerBean.getCycleType() != 0) {//不是单次循环
                    mDeviceTimerBean.setHour(TimerTaskUtils.strToLong(hour));
                    mDeviceTimerBean.setMinute(TimerTaskUtils.strToLong(minute));
                    mITimeEditView.setHour(TimerTaskUtils.strToLong(hour), TimerTaskUtils.strToLong(minute));
                } else {
                    mDeviceTimerBean.setTime(TimerTaskUtils.strToLong(TimerTaskUtils.strToStamp(TimerTaskUtils.getOneLong(mDeviceTimerBean.getTime(), 4) + "-" +
                            TimerTaskUtils.getOneLong(mDeviceTimerBean.getTime(), 3) + "-" +
                            TimerTaskUtils.getOneLong(mDeviceTimerBean.getTime(), 2) + "-" + hour + "-" + minute)));
                    mITimeEditView.setTime(mDeviceTimerBean.getTime(), TimerTaskUtils.filterTimeStampYear(mDeviceTimerBean.getTime()), TimerTaskUtils.filterTimeStampHour(mDeviceTimerBean.getTime()));

                }
            }
        });
    }

    /**
     * 保存数据
     */
    public void toSave() {
        Log.e("日期选择", "mCycleType=" + mDeviceTimerBean.getCycleType() + "Time=" + Util.LongTiemToString(mDeviceTimerBean.getTime() * 1000) + "：：day=" + mDeviceTimerBean.getDay() + "：：hour=" + mDeviceTimerBean.getHour() + "：：minute=" + mDeviceTimerBean.getMinute() + "：：week=" + mDeviceTimerBean.getWeek() + "：：caozuo=" + mDeviceTimerBean.getTaskType());

        // Two device commands run in sequence, and the task is only sent after setDeviceTimeStamp
        // succeeds. A failure at either step, or a false result from setTimerTask, shows code 1 on
        // the view.
        CommandSet.setDeviceTimeStamp(mDeviceTimerBean.getPhysicalDeviceId(), mDeviceTimerBean.getDeviceId(), new CommandCallBack<Boolean>() {
            @Override
            public void onSucceed(Boolean result) {
                CommandSet.setTimerTask(1L, mDeviceTimerBean, new CommandCallBack<Boolean>() {
                    @Override
                    public void onSucceed(Boolean result) {
                        if (result) {
                            // On success the bean is marked with isControl 1 and wrapped in a
                            // Bundle under DeviceTimerBean. That Bundle goes into the result
                            // Intent under second with result code 1001, and is also passed to the
                            // view's save.
                            mDeviceTimerBean.setIsControl(1L);
                            Intent intent = new Intent();
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("DeviceTimerBean", mDeviceTimerBean);
                            intent.putExtra("second", mBundle);
                            mTimeEditActivity.setResult(1001, intent);
                            mITimeEditView.save(mBundle);
                        } else {
                            mITimeEditView.show(1);
                        }
                    }

                    @Override
                    public void onError(int e) {
                        mITimeEditView.show(1);
                    }
                });
            }

            @Override
            public void onError(int e) {
                mITimeEditView.show(1);
            }
        });

    }


}
