// Stand-in for the cloud SDK (com.bradalin.cloudservice): messages to a box on the LAN. No box is on this
// network, so every send answers that the box could not be reached.
package com.bradalin.cloudservice;

import android.os.Handler;
import android.os.Looper;

import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;

public class ACBindManager {
    public void sendToDeviceWithOption(String subDomain, String physicalDeviceId, ACDeviceMsg msg, int option,
                                       final PayloadCallback<ACDeviceMsg> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.error(new ACException(1988, "no device on the LAN"));
            }
        });
    }
}
