/*
 * Receives a command's outcome: either a typed success value or an int error code.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

public interface CommandCallBack<E> {
    void onSucceed(E e);

    void onError(int code);

}
