/*
 * Abstract callback with the same two outcomes: a result value or a failure message.
 */
package com.cq.yooyoodayztwo.utils.widget;

/**
 * 简单的封装一下UI的回调
 */
public abstract class UICallBack<E>{

    public abstract void onSucceed(E e);

    public abstract void onFailure(String message);
}
