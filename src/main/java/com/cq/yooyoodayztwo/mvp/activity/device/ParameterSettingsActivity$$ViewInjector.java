/*
 * Binds the views of ParameterSettingsActivity's layout into its fields and hooks its save button
 * to onViewClicked. inject looks up each id in the source with findRequiredView, casts the view to
 * the field's type with castView, and assigns it to the target. The description string passed with
 * each id names the field, and the method where there is one, so a failed lookup or cast can
 * report which binding broke. reset sets the same eleven fields back to null, so the activity no
 * longer holds its views.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.View;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;

public class ParameterSettingsActivity$$ViewInjector<T extends com.cq.yooyoodayztwo.mvp.activity.device.ParameterSettingsActivity> implements ButterKnife.Injector<T> {
  /**
   * Each lookup is required: a missing id fails with an exception naming the field rather than
   * leaving the field null, so every id here must exist in the layout that source holds.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bar1, "field 'bar1'");
    target.bar1 = (com.cq.yooyoodayztwo.mvp.utils.MyProgressBar) finder.castView(view, R.id.bar1, "field 'bar1'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (androidx.appcompat.widget.Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
    target.deviceSetSeekbar = (com.cq.yooyoodayztwo.mvp.widget.discreteseekbar.DiscreteSeekBar) finder.castView(view, R.id.device_set_seekbar, "field 'deviceSetSeekbar'");
    view = finder.findRequiredView(source, R.id.ll_edittext, "field 'llEdittext'");
    target.llEdittext = (android.widget.LinearLayout) finder.castView(view, R.id.ll_edittext, "field 'llEdittext'");
    view = finder.findRequiredView(source, R.id.text_data_min, "field 'textDataMin'");
    target.textDataMin = (android.widget.TextView) finder.castView(view, R.id.text_data_min, "field 'textDataMin'");
    view = finder.findRequiredView(source, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    target.textDataUnitMin = (android.widget.TextView) finder.castView(view, R.id.text_data_unit_min, "field 'textDataUnitMin'");
    view = finder.findRequiredView(source, R.id.text_data_max, "field 'textDataMax'");
    target.textDataMax = (android.widget.TextView) finder.castView(view, R.id.text_data_max, "field 'textDataMax'");
    view = finder.findRequiredView(source, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    target.textDataUnitMax = (android.widget.TextView) finder.castView(view, R.id.text_data_unit_max, "field 'textDataUnitMax'");
    view = finder.findRequiredView(source, R.id.ll_seekbar, "field 'llSeekbar'");
    target.llSeekbar = (android.widget.LinearLayout) finder.castView(view, R.id.ll_seekbar, "field 'llSeekbar'");
    // The save button is both a field and a click target, so its description names the field and
    // onViewClicked, and the same view is used for the cast and the listener.
    view = finder.findRequiredView(source, R.id.button_save, "field 'buttonSave' and method 'onViewClicked'");
    target.buttonSave = (android.widget.Button) finder.castView(view, R.id.button_save, "field 'buttonSave'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap runs onViewClicked once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.edittextdate, "field 'edittextdate'");
    target.edittextdate = (android.widget.EditText) finder.castView(view, R.id.edittextdate, "field 'edittextdate'");
  }

  /**
   * Only the fields are cleared; the click listener stays attached to the button view itself.
   */
  @Override public void reset(T target) {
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
