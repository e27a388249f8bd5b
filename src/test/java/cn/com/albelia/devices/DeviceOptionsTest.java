/*
 * Drives the add-device and edit-device screens under Robolectric through AppDriver, then checks
 * the DeviceInfo, DeviceControlInfo and InfraredInfo rows they save. The @Before method stores one
 * logged-in controller and five bound interfaces; their order fixes the rows of the type list's
 * interface column that RS232, IR and IO name. Tests are built from the static helpers at the end.
 * add and edit reach EditDevOptionActivity, and row scrolls a RecyclerView and idles the main
 * looper before taking a view holder. controls and irControls print stored rows as one string, so
 * a whole device is checked with one assertEquals. Waits go through AppDriver.follow, which
 * returns the screen reached.
 */
package cn.com.albelia.devices;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.ui.activity.ControlDevActivity;
import cn.com.albelia.ui.activity.DeviceOptionsActivity;
import cn.com.albelia.ui.activity.EditDevOptionActivity;
import cn.com.albelia.ui.activity.HomeActivity;
import cn.com.albelia.ui.activity.ParameterDevActivity;
import cn.com.albelia.view.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Adding a device from the device tab (type, interface, options) and editing its options from its control screen,
 * on a logged-in controller whose interfaces were bound before: 1+2 RS-232, 3 IR, 4 IO, HDBaset COM.
 */
public class DeviceOptionsTest extends AppTest {
    static final String MINI = "10001";
    /**
     * Positions in the interface column, matching the ports array below: 0 is 接口组一 RS-232, 2 is
     * 接口组三 IR and 3 is 接口组四 IO. Position 1, 接口组二 RS-232, is used directly where needed.
     */
    static final int RS232 = 0, IR = 2, IO = 3;

