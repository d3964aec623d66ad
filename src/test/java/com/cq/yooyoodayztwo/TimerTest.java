/*
 * Exercises the timers of one line of the box BOX. timers taps that line's row on the box screen
 * and returns the TimeActivity it opens. edit opens the editor of a listed timer, and returnResult
 * hands the editor's result code and intent back to the list. Timers are changed either through
 * the screens, with pickFromPopup and pickWheels working the popup and the dialog wheels, or
 * directly on the test cloud's timer objects. Outcomes are read from list rows, toasts and stored
 * cloud fields. edit only peeks at the started editor intent, so returnResult must follow it to
 * take that intent off the queue and deliver the result.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.service.ACObject;
import com.bradalin.service.CloudServer;
import com.cq.yooyoodayztwo.mvp.activity.device.TimeEditActivity;
import com.cq.yooyoodayztwo.mvp.sxpags.DeviceActivity;
import com.cq.yooyoodayztwo.mvp.sxpags.TimeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimerTest extends AppTest {
    static final String BOX = "A0B1C2D3E4F5";

    /** Taps the line's row on the box screen away from its controls: its timers open. */
    static TimeActivity timers(String line) {
        DeviceActivity box = BoxScreenTest.openBox(BOX);
        View row = BoxScreenTest.row(box, line);
        RecyclerView list = box.findViewById(R.id.device_list);
        // The tap is aimed at device_f_state, the part of the row away from its controls. That
        // view's bounds are converted to list coordinates, and a down and an up 50 ms apart are
        // sent through the RecyclerView at their centre.
        View plain = row.findViewById(R.id.device_f_state);
        Rect rect = new Rect(0, 0, plain.getWidth(), plain.getHeight());
        list.offsetDescendantRectToMyCoords(plain, rect);
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        idle();
        TimeActivity timers = follow(box);
        // Returns only after 2500 ms of idle time have passed on the timer screen.
        idleFor(2500);
        return timers;
    }

    static View timerRow(TimeActivity timers, int index) {
        RecyclerView list = timers.findViewById(R.id.timer_list);
        // getChildAt counts the laid-out child views, so index reaches only rows that laidOut left
        // in view; past the last one it gives null.
        laidOut(list, 3000);
        return list.getChildAt(index);
    }

    /**
     * Sets the dialog's wheels in the order collect finds them, depth first through the decor
     * view. For example, pickWheels(7, 30) on the hour-minute picker sets hour 7 and minute 30,
     * and then OK is pressed. Passing more values than there are wheels throws
     * IndexOutOfBoundsException, while fewer values leave the remaining wheels unchanged.
     */
    static void pickWheels(int... values) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) {
            wheels.get(i).setValue(values[i]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static void collect(View view, List<NumberPicker> wheels) {
        // A NumberPicker is taken whole and its own children are not searched, even though it is
        // itself a ViewGroup.
        if (view instanceof NumberPicker) {
            wheels.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    static void pickFromPopup(int buttonId) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // If the popup has no view with this id, findViewById gives null and the click throws.
        popup.getContentView().findViewById(buttonId).performClick();
        idle();
    }

    /** Opens the editor of a timer row, works it, saves, and hands the result to the list. */
    private static TimeEditActivity edit(TimeActivity timers, int index) {
        timerRow(timers, index).findViewById(R.id.timer_tosetting).performClick();
        idle();
        return open(shadowOf(timers).peekNextStartedActivityForResult().intent);
    }

    /**
     * Removes the editor intent that edit only peeked at and delivers the editor's result code and
     * data to TimeActivity, as after the editor finishes.
     */
    private static void returnResult(TimeActivity timers, TimeEditActivity edit) {
        ShadowActivity.IntentForResult started = shadowOf(timers).getNextStartedActivityForResult();
        shadowOf(timers).receiveResult(started.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
    }

    /**
     * Looks up a timer in the test cloud by line type, line number and slot, with the slot keyed
     * as a string, so slot 2 is key "2". The tests both write fields to it and read isControl from
     * it.
     */
    private static ACObject timer(long type, long line, int slot) {
        return cloud().boxByMac(BOX).line(type, line).timers.get(String.valueOf(slot));
    }

    @Test
    public void lineTimersAreListedAndSwitchedOnAndOff() {
        TimeActivity timers = timers("照明");
        // The line's timer list holds four slots.
        assertEquals(4, ((RecyclerView) timers.findViewById(R.id.timer_list)).getAdapter().getItemCount());
        ACObject slot = timer(1, 1, 2);
        // Slot 2 is set straight in the cloud to cycle type 1 at 7:30, and after the refresh its
        // row must show 每天循环.
        slot.put("cycleType", 1L).put("hour", 7L).put("minute", 30L).put("taskType", 1L);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) timers.findViewById(R.id.refreshLayout)).autoRefresh();
        idleFor(2500);
        assertEquals("每天循环", ((TextView) timerRow(timers, 2).findViewById(R.id.device_timer_zhouqi)).getText().toString());
        // Each switch tap flips the slot's isControl, first to 1 and then back to 0.
        timerRow(timers, 2).findViewById(R.id.device_f_switch).performClick();
        idle();
        assertEquals(1L, ((Number) slot.get("isControl")).longValue());
        timerRow(timers, 2).findViewById(R.id.device_f_switch).performClick();
        idle();
        assertEquals(0L, ((Number) slot.get("isControl")).longValue());
    }

    @Test
    public void dailyTimerIsSavedListedAndActsWhenDue() {
        TimeActivity timers = timers("照明");
        TimeEditActivity edit = edit(timers, 0);
        edit.findViewById(R.id.bt_cycle).performClick();
        // btn_cycle_2 in the cycle popup must give the same 每天循环 cycle text.
        pickFromPopup(R.id.btn_cycle_2);
        // Two minutes ahead may roll past midnight: 23:59 plus 2 gives 00:01. Only hour and minute
        // are picked, so the timer still falls two minutes ahead.
        Calendar due = Calendar.getInstance();
        due.add(Calendar.MINUTE, 2);
        pickWheels(due.get(Calendar.HOUR_OF_DAY), due.get(Calendar.MINUTE));
        click(edit, R.id.bt_save);
        assertEquals("设置成功", toast());
        returnResult(timers, edit);
        assertEquals("每天循环", ((TextView) timerRow(timers, 0).findViewById(R.id.device_timer_zhouqi)).getText().toString());
        assertEquals(1L, ((Number) timer(1, 1, 0).get("isControl")).longValue());

        idleFor(3 * 60 * 1000);
        assertFalse((Boolean) cloud().boxByMac(BOX).line(1, 1).values.get("switchState"));
    }

    @Test
    public void oneShotTimerInThePastIsRefused() {
        TimeActivity timers = timers("照明");
        // Slot 1 is saved with the time its editor opens with, which the test expects to lie in
        // the past. Saving gives the time-error toast and the editor stays open, and switching the
        // same row on from the list gives that toast again.
        TimeEditActivity edit = edit(timers, 1);
        click(edit, R.id.bt_save);
        assertEquals("时间出错，请重新编辑时间", toast());
        assertFalse(edit.isFinishing());
        timerRow(timers, 1).findViewById(R.id.device_f_switch).performClick();
        idle();
        assertEquals("时间出错，请重新编辑时间", toast());
    }
}
