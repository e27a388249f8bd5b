package cn.com.albelia.config;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Map;

import cn.com.albelia.AppTest;

/**
 * Base of this package's tests. EventBus.getDefault() outlives a test in its JVM, and the screens of a test are never
 * destroyed, so they would still take the stand-in's replies of the next test and write into its database: they are
 * unregistered after each test.
 */
@Config(qualifiers = "zh-rCN")
public abstract class ConfigTest extends AppTest {
    @After
    public void dropSubscribers() {
        Map<Object, ?> subscribers = ReflectionHelpers.getField(EventBus.getDefault(), "typesBySubscriber");
        for (Object s : new ArrayList<>(subscribers.keySet())) {
            EventBus.getDefault().unregister(s);
        }
        EventBus.getDefault().removeAllStickyEvents();
    }
}
