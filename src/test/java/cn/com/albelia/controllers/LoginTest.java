/*
 * Drives the app under Robolectric to check logging in to a controller from the list, switching
 * home's three tabs, the settings tab's log-out and shut-down choices, Back on home, and a
 * controller dropping its link. Each test seeds controllers and bound interfaces through known and
 * bound, opens the list and taps a row, then reads the outcome from the foreground activity,
 * preferences, sticky EventBus events, toasts, and started intents or services. Tests of a
 * controller held by another handset first send a link request with a foreign MAC, so the later
 * tap finds the controller taken.
 */
package cn.com.albelia.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.com.albelia.AppDriver;
import cn.com.albelia.R;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.jniengine.jvapi;
import cn.com.albelia.service.TcpService;
import cn.com.albelia.ui.activity.BindingInterfaceActivity;
import cn.com.albelia.ui.activity.HomeActivity;
import cn.com.albelia.ui.activity.MiniListActivity;
import cn.com.albelia.ui.activity.MiniSettingActivity;
import cn.com.albelia.ui.activity.PanelActivity;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in, home's tabs, the settings tab, Back on home, a controller dropping its link. */
public class LoginTest extends Controllers {

    /** Logs in to a known controller with a bound interface through the list; ends on home. */
    private static Activity home(String num) {
        // The IP stored here is the value later expected in the miniccip preference.
        known(num, "00:1A:B6:03:10:01", "127.0.0.2");
        bound(num);
        // Taps the row at the count of stored controllers minus one, the row just inserted when
        // the list follows database order: with 10002 seeded first, 10001 sits at position 1.
        return tap(list(), db().getAlbeliaInfoDao().loadAll().size() - 1);
    }

