/*
 * Connects the toolbar, the timer_list RecyclerView and the refresh layout of TimeActivity to its
 * fields by resource id. Each lookup fails if its view is missing. reset nulls the three fields
 * again so the activity drops its view references.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TimeActivity$$ViewInjector<T extends TimeActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.timer_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.timer_list, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void reset(T target) {
        target.toolbar = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}
