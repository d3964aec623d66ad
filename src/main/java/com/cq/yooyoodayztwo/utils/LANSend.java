/*
 * Sends one encrypted message to a device through the ACBindManager library, exposed as a single
 * lazily created instance. Every CloudCommand request ends in sendToDevice.
 */
package com.cq.yooyoodayztwo.utils;

import com.bradalin.cloudservice.ACBindManager;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACDeviceSecurityMode;

public class LANSend {
    private static LANSend lanSend;

    public static LANSend getInstance() {
        // The instance is created on the first call and reused afterwards.
        if (lanSend == null) {
            lanSend = new LANSend();
        }

        return lanSend;
    }

    public void sendToDevice(String subDomain,String mPhysicalDeviceId, int functionCode, byte[] datas, String serviceName, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        ACBindManager mACBindManager = new ACBindManager();
        ACDeviceMsg deviceMsg = new ACDeviceMsg(functionCode, datas, serviceName);
        // Every message is marked STATIC_ENCRYPTED before sending.
        deviceMsg.setSecurityMode(ACDeviceSecurityMode.STATIC_ENCRYPTED);
        // A new ACBindManager is built for each send, and the reply goes straight to the given
        // callback; 3 is passed through as the library's option argument.
        mACBindManager.sendToDeviceWithOption(subDomain, mPhysicalDeviceId, deviceMsg, 3, lanPayloadCallback);
    }
}
