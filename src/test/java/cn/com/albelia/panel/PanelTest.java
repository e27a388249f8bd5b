/*
 * Robolectric tests of the two wall panels reached from the Settings tab of HomeActivity. Before
 * each test, loggedIn() logs controller NUM in. Each test then drives PanelActivity and the
 * screens it opens through AppDriver taps. It checks the PanelInfo and DevOptionPanel rows read
 * back through db(), the texts on screen and the messages logged under the tag "---". The helpers
 * open a panel from the current HomeActivity or a fresh one, tap grid cells by position, act on
 * the most recent dialog, and reload a row freshly before each single-row check.
 */
package cn.com.albelia.panel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.DevOptionPanel;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.PanelInfo;
import cn.com.albelia.greendao.gen.PanelInfoDao;
import cn.com.albelia.ui.activity.AddDeviceActivity;
import cn.com.albelia.ui.activity.ConfigPanelActivity;
import cn.com.albelia.ui.activity.ControlDevSceneActivity;
import cn.com.albelia.ui.activity.HomeActivity;
import cn.com.albelia.ui.activity.PanelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Wall panels one and two (Settings tiles), their buttons' actions and lock types. */
public class PanelTest extends AppTest {
    /**
     * The one controller number used throughout: it goes into the miniccnum preference, the
     * controller row and every device row relayLight stores, so they all refer to the same
     * controller.
     */
    private static final String NUM = "10001";

    @Before
    public void loggedIn() {
        pref("miniccnum", NUM);
        pref("token", "1");
        AlbeliaInfo a = new AlbeliaInfo();
        a.setMiniccnum(NUM);
        a.setMiniccname("Room");
        db().getAlbeliaInfoDao().insert(a);
        // Drops what setup logged, so logged() only matches messages written during the test
        // itself.
        ShadowLog.clear();
    }

    @Test
    public void panelsShowTheirEightButtonsStoredOnce() {
        Activity panel = openPanel(R.id.dtr_run_state);
        assertEquals(PanelActivity.class, panel.getClass());
        assertTrue(AppDriver.texts(panel.getWindow().getDecorView()).containsAll(List.of("面板一", "按钮一", "按钮八")));
        AppDriver.back();
        // Opening panel one a second time must not add its buttons again, which the counts of 8
        // below check.
        openPanel(R.id.dtr_run_state);
        AppDriver.back();
        Activity two = openPanel(R.id.dtr_run_time);
        assertTrue(AppDriver.texts(two.getWindow().getDecorView()).contains("面板二"));
        // Exactly eight rows per panel name after three openings, so each panel's buttons are
        // stored once.
        assertEquals(8, rows("面板一").size());
        assertEquals(8, rows("面板二").size());
    }

    @Test
    public void renameAButtonAndRefuseAnEmptyName() {
        Activity panel = openPanel(R.id.dtr_run_state);
        // Grid position 2 is the third button, so its name is 按钮三 and its row has btnindex "3":
        // the index is the position plus one.
        tapGrid(panel, 2);
        click(dialog(), R.id.tv_changeName_panel);
        EditText name = dialog().findViewById(R.id.et_set_mnccname);
        assertEquals("按钮三", name.getText().toString());
        // A name of only a space is to be refused like an empty one, and the stored name stays as
        // it was.
        name.setText(" ");
        click(dialog(), R.id.tv_enter_set_mnccname);
        AppDriver.follow(100);
        assertTrue(shows(panel, "输入不能为空"));
        assertEquals("按钮三", row("面板一", "3").getBtnname());
        name.setText("Door");
        click(dialog(), R.id.tv_enter_set_mnccname);
        AppDriver.follow(100);
        assertEquals("Door", row("面板一", "3").getBtnname());
        // The rename also sets the row's btnsign to "1".
        assertEquals("1", row("面板一", "3").getBtnsign());
        assertTrue(shows(panel, "Door"));
    }

