/*
 * Dismisses the dialog passed in at construction when the attached view is clicked, and does
 * nothing else.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class ControlDevActivity$10 implements View.OnClickListener {
    final ControlDevActivity activity;
    final AlertDialog aDialog;

    ControlDevActivity$10(ControlDevActivity activity, AlertDialog dialog) {
        super();
        this.activity = activity;
        this.aDialog = dialog;
    }

    public void onClick(View view) {
        aDialog.dismiss();
    }
}
