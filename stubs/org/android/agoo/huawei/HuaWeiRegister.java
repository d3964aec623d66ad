// Stand-in for the Umeng Huawei push channel (org.android.agoo.huawei): no vendor channel here.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    /**
     * Empty: registers nothing, unlike the library.
     */
    public static void register(Application application) {
    }
}
