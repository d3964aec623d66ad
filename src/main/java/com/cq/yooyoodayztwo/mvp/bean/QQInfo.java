/*
 * Serializable holder for a QQ authorization result. Only the access token, openid and expiry have
 * getters; the other fields are stored but not readable.
 */
package com.cq.yooyoodayztwo.mvp.bean;

import java.io.Serializable;

/**
 * QQ授权得到的令牌
 */
public class QQInfo implements Serializable {
    private int ret;
    private String openid;
    private String access_token;
    private String pay_token;
    private long expires_in;
    private String pf;
    private String msg;

    public String getAccess_token() {
        return access_token;
    }

    public String getOpenid() {
        return openid;
    }

    public long getExpires_in() {
        return expires_in;
    }
}
