// Stand-in for android-pickers (cn.addapp.pickers): a picker of one item from a list.
package cn.addapp.pickers.picker;

import android.app.Activity;
import android.widget.NumberPicker;

import java.util.List;

import cn.addapp.pickers.listeners.OnItemPickListener;

public class SinglePicker<T> extends WheelPicker {
    private final List<T> items;
    private int selectedIndex;
    private String label = "";
    private OnItemPickListener<T> listener;

    public SinglePicker(Activity activity, List<T> items) {
        super(activity);
        this.items = items;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * The weight is ignored here, whereas the library uses it to size the wheel.
     */
    public void setWeightWidth(float weight) {
    }

    public void setOnItemPickListener(OnItemPickListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels() {
        NumberPicker wheel = addWheel(0, items.size() - 1, selectedIndex);
        String[] names = new String[items.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = items.get(i) + label;
        }
        wheel.setDisplayedValues(names);
    }

    @Override
    protected void onConfirm() {
        int index = wheels.get(0).getValue();
        if (listener != null) {
            listener.onItemPicked(index, items.get(index));
        }
    }
}
