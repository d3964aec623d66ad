// Stand-in for the cloud SDK (com.bradalin.service): a box that joined the Wi-Fi during pairing.
package com.bradalin.service;

public class ACDeviceBind {
    private final String physicalDeviceId;
    private final long subDomainId;

    public ACDeviceBind(String physicalDeviceId, long subDomainId) {
        this.physicalDeviceId = physicalDeviceId;
        this.subDomainId = subDomainId;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public long getSubDomainId() {
        return subDomainId;
    }
}
