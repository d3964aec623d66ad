package com.cq.yooyoodayztwo.mvp.activity;

import android.app.Activity;
import android.view.WindowManager;

/**
 * 软键盘弹出时界面随之调整，输入框不被遮挡
 */
public class SoftHideKeyBoardUtil {
    public static void assistActivity(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
