/*
 * Handles a tap on one option row of the device-edit screen and routes it by the activity's
 * interface type. It reads the tapped row's control name, values and rstype from the list given at
 * construction, and stores the name, the position and the marker "normal" in activity fields. For
 * the infrared case it then checks the device name and opens the infrared dialog. For the serial
 * cases it passes the row's values and rstype to the serial dialog.
 */
package cn.com.albelia.ui.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.albelia.R;
import cn.com.albelia.adapter.ParRecyclerAdapter;
import cn.com.albelia.beans.DevOPtionsBean;
import cn.com.albelia.beans.DialogBean;
import cn.com.albelia.utils.DevDaoManager;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;

class EditDevOptionActivity$4 implements ParRecyclerAdapter.OnRecyclerviewItemClickListener {
    final EditDevOptionActivity activity;
    final ArrayList devOPtionsLists;

    EditDevOptionActivity$4(EditDevOptionActivity activity, ArrayList devOPtionsLists) {
        this.activity = activity;
        this.devOPtionsLists = devOPtionsLists;
    }

    public void OnItemClickListener(View view, int position) {
        // Each get(position) call reads the same element of the list passed in, not the activity's
        // own devOPtionsLists field.
        this.activity.irControlName = ((DevOPtionsBean)this.devOPtionsLists.get(position)).getControlname();
        String controlvalues = ((DevOPtionsBean)this.devOPtionsLists.get(position)).getControlvalues();
        int rstype = ((DevOPtionsBean)this.devOPtionsLists.get(position)).getRstype();
        this.activity.adapterPosition = position;
        this.activity.isNormal = "normal";
        switch(this.activity.intertype) {
            case "红外发射IR口":
                // The name is trimmed before the empty check, so a name of only spaces counts as
                // empty and shows the empty-name message.
                this.activity.deviceName = this.activity.etDeviceName.getText().toString().trim();
                if(!TextUtils.isEmpty(this.activity.deviceName)) {
                    // Throttle: a stored click time less than 5000 ms before now refuses the tap.
                    // For example, a click stored 3 s ago gives 3000 < 5000 and shows the busy
                    // toast. Both times go through UiUtils.StrToDate, so the check is only as
                    // precise as the date strings.
                    if(!TextUtils.isEmpty(this.activity.itemClickTime)) {
                        long DevClickTime = UiUtils.StrToDate(this.activity.itemClickTime).getTime();
                        long CurrentTime = UiUtils.StrToDate(UiUtils.getCurrentDate()).getTime();
                        if(CurrentTime - DevClickTime < 5000L) {
                            UiUtils.showToast(this.activity.getResources().getString(R.string.operate_is_busy_Toast));
                            return;
                        }
                    }

                    // In "control" mode the name is not checked for duplicates, and the dialog
                    // opens at once.
                    if(this.activity.tag.equals("control")) {
                        DialogBean bean = new DialogBean();
                        bean.setDevname(this.activity.deviceName);
                        bean.setPosition(position);
                        bean.setMiniccnum(this.activity.miniccnum);
                        bean.setIntertype(this.activity.intertype);
                        bean.setControlname(this.activity.irControlName);
                        bean.setIntername(this.activity.intername);
                        this.activity.alert_infrared_dialog(bean);
                    } else if(DevDaoManager.getInstance(UiUtils.getContext()).queryDevnameCount(this.activity.miniccnum, this.activity.deviceName).longValue() == 0L) {
                        DialogBean bean = new DialogBean();
                        bean.setDevname(this.activity.deviceName);
                        bean.setPosition(position);
                        bean.setMiniccnum(this.activity.miniccnum);
                        bean.setIntertype(this.activity.intertype);
                        bean.setControlname(this.activity.irControlName);
                        bean.setIntername(this.activity.intername);
                        this.activity.alert_infrared_dialog(bean);
                    } else {
                        UiUtils.getShow(this.activity.llEdit, this.activity.getResources().getString(R.string.device_name_is_exist_Toast));
                    }
                } else {
                    UiUtils.getShow(this.activity.llEdit, this.activity.getResources().getString(R.string.dev_name_connot_empty_Toast));
                }
                break;
            // The three serial-style cases make the same call with the row's raw control values
            // and rstype. Any other intertype matches no case, so only the field writes above take
            // effect.
            case "RS-232":
                this.activity.alert_dialog_rs(controlvalues, rstype);
                break;
            case "RS-485":
                this.activity.alert_dialog_rs(controlvalues, rstype);
                break;
            case "HDBaset COM":
                this.activity.alert_dialog_rs(controlvalues, rstype);
        }

    }
}
