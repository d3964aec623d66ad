/*
 * View contract with a resolution-driven display call and a setter for an unread count.
 */
package com.cq.yooyoodayztwo.mvp.views;

public interface IADDMainView {
    void show(int screenResolution);


    /**设置未读消息的数量*/
    void setDot(int size);
}
