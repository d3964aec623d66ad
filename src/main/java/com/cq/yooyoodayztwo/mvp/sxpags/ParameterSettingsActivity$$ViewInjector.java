/*
 * Connects the views of ParameterSettingsActivity to its fields. inject looks up each required
 * view in source by its resource id, casts it to the field's type and stores it on the target
 * activity. The save button also gets a click listener that calls the activity's onViewClicked.
 * reset clears every field again. inject must run after the layout is inflated and before the
 * activity reads any of these fields, because each lookup needs its view to exist.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.utils.MyProgressBar;
import com.cq.yooyoodayztwo.mvp.widget.discreteseekbar.DiscreteSeekBar;

public class ParameterSettingsActivity$$ViewInjector<T extends ParameterSettingsActivity> implements ButterKnife.Injector<T> {
    /**
     * Fills the fields one by one in a fixed order. If any id is missing from source, the lookup
     * fails at that point and the fields after it stay unset.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the error names the missing field
        // using the description string. castView then checks that the view has the declared field
        // type.
        view = finder.findRequiredView(source, R.id.bar1, "field 'bar1'");
        target.bar1 = finder.castView(view, R.id.bar1, "field 'bar1'");
        view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
        target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
        view = finder.findRequiredView(source, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
        target.deviceSetSeekbar = finder.castView(view, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
        view = finder.findRequiredView(source, R.id.ll_edittext, "field 'llEdittext'");
        target.llEdittext = finder.castView(view, R.id.ll_edittext, "field 'llEdittext'");
        view = finder.findRequiredView(source, R.id.text_data_min, "field 'textDataMin'");
        target.textDataMin = finder.castView(view, R.id.text_data_min, "field 'textDataMin'");
        view = finder.findRequiredView(source, R.id.text_data_unit_min, "field 'textDataUnitMin'");
        target.textDataUnitMin = finder.castView(view, R.id.text_data_unit_min, "field 'textDataUnitMin'");
        view = finder.findRequiredView(source, R.id.text_data_max, "field 'textDataMax'");
        target.textDataMax = finder.castView(view, R.id.text_data_max, "field 'textDataMax'");
        view = finder.findRequiredView(source, R.id.text_data_unit_max, "field 'textDataUnitMax'");
        target.textDataUnitMax = finder.castView(view, R.id.text_data_unit_max, "field 'textDataUnitMax'");
        view = finder.findRequiredView(source, R.id.ll_seekbar, "field 'llSeekbar'");
        target.llSeekbar = finder.castView(view, R.id.ll_seekbar, "field 'llSeekbar'");
        // The description names both the field and the method, because this one lookup serves the
        // field assignment and the click binding.
        view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
        target.buttonSave = finder.castView(view, R.id.button_save, "field 'buttonSave'");
        // The debouncing listener drops a second click that arrives before it re-enables, so a
        // quick double tap does not save and finish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onViewClicked();
          }
        });
        view = finder.findRequiredView(source, R.id.edittextdate, "field 'edittextdate'");
        target.edittextdate = finder.castView(view, R.id.edittextdate, "field 'edittextdate'");
    }

    /**
     * Nulls exactly the fields that inject set, so the activity keeps no references to views once
     * it is unbound.
     */
    @Override
    public void reset(T target) {
        target.bar1 = null;
        target.toolbar = null;
        target.deviceSetSeekbar = null;
        target.llEdittext = null;
        target.textDataMin = null;
        target.textDataUnitMin = null;
        target.textDataMax = null;
        target.textDataUnitMax = null;
        target.llSeekbar = null;
        target.buttonSave = null;
        target.edittextdate = null;
    }
}
