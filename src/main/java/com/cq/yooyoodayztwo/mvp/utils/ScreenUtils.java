/*
 * Converts dp to pixels using the display density.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.content.Context;

/**
 * dp 与像素的换算
 */
public class ScreenUtils {
    public static float dpToPx(Context context, int dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int dpToPxInt(Context context, int dp) {
        // Rounded to the nearest pixel: at density 2.75, 3 dp is 8.25 and becomes 8.
        return Math.round(dpToPx(context, dp));
    }
}
