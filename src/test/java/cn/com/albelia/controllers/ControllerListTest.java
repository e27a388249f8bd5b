/*
 * Tests the controller list screens: the first-run guide into the search, a fresh search, the
 * server connect dialog and a controller's IP change dialog. Each test reaches the list through
 * list or changeIp, enters values with type and dialog, and uses AppDriver.follow to wait for
 * replies before checking the database and the screen.
 */
package cn.com.albelia.controllers;

import android.app.Activity;
import android.app.AlertDialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Test;

import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.R;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.ui.activity.GuideActivity;
import cn.com.albelia.ui.activity.MiniListActivity;
import cn.com.albelia.ui.activity.SearchActivity;
import cn.com.albelia.utils.PrefUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The guide, the search, the server search and a controller's IP change. */
public class ControllerListTest extends Controllers {

    @Test
    public void firstRunGuideLeadsToTheSearch() {
        // On first start the guide is shown, and its buttons stay hidden until the pager reaches
        // page 2.
        Activity a = AppDriver.start(2500);
        assertEquals(GuideActivity.class, a.getClass());
        View buttons = a.findViewById(R.id.ll_btn);
        assertFalse(buttons.isShown());
        ((ViewPager) a.findViewById(R.id.vp_guide)).setCurrentItem(2);
        assertTrue(buttons.isShown());
        click(a, R.id.btn_search);
        assertEquals(SearchActivity.class, AppDriver.follow(100).getClass());
        // Choosing search records that the guide has been shown, and the search then gives way to
        // the list.
        assertTrue(PrefUtils.getBoolean(context(), "is_guide_show", false));
        assertEquals(MiniListActivity.class, AppDriver.follow(4500).getClass());
    }

    @Test
    public void researchClearsTheListAndShowsTheAnnouncedControllers() {
        // A seeded controller must not survive a new search: the table is empty right after the
        // click, and afterwards only the two announced controllers are listed.
        known("30001", "00:00:00:00:00:31", "127.0.3.31");
        Activity a = list();
        click(a, R.id.btn_research);
        assertEquals(0, db().getAlbeliaInfoDao().count());
        a = AppDriver.follow(4500);
        assertEquals(MiniListActivity.class, a.getClass());
        List<AlbeliaInfo> rows = db().getAlbeliaInfoDao().loadAll();
        assertEquals(2, rows.size());
        assertEquals("10001", rows.get(0).getMiniccnum());
        // The second row shows the serial, MAC, IP, version and name of the second announced
        // controller.
        List<String> shown = AppDriver.texts(row(a, 1));
        assertTrue(shown.toString(), shown.contains("序列号:10002"));
        assertTrue(shown.toString(), shown.contains("MAC地址：00:1A:B6:03:10:02"));
        assertTrue(shown.toString(), shown.contains("127.0.0.3"));
        assertTrue(shown.toString(), shown.contains("(版本号：V2.2.1)"));
        assertTrue(shown.toString(), shown.contains("AlbeLia"));
    }

    @Test
    public void serverSearchStoresTheServerAndFindsItsControllers() {
        Activity a = list();
        click(a, R.id.tv_connection_server);
        AlertDialog d = dialog();
        type(d, R.id.et_conServer_address, "127.0.1.20");
        type(d, R.id.et_conServer_port, "8080");
        click(d.getWindow().getDecorView(), R.id.tv_save_conServer);
        // Saving closes the dialog and stores the address and port; the wait that follows lets the
        // server search fill the list with two controllers.
        assertNull(dialog());
        assertEquals("127.0.1.20", PrefUtils.getString(context(), "serveraddr", ""));
        assertEquals("8080", PrefUtils.getString(context(), "serverport", ""));
        assertEquals(string(R.string.connectserver), text(a.getWindow().getDecorView(), R.id.tv_connection_server));
        AppDriver.follow(500);
        assertEquals(2, db().getAlbeliaInfoDao().count());
    }

