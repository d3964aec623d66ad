/*
 * Binds the twelve views of AddBFragment's layout to its fields by resource id, and wires four of
 * them to the fragment's click handler. inject looks up each view in source, casts it to the
 * field's type and stores it. reset later nulls every field, so the fragment holds no views once
 * its view is gone. inject must run before any of these fields is read.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;

public class AddBFragment$$ViewInjector<T extends com.cq.yooyoodayztwo.mvp.activity.fragment.AddBFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call fails with the quoted description when the id is absent from
   * source. A layout that lacks any of these views therefore fails here, not at the first use of
   * the field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    view = finder.findRequiredView(source, R.id.close, "field 'close' and method 'onViewClicked'");
    target.close = finder.castView(view, R.id.close, "field 'close'");
    // close, connection, tv_weizhi and close_1 all share target.onViewClicked, which tells them
    // apart by view id. The debouncing wrapper drops clicks that arrive too soon after a click it
    // has already handled.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.wifi_name, "field 'wifiName'");
    target.wifiName = finder.castView(view, R.id.wifi_name, "field 'wifiName'");
    view = finder.findRequiredView(source, R.id.wifi_password, "field 'wifiPassword'");
    target.wifiPassword = finder.castView(view, R.id.wifi_password, "field 'wifiPassword'");
    view = finder.findRequiredView(source, R.id.connection, "field 'connection' and method 'onViewClicked'");
    target.connection = finder.castView(view, R.id.connection, "field 'connection'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_weizhi, "field 'tv_weizhi' and method 'onViewClicked'");
    target.tv_weizhi = finder.castView(view, R.id.tv_weizhi, "field 'tv_weizhi'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // ivTip, wifiNameTip, spin_kit and spin_kit_1 get no listener; the fragment only changes their
    // visibility.
    view = finder.findRequiredView(source, R.id.iv_tip, "field 'ivTip'");
    target.ivTip = finder.castView(view, R.id.iv_tip, "field 'ivTip'");
    view = finder.findRequiredView(source, R.id.wifi_name_tip, "field 'wifiNameTip'");
    target.wifiNameTip = finder.castView(view, R.id.wifi_name_tip, "field 'wifiNameTip'");
    view = finder.findRequiredView(source, R.id.spin_kit, "field 'spin_kit'");
    target.spin_kit = finder.castView(view, R.id.spin_kit, "field 'spin_kit'");
    view = finder.findRequiredView(source, R.id.spin_kit_1, "field 'spin_kit_1'");
    target.spin_kit_1 = finder.castView(view, R.id.spin_kit_1, "field 'spin_kit_1'");
    view = finder.findRequiredView(source, R.id.close_1, "field 'close_1' and method 'onViewClicked'");
    target.close_1 = finder.castView(view, R.id.close_1, "field 'close_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls the same twelve fields that inject set. The click listeners set on the views stay in
   * place.
   */
  @Override public void reset(T target) {
    target.viewPager = null;
    target.rl = null;
    target.close = null;
    target.wifiName = null;
    target.wifiPassword = null;
    target.connection = null;
    target.tv_weizhi = null;
    target.ivTip = null;
    target.wifiNameTip = null;
    target.spin_kit = null;
    target.spin_kit_1 = null;
    target.close_1 = null;
  }
}
