/*
 * Binds the device-binding fragment's views when ButterKnife injects it. It looks up the two text
 * fields and the submit button by resource ID, casts them to their widget types and sends button
 * clicks to onViewClicked; reset clears the same three fields.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;

public class AddCFragment$$ViewInjector<T extends com.cq.yooyoodayztwo.mvp.activity.fragment.AddCFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails injection when the ID is absent from the inflated layout, and the
    // description string names the field in that error.
    view = (View) finder.findRequiredView(source, R.id.device_id, "field 'deviceId'");
    target.deviceId = (EditText) finder.castView(view, R.id.device_id, "field 'deviceId'");
    view = (View) finder.findRequiredView(source, R.id.device_name, "field 'deviceName'");
    target.deviceName = (EditText) finder.castView(view, R.id.device_name, "field 'deviceName'");
    view = (View) finder.findRequiredView(source, R.id.subit, "field 'subit' and method 'onViewClicked'");
    target.subit = (Button) finder.castView(view, R.id.subit, "field 'subit'");
    // The debouncing listener drops rapid repeat taps, so one burst of clicks starts one bind
    // request.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulling the references keeps the fragment from holding views after its layout is torn down.
   */
  @Override public void reset(T target) {
    target.deviceId = null;
    target.deviceName = null;
    target.subit = null;
  }
}
