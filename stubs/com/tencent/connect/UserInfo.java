// Stand-in for the QQ open SDK (com.tencent.connect): QQ's profile of the signed-in user, from the setting.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.StandIn;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(final IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Instead of asking QQ's server, this stub accepts only a live token for the
                // setting's openid and answers with a fixed profile built from the setting.
                if (!token.isSessionValid() || !token.getOpenId().equals(StandIn.get("qq.openid"))) {
                    listener.onError(new UiError(100030, "token is not valid", null));
                    return;
                }
                try {
                    JSONObject profile = new JSONObject();
                    profile.put("ret", 0);
                    profile.put("msg", "");
                    profile.put("nickname", StandIn.get("qq.nickname"));
                    profile.put("gender", "男");
                    profile.put("figureurl_qq_1", StandIn.get("qq.figureurl"));
                    profile.put("figureurl_qq_2", StandIn.get("qq.figureurl"));
                    listener.onComplete(profile);
                } catch (JSONException e) {
                    listener.onError(new UiError(-4, e.getMessage(), null));
                }
            }
        });
    }
}
