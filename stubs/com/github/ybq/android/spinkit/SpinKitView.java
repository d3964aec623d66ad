// Stand-in for Android-SpinKit (com.github.ybq), not served on Maven Central: a progress spinner.
package com.github.ybq.android.spinkit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class SpinKitView extends ProgressBar {
    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ignores SpinKit's style attributes.
        setIndeterminate(true);
    }
}
