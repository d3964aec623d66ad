/*
 * Reads the timer tasks for the device in a DeviceParamInfo and opens one DeviceTimerBean, both
 * results arriving through BaseCallBack5 instead of return values.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;

import java.util.List;

public interface IDevicestimerModel {
    void getTimerTask(DeviceParamInfo mDeviceParamInfo, BaseCallBack5<List<DeviceTimerBean>> callBack);

    void openTimer(DeviceTimerBean timerBean, BaseCallBack5<DeviceTimerBean> callBack);
}
