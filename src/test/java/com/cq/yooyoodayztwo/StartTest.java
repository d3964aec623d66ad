/*
 * Checks where the app goes after its welcome screen. Each test sets up saved login state or cloud
 * data, builds a fresh WelcomeActivity through startsWith, and compares the class of the activity
 * it launches with LoginActivity or MainActivity. One test instead starts NetService with no
 * active network and waits for the shared static flag Constants.netWork to drop. It then destroys
 * the service and checks the broadcast and the service start that follow. State set earlier in a
 * test, such as preferences, the cloud account or the AC login, carries into each later startsWith
 * call in that test.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.bradalin.cloudservice.AC;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.cq.yooyoodayztwo.services.NetService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

public class StartTest extends AppTest {

    /**
     * Builds a new WelcomeActivity on every call and runs it through create, start and resume with
     * setup, so each check sees the preferences and cloud as they stand at that moment. It returns
     * the class name of the activity that nextStarted reports the welcome screen launched.
     */
    private static String startsWith() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        return nextStarted(welcome).getComponent().getClassName();
    }

    @Test
    public void withNothingSavedTheStartOpensLogin() {
        assertEquals(LoginActivity.class.getName(), startsWith());
    }

    @Test
    public void phoneLoginOnThisPhoneLogsInAgainAtTheStart() {
        // A phone account registered and logged in on this phone makes the very next start skip
        // login and open MainActivity.
        registerAccount(AccountTest.PHONE, "secret123");
        AccountTest.logIn(open(LoginActivity.class), AccountTest.PHONE, "secret123");
        assertEquals(MainActivity.class.getName(), startsWith());

        // Giving the cloud account a different phoneMacId turns the same saved login into a route
        // back to LoginActivity, and the start must also leave the account manager logged out.
        cloud().accountByPhone(AccountTest.PHONE).profile.put("phoneMacId", "35123456789012");
        assertEquals(LoginActivity.class.getName(), startsWith());
        assertFalse(AC.accountMgr().isLogin());
    }

    @Test
    public void startRoutesByTheLastLoginType() {
        Context app = RuntimeEnvironment.getApplication();
        // Only the stored last-login type differs between the three checks: 4 opens MainActivity,
        // while 2 and 3 open LoginActivity. 2 and 3 are the values the QQ and WeChat flows in
        // ThirdLoginTest leave behind.
        PreferencesUtils.putInt(app, Constants.LOGIN_TYPE_LAST, 4);
        assertEquals(MainActivity.class.getName(), startsWith());
        PreferencesUtils.putInt(app, Constants.LOGIN_TYPE_LAST, 2);
        assertEquals(LoginActivity.class.getName(), startsWith());
        PreferencesUtils.putInt(app, Constants.LOGIN_TYPE_LAST, 3);
        assertEquals(LoginActivity.class.getName(), startsWith());
    }

    @Test
    public void netServiceWatchesTheNetworkAndAsksToBeKeptAlive() throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline, and the service must notice this
        // within the poll below.
        shadowOf(cm).setActiveNetworkInfo(null);
        ServiceController<NetService> service = Robolectric.buildService(NetService.class).create();
        // The flag is polled every 20 ms for at most 3000 ms, because it is changed away from the
        // test's own calls. The loop stops as soon as Constants.netWork is false, and the assert
        // after it fails if the deadline passed first.
        long end = System.currentTimeMillis() + 3000;
        while (Constants.netWork && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertFalse(Constants.netWork);
        service.destroy();
        // After destroy, the first broadcast intent the application recorded must carry the
        // com.cq.sevice.protect action, and at least one service start must have been requested.
        Intent last = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals("com.cq.sevice.protect", last.getAction());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null);
    }
}
