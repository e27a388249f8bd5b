package cn.com.albelia.scene;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.NumberPicker;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.ui.activity.HomeActivity;
import cn.com.albelia.utils.PrefUtils;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the scene tests need beyond AppDriver: the logged-in controller and the devices the device screens store,
 * and taps on list rows, swipe menus and dialogs.
 */
final class Screens {
    /**
     * Every row stored here carries this controller number. home() logs it in, and the
     * default-scene query filters on it.
     */
    static final String NUM = "10001";

    private Screens() {
    }

    /** Logs controller NUM in (as the controller list leaves it) and opens the home screen on its scene tab. */
    static Activity home() throws Exception {
        // Stored as a connected controller, so the home screen opens with a logged-in controller.
        AlbeliaInfo info = new AlbeliaInfo();
        info.setMiniccnum(NUM);
        info.setMiniccname("会议室");
        info.setIslogin("已连接");
        MyApplication.getInstances().getDaoSession().getAlbeliaInfoDao().insert(info);
        // The preference picks which stored controller is the current one.
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "miniccnum", NUM);
        // Marks the guide as shown.
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_guide_show", true);
        // Earlier activities are closed first, so follow returns the newly launched home screen.
        AppDriver.closeAll();
        AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        return AppDriver.follow(200);
    }

    /** A device on a weak relay port, stored as the device editor stores it: the device and its two controls. */
    static void relayDevice(String name, String inter) {
        DeviceInfo dev = new DeviceInfo();
        dev.setDevicetype("电源");
        dev.setDevicename(name);
        dev.setInter(inter);
        dev.setIntertype("弱继电器");
        dev.setMiniccnum(NUM);
        dev.setDevicon("power");
        dev.setDeviconsmall("power_alpha");
        dev.setDefaultone("power_small");
        MyApplication.getInstances().getDaoSession().getDeviceInfoDao().insert(dev);
        String[][] controls = {{"开启", "01"}, {"关闭", "00"}};
        for (String[] c : controls) {
            DeviceControlInfo control = new DeviceControlInfo();
            control.setDevicename(name);
            control.setMiniccnum(NUM);
            control.setControlname(c[0]);
            control.setControlvalue(c[1]);
            control.setDevicetype("电源");
            control.setIntertype("弱继电器");
            MyApplication.getInstances().getDaoSession().getDeviceControlInfoDao().insert(control);
        }
    }

    /** A scene stored as the scene editor stores it; returns its id. */
    static long scene(String name, String launchmode) {
        SceneInfo info = new SceneInfo();
        info.setScenename(name);
        info.setLaunchmode(launchmode);
        info.setDefaultone(NUM);
        info.setIsdefault("0");
        // The greenDAO insert returns the new row id. Actions refer to it as the string in
        // sceneid.
        return MyApplication.getInstances().getDaoSession().getSceneInfoDao().insert(info);
    }

    /** A volume action of a scene, stored as the scene editor stores it. */
    static void volumeAction(long sceneId, int volume, int delay) {
        DevOptionScene action = new DevOptionScene();
        action.setMiniccnum(NUM);
        action.setDevicetype("音量");
        action.setDevicename("音量");
        action.setDevoption(String.valueOf(volume));
        action.setDeviceiconsmall("soundscene");
        action.setSceneid(String.valueOf(sceneId));
        // Delays are stored as strings, like the editor stores them.
        action.setDevdelay(String.valueOf(delay));
        MyApplication.getInstances().getDaoSession().getDevOptionSceneDao().insert(action);
    }

    /** An action on a relay device (relayDevice) of a scene, stored as the scene editor stores it. */
    static void relayAction(long sceneId, String device, String option, String value, int port, int delay) {
        DevOptionScene action = new DevOptionScene();
        action.setMiniccnum(NUM);
        action.setDevicename(device);
        action.setDevoption(option);
        action.setDeviceiconsmall("power");
        action.setSceneid(String.valueOf(sceneId));
        action.setIntertype("弱继电器");
        action.setOptionvalues(value);
        action.setIndexID(0);
        action.setIntername(port);
        action.setDevicetype("电源");
        action.setDevdelay(String.valueOf(delay));
        action.setRsType(0);
        MyApplication.getInstances().getDaoSession().getDevOptionSceneDao().insert(action);
    }

    /** A channel of a wireless light switched by a scene, stored as the scene editor stores it. */
    static void wirelessLightAction(long sceneId, String device, String channel, String state, String wireId) {
        DevOptionScene action = new DevOptionScene();
        action.setMiniccnum(NUM);
        action.setDevicename(device);
        action.setDevoption("灯" + channel);
        action.setDeviceiconsmall("light");
        action.setSceneid(String.valueOf(sceneId));
        action.setIntertype("无线控制");
        action.setOptionvalues(state);
        action.setIndexID(0);
        action.setIntername(0);
        action.setDevicetype("电灯");
        action.setDevdelay("0");
        action.setRsType(0);
        action.setChannelName(channel);
        action.setWireDevID(wireId);
        MyApplication.getInstances().getDaoSession().getDevOptionSceneDao().insert(action);
    }

    /** A tap on the row at the position of a list or grid. */
    static void tap(AdapterView<?> list, int position) {
        // getChildAt counts from the first visible row, so a position that is scrolled off gives a
        // null row.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** A long press on the row at the position of a list or grid. */
    static void longPress(AdapterView<?> list, int position) {
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // Calls the long-click listener directly; the list must have one set.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getItemIdAtPosition(position));
    }

    /** Swipes the row at the position of a swipe list open and taps its menu item with the given text. */
    static void swipeMenu(RecyclerView list, int position, String item) {
        ((SwipeMenuRecyclerView) list).smoothOpenRightMenu(position);
        // The holder exists only for rows already laid out; otherwise this throws.
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        AppDriver.find(row, item).performClick();
        // Runs the work the click posted to the main looper before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts shown by the rows of a recycler view, one string per row. */
    static List<String> rows(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // Rows not laid out yet show as "?" so the list still has one entry per adapter item.
            out.add(holder == null ? "?" : String.join(" ", AppDriver.texts(holder.itemView)));
        }
        return out;
    }

    /** Turns the wheels of the shown option picker to the given indexes and taps its submit. */
    static void pick(int... indexes) {
        View root = AppDriver.dialog().getWindow().getDecorView();
        List<NumberPicker> wheels = new ArrayList<>();
        collectWheels(root, wheels);
        for (int i = 0; i < indexes.length; i++) {
            // Indexes go to wheels in view-tree order. Hidden wheels are still collected, so index
            // i always turns the i-th wheel. Passing more indexes than there are wheels throws.
            wheels.get(i).setValue(indexes[i]);
        }
        AppDriver.find(root, "submit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void collectWheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) {
            out.add((NumberPicker) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The messages the device log shows for the app (tag "---"), e.g. the scene command sent. */
    static List<String> log(String prefix) {
        List<String> out = new ArrayList<>();
        // Messages keep the order they were logged in. The prefix is cut off, so only the payload
        // is compared.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("---")) {
            if (item.msg.startsWith(prefix)) {
                out.add(item.msg.substring(prefix.length()));
            }
        }
        return out;
    }
}
