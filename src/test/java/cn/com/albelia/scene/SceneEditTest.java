/*
 * Drives the scene editor end to end and checks both the screens and the rows stored through the
 * greenDAO session. Helpers chain screens: each click is followed by AppDriver.follow, which
 * returns the activity now in front, and that activity is passed to the next helper, so steps must
 * run in the order a user would take them. launchAfter, addDevice, volume and options each end
 * back on the editor, letting a test add actions one after another. After saving, stored and
 * storedActions reload the scene and its actions from the database so the assertions see what was
 * written rather than what the editor displays.
 */
package cn.com.albelia.scene;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.greendao.gen.DevOptionSceneDao;
import cn.com.albelia.greendao.gen.SceneInfoDao;
import cn.com.albelia.ui.activity.AddDeviceActivity;
import cn.com.albelia.ui.activity.CompileSceneActivity;
import cn.com.albelia.view.TextLinear;
import cn.com.albelia.view.WheelView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scene editor: creating a scene, editing one from a long press, and the mistakes it refuses. */
public class SceneEditTest extends AppTest {

    /**
     * The editor's list of actions; its rows are the ones swipeMenu and rows act on.
     */
    private static RecyclerView actions(Activity editor) {
        return (RecyclerView) editor.findViewById(R.id.lv_compile_scene);
    }

    private static void name(Activity editor, String name) {
        ((EditText) editor.findViewById(R.id.et_scene_name)).setText(name);
    }

    /** The launch mode screen: a start delay of the given minutes and seconds (all zero counts as manual). */
    private static Activity launchAfter(Activity editor, int minutes, int seconds) {
        // Opens the launch mode screen, switches it to a delay, sets both wheels and confirms; the
        // returned activity is the editor again.
        click(editor, R.id.tl_launch_mode);
        Activity mode = AppDriver.follow(100);
        click(mode, R.id.tl_lunch_delay);
        ((WheelView) mode.findViewById(R.id.wv_lunch_minutes)).setCurrentItem(minutes);
        ((WheelView) mode.findViewById(R.id.wv_lunch_seconds)).setCurrentItem(seconds);
        click(mode, R.id.btn_lunch_enter);
        return AppDriver.follow(100);
    }

    /** Opens the device picker from the editor and taps the device it shows under the name. */
    private static Activity addDevice(Activity editor, String device) {
        click(editor, R.id.tv_add_dev_options);
        // The picker is whatever screen follows the click on the add-options button.
        return tapDevice(AppDriver.follow(100), device);
    }

    /** Taps the device the device picker shows under the name. */
    private static Activity tapDevice(Activity picker, String device) {
        GridView devices = (GridView) picker.findViewById(R.id.gv_addDev);
        // Only child views currently laid out are searched, and every child whose texts contain
        // the name is tapped.
        for (int i = 0; i < devices.getChildCount(); i++) {
            if (AppDriver.texts(devices.getChildAt(i)).contains(device)) {
                Screens.tap(devices, i);
            }
        }
        return AppDriver.follow(100);
    }

    private static Activity volume(Activity editor, String volume) {
        // Picking the volume device opens a dialog for the level instead of an options screen.
        addDevice(editor, "音量");
        Dialog dialog = AppDriver.dialog();
        ((EditText) dialog.findViewById(R.id.et_input_mark_infrared)).setText(volume);
        // The returned activity is the editor only when the level is accepted; the picker test
        // shows 101 and an empty value are refused.
        dialog.findViewById(R.id.tv_enter_setting_infrared).performClick();
        return AppDriver.follow(100);
    }

    /** Picks the options at the positions on the control options screen and confirms them. */
    private static Activity options(Activity screen, int... positions) {
        for (int p : positions) {
            // Positions are tapped in the given order; tapping one twice deselects it again.
            Screens.tap((ListView) screen.findViewById(R.id.lv_control_dev_options), p);
        }
        click(screen, R.id.btn_enter);
        return AppDriver.follow(100);
    }

