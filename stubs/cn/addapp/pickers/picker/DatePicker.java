// Stand-in for android-pickers (cn.addapp.pickers): a year-month-day picker, or year-month in mode 1.
package cn.addapp.pickers.picker;

import android.app.Activity;

import java.util.Calendar;

public class DatePicker extends WheelPicker {
    public interface OnDatePickListener {
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public static final int YEAR_MONTH_DAY = 0;
    public static final int YEAR_MONTH = 1;

    private final int mode;
    private int[] start = {2000, 1, 1};
    private int[] end = {2050, 12, 31};
    private int[] selected;
    private OnDatePickListener listener;

    public DatePicker(Activity activity) {
        this(activity, YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, int mode) {
        super(activity);
        this.mode = mode;
        Calendar now = Calendar.getInstance();
        selected = new int[]{now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1, now.get(Calendar.DAY_OF_MONTH)};
    }

    public void setRangeStart(int year, int month, int day) {
        start = new int[]{year, month, day};
    }

    public void setRangeEnd(int year, int month, int day) {
        end = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month, int day) {
        selected = new int[]{year, month, day};
    }

    public void setSelectedItem(int year, int month) {
        selected = new int[]{year, month, 1};
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels() {
        addWheel(start[0], end[0], selected[0]);
        addWheel(1, 12, selected[1]);
        if (mode != YEAR_MONTH) {
            // The day wheel always runs from 1 to 31, and the day is cut to the month's length
            // only on confirm, so 31 in February 2023 becomes 28. The library's own picker changes
            // the day range as the month changes.
            addWheel(1, 31, selected[2]);
        }
    }

    @Override
    protected void onConfirm() {
        int year = wheels.get(0).getValue();
        int month = wheels.get(1).getValue();
        if (year * 100 + month < start[0] * 100 + start[1]) {
            month = start[1];
        } else if (year * 100 + month > end[0] * 100 + end[1]) {
            month = end[1];
        }
        if (listener instanceof OnYearMonthDayPickListener) {
            Calendar c = Calendar.getInstance();
            c.set(year, month - 1, 1);
            int day = Math.min(wheels.get(2).getValue(), c.getActualMaximum(Calendar.DAY_OF_MONTH));
            ((OnYearMonthDayPickListener) listener).onDatePicked(String.valueOf(year), twoDigits(month), twoDigits(day));
        } else if (listener instanceof OnYearMonthPickListener) {
            ((OnYearMonthPickListener) listener).onDatePicked(String.valueOf(year), twoDigits(month));
        }
    }
}
