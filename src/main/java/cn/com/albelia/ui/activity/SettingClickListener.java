/*
 * Closes the option dialog and opens the infrared instruction input dialog. The entry field is
 * handed to SettingConfirmListener through this listener's etInputMark.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.DialogBean;
import cn.com.albelia.utils.UiUtils;

class SettingClickListener implements View.OnClickListener {
    /**
     * Reassigned on every click to the new dialog's field. SettingConfirmListener reads it through
     * owner, so it must be set before the confirm listener is attached, which onClick does.
     */
    EditText etInputMark;
    final EditDevOptionActivity activity;
    final AlertDialog dialog;
    final DialogBean dialogBean;

    SettingClickListener(EditDevOptionActivity activity, AlertDialog dialog, DialogBean dialogBean) {
        this.activity = activity;
        this.dialog = dialog;
        this.dialogBean = dialogBean;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        //设置指令点击事件
        AlertDialog inputDialog = UiUtils.getADialog(activity, R.layout.dialog_setting_infrared);
        etInputMark = (EditText) inputDialog.findViewById(R.id.et_input_mark_infrared);
        TextView tvEnterSetting = (TextView) inputDialog.findViewById(R.id.tv_enter_setting_infrared);
        tvEnterSetting.setOnClickListener(new SettingConfirmListener(this, inputDialog));
    }
}
