/*
 * User info view contract: the name and phone can be set and read back, while the icon can only be
 * set.
 */
package com.cq.yooyoodayztwo.mvp.views;

public interface IUserInfoView {

    void setPhoneNumber(String phoneNumber);
    void setUserName(String  userName);
    void setUserIcon(String userIcon);


    String getUserName();
    String getPhoneNumber();
}
