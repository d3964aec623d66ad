/*
 * Binds the views of ParameterSettings2Activity's layout to its fields and wires its save button.
 * inject looks up each id in source through finder, casts the view to the field's type and assigns
 * it on target. The button_save view also gets a click listener that calls target.onViewClicked.
 * reset clears the same nine fields, so that after unbinding the activity holds no view
 * references.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.utils.MyProgressBar1;
import com.cq.yooyoodayztwo.mvp.widget.discreteseekbar.DiscreteSeekBar;

public class ParameterSettings2Activity$$ViewInjector<T extends ParameterSettings2Activity> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the field in the error ButterKnife raises when the id is
        // missing from the layout or the cast fails.
        view = (View) finder.findRequiredView(source, R.id.bar1, "field 'bar1'");
        target.bar1 = (MyProgressBar1) finder.castView(view, R.id.bar1, "field 'bar1'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = (View) finder.findRequiredView(source, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
        target.deviceSetSeekbar = (DiscreteSeekBar) finder.castView(view, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
        view = (View) finder.findRequiredView(source, R.id.text_data_min, "field 'textDataMin'");
        target.textDataMin = (TextView) finder.castView(view, R.id.text_data_min, "field 'textDataMin'");
        view = (View) finder.findRequiredView(source, R.id.text_data_unit_min, "field 'textDataUnitMin'");
        target.textDataUnitMin = (TextView) finder.castView(view, R.id.text_data_unit_min, "field 'textDataUnitMin'");
        view = (View) finder.findRequiredView(source, R.id.text_data_max, "field 'textDataMax'");
        target.textDataMax = (TextView) finder.castView(view, R.id.text_data_max, "field 'textDataMax'");
        view = (View) finder.findRequiredView(source, R.id.text_data_unit_max, "field 'textDataUnitMax'");
        target.textDataUnitMax = (TextView) finder.castView(view, R.id.text_data_unit_max, "field 'textDataUnitMax'");
        view = (View) finder.findRequiredView(source, R.id.ll_seekbar, "field 'llSeekbar'");
        target.llSeekbar = (LinearLayout) finder.castView(view, R.id.ll_seekbar, "field 'llSeekbar'");
        // The description names both the field and the method, because this one view feeds
        // buttonSave and the click binding.
        view = (View) finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
        target.buttonSave = (Button) finder.castView(view, R.id.button_save, "field 'buttonSave'");
        // DebouncingOnClickListener drops rapid repeat taps, so one burst of clicks runs the save
        // handler once instead of several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    /**
     * Nulls every field that inject set, so the views can be freed once the activity is unbound.
     */
    @Override public void reset(T target) {
        target.bar1 = null;
        target.toolbar = null;
        target.deviceSetSeekbar = null;
        target.textDataMin = null;
        target.textDataUnitMin = null;
        target.textDataMax = null;
        target.textDataUnitMax = null;
        target.llSeekbar = null;
        target.buttonSave = null;
    }
}
