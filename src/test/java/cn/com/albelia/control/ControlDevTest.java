/*
 * Seeds the database with one logged-in controller plus devices and their control options, opens
 * each device from the home screen's device tab into ControlDevActivity, and drives its keys. Each
 * test inserts rows through device and option, then uses open, reopen or tap to reach the control
 * screen. sends checks that a tap puts up a LoadingDialog that closes after the reply; click and
 * shows check the refusals, which open no spinner. State is checked both on screen and through
 * stored, which reads the DeviceInfo row back by name. loggedIn must run first, since every helper
 * stamps its rows with the controller number it registers.
 */
package cn.com.albelia.control;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.SeekBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import android.app.Application;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.jniengine.jvapi;
import cn.com.albelia.ui.activity.ControlDevActivity;
import cn.com.albelia.ui.activity.EditDevOptionActivity;
import cn.com.albelia.ui.activity.HomeActivity;
import cn.com.albelia.utils.LoadingDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Device control: devices stored as the add flow or the import stores them, opened from the device tab,
 * driven through the control screen, the device stand-in answering.
 */
public class ControlDevTest extends AppTest {
    /**
     * Controller number shared by the preferences, the AlbeliaInfo row and every device and option
     * row, so the screens that filter by controller find all of them.
     */
    private static final String MINI = "10001";
    /**
     * Wire id of the first wireless light; the same value is later passed to MNCControlReply so
     * that the report is matched to this device.
     */
    private static final String LIGHT_ID = "013300000000000A01";

    /**
     * Runs before each test and gives every test the same starting session: the controller number
     * and token preferences, plus a matching AlbeliaInfo row.
     */
    @Before
    public void loggedIn() {
        pref("miniccnum", MINI);
        // With this token value commands go out; the offline test switches it to another value and
        // expects the offline message instead.
        pref("token", "正常");
        AlbeliaInfo mini = new AlbeliaInfo();
        mini.setMiniccnum(MINI);
        mini.setMiniccname("会议室");
        mini.setIslogin("已登录");
        db().getAlbeliaInfoDao().insert(mini);
    }

    // ---- jobs ----

    @Test
    public void wirelessLightReadsTogglesAndFollowsReports() {
        // The light is stored with two channel rows, and both read off before any command is sent.
        wirelessLight("客厅灯", LIGHT_ID);
        Activity a = open("客厅灯");
        assertEquals("关", rowState(a, 0));
        assertEquals("关", rowState(a, 1));

        // Row positions are zero based, so this taps the second channel, and only that row may
        // change.
        row(a, 1).performClick();
        AppDriver.follow(400);
        assertEquals("开", rowState(a, 1));
        assertEquals("关", rowState(a, 0));

        // Reopening builds the control screen afresh, so the second channel's on state has to come
        // back from the controller rather than from the old activity.
        a = reopen("客厅灯");
        assertEquals("the controller keeps channel 2 on", "开", rowState(a, 1));
        assertEquals("关", rowState(a, 0));

        // A report pushed in without any tap while the screen is open; with these arguments it
        // must switch the first row to on.
        new jvapi().MNCControlReply(MINI, 0xBA, 1, 1, LIGHT_ID);
        AppDriver.follow(100);
        assertEquals("开", rowState(a, 0));
    }

