/*
 * Wraps a list of sub-device records, read and written through accessors named differently from
 * the stateInfo field.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.List;

//子设备列表model
public class SubDevModel {
    private List<SubDev> stateInfo;

    public List<SubDev> getDeviceInfoState() {
        return stateInfo;
    }

    public void setDeviceInfoState(List<SubDev> deviceInfoState) {
        this.stateInfo = deviceInfoState;
    }
}