    @Test
    public void serverDialogRefusesAnEmptyPortAndABadAddress() {
        // The address is stored beforehand so the dialog opens prefilled, which leaves only the
        // port empty for the first save.
        PrefUtils.putString(context(), "serveraddr", "127.0.1.20");
        Activity a = list();
        click(a, R.id.tv_connection_server);
        AlertDialog d = dialog();
        assertEquals("127.0.1.20", text(d.getWindow().getDecorView(), R.id.et_conServer_address));
        click(d.getWindow().getDecorView(), R.id.tv_save_conServer);
        assertEquals(string(R.string.input_not_empty_toast), lastToast());
        // A three-part address is refused: the dialog stays open, no port is stored and no
        // controller is found.
        type(d, R.id.et_conServer_address, "127.0.1");
        type(d, R.id.et_conServer_port, "8080");
        click(d.getWindow().getDecorView(), R.id.tv_save_conServer);
        assertEquals(string(R.string.server_addr_fail_toast), lastToast());
        assertTrue(d.isShowing());
        assertEquals("", PrefUtils.getString(context(), "serverport", ""));
        AppDriver.follow(300);
        assertEquals(0, db().getAlbeliaInfoDao().count());
    }

    @Test
    public void ipChangeUpdatesTheRowAndTheDatabase() {
        known("10001", "00:1A:B6:03:10:01", "127.0.0.2");
        Activity a = changeIp("127.0.1.50", "255.255.255.0", "127.0.1.1");
        // Clears greenDAO's cached entities so that loadAll reads the row as stored rather than
        // objects already in memory.
        db().clear();
        AlbeliaInfo info = db().getAlbeliaInfoDao().loadAll().get(0);
        assertEquals("127.0.1.50", info.getMiniccip());
        assertEquals("255.255.255.0", info.getMinisubmark());
        assertEquals("127.0.1.1", info.getMinigateway());
        assertEquals("127.0.1.50", text(row(a, 0), R.id.tv_albelia_ip));
        assertTrue(AppDriver.texts(a.getWindow().getDecorView()).contains(string(R.string.modify_success_toast)));
    }

    @Test
    public void ipChangeRefusedByTheControllerKeepsTheRow() {
        // This controller refuses the change, so the fail message shows and the stored IP keeps
        // its old value.
        known("30002", "00:00:00:00:00:32", "127.0.3.32");
        Activity a = changeIp("127.0.3.33", "255.255.255.0", "127.0.3.1");
        assertTrue(AppDriver.texts(a.getWindow().getDecorView()).contains(string(R.string.modify_fail_toast)));
        db().clear();
        assertEquals("127.0.3.32", db().getAlbeliaInfoDao().loadAll().get(0).getMiniccip());
    }

    @Test
    public void ipDialogRefusesABadAddress() {
        known("10001", "00:1A:B6:03:10:01", "127.0.0.2");
        Activity a = list();
        click(row(a, 0), R.id.tv_albelia_ip);
        AlertDialog d = dialog();
        // The gateway is left empty, which keeps the dialog open with the IP prompt.
        type(d, R.id.et_ip_adress_dialog, "127.0.1.50");
        type(d, R.id.et_subnet_mark_dialog, "255.255.255.0");
        click(d.getWindow().getDecorView(), R.id.tv_save_ip_dialog);
        assertEquals(string(R.string.ip_dialog), lastToast());
        assertTrue(d.isShowing());
    }

    /** Changes the first row's IP, mask and gateway through its dialog and follows the reply. */
    private static Activity changeIp(String ip, String mask, String gateway) {
        Activity a = list();
        click(row(a, 0), R.id.tv_albelia_ip);
        AlertDialog d = dialog();
        type(d, R.id.et_ip_adress_dialog, ip);
        type(d, R.id.et_subnet_mark_dialog, mask);
        type(d, R.id.et_gateway_dialog, gateway);
        click(d.getWindow().getDecorView(), R.id.tv_save_ip_dialog);
        // Waits for the controller's reply and returns the screen that is then in front.
        return AppDriver.follow(500);
    }
}
