/*
 * Delivers a typed result along with an integer connection status.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 运行状态回调
 */

public interface RunningCallBack<E> {
    void onSuccess(E e,int connectStatus);//connectStatus 云端连接状态
}
