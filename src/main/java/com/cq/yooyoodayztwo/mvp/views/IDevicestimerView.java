/*
 * View contract for timer tasks; liveDate is overloaded to take either the full timer list or one
 * added or edited timer.
 */
package com.cq.yooyoodayztwo.mvp.views;

import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;

import java.util.List;

public interface IDevicestimerView {
    void show(int screenResolution);

    /**
     * 定时任务
     */
    void liveDate(List<DeviceTimerBean> timers);

    /**
     * 定时任务新增/修改
     */
    void liveDate(DeviceTimerBean  model);
}
