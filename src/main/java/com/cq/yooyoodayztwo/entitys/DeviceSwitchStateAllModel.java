/*
 * Mirrors the JSON shape of stateInfo, which holds a deviceId and a values array of
 * DeviceSwitchStateAll. JsonManager.getDeviceSwichState has Gson fill it by field name, so the
 * field names must match the JSON keys exactly.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.List;

public class DeviceSwitchStateAllModel {

    private DeviceData stateInfo;


    public DeviceData getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(DeviceData stateInfo) {
        this.stateInfo = stateInfo;
    }

    public static class DeviceData{
        private String deviceId;

        public List<DeviceSwitchStateAll> getValues() {
            return values;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setValues(List<DeviceSwitchStateAll> values) {
            this.values = values;
        }

        private List<DeviceSwitchStateAll> values;
    }


}