    private static boolean shows(Activity a, int message) {
        // Searches every text in the window, so a toast or label anywhere on the screen counts.
        return AppDriver.texts(a.getWindow().getDecorView()).contains(context().getString(message));
    }

    private static SceneInfo stored(String name) {
        // Clearing the session drops cached entities, so the query returns the row as it is stored
        // now; unique yields null when no scene has the name.
        db().clear();
        return db().getSceneInfoDao().queryBuilder().where(SceneInfoDao.Properties.Scenename.eq(name)).unique();
    }

    /** The stored actions of a scene as "device option value delay". */
    private static List<String> storedActions(long sceneId) {
        List<String> out = new ArrayList<>();
        for (DevOptionScene a : db().getDevOptionSceneDao().queryBuilder()
                .where(DevOptionSceneDao.Properties.Sceneid.eq(String.valueOf(sceneId))).list()) {
            out.add(a.getDevicename() + " " + a.getDevoption() + " " + a.getOptionvalues() + " " + a.getDevdelay());
        }
        return out;
    }

    @Test
    public void createASceneWithActionsAndSaveIt() throws Exception {
        Screens.relayDevice("投影电源", "接口组一");
        Activity home = Screens.home();
        click(home, R.id.iv_add_scene);
        Activity editor = AppDriver.follow(100);
        name(editor, "演示");
        // One minute five seconds is stored as 0小时1分5秒, checked at the end.
        editor = launchAfter(editor, 1, 5);
        editor = volume(editor, "50");
        editor = options(addDevice(editor, "混音"), 0);
        editor = options(addDevice(editor, "投影电源"), 0);
        // The matrix screen has its own confirm button, so it is not driven through options.
        Activity matrix = addDevice(editor, "矩阵");
        ((RecyclerView) matrix.findViewById(R.id.rv_in_matrix)).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.btn_item_in_matrix).performClick();
        click(matrix, R.id.btn_scene_matrix);
        editor = AppDriver.follow(100);
        // Four actions: volume, mixer, projector power and matrix.
        assertEquals(4, actions(editor).getAdapter().getItemCount());

        // Row 2 is the projector power action; its delay is set to 3 seconds by the wheel pick.
        Screens.swipeMenu(actions(editor), 2, context().getString(R.string.delay));
        Screens.pick(0, 0, 3);
        // Deleting row 0, the volume action, shifts the projector row from position 2 up to 1,
        // which is why row 1 now shows the 3s delay.
        Screens.swipeMenu(actions(editor), 0, context().getString(R.string.delete));
        assertEquals("投影电源 开启,3s 延时 删除", Screens.rows(actions(editor)).get(1));
        click(editor, R.id.btn_enter_scene);
        home = AppDriver.follow(200);

