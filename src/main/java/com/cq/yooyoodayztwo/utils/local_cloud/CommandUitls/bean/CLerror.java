/*
 * Declares two error numbers as private int constants with enum names to match; the enum values
 * carry no number of their own.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean;

public class CLerror {
    //数据异常
    private static final int ERROR_DATA = 10000;
    //获取二维码失败
    private static final int ERROR_QORC = 10001;

    public enum CL{
        //数据异常
        ERROR_DATA,
        //获取二维码失败
        ERROR_QORC
    }
}
