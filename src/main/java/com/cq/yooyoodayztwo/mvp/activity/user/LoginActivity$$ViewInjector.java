/*
 * Binds the login screen's forgot-password and register links and two layout rows into
 * LoginActivity's fields through ButterKnife's Injector contract. inject looks each view up by id
 * in the source and casts it to the field's type, and reset clears the same four fields.
 */
package com.cq.yooyoodayztwo.mvp.activity.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;

/**
 * LoginActivity 控件绑定
 */
public class LoginActivity$$ViewInjector<T extends LoginActivity> implements ButterKnife.Injector<T> {
    /**
     * findRequiredView fails with an error naming the quoted field when the layout lacks the id,
     * so all four ids must exist in the inflated layout.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.login_forgetpsw, "field 'loginForgetpsw'");
        target.loginForgetpsw = finder.castView(view, R.id.login_forgetpsw, "field 'loginForgetpsw'");
        view = finder.findRequiredView(source, R.id.login_register, "field 'loginRegister'");
        target.loginRegister = finder.castView(view, R.id.login_register, "field 'loginRegister'");
        view = finder.findRequiredView(source, R.id.ll_3, "field 'll3'");
        target.ll3 = finder.castView(view, R.id.ll_3, "field 'll3'");
        view = finder.findRequiredView(source, R.id.ll_2, "field 'll2'");
        target.ll2 = finder.castView(view, R.id.ll_2, "field 'll2'");
    }

    /**
     * Only the references are cleared; listeners that LoginActivity set on these views stay on
     * them.
     */
    @Override public void reset(T target) {
        target.loginForgetpsw = null;
        target.loginRegister = null;
        target.ll3 = null;
        target.ll2 = null;
    }
}
