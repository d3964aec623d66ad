/*
 * Mutable state record for one sub-device line: its type, line id, switch, work and lock states,
 * an operation-lock flag and a display name. The numeric states start at -1 until a value is set,
 * the flag starts false and the name starts empty.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean;

/**
 * 功能：小循环 子设备类
 */

public class BoxSubDevice {

    private int deviceType = -1;
    private long lineId = -1;

    private long switchState = -1;

    private boolean operationLock = false;

    private long workState = -1;

    private long lockState = -1;

    private String lineName = "";

    /**
     * The int lineId is widened to the long field. workState and lockState stay at -1 until their
     * setters are called.
     */
    public BoxSubDevice(long switchState,int deviceType,int lineId){
        this.switchState=switchState;
        this.deviceType=deviceType;
        this.lineId=lineId;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getLineId() {
        return lineId;
    }

    public long getSwitchState() {
        return switchState;
    }

    public void setSwitchState(long switchState) {
        this.switchState = switchState;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Two setLineId overloads exist, one taking an int and one a long, and both write the same
     * long field.
     */
    public void setLineId(int lineId) {
        this.lineId = lineId;
    }

    public boolean isOperationLock() {
        return operationLock;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public void setOperationLock(boolean operationLock) {
        this.operationLock = operationLock;
    }

    public String getLineName() {
        return lineName;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public long getWorkState() {
        return workState;
    }

    public void setWorkState(long workState) {
        this.workState = workState;
    }

    public long getLockState() {
        return lockState;
    }

    public void setLockState(long lockState) {
        this.lockState = lockState;
    }
}