    /** Another handset takes the controller's link, as the stand-in sees a link request with another MAC. */
    private static void heldElsewhere(String num) {
        // A link request for num from a MAC other than HANDSET makes the controller linked to a
        // different handset.
        jniapi.MNCConnectionEstablishRequest(num, "127.0.0.9", "02:00:00:00:00:99", 10000);
        // Gives the request time to be handled before the test goes on.
        AppDriver.sleep(200);
        // Drops any sticky events the request posted, so a later getStickyEvent sees only what the
        // tap and its dialog produce.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Pops rather than peeks, so each call in a loop sees the screen started by the latest click.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void tapOnAFreeControllerWithBoundInterfacesOpensHome() {
        Activity a = home("10001");
        assertEquals(HomeActivity.class, a.getClass());
        assertEquals("10001", PrefUtils.getString(context(), "miniccnum", ""));
        // Reads the next started service, so it must run after the tap and before anything else
        // starts a service.
        assertEquals(TcpService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
        assertEquals("127.0.0.2", PrefUtils.getString(context(), "miniccip", ""));
    }

    @Test
    public void controllerHeldElsewhereIsTakenOverOnConfirm() {
        // The foreign link is set up before the row is stored and tapped, so the tap meets a
        // controller already held.
        heldElsewhere("20001");
        known("20001", "00:00:00:00:00:21", "127.0.3.21");
        bound("20001");
        // The tap stays on the list and raises the take-over dialog instead of opening home.
        Activity a = tap(list(), 0);
        assertEquals(MiniListActivity.class, a.getClass());
        AlertDialog d = dialog();
        assertEquals(string(R.string.shutdown_reminder), text(d.getWindow().getDecorView(), R.id.et_set_mnccname));
        // Confirming takes over the link; follow then lets the login finish and home start.
        click(d.getWindow().getDecorView(), R.id.tv_enter_set_mnccname);
        a = AppDriver.follow(800);
        assertEquals(HomeActivity.class, a.getClass());
        assertEquals("20001", PrefUtils.getString(context(), "miniccnum", ""));
    }

    @Test
    public void controllerHeldElsewhereIsReleasedOnCancel() {
        heldElsewhere("20002");
        known("20002", "00:00:00:00:00:22", "127.0.3.22");
        bound("20002");
        Activity a = tap(list(), 0);
        click(dialog().getWindow().getDecorView(), R.id.tv_dismiss_set_mnccname);
        a = AppDriver.follow(500);
        assertEquals(MiniListActivity.class, a.getClass());
        assertNull(dialog());
        // The cancel is seen through the sticky connect event, whose SetArgType carries the
        // controller num in getDate.
        AppEvent reply = EventBus.getDefault().getStickyEvent(AppEvent.class);
        assertEquals(AppEvent.Message.connect, reply.getMessage());
        assertEquals("20002", ((SetArgType) reply.getData()).getDate());
        // No login took place, so miniccnum stays at the empty default.
        assertEquals("", PrefUtils.getString(context(), "miniccnum", ""));
    }

    @Test
    public void homeTabsSwitchByTapAndBySwipe() {
        Activity a = home("10001");
        ViewPager pager = a.findViewById(R.id.vp_content);
        // Pages map as scene 0, device 1, setting 2: a tapped radio button moves the pager, and
        // moving the pager checks the matching button.
        click(a, R.id.rb_setting);
        assertEquals(2, pager.getCurrentItem());
        click(a, R.id.rb_device);
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(0);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_scene)).isChecked());
        pager.setCurrentItem(2);
        assertTrue(((RadioButton) a.findViewById(R.id.rb_setting)).isChecked());
    }

    @Test
    public void settingsShowTheControllerAndOpenItsScreens() {
        Activity a = home("10001");
        click(a, R.id.rb_setting);
        // Lets the settings fragment fill its views before they are read.
        AppDriver.follow(100);
        assertEquals("AlbeLia", text(a.getWindow().getDecorView(), R.id.tv_albelia_name_setting));
        assertEquals("10001", text(a.getWindow().getDecorView(), R.id.tv_albelia_num_setting));
        // Each id is paired by index with the screen in screens it must open, and every intent
        // must carry the controller num.
        int[] ids = {R.id.dtr_run_state, R.id.dtr_run_time, R.id.tl_phy_inter, R.id.iv_albelia_setting,
                R.id.rl_albelia_options};
        Class<?>[] screens = {PanelActivity.class, PanelActivity.class, BindingInterfaceActivity.class,
                MiniSettingActivity.class, MiniSettingActivity.class};
        for (int i = 0; i < ids.length; i++) {
            click(a, ids[i]);
            Intent it = next();
            assertEquals(screens[i].getName(), it.getComponent().getClassName());
            assertEquals("10001", it.getStringExtra("miniccnum"));
            // Only the first two entries are panels: index 0 expects 面板一 and index 1 expects 面板二.
            if (i < 2) {
                assertEquals(i == 0 ? "面板一" : "面板二", it.getStringExtra("panelname"));
            }
        }
    }

    @Test
    public void logOutFromSettingsReturnsToTheListAndAnotherControllerCanBeUsed() {
        // Stored before home runs, so 10002 is row 0 and 10001 row 1 when the list opens.
        known("10002", "00:1A:B6:03:10:02", "127.0.0.3");
        bound("10002");
        Activity a = home("10001");
        assertEquals("10001", PrefUtils.getString(context(), "miniccnum", ""));
        click(a, R.id.rb_setting);
        click(a, R.id.tv_cancel_setting);
        // tv_down_panel is the log-out choice of the settings dialog; follow lets the app return
        // to the list.
        click(dialog().getWindow().getDecorView(), R.id.tv_down_panel);
        a = AppDriver.follow(800);
        assertEquals(MiniListActivity.class, a.getClass());
        // islogin clears the session cache first, so this is the stored value, not a cached
        // entity.
        assertEquals("已离线", islogin("10001"));
        // Only the controller just logged out, row 1, shows the login sign.
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.iv_login_sign).getVisibility());
        assertEquals(View.GONE, row(a, 0).findViewById(R.id.iv_login_sign).getVisibility());
        // Logging in to 10002 right after shows another controller can be used once the first is
        // released.
        a = tap(a, 0);
        assertEquals(HomeActivity.class, a.getClass());
        click(a, R.id.rb_setting);
        AppDriver.follow(100);
        assertEquals("10002", text(a.getWindow().getDecorView(), R.id.tv_albelia_num_setting));
    }

    @Test
    public void shutDownFromSettingsReturnsToTheList() {
        Activity a = home("10001");
        click(a, R.id.rb_setting);
        click(a, R.id.tv_cancel_setting);
        // tv_changeName_panel is the shut-down choice of the settings dialog.
        click(dialog().getWindow().getDecorView(), R.id.tv_changeName_panel);
        a = AppDriver.follow(800);
        assertEquals(MiniListActivity.class, a.getClass());
        // The list is reopened with shutdown set to yes and the shutdownKey preference left empty.
        assertEquals("yes", a.getIntent().getStringExtra("shutdown"));
        assertEquals("", PrefUtils.getString(context(), "shutdownKey", ""));
    }

    @Test
    public void shutDownAndLogOutFromSettingsReturnsToTheListAndALoginRightAfterIsNotReportedAsFailed() {
        Activity a = home("10001");
        click(a, R.id.rb_setting);
        click(a, R.id.tv_cancel_setting);
        // tv_up_panel is the combined shut-down and log-out choice.
        click(dialog().getWindow().getDecorView(), R.id.tv_up_panel);
        a = AppDriver.follow(800);
        assertEquals(MiniListActivity.class, a.getClass());
        assertEquals("已离线", islogin("10001"));
        a = tap(a, 0);
        assertEquals(HomeActivity.class, a.getClass());
        // Runs three seconds of app time so a delayed reply to the new login would already have
        // shown its toast.
        AppDriver.follow(3000);
        assertNotEquals(string(R.string.request_fail), lastToast());
    }

    @Test
    public void backOnHomeAsksAndLogsOut() {
        final Activity a = home("10001");
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Back on home raises a confirm dialog instead of leaving.
        final AlertDialog d = dialog();
        // Blanks token so the final check can only see a value written after the confirm.
        PrefUtils.putString(context(), "token", "");
        assertEquals(string(R.string.dialog_logout), text(d.getWindow().getDecorView(), R.id.et_set_mnccname));
        // Confirming ends the process; exitOf turns System.exit into a returned status, 0 here,
        // instead of stopping the test JVM.
        Integer status = exitOf(new Runnable() {
            @Override
            public void run() {
                click(d.getWindow().getDecorView(), R.id.tv_enter_set_mnccname);
            }
        });
        assertEquals(Integer.valueOf(0), status);
        assertTrue(a.isFinishing());
        AppDriver.follow(300);
        // Follow runs the work queued before the exit, which writes token back as 正常.
        assertEquals("正常", PrefUtils.getString(context(), "token", ""));
    }

    @Test
    public void backOnHomeCancelledStaysHome() {
        Activity a = home("10001");
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Cancel closes the dialog and home keeps running.
        click(dialog().getWindow().getDecorView(), R.id.tv_dismiss_set_mnccname);
        assertNull(dialog());
        assertFalse(a.isFinishing());
    }

    @Test
    public void droppedLinkShowsOfflineAndSettingsRefuseToLogOut() throws Exception {
        Activity a = home("10001");
        // The notification runs on its own thread, off the main looper; join waits for the call to
        // return and follow then runs what it posted to the UI.
        Thread device = new Thread(new Runnable() {
            @Override
            public void run() {
                // The assertions below show the app takes this state for 10001 as the link being
                // lost.
                new jvapi().MNCStateNotify("10001", 0x06);
            }
        });
        device.start();
        device.join();
        a = AppDriver.follow(100);
        assertEquals(string(R.string.cut), lastToast());
        assertEquals("已离线", islogin("10001"));
        click(a, R.id.rb_setting);
        // With the controller offline, the settings button only shows the offline toast and opens
        // no dialog.
        click(a, R.id.tv_cancel_setting);
        assertEquals(string(R.string.albelia_offline_toast), lastToast());
        assertNull(dialog());
    }
}
