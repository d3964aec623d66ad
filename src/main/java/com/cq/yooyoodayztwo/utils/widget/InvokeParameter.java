/*
 * Callback contract that receives either a result value or a failure message.
 */
package com.cq.yooyoodayztwo.utils.widget;

/**
 * 接口调用结果回调
 */
public interface InvokeParameter<E>{

   void onSucceed(E e);

    void onFailure(String message);
}
