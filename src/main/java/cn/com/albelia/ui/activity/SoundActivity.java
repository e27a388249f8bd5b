/*
 * Volume control screen for the AlbeLia whose number arrives in the "miniccnum" extra. On start it
 * asks jniapi for the sound state and shows a loading dialog. The reply comes back as a sticky
 * AppEvent on the main thread, and onEvent uses it to set voices, flag and the widgets. The dial,
 * seekbar, plus and minus buttons and the mute button each send an MNCControl COMMSOUND command.
 * Its payload is "0000000000", then the volume from UiUtils.deToHex, then "00" for sound on or
 * "01" for mute. EventBus is registered in onCreate and unregistered, with its sticky events
 * cleared, in onDestroy.
 */
package cn.com.albelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;
import cn.com.albelia.widget.VoiceControlView;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Volume screen for one AlbeLia. voices holds the current volume (0 to 100), and flag is 0 when
 * sound is on and 1 when muted.
 */
public class SoundActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_sound)
    RelativeLayout llSound;
    @Bind(R.id.voice)
    VoiceControlView voiceControl;
    @Bind(R.id.iv_mute)
    Button ivMute;
    @Bind(R.id.seekbar)
    SeekBar seekbar;
    @Bind(R.id.iv_minus_sound)
    ImageView ivMinusSound;
    @Bind(R.id.iv_plus_sound)
    ImageView ivPlusSound;
    /**
     * Hex form of the last volume set on the dial.
     */
    String soundNum;
    /**
     * The AlbeLia number from the launching intent. Every query and control call is addressed with
     * it.
     */
    String miniccnum;
    int voices = 0;
    /**
     * Timer returned by UiUtils.delayTimer after the state query. onEvent cancels it once a reply
     * arrives.
     */
    private Timer timer;
    private int flag = 0;
    private int Num = -1;  //静音之前的音量值;
    private int noSeekbar = -1;   //静音状态标志
    /**
     * Latest seekbar position. It is sent only when the user lets go of the thumb.
     */
    int seekbarProgress = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sound);
        ButterKnife.bind(this);
        UiUtils.getSDKVersion(this);
        MyApplication.activitys.add(this);
        // Registering before initView sends the query means the reply cannot be missed. Any sticky
        // AppEvent that is still posted is delivered at once on registration.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initData() {
        voiceControl.setClick(true);
        voiceControl.setVioceClickListener(new VoiceControlView.VioceNumberListener() {
            @Override
            public void getVioceNumber(int voicenumber) {
                voices = voicenumber;
                // Without a token nothing is sent, and a state message is shown in llSound
                // instead.
                if (UiUtils.getToken()) {
                    // A dial value of 0 is stored in voices but no command is sent for it.
                    if (voicenumber != 0) {
                        soundNum = UiUtils.deToHex(voicenumber);
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMSOUND, 0, "0000000000" + soundNum + "00");
                    }
                } else {
                    UiUtils.getStateShow(llSound);
                }
            }
        });
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only the position is recorded here, so a drag sends one command, not one per
                // step.
                seekbarProgress = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (UiUtils.getToken()) {
                    // Keeps the dial in step with the seekbar before the released value is sent.
                    voiceControl.setStartVoice(seekbarProgress);
                    voices = seekbarProgress;
                    Log.d("---", "voice  seekbar" + voices);
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMSOUND, 0, "0000000000" + UiUtils.deToHex(seekbarProgress) + "00");
                } else {
                    UiUtils.getStateShow(llSound);
                }
            }
        });
        ivPlusSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Raises the volume by one, capped at 100. At 99 it sends 100; at 100 nothing
                // happens. Unlike the dial and seekbar, these buttons send without checking
                // UiUtils.getToken().
                if (voices < 100) {
                    int voice = voices + 1;
                    voiceControl.setStartVoice(voice);
                    seekbar.setProgress(voice);
                    String num = UiUtils.deToHex(voice);
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMSOUND, 0, "0000000000" + num + "00");
                    voices = voice;
                }
            }
        });
        ivMinusSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lowers the volume by one, stopping at 0.
                if (voices > 0) {
                    int voice = voices - 1;
                    voiceControl.setStartVoice(voice);
                    seekbar.setProgress(voice);
                    String num = UiUtils.deToHex(voice);
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMSOUND, 0, "0000000000" + num + "00");
                    voices = voice;
                }
            }
        });
    }

    private void initView() {
        tvCenter.setText(getResources().getString(R.string.sound_control));
        ivMute.setOnClickListener(this);
        Intent intent = getIntent();
        miniccnum = intent.getStringExtra("miniccnum");
        // The state is queried only with a token. Otherwise the screen shows the state message and
        // keeps its defaults.
        if (UiUtils.getToken()) {
            showLoadingDialog();
            jniapi.MNCStatQuery(miniccnum, GlobalConstants.COMMSOUND, 0, "");
            timer = UiUtils.delayTimer("statequery", 2000);
        } else {
            UiUtils.getStateShow(llSound);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        // Any AppEvent, whatever its message, stops the timer and hides the loading dialog.
        if (timer != null) {
            timer.cancel();
        }
        dismissLoadingDialog();
        AppEvent.Message message = event.getMessage();
        if (message.equals(AppEvent.Message.statequery)) {
            SetArgType bean = (SetArgType) event.getData();
            String date = bean.getDate();
            if (!TextUtils.isEmpty(date)) {
                // The first two characters hold the volume in hex and the next two the mute code,
                // so the date must have at least four characters.
                String num = date.substring(0, 2);
                switch (date.substring(2, 4)) {
                    // Any code other than "01" counts as sound on. For example, "6400" gives
                    // volume 0x64 = 100 with sound on.
                    default:
                        noSeekbar = -1;
                        int dnum = UiUtils.hexToDe(num);
                        // Values above 100 are clamped for voices and the dial, but the seekbar
                        // receives the raw value.
                        if (dnum > 100) {
                            voices = 100;
                            voiceControl.setStartVoice(100);
                        } else {
                            voices = dnum;
                            voiceControl.setStartVoice(dnum);
                        }
                        noSeekbar = -1;
                        seekbar.setProgress(dnum);
                        flag = 0;
                        ivMute.setBackgroundResource(R.mipmap.open);
                        seekbar.setEnabled(true);
                        ivMinusSound.setClickable(true);
                        ivPlusSound.setClickable(true);
                        break;
                    case "01":
                        // When muted, voices keeps the reported volume while the dial and seekbar
                        // show 0. Unmuting then sends that volume back.
                        voices = UiUtils.hexToDe(num);
                        noSeekbar = 0;
                        voiceControl.setStartVoice(0);
                        voiceControl.setClick(false);
                        flag = 1;
                        noSeekbar = 0;
                        ivMute.setBackgroundResource(R.mipmap.btn_close);
                        seekbar.setProgress(0);
                        seekbar.setEnabled(false);
                        ivMinusSound.setClickable(false);
                        ivPlusSound.setClickable(false);
                        break;
                }

            } else {
                // An empty state string shows a query-failed message and leaves the widgets as
                // they were.
                UiUtils.getShow(llSound, "查询失败");
            }
        } else if (message.equals(AppEvent.Message.controldev)) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销事件监听
        EventBus.getDefault().unregister(this);
        //移除sticky事件
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mute:
                if (UiUtils.getToken()) {
                    // The hex volume is taken from voices before branching, so both mute and
                    // unmute send the current volume.
                    String num = UiUtils.deToHex(voices);
                    if (flag == 0) {
                        // Saves the volume for unmuting. The mute command carries that volume with
                        // "01", and then every control is zeroed and disabled.
                        Num = voices;
                        noSeekbar = 0;
                        voiceControl.setClick(false);
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMSOUND, 0, "0000000000" + num + "01");
                        voiceControl.setStartVoice(0);
                        ivMute.setBackgroundResource(R.mipmap.btn_close);
                        seekbar.setProgress(0);
                        seekbar.setEnabled(false);
                        ivMinusSound.setClickable(false);
                        ivPlusSound.setClickable(false);
                        flag = 1;
                    } else if (flag == 1) {
                        voiceControl.setClick(true);
                        noSeekbar = -1;
                        // Num stays -1 when the muted state came from the query rather than this
                        // button, so the display falls back to voices. Trace: voices 30, mute
                        // stores Num 30 and sends hex(30)+"01"; unmute sends hex(30)+"00" and
                        // shows 30 again.
                        if (Num == -1) {
                            jniapi.MNCControl(miniccnum, GlobalConstants.COMMSOUND, 0, "0000000000" + num + "00");
                            int dnum = UiUtils.hexToDe(num);
                            voiceControl.setStartVoice(dnum);
                            seekbar.setProgress(dnum);
                        } else {
                            voiceControl.setStartVoice(Num);
                            seekbar.setProgress(Num);
                            jniapi.MNCControl(miniccnum, GlobalConstants.COMMSOUND, 0, "0000000000" + num + "00");
                        }
                        seekbar.setEnabled(true);
                        ivMinusSound.setClickable(true);
                        ivPlusSound.setClickable(true);
                        ivMute.setBackgroundResource(R.mipmap.open);
                        flag = 0;
                    }
                } else {
                    UiUtils.getStateShow(llSound);
                }
                break;
        }
    }
}
