package cn.com.albelia.matrix;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import org.robolectric.RuntimeEnvironment;

import cn.com.albelia.AppDriver;
import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.ui.activity.HomeActivity;
import cn.com.albelia.utils.PrefUtils;

/**
 * The home screen's device tab with a logged-in controller (seeded as the login leaves it: prefs and its
 * AlbeliaInfo row), and taps on its fixed entries (矩阵, 音量, 音频).
 */
final class DeviceTab {
    /** The controller of the current test: a new one each time, as the stand-in keeps what a JVM's tests set. */
    static String mini;
    /**
     * Grows with each home call and is never reset, so every test gets a controller number not
     * used before.
     */
    private static int count;

    private DeviceTab() {
    }

    /** Logs a controller in (token "正常", or "异常" when offline) and shows the device tab. */
    static Activity home(boolean online) {
        // Pre-increment: the first call gives "20001", the next "20002".
        mini = "2000" + ++count;
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "miniccnum", mini);
        // The token decides whether the controller is treated as online or offline.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", online ? "正常" : "异常");
        AlbeliaInfo info = new AlbeliaInfo();
        info.setMiniccnum(mini);
        info.setMiniccname("AlbeLia");
        info.setIslogin("已连接");
        MyApplication.getInstances().getDaoSession().getAlbeliaInfoDao().insert(info);
        Activity home = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        home.findViewById(R.id.rb_device).performClick();
        // Runs the pending work without advancing the clock.
        AppDriver.follow(0);
        return home;
    }

    /** Taps the entry of that name on the device tab and follows the screen it opens. */
    static Activity tap(Activity home, String entry) {
        ((View) AppDriver.find(home.findViewById(R.id.vp_content), entry).getParent()).performClick();
        return AppDriver.follow(600);
    }

    /** Scene tab, new scene, add a device control: the device picker of the scene editor. */
    static Activity addDevice(Activity home) {
        home.findViewById(R.id.rb_scene).performClick();
        AppDriver.follow(0);
        home.findViewById(R.id.iv_add_scene).performClick();
        AppDriver.follow(300).findViewById(R.id.tv_add_dev_options).performClick();
        return AppDriver.follow(300);
    }

    /** Taps the picker's row of that name. */
    static Activity pick(Activity add, String entry) {
        // Only the children on screen are searched. Their adapter position is the first visible
        // position plus the child index.
        GridView grid = add.findViewById(R.id.gv_addDev);
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (AppDriver.find(grid.getChildAt(i), entry) != null) {
                // Every matching cell is clicked, not only the first.
                grid.performItemClick(grid.getChildAt(i), grid.getFirstVisiblePosition() + i, 0);
            }
        }
        return AppDriver.follow(300);
    }
}
