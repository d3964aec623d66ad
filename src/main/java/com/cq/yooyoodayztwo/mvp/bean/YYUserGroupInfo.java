/*
 * Feedback draft holding the text, contact phone, picture path and sender id and name. Every
 * string starts as "" rather than null.
 */
package com.cq.yooyoodayztwo.mvp.bean;

/**
 * 意见反馈：内容、联系电话、图片
 */
public class YYUserGroupInfo {
    private String groupContext = "";
    private String contactPhone = "";
    /**
     * UserGroupModel.submit uploads the file at this local path, so it must name a readable image
     * before submitting.
     */
    private String path = "";
    /**
     * 0 until set. submit puts this id at the front of the uploaded file's name.
     */
    private long userId;
    private String userName = "";

    public String getGroupContext() {
        return groupContext;
    }

    public void setGroupContext(String groupContext) {
        this.groupContext = groupContext;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
