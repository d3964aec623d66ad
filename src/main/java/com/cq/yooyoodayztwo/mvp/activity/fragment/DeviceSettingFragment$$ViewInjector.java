/*
 * Binds the views of a DeviceSettingFragment once its layout exists and clears them again on
 * reset. inject looks up the parameter list and the refresh layout by id and casts them into the
 * target's fields. It also attaches a debounced click listener to the recovery button that calls
 * the fragment's onViewClicked. reset nulls only the two view fields and leaves the listener on
 * the button.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;

public class DeviceSettingFragment$$ViewInjector<T extends DeviceSettingFragment> implements ButterKnife.Injector<T>{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description is the text the required-view lookup reports if this id is absent
        // from the searched layout.
        target.mRecyclerView = finder.castView(view = finder.findRequiredView(source, R.id.device_para_set_list, "field 'mRecyclerView'"), R.id.device_para_set_list, "field 'mRecyclerView'");
        target.refreshLayout = finder.castView(view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'"), R.id.refreshLayout, "field 'refreshLayout'");
        view = finder.findRequiredView(source,R.id.bt_recovery,"method 'onViewClicked'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
        target.refreshLayout = null;
    }
}
