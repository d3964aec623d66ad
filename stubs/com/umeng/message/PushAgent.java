// Stand-in for Umeng push (com.umeng.message), whose service can't be reached here: registration answers a
// device token, aliases are kept in memory, and a message sent to an alias of this phone is handed to the
// registered UmengMessageHandler on the main thread.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.message.entity.UMessage;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, String> aliases = new HashMap<>();
    private UmengMessageHandler messageHandler;
    private String deviceToken;
    private boolean notificationOnForeground = true;

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void setNotificaitonOnForeground(boolean show) {
        notificationOnForeground = show;
    }

    /**
     * The token is a random UUID with its dashes removed, made on this phone and kept for the life
     * of this instance; the Umeng SDK gets its device token from the push service.
     */
    public void register(final IUmengRegisterCallback callback) {
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(deviceToken);
            }
        });
    }

    public String getRegistrationId() {
        return deviceToken;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void onAppStart() {
    }

    public void addAlias(final String alias, final String type, final UTrack.ICallBack callBack) {
        aliases.put(type, alias);
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(true, "alias " + alias + " added");
            }
        });
    }

    public void deleteAlias(final String alias, final String type, final UTrack.ICallBack callBack) {
        final boolean had = alias.equals(aliases.get(type));
        if (had) {
            aliases.remove(type);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onMessage(had, had ? "alias " + alias + " deleted" : "no such alias");
            }
        });
    }

    public boolean hasAlias(String alias, String type) {
        return alias.equals(aliases.get(type));
    }

    /** The push service sends a message to the phones with this alias: delivered if this phone has it. */
    public static void sendToAlias(final String alias, final String type, final JSONObject raw) {
        final PushAgent agent = instance;
        if (agent == null || !agent.hasAlias(alias, type)) {
            return;
        }
        agent.main.post(new Runnable() {
            @Override
            public void run() {
                if (agent.messageHandler != null && agent.hasAlias(alias, type)) {
                    agent.messageHandler.handleMessage(agent.context, new UMessage(raw));
                }
            }
        });
    }
}
