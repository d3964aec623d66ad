/*
 * Holds one event message: operator, event code, comment text and a record time in seconds, kept
 * both as the number and as a formatted string that the constructor and setRecordTimeL always
 * compute together.
 */
package com.cq.yooyoodayztwo.entitys;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 消息列表
 */
public class MessagesInfo {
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

    public MessagesInfo(String operator, int eventCode, String comment, long recordTime) {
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

    /**
     * Recomputes the string form as well, so recordTimeS keeps matching recordTimeL; the string
     * has no setter of its own.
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
        // Subtracts 8 hours of seconds, converts to milliseconds and adds 500 ms, then formats in
        // the JVM default time zone; the pattern has no millisecond field, so the extra 500 ms
        // never changes the printed seconds. For gmt 28800 the Date is 500 ms after the epoch.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd  HH:mm:ss");
        Date curDate = new Date((gmt - 60 * 60 * 8) * 1000 + 500);
        String time = formatter.format(curDate);
        return time;
    }

}
