/*
 * Sends the seek bar position to the device once the user lets go of the thumb. The other two
 * callbacks are empty, so dragging sends nothing until release.
 */
package cn.com.albelia.ui.activity;

import android.widget.SeekBar;

import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.UiUtils;

class ControlDevActivity$5 implements android.widget.SeekBar.OnSeekBarChangeListener {
    final ControlDevActivity activity;

    ControlDevActivity$5(ControlDevActivity activity) {
        super();
        this.activity = activity;
    }

    public void onProgressChanged(SeekBar seekbar, int i, boolean flag) {
    }

    public void onStartTrackingTouch(SeekBar seekbar) {
    }

    public void onStopTrackingTouch(SeekBar seekbar) {
        int progress = seekbar.getProgress();
        // Position 0 sends nothing and shows no loading dialog.
        if (progress != 0) {
            activity.loadingDialog = new LoadingDialog(activity);
            activity.loadingDialog.show();
            // The payload is wireDevID, then the "03" segment, then deToHex of the progress value.
            jniapi.MNCControl(activity.miniccnum, GlobalConstants.COMMCONTROBLIND, 4, activity.wireDevID + "03" + UiUtils.deToHex(progress));
            // This handler passes 3000 to the timer, while the route-time and light handlers pass
            // 2000.
            activity.controldevTimer = UiUtils.delayTimer("controldev", 3000);
        }
    }
}
