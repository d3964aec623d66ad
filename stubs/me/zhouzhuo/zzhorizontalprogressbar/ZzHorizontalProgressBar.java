// Stand-in for ZzHorizontalProgressBar (me.zhouzhuo), not served on Maven Central: a horizontal bar of progress over max.
package me.zhouzhuo.zzhorizontalprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ZzHorizontalProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int max = 100;
    private int progress;

    public ZzHorizontalProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(12);
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The colours are fixed here and attributes beyond View's own are ignored, while the
        // library takes its colours from layout attributes.
        paint.setColor(0xFFE0E0E0);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        float part = max <= 0 ? 0 : Math.max(0f, Math.min(1f, progress / (float) max));
        paint.setColor(0xFF43A047);
        canvas.drawRect(0, 0, getWidth() * part, getHeight(), paint);
    }
}
