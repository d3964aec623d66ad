/*
 * Looks up the required toolbar view in the source, casts it and stores it on the
 * ForgetPwdActivity target; reset sets that field back to null.
 */
package com.cq.yooyoodayztwo.mvp.activity.user;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;

public class ForgetPwdActivity$$ViewInjector<T extends ForgetPwdActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    }

    @Override
    public void reset(T target) {
        target.toolbar = null;
    }
}
