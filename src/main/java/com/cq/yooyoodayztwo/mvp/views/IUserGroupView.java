/*
 * View contract where the presenter both sets and reads back the group text and the contact phone,
 * and sets a path.
 */
package com.cq.yooyoodayztwo.mvp.views;

public interface IUserGroupView {
    void show(int screenResolution);

    String getGroupContext();
    void setGroupContext(String groupContext);

    void setContactPhone(String cur_phone);

    String getContactPhone();

    void setPath(String path);
}
