/*
 * Drives the interface-binding screens the way a user would and checks what ends up stored. Each
 * test logs in its own controller number and opens the binding list from the settings tab. It then
 * works the swipe menus, pickers and dialogs, and lets AppDriver follow the screens that open.
 * Afterwards it reads back the binding, parameter, device and IR-code rows from the database. The
 * base class resets the app statics and the event bus around each test, and each test uses a
 * different number, so what the controller remembers from one test cannot leak into another.
 */
package cn.com.albelia.config;

import android.app.Activity;
import android.widget.EditText;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.R;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.InterSettingInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.ui.activity.BindingInterfaceActivity;
import cn.com.albelia.ui.activity.HomeActivity;
import cn.com.albelia.ui.activity.InitInfraredActivity;
import cn.com.albelia.ui.activity.InterParamOptionsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Binding the interface groups (BindingInterfaceActivity) and their parameters (InterParamOptionsActivity). */
public class BindTest extends ConfigTest {
    /**
     * RecyclerView of the interface groups: row 0 is group one, row 2 is group three, and row 4 is
     * the HDBaset group, as the binding assertions below show.
     */
    private static final int LIST = R.id.rl_binding_interface;

    /**
     * Shared setup: stores an online controller under num, then opens the binding screen from
     * settings. The assert fails early if that tap opens any other screen.
     */
    private Activity bindScreen(String num) {
        Screens.loggedIn(num);
        Activity bind = Screens.fromSettings(R.id.tl_phy_inter);
        assertEquals(BindingInterfaceActivity.class, bind.getClass());
        return bind;
    }

    /**
     * Binds one row: it taps the row's Bind item, picks the type on the wheel, then follows 1200
     * ms so the reply can arrive and the next screen can open. It returns whatever screen ends up
     * on top.
     */
    private Activity bind(Activity bind, int row, String type) {
        Screens.menu(bind, LIST, row, R.string.bind);
        Screens.pick(bind, type);
        return AppDriver.follow(1200);
    }

    /**
     * Flattens every stored parameter row to group:name=value/code in DAO load order, so the list
     * assertions check order as well as content.
     */
    private static List<String> settings() {
        List<String> out = new ArrayList<>();
        for (InterSettingInfo s : db().getInterSettingInfoDao().loadAll()) {
            out.add(s.getIntername() + ":" + s.getConfiguraname() + "=" + s.getConfiguravalues() + "/" + s.getConfigcode());
        }
        return out;
    }

    @Test
    public void bindRelayStoresItAndOpensItsParameters() {
        Activity bind = bindScreen("10101");
        Activity param = bind(bind, 0, "弱继电器");
        assertEquals(InterParamOptionsActivity.class, param.getClass());
        // Binding writes exactly one row; these labels are the app's own zh-rCN strings.
        assertEquals(Arrays.asList("接口组一=弱继电器"), Screens.bindings());
        // the parameter screen reads the relay's state from the controller (none set yet: the default)
        assertTrue(Screens.rows(param, R.id.lv_intetparam_options).contains("闭合"));
        // Back closes the parameter screen, and the binding list's row then shows the bound type.
        AppDriver.back();
        assertTrue(AppDriver.shows(bind, "弱继电器"));
    }

    @Test
    public void bindSerialTakesTheNextGroupToo() {
        Activity bind = bindScreen("10102");
        Activity param = bind(bind, 2, "RS-485");
        assertEquals(InterParamOptionsActivity.class, param.getClass());
        // A serial type on group three also takes group four, so two rows are stored.
        assertEquals(Arrays.asList("接口组三=RS-485", "接口组四=RS-485"), Screens.bindings());
        assertTrue(Screens.rows(param, R.id.lv_intetparam_options).contains("9600"));
        AppDriver.back();
        // Row 3 is group four, which the serial port now holds, so that row no longer offers Bind.
        assertFalse(Screens.hasMenu(bind, LIST, 3, R.string.bind));
    }

    @Test
    public void bindIrOpensTheCodeList() {
        Activity bind = bindScreen("10103");
        Activity ir = bind(bind, 1, "红外发射IR口");
        assertEquals(InitInfraredActivity.class, ir.getClass());
        assertEquals(Arrays.asList("接口组二=红外发射IR口"), Screens.bindings());
    }

