// Stand-in for WeChat's sign-in server (its OAuth "sns" API), which can't be reached here: it gives out
// one-time codes through the WeChat app stand-in, turns a code into a token for the identity in
// stubs/standin.properties, and answers that identity's profile for the token. Answers are the
// server's JSON; an error is {"errcode":..,"errmsg":..}.
package com.tencent.mm.opensdk.openapi;

import com.tencent.tauth.StandIn;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public final class WXSignIn {
    static final Set<String> CODES = new HashSet<>();

    private WXSignIn() {
    }

    static synchronized String newCode() {
        String code = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        CODES.add(code);
        return code;
    }

    /** sns/oauth2/access_token: a code, used once, for the token. */
    public static synchronized String accessToken(String appId, String code) {
        try {
            if (appId == null || appId.isEmpty()) {
                return new JSONObject().put("errcode", 40013).put("errmsg", "invalid appid").toString();
            }
            if (!CODES.remove(code)) {
                return new JSONObject().put("errcode", 40029).put("errmsg", "invalid code").toString();
            }
            return new JSONObject()
                    .put("access_token", StandIn.get("wx.access_token"))
                    .put("expires_in", 7200)
                    .put("refresh_token", StandIn.get("wx.access_token") + "R")
                    .put("openid", StandIn.get("wx.openid"))
                    .put("scope", "snsapi_userinfo")
                    .put("unionid", StandIn.get("wx.unionid"))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** sns/userinfo: the profile of the token's user. */
    public static String userInfo(String accessToken, String openId) {
        try {
            if (!StandIn.get("wx.access_token").equals(accessToken) || !StandIn.get("wx.openid").equals(openId)) {
                return new JSONObject().put("errcode", 40001).put("errmsg", "invalid credential").toString();
            }
            return new JSONObject()
                    .put("openid", openId)
                    .put("nickname", StandIn.get("wx.nickname"))
                    .put("sex", 1)
                    .put("headimgurl", StandIn.get("wx.headimgurl"))
                    .put("unionid", StandIn.get("wx.unionid"))
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
