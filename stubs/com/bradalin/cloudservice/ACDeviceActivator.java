// Stand-in for the cloud SDK (com.bradalin.cloudservice): Wi-Fi pairing. Given the network's name and
// password, the boxes in pairing mode join it and report themselves; here those are the cloud's boxes
// that no one has bound.
package com.bradalin.cloudservice;

import com.bradalin.service.ACDeviceBind;
import com.bradalin.service.ACException;
import com.bradalin.service.CloudServer;

public class ACDeviceActivator {
    private final CloudServer cloud;
    private boolean running;
    private String ssid;

    ACDeviceActivator(CloudServer cloud) {
        this.cloud = cloud;
    }

    public String getSSID() {
        return ssid;
    }

    public void startAbleLink(final String ssid, String password, int timeout, final PayloadCallback<ACDeviceBind> callback) {
        this.ssid = ssid;
        running = true;
        if (ssid == null || ssid.isEmpty() || password == null) {
            cloud.answer(callback, new CloudServer.Call<ACDeviceBind>() {
                @Override
                public ACDeviceBind run() {
                    throw new ACException(ACException.NO_WIFI_CONNECTED, "no Wi-Fi");
                }
            });
            return;
        }
        for (final CloudServer.Box box : cloud.boxes()) {
            if (box.users.isEmpty()) {
                cloud.answer(new PayloadCallback<ACDeviceBind>() {
                    @Override
                    public void success(ACDeviceBind result) {
                        if (running) {
                            callback.success(result);
                        }
                    }

                    @Override
                    public void error(ACException e) {
                        callback.error(e);
                    }
                }, new CloudServer.Call<ACDeviceBind>() {
                    @Override
                    public ACDeviceBind run() {
                        return new ACDeviceBind(box.physicalDeviceId, CloudServer.SUBDOMAIN_ID);
                    }
                });
            }
        }
    }

    public void stopAbleLink() {
        running = false;
    }
}
