// Stand-in for AndroidPicker (cn.qqtheme.framework), not served on Maven Central: an hour-minute picker.
package cn.qqtheme.framework.picker;

import android.app.Activity;

public class TimePicker extends cn.addapp.pickers.picker.TimePicker {
    public interface OnTimePickListener extends cn.addapp.pickers.picker.TimePicker.OnTimePickListener {
    }

    public TimePicker(Activity activity, int mode) {
        super(activity, mode);
    }

    /**
     * These setters do nothing here, while AndroidPicker applies them to its layout.
     */
    public void setUseWeight(boolean useWeight) {
    }

    public void setCycleDisable(boolean disable) {
    }

    public void setTopLineVisible(boolean visible) {
    }

    public void setTextPadding(int padding) {
    }
}
