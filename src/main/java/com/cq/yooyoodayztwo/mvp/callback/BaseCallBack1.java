/*
 * Single-method callback that signals only success.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 通用回调
 */

public interface BaseCallBack1 {
    void onSuccess();
}
