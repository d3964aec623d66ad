/*
 * Callback that reports only a failure, as a numeric code.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 通用回调
 */

public interface BaseCallBack2 {
    void onFailure(int code);
}
