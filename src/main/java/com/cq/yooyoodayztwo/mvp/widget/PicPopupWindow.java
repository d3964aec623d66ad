/*
 * Bottom-sheet style popup inflated from pic_popupwindow, full width and wrap height. The two
 * photo buttons report to the caller's click listener, and the cancel button dismisses the popup.
 */
package com.cq.yooyoodayztwo.mvp.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.cq.yooyoodayztwo.R;

/**
 * 选择图片的弹窗：拍照或从相册选择
 */
public class PicPopupWindow extends PopupWindow {

    public PicPopupWindow(Activity context, View.OnClickListener itemsOnClick) {
        // The last argument makes the popup focusable.
        super(LayoutInflater.from(context).inflate(R.layout.pic_popupwindow, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // Both buttons share one listener, which must tell them apart by view id. Nothing here
        // dismisses the popup for them.
        view.findViewById(R.id.btn_take_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_pick_photo).setOnClickListener(itemsOnClick);
        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Translucent black background behind the popup content.
        setBackgroundDrawable(new ColorDrawable(0xB0000000));
        setAnimationStyle(R.style.take_photo_anim);
    }
}
