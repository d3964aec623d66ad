// Stand-in for the cloud SDK (com.bradalin.service): a data push of the cloud.
package com.bradalin.service;

public class ACPushReceive {
    private final ACObject payload;

    public ACPushReceive(ACObject payload) {
        this.payload = payload;
    }

    public ACObject getPayload() {
        return payload;
    }
}
