/*
 * Serializable holder for one timer record, made up of a String physicalDeviceId and twelve long
 * fields, filled through the full constructor or through setters. The class has no logic beyond
 * field access and toString.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * 定时器
 */
public class DeviceTimerBean implements Serializable {
    private String physicalDeviceId;
    private long deviceId;
    private long deviceType;
    private long lineId;
    private long rowId;
    private long time;
    private long taskType;
    private long cycleType;
    private long isControl;
    private long hour;
    private long minute;
    private long week;
    private long day;

    /**
     * Leaves physicalDeviceId null and every long at 0 until the setters fill them.
     */
    public DeviceTimerBean() {

    }

    /**
     * The argument order differs from the field order: time, taskType, cycleType and isControl
     * come before rowId. Callers must follow this parameter list, because every long argument here
     * is type-compatible with its neighbours and the compiler cannot catch a swap.
     */
    public DeviceTimerBean(String physicalDeviceId, long deviceId, long deviceType, long lineId, long time, long taskType, long cycleType, long isControl, long rowId, long hour, long minute, long week, long day) {
        this.physicalDeviceId = physicalDeviceId;
        this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.lineId = lineId;
        this.time = time;
        this.taskType = taskType;
        this.cycleType = cycleType;
        this.isControl = isControl;
        this.rowId = rowId;
        this.hour = hour;
        this.minute = minute;
        this.week = week;
        this.day = day;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public void setPhysicalDeviceId(String physicalDeviceId) {
        this.physicalDeviceId = physicalDeviceId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(long deviceType) {
        this.deviceType = deviceType;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public long getRowId() {
        return rowId;
    }

    public long getTime() {
        return time;
    }

    public long getTaskType() {
        return taskType;
    }

    public long getCycleType() {
        return cycleType;
    }

    public long getIsControl() {
        return isControl;
    }

    public long getHour() {
        return hour;
    }

    public long getMinute() {
        return minute;
    }

    public long getWeek() {
        return week;
    }

    public long getDay() {
        return day;
    }

    public void setHour(long hour) {
        this.hour = hour;
    }

    public void setMinute(long minute) {
        this.minute = minute;
    }

    public void setWeek(long week) {
        this.week = week;
    }

    public void setDay(long day) {
        this.day = day;
    }

    public void setRowId(long rowId) {
        this.rowId = rowId;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTaskType(long taskType) {
        this.taskType = taskType;
    }

    public void setCycleType(long cycleType) {
        this.cycleType = cycleType;
    }

    public void setIsControl(long isControl) {
        this.isControl = isControl;
    }

    @Override
    public String toString() {
        // Joins the pairs with no separator. For example, physicalDeviceId "a" and deviceId 3
        // begin the string as "physicalDeviceId=adeviceId=3", so this output is for reading only
        // and cannot be split back into fields.
        return "physicalDeviceId=" + physicalDeviceId +
                "deviceId=" + deviceId +
                "deviceType=" + deviceType +
                "lineId=" + lineId +
                "time=" + time +
                "taskType=" + taskType +
                "cycleType=" + cycleType +
                "isControl=" + isControl +
                "rowId=" + rowId +
                "hour=" + hour +
                "minute=" + minute +
                "week=" + week +
                "day=" + day;
    }
}
