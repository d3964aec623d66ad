/*
 * Binds PhoneBinding1's five views by id into the target's fields. Clicks on both the continue
 * button and the get-code button go to the same onViewClicked, which tells them apart by view id.
 * reset clears all five fields.
 */
package com.cq.yooyoodayztwo.mvp.activity.thirdLogin;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.widget.ClearEditText;

public class PhoneBinding1$$ViewInjector<T extends PhoneBinding1> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
    target.bindPhone = finder.castView(view, R.id.bind_phone, "field 'bindPhone'");
    view = finder.findRequiredView(source, R.id.bt_keep_move, "field 'btKeepMove' and method 'onViewClicked'");
    target.btKeepMove = finder.castView(view, R.id.bt_keep_move, "field 'btKeepMove'");
    // Each clickable view gets its own debouncing wrapper, and both forward the clicked view so
    // that onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.cet_verify_code, "field 'cetVerifyCode'");
    target.cetVerifyCode = finder.castView(view, R.id.cet_verify_code, "field 'cetVerifyCode'");
    // The view variable is reused for every lookup, so each listener is attached right after its
    // own lookup and before the next lookup reassigns it.
    view = finder.findRequiredView(source, R.id.bt_get_verify, "field 'btGetVerify' and method 'onViewClicked'");
    target.btGetVerify = finder.castView(view, R.id.bt_get_verify, "field 'btGetVerify'");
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
    target.cetVerifyCode = null;
    target.btGetVerify = null;
  }
}
