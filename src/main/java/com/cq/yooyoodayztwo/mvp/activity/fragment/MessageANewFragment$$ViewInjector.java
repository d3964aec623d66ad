/*
 * ButterKnife injector for MessageANewFragment: inject finds the devices_add and messages_log_list
 * views in the source, fails if either is missing, and assigns them to mButton_add and
 * mRecyclerView.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;

public class MessageANewFragment$$ViewInjector<T extends MessageANewFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.devices_add, "field 'mButton_add'");
        target.mButton_add = finder.castView(view, R.id.devices_add, "field 'mButton_add'");
        view = finder.findRequiredView(source, R.id.messages_log_list, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.messages_log_list, "field 'mRecyclerView'");
    }

    /**
     * Clears both bindings so the fragment no longer holds its released views.
     */
    @Override public void reset(T target) {
        target.mButton_add = null;
        target.mRecyclerView = null;
    }
}
