/*
 * Single-method callback that hands back one device id.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 通用回调
 */

public interface BaseCallBack6 {
    void back(long deviceId);
}
