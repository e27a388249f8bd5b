package cn.com.albelia;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.utils.PrefUtils;

/**
 * Base of the job tests: each test gets a new application (and database) from Robolectric; the app keeps its DAO
 * managers and fragments in static fields, which are emptied here so that they take the new ones.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Names relative to cn.com.albelia; a renamed or moved class makes every test fail in
     * Class.forName.
     */
    private static final String[] CACHES = {"utils.AlbeLiaInfoDaoManager", "utils.AudioInfoManager", "utils.DaoManager",
            "utils.DevControlDaoManager", "utils.DevDaoManager", "utils.InfraredDaoManager",
            "utils.InterSettingInfoDaoManager", "utils.PhyInterInfoDaoManager", "utils.SceneDaoManager",
            "utils.SoundInfoManager", "fragment.FragmentFactory", "application.MyApplication"};

    @Before
    public void resetAppStatics() throws Exception {
        for (String name : CACHES) {
            for (Field f : Class.forName("cn.com.albelia." + name).getDeclaredFields()) {
                int m = f.getModifiers();
                // Primitives cannot be nulled; instances and context were already set by this
                // test's new application, which Robolectric creates before @Before.
                if (!Modifier.isStatic(m) || f.getType().isPrimitive() || f.getName().equals("instances")
                        || f.getName().equals("context")) {
                    continue;
                }
                f.setAccessible(true);
                Object v = f.get(null);
                // Maps and collections are emptied in place, so final ones are reset too; other
                // final fields stay as they are.
                if (v instanceof Map) {
                    ((Map<?, ?>) v).clear();
                } else if (v instanceof Collection) {
                    ((Collection<?>) v).clear();
                } else if (!Modifier.isFinal(m)) {
                    f.set(null, null);
                }
            }
        }
        // Sticky events live in the default bus, not in the application, and would reach the next
        // test's screens.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Closes the screens a test left open and drops what is still registered on the event bus, which outlives the
     * test: it would take the stand-in's replies of the next test and write into its database.
     */
    @After
    public void closeScreens() {
        AppDriver.closeAll();
        // typesBySubscriber is a private field of EventBus read by reflection; the keys are copied
        // because unregister removes them.
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object s : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(s);
        }
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    protected static DaoSession db() {
        return MyApplication.getInstances().getDaoSession();
    }

    protected static void pref(String key, String value) {
        PrefUtils.putString(context(), key, value);
    }

    protected static String lastToast() {
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
