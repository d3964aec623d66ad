/*
 * View contract for a binding screen: the presenter pushes in a name and the bindable devices,
 * then reads back the typed name and password.
 */
package com.cq.yooyoodayztwo.mvp.views;

import com.cq.yooyoodayztwo.mvp.bean.YYCanBindDevice;

import java.util.List;

public interface IAddBView {
    void show(int screenResolution);

    /**设置名字*/
    void setName(String ssid);


    String getName();
    String getPassword();


    /*初始化数据*/
    void initDevices(List<YYCanBindDevice> canBindDevices);
}