    @Test
    public void configurePressActionsWithDelayAndRemoval() {
        // Two relay lights give the device picker two entries, so adding both and removing one can
        // be checked.
        relayLight("Lamp");
        relayLight("Fan");
        Activity panel = openPanel(R.id.dtr_run_state);
        tapGrid(panel, 0);
        // tv_down_panel edits the actions run on press; the release side (tv_up_panel) is checked
        // at the end to stay empty.
        click(dialog(), R.id.tv_down_panel);
        ConfigPanelActivity config = (ConfigPanelActivity) AppDriver.follow(100);
        pick(config, "Lamp", "开启");
        pick(config, "Fan", "关闭");
        RecyclerView list = config.findViewById(R.id.rl_config_panel);
        assertEquals(2, list.getAdapter().getItemCount());
        menu(list, 0, 0);                                   // delay: 0 h, 1 min, 5 s
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = wheels(picker.getWindow().getDecorView());
        wheels.get(1).setValue(1);
        // Minutes wheel at index 1 and seconds wheel at index 4 give 1 min 5 s, which must be
        // stored as 65 below; the hours wheel keeps the value it opened with.
        wheels.get(2).setValue(4);
        // The picker's submit view carries the tag "submit"; clicking it hands the chosen wheel
        // indexes to the app.
        picker.getWindow().getDecorView().findViewWithTag("submit").performClick();
        menu(list, 1, 1);                                   // remove Fan
        assertEquals(1, list.getAdapter().getItemCount());
        click(config, R.id.btn_config_panel);
        assertTrue(config.isFinishing());
        Activity back = AppDriver.back();
        // Gives the save and its send time to finish before the rows and log are read.
        AppDriver.follow(300);
        assertEquals(PanelActivity.class, back.getClass());
        PanelInfo btn = row("面板一", "1");
        assertEquals("已配置", btn.getIsconfig());
        List<DevOptionPanel> actions = db().getDevOptionPanelDao().loadAll();
        assertEquals(1, actions.size());
        assertEquals("Lamp", actions.get(0).getDevicename());
        assertEquals("按下", actions.get(0).getControltype());
        // The delay is stored in seconds as a string: 1 min + 5 s = 60 + 5 = 65.
        assertEquals("65", actions.get(0).getDevdelay());
        // The pieces are joined, so they must appear in this order and side by side within one
        // logged message.
        assertTrue(logged("当前面板的发送数据01010101" + "001200080700" + "0000FDE8" + "0101"));
        assertTrue(logged("panel event"));
        assertTrue(shows(back, "已配置"));
        tapGrid(back, 0);                                   // press and release keep their own actions
        click(dialog(), R.id.tv_down_panel);
        Activity again = AppDriver.follow(100);
        // The press list reopens with Lamp's single action while the release list of the same
        // button stays empty.
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.rl_config_panel)).getAdapter().getItemCount());
        AppDriver.back();
        tapGrid(back, 0);
        click(dialog(), R.id.tv_up_panel);
        again = AppDriver.follow(100);
        assertEquals(0, ((RecyclerView) again.findViewById(R.id.rl_config_panel)).getAdapter().getItemCount());
    }

    @Test
    public void anEmptyActionListIsNotSaved() {
        Activity panel = openPanel(R.id.dtr_run_state);
        tapGrid(panel, 1);
        click(dialog(), R.id.tv_up_panel);
        Activity config = AppDriver.follow(100);
        click(config, R.id.btn_config_panel);
        AppDriver.follow(100);
        // The empty save is refused: the screen stays open, shows the toast, and the row stays
        // 未配置.
        assertFalse(config.isFinishing());
        assertTrue(shows(config, "配置内容不能为空哦"));
        assertEquals("未配置", row("面板一", "2").getIsconfig());
    }

    @Test
    public void changeLockTypesSendsThemAndShowsTheReply() {
        Activity panel = openPanel(R.id.dtr_run_time);
        // tv_finish starts the lock-type edit and, pressed again, saves it; tv_save_scene cancels
        // it.
        click(panel, R.id.tv_finish);
        lock(panel, 0, R.id.tv_self_type);
        click(panel, R.id.tv_save_scene);                   // cancel drops the edit
        AppDriver.follow(50);
        // After the cancel no button shows 自锁, so the pending choice was not kept.
        assertFalse(shows(panel, "自锁"));
        click(panel, R.id.tv_finish);
        lock(panel, 0, R.id.tv_self_type);
        lock(panel, 1, R.id.tv_interlock);
        click(panel, R.id.tv_finish);                       // a lone interlocking button
        AppDriver.follow(100);
        assertTrue(shows(panel, "互锁按钮至少要设置2个"));
        // The refused save leaves button two's stored lock type at 普通锁.
        assertEquals("普通锁", row("面板二", "2").getLocktype());
        // With buttons two and three both interlocking, the save goes through.
        lock(panel, 2, R.id.tv_interlock);
        click(panel, R.id.tv_finish);
        AppDriver.follow(500);
        assertEquals("自锁", row("面板二", "1").getLocktype());
        assertEquals("03", row("面板二", "3").getLockvalues());
        // After the save the bar reads 修改类型 again and btn_panel is visible.
        assertEquals("修改类型", ((TextView) panel.findViewById(R.id.tv_finish)).getText().toString());
        assertEquals(View.VISIBLE, panel.findViewById(R.id.btn_panel).getVisibility());
    }

    @Test
    public void saveThePanelSendsTheNumberOfConfiguredButtons() {
        Activity panel = openPanel(R.id.dtr_run_state);
        click(panel, R.id.btn_panel);                       // nothing configured yet
        AppDriver.follow(100);
        assertFalse(panel.isFinishing());
        assertTrue(shows(panel, "当前没有已配置的按钮"));
        // Buttons two and five are marked configured straight in the database, without the config
        // screen.
        for (String i : new String[]{"2", "5"}) {
            PanelInfo p = row("面板一", i);
            p.setIsconfig("已配置");
            db().getPanelInfoDao().update(p);
        }
        click(panel, R.id.btn_panel);
        AppDriver.follow(300);
        assertTrue(panel.isFinishing());
        // The reported count is 2, the two rows marked above.
        assertTrue(logged("当前配置的面板按钮总数的回调2"));
    }

    // ---- helpers ----

    private Activity openPanel(int tile) {
        // Reuses the home screen when it is in front, as after AppDriver.back() from a panel;
        // otherwise launches HomeActivity and switches to its Settings tab (rb_setting) first.
        Activity home = AppDriver.current();
        if (!(home instanceof HomeActivity)) {
            home = AppDriver.launch(new Intent(context(), HomeActivity.class));
            click(home, R.id.rb_setting);
            AppDriver.follow(100);
        }
        // The tile id picks the panel: dtr_run_state gives panel one and dtr_run_time panel two,
        // as the title checks show.
        click(home, tile);
        return AppDriver.follow(100);
    }

    /** A light on a relay, as the device add flow (EditDevOptionActivity) stores it. */
    private static void relayLight(String name) {
        DeviceInfo d = new DeviceInfo();
        d.setDevicetype("电灯");
        d.setDevicename(name);
        d.setInter("接口组一");
        d.setIntertype("弱继电器");
        d.setMiniccnum(NUM);
        d.setDevicon("light");
        d.setDeviconsmall("light_alpha");
        d.setDefaultone("light_small");
        db().getDeviceInfoDao().insert(d);
        // Control names must match the options pick() taps, 开启 and 关闭.
        String[][] controls = {{"开启", "01"}, {"关闭", "00"}};
        for (String[] c : controls) {
            DeviceControlInfo k = new DeviceControlInfo();
            k.setDevicename(name);
            k.setMiniccnum(NUM);
            k.setControlname(c[0]);
            k.setControlvalue(c[1]);
            k.setDevicetype("电灯");
            k.setIntertype("弱继电器");
            db().getDeviceControlInfoDao().insert(k);
        }
    }

    /** Add an action through the device picker: the device, then one of its options. */
    private static void pick(ConfigPanelActivity config, String device, String option) {
        click(config, R.id.rl_add_panel);
        Activity add = AppDriver.follow(100);
        // The add button leads to the device grid, a device to its options list, and btn_enter
        // back to the same ConfigPanelActivity instance.
        assertEquals(AddDeviceActivity.class, add.getClass());
        tapItem(add.findViewById(R.id.gv_addDev), device);
        Activity options = AppDriver.follow(100);
        assertEquals(ControlDevSceneActivity.class, options.getClass());
        tapItem(options.findViewById(R.id.lv_control_dev_options), option);
        click(options, R.id.btn_enter);
        assertEquals(config, AppDriver.follow(50));
    }

    private static void tapItem(AdapterView<?> list, String text) {
        // Only rows the adapter view has laid out as children are searched; a row matches when any
        // of its texts starts with the given text.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).stream().anyMatch(t -> t.startsWith(text))) {
                list.performItemClick(list.getChildAt(i), i, i);
                return;
            }
        }
        throw new AssertionError(text + " not in " + AppDriver.texts(list));
    }

    private static void tapGrid(Activity panel, int position) {
        AdapterView<?> grid = panel.findViewById(R.id.gv_panel);
        // Child index equals position only while the grid shows from its first cell; the id passed
        // is always 0.
        grid.performItemClick(grid.getChildAt(position), position, 0);
    }

    private static void lock(Activity panel, int position, int choice) {
        tapGrid(panel, position);
        click(dialog(), choice);
    }

    /** Taps an item of a row's swipe menu (0 delay, 1 delete). */
    private static void menu(RecyclerView list, int row, int item) {
        // The list is measured and laid out 1080 px wide so its view holders exist; without a
        // layout findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        ViewGroup rowView = (ViewGroup) list.findViewHolderForAdapterPosition(row).itemView;
        // The swipe menu is taken to be the row view's last child, with the menu items as its
        // children in order.
        ViewGroup menu = (ViewGroup) rowView.getChildAt(rowView.getChildCount() - 1);
        menu.getChildAt(item).performClick();
    }

    private static List<NumberPicker> wheels(View root) {
        // Depth-first, so wheels come in view-tree order; the delay test relies on indexes 1 and 2
        // being minutes and seconds.
        List<NumberPicker> out = new java.util.ArrayList<>();
        if (root instanceof NumberPicker) {
            out.add((NumberPicker) root);
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(wheels(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }

    private static View dialog() {
        // The decor view of the most recently shown dialog, where the name and lock-choice views
        // are found by id; it fails if no dialog was shown.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private static boolean shows(Activity a, String text) {
        return AppDriver.texts(a.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    private static boolean logged(String text) {
        // Substring match on messages logged under the tag "---".
        return ShadowLog.getLogsForTag("---").stream().anyMatch(l -> l.msg.contains(text));
    }

    private static List<PanelInfo> rows(String panel) {
        return db().getPanelInfoDao().queryBuilder().where(PanelInfoDao.Properties.Panelname.eq(panel)).list();
    }

    private static PanelInfo row(String panel, String index) {
        // Clears the session's cached entities first, so the query builds new objects from what
        // the app has written since, not ones cached earlier.
        db().clear();
        // unique() gives null when no row matches, so a wrong index shows up as a
        // NullPointerException at the getter.
        return db().getPanelInfoDao().queryBuilder().where(PanelInfoDao.Properties.Panelname.eq(panel),
                PanelInfoDao.Properties.Btnindex.eq(index)).unique();
    }
}
