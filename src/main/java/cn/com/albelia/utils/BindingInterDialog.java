/*
 * Shows a two-choice dialog for binding interfaces of one miniccnum and opens the screen the user
 * picks. The context comes from a static field that only the constructor sets, so an instance must
 * exist before the static showDialog is called. Each new instance replaces that context for every
 * later call. One button opens the binding screen and the other opens the import screen; each
 * dismisses the dialog first and passes the miniccnum as an extra.
 */
package cn.com.albelia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.beans.MiniBean;
import cn.com.albelia.ui.activity.BindingInterfaceActivity;
import cn.com.albelia.ui.activity.ImpSetActivity;

public class BindingInterDialog {
    /**
     * Shared by all instances and used for the dialog, its string resources and starting both
     * screens.
     */
    static Context context;

    public BindingInterDialog(Context context) {
        this.context=context;
    }

    public static void showDialog(final String albeliaNum, MiniBean miniBean) {
        final AlertDialog dialog = UiUtils.getDialog(context, R.layout.dialog_search);
        TextView dialogText= (TextView) dialog.findViewById(R.id.tv_protext);
        // The layout's texts are replaced with the binding prompts from string resources before
        // any button is wired.
        dialogText.setText(context.getResources().getString(R.string.bind_interface_dialog));
        TextView dialogResearch= (TextView) dialog.findViewById(R.id.tv_center_dialog);
        dialogResearch.setText(context.getResources().getString(R.string.bind_interface_half_dialog));

        TextView researchHandset = (TextView) dialog.findViewById(R.id.tv_research);
        researchHandset.setText(context.getResources().getString(R.string.bind_interface_handset_dialog));
        researchHandset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                dialog.cancel();
                Intent intent = new Intent(UiUtils.getContext(), BindingInterfaceActivity.class);
                intent.putExtra("miniccnum",albeliaNum);
                context.startActivity(intent);
            }
        });
        TextView cannelBt = (TextView) dialog.findViewById(R.id.tv_cancel_search);
        cannelBt.setText(context.getResources().getString(R.string.bind_interface_import_dialog));
        cannelBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
                // Both targets receive the miniccnum extra; only the import screen also gets sign
                // "albelia".
                Intent intent = new Intent(UiUtils.getContext(), ImpSetActivity.class);
                intent.putExtra("miniccnum",albeliaNum);
                intent.putExtra("sign","albelia");
               context.startActivity(intent);
            }
        });
    }

}
