/*
 * Holds a list of DeviceParamInfo entries under stateInfo; getStateInfo returns the list that was
 * stored, and it is null until setStateInfo runs.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.List;

public class DeviceParamInfoModel {

   private List<DeviceParamInfo> stateInfo;

    public List<DeviceParamInfo> getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(List<DeviceParamInfo> stateInfo) {
        this.stateInfo = stateInfo;
    }
}
