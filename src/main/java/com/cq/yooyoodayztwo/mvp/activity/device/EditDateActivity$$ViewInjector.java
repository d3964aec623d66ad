/*
 * Binds EditDateActivity's toolbar and nowDate fields to the views with ids toolbar and now_date,
 * and clears them on reset.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.cq.yooyoodayztwo.R;

public class EditDateActivity$$ViewInjector<T extends EditDateActivity> implements butterknife.ButterKnife.Injector<T> {
  /**
   * Each view is looked up as required and cast to its field type, so a layout missing either id
   * fails here rather than later.
   */
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.now_date, "field 'nowDate'");
    target.nowDate = (TextView) finder.castView(view, R.id.now_date, "field 'nowDate'");
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.nowDate = null;
  }
}
