/*
 * Login view contract: the presenter reads the account, password and checkbox, fills in saved user
 * info, and shows a value or a message.
 */
package com.cq.yooyoodayztwo.mvp.views;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;

/***
 * 用户登录
 */
public interface ILoginView {
    void show(int screenResolution);

    void show(String smg);

    void setUserInfo(YYUserInfo userInfo);

    String getAccount();
    String getPsd();
    AppCompatCheckBox getChechBox();


}
