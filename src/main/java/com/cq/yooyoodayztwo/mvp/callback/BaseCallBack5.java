/*
 * Delivers a typed result on success, or a failure code.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 通用回调
 */

public interface BaseCallBack5<E> {
    void onSuccess(E e);
    void onFailure(int code);
}
