package cn.com.albelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import cn.com.albelia.R;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.view.TextLinear;
import cn.com.albelia.view.WheelOptions;

import java.util.ArrayList;

/**
 * Picks how a scene starts, for CompileSceneActivity (started for result). "手动启动" (manual)
 * returns result code 1; a start delay picked on the hour, minute and second wheels returns
 * result code 2 as text such as "1小时5分3秒" (a delay of zero counts as manual). Either way the
 * text is in the "lunchmode" extra. Back returns nothing.
 */
public class SceneLunchModeActivity extends BaseActivity implements View.OnClickListener {

    /** 手动启动 */
    public static final int RESULT_HAND = 1;
    /** 延时启动 */
    public static final int RESULT_DELAY = 2;
    /**
     * Sent back both for the manual choice and for a delay of zero.
     */
    private static final String HAND_MODE = "手动启动";

    private LinearLayout llLunchTime;
    private Button btnLunchEnter;
    private WheelOptions hoursOptions;
    private WheelOptions minutesOptions;
    private WheelOptions secondsOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_lunch_mode);
        initView();
    }

    private void initView() {
        tvCenter.setText(getResources().getString(R.string.scene_start_condition));
        TextLinear tlLunchHand = (TextLinear) findViewById(R.id.tl_lunch_hand);
        TextLinear tlLunchDelay = (TextLinear) findViewById(R.id.tl_lunch_delay);
        llLunchTime = (LinearLayout) findViewById(R.id.ll_lunch_time);
        btnLunchEnter = (Button) findViewById(R.id.btn_lunch_enter);
        tlLunchHand.setOnClickListener(this);
        tlLunchDelay.setOnClickListener(this);
        btnLunchEnter.setOnClickListener(this);

        // Wheels hold 0–23, 0–59 and 0–59, so the longest delay is 23小时59分59秒.
        hoursOptions = initWheel(R.id.wv_lunch_hours, 24, R.string.pickerview_hours);
        minutesOptions = initWheel(R.id.wv_lunch_minutes, 60, R.string.pickerview_minutes);
        secondsOptions = initWheel(R.id.wv_lunch_seconds, 60, R.string.pickerview_seconds);
    }

    /** 0 ~ count-1 的数字滚轮 */
    private WheelOptions initWheel(int wheelId, int count, int labelId) {
        ArrayList<String> numbers = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            numbers.add(String.valueOf(i));
        }
        WheelOptions options = new WheelOptions(findViewById(wheelId));
        options.setPicker(numbers);
        options.setLabels(getResources().getString(labelId));
        return options;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tl_lunch_hand:
                returnMode(RESULT_HAND, HAND_MODE);
                break;
            case R.id.tl_lunch_delay:
                // This only reveals the wheels. Nothing is returned until the enter button is
                // pressed.
                llLunchTime.setVisibility(View.VISIBLE);
                btnLunchEnter.setVisibility(View.VISIBLE);
                break;
            case R.id.btn_lunch_enter:
                // Index 0 of getCurrentItems is the single column's selected index, which is the
                // value itself.
                int hours = hoursOptions.getCurrentItems()[0];
                int minutes = minutesOptions.getCurrentItems()[0];
                int seconds = secondsOptions.getCurrentItems()[0];
                // A zero delay is reported as manual, with RESULT_HAND and the manual text.
                if (hours == 0 && minutes == 0 && seconds == 0) {
                    returnMode(RESULT_HAND, HAND_MODE);
                } else {
                    // 场景列表按"小时"、"分"、"秒"拆分延时，三段都要有
                    returnMode(RESULT_DELAY, hours + "小时" + minutes + "分" + seconds + "秒");
                }
                break;
        }
    }

    /**
     * setResult must come before finish, or the caller gets RESULT_CANCELED.
     */
    private void returnMode(int resultCode, String lunchmode) {
        Intent data = new Intent();
        data.putExtra("lunchmode", lunchmode);
        setResult(resultCode, data);
        finish();
    }
}
