/*
 * Robolectric tests of the home screen, MainActivity, run against the fake cloud that cloud()
 * exposes, using helpers inherited from AppTest. Each test signs in or enters as a guest and may
 * bind boxes by MAC first. It then checks the device list and its empty state, as well as the
 * drawer's log-out, slide animation, version and help entries. Views filled from cloud replies are
 * read only after idleFor gives the screen time to load.
 */
package com.cq.yooyoodayztwo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bradalin.cloudservice.AC;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.MainActivity;
import com.cq.yooyoodayztwo.mvp.activity.device.helps.CommonHelp;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.cq.yooyoodayztwo.mvp.utils.slidesidemenu.SlideSideMenuTransitionLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class HomeTest extends AppTest {
    /**
     * The phone number used as the account in every test here.
     */
    static final String PHONE = "13700137000";

    static String rowText(MainActivity main, int row, int id) {
        RecyclerView list = main.findViewById(R.id.devices_list);
        // The list is laid out first so row view holders exist; without a layout,
        // findViewHolderForAdapterPosition can return null and the cast line would throw.
        laidOut(list, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(row).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void homeListsTheBoundBoxesWithStateAndEnergy() {
        logInAs(PHONE);
        bind("A0B1C2D3E4F5");
        bind("B0C1D2E3F4A5");
        // The second box is marked offline in the fake cloud before the screen opens, so row 1
        // must show 离线.
        cloud().boxByMac("B0C1D2E3F4A5").online = false;
        MainActivity main = open(new android.content.Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        idleFor(2500);
        RecyclerView list = main.findViewById(R.id.devices_list);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("一楼配电箱", rowText(main, 0, R.id.devices_name));
        assertEquals("(在线)", rowText(main, 0, R.id.devices_unol));
        assertEquals("(离线)", rowText(main, 1, R.id.devices_unol));
        // Sums the fake cloud's total for each line of the first box, giving the energy the row is
        // expected to show.
        long ele = 0;
        for (com.bradalin.service.CloudServer.Line line : cloud().boxByMac("A0B1C2D3E4F5").lines) {
            ele += cloud().total(cloud().boxByMac("A0B1C2D3E4F5"), line);
        }
        assertTrue(ele > 0);
        // The total is in tenths of a kWh. For example, 1234 is shown as "123.4KW·h": 1234 / 10
        // gives 123 and 1234 % 10 gives 4.
        assertEquals(ele / 10 + "." + ele % 10 + "KW·h", rowText(main, 0, R.id.device_gl));
    }

    @Test
    public void withoutBoxesTheHomeOffersToAddOne() {
        MainActivity main = logInAs(PHONE);
        // With no box bound, the add prompt is visible and the list is hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.devices_add_ll).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.devices_list).getVisibility());
    }

    @Test
    public void guestSeesTheDemoBox() {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.login_youke);
        MainActivity main = follow(login);
        idleFor(2500);
        assertEquals("智能配电箱", rowText(main, 0, R.id.devices_name));
        assertEquals("游客账号", ((TextView) main.findViewById(R.id.user_nick)).getText().toString());
    }

    @Test
    public void logOutFromTheDrawerReturnsToLogin() {
        MainActivity main = logInAs(PHONE);
        SlideSideMenuTransitionLayout drawer = main.findViewById(R.id.drawerLayout);
        // The toolbar's home item opens the drawer.
        shadowOf(main).clickMenuItem(android.R.id.home);
        assertTrue(drawer.isOpen());
        click(main, R.id.ll_tuichudenglu);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Confirming the log-out dialog is what signs the user out and starts LoginActivity.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertFalse(AC.accountMgr().isLogin());
        assertEquals(0, PreferencesUtils.getInt(main, Constants.LOGIN_TYPE_LAST, -1));
        // the password was not to be remembered, so no setting keeps it
        for (Object value : main.getSharedPreferences(PreferencesUtils.PREFERENCE_NAME, 0).getAll().values()) {
            assertFalse(String.valueOf(value), String.valueOf(value).contains("secret123"));
        }
    }

    @Test
    public void drawerButtonSlidesTheContentAndBack() {
        MainActivity main = logInAs(PHONE);
        laidOut(main.findViewById(R.id.drawerLayout), 1920);
        View menu = main.findViewById(R.id.navigation_view);
        View content = (View) main.findViewById(R.id.toolbar).getParent();
        // Two rounds show that the toggle works again after closing, not only the first time.
        for (int round = 0; round < 2; round++) {
            shadowOf(main).clickMenuItem(android.R.id.home);
            idleFor(500);
            assertEquals(View.VISIBLE, menu.getVisibility());
            assertEquals(0f, menu.getX(), 0f);
            // When the drawer is open, the content is shifted right by exactly the menu's width.
            assertEquals(menu.getWidth(), content.getX(), 0f);
            // A zero width would let the two position checks above pass trivially, so a real width
            // is required.
            assertTrue(menu.getWidth() > 0);
            shadowOf(main).clickMenuItem(android.R.id.home);
            idleFor(500);
            assertEquals(View.INVISIBLE, menu.getVisibility());
            // When the drawer is closed, the menu is hidden and the content is back at x 0.
            assertEquals(0f, content.getX(), 0f);
        }
    }

    @Test
    public void versionItemShowsTheCloudsVersion() {
        MainActivity main = logInAs(PHONE);
        click(main, R.id.ll_banben);
        assertEquals("版本号2.5.3", ((TextView) main.findViewById(R.id.tv_banben)).getText().toString());
        assertEquals("最新版本:2.6.0", ((TextView) main.findViewById(R.id.tv_newbanben)).getText().toString());
        // A dialog offers the newer version, the same 2.6.0 shown as the latest.
        assertEquals("发现新版本 2.6.0", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void helpOpensTheHelpPage() {
        MainActivity main = logInAs(PHONE);
        click(main, R.id.ll_bangzhu);
        CommonHelp help = follow(main);
        assertEquals("帮助", help.getSupportActionBar().getTitle().toString());
    }
}
