/*
 * Binds the add-text view and the log RecyclerView of a MessageAFragment by looking up their ids
 * in the given source and casting each view into the fragment's field. reset nulls both fields so
 * the fragment drops its view references.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;

public class MessageAFragment$$ViewInjector<T extends com.cq.yooyoodayztwo.mvp.activity.fragment.MessageAFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.devices_add, "field 'mButton_add'");
    target.mButton_add = finder.castView(view, R.id.devices_add, "field 'mButton_add'");
    view = finder.findRequiredView(source, R.id.messages_log_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.messages_log_list, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    target.mButton_add = null;
    target.mRecyclerView = null;
  }
}
