/*
 * Extends ACUserDevice with an int bindState that starts at 0. The constructors assign the
 * inherited physicalDeviceId and subDomainId fields directly; the four-argument form delegates to
 * the three-argument one and then sets the name through the superclass setter.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import com.bradalin.service.ACUserDevice;

public class YYCanBindDevice extends ACUserDevice {
    private int bindState = 0;
    public YYCanBindDevice(int bindState, String physicalDeviceId, long subDomainId) {
        this.physicalDeviceId = physicalDeviceId;
        this.subDomainId = subDomainId;
        this.bindState = bindState;
    }
    public YYCanBindDevice(int bindState,String physicalDeviceId,long subDomainId,String name){
        this(bindState, physicalDeviceId, subDomainId);
        super.setName(name);
    }

    public int getBindState() {
        return bindState;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }
}
