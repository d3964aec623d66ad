/*
 * Binds the fragment's two @InjectView fields to their layout views by id and clears them again;
 * findRequiredView fails with an error naming the field if an id is absent.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;

public class MessageANewFragment$$ViewInjector<T extends MessageANewFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.devices_add, "field 'mButton_add'");
    target.mButton_add = finder.castView(view, R.id.devices_add, "field 'mButton_add'");
    view = finder.findRequiredView(source, R.id.messages_log_list, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.messages_log_list, "field 'mRecyclerView'");
  }

  /**
   * Nulls both fields so the fragment stops holding the views once they are torn down.
   */
  @Override public void reset(T target) {
    target.mButton_add = null;
    target.mRecyclerView = null;
  }
}