    @Test
    public void bindHdbasetOpensItsSerialParameters() {
        Activity bind = bindScreen("10104");
        Activity param = bind(bind, 4, "HDBaset COM");
        assertEquals(InterParamOptionsActivity.class, param.getClass());
        assertEquals(Arrays.asList("HDBaset=HDBaset COM"), Screens.bindings());
    }

    @Test
    public void queryStoresWhatTheControllerHolds() {
        Activity bind = bindScreen("10105");
        bind(bind, 0, "弱继电器");
        AppDriver.back();
        // With the local binding deleted, the query has to rebuild the row from what the
        // controller reports.
        db().getPhyInterInfoDao().deleteAll();
        Screens.menu(bind, LIST, 0, R.string.query);
        Activity param = AppDriver.follow(1200);
        assertEquals(InterParamOptionsActivity.class, param.getClass());
        assertEquals(Arrays.asList("接口组一=弱继电器"), Screens.bindings());
        // A queried parameter screen is read-only: its confirm button is hidden.
        assertFalse(param.findViewById(R.id.btn_enter_inter_param).isShown());
    }

    @Test
    public void queryOfAGroupNeverBoundFails() {
        Activity bind = bindScreen("10106");
        Screens.menu(bind, LIST, 0, R.string.query);
        // Group one was never bound for this number, so the query shows the failure message and
        // stores nothing.
        AppDriver.follow(500);
        assertTrue(AppDriver.shows(bind, bind.getString(R.string.query_interface_fail_toast)));
        assertEquals(0, Screens.bindings().size());
    }

    @Test
    public void changingAGroupWithDevicesAsksAndRemovesThem() {
        Activity bind = bindScreen("10107");
        bind(bind, 0, "弱继电器");
        AppDriver.back();
        // A device already on group one makes a type change ask for confirmation first.
        Screens.device("投影", "接口组一", "弱继电器");
        Screens.menu(bind, LIST, 0, R.string.bind);
        Screens.pick(bind, "红外发射IR口");
        assertEquals(bind.getString(R.string.modif_interface_dialog), Screens.text(AppDriver.dialog(), R.id.tv_protext));
        // tv_research confirms the change in that dialog.
        Screens.clickIn(AppDriver.dialog(), R.id.tv_research);
        Activity ir = AppDriver.follow(1200);
        assertEquals(InitInfraredActivity.class, ir.getClass());
        // Confirming removes the group's devices and their controls before the new binding is
        // stored.
        assertEquals(0, db().getDeviceInfoDao().count());
        assertEquals(0, db().getDeviceControlInfoDao().count());
        assertEquals(Arrays.asList("接口组一=红外发射IR口"), Screens.bindings());
    }

    @Test
    public void setRelayParameterSendsAndStoresIt() {
        Activity bind = bindScreen("10108");
        Activity param = bind(bind, 0, "弱继电器");
        // Row 0 is the init-mode parameter; picking 断开 changes it from its default.
        Screens.clickRow(param, R.id.lv_intetparam_options, 0);
        Screens.pick(param, "断开");
        param.findViewById(R.id.btn_enter_inter_param).performClick();
        AppDriver.follow(500);
        // After sending, the parameter screen finishes on its own.
        assertTrue(param.isFinishing());
        // The stored code 00 goes with the picked value; the untouched default, shown in the
        // offline test, is 闭合/01.
        assertEquals(Arrays.asList("接口组一:初始化模式=断开/00"), settings());
        // read back from the controller
        Screens.menu(bind, LIST, 0, R.string.query);
        Activity query = AppDriver.follow(1200);
        assertTrue(Screens.rows(query, R.id.lv_intetparam_options).contains("断开"));
    }

    @Test
    public void setSerialParametersSendsAndStoresThem() {
        Activity bind = bindScreen("10109");
        Activity param = bind(bind, 0, "RS-232");
        // Rows 3 and 1 are baud rate and parity; the other two rows keep their defaults of 8 data
        // bits and 1 stop bit.
        Screens.clickRow(param, R.id.lv_intetparam_options, 3);
        Screens.pick(param, "115200");
        Screens.clickRow(param, R.id.lv_intetparam_options, 1);
        Screens.pick(param, "Even");
        param.findViewById(R.id.btn_enter_inter_param).performClick();
        AppDriver.follow(500);
        assertTrue(param.isFinishing());
        List<String> set = Arrays.asList("接口组一:数据位=8/01", "接口组一:奇偶校验=Even/02", "接口组一:停止位=1/00",
                "接口组一:波特率=115200/0B");
        assertEquals(set, settings());
        Screens.menu(bind, LIST, 0, R.string.query);
        Activity query = AppDriver.follow(1200);
        assertTrue(Screens.rows(query, R.id.lv_intetparam_options).containsAll(Arrays.asList("115200", "Even")));
        // the rows read back replace the stored ones
        assertEquals(set, settings());
    }