        assertTrue(AppDriver.texts(home.findViewById(R.id.gvHeader)).containsAll(Arrays.asList("演示", "关联 3 个控制项")));
        SceneInfo scene = stored("演示");
        assertEquals("0小时1分5秒", scene.getLaunchmode());
        // The deleted volume action is not stored, and only the projector keeps a non-zero delay,
        // 3.
        assertEquals(Arrays.asList("混音 视频混音,开 0001 0", "投影电源 开启 01 3", "矩阵 桌插1中的端口2 1207 0"),
                storedActions(scene.getId()));
    }

    @Test
    public void editASceneFromALongPress() throws Exception {
        long id = Screens.scene("演示", "手动启动");
        Screens.volumeAction(id, 50, 0);
        Screens.relayDevice("投影电源", "接口组一");
        // The action is stored with a 2 second delay, which the editor row shows as 开启,2s.
        Screens.relayAction(id, "投影电源", "开启", "01", 1, 2);
        Activity home = Screens.home();
        Screens.longPress((GridView) home.findViewById(R.id.gvHeader), 0);
        Activity editor = AppDriver.follow(100);
        assertEquals(Arrays.asList("音量 50 延时 删除", "投影电源 开启,2s 延时 删除"), Screens.rows(actions(editor)));

        editor = launchAfter(editor, 0, 30);
        editor = options(addDevice(editor, "混音"), 2);
        // Row 0 is the volume action, so after saving only the projector and the new mixer option
        // remain, in that order.
        Screens.swipeMenu(actions(editor), 0, context().getString(R.string.delete));
        click(editor, R.id.btn_enter_scene);
        home = AppDriver.follow(200);

        assertTrue(AppDriver.texts(home.findViewById(R.id.gvHeader)).contains("关联 2 个控制项"));
        assertEquals("0小时0分30秒", stored("演示").getLaunchmode());
        assertEquals(Arrays.asList("投影电源 开启 01 2", "混音 功放混音,开 0201 0"), storedActions(id));
    }

    @Test
    public void anActionOfADeviceWithoutATypeShowsItsName() throws Exception {
        long id = Screens.scene("演示", "手动启动");
        Screens.relayAction(id, "投影电源", "开启", "01", 1, 0);
        DevOptionScene action = db().getDevOptionSceneDao().loadAll().get(0);
        // Clearing the stored device type checks that the row still renders from the device name
        // alone.
        action.setDevicetype(null);
        db().getDevOptionSceneDao().update(action);
        Activity home = Screens.home();
        Screens.longPress((GridView) home.findViewById(R.id.gvHeader), 0);
        assertEquals(Arrays.asList("投影电源 开启 延时 删除"), Screens.rows(actions(AppDriver.follow(100))));
    }

    @Test
    public void leavingTheLaunchModeScreenKeepsTheStoredMode() throws Exception {
        long id = Screens.scene("晚间", "0小时0分30秒");
        Screens.volumeAction(id, 50, 0);
        Activity home = Screens.home();
        Screens.longPress((GridView) home.findViewById(R.id.gvHeader), 0);
        Activity editor = AppDriver.follow(100);
        click(editor, R.id.tl_launch_mode);
        // Going back from the launch mode screen without confirming must return to the same editor
        // and leave its launch mode untouched.
        click(AppDriver.follow(100), R.id.iv_back);
        assertEquals(editor, AppDriver.follow(100));
        // The editor shows the delay in h/m/s form while the database keeps the Chinese form,
        // which must survive the save unchanged.
        assertEquals("0h0m30s", ((TextLinear) editor.findViewById(R.id.tl_launch_mode)).getSubText());
        click(editor, R.id.btn_enter_scene);
        AppDriver.follow(100);
        assertEquals("0小时0分30秒", stored("晚间").getLaunchmode());
    }

    @Test
    public void aSceneNeedsANameAndActions() throws Exception {
        Activity home = Screens.home();
        click(home, R.id.iv_add_scene);
        Activity editor = AppDriver.follow(100);
        click(editor, R.id.btn_enter_scene);
        // An empty name is refused before the actions are checked.
        AppDriver.follow(100);
        assertTrue(shows(editor, R.string.scene_name_connot_empty_Toast));

        name(editor, "新场景");
        click(editor, R.id.btn_enter_scene);
        AppDriver.follow(100);
        assertTrue(shows(editor, R.string.scene_options_connot_empty_Toast));
        // Neither refusal may store a scene, so the count is expected to stay at 3.
        assertEquals(3, db().getSceneInfoDao().count());
    }

    @Test
    public void aNameInUseIsRefusedAlsoAfterAnEarlierRefusal() throws Exception {
        Activity home = Screens.home();
        click(home, R.id.iv_add_scene);
        Activity editor = AppDriver.follow(100);
        name(editor, "新场景");
        // This save has a name but no actions, so it is refused; the test then checks a later
        // refusal for a name already taken still works.
        click(editor, R.id.btn_enter_scene);
        name(editor, "会议模式");
        editor = volume(editor, "50");
        click(editor, R.id.btn_enter_scene);
        AppDriver.follow(100);
        assertTrue(shows(editor, R.string.scene_name_is_exist_Toast));
        assertEquals(CompileSceneActivity.class, AppDriver.current().getClass());
        // Exactly one scene keeps the taken name, so the refused save wrote no duplicate.
        assertEquals(1, db().getSceneInfoDao().queryBuilder().where(SceneInfoDao.Properties.Scenename.eq("会议模式")).count());
    }

    @Test
    public void pickersRefuseWhatTheyCannotUse() throws Exception {
        Screens.relayDevice("投影电源", "接口组一");
        DeviceInfo curtain = new DeviceInfo();
        curtain.setMiniccnum(Screens.NUM);
        curtain.setDevicename("窗帘一");
        curtain.setDevicetype("窗帘");
        curtain.setInter("无线");
        curtain.setIntertype("无线控制");
        curtain.setWireDevId("C0001");
        curtain.setDevicon("windowcurtain");
        curtain.setDeviconsmall("windowcurtain_alpha");
        // A wireless curtain is inserted so the picker offers a device whose options list can be
        // selected and deselected.
        db().getDeviceInfoDao().insert(curtain);
        Activity home = Screens.home();
        click(home, R.id.iv_add_scene);
        // A zero delay confirmed on the launch mode screen shows as manual start.
        Activity editor = launchAfter(AppDriver.follow(100), 0, 0);
        assertEquals(context().getString(R.string.scene_hand_start), ((TextLinear) editor.findViewById(R.id.tl_launch_mode)).getSubText());

        Activity picker = addDevice(editor, "音量");
        Dialog dialog = AppDriver.dialog();
        EditText field = (EditText) dialog.findViewById(R.id.et_input_mark_infrared);
        field.setText("101");
        dialog.findViewById(R.id.tv_enter_setting_infrared).performClick();
        // 101 is refused with the volume range toast and the dialog stays open, so the same field
        // can be edited again.
        assertEquals(context().getString(R.string.sound_num_Toast), lastToast());
        field.setText("");
        dialog.findViewById(R.id.tv_enter_setting_infrared).performClick();
        AppDriver.follow(100);
        assertTrue(shows(picker, R.string.Input_cannot_be_empty));
        assertEquals(AddDeviceActivity.class, AppDriver.current().getClass());
        // The dialog is closed by hand so the picker can be tapped next.
        dialog.dismiss();

        // Confirming with no option picked must be refused.
        Activity options = tapDevice(picker, "投影电源");
        click(options, R.id.btn_enter);
        AppDriver.follow(100);
        assertTrue(shows(options, R.string.selete_dev_options_Toast));

        options = tapDevice(AppDriver.back(), "窗帘一");
        Screens.tap((ListView) options.findViewById(R.id.lv_control_dev_options), 0);
        AppDriver.follow(100);
        // The second tap on option 0 deselects it, so the confirm below has nothing selected.
        Screens.tap((ListView) options.findViewById(R.id.lv_control_dev_options), 0);
        click(options, R.id.btn_enter);
        AppDriver.follow(100);
        assertTrue("a deselected option is not taken", shows(options, R.string.selete_dev_options_Toast));
    }

    @Test
    public void editingADefaultSceneWithoutActionsOffersToAddOne() throws Exception {
        Activity home = Screens.home();
        Screens.longPress((GridView) home.findViewById(R.id.gvHeader), 0);
        Activity editor = AppDriver.follow(100);
        // A default scene without actions opens with a dialog offering to add one.
        Dialog offer = AppDriver.dialog();
        assertTrue(offer.isShowing());
        offer.findViewById(R.id.tv_research).performClick();
        tapDevice(AppDriver.follow(100), "音量");
        Dialog dialog = AppDriver.dialog();
        ((EditText) dialog.findViewById(R.id.et_input_mark_infrared)).setText("30");
        dialog.findViewById(R.id.tv_enter_setting_infrared).performClick();
        // Confirming the level returns straight to the same editor rather than a new one.
        assertEquals(editor, AppDriver.follow(100));
        click(editor, R.id.btn_enter_scene);
        AppDriver.follow(200);

        SceneInfo scene = stored("会议模式");
        // Saving an edited default scene keeps its default flag.
        assertEquals("1", scene.getIsdefault());
        // A volume action stores the level as its option, with no option value and no delay.
        assertEquals(Arrays.asList("音量 30 null 0"), storedActions(scene.getId()));
    }
}
