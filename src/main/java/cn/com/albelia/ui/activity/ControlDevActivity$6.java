/*
 * Handles a tap on a PowerMoreAdapter item by sending that entry's stored code through
 * sendDataFromRS. The entry is read from activity.devMoreLists at position i. An empty name or the
 * placeholder label shows the not-configured message. A false UiUtils.getToken shows the state
 * notice. Otherwise it vibrates for 200 ms, shows a loading dialog and sends the code, index and
 * type.
 */
package cn.com.albelia.ui.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.albelia.R;
import cn.com.albelia.adapter.PowerMoreAdapter;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.utils.VibratorUtils;

class ControlDevActivity$6 implements PowerMoreAdapter.OnItemClickLitener {
    final ControlDevActivity activity;

    ControlDevActivity$6(ControlDevActivity activity) {
        super();
        this.activity = activity;
    }

    public void onItemClick(View view, int i) {
        // Reads the list when the click happens, so it reflects the list's current contents, and i
        // must be within its range.
        String devMoreName = activity.devMoreLists.get(i).getDevMoreName();
        // An empty name and the single placeholder label both mean the entry is not set up, and
        // nothing is sent.
        if (!TextUtils.isEmpty(devMoreName) && !devMoreName.equals("\u672A\u8BBE\u7F6E")) {
            if (UiUtils.getToken()) {
                VibratorUtils.Vibrate(activity, 200L);
                activity.loadingDialog = new LoadingDialog(activity);
                activity.loadingDialog.show();
                // Code, index and type all come from the same entry at position i and go to
                // sendDataFromRS in that order.
                String devMoreCode = activity.devMoreLists.get(i).getDevMoreCode();
                int indexID = activity.devMoreLists.get(i).getIndexID();
                int rstype = activity.devMoreLists.get(i).getRstype();
                activity.sendDataFromRS(devMoreCode, indexID, rstype);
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
