// Stand-in for android-pickers (cn.addapp.pickers): an hour-minute picker (mode 3 = 24 hours).
package cn.addapp.pickers.picker;

import android.app.Activity;

public class TimePicker extends WheelPicker {
    public interface OnTimePickListener {
        void onTimePicked(String hour, String minute);
    }

    private int[] start = {0, 0};
    private int[] end = {23, 59};
    private int[] selected = {0, 0};
    private OnTimePickListener listener;

    /**
     * The mode is ignored, and hours always run from the start hour to the end hour, 0 to 23
     * unless set; the library also offers a 12-hour mode.
     */
    public TimePicker(Activity activity, int mode) {
        super(activity);
    }

    public void setRangeStart(int hour, int minute) {
        start = new int[]{hour, minute};
    }

    public void setRangeEnd(int hour, int minute) {
        end = new int[]{hour, minute};
    }

    public void setSelectedItem(int hour, int minute) {
        selected = new int[]{hour, minute};
    }

    public void setOnTimePickListener(OnTimePickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void makeWheels() {
        addWheel(start[0], end[0], selected[0]);
        addWheel(0, 59, selected[1]);
    }

    @Override
    protected void onConfirm() {
        int hour = wheels.get(0).getValue();
        int minute = wheels.get(1).getValue();
        if (hour == start[0] && minute < start[1]) {
            minute = start[1];
        }
        if (hour == end[0] && minute > end[1]) {
            minute = end[1];
        }
        if (listener != null) {
            listener.onTimePicked(twoDigits(hour), twoDigits(minute));
        }
    }
}
