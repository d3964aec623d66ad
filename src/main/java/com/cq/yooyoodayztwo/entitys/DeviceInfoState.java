/*
 * Holds one device's state record as flat fields: the gateWayMacAddr string, a recordTime, a
 * deviceId and the same five field groups as DeviceInfoData, each with long N, RC and LC values
 * and a String V. It implements Serializable, and every field is a long or a String, so default
 * Java serialization writes all of them without extra code. Nothing is derived or validated; each
 * getter returns what its setter last stored, or the field's default.
 */
package com.cq.yooyoodayztwo.entitys;

import java.io.Serializable;

public class DeviceInfoState implements Serializable{
    /**
     * This is the only field absent from DeviceInfoData, and it stays null until setGateWayMacAddr
     * is called.
     */
    private String  gateWayMacAddr;
    private long    recordTime;
    /**
     * This starts at -1, not Java's default 0, so a fresh instance reports -1 from getDeviceId
     * until setDeviceId runs. Code that fills one from a DeviceInfoData without setting the id
     * will therefore see -1.
     */
    private long    deviceId = -1;
    /**
     * The N, RC and LC counts default to 0 and are stored exactly as given, including negative
     * values.
     */
    private long    leakProtectN;
    private long    splitterN;
    private long    splitterWithLeakN;
    private long    leakSocketN;
    private long    commSocketN;
    private long    leakProtectRC;
    private long    leakProtectLC;
    private long    splitterRC;
    private long    splitterLC;
    private long    splitterWithLeakRC;
    private long    splitterWithLeakLC;
    private long    leakSocketRC;
    private long    leakSocketLC;
    private long    commSocketRC;
    private long    commSocketLC;
    /**
     * The V values are Strings, so unlike the long fields they default to null, and readers must
     * handle null.
     */
    private String  leakProtectV;
    private String  splitterV;
    private String  splitterWithLeakV;
    private String  leakSocketV;
    private String  commSocketV;

    public String getGateWayMacAddr() {
        return gateWayMacAddr;
    }

    public void setGateWayMacAddr(String gateWayMacAddr) {
        this.gateWayMacAddr = gateWayMacAddr;
    }

    public long getDeviceId() {return deviceId;}
    public long getLeakProtectN() {return leakProtectN;}
    public long getSplitterN() {return splitterN;}
    public long getSplitterWithLeakN() {return splitterWithLeakN;}
    public long getLeakSocketN() {return leakSocketN;}
    public long getCommSocketN() {return commSocketN;}
    public long getLeakProtectRC() {return leakProtectRC;}
    public long getLeakProtectLC() {return leakProtectLC;}
    public long getSplitterRC() {return splitterRC;}
    public long getSplitterLC() {return splitterLC;}
    public long getSplitterWithLeakRC() {return splitterWithLeakRC;}
    public long getSplitterWithLeakLC() {return splitterWithLeakLC;}
    public long getLeakSocketRC() {return leakSocketRC;}
    public long getLeakSocketLC() {return leakSocketLC;}
    public long getCommSocketRC() {return commSocketRC;}
    public long getCommSocketLC() {return commSocketLC;}
    public String getLeakProtectV() {return leakProtectV;}
    public String getSplitterV() {return splitterV;}
    public String getSplitterWithLeakV() {return splitterWithLeakV;}
    public String getLeakSocketV() {return leakSocketV;}
    public String getCommSocketV() {return commSocketV;}
    public long getRecordTime() {return recordTime;}
    /**
     * The setters assign directly without checks, and a repeated call simply replaces the previous
     * value.
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }
    public void setLeakProtectN(long leakProtectN) {
        this.leakProtectN = leakProtectN;
    }
    public void setSplitterN(long splitterN) {
        this.splitterN = splitterN;
    }
    public void setSplitterWithLeakN(long splitterWithLeakN) {
        this.splitterWithLeakN = splitterWithLeakN;
    }
    public void setLeakSocketN(long leakSocketN) {
        this.leakSocketN = leakSocketN;
    }
    public void setCommSocketN(long commSocketN) {
        this.commSocketN = commSocketN;
    }
    public void setLeakProtectRC(long leakProtectRC) {
        this.leakProtectRC = leakProtectRC;
    }
    public void setLeakProtectLC(long leakProtectLC) {
        this.leakProtectLC = leakProtectLC;
    }
    public void setSplitterRC(long splitterRC) {
        this.splitterRC = splitterRC;
    }
    public void setSplitterLC(long splitterLC) {
        this.splitterLC = splitterLC;
    }
    public void setSplitterWithLeakRC(long splitterWithLeakRC) {
        this.splitterWithLeakRC = splitterWithLeakRC;
    }
    public void setSplitterWithLeakLC(long splitterWithLeakLC) {
        this.splitterWithLeakLC = splitterWithLeakLC;
    }
    public void setLeakSocketRC(long leakSocketRC) {
        this.leakSocketRC = leakSocketRC;
    }
    public void setLeakSocketLC(long leakSocketLC) {
        this.leakSocketLC = leakSocketLC;
    }
    public void setCommSocketRC(long commSocketRC) {
        this.commSocketRC = commSocketRC;
    }
    public void setCommSocketLC(long commSocketLC) {
        this.commSocketLC = commSocketLC;
    }
    public void setLeakProtectV(String leakProtectV) {
        this.leakProtectV = leakProtectV;
    }
    public void setSplitterV(String splitterV) {
        this.splitterV = splitterV;
    }
    public void setSplitterWithLeakV(String splitterWithLeakV) {
        this.splitterWithLeakV = splitterWithLeakV;
    }
    public void setLeakSocketV(String leakSocketV) {
        this.leakSocketV = leakSocketV;
    }
    public void setCommSocketV(String commSocketV) {
        this.commSocketV = commSocketV;
    }
    /**
     * Like the other setters, this accepts any long, including 0 and negatives, and this class
     * attaches no unit to recordTime.
     */
    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }
}
