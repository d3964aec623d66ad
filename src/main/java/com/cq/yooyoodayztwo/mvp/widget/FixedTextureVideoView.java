/*
 * Video view that adds nothing beyond VideoView's attribute constructor.
 */
package com.cq.yooyoodayztwo.mvp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 欢迎页的视频控件
 */
public class FixedTextureVideoView extends VideoView {
    public FixedTextureVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
