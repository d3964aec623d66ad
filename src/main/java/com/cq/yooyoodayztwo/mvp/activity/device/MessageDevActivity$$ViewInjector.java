/*
 * Binds MessageDevActivity's toolbar, refreshLayout and mRecyclerView fields to the views with ids
 * toolbar, refreshLayout and device_list, and nulls them on reset.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageDevActivity$$ViewInjector<T extends MessageDevActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Each lookup is required and cast to its field type. mRecyclerView comes from device_list, so
   * the field name and the id differ.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.device_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.device_list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
