package com.cq.yooyoodayztwo.mvp.widget.chart.model;

import java.util.List;

/**
 * 一根柱子，由一段或并排的几段组成
 */
public class Column {
    private final List<SubcolumnValue> values;
    private boolean hasLabels;
    private boolean hasLabelsOnlyForSelected;

    public Column(List<SubcolumnValue> values) {
        this.values = values;
    }

    public List<SubcolumnValue> getValues() {
        return values;
    }

    public Column setHasLabels(boolean hasLabels) {
        this.hasLabels = hasLabels;
        return this;
    }

    public boolean hasLabels() {
        return hasLabels;
    }

    public Column setHasLabelsOnlyForSelected(boolean onlyForSelected) {
        hasLabelsOnlyForSelected = onlyForSelected;
        return this;
    }
}
