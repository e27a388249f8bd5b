package cn.com.albelia.utils;

import android.app.Activity;
import android.app.Service;
import android.os.Vibrator;

/**
 * Short vibration as key feedback (needs the VIBRATE permission).
 */
public class VibratorUtils {

    public static void Vibrate(final Activity activity, long milliseconds) {
        Vibrator vib = (Vibrator) activity.getSystemService(Service.VIBRATOR_SERVICE);
        // When the vibrator service is unavailable the call does nothing.
        if (vib != null) {
            vib.vibrate(milliseconds);
        }
    }

}
