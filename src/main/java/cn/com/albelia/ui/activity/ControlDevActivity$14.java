/*
 * Handles a tap on an item of a list shown by DevMoreAdapter. When UiUtils.getToken is true, it
 * vibrates for 200 ms, shows a loading dialog and sends the item's code, index and type through
 * sendDataFromRS. Otherwise it only shows the state notice.
 */
package cn.com.albelia.ui.activity;

import android.view.View;

import cn.com.albelia.adapter.DevMoreAdapter;
import cn.com.albelia.beans.DevMoreItemBean;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.utils.VibratorUtils;

import java.util.ArrayList;

class ControlDevActivity$14 implements DevMoreAdapter.OnRecyclerViewItemClickListener {
    final ControlDevActivity activity;
    /**
     * Captured at construction, and the adapter's positions index into it, so it must be the list
     * the adapter shows.
     */
    final ArrayList lists;

    ControlDevActivity$14(ControlDevActivity activity, ArrayList list) {
        super();
        this.activity = activity;
        this.lists = list;
    }

    public void OnItemClick(View view, int i) {
        if (UiUtils.getToken()) {
            VibratorUtils.Vibrate(activity, 200L);
            activity.loadingDialog = new LoadingDialog(activity);
            activity.loadingDialog.show();
            // The position i must be within the list, and all three values come from the same
            // bean.
            String devMoreCode = ((DevMoreItemBean)lists.get(i)).getDevMoreCode();
            int indexID = ((DevMoreItemBean)lists.get(i)).getIndexID();
            int rstype = ((DevMoreItemBean)lists.get(i)).getRstype();
            activity.sendDataFromRS(devMoreCode, indexID, rstype);
            ((DevMoreItemBean)lists.get(i)).getDevMoreName();
            return;
        } else
        {
            UiUtils.getStateShow(activity.rlBaseControl);
            return;
        }
    }
}
