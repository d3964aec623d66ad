/*
 * Lets the user edit one timer task for a device and returns it to the caller as a Bundle result.
 * initView reads the caller's Bundle and TimerInfo, then initDate and setmtack prefill cycle,
 * date, time and command from that TimerInfo. Taps open dialogs whose callbacks (the CyclePop
 * listeners, setTaskType, onDateSet, onTimeSet) update both the shown text and the fields
 * cycleName, taskType, weekDay, hour, minute, day and the m-prefixed moment. For a one-time task
 * that moment is checked against the current clock and shown in red when past. saveTimer
 * validates, writes the cycle's values into the same Bundle and finishes with code 1001; the back
 * key finishes with 1002 and no data.
 */
package com.cq.yooyoodayztwo.text.boxText;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.TimerInfo;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.utils.Util;
import com.cq.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;

/**
 * Acts as its own listener for both material pickers, so the picks from setTime and setDate arrive
 * in onTimeSet and onDateSet.
 */
public class TimerSettingActivity extends BaseActivity implements TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener {
    @InjectView(R.id.timer_cycle_right)
    TextView mTextView_cycle;
    @InjectView(R.id.timer_command_right)
    TextView mTextView_command;
    @InjectView(R.id.timer_time_right_1)
    TextView mTextView_tiem_1;
    @InjectView(R.id.timer_time_right)
    TextView mTextView_time;
    @InjectView(R.id.timer_date_right_1)
    TextView mTextView_date_1;
    @InjectView(R.id.timer_date_right)
    TextView mTextView_date;
    @InjectView(R.id.timer_date_ll)
    LinearLayout mLinearLayout_date;
    @InjectView(R.id.timer_time_ll)
    LinearLayout mLinearLayout_time;
    @InjectView(R.id.bt_save_setting)
    Button bt_save_setting;
    /**
     * START_CODE comes back with the filled Bundle from saveTimer; START_CODE_2 comes back when
     * the back key abandons the edit.
     */
    private static final int START_CODE = 1001;
    private static final int START_CODE_2 = 1002;
    /**
     * The caller's own Bundle. saveTimer writes its results into this object and copies all of it
     * into the result intent, so the caller's entries such as deviceType go back as well.
     */
    private Bundle bundle;
    @InjectView(R.id.textView4)
    TextView textView4;
    /**
     * Read from the caller's Bundle. setTaskType hides the lb_test choice unless this is 0.
     */
    private int deviceType;
    /**
     * These values mix two codings. DEVICE_CLOSE and DEVICE_LBTEST are task types, together with
     * DEVICE_OPEN below. DEVICE_DAY and DEVICE_MOUTH are cycle types (1 and 3), together with
     * DEVICE_ONCE and DEVICE_WEEK.
     */
    private static final int DEVICE_CLOSE = 0;
    private static final int DEVICE_DAY = 1;
    private static final int DEVICE_LBTEST = 2;
    private static final int DEVICE_MOUTH = 3;
    private static final String DVIECE_TO_OPEN = "开";
    private static final String DVIECE_TO_CLOSE = "关";
    private static final String DVIECE_TO_LBTEST = "漏保试验";
    /**
     * -1 means no cycle has been chosen, and saveTimer refuses to save in that state. Otherwise it
     * is 0 once, 1 day, 2 week or 3 month.
     */
    private long cycleName = -1; // 周期名称
    /**
     * The weekly pop sets 1 to 6 for week_1..week_6 and 0 for week_7, while initDate copies
     * TimerInfo.getWeek unchanged.
     */
    private long weekDay = 1; // 星期号
    private static final int DEVICE_ONCE = 0;
    private static final int DEVICE_OPEN = 1;

    private static final int DEVICE_WEEK = 2;
    /**
     * -1 means no command has been chosen, and saveTimer refuses to save in that state.
     */
    private long taskType = -1; // 1~开;0~关;2~漏保试验
    /**
     * Set only for a one-time save: the parsed date and time divided by 1000.
     */
    private long time = -1;// 单次执行时间
    /**
     * hour and minute are what saveTimer sends for daily, weekly and monthly cycles. They change
     * only through setTimes and initDate, never through mHour or mMinute.
     */
    private long hour = -1;//时
    private long minute = -1;//分
    private long week = -1;//星期
    private long day = -1;//天

