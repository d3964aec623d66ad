/*
 * Edit text with a 40 px oval icon at the right end, grey for clear or blue for the eye. Tapping
 * the icon area calls the ClickListener's Click then afterClick, or clears the text when no
 * listener is set. setClearIcon swaps which icon is shown.
 */
package com.cq.yooyoodayztwo.mvp.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 右侧带图标的输入框：点击图标回调 ClickListener（清除内容或切换密码可见）
 */
public class ClearEditText extends AppCompatEditText {

    public interface ClickListener {
        void Click();

        void afterClick();
    }

    private ClickListener clearTextListener;
    /**
     * Bounds are set inside icon() because setCompoundDrawables draws drawables at their existing
     * bounds.
     */
    private final Drawable clearIcon = icon(0xFF9E9E9E);
    private final Drawable eyeIcon = icon(0xFF1E88E5);

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Starts with the clear icon shown.
        setClearIcon(true);
    }

    private static Drawable icon(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        drawable.setSize(40, 40);
        drawable.setBounds(0, 0, 40, 40);
        return drawable;
    }

    public void setClearTextListener(ClickListener listener) {
        clearTextListener = listener;
    }

    /**
     * true 显示清除图标，false 显示密码可见图标
     */
    public void setClearIcon(boolean clear) {
        setCompoundDrawables(null, null, clear ? clearIcon : eyeIcon, null);
    }

    /**
     * 点击右侧图标
     */
    public void clickIcon() {
        // A listener replaces the default clearing completely; if it should empty the field, it
        // must do so itself.
        if (clearTextListener != null) {
            clearTextListener.Click();
            clearTextListener.afterClick();
        } else {
            setText("");
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Index 2 is the right-hand compound drawable; with none there, all touches go to the
        // normal handling.
        Drawable icon = getCompoundDrawables()[2];
        // Hit test uses the strip between the inner text edge and the right padding. For width
        // 600, total right padding 70 and plain right padding 10, x must fall between 530 and 590.
        // Only ACTION_UP is taken, so the down event still reaches the normal handling.
        if (icon != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
            clickIcon();
            return true;
        }
        return super.onTouchEvent(event);
    }
}
