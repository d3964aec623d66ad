/*
 * View contract whose name and physical device id are both set by the presenter and read back from
 * it.
 */
package com.cq.yooyoodayztwo.mvp.views;

public interface IAddCView {
    void show(int screenResolution);
    void setName(String name);
    void setPhysicalDeviceId(String id);


    String getPhysicalDeviceId();
    String getName();
}
