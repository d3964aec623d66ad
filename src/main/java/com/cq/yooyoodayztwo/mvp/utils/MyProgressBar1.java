/*
 * Gauge identical to MyProgressBar except for its arc color, which is set after the parent
 * constructor runs.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 三相参数用的仪表盘，颜色不同
 */
public class MyProgressBar1 extends MyProgressBar {
    public MyProgressBar1(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcColor = 0xFFE8BD4B;
    }
}
