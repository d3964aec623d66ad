/*
 * Carries the switch, work and lock states of one line of a device, keyed by device type and line
 * id. It is a Parcelable, so it can be passed between Android components, and a Comparable, so
 * lists of it can be sorted. Long state fields start at -1, so a value still at -1 was set by no
 * constructor or setter. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order. compareTo groups lines by device type before line id.
 */
package com.cq.yooyoodayztwo.entitys;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

public class DeviceSwitchStateAll implements  Parcelable, Comparable<DeviceSwitchStateAll> {

    /**
     * The -1 defaults mark a field that was never set. The five-argument constructor, for example,
     * leaves remotelockState at -1 and lineName empty.
     */
    private int deviceType = -1;
    private long lineId = -1;
    private long switchState = -1;
    private boolean operationLock = false;
    private long workState = -1;
    private long lockState = -1;
    private long remotelockState = -1;
    private String lineName = "";

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * The selection flag is written to and read from the parcel like the other fields.
     */
    private boolean isChecked = false;

    public long getRemotelockState() {
        return remotelockState;
    }

    public void setRemotelockState(long remotelockState) {
        this.remotelockState = remotelockState;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public long getLineId() {
        return lineId;
    }

    public  long getSwitchState() {
        return switchState;
    }

    public void setSwitchState(long switchState) {
        this.switchState = switchState;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * There are two setLineId overloads, one taking int and one taking long, and both store into
     * the long field. A call with an int argument picks this one, with the same result.
     */
    public void setLineId(int lineId) {
        this.lineId = lineId;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them: int, long, byte, long, byte,
     * three longs, then a string. Adding or moving a field in one method but not the other shifts
     * every later read. Booleans travel as a byte, and any non-zero byte means true.
     */
    protected DeviceSwitchStateAll(Parcel in) {
        deviceType = in.readInt();
        lineId = in.readLong();
        isChecked = in.readByte() != 0;
        switchState = in.readLong();
        operationLock = in.readByte() != 0;
        workState = in.readLong();
        lockState = in.readLong();
        remotelockState = in.readLong();
        lineName = in.readString();
    }

    public static final Creator<DeviceSwitchStateAll> CREATOR = new Creator<DeviceSwitchStateAll>() {
        @Override
        public DeviceSwitchStateAll createFromParcel(Parcel in) {
            return new DeviceSwitchStateAll(in);
        }

        @Override
        public DeviceSwitchStateAll[] newArray(int size) {
            return new DeviceSwitchStateAll[size];
        }
    };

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
    public DeviceSwitchStateAll(int deviceType, long lineId, long switchState,
                                long workState, long lockState){
        this.deviceType = deviceType;
        this.lineId = lineId;
        this.switchState = switchState;
        this.workState = workState;
        this.lockState = lockState;
    }
    public DeviceSwitchStateAll(int deviceType, long lineId, long switchState,
                                long workState, long lockState,long remotelockState){
        this.deviceType = deviceType;
        this.lineId = lineId;
        this.switchState = switchState;
        this.workState = workState;
        this.lockState = lockState;
        this.remotelockState = remotelockState;
    }

    /**
     * The argument order differs from the other constructors: switch state comes first, then type
     * and line id. workState, lockState and remotelockState stay at -1.
     */
    public DeviceSwitchStateAll(long switchState,int deviceType, int lineId){
        this.switchState = switchState;
        this.deviceType = deviceType;
        this.lineId = lineId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Booleans are packed as a byte of 1 or 0, in the same slots the Parcel constructor reads them
     * from.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(deviceType);
        parcel.writeLong(lineId);
        parcel.writeByte((byte) (isChecked ? 1 : 0));
        parcel.writeLong(switchState);
        parcel.writeByte((byte) (operationLock ? 1 : 0));
        parcel.writeLong(workState);
        parcel.writeLong(lockState);
        parcel.writeLong(remotelockState);
        parcel.writeString(lineName);
    }

    /**
     * Orders by device type (5, then 6, then 0, then 1), then by line id within the same type.
     */
    @Override
    public int compareTo(@NonNull DeviceSwitchStateAll o) {
        if(getDeviceType()==5){
            if(o.getDeviceType() == 5){
                return (int) (getLineId()-o.getLineId());
            }else {
                return -1;
            }
        }else if(getDeviceType()==6){
            if(o.getDeviceType() == 5){
                return 1;
            }else if(o.getDeviceType() == 6){
                return (int)(getLineId()-o.getLineId());
            }else {
                return -1;
            }
        }else if(getDeviceType()==0){
            if(o.getDeviceType() == 5){
                return 1;
            }else if(o.getDeviceType() == 6){
                return 1;
            }else if(o.getDeviceType() == 0){
                return (int)(getLineId()-o.getLineId());
            }else {
                return -1;
            }
        }else if(getDeviceType()==1){
            if(o.getDeviceType() == 5){
                return 1;
            }else if(o.getDeviceType() == 6){
                return 1;
            }else if(o.getDeviceType() == 0){
                return 1;
            }else if(o.getDeviceType() == 1){
                return (int)(getLineId()-o.getLineId());
            }else {
                return -1;
            }
        }else {
            // When this object's type is none of 5, 6, 0 or 1, the result is 0 whatever the other
            // object is.
            return 0;
        }
    }
}
