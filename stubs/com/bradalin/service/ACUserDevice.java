// Stand-in for the cloud SDK (com.bradalin.service): a box bound to the user, as the cloud lists it.
package com.bradalin.service;

import java.io.Serializable;

public class ACUserDevice implements Serializable {
    protected long deviceId;
    protected long owner;
    protected String name;
    protected long subDomainId;
    protected String subDomain;
    protected String aesKey;
    public String physicalDeviceId;
    protected int status;

    public ACUserDevice() {
    }

    public ACUserDevice(long deviceId, long owner, String name, long subDomainId, String subDomain, String aesKey, String physicalDeviceId) {
        this.deviceId = deviceId;
        this.owner = owner;
        this.name = name;
        this.subDomainId = subDomainId;
        this.subDomain = subDomain;
        this.aesKey = aesKey;
        this.physicalDeviceId = physicalDeviceId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getOwner() {
        return owner;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getSubDomainId() {
        return subDomainId;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public String getAesKey() {
        return aesKey;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ACUserDevice{deviceId=" + deviceId + ", owner=" + owner + ", name='" + name + "', physicalDeviceId='"
                + physicalDeviceId + "', status=" + status + "}";
    }
}
