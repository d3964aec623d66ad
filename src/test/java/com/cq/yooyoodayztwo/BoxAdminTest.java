/*
 * Drives the owner's box management screen: listing and removing users, renaming, sharing,
 * unbinding, and reading the serial number and setting the report period. admin() logs in the
 * owner, binds the box in the fake cloud, opens a new home screen so the box appears, and follows
 * that row's admin button. Tests act through the user list's rows and the dialogs they open, then
 * check toasts and the fake cloud's Box record directly. myAction taps the owner's row and picks
 * an item: 0 rename, 1 share, 2 serial page, 3 unbind, as the tests use them.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACUserDevice;
import com.bradalin.service.ACUserInfo;
import com.bradalin.service.CloudServer;
import com.cq.yooyoodayztwo.mvp.activity.device.BoxManagerActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.BoxSerialActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class BoxAdminTest extends AppTest {
    private static final String BOX = "A0B1C2D3E4F5";
    /**
     * The owner account, whose row comes first in the user list.
     */
    private static final String OWNER = "13300133000";

    /** The owner's admin button on the home row opens the box's user list. */
    static BoxManagerActivity admin() {
        logInAs(OWNER);
        bind(BOX);
        // Opened after binding so its list loads with the box in it.
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idleFor(2500);
        HomeTest.rowText(main, 0, R.id.devices_name);
        RecyclerView list = main.findViewById(R.id.devices_list);
        // The first row's right-hand button opens the admin screen for that box.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.device_bt_right).performClick();
        BoxManagerActivity admin = follow(main);
        idleFor(2500);
        return admin;
    }

    private static View user(BoxManagerActivity admin, int index) {
        RecyclerView list = admin.findViewById(R.id.bind_userlist);
        // Laid out 1920 tall so the rows exist as children; index counts from the top.
        laidOut(list, 1920);
        return list.getChildAt(index);
    }

    static void myAction(BoxManagerActivity admin, int item) {
        // Row 0 is the signed-in owner, and tapping it opens the action list.
        user(admin, 0).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        idle();
    }

    /**
     * Switches accounts through the cloud API alone, without the login screen.
     */
    private static void signIn(String phone) {
        AC.accountMgr().login(phone, "secret123", new PayloadCallback<ACUserInfo>() {
            public void success(ACUserInfo info) {
            }

            public void error(ACException e) {
                // Rethrowing fails the test at once if the fake cloud refuses.
                throw e;
            }
        });
        idle();
    }

    @Test
    public void ownerSeesTheUsersAndRemovesOne() {
        long guest = registerAccount("13300133001", "secret123");
        CloudServer.Box box = cloud().boxByMac(BOX);
        BoxManagerActivity admin = admin();
        // The guest is added straight to the box record after the screen loaded, so only the
        // refresh can show it.
        box.users.put(guest, 1);
        admin.<com.scwang.smartrefresh.layout.SmartRefreshLayout>findViewById(R.id.refreshLayout).autoRefresh();
        idleFor(2500);
        // The owner plus the guest.
        assertEquals(2, ((RecyclerView) admin.findViewById(R.id.bind_userlist)).getAdapter().getItemCount());
        assertEquals("管理员（我）", ((TextView) user(admin, 0).findViewById(R.id.user_type)).getText().toString());
        user(admin, 1).performClick();
        // Tapping another user's row asks for confirmation, and the positive button removes them.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("已移除", toast());
        assertFalse(box.users.containsKey(guest));
        assertEquals(1, ((RecyclerView) admin.findViewById(R.id.bind_userlist)).getAdapter().getItemCount());
    }

    @Test
    public void ownerRenamesSharesAndUnbindsTheBox() {
        BoxManagerActivity admin = admin();
        CloudServer.Box box = cloud().boxByMac(BOX);
        myAction(admin, 0);
        // The rename dialog's custom area holds the text field as its first child.
        AlertDialog rename = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((android.view.ViewGroup) rename.findViewById(android.R.id.custom)).getChildAt(0)).setText("二楼配电箱");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("修改成功", toast());
        assertEquals("二楼配电箱", box.name);

        myAction(admin, 1);
        // The share dialog's message is the share code itself.
        String code = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        long guest = registerAccount("13300133002", "secret123");
        // The guest must be signed in for the share-code bind to attach them to the box.
        signIn("13300133002");
        final boolean[] bound = new boolean[1];
        AC.bindMgr().bindDeviceWithShareCode(code, new PayloadCallback<ACUserDevice>() {
            public void success(ACUserDevice device) {
                bound[0] = true;
            }

            public void error(ACException e) {
                throw e;
            }
        });
        idle();
        assertTrue(bound[0] && box.users.containsKey(guest));
        // Back to the owner, since the unbind acts for the signed-in user.
        signIn(OWNER);

        myAction(admin, 3);
        assertEquals("已解除绑定", toast());
        // Unbinding closes the admin screen and removes the owner from the box's users.
        assertTrue(admin.isFinishing());
        assertFalse(box.users.containsKey(cloud().accountByPhone(OWNER).userId));
    }

    @Test
    public void serialNumberAndReportPeriodAreShownAndSet() {
        BoxManagerActivity admin = admin();
        myAction(admin, 2);
        BoxSerialActivity serial = follow(admin);
        idle();
        // Fetches the values from the fake cloud; the serial number fills the text field.
        click(serial, R.id.btn_get_cycle);
        idle();
        assertEquals(cloud().boxByMac(BOX).serialNO, ((TextView) serial.findViewById(R.id.edit_get_cycle_chuanhao)).getText().toString());
        View spinner = serial.findViewById(R.id.edit_set_cycle_time);
        long t = android.os.SystemClock.uptimeMillis();
        // A touch down and up opens the spinner's popup, whose list is then read from the latest
        // popup window.
        spinner.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        spinner.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
        android.widget.ListView periods = (android.widget.ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < periods.getAdapter().getCount(); i++) {
            // Items are matched by trimmed text, so the test does not depend on their order.
            if (periods.getAdapter().getItem(i).toString().trim().equals("10分钟")) {
                periods.performItemClick(null, i, i);
            }
        }
        click(serial, R.id.btn_set_cycle_time);
        idle();
        assertEquals("设置成功", toast());
        // The ten-minute choice is stored as 10 in the box record.
        assertEquals(10, cloud().boxByMac(BOX).reportTime);
    }
}
