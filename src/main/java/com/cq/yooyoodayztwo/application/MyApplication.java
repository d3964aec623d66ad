/*
 * Application class that boots the app's cloud, push, QQ and WeChat clients in onCreate and turns
 * incoming Umeng push messages into the app's own grouped notifications. onCreate fills a set of
 * static fields (account and bind managers, cache, push agent, activity manager, package name),
 * which the static getters then hand to the rest of the app, so those getters return null until
 * onCreate has run. Push messages flow from the UmengMessageHandler into getNotification, which
 * parses the JSON payload and, for logged-in users on older Android versions, calls
 * showNotification to build an inbox-style notification and suppress repeats of the last six
 * texts.
 */
package com.cq.yooyoodayztwo.application;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDexApplication;

import com.bradalin.cloudservice.AC;
import com.bradalin.common.ACConfiguration;
import com.bradalin.service.ACAccountMgr;
import com.bradalin.service.ACBindMgr;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.utils.ACache;
import com.cq.yooyoodayztwo.services.NetService;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.huawei.hiai.asr.AsrRecognizer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.List;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.xiaomi.MiPushRegistar;
import org.json.JSONException;
import org.json.JSONObject;

public class MyApplication extends MultiDexApplication {

    public static final int EVENT_ALERM = 1; //报警事件

    public static final int EVENT_OPERATION = 2; //操作事件

    public static final int EVENT_FAULT = 3; //故障事件

    public static final String BROADCAST_ACTION = "DeviceActivity";

    private static final String TAG = MyApplication.class.getName();

    private static ACAccountMgr acaccountMgr;

    /**
     * 设备绑定管理
     */
    private static ACBindMgr acBindMgr;

    /**
     * Fifteen-character pseudo device id built by initDevIDShort during initAC; null until then.
     */
    private static String devIDShort;
    private static ACache aCache;
    /**
     * Fetched lazily inside getNotification before showNotification is called, which is the only
     * path that reaches notify in this class.
     */
    public static NotificationManager mNotificationManager1;
    /**
     * Notification id counter; it grows by one only for texts that pass the repeat check, so the
     * first posted id is 1 and each new text gets a fresh id.
     */
    private static int notificationNumber = 0;
    /**
     * Ring of the last six texts shown; indexText picks the slot to overwrite next and wraps from
     * 6 back to 0.
     */
    private static String[] indexTexts = {"", "", "", "", "", ""};
    private int indexText = 0;
    public Vibrator mVibrator;

    private static ActivityManager mActivityManager;
    private AsrRecognizer mAsrRecognizer;

    /**
     * 友盟推送
     */
    private static PushAgent mPushAgent;

    private static String packageName;

    private static IWXAPI mWXapi;

    private static MyApplication myApplication;

    private static Tencent mTencent;

    /**
     * Like the other static getters, this returns null if read before the application's onCreate
     * has filled the field.
     */
    public static String getDevIDShort() {
        return devIDShort;
    }

    public static Tencent getmTencent() {
        return mTencent;
    }

    /**
     * 对云平台进行初始化操作
     */
    private void initAC() {
        // 初始化umeng消息推送服务
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "Umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
        // The account and bind managers are read from AC here, after ablecloudTest has already
        // called AC.init in onCreate.
        acaccountMgr = AC.accountMgr();
        acBindMgr = AC.bindMgr();

        mPushAgent = PushAgent.getInstance(this);
        //注册推送服务
        mPushAgent.setNotificaitonOnForeground(true);
        // The result is only logged; a failed registration does not stop the rest of initAC.
        mPushAgent.register(new IUmengRegisterCallback() {

            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回deviceToken deviceToken是推送消息的唯一标志
                Log.e("友盟推送测试1", "device token: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.e("友盟推送测试1", "register failed: " + s + " " + s1);
            }
        });


        //小米通道
        MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        //华为通道
        HuaWeiRegister.register(this);

        // Runs last in initAC, so devIDShort exists once initAC returns.
        initDevIDShort();

    }

    private void initACache() {
        // Refills the same cache already assigned near the start of onCreate, calling the static
        // get through the field.
        aCache = aCache.get(this);
    }

    public static ACAccountMgr getACAccountManger() {
        return acaccountMgr;
    }

    public static ACBindMgr getACBindMgr() {
        return acBindMgr;
    }

    public static PushAgent getPushAgent() {
        return mPushAgent;
    }

    public static ACache getACache() {
        return aCache;
    }

