package com.cq.yooyoodayztwo.mvp.widget.chart.gesture;

/**
 * 图表可缩放的方向
 */
public enum ZoomType {
    HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL
}
