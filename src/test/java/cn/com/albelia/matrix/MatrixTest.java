/*
 * Checks the matrix screen: it reads which input is routed, marks that input's port name by text
 * colour, sends a newly chosen input and stores the routing as a MatrixInfo row. A test also opens
 * the screen from the scene editor's device picker, where choosing an input and confirming hands
 * it back to CompileSceneActivity as one option instead of sending it. Each test starts from
 * DeviceTab.home, so each uses its own controller num.
 */
package cn.com.albelia.matrix;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.beans.ControlDevOptionBean;
import cn.com.albelia.domain.MatrixInfo;
import cn.com.albelia.ui.activity.CompileSceneActivity;
import cn.com.albelia.ui.activity.MatrixActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MatrixTest extends AppTest {
    /**
     * Port names as the screen lists them; only the last is marked after the first reading.
     */
    private static final String[] PORTS = {"桌插1中的端口1", "桌插1中的端口2", "桌插2中的端口1", "桌插2中的端口2", "本地HDMI信号源"};

    @Test
    public void readsTheRoutingAndShowsItWithThePortNames() {
        Activity m = DeviceTab.tap(DeviceTab.home(true), "矩阵");
        assertEquals(MatrixActivity.class, m.getClass());
        for (String port : PORTS) {
            // Uses the port name as the assertion message, so a failure names the port.
            assertEquals(port, port.equals("本地HDMI信号源"), chosen(m, port));
        }
        // stored renders each MatrixInfo row as input name and value; the first reading leaves one
        // row.
        assertEquals("[本地HDMI信号源 30]", stored());
    }

    @Test
    public void choosingAnInputSendsItAndTheNextReadingShowsIt() {
        Activity home = DeviceTab.home(true);
        Activity m = DeviceTab.tap(home, "矩阵");
        AppDriver.find(m.findViewById(R.id.rv_in_matrix), "桌插2中的端口1").performClick();
        AppDriver.follow(300);
        assertTrue(chosen(m, "桌插2中的端口1"));
        assertFalse(chosen(m, "本地HDMI信号源"));
        assertEquals("[桌插2中的端口1 21]", stored());
        // The control-failure text must not appear after a send that succeeded.
        assertFalse(AppDriver.shows(m, "控制失败"));

        AppDriver.back();
        // Clearing MatrixInfo makes the reopened screen show the controller's reading rather than
        // the stored row.
        db().getMatrixInfoDao().deleteAll();
        m = DeviceTab.tap(home, "矩阵");
        assertTrue(chosen(m, "桌插2中的端口1"));
        assertFalse(chosen(m, "本地HDMI信号源"));
        assertEquals("[桌插2中的端口1 21]", stored());
    }

    @Test
    public void offlineControllerIsShownAndNothingIsSent() {
        Activity m = DeviceTab.tap(DeviceTab.home(false), "矩阵");
        assertTrue(AppDriver.shows(m, context().getString(R.string.albelia_offline_toast)));
        AppDriver.find(m.findViewById(R.id.rv_in_matrix), "桌插1中的端口2").performClick();
        AppDriver.follow(300);
        assertEquals("[]", stored());
    }

    @Test
    public void pickerHandsTheChosenInputToTheSceneEditor() {
        Activity m = DeviceTab.pick(DeviceTab.addDevice(DeviceTab.home(true)), "矩阵");
        // In the picker the confirm button is shown; pressed with no input chosen it shows a
        // message and starts no activity.
        assertTrue(m.findViewById(R.id.btn_scene_matrix).isShown());
        m.findViewById(R.id.btn_scene_matrix).performClick();
        AppDriver.follow(100);
        assertTrue(AppDriver.shows(m, "矩阵输入，输出必须要同时选择"));
        assertEquals(null, shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        AppDriver.find(m.findViewById(R.id.rv_in_matrix), "桌插1中的端口2").performClick();
        m.findViewById(R.id.btn_scene_matrix).performClick();
        // Pops the intent, unlike the peek above, which only checked that none was queued.
        Intent back = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CompileSceneActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("矩阵", back.getStringExtra("devname"));
        assertEquals("matrixscene", back.getStringExtra("deviconsmall"));
        @SuppressWarnings("unchecked")
        ArrayList<ControlDevOptionBean> options = (ArrayList<ControlDevOptionBean>) back.getSerializableExtra("optionlist");
        assertEquals(1, options.size());
        // The single option carries the port name, device type 矩阵 and value 1207.
        assertEquals("桌插1中的端口2 矩阵 1207", options.get(0).getOptionname() + " " + options.get(0).getDevicetype()
                + " " + options.get(0).getOptionvalue());
        // The picker screen finishes after handing its choice back.
        assertTrue(m.isFinishing());
    }

    private static boolean chosen(Activity m, String port) {
        TextView b = (TextView) AppDriver.find(m.findViewById(R.id.rv_in_matrix), port);
        // A port counts as chosen when its text colour equals text_right_dialog.
        return b.getCurrentTextColor() == m.getResources().getColor(R.color.text_right_dialog);
    }

    private static String stored() {
        List<String> out = new ArrayList<>();
        for (MatrixInfo i : db().getMatrixInfoDao().loadAll()) {
            out.add(i.getImportmatrix() + " " + i.getImportvalues());
        }
        return out.toString();
    }
}
