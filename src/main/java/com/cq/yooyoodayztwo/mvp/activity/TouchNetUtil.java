package com.cq.yooyoodayztwo.mvp.activity;

import android.net.wifi.WifiInfo;

/**
 * 配网用的Wi-Fi名称字节
 */
public class TouchNetUtil {
    /**
     * 当前Wi-Fi的SSID字节，去掉系统加上的引号
     */
    public static byte[] getOriginalSsidBytes(WifiInfo info) {
        String ssid = info.getSSID();
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        return ByteUtil.getBytesByString(ssid);
    }
}
