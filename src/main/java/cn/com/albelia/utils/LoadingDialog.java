/*
 * A fixed-size loading dialog. The constructor flag picks a dimmed or plain style. onCreate sets
 * the layout, allows back-button cancel but not outside taps, and sizes the window to 120 by 100
 * dp. show does nothing while the dialog is already visible.
 */
package cn.com.albelia.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import cn.com.albelia.R;

public class LoadingDialog extends Dialog {

    private LinearLayout llLoading;
    private Context mContext;

    public LoadingDialog(Context context) {
        this(context, false);
    }

    public LoadingDialog(Context context, boolean cancelabel) {
        // The flag chooses only the style; cancelability is set in onCreate whatever the flag is.
        super(context, cancelabel ? R.style.loadingdialog_style_dimed : R.style.loadingdialog_style);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        llLoading = (LinearLayout) findViewById(R.id.loading);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setAttribute();
    }

    /**
     * Reads the window's current attributes and writes back the fixed size, converted from dp to
     * pixels for the given context.
     */
    public void setAttribute() {
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = UiUtils.dp2px(mContext, 120);
        attr.height = UiUtils.dp2px(mContext, 100);
        getWindow().setAttributes(attr);
    }

    @Override
    public void show() {
        // Skipping an already-showing dialog lets callers such as EditIpDialog call show
        // repeatedly without error.
        if (!this.isShowing()) {
            super.show();
        }
    }
}
