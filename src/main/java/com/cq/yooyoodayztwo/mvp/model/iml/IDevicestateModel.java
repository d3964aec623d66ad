/*
 * Two operations on a DeviceParamInfo: getParamInfo answers through a RunningCallBack, while
 * getDevicesStateInterfaces returns its DevicesStateInterface list directly.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DevicesStateInterface;
import com.cq.yooyoodayztwo.mvp.callback.RunningCallBack;

import java.util.List;

public interface IDevicestateModel {
    void getParamInfo(DeviceParamInfo deviceParamInfo, RunningCallBack<DeviceParamInfo> callBack);

    List<DevicesStateInterface> getDevicesStateInterfaces(DeviceParamInfo mDeviceParamInfo);
}
