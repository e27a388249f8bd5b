/*
 * Robolectric tests of the scene grid on HomeActivity. Scenes and their actions are stored through
 * Screens as the editors would store them, Screens.home() logs the controller in and opens the
 * home screen, and a tap on a grid cell runs that scene. Results are checked in four places: the
 * commands and replies logged under "---" (read back by Screens.log without their prefix), the
 * last toast, the scene's using flag, and the state mark on each cell.
 */
package cn.com.albelia.scene;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.greendao.gen.SceneInfoDao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The scene tab: its default scenes, and running a scene on the controller. */
public class SceneRunTest extends AppTest {

    private static GridView grid(Activity home) {
        return (GridView) home.findViewById(R.id.gvHeader);
    }

    private static boolean marked(Activity home, int position) {
        // A cell counts as current when its iv_albelia_state view is visible.
        return grid(home).getChildAt(position).findViewById(R.id.iv_albelia_state).getVisibility() == View.VISIBLE;
    }

    /**
     * Names of the default scenes (isdefault "1") of controller NUM, in query order.
     */
    private static List<String> defaults() {
        List<String> names = new java.util.ArrayList<>();
        for (SceneInfo s : db().getSceneInfoDao().queryBuilder().where(SceneInfoDao.Properties.Isdefault.eq("1"),
                SceneInfoDao.Properties.Defaultone.eq(Screens.NUM)).list()) {
            names.add(s.getScenename());
        }
        return names;
    }

    @Test
    public void theTabHoldsTheThreeDefaultScenesCreatedOnce() throws Exception {
        Activity home = Screens.home();
        assertTrue(AppDriver.texts(grid(home)).containsAll(Arrays.asList("会议模式", "关闭模式", "睡眠模式")));
        assertEquals(Arrays.asList("会议模式", "关闭模式", "睡眠模式"), defaults());

        // Going to the add-scene screen and back rebuilds the home grid; it must still hold three
        // scenes and the table three rows, so the defaults are not created again.
        click(home, R.id.iv_add_scene);
        click(AppDriver.follow(100), R.id.iv_back);
        home = AppDriver.follow(100);
        assertEquals(3, grid(home).getCount());
        assertEquals(3, db().getSceneInfoDao().count());
    }

    @Test
    public void runningASceneSendsItsActionsAndShowsItAsCurrent() throws Exception {
        Screens.relayDevice("投影电源", "接口组一");
        long id = Screens.scene("演示", "手动启动");
        Screens.volumeAction(id, 50, 0);
        Screens.relayAction(id, "投影电源", "开启", "01", 1, 2);
        Activity home = Screens.home();
        assertEquals("演示", AppDriver.texts(grid(home).getChildAt(0)).get(0));

        Screens.tap(grid(home), 0);
        AppDriver.follow(300);
        // One message for the whole scene, built from the three pieces joined in this order.
        assertEquals(Collections.singletonList("0000000002" + "00b300080700000000003200" + "001200080700000007D00101"),
                Screens.log("当前场景下发指令"));
        assertEquals(Collections.singletonList("0"), Screens.log("scene control reply"));
        // The run marks the scene as the one in use, and only its cell shows the mark.
        assertEquals("1", db().getSceneInfoDao().load(id).getUsing());
        assertTrue(marked(home, 0));
        assertTrue(!marked(home, 1));
    }

    @Test
    public void wirelessActionsGoLastAndAtLeast200MillisecondsApart() throws Exception {
        long id = Screens.scene("走廊", "手动启动");
        // Both wireless channels are stored before the volume action, yet the expected message has
        // them after it.
        Screens.wirelessLightAction(id, "走廊灯", "通道1", "开", "013300000000000001");
        Screens.wirelessLightAction(id, "走廊灯", "通道2", "开", "013300000000000001");
        Screens.volumeAction(id, 20, 0);
        Screens.tap(grid(Screens.home()), 0);
        AppDriver.follow(300);
        assertEquals(Collections.singletonList("0000000003" + "00b300080700000000001400"
                + "00ba0011070000000000" + "013300000000000001" + "0101"
                + "00ba00110700000000C8" + "013300000000000001" + "0201"), Screens.log("当前场景下发指令"));
        assertEquals(Collections.singletonList("0"), Screens.log("scene control reply"));
    }

    @Test
    public void aSceneWithoutActionsSaysSoAndSendsNothing() throws Exception {
        Activity home = Screens.home();
        Screens.tap(grid(home), 0);
        AppDriver.follow(200);
        // A scene with no actions gives only a toast, and no reply is logged.
        assertEquals(context().getString(R.string.scene_current_no_control_Toast), lastToast());
        assertEquals(Collections.emptyList(), Screens.log("scene control reply"));
    }

    @Test
    public void aTimedSceneSendsItsStartDelayAndIsNotRunAgainWithinTenSeconds() throws Exception {
        // The launch mode here is a time, 1 h 0 min 2 s, rather than 手动启动.
        long id = Screens.scene("晚间", "1小时0分2秒");
        Screens.volumeAction(id, 50, 0);
        Activity home = Screens.home();
        Screens.tap(grid(home), 0);
        AppDriver.follow(200);
        // A second tap right after the first sends nothing more: one command is logged and
        // scene_current_Toast is the last toast.
        Screens.tap(grid(home), 0);
        AppDriver.follow(200);
        assertEquals(Collections.singletonList("0036F650" + "01" + "00b300080700000000003200"), Screens.log("当前场景指令"));
        assertEquals(context().getString(R.string.scene_current_Toast), lastToast());
    }
}
