package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.EditText;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACUserDevice;
import com.bradalin.service.ACUserInfo;
import com.bradalin.service.CloudServer;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

/** Drives the app as its host does: activities built from the intents the app starts. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    /** The phone is online: its network is validated. */
    @Before
    public void online() {
        // Runs before every test, so each test starts with a network that has internet and is
        // validated.
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main thread. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /** The next activity the given one starts, waiting for its background work to post it. */
    protected static Intent nextStarted(Activity activity) {
        // Polls for up to 5 s of wall-clock time, because the app starts activities from
        // background threads that idling the main looper alone does not finish. On timeout it
        // returns null, which open() turns into an assertion failure.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            try {
                // Gives the background threads time to post their work.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T open(Intent intent) {
        assertNotNull("no activity was started", intent);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start, resume and visible.
            T activity = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Opens what the given activity starts next. */
    protected static <T extends Activity> T follow(Activity activity) {
        return open(nextStarted(activity));
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static void click(Activity activity, int id) {
        // Idles after the click so work posted by the handler runs. type() does not idle.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Lays a view out on a phone-wide screen of the given height, so that its rows exist. */
    protected static <T extends android.view.View> T laidOut(T view, int height) {
        // Exact 1080-wide bounds let a RecyclerView create its row views.
        view.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(height, android.view.View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
        return view;
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static CloudServer cloud() {
        return CloudServer.get();
    }

    /** An account made the way a phone registers one, then signed out again. */
    protected static long registerAccount(String phone, String password) {
        final long[] userId = new long[1];
        AC.accountMgr().sendVerifyCode(phone, 1, new VoidCallback() {
            public void success() {
            }

            public void error(ACException e) {
                // Rethrowing makes a cloud error fail the test instead of passing unnoticed.
                throw e;
            }
        });
        AC.accountMgr().register("", phone, password, "", cloud().sentCode(phone), new PayloadCallback<ACUserInfo>() {
            public void success(ACUserInfo info) {
                userId[0] = info.getUserId();
            }

            public void error(ACException e) {
                throw e;
            }
        });
        // The callbacks run only once the main looper idles; until then userId[0] stays 0.
        idle();
        // Signed out so that each test signs in itself.
        AC.accountMgr().logout();
        return userId[0];
    }

    /** Logs in with the phone on the login screen, as the user does, and opens the home screen. */
    protected static MainActivity logInAs(String phone) {
        // An existing account is reused. Every account these helpers make has the password
        // secret123.
        if (cloud().accountByPhone(phone) == null) {
            registerAccount(phone, "secret123");
        }
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.login_name, phone);
        type(login, R.id.login_psw, "secret123");
        click(login, R.id.login_btn);
        MainActivity main = follow(login);
        // Gives the home list time to load its boxes.
        idleFor(2500);
        return main;
    }

    /** Binds a box of the cloud to the signed-in user, as pairing does. */
    protected static void bind(String physicalDeviceId) {
        AC.bindMgr().bindDevice("", physicalDeviceId, "", new PayloadCallback<ACUserDevice>() {
            public void success(ACUserDevice device) {
            }

            public void error(ACException e) {
                throw e;
            }
        });
        idle();
    }
}