    /**
     * mYear, mMonth, mDay, mHour and mMinute form the moment used for the past-time checks of a
     * one-time task. mMonth is 1-based, unlike the picker's monthOfYear.
     */
    private long mMinute = -1;
    private long mHour = -1;

    @Override
    protected void initBaseData() {
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_timersettings;
    }

    private long mDay = -1;
    private long mYear = -1;
    private long mMonth = -1;
    private TimerInfo timerInfo;

    @Override
    protected void initView() {
        // Both getExtras() and its "para" Bundle must be present. The Bundle is kept because
        // saveTimer later returns it.
        bundle = getIntent().getExtras().getBundle("para");
        timerInfo = (TimerInfo) getIntent().getSerializableExtra("para1");
        deviceType = bundle.getInt("deviceType");
        // Binding must come before DisplayTAD and initDate, which both touch injected views.
        ButterKnife.inject(this);
        // Hides the date row first; initDate then shows the rows its cycle type needs.
        DisplayTAD(false, false);
        initDate();
        // Only a one-time task has a full moment to check, so only then are the check fields
        // seeded from the stored time. For other cycles they stay -1 until the pickers set them.
        if (timerInfo.getCycleType() == DEVICE_ONCE) {
            mYear = Util.get(timerInfo.getTime(), 4);
            mMonth = Util.get(timerInfo.getTime(), 3);
            mDay = Util.get(timerInfo.getTime(), 2);
            mHour = Util.get(timerInfo.getTime(), 1);
            mMinute = Util.get(timerInfo.getTime(), 0);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recolors on every resume, so a one-time moment that has passed since the last check
        // turns red. The date uses the day-level check and the time uses the minute-level check.
        if (timerInfo.getCycleType() == DEVICE_ONCE) {
            mTextView_date_1.setTextColor(dataLimit(mYear, mMonth, mDay, mHour, mMinute, 0) ? Color.BLACK : Color.RED);
            mTextView_tiem_1.setTextColor(timeLimit(mYear, mMonth, mDay, mHour, mMinute) ? Color.BLACK : Color.RED);
            Log.d("定时任务时间限制", "111mYear=" + mYear + ",mMonth=" + mMonth
                    + ",mDay=" + mDay + ",hour=" + mHour
                    + ",minute=" + mMinute);
        }
    }

    @OnClick({R.id.timer_command_right, R.id.timer_cycle_right, R.id.timer_time_right_1, R.id.timer_date_right_1, R.id.bt_save_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_save_setting:
                saveSettingTimer();
                break;
            case R.id.timer_command_right:
                setTaskType();//设置命令类型
                break;
            case R.id.timer_cycle_right:
                CyclePop();
                break;
            case R.id.timer_time_right_1:
                setTime();
                break;
            case R.id.timer_date_right_1:
                setDate();
                break;
        }

    }

    private void saveSettingTimer() {
        // A one-time task is saved only while its moment is still in the future; otherwise one of
        // three toasts explains why. Other cycles go straight to saveTimer, which does its own
        // field checks.
        if (cycleName == DEVICE_ONCE) {
            if (timeLimit(mYear, mMonth, mDay, mHour, mMinute)) {
                saveTimer();
            } else {
                if (mTextView_date.getText() ==
                        getString(R.string.mydevice_timer_date_tip)) {
                    Toast.makeText(this, "请填写日期", Toast.LENGTH_SHORT).show();
                } else if (mTextView_time.getText() ==
                        getString(R.string.mydevice_timer_time_tip)) {
                    Toast.makeText(this, "请填写时间", Toast.LENGTH_SHORT).show();
                } else {
                    // Each part is zero-padded below 10, e.g. month 3, day 7, hour 9 and minute 5
                    // appear as 03-07 09:05.
                    Toast.makeText(getApplicationContext(), "设置的时间:" + mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-"
                            + ((mDay < 10) ? ("0" + mDay) : mDay) + " " + ((mHour < 10) ? ("0"
                            + mHour) : mHour) + ":"
                            + ((mMinute < 10) ? ("0" + mMinute) : mMinute) + "已经过去", Toast.LENGTH_LONG).show();
                }
            }
        } else {
            saveTimer();
        }
    }

    /**
     * 重复周期弹窗
     */
    private void CyclePop() {
        new LinkedList<>();
        // Each option closes the dialog itself through setLayoutDialogTip1Close, except week,
        // which stays open to show the weekday row.
        View pop = LayoutInflater.from(this).inflate(R.layout.tiemr_cycle_pop, null);
        AlertDialogManager.getInstance().setLayoutDialogTip1(this, pop, "周期", true, "", "", null);
        final TextView once = (TextView) pop.findViewById(R.id.pop_once);
        final TextView day = (TextView) pop.findViewById(R.id.pop_day);
        final TextView mouth = (TextView) pop.findViewById(R.id.pop_mouth);
        final TextView week = (TextView) pop.findViewById(R.id.pop_week);

        final TextView week_1 = (TextView) pop.findViewById(R.id.pop_week_1);
        final TextView week_2 = (TextView) pop.findViewById(R.id.pop_week_2);
        final TextView week_3 = (TextView) pop.findViewById(R.id.pop_week_3);
        final TextView week_4 = (TextView) pop.findViewById(R.id.pop_week_4);
        final TextView week_5 = (TextView) pop.findViewById(R.id.pop_week_5);
        final TextView week_6 = (TextView) pop.findViewById(R.id.pop_week_6);
        final TextView week_7 = (TextView) pop.findViewById(R.id.pop_week_7);
        final LinearLayout llweek = (LinearLayout) pop.findViewById(R.id.pop_select_week);
        // Once and month show the date row; day and week hide it. Every choice calls changeText,
        // so a date or time from the old cycle must be picked again before saving.
        once.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(once.getText().toString());
                cycleName = DEVICE_ONCE;
                DisplayTAD(true, true);
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
        day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(day.getText().toString());
                cycleName = DEVICE_DAY;
                DisplayTAD(false, true);
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
        mouth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(mouth.getText().toString());
                cycleName = DEVICE_MOUTH;
                DisplayTAD(true, true);
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
        week.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Week neither sets mTextView_cycle nor closes the dialog. The label is set only
                // when one of week_1..week_7 is tapped, and weekDay keeps its previous value until
                // then.
                cycleName = DEVICE_WEEK;
                DisplayTAD(false, true);
                week.setBackgroundResource(R.color.gray_2);
                llweek.setVisibility(View.VISIBLE);
                changeText();
            }
        });
        week_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(getText(R.string.mydevice_timer_week_1));
                weekDay = 1;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
        week_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(getText(R.string.mydevice_timer_week_2));
                weekDay = 2;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
        week_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(getText(R.string.mydevice_timer_week_3));
                weekDay = 3;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
        week_4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(getText(R.string.mydevice_timer_week_4));
                weekDay = 4;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
        week_5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(getText(R.string.mydevice_timer_week_5));
                weekDay = 5;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
        week_6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(getText(R.string.mydevice_timer_week_6));
                weekDay = 6;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
        week_7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_cycle.setText(getText(R.string.mydevice_timer_week_7));
                // The seventh button stores 0, not 7.
                weekDay = 0;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
                changeText();
            }
        });
    }

    /**
     * Puts both the shown and the parsed date and time views back to the tip strings, which
     * saveTimer treats as not filled in. The fields hour, minute, day and the m-prefixed ones keep
     * their old values.
     */
    private void changeText() {
        mTextView_date_1.setTextColor(Color.BLACK);
        mTextView_tiem_1.setTextColor(Color.BLACK);
        mTextView_date_1.setText(getString(R.string.mydevice_timer_date_tip));
        mTextView_date.setText(getString(R.string.mydevice_timer_date_tip));
        mTextView_tiem_1.setText(getString(R.string.mydevice_timer_time_tip));
        mTextView_time.setText(getString(R.string.mydevice_timer_time_tip));
    }

    /**
     * 时间日期相关显示控制
     */
    private void DisplayTAD(boolean isDate, boolean isTime) {
        // textView4 is visible exactly when the date row is hidden, so one of the two is always
        // shown.
        mLinearLayout_date.setVisibility(isDate ? View.VISIBLE : View.GONE);
        mLinearLayout_time.setVisibility(isTime ? View.VISIBLE : View.GONE);
        textView4.setVisibility(!isDate ? View.VISIBLE : View.GONE);

    }

    /**
     * 设置命令类型
     */
    private void setTaskType() {
        View pop = LayoutInflater.from(this).inflate(R.layout.timer_tasktype_pop, null);
        AlertDialogManager.getInstance().setLayoutDialogTip1(this, pop, "操作", true, "", "", null);
        final TextView open = (TextView) pop.findViewById(R.id.pop_open);
        final TextView close = (TextView) pop.findViewById(R.id.pop_close);
        final TextView lb_test = (TextView) pop.findViewById(R.id.pop_loubao_test);
        final LinearLayout lb_layout = (LinearLayout) pop.findViewById(R.id.pop_loubao_layout);
        // Only deviceType 0 keeps the lb_test row; for any other type, only open and close can be
        // picked.
        if (deviceType != 0) {// 不等于漏电保护插座
            lb_layout.setVisibility(View.GONE);
        }
        open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_command.setText(open.getText().toString());
                // taskType uses 1, 0 and 2 for open, close and lb_test, matching DEVICE_OPEN,
                // DEVICE_CLOSE and DEVICE_LBTEST in setmtack.
                taskType = 1;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_command.setText(close.getText().toString());
                taskType = 0;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
            }
        });
        lb_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTextView_command.setText(lb_test.getText().toString());
                taskType = 2;
                AlertDialogManager.getInstance().setLayoutDialogTip1Close();
            }
        });
    }

    /**
     * 设置定时时间
     */
    private void setTime() {
        // The picker starts at the current hour and minute, and false is the is24HourMode
        // argument. The result arrives in onTimeSet.
        Calendar now = Calendar.getInstance();
        TimePickerDialog tpd = TimePickerDialog.newInstance(
                this,
                now.get(Calendar.HOUR_OF_DAY),
                now.get(Calendar.MINUTE),
                false
        );
        // Seconds can be picked, but setTimes writes 0 as the second in mTextView_time whatever is
        // chosen.
        tpd.enableSeconds(true);
        tpd.enableMinutes(true);
        tpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.d("TimePicker", "Dialog was cancelled");
            }
        });
        tpd.show(getFragmentManager(), "Timepickerdialog");

    }

    /**
     * 设置日期
     */
    private void setDate() {
        // Calendar's month is 0-based and is passed as is; onDateSet receives a 0-based month
        // again and adds 1.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dpd = DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH),
                now.get(Calendar.DAY_OF_MONTH)
        );
        dpd.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Log.d("TimePicker", "Dialog was cancelled");
            }
        });
        dpd.show(getFragmentManager(), "Datepickerdialog");
    }

    private void saveTimer() {
        // The checks run in the order cycle, command, time, date, and the first missing one stops
        // the save with a toast.
        if (cycleName == -1) {
            Toast.makeText(this, "请填写周期", Toast.LENGTH_SHORT).show();
            return;
        }
        if (taskType == -1) {
            Toast.makeText(this, "请填写操作", Toast.LENGTH_SHORT).show();
            return;
        }
        // The tip string in mTextView_time marks a time not picked yet; changeText puts it back
        // whenever the cycle changes.
        if (mTextView_time.getText().toString().equals(
                getString(R.string.mydevice_timer_time_tip))) {
            Toast.makeText(this, "请填写时间", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the once and monthly cycles need a date; day and week skip this check.
        if ((cycleName == DEVICE_MOUTH &&
                mTextView_date.getText().toString().equals(
                        getString(R.string.mydevice_timer_date_tip))) ||
                (cycleName == DEVICE_ONCE &&
                        mTextView_date.getText().toString().equals(
                                getString(R.string.mydevice_timer_date_tip)))) {
            Toast.makeText(this, "请填写日期", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each cycle puts only its own keys, so keys for another cycle already in the caller's
        // Bundle stay as they were.
        switch ((int) cycleName) {
            case DEVICE_ONCE:
                // mTextView_date holds yyyy-MM-dd from initDate or an unpadded date from setDates.
                // mTextView_time holds hour:minute:0, e.g. 9:5:0. Their join is parsed, and the
                // result is divided by 1000.
                time = Util.StringTiemToLong(mTextView_date.getText().toString() + " " + mTextView_time.getText()
                        .toString()) / 1000;
                bundle.putLong("time", time);
                break;
            case DEVICE_DAY://只保存时分，不保存秒
                bundle.putLong("hour", hour);
                bundle.putLong("minute", minute);
                break;
            case DEVICE_WEEK:
                // weekDay is what goes out under the key week.
                bundle.putLong("week", weekDay);
                bundle.putLong("hour", hour);
                bundle.putLong("minute", minute);
                break;
            case DEVICE_MOUTH:
                // day comes from setDates or initDate.
                bundle.putLong("day", day);
                bundle.putLong("hour", hour);
                bundle.putLong("minute", minute);
                break;
        }
        for (int i = 0; i < 10; i++) {
        }
        // cycleName and taskType are added for every cycle, and then the whole Bundle is copied
        // into the result intent.
        Intent intent = new Intent();
        bundle.putLong("cycleName", cycleName);
        bundle.putLong("taskType", taskType);
        intent.putExtras(bundle);
        setResult(START_CODE, intent);
        finish();
    }

    //回调接口
    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        // The picker's month is 0-based, so 1 is added to keep mMonth 1-based: picking March gives
        // monthOfYear 2 and mMonth 3.
        mYear = year;
        mMonth = monthOfYear + 1;
        mDay = dayOfMonth;
        // Only a one-time task is checked. The time is checked again against the new date once it
        // has been picked, since a time that was fine for a later day may already be past today.
        if (cycleName == DEVICE_ONCE) {
            if (dataLimit(mYear, mMonth, mDay, mHour, mMinute, 0)) {
                mTextView_date_1.setTextColor(Color.BLACK);
            } else {
                mTextView_date_1.setTextColor(Color.RED);
                Toast.makeText(getApplicationContext(), "设置的日期:" + mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-"
                        + ((mDay < 10) ? ("0" + mDay) : mDay) + "已经过去", Toast.LENGTH_LONG).show();
            }
            if (!mTextView_tiem_1.getText().toString().trim()
                    .equals(getString(R.string.mydevice_timer_time_tip))) {
                mTextView_tiem_1.setTextColor(timeLimit(mYear, mMonth, mDay, mHour, mMinute) ? Color.BLACK : Color.RED);
            }
        }
        // setDates runs even for a past date, so the red date is still shown and stored;
        // saveSettingTimer then blocks the save.
        setDates(year, monthOfYear, dayOfMonth);

    }

    /**
     * Compares only year, month and day with today, so today itself is selectable; hour, minute
     * and type take no part. If today is the 10th of the current month, the 9th is rejected and
     * the 10th accepted.
     */
    private boolean dataLimit(long mYear, long mMonth, long mDay, long hour, long minute, int type) {
        boolean selectable = true;//为true，时间可选
        Calendar calendar = Calendar.getInstance();
        Log.d("定时任务时间限制", "333mYear=" + mYear + ",mMonth=" + mMonth
                + ",mDay=" + mDay + ",hour=" + hour
                + ",minute=" + minute
                + ",a.get(Calendar.YEAR)=" + calendar.get(Calendar.YEAR)
                + ",a.get(Calendar.MONTH)=" + (calendar.get(Calendar.MONTH) + 1)
                + ",a.get(Calendar.DATE)=" + calendar.get(Calendar.DATE)
                + ",a.get(Calendar.HOUR_OF_DAY)=" + calendar.get(Calendar.HOUR_OF_DAY)
                + ",a.get(Calendar.MINUTE)=" + calendar.get(Calendar.MINUTE)
        );
        if (mYear < calendar.get(Calendar.YEAR)) {
            selectable = false;
        } else if (mYear == calendar.get(Calendar.YEAR) && mMonth < (calendar.get(Calendar.MONTH) + 1)) {
            selectable = false;
        } else if (mYear == calendar.get(Calendar.YEAR) && (mMonth) == (calendar.get(Calendar.MONTH)
                + 1) && mDay < calendar.get(Calendar.DATE)) {
            selectable = false;
        }
        return selectable;
    }

    /**
     * Extends the same ladder as dataLimit to hour and minute. The last step uses <=, so the
     * current minute counts as past: at 14:30 today, 13:59 and 14:30 give false and 14:31 gives
     * true. If any argument is still -1, the year test returns false first.
     */
    public static boolean timeLimit(long mYear, long mMonth, long mDay, long hour, long minute) {
        boolean selectable = true;//为true，时间可选
        Calendar calendar = Calendar.getInstance();
        Log.d("定时任务时间限制", "222mYear=" + mYear + ",mMonth=" + mMonth
                + ",mDay=" + mDay + ",hour=" + hour
                + ",minute=" + minute
                + ",a.get(Calendar.YEAR)=" + calendar.get(Calendar.YEAR)
                + ",a.get(Calendar.MONTH)=" + (calendar.get(Calendar.MONTH) + 1)
                + ",a.get(Calendar.DATE)=" + calendar.get(Calendar.DATE)
                + ",a.get(Calendar.HOUR_OF_DAY)=" + calendar.get(Calendar.HOUR_OF_DAY)
                + ",a.get(Calendar.MINUTE)=" + calendar.get(Calendar.MINUTE)
        );
        if (mYear < calendar.get(Calendar.YEAR)) {
            selectable = false;
        } else if (mYear == calendar.get(Calendar.YEAR) && mMonth < (calendar.get(Calendar.MONTH) + 1)) {
            selectable = false;
        } else if (mYear == calendar
                .get(Calendar.YEAR) && (mMonth) == (calendar.get(Calendar.MONTH) + 1) && mDay < calendar.get(Calendar
                .DATE)) {
            selectable = false;
        } else if (mYear == calendar.get(Calendar.YEAR) && (mMonth) == (calendar
                .get(Calendar.MONTH) + 1) &&
                mDay == calendar.get(Calendar.DATE) && hour < calendar.get(Calendar.HOUR_OF_DAY)) {
            selectable = false;
        } else if (mYear ==
                calendar.get(Calendar.YEAR) && (mMonth) == (calendar.get(Calendar.MONTH)
                + 1) && mDay == calendar.get(Calendar.DATE) && hour == calendar.get(Calendar.HOUR_OF_DAY)
                && minute <= calendar.get(Calendar.MINUTE)) {
            selectable = false;
        }
        return selectable;
    }

    private void setDates(int year, int monthOfYear, int dayOfMonth) {
        //设置日期的显示
        String yearText = "" + year;
        // The picker month is 0-based, so 1 is added before padding: 2 becomes 03.
        String monthText = (monthOfYear+1) < 10 ? "0" + (monthOfYear+1) : (monthOfYear+1) + "";
        String dayText = dayOfMonth < 10 ? "0" + dayOfMonth : dayOfMonth + "";
        // A monthly cycle shows only the padded day with its suffix; other cycles show yyyy-MM-dd.
        if (cycleName == DEVICE_MOUTH) {
            mTextView_date_1.setText(dayText + "日");
        } else {
            mTextView_date_1.setText(yearText + "-" + monthText + "-" + dayText);
        }
        // Unpadded copy for saveTimer, e.g. month index 2 and day 7 give year-3-7.
        mTextView_date.setText(year + "-" + (monthOfYear+1) + "-" + dayOfMonth);
        // day, mYear and mMonth are set here, but mDay is set only in onDateSet before this call.
        day = dayOfMonth;
        mYear = year;
        mMonth = monthOfYear + 1;

    }

    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // mHour and mMinute are updated before the check, so timeLimit sees the new pick together
        // with the date chosen earlier.
        mHour = hourOfDay;
        mMinute = minute;
        if (cycleName == DEVICE_ONCE) {
            if (timeLimit(mYear, mMonth, mDay, mHour, mMinute)) {
                mTextView_tiem_1.setTextColor(Color.BLACK);
            } else {
                mTextView_tiem_1.setTextColor(Color.RED);
                Toast.makeText(getApplicationContext(), "设置的时间:" + mYear + "-" + (mMonth < 10 ? "0" + mMonth : mMonth) + "-"
                        + ((mDay < 10) ? ("0" + mDay) : mDay) + " " + ((mHour < 10) ? ("0" + mHour) : mHour) + ":" + ((mMinute < 10) ? ("0" + mMinute) : mMinute) + "已经过去", Toast.LENGTH_LONG).show();
                // When the picked time is already past, the check fields and the kept time both
                // go back to the stored time.
                mHour = Util.get(timerInfo.getTime(), 1);
                mMinute = Util.get(timerInfo.getTime(), 0);
                setTimes((int) mHour, (int) mMinute, 0);
                // Returning skips the normal setTimes call, so the rejected pick is never shown or
                // kept.
                return;
            }
        }
        // Other cycles accept any time of day.
        setTimes(hourOfDay, minute, second);
    }

    /**
     * 设置时间的显示
     */
    private void setTimes(int hourOfDay, int minute, int second) {
        // The shown text is zero-padded hh:mm, while mTextView_time keeps the unpadded form that
        // saveTimer parses: 9 and 5 give 09:05 and 9:5:0.
        String hourText = hourOfDay < 10 ? "0" + hourOfDay : hourOfDay + "";
        String minuteText = minute < 10 ? "0" + minute : minute + "";
        mTextView_tiem_1.setText(hourText + ":" + minuteText);
        mTextView_time.setText(hourOfDay + ":" + minute + ":" + "0");
        hour = hourOfDay;
        this.minute = minute;
    }

    /**
     * 秒级时间戳转为 yyyy-MM-dd 日期字符串
     */
    private String get1(long time) {
        // Takes seconds, so it multiplies by 1000 for Date. The format uses the default time zone.
        Date date = new Date(time * 1000);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");  // 要转换的时间格式
        return sdf.format(date);

    }

    /**
     * Prefills the form according to the cycle type of timerInfo. A cycle type outside 0..3 leaves
     * cycleName at -1 and both rows hidden, as initView left them.
     */
    private void initDate() {
        String temp1 = "";
        Log.d("定时任务——时间", "time=" + Util.LongTiemToString(timerInfo.getTime() * 1000) + "=day=" + timerInfo.getDay() + "=hour=" + timerInfo
                .getHour() + "=minu=" + timerInfo.getMinute());
        switch ((int) timerInfo.getCycleType()) {
            case DEVICE_ONCE:
                mTextView_cycle.setText("单次");
                cycleName = DEVICE_ONCE;
                DisplayTAD(true, true);
                temp1 = Util.LongTiemToString(timerInfo.getTime() * 1000).split("-")[2].split(" ")[1];
                Log.d("定时任务——时间", "" + temp1);
                mTextView_date_1.setText(get1(timerInfo.getTime()));
                mTextView_date.setText(get1(timerInfo.getTime()));
                mTextView_tiem_1.setText(temp1);
                // Util.get with index 1 and 0 fills hour and minute, the same indexes initView
                // uses for mHour and mMinute.
                mTextView_time.setText(Util.get(timerInfo.getTime(), 1) + ":" + Util.get(timerInfo.getTime(), 0)
                        + ":" + "0");
                hour = Util.get(timerInfo.getTime(), 1);
                minute = Util.get(timerInfo.getTime(), 0);
                day=Util.get(timerInfo.getTime(), 2);
                break;
            case DEVICE_DAY:
                mTextView_cycle.setText("每天");
                cycleName = DEVICE_DAY;
                DisplayTAD(false, true);
                String s = "";
                String k = "";
                // Zero-pads for display, e.g. hour 8 and minute 5 show as 08:05, while
                // mTextView_time keeps 8:5:0.
                if (timerInfo.getMinute() < 10) {
                    s = "0";
                }
                s = s + timerInfo.getMinute();
                if (timerInfo.getHour() < 10) {
                    k = "0";
                }
                k = k + timerInfo.getHour();
                mTextView_tiem_1.setText(k + ":" + s);
                mTextView_time.setText(timerInfo.getHour() + ":" + timerInfo.getMinute() + ":" + "0");
                hour = timerInfo.getHour();
                minute = timerInfo.getMinute();
                break;
            case DEVICE_WEEK:
                String weekTemp = "";
                // Week numbers 1 to 7 map to weekday characters; any other value, 0 included,
                // leaves the suffix empty.
                switch ((int) timerInfo.getWeek()) {
                    case 1:
                        weekTemp = "一";
                        break;
                    case 2:
                        weekTemp = "二";
                        break;
                    case 3:
                        weekTemp = "三";
                        break;
                    case 4:
                        weekTemp = "四";
                        break;
                    case 5:
                        weekTemp = "五";
                        break;
                    case 6:
                        weekTemp = "六";
                        break;
                    case 7:
                        weekTemp = "日";
                        break;
                }
                mTextView_cycle.setText("每周" + weekTemp);
                weekDay = timerInfo.getWeek();
                cycleName = DEVICE_WEEK;
                DisplayTAD(false, true);
                String x = "";
                String y = "";
                if (timerInfo.getMinute() < 10) {
                    x = "0";
                }
                x = x + timerInfo.getMinute();
                if (timerInfo.getHour() < 10) {
                    y = "0";
                }
                y = y + timerInfo.getHour();
                mTextView_tiem_1.setText(y + ":" + x);
                mTextView_time.setText(timerInfo.getHour() + ":" + timerInfo.getMinute() + ":" + "0");
                hour = timerInfo.getHour();
                minute = timerInfo.getMinute();
                break;
            case DEVICE_MOUTH:
                mTextView_cycle.setText("每月");
                cycleName = DEVICE_MOUTH;
                DisplayTAD(true, true);
                String m = "";
                if (timerInfo.getDay() < 10) {
                    m = "0";
                }
                m = m + timerInfo.getDay();
                mTextView_date_1.setText("每月" + m + "日");
                // Here mTextView_date holds just the day number, which saveTimer compares only
                // against the tip string.
                mTextView_date.setText(timerInfo.getDay() + "");
                String g = "";
                String h = "";
                if (timerInfo.getMinute() < 10) {
                    g = "0";
                }
                g = g + timerInfo.getMinute();
                if (timerInfo.getHour() < 10) {
                    h = "0";
                }
                h = h + timerInfo.getHour();
                mTextView_tiem_1.setText(h + ":" + g);
                mTextView_time.setText(timerInfo.getHour() + ":" + timerInfo.getMinute() + ":" + "0");
                hour = timerInfo.getHour();
                minute = timerInfo.getMinute();
                day = timerInfo.getDay();
                break;
        }
        // The command label and taskType are set for every cycle type, including an unknown one.
        setmtack();
    }

    private void setmtack() {
        // A task type outside 0..2 leaves the command label unchanged but is still copied into
        // taskType.
        switch ((int) timerInfo.getTaskType()) {
            case DEVICE_OPEN:
                mTextView_command.setText(DVIECE_TO_OPEN);
                break;
            case DEVICE_LBTEST:
                mTextView_command.setText(DVIECE_TO_LBTEST);
                break;
            case DEVICE_CLOSE:
                mTextView_command.setText(DVIECE_TO_CLOSE);
                break;
        }
        taskType = timerInfo.getTaskType();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with START_CODE_2 and an empty intent, discarding all edits;
        // super.onKeyDown is still called afterwards.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    Intent intent = new Intent();
                    setResult(START_CODE_2, intent);
                    finish();
                    break;
                default:
                    break;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean openLock() {
        return false;
    }
}
