/*
 * Tests the settings tab of a line's detail screen against the fake cloud. settings() opens a line
 * through LineDetailTest and switches to the tab, and row() finds a named row in whichever
 * settings list is shown. edit() taps a row, opens the activity it started for a result, lets the
 * test drive that screen, then hands its result code and data back to the detail screen. The
 * assertions read the values stored on the fake cloud line through line() and
 * CloudServerValues.num.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.service.CloudServer;
import com.cq.yooyoodayztwo.mvp.activity.device.DeviceSettingMainActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.PowerUpperLowerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

public class LineSettingsTest extends AppTest {

    /** The settings tab of a line's detail screen. */
    private static DeviceSettingMainActivity settings(String box, String line) {
        DeviceSettingMainActivity detail = LineDetailTest.openLine(box, line);
        // The tab click's work runs during idle(), so the settings list exists before a row is
        // looked up.
        detail.findViewById(R.id.tab_setting).performClick();
        idle();
        return detail;
    }

    /** The laid-out row of the shown settings list with this name. */
    private static View row(DeviceSettingMainActivity detail, String name) {
        // The settings area can hold more than one list, so only the one that is shown is
        // searched.
        RecyclerView list = findList(detail.findViewById(R.id.setting_content));
        // A 4000-pixel layout makes every row a child; getChildAt only sees rows that are laid
        // out.
        laidOut(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.device_para_name)).getText().toString())) {
                return row;
            }
        }
        // A missing row fails the test with its name instead of a null pointer later.
        throw new AssertionError("no row " + name);
    }

    /**
     * A depth-first search that returns the first RecyclerView with this id that is shown, meaning
     * it and all its ancestors are visible. It returns null when none is found.
     */
    private static RecyclerView findList(View root) {
        if (root.getId() == R.id.device_para_set_list && root.isShown()) {
            return (RecyclerView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Opens the screen a row starts, lets the test work it, and hands its result back. */
    private static void edit(DeviceSettingMainActivity detail, String name, java.util.function.Consumer<Activity> work) {
        row(detail, name).findViewById(R.id.device_para_setting_ll).performClick();
        idle();
        // The started intent both opens the edit screen and identifies the result passed back
        // below.
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        Activity screen = open(started.intent);
        work.accept(screen);
        // Without this hand-back, the detail screen never learns of the save and sends nothing to
        // the cloud.
        shadowOf(detail).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idleFor(2500);
    }

    private static CloudServer.Line line(String mac, long type, long id) {
        // Lines are addressed by type and id; in these tests, type 1 is the single-phase 照明 line
        // and type 6 the three-phase 机床 line.
        return cloud().boxByMac(mac).line(type, id);
    }

    @Test
    public void singlePhaseLimitIsSavedAndReadBack() {
        DeviceSettingMainActivity detail = settings("A0B1C2D3E4F5", "照明");
        edit(detail, "超温保护值", screen -> {
            ((SeekBar) screen.findViewById(R.id.device_set_seekbar)).setProgress(70);
            click(screen, R.id.button_save);
        });
        assertEquals("设置成功", toast());
        // A slider set to 70 is stored as 70 and shown as "70℃".
        assertEquals(70L, CloudServerValues.num(line("A0B1C2D3E4F5", 1, 1), "overTempProSetting"));
        assertEquals("70℃", ((TextView) row(detail, "超温保护值").findViewById(R.id.device_para)).getText().toString());
    }

    @Test
    public void threePhaseEnergyLimitIsSaved() {
        DeviceSettingMainActivity detail = settings("B0C1D2E3F4A5", "机床");
        edit(detail, "合相限定电能", screen -> {
            type(screen, R.id.edittextdate, "60");
            click(screen, R.id.button_save);
        });
        assertEquals("设置成功", toast());
        // The 60 typed on screen is stored as 60000, which is 1000 times the entered value.
        assertEquals(60000L, CloudServerValues.num(line("B0C1D2E3F4A5", 6, 1), "TotalEleLimTh"));
    }

    @Test
    public void aThreePhaseLimitSavedUnchangedKeepsItsTenths() {
        // 855 holds tenths, so saving unchanged must keep 855 and must not round it to a whole
        // number.
        line("B0C1D2E3F4A5", 6, 1).values.put("OverTemPro", 855L);
        DeviceSettingMainActivity detail = settings("B0C1D2E3F4A5", "机床");
        edit(detail, "超温保护值", screen -> click(screen, R.id.button_save));
        assertEquals(855L, CloudServerValues.num(line("B0C1D2E3F4A5", 6, 1), "OverTemPro"));
    }

    @Test
    public void faultProtectionFlagIsSwitchedOff() {
        DeviceSettingMainActivity detail = settings("A0B1C2D3E4F5", "照明");
        edit(detail, "故障保护是否启用", screen -> {
            RecyclerView list = screen.findViewById(R.id.device_para_set_list);
            laidOut(list, 4000);
            ((SwitchCompat) list.getChildAt(0).findViewById(R.id.anquansuo_switch)).performClick();
            click(screen, R.id.button_save);
        });
        assertEquals("设置成功", toast());
        String faultsAct = line("A0B1C2D3E4F5", 1, 1).values.get("faultsAct");
        // faultsAct is stored as a string, so the check only asks that it now contains a "0" flag.
        assertTrue(faultsAct, faultsAct.contains("0"));
    }

    @Test
    public void restoreDefaultsSendsTheDefaultSettings() {
        DeviceSettingMainActivity detail = settings("A0B1C2D3E4F5", "照明");
        click(detail, R.id.bt_recovery);
        assertEquals("设置成功", toast());
        // After restore defaults, the cloud holds 80 for currentCapacity and 12000 for
        // limitedPower.
        assertEquals(80L, CloudServerValues.num(line("A0B1C2D3E4F5", 1, 1), "currentCapacity"));
        assertEquals(12000L, CloudServerValues.num(line("A0B1C2D3E4F5", 1, 1), "limitedPower"));
    }

    @Test
    public void powerLimitsAreSetAndBothZeroIsRefused() {
        // Zeroing both limits means nothing is chosen yet, so the first press must be refused.
        line("A0B1C2D3E4F5", 1, 2).powerUp = 0;
        line("A0B1C2D3E4F5", 1, 2).powerLow = 0;
        DeviceSettingMainActivity detail = settings("A0B1C2D3E4F5", "插座");
        row(detail, "功率上下限推送设置").findViewById(R.id.device_para_setting_ll).performClick();
        idle();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        PowerUpperLowerActivity power = open(started.intent);
        click(power, R.id.bt_setting);
        assertEquals("请先选择上下限", toast());
        View bar = power.findViewById(R.id.bar);
        // The bar is measured and laid out at 1000 by 100 so that the touch coordinates fall on
        // it.
        bar.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 1000, 100);
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 900, 50, 0));
        // The drag is released at x 500 of 1000, the middle of the bar, and the assertion expects
        // 50 * 176 = 8800 for the upper limit.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 500, 50, 0));
        click(power, R.id.bt_setting);
        assertEquals("设置成功", toast());
        assertEquals(50 * 176L, line("A0B1C2D3E4F5", 1, 2).powerUp);
    }
}
