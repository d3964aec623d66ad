/*
 * View contract for device settings: the presenter replaces the whole list through refreshDate or
 * updates one item through refreshBean.
 */
package com.cq.yooyoodayztwo.mvp.views;

import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.List;

public interface IDevicesettingView {
    void show(int keyBorad);

    /**
     * 设备设置
     */
    void refreshDate(List<DeviceSetParaBean>  mBeans);

    void refreshBean(DeviceSetParaBean operation);
}
