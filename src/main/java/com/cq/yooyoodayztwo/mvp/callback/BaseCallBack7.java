/*
 * Single-method callback that hands back two long values, dat and time.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 通用回调
 */

public interface BaseCallBack7 {
    void back(long dat, long time);
}
