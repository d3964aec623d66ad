// Stand-in for the WeChat app behind the open SDK: a sign-in request is answered, as WeChat does, by
// starting the app's <package>.wxapi.WXEntryActivity with the answer (a one-time code) in its extras.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;


class WXApiStandIn implements IWXAPI {
    private final Context context;
    private String registeredAppId;

    WXApiStandIn(Context context, String appId) {
        this.context = context.getApplicationContext();
        this.registeredAppId = appId;
    }

    @Override
    public boolean registerApp(String appId) {
        registeredAppId = appId;
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        // Only sign-in requests are served, and each succeeds at once with a fresh code, with no
        // WeChat app or user confirmation in between.
        if (registeredAppId == null || !(req instanceof SendAuth.Req)) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.state = ((SendAuth.Req) req).state;
        resp.code = WXSignIn.newCode();
        resp.transaction = req.transaction;
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXEntryActivity"));
        intent.putExtras(extras);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        // Answers other than sign-in are not handled in this stub.
        if (extras == null || extras.getInt("_wxapi_command_type") != SendAuth.COMMAND_SENDAUTH) {
            return false;
        }
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.fromBundle(extras);
        handler.onResp(resp);
        return true;
    }
}
