/*
 * Drives the screen of one distribution box under Robolectric. openBox logs in, binds a box, waits
 * for the home list and clicks its first row; row then finds a line's row by its shown name. Each
 * test acts on a row's controls, checks the screen through on and text, and checks the cloud side
 * through line and CloudServerValues.num. The idleFor waits after each click let asynchronous
 * calls and list refreshes finish before any view is read.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.service.CloudServer;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.sxpags.DeviceActivity;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class BoxScreenTest extends AppTest {
    /**
     * MAC of the box most tests open; line() looks the cloud box up by this value.
     */
    static final String BOX = "A0B1C2D3E4F5";

    /** Logs in, binds the box and opens it from the home list. */
    static DeviceActivity openBox(String physicalDeviceId) {
        logInAs("13400134000");
        bind(physicalDeviceId);
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // 2500 ms lets the home list fill before row 0 is touched.
        idleFor(2500);
        HomeTest.rowText(main, 0, R.id.devices_name);
        RecyclerView list = main.findViewById(R.id.devices_list);
        // Only row 0 is clicked, so the bound box has to be the first entry;
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, and this
        // line would then throw.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.devices_ll).performClick();
        DeviceActivity box = follow(main);
        idleFor(2500);
        return box;
    }

    /** The row of the line with this name, laid out. */
    static View row(DeviceActivity box, String name) {
        RecyclerView list = box.findViewById(R.id.device_list);
        // Laying the list out 4000 px tall makes all rows attached children, since getChildAt only
        // sees attached views.
        laidOut(list, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Each row holds two name views, one per layout half; a name counts only when the
            // container three levels above it is visible, so the hidden half's text can never
            // match.
            for (int id : new int[]{R.id.device_l_name, R.id.device_f_name}) {
                TextView text = row.findViewById(id);
                if (((View) text.getParent().getParent().getParent()).getVisibility() == View.VISIBLE
                        && name.equals(text.getText().toString().trim())) {
                    return row;
                }
            }
        }
        // Scanning every child without a match fails the test and names the missing line.
        throw new AssertionError("no row " + name);
    }

    /**
     * A row is on when the "no" view of its visible half shows; the half is chosen by whether
     * ll_visibility_l is visible, as in openLine of the detail tests.
     */
    static boolean on(View row) {
        boolean leak = row.findViewById(R.id.ll_visibility_l).getVisibility() == View.VISIBLE;
        return row.findViewById(leak ? R.id.device_l_no : R.id.device_f_no).getVisibility() == View.VISIBLE;
    }

    /**
     * The id must name a TextView, otherwise the cast throws.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Cloud line of BOX by type and id; for example line(1, 2) is the line shown as "插座" in the
     * switching test.
     */
    private static CloudServer.Line line(long type, long id) {
        return cloud().boxByMac(BOX).line(type, id);
    }

    @Test
    public void boxScreenListsItsLinesWithTheirStates() {
        DeviceActivity box = openBox(BOX);
        RecyclerView list = box.findViewById(R.id.device_list);
        // BOX has five lines on screen.
        assertEquals(5, list.getAdapter().getItemCount());
        assertTrue(on(row(box, "照明")));
        assertTrue(!on(row(box, "空调")));
        assertEquals("(在线-", text(row(box, "空调"), R.id.device_f_state));
        assertEquals("发生短路保护", text(row(box, "空调"), R.id.guzhang_f));
        assertEquals("本地锁控", text(row(box, "热水器"), R.id.device_f_mode));
        assertEquals("开启远程锁控", text(row(box, "照明"), R.id.device_f_mode));
    }

    @Test
    public void switchingALineFlipsItOnScreen() {
        DeviceActivity box = openBox(BOX);
        row(box, "插座").findViewById(R.id.device_f_switch).performClick();
        idleFor(500);
        // One click stores switchState as false, which num reads as 0; the second click turns the
        // row back on.
        assertEquals(0L, CloudServerValues.num(line(1, 2), "switchState"));
        assertTrue(!on(row(box, "插座")));
        row(box, "插座").findViewById(R.id.device_f_switch).performClick();
        idleFor(500);
        assertTrue(on(row(box, "插座")));
    }

    @Test
    public void leakTestNeedsTheLineSwitchedOnAndTripsIt() {
        DeviceActivity box = openBox(BOX);
        // Line (0, 1) is switched off in the cloud and autoRefresh reloads the list, so the screen
        // sees it off before the test button is pressed and the refusal toast appears.
        cloud().boxByMac(BOX).line(0, 1).values.put("switchState", false);
        ((SmartRefreshLayout) box.findViewById(R.id.refreshLayout)).autoRefresh();
        idleFor(2500);
        row(box, "总漏保").findViewById(R.id.device_l_test).performClick();
        idleFor(500);
        assertEquals("试验前，请将漏保开关合上", toast());

        // With the line switched on and reloaded, the test runs, the row shows off and a
        // notification is posted.
        cloud().boxByMac(BOX).line(0, 1).values.put("switchState", true);
        ((SmartRefreshLayout) box.findViewById(R.id.refreshLayout)).autoRefresh();
        idleFor(2500);
        row(box, "总漏保").findViewById(R.id.device_l_test).performClick();
        idleFor(500);
        assertTrue(!on(row(box, "总漏保")));
        NotificationManager nm = (NotificationManager) box.getSystemService(Context.NOTIFICATION_SERVICE);
        // The newest notification is the last one in the shadow's list.
        Notification n = shadowOf(nm).getAllNotifications().get(shadowOf(nm).getAllNotifications().size() - 1);
        assertTrue(n.extras.getString(Notification.EXTRA_TEXT).contains("远程漏电试验有效"));
    }

    @Test
    public void clearingAFaultSaysSoAndClearsIt() {
        DeviceActivity box = openBox(BOX);
        row(box, "空调").findViewById(R.id.device_f_guzhang).performClick();
        idleFor(500);
        assertEquals("解除故障成功，如仍处于故障中，请排除故障后再操作", toast());
        // Clearing the fault resets the line's fault field to eight zeros.
        assertEquals("00000000", line(1, 3).values.get("faults"));
    }

    @Test
    public void aFaultedThreePhaseLineAsksForTheFaultToBeCleared() {
        // A second box's three-phase line gets FaultsThNo set before the screen opens, so the row
        // shows the phase fault text on its first load.
        CloudServer.Line fan = cloud().boxByMac("B0C1D2E3F4A5").line(6, 2);
        fan.values.put("FaultsThNo", 7L);
        // The switch state is taken before the click so the end can prove the refused click left
        // it unchanged.
        long state = CloudServerValues.num(fan, "switchState");
        DeviceActivity box = openBox("B0C1D2E3F4A5");
        assertEquals("A相发生过压", text(row(box, "风机"), R.id.guzhang_f));
        row(box, "风机").findViewById(R.id.device_f_switch).performClick();
        idleFor(500);
        assertEquals("请先解除故障", toast());
        assertEquals(state, CloudServerValues.num(fan, "switchState"));
    }

    @Test
    public void remoteLockOnThenOff() {
        DeviceActivity box = openBox(BOX);
        row(box, "照明").findViewById(R.id.device_f_mode).performClick();
        idleFor(500);
        // Turning the remote lock on stores 1, flips the button label and shows the row as off;
        // the second click stores 0 and restores the label.
        assertEquals(1L, CloudServerValues.num(line(1, 1), "remotelockState"));
        assertEquals("关闭远程锁控", text(row(box, "照明"), R.id.device_f_mode));
        assertTrue(!on(row(box, "照明")));
        row(box, "照明").findViewById(R.id.device_f_mode).performClick();
        idleFor(500);
        assertEquals(0L, CloudServerValues.num(line(1, 1), "remotelockState"));
        assertEquals("开启远程锁控", text(row(box, "照明"), R.id.device_f_mode));
    }

    @Test
    public void renamingALineShowsTheNewName() {
        DeviceActivity box = openBox(BOX);
        row(box, "照明").findViewById(R.id.device_f_name).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.device_diglog_rename)).setText("");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(500);
        assertEquals("照明", line(1, 1).values.get("lineName"));

        row(box, "照明").findViewById(R.id.device_f_name).performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.device_diglog_rename)).setText("客厅灯");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idleFor(500);
        assertNotNull(row(box, "客厅灯"));
    }
}
