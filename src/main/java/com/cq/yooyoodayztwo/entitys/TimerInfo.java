/*
 * Holds one timer entry: row id, time, task type, cycle type, control flag, and hour, minute, week
 * and day values, all as longs. It is a Serializable bean; the no-argument constructor leaves
 * every field 0 and the full constructor sets all nine.
 */
package com.cq.yooyoodayztwo.entitys;

import java.io.Serializable;

//定时model
public class TimerInfo implements Serializable {

    /**
     * 定时器ID
     */
    private long rowId;
    /**
     * 时间
     */
    private long time;
    /**
     * 任务类型
     */
    private long taskType;
    /**
     * 循环类型
     */
    private long cycleType;
    /**
     * 是否控制
     */
    private long isControl;
    /**
     * 小时
     */
    private long hour;
    /**
     * 分钟
     */
    private long minute;
    /**
     * 星期
     */
    private long week;
    /**
     * 天
     */
    private long day;

    public TimerInfo() {
    }

    /**
     * Arguments come in a different order from the fields: rowId is the fifth, after isControl, so
     * positional calls must follow this list.
     */
    public TimerInfo(long time, long taskType, long cycleType, long isControl, long rowId, long hour, long minute, long week, long day) {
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

    /**
     * Setters store values without range checks, so an hour or minute outside a clock range is
     * kept as given.
     */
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
        // Follows the constructor's argument order and joins the pairs with no separator, so time
        // 5 and taskType 1 print as "time=5taskType=1cycleType=..." and so on through day.
        return "time=" + time +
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
