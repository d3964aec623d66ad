/*
 * Declares a View subtype with only a context constructor and no drawing or input logic.
 */
package com.cq.yooyoodayztwo.utils;

import android.content.Context;
import android.view.View;

/**
 * 滚轮控件的类型：滚轮监听器以它为参数；工程里没有用滚轮的页面，选择器用的是 cn.addapp 的滚轮
 */
public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }
}
