/*
 * View contract for a device detail screen that a presenter fills in stages: parameter details
 * with an id and optionally a model number, switch states, live running values, and subscription
 * updates. Subscription changes arrive either as a raw ACPushReceive message or already split into
 * ids, an operation, two keys and a sub-device flag.
 */
package com.cq.yooyoodayztwo.mvp.views;

import com.bradalin.service.ACPushReceive;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DeviceRunPara;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;

import java.util.List;

public interface IDeviceView {
    void show(int screenResolution);

    /**
     * 参数详情
     */
    void toParticulars(DeviceParamInfo mInfo,long cid);



    /*更新数据到显示页面
     * 型号 产品ID
     */
    void toParticulars(DeviceParamInfo info, long deviceId, int deviceModels);

    /***
     * 设置开关状态
     */
    void setSwitchState(List<DeviceSwitchStateAll> mDevicesStateInterfaces);

    /**
     * 设备的运行参数
     */
    void setLiveDate(List<DeviceRunPara> deviceRunParas);


    /****订阅的状态变化****/
    void SubscribeRefresh(ACPushReceive msg);
    /****订阅的状态变化****/
    void SubscribeRefresh(long cID, long pID, Long operation, Long key1, Long key2, Boolean SubDeviceID);

}
