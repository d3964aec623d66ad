/*
 * Exercises registration, login, password reset, guest entry, device takeover and
 * remember-password through the real screens against the in-process CloudServer. Each test types
 * into fields and clicks buttons through AppTest helpers, then checks toasts, the next started
 * activity, the cloud's account records or the stored last login type. logIn returns the intent
 * the login screen starts next, or null when it shows an error toast instead.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;

import com.bradalin.cloudservice.AC;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.ForgetPwdActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class AccountTest extends AppTest {
    /**
     * A mainland-format number reused across tests; the invalid numbers in
     * loginAcceptsOnlyMainlandMobileNumbers are small edits of it.
     */
    static final String PHONE = "13800138000";

    static Intent logIn(LoginActivity login, String phone, String password) {
        type(login, R.id.login_name, phone);
        type(login, R.id.login_psw, password);
        click(login, R.id.login_btn);
        // nextStarted polls for up to five seconds, so a refused login costs that wait before
        // returning null.
        return nextStarted(login);
    }

    /**
     * Reads the last login type the app saved, or 0 if none was saved; the tests expect 1 after a
     * password login and 4 for a guest.
     */
    private static int loginType() {
        return PreferencesUtils.getInt(RuntimeEnvironment.getApplication(), Constants.LOGIN_TYPE_LAST, 0);
    }

    private static void assertStarted(Class<?> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void registerThenLogIn() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_register);
        ForgetPwdActivity register = follow(login);
        type(register, R.id.forget_phone, PHONE);
        click(register, R.id.forget_code_btn);
        assertEquals("验证码已发到你的手机", toast());
        // The code is read from the fake cloud instead of a text message.
        type(register, R.id.idencode, cloud().sentCode(PHONE));
        type(register, R.id.newpwd, "secret123");
        click(register, R.id.rest_btn);
        assertStarted(MainActivity.class, nextStarted(register));
        assertTrue(AC.accountMgr().isLogin());

        // Logging out lets the second half check a plain login with the new account.
        AC.accountMgr().logout();
        assertStarted(MainActivity.class, logIn(open(LoginActivity.class), PHONE, "secret123"));
        assertEquals(1, loginType());
    }

    @Test
    public void loginErrorsShowTheirMessages() {
        // registerAccount leaves the user signed out, so the login screen starts with no session.
        registerAccount(PHONE, "secret123");
        LoginActivity login = open(LoginActivity.class);
        logIn(login, PHONE, "wrong-pass");
        assertEquals("密码错误", toast());
        // Each case reuses the same screen, and toast() returns only the latest toast.
        logIn(login, "", "secret123");
        assertEquals("账号为空", toast());
        logIn(login, PHONE, "");
        assertEquals("密码为空", toast());
    }

    @Test
    public void backWhileLoggingInCancelsTheLogin() {
        registerAccount(PHONE, "secret123");
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name, PHONE);
        type(login, R.id.login_psw, "secret123");
        // Clicked without idling, so the login is still pending when back is pressed.
        login.findViewById(R.id.login_btn).performClick();
        login.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
        assertEquals("取消登录", toast());
        assertFalse(AC.accountMgr().isLogin());
        // No home screen was started once the cancel took effect.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loginAcceptsOnlyMainlandMobileNumbers() {
        LoginActivity login = open(LoginActivity.class);
        // Cases: ten digits, a leading 2, a second digit of 2, and a letter in place of the last
        // digit.
        for (String wrong : new String[]{"1380013800", "23800138000", "12800138000", "1380013800a"}) {
            logIn(login, wrong, "secret123");
            // The rejected number is the assertion message, so a failure names its case.
            assertEquals(wrong, "账号错误", toast());
        }
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        registerAccount(PHONE, "secret123");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_forgetpsw);
        ForgetPwdActivity forget = follow(login);
        type(forget, R.id.forget_phone, PHONE);
        click(forget, R.id.forget_code_btn);
        // Picks a code sure to differ from the one sent, whichever of the two that is.
        type(forget, R.id.idencode, "000000".equals(cloud().sentCode(PHONE)) ? "111111" : "000000");
        type(forget, R.id.newpwd, "renewed123");
        click(forget, R.id.rest_btn);
        assertEquals("验证码错误", toast());
        type(forget, R.id.idencode, cloud().sentCode(PHONE));
        click(forget, R.id.rest_btn);
        assertEquals("密码修改成功，请重新登录", toast());
        // A reset returns the user to the login screen rather than home.
        assertStarted(LoginActivity.class, nextStarted(forget));

        login = open(LoginActivity.class);
        // The old password must now be refused.
        logIn(login, PHONE, "secret123");
        assertEquals("密码错误", toast());
        assertStarted(MainActivity.class, logIn(login, PHONE, "renewed123"));
    }

    @Test
    public void guestEntersWithoutAnAccount() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_youke);
        assertStarted(MainActivity.class, nextStarted(login));
        assertEquals(4, loginType());
    }

    @Test
    public void loginFromAnotherPhoneAsksBeforeTakingOver() {
        registerAccount(PHONE, "secret123");
        // Stores a different device id on the account, so this login looks like a second phone.
        cloud().accountByPhone(PHONE).profile.put("phoneMacId", "35123456789012");
        LoginActivity login = open(LoginActivity.class);
        logIn(login, PHONE, "secret123");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你的账号在另一台手机登录。如非本人操作，则密码可能已经泄露，建议你修改密码。", shadowOf(dialog).getMessage().toString());
        // Confirming the takeover writes this phone's device id into the account profile.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(com.cq.yooyoodayztwo.application.MyApplication.getDevIDShort(),
                cloud().accountByPhone(PHONE).profile.get("phoneMacId"));
    }

    @Test
    public void rememberedPasswordIsFilledInOnlyWhenChecked() {
        registerAccount(PHONE, "secret123");
        LoginActivity login = open(LoginActivity.class);
        // Checking the box before logging in saves the password for the next open.
        login.getChechBox().setChecked(true);
        logIn(login, PHONE, "secret123");
        login = open(LoginActivity.class);
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.login_name)).getText().toString());
        assertEquals("secret123", ((EditText) login.findViewById(R.id.login_psw)).getText().toString());

        // Unchecking and logging in again clears the saved password but keeps the phone number.
        login.getChechBox().setChecked(false);
        logIn(login, PHONE, "secret123");
        login = open(LoginActivity.class);
        assertEquals(PHONE, ((EditText) login.findViewById(R.id.login_name)).getText().toString());
        assertEquals("", ((EditText) login.findViewById(R.id.login_psw)).getText().toString());
    }
}
