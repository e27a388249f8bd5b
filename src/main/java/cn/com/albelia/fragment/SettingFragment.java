/*
 * Shows the settings page for the controller identified by the stored miniccnum. initViews
 * inflates the layout and routes every clickable view to this fragment's onClick, then initData
 * fills in the number and, when the database holds a matching AlbeliaInfo row, its name. onClick
 * either opens another screen with miniccnum as an extra or shows a three-option dialog. Each
 * dialog option starts a loading dialog, a native request and a timer, which setTimerCancel later
 * tears down. The third option also records all = 0 for getAction.
 */
package cn.com.albelia.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.albelia.R;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.ui.activity.BindingInterfaceActivity;
import cn.com.albelia.ui.activity.MiniSettingActivity;
import cn.com.albelia.ui.activity.PanelActivity;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.DrawTextRelative;
import cn.com.albelia.view.TextLinear;

import java.util.Timer;

public class SettingFragment extends BaseFragment implements View.OnClickListener {

    private DrawTextRelative dtrNetworkState;
    private DrawTextRelative dtrDeviceTotal;
    private LinearLayout llSetting;
    private String miniccname;
    private RelativeLayout rlAlbeliaOptions;
    private ImageView ivAlbeLiaSetting;
    private TextView tvMnameSetting;
    private TextView tvMnumSetting;
    /**
     * Null until initData runs; every intent extra and native request in this class uses it.
     */
    String miniccnum;
    /**
     * Replaced by a new instance on each dialog option tap, so setTimerCancel dismisses only the
     * latest one.
     */
    LoadingDialog loadingDialog;
    /**
     * Holds the Timer from the unbind option so setTimerCancel can stop it.
     */
    Timer timer;
    /**
     * Holds the Timer from either shutdown option; both options write to this same field.
     */
    Timer controlTimer;
    /**
     * Starts at -1, becomes 0 only when the third dialog option is tapped, and can also be
     * overwritten through setAction.
     */
    int all=-1;

    @Override
    public View initViews() {
        View view = View.inflate(mActivity, R.layout.pager_setting, null);
        // The two panel tiles are locals because only their click listener and initial look are
        // set here.
        DrawTextRelative dtrRunState = (DrawTextRelative) view.findViewById(R.id.dtr_run_state);
        DrawTextRelative dtrRunTime = (DrawTextRelative) view.findViewById(R.id.dtr_run_time);
        ivAlbeLiaSetting = (ImageView) view.findViewById(R.id.iv_albelia_setting);
        tvMnameSetting = (TextView) view.findViewById(R.id.tv_albelia_name_setting);
        tvMnumSetting = (TextView) view.findViewById(R.id.tv_albelia_num_setting);
        rlAlbeliaOptions = (RelativeLayout) view.findViewById(R.id.rl_albelia_options);
        llSetting = (LinearLayout) view.findViewById(R.id.ll_setting);

        TextView textView = (TextView) view.findViewById(R.id.tv_cancel_setting);

        textView.setOnClickListener(this);
        dtrRunState.setOnClickListener(this);
        dtrRunTime.setOnClickListener(this);

        // Both tiles get the same icon and bottom hint and differ only in the top label. onClick
        // passes that label on as the panelname extra, and setIsUsing(false) starts each tile as
        // not in use.
        dtrRunState.setImage(UiUtils.GetDrawable(mActivity, R.mipmap.group));
        dtrRunState.setTopText("面板一");
        dtrRunState.setBottomText("点击配置");
        dtrRunState.setIsUsing(false);

        dtrRunTime.setImage(UiUtils.GetDrawable(mActivity, R.mipmap.group));
        dtrRunTime.setTopText("面板二");
        dtrRunTime.setIsUsing(false);
        dtrRunTime.setBottomText("点击配置");


        TextLinear tlPhyInter = (TextLinear) view.findViewById(R.id.tl_phy_inter);
        // Left and right texts come from string resources, so the labels follow the device locale.
        tlPhyInter.setText(getResources().getString(R.string.physical_interface), getResources().getString(R.string.control_config));
        tlPhyInter.setOnClickListener(this);


        rlAlbeliaOptions.setOnClickListener(this);
        ivAlbeLiaSetting.setOnClickListener(this);
        return view;
    }

