/*
 * Lists four bar visibility modes: hide the status bar, hide the navigation bar, hide both, or
 * show them.
 */
package com.cq.yooyoodayztwo.mvp.utils.statusBarUtil;

/**
 * 作用：隐藏 全屏
 */
public enum BarHide {
    FLAG_HIDE_STATUS_BAR, FLAG_HIDE_NAVIGATION_BAR, FLAG_HIDE_BAR, FLAG_SHOW_BAR;

    private BarHide() {
    }
}
