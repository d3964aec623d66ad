/*
 * Single-method callback that receives a shown-or-hidden flag together with a height value.
 */
package com.cq.yooyoodayztwo.mvp.utils.statusBarUtil;

public interface OnKeyboardListener {
    void onKeyboardChange(boolean isShow, int keyboardHeight);
}
