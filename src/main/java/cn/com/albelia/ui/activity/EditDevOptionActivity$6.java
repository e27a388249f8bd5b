/*
 * Handles taps on rows of the wireless/IO option list. It first stores the tapped position and
 * control name on the activity, then branches on intertype. For "无线控制" it either resends a saved
 * network id in control mode, or in edit mode starts a command with a loading dialog and a timer,
 * or opens the channel-name dialog. For "普通IO口" it opens the IO dialog and attaches the listener
 * that rewrites rows 0 and 1 from the position stored here.
 */
package cn.com.albelia.ui.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.albelia.R;
import cn.com.albelia.adapter.ParWireLessAdapter;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.UiUtils;

class EditDevOptionActivity$6 implements ParWireLessAdapter.OnRecyclerViewItemClickListener {
    final EditDevOptionActivity activity;

    EditDevOptionActivity$6(EditDevOptionActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(View view, int position) {
        // Positions at or past the list size are ignored, so the get(position) calls below stay in
        // range.
        if(position < this.activity.devOPtionsLists.size()) {
            this.activity.adapterPosition = position;
            this.activity.controlname = this.activity.devOPtionsLists.get(position).getControlname();
            switch(this.activity.intertype) {
                case "无线控制":
                    if(this.activity.tag.equals("control")) {
                        // UiUtils.getToken() gates every command in this case. When it is false,
                        // only the state message is shown on llEdit.
                        if(UiUtils.getToken()) {
                            // The key is built from miniccnum: miniccnum "12" gives "NETID_12". A
                            // missing or empty value sends nothing and shows no toast.
                            String netId = PrefUtils.getString(this.activity, "NETID_" + this.activity.miniccnum, "");
                            if(netId != null && !TextUtils.isEmpty(netId)) {
                                jniapi.MNCControl(this.activity.miniccnum, GlobalConstants.COMMSETNETID, 0, netId);
                                UiUtils.getShow(this.activity.llEdit, this.activity.getResources().getString(R.string.reset_success_Toast));
                            }
                        } else {
                            UiUtils.getStateShow(this.activity.llEdit);
                        }
                    } else if(UiUtils.getToken()) {
                        // "窗帘", "幕布" and wireClickPosition 0 all show a loading dialog, start a
                        // 10000 ms "controldev" timer and send the same fixed id. Only "幕布" also
                        // sets curtainvalues to "curtain".
                        if(this.activity.selectedDevName.equals("窗帘")) {
                            this.activity.loadingDialog = new LoadingDialog(this.activity);
                            this.activity.loadingDialog.show();
                            this.activity.controldevTimer = UiUtils.delayTimer("controldev", 10000);
                            jniapi.MNCControl(this.activity.miniccnum, GlobalConstants.COMMSETNETID, 0, "000000000000000001");
                        } else if(this.activity.selectedDevName.equals("幕布")) {
                            this.activity.loadingDialog = new LoadingDialog(this.activity);
                            this.activity.loadingDialog.show();
                            this.activity.curtainvalues = "curtain";
                            this.activity.controldevTimer = UiUtils.delayTimer("controldev", 10000);
                            jniapi.MNCControl(this.activity.miniccnum, GlobalConstants.COMMSETNETID, 0, "000000000000000001");
                        } else if(this.activity.wireClickPosition != 0) {
                            String controlvalues = this.activity.devOPtionsLists.get(position).getControlvalues();
                            this.activity.alert_channel_name_dialog(controlvalues, position);
                        } else {
                            this.activity.loadingDialog = new LoadingDialog(this.activity);
                            this.activity.loadingDialog.show();
                            this.activity.controldevTimer = UiUtils.delayTimer("controldev", 10000);
                            jniapi.MNCControl(this.activity.miniccnum, GlobalConstants.COMMSETNETID, 0, "000000000000000001");
                        }
                    } else {
                        UiUtils.getStateShow(this.activity.llEdit);
                    }
                    break;
                case "普通IO口":
                    this.activity.alert_dialog_io();
                    // The listener is attached on this line, so alert_dialog_io() must already
                    // have assigned ioDialog.
                    this.activity.ioDialog.setOnoptionsSelectListener(new EditDevOptionActivity$6$1(this));
            }
        }

    }
}
