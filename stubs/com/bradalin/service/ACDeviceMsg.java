// Stand-in for the cloud SDK (com.bradalin.service): a binary message to or from a box on the LAN.
package com.bradalin.service;

import java.util.Arrays;

public class ACDeviceMsg {
    private final int code;
    private final byte[] content;
    private final String name;
    private ACDeviceSecurityMode securityMode = ACDeviceSecurityMode.NO_ENCRYPTED;

    public ACDeviceMsg(int code, byte[] content, String name) {
        this.code = code;
        this.content = content;
        this.name = name;
    }

    public void setSecurityMode(ACDeviceSecurityMode securityMode) {
        this.securityMode = securityMode;
    }

    public int getCode() {
        return code;
    }

    public byte[] getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "ACDeviceMsg{code=" + code + ", content=" + Arrays.toString(content) + "}";
    }
}
