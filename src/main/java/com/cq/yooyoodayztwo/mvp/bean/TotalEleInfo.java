/*
 * Serializable holder for four long values: online, ele, wifi and netmode. Each starts at -1 until
 * it is set.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

public class TotalEleInfo implements Serializable {
    private long online = -1;
    private long ele = -1;
    private long wifi = -1;
    private long netmode = -1;

    public TotalEleInfo() {
    }

    /**
     * Leaves online at -1; only setOnline changes it.
     */
    public TotalEleInfo(long ele, long wifi, long netmode) {
        this.ele = ele;
        this.wifi = wifi;
        this.netmode = netmode;
    }

    public long getOnline() {
        return online;
    }

    public void setOnline(long online) {

        this.online = online;
    }

    public long getNetmode() {
        return netmode;
    }

    public void setNetmode(long netmode) {

        this.netmode = netmode;
    }

    public long getEle() {
        return ele;
    }

    public void setEle(long ele) {
        this.ele = ele;
    }

    public long getWifi() {
        return wifi;
    }

    public void setWifi(long wifi) {
        this.wifi = wifi;
    }


    @Override
    public String toString() {
        // Joins the pairs without separators, for example "ele=5wifi=-1netmode=2online=-1".
        return "ele=" + ele + "wifi=" + wifi + "netmode=" + netmode + "online=" + online;

    }

}
