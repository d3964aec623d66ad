/*
 * Tests a box's timer groups screen, TimeMainActivity, opened from the box screen's menu, against
 * the fake cloud. groups() opens it and waits, row() lays out a list before reading a child, and
 * dates() opens the calendar screen started for a result. One test builds a group with its name,
 * time, action, line and days, saves it to the box's scene slots, waits past its time, reopens the
 * calendar and then deletes the group. The other removes the user from the box so that loading the
 * groups fails.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.service.ACObject;
import com.bradalin.service.CloudServer;
import com.cq.yooyoodayztwo.mvp.activity.device.EditDateActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.TimeMainActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYTime;
import com.cq.yooyoodayztwo.mvp.sxpags.DeviceActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

public class TimerGroupTest extends AppTest {
    private static TimeMainActivity groups(DeviceActivity box) {
        shadowOf(box).clickMenuItem(R.id.item_time);
        TimeMainActivity groups = follow(box);
        idleFor(2500);
        return groups;
    }

    private static View row(RecyclerView list, int index) {
        // A 3000-pixel layout makes the needed rows exist as children before getChildAt reads
        // them.
        laidOut(list, 3000);
        return list.getChildAt(index);
    }

    private static EditDateActivity dates(TimeMainActivity groups) {
        click(groups, R.id.bt_date);
        // Only opens the calendar; callers that need its result must pass it back themselves.
        EditDateActivity dates = open(shadowOf(groups).getNextStartedActivityForResult().intent);
        idle();
        return dates;
    }

    @Test
    public void timerGroupIsAddedEditedListedAndDeleted() {
        DeviceActivity box = BoxScreenTest.openBox(TimerTest.BOX);
        TimeMainActivity groups = groups(box);
        shadowOf(groups).clickMenuItem(R.id.item_add);
        idle();
        // A new group starts with the default name "新任务1".
        assertEquals("新任务1", ((TextView) groups.findViewById(R.id.et_name)).getText().toString());
        type(groups, R.id.et_name, "夜间关灯");
        click(groups, R.id.bt_time);
        java.util.Calendar due = java.util.Calendar.getInstance();
        due.add(java.util.Calendar.MINUTE, 2);
        // Calendar carries over hours and days, so 23:59 plus two minutes picks 00:01.
        TimerTest.pickWheels(due.get(java.util.Calendar.HOUR_OF_DAY), due.get(java.util.Calendar.MINUTE));
        click(groups, R.id.bt_action);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        idle();

        click(groups, R.id.bt_lines);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView lines = (RecyclerView) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        // The picker dialog's custom view holds the lines list, and tapping row 1's card chooses
        // that line.
        row(lines, 1).findViewById(R.id.cardColor).performClick();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();

        click(groups, R.id.bt_date);
        ShadowActivity.IntentForResult started = shadowOf(groups).getNextStartedActivityForResult();
        EditDateActivity dates = open(started.intent);
        idle();
        dates.findViewById(R.id.cb_all).performClick();
        shadowOf(dates).clickMenuItem(R.id.item_1);
        // Passing the calendar's result back is what gives the group its days before saving.
        shadowOf(groups).receiveResult(started.intent, shadowOf(dates).getResultCode(), shadowOf(dates).getResultIntent());
        idle();

        click(groups, R.id.bt_save);
        idleFor(1000);
        assertEquals("设置成功", toast());
        CloudServer.Box cloudBox = cloud().boxByMac(TimerTest.BOX);
        ACObject scene = cloudBox.scenes[0];
        assertEquals("夜间关灯", cloudBox.sceneNames[0]);
        assertEquals(due.get(java.util.Calendar.HOUR_OF_DAY), ((Number) scene.get("hour")).intValue());
        // One line was chosen, so deviceNum is 1.
        assertEquals(1L, ((Number) scene.get("deviceNum")).longValue());
        CloudServer.Line line = cloudBox.line(1, 1);
        assertEquals(true, line.values.get("switchState"));
        // Waiting three minutes passes the due time set two minutes ahead; the line is then
        // expected to read off.
        idleFor(3 * 60 * 1000);
        assertEquals(false, line.values.get("switchState"));

        // the saved group's calendar opens with its own days, a new group's with none
        row((RecyclerView) groups.findViewById(R.id.rv_time), 0).performClick();
        EditDateActivity edited = dates(groups);
        shadowOf(edited).clickMenuItem(R.id.item_1);
        assertEquals(((Number) scene.get("dayNum")).intValue(), ((YYTime) shadowOf(edited).getResultIntent().getSerializableExtra("mYYTime")).getDayNum());
        shadowOf(groups).clickMenuItem(R.id.item_add);
        idle();
        EditDateActivity fresh = dates(groups);
        shadowOf(fresh).clickMenuItem(R.id.item_1);
        assertEquals("未选择日期", toast());
        // A new group with no days chosen gives no result, so the caller keeps nothing.
        assertNull(shadowOf(fresh).getResultIntent());

        // Reopening from the box shows the group as loaded from the cloud, not the edited screen's
        // state.
        TimeMainActivity again = groups(box);
        RecyclerView list = again.findViewById(R.id.rv_time);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("夜间关灯", ((TextView) row(list, 0).findViewById(R.id.tv_name)).getText().toString());

        shadowOf(again).clickMenuItem(R.id.item_delete);
        idle();
        row(list, 0).findViewById(R.id.cb_delete).performClick();
        // The first delete press enters selection mode; this second press deletes the ticked
        // group.
        shadowOf(again).clickMenuItem(R.id.item_delete);
        idleFor(1000);
        assertEquals("删除成功", toast());
        assertEquals(0, list.getAdapter().getItemCount());
        // Deleting the group clears its scene slot in the cloud.
        assertNull(cloudBox.scenes[0]);
    }

    @Test
    public void aFailedLookUpOfTheGroupsIsReported() {
        DeviceActivity box = BoxScreenTest.openBox(TimerTest.BOX);
        // the box is taken from this user while its screen is open
        cloud().boxByMac(TimerTest.BOX).users.clear();
        groups(box);
        // A failed lookup is reported with a 加载失败 toast.
        assertEquals("加载失败", toast());
    }
}
