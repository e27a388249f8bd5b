/*
 * Toggles one channel of a wired light from a list tap. It reads the row's device id, channel name
 * and current switch state from activity.devLightControlLists, and records the tapped position in
 * btnWireLightItem. It then sends MNCControl a payload of ten zeros, the device id, a two-digit
 * channel field and a two-digit state field. Afterwards it shows a loading dialog and starts the
 * controldev timer. When UiUtils.getToken is false, only the state notice is shown.
 */
package cn.com.albelia.ui.activity;

import android.view.View;

import cn.com.albelia.adapter.DevLightControlAdapter;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.UiUtils;

class ControlDevActivity$8 implements DevLightControlAdapter.OnRecyclerViewItemClickListener {
    final ControlDevActivity activity;

    ControlDevActivity$8(ControlDevActivity activity) {
        super();
        this.activity = activity;
    }

    public void OnItemClick(View view, int i) {
        String wireDevID = activity.devLightControlLists.get(i).getWireDevID();
        String channelName = activity.devLightControlLists.get(i).getChannelName();
        int switchState = activity.devLightControlLists.get(i).getSwitchState();
        if (UiUtils.getToken()) {
            // The tapped position is recorded only after the token check passes, and before any
            // command is sent.
            activity.btnWireLightItem = i;
            // Each of the three channel labels selects its own channel field, 01, 02 or 03, in the
            // payload.
            switch (channelName) {
                case "\u901A\u9053\u0031":
                    // The state field is the opposite of the stored state: state 0 sends 01 and
                    // state 1 sends 00, and any other state sends nothing. For example, wireDevID
                    // "AB" on the first label with state 0 gives "0000000000AB0101".
                    if (switchState == 0) {
                        jniapi.MNCControl(activity.miniccnum, GlobalConstants.COMMCONTROLLIGHT, 0, "0000000000" + wireDevID + "0101");
                    } else
                    if (switchState == 1) {
                        jniapi.MNCControl(activity.miniccnum, GlobalConstants.COMMCONTROLLIGHT, 0, "0000000000" + wireDevID + "0100");
                    }
                    break;
                case "\u901A\u9053\u0032":
                    if (switchState == 0) {
                        jniapi.MNCControl(activity.miniccnum, GlobalConstants.COMMCONTROLLIGHT, 0, "0000000000" + wireDevID + "0201");
                    } else
                    if (switchState == 1) {
                        jniapi.MNCControl(activity.miniccnum, GlobalConstants.COMMCONTROLLIGHT, 0, "0000000000" + wireDevID + "0200");
                    }
                    break;
                case "\u901A\u9053\u0033":
                    if (switchState == 0) {
                        jniapi.MNCControl(activity.miniccnum, GlobalConstants.COMMCONTROLLIGHT, 0, "0000000000" + wireDevID + "0301");
                    } else
                    if (switchState == 1) {
                        jniapi.MNCControl(activity.miniccnum, GlobalConstants.COMMCONTROLLIGHT, 0, "0000000000" + wireDevID + "0300");
                    }
                    break;
                // An unknown channel label sends nothing, but the loading dialog and timer below
                // still start.
                default:
                    break;
            }
            activity.loadingDialog = new LoadingDialog(activity);
            activity.loadingDialog.show();
            // 2000 is passed as the delay, and the timer is kept on the activity.
            activity.controldevTimer = UiUtils.delayTimer("controldev", 2000);
            return;
        } else
        {
            UiUtils.getStateShow(activity.rlBaseControl);
            return;
        }
    }
}
