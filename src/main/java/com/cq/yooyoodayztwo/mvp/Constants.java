package com.cq.yooyoodayztwo.mvp;

/**
 * 常量
 */
public class Constants {
    /**
     * 微信开放平台的应用ID
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";
    /**
     * 上次登录方式：0 未登录，1 手机号，2 QQ，3 微信，4 游客
     */
    public static final String LOGIN_TYPE_LAST = "login_type_last";
    /**
     * 应用锁的请求码与结果码，与 Config 中的取值相同
     */
    public static final int LOCKED = 1002;
    public static final int LOCK_CANCEL = 1003;
    /**
     * 云端最新版本名称
     */
    public static final String mCurrentCloudVersion_1 = "mCurrentCloudVersion_1";
    /**
     * 网络是否可用，由 NetService 更新
     */
    public static boolean netWork = true;
}