    public static MyApplication getIntstance() {
        return myApplication;
    }

    /**
     * 云平台Debug模式的配置
     *
     * @param open 是否使用测试环境
     */
    private void ablecloudTest(boolean open) {
        // With open true, AC.init gets an extra trailing 0 argument; onCreate always passes
        // textFlag, which it sets to false just before.
        if (open) {
            AC.init(this, "YOUR_AC_MAJOR_DOMAIN", 6868, 0);
        } else {
            AC.init(this, "YOUR_AC_MAJOR_DOMAIN", 6868);
        }
    }

    public static boolean textFlag = false;

    @Override
    public void onCreate() {
        super.onCreate();

        Log.e("安全锁", "onCreate+application");

        // The cache is set first so anything later in onCreate can already use getACache.
        aCache = aCache.get(this);

        mVibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);//振动器初始化

        CommandSet.init(getApplicationContext());
        // The stored "cloudorlocal" preference defaults to 0 when it has never been saved.
        CL.setLan(PreferencesUtils.getInt(this, "cloudorlocal", 0));

        //云平台DEBUG
        textFlag = false;
        // Set before any other service starts, so getIntstance returns this object to code running
        // later.
        myApplication = this;

        //QQ初始化
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // Must come before initAC, whose AC.accountMgr and AC.bindMgr calls follow the AC.init
        // done here.
        ablecloudTest(textFlag);

        // Kept statically for appOnForeground, together with packageName on the next step.
        mActivityManager = (ActivityManager) getSystemService(
                Context.ACTIVITY_SERVICE);
        packageName = getPackageName();

        // Registers the Xiaomi and Huawei channels; initAC then makes the same two registration
        // calls again.
        initChanl();
        initAC();
        initACache();

        //注册微信API
        regToWx();

        ACConfiguration.READ_TIMEOUT = 60;

        //打开网关收发消息服务
        Intent net = new Intent(MyApplication.this, NetService.class);
        // The gateway messaging service is started from the application, so it starts with the
        // process rather than with any activity.
        startService(net);

        initNLUAPIService(this);

        // Handler for Umeng push messages, installed on mPushAgent at the end of onCreate; custom
        // messages and notifications take separate paths.
        UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                // new Handler() binds to the looper of the calling thread, and the click tracking
                // and Toast run later on that thread.
                Handler handler = new Handler();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // 对自定义消息的处理方式，点击或者忽略
                        boolean isClickOrDismissed = true;
                        // The flag is fixed to true here, so each custom message is counted as
                        // clicked.
                        if (isClickOrDismissed) {
                            //自定义消息的点击统计
                            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
                        } else {
                            //自定义消息的忽略统计
                            UTrack.getInstance(getApplicationContext()).trackMsgDismissed(msg);
                        }
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                Log.e("友盟推送测试1", "msg=========" + msg.getRaw());

