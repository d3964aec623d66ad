/*
 * Keeps small per-user state in the app's preferences through PreferencesUtils and holds none in
 * the class, so every call rereads or rewrites them. The signed-in user is stored as Gson JSON
 * under one key. The accounts used on this device are kept under another key as one string, each
 * followed by ";". It also derives a password digest, reads the installed version name and asks
 * the cloud file manager for a download URL, which reaches the caller only through the given
 * callback.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACFileInfo;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 用户信息缓存
 */
public class UserUtils {
    private static final String USER_CACHE = "yyUserInfo";
    /**
     * Holds every remembered account as one string, for example "13700137000;13100131000;".
     */
    private static final String LOGIN_USERS = "loginUsers";

    /**
     * 密码只以摘要（账号加密码的 SHA-256）存在本机，用来核对用户再次输入的密码
     */
    public static String passwordDigest(String account, String password) {
        try {
            // The account and password are joined with ":" before hashing. The 32-byte SHA-256
            // result becomes 44 Base64 characters, and NO_WRAP keeps any line break out of the
            // stored value.
            return Base64.encodeToString(MessageDigest.getInstance("SHA-256")
                    .digest((account + ":" + password).getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            // The checked exception is turned into an unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 读取缓存的用户，没有时返回空用户
     */
    public static YYUserInfo getUserCache(Context context) {
        String json = PreferencesUtils.getString(context, USER_CACHE, null);
        // A missing key gives a fresh YYUserInfo instead of null, so callers can read fields
        // straight away.
        return json == null ? new YYUserInfo() : new Gson().fromJson(json, YYUserInfo.class);
    }

    public static void saveUserCache(Context context, YYUserInfo yyUserInfo) {
        PreferencesUtils.putString(context, USER_CACHE, new Gson().toJson(yyUserInfo));
    }

    /**
     * 记住在本机登录过的账号
     */
    public static void savaloginUser(Context context, String account) {
        // The membership check comes first so an account already stored is not appended again.
        if (!getloginUser(context, account)) {
            PreferencesUtils.putString(context, LOGIN_USERS, PreferencesUtils.getString(context, LOGIN_USERS, "") + account + ";");
        }
    }

    public static boolean getloginUser(Context context, String account) {
        // This is a substring test on the account followed by ";", run over the whole stored
        // string.
        return PreferencesUtils.getString(context, LOGIN_USERS, "").contains(account + ";");
    }

    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string stands in when the package lookup fails.
            return "";
        }
    }

    /**
     * 取得头像的下载地址
     */
    public static void downIcon(String bucket, String fileName, PayloadCallback<String> callback) {
        ACFileInfo fileInfo = new ACFileInfo(bucket, fileName);
        AC.fileMgr().getDownloadUrl(fileInfo, 0, callback);
    }
}
