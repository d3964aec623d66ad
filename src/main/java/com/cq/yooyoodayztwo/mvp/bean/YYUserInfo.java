/*
 * Serializable record of the logged-in user with plain getters and setters. Each string field
 * defaults to "" and userId to 0, so getters return null only after a setter was given null.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * 当前登录的用户
 */
public class YYUserInfo implements Serializable {
    /**
     * 0 until setUserId is called.
     */
    private long userId;
    private String userAccount = "";
    private String userPsd = "";
    private String userName = "";
    private String userPhone = "";
    private String avatarPath = "";
    private String thirdPath = "";

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserAccount() {
        return userAccount;
    }

    public void setUserAccount(String userAccount) {
        this.userAccount = userAccount;
    }

    public String getUserPsd() {
        return userPsd;
    }

    public void setUserPsd(String userPsd) {
        this.userPsd = userPsd;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }

    public String getThirdPath() {
        return thirdPath;
    }

    public void setThirdPath(String thirdPath) {
        this.thirdPath = thirdPath;
    }
}
