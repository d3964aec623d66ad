/*
 * Binds ParameterSettings3Activity's toolbar and RecyclerView fields and sends button_save clicks
 * through a debouncing listener to onViewClicked. The button itself is never stored in a field, so
 * reset only clears the toolbar and list fields.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;

public class ParameterSettings3Activity$$ViewInjector<T extends ParameterSettings3Activity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.device_para_set_list, "field 'device_para_set_list'");
        target.device_para_set_list = (RecyclerView) finder.castView(view, R.id.device_para_set_list, "field 'device_para_set_list'");
        view = (View) finder.findRequiredView(source, R.id.button_save, "method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override public void reset(T target) {
        target.toolbar = null;
        target.device_para_set_list = null;
    }
}
