package cn.com.albelia.ui.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.albelia.R;
import cn.com.albelia.adapter.PowerMoreAdapter;
import cn.com.albelia.beans.DevMoreItemBean;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.utils.VibratorUtils;

class ControlDevActivity$7 implements PowerMoreAdapter.OnItemClickLitener {
    final ControlDevActivity this$0;

    ControlDevActivity$7(ControlDevActivity activity) {
        super();
        this$0 = activity;
    }

    /**
     * Items with an empty name or the unset label are treated as not configured and send nothing.
     */
    public void onItemClick(View view, int i) {
        String devMoreName = ((DevMoreItemBean)this$0.devMoreLists.get(i)).getDevMoreName();
        if (!TextUtils.isEmpty(devMoreName) && !devMoreName.equals("\u672A\u8BBE\u7F6E")) {
            if (UiUtils.getToken()) {
                VibratorUtils.Vibrate(this$0, 200L);
                this$0.loadingDialog = new LoadingDialog(this$0);
                this$0.loadingDialog.show();
                // The position indexes the activity's devMoreLists, so that list must stay in step
                // with the adapter.
                String devMoreCode = ((DevMoreItemBean)this$0.devMoreLists.get(i)).getDevMoreCode();
                int indexID = ((DevMoreItemBean)this$0.devMoreLists.get(i)).getIndexID();
                int rstype = ((DevMoreItemBean)this$0.devMoreLists.get(i)).getRstype();
                this$0.sendDataFromRS(devMoreCode, indexID, rstype);
                return;
            } else
            {
                UiUtils.getStateShow(this$0.rlBaseControl);
                return;
            }
        } else
        {
            UiUtils.getShow(this$0.rlBaseControl, this$0.getResources().getString(R.string.device_options_not_config_Toast));
            return;
        }
    }
}
