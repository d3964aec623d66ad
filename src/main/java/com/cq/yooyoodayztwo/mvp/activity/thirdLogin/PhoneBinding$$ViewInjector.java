/*
 * Binds the phone-binding screen's views into a PhoneBinding instance: inject looks up the
 * toolbar, phone input and continue button by id, stores them in the target's package-visible
 * fields and routes the button's clicks to onViewClicked through a debouncing listener, while
 * reset clears the same three fields.
 */
package com.cq.yooyoodayztwo.mvp.activity.thirdLogin;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.widget.ClearEditText;

public class PhoneBinding$$ViewInjector<T extends PhoneBinding> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
    target.bindPhone = finder.castView(view, R.id.bind_phone, "field 'bindPhone'");
    view = finder.findRequiredView(source, R.id.bt_keep_move, "field 'btKeepMove' and method 'onViewClicked'");
    target.btKeepMove = finder.castView(view, R.id.bt_keep_move, "field 'btKeepMove'");
    // The debouncing wrapper drops rapid repeat taps, so a quick double tap does not start two
    // existence checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
  }

  @Override public void reset(T target) {
    target.toolbar = null;
    target.bindPhone = null;
    target.btKeepMove = null;
  }
}
