package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class ControlDevActivity$10 implements View.OnClickListener {
    final ControlDevActivity this$0;
    final AlertDialog val$aDialog;

    ControlDevActivity$10(ControlDevActivity activity, AlertDialog dialog) {
        super();
        this$0 = activity;
        val$aDialog = dialog;
    }

    /**
     * Only closes the dialog; nothing is saved or sent.
     */
    public void onClick(View view) {
        val$aDialog.dismiss();
    }
}
