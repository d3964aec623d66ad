package com.cq.yooyoodayztwo.gen;

import android.content.Context;

/**
 * 本地数据库：一个应用一个会话
 */
public class SQLManager {
    private static final String DB_NAME = "yooyoo-db";
    private static SQLManager instance;
    private final Context context;
    private final DaoSession mDaoSession;

    private SQLManager(Context context) {
        this.context = context;
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, DB_NAME);
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public static synchronized SQLManager getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new SQLManager(context.getApplicationContext());
        }
        return instance;
    }

    public DaoSession getmDaoSession() {
        return mDaoSession;
    }
}
