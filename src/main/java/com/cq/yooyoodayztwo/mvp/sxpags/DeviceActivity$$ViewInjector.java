/*
 * Binds the three views DeviceActivity uses: inject finds toolbar, refreshLayout and device_list
 * in the source through the finder and casts each into the matching field, and reset sets the same
 * three fields back to null.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceActivity$$ViewInjector<T extends com.cq.yooyoodayztwo.mvp.sxpags.DeviceActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so any layout this activity inflates must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.device_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.device_list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
  }
}