    @Test
    public void screenMovesReportsPositionAndTakesItsTravelTime() {
        // A new screen has route time "60" and no isOpen value, and its bar starts at 0.
        screen("幕布一", "S0001");
        Activity a = open("幕布一");
        SeekBar bar = (SeekBar) a.findViewById(R.id.bar2);
        assertEquals(0, bar.getProgress());

        // Lowering stores isOpen "1", and a reopened screen turns that into progress 100 with the
        // lowered label.
        sends(a, R.id.rl_curtain_down);
        assertEquals("已下降", text(a.getWindow().getDecorView(), R.id.tv_curtain_name));
        assertEquals("1", stored("幕布一").getIsOpen());
        a = reopen("幕布一");
        assertEquals(100, ((SeekBar) a.findViewById(R.id.bar2)).getProgress());
        assertEquals("已下降", text(a.getWindow().getDecorView(), R.id.tv_curtain_name));

        sends(a, R.id.rl_curtain_up);
        assertEquals("已上升", text(a.getWindow().getDecorView(), R.id.tv_curtain_name));
        assertEquals("0", stored("幕布一").getIsOpen());
        // Pause stores "2", a third state next to "0" for raised and "1" for lowered.
        sends(a, R.id.iv_curtain_pause);
        assertEquals("运行中", text(a.getWindow().getDecorView(), R.id.tv_curtain_name));
        assertEquals("2", stored("幕布一").getIsOpen());

        // The drag lands at 40% of the track, and the exact progress depends on the laid-out
        // width. Only a value strictly between 0 and 100 is asserted, and the reopened screen must
        // then show that same number.
        drag((SeekBar) a.findViewById(R.id.bar2), 0.4f);
        AppDriver.follow(400);
        int dragged = ((SeekBar) a.findViewById(R.id.bar2)).getProgress();
        assertTrue(dragged > 0 && dragged < 100);
        a = reopen("幕布一");
        assertEquals("the controller reports the dragged position", dragged, ((SeekBar) a.findViewById(R.id.bar2)).getProgress());

        // The travel time dialog opens filled with the stored "60". After 20 is entered, the
        // stored route time that the test expects is "23", not the typed number.
        click(a, R.id.tv_route_total);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText et = (EditText) d.findViewById(R.id.et_set_mnccname);
        assertEquals("60", et.getText().toString());
        et.setText("20");
        d.findViewById(R.id.tv_enter_set_mnccname).performClick();
        AppDriver.follow(400);
        assertEquals("23", stored("幕布一").getRouteTime());
    }

    @Test
    public void windowCurtainShowsItsStateAndOpensClosesPauses() {
        // The curtain starts with isOpen "1", which is shown as the closed label before any key is
        // pressed.
        DeviceInfo d = device("窗帘一", "窗帘", "无线", "无线控制", "C0001", "windowcurtain");
        d.setIsOpen("1");
        db().getDeviceInfoDao().update(d);
        Activity a = open("窗帘一");
        assertEquals("已关闭", text(a.getWindow().getDecorView(), R.id.tv_curtain_window_name));

        // Opening stores "0" and closing stores "1" again; pause changes only the label, and no
        // stored value is checked for it.
        sends(a, R.id.rl_curtain_window_up);
        assertEquals("已打开", text(a.getWindow().getDecorView(), R.id.tv_curtain_window_name));
        assertEquals("0", stored("窗帘一").getIsOpen());
        sends(a, R.id.iv_curtain_window_pause);
        assertEquals("已暂停", text(a.getWindow().getDecorView(), R.id.tv_curtain_window_name));
        sends(a, R.id.rl_curtain_window_down);
        assertEquals("已关闭", text(a.getWindow().getDecorView(), R.id.tv_curtain_window_name));
        assertEquals("1", stored("窗帘一").getIsOpen());
    }

