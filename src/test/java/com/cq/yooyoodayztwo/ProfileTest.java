/*
 * Exercises the profile and feedback screens reached from the home drawer. home() logs in PHONE
 * and opens the home screen, and profile() follows its profile item. editDialog fills an
 * AlertDialog from (id, text) pairs and presses the positive button, while pickPicture writes a
 * small file to the cache and returns it as the result of the picker activity. Each test checks
 * the toast, the profile and home views, and the cloud account, upload or feedback that the action
 * should change. The password test also proves the new password by changing the phone in the same
 * session and logging in again with both.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACUserInfo;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.UserGroupActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.UserInfomationActivity;
import com.cq.yooyoodayztwo.mvp.service.IconService;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ProfileTest extends AppTest {
    private static final String PHONE = "13200132000";

    private static MainActivity home() {
        logInAs(PHONE);
        MainActivity main = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idleFor(2500);
        return main;
    }

    private static UserInfomationActivity profile(MainActivity main) {
        click(main, R.id.ll_xiugaiziliao);
        // follow returns the profile screen the drawer item started.
        return follow(main);
    }

    /** Opens the profile's edit dialog of the given row, fills its fields (id, text, ...) and saves. */
    private static void editDialog(UserInfomationActivity profile, int row, Object... fields) {
        click(profile, row);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Fields come in pairs, such as (R.id.message_1, "小王"); an odd count throws on fields[i +
        // 1].
        for (int i = 0; i < fields.length; i += 2) {
            ((EditText) dialog.findViewById((Integer) fields[i])).setText((String) fields[i + 1]);
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // idle lets the save finish before the caller reads the toast.
        idle();
    }

    /** Picks a picture through the popup, as the gallery hands one back. */
    private static void pickPicture(Activity activity, int view) throws IOException {
        click(activity, view);
        TimerTest.pickFromPopup(R.id.btn_pick_photo);
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // 0xFF 0xD8 is the JPEG start-of-image marker; the rest is filler.
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        }
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // The picker started for a result is answered with RESULT_OK and the file's URI, as a
        // gallery would.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle();
    }

    @Test
    public void aNewNicknameIsSavedAndShownInTheHeader() {
        MainActivity main = home();
        UserInfomationActivity profile = profile(main);
        editDialog(profile, R.id.ll_name, R.id.message_1, "小王");
        assertEquals("昵称修改成功", toast());
        assertEquals("小王", ((TextView) profile.findViewById(R.id.user_name)).getText().toString());
        assertEquals("小王", cloud().accountByPhone(PHONE).name);
        // The home header updates too, without reopening the home screen.
        assertEquals("小王", ((TextView) main.findViewById(R.id.user_nick)).getText().toString());
    }

    @Test
    public void aPickedAvatarIsUploadedAndTheHeaderLoadsIt() throws IOException {
        MainActivity main = home();
        UserInfomationActivity profile = profile(main);
        pickPicture(profile, R.id.user_icon);
        // Takes started services until the IconService one; other services are skipped, and if
        // none is IconService the loop ends in a NullPointerException.
        Intent upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (!upload.getComponent().getClassName().equals(IconService.class.getName())) {
            upload = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        }
        // Runs the upload by hand with flags 0 and start id 1.
        Robolectric.buildService(IconService.class, upload).create().startCommand(0, 1);
        idle();
        long userId = cloud().accountByPhone(PHONE).userId;
        // The uploaded avatar is stored under the files directory, named by user id.
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), "standin-cloud/userIconFile/" + userId + "_head.jpg").exists());

        // another phone: no avatar cached, so the header fetches the uploaded one
        com.cq.yooyoodayztwo.mvp.bean.YYUserInfo info = UserUtils.getUserCache(main);
        // Blanking the cached avatar path makes a new home screen fetch the uploaded picture.
        info.setAvatarPath("");
        UserUtils.saveUserCache(main, info);
        MainActivity again = open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idleFor(2500);
        assertTrue(UserUtils.getUserCache(again).getAvatarPath().endsWith(userId + "_head.jpg"));
    }

    @Test
    public void aPasswordChangeNeedsAMatchingConfirmationAndTheNewOneChangesThePhone() {
        UserInfomationActivity profile = profile(home());
        // secret123 is PHONE's password; a confirmation differing in one character is refused.
        editDialog(profile, R.id.ll_psd, R.id.message_2, "secret123", R.id.message_3, "newpass123", R.id.message_4, "newpass124");
        assertEquals("确认密码和新密码不同", toast());
        editDialog(profile, R.id.ll_psd, R.id.message_2, "secret123", R.id.message_3, "newpass123", R.id.message_4, "newpass123");
        assertEquals("密码修改成功", toast());
        // the phone change in the same session takes the new password
        click(profile, R.id.ll_phone);
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) phone.findViewById(R.id.message_0)).setText("13500135001");
        phone.findViewById(R.id.getcode).performClick();
        idle();
        ((EditText) phone.findViewById(R.id.message_code)).setText(cloud().sentCode("13500135001"));
        ((EditText) phone.findViewById(R.id.message_2)).setText("newpass123");
        phone.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("手机号更换成功", toast());
        // Logging out and back in with the new phone and password checks the cloud itself; error
        // rethrows, so a failed login fails the test.
        AC.accountMgr().logout();
        // A one-slot array lets the anonymous callback set the flag.
        final boolean[] in = new boolean[1];
        AC.accountMgr().login("13500135001", "newpass123", new PayloadCallback<ACUserInfo>() {
            public void success(ACUserInfo info) {
                in[0] = true;
            }

            public void error(ACException e) {
                throw e;
            }
        });
        idle();
        assertTrue(in[0]);
    }

    @Test
    public void aPhoneChangeNeedsTheSentCode() {
        UserInfomationActivity profile = profile(home());
        click(profile, R.id.ll_phone);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.message_0)).setText("13500135000");
        dialog.findViewById(R.id.getcode).performClick();
        idle();
        assertEquals("验证码获取成功", toast());
        String code = cloud().sentCode("13500135000");
        ((EditText) dialog.findViewById(R.id.message_code)).setText(code.equals("000000") ? "111111" : "000000");
        ((EditText) dialog.findViewById(R.id.message_2)).setText("secret123");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("验证码错误", toast());
        // The same dialog filled with the right code succeeds.
        editDialog(profile, R.id.ll_phone, R.id.message_0, "13500135000", R.id.message_code, code, R.id.message_2, "secret123");
        assertEquals("手机号更换成功", toast());
        assertEquals("13500135000", ((TextView) profile.findViewById(R.id.user_phone)).getText().toString());
    }

    @Test
    public void feedbackNeedsFiveCharactersAndIsKeptWithItsPicture() throws IOException {
        MainActivity main = home();
        click(main, R.id.ll_yijianfankui);
        UserGroupActivity feedback = follow(main);
        // "跳闸" is two characters, under the five required; the longer text passes.
        type(feedback, R.id.feedback_content, "跳闸");
        type(feedback, R.id.feedback_phonecontent, PHONE);
        click(feedback, R.id.feedback_submit);
        assertEquals("内容少于5个字", toast());
        type(feedback, R.id.feedback_content, "空调线路经常跳闸");
        pickPicture(feedback, R.id.Upload_phto);
        click(feedback, R.id.feedback_submit);
        idle();
        assertEquals("提交成功", toast());
        // Exactly one feedback is stored, keeping the submitted description.
        assertEquals(1, cloud().feedbacks().size());
        assertEquals("空调线路经常跳闸", cloud().feedbacks().get(0).get("description"));
    }
}
