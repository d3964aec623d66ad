/*
 * Holds one box or gateway device record, adding app-side fields (type, space, child name, MAC,
 * IP, serial number, report time, info source) to the data inherited from ACUserDevice. The four
 * constructors each start from a different source: an existing ACUserDevice, the cloud fields
 * passed one by one, a record known only by physical id and IP, or one known by physical id, name
 * and info source. Any field a constructor does not set keeps the default declared below, so -1 or
 * an empty value means that data has not been filled in yet.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean;

import com.bradalin.service.ACUserDevice;

/**
 * 功能：盒子类
 */

public class BoxDevice extends ACUserDevice {
    public static final int TYPE_DAYZ = 0x01;
    public static final int TYPE_GATEWAY = 0x01;

    /**
     * This class's own deviceId, which the getDeviceId and setDeviceId overrides read and write.
     * It stays -1 unless a constructor or the setter assigns it, and neither of the two
     * physical-id constructors does.
     */
    private long deviceId = -1;
    private int deviceType = -1;
    private String deviceSpace;
    private String childName;
    private String mac;
    private int made = -1;

    private int infoFrom = 0x00;
    private String serialNo = "";
    private long reportTime = -1;
    private String aesKey;
    private String IP;

    /**
     * Copies the inherited fields from an existing ACUserDevice. The physical id is stored
     * upper-cased, so this constructor throws if the source device has no physical id.
     */
    public BoxDevice(int type, ACUserDevice device) {
        this.deviceType = type;
        this.status = device.getStatus();
        this.deviceId = device.getDeviceId();

        this.owner = device.getOwner();
        this.name = device.getName();
        this.subDomainId = device.getSubDomainId();
        this.subDomain = device.getSubDomain();
        this.aesKey = device.getAesKey();
        this.physicalDeviceId = device.getPhysicalDeviceId().toUpperCase();
    }

    /**
     * Passes the cloud fields to the superclass and also stores deviceId in this class's own
     * field, because getDeviceId reads only that field.
     */
    public BoxDevice(long deviceId, long owner, String name, long subDomainId, String subDomain, String aesKey, String physicalDeviceId, int deviceType) {
        super(deviceId, owner, name, subDomainId, subDomain, aesKey, physicalDeviceId);
        this.deviceId = deviceId;
        this.deviceType = deviceType;
    }

    /**
     * Sets status to 3; deviceId and deviceType stay at -1.
     */
    public BoxDevice(String phyid, String ip) {
        physicalDeviceId = phyid;
        IP = ip;
        status = 3;
    }

    public BoxDevice(String phyid, String name, int infoFrom) {
        physicalDeviceId = phyid;
        this.name = name;
        this.infoFrom = infoFrom;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public long getReportTime() {
        return reportTime;
    }

    @Override
    public long getDeviceId() {
        return deviceId;
    }

    @Override
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSpace() {
        return deviceSpace;
    }

    public void setDeviceSpace(String deviceSpace) {
        this.deviceSpace = deviceSpace;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public int getMade() {
        return made;
    }

    public void setMade(int made) {
        this.made = made;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getIP() {
        return IP;
    }

    public void setIP(String IP) {
        this.IP = IP;
    }

    public int getInfoFrom() {
        return infoFrom;
    }

    public void setInfoFrom(int infoFrom) {
        this.infoFrom = infoFrom;
    }

    public void setReportTime(long reportTime) {
        this.reportTime = reportTime;
    }

    /**
     * Prints only id, type, space, child name and MAC; inherited fields such as name or physical
     * id are left out.
     */
    @Override
    public String toString() {
        return "deviceId=" + deviceId + ";" +
                "deviceType=" + deviceType + ";" +
                "deviceSpace=" + deviceSpace + ";" +
                "childName=" + childName + ";" +
                "mac=" + mac;
    }
}
