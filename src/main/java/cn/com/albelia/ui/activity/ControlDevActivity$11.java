/*
 * Closes the dialog passed in at construction when clicked, by calling cancel first and then
 * dismiss.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class ControlDevActivity$11 implements View.OnClickListener {
    final ControlDevActivity activity;
    final AlertDialog aDialog;

    ControlDevActivity$11(ControlDevActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.aDialog = dialog;
    }

    public void onClick(View view) {
        // cancel runs the dialog's cancel listener, if one is set, before the dialog is dismissed.
        aDialog.cancel();
        aDialog.dismiss();
    }
}
