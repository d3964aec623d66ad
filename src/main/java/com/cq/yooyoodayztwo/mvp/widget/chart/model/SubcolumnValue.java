package com.cq.yooyoodayztwo.mvp.widget.chart.model;

/**
 * 柱子中的一段：数值和颜色
 */
public class SubcolumnValue {
    private final float value;
    private final int color;

    public SubcolumnValue(float value, int color) {
        this.value = value;
        this.color = color;
    }

    public float getValue() {
        return value;
    }

    public int getColor() {
        return color;
    }
}
