/*
 * Turns JSON strings into bean objects with Gson, one method per target class, each building its
 * own Gson instance. The single JsonManager is created on the first getInstance call and reused
 * after that. Gson matches JSON keys to field names, so unmatched fields keep their initial
 * values; malformed JSON makes fromJson throw.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import com.google.gson.Gson;

public class JsonManager {
    private static JsonManager jsonManager;

    /**
     * Creates the instance only on the first call and returns that same object afterwards.
     */
    public static JsonManager getInstance() {
        if (jsonManager == null) {
            jsonManager = new JsonManager();
        }
        return jsonManager;
    }

    public DeviceEleCountInfoDay getDeviceEleCountInfoDay(String jsonDay) {
        Gson gson = new Gson();
        DeviceEleCountInfoDay deviceEleCountInfoDay = gson.fromJson(jsonDay, DeviceEleCountInfoDay.class);
        return deviceEleCountInfoDay;
    }

    /**
     * Days missing from the JSON keep their -1 initial value, so getTimes on the result leaves out
     * an absent Day29, Day30 or Day31.
     */
    public DeviceEleCountInfoMonth getDeviceEleCountInfoMonth(String jsonMonth) {
        Gson gson = new Gson();
        DeviceEleCountInfoMonth deviceEleCountInfoMonth = gson.fromJson(jsonMonth, DeviceEleCountInfoMonth.class);
        return deviceEleCountInfoMonth;
    }

    public DeviceEleCountInfoYear getDeviceEleCountInfoYear(String jsonYear) {
        Gson gson = new Gson();
        DeviceEleCountInfoYear deviceEleCountInfoYear = gson.fromJson(jsonYear, DeviceEleCountInfoYear.class);
        return deviceEleCountInfoYear;
    }
    public QQInfo getQQInfo(String json){
        Gson gson=new Gson();
        QQInfo qqInfo =gson.fromJson(json,QQInfo.class);
        return qqInfo;
    }
    public WeixinInfo getWeixinInfo(String json){
        Gson gson=new Gson();
        WeixinInfo weixinInfo =gson.fromJson(json,WeixinInfo.class);
        return weixinInfo;
    }
    public QQuserInfo getQQuserInfo(String json){
        Gson gson=new Gson();
        QQuserInfo qquserInfo =gson.fromJson(json,QQuserInfo.class);
        return qquserInfo;

    }
    public WXuserInfo getWXuserInfo(String json){
        Gson gson=new Gson();
        WXuserInfo wxuserInfo =gson.fromJson(json,WXuserInfo.class);
        return wxuserInfo;
    }

}
