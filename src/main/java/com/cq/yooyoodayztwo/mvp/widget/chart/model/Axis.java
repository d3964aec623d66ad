package com.cq.yooyoodayztwo.mvp.widget.chart.model;

import java.util.ArrayList;
import java.util.List;

/**
 * 坐标轴：名称、刻度、是否画网格线
 */
public class Axis {
    private final List<AxisValue> values;
    private String name = "";
    private boolean hasLines;

    public Axis() {
        this(new ArrayList<AxisValue>());
    }

    public Axis(List<AxisValue> values) {
        this.values = values;
    }

    public Axis setHasLines(boolean hasLines) {
        this.hasLines = hasLines;
        return this;
    }

    public Axis setName(String name) {
        this.name = name;
        return this;
    }

    public List<AxisValue> getValues() {
        return values;
    }

    public String getName() {
        return name;
    }

    public boolean hasLines() {
        return hasLines;
    }
}
