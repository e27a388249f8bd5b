/*
 * Checks where a cold start ends after three seconds: with fresh preferences the launcher reaches
 * the guide, and once the guide flag is set it reaches the controller list.
 */
package cn.com.albelia;

import org.junit.Test;

import cn.com.albelia.ui.activity.GuideActivity;
import cn.com.albelia.ui.activity.MiniListActivity;
import cn.com.albelia.utils.PrefUtils;

import static org.junit.Assert.assertEquals;

public class StartTest extends AppTest {
    @Test
    public void firstRunReachesTheGuide() {
        assertEquals(GuideActivity.class, AppDriver.start(3000).getClass());
    }

    @Test
    public void laterRunReachesTheControllerList() {
        // The flag is set before start because the launch path reads it to choose its first
        // screen.
        PrefUtils.putBoolean(context(), "is_guide_show", true);
        assertEquals(MiniListActivity.class, AppDriver.start(3000).getClass());
    }
}