    @Test
    public void aQueriedTypeOtherThanTheStoredOneAsksAndDetachesTheIrCodes() {
        Activity bind = bindScreen("10110");
        bind(bind, 0, "弱继电器");
        AppDriver.back();
        // meanwhile this handset stored group one as IR, with a device and its learnt codes
        PhyInterInfo row = db().getPhyInterInfoDao().loadAll().get(0);
        row.setIntertype("红外发射IR口");
        db().getPhyInterInfoDao().update(row);
        Screens.device("电视", "接口组一", "红外发射IR口");
        // An IR code tied to the TV device, so the test can check that it is detached rather than
        // deleted.
        db().getInfraredInfoDao().insert(new InfraredInfo(null, 1, "", "电视", "开", Screens.NUM, "红外发射IR口", "电视机"));
        Screens.menu(bind, LIST, 0, R.string.query);
        // A short follow is enough for the type-mismatch dialog to appear; tv_enter_query accepts
        // the controller's type.
        AppDriver.follow(300);
        Screens.clickIn(AppDriver.dialog(), R.id.tv_enter_query);
        Activity param = AppDriver.follow(1200);
        assertEquals(InterParamOptionsActivity.class, param.getClass());
        assertEquals(Arrays.asList("接口组一=弱继电器"), Screens.bindings());
        assertEquals(0, db().getDeviceInfoDao().count());
        assertEquals(0, db().getDeviceControlInfoDao().count());
        // The IR code row remains but loses its device name.
        assertEquals("", db().getInfraredInfoDao().loadAll().get(0).getDevname());
    }

    @Test
    public void theIrCodeListShowsTheStoredCodes() {
        Activity bind = bindScreen("10111");
        // Three codes: one named for this number, one cleared with an empty name, and one for
        // another number that must not be listed.
        db().getInfraredInfoDao().insert(new InfraredInfo(null, 2, "", "电视", "开", Screens.NUM, "红外发射IR口", "电视机"));
        db().getInfraredInfoDao().insert(new InfraredInfo(null, 5, "", "", "", Screens.NUM, "红外发射IR口", ""));
        db().getInfraredInfoDao().insert(new InfraredInfo(null, 7, "", "别的", "开", "10999", "红外发射IR口", ""));
        Activity ir = bind(bind, 0, "红外发射IR口");
        // Each code shows as an index line followed by its device name, or 已清除 when the name is
        // empty; index 7 belongs to the other number and does not appear.
        assertEquals(Arrays.asList("索引:2", "电视", "索引:5", "已清除"), Screens.rows(ir, R.id.rv_initinfrared));
    }

    @Test
    public void theWirelessIndexListShowsTheStoredIndexes() {
        Activity bind = bindScreen("10112");
        bind.findViewById(R.id.tl_wf_studay).performClick();
        Activity empty = AppDriver.follow(300);
        // With no stored indexes, the wireless list shows its empty-state hint.
        assertTrue(empty.findViewById(R.id.tv_init_infrared_studay).isShown());
        AppDriver.back();
        db().getInfraredInfoDao().insert(new InfraredInfo(null, 1, "", "吊灯", "通道1", Screens.NUM, "电灯", ""));
        db().getInfraredInfoDao().insert(new InfraredInfo(null, 2, "", "窗帘", "", Screens.NUM, "窗帘", ""));
        bind.findViewById(R.id.tl_wf_studay).performClick();
        Activity list = AppDriver.follow(300);
        // A row shows name:channel, or just the name when the channel is empty.
        assertEquals(Arrays.asList("索引:1", "吊灯:通道1", "索引:2", "窗帘"), Screens.rows(list, R.id.rv_wireless_styday));
    }

