// Stand-in for the cloud SDK (com.bradalin.cloudservice): Wi-Fi pairing. Given the network's name and
// password, the boxes in pairing mode (here: the cloud's boxes that no one has bound) join it and report
// themselves, once, one after another; with none left, the search ends with a timeout.
package com.bradalin.cloudservice;

import com.bradalin.service.ACDeviceBind;
import com.bradalin.service.ACException;
import com.bradalin.service.CloudServer;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class ACDeviceActivator {
    /** How long a box takes to join the network and report itself. */
    private static final long JOIN_TIME = 1000;
    private final CloudServer cloud;
    private boolean running;

    ACDeviceActivator(CloudServer cloud) {
        this.cloud = cloud;
    }

    /** The Wi-Fi network the phone is on, as the boxes are to join it; "" when it is on none. */
    public String getSSID() {
        WifiManager wifi = (WifiManager) cloud.context().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
        String name = info == null ? null : info.getSSID();
        if (name == null || name.equals(WifiManager.UNKNOWN_SSID)) {
            return "";
        }
        return name.startsWith("\"") && name.endsWith("\"") ? name.substring(1, name.length() - 1) : name;
    }

    public void startAbleLink(final String ssid, String password, int timeout, final PayloadCallback<ACDeviceBind> callback) {
        running = true;
        final List<String> found = cloud.pair(ssid, password);
        final Handler main = new Handler(Looper.getMainLooper());
        if (found.isEmpty()) {
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (running) {
                        running = false;
                        callback.error(new ACException(ACException.TIMEOUT, "no device joined the network"));
                    }
                }
            }, timeout);
            return;
        }
        long joinedAfter = 0;
        for (final String physicalDeviceId : found) {
            joinedAfter += JOIN_TIME;
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (running) {
                        callback.success(new ACDeviceBind(physicalDeviceId, CloudServer.SUBDOMAIN_ID));
                    }
                }
            }, joinedAfter);
        }
    }

    public void stopAbleLink() {
        running = false;
    }
}
