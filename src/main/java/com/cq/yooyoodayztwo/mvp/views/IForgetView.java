/*
 * Password-reset view contract: the presenter reads the account, password and code, drives the
 * code button, and shows toasts.
 */
package com.cq.yooyoodayztwo.mvp.views;

import android.widget.Button;

public interface IForgetView {
    //获取验证码
    Button getCodeButton();

    String getAccount();
    String getPsd();
    String getCode();



    void showToast(int id);
    void showToast(String msg);


}
