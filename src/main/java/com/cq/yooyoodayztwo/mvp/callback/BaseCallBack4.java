/*
 * Returns scanned text with its type; judgeQrCodeType sends types 1–4.
 */
package com.cq.yooyoodayztwo.mvp.callback;

/**
 * 扫码，根据扫码结果得到不同的编号
 */

public interface BaseCallBack4 {
    void back(int type, String code);
}
