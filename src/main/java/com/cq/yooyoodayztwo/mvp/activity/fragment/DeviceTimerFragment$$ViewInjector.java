/*
 * Binds the timer RecyclerView and the SmartRefreshLayout of a DeviceTimerFragment by looking up
 * their ids in the given source and casting each view into the fragment's field. reset clears both
 * fields so the fragment no longer holds those views.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceTimerFragment$$ViewInjector<T extends com.cq.yooyoodayztwo.mvp.activity.fragment.DeviceTimerFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is the description ButterKnife reports when a required id is absent
    // from the layout.
    view = finder.findRequiredView(source, R.id.timer_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.timer_list, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.refreshLayout = null;
  }
}
