/*
 * Gson fills the list from the JSON key stateInfo, which is the field name, not from the accessor
 * names.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.List;

public class DevicesInfoStateModel {
    private List<DeviceInfoState> stateInfo;

    public List<DeviceInfoState> getDeviceInfoState() {
        return stateInfo;
    }

    public void setDeviceInfoState(List<DeviceInfoState> deviceInfoState) {
        this.stateInfo = deviceInfoState;
    }
}