    @Before
    public void loggedIn() {
        // The preference, the AlbeliaInfo row and each PhyInterInfo row all carry the same
        // controller number.
        pref("miniccnum", MINI);
        AlbeliaInfo info = new AlbeliaInfo();
        info.setMiniccnum(MINI);
        info.setMiniccname("Room 1");
        db().getAlbeliaInfoDao().insert(info);
        String[][] ports = {{"接口组一", "RS-232"}, {"接口组二", "RS-232"}, {"接口组三", "红外发射IR口"},
                {"接口组四", "普通IO口"}, {"HDBaset", "HDBaset COM"}};
        for (String[] p : ports) {
            // A null id lets the DAO assign one on insert.
            db().getPhyInterInfoDao().insert(new PhyInterInfo(null, MINI, p[0], p[1], null, null, null));
        }
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void addSerialDeviceShowsOnTheDeviceTab() {
        // Row 0 is saved as hex and row 1 as text, which shows in the stored rsType: 1 for A1B2, 0
        // for POWER OFF.
        EditDevOptionActivity e = add("电源", RS232);
        rs(e, R.id.lv_parame_edit, 0, true, "A1B2");
        rs(e, R.id.lv_parame_edit, 1, false, "POWER OFF");
        name(e, "Amp");
        click(e, R.id.btn_save_options_edit);
        AppDriver.follow(200);
        assertTrue(e.isFinishing());
        DeviceInfo d = db().getDeviceInfoDao().loadAll().get(0);
        assertEquals(Arrays.asList("Amp", "电源", "RS-232", "接口组一"),
                Arrays.asList(d.getDevicename(), d.getDevicetype(), d.getIntertype(), d.getInter()));
        assertEquals("开启=A1B2/1 关闭=POWER OFF/0", controls("Amp"));
        // Saving closes the type list as well as the edit screen; DeviceOptionsActivity.text holds
        // that list screen. The home screen then shows the new name.
        assertTrue(DeviceOptionsActivity.text.isFinishing());
        Activity home = AppDriver.current();
        assertEquals(HomeActivity.class, home.getClass());
        assertTrue(AppDriver.texts(home.getWindow().getDecorView()).contains("Amp"));
    }

    @Test
    public void irCodesAreLearntAndTypedIntoFreeSlots() {
        EditDevOptionActivity e = add("电视", IR);
        name(e, "TV");
        // The first code is learnt from the controller into row 0.
        learn(e, 0);
        row(e, R.id.lv_parame_edit, 1).performClick();
        // A second row tapped at once is refused as busy. After six seconds it opens its dialog
        // and takes a typed code instead.
        assertEquals(e.getString(R.string.operate_is_busy_Toast), lastToast());
        AppDriver.sleep(6000);
        row(e, R.id.lv_parame_edit, 1).performClick();
        click(AppDriver.dialog(), R.id.tv_setting_infrared);
        ((EditText) AppDriver.dialog().findViewById(R.id.et_input_mark_infrared)).setText("ZZ");
        click(AppDriver.dialog(), R.id.tv_enter_setting_infrared);
        // "ZZ" is not hex and leaves the dialog open; "0A0B0C" is then accepted.
        assertEquals(e.getString(R.string.input_hex_Toast), lastToast());
        ((EditText) AppDriver.dialog().findViewById(R.id.et_input_mark_infrared)).setText("0A0B0C");
        click(AppDriver.dialog(), R.id.tv_enter_setting_infrared);
        AppDriver.follow(300);
        click(e, R.id.btn_save_options_edit);
        AppDriver.follow(200);
        // Both controls store 已学习 with the IR slot they took, 1 for the learnt code and 2 for the
        // typed one. The second InfraredInfo row belongs to TV 关闭.
        assertEquals("开启=已学习/1 关闭=已学习/2", irControls("TV"));
        List<InfraredInfo> ir = db().getInfraredInfoDao().loadAll();
        assertEquals(2, ir.size());
        assertEquals("TV 关闭 2", ir.get(1).getDevname() + " " + ir.get(1).getDevcontrol() + " " + ir.get(1).getIndexID());
    }

    @Test
    public void irCodesLearntOnTheParameterScreenAreStoredUnderTheDeviceAndItsControls() {
        Activity p = parameters("TV");
        // Learning on the parameter screen fills slots 1 and 2 under that screen's control names,
        // 打开 and 关闭. Confirming saves the device on 接口组三.
        learnOn(p, 0);
        learnOn(p, 1);
        click(p, R.id.btn_enter_par_dev);
        AppDriver.follow(200);
        assertTrue(p.isFinishing());
        assertEquals(Arrays.asList("TV 打开 1", "TV 关闭 2"), irRows());
        assertEquals("TV 接口组三", db().getDeviceInfoDao().loadAll().get(0).getDevicename() + " "
                + db().getDeviceInfoDao().loadAll().get(0).getInter());
    }

    @Test
    public void aRowBelowADeletedOneOnTheParameterScreenLearnsForItsOwnControl() {
        Activity p = parameters("TV");
        // Deleting row 0 moves 关闭 up to row 0, so learning there stores the code under 关闭 in slot
        // 1.
        menu(row(p, R.id.lv_parame, 0), "删除").performClick();
        AppDriver.follow(100);
        learnOn(p, 0);
        assertEquals(Arrays.asList("TV 关闭 1"), irRows());
    }

    @Test
    public void wirelessLightIsRegisteredAndItsChannelsNamed() {
        // With the light type chosen, interface row 0 is the wireless entry (see the rule test
        // further down), so 0 is passed directly instead of a port constant.
        EditDevOptionActivity e = add("电灯", 0);
        name(e, "Lamp");
        // Tapping row 0 registers the device and fills the list with three channel rows.
        row(e, R.id.lv_parame_edit, 0).performClick();
        AppDriver.follow(300);
        assertEquals(3, ((RecyclerView) e.findViewById(R.id.lv_parame_edit)).getAdapter().getItemCount());
        // "Desk lamp" is refused by the length rule and a second "Desk" as a duplicate. Saving is
        // refused while channel 3 has no name.
        channel(e, 0, "Desk lamp");
        assertEquals(e.getString(R.string.channel_name_is_less6_Toast), lastToast());
        channel(e, 0, "Desk");
        channel(e, 1, "Desk");
        assertEquals(e.getString(R.string.channel_name_isexite_Toast), lastToast());
        channel(e, 1, "Wall");
        click(e, R.id.btn_save_options_edit);
        assertTrue(shown(e, e.getString(R.string.options_connot_empty_Toast)));
        channel(e, 2, "Roof");
        click(e, R.id.btn_save_options_edit);
        AppDriver.follow(200);
        DeviceInfo d = db().getDeviceInfoDao().loadAll().get(0);
        // The intertype and characters 2 to 4 of the wireless id are compared exactly as stored.
        assertEquals("无线控制 33", d.getIntertype() + " " + d.getWireDevId().substring(2, 4));
        assertEquals("通道1=Desk/0 通道2=Wall/0 通道3=Roof/0", controls("Lamp"));
    }

    @Test
    public void wirelessScreenIsRegistered() {
        EditDevOptionActivity e = add("幕布", 0);
        name(e, "Screen");
        // Saving is refused until row 0 has been tapped to register the screen. After that the row
        // reads 已注册, and the stored device carries route time 60.
        click(e, R.id.btn_save_options_edit);
        assertTrue(shown(e, e.getString(R.string.options_connot_empty_Toast)));
        row(e, R.id.lv_parame_edit, 0).performClick();
        AppDriver.follow(300);
        assertEquals("已注册", text(row(e, R.id.lv_parame_edit, 0), R.id.tv_values_parame_wireless));
        click(e, R.id.btn_save_options_edit);
        AppDriver.follow(200);
        DeviceInfo d = db().getDeviceInfoDao().loadAll().get(0);
        assertEquals("Screen 幕布 60 33", d.getDevicename() + " " + d.getDevicetype() + " " + d.getRouteTime() + " "
                + d.getWireDevId().substring(2, 4));
    }

    @Test
    public void ioLevelsArePickedAsAPair() {
        EditDevOptionActivity e = add("电源", IO);
        name(e, "Fan");
        click(e, R.id.btn_save_options_edit);
        assertTrue(shown(e, e.getString(R.string.options_connot_empty_Toast)));
        row(e, R.id.lv_parame_edit, 0).performClick();
        ((WheelView) e.findViewById(R.id.wv_options)).setCurrentItem(1);
        click(e, R.id.btnSubmit);
        click(e, R.id.btn_save_options_edit);
        AppDriver.follow(200);
        // Both levels are stored with rsType 0.
        assertEquals("开启=低电平/0 关闭=高电平/0", controls("Fan"));
    }

    @Test
    public void editFromTheControlScreenKeepsTypeAndHexMode() {
        EditDevOptionActivity e = add("电源", RS232);
        name(e, "Amp");
        rs(e, R.id.lv_parame_edit, 0, true, "A1B2");
        click(e, R.id.btn_save_options_edit);
        AppDriver.follow(200);
        // Reopens the device through its control screen, and the name field is filled from the
        // stored device.
        EditDevOptionActivity edit = edit("Amp", "RS-232", "接口组一", "电源");
        assertEquals("Amp", text(edit.getWindow().getDecorView(), R.id.et_device_name));
        row(edit, R.id.lv_parame_edit, 0).performClick();
        // Saving row 0 unchanged must keep its hex mode, hence /1 in the result.
        click(AppDriver.dialog(), R.id.tv_save_rs);
        rs(edit, R.id.lv_parame_edit, 1, false, "OFF");
        // Two custom rows are added and named. Deleting the first moves "Mu" up to position 0,
        // where it is renamed Mute and given a hex value.
        click(edit, R.id.rl_add_edit);
        click(edit, R.id.rl_add_edit);
        ((EditText) row(edit, R.id.rl_add_option_edit, 0).findViewById(R.id.tv_name_parame)).setText("Bass");
        ((EditText) row(edit, R.id.rl_add_option_edit, 1).findViewById(R.id.tv_name_parame)).setText("Mu");
        menu(row(edit, R.id.rl_add_option_edit, 0), edit.getString(R.string.edit_options_delete)).performClick();
        // the row below moves up and is named and tapped there
        ((EditText) row(edit, R.id.rl_add_option_edit, 0).findViewById(R.id.tv_name_parame)).setText("Mute");
        rs(edit, R.id.rl_add_option_edit, 0, true, "0D0A");
        click(edit, R.id.btn_save_options_edit);
        AppDriver.follow(200);
        assertTrue(edit.isFinishing());
        assertEquals("开启=A1B2/1 关闭=OFF/0 Mute=0D0A/1", controls("Amp"));
        // Every control row, the custom one included, keeps the device type chosen when the device
        // was added.
        for (DeviceControlInfo c : db().getDeviceControlInfoDao().loadAll()) {
            assertEquals("电源", c.getDevicetype());
        }
    }

    @Test
    public void learntIrCodeIsClearedAndLearntAgainOnEdit() {
        EditDevOptionActivity e = add("电视", IR);
        name(e, "TV");
        learn(e, 0);
        click(e, R.id.btn_save_options_edit);
        AppDriver.follow(200);
        EditDevOptionActivity edit = edit("TV", "红外发射IR口", "接口组三", "电视");
        learn(edit, 0);
        // Learning again on a row that already has a code is refused with a hint to bind. 清除 then
        // empties the slot's device name in the database at once, before any save.
        assertTrue(shown(edit, edit.getString(R.string.option_can_bind_Toast)));
        menu(row(edit, R.id.lv_parame_edit, 0), "清除").performClick();
        assertEquals("", db().getInfraredInfoDao().loadAll().get(0).getDevname());
        learn(edit, 0);
        click(edit, R.id.btn_save_options_edit);
        AppDriver.follow(200);
        // The code learnt again is stored in slot 2.
        assertEquals("开启=已学习/2", irControls("TV"));
    }

    @Test
    public void previewShowsTheControlScreenOfTheDeviceBeingAdded() {
        EditDevOptionActivity e = add("电视", IR);
        name(e, "Living TV");
        // tv_finish opens a preview of the control screen under the typed name, with its settings
        // entry hidden, and saves nothing.
        click(e, R.id.tv_finish);
        Activity preview = AppDriver.follow(200);
        assertEquals(ControlDevActivity.class, preview.getClass());
        assertEquals("Living TV", text(preview.getWindow().getDecorView(), R.id.tv_center_control));
        assertEquals(View.GONE, preview.findViewById(R.id.tv_base_config).getVisibility());
        assertEquals(0, db().getDeviceInfoDao().count());
    }

    @Test
    public void backArrowReturnsToTheTypeListAndFreesLearntSlots() {
        EditDevOptionActivity e = add("电视", IR);
        name(e, "TV");
        learn(e, 0);
        DeviceOptionsActivity types = DeviceOptionsActivity.text;
        // The back arrow closes only the edit screen. The type list stays open, and the slot
        // learnt here has its device and control cleared.
        click(e, R.id.iv_back);
        AppDriver.follow(200);
        assertTrue(e.isFinishing());
        assertFalse(types.isFinishing());
        InfraredInfo slot = db().getInfraredInfoDao().loadAll().get(0);
        // Joining both fields gives "" only when both are empty strings; a null would print as
        // "null".
        assertEquals("", slot.getDevname() + slot.getDevcontrol());
    }

    // ---------------------------------------------------------------- rules and harmless mistakes

    @Test
    public void interfaceBeforeTypeIsRefusedAndWiredPortsAreClosedToWirelessTypes() {
        Activity types = openTypeList();
        // Tapping an interface before a type shows a toast and opens nothing.
        row(types, R.id.rv_inter_options, RS232).findViewById(R.id.tv_name_inter_options).performClick();
        assertTrue(shown(types, types.getString(R.string.selete_dev_Toast)));
        assertEquals(types, AppDriver.follow(100));
        // Icon 0 is 电灯 in add()'s list. Choosing it relabels interface row 0 as 无线 and marks row 1
        // as 已选择, and tapping row 1 still opens nothing.
        row(types, R.id.hsv_device_icon, 0).performClick();
        assertEquals("无线 已选择", text(row(types, R.id.rv_inter_options, 0), R.id.tv_four_inter) + " " + bound(types, 1));
        assertEquals(types, AppDriver.follow(100));
        row(types, R.id.rv_inter_options, 1).findViewById(R.id.tv_name_inter_options).performClick();
        assertEquals(types, AppDriver.follow(100));
    }

    @Test
    public void boundSerialPairIsMarked() {
        // A device stored on 接口组二 marks both RS-232 rows, 0 and 1, as 已绑定, while the IR row's flag
        // stays null.
        DeviceInfo d = new DeviceInfo();
        d.setMiniccnum(MINI);
        d.setDevicename("Amp");
        d.setIntertype("RS-232");
        d.setInter("接口组二");
        db().getDeviceInfoDao().insert(d);
        Activity types = openTypeList();
        assertEquals("已绑定 已绑定 null", bound(types, 0) + " " + bound(types, 1) + " " + bound(types, IR));
    }

    @Test
    public void emptyOrUsedNameIsRefused() {
        EditDevOptionActivity e = add("电源", RS232);
        // An empty name is refused first. A device named Amp is then inserted directly, so typing
        // Amp hits the duplicate check, and the screen stays open with one device stored.
        name(e, "");
        click(e, R.id.btn_save_options_edit);
        assertTrue(shown(e, e.getString(R.string.dev_name_connot_empty_Toast)));
        DeviceInfo d = new DeviceInfo();
        d.setMiniccnum(MINI);
        d.setDevicename("Amp");
        db().getDeviceInfoDao().insert(d);
        name(e, "Amp");
        click(e, R.id.btn_save_options_edit);
        assertTrue(shown(e, e.getString(R.string.device_name_is_exist_Toast)));
        assertFalse(e.isFinishing());
        assertEquals(1, db().getDeviceInfoDao().count());
    }

    @Test
    public void serialValueMustBeWholeHexBytesAndCustomRowsNamed() {
        EditDevOptionActivity e = add("电源", RS232);
        name(e, "Amp");
        row(e, R.id.lv_parame_edit, 0).performClick();
        click(AppDriver.dialog(), R.id.ll_hex);
        ((EditText) AppDriver.dialog().findViewById(R.id.et_str_rs)).setText("A1B");
        click(AppDriver.dialog(), R.id.tv_save_rs);
        assertEquals(e.getString(R.string.input_valid_hex_Toast), lastToast());
        ((EditText) AppDriver.dialog().findViewById(R.id.et_str_rs)).setText("XY");
        click(AppDriver.dialog(), R.id.tv_save_rs);
        assertEquals(e.getString(R.string.input_not_hex_Toast), lastToast());
        assertTrue(AppDriver.dialog().isShowing());
        // An added custom row cannot be tapped without a name, and saving is refused while it has
        // no value, so nothing is stored.
        click(e, R.id.rl_add_edit);
        row(e, R.id.rl_add_option_edit, 0).performClick();
        assertTrue(shown(e, e.getString(R.string.control_name_connot_empty_Toast)));
        click(e, R.id.btn_save_options_edit);
        assertTrue(shown(e, e.getString(R.string.inde_options_connot_empty_Toast)));
        assertEquals(0, db().getDeviceInfoDao().count());
    }

    @Test
    public void irRowWithoutDeviceNameIsRefused() {
        EditDevOptionActivity e = add("电视", IR);
        name(e, "");
        // Finding the same dialog object before and after the tap shows that no new dialog opened.
        Dialog before = AppDriver.dialog();
        row(e, R.id.lv_parame_edit, 0).performClick();
        assertTrue(shown(e, e.getString(R.string.dev_name_connot_empty_Toast)));
        assertEquals(before, AppDriver.dialog());
    }

    // ---------------------------------------------------------------- screens

    /** Home, device tab, the centre of the device circle: the device type list. */
    static Activity openTypeList() {
        Activity home = AppDriver.launch(new Intent(context(), HomeActivity.class));
        click(home, R.id.rb_device);
        AppDriver.follow(200);
        click(home, R.id.circle_menu_center);
        return AppDriver.follow(200);
    }

    /** Picks a device type and then the interface at port on the type list; returns the edit screen. */
    static EditDevOptionActivity add(String type, int port) {
        Activity types = openTypeList();
        // The type is found by its position in this icon order. A name not in the list gives -1,
        // and row() then finds no view holder.
        row(types, R.id.hsv_device_icon, Arrays.asList("电灯", "电源", "电视", "投影仪", "幕布", "窗帘").indexOf(type)).performClick();
        row(types, R.id.rv_inter_options, port).findViewById(R.id.tv_name_inter_options).performClick();
        return (EditDevOptionActivity) AppDriver.follow(200);
    }

    /** Opens a stored device's control screen as the device tab does, then its option settings. */
    static EditDevOptionActivity edit(String device, String intertype, String inter, String type) {
        Activity control = AppDriver.launch(new Intent(context(), ControlDevActivity.class).putExtra("devname", device)
                .putExtra("intername", inter).putExtra("tag", "control").putExtra("intertype", intertype)
                .putExtra("devicetype", type).putExtra("miniccnum", MINI));
        click(control, R.id.tv_base_config);
        return (EditDevOptionActivity) AppDriver.follow(200);
    }

    /** The parameter screen of a new device on the IR port, with the device name typed in. */
    static Activity parameters(String device) {
        // The screen starts on the IR port 接口组三, and the name is typed into tv_device_par before
        // any row is used.
        Activity p = AppDriver.launch(new Intent(context(), ParameterDevActivity.class).putExtra("miniccnum", MINI)
                .putExtra("intertype", "红外发射IR口").putExtra("interName", "接口组三").putExtra("deviceicon", "tv"));
        ((EditText) p.findViewById(R.id.tv_device_par)).setText(device);
        return p;
    }

    /** Taps a row of the parameter screen, then "learn", and waits for the controller's code. */
    static void learnOn(Activity p, int position) {
        row(p, R.id.lv_parame, position).performClick();
        click(AppDriver.dialog(), R.id.tv_studay_infrared);
        AppDriver.follow(300);
    }

    /** The stored IR codes as "device control slot". */
    static List<String> irRows() {
        List<String> out = new ArrayList<>();
        for (InfraredInfo i : db().getInfraredInfoDao().loadAll()) {
            out.add(i.getDevname() + " " + i.getDevcontrol() + " " + i.getIndexID());
        }
        return out;
    }

    /** The swipe menu item of a row with the given text. */
    static View menu(View row, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Collects views whose text contains the given text, ignoring case. With no match, get(0)
        // throws.
        row.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    static View row(Activity a, int listId, int position) {
        RecyclerView rv = (RecyclerView) a.findViewById(listId);
        // Scrolling and then idling the main looper lets the RecyclerView lay out the requested
        // row. findViewHolderForAdapterPosition returns null for a row that is not laid out.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static String bound(Activity types, int position) {
        // Reads the binding flag straight from the screen's bean, taken from the list that list()
        // pulls out by reflection.
        return ((cn.com.albelia.beans.DevInterTypeBean) list(types).get(position)).getIsbinddev();
    }

    static List<?> list(Activity types) {
        try {
            // typeLists is private, so it is read by reflection. Any reflective failure is
            // rethrown unchecked, and the test stops there.
            java.lang.reflect.Field f = DeviceOptionsActivity.class.getDeclaredField("typeLists");
            f.setAccessible(true);
            return (List<?>) f.get(types);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }

    static void name(Activity e, String name) {
        ((EditText) e.findViewById(R.id.et_device_name)).setText(name);
    }

    /** Opens a serial row's value dialog, ticks hex or text, types the value and saves it. */
    static void rs(Activity e, int listId, int position, boolean hex, String value) {
        row(e, listId, position).performClick();
        // ll_hex or ll_any picks the mode that ends up as rsType 1 or 0 in controls().
        click(AppDriver.dialog(), hex ? R.id.ll_hex : R.id.ll_any);
        ((EditText) AppDriver.dialog().findViewById(R.id.et_str_rs)).setText(value);
        click(AppDriver.dialog(), R.id.tv_save_rs);
    }

    /** Taps an IR row, then "learn", and waits for the controller's code. */
    static void learn(Activity e, int position) {
        row(e, R.id.lv_parame_edit, position).performClick();
        click(AppDriver.dialog(), R.id.tv_studay_infrared);
        AppDriver.follow(300);
    }

    static void channel(Activity e, int position, String name) {
        // Channel names go through the same dialog ids as the controller rename.
        row(e, R.id.lv_parame_edit, position).performClick();
        ((EditText) AppDriver.dialog().findViewById(R.id.et_set_mnccname)).setText(name);
        click(AppDriver.dialog(), R.id.tv_enter_set_mnccname);
    }

    static void click(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    static boolean shown(Activity a, String message) {
        // Idling first lets posted UI work run before every text in the window is searched.
        shadowOf(Looper.getMainLooper()).idle();
        return AppDriver.texts(a.getWindow().getDecorView()).contains(message);
    }

    /** The stored control rows of a device: name=value/rstype. */
    static String controls(String device) {
        StringBuilder sb = new StringBuilder();
        for (DeviceControlInfo c : db().getDeviceControlInfoDao().loadAll()) {
            // Rows with a null or empty value are skipped, so unfilled placeholders do not show.
            // Output follows load order.
            if (device.equals(c.getDevicename()) && c.getControlvalue() != null && !c.getControlvalue().isEmpty()) {
                sb.append(sb.length() == 0 ? "" : " ").append(c.getControlname()).append('=').append(c.getControlvalue())
                        .append('/').append(c.getRsType());
            }
        }
        return sb.toString();
    }

    /** The stored control rows of an IR device: name=value/slot. */
    static String irControls(String device) {
        StringBuilder sb = new StringBuilder();
        for (DeviceControlInfo c : db().getDeviceControlInfoDao().loadAll()) {
            // Unlike controls(), rows with empty values are kept, and the suffix is the IR slot
            // from getDefaultone.
            if (device.equals(c.getDevicename())) {
                sb.append(sb.length() == 0 ? "" : " ").append(c.getControlname()).append('=').append(c.getControlvalue())
                        .append('/').append(c.getDefaultone());
            }
        }
        return sb.toString();
    }
}
