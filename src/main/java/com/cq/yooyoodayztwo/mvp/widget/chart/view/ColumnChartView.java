package com.cq.yooyoodayztwo.mvp.widget.chart.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.cq.yooyoodayztwo.mvp.widget.chart.gesture.ZoomType;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.AxisValue;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.Column;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.ColumnChartData;
import com.cq.yooyoodayztwo.mvp.widget.chart.model.SubcolumnValue;

import java.util.List;

/**
 * 柱状图：按数据画出每根柱子、数值标签和坐标轴
 */
public class ColumnChartView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ColumnChartData data;
    private ZoomType zoomType = ZoomType.HORIZONTAL;
    private float maxZoom = 1;

    public ColumnChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(22);
    }

    public void setColumnChartData(ColumnChartData data) {
        this.data = data;
        invalidate();
    }

    public ColumnChartData getColumnChartData() {
        return data;
    }

    public void setZoomType(ZoomType zoomType) {
        this.zoomType = zoomType;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getColumns().isEmpty()) {
            return;
        }
        float left = 48;
        float bottom = getHeight() - 48;
        float top = 24;
        float width = getWidth() - left;
        float max = Math.max(data.getMaxValue(), 1f);
        List<Column> columns = data.getColumns();
        float slot = width / columns.size();
        paint.setColor(0xFFBDBDBD);
        canvas.drawLine(left, bottom, getWidth(), bottom, paint);
        canvas.drawLine(left, top, left, bottom, paint);
        List<AxisValue> labels = data.getAxisXBottom() == null ? null : data.getAxisXBottom().getValues();
        for (int i = 0; i < columns.size(); i++) {
            List<SubcolumnValue> values = columns.get(i).getValues();
            float bar = slot * 0.8f / Math.max(1, values.size());
            for (int j = 0; j < values.size(); j++) {
                SubcolumnValue value = values.get(j);
                float x = left + slot * i + slot * 0.1f + bar * j;
                float y = bottom - (bottom - top) * value.getValue() / max;
                paint.setColor(value.getColor());
                canvas.drawRect(x, y, x + bar, bottom, paint);
                if (columns.get(i).hasLabels() && value.getValue() > 0) {
                    paint.setColor(0xFF404040);
                    canvas.drawText(String.valueOf(value.getValue()), x, y - 4, paint);
                }
            }
            if (labels != null && i < labels.size()) {
                paint.setColor(0xFF404040);
                canvas.drawText(labels.get(i).getLabel(), left + slot * i + slot * 0.3f, bottom + 28, paint);
            }
        }
        if (data.getAxisXBottom() != null) {
            canvas.drawText(data.getAxisXBottom().getName(), getWidth() - paint.measureText(data.getAxisXBottom().getName()), getHeight() - 4, paint);
        }
        if (data.getAxisYLeft() != null) {
            canvas.drawText(data.getAxisYLeft().getName(), 0, top - 4 + 20, paint);
        }
    }
}
