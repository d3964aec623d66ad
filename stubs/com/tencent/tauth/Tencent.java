// Stand-in for the QQ open SDK (com.tencent.tauth), not served on Maven Central. It plays the QQ app:
// login() opens QQ's sign-in for a result, and the result handed to onActivityResultData answers the
// login's listener with the identity of the setting (stubs/standin.properties), or with a cancel.
package com.tencent.tauth;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

public class Tencent {
    public static final int REQUEST_LOGIN = 11101;
    public static final String ACTION_LOGIN = "com.tencent.qq.action.LOGIN";

    private static Tencent instance;
    private static IUiListener pendingLogin;
    private final QQToken token;
    private final Context context;

    private Tencent(String appId, Context context) {
        token = new QQToken(appId);
        this.context = context.getApplicationContext();
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        if (instance == null || !instance.token.getAppId().equals(appId) || instance.context != context.getApplicationContext()) {
            instance = new Tencent(appId, context);
            pendingLogin = null;
        }
        return instance;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        pendingLogin = listener;
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putExtra("scope", scope);
        intent.putExtra("appid", token.getAppId());
        try {
            activity.startActivityForResult(intent, REQUEST_LOGIN);
        } catch (ActivityNotFoundException e) {
            pendingLogin = null;
            listener.onError(new UiError(-6, "QQ is not installed", null));
        }
        return 0;
    }

    /** QQ's answer to login: RESULT_OK signs in the setting's identity, anything else cancels. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // The listener argument is ignored here and the data intent is not read: the login's own
        // listener gets the setting's identity, whereas the QQ SDK reports to the listener passed
        // in.
        if (requestCode != REQUEST_LOGIN || pendingLogin == null) {
            return false;
        }
        IUiListener login = pendingLogin;
        pendingLogin = null;
        if (resultCode != Activity.RESULT_OK) {
            login.onCancel();
            return true;
        }
        try {
            JSONObject answer = new JSONObject();
            answer.put("ret", 0);
            answer.put("openid", StandIn.get("qq.openid"));
            answer.put("access_token", StandIn.get("qq.access_token"));
            answer.put("pay_token", StandIn.get("qq.access_token"));
            answer.put("expires_in", 7776000);
            answer.put("pf", "desktop_m_qq-10000144-android-2002-");
            answer.put("msg", "");
            login.onComplete(answer);
        } catch (JSONException e) {
            login.onError(new UiError(-4, e.getMessage(), null));
        }
        return true;
    }

    public void logout(Context context) {
        token.setAccessToken(null, "0");
        token.setOpenId(null);
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.setAccessToken(accessToken, expiresIn);
    }

    public void setOpenId(String openId) {
        token.setOpenId(openId);
    }

    public QQToken getQQToken() {
        return token;
    }
}
