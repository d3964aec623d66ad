/*
 * Binds the six views that BoxSerialActivity declares with @InjectView. For each id, inject finds
 * the required view in source and casts it into the matching field, naming that field in the
 * failure message. Two ids differ from their field names: edit_set_cycle_time fills
 * editSetCycleTime and tv_get_cycle_time fills tvGetCycleTime.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;

import com.cq.yooyoodayztwo.R;
import com.jaredrummler.materialspinner.MaterialSpinner;

public class BoxSerialActivity$$ViewInjector<T extends BoxSerialActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_get_cycle, "field 'btn_get_cycle'");
    target.btn_get_cycle = finder.castView(view, R.id.btn_get_cycle, "field 'btn_get_cycle'");
    view = finder.findRequiredView(source, R.id.btn_set_cycle_time, "field 'btn_set_cycle_time'");
    target.btn_set_cycle_time = finder.castView(view, R.id.btn_set_cycle_time, "field 'btn_set_cycle_time'");
    view = finder.findRequiredView(source, R.id.edit_get_cycle_chuanhao, "field 'edit_get_cycle_chuanhao'");
    target.edit_get_cycle_chuanhao = finder.castView(view, R.id.edit_get_cycle_chuanhao, "field 'edit_get_cycle_chuanhao'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.edit_set_cycle_time, "field 'editSetCycleTime'");
    target.editSetCycleTime = finder.castView(view, R.id.edit_set_cycle_time, "field 'editSetCycleTime'");
    view = finder.findRequiredView(source, R.id.tv_get_cycle_time, "field 'tvGetCycleTime'");
    target.tvGetCycleTime = finder.castView(view, R.id.tv_get_cycle_time, "field 'tvGetCycleTime'");
  }

  /**
   * Nulls every bound field, which releases the views; the activity must not touch them again
   * until inject runs.
   */
  @Override public void reset(T target) {
    target.btn_get_cycle = null;
    target.btn_set_cycle_time = null;
    target.edit_get_cycle_chuanhao = null;
    target.toolbar = null;
    target.editSetCycleTime = null;
    target.tvGetCycleTime = null;
  }
}
