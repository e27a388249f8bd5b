/*
 * Picks the first real screen from the "is_guide_show" preference. A missing or false value opens
 * GuideActivity; true opens MiniListActivity with a "shutdown" extra. The activity finishes either
 * way. The permission helpers request phone-state, camera and storage access, and getIMEI caches
 * the device id in PrefUtils under "IMEI". A granted phone-state request reads the id and
 * schedules navigation again. onDestroy cancels the timer so a destroyed splash does not launch
 * the next screen.
 */
package cn.com.albelia.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.com.albelia.R;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.UiUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Start screen. After 2 seconds it opens the guide on first run, otherwise the AlbeLia list.
 */
public class SplashActivity extends Activity {
    /**
     * Only this request code is handled in onRequestPermissionsResult. Camera and storage results
     * are not acted on.
     */
    private static final int PERMISSION_REQUEST_READ_PHONE = 1;
    private static final int PERMISSION_REQUEST_CAMERA = 10;
    private static final int PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE = 5;
    private Timer timer;
    /**
     * Static holder for the device id. It stays empty until getIMEI reads one.
     */
    private static String IMEI = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        UiUtils.getSDKVersion(SplashActivity.this);
        delay_albelia();
    }

    //延迟进入到引导页或MiniccList页面
    private void delay_albelia() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The default of false sends a first run, with no stored flag, to the guide.
                if (!PrefUtils.getBoolean(UiUtils.getContext(), "is_guide_show", false)) {
                    startActivity(new Intent(UiUtils.getContext(), GuideActivity.class));
                } else {
                    startActivity(new Intent(UiUtils.getContext(), MiniListActivity.class).putExtra("shutdown", ""));
                }
                finish();
            }
        };
        // The task runs once, 2000 ms later. Calling delay_albelia again replaces the timer field
        // without cancelling the earlier timer.
        timer.schedule(task, 2000);
    }

    //动态获取权限
    private void checkPermission() {
        //检查读取IMEI权限的API
        int check_phone = ContextCompat.checkSelfPermission(UiUtils.getContext(), Manifest.permission.READ_PHONE_STATE);
        // When already granted, the id is read at once. Otherwise the answer arrives in
        // onRequestPermissionsResult.
        if (check_phone == PackageManager.PERMISSION_GRANTED) {
            getIMEI();
        } else {
            //手动请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, PERMISSION_REQUEST_READ_PHONE);
        }

        //检查相机的API
        int check_camera = ContextCompat.checkSelfPermission(UiUtils.getContext(), Manifest.permission.CAMERA);
        // Camera and storage are requested only when currently denied, and nothing here waits for
        // their answer.
        if (check_camera == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
        }

        //写SD卡权限
        int check_write = ContextCompat.checkSelfPermission(UiUtils.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (check_write == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_WRITE_EXTERNAL_STORAGE);
        }

    }

    private void getIMEI() {
        // The id is read only while the stored value is empty, so a cached id is reused on later
        // starts.
        if (TextUtils.isEmpty(PrefUtils.getString(UiUtils.getContext(), "IMEI", ""))) {
            TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                // getDeviceId needs READ_PHONE_STATE, which is why this is reached only after that
                // permission is granted.
                IMEI = tm.getDeviceId();
                PrefUtils.putString(this, "IMEI", IMEI);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_READ_PHONE:
                // grantResults can be empty when the request is interrupted, so its length is
                // checked before indexing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    getIMEI();
                    // Schedules another delayed navigation with a fresh timer after the id is
                    // read.
                    delay_albelia();
                } else {
                    // On refusal only a toast is shown; no navigation is scheduled from here.
                    UiUtils.showToast("需要获取SD卡权限才可以对app进行操作，请退出到设置页面获取");
                }
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.cancel();
        }
    }
}
