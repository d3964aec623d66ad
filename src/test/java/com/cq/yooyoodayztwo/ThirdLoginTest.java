/*
 * Drives the QQ and WeChat logins through LoginActivity, the two phone-binding screens and on to
 * MainActivity. The QQ answer is faked by handing a result back to LoginActivity, and the
 * verification code is read from the test cloud. qqLogin and bindNewPhone chain together: the
 * intent qqLogin returns is the one bindNewPhone opens, and bindNewPhone returns the intent its
 * second screen starts. After a successful flow the tests check the saved last-login type and the
 * cloud account, and a second QQ login after logout must skip binding. A phone that is already
 * registered is refused with a dialog instead.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.bradalin.cloudservice.AC;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.thirdLogin.PhoneBinding;
import com.cq.yooyoodayztwo.mvp.activity.thirdLogin.PhoneBinding1;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.cq.yooyoodayztwo.wxapi.WXEntryActivity;
import com.tencent.tauth.StandIn;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ThirdLoginTest extends AppTest {
    static final String PHONE = "13900139000";

    /** Taps QQ login; the QQ app answers with the given result. */
    private static Intent qqLogin(LoginActivity login, int result) {
        // The click must start the QQ activity for a result. That very intent is fed back with the
        // chosen result code and no data, and whatever LoginActivity launches in answer is
        // returned.
        click(login, R.id.login_qq);
        Intent qq = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(qq, result, null);
        return nextStarted(login);
    }

    /** Binds a new phone on PhoneBinding and PhoneBinding1 with the code the cloud sent. */
    private static Intent bindNewPhone(Intent toBinding) {
        // The phone typed here must not be registered yet, or the dialog seen in
        // bindingARegisteredPhoneIsRefused appears instead of PhoneBinding1.
        PhoneBinding binding = open(toBinding);
        type(binding, R.id.bind_phone, PHONE);
        click(binding, R.id.bt_keep_move);
        PhoneBinding1 binding1 = follow(binding);
        // The code is read from the cloud only after bt_get_verify was tapped, since sentCode is
        // asked for what was sent to PHONE. On PhoneBinding1 the field with id bind_phone gets
        // "secret123".
        click(binding1, R.id.bt_get_verify);
        type(binding1, R.id.bind_phone, "secret123");
        type(binding1, R.id.cet_verify_code, cloud().sentCode(PHONE));
        click(binding1, R.id.bt_keep_move);
        return nextStarted(binding1);
    }

    private static int loginType() {
        // Gives 0 when no login type was ever saved. The QQ flow leaves 2 here and the WeChat flow
        // 3.
        return PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), Constants.LOGIN_TYPE_LAST, 0);
    }

    @Test
    public void qqLoginBindsAPhoneThenLogsInStraightAway() {
        Intent next = qqLogin(open(LoginActivity.class), Activity.RESULT_OK);
        assertEquals(PhoneBinding.class.getName(), next.getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), bindNewPhone(next).getComponent().getClassName());
        assertEquals(2, loginType());
        assertEquals(PHONE, cloud().accountByPhone(PHONE).phone);

        // Both the app account and the Tencent session are logged out, so the second login must go
        // through QQ again. The account now bound to PHONE sends it straight to MainActivity and
        // gives it the QQ nickname.
        AC.accountMgr().logout();
        com.cq.yooyoodayztwo.application.MyApplication.getmTencent().logout(RuntimeEnvironment.getApplication());
        next = qqLogin(open(LoginActivity.class), Activity.RESULT_OK);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(StandIn.get("qq.nickname"), cloud().accountByPhone(PHONE).name);
    }

    @Test
    public void cancelledQqLoginSaysSo() {
        LoginActivity login = open(LoginActivity.class);
        // A RESULT_CANCELED answer must only show a toast; the intent that qqLogin returns is not
        // used.
        qqLogin(login, Activity.RESULT_CANCELED);
        assertEquals("退出QQ登录", toast());
    }

    @Test
    public void weixinLoginThroughWeChatsAnswer() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_weixin);
        // The WeChat answer arrives through WXEntryActivity, opened from the app's next started
        // activity. It must finish at once, and LoginActivity then starts PhoneBinding with the
        // extra weixinQQ set to 0 for this WeChat flow.
        WXEntryActivity entry = open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(entry.isFinishing());
        Intent next = nextStarted(login);
        assertEquals(PhoneBinding.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra("weixinQQ", -1));
        assertEquals(MainActivity.class.getName(), bindNewPhone(next).getComponent().getClassName());
        assertEquals(3, loginType());
    }

    @Test
    public void bindingARegisteredPhoneIsRefused() {
        // Registering PHONE first makes bt_keep_move on PhoneBinding show the already-registered
        // dialog instead of moving on. Its positive button must leave the binding screen finishing
        // once idle has run.
        registerAccount(PHONE, "secret123");
        PhoneBinding binding = open(qqLogin(open(LoginActivity.class), Activity.RESULT_OK));
        type(binding, R.id.bind_phone, PHONE);
        click(binding, R.id.bt_keep_move);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("手机号码已经注册,可以使用手机号登录。如果是忘记密码,可在登录界面找回密码", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(binding.isFinishing());
    }
}
