/*
 * Serializable holder for a WeChat authorization result. Only the access token and openid are
 * readable; the refresh token, scope and unionid have no getters.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * 微信授权得到的令牌
 */
public class WeixinInfo implements Serializable {
    private String access_token;
    private long expires_in;
    private String refresh_token;
    private String openid;
    private String scope;
    private String unionid;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }
}
