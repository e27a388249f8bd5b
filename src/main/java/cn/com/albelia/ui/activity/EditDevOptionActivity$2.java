/*
 * Handles a tap on a row of addOptionsLists by recording the row as the one being added and then
 * opening the dialog for the current intertype. The row's control name and the trimmed device-name
 * field must both be non-empty; otherwise a message is shown and nothing opens. For the IR
 * intertype, a DialogBean describing the device and control goes to alert_infrared_dialog. That
 * path has a five-second guard on itemClickTime and, outside "control" mode, a check that the
 * device name is not already stored. RS-232, RS-485 and HDBaset COM rows pass their stored value
 * and rstype to alert_dialog_rs; any other intertype opens nothing.
 */
package cn.com.albelia.ui.activity;

import android.text.TextUtils;
import android.view.View;

import cn.com.albelia.R;
import cn.com.albelia.adapter.ParRecyclerAdapter;
import cn.com.albelia.beans.DialogBean;
import cn.com.albelia.utils.DevDaoManager;
import cn.com.albelia.utils.UiUtils;

class EditDevOptionActivity$2 implements ParRecyclerAdapter.OnRecyclerviewItemClickListener {
    final EditDevOptionActivity activity;

    EditDevOptionActivity$2(EditDevOptionActivity editDevOptionActivity) {
        this.activity = editDevOptionActivity;
    }

    public void OnItemClickListener(View view, int addPosition) {
        // These three activity fields are set before any validation, so they change even when the
        // tap ends in an error message.
        this.activity.isNormal = "add";
        this.activity.addPosition = addPosition;
        this.activity.irControlAddName = this.activity.addOptionsLists.get(addPosition).getControlname();
        String controlValue = this.activity.addOptionsLists.get(addPosition).getControlvalues();
        int mRstype = this.activity.addOptionsLists.get(addPosition).getRstype();
        if (TextUtils.isEmpty(this.activity.irControlAddName)) {
            UiUtils.getShow(this.activity.llEdit, this.activity.getResources().getString(R.string.control_name_connot_empty_Toast));
        } else {
            // The name is trimmed before the check, so a name made only of spaces counts as empty.
            this.activity.deviceName = this.activity.etDeviceName.getText().toString().trim();
            if (TextUtils.isEmpty(this.activity.deviceName)) {
                UiUtils.getShow(this.activity.llEdit, this.activity.getResources().getString(R.string.dev_name_connot_empty_Toast));
            } else if (this.activity.intertype.equals("\u7ea2\u5916\u53d1\u5c04IR\u53e3")) {
                DialogBean bean;
                // An empty itemClickTime skips the busy check. This listener only reads that field
                // and never sets it.
                if (TextUtils.isEmpty(this.activity.itemClickTime)) {
                    if (this.activity.tag.equals("control")) {
                        bean = new DialogBean();
                        // In "control" mode the name-exists check is skipped, and the bean takes a
                        // fresh read of the name field.
                        bean.setDevname(this.activity.etDeviceName.getText().toString().trim());
                        bean.setPosition(addPosition);
                        bean.setMiniccnum(this.activity.miniccnum);
                        bean.setIntertype(this.activity.intertype);
                        bean.setControlname(this.activity.irControlAddName);
                        bean.setIntername(this.activity.intername);
                        this.activity.alert_infrared_dialog(bean);
                    } else if (DevDaoManager.getInstance(UiUtils.getContext()).queryDevnameCount(this.activity.miniccnum, this.activity.deviceName).longValue() == 0) {
                        bean = new DialogBean();
                        bean.setDevname(this.activity.deviceName);
                        bean.setPosition(addPosition);
                        bean.setMiniccnum(this.activity.miniccnum);
                        bean.setIntertype(this.activity.intertype);
                        bean.setControlname(this.activity.irControlAddName);
                        bean.setIntername(this.activity.intername);
                        this.activity.alert_infrared_dialog(bean);
                    } else {
                        UiUtils.getShow(this.activity.llEdit, this.activity.getResources().getString(R.string.device_name_is_exist_Toast));
                    }
                } else if (UiUtils.StrToDate(UiUtils.getCurrentDate()).getTime() - UiUtils.StrToDate(this.activity.itemClickTime).getTime() < 5000) {
                    UiUtils.showToast(this.activity.getResources().getString(R.string.operate_is_busy_Toast));
                } else if (this.activity.tag.equals("control")) {
                    bean = new DialogBean();
                    bean.setDevname(this.activity.etDeviceName.getText().toString().trim());
                    bean.setPosition(addPosition);
                    bean.setMiniccnum(this.activity.miniccnum);
                    bean.setIntertype(this.activity.intertype);
                    bean.setControlname(this.activity.irControlAddName);
                    bean.setIntername(this.activity.intername);
                    this.activity.alert_infrared_dialog(bean);
                } else if (DevDaoManager.getInstance(UiUtils.getContext()).queryDevnameCount(this.activity.miniccnum, this.activity.deviceName).longValue() == 0) {
                    bean = new DialogBean();
                    bean.setDevname(this.activity.deviceName);
                    bean.setPosition(addPosition);
                    bean.setMiniccnum(this.activity.miniccnum);
                    bean.setIntertype(this.activity.intertype);
                    bean.setControlname(this.activity.irControlAddName);
                    bean.setIntername(this.activity.intername);
                    this.activity.alert_infrared_dialog(bean);
                } else {
                    UiUtils.getShow(this.activity.llEdit, this.activity.getResources().getString(R.string.device_name_is_exist_Toast));
                }
            } else if (this.activity.intertype.equals("RS-232")) {
                // These three intertypes share alert_dialog_rs with the row's stored value and
                // rstype, with no name-exists check.
                this.activity.alert_dialog_rs(controlValue, mRstype);
            } else if (this.activity.intertype.equals("RS-485")) {
                this.activity.alert_dialog_rs(controlValue, mRstype);
            } else if (this.activity.intertype.equals("HDBaset COM")) {
                this.activity.alert_dialog_rs(controlValue, mRstype);
            }
        }
    }
}
