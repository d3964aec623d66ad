/*
 * Turns a DeviceTimerBean's task type, control state, cycle type and schedule fields into display
 * text, drawable ids and button flags, and compares Unix-second timestamps with the current time
 * one calendar field at a time. Timestamps are in seconds throughout: getCurrentTimeMillis divides
 * the clock by 1000, getOneString multiplies by 1000 before formatting a single field in the
 * default time zone, and getOneLong parses that text back with strToLong. The filter methods and
 * every picker builder except onDayPicker and onTimePicker1 get their values from getOneLong. All
 * methods are static and share only the lookup arrays and constants.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.app.Activity;
import android.util.Log;

import cn.addapp.pickers.listeners.OnItemPickListener;
import cn.addapp.pickers.picker.DatePicker;
import cn.addapp.pickers.picker.SinglePicker;
import cn.addapp.pickers.picker.TimePicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.utils.Util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimerTaskUtils {

    /**
     * 任务类型
     */
    private static final int TASKTYPE_CLOSE = 0;//关
    private static final int TASKTYPE_OPEN = 1;//开
    private static final int TASKTYPE_LB = 2;//漏保

    private static final String TASKTYPE_CLOSE_STRING = "关";//关
    private static final String TASKTYPE_OPEN_STRING = "开";//开
    private static final String TASKTYPE_LB_STRING = "漏保试验";//漏保

    private static final int CONTROL_CLOSE = 0;//关闭
    private static final int CONTROL_OPEN = 1;//开启
    private static final int CONTROL_WAITING_PROCESS = 2;//待执行
    private static final int CONTROL_PROCESS_OVER = 3;//已执行并完成
    private static final int CONTROL_PROCESS_CONTINUE = 4;//已执行并继续

    /**
     * Indexed directly by getIsControl() in getZhuangtai, so position must match the CONTROL_
     * codes 0 to 4; index 1 and 2 both show the waiting text.
     */
    private static String[] TIMESTATESTRING = {"关闭", "待执行", "待执行", "已执行并完成", "已执行并继续"};

    /**
     * Field selectors passed as WhatGET; getOne maps each to its SimpleDateFormat pattern, and any
     * other value yields an empty pattern.
     */
    public static final int GET_mm = 0;
    public static final int GET_HH = 1;
    public static final int GET_dd = 2;
    public static final int GET_MM = 3;
    public static final int GET_YYYY = 4;

    //    循环类型：0.单次循环 1.每天循环 2.每周循环 3.每月循环
    private static final int CYCLETYPE_ONCE = 0;
    private static final int CYCLETYPE_DAY = 1;
    private static final int CYCLETYPE_WEEK = 2;
    private static final int CYCLETYPE_MOUTH = 3;

    /**
     * Indexed by getCycleType(), so order must match the CYCLETYPE_ codes 0 to 3.
     */
    private static String[] TIMECYCLESTRING = {"单次循环", "每天循环", "每周循环", "每月循环"};
    /**
     * Indexed by getWeek() in getShijian, so week 0 is the Sunday entry and valid values are 0 to
     * 6.
     */
    private static String[] CYCLETYPEWEEK = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    /**
     * Returned by the bean formatters when a code falls outside its known range, so a cell never
     * shows blank text.
     */
    private static final String EMPTY = "——";

    public static String getCaozuo(DeviceTimerBean mDeviceTimerBean){
        if (mDeviceTimerBean.getTaskType() == TASKTYPE_CLOSE) {
            return TASKTYPE_CLOSE_STRING;
        } else if (mDeviceTimerBean.getTaskType() == TASKTYPE_OPEN) {
            return TASKTYPE_OPEN_STRING;
        } else if (mDeviceTimerBean.getTaskType() == TASKTYPE_LB) {
            return TASKTYPE_LB_STRING;
        } else {
            return EMPTY;
        }
    }
    /**
     * Bounds are checked before indexing so an unknown control code gives EMPTY instead of an
     * array exception.
     */
    public static String getZhuangtai(DeviceTimerBean mDeviceTimerBean) {
        if ((int) mDeviceTimerBean.getIsControl() >= 0 && (int) mDeviceTimerBean.getIsControl() < 5) {
            return TIMESTATESTRING[(int) mDeviceTimerBean.getIsControl()];
        } else {
            return EMPTY;
        }

    }

    public static String getZhouqi(DeviceTimerBean mDeviceTimerBean) {
        if ((int) mDeviceTimerBean.getCycleType() >= 0 && (int) mDeviceTimerBean.getCycleType() < 4) {
            return TIMECYCLESTRING[(int) mDeviceTimerBean.getCycleType()];
        } else {
            return EMPTY;
        }

    }


    /**
     * Builds the schedule text by cycle type. Once: getTime() is in seconds and is multiplied by
     * 1000 for Util.LongTiemToString. Daily: hour 7, minute 5 gives " 07:05", with a leading
     * space. Weekly: the same text prefixed by the weekday name. Monthly: day 3, hour 7, minute 5
     * gives "03日 07:05".
     */
    public static String getShijian(DeviceTimerBean mDeviceTimerBean) {
        String strTime = "";
        switch ((int) mDeviceTimerBean.getCycleType()) {
            case CYCLETYPE_ONCE:
                strTime = Util.LongTiemToString(mDeviceTimerBean.getTime() * 1000);
                break;
            case CYCLETYPE_DAY:
                strTime = (mDeviceTimerBean.getHour() < 10 ? " 0" : " ") + mDeviceTimerBean.getHour() + ":" + (mDeviceTimerBean.getMinute() < 10 ? "0" + mDeviceTimerBean.getMinute() : mDeviceTimerBean.getMinute());
                break;
            case CYCLETYPE_WEEK:
                // getWeek() is not range-checked here, unlike the cycle and state codes, so it
                // must be 0 to 6.
                strTime = CYCLETYPEWEEK[(int) mDeviceTimerBean.getWeek()] + (mDeviceTimerBean.getHour() < 10 ? " 0" : " ") + mDeviceTimerBean.getHour() + ":" + (mDeviceTimerBean.getMinute() < 10 ? "0" + mDeviceTimerBean.getMinute() : mDeviceTimerBean.getMinute());
                break;
            case CYCLETYPE_MOUTH:
                strTime = (mDeviceTimerBean.getDay() < 10 ? "0" + mDeviceTimerBean.getDay() : mDeviceTimerBean.getDay()) + "日 " + (mDeviceTimerBean.getHour() < 10 ? "0" + mDeviceTimerBean.getHour() : mDeviceTimerBean.getHour()) + ":" + (mDeviceTimerBean.getMinute() < 10 ? "0" + mDeviceTimerBean.getMinute() : mDeviceTimerBean.getMinute());
                break;
            default:
                strTime = EMPTY;
                break;

        }
        return strTime;
    }

    /**
     * Control codes 1, 2 and 4 show the open switch; 0, 3 and any other value show the closed one,
     * matching getButtonState.
     */
    public static int getButtonResourceId(DeviceTimerBean mDeviceTimerBean) {
        int resourceId = R.drawable.ic_switch_close;

        switch ((int) mDeviceTimerBean.getIsControl()) {
            case 1:
            case 2:
            case 4:
                resourceId = R.drawable.ic_switch_open;
                break;
            case 0:
            case 3:
            default:
                resourceId = R.drawable.ic_switch_close;
                break;
        }
        return resourceId;
    }

    /**
     * Returns true for the same codes 1, 2 and 4 that get the open drawable, and false otherwise,
     * so icon and state stay consistent.
     */
    public static boolean getButtonState(DeviceTimerBean mDeviceTimerBean) {
        boolean isButtonOpenState = true;

        switch ((int) mDeviceTimerBean.getIsControl()) {
            case 0:
            case 3:
                isButtonOpenState = false;
                break;
            case 1:
            case 2:
            case 4:
                isButtonOpenState = true;
                break;
            default:
                isButtonOpenState = false;
                break;
        }
        return isButtonOpenState;
    }


    /**
     * 判断按钮是否显示，单次循环并且时间到的任务不显示
     *
     * @param mDeviceTimerBean
     * @return true 显示，false 不显示
     */
    public static boolean judgeButtonClick(DeviceTimerBean mDeviceTimerBean) {
        // Only one-shot timers expire; getTime() is in seconds, so the clock is divided by 1000
        // before comparing, and a time equal to now already counts as passed.
        if (mDeviceTimerBean.getCycleType() == 0) {
            if (System.currentTimeMillis() / 1000 < mDeviceTimerBean.getTime()) {
                return true;
            } else {
                return false;
            }

        }
        return true;
    }

    /**
     * Unlike getZhouqi, an unknown cycle code yields an empty string rather than EMPTY.
     */
    public static String getCycle(long CycleType) {
        String CycleStr = "";
        switch ((int) CycleType) {
            case 0:
                CycleStr = "单次循环";
                break;
            case 1:
                CycleStr = "每天循环";
                break;
            case 2:
                CycleStr = "每周循环";
                break;
            case 3:
                CycleStr = "每月循环";
                break;
        }
        return CycleStr;
    }

    /**
     * Codes 0 to 6 map to weekday names starting with Sunday; any other code yields an empty
     * string.
     */
    public static String getWeek(long clinetWeek) {
        String clientWeekStr = "";
        switch ((int) clinetWeek) {
            case 0:
                clientWeekStr = "星期天";
                break;
            case 1:
                clientWeekStr = "星期一";
                break;
            case 2:
                clientWeekStr = "星期二";
                break;
            case 3:
                clientWeekStr = "星期三";
                break;
            case 4:
                clientWeekStr = "星期四";
                break;
            case 5:
                clientWeekStr = "星期五";
                break;
            case 6:
                clientWeekStr = "星期六";
                break;
        }
        return clientWeekStr;
    }

    /**
     * Unknown task types yield an empty string, while getCaozuo returns EMPTY for the same case.
     */
    public static String getCaozuoType(long taskType) {
        String caozuo = "";
        switch ((int) taskType) {
            case 0:
                caozuo = "关";
                break;
            case 1:
                caozuo = "开";
                break;
            case 2:
                caozuo = "漏保实验";
                break;
            default:
                break;
        }
        return caozuo;

    }

    /**
     * Returns an ARGB hex string; only code 1 gets the second colour, and every other value,
     * including 3 and 4, keeps the default.
     */
    public static String getButtonTextColor(int IsControl) {
        String colorStr = "#89404040";
        switch (IsControl) {
            case 0:
                colorStr = "#89404040";
                break;
            case 1:
                colorStr = "#d2f15159";
                break;
            case 2://not start
                colorStr = "#89404040";
                break;
            default:
                break;
        }
        return colorStr;
    }


    // 先比较年份，相等的情况下比较月份，再相等则比较日

    public static int filterTimeStampYear(long mCurrentTimeStamp) {
        int x = 0;

        // filterTimeStamp is called again for the value instead of storing the first result, so
        // each branch reads the clock a second time.
        if (filterTimeStamp(mCurrentTimeStamp, GET_YYYY) != 2) {
            x = filterTimeStamp(mCurrentTimeStamp, GET_YYYY);
        } else {
            if (filterTimeStamp(mCurrentTimeStamp, GET_MM) != 2) {
                x = filterTimeStamp(mCurrentTimeStamp, GET_MM);
            } else {
                x = filterTimeStamp(mCurrentTimeStamp, GET_dd);
            }
        }

        return x;
    }

    /**
     * Returns 1 when the timestamp in seconds is at or before now, else 0, and logs both times for
     * debugging.
     */
    public static int filterTimeStampHour(long mCurrentTimeStamp) {
        int x = 0;

        if (mCurrentTimeStamp <= getCurrentTimeMillis()) {
            x = 1;
        } else {
            x = 0;
        }
        Log.e("日期选择", "x=" + x + ":::" + mCurrentTimeStamp + ":::" + getCurrentTimeMillis()
                + "：："
                + "filterTimeStamp===" + Util.LongTiemToString(mCurrentTimeStamp * 1000) + "：："
                + " System.currentTimeMillis()=" + Util.LongTiemToString(getCurrentTimeMillis() * 1000)
        );
        return x;
    }

    /**
     * Compares one field of now against the same field of the timestamp: 0 if now's field is
     * smaller, 1 if larger, 2 if equal. now is read once so all three comparisons see the same
     * instant.
     */
    public static int filterTimeStamp(long mCurrentTimeStamp, int WhatGET) {
        int x = 0;
        long nowTimeStamp = getCurrentTimeMillis();
        if (getOneLong(nowTimeStamp, WhatGET) < getOneLong(mCurrentTimeStamp, WhatGET)) {
            x = 0;
        } else if (getOneLong(nowTimeStamp, WhatGET) > getOneLong(mCurrentTimeStamp, WhatGET)) {
            x = 1;
        } else if (getOneLong(nowTimeStamp, WhatGET) == getOneLong(mCurrentTimeStamp, WhatGET)) {
            x = 2;
        }
        return x;
    }

    /**
     * Returns seconds, not milliseconds, and every timestamp compared in this class uses that
     * unit.
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis() / 1000;
    }


    // 将时间转换为时间戳
    public static String strToStamp(String strTime) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd-HH-mm", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdr.parse(strTime);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * Same conversion as strToStamp but for text in "yyyy-MM-dd HH:mm:ss"; failures likewise
     * return null.
     */
    public static String strToStamp1(String strTime) {
        SimpleDateFormat sdr = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date date;
        String times = null;
        try {
            date = sdr.parse(strTime);
            long l = date.getTime();
            String stf = String.valueOf(l);
            times = stf.substring(0, 10);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return times;
    }

    /**
     * If parsing fails the Calendar keeps the current time, so the result is the length of the
     * current month instead of an error. A February date in a leap year gives 29.
     */
    public static int getDaysOfMonth(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(sdf.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }


    /**
     * timeStamp is in seconds. An unknown WhatGET gives an empty pattern, which formats to an
     * empty string.
     */
    public static String getOneString(long timeStamp, int WhatGET) {

        Date date = new Date(timeStamp * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(getOne(WhatGET));
        String strTime = simpleDateFormat.format(date);
        return strTime;
    }

    /**
     * Empty text from an unknown selector converts to 0, so callers get 0 instead of an exception.
     */
    public static int getOneLong(long timeStamp, int WhatGET) {
        int x = (int) strToLong(getOneString(timeStamp, WhatGET));
        return x;
    }

    private static String getOne(int WhatGET) {
        String tim = "";
        switch (WhatGET) {
            case 0:
                tim = "mm";
                break;
            case 1:
                tim = "HH";
                break;
            case 2:
                tim = "dd";
                break;
            case 3:
                tim = "MM";
                break;
            case 4:
                tim = "yyyy";
                break;
        }
        return tim;
    }

    private static byte[] bytes1 = {0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39};

    /**
     * Reads the text as a decimal number: each byte that matches bytes1 at index j adds j times
     * ten to the power of its distance from the last byte. Example "45": 4*10 + 5*1 = 45. Bytes
     * matching nothing add nothing but still count for place value, and index 0 is skipped since
     * it would add zero.
     */
    public static long strToLong(String stringData) {
        byte[] bytes = stringData.getBytes();
        long sum = 0;
        for (int i = 0; i < bytes.length; i++) {
            for (int j = 0; j < bytes1.length; j++) {
                if (bytes[i] == bytes1[j] && j != 0) {
                    sum += j * ten(bytes.length - i - 1);
                }
            }
        }
        return sum;
    }

    /**
     * Returns 10 raised to a; a of zero or less returns 1.
     */
    private static long ten(int a) {
        long sum = 1;
        for (int i = 0; i < a; i++) {
            sum = sum * 10;
        }
        return sum;
    }


    /**
     * The selectable range runs from today to the same month and day five years ahead; selected is
     * in seconds and its date is preselected.
     */
    public static void onYearMonthDayPicker(Activity activity, long selected, DatePicker.OnYearMonthDayPickListener listener) {
        long mCurrentTimeStamp = getCurrentTimeMillis();
        long mCurrentTimeStamp1 = selected;
        final DatePicker picker = new DatePicker(activity);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(getOneLong(mCurrentTimeStamp, GET_YYYY), getOneLong(mCurrentTimeStamp, GET_MM), getOneLong(mCurrentTimeStamp, GET_dd));
        picker.setRangeEnd(getOneLong(mCurrentTimeStamp, GET_YYYY) + 5, getOneLong(mCurrentTimeStamp, GET_MM), getOneLong(mCurrentTimeStamp, GET_dd));
        picker.setSelectedItem(getOneLong(mCurrentTimeStamp1, GET_YYYY), getOneLong(mCurrentTimeStamp1, GET_MM), getOneLong(mCurrentTimeStamp1, GET_dd));
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(listener);
        picker.show();
    }

    /**
     * Mirror of onYearMonthDayPicker for past dates: the range runs from five years ago to today.
     */
    public static void onYearMonthDayPickerF(Activity activity, long selected, DatePicker.OnYearMonthDayPickListener listener) {
        long mCurrentTimeStamp = getCurrentTimeMillis();
        long mCurrentTimeStamp1 = selected;
        final DatePicker picker = new DatePicker(activity);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(getOneLong(mCurrentTimeStamp, GET_YYYY) - 5, getOneLong(mCurrentTimeStamp, GET_MM), getOneLong(mCurrentTimeStamp, GET_dd));
        picker.setRangeEnd(getOneLong(mCurrentTimeStamp, GET_YYYY), getOneLong(mCurrentTimeStamp, GET_MM), getOneLong(mCurrentTimeStamp, GET_dd));
        picker.setSelectedItem(getOneLong(mCurrentTimeStamp1, GET_YYYY), getOneLong(mCurrentTimeStamp1, GET_MM), getOneLong(mCurrentTimeStamp1, GET_dd));
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(listener);
        picker.show();
    }

    /**
     * Offers "01" to "31" whatever the month; temp is the 1-based day, so day 1 selects index 0.
     */
    public static void onDayPicker(Activity activity, int temp, OnItemPickListener<String> onItemPickListener) {

        List<String> days = new ArrayList<String>();
        for (int i = 1; i < 32; i++) {
            String day = i < 10 ? ("0" + i) : ("" + i);
            days.add(day);
        }
        SinglePicker<String> picker = new SinglePicker<>(activity, days);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setLineVisible(true);
        picker.setShadowVisible(true);
        picker.setTextSize(18);
        picker.setSelectedIndex(temp - 1);
        picker.setWheelModeEnable(true);
        picker.setLabel("日");
        picker.setWeightEnable(true);
        picker.setWeightWidth(1);
        picker.setSelectedTextColor(0xFF279BAA);
        picker.setUnSelectedTextColor(0xFF999999);
        picker.setOnItemPickListener(onItemPickListener);
        picker.show();
    }

    /**
     * start and selecte are {hour, minute}; the range ends at 23:59, so a start of {8, 30} allows
     * only 08:30 to 23:59.
     */
    public static void onTimePicker(Activity activity, int[] start, int[] selecte, TimePicker.OnTimePickListener onTimePickListener) {
        TimePicker picker = new TimePicker(activity, 3);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        // 起始时间不是 00:00 时不允许循环滚动
        if (start[0] != 0 || start[1] != 0) {
            picker.setCanLoop(false);
        }
        picker.setWheelModeEnable(true);
        picker.setTopPadding(15);
        picker.setRangeStart(start[0], start[1]);
        picker.setRangeEnd(23, 59);
        Log.e("日期选择", "selecte=" + selecte[0] + ":::selecte=" + selecte[1]);
        picker.setSelectedItem(selecte[0], selecte[1]);
        picker.setWeightEnable(true);
        picker.setOnTimePickListener(onTimePickListener);
        picker.show();
    }


    /**
     * Uses the cn.qqtheme picker with a fixed 00:00 to 23:59 range; only selecte sets the initial
     * value.
     */
    public static void onTimePicker1(Activity activity, int[] start, int[] selecte, cn.qqtheme.framework.picker.TimePicker.OnTimePickListener onTimePickListener) {
        cn.qqtheme.framework.picker.TimePicker picker = new cn.qqtheme.framework.picker.TimePicker(activity, 3);
        picker.setUseWeight(false);
        picker.setCycleDisable(false);
        picker.setRangeStart(0, 0);
        picker.setRangeEnd(23, 59);
        picker.setSelectedItem(selecte[0], selecte[1]);
        picker.setTopLineVisible(false);
        picker.setTextPadding(ConvertUtils.toPx(activity, 15));
        picker.setOnTimePickListener(onTimePickListener);
        picker.show();
    }

    /**
     * Picker mode 1 selects year and month only. The range runs from time1's date to today, and a
     * selected of 0 falls back to the current time.
     */
    public static void onYearDayPicker(Activity activity, long time1, long selected, DatePicker.OnYearMonthPickListener onYearMonthPickListener) {
        long mCurrentTimeStamp = getCurrentTimeMillis();
        long mCurrentTimeStamp1 = 0 != selected ? selected : mCurrentTimeStamp;
        DatePicker picker = new DatePicker(activity, 1);
        picker.setAnimationStyle(R.style.Animation_CustomPopup);
        picker.setCanLoop(false);
        picker.setWheelModeEnable(true);
        picker.setTopPadding(20);
        picker.setRangeStart(getOneLong(time1, GET_YYYY), getOneLong(time1, GET_MM), getOneLong(time1, GET_dd));
        picker.setRangeEnd(getOneLong(mCurrentTimeStamp, GET_YYYY), getOneLong(mCurrentTimeStamp, GET_MM), getOneLong(mCurrentTimeStamp, GET_dd));
        picker.setSelectedItem(getOneLong(mCurrentTimeStamp1, GET_YYYY), getOneLong(mCurrentTimeStamp1, GET_MM));
        picker.setWeightEnable(true);
        picker.setOnDatePickListener(onYearMonthPickListener);
        picker.show();
    }

}
