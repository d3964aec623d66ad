/*
 * Converts between millisecond timestamps and "yyyy-MM-dd HH:mm:ss" text, builds second-based day
 * ranges from TimerTaskUtils' current time, labels record times by list type and checks the cloud
 * app version. The time helpers keep no state, and each call builds its own SimpleDateFormat in
 * the default time zone. UpdateTip is asynchronous: its result arrives through a CommandSet
 * callback, which stores the version name, sends a broadcast and then may show a dialog or toast
 * on the activity.
 */
package com.cq.yooyoodayztwo.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bradalin.service.ACObject;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryAppVersionInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具与版本更新提示
 */
public class Util {
    /**
     * Indexed by list type; setFormatTimeToView uses no prefix for an index outside 0 to 2.
     */
    private static final String[] TIME_TITLES = {"操作时间:", "报警时间:", "故障时间:"};

    /**
     * 毫秒转为 "yyyy-MM-dd HH:mm:ss"
     */
    public static String LongTiemToString(long time) {
        // A new formatter per call means no SimpleDateFormat is shared, since that class is not
        // thread-safe; in the default zone, the same millis print differently on phones set to
        // other zones.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 转为毫秒，格式不对时返回0
     */
    public static long StringTiemToLong(String time) {
        try {
            // DateFormat.parse reads from the start and may ignore trailing text; input that does
            // not match gives 0, which callers cannot tell apart from the epoch.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * 秒级时间戳的某一位：0 分，1 时，2 日，3 月，4 年
     */
    public static long get(long time, int what) {
        return TimerTaskUtils.getOneLong(time, what);
    }

    /**
     * 往前 days 天的零点，秒
     */
    public static long getGMTstart(int days) {
        Calendar calendar = Calendar.getInstance();
        // The current time is treated as seconds here, as getGMTend also returns it, so it is
        // scaled to milliseconds for Calendar.
        calendar.setTimeInMillis(TimerTaskUtils.getCurrentTimeMillis() * 1000);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Example: days = 1 keeps today's midnight, and days = 7 moves back six days, so paired
        // with getGMTend the range spans seven calendar days including today; days = 0 gives
        // tomorrow's midnight.
        calendar.add(Calendar.DAY_OF_MONTH, 1 - days);
        // Integer division drops the zeroed milliseconds, leaving whole seconds.
        return calendar.getTimeInMillis() / 1000;
    }

    /**
     * 当前时间，秒
     */
    public static long getGMTend() {
        return TimerTaskUtils.getCurrentTimeMillis();
    }

    /**
     * 按列表类型（0 操作，1 报警，2 故障）显示记录时间，time 为秒
     */
    public static void setFormatTimeToView(Context context, int index, TextView textView, long time) {
        // Example: index 1 gives the alarm-time prefix, while 3 or -1 gives no prefix.
        String title = index >= 0 && index < TIME_TITLES.length ? TIME_TITLES[index] : "";
        // The record time is in seconds, so it is scaled to milliseconds before formatting.
        textView.setText(title + LongTiemToString(time * 1000));
    }

    public static long strToLong(String text) {
        return TimerTaskUtils.strToLong(text);
    }

    /**
     * 查询云端最新版本：保存版本名并通知首页刷新版本号；有新版本时提示更新，
     * showIfLatest 为 true 时已是最新版本也提示
     */
    public static void UpdateTip(final Activity activity, final boolean showIfLatest) {
        CommandSet.queryAppVersionInfo(new CommandCallBack<ACObject>() {
            @Override
            public void onSucceed(ACObject result) {
                String versionName = result.get(QueryAppVersionInfo.versionName);
                // The number is read through Number, so any numeric type the cloud returns can be
                // compared with the installed versionCode.
                long versionNO = ((Number) result.get(QueryAppVersionInfo.versionNO)).longValue();
                // The name is saved and the broadcast sent before the finishing check, so both
                // happen even while the activity is closing.
                PreferencesUtils.putString(activity, Constants.mCurrentCloudVersion_1, versionName);
                activity.sendBroadcast(new Intent("com.icon_change").putExtra("com.icon_change_name_and_icon", 3));
                // Only the dialog or toast is skipped for a finishing activity.
                if (activity.isFinishing()) {
                    return;
                }
                // The comparison is strict, so an equal number counts as latest; if the package
                // lookup fails, versionCode is 0 and any positive cloud number prompts.
                if (versionNO > versionCode(activity)) {
                    new AlertDialog.Builder(activity)
                            .setTitle("发现新版本 " + versionName)
                            .setMessage(result.<String>get(QueryAppVersionInfo.comment))
                            .setPositiveButton("知道了", null)
                            .show();
                } else if (showIfLatest) {
                    Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(int e) {
                // Errors stay silent unless the caller asked for feedback.
                if (showIfLatest) {
                    Toast.makeText(activity, "获取版本信息失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private static long versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
