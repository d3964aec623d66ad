// Stand-in for the cloud SDK (com.bradalin.service): how a LAN message is encrypted.
package com.bradalin.service;

public enum ACDeviceSecurityMode {
    NO_ENCRYPTED, STATIC_ENCRYPTED, DYNAMIC_ENCRYPTED
}
