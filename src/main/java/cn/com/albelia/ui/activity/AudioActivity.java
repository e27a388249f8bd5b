/*
 * Shows and toggles HDMI and amplifier audio mixing for one device, the one named by the
 * "miniccnum" intent extra. On create it binds views and registers with EventBus; if the token
 * check passes, it sends two status queries through the native API and schedules an empty mixquery
 * event two seconds later as a fallback. onEvent turns a mixquery reply into one button's look,
 * its sign field and a stored state, or restores both buttons from AudioInfoManager when the reply
 * is empty. onClick flips a button, sends the matching control command and stores the new state,
 * so hdmiSign and ampSign link all three paths.
 */
package cn.com.albelia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseControlActivity;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.AudioInfoManager;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AudioActivity extends BaseControlActivity implements View.OnClickListener {
    private String miniccnum;
    /**
     * Fallback timer from initData; any mixquery event cancels it, so a real reply within two
     * seconds stops the empty event from being posted.
     */
    private Timer mixTimer;
    private ImageView ivCheckHdmi, ivCheckAmp, ivCheckHdb;
    /**
     * Each sign is -1 when that mix is off and 0 when on; starting at -1 makes the first click
     * send the "on" command.
     */
    private int hdbSign = -1, hdmiSign = -1, ampSign = -1;
    private Timer timer;
    @Bind(R.id.rl_audio_show)
    LinearLayout rlAudioShow;
    @Bind(R.id.btn_amp_mix)
    Button btnAmpMix;
    @Bind(R.id.btn_hdmi_mix)
    Button btnHdmiMix;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_oudio);
        MyApplication.activitys.add(this);
        // Must run before initView, which reads the bound buttons.
        ButterKnife.bind(this);
        UiUtils.getSDKVersion(this);
        // Registered before initData, so the sticky fallback event and query replies reach
        // onEvent.
        EventBus.getDefault().register(this);
        // initView must come first because it reads miniccnum, which the queries in initData send.
        initView();
        initData();
    }

    private void initData() {
        if (UiUtils.getToken()) {
            showLoadingDialog();
            int hexToDe = UiUtils.hexToDe("a0");
            // The leading two hex digits of each payload, 00 and 02, are the port values that
            // onEvent tests.
            jniapi.MNCStatQuery(miniccnum, hexToDe, 8, "0000");//hdmi
            jniapi.MNCStatQuery(miniccnum, hexToDe, 8, "0200");//amp
            mixTimer = new Timer();
            mixTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // An empty date sends onEvent into its branch that restores both buttons from
                    // stored state, so a device that stays silent still shows the last known
                    // settings.
                    SetArgType type = new SetArgType(0, "", 0);
                    AppEvent.post(AppEvent.Message.mixquery, type);
                }
            }, 2000);
            showLoadingDialog();
        } else {
            // Without a token, no query is sent and only the state view is shown.
            UiUtils.getStateShow(rlAudioShow);
        }
    }

    private void initView() {
        tvCenterMatrix.setText(getResources().getString(R.string.audio_setting));
        miniccnum = getIntent().getStringExtra("miniccnum");

        btnAmpMix.setOnClickListener(this);
        btnHdmiMix.setOnClickListener(this);
    }

    /**
     * Sticky delivery hands over an event posted before registration; MAIN thread mode lets the
     * handler change views directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        if (timer != null) {
            timer.cancel();
        }
        AppEvent.Message message = event.getMessage();
        if (message.equals(AppEvent.Message.interquery)) {//内部音频状态

        } else if (message.equals(AppEvent.Message.mixquery)) {//混音状态
            // Runs for both real replies and the fallback event, so whichever arrives first ends
            // the wait.
            if (mixTimer != null) {
                mixTimer.cancel();
            }
            dismissLoadingDialog();
            // The reply holds two hex digits for the port and two for the status; for example,
            // "0201" gives port 2 and status 1, so the amp is on and "01" is stored. A non-empty
            // reply needs at least four characters, any non-zero status counts as on, and ports
            // other than 0 and 2 are ignored.
            String date = ((SetArgType) event.getData()).getDate();
            if (!TextUtils.isEmpty(date)) {
                String type = date.substring(2, 4);
                int port = UiUtils.hexToDe(date.substring(0, 2));
                int status = UiUtils.hexToDe(type);
                if (port == 0) {//hdmi
                    if (status == 0) {//关闭
                        btnHdmiMix.setBackgroundResource(R.drawable.shape_white_outmatrix);
                        btnHdmiMix.setTextColor(getResources().getColor(R.color.white));
                        hdmiSign = -1;
                        // HDMI state is stored under "hdbaset" as "00" or "01"; the empty-reply
                        // branch reads these strings back through hexToDe.
                        AudioInfoManager.getInstance(this).insertSoundInfo(miniccnum, "hdbaset", "00");
                    } else {//打开
                        btnHdmiMix.setBackgroundResource(R.drawable.shape_white_bg_outmatrix);
                        btnHdmiMix.setTextColor(getResources().getColor(R.color.text_right_dialog));
                        hdmiSign = 0;
                        AudioInfoManager.getInstance(this).insertSoundInfo(miniccnum, "hdbaset", "01");
                    }
                } else if (port == 2) {//功放
                    if (status == 0) {//关闭
                        btnAmpMix.setBackgroundResource(R.drawable.shape_white_outmatrix);
                        btnAmpMix.setTextColor(getResources().getColor(R.color.white));
                        ampSign = -1;
                        AudioInfoManager.getInstance(this).insertSoundInfo(miniccnum, "amp", "00");
                    } else {//打开
                        btnAmpMix.setBackgroundResource(R.drawable.shape_white_bg_outmatrix);
                        btnAmpMix.setTextColor(getResources().getColor(R.color.text_right_dialog));
                        ampSign = 0;
                        AudioInfoManager.getInstance(this).insertSoundInfo(miniccnum, "amp", "01");
                    }
                }
            } else {
                //hdmi
                String hdbType = AudioInfoManager.getInstance(this).getMixType(miniccnum, "hdbaset");
                // With no stored entry, the HDMI button and hdmiSign keep their current values.
                if (!TextUtils.isEmpty(hdbType)) {
                    int hdbStatus = UiUtils.hexToDe(hdbType);
                    if (hdbStatus == 0) {//关闭
                        btnHdmiMix.setBackgroundResource(R.drawable.shape_white_outmatrix);
                        btnHdmiMix.setTextColor(getResources().getColor(R.color.white));
                        hdmiSign = -1;
                    } else {//打开
                        btnHdmiMix.setBackgroundResource(R.drawable.shape_white_bg_outmatrix);
                        btnHdmiMix.setTextColor(getResources().getColor(R.color.text_right_dialog));
                        hdmiSign = 0;
                    }
                }
                //amp
                String ampType = AudioInfoManager.getInstance(this).getMixType(miniccnum, "amp");
                // Same rule for the amp: a missing entry leaves the button and ampSign as they
                // are.
                if (!TextUtils.isEmpty(ampType)) {
                    int ampStatus = UiUtils.hexToDe(ampType);
                    if (ampStatus == 0) {//关闭
                        btnAmpMix.setBackgroundResource(R.drawable.shape_white_outmatrix);
                        btnAmpMix.setTextColor(getResources().getColor(R.color.white));
                        ampSign = -1;
                    } else {//打开
                        btnAmpMix.setBackgroundResource(R.drawable.shape_white_bg_outmatrix);
                        btnAmpMix.setTextColor(getResources().getColor(R.color.text_right_dialog));
                        ampSign = 0;
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears every sticky event on the default bus, so a stale mixquery is not replayed to a
        // later instance when it registers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_hdmi_mix:
                if (UiUtils.getToken()) {
                    // The button and stored state change at once, without waiting for a device
                    // reply. For example, with hdmiSign at -1 the payload ending in 0001 (port 00,
                    // status 01) is sent, hdmiSign becomes 0 and "01" is stored.
                    if (hdmiSign == -1) {
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMADMATRIX, 9, "00000000000001");//hdmi
                        btnHdmiMix.setBackgroundResource(R.drawable.shape_white_bg_outmatrix);
                        btnHdmiMix.setTextColor(getResources().getColor(R.color.text_right_dialog));
                        hdmiSign = 0;
                        AudioInfoManager.getInstance(this).insertSoundInfo(miniccnum, "hdbaset", "01");
                    } else if (hdmiSign == 0) {
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMADMATRIX, 9, "00000000000000");
                        btnHdmiMix.setBackgroundResource(R.drawable.shape_white_outmatrix);
                        btnHdmiMix.setTextColor(getResources().getColor(R.color.white));
                        hdmiSign = -1;
                        AudioInfoManager.getInstance(this).insertSoundInfo(miniccnum, "hdbaset", "00");
                    }
                } else {
                    UiUtils.getStateShow(rlAudioShow);
                }
                break;
            case R.id.btn_amp_mix:
                if (UiUtils.getToken()) {
                    if (ampSign == -1) {
                        // Same payload layout as HDMI, but for port 02: the ending 0201 turns the
                        // amp mix on, and 0200 turns it off.
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMADMATRIX, 9, "00000000000201");
                        btnAmpMix.setBackgroundResource(R.drawable.shape_white_bg_outmatrix);
                        btnAmpMix.setTextColor(getResources().getColor(R.color.text_right_dialog));
                        ampSign = 0;
                        AudioInfoManager.getInstance(this).insertSoundInfo(miniccnum, "amp", "01");

                    } else if (ampSign == 0) {
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMADMATRIX, 9, "00000000000200");
                        btnAmpMix.setBackgroundResource(R.drawable.shape_white_outmatrix);
                        btnAmpMix.setTextColor(getResources().getColor(R.color.white));
                        ampSign = -1;
                        AudioInfoManager.getInstance(this).insertSoundInfo(miniccnum, "amp", "00");
                    }
                } else {
                    // Without a token, neither the command nor the stored state changes.
                    UiUtils.getStateShow(rlAudioShow);
                }
                break;
        }
    }
}
