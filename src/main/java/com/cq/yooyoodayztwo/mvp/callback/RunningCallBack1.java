/*
 * Delivers one page with status, page index and size, or bare completion.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 分页数据回调
 */

public interface RunningCallBack1<E>{
    void onSuccess(E e,int connectStatus , int pageIndex, int size);//connectStatus 云端连接状态
    void onSuccess();
}
