/*
 * Checks the volume screen reached from the device tab: the level it reads back onto the dial and
 * seek bar, sending a new level by sliding along the dial, muting and unmuting, and the offline
 * case. Each test opens the screen with DeviceTab.tap, acts on the dial view through synthetic
 * touch events from turn and touch, and reads the drawn level with dial. A send is checked by
 * waiting with AppDriver.follow, going back and reopening the screen, so the assertion sees the
 * level read back rather than the level still shown.
 */
package cn.com.albelia.matrix;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;

import java.lang.reflect.Field;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.ui.activity.SoundActivity;
import cn.com.albelia.widget.VoiceControlView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class SoundTest extends AppTest {
    @Test
    public void readsTheLevelOntoTheDial() {
        Activity s = DeviceTab.tap(DeviceTab.home(true), "音量");
        assertEquals(SoundActivity.class, s.getClass());
        assertEquals(50, dial(s));
        assertEquals(50, seekbar(s).getProgress());
        assertTrue(seekbar(s).isEnabled());
        assertFalse(AppDriver.shows(s, "查询失败"));
    }

    @Test
    public void turningTheDialSendsTheLevel() {
        Activity home = DeviceTab.home(true);
        Activity s = DeviceTab.tap(home, "音量");
        turn(s);
        int level = dial(s);
        assertTrue("dial at " + level, level > 50);
        // Lets the send finish before leaving, so reopening reads the new level back.
        AppDriver.follow(300);

        AppDriver.back();
        s = DeviceTab.tap(home, "音量");
        assertEquals(level, dial(s));
        assertEquals(level, seekbar(s).getProgress());
    }

    @Test
    public void aTapBesideTheBarAfterASlideKeepsTheLevel() {
        Activity s = DeviceTab.tap(DeviceTab.home(true), "音量");
        turn(s);
        int level = dial(s);
        View voice = s.findViewById(R.id.voice);
        float dp = voice.getResources().getDisplayMetrics().density;
        // This point is 60dp right of centre and 50dp above the bottom, 20dp higher than the line
        // turn slides along, so it lands beside the bar.
        float x = voice.getWidth() / 2f + 60 * dp;
        float y = voice.getHeight() - 50 * dp;
        touch(voice, MotionEvent.ACTION_DOWN, x, y);
        touch(voice, MotionEvent.ACTION_UP, x, y);
        AppDriver.follow(300);
        assertEquals(level, dial(s));
    }

    @Test
    public void muteIsSentAndReadBackThenUnmuteRestoresTheLevel() {
        Activity home = DeviceTab.home(true);
        Activity s = DeviceTab.tap(home, "音量");
        // The plus step takes the level from 50 to 51, so the later unmute can be told apart from
        // the starting value.
        click(s, R.id.iv_plus_sound);
        click(s, R.id.iv_mute);
        assertFalse(seekbar(s).isEnabled());
        AppDriver.follow(300);

        AppDriver.back();
        s = DeviceTab.tap(home, "音量");
        assertEquals(0, dial(s));
        assertEquals(0, seekbar(s).getProgress());
        assertFalse(seekbar(s).isEnabled());
        // While muted, a slide must leave the dial at 0.
        turn(s);
        assertEquals(0, dial(s));
        click(s, R.id.iv_mute);
        // Unmuting restores the level held before the mute (51), not 0 or the starting 50.
        assertEquals(51, dial(s));
        AppDriver.follow(300);

        AppDriver.back();
        s = DeviceTab.tap(home, "音量");
        assertEquals(51, dial(s));
        assertTrue(seekbar(s).isEnabled());
    }

    @Test
    public void offlineControllerIsShownAndNotQueried() {
        // home(false) gives the controller whose offline toast is shown; the dial stays at 0
        // because no level was read.
        Activity s = DeviceTab.tap(DeviceTab.home(false), "音量");
        assertTrue(AppDriver.shows(s, context().getString(R.string.albelia_offline_toast)));
        assertEquals(0, dial(s));
    }

    /** Slides a finger rightwards along the dial's bar. */
    private static void turn(Activity s) {
        View voice = s.findViewById(R.id.voice);
        // The slide runs 30dp above the bottom edge, starting at the horizontal centre and moving
        // 20 then 40 pixels right.
        float y = voice.getHeight() - 30 * voice.getResources().getDisplayMetrics().density;
        float x = voice.getWidth() / 2f;
        touch(voice, MotionEvent.ACTION_DOWN, x, y);
        touch(voice, MotionEvent.ACTION_MOVE, x + 20, y);
        touch(voice, MotionEvent.ACTION_UP, x + 40, y);
    }

    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are both now with no meta state, so each call is a standalone
        // event.
        MotionEvent e = MotionEvent.obtain(t, t, action, x, y, 0);
        v.dispatchTouchEvent(e);
        // The event goes back to the pool once the view has handled it.
        e.recycle();
    }

    private static SeekBar seekbar(Activity s) {
        return s.findViewById(R.id.seekbar);
    }

    /** The level the dial shows (it draws it, so it is read from the view). */
    private static int dial(Activity s) {
        try {
            // The level is kept in a private field of VoiceControlView, so it is read by
            // reflection.
            Field f = VoiceControlView.class.getDeclaredField("rtVioce");
            f.setAccessible(true);
            return f.getInt(s.findViewById(R.id.voice));
        } catch (ReflectiveOperationException e) {
            // A missing field ends the test with an error instead of returning a wrong level.
            throw new IllegalStateException(e);
        }
    }
}
