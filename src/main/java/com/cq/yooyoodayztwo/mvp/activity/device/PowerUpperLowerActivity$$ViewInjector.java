/*
 * Binds the toolbar, the DoubleHeadedDragonBar and the SwitchCompat of PowerUpperLowerActivity,
 * and sends bt_setting clicks to onViewClicked. reset nulls those three fields again.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;

public class PowerUpperLowerActivity$$ViewInjector<T extends com.cq.yooyoodayztwo.mvp.activity.device.PowerUpperLowerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (androidx.appcompat.widget.Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bar, "field 'bar'");
    target.bar = (cn.bar.DoubleHeadedDragonBar) finder.castView(view, R.id.bar, "field 'bar'");
    view = finder.findRequiredView(source, R.id.sc_state, "field 'scState'");
    target.scState = (androidx.appcompat.widget.SwitchCompat) finder.castView(view, R.id.sc_state, "field 'scState'");
    // bt_setting has no field, so it is looked up only to attach the click listener, and its
    // description names just the method.
    view = finder.findRequiredView(source, R.id.bt_setting, "method 'onViewClicked'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The clicked view is passed on because onViewClicked switches on its id.
          target.onViewClicked(p0);
        }
      });
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.bar = null;
    target.scState = null;
  }
}
