/*
 * Wraps a list of monthData entries, each pairing a long deviceId with one
 * DeviceEleCountInfoMonth, so several devices' day counts travel together. The list is null until
 * setMonthElectricityResult is called. monthData is package-private, so only this package can name
 * it.
 */
package com.cq.yooyoodayztwo.entitys;

import java.util.List;

public class DeviceEleCountInfoMonthModel {

    private List<monthData> monthElectricityResult;

    public List<monthData> getMonthElectricityResult() {
        return monthElectricityResult;
    }

    public void setMonthElectricityResult(List<monthData> monthElectricityResult) {
        this.monthElectricityResult = monthElectricityResult;
    }


    static class monthData {
        private long deviceId;
        private DeviceEleCountInfoMonth value;

        public long getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(long deviceId) {
            this.deviceId = deviceId;
        }

        public DeviceEleCountInfoMonth getValue() {
            return value;
        }

        public void setValue(DeviceEleCountInfoMonth value) {
            this.value = value;
        }
    }
}
