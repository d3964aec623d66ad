/*
 * Robolectric tests that open the developers' screens directly against the fake cloud.
 * TextActivity sends a typed service name and shows the reply. BoxTextDeviceActivity lists boxes
 * as a tree of lines with checkboxes and an all-off button. TimerSettingActivity names its choices
 * from popups, and PayTextActivity moves through a chain of dialogs. body(), text() and button()
 * read a plain dialog's views by their position in its content.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.service.CloudServer;
import com.cq.yooyoodayztwo.text.PayTextActivity;
import com.cq.yooyoodayztwo.text.TextActivity;
import com.cq.yooyoodayztwo.entitys.TimerInfo;
import com.cq.yooyoodayztwo.text.boxText.BoxTextDeviceActivity;
import com.cq.yooyoodayztwo.text.boxText.TimerSettingActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The developers' test screens, started directly: nothing in the app opens them. */
public class TestScreensTest extends AppTest {
    private static final String BOX = "A0B1C2D3E4F5";

    /** The box tree of a signed-in user with the box bound, laid out on a phone screen. */
    private static BoxTextDeviceActivity boxTree() {
        // Uses a different account from the home tests, then binds BOX, opens the tree, waits and
        // lays it out so getChildAt finds rows.
        logInAs("13100131000");
        bind(BOX);
        BoxTextDeviceActivity boxes = open(BoxTextDeviceActivity.class);
        idleFor(2500);
        laidOut(boxes.findViewById(R.id.devices_list), 1920);
        return boxes;
    }

    @Test
    public void aTypedServiceIsSentAndItsReplyShown() {
        logInAs("13100131000");
        TextActivity text = open(TextActivity.class);
        // The reply to queryAppVersionInfo must include 2.6.0, the latest version the home screen
        // also shows.
        type(text, R.id.et_jiekou_name, "queryAppVersionInfo");
        click(text, R.id.bt_send);
        idle();
        assertTrue(((TextView) text.findViewById(R.id.tv_masg)).getText().toString().contains("2.6.0"));
    }

    @Test
    public void allOffSwitchesEveryLineOfTheCheckedBox() {
        BoxTextDeviceActivity boxes = boxTree();
        RecyclerView tree = boxes.findViewById(R.id.devices_list);
        click(boxes, R.id.setoff);
        // All-off with nothing checked is refused with a prompt.
        assertEquals("请先选择电箱", toast());
        tree.getChildAt(0).findViewById(R.id.chectbox).performClick();
        // opening the box shows its lines and keeps its check; the row shows the box's name
        tree.getChildAt(0).performClick();
        laidOut(tree, 1920);
        // Once opened, the tree holds one box row plus one row for each of the box's lines.
        assertEquals(1 + cloud().boxByMac(BOX).lines.size(), tree.getAdapter().getItemCount());
        assertTrue(((CheckBox) tree.getChildAt(0).findViewById(R.id.chectbox)).isChecked());
        // A positive width shows the box name is not squeezed out by the opened lines.
        assertTrue(tree.getChildAt(0).findViewById(R.id.text_parent).getWidth() > 0);
        click(boxes, R.id.setoff);
        idleFor(1000);
        for (CloudServer.Line line : cloud().boxByMac(BOX).lines) {
            // a locked line stays as it is
            assertEquals(CloudServerValues.num(line, "lockState") == 1, line.values.get("switchState"));
        }
    }

    @Test
    public void aBoxTickedWhileOpenTicksItsLinesAndStaysChosen() {
        BoxTextDeviceActivity boxes = boxTree();
        RecyclerView tree = boxes.findViewById(R.id.devices_list);
        tree.getChildAt(0).performClick();
        idleFor(100);
        // Ticking the box while it is open ticks every line row below it.
        tree.getChildAt(0).findViewById(R.id.chectbox).performClick();
        idleFor(100);
        for (int row = 1; row < tree.getChildCount(); row++) {
            assertTrue(((CheckBox) tree.getChildAt(row).findViewById(R.id.chectbox)).isChecked());
        }
        tree.getChildAt(1).findViewById(R.id.chectbox).performClick();
        idleFor(100);
        // Unticking one line leaves the box ticked.
        assertTrue(((CheckBox) tree.getChildAt(0).findViewById(R.id.chectbox)).isChecked());
        click(boxes, R.id.setoff);
        // The box still counts as chosen, so all-off is not refused.
        assertFalse("请先选择电箱".equals(toast()));
    }

    @Test
    public void aLineTickedAloneStaysTheOnlyOneWhenTheBoxIsReopened() {
        BoxTextDeviceActivity boxes = boxTree();
        RecyclerView tree = boxes.findViewById(R.id.devices_list);
        tree.getChildAt(0).performClick();
        idleFor(100);
        tree.getChildAt(1).findViewById(R.id.chectbox).performClick();
        // Closing and reopening the box must not spread the single ticked line to the others or
        // drop it.
        tree.getChildAt(0).performClick();
        idleFor(100);
        tree.getChildAt(0).performClick();
        idleFor(100);
        for (int row = 1; row < tree.getChildCount(); row++) {
            // After reopening, only row 1, the line ticked before, is still checked.
            assertEquals("row " + row, row == 1, ((CheckBox) tree.getChildAt(row).findViewById(R.id.chectbox)).isChecked());
        }
    }

    @Test
    public void theTimerScreensPopupsNameTheirChoices() {
        Bundle para = new Bundle();
        para.putInt("deviceType", 0);
        // The screen reads a Bundle under "para" and a TimerInfo under "para1"; here deviceType is
        // 0 and the TimerInfo is empty.
        TimerSettingActivity timer = open(new Intent(RuntimeEnvironment.getApplication(), TimerSettingActivity.class)
                .putExtra("para", para).putExtra("para1", new TimerInfo()));
        click(timer, R.id.timer_command_right);
        ShadowDialog.getLatestDialog().findViewById(R.id.pop_loubao_test).performClick();
        assertEquals("漏保试验", ((TextView) timer.findViewById(R.id.timer_command_right)).getText().toString());
        click(timer, R.id.timer_cycle_right);
        Dialog cycle = ShadowDialog.getLatestDialog();
        // The weekday choices stay hidden until the weekly option is picked.
        assertEquals(View.GONE, cycle.findViewById(R.id.pop_select_week).getVisibility());
        cycle.findViewById(R.id.pop_week).performClick();
        cycle.findViewById(R.id.pop_week_3).performClick();
        // Picking the third weekday changes the label to "每周三".
        assertEquals("每周三", ((TextView) timer.findViewById(R.id.timer_cycle_right)).getText().toString());
    }

    @Test
    public void theRechargeDemoLeadsFromDialogToDialog() {
        open(PayTextActivity.class);
        Dialog first = ShadowDialog.getLatestDialog();
        assertEquals("电费充值", text(first, 0));
        button(first).performClick();
        idle();
        assertEquals("充值成功", text(ShadowDialog.getLatestDialog(), 0));
        // Pressing the button closes the first dialog and shows the next one.
        assertFalse(first.isShowing());
    }

    private static ViewGroup body(Dialog dialog) {
        // The dialog's own layout is the first child of its content frame.
        return (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static String text(Dialog dialog, int index) {
        return ((TextView) body(dialog).getChildAt(index)).getText().toString();
    }

    private static Button button(Dialog dialog) {
        // The dialogs read here have their title at index 0 and their button at index 2.
        return (Button) body(dialog).getChildAt(2);
    }
}
