/*
 * Exercises the controller-settings screen and the configuration import end to end through
 * AppDriver and Screens, and judges each outcome by the rows left in the database. importScreen
 * logs in as a given serial and walks from the binding screen to ImpSetActivity. paste fills its
 * text box and presses import, and stored() flattens every configuration table into one sorted
 * list so a whole import compares with a single assertEquals. xml(serial) builds the document most
 * tests paste, so each test chooses whether its serial matches the logged-in controller. Several
 * tests then clear the local interface rows and query the controller, so what they read back can
 * only have come from its reply.
 */
package cn.com.albelia.config;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.R;
import cn.com.albelia.domain.DevOptionPanel;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.InterSettingInfo;
import cn.com.albelia.domain.PanelInfo;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.ui.activity.BindingInterfaceActivity;
import cn.com.albelia.ui.activity.HomeActivity;
import cn.com.albelia.ui.activity.ImpSetActivity;
import cn.com.albelia.ui.activity.MiniListActivity;
import cn.com.albelia.ui.activity.MiniSettingActivity;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The controller settings (MiniSettingActivity) and the configuration import (ImpSetActivity). */
public class ConfigFileTest extends ConfigTest {
    /**
     * The document holds two interfaces with their parameters, one device with one option, a scene
     * with two actions (the second on HDBaset), a panel button with one action and one IR index.
     * Only the serial attribute varies.
     */
    private static String xml(String serial) {
        return "<Albelia serial=\"" + serial + "\" version=\"V2.1.0\">"
                + "<portBinding><Interface port=\"接口组一\" type=\"弱继电器\"><interConfigLists>"
                + "<para type=\"初始化模式\" deploy=\"断开\" code=\"00\"/></interConfigLists></Interface>"
                + "<Interface port=\"接口组三\" type=\"RS-232\"><interConfigLists>"
                + "<para type=\"数据位\" deploy=\"8\" code=\"01\"/><para type=\"奇偶校验\" deploy=\"None\" code=\"00\"/>"
                + "<para type=\"停止位\" deploy=\"1\" code=\"00\"/><para type=\"波特率\" deploy=\"9600\" code=\"05\"/>"
                + "</interConfigLists></Interface></portBinding>"
                + "<devices><device category=\"投影\" imageName=\"projector\" type=\"RS-232\" port=\"接口组三\""
                + " devicetype=\"投影机\"><options><option name=\"开\" data=\"AA01\" index=\"\" identifyopt=\"\" isHex=\"1\"/>"
                + "</options></device></devices>"
                + "<scenes><scene name=\"会议\" time=\"手动\" isUsing=\"1\" sceneID=\"7\" isdefault=\"0\"><actions>"
                + "<actions device=\"投影\" delay=\"0\" option=\"开\" optionvalues=\"AA01\" imageName=\"projector\""
                + " interfacename=\"接口组三\" para=\"RS-232\" IRCode=\"\" isHex=\"1\" deviceType=\"投影机\"/>"
                + "<actions device=\"功放\" delay=\"2\" option=\"开\" optionvalues=\"BB02\" imageName=\"amp\""
                + " interfacename=\"HDBaset\" para=\"HDBaset COM\" IRCode=\"\" isHex=\"0\" deviceType=\"功放\"/></actions></scene></scenes>"
                + "<panels><panel panelname=\"面板一\" btnname=\"按钮一\" isConfig=\"1\" panelID=\"9\" btnIndex=\"1\"><panelaction>"
                + "<panelaction device=\"投影\" controltype=\"开关\" delay=\"0\" option=\"开\" optionvalues=\"AA01\""
                + " interfacename=\"接口组三\" para=\"RS-232\" IRCode=\"\" isHex=\"1\" deviceType=\"投影机\"/>"
                + "</panelaction></panel></panels><indexs><index codeOrder=\"\" devname=\"电视\" devcontrol=\"开\" intertype=\"红外发射IR口\" indexID=\"3\"/>"
                + "</indexs></Albelia>";
    }

    private Activity importScreen(String num) {
        Screens.loggedIn(num);
        Activity bind = Screens.fromSettings(R.id.tl_phy_inter);
        // Leaving the binding screen offers a dialog whose tv_research leads to the import screen.
        // The class check makes a navigation failure show here rather than in a later lookup.
        bind.findViewById(R.id.tv_finish).performClick();
        Screens.clickIn(AppDriver.dialog(), R.id.tv_research);
        Activity imp = AppDriver.follow(300);
        assertEquals(ImpSetActivity.class, imp.getClass());
        return imp;
    }

