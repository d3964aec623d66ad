/*
 * Declares the device-state model: an asynchronous fetch of a device's parameter snapshot through
 * a RunningCallBack, and a synchronous conversion of a snapshot into display rows.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DevicesStateInterface;
import com.cq.yooyoodayztwo.mvp.callback.RunningCallBack;

import java.util.List;

public interface IDevicestateModel {
    void getParamInfo(DeviceParamInfo result, RunningCallBack<DeviceParamInfo> mRunningCallBack);
    List<DevicesStateInterface> getDevicesStateInterfaces(DeviceParamInfo mDeviceParamInfo);
}
