/*
 * Records the id and type of one device, plus an optional space, child name, made value and mac
 * text. The only constructor sets id and type, so their -1 defaults are always overwritten. made
 * stays -1 and the three strings stay null until their setters run.
 */
package com.cq.yooyoodayztwo.entitys;

public class DeviceType {
    private long deviceId = -1;
    private int deviceType = -1;
    private String deviceSpace;
    private String childName;
    private int made = -1;
    private String mac;

    public long getDeviceId() {
        return deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getDeviceSpace() {
        return deviceSpace;
    }

    public String getChildName() {
        return childName;
    }

    public int getMade() {
        return made;
    }

    public String getMac() {
        return mac;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceSpace(String deviceSpace) {
        this.deviceSpace = deviceSpace;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public void setMade(int made) {
        this.made = made;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
    public DeviceType(long deviceId, int deviceType){
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }


}
