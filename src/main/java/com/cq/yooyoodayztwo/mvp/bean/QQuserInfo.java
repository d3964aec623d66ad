/*
 * QQ user profile; only the nickname and one avatar URL are exposed.
 */
package com.cq.yooyoodayztwo.mvp.bean;

/**
 * QQ用户资料
 */
public class QQuserInfo {
    private int ret;
    private String nickname;
    private String figureurl_qq_1;

    public String getNickname() {
        return nickname;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }
}
