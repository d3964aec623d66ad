/*
 * Callback that reports only a failure, as a message string.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 通用回调
 */

public interface BaseCallBack3 {
    void onFailure(String msg);
}
