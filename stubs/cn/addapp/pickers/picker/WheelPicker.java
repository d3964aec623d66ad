// Stand-in for android-pickers (cn.addapp.pickers), not served on Maven Central: the common part of its
// pickers, a dialog of number wheels with an OK button that hands the picked values on.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class WheelPicker {
    protected final Activity activity;
    protected final List<NumberPicker> wheels = new ArrayList<>();
    private AlertDialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * These style setters, down to setUnSelectedTextColor, do nothing in this stub; the library
     * applies them to its wheels. Here the wheels never loop, whatever setCanLoop is given.
     */
    public void setAnimationStyle(int style) {
    }

    public void setCanLoop(boolean canLoop) {
    }

    public void setWheelModeEnable(boolean enable) {
    }

    public void setTopPadding(int padding) {
    }

    public void setWeightEnable(boolean enable) {
    }

    public void setLineVisible(boolean visible) {
    }

    public void setShadowVisible(boolean visible) {
    }

    public void setTextSize(int size) {
    }

    public void setSelectedTextColor(int color) {
    }

    public void setUnSelectedTextColor(int color) {
    }

    /** The wheels this picker shows, each with its range and selected value set. */
    protected abstract void makeWheels();

    /** Hands the picked values to the listener. */
    protected abstract void onConfirm();

    protected NumberPicker addWheel(int min, int max, int value) {
        NumberPicker wheel = new NumberPicker(activity);
        wheel.setMinValue(min);
        wheel.setMaxValue(Math.max(min, max));
        wheel.setValue(Math.max(min, Math.min(value, wheel.getMaxValue())));
        wheel.setWrapSelectorWheel(false);
        wheels.add(wheel);
        return wheel;
    }

    protected static String twoDigits(int value) {
        return String.format(Locale.US, "%02d", value);
    }

    public AlertDialog getDialog() {
        return dialog;
    }

    public List<NumberPicker> getWheels() {
        return wheels;
    }

    public void show() {
        wheels.clear();
        makeWheels();
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (NumberPicker wheel : wheels) {
            row.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        dialog = new AlertDialog.Builder(activity)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        onConfirm();
                    }
                })
                .create();
        dialog.show();
    }
}
