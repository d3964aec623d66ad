/*
 * Binds DeviceSettingFragment's list, refresh layout and recovery container by id from the view
 * hierarchy, and routes taps on the recovery button to onViewClicked. inject must run before those
 * fields are used. reset nulls them again, and the fragment triggers it from onDestroyView through
 * ButterKnife.reset.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DeviceSettingFragment$$ViewInjector<T extends DeviceSettingFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description if the id is absent, so every
        // bound id must exist in the layout.
        view = (View) finder.findRequiredView(source, R.id.device_para_set_list, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.device_para_set_list, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.ll_recovery, "field 'll_recovery'");
        target.ll_recovery = (LinearLayout) finder.castView(view, R.id.ll_recovery, "field 'll_recovery'");
        view = (View) finder.findRequiredView(source, R.id.bt_recovery, "method 'onViewClicked'");
        // The debouncing listener drops repeat taps that arrive in quick succession, so one press
        // gives one onViewClicked call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override public void reset(T target) {
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.ll_recovery = null;
    }
}
