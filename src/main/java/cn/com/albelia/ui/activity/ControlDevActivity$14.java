package cn.com.albelia.ui.activity;

import android.view.View;

import cn.com.albelia.adapter.DevMoreAdapter;
import cn.com.albelia.beans.DevMoreItemBean;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.utils.VibratorUtils;

import java.util.ArrayList;

class ControlDevActivity$14 implements DevMoreAdapter.OnRecyclerViewItemClickListener {
    final ControlDevActivity this$0;
    final ArrayList val$lists;

    ControlDevActivity$14(ControlDevActivity activity, ArrayList list) {
        super();
        this$0 = activity;
        val$lists = list;
    }

    /**
     * Sends the code of the tapped item via sendDataFromRS when the token check passes; there is
     * no check for an unset item, unlike the power list handlers.
     */
    public void OnItemClick(View view, int i) {
        if (UiUtils.getToken()) {
            VibratorUtils.Vibrate(this$0, 200L);
            this$0.loadingDialog = new LoadingDialog(this$0);
            this$0.loadingDialog.show();
            // The tapped position indexes the list given at construction, so that list must match
            // what the adapter shows.
            String devMoreCode = ((DevMoreItemBean)val$lists.get(i)).getDevMoreCode();
            int indexID = ((DevMoreItemBean)val$lists.get(i)).getIndexID();
            int rstype = ((DevMoreItemBean)val$lists.get(i)).getRstype();
            this$0.sendDataFromRS(devMoreCode, indexID, rstype);
            ((DevMoreItemBean)val$lists.get(i)).getDevMoreName();
            return;
        } else
        {
            UiUtils.getStateShow(this$0.rlBaseControl);
            return;
        }
    }
}
