/*
 * Drawer layout that treats child 0 as the menu and child 1 as the content. toggle flips the open
 * flag, shows or hides the menu and animates the content right by the menu's width. While open, a
 * touch down to the right of the menu closes it.
 */
package com.cq.yooyoodayztwo.mvp.utils.slidesidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧边抽屉：第一个子View是侧边菜单，第二个是内容；toggle() 打开或关闭菜单，内容随之右移
 */
public class SlideSideMenuTransitionLayout extends FrameLayout {
    private boolean open;
    private View menu;
    private View content;

    public SlideSideMenuTransitionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View menu() {
        return menu;
    }

    private View content() {
        return content;
    }

    /** Taken once: bringToFront() reorders the children. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Needs at least two children; with fewer, these are null and the next line throws.
        menu = getChildAt(0);
        content = getChildAt(1);
        menu().setVisibility(INVISIBLE);
    }

    public boolean isOpen() {
        return open;
    }

    public void toggle() {
        open = !open;
        menu().setVisibility(open ? VISIBLE : INVISIBLE);
        // Raises the menu above the content in drawing order on every toggle.
        menu().bringToFront();
        // Uses the menu's measured width; before layout this is 0 and the content does not move.
        // The animation takes 250 ms.
        content().animate().translationX(open ? menu().getWidth() : 0).setDuration(250).start();
    }

    /** A touch on the content while the menu is open closes it. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only ACTION_DOWN is checked. Returning true takes the rest of the gesture, so the
        // content never sees that tap.
        if (open && event.getAction() == MotionEvent.ACTION_DOWN && event.getX() > menu().getWidth()) {
            toggle();
            return true;
        }
        return super.onInterceptTouchEvent(event);
    }
}
