/*
 * Holds the state of one sub-device attached to a gateway: both MAC addresses, the sub-device id,
 * its network state, type and work state, plus a separate int device id. It is a Serializable bean
 * whose constructors each fill a subset of the fields and leave the rest at their declared
 * defaults.
 */
package com.cq.yooyoodayztwo.entitys;

import java.io.Serializable;

//子设备model
public class MeshInfo implements Serializable {
    /**
     * The MAC addresses start as empty strings rather than null, so the constructors that skip
     * them still give non-null values.
     */
    private String gateWayMacAddr="";
    private String subDevMacAddr="";
    /**
     * -1 marks a numeric field that nothing has assigned; no constructor sets deviceId, so it
     * changes only through setDeviceId.
     */
    private int deviceId = -1;
    private long subDevId = -1;
    private long subDevNWState = -1;
    private long subDevType = -1;
    private long subDevWorkState = -1;

    public MeshInfo() {
    }

    /**
     * Sets only the type; the MAC addresses stay empty and the id and both states stay -1.
     */
    public MeshInfo(long subDevType) {
        this.subDevType = subDevType;
    }

    public MeshInfo(String gateWayMacAddr, String subDevMacAddr, long subDevType) {
        this.gateWayMacAddr = gateWayMacAddr;
        this.subDevMacAddr = subDevMacAddr;
        this.subDevType = subDevType;
    }

    /**
     * Sets every sub-device field, but deviceId still stays -1 until setDeviceId is called.
     */
    public MeshInfo(String gateWayMacAddr, String subDevMacAddr, long subDevId, long subDevNWState, long subDevType, long subDevWorkState) {
        this.gateWayMacAddr = gateWayMacAddr;
        this.subDevMacAddr = subDevMacAddr;
        this.subDevId = subDevId;
        this.subDevNWState = subDevNWState;
        this.subDevType = subDevType;
        this.subDevWorkState = subDevWorkState;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(int deviceId) {
        this.deviceId = deviceId;
    }

    public String getGateWayMacAddr() {
        return gateWayMacAddr;
    }

    public void setGateWayMacAddr(String gateWayMacAddr) {
        this.gateWayMacAddr = gateWayMacAddr;
    }

    public String getSubDevMacAddr() {
        return subDevMacAddr;
    }

    public void setSubDevMacAddr(String subDevMacAddr) {
        this.subDevMacAddr = subDevMacAddr;
    }

    public long getSubDevId() {
        return subDevId;
    }

    public void setSubDevId(long subDevId) {
        this.subDevId = subDevId;
    }

    public long getSubDevNWState() {
        return subDevNWState;
    }

    public void setSubDevNWState(long subDevNWState) {
        this.subDevNWState = subDevNWState;
    }

    public long getSubDevType() {
        return subDevType;
    }

    public void setSubDevType(long subDevType) {
        this.subDevType = subDevType;
    }

    public long getSubDevWorkState() {
        return subDevWorkState;
    }

    public void setSubDevWorkState(long subDevWorkState) {
        this.subDevWorkState = subDevWorkState;
    }
}
