// Placeholder until package P6 fills it.
package com.cq.yooyoodayztwo.gen;

import android.content.Context;

public class SQLManager {
    public static SQLManager getInstance(Context context) { return new SQLManager(); }
    public DaoSession getmDaoSession() { return new DaoSession(); }
}
