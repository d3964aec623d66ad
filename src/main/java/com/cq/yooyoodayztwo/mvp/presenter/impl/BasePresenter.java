/*
 * Declares the presenter contract: sending a verification code, submitting, and opening activity
 * classes.
 */
package com.cq.yooyoodayztwo.mvp.presenter.impl;

import com.cq.yooyoodayztwo.mvp.base.BaseActivity;

public interface BasePresenter {

    void sendVerifyCode();

    void submit();

    void toActivity(Class<? extends BaseActivity> ListView);

    void toActivityF(Class<? extends BaseActivity> ListView);
}