    @Test
    public void importingAfterABindLeavesTheImportedInterfaces() {
        Activity bind = bindScreen("10113");
        bind(bind, 0, "弱继电器");
        AppDriver.back();
        // Finish asks whether to import, and confirming opens the import screen.
        bind.findViewById(R.id.tv_finish).performClick();
        Screens.clickIn(AppDriver.dialog(), R.id.tv_research);
        Activity imp = AppDriver.follow(300);
        ((EditText) imp.findViewById(R.id.et_comprof)).setText("<Albelia serial=\"10113\"><portBinding>"
                + "<Interface port=\"接口组一\" type=\"红外发射IR口\"><interConfigLists/></Interface>"
                + "<Interface port=\"接口组二\" type=\"红外发射IR口\"><interConfigLists/></Interface></portBinding></Albelia>");
        // The import replaces the earlier relay binding with the two IR groups and returns to the
        // binding list.
        imp.findViewById(R.id.btn_import).performClick();
        assertEquals(bind, AppDriver.follow(1200));
        assertEquals(Arrays.asList("接口组一=红外发射IR口", "接口组二=红外发射IR口"), Screens.bindings());
    }

    @Test
    public void aSerialPortOverAGroupWithDevicesAsksAndRemovesThoseOfTheNextGroup() {
        Activity bind = bindScreen("10114");
        bind(bind, 0, "弱继电器");
        AppDriver.back();
        // The device sits on group two, which a serial port on group one also takes.
        Screens.device("灯带", "接口组二", "弱继电器");
        Screens.menu(bind, LIST, 0, R.string.bind);
        Screens.pick(bind, "RS-232");
        Screens.clickIn(AppDriver.dialog(), R.id.tv_research);
        AppDriver.follow(1200);
        // Confirming removes group two's device, and both groups are then stored as RS-232.
        assertEquals(0, db().getDeviceInfoDao().count());
        assertEquals(Arrays.asList("接口组一=RS-232", "接口组二=RS-232"), Screens.bindings());
    }

    @Test
    public void releasingASerialPortLeavesTheNextGroupAsIr() {
        Activity bind = bindScreen("10115");
        bind(bind, 0, "RS-485");
        AppDriver.back();
        bind(bind, 0, "弱继电器");
        AppDriver.back();
        // Rebinding group one to a relay frees group two, which falls back to IR instead of being
        // removed.
        assertEquals(Arrays.asList("接口组一=弱继电器", "接口组二=红外发射IR口"), Screens.bindings());
    }

    @Test
    public void parametersAreNotSentWhileTheControllerIsOffline() {
        Activity bind = bindScreen("10116");
        Activity param = bind(bind, 0, "弱继电器");
        pref("token", "异常"); // what the controller's offline notice (MNCStateNotify 0x06) leaves
        Screens.clickRow(param, R.id.lv_intetparam_options, 0);
        Screens.pick(param, "断开");
        param.findViewById(R.id.btn_enter_inter_param).performClick();
        AppDriver.follow(300);
        // The send is refused: the screen stays open with the offline message, and the stored
        // default 闭合/01 is unchanged.
        assertFalse(param.isFinishing());
        assertTrue(AppDriver.shows(param, param.getString(R.string.albelia_offline_toast)));
        assertEquals(Arrays.asList("接口组一:初始化模式=闭合/01"), settings());
    }

    @Test
    public void aFirstBindingEndsOnTheHomeScreen() {
        Screens.firstLogin("10117");
        // The first login offers to bind or import, and tv_research picks binding.
        Screens.clickIn(AppDriver.dialog(), R.id.tv_research);
        Activity bind = AppDriver.follow(300);
        assertEquals(BindingInterfaceActivity.class, bind.getClass());
        bind.findViewById(R.id.btn_login).performClick();
        AppDriver.follow(100);
        // Finishing with no group bound is refused with a message.
        assertTrue(AppDriver.shows(bind, bind.getString(R.string.interface_not_empty_toast)));
        bind(bind, 0, "弱继电器");
        AppDriver.back();
        bind.findViewById(R.id.btn_login).performClick();
        Activity home = AppDriver.follow(300);
        assertEquals(HomeActivity.class, home.getClass());
        // With one group bound, finishing goes to home and marks the controller row as bound.
        assertEquals("1", db().getAlbeliaInfoDao().loadAll().get(0).getIsbindinter());
    }
}
