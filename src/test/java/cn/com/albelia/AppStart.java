package cn.com.albelia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric: `mvn -B test -Dtest=AppStart` launches the manifest's launcher activity, lets
 * its timers run and follows each screen the app starts, then prints the screen it reaches.
 * -Dalbelia.wait=MILLIS sets how long it follows (default 7000).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() {
        // Long.getLong reads the system property; an absent or non-numeric value gives 7000 ms.
        System.out.println(AppDriver.describe(AppDriver.start(Long.getLong("albelia.wait", 7000))));
    }
}
