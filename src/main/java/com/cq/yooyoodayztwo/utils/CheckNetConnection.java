/*
 * Holds a context so callers can ask NetWorkUtil whether the device is online without passing a
 * context each time.
 */
package com.cq.yooyoodayztwo.utils;

import android.content.Context;

import com.cq.yooyoodayztwo.mvp.utils.NetWorkUtil;

/**
 * 检查网络连接
 */
public class CheckNetConnection {
    private final Context context;

    public CheckNetConnection(Context context) {
        this.context = context;
    }

    public boolean isConnectingToInternet() {
        return NetWorkUtil.isNetworkOnline(context);
    }
}
