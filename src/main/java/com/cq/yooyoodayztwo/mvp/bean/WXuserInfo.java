/*
 * WeChat user profile; only the nickname and avatar URL are exposed.
 */
package com.cq.yooyoodayztwo.mvp.bean;

/**
 * 微信用户资料
 */
public class WXuserInfo {
    private String openid;
    private String nickname;
    private String headimgurl;
    private String unionid;

    public String getNickname() {
        return nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }
}
