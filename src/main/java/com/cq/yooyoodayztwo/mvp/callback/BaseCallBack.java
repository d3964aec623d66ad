/*
 * Reports success, or failure as a message or a code.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 通用回调
 */

public interface BaseCallBack {
    void onSuccess();
    void onFailure(String msg);
    void onFailure(int code);
}
