/*
 * Binds the views of ParameterSettings1Activity's layout to that activity's fields, and sends
 * clicks on the save button and the seven numbered buttons to the activity's single onViewClicked
 * handler. inject finds each required view by its R.id in the source, casts it to the field's type
 * and stores it on the target. reset later nulls those same fields. inject has to run after the
 * layout has been set, because each lookup fails when its view is missing.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;

public class ParameterSettings1Activity$$ViewInjector<T extends ParameterSettings1Activity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each result is cast into its field, and a
        // clickable one also gets its listener, before the next lookup overwrites the local.
        View view;
        // The string argument only describes the binding. The finder puts it in the error it
        // raises when the id is absent from the layout or the view has a different type than the
        // field.
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.text_data_min, "field 'textDataMin'");
        target.textDataMin = finder.castView(view, R.id.text_data_min, "field 'textDataMin'");
        view = finder.findRequiredView(source, R.id.text_data_min1, "field 'textDataMin1'");
        target.textDataMin1 = finder.castView(view, R.id.text_data_min1, "field 'textDataMin1'");
        view = finder.findRequiredView(source, R.id.text_data_unit_min, "field 'textDataUnitMin'");
        target.textDataUnitMin = finder.castView(view, R.id.text_data_unit_min, "field 'textDataUnitMin'");
        view = finder.findRequiredView(source, R.id.text_data_unit_min1, "field 'textDataUnitMin1'");
        target.textDataUnitMin1 = finder.castView(view, R.id.text_data_unit_min1, "field 'textDataUnitMin1'");
        view = finder.findRequiredView(source, R.id.text_data_max, "field 'textDataMax'");
        target.textDataMax = finder.castView(view, R.id.text_data_max, "field 'textDataMax'");
        view = finder.findRequiredView(source, R.id.text_data_max1, "field 'textDataMax1'");
        target.textDataMax1 = finder.castView(view, R.id.text_data_max1, "field 'textDataMax1'");
        view = finder.findRequiredView(source, R.id.text_data_unit_max, "field 'textDataUnitMax'");
        target.textDataUnitMax = finder.castView(view, R.id.text_data_unit_max, "field 'textDataUnitMax'");
        view = finder.findRequiredView(source, R.id.text_data_unit_max1, "field 'textDataUnitMax1'");
        target.textDataUnitMax1 = finder.castView(view, R.id.text_data_unit_max1, "field 'textDataUnitMax1'");
        // The description names both the field and the click method, because this one view is
        // stored in buttonSave and is also wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
        target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // quick double tap reaches onViewClicked only once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        // The handler receives the clicked view itself. onViewClicked tells the
                        // buttons apart by view.getId(), which is why all eight listeners can call
                        // the same method.
                        target.onViewClicked(view);
                    }
                });
        // The two LinearLayout containers get no listener. The activity fills them with seek bars
        // at runtime.
        view = finder.findRequiredView(source, R.id.bt_dianliu, "field 'btDianliu'");
        target.btDianliu = finder.castView(view, R.id.bt_dianliu, "field 'btDianliu'");
        view = finder.findRequiredView(source, R.id.bt_diangonglv, "field 'btDiangonglv'");
        target.btDiangonglv = finder.castView(view, R.id.bt_diangonglv, "field 'btDiangonglv'");
        // button1 to button7 follow the same pattern as the save button: bind the field, then
        // route its clicks to onViewClicked.
        view = finder.findRequiredView(source, R.id.button1, "field 'button1' and method 'onViewClicked'");
        target.button1 = finder.castView(view, R.id.button1, "field 'button1'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.button2, "field 'button2' and method 'onViewClicked'");
        target.button2 = finder.castView(view, R.id.button2, "field 'button2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.button3, "field 'button3' and method 'onViewClicked'");
        target.button3 = finder.castView(view, R.id.button3, "field 'button3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.button4, "field 'button4' and method 'onViewClicked'");
        target.button4 = finder.castView(view, R.id.button4, "field 'button4'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.button5, "field 'button5' and method 'onViewClicked'");
        target.button5 = finder.castView(view, R.id.button5, "field 'button5'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.button6, "field 'button6' and method 'onViewClicked'");
        target.button6 = finder.castView(view, R.id.button6, "field 'button6'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        view = finder.findRequiredView(source, R.id.button7, "field 'button7' and method 'onViewClicked'");
        target.button7 = finder.castView(view, R.id.button7, "field 'button7'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            android.view.View view
                    ) {
                        target.onViewClicked(view);
                    }
                });
        // The last two containers are bound as fields only. Nothing here attaches behaviour to
        // them.
        view = finder.findRequiredView(source, R.id.ll_seekbar, "field 'llSeekbar'");
        target.llSeekbar = finder.castView(view, R.id.ll_seekbar, "field 'llSeekbar'");
        view = finder.findRequiredView(source, R.id.ll_seekbar1, "field 'llSeekbar1'");
        target.llSeekbar1 = finder.castView(view, R.id.ll_seekbar1, "field 'llSeekbar1'");
    }

    /**
     * Clears every field that inject set, in the same order, so the activity stops holding
     * references to the views. A field added to inject needs a matching line here.
     */
    @Override public void reset(T target) {
        target.toolbar = null;
        target.textDataMin = null;
        target.textDataMin1 = null;
        target.textDataUnitMin = null;
        target.textDataUnitMin1 = null;
        target.textDataMax = null;
        target.textDataMax1 = null;
        target.textDataUnitMax = null;
        target.textDataUnitMax1 = null;
        target.buttonSave = null;
        target.btDianliu = null;
        target.btDiangonglv = null;
        target.button1 = null;
        target.button2 = null;
        target.button3 = null;
        target.button4 = null;
        target.button5 = null;
        target.button6 = null;
        target.button7 = null;
        target.llSeekbar = null;
        target.llSeekbar1 = null;
    }
}
