// Stand-in for Umeng push (com.umeng.message.entity): one pushed message, its raw JSON and custom text.
package com.umeng.message.entity;

import org.json.JSONObject;

public class UMessage {
    public static final String DISPLAY_TYPE_CUSTOM = "custom";
    public static final String DISPLAY_TYPE_NOTIFICATION = "notification";

    public String custom = "";
    public String display_type = DISPLAY_TYPE_NOTIFICATION;
    public String ticker = "";
    public String title = "";
    public String text = "";
    private final JSONObject raw;

    public UMessage(JSONObject raw) {
        this.raw = raw;
        JSONObject body = raw.optJSONObject("body");
        display_type = raw.optString("display_type", DISPLAY_TYPE_NOTIFICATION);
        if (body != null) {
            custom = body.optString("custom", "");
            ticker = body.optString("ticker", "");
            title = body.optString("title", ticker);
            text = body.optString("text", "");
        }
    }

    public JSONObject getRaw() {
        return raw;
    }
}
