// Stand-in for DoubleHeadedDragonBar (cn.bar), not on Maven Central: a range bar of 0..100 with a lower and an
// upper thumb; a drag moves the nearer thumb and its end reports both positions to the call-back.
package cn.bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class DoubleHeadedDragonBar extends View {

    public static class DhdBarCallBack {
        public String getMinMaxString(int value, int value1) {
            return value + "~" + value1;
        }

        public void onEndTouch(float value, float value1) {
        }
    }

    private static final int RANGE = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String minUnit = "";
    private String maxUnit = "";
    private int minValue;
    private int maxValue = RANGE;
    private boolean draggingMin;
    private DhdBarCallBack callBack = new DhdBarCallBack();

    public DoubleHeadedDragonBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinimumHeight(96);
        paint.setTextSize(28);
    }

    public void setUnit(String minUnit, String maxUnit) {
        this.minUnit = minUnit;
        this.maxUnit = maxUnit;
        invalidate();
    }

    public void setMinValue(int value) {
        minValue = Math.max(0, Math.min(value, RANGE));
        invalidate();
    }

    public void setMaxValue(int value) {
        maxValue = Math.max(0, Math.min(value, RANGE));
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setCallBack(DhdBarCallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = Math.max(1, getWidth());
        int value = Math.round(Math.max(0f, Math.min(1f, event.getX() / width)) * RANGE);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                draggingMin = Math.abs(value - minValue) < Math.abs(value - maxValue) || (minValue == maxValue && value < minValue);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (draggingMin) {
                    minValue = Math.min(value, maxValue);
                } else {
                    maxValue = Math.max(value, minValue);
                }
                invalidate();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    callBack.onEndTouch(minValue, maxValue);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float y = getHeight() / 2f;
        paint.setColor(0xFFD4D2D2);
        canvas.drawRect(0, y - 3, w, y + 3, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawRect(w * minValue / RANGE, y - 3, w * maxValue / RANGE, y + 3, paint);
        canvas.drawCircle(w * minValue / RANGE, y, 14, paint);
        canvas.drawCircle(w * maxValue / RANGE, y, 14, paint);
        paint.setColor(0xFF424242);
        canvas.drawText(minUnit, 0, y + 44, paint);
        canvas.drawText(maxUnit, w - paint.measureText(maxUnit), y + 44, paint);
        String text = callBack.getMinMaxString(minValue, maxValue);
        canvas.drawText(text, (w - paint.measureText(text)) / 2, y - 24, paint);
    }
}