    @Test
    public void tvKeysSendTheirStoredCommands() {
        // A television on RS-232 gets one default option per key, each valued "TV-" plus the key
        // name, and one custom option that the more popup lists.
        device("电视一", "电视", "接口组一", "RS-232", null, "television");
        for (String k : new String[]{"开启", "关闭", "设置", "输入", "返回", "音量加", "音量减", "频道加", "频道减",
                "上键", "左键", "右键", "下键", "确定"}) {
            option("电视一", "电视", "RS-232", "默认", k, "TV-" + k, null);
        }
        option("电视一", "电视", "RS-232", "自定义", "静音", "4D55", null);
        Activity a = open("电视一");

        // The power key toggles: this first press stores "1", and the last press of the test
        // stores "0".
        sends(a, R.id.iv_dev_tvswitch);
        assertEquals("1", stored("电视一").getIsOpen());
        for (int id : new int[]{R.id.iv_ok_dev_tv, R.id.top_point_tv, R.id.left_point_tv, R.id.right_point_tv,
                R.id.bottom_point_tv, R.id.iv_dev_tvset, R.id.iv_dev_tvin, R.id.iv_dev_tvback}) {
            sends(a, id);
        }
        // Volume and channel are compound widgets whose up and down children share ids, so each
        // child is looked up inside its own widget.
        for (int id : new int[]{R.id.dtv_tv_volume, R.id.dtv_tv_channel}) {
            View keys = a.findViewById(id);
            sends(a, keys.findViewById(R.id.rl_top_widget));
            sends(a, keys.findViewById(R.id.rl_bottom_widget));
        }

        // The more key opens a PopupWindow rather than a dialog, so it is read from the
        // application shadow; sending its first row must also close it.
        click(a, R.id.iv_dev_tvelse);
        AppDriver.follow(100);
        PopupWindow more = shadowOf((Application) context()).getLatestPopupWindow();
        assertTrue(more.isShowing());
        RecyclerView list = (RecyclerView) more.getContentView().findViewById(R.id.rv_devicemore);
        sends(a, itemView(list, 0));
        assertFalse(more.isShowing());

        sends(a, R.id.iv_dev_tvswitch);
        assertEquals("0", stored("电视一").getIsOpen());
    }

    @Test
    public void airConditionerKeysSendAndShowTheirSettings() {
        // Air conditioner keys are stored as learned IR options, and their index 1 to 8 goes into
        // defaultone in the order of keys.
        device("空调一", "空调", "接口组二", "红外发射IR口", null, "power");
        String[] keys = {"打开", "关闭", "模式", "风速", "温度加", "温度减", "上下扫风", "左右扫风"};
        for (int i = 0; i < keys.length; i++) {
            option("空调一", "空调", "红外发射IR口", "默认", keys[i], "已学习", Integer.toString(i + 1));
        }
        Activity a = open("空调一");
        View root = a.getWindow().getDecorView();
        // The starting temperature is read from the screen rather than assumed, so plus and then
        // minus are checked against it: for example 26 goes to 27 and back to 26.
        String temp = text(root, R.id.tv_temp_air);

        sends(a, R.id.iv_switch_air);
        sends(a, R.id.iv_mode_air);
        // One mode press from the initial state shows "HOT", and one speed press shows the middle
        // speed.
        assertEquals("HOT", text(root, R.id.tv_mode_cool_air));
        sends(a, R.id.iv_air_speed);
        assertEquals("中", text(root, R.id.tv_speed_air));
        sends(a, R.id.iv_air_plus);
        assertEquals(Integer.parseInt(temp) + 1, Integer.parseInt(text(root, R.id.tv_temp_air)));
        sends(a, R.id.iv_air_minus);
        assertEquals(temp, text(root, R.id.tv_temp_air));
        sends(a, R.id.iv_air_swing_up);
        sends(a, R.id.iv_air_swing_left);
        // The power key is pressed a second time at the end, but only that a request goes out is
        // checked.
        sends(a, R.id.iv_switch_air);
    }

