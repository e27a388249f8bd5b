/*
 * Drives InfraredPanelActivity for panel 面板一红外 of controller 10001: picking its IR output from
 * interfaces stored as IR outputs, learning a code for a key, firing, renaming and saving, plus
 * the messages shown for mistakes. The panel keeps one PanelInfo row per key and one InfraredInfo
 * row per learnt code, and the tests read both from the database. Outcomes also come from toasts,
 * the latest dialog's views and log lines under tag ---, which openIrPanel clears before each
 * launch.
 */
package cn.com.albelia.panel;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.PanelInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.greendao.gen.PanelInfoDao;
import cn.com.albelia.ui.activity.InfraredPanelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The IR panel: its IR output, learning, firing and renaming its keys, saving it. */
public class InfraredPanelTest extends AppTest {
    private static final String NUM = "10001";
    private Activity panel;

    @Before
    public void openIrPanel() {
        pref("miniccnum", NUM);
        // Preferences are written before launch so the panel opens for a controller marked as
        // logged in.
        pref("token", "1");
        ShadowLog.clear();
        panel = AppDriver.launch(new Intent(context(), InfraredPanelActivity.class)
                .putExtra("miniccnum", NUM).putExtra("name", "面板一红外"));
    }

    @Test
    public void learnFireRenameAndSaveAKey() {
        assertTrue(shows("面板一红外"));
        // The grid starts with 10 keys and the screen stores one PanelInfo row per key.
        assertEquals(10, ((RecyclerView) panel.findViewById(R.id.lv_infrared_panel)).getAdapter().getItemCount());
        assertEquals(10, rows().size());
        longPress(0);
        click(dialog(), R.id.tv_setting_infrared);          // learn before an IR output is chosen
        assertEquals("请先选择物理接口组", lastToast());
        // Key 1's row then records 2 as the panel's IR output.
        irOutput("接口组二");
        assertEquals("2", row("1").getIrinter());
        longPress(0);
        click(dialog(), R.id.tv_setting_infrared);
        AppDriver.follow(300);
        assertEquals("学习成功", lastToast());
        // Learning stores one InfraredInfo with index 1 and the key's default name, and marks key
        // 1's row with irindex 1 and 已配置.
        InfraredInfo code = db().getInfraredInfoDao().loadAll().get(0);
        assertEquals(1, (int) code.getIndexID());
        assertEquals("按钮一", code.getDevcontrol());
        assertEquals("1", row("1").getIrindex());
        assertEquals("已配置", row("1").getIsconfig());
        // Lets the adapter rebind so the key shows its learnt label.
        AppDriver.follow(50);
        assertTrue(AppDriver.texts(key(0)).contains("长按修改"));
        key(0).performClick();                              // fire it
        AppDriver.follow(300);
        // Firing is seen only through its control reply in the log.
        assertTrue(logged("result control reply1"));
        longPress(0);
        click(dialog(), R.id.tv_studay_infrared);           // rename
        ((EditText) dialog().findViewById(R.id.et_set_mnccname)).setText("Projector");
        click(dialog(), R.id.tv_enter_set_mnccname);
        assertEquals("Projector", row("1").getBtnname());
        // Clears cached entities so the rename is read back from the database.
        db().clear();
        assertEquals("Projector", db().getInfraredInfoDao().loadAll().get(0).getDevcontrol());
        AppDriver.follow(50);
        assertTrue(AppDriver.texts(key(0)).contains("Projector"));
        click(panel, R.id.btn_infrared_panel);
        AppDriver.follow(300);
        assertTrue(panel.isFinishing());
        // Saving finishes the screen and logs the count of configured keys, here 1.
        assertTrue(logged("当前配置的面板按钮总数的回调1"));
    }

    @Test
    public void mistakesAreShown() {
        key(1).performClick();
        assertEquals("当前按钮还未学习", lastToast());
        click(panel, R.id.tv_finish);
        // Opening the IR output choice with no interface stored as IR output only shows a toast.
        assertEquals("当前没有绑定红外接口", lastToast());
        click(panel, R.id.btn_infrared_panel);
        AppDriver.follow(100);
        // Saving with no configured key keeps the screen open and shows a message.
        assertFalse(panel.isFinishing());
        assertTrue(shows("当前没有已配置的按钮"));
        // Positions count from 0 and btnindex from 1, so position 8 is row 9 with default name
        // 按钮九.
        longPress(8);
        click(dialog(), R.id.tv_studay_infrared);
        EditText name = dialog().findViewById(R.id.et_set_mnccname);
        assertEquals("按钮九", name.getText().toString());
        name.setText("");
        click(dialog(), R.id.tv_enter_set_mnccname);
        AppDriver.follow(100);
        // An empty name is refused and the row keeps its old name.
        assertTrue(shows("输入不能为空"));
        assertEquals("按钮九", row("9").getBtnname());
    }

    @Test
    public void aLongPressOnALearntKeyOnlyOpensItsMenu() {
        irOutput("接口组二");
        longPress(0);
        click(dialog(), R.id.tv_setting_infrared);
        AppDriver.follow(300);
        // Clears the learning logs so any control reply seen later comes from this touch.
        ShadowLog.clear();
        View key = key(0);
        long t = SystemClock.uptimeMillis();
        float x = key.getWidth() / 2f;
        float y = key.getHeight() / 2f;
        key.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Advances the main looper past the long-press timeout plus 200 ms, so the long-press
        // fires while the finger is still down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 200));
        key.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        AppDriver.follow(300);
        assertTrue(AppDriver.texts(dialog()).contains("学习红外码"));
        // The release ending the long press must not also fire the key.
        assertFalse(logged("result control reply"));
    }

    // ---- helpers ----

    /** The panel's IR output, chosen from the interfaces bound as IR outputs (as BindingInterfaceActivity stores them). */
    private void irOutput(String name) {
        PhyInterInfo info = new PhyInterInfo();
        info.setMiniccnum(NUM);
        info.setIntername(name);
        // This intertype marks the interface as an IR output, the kind the choice dialog lists.
        info.setIntertype("红外发射IR口");
        db().getPhyInterInfoDao().insert(info);
        click(panel, R.id.tv_finish);
        RecyclerView list = dialog().findViewById(R.id.rl_ir_panel);
        // The dialog's list is laid out by hand so its first view holder exists before it is
        // clicked.
        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private View key(int position) {
        RecyclerView grid = panel.findViewById(R.id.lv_infrared_panel);
        // findViewHolderForAdapterPosition only finds laid-out rows, so the grid is measured and
        // laid out first.
        layout(grid);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private void longPress(int position) {
        key(position).performLongClick();
    }

    private static void layout(View v) {
        // Exactly 1080 wide and at most 4000 tall, then placed at its measured height.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    private static View dialog() {
        // Returns the latest dialog's decor view, whether or not it is still showing.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    private boolean shows(String text) {
        return AppDriver.texts(panel.getWindow().getDecorView()).stream().anyMatch(t -> t.contains(text));
    }

    private static boolean logged(String text) {
        return ShadowLog.getLogsForTag("---").stream().anyMatch(l -> l.msg.contains(text));
    }

    private static List<PanelInfo> rows() {
        return db().getPanelInfoDao().queryBuilder().where(PanelInfoDao.Properties.Panelname.eq("面板一红外")).list();
    }

    private static PanelInfo row(String index) {
        // Clears cached entities so the row reflects what the screen last wrote to the database.
        db().clear();
        return db().getPanelInfoDao().queryBuilder().where(PanelInfoDao.Properties.Panelname.eq("面板一红外"),
                PanelInfoDao.Properties.Btnindex.eq(index)).unique();
    }
}
