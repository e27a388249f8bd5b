/*
 * Checks a channel name typed into a dialog. If it passes, the handler writes it as the control
 * value of the row at the stored position, refreshes the wireless list and closes the dialog. A
 * name must be non-blank after trimming, no longer than six characters, and different from every
 * row's non-empty control value.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import cn.com.albelia.R;
import cn.com.albelia.utils.UiUtils;

class EditDevOptionActivity$8 implements View.OnClickListener {
    final EditDevOptionActivity activity;
    final EditText etmnccname;
    final int position;
    final AlertDialog aDialog;

    EditDevOptionActivity$8(EditDevOptionActivity activity, EditText etmnccname, int position, AlertDialog aDialog) {
        this.activity = activity;
        this.etmnccname = etmnccname;
        this.position = position;
        this.aDialog = aDialog;
    }

    public void onClick(View v) {
        String name = this.etmnccname.getText().toString().trim();
        if(!TextUtils.isEmpty(name)) {
            // Length is counted after trimming. " abcdefg " has 7 characters and is rejected,
            // while "abcdef" passes.
            if(name.length() > 6) {
                UiUtils.showToast(this.activity.getResources().getString(R.string.channel_name_is_less6_Toast));
                return;
            }

            boolean isexite = false;

            // The scan includes the row being edited, so entering that row's current value again
            // is also reported as a duplicate.
            for(int i = 0; i < this.activity.devOPtionsLists.size(); ++i) {
                if(!TextUtils.isEmpty(this.activity.devOPtionsLists.get(i).getControlvalues()) && name.equals(this.activity.devOPtionsLists.get(i).getControlvalues())) {
                    isexite = true;
                    break;
                }
            }
            if(!isexite) {
                this.activity.devOPtionsLists.get(this.position).setControlvalues(name);
                // The whole list is refreshed, not only the edited row.
                this.activity.parWireLessAdapter.notifyDataSetChanged();
                this.aDialog.cancel();
                this.aDialog.dismiss();
            } else {
                UiUtils.showToast(this.activity.getResources().getString(R.string.channel_name_isexite_Toast));
            }
        } else {
            UiUtils.showToast(this.activity.getResources().getString(R.string.Input_cannot_be_empty));
        }

    }
}
