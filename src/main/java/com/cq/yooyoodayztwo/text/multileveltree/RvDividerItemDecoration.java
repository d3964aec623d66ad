package com.cq.yooyoodayztwo.text.multileveltree;

import android.content.Context;

import androidx.recyclerview.widget.DividerItemDecoration;

/**
 * 列表行之间的分隔线，方向取 LinearLayoutManager 的 VERTICAL 或 HORIZONTAL
 */
public class RvDividerItemDecoration extends DividerItemDecoration {
    public RvDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