    /**
     * Sets the text directly instead of typing it, then presses import. The result appears only
     * after the caller lets time pass with AppDriver.follow.
     */
    private static void paste(Activity imp, String text) {
        ((EditText) imp.findViewById(R.id.et_comprof)).setText(text);
        imp.findViewById(R.id.btn_import).performClick();
    }

    /** Every stored row of the controller's configuration, without row ids (scene and panel links by name). */
    private static List<String> stored() {
        List<String> out = new ArrayList<>(Screens.bindings());
        for (InterSettingInfo s : db().getInterSettingInfoDao().loadAll()) {
            out.add("set " + s.getIntername() + " " + s.getIntertype() + " " + s.getConfiguraname() + "=" + s.getConfiguravalues() + "/" + s.getConfigcode());
        }
        for (DeviceInfo d : db().getDeviceInfoDao().loadAll()) {
            out.add("dev " + d.getDevicename() + " " + d.getInter() + " " + d.getIntertype() + " " + d.getDevicon() + " " + d.getDevicetype());
        }
        for (DeviceControlInfo c : db().getDeviceControlInfoDao().loadAll()) {
            out.add("opt " + c.getDevicename() + " " + c.getControlname() + "=" + c.getControlvalue() + " " + c.getRsType());
        }
        for (SceneInfo s : db().getSceneInfoDao().loadAll()) {
            out.add("scene " + s.getScenename() + " " + s.getLaunchmode() + " " + s.getIsdefault());
        }
        for (DevOptionScene o : db().getDevOptionSceneDao().loadAll()) {
            out.add("act " + db().getSceneInfoDao().load(Long.valueOf(o.getSceneid())).getScenename() + " " + o.getDevicename()
                    + " " + o.getDevoption() + "=" + o.getOptionvalues() + " " + o.getIntertype() + " " + o.getIntername()
                    + " " + o.getRsType() + " " + o.getDevdelay());
        }
        for (PanelInfo p : db().getPanelInfoDao().loadAll()) {
            out.add("panel " + p.getPanelname() + " " + p.getBtnname() + " " + p.getBtnindex() + " " + p.getIsconfig());
        }
        for (DevOptionPanel o : db().getDevOptionPanelDao().loadAll()) {
            out.add("pact " + db().getPanelInfoDao().load(Long.valueOf(o.getPanelid())).getBtnname() + " " + o.getDevicename()
                    + " " + o.getDevoption() + "=" + o.getOptionvalues() + " " + o.getIntertype() + " " + o.getIntername()
                    + " " + o.getControltype());
        }
        for (InfraredInfo i : db().getInfraredInfoDao().loadAll()) {
            out.add("ir " + i.getIndexID() + " " + i.getDevname() + " " + i.getDevcontrol() + " " + i.getDefaultone());
        }
        // Sorting makes the comparison independent of load order. The port=type lines begin with
        // Chinese characters, which sort after every ASCII prefix such as "act" or "set".
        Collections.sort(out);
        return out;
    }

    @Test
    public void importPastedTextReplacesTheStoredConfigurationAndSendsTheInterfaces() {
        Activity imp = importScreen("10201");
        // A device on 接口组二 is planted before the import, and the expected list has no row for it,
        // so the import must replace the stored configuration rather than add to it.
        Screens.device("旧", "接口组二", "弱继电器");
        paste(imp, xml("10201"));
        AppDriver.follow(500);
        assertTrue(imp.isFinishing());
        Activity bind = AppDriver.current();
        assertEquals(BindingInterfaceActivity.class, bind.getClass());
        // The expected rows show where fields land: isHex becomes the option's rsType 1, 接口组三 and
        // HDBaset become intername 3 and 5 in the act rows, and the IR row keeps its intertype in
        // defaultone. 接口组四=RS-232 is expected although the pasted text names no such interface.
        List<String> expected = new ArrayList<>(Arrays.asList("act 会议 投影 开=AA01 RS-232 3 1 0", "act 会议 功放 开=BB02 HDBaset COM 5 0 2",
                "dev 投影 接口组三 RS-232 projector 投影机", "ir 3 电视 开 红外发射IR口", "opt 投影 开=AA01 1", "scene 会议 手动 0",
                "panel 面板一 按钮一 1 1", "pact 按钮一 投影 开=AA01 RS-232 3 开关",
                "set 接口组一 弱继电器 初始化模式=断开/00", "set 接口组三 RS-232 波特率=9600/05", "set 接口组三 RS-232 停止位=1/00",
                "set 接口组三 RS-232 奇偶校验=None/00", "set 接口组三 RS-232 数据位=8/01",
                "接口组一=弱继电器", "接口组三=RS-232", "接口组四=RS-232"));
        Collections.sort(expected);
        assertEquals(expected, stored());
        assertTrue(Screens.listTexts(bind, R.id.rl_binding_interface).contains("RS-232"));
        // the controller took the interfaces: a query of group three answers the imported type
        db().getPhyInterInfoDao().deleteAll();
        Screens.menu(bind, R.id.rl_binding_interface, 2, R.string.query);
        // follow(1200) leaves time for the reply before the parameter list is read.
        Activity param = AppDriver.follow(1200);
        assertTrue(Screens.bindings().contains("接口组三=RS-232"));
        assertTrue(Screens.rows(param, R.id.lv_intetparam_options).contains("9600"));
        AppDriver.back();
        Screens.menu(bind, R.id.rl_binding_interface, 0, R.string.query);
        param = AppDriver.follow(1200);
        assertTrue(Screens.bindings().contains("接口组一=弱继电器"));
        assertTrue(Screens.rows(param, R.id.lv_intetparam_options).contains("断开"));
    }

