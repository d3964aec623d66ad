// Stand-in for the cloud SDK (com.bradalin.service): a box found on the LAN.
package com.bradalin.service;

public class ACDeviceFind {
    private final String physicalDeviceId;
    private final String ip;
    private final long subDomainId;

    public ACDeviceFind(String physicalDeviceId, String ip, long subDomainId) {
        this.physicalDeviceId = physicalDeviceId;
        this.ip = ip;
        this.subDomainId = subDomainId;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public String getIp() {
        return ip;
    }

    public long getSubDomainId() {
        return subDomainId;
    }
}
