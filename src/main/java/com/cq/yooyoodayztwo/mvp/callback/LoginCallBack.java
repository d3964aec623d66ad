/*
 * Delivers a typed result, or failure as a message or code.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 登录回调
 */

public interface LoginCallBack<E> {
    void onSuccess(E e);
    void onFailure(String msg);
    void onFailure(int code);
}
