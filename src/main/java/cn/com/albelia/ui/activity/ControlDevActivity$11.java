package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class ControlDevActivity$11 implements View.OnClickListener {
    final ControlDevActivity this$0;
    final AlertDialog val$aDialog;

    ControlDevActivity$11(ControlDevActivity activity, AlertDialog dialog) {
        super();
        this$0 = activity;
        val$aDialog = dialog;
    }

    /**
     * Cancels before dismissing so any cancel listener on the dialog runs, then closes it.
     */
    public void onClick(View view) {
        val$aDialog.cancel();
        val$aDialog.dismiss();
    }
}