    @Test
    public void projectorAndPowerSupplySwitchAndSendTheirGrid() {
        // A projector with two default options and one custom option.
        device("投影一", "投影仪", "接口组三", "RS-485", null, "projector");
        option("投影一", "投影仪", "RS-485", "默认", "开启", "PWR ON", null);
        option("投影一", "投影仪", "RS-485", "默认", "关闭", "PWR OFF", null);
        option("投影一", "投影仪", "RS-485", "自定义", "HDMI", "SRC HDMI", null);
        Activity a = open("投影一");
        sends(a, R.id.btn_switch_power);
        assertEquals("开启", text(a.getWindow().getDecorView(), R.id.btn_switch_power));
        assertEquals("1", stored("投影一").getIsOpen());
        RecyclerView grid = (RecyclerView) a.findViewById(R.id.rl_power_more);
        // The grid has 9 cells although only one custom option is stored; cell 0 carries the HDMI
        // option.
        assertEquals(9, grid.getAdapter().getItemCount());
        sends(a, itemView(grid, 0));
        a = reopen("投影一");
        assertEquals("the stored state is shown", "开启", text(a.getWindow().getDecorView(), R.id.btn_switch_power));

        // A second device is added while the first screen is open; reopen still finds it, because
        // tap clicks the device tab again before searching for the name.
        device("电源一", "电源", "HDBaset", "HDBaset COM", null, "power");
        option("电源一", "电源", "HDBaset COM", "默认", "开启", "0101", null);
        option("电源一", "电源", "HDBaset COM", "默认", "关闭", "0100", null);
        option("电源一", "电源", "HDBaset COM", "自定义", "重启", "0102", null);
        a = reopen("电源一");
        sends(a, R.id.btn_switch_power);
        assertEquals("1", stored("电源一").getIsOpen());
        sends(a, itemView((RecyclerView) a.findViewById(R.id.rl_power_more), 0));
        a = reopen("电源一");
        assertEquals("the stored state is shown", "开启", text(a.getWindow().getDecorView(), R.id.btn_switch_power));
    }

    @Test
    public void relayAndIoLightReadTheirStateAndToggle() {
        // A relay light whose options have no kind, with "01" for on and "00" for off; it reads
        // OFF before any press.
        device("灯一", "电灯", "接口组二", "弱继电器", null, "light");
        option("灯一", "电灯", "弱继电器", null, "开启", "01", null);
        option("灯一", "电灯", "弱继电器", null, "关闭", "00", null);
        Activity a = open("灯一");
        assertEquals("OFF", text(a.getWindow().getDecorView(), R.id.tv_light));
        sends(a, R.id.rl_light);
        assertEquals("ON", text(a.getWindow().getDecorView(), R.id.tv_light));
        assertEquals("1", stored("灯一").getIsOpen());
        a = reopen("灯一");
        assertEquals("the relay reports on", "ON", text(a.getWindow().getDecorView(), R.id.tv_light));

        // An IO-port light whose open option is the low level and whose close option is the high
        // one, so the port as first read shows ON without any press.
        device("灯二", "电灯", "接口组三", "普通IO口", null, "light");
        option("灯二", "电灯", "普通IO口", "默认", "开启", "低电平", null);
        option("灯二", "电灯", "普通IO口", "默认", "关闭", "高电平", null);
        a = reopen("灯二");
        assertEquals("a low port is on for this light", "ON", text(a.getWindow().getDecorView(), R.id.tv_light));
        sends(a, R.id.rl_light);
        assertEquals("OFF", text(a.getWindow().getDecorView(), R.id.tv_light));
        a = reopen("灯二");
        assertEquals("the port now reads high", "OFF", text(a.getWindow().getDecorView(), R.id.tv_light));
    }

    @Test
    public void cameraFocusAndMoreSendTheirStoredCommands() {
        // A camera stored with the projector icon; its zoom keys and the custom preset in the more
        // popup must each send a request.
        device("摄像一", "摄像头", "接口组一", "RS-232", null, "projector");
        option("摄像一", "摄像头", "RS-232", "默认", "焦距远", "ZOOM+", null);
        option("摄像一", "摄像头", "RS-232", "默认", "焦距近", "ZOOM-", null);
        option("摄像一", "摄像头", "RS-232", "自定义", "预置位1", "PRESET1", null);
        Activity a = open("摄像一");
        sends(a, R.id.camera_plus);
        sends(a, R.id.camera_minus);
        click(a, R.id.iv_devmore_else);
        AppDriver.follow(100);
        PopupWindow more = shadowOf((Application) context()).getLatestPopupWindow();
        assertNotNull(more);
        sends(a, itemView((RecyclerView) more.getContentView().findViewById(R.id.rv_devicemore), 0));
        assertFalse(more.isShowing());
    }

