// Stand-in for the Umeng Xiaomi push channel (org.android.agoo.xiaomi): no vendor channel here.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    /**
     * Empty: registers nothing, unlike the library.
     */
    public static void register(Context context, String appId, String appKey) {
    }
}
