/*
 * Reads a route time typed into a dialog's text field, checks it, and sends it to the device
 * through the native MNCControl call. Empty, non-numeric or above-127 input only shows a message
 * on rlBaseControl and leaves the dialog open. When UiUtils.getToken is false, the state notice is
 * shown instead. On success it stores the offset value in routeTimeSign, shows a loading dialog,
 * starts the controldev timer and closes the dialog.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.albelia.R;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.UiUtils;

class ControlDevActivity$12 implements View.OnClickListener {
    final ControlDevActivity activity;
    final AlertDialog aDialog;
    final EditText etmnccname;

    ControlDevActivity$12(ControlDevActivity activity, EditText text, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.etmnccname = text;
        this.aDialog = dialog;
    }

    public void onClick(View view) {
        String input = etmnccname.getText().toString().trim();
        if (!TextUtils.isEmpty(input)) {
            // Input that does not parse as an int is reported with the range message.
            int routeTime;
            try {
                routeTime = Integer.parseInt(input);
            } catch (NumberFormatException e) {
                UiUtils.getShow(activity.rlBaseControl, activity.getResources().getString(R.string.route_time_cannot_127_Toast));
                return;
            }
            // Values above 127 are rejected here, while 127 itself passes and becomes 130 after
            // the offset.
            if (routeTime > 127) {
                UiUtils.getShow(activity.rlBaseControl, activity.getResources().getString(R.string.route_time_cannot_127_Toast));
            } else
            if (UiUtils.getToken()) {
                // The stored value and the sent payload both use routeTime + 3. For input 10,
                // routeTimeSign becomes "13" and the payload ends in deToHex(13).
                activity.routeTimeSign = Integer.toString(routeTime + 3);
                activity.loadingDialog = new LoadingDialog(activity);
                activity.loadingDialog.show();
                // The payload is wireDevID, then the fixed "02" segment, then the hex of the
                // offset time. The seek-bar handler sends "03" in the same place.
                jniapi.MNCControl(activity.miniccnum, GlobalConstants.COMMCONTROBLIND, 4, activity.wireDevID + "02" + UiUtils.deToHex(routeTime + 3));
                // The returned timer is kept on the activity as controldevTimer, and 2000 is
                // passed as its delay.
                activity.controldevTimer = UiUtils.delayTimer("controldev", 2000);
                aDialog.dismiss();
            } else
            {
                UiUtils.getStateShow(activity.rlBaseControl);
            }
        } else
        {
            UiUtils.getShow(activity.rlBaseControl, activity.getResources().getString(R.string.Input_cannot_be_empty));
        }
    }
}
