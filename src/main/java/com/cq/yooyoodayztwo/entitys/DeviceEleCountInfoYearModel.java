/*
 * Wraps a list of yearData entries, each pairing a long deviceId with one DeviceEleCountInfoYear,
 * matching the monthly model but for yearly counts. The list stays null until
 * setYearElectricityResult is called. yearData is package-private, so only this package can name
 * it.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.List;

public class DeviceEleCountInfoYearModel {

    private List<yearData> yearElectricityResult;

    public List<yearData> getYearElectricityResult() {
        return yearElectricityResult;
    }

    public void setYearElectricityResult(List<yearData> yearElectricityResult) {
        this.yearElectricityResult = yearElectricityResult;
    }


    static class yearData {
        private long deviceId;
        private DeviceEleCountInfoYear value;

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public DeviceEleCountInfoYear getValue() {
            return value;
        }

        public void setValue(DeviceEleCountInfoYear value) {
            this.value = value;
        }
    }
}
