/*
 * Binds the views of TimerSettingActivity for ButterKnife. inject looks up each required view by
 * resource id in source and casts it into the matching field of target. Five of them (cycle,
 * command, the tappable time and date views, and the save button) also get a
 * DebouncingOnClickListener that forwards to target.onClick. reset nulls the same ten fields, so
 * inject must run before the activity reads any of them.
 */
package com.cq.yooyoodayztwo.text.boxText;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;

public class TimerSettingActivity$$ViewInjector<T extends com.cq.yooyoodayztwo.text.boxText.TimerSettingActivity> implements Injector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops with the given description when the id is absent from the layout, so
    // every binding here is mandatory. The one View found is cast into the field and then receives
    // the listener.
    view = finder.findRequiredView(source, R.id.timer_cycle_right, "field 'mTextView_cycle' and method 'onClick'");
    target.mTextView_cycle = finder.castView(view, R.id.timer_cycle_right, "field 'mTextView_cycle'");
    // The debouncing wrapper ignores a second click that comes before the first has been handled,
    // so a quick double tap opens one dialog or saves once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.timer_command_right, "field 'mTextView_command' and method 'onClick'");
    target.mTextView_command = finder.castView(view, R.id.timer_command_right, "field 'mTextView_command'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.timer_time_right_1, "field 'mTextView_tiem_1' and method 'onClick'");
    target.mTextView_tiem_1 = finder.castView(view, R.id.timer_time_right_1, "field 'mTextView_tiem_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    // The plain time and date views get no listener. They hold the unpadded copies that saveTimer
    // checks and parses, while the _1 views are the ones the user taps.
    view = finder.findRequiredView(source, R.id.timer_time_right, "field 'mTextView_time'");
    target.mTextView_time = finder.castView(view, R.id.timer_time_right, "field 'mTextView_time'");
    view = finder.findRequiredView(source, R.id.timer_date_right_1, "field 'mTextView_date_1' and method 'onClick'");
    target.mTextView_date_1 = finder.castView(view, R.id.timer_date_right_1, "field 'mTextView_date_1'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.timer_date_right, "field 'mTextView_date'");
    target.mTextView_date = finder.castView(view, R.id.timer_date_right, "field 'mTextView_date'");
    view = finder.findRequiredView(source, R.id.timer_date_ll, "field 'mLinearLayout_date'");
    target.mLinearLayout_date = finder.castView(view, R.id.timer_date_ll, "field 'mLinearLayout_date'");
    view = finder.findRequiredView(source, R.id.timer_time_ll, "field 'mLinearLayout_time'");
    target.mLinearLayout_time = finder.castView(view, R.id.timer_time_ll, "field 'mLinearLayout_time'");
    view = finder.findRequiredView(source, R.id.bt_save_setting, "field 'bt_save_setting' and method 'onClick'");
    target.bt_save_setting = finder.castView(view, R.id.bt_save_setting, "field 'bt_save_setting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view
        ) {
          target.onClick(view);
        }
      });
    view = finder.findRequiredView(source, R.id.textView4, "field 'textView4'");
    target.textView4 = finder.castView(view, R.id.textView4, "field 'textView4'");
  }

  /**
   * Clears exactly the ten fields inject set; the listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.mTextView_cycle = null;
    target.mTextView_command = null;
    target.mTextView_tiem_1 = null;
    target.mTextView_time = null;
    target.mTextView_date_1 = null;
    target.mTextView_date = null;
    target.mLinearLayout_date = null;
    target.mLinearLayout_time = null;
    target.bt_save_setting = null;
    target.textView4 = null;
  }
}
