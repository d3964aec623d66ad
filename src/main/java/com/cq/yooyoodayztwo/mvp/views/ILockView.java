/*
 * View contract that gives the presenter the number TextViews, plus setters for an indexed image
 * state and a text.
 */
package com.cq.yooyoodayztwo.mvp.views;

import android.widget.TextView;

import java.util.List;

public interface ILockView {
    void show(int screenResolution);

    void setImageView(int index, boolean isCurretView);

    void setText(String three);

    List<TextView> getNumbers();
}
