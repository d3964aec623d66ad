package com.cq.yooyoodayztwo.mvp.widget.calendar.data;

/**
 * 农历日期；日历格子只带着它，界面不显示农历
 */
public class Lunar {
}
