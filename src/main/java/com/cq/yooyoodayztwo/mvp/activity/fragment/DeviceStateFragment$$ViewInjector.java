/*
 * Binds the single parameter list of a DeviceStateFragment by id when its layout exists and nulls
 * that field on reset; it sets no click listeners.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;

public class DeviceStateFragment$$ViewInjector<T extends DeviceStateFragment> implements ButterKnife.Injector<T>{
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.mRecyclerView = finder.castView(view = finder.findRequiredView(source, R.id.device_para_set_list, "field 'mRecyclerView'"), R.id.device_para_set_list, "field 'mRecyclerView'");
    }

    @Override
    public void reset(T target) {
        target.mRecyclerView = null;
    }
}