    @Test
    public void aConfigurationOfAnotherControllerAsksFirst() {
        Activity imp = importScreen("10202");
        paste(imp, xml("10299"));
        assertEquals(imp.getString(R.string.current_import_config), Screens.text(AppDriver.dialog(), R.id.tv_protext));
        assertEquals(0, Screens.bindings().size());
        Screens.clickIn(AppDriver.dialog(), R.id.tv_research);
        AppDriver.follow(300);
        assertEquals(Arrays.asList("接口组一=弱继电器", "接口组三=RS-232", "接口组四=RS-232"), Screens.bindings());
    }

    @Test
    public void anEmptyOrMalformedTextIsRefused() {
        Activity imp = importScreen("10203");
        Screens.device("旧", "接口组二", "弱继电器");
        // A text of blanks counts as empty. The second text has an unclosed portBinding and is
        // refused as malformed.
        paste(imp, "  ");
        AppDriver.follow(100);
        assertTrue(AppDriver.shows(imp, imp.getString(R.string.Input_cannot_be_empty)));
        Screens.later(3000);
        paste(imp, "<Albelia serial=\"10203\"><portBinding></Albelia>");
        AppDriver.follow(100);
        assertTrue(AppDriver.shows(imp, imp.getString(R.string.input_format_is_incorrect)));
        // The device planted before both attempts is still the only one stored, so neither refusal
        // wrote to the database.
        assertEquals(1, db().getDeviceInfoDao().count());
    }

    @Test
    public void fetchingFromAControllerWithoutAConfigurationFails() {
        Activity imp = importScreen("10204");
        // Asks the controller for its stored configuration. This controller has none to send, so
        // the screen reports failure.
        imp.findViewById(R.id.tv_request_config).performClick();
        AppDriver.follow(500);
        assertTrue(AppDriver.shows(imp, imp.getString(R.string.get_fail_toast)));
    }

    @Test
    public void renameTheController() {
        Screens.loggedIn("10205");
        Activity set = Screens.fromSettings(R.id.rl_albelia_options);
        assertEquals(MiniSettingActivity.class, set.getClass());
        set.findViewById(R.id.tl_albeliaName_setting).performClick();
        // A name of blanks is refused with the literal message. "Hall" is then written to the
        // controller's AlbeliaInfo row and shown on the screen.
        Screens.type(AppDriver.dialog(), R.id.et_set_mnccname, "  ");
        Screens.clickIn(AppDriver.dialog(), R.id.tv_enter_set_mnccname);
        AppDriver.follow(100);
        assertTrue(AppDriver.shows(set, "名称不能为空哦"));
        Screens.type(AppDriver.dialog(), R.id.et_set_mnccname, "Hall");
        Screens.clickIn(AppDriver.dialog(), R.id.tv_enter_set_mnccname);
        AppDriver.follow(100);
        assertEquals("Hall", db().getAlbeliaInfoDao().loadAll().get(0).getMiniccname());
        assertTrue(AppDriver.shows(set, "Hall"));
    }

