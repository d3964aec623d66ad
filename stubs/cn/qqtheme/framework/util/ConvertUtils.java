// Stand-in for AndroidPicker (cn.qqtheme.framework), not served on Maven Central: dp to pixels.
package cn.qqtheme.framework.util;

import android.content.Context;

public final class ConvertUtils {
    public static int toPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
