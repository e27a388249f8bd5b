package cn.com.albelia.config;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.R;
import cn.com.albelia.adapter.WheelAdapter;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.ui.activity.HomeActivity;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.view.WheelView;

import static org.robolectric.Shadows.shadowOf;

/** What a user does on the configuration screens: the settings tab, swipe menus, pickers, dialogs. */
final class Screens {
    /** The controller of the test; each test takes its own so the stand-in's memory of another does not count. */
    static String NUM;

    /**
     * Holds only static helpers and is never instantiated.
     */
    private Screens() {
    }

    /** A controller logged in on this handset (its row, the current number, online), as the login leaves it. */
    static void loggedIn(String num) {
        // Set first, because device() and the other helpers stamp their rows with NUM.
        NUM = num;
        AlbeliaInfo info = new AlbeliaInfo();
        info.setMiniccnum(NUM);
        info.setMiniccname("Room");
        info.setMiniccip("127.0.0.2");
        info.setMiniversionnum("V2.1.0");
        info.setMinimacnum("00:1A:B6:03:10:01");
        // Marked as bound and logged in, so the home screen opens directly without the binding
        // offer.
        info.setIsbindinter("1");
        info.setIslogin("已登录");
        MyApplication.getInstances().getDaoSession().getAlbeliaInfoDao().insert(info);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "miniccnum", NUM);
        PrefUtils.putString(RuntimeEnvironment.getApplication(), "token", "正常");
    }

    /**
     * A found but never used controller: the app starts on the controller list, a tap logs in, and with no interface
     * bound yet the app offers to bind or import. Returns the list with that offer open.
     */
    static Activity firstLogin(String num) {
        // Unlike loggedIn, the row is not marked bound and the state is not logged in, so the app
        // goes through the controller list.
        NUM = num;
        AlbeliaInfo info = new AlbeliaInfo();
        info.setMiniccnum(num);
        info.setMiniccname("Room");
        info.setMiniccip("127.0.0.2");
        info.setMiniversionnum("V2.1.0");
        info.setMinimacnum("00:1A:B6:03:10:01");
        info.setAppmac("02:00:00:00:00:01");
        info.setIslogin("未登录");
        MyApplication.getInstances().getDaoSession().getAlbeliaInfoDao().insert(info);
        PrefUtils.putBoolean(RuntimeEnvironment.getApplication(), "is_guide_show", true);
        Activity list = AppDriver.start(3000);
        ListView rows = (ListView) list.findViewById(R.id.lv_minilist);
        // Row 0 is the only controller inserted above.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        AppDriver.follow(1000);
        return list;
    }

    /** Opens the home screen, its settings tab, and clicks the given view there. */
    static Activity fromSettings(int id) {
        Activity home = AppDriver.launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
        AppDriver.follow(300);
        home.findViewById(R.id.rb_setting).performClick();
        AppDriver.follow(300);
        home.findViewById(id).performClick();
        return AppDriver.follow(300);
    }

    /** Taps the swipe-menu item with the given text on a row of the list. */
    static void menu(Activity a, int listId, int row, int textId) {
        // Matches by visible text rather than by id. A missing item fails with its label and row.
        View item = row(a, listId, row);
        String label = a.getString(textId);
        for (View v : all(item)) {
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no menu item " + label + " on row " + row);
    }

    static boolean hasMenu(Activity a, int listId, int row, int textId) {
        View item = row(a, listId, row);
        for (View v : all(item)) {
            if (v instanceof TextView && a.getString(textId).contentEquals(((TextView) v).getText())) {
                return true;
            }
        }
        return false;
    }

    /** The texts of a RecyclerView's rows once it is laid out. */
    static List<String> listTexts(Activity a, int listId) {
        // Forces a layout first; before layout the RecyclerView has no rows to read.
        row(a, listId, 0);
        return AppDriver.texts(a.findViewById(listId));
    }

    private static View row(Activity a, int listId, int row) {
        RecyclerView list = (RecyclerView) a.findViewById(listId);
        // Without an explicit measure and layout, no view holders exist. Only rows that fit into
        // 1000 by 3000 pixels can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list.findViewHolderForAdapterPosition(row).itemView;
    }

    /** Turns the open picker's wheel to the item with the given text and confirms. */
    static void pick(Activity a, String item) {
        // If several wheels are shown, the last one in the view tree is used.
        WheelView wheel = null;
        for (View v : all(a.getWindow().getDecorView())) {
            if (v instanceof WheelView && v.isShown()) {
                wheel = (WheelView) v;
            }
        }
        if (wheel == null) {
            throw new AssertionError("no picker open");
        }
        // The wheel's items are read from its private field named adapter.
        WheelAdapter<?> items = ReflectionHelpers.getField(wheel, "adapter");
        for (int i = 0; i < items.getItemsCount(); i++) {
            if (item.equals(items.getItem(i))) {
                wheel.setCurrentItem(i);
                ((View) wheel.getParent()).findViewById(R.id.btnSubmit).performClick();
                return;
            }
        }
        throw new AssertionError("no item " + item + " in the picker");
    }

    /** Lets the main looper's clock run on (message bars go away after their time). */
    static void later(long millis) {
        // Advances the main looper's clock, running everything posted up to that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Taps a row of a ListView as it is drawn. */
    static void clickRow(Activity a, int listId, int row) {
        ListView list = (ListView) a.findViewById(listId);
        // Builds a fresh row view, because convertView is null; the position also serves as the
        // row id.
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static void clickIn(Dialog d, int id) {
        d.findViewById(id).performClick();
    }

    static void type(Dialog d, int id, String s) {
        ((EditText) d.findViewById(id)).setText(s);
    }

    /** The texts of a list's rows as they are drawn. */
    static List<String> rows(Activity a, int listId) {
        ListView list = (ListView) a.findViewById(listId);
        // A spec of 0 is UNSPECIFIED, so the list takes the size it wants; the 5000-pixel height
        // lets every row be drawn.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return AppDriver.texts(list);
    }

    /**
     * Adds a device together with one option, "开"=01, under the current NUM, so it must be called
     * after loggedIn or firstLogin.
     */
    static DeviceInfo device(String name, String inter, String intertype) {
        DeviceInfo d = new DeviceInfo();
        d.setMiniccnum(NUM);
        d.setDevicename(name);
        d.setInter(inter);
        d.setIntertype(intertype);
        d.setDevicetype("投影机");
        MyApplication.getInstances().getDaoSession().getDeviceInfoDao().insert(d);
        DeviceControlInfo c = new DeviceControlInfo();
        c.setMiniccnum(NUM);
        c.setDevicename(name);
        c.setControlname("开");
        c.setControlvalue("01");
        MyApplication.getInstances().getDaoSession().getDeviceControlInfoDao().insert(c);
        return d;
    }

    private static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<View> out) {
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The stored interface bindings, "group=type", sorted. */
    static List<String> bindings() {
        List<String> out = new ArrayList<>();
        for (PhyInterInfo p : MyApplication.getInstances().getDaoSession().getPhyInterInfoDao().loadAll()) {
            out.add(p.getIntername() + "=" + p.getIntertype());
        }
        // Sorted so that comparisons do not depend on insertion order.
        Collections.sort(out);
        return out;
    }
}
