/*
 * Shows a dialog for editing one device's IP address, subnet mask and gateway, prefilled from its
 * stored record when a device number is set. The constructor writes the context, device number,
 * MAC and loading dialog into static fields that showIpDialog and its listeners later read, so an
 * instance must be created before showIpDialog is called. On save, all three trimmed fields must
 * pass UiUtils.isIP. Then the loading dialog is shown, the native modification call is made for
 * the stored MAC, and a timer posts a sticky IpEventType three seconds later. Any edit recolors
 * the save button through MyWatcher.
 */
package cn.com.albelia.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.widget.IpEventType;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

public class EditIpDialog {

    /**
     * Static and shared with the click listeners; each showIpDialog call replaces it with a newly
     * built dialog.
     */
    static AlertDialog dialog;
    private static Context context;
    private static TextView tvSave;
    public static String albeliaNum;

    /**
     * These three hold the trimmed values read at the most recent save click, and are the ones
     * passed to the native call.
     */
    static String ipAddr;
    static String subMark;
    static String gateway;
    public static LoadingDialog mLoadingDialog;
    public static EditText etIPAdress;
    public static EditText etSubMark;
    public static EditText etGateway;
    public static Timer timer;
    public static String macaddr;

    /**
     * Every argument goes into a static field, so the most recently constructed instance decides
     * what every later showIpDialog call uses.
     */
    public  EditIpDialog(Context context1,String s,String m,LoadingDialog ld){
        context = context1;
        albeliaNum = s;
        macaddr = m;
        mLoadingDialog = ld;
    }
    public static void showIpDialog(LinearLayout llConfig) {
        dialog = UiUtils.getDialog(context, R.layout.dialog_edit_ip);
        etIPAdress = (EditText) dialog.findViewById(R.id.et_ip_adress_dialog);
        etSubMark = (EditText) dialog.findViewById(R.id.et_subnet_mark_dialog);
        etGateway = (EditText) dialog.findViewById(R.id.et_gateway_dialog);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.tv_cancel_ip_dialog);
         tvSave = (TextView) dialog.findViewById(R.id.tv_save_ip_dialog);
        // With no device number the fields start blank; otherwise the single record whose
        // Miniccnum matches is looked up to prefill them.
        if (!StringUtils.isEmpty(albeliaNum)) {
            AlbeliaInfo albelia = AlbeLiaInfoDaoManager.getInstance(context).getMiniQB()
                    .where(AlbeliaInfoDao.Properties.Miniccnum.eq(albeliaNum))
                    .unique();
            // The stored values are copied into the fields only when UiUtils.isEmpty returns true
            // for the three of them.
            if (UiUtils.isEmpty(albelia.getMiniccip(), albelia.getMinisubmark(), albelia.getMinigateway())) {

                etIPAdress.setText( albelia.getMiniccip());
                etSubMark.setText(albelia.getMinisubmark());
                etGateway.setText(albelia.getMinigateway());
            }
        }

        // Each field gets its own watcher, so typing in any of the three recolors the save button.
        etIPAdress.addTextChangedListener(new MyWatcher());
        etSubMark.addTextChangedListener(new MyWatcher());
        etGateway.addTextChangedListener(new MyWatcher());

        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ipAddr = etIPAdress.getText().toString().trim();
                subMark = etSubMark.getText().toString().trim();
                gateway = etGateway.getText().toString().trim();
                // The mask and gateway go through the same isIP check as the address, so all three
                // must pass before anything is sent.
                boolean success = UiUtils.isIP(ipAddr);
                boolean success1 = UiUtils.isIP(subMark);
                boolean success2 = UiUtils.isIP(gateway);
                if (success&&success1&&success2) {
                    /**修改设备IP地址等**/
                    mLoadingDialog.show();

                    // Without a device number the native call is skipped, but the timer is still
                    // scheduled and the dialog still closes.
                    if (!StringUtils.isEmpty(albeliaNum)){
                        Log.d("---","mac "+macaddr);
                        jniapi.MNCIpAddrModification(macaddr,ipAddr, subMark, gateway);
                    }

                    // The delay is 3*1000 = 3000 ms. The task runs on the Timer's own thread and
                    // posts a sticky event, so a subscriber that registers after it fires still
                    // receives it.
                    timer  = new Timer();
                    TimerTask timerTask = new TimerTask() {
                        @Override
                        public void run() {
                            EventBus.getDefault().postSticky(new IpEventType("",false));
                        }
                    };
                    timer.schedule(timerTask,3*1000);

                    // The dialog closes right after scheduling, before the timer has fired.
                    dialog.dismiss();

                } else {
                    // On invalid input the dialog stays open so the user can correct the fields.
                    UiUtils.showToast(UiUtils.getContext().getResources().getString(R.string.ip_dialog));
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
   /**
    * Reads the static tvSave and context, so it works only after showIpDialog has assigned tvSave.
    */
   static class MyWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The color is set on every change and is never reset in this class, even if the text
            // is edited back.
            tvSave.setTextColor(context.getResources().getColor(R.color.text_right_dialog));
        }
    }


}