    @Test
    public void aLogoutReplyHeldWhenTheSettingsOpenTakesTheControllerOffline() {
        Screens.loggedIn("10210");
        // The connect event is posted before the settings screen launches. On opening, the screen
        // moves to the controller list and marks the controller "已离线".
        AppEvent.post(AppEvent.Message.connect, new SetArgType(1, Screens.NUM, 0));
        AppDriver.launch(new Intent(context(), MiniSettingActivity.class).putExtra("miniccnum", Screens.NUM));
        assertEquals(MiniListActivity.class, AppDriver.follow(300).getClass());
        assertEquals("已离线", db().getAlbeliaInfoDao().loadAll().get(0).getIslogin());
    }

    @Test
    public void whatIsSavedToTheControllerImportsBackToTheSameRows() {
        Activity imp = importScreen("10206");
        paste(imp, xml("10206"));
        AppDriver.follow(500);
        List<String> before = stored();
        // Going back from the binding screen reached after the import lands on home, whose
        // settings icon and interface item reopen both screens.
        Activity home = AppDriver.back();
        home.findViewById(R.id.iv_albelia_setting).performClick();
        Activity set = AppDriver.follow(300);
        set.findViewById(R.id.tl_save_setting).performClick();
        AppDriver.follow(300);
        assertTrue(AppDriver.shows(set, set.getString(R.string.set_save_config_success)));
        AppDriver.back();
        home.findViewById(R.id.tl_phy_inter).performClick();
        Activity bind = AppDriver.follow(300);
        bind.findViewById(R.id.tv_finish).performClick();
        Screens.clickIn(AppDriver.dialog(), R.id.tv_research);
        imp = AppDriver.follow(300);
        imp.findViewById(R.id.tv_request_config).performClick();
        AppDriver.follow(800);
        assertEquals(before, stored());
    }

    @Test
    public void anImportedIoPortIsReadBackFromTheController() {
        Activity imp = importScreen("10207");
        // Only an IO port is pasted, with two parameters whose codes are single digits rather than
        // two.
        paste(imp, "<Albelia serial=\"10207\"><portBinding><Interface port=\"接口组二\" type=\"普通IO口\"><interConfigLists>"
                + "<para type=\"配置模式\" deploy=\"输出\" code=\"0\"/><para type=\"控制模式\" deploy=\"高电平\" code=\"1\"/>"
                + "</interConfigLists></Interface></portBinding></Albelia>");
        Activity bind = AppDriver.follow(500);
        // The local binding is deleted before list row 1 is queried, so the type and both levels
        // must come back from the controller.
        db().getPhyInterInfoDao().deleteAll();
        Screens.menu(bind, R.id.rl_binding_interface, 1, R.string.query);
        Activity param = AppDriver.follow(1200);
        assertEquals(Arrays.asList("接口组二=普通IO口"), Screens.bindings());
        assertTrue(Screens.rows(param, R.id.lv_intetparam_options).containsAll(Arrays.asList("输出", "高电平")));
    }

    @Test
    public void anInterfaceWithoutParametersIsImported() {
        Activity imp = importScreen("10209");
        Screens.device("旧", "接口组二", "弱继电器");
        // An Interface element with no interConfigLists is accepted. The planted device is gone
        // afterwards, and only the new binding remains.
        paste(imp, "<Albelia serial=\"10209\"><portBinding><Interface port=\"接口组二\" type=\"红外发射IR口\"/></portBinding></Albelia>");
        AppDriver.follow(500);
        assertTrue("the import went through", imp.isFinishing());
        assertEquals(Arrays.asList("接口组二=红外发射IR口"), Screens.bindings());
        assertEquals(0, db().getDeviceInfoDao().count());
    }

    @Test
    public void aFirstImportOpensTheHomeScreen() {
        // A first login shows the bind-interface dialog, and tv_cancel_search goes straight to the
        // import screen. After the import, home opens and the controller list finishes.
        Activity list = Screens.firstLogin("10208");
        assertEquals(list.getString(R.string.bind_interface_dialog), Screens.text(AppDriver.dialog(), R.id.tv_protext));
        Screens.clickIn(AppDriver.dialog(), R.id.tv_cancel_search);
        Activity imp = AppDriver.follow(300);
        paste(imp, xml("10208"));
        Activity home = AppDriver.follow(500);
        assertEquals(HomeActivity.class, home.getClass());
        assertTrue(list.isFinishing());
        assertEquals(Arrays.asList("接口组一=弱继电器", "接口组三=RS-232", "接口组四=RS-232"), Screens.bindings());
    }
}
