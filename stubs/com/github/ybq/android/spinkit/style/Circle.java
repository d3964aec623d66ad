// Stand-in for Android-SpinKit (com.github.ybq): the circle drawable, drawn as a plain ring.
package com.github.ybq.android.spinkit.style;

import android.graphics.drawable.GradientDrawable;

public class Circle extends GradientDrawable {
    public Circle() {
        // A static ring, not SpinKit's animated circle.
        setShape(OVAL);
        setStroke(6, 0xFF1E88E5);
        setSize(48, 48);
    }
}
