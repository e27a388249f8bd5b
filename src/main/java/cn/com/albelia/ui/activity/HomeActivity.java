/*
 * Hosts the main screen: a three-page ViewPager kept in step with a three-button radio group, plus
 * handling of connect and control results that arrive as sticky AppEvent posts on the main thread.
 * The signUnBind field is the shared state: onResume sets it to -1, while onPause and the logout
 * dialog set it to 0. Inter navigates or shows messages only when it is not 0, and for control
 * replies only when it is -1. The Back key opens a dialog that sends an unbind request and exits
 * the process.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.fragment.FragmentFactory;
import cn.com.albelia.fragment.SettingFragment;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.service.TcpService;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;

import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页
 */
public class HomeActivity extends FragmentActivity {

    @Bind(R.id.fl_content)
    LinearLayout flContent;
    @Bind(R.id.vp_content)
    ViewPager vpContent;
    @Bind(R.id.rg_group)
    RadioGroup rgGroup;
    @Bind(R.id.rb_scene)
    RadioButton rbScene;
    @Bind(R.id.rb_device)
    RadioButton rbDevice;
    @Bind(R.id.rb_setting)
    RadioButton rbSetting;
    /**
     * Device number read from preferences on each onResume; passed to FragmentFactory and to the
     * unbind requests.
     */
    String miniccnum;
    /**
     * Timer started after an unbind request in the control branch; cancelled when the next connect
     * event arrives.
     */
    private Timer connectTimer;
    private LoadingDialog loadingDialog;
    /**
     * -1 while the screen is resumed, 0 after onPause or after logout is confirmed; gates the
     * branches of Inter.
     */
    int signUnBind = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        UiUtils.getSDKVersion(this);
        // Because Inter subscribes with sticky = true, registering here also delivers the most
        // recent AppEvent already posted, not only later ones.
        EventBus.getDefault().register(this);
        // Adds this screen to the application-wide activity list; onDestroy removes it again.
        MyApplication.activitys.add(this);
        initFragment();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reads miniccnum each time the screen returns, and resetting signUnBind to -1
        // re-enables every branch of Inter.
        initView();
        signUnBind = -1;
    }

    /**
     * Links the radio group and the pager both ways: a checked button selects page 0, 1 or 2
     * without animation, and a selected page checks the matching button. For example, tapping
     * rb_device calls setCurrentItem(1), which fires onPageSelected(1) and checks rbDevice. That
     * button is already checked, so the radio listener does not fire again and there is no loop.
     */
    private void initFragment() {
        vpContent.setAdapter(new ContentAdapter(getSupportFragmentManager()));
        //添加监听器
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_scene:
                        vpContent.setCurrentItem(0, false);
                        break;
                    case R.id.rb_device:
                        vpContent.setCurrentItem(1, false);
                        break;
                    case R.id.rb_setting:
                        vpContent.setCurrentItem(2, false);
                        break;
                }
            }
        });
        // Only onPageSelected does work; the scroll callbacks are left empty.
        vpContent.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                switch (i) {
                    case 0:
                        rbScene.setChecked(true);
                        break;
                    case 1:
                        rbDevice.setChecked(true);
                        break;
                    case 2:
                        rbSetting.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Falls back to an empty string when the preference was never written.
     */
    private void initView() {
        miniccnum = PrefUtils.getString(this, "miniccnum", "");
    }

    /**
     * 事件总线消息处理
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Inter(AppEvent event) {
        // Three messages are handled: home jumps to the first page, connect settles the outcome of
        // a pending connect or unbind, and controldev reacts to a control reply. Any other message
        // is ignored.
        AppEvent.Message msg = event.getMessage();
        if (msg.equals(AppEvent.Message.home)) {//Fragment界面跳转
            vpContent.setCurrentItem(0, false);
        } else if (msg.equals(AppEvent.Message.connect)) {
            // Every connect event first stops all pending waits, whatever the result code: the
            // loading dialog, the settings page timer and connectTimer.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            ((SettingFragment) FragmentFactory.getFragment(2, miniccnum)).setTimerCancel();
            if (connectTimer != null) {
                connectTimer.cancel();
            }
            SetArgType type = (SetArgType) event.getData();
            int result = type.getResult();
            // Result 6 stores the abnormal marker as the token preference and shows the cut
            // message, even while paused.
            if (result == 6) {//异常
                PrefUtils.putString(UiUtils.getContext(), "token", "异常");
                UiUtils.showToast(getResources().getString(R.string.cut));
            } else if (result == 1) {
                // Result 1 acts only when not paused. It marks the stored record for miniccnum as
                // offline, clears the sticky events and the unbind and shutdownKey preferences,
                // stops TcpService, and replaces this screen with MiniListActivity, passing an
                // empty shutdown extra.
                if (signUnBind != 0) {
                    PrefUtils.putString(this, "shutdownKey", "");
                    MyApplication myApplication = MyApplication.getInstances();
                    AlbeliaInfoDao manager = myApplication.getDaoSession().getAlbeliaInfoDao();
                    // unique() gives null when no row matches, so the update below is skipped for
                    // an unknown device.
                    AlbeliaInfo albeliaInfo = miniccnum == null ? null : manager.queryBuilder().where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
                    if (albeliaInfo != null) {
                        albeliaInfo.setIslogin("已离线");
                        manager.update(albeliaInfo);
                    }
                    // Sticky events are removed before MiniListActivity starts so the old result
                    // is not redelivered to a subscriber registered later.
                    EventBus.getDefault().removeAllStickyEvents();
                    PrefUtils.putString(this, "unbind", "");
                    stopService(new Intent(UiUtils.getContext(), TcpService.class));
                    Intent intent = new Intent(UiUtils.getContext(), MiniListActivity.class);
                    intent.putExtra("shutdown", "");
                    startActivity(intent);
                    finish();
                    return;
                }
            } else if (result == 2) {//请求失败
                // Failures are reported only while the screen is not paused.
                if (signUnBind != 0) {
                    UiUtils.showToast(getResources().getString(R.string.request_fail));
                }
            }
        } else if (msg.equals(AppEvent.Message.controldev)) {//控制状态
            SetArgType type = (SetArgType) event.getData();
            String data = type.getDate();
            // Control replies are handled only while resumed; after logout is confirmed signUnBind
            // is 0 and the reply is dropped.
            if (signUnBind == -1) {
                ((SettingFragment) FragmentFactory.getFragment(2, miniccnum)).setTimerCancel();
                // If the reply is non-empty and the settings page's action is 0, an unbind request
                // is sent for miniccnum. A 3000 ms timer named connect is then kept in
                // connectTimer so the next connect event can cancel it. The action is reset to -1
                // so a repeated reply does not resend. Otherwise a stored shutdownKey marks a
                // requested shutdown: the key is cleared and MiniListActivity opens with shutdown
                // set to yes.
                if (!TextUtils.isEmpty(data)) {
                    if (((SettingFragment) FragmentFactory.getFragment(2, miniccnum)).getAction() == 0) {
                        jniapi.MNCUnbindRequest(miniccnum);
                        connectTimer = UiUtils.delayTimer("connect", 3000);//开启定时器
                        ((SettingFragment) FragmentFactory.getFragment(2, miniccnum)).setAction(-1);
                    } else if (!TextUtils.isEmpty(PrefUtils.getString(this, "shutdownKey", ""))) {
                        PrefUtils.putString(this, "shutdownKey", "");
                        EventBus.getDefault().removeAllStickyEvents();
                        Intent intent = new Intent(UiUtils.getContext(), MiniListActivity.class);
                        intent.putExtra("shutdown", "yes");
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // An empty reply drops any pending shutdown request.
                    PrefUtils.putString(this, "shutdownKey", "");
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Marks the screen as paused so Inter stops showing failure messages and navigating.
        signUnBind = 0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.activitys.remove(this);
        EventBus.getDefault().unregister(this);
        // Clears every sticky event on the default bus, not only those this screen received.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not close the screen directly: it shows the logout dialog and skips the
        // default handling in super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            alert_dialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 弹框
     */
    private void alert_dialog() {
        // Confirming stops TcpService and sets signUnBind to 0 so Inter skips its navigation and
        // failure branches. It then clears the unbind preference, sends an unbind request for
        // miniccnum and ends the process with System.exit. Cancelling only closes the dialog.
        final AlertDialog dialog = UiUtils.getDialog(this, R.layout.dialog_delete);
        TextView top = (TextView) dialog.findViewById(R.id.et_set_mnccname);
        top.setText(getResources().getString(R.string.dialog_logout));
        TextView enter = (TextView) dialog.findViewById(R.id.tv_enter_set_mnccname);
        enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                stopService(new Intent(HomeActivity.this, TcpService.class));
                signUnBind = 0;
                PrefUtils.putString(HomeActivity.this, "unbind", "");
                jniapi.MNCUnbindRequest(miniccnum);
                finish();
                System.exit(0);
            }
        });
        TextView cancel = (TextView) dialog.findViewById(R.id.tv_dismiss_set_mnccname);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    //fragment适配器
    class ContentAdapter extends FragmentPagerAdapter {

        public ContentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            // Page i comes from FragmentFactory.getFragment(i, miniccnum). Indexes 0 to 2 must
            // match the radio mapping in initFragment, and Inter also fetches index 2 as the
            // SettingFragment.
            return FragmentFactory.getFragment(i, miniccnum);
        }

        @Override
        public int getCount() {
            // Fixed at three pages, one per radio button.
            return 3;
        }
    }
}
