/*
 * Timer editing view contract: the presenter loads an existing timer field by field (time,
 * operation, interval, cycle, hour buttons, week) as long-coded values, calls againLayout to
 * rearrange the screen for a day type, and save receives a Bundle.
 */
package com.cq.yooyoodayztwo.mvp.views;

import android.os.Bundle;

public interface ITimeEditView {
    void show(int screenResolution);

    /**
     * 保存一个定时
     */
    void save(Bundle bundle);

    /**
     * 设置时间
     */
    void setTime(long hour, int minute, int hourLim);

    /**
     * 设置操作
     */
    void setCaozuo(long tIsOpen);

    /***
     * 设置时间间隔
     */
    void setDay(long tBeginInterval);

    /***
     * 设置周期
     */
    void setCycle(long dayType);

    /**
     * 设置小时的摁钮
     */
    void setHour(long tmSecond, long i);

    /***
     * 设置周
     */
    void setWeek(long dayType);

    /**
     * 重新布局
     */
    void againLayout(long dayType);
}
