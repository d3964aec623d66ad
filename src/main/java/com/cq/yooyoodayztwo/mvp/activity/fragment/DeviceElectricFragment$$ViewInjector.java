/*
 * Binds the views of a DeviceElectricFragment layout to the fragment's fields and connects their
 * click handlers. inject finds each id in source through the Finder, casts the view to the field's
 * type and stores it in target. For the five buttons and the time text it also installs a listener
 * that forwards to target.onViewClicked. reset nulls the same thirteen fields. The fragment calls
 * inject in onCreateView and reset in onDestroyView, so the fields hold views only between those
 * two calls.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.widget.chart.view.ColumnChartView;

/**
 * Works on any subclass of DeviceElectricFragment, because only the fields and onViewClicked are
 * touched.
 */
public class DeviceElectricFragment$$ViewInjector<T extends com.cq.yooyoodayztwo.mvp.activity.fragment.DeviceElectricFragment> implements ButterKnife.Injector<T> {
    /**
     * Each lookup is required: a missing id makes findRequiredView fail, and the quoted
     * description names the field or method that needed it. One local view is reused for each id
     * in turn, so each listener must be set before the next lookup replaces it.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.button1_l, "field 'button1L' and method 'onViewClicked'");
        // castView checks that the found view fits the field type (Button here) and reports the
        // same field name if it does not.
        target.button1L = (Button) finder.castView(view, R.id.button1_l, "field 'button1L'");
        // The debouncing listener drops a repeat click until the previous one has been handled, so
        // a double tap does not start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // The handler receives the clicked view, and onViewClicked dispatches on its id.
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.button2_y, "field 'button2Y' and method 'onViewClicked'");
        target.button2Y = (Button) finder.castView(view, R.id.button2_y, "field 'button2Y'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.button3_r, "field 'button3R' and method 'onViewClicked'");
        target.button3R = (Button) finder.castView(view, R.id.button3_r, "field 'button3R'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The chart, totals, labels and two-year legend are bound without listeners, because they
        // only display data.
        view = (View) finder.findRequiredView(source, R.id.chart, "field 'chart'");
        target.chart = (ColumnChartView) finder.castView(view, R.id.chart, "field 'chart'");
        view = (View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.total, "field 'total'");
        target.total = (TextView) finder.castView(view, R.id.total, "field 'total'");
        view = (View) finder.findRequiredView(source, R.id.total_text, "field 'totalText'");
        target.totalText = (TextView) finder.castView(view, R.id.total_text, "field 'totalText'");
        view = (View) finder.findRequiredView(source, R.id.chart_text, "field 'chartText'");
        target.chartText = (TextView) finder.castView(view, R.id.chart_text, "field 'chartText'");
        view = (View) finder.findRequiredView(source, R.id.bt_twoyears, "field 'btTwoyears' and method 'onViewClicked'");
        target.btTwoyears = (Button) finder.castView(view, R.id.bt_twoyears, "field 'btTwoyears'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_twoyears_1, "field 'tvTwoyears1'");
        target.tvTwoyears1 = (TextView) finder.castView(view, R.id.tv_twoyears_1, "field 'tvTwoyears1'");
        view = (View) finder.findRequiredView(source, R.id.tv_twoyears_2, "field 'tvTwoyears2'");
        target.tvTwoyears2 = (TextView) finder.castView(view, R.id.tv_twoyears_2, "field 'tvTwoyears2'");
        view = (View) finder.findRequiredView(source, R.id.ll_twoyears, "field 'llTwoyears'");
        target.llTwoyears = (LinearLayout) finder.castView(view, R.id.ll_twoyears, "field 'llTwoyears'");
        view = (View) finder.findRequiredView(source, R.id.bt_oneyears, "field 'btOneyears' and method 'onViewClicked'");
        target.btOneyears = (Button) finder.castView(view, R.id.bt_oneyears, "field 'btOneyears'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field set in inject so the fragment keeps no reference to views that have been
     * destroyed.
     */
    @Override public void reset(T target) {
        target.button1L = null;
        target.button2Y = null;
        target.button3R = null;
        target.chart = null;
        target.tvTime = null;
        target.total = null;
        target.totalText = null;
        target.chartText = null;
        target.btTwoyears = null;
        target.tvTwoyears1 = null;
        target.tvTwoyears2 = null;
        target.llTwoyears = null;
        target.btOneyears = null;
    }
}
