/*
 * Static logging wrapper that writes every line under the single tag NLUSDK and puts the caller's
 * tag at the front of the message. The level flags are set once by init in the static initializer.
 * Because the switch there is hard-coded false, only warn and error output is enabled, and the v,
 * d and i methods do nothing. Every message passes through encodeLog, which percent-escapes some
 * characters and cuts text at a JSON exception name. The error methods that take a Throwable print
 * a stack trace only for exceptions that are neither JSON errors nor matched by
 * isSensitiveException.
 */
package com.huawei.hiai.nlu.sdk;

import android.util.Log;

import java.io.FileNotFoundException;
import java.net.BindException;
import java.util.ConcurrentModificationException;
import java.util.MissingResourceException;
import java.util.jar.JarException;

import org.json.JSONException;

/**
 * Log
 */
public abstract class LogUtil {

    public static final String TAG = "NLUSDK";

    static {
        // This block runs before the flag declaration below, but those fields have no
        // initializers, so the values set by init are kept. Adding "= false" to them would reset
        // the flags after init, because static initializers run in source order.
        init();
    }

    private static boolean logi, logd, logv, logw, loge;

    private static void init() {
        boolean isHwLogOn = false;
        logi = isHwLogOn;
        logd = isHwLogOn;
        logv = isHwLogOn;
        // This evaluates to true, so warnings and errors are logged whatever the switch is.
        logw = isHwLogOn || true;
        loge = isHwLogOn || true;
    }

    public static boolean isDebugable() {
        return logd;
    }

    public static void v(String tag, String msg) {

        if (logv) {
            Log.v(TAG, LogUtil.encodeLog(tag + ": " + msg));
        }
    }

    public static void d(String tag, String msg) {

        if (logd) {
            String content = tag + ": " + msg;
            // Unlike the other levels, plain debug messages go through printLongLog and are split
            // into chunks.
            printLongLog(TAG, content);
        }
    }

    public static void d(String tag, Throwable tr) {
        if (logd) {
            Log.d(TAG, LogUtil.encodeLog(tag + ": "), tr);
        }
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (logd) {
            Log.d(TAG, LogUtil.encodeLog(tag + ": " + msg), tr);
        }
    }

    public static void i(String tag, String msg) {

        if (logi) {
            Log.i(TAG, LogUtil.encodeLog(tag + ": " + msg));
        }
    }

    public static void i(String tag, Throwable tr) {
        if (logi) {
            Log.i(TAG, LogUtil.encodeLog(tag + ": "), tr);
        }
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (logi) {
            Log.i(TAG, LogUtil.encodeLog(tag + ": " + msg), tr);
        }
    }

    public static void w(String tag, String msg) {

        if (logw) {
            Log.w(TAG, LogUtil.encodeLog(tag + ": " + msg));
        }
    }

    public static void w(String tag, Throwable tr) {
        if (logw) {
            Log.w(TAG, LogUtil.encodeLog(tag + ": "), tr);
        }
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (logw) {
            Log.w(TAG, LogUtil.encodeLog(tag + ": " + msg), tr);
        }
    }

    public static void e(String tag, String msg) {

        if (loge) {
            Log.e(TAG, LogUtil.encodeLog(tag + ": " + msg));
        }
    }

    public static void e(String tag, Throwable tr) {
        if (loge) {
            String content = tag + ": ";
            // The JSON check comes first, so a JSONException or any subclass never prints a trace.
            // Only a fixed suffix is appended.
            if (tr != null && JSONException.class.isAssignableFrom(tr.getClass())) {
                Log.e(TAG, LogUtil.encodeLog(content) + " from JSONException!");
            } else if (tr != null && isSensitiveException(tr)) {
                // For a matched exception only its class is appended, for example "tag: class
                // java.io.FileNotFoundException", with no message or stack trace.
                Log.e(TAG, LogUtil.encodeLog(content) + tr.getClass());
            } else if (tr != null) {
                Log.e(TAG, LogUtil.encodeLog(content), tr);
            } else {
                Log.e(TAG, LogUtil.encodeLog(content) + "null");
            }
        }
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (loge) {
            String content = tag + ": " + msg;
            if (tr != null && JSONException.class.isAssignableFrom(tr.getClass())) {
                Log.e(TAG, LogUtil.encodeLog(content) + " from JSONException!");
            } else if (tr != null && isSensitiveException(tr)) {
                Log.e(TAG, LogUtil.encodeLog(content) + tr.getClass());
            } else if (tr != null) {
                Log.e(TAG, LogUtil.encodeLog(content), tr);
            } else {
                Log.e(TAG, LogUtil.encodeLog(content) + "null");
            }
        }
    }

    private static void printLongLog(String tag, String content) {
        int index = 0;
        int maxLength = 2000;//maxLength的长度就是设置每一行显示的日志数量
        String sub;
        // Splits the content into 2000-character pieces. For example, 4500 characters give pieces
        // [0,2000), [2000,4000) and [4000,4500), so three lines are written, and empty content
        // writes nothing. Escaping is applied after the split, so an escaped piece can exceed 2000
        // characters.
        while (index < content.length()) {
            if (content.length() <= index + maxLength) {
                sub = content.substring(index);
            } else {
                sub = content.substring(index, index + maxLength);
            }
            index += maxLength;
            Log.d(tag, LogUtil.encodeLog(sub));
        }
    }

    /**
     * Encode  substitutes special characters in the log with English characters.
     *
     * @param msg Source Log
     * @return The log result after the substitution
     */
    private static String encodeLog(String msg) {
        String tmp = msg;
        // % is escaped first, so the %24, %0D and %0A added by later steps are not escaped again.
        // For example, "a$b%" becomes "a$b%25" and then "a%24b%25".
        if (tmp.indexOf('%') >= 0) {
            tmp = tmp.replace("%", "%25");
        }

        if (tmp.indexOf('$') >= 0) {
            tmp = tmp.replace("$", "%24");
        }

        if (tmp.indexOf('\r') >= 0) {
            tmp = tmp.replace("\r", "%0D");
        }

        if (tmp.indexOf('\n') >= 0) {
            tmp = tmp.replace("\n", "%0A");
        }

        // Everything from the first occurrence of the exception class name onward is dropped. For
        // example, "e: org.json.JSONException: x" becomes "e:  from JSONException!".
        int index = tmp.indexOf("org.json.JSONException");
        if (-1 != index) {
            tmp = tmp.substring(0, index) + " from JSONException!";
        }

        return tmp;
    }

    private static boolean isSensitiveException(Throwable exception) {
        if (FileNotFoundException.class.isAssignableFrom(exception.getClass())) {
            return true;
        }
        if (JarException.class.isAssignableFrom(exception.getClass())) {
            return true;
        }
        if (MissingResourceException.class.isAssignableFrom(exception.getClass())) {
            return true;
        }
        // This class is matched by its exact name, so unlike the other checks its subclasses do
        // not match.
        if ("java.security.acl.NotOwnerException".equals(exception.getClass().getName())) {
            return true;
        }
        if (ConcurrentModificationException.class.isAssignableFrom(exception.getClass())) {
            return true;
        }
        if (BindException.class.isAssignableFrom(exception.getClass())) {
            return true;
        }
        // Errors are included too, so these two error types are also logged without a trace.
        return OutOfMemoryError.class.isAssignableFrom(exception.getClass()) || StackOverflowError.class.isAssignableFrom(exception.getClass());
    }
}
