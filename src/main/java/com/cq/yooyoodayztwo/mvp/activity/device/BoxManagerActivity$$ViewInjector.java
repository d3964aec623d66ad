/*
 * Binds the three views BoxManagerActivity uses into its package-visible fields. For each view,
 * inject looks up the id in source, requires the view to exist, and casts it to the field's type;
 * the quoted field name labels the failure message. reset clears the same three fields, so inject
 * must run again before they are used.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoxManagerActivity$$ViewInjector<T extends BoxManagerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bind_userlist, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.bind_userlist, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
  }

  @Override public void reset(T target) {
    target.mRecyclerView = null;
    target.toolbar = null;
    target.refreshLayout = null;
  }
}