    @Override
    public void initData() {
        // Falls back to an empty string when no number has been stored.
        miniccnum = PrefUtils.getString(mActivity, "miniccnum", "");
        tvMnumSetting.setText(miniccnum);
        // unique() returns null when no row matches, which leaves the name unset, and throws when
        // more than one does.
        AlbeliaInfo unique = albeliaInfoDao.queryBuilder().where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
        // The null guard keeps a missing row from throwing, leaving miniccname null.
        miniccname = unique != null ? unique.getMiniccname() : null;

        // Only a non-empty name replaces the text; otherwise the name view keeps whatever text it
        // already shows.
        if(!TextUtils.isEmpty(miniccname)&&miniccname!=null) {
            tvMnameSetting.setText(miniccname);
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.dtr_run_state:
                // Both panel tiles open the same activity, and only the panelname extra tells the
                // two apart.
                Intent dtrRun = new Intent(mActivity, PanelActivity.class);
                dtrRun.putExtra("miniccnum", miniccnum);
                dtrRun.putExtra("panelname", "面板一");
                startActivity(dtrRun);
                break;
            case R.id.dtr_run_time:
                Intent dtrCir = new Intent(mActivity, PanelActivity.class);
                dtrCir.putExtra("miniccnum", miniccnum);
                dtrCir.putExtra("panelname", "面板二");
                startActivity(dtrCir);
                break;
            case R.id.rl_albelia_options:
                //I.代表启动MiniccOptionsActivity
                Intent i = new Intent(mActivity, MiniSettingActivity.class);
                i.putExtra("miniccnum", miniccnum);
                mActivity.startActivity(i);
                break;

            case R.id.tl_phy_inter:
                Intent physicalInterface = new Intent(mActivity, BindingInterfaceActivity.class);
                physicalInterface.putExtra("text", "text");
                physicalInterface.putExtra("miniccnum", miniccnum);
                mActivity.startActivity(physicalInterface);
                break;

            case R.id.tv_cancel_setting:
                // The dialog is shown only when getToken returns true; otherwise a toast from
                // resources is shown instead.
                boolean token = UiUtils.getToken();
                if(token){
                    alert_dialog_unbind();
                }else {
                    UiUtils.showToast(getResources().getString(R.string.albelia_offline_toast));
                }

                break;

            // Same target activity and extra as the rl_albelia_options case, so tapping the image
            // or the row behaves identically.
            case R.id.iv_albelia_setting:
                //跳转到设置界面并把miniccnum带过去
                Intent is = new Intent(mActivity, MiniSettingActivity.class);
                is.putExtra("miniccnum", miniccnum);
                mActivity.startActivity(is);

                break;

        }
    }
    /**
     * Builds the dialog from dialog_init_panel and relabels its three text views from string
     * resources. Each option then shows a fresh LoadingDialog and issues a native request for
     * miniccnum.
     */
    private void alert_dialog_unbind() {
        final AlertDialog aDialog = UiUtils.getADialog(mActivity, R.layout.dialog_init_panel);
        TextView tvDownPanel = aDialog.findViewById(R.id.tv_down_panel);
        TextView tvChangeNamePanel = aDialog.findViewById(R.id.tv_changeName_panel);
        TextView tvUpPanel = aDialog.findViewById(R.id.tv_up_panel);
        tvDownPanel.setText(getResources().getString(R.string.jest_logout));
        tvChangeNamePanel.setText(getResources().getString(R.string.jest_shut));
        tvUpPanel.setText(getResources().getString(R.string.jest_shut_logout));
        tvDownPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog = new LoadingDialog(mActivity);
                loadingDialog.show();
                // The request is sent first. The Timer returned by delayTimerDialog receives the
                // loading dialog and is kept in timer so that setTimerCancel can cancel it.
                jniapi.MNCUnbindRequest(miniccnum);
                timer = UiUtils.delayTimerDialog("connect", 3000,loadingDialog);
                aDialog.dismiss();
            }
        });


        tvChangeNamePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.dismiss();
                loadingDialog = new LoadingDialog(mActivity);
                loadingDialog.show();
                // Only this option stores shutdownKey in preferences; the control call that
                // follows is identical to the third option's.
                PrefUtils.putString(mActivity,"shutdownKey", "shutdown");
                jniapi.MNCControl(miniccnum, GlobalConstants.SHUTDOWN, 0,"000000000002" );
                controlTimer =   UiUtils.delayTimer("controldev",3000);
            }
        });



        tvUpPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only this option changes all, so getAction reports 0 instead of -1 afterwards.
                all=0;
                aDialog.dismiss();
                loadingDialog = new LoadingDialog(mActivity);
                loadingDialog.show();
                jniapi.MNCControl(miniccnum, GlobalConstants.SHUTDOWN, 0,"000000000002" );
                controlTimer =   UiUtils.delayTimer("controldev",3000);
            }
        });
    }


    /**
     * Each field is null-checked because each stays null until its matching dialog option has been
     * tapped; calling this before any tap does nothing.
     */
    public void setTimerCancel() {
        if( timer!=null) {
            timer.cancel();
        }
        if(loadingDialog!=null){
            Log.d("---","shifou zouru ");

            loadingDialog.dismiss();
        }

        if(controlTimer!=null) {
            controlTimer.cancel();
        }
    }
    /**
     * Returns -1 unless the third dialog option or setAction has changed the value.
     */
    public  int getAction(){
        return all;
    }
    public void setAction(int all){
        this.all=all;
    }
}
