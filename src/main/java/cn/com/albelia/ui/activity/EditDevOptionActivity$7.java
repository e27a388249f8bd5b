/*
 * Click handler that closes the AlertDialog it was given by calling cancel and then dismiss. It
 * changes nothing on the activity.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.view.View;

class EditDevOptionActivity$7 implements View.OnClickListener {
    final AlertDialog aDialog;
    final EditDevOptionActivity activity;

    EditDevOptionActivity$7(EditDevOptionActivity activity, AlertDialog aDialog) {
        this.activity = activity;
        this.aDialog = aDialog;
    }

    public void onClick(View v) {
        this.aDialog.cancel();
        this.aDialog.dismiss();
    }
}
