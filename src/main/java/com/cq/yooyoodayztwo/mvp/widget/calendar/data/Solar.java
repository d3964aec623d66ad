package com.cq.yooyoodayztwo.mvp.widget.calendar.data;

/**
 * 公历日期，月份为1-12
 */
public class Solar {
    public int solarYear;
    public int solarMonth;
    public int solarDay;
}
