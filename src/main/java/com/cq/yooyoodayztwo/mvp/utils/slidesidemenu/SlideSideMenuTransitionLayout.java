// Placeholder until package P4 fills it.
package com.cq.yooyoodayztwo.mvp.utils.slidesidemenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SlideSideMenuTransitionLayout extends FrameLayout {
    public SlideSideMenuTransitionLayout(Context context, AttributeSet attrs) { super(context, attrs); }
    public void toggle() { }
}
