/*
 * Gauge view that draws a grey 270° track, a colored arc filled in proportion to the current value
 * over the maximum, and the value with its unit and a title centred below it. Every setter calls
 * invalidate so the next frame redraws with the new value.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 仪表盘：圆弧表示当前值占最大值的比例，中间显示数值、单位和标题
 */
public class MyProgressBar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxValues = 100;
    private long currentValues;
    private String unit = "";
    private String title = "";
    /**
     * Protected so subclasses can pick another arc color in their constructor.
     */
    protected int arcColor = 0xFF66CCCC;

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 400 px minimum height, so the gauge keeps a visible size under wrap_content.
        setMinimumHeight(400);
    }

    public void setMaxValues(int maxValues) {
        this.maxValues = maxValues;
        invalidate();
    }

    public void setCurrentValues(long currentValues) {
        this.currentValues = currentValues;
        invalidate();
    }

    public long getCurrentValues() {
        return currentValues;
    }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Square side is the smaller dimension minus 40, leaving a 20 px margin top and sides for
        // the 16 px stroke.
        float size = Math.min(getWidth(), getHeight()) - 40;
        float left = (getWidth() - size) / 2;
        RectF arc = new RectF(left, 20, left + size, 20 + size);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(16);
        paint.setColor(0xFFD4D2D2);
        // Starts at 135° and sweeps 270°, leaving a 90° gap at the bottom.
        canvas.drawArc(arc, 135, 270, false, paint);
        // Ratio clamped to 0..1. Current 30 over max 120 gives 0.25, a 67.5° sweep. Negative
        // values draw nothing, values above max draw the full arc, and max ≤ 0 draws nothing
        // instead of dividing by zero.
        float part = maxValues <= 0 ? 0 : Math.max(0f, Math.min(1f, currentValues / (float) maxValues));
        paint.setColor(arcColor);
        canvas.drawArc(arc, 135, 270 * part, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFF404040);
        paint.setTextSize(size / 6);
        // The raw value and unit are joined with no space, e.g. 30 and "V" give "30V".
        String value = currentValues + unit;
        canvas.drawText(value, getWidth() / 2f - paint.measureText(value) / 2, 20 + size / 2, paint);
        paint.setTextSize(size / 12);
        canvas.drawText(title, getWidth() / 2f - paint.measureText(title) / 2, 20 + size * 0.7f, paint);
    }
}
