/*
 * Serializable value holder for a sub-device's id, type and work state, all plain ints. It is
 * built either complete through the three-argument constructor or empty, with every field 0, and
 * then filled through the setters.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean;

import java.io.Serializable;

/**
 * 功能：盒子 子设备类
 */

public class SubDevice implements Serializable {
    private int subDevId;
    private int subDevType;
    private int subDevWorkState;

    public SubDevice() {
    }

    public SubDevice(int subDevId, int subDevType, int subDevWorkState) {
        this.subDevId = subDevId;
        this.subDevType = subDevType;
        this.subDevWorkState = subDevWorkState;
    }

    public int getSubDevId() {
        return subDevId;
    }

    public void setSubDevId(int subDevId) {
        this.subDevId = subDevId;
    }

    public int getSubDevType() {
        return subDevType;
    }

    public void setSubDevType(int subDevType) {
        this.subDevType = subDevType;
    }

    public int getSubDevWorkState() {
        return subDevWorkState;
    }

    public void setSubDevWorkState(int subDevWorkState) {
        this.subDevWorkState = subDevWorkState;
    }
}
