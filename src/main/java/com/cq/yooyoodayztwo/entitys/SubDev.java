/*
 * Holds one sub-device record reported under a gateway: both MAC addresses, id, network state,
 * type and work state. It is a Serializable bean with two constructors, one setting only the type
 * and one setting every field, and it has no no-argument constructor.
 */
package com.cq.yooyoodayztwo.entitys;

import java.io.Serializable;

//子设备model
public class SubDev implements Serializable {
    /**
     * 网关MAC地址
     */
    private String gateWayMacAddr;
    /**
     * 子设备MAC地址
     */
    private String subDevMacAddr;
    /**
     * 子设备ID
     */
    private long subDevId = -1;
    /**
     * 子设备在线状态
     */
    private long subDevNWState = -1;
    /**
     * 子设备类型
     */
    private long subDevType = -1;
    /**
     * 子设备工作状态
     */
    private long subDevWorkState = -1;

    /**
     * Sets only the type; the MAC addresses stay null, since they have no explicit default, and
     * the id and both states stay -1.
     */
    public SubDev(long subDevType) {
        this.subDevType = subDevType;
    }

    /**
     * Sets every field, so nothing is left at its null or -1 default.
     */
    public SubDev(String gateWayMacAddr, String subDevMacAddr, long subDevId, long subDevNWState, long subDevType, long subDevWorkState) {
        this.gateWayMacAddr = gateWayMacAddr;
        this.subDevMacAddr = subDevMacAddr;
        this.subDevId = subDevId;
        this.subDevNWState = subDevNWState;
        this.subDevType = subDevType;
        this.subDevWorkState = subDevWorkState;
    }

    public String getGateWayMacAddr() {
        return gateWayMacAddr;
    }

    public String getSubDevMacAddr() {
        return subDevMacAddr;
    }

    public long getSubDevId() {
        return subDevId;
    }

    public long getSubDevNWState() {
        return subDevNWState;
    }

    public long getSubDevType() {
        return subDevType;
    }

    public long getSubDevWorkState() {
        return subDevWorkState;
    }

    /**
     * Setters assign without checks, so a null MAC is stored as given.
     */
    public void setGateWayMacAddr(String gateWayMacAddr) {
        this.gateWayMacAddr = gateWayMacAddr;
    }

    public void setSubDevMacAddr(String subDevMacAddr) {
        this.subDevMacAddr = subDevMacAddr;
    }

    public void setSubDevId(long subDevId) {
        this.subDevId = subDevId;
    }

    public void setSubDevNWState(long subDevNWState) {
        this.subDevNWState = subDevNWState;
    }

    public void setSubDevType(long subDevType) {
        this.subDevType = subDevType;
    }

    public void setSubDevWorkState(long subDevWorkState) {
        this.subDevWorkState = subDevWorkState;
    }

}
