/*
 * Holds one event message with an added device type and branch line id; the record time in seconds
 * is kept as a number and as a formatted string, which both constructors and setRecordTimeL set
 * together.
 */
package com.cq.yooyoodayztwo.entitys;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息列表
 */
public class MessagesNewInfo {
    /**
     * 消息信息
     */
    private String comment;
    /**
     * 事件名
     */
    private int eventCode;
    /**
     * 操作人
     */
    private String operator;
    /**
     * 操作时间(秒)
     */
    private long recordTimeL;
    /**
     * 操作时间(字符串)
     */
    private String recordTimeS;
    //设备类型
    private long deviceType = -1;
    //支路id
    private long lineId = -1;

    /**
     * Full constructor, the only one that sets deviceType and lineId.
     */
    public MessagesNewInfo(long deviceType, long lineId, String operator, int eventCode, String comment, long recordTime) {
        this.deviceType = deviceType;
        this.lineId = lineId;
        this.operator = operator;
        this.eventCode = eventCode;
        this.comment = comment;
        this.recordTimeL = recordTime;
        this.recordTimeS = getGMTtoBJTime(recordTime);
    }

    /**
     * Leaves deviceType and lineId at their -1 defaults, which mark them as unset.
     */
    public MessagesNewInfo(String operator, int eventCode, String comment, long recordTime) {
        this.operator = operator;
        this.eventCode = eventCode;
        this.comment = comment;
        this.recordTimeL = recordTime;
        this.recordTimeS = getGMTtoBJTime(recordTime);
    }

    public String getRecordTimeS() {
        return recordTimeS;
    }

    public long getRecordTimeL() {
        return recordTimeL;
    }

    public long getLineId() {
        return lineId;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public long getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(long deviceType) {
        this.deviceType = deviceType;
    }

    /**
     * Updates both time fields, so the string never drifts from the seconds value.
     */
    public void setRecordTimeL(long recordTime) {
        this.recordTimeL = recordTime;
        this.recordTimeS = getGMTtoBJTime(recordTime);
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public int getEventCode() {
        return eventCode;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * 根据时间戳获取时间
     *
     * @param gmt 时间戳(秒)
     * @return 北京时间
     */
    private String getGMTtoBJTime(long gmt) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");
        // Subtracts 8 hours of seconds, scales to milliseconds and adds 500 ms before formatting
        // in the JVM default zone. Example: gmt 28800 gives 500 ms after the epoch, which a UTC+8
        // default zone prints as 1970/01/01  08:00:00.
        Date curDate = new Date((gmt - 60 * 60 * 8) * 1000 + 500);
        String time = formatter.format(curDate);
        return time;
    }

}
