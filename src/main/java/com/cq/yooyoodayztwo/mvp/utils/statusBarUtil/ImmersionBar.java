/*
 * Status-bar helper used as a builder. with() creates an instance, the setters record options, and
 * init() applies them to the window. init makes the status bar translucent black and optionally
 * sets dark icons. It pads the title bar down by the status-bar height and sizes a placeholder
 * view to that height. destroy drops the view references.
 */
package com.cq.yooyoodayztwo.mvp.utils.statusBarUtil;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 沉浸式状态栏：透明状态栏，标题栏让出状态栏的高度
 */
public class ImmersionBar {
    private final Activity activity;
    private View titleBar;
    private View statusBarView;
    private boolean transparent;
    private boolean darkFont;
    private boolean fullScreen;
    private float barAlpha;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public ImmersionBar transparentStatusBar() {
        transparent = true;
        return this;
    }

    public ImmersionBar titleBar(View view) {
        titleBar = view;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        barAlpha = statusAlpha;
        return this;
    }

    public ImmersionBar statusBarView(int viewId) {
        statusBarView = activity.findViewById(viewId);
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        fullScreen = isFullScreen;
        return this;
    }

    /**
     * The tag is ignored; this only keeps the call chain going.
     */
    public ImmersionBar addTag(String tag) {
        return this;
    }

    public ImmersionBar addViewSupportTransformColor(View view) {
        // Applied immediately with the alpha set so far, so call this after statusBarDarkFont or
        // barAlpha. For example, alpha 0.3 gives round(76.5) = 77.
        view.setBackgroundColor(Color.argb(Math.round(barAlpha * 255), 0, 0, 0));
        return this;
    }

    public ImmersionBar barAlpha(float alpha) {
        barAlpha = alpha;
        return this;
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Reads the platform dimension; if the resource is missing, the height is 0 and no padding
        // is added.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    public void init() {
        Window window = activity.getWindow();
        // Starts from the current flags so flags set elsewhere are kept and only the new ones are
        // added.
        int flags = window.getDecorView().getSystemUiVisibility();
        // fullScreen has the same effect as transparentStatusBar here.
        if (transparent || fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.argb(Math.round(barAlpha * 255), 0, 0, 0));
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkFont) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
        // The tag, keyed by the view's own id, marks padding as already added, so calling init
        // again does not add the height twice. setTag(int, Object) needs a resource id, so the
        // title bar must have an id from resources.
        if (titleBar != null && titleBar.getTag(titleBar.getId()) == null) {
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight(),
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            titleBar.setTag(titleBar.getId(), Boolean.TRUE);
        }
        if (statusBarView != null) {
            // Assumes the placeholder already has layout params, i.e. it came from an inflated
            // layout.
            ViewGroup.LayoutParams params = statusBarView.getLayoutParams();
            params.height = statusBarHeight();
            statusBarView.setLayoutParams(params);
        }
    }

    public void destroy() {
        titleBar = null;
        statusBarView = null;
    }
}
