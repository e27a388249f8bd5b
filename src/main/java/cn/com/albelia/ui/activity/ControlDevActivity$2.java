/*
 * Handles a press of a second fixed volume command. It looks up the control record stored for this
 * unit number, device name and label. If the record has a value and UiUtils.getToken is true, it
 * forwards the label and record to control_dev. Otherwise it shows either the state notice or the
 * not-configured message.
 */
package cn.com.albelia.ui.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.albelia.R;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.utils.DevControlDaoManager;
import cn.com.albelia.utils.UiUtils;

class ControlDevActivity$2 implements View.OnClickListener {
    final ControlDevActivity activity;

    ControlDevActivity$2(ControlDevActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(View view) {
        // The label here and the one passed to control_dev below are the same string and must stay
        // in step.
        DeviceControlInfo info = DevControlDaoManager.getInstance(activity).queryDevControlValues(activity.miniccnum, activity.devIconName, "\u97F3\u91CF\u51CF");
        // A null record or an empty control value is reported as not configured.
        if (info != null && !TextUtils.isEmpty(info.getControlvalue())) {
            if (UiUtils.getToken())
            {
                activity.control_dev("\u97F3\u91CF\u51CF", info);
                return;
            } else
            {
                UiUtils.getStateShow(activity.rlBaseControl);
                return;
            }
        } else
        {
            UiUtils.getShow(activity.rlBaseControl, activity.getResources().getString(R.string.device_options_not_config_Toast));
            return;
        }
    }
}
