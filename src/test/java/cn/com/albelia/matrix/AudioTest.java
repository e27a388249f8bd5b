/*
 * Checks the audio screen opened from the device tab: it reads the hdbaset and amp mix states,
 * shows each as on or off by a button's text colour, sends every switch to the controller and
 * stores the states as AudioInfo rows. Each test gets its own controller from DeviceTab.home;
 * stored lists rows as type and value, leaving off the num of that controller so a row of any
 * other controller shows its num first.
 */
package cn.com.albelia.matrix;

import android.app.Activity;
import android.widget.Button;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.com.albelia.AppDriver;
import cn.com.albelia.AppTest;
import cn.com.albelia.R;
import cn.com.albelia.domain.AudioInfo;
import cn.com.albelia.ui.activity.AudioActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AudioTest extends AppTest {
    @Test
    public void readsBothMixStates() {
        Activity a = DeviceTab.tap(DeviceTab.home(true), "音频");
        assertEquals(AudioActivity.class, a.getClass());
        // The first reading has both mixes off, stored as 00 for each type.
        assertFalse(on(a, R.id.btn_hdmi_mix));
        assertFalse(on(a, R.id.btn_amp_mix));
        assertEquals("[hdbaset 00, amp 00]", stored());
    }

    @Test
    public void switchingSendsEachStateAndTheNextReadingShowsIt() {
        Activity home = DeviceTab.home(true);
        Activity a = DeviceTab.tap(home, "音频");
        click(a, R.id.btn_hdmi_mix);
        click(a, R.id.btn_amp_mix);
        // Clicking amp twice turns it on and back off, so only hdbaset ends at 01.
        click(a, R.id.btn_amp_mix);
        assertTrue(on(a, R.id.btn_hdmi_mix));
        assertFalse(on(a, R.id.btn_amp_mix));
        assertEquals("[hdbaset 01, amp 00]", stored());
        AppDriver.follow(300);

        AppDriver.back();
        // With the stored rows gone, the reopened screen can only show the states by reading them
        // again.
        db().getAudioInfoDao().deleteAll();
        a = DeviceTab.tap(home, "音频");
        assertTrue(on(a, R.id.btn_hdmi_mix));
        assertFalse(on(a, R.id.btn_amp_mix));
        assertEquals("[hdbaset 01, amp 00]", stored());
        // Turning hdbaset off must also be sent, since the third opening reads it off.
        click(a, R.id.btn_hdmi_mix);
        AppDriver.follow(300);

        AppDriver.back();
        a = DeviceTab.tap(home, "音频");
        assertFalse(on(a, R.id.btn_hdmi_mix));
    }

    @Test
    public void offlineControllerIsShownAndNothingIsSentOrStored() {
        Activity a = DeviceTab.tap(DeviceTab.home(false), "音频");
        assertTrue(AppDriver.shows(a, context().getString(R.string.albelia_offline_toast)));
        click(a, R.id.btn_hdmi_mix);
        // Offline, the click neither sends nor stores, so no AudioInfo row exists.
        assertEquals("[]", stored());
    }

    private static boolean on(Activity a, int id) {
        // A button counts as on when its current text colour equals text_right_dialog.
        return ((Button) a.findViewById(id)).getCurrentTextColor() == a.getResources().getColor(R.color.text_right_dialog);
    }

    private static String stored() {
        List<String> out = new ArrayList<>();
        for (AudioInfo i : db().getAudioInfoDao().loadAll()) {
            out.add((i.getMiniccnum().equals(DeviceTab.mini) ? "" : i.getMiniccnum()) + i.getAudiotype() + " " + i.getAudiovalues());
        }
        return out.toString();
    }
}
