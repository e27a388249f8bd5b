/*
 * Click handler that only shows the toast saying the device name cannot be modified. It changes no
 * state.
 */
package cn.com.albelia.ui.activity;

import android.view.View;

import cn.com.albelia.R;
import cn.com.albelia.utils.UiUtils;

class EditDevOptionActivity$9 implements View.OnClickListener {
    final EditDevOptionActivity activity;

    EditDevOptionActivity$9(EditDevOptionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        UiUtils.showToast(this.activity.getResources().getString(R.string.dev_name_cannot_modify_Toast));
    }
}