                // Created on first use, so showNotification can rely on the manager being present
                // because it is only reached from here.
                if (mNotificationManager1 == null) {
                    mNotificationManager1 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);//通知
                }
                // Defaults stay empty if parsing fails; an empty eventType then falls through to
                // the switch default.
                String name = "";
                String text = "";
                String deviceId = "";
                String deviceType = "";
                String eventType = "";
                String gateWayMacAddr = "";
                String lineId = "";


                Log.d("友盟推送消息打开界面", "getNotification=======" + msg.getRaw());
                // Expects a raw message with "body" holding ticker and text and "extra" holding
                // the five device fields; a missing key throws JSONException, which is caught and
                // leaves the later fields at their defaults.
                try {
                    JSONObject jsonObject = new JSONObject(msg.getRaw().toString());
                    JSONObject jsonObject1 = jsonObject.getJSONObject("body");
                    JSONObject jsonObject2 = jsonObject.getJSONObject("extra");
                    deviceId = jsonObject2.getString("deviceId");
                    deviceType = jsonObject2.getString("deviceType");
                    eventType = jsonObject2.getString("eventType");
                    gateWayMacAddr = jsonObject2.getString("gateWayMacAddr");
                    lineId = jsonObject2.getString("lineId");
                    name = jsonObject1.getString("ticker");
                    text = jsonObject1.getString("text");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Logged-out users always get a blank Notification object instead of the push
                // content.
                if (AC.accountMgr().isLogin()) {

                    // Below API 26 the app posts its own notification through showNotification for
                    // eventType "0", "1" or "2" and returns a blank Notification to Umeng; API 26
                    // and above use Umeng's default notification.
                    if (Build.VERSION.SDK_INT < 26) {
                        switch (eventType) {
                            case "0":
                                showNotification(text, name, deviceId, deviceType, eventType, gateWayMacAddr, lineId);

                                Notification mNotification = new Notification();
                                return mNotification;
                            case "1":


                                showNotification(text, name, deviceId, deviceType, eventType, gateWayMacAddr, lineId);


                                Notification mNotification2 = new Notification();
                                return mNotification2;
                            case "2":
                                showNotification(text, name, deviceId, deviceType, eventType, gateWayMacAddr, lineId);

                                Notification mNotification3 = new Notification();
                                return mNotification3;
                            default:
                                // Any other eventType, including an empty one after a parse
                                // failure, keeps Umeng's own notification.
                                return super.getNotification(context, msg);
                        }
                    } else {

                        return super.getNotification(context, msg);

                    }
                }
                return new Notification();
            }

        };

        mPushAgent.setMessageHandler(messageHandler);

        // A saved lock state at startup marks the lock screen to be shown.
        if (PreferencesUtils.getBoolean(this, "lockState", false)) {
            PreferencesUtils.putBoolean(this, "showLock", true);
        }
    }

    /**
     * 初始化华为、小米的厂商通道
     */
    private void initChanl() {
        //小米通道
        MiPushRegistar.register(this, "YOUR_MI_APP_ID", "YOUR_MI_APP_KEY");
        //华为通道
        HuaWeiRegister.register(this);

    }

    /**
     * Text is read as space-separated fields: 0 and 1 date and time, 2 operator, 3 action, 4
     * object, 5 box type, 6 line; the same text is stored in the extras and used as the repeat
     * key.
     */
    private void showNotification(String Text, String names, String deviceId, String deviceType, String eventType, String gateWayMacAddr, String lineId) {

        String texts = Text;
        Log.e("通知信息", "通知体");

        //创建合并通知栏
        NotificationCompat.Builder mBuilder1 = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.mipmap.logo_cq)
                .setContentTitle("智电安-" + names)
                .setContentText(texts)
                .setAutoCancel(true);

        NotificationCompat.InboxStyle inboxStyle1 = new NotificationCompat.InboxStyle();
        //android 4.2以上
        String[] events = null;
        String name = "";
        // The expanded inbox layout is built only above API 16; on API 16 and below the
        // notification keeps just its title and text.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {

            try {
                // Fewer than seven fields throws inside this try, so the inbox style and name are
                // skipped but the notification is still posted. An empty field 2, as produced by
                // two spaces in a row, gives four lines without the operator.
                if (Text.split(" ")[2] != null && !Text.split(" ")[2].equals("")) {
                    events = new String[5];
                    events[0] = names;
                    events[1] = "操作者:" + Text.split(" ")[2];
                    events[2] = "动作:" + Text.split(" ")[3];
                    events[3] = "对象:" + Text.split(" ")[4] + "智能电箱" + Text.split(" ")[5] + "的第" + Text.split(" ")[6];
                    events[4] = "时间:" + Text.split(" ")[0] + " " + Text.split(" ")[1];
                } else {
                    events = new String[4];
                    events[0] = names;
                    events[1] = "动作:" + Text.split(" ")[3];
                    events[2] = "对象:" + Text.split(" ")[4] + "智能电箱" + Text.split(" ")[5] + "的第" + Text.split(" ")[6];
                    events[3] = "时间:" + Text.split(" ")[0] + " " + Text.split(" ")[1];
                }
                inboxStyle1.setBigContentTitle("智电安");
                //设置样式
                for (int i = 0; i < events.length; i++) {
                    inboxStyle1.addLine(events[i]);
                }
                mBuilder1.setStyle(inboxStyle1);
                // name is only set when every earlier line in this try succeeded; otherwise it
                // stays empty in the bundle.
                name = Text.split(" ")[4];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        String Type = "";
        // This split runs outside any try; a Text with fewer than six space-separated fields
        // maps to "1".
        String[] typeFields = Text.split(" ");
        // Example: "d t op act obj 漏保 1" splits into seven fields, field 5 matches, so Type
        // becomes "0".
        if (typeFields.length > 5 && typeFields[5].equals("漏保")) {
            Type = "0";
        } else {
            Type = "1";
        }
        //发送消息栏
        Bundle bundle = new Bundle();
        bundle.putString("text", Text);
        bundle.putString("deviceId", deviceId);
        bundle.putString("deviceType", deviceType);
        bundle.putString("eventType", eventType);
        bundle.putString("Type", Type);
        bundle.putString("name", name);
        bundle.putString("gateWayMacAddr", gateWayMacAddr);
        bundle.putString("lineId", lineId);
        Intent resultIntent1 = new Intent(getApplicationContext(), MainActivity.class);
        resultIntent1.putExtra("messageMe", bundle);


        // TaskStackBuilder builds MainActivity's parent stack, so pressing back from the tapped
        // notification leads to those parent screens rather than closing the app.
        TaskStackBuilder stackBuilder1 = TaskStackBuilder.create(getApplicationContext());
        // Adds the back stack
        stackBuilder1.addParentStack(MainActivity.class);
        // Adds the Intent to the top of the stack
        stackBuilder1.addNextIntent(resultIntent1);

        // The request code follows the id of the notification about to be posted, so each
        // notification keeps its own PendingIntent and extras.
        PendingIntent resultPendingIntent =
                stackBuilder1.getPendingIntent(notificationNumber + 1, PendingIntent.FLAG_UPDATE_CURRENT);
        mBuilder1.setContentIntent(resultPendingIntent);

        //通知栏，最近6条相同内容的消息不重复通知
        boolean textIs = false;
        boolean textText = true;

        // The whole array is scanned without stopping early; any match among the six stored texts
        // marks the text as a repeat.
        for (int i = 0; i < indexTexts.length; i++) {
            if (indexTexts[i].equals(texts)) {
                textIs = true;
            }
        }

        // Example: after six distinct texts fill slots 0 to 5, a seventh overwrites slot 0, so the
        // first text can notify again while the other five are still suppressed.
        if (!textIs) {
            notificationNumber += 1;
            indexTexts[indexText] = texts;
            indexText++;

            // The wrap keeps indexText within the six slots of indexTexts.
            if (indexText == 6) {
                indexText = 0;
            }

            // A text with fewer than four fields throws here; the exception is caught so the
            // notify below still runs.
            try {
                // A remote leakage test result in field 3 is also broadcast with the action
                // "com.loubao_shiyan", carrying the same bundle plus the result text.
                //如果收到试验返回的信息则发送试验结果广播
                if (Text.split(" ")[3].equals("远程漏电试验有效") || Text.split(" ")[3].equals("远程漏电试验通讯有效") || Text.split(" ")[3].equals("远程漏电试验失效")) {

                    Intent intent = new Intent("com.loubao_shiyan");
                    intent.putExtra("messageMe", bundle);
                    intent.putExtra("messageMeText", Text.split(" ")[3]);
                    sendBroadcast(intent);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Repeats skip this call entirely, so neither the broadcast nor a new notification is
            // sent for them.
            mNotificationManager1.notify(notificationNumber, mBuilder1.build());
        }

    }

    @Override
    public void onTerminate() {
        Log.d(TAG, "onTerminate");
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        Log.d(TAG, "onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTrimMemory(int level) {
        Log.d(TAG, "onTrimMemory");
        super.onTrimMemory(level);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Log.d(TAG, "onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    public void initDevIDShort() {
        // Appends the length of each of 13 Build strings modulo 10 to "35". For example, a BRAND
        // of length 6 adds the digit 6, giving 15 digits in all.
        devIDShort = "35" + (Build.BOARD.length() % 10)
                + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10)
                + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10)
                + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10)
                + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10);

    }

    /**
     * Empty body; calling it from onCreate has no effect.
     */
    public void initNLUAPIService(Context context) {
    }

    private void regToWx() {
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        mWXapi = WXAPIFactory.createWXAPI(this, Constants.APP_ID, true);
        //将应用的appId注册到微信
        mWXapi.registerApp(Constants.APP_ID);
    }

    /**
     * Instance getter over a static field, so it returns null before onCreate has run regToWx.
     */
    public IWXAPI getIWXAPI() {
        return mWXapi;
    }



    /**
     * Needs mActivityManager and packageName from onCreate; calling it earlier throws
     * NullPointerException on the null manager.
     */
    private static boolean appOnForeground() {

        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();


        // getRunningAppProcesses may return null, which counts as not in the foreground.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only a process whose name equals the package name and whose importance is
            // IMPORTANCE_FOREGROUND counts; visible or service importance returns false.
            if (appProcess.processName.equals(packageName) && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {

                return true;

            }
        }
        return false;

    }

}
