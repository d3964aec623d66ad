/*
 * Checks the message screens. Events come either from acting in the app or from cloud().event, and
 * are read back along the drawer path messages() walks: home, the box list, then the box's message
 * screen with three tab fragments. As the tests use them, tab 0 lists operations, 1 alarms and 2
 * faults; firstAction reads the action text of a tab's top row. Other tests open messages from a
 * push bundle or a tapped notification, and pick a month through the date wheels.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.MessageDevActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.MessageDevsActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.MessageMainActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.MessageMainNewActivity;
import com.bradalin.service.CloudServer;
import com.cq.yooyoodayztwo.mvp.sxpags.DeviceActivity;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

import static org.robolectric.Shadows.shadowOf;

public class MessageTest extends AppTest {
    private static final String BOX = "A0B1C2D3E4F5";

    /** Drawer "消息", then the box's row. */
    private static MessageMainNewActivity messages() {
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idleFor(2500);
        click(main, R.id.ll_xiaoxi);
        MessageDevsActivity devs = follow(main);
        idleFor(2500);
        RecyclerView boxes = devs.findViewById(R.id.message_devs_list);
        // Laying the list out 1920 px tall attaches its rows; the first box row is clicked, so the
        // bound box has to be first.
        laidOut(boxes, 1920).getChildAt(0).findViewById(R.id.devices_ll).performClick();
        MessageMainNewActivity messages = follow(devs);
        idleFor(3000);
        return messages;
    }

    private static View tab(MessageMainNewActivity messages, int type) {
        // Relies on the fragment manager's list order matching the tab order.
        return messages.getSupportFragmentManager().getFragments().get(type).getView();
    }

    private static String firstAction(MessageMainNewActivity messages, int type) {
        RecyclerView list = tab(messages, type).findViewById(R.id.messages_log_list);
        return ((TextView) laidOut(list, 1920).getChildAt(0).findViewById(R.id.message_action)).getText().toString();
    }

    @Test
    public void switchingALineIsListedAsAnOperation() {
        // openBox already logs in and binds the box, so messages() needs no logInAs here.
        DeviceActivity box = BoxScreenTest.openBox(BOX);
        BoxScreenTest.row(box, "插座").findViewById(R.id.device_f_switch).performClick();
        idleFor(500);
        MessageMainNewActivity messages = messages();
        assertEquals("状态:远程分闸", firstAction(messages, 0));
    }

    @Test
    public void aLinesOwnLogListsItsOperations() {
        logInAs("13400134000");
        bind(BOX);
        CloudServer.Box box = cloud().boxByMac(BOX);
        // Records an operation on line (1, 2) by the logged-in phone, which the line's own log
        // should list first.
        cloud().event(box, box.line(1, 2), CloudServer.OPERATION, 2, "远程分闸", "13400134000");
        // nothing in the app opens a line's own log: started as the host would
        MessageDevActivity lines = open(new Intent(RuntimeEnvironment.getApplication(), MessageDevActivity.class)
                .putExtra("parameter", new BoxDevice(box.deviceId, 0, box.name, 0, "", "", BOX, 1)));
        idleFor(2500);
        RecyclerView list = laidOut((RecyclerView) lines.findViewById(R.id.device_list), 1920);
        // Every row whose text starts with "插座" gets its message_dev view clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.text_child)).getText().toString().startsWith("插座")) {
                list.getChildAt(i).findViewById(R.id.message_dev).performClick();
            }
        }
        MessageMainActivity messages = follow(lines);
        idleFor(3000);
        assertEquals("状态:远程分闸", firstAction(messages, 0));
    }

    @Test
    public void theAlarmTabListsTheBoxAlarm() {
        logInAs("13400134000");
        bind(BOX);
        MessageMainNewActivity messages = messages();
        click(messages, R.id.tab_alarm);
        // After the alarm tab is clicked, fragment 1 is the one on screen.
        assertTrue(tab(messages, 1).isShown());
        assertEquals("状态:过压报警", firstAction(messages, 1));
    }

    @Test
    public void aNotificationTapOpensTheBoxMessagesAtItsKind() {
        logInAs("13400134000");
        bind(BOX);
        Bundle bundle = new Bundle();
        bundle.putString("text", "2026-12-13 10:00:00  过压报警 一楼配电箱 分路 3路");
        bundle.putString("deviceId", "1001");
        bundle.putString("deviceType", "1");
        bundle.putString("eventType", "1");
        bundle.putString("Type", "1");
        bundle.putString("name", "一楼配电箱");
        bundle.putString("gateWayMacAddr", BOX);
        bundle.putString("lineId", "3");
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("messageMe", bundle));
        MessageMainNewActivity messages = follow(main);
        idleFor(3000);
        // The toolbar title is built from the box name in the bundle.
        assertEquals("消息-一楼配电箱", ((androidx.appcompat.widget.Toolbar) messages.findViewById(R.id.toolbar)).getTitle().toString());
        assertTrue(tab(messages, 1).isShown());
        assertEquals("状态:过压报警", firstAction(messages, 1));
    }

    @Test
    public void aChosenMonthListsItsLastDaysAlarmOfAThreePhaseLine() {
        logInAs("13400134000");
        bind("B0C1D2E3F4A5");
        CloudServer.Box box = cloud().boxByMac("B0C1D2E3F4A5");
        Calendar lastDay = Calendar.getInstance();
        // Day 1 minus one day lands on the last day of the month before, whatever today is; the
        // hour is set to 20 while minutes and seconds keep the current values.
        lastDay.set(Calendar.DAY_OF_MONTH, 1);
        lastDay.add(Calendar.DAY_OF_MONTH, -1);
        lastDay.set(Calendar.HOUR_OF_DAY, 20);
        cloud().event(box, box.line(6, 1), CloudServer.ALARM, 1, "过载报警", "");
        // The newest event's recordTime is moved to that day, in seconds.
        cloud().events().get(cloud().events().size() - 1).put("recordTime", lastDay.getTimeInMillis() / 1000);
        MessageMainNewActivity messages = messages();
        click(messages, R.id.tab_alarm);
        shadowOf(messages).clickMenuItem(R.id.item_date);
        // Calendar months count from 0 while the wheels count from 1, hence the + 1.
        TimerTest.pickWheels(lastDay.get(Calendar.YEAR), lastDay.get(Calendar.MONTH) + 1);
        idleFor(3000);
        assertEquals("状态:过载报警", firstAction(messages, 1));
        RecyclerView list = tab(messages, 1).findViewById(R.id.messages_log_list);
        // The alarm row shows the three-phase line's device name.
        assertEquals("三相断路器1", ((TextView) list.getChildAt(0).findViewById(R.id.deviceName)).getText().toString());
    }

    @Test
    public void tappingAPushedNotificationStartsTheApp() throws Exception {
        logInAs("13400134000");
        bind(BOX);
        CloudServer.Box box = cloud().boxByMac(BOX);
        cloud().event(box, box.line(1, 3), CloudServer.ALARM, 1, "过压报警", "");
        idle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> posted = shadowOf(nm).getAllNotifications();
        assertTrue(posted.get(posted.size() - 1).extras.getString(Notification.EXTRA_TEXT).contains("过压报警"));
        // Drains activities started during log-in so the next started one is the notification's.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens of the log-in
        }
        // Sending the contentIntent of the newest notification starts WelcomeActivity.
        posted.get(posted.size() - 1).contentIntent.send();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyWindowShowsTheEmptyView() {
        logInAs("13400134000");
        bind(BOX);
        MessageMainNewActivity messages = messages();
        // The fault tab has no entries, so its empty view shows the seven-day text.
        TextView empty = tab(messages, 2).findViewById(R.id.devices_add);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("七天内没有故障，请在右上角重新选择日期", empty.getText().toString());

        Calendar lastMonth = Calendar.getInstance();
        lastMonth.add(Calendar.MONTH, -1);
        shadowOf(messages).clickMenuItem(R.id.item_date);
        TimerTest.pickWheels(lastMonth.get(Calendar.YEAR), lastMonth.get(Calendar.MONTH) + 1);
        idleFor(3000);
        TextView emptyOps = tab(messages, 0).findViewById(R.id.devices_add);
        // After a month is picked, the operations tab's empty text names that month's number.
        assertEquals((lastMonth.get(Calendar.MONTH) + 1) + "月没有操作，请在右上角重新选择日期", emptyOps.getText().toString());
    }
}
