/*
 * Nests one device id and its list of DeviceRunPara readings under stateInfo. Each getter returns
 * the stored reference as it is. A model that was never given data returns null for stateInfo, and
 * a DeviceData that was never filled returns null for its id and its list.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.List;

public class DeviceRunParaModel {

    private DeviceData stateInfo;

    public DeviceData getStateInfo() {
        return stateInfo;
    }

    public void setStateInfo(DeviceData stateInfo) {
        this.stateInfo = stateInfo;
    }

    public static class DeviceData {

        private String deviceId;
        private List<DeviceRunPara> values;

        public List<DeviceRunPara> getValues() {
            return values;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public void setValues(List<DeviceRunPara> values) {
            this.values = values;
        }
    }
}