    @Test
    public void optionEditorOpensAndDeleteRemovesTheDeviceFromTheTab() {
        // The device has one option and one scene row that refers to it, so deleting the device
        // must also clear both kinds of dependent row.
        device("电视二", "电视", "接口组一", "RS-232", null, "television");
        option("电视二", "电视", "RS-232", "默认", "开启", "ON", null);
        DevOptionScene scene = new DevOptionScene();
        scene.setMiniccnum(MINI);
        scene.setDevicename("电视二");
        scene.setDevoption("开启");
        db().getDevOptionSceneDao().insert(scene);
        Activity a = open("电视二");

        // The base config link leads to EditDevOptionActivity, and back returns to the same
        // control screen.
        click(a, R.id.tv_base_config);
        assertEquals(EditDevOptionActivity.class, AppDriver.follow(300).getClass());
        a = AppDriver.back();
        assertEquals(ControlDevActivity.class, a.getClass());

        // The delete confirmation uses the same confirm id as the name dialogs. The counts must be
        // 0 afterwards because this test inserted option and scene rows only for this device.
        click(a, R.id.tv_delete_dev);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_enter_set_mnccname).performClick();
        assertTrue(a.isFinishing());
        assertNull(stored("电视二"));
        assertEquals(0, db().getDeviceControlInfoDao().loadAll().size());
        assertEquals(0, db().getDevOptionSceneDao().loadAll().size());
        // The home screen under the finished control screen is shown again; tapping the device tab
        // reloads the list, and the deleted name must be gone.
        Activity home = AppDriver.back();
        click(home, R.id.rb_device);
        AppDriver.follow(100);
        assertEquals(HomeActivity.class, home.getClass());
        assertNull("gone from the device tab", item(home, "电视二"));
    }

    // ---- rules and error paths ----

    @Test
    public void commandsWithoutStoredOptionOrWhileOfflineAreRefused() {
        // "确定" is stored with an empty value and the volume key has no option at all, and both
        // count as unset. With no custom option stored, the more key shows its own refusal.
        device("电视三", "电视", "接口组一", "RS-232", null, "television");
        option("电视三", "电视", "RS-232", "默认", "开启", "ON", null);
        option("电视三", "电视", "RS-232", "默认", "确定", "", null);
        option("电视三", "电视", "RS-232", "默认", "返回", "BACK", null);
        Activity a = open("电视三");
        click(a, R.id.iv_ok_dev_tv);
        assertTrue(shows(a, "该控制项未配置"));
        click(a.findViewById(R.id.dtv_tv_volume), R.id.rl_top_widget);
        assertTrue(shows(a, "该控制项未配置"));
        click(a, R.id.iv_dev_tvelse);
        assertTrue(shows(a, "该设备没有更多控制项"));

        // With the other token value the power press shows the offline message and leaves isOpen
        // null.
        pref("token", "异常");
        Dialog before = ShadowDialog.getLatestDialog();
        click(a, R.id.iv_dev_tvswitch);
        AppDriver.follow(100);
        assertTrue(shows(a, "控制器已离线"));
        // An identity check: the latest dialog is unchanged, so no spinner was opened for the
        // refused press.
        assertTrue(ShadowDialog.getLatestDialog() == before);
        assertNull(stored("电视三").getIsOpen());

        // With the token restored a different key sends successfully, and that reply must not
        // store the power state of the earlier refused press.
        pref("token", "正常");
        sends(a, R.id.iv_dev_tvback);
        assertNull("the refused power key is not taken as sent", stored("电视三").getIsOpen());
    }

    @Test
    public void unsetGridCellAndBadTravelTimeAreRefused() {
        // A projector with no custom option: grid cell 0 is still laid out, but a tap on it is
        // refused instead of sending.
        device("投影二", "投影仪", "接口组一", "RS-232", null, "projector");
        option("投影二", "投影仪", "RS-232", "默认", "开启", "ON", null);
        Activity a = open("投影二");
        itemView((RecyclerView) a.findViewById(R.id.rl_power_more), 0).performClick();
        assertTrue(shows(a, "该控制项未配置"));

        // Travel time input is checked in order: empty, just over the limit, and far over it. Each
        // case must be refused, and the stored "60" must survive all of them.
        screen("幕布二", "S0002");
        a = reopen("幕布二");
        click(a, R.id.tv_route_total);
        Dialog d = ShadowDialog.getLatestDialog();
        EditText et = (EditText) d.findViewById(R.id.et_set_mnccname);
        et.setText("");
        d.findViewById(R.id.tv_enter_set_mnccname).performClick();
        assertTrue(shows(a, "输入不能为空"));
        et.setText("128");
        d.findViewById(R.id.tv_enter_set_mnccname).performClick();
        AppDriver.follow(300);
        assertTrue(shows(a, "行程时间不能大于127"));
        // Advances the main looper by three seconds so the timed message is gone before the next
        // case. Without this, the next assertion could pass on the old message.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(shows(a, "行程时间不能大于127"));
        // Eleven digits exceed Integer.MAX_VALUE (2147483647), so this input must still produce
        // the range message rather than some other failure.
        et.setText("99999999999");
        d.findViewById(R.id.tv_enter_set_mnccname).performClick();
        AppDriver.follow(300);
        assertTrue(shows(a, "行程时间不能大于127"));
        assertEquals("60", stored("幕布二").getRouteTime());
    }

    @Test
    public void lightRowKeepsItsNameAndAsksForOne() {
        // A channel name of a single space counts as empty: the toast appears and the rename
        // dialog stays open.
        wirelessLight("餐厅灯", "013300000000000A02");
        Activity a = open("餐厅灯");
        row(a, 0).findViewById(R.id.tv_light_control_name).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.et_set_mnccname)).setText(" ");
        d.findViewById(R.id.tv_enter_set_mnccname).performClick();
        assertEquals("名称不能为空哦", lastToast());
        assertTrue(d.isShowing());
    }

    // ---- helpers ----

    private static DeviceInfo device(String name, String type, String inter, String intertype, String wire, String icon) {
        // Inserts a device row for MINI. The icon also gives the "_alpha" and "_small" names
        // stored in deviconsmall and defaultone; wire is the wireless id and is null for wired
        // devices.
        DeviceInfo d = new DeviceInfo();
        d.setMiniccnum(MINI);
        d.setDevicename(name);
        d.setDevicetype(type);
        d.setInter(inter);
        d.setIntertype(intertype);
        d.setDevicon(icon);
        d.setDeviconsmall(icon + "_alpha");
        d.setDefaultone(icon + "_small");
        d.setWireDevId(wire);
        db().getDeviceInfoDao().insert(d);
        return d;
    }

    /**
     * Inserts one control option for a device. kind goes to identifyopt (default, custom, or null
     * for lights), value is the command sent, index goes to defaultone, and rsType is always 0.
     */
    private static DeviceControlInfo option(String dev, String type, String intertype, String kind, String name,
                                            String value, String index) {
        DeviceControlInfo c = new DeviceControlInfo();
        c.setMiniccnum(MINI);
        c.setDevicename(dev);
        c.setDevicetype(type);
        c.setIntertype(intertype);
        c.setIdentifyopt(kind);
        c.setControlname(name);
        c.setControlvalue(value);
        c.setDefaultone(index);
        c.setRsType(0);
        db().getDeviceControlInfoDao().insert(c);
        return c;
    }

    /** A wireless light as the add flow stores it: one device row, one row per channel named by the user. */
    private static void wirelessLight(String name, String id) {
        device(name, "电灯", "无线", "无线控制", id, "light");
        // For a wireless light the channel label is the control name and the user's name is the
        // value, the reverse of the keyed devices.
        option(name, "电灯", "无线控制", null, "通道1", "吊灯", null);
        option(name, "电灯", "无线控制", null, "通道2", "筒灯", null);
    }

    /**
     * Adds a screen whose mode name equals its name and whose route time is "60"; the row is
     * updated after device has already inserted it.
     */
    private static void screen(String name, String id) {
        DeviceInfo d = device(name, "幕布", "无线", "无线控制", id, "curtain");
        d.setModeName(name);
        d.setRouteTime("60");
        db().getDeviceInfoDao().update(d);
    }

    private static DeviceInfo stored(String name) {
        // Matches on device name alone, so names must differ within a test; it returns null when
        // no row matches, which the delete test relies on.
        return db().getDeviceInfoDao().queryBuilder().where(DeviceInfoDao.Properties.Devicename.eq(name)).unique();
    }

    /** The device tab of the home screen, then a tap on the device's icon. */
    private static Activity open(String name) {
        // HomeActivity is launched anew for each open, so what the control screen shows comes from
        // the database.
        Activity home = AppDriver.launch(new Intent(context(), HomeActivity.class));
        AppDriver.follow(100);
        return tap(home, name);
    }

    /**
     * Goes back from the control screen to the home screen beneath it and taps again, so the
     * control screen is rebuilt from stored state.
     */
    private static Activity reopen(String name) {
        return tap(AppDriver.back(), name);
    }

    private static Activity tap(Activity home, String name) {
        click(home, R.id.rb_device);
        AppDriver.follow(100);
        View item = item(home, name);
        assertNotNull(name + " on the device tab", item);
        ((View) item.getParent()).performClick();
        Activity a = AppDriver.follow(400);
        assertEquals(ControlDevActivity.class, a.getClass());
        return a;
    }

    private static View item(Activity home, String name) {
        return AppDriver.find(home.getWindow().getDecorView(), name);
    }

    private static View itemView(RecyclerView rv, int position) {
        // Returns only holders that are already laid out, so a row off screen fails the assertion
        // rather than returning null.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, h);
        return h.itemView;
    }

    private static View row(Activity a, int position) {
        return itemView((RecyclerView) a.findViewById(R.id.rv_dev_light_control), position);
    }

    private static String rowState(Activity a, int position) {
        return text(row(a, position), R.id.tv_light_control_state);
    }

    private static boolean shows(Activity a, String text) {
        // Lets pending work run briefly, then checks for a view whose whole text equals the given
        // text.
        AppDriver.follow(50);
        return AppDriver.texts(a.getWindow().getDecorView()).contains(text);
    }

    private static void sends(Activity a, int id) {
        sends(a, a.findViewById(id));
    }

    /** A tap that sends a request: the spinner shows, the reply closes it, and no failure is shown. */
    private static void sends(Activity a, View v) {
        // The spinner must be a new LoadingDialog instance, so the dialog that was latest before
        // the tap is kept for comparison.
        Dialog before = ShadowDialog.getLatestDialog();
        v.performClick();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertTrue("a request goes out", spinner != before && spinner instanceof LoadingDialog && spinner.isShowing());
        AppDriver.follow(400);
        assertFalse("the reply came", spinner.isShowing());
        assertFalse(shows(a, "控制失败"));
        assertFalse(shows(a, "该控制项未配置"));
    }

    private static void drag(SeekBar bar, float fraction) {
        // The x position is taken across the track between the paddings: with width 200 and
        // paddings of 10 each, a fraction of 0.4 gives 10 + 180 × 0.4 = 82.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * fraction;
        float y = bar.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Down, move and up all fall on the same point, 50 ms apart, which makes up a tap-like
        // drag to that position.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y, 0));
    }
}
