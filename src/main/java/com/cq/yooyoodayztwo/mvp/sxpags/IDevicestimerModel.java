/*
 * Declares the timer model: an asynchronous query of a device's timer tasks and a toggle of one
 * task, both answering through BaseCallBack5.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;

import java.util.List;

public interface IDevicestimerModel {
    void getTimerTask(DeviceParamInfo result, BaseCallBack5<List<DeviceTimerBean>> CallBack5);
    void openTimer(DeviceTimerBean mDeviceTimerBean, BaseCallBack5<DeviceTimerBean> CallBack5);
}
