/*
 * Binds PhoneBinding2's views and click handling. inject looks up each required view by id in the
 * given source, casts it to the field's type and stores it on the target. It also hooks the
 * get-code and continue buttons to the target's onViewClicked. reset clears those same fields.
 */
package com.cq.yooyoodayztwo.mvp.activity.thirdLogin;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.widget.ClearEditText;

public class PhoneBinding2$$ViewInjector<T extends PhoneBinding2> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that failure. Every view looked up in this method must therefore exist in
        // the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.bind_phone, "field 'bindPhone'");
        target.bindPhone = (ClearEditText) finder.castView(view, R.id.bind_phone, "field 'bindPhone'");
        view = (View) finder.findRequiredView(source, R.id.bt_keep_move, "field 'btKeepMove' and method 'onViewClicked'");
        target.btKeepMove = (Button) finder.castView(view, R.id.bt_keep_move, "field 'btKeepMove'");
        // The debouncing listener filters out rapid repeat clicks, so one tap triggers a single
        // doClick and a single request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both buttons go to the same onViewClicked, which tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.cet_verify_code, "field 'cetVerifyCode'");
        target.cetVerifyCode = (ClearEditText) finder.castView(view, R.id.cet_verify_code, "field 'cetVerifyCode'");
        view = (View) finder.findRequiredView(source, R.id.bt_get_verify, "field 'btGetVerify' and method 'onViewClicked'");
        target.btGetVerify = (Button) finder.castView(view, R.id.bt_get_verify, "field 'btGetVerify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_phone_number, "field 'tvPhoneNumber'");
        target.tvPhoneNumber = (TextView) finder.castView(view, R.id.tv_phone_number, "field 'tvPhoneNumber'");
    }

    @Override
    public void reset(T target) {
        // Drops the target's references to every view that inject set, in the same set of fields.
        target.toolbar = null;
        target.bindPhone = null;
        target.btKeepMove = null;
        target.cetVerifyCode = null;
        target.btGetVerify = null;
        target.tvPhoneNumber = null;
    }
}
