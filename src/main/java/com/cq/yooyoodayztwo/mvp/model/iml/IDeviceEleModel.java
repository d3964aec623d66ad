/*
 * Single asynchronous load that yields a DeviceEleCountInfoFace for the device keyed by uuid,
 * given a millisecond time, a DeviceParamInfo and a year start time.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import android.app.Activity;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.bean.DeviceEleCountInfoFace;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;

public interface IDeviceEleModel {
    void loadData(Activity activity, String uuid, long millis, DeviceParamInfo deviceParamInfo, long yearStartTime, BaseCallBack5<DeviceEleCountInfoFace> callBack);
}
