/*
 * Covers the app's PIN lock. LockActivity is started with a lockWhere extra: 1 sets a PIN, 2 turns
 * it off and 3 unlocks on return, and the tests type digits through its keypad. main() enters as a
 * guest and keeps MainActivity in a controller so its lifecycle can be driven by hand. setPin sets
 * the PIN and hands the result back to the home screen; leaveAndReturn presses home and resumes,
 * which makes the home screen start the unlock screen. A wrong unlock costs one of five chances,
 * and the fifth wrong one offers logging out.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.LockActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class LockTest extends AppTest {
    /**
     * Index i holds the key for digit i, so enter can look keys up as c - '0'.
     */
    private static final int[] KEYS = {R.id.lock_layout_buttonNum0, R.id.lock_layout_buttonNum1, R.id.lock_layout_buttonNum2,
            R.id.lock_layout_buttonNum3, R.id.lock_layout_buttonNum4, R.id.lock_layout_buttonNum5, R.id.lock_layout_buttonNum6,
            R.id.lock_layout_buttonNum7, R.id.lock_layout_buttonNum8, R.id.lock_layout_buttonNum9};

    private static void enter(LockActivity lock, String pin) {
        for (char c : pin.toCharArray()) {
            // A non-digit character gives an index outside 0 to 9 and throws.
            click(lock, KEYS[c - '0']);
        }
    }

    private static String prompt(LockActivity lock) {
        return ((TextView) lock.findViewById(R.id.activity_lock_layout_textview)).getText().toString();
    }

    private ActivityController<MainActivity> main() {
        LoginActivity login = open(LoginActivity.class);
        // login_youke enters as a guest; the intent the login screen starts is used to build
        // MainActivity.
        click(login, R.id.login_youke);
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        idle();
        return main;
    }

    /** Sets the PIN from the drawer and hands the result back to the home screen. */
    private void setPin(ActivityController<MainActivity> controller, String pin) {
        MainActivity main = controller.get();
        click(main, R.id.ll_anquansuo);
        Intent intent = nextStarted(main);
        // The home screen is paused and stopped while the lock screen is in front, as on a device.
        controller.pause().stop();
        assertEquals(1, intent.getIntExtra("lockWhere", 0));
        LockActivity lock = open(intent);
        assertEquals("开启安全锁:输入4位数字密码", prompt(lock));
        enter(lock, pin);
        // A PIN is only set after the same four digits are entered twice.
        assertEquals("开启安全锁:请重复输入密码", prompt(lock));
        enter(lock, pin);
        assertEquals("安全锁已开启", toast());
        assertEquals(Constants.LOCKED, shadowOf(lock).getResultCode());
        // The LOCKED result is delivered to the home screen before it restarts, so its lock switch
        // shows checked.
        shadowOf(main).receiveResult(intent, Constants.LOCKED, null);
        controller.restart().start().resume();
        idle();
    }

    /** The user presses home and comes back to the home screen. */
    private LockActivity leaveAndReturn(ActivityController<MainActivity> main) {
        main.pause();
        // ACTION_CLOSE_SYSTEM_DIALOGS with reason "homekey" is the broadcast the system sends when
        // home is pressed.
        main.get().sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        idle();
        // Coming back through restart, start and resume is what makes the home screen start the
        // unlock screen.
        main.stop().restart().start().resume();
        Intent intent = nextStarted(main.get());
        assertEquals(3, intent.getIntExtra("lockWhere", 0));
        return open(intent);
    }

    @Test
    public void pinLocksTheAppOnReturnAndUnlocks() {
        ActivityController<MainActivity> main = main();
        setPin(main, "1234");
        assertTrue(((SwitchCompat) main.get().findViewById(R.id.anquansuo_switch)).isChecked());

        LockActivity lock = leaveAndReturn(main);
        assertEquals("请输入解锁密码", prompt(lock));
        enter(lock, "1111");
        // One wrong PIN leaves four chances, so five attempts are allowed in all.
        assertEquals("密码错误:还有4次机会", prompt(lock));
        enter(lock, "1234");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void pinIsTurnedOffWithThePin() {
        ActivityController<MainActivity> main = main();
        setPin(main, "2580");
        click(main.get(), R.id.ll_anquansuo);
        Intent intent = nextStarted(main.get());
        // Mode 2 needs the PIN once, with no repeat.
        assertEquals(2, intent.getIntExtra("lockWhere", 0));
        LockActivity lock = open(intent);
        enter(lock, "2580");
        assertEquals("安全锁已关闭", toast());
        assertEquals(Constants.LOCK_CANCEL, shadowOf(lock).getResultCode());
    }

    @Test
    public void fiveWrongPinsOfferToLogOut() {
        ActivityController<MainActivity> main = main();
        setPin(main, "1234");
        LockActivity lock = leaveAndReturn(main);
        for (int i = 0; i < 4; i++) {
            enter(lock, "9999");
        }
        // Four wrong PINs leave one chance; the fifth wrong one shows the log-out dialog instead
        // of a prompt.
        assertEquals("密码错误:还有1次机会", prompt(lock));
        enter(lock, "9999");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否退出登录并清除锁屏密码？", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void theRightPinOnTheLastChanceUnlocks() {
        ActivityController<MainActivity> main = main();
        setPin(main, "1234");
        LockActivity lock = leaveAndReturn(main);
        for (int i = 0; i < 4; i++) {
            enter(lock, "9999");
        }
        // The right PIN on the last chance still unlocks.
        enter(lock, "1234");
        assertTrue(lock.isFinishing());
    }

    @Test
    public void differentRepeatedPinIsRefused() {
        ActivityController<MainActivity> main = main();
        // No PIN is set yet, so this opens the set-PIN screen.
        click(main.get(), R.id.ll_anquansuo);
        LockActivity lock = open(nextStarted(main.get()));
        enter(lock, "1234");
        enter(lock, "4321");
        assertEquals("两次密码不同", toast());
    }
}
