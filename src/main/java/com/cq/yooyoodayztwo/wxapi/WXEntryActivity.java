/*
 * Receives WeChat SDK callbacks through the application's IWXAPI, which dispatches them to onReq
 * or onResp. A successful SendAuth response carries an authorization code; a background thread
 * exchanges it for a token, then fetches user info with that token's access_token and openid. Both
 * raw JSON strings go out in a broadcast limited to this package, aimed at LoginActivity's
 * receiver. The activity finishes right away without waiting for the thread.
 */
package com.cq.yooyoodayztwo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXSignIn;

import org.json.JSONObject;

/**
 * 微信授权回调：用授权码向微信登录服务换取令牌和用户资料，再广播给登录界面
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getIntstance().getIWXAPI().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest callback when this instance is reused.
        setIntent(intent);
        MyApplication.getIntstance().getIWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not processed; the screen just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any error code, or a response that is not a login response, is treated as a cancel.
        if (resp.errCode != BaseResp.ErrCode.ERR_OK || !(resp instanceof SendAuth.Resp)) {
            Toast.makeText(this, "取消微信登录", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        final String code = ((SendAuth.Resp) resp).code;
        // The network calls run off the main thread, while the activity finishes right after
        // starting it.
        new Thread() {
            @Override
            public void run() {
                try {
                    String weixinInfo = WXSignIn.accessToken(Constants.APP_ID, code);
                    JSONObject token = new JSONObject(weixinInfo);
                    // WeChat reports errors as an errcode field inside a normal JSON body, so its
                    // presence is turned into an exception that skips the broadcast.
                    if (token.has("errcode")) {
                        throw new IllegalStateException(weixinInfo);
                    }
                    String wxUserInfo = WXSignIn.userInfo(token.getString("access_token"), token.getString("openid"));
                    if (new JSONObject(wxUserInfo).has("errcode")) {
                        throw new IllegalStateException(wxUserInfo);
                    }
                    Intent intent = new Intent(LoginActivity.WeixinReceiver.ACTION_WEIXINLOGIN);
                    // Restricts delivery to receivers in this app.
                    intent.setPackage(getPackageName());
                    intent.putExtra("mWeixinInfo", weixinInfo);
                    intent.putExtra("mWXuserInfo", wxUserInfo);
                    sendBroadcast(intent);
                } catch (Exception e) {
                    // Failures are only logged, so the login screen receives nothing.
                    Log.e("微信登录", "授权失败" + e);
                }
            }
        }.start();
        finish();
    }
}
