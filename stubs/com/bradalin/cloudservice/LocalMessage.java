// Stand-in for the cloud SDK (com.bradalin.cloudservice): a datagram of a box on the LAN.
package com.bradalin.cloudservice;

import com.bradalin.service.ACException;

import java.util.Arrays;

public class LocalMessage {
    private final byte[] bytes;

    private LocalMessage(byte[] bytes) {
        this.bytes = bytes;
    }

    public static LocalMessage fromBytes(byte[] bytes) throws ACException {
        if (bytes == null || bytes.length == 0) {
            throw new ACException(3804, "empty message");
        }
        return new LocalMessage(Arrays.copyOf(bytes, bytes.length));
    }

    public byte[] getBytes() {
        return bytes;
    }
}
