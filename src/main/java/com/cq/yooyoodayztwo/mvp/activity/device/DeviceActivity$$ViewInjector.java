/*
 * Binds the three view fields of DeviceActivity to views in its layout by id through ButterKnife's
 * Finder, and clears those fields again in reset.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceActivity$$ViewInjector<T extends DeviceActivity> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the inflated layout, and castView checks
    // the view's type, so a layout without toolbar, refreshLayout or device_list breaks injection;
    // the quoted field names only label that error.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.device_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.device_list, "field 'mRecyclerView'");
  }

  @Override
  public void reset(final T target) {
    // Nulling the fields drops the target's references to the views, so the old view hierarchy is
    // not held through them.
    target.toolbar = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
