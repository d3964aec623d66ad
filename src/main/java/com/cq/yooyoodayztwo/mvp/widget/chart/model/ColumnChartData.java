package com.cq.yooyoodayztwo.mvp.widget.chart.model;

import java.util.List;

/**
 * 柱状图的数据：柱子和两条坐标轴
 */
public class ColumnChartData {
    private final List<Column> columns;
    private Axis axisXBottom;
    private Axis axisYLeft;

    public ColumnChartData(List<Column> columns) {
        this.columns = columns;
    }

    public List<Column> getColumns() {
        return columns;
    }

    public void setAxisXBottom(Axis axis) {
        axisXBottom = axis;
    }

    public Axis getAxisXBottom() {
        return axisXBottom;
    }

    public void setAxisYLeft(Axis axis) {
        axisYLeft = axis;
    }

    public Axis getAxisYLeft() {
        return axisYLeft;
    }

    /** The highest column, for the scale of the chart. */
    public float getMaxValue() {
        float max = 0;
        for (Column column : columns) {
            for (SubcolumnValue value : column.getValues()) {
                max = Math.max(max, value.getValue());
            }
        }
        return max;
    }
}
