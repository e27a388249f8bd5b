/*
 * Shows a remote-control screen for one device on the controller named by miniccnum, and sends its
 * commands through jniapi. onCreate calls initView once; it reads the intent extras, inflates a
 * layout for the device type into flContentBase and shows the stored on/off or position state.
 * onResume calls initData, which reloads the extra options from the database, wires the click
 * listeners in control mode and starts the state queries. A tap in onClick looks up the stored
 * control value for a named action and passes it to control_dev or sendDataFromRS, which build a
 * frame for the port type, show a loading dialog and start a timer. Replies arrive as sticky
 * AppEvent messages in onEvent, which cancels the timer, reads the marker fields set before the
 * send to decide what the reply means, and updates the views and the stored state.
 */
package cn.com.albelia.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.adapter.CameraDevAdapter;
import cn.com.albelia.adapter.ControlDevOptionAdapter;
import cn.com.albelia.adapter.DevLightControlAdapter;
import cn.com.albelia.adapter.DevMoreAdapter;
import cn.com.albelia.adapter.PowerMoreAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.beans.DevLightControlBean;
import cn.com.albelia.beans.DevMoreItemBean;
import cn.com.albelia.beans.DevOPtionsBean;
import cn.com.albelia.beans.InterInfoBean;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.DevControlDaoManager;
import cn.com.albelia.utils.DevDaoManager;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.utils.VibratorUtils;
import cn.com.albelia.view.DeviceTvView;
import cn.com.albelia.view.GridSpacingItemDecoration;
import cn.com.albelia.view.NumSeekBae;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 控制设备页面
 */
public class ControlDevActivity extends Activity implements View.OnClickListener {

    private static final int COMMDRS = 0;
    /**
     * Ten-character prefix put in front of the wireless ID or the port field in blind, relay and
     * IO frames, followed by a two-character action. For example, CONTROL + wireDevID + "01" moves
     * a blind and CONTROL + interNum + "00" switches a relay off.
     */
    private static final String CONTROL = "0000000000";

    /**
     * Views bound by ButterKnife.bind in onCreate. They are null until that call, so nothing may
     * touch them before it.
     */
    @Bind(R.id.iv_back_base)
    ImageView ivBackBase;
    @Bind(R.id.tv_center_control)
    TextView tvCenterControl;
    @Bind(R.id.tv_base_config)
    TextView tvBaseConfig;
    @Bind(R.id.rlTitle)
    RelativeLayout rlTitle;
    @Bind(R.id.rl_base_control)
    RelativeLayout rlBaseControl;
    @Bind(R.id.tv_delete_dev)
    TextView tvDeleteDev;
    @Bind(R.id.flContent_base)
    FrameLayout flContentBase;
    private Intent intent;
    /**
     * Port type from the "intertype" extra. It picks the frame format in control_dev and
     * sendDataFromRS and, with devicetype, the layout in initView. It is compared with equals
     * everywhere, so the extra must be present.
     */
    String intertype;
    /**
     * Controller number from the intent. Every jniapi call here passes it first, and every
     * DevControlDaoManager and DevDaoManager lookup uses it as part of the key.
     */
    String miniccnum;
    /**
     * Device category from the intent, such as "电视" or "空调". It selects the child layout in
     * initView, the listener wiring in initData, the view update at the end of control_dev and the
     * reply branch in onEvent.
     */
    private String devicetype;
    private TextView tvSignTV, tvVoiceTV, tvChannelTV;
    private DeviceTvView dtvTVChannel;
    private String deviconsmall;
    /**
     * Screen mode from the intent. "control" wires the keys and sends commands. Other values, such
     * as "edit", only build the layout and, for the serial power and projector grid, show option
     * names.
     */
    private String tag;
    private RadioButton rbDevModeTV;
    private ImageView rbDevMoreTV;
    /**
     * Position in the TV mode cycle stepped by control_dev: 0, then 1, then 2, then back to 0.
     * Starting at 2 means the first mode press moves to 0 and shows "HDMI". onDestroy resets it to
     * 0.
     */
    private int tvModeSign = 2;
    private ImageView ivDevTVSwitch;
    /**
     * Power state for the switch-style keys: -1 means off, so the next press sends the open
     * command; 0 means on, so it sends the close command. showStoredPowerState and the TV branch
     * of initView set it from the stored isOpen value ("1" gives 0, "0" gives -1). The TV and
     * power keys flip it only when a successful controldev reply arrives. The air and generic OK
     * keys flip it before sending.
     */
    private int tvOKFlag = -1;
    private TextView tvSpeedAir, tvModeAir, tvTempAir;
    private ImageView ivAirPlus, ivAirMinus, ivAirMode, ivAirSpeed;
    /**
     * Display-only cycles for the air conditioner, stepped in control_dev each time the matching
     * command is sent. ModeAirFlag toggles COOL (0) and HOT (1). speedFlag steps 低, 中, 高 (0, 1,
     * 2). Neither is read back from the device.
     */
    private int ModeAirFlag = 0, speedFlag = 0;
    /**
     * ivElseCamera is taken from the air layout (iv_air_menu) or from the camera layout
     * (iv_devmore_else). Whenever rbDevMoreTV is null, load_popuwindow_devicemore anchors the more
     * popup on it.
     */
    private ImageView ivAirSwingUP, ivAirSwingleft, ivElseCamera;
    /**
     * Extra options for the more popup or the power grid. initData creates a new list on every
     * resume and fills it from the controls stored under "自定义". For the serial power and projector
     * grids it then pads the list with "未设置" placeholders.
     */
    ArrayList<DevMoreItemBean> devMoreLists;
    private ImageView ivOKDevControl, ivTopPoint, ivLeftPoint, ivRightPoint, ivBottomPoint;
    private DeviceTvView dtvTVolume;
    private ImageView ivDevTopTV, ivDevLeftTV, ivDevRightTV, ivDevBottomTV, ivDevTVSet, ivDevTVIn, ivDevTVBack;
    private ImageView ivDevOkTV;
    private DevLightControlAdapter devLightControlAdapter;
    private String devname;
    private ControlDevOptionAdapter controlDevOptionAdapter;
    private NumSeekBae numBar;
    private RelativeLayout rlCurtainUp, rlCurtainDown;
    private TextView tvRouteTotal, tvFinish;
    private ImageView ivCurtainNormal, ivCurtainPause, ivCameraPlus, ivCameraMinus;
    private TextView tvCurtainName;
    private TextView tvCurtainWindowName;
    private ImageView ivCurtainWindowNormal;
    private RelativeLayout rlCurtainWindowUp;
    private RelativeLayout rlCurtainWindowDown;
    private ImageView ivCurtainWindowPause;
    private RelativeLayout rlImage;
    /**
     * On/off state of the single light button used for relay and IO ports: 0 is off, 1 is on. The
     * statequery reply sets it from the port level, rl_light sends the opposite command, and a
     * successful controldev reply with btnLightSign set flips it.
     */
    private int flag = 0;
    /**
     * Dialog for the command in flight. A new one is created for each send, and the controldev,
     * interquery or lightquery handler in onEvent dismisses it.
     */
    LoadingDialog loadingDialog;
    private String devicon;
    ArrayList<DevLightControlBean> devLightControlLists;
    /**
     * Timer from UiUtils.delayTimer("controldev", ...) started after a command is sent. The
     * controldev handler in onEvent cancels it when the reply arrives.
     */
    Timer controldevTimer;
    /**
     * Timer for the screen position query started in initView. The interquery handler cancels it
     * when devicetype is "幕布".
     */
    private Timer queryNetIdTimer;
    /**
     * Public static handle to the instance most recently passed through onCreate.
     */
    public static ControlDevActivity text = null;
    private RecyclerView rvMorePower;
    private PowerMoreAdapter powerMoreAdapter;
    /**
     * Timer for the relay or IO state query started in initData. The statequery handler cancels
     * it, and so does onDestroy.
     */
    private Timer relayTimer;
    /**
     * Separate dialog for the relay or IO state query. It is created once in initView so that
     * initData can show it on every resume, and only the statequery handler dismisses it.
     */
    private LoadingDialog loadingDialog1;
    /**
     * Timer for the wireless light state query started in initData. The lightquery handler cancels
     * it when devicetype is "电灯".
     */
    private Timer queryLightStateTime;
    private Button btnSwitchPower;

    /**
     * Port number taken from the "intername" extra in control mode. It picks the serial frame body
     * (ports 1 and 2 use "01", ports 3 and 4 use "02") and is passed as the port argument to
     * jniapi. In edit mode it stays 0.
     */
    private int internameToNum;
    /**
     * internameToNum passed through UiUtils.deToHex. It fills the port field of relay, IO and IR
     * frames.
     */
    private String interNum;
    /**
     * Wireless network ID from the intent in control mode. It is put into blind frames and sent
     * with the light and blind queries. onEvent compares it with the reply's data to match status
     * reports to this device.
     */
    String wireDevID;
    /**
     * Route time from the intent, shown in the route dialog. It takes the value of routeTimeSign
     * once a controldev reply confirms the new value.
     */
    private String routeTime;
    /**
     * Markers for a pending reply, each set just before a send and read by the controldev handler
     * in onEvent: tvswitch ("tv") for the TV power key, blindvalues ("open", "close", "pause") for
     * blind moves, btnSwitch ("power") for the serial power and projector switch, and btnLightSign
     * ("wireless") for the relay or IO light. An empty reply clears tvswitch, btnSwitch and
     * btnLightSign.
     */
    private String tvswitch = "";
    private String blindvalues = "";
    private String btnSwitch = "";
    private String btnLightSign = "";
    /**
     * Option list passed as a serializable extra when not in control mode. initData copies its
     * control names into the projector grid.
     */
    private ArrayList<DevOPtionsBean> defaultLists;
    /**
     * Device name shown as the title. Every stored control value and device state is looked up
     * with it. It comes from the "devname" extra in control mode and from "devIconName" otherwise.
     */
    String devIconName;
    /**
     * New route time waiting for confirmation. While it is non-empty, a controldev reply for a
     * device other than "电灯" or "窗帘" is taken as that confirmation, and the value is stored.
     */
    String routeTimeSign = "";
    private ArrayList<InterInfoBean> conDevOptions;

    /**
     * Row of devLightControlLists whose toggle is waiting for a reply, or -1 when there is none.
     * The controldev handler flips that row's switch state and resets this to -1.
     */
    int btnWireLightItem = -1;
    /**
     * The last more-options popup, kept so that its item click and a successful controldev reply
     * can dismiss it.
     */
    private PopupWindow popupWindow;
    private QueryBuilder<DeviceInfo> devQb;
    private QueryBuilder<DeviceControlInfo> devControlQb;
    private DeviceInfoDao deviceInfoDao;
    private PhyInterInfoDao phyInterInfoDao;
    private QueryBuilder<PhyInterInfo> phyInterQb;
    private DeviceInfo unique;
    private String intername;


    /**
     * Order matters here. The layout is set and bound before any bound view is used. The instance
     * is registered on EventBus so that sticky replies reach onEvent. initView runs last, reading
     * the intent and adding the device layout.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_control);
        ButterKnife.bind(this);
        text = this;
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(this);
        EventBus.getDefault().register(this);
        hideBottomUIMenu();

        initView();

    }

    /**
     * 隐藏虚拟按键
     */
    private void hideBottomUIMenu() {
        //隐藏虚拟按键，并且全屏
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) { // lower api
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            //for new api versions.
            View decorView = getWindow().getDecorView();
            // From API 19 these flags hide the navigation and status bars and lay content out
            // behind them. With SYSTEM_UI_FLAG_IMMERSIVE, an edge swipe brings the bars back, and
            // they stay until the flags are set again. FLAG_TRANSLUCENT_NAVIGATION makes the
            // navigation bar see-through while it shows.
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * initData runs on every resume, not only after onCreate. Coming back from
     * EditDevOptionActivity therefore reloads the options and sends the state queries again.
     */
    @Override
    protected void onResume() {
        super.onResume();

        initData();

    }

    /**
     * Three paths, by port and device type. Wireless lights query their channel state. Other
     * non-relay devices load their "自定义" options and get listeners per devicetype. Relay and IO
     * ports query the port level. The views wired here are created in initView, so initView must
     * have run first.
     */
    private void initData() {
        devMoreLists = new ArrayList<>();

        // Relay and IO ports skip to the last else branch, which acts only in control mode.
        if (!intertype.equals("普通IO口") && !intertype.equals("弱继电器")) {

            // Wireless lights act only in control mode. In edit mode the channel list stays as
            // initView built it.
            if (intertype.equals("无线控制") && devicetype.equals("电灯")) {
                if (tag.equals("control")) {
                    if (UiUtils.getToken()) {
                        // The wireless ID is read from the first light row, which initView filled
                        // with the intent's wireDevID. The answer to the COMMCONTROLLIGHT query
                        // comes back as a lightquery event.
                        String wireDevID = devLightControlLists.get(0).getWireDevID();
                        if (!TextUtils.isEmpty(wireDevID)) {
                            if (UiUtils.getToken()) {
                                loadingDialog = new LoadingDialog(ControlDevActivity.this);
                                loadingDialog.show();
                                jniapi.MNCSettingQuery(miniccnum, GlobalConstants.COMMCONTROLLIGHT, 0, wireDevID);
                                //定时器
                                queryLightStateTime = UiUtils.delayTimer("lightquery", 2000);
                            } else {
                                UiUtils.getStateShow(rlBaseControl);
                            }
                        }
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }
                }

            } else {
                // Options stored under "自定义" for this controller and device become the more list.
                // When getDefaultone is set it must be a decimal integer. It becomes the item's
                // indexID, which sendDataFromRS sends as the IR code index.
                List<DeviceControlInfo> deviceControlInfoList8 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlMore(miniccnum, devIconName, "自定义");
                if (deviceControlInfoList8.size() > 0 && deviceControlInfoList8 != null) {
                    for (int i = 0; i < deviceControlInfoList8.size(); i++) {
                        DevMoreItemBean devMoreItemBean = new DevMoreItemBean();
                        devMoreItemBean.setDevMoreName(deviceControlInfoList8.get(i).getControlname());
                        devMoreItemBean.setRstype(deviceControlInfoList8.get(i).getRsType());
                        devMoreItemBean.setDevMoreCode(deviceControlInfoList8.get(i).getControlvalue());
                        if (!StringUtils.isEmpty(deviceControlInfoList8.get(i).getDefaultone())) {
                            devMoreItemBean.setIndexID(Integer.parseInt(deviceControlInfoList8.get(i).getDefaultone()));
                        }
                        devMoreLists.add(devMoreItemBean);
                    }
                }
                // In control mode each case wires its keys to views that the matching case in
                // initView created. In other modes most cases set no listener.
                switch (devicetype) {
                    case "电视":
                        if (tag.equals("control")) {
                            ivDevBottomTV.setOnClickListener(this);
                            ivDevRightTV.setOnClickListener(this);
                            ivDevLeftTV.setOnClickListener(this);
                            ivDevTopTV.setOnClickListener(this);
                            ivDevOkTV.setOnClickListener(this);
                            ivDevTVChannelDown.setOnClickListener(this);
                            ivDevTVChannelUp.setOnClickListener(this);
                            ivDevTVMinus.setOnClickListener(this);
                            // rbDevMoreTV is the TV more key. Once it is set, the more popup drops
                            // down under it instead of sitting above ivElseCamera.
                            rbDevMoreTV.setOnClickListener(this);
                            ivDevTVSwitch.setOnClickListener(this);
                            ivDevTVSet.setOnClickListener(this);
                            ivDevTVIn.setOnClickListener(this);
                            ivDevTVBack.setOnClickListener(this);

                            // The volume and channel keys send their stored values through their
                            // own listeners, which replace the ones set just above.
                            ivDevTVPlus.setOnClickListener(new ControlDevActivity$1(this));
                            ivDevTVMinus.setOnClickListener(new ControlDevActivity$2(this));
                            ivDevTVChannelUp.setOnClickListener(new ControlDevActivity$3(this));
                            ivDevTVChannelDown.setOnClickListener(new ControlDevActivity$4(this));

                        }
                        break;
                    // All air conditioner keys go to onClick. Here ivElseCamera is the iv_air_menu
                    // key, which opens the more popup.
                    case "空调":
                        if (tag.equals("control")) {
                            ivAirPlus.setOnClickListener(this);
                            ivAirMinus.setOnClickListener(this);
                            ivAirSwitch.setOnClickListener(this);
                            ivAirMode.setOnClickListener(this);
                            ivAirSpeed.setOnClickListener(this);
                            ivAirSwingUP.setOnClickListener(this);
                            ivAirSwingleft.setOnClickListener(this);
                            ivElseCamera.setOnClickListener(this);

                        }


                        break;
                    case "幕布":
                        if (tag.equals("control")) {
                            // The seek bar gets its listener, built with this activity, only when
                            // UiUtils.getToken() allows sending. Otherwise the state warning is
                            // shown and the bar has no listener.
                            if (UiUtils.getToken()) {

                                numBar.setOnSeekBarChangeListener(new ControlDevActivity$5(this));
                            } else {
                                UiUtils.getStateShow(rlBaseControl);
                            }
                        }

                        break;
                    case "窗帘":
                        if (tag.equals("control")) {

                        }

                        break;
                    case "投影仪":
                        // Serial and IR projectors use the nine-cell option grid built in
                        // initView. Other port types use the single light button.
                        if (intertype.equals("RS-485") || intertype.equals("RS-232") || intertype.equals("红外发射IR口") || intertype.equals("HDBaset COM")) {
                            if (tag.equals("control")) {
                                // Control mode pads the grid to nine cells. Four stored options
                                // give 9 - 4 = 5 "未设置" cells, and nine or more add none.
                                // Placeholders carry only a name, and sendMoreItem sends an item
                                // only when its code is non-empty.
                                if (devMoreLists.size() < 9) {
                                    int i = 9 - devMoreLists.size();
                                    for (int p = 0; p < i; p++) {
                                        DevMoreItemBean devMoreItemBean = new DevMoreItemBean();
                                        devMoreItemBean.setDevMoreName("未设置");
                                        devMoreLists.add(devMoreItemBean);
                                    }
                                }
                                // The adapter is rebuilt on each resume around the new
                                // devMoreLists. Its click callback reads the devMoreLists field,
                                // which then holds the same list the grid shows.
                                PowerMoreAdapter powerMoreAdapter = new PowerMoreAdapter(devMoreLists);
                                rvMorePower.setAdapter(powerMoreAdapter);
                                powerMoreAdapter.setOnItemClickLitener(new PowerMoreAdapter.OnItemClickLitener() {

                                    @Override
                                    public void onItemClick(View view, int position) {
                                        sendMoreItem(devMoreLists.get(position));
                                    }
                                });

                                btnSwitchPower.setOnClickListener(this);
                            } else {
                                // Edit mode drops the options loaded above and shows the names
                                // from defaultLists instead, padded to nine.
                                devMoreLists.clear();
                                if (defaultLists != null && defaultLists.size() > 0) {
                                    for (int i = 0; i < defaultLists.size(); i++) {
                                        DevMoreItemBean devMoreItemBean = new DevMoreItemBean();
                                        devMoreItemBean.setDevMoreName(defaultLists.get(i).getControlname());
                                        devMoreLists.add(devMoreItemBean);
                                    }
                                }
                                // For example, three default names add six placeholders. More than
                                // nine names give a negative count, so the loop adds none. With no
                                // defaults at all, nine placeholders are added.
                                if (devMoreLists.size() > 0) {
                                    int i = 9 - devMoreLists.size();
                                    for (int p = 0; p < i; p++) {
                                        DevMoreItemBean devMoreItemBean = new DevMoreItemBean();
                                        devMoreItemBean.setDevMoreName("未设置");
                                        devMoreLists.add(devMoreItemBean);
                                    }
                                } else {
                                    DevMoreItemBean devMoreItemBean = new DevMoreItemBean();
                                    devMoreItemBean.setDevMoreName("未设置");
                                    devMoreLists.add(devMoreItemBean);

                                    DevMoreItemBean devMoreItemBean1 = new DevMoreItemBean();
                                    devMoreItemBean1.setDevMoreName("未设置");
                                    devMoreLists.add(devMoreItemBean1);

                                    DevMoreItemBean devMoreItemBean2 = new DevMoreItemBean();
                                    devMoreItemBean2.setDevMoreName("未设置");
                                    devMoreLists.add(devMoreItemBean2);

                                    DevMoreItemBean devMoreItemBean3 = new DevMoreItemBean();
                                    devMoreItemBean3.setDevMoreName("未设置");
                                    devMoreLists.add(devMoreItemBean3);

                                    DevMoreItemBean devMoreItemBean4 = new DevMoreItemBean();
                                    devMoreItemBean4.setDevMoreName("未设置");
                                    devMoreLists.add(devMoreItemBean4);

                                    DevMoreItemBean devMoreItemBean5 = new DevMoreItemBean();
                                    devMoreItemBean5.setDevMoreName("未设置");
                                    devMoreLists.add(devMoreItemBean5);

                                    DevMoreItemBean devMoreItemBean6 = new DevMoreItemBean();
                                    devMoreItemBean6.setDevMoreName("未设置");
                                    devMoreLists.add(devMoreItemBean6);

                                    DevMoreItemBean devMoreItemBean7 = new DevMoreItemBean();
                                    devMoreItemBean7.setDevMoreName("未设置");
                                    devMoreLists.add(devMoreItemBean7);

                                    DevMoreItemBean devMoreItemBean8 = new DevMoreItemBean();
                                    devMoreItemBean8.setDevMoreName("未设置");
                                    devMoreLists.add(devMoreItemBean8);
                                }

                                // No click listener is set in edit mode, so the cells only display
                                // names.
                                powerMoreAdapter = new PowerMoreAdapter(devMoreLists);
                                rvMorePower.setAdapter(powerMoreAdapter);

                            }

                        } else {
                            if (tag.equals("control")) {
                                rlImage.setOnClickListener(this);
                            }

                        }

                        break;
                    case "电源":
                        // Same grid logic as the projector case. In edit mode, however, the nine
                        // placeholders are appended after any stored options loaded above rather
                        // than replacing them.
                        if (intertype.equals("RS-485") || intertype.equals("RS-232") || intertype.equals("红外发射IR口") || intertype.equals("HDBaset COM")) {

                            if (tag.equals("control")) {
                                if (devMoreLists.size() < 9) {
                                    int i = 9 - devMoreLists.size();
                                    for (int p = 0; p < i; p++) {
                                        DevMoreItemBean devMoreItemBean = new DevMoreItemBean();
                                        devMoreItemBean.setDevMoreName("未设置");
                                        devMoreLists.add(devMoreItemBean);
                                    }
                                }
                                PowerMoreAdapter powerMoreAdapter = new PowerMoreAdapter(devMoreLists);
                                rvMorePower.setAdapter(powerMoreAdapter);


                                powerMoreAdapter.setOnItemClickLitener(new PowerMoreAdapter.OnItemClickLitener() {

                                    @Override
                                    public void onItemClick(View view, int position) {
                                        sendMoreItem(devMoreLists.get(position));
                                    }
                                });

                                btnSwitchPower.setOnClickListener(this);
                            } else {
                                DevMoreItemBean devMoreItemBean = new DevMoreItemBean();
                                devMoreItemBean.setDevMoreName("未设置");
                                devMoreLists.add(devMoreItemBean);

                                DevMoreItemBean devMoreItemBean1 = new DevMoreItemBean();
                                devMoreItemBean1.setDevMoreName("未设置");
                                devMoreLists.add(devMoreItemBean1);

                                DevMoreItemBean devMoreItemBean2 = new DevMoreItemBean();
                                devMoreItemBean2.setDevMoreName("未设置");
                                devMoreLists.add(devMoreItemBean2);

                                DevMoreItemBean devMoreItemBean3 = new DevMoreItemBean();
                                devMoreItemBean3.setDevMoreName("未设置");
                                devMoreLists.add(devMoreItemBean3);

                                DevMoreItemBean devMoreItemBean4 = new DevMoreItemBean();
                                devMoreItemBean4.setDevMoreName("未设置");
                                devMoreLists.add(devMoreItemBean4);

                                DevMoreItemBean devMoreItemBean5 = new DevMoreItemBean();
                                devMoreItemBean5.setDevMoreName("未设置");
                                devMoreLists.add(devMoreItemBean5);

                                DevMoreItemBean devMoreItemBean6 = new DevMoreItemBean();
                                devMoreItemBean6.setDevMoreName("未设置");
                                devMoreLists.add(devMoreItemBean6);

                                DevMoreItemBean devMoreItemBean7 = new DevMoreItemBean();
                                devMoreItemBean7.setDevMoreName("未设置");
                                devMoreLists.add(devMoreItemBean7);

                                DevMoreItemBean devMoreItemBean8 = new DevMoreItemBean();
                                devMoreItemBean8.setDevMoreName("未设置");
                                devMoreLists.add(devMoreItemBean8);


                                PowerMoreAdapter powerMoreAdapter = new PowerMoreAdapter(devMoreLists);
                                rvMorePower.setAdapter(powerMoreAdapter);

                            }

                        } else {
                            if (tag.equals("control")) {
                                rlImage.setOnClickListener(this);
                            }

                        }

                        break;
                    default:
                        break;
                }
            }

        } else if (tag.equals("control")) {
            // Relay and IO ports in control mode show loadingDialog1, start the statequery timer
            // and then ask for the port state. The level arrives as a statequery event in onEvent.
            loadingDialog1.show();

            relayTimer = UiUtils.delayTimer("statequery", 2000);

            switch (intertype) {
                case "普通IO口":
                    // The query data is "0" + port number + "00", so port 3 sends "0300".
                    // GlobalConstants.COMMIO or COMMRE picks the IO or relay command.
                    jniapi.MNCStatQuery(miniccnum, GlobalConstants.COMMIO, internameToNum, "0" + internameToNum + "00");
                    break;

                //弱继电器
                case "弱继电器":
                    jniapi.MNCStatQuery(miniccnum, GlobalConstants.COMMRE, internameToNum, "0" + internameToNum + "00");
                    break;

                default:
                    break;

            }
            // rlImage is the light button from the last else branch of initView. Its clicks reach
            // the rl_light case of onClick.
            rlImage.setOnClickListener(this);
        }


    }

    /**
     * 发送更多选项中的控制值
     */
    private void sendMoreItem(DevMoreItemBean devMoreItemBean) {
        // An empty code shows the not-configured toast, and a refusal from UiUtils.getToken()
        // shows the state warning. Otherwise it vibrates, shows a new loading dialog and hands the
        // code, IR index and value type to sendDataFromRS.
        if (!TextUtils.isEmpty(devMoreItemBean.getDevMoreCode())) {
            if (UiUtils.getToken()) {
                VibratorUtils.Vibrate(ControlDevActivity.this, 200L);
                loadingDialog = new LoadingDialog(ControlDevActivity.this);
                loadingDialog.show();
                sendDataFromRS(devMoreItemBean.getDevMoreCode(), devMoreItemBean.getIndexID(), devMoreItemBean.getRstype());
            } else {
                UiUtils.getStateShow(rlBaseControl);
            }
        } else {
            UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));
        }
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // loadingDialog1 is created before anything else so that initData can show it for the
        // relay or IO state query on every resume.
        loadingDialog1 = new LoadingDialog(this);
        ivBackBase.setOnClickListener(this);
        tvBaseConfig.setOnClickListener(this);

        intent = getIntent();
        intertype = intent.getStringExtra("intertype");//获取拓展口名称
        miniccnum = intent.getStringExtra("miniccnum");//获取当前设备编号
        devicetype = intent.getStringExtra("devicetype");//获取设备大类型
        tag = intent.getStringExtra("tag");

        // Wireless devices hide the config link. Outside control mode it is hidden again further
        // down, whatever the port type.
        if (intertype.equals("无线控制")) {
            tvBaseConfig.setVisibility(View.GONE);
        } else {
            tvBaseConfig.setVisibility(View.VISIBLE);
        }


        // Control-mode extras. The port name becomes internameToNum and interNum here, so
        // intername must be a name that UiUtils.InternameToNum accepts. In other modes these
        // fields are never set, and internameToNum stays 0.
        if (tag.equals("control") && !TextUtils.isEmpty(tag)) {
            devIconName = intent.getStringExtra("devname");//获取当前设备名称
            intername = intent.getStringExtra("intername");//获取拓展口名称
            wireDevID = intent.getStringExtra("wireDevID");//获取无线控制网络ID
            routeTime = intent.getStringExtra("routeTime");//获取路由时间
            internameToNum = UiUtils.InternameToNum(intername);//拓展口名称转换为拓展口编号
            interNum = UiUtils.deToHex(internameToNum);

            tvDeleteDev.setVisibility(View.VISIBLE);
            tvDeleteDev.setOnClickListener(this);


        } else {
            tvBaseConfig.setVisibility(View.GONE);

            devIconName = intent.getStringExtra("devIconName");//获取设备名称
            defaultLists = (ArrayList<DevOPtionsBean>) intent.getSerializableExtra("defaultLists");

        }
        tvCenterControl.setText(devIconName);

        // The layout choice mirrors initData. Relay and IO ports get the light button, wireless
        // lights get a channel list, and everything else gets a layout picked by devicetype.
        if (!intertype.equals("普通IO口") && !intertype.equals("弱继电器")) {
            if (intertype.equals("无线控制") && devicetype.equals("电灯")) {
                //无线灯光
                setChildLayout(R.layout.dev_light_control);
                if (tag.equals("control") || tag.equals("edit")) {
                    RecyclerView rv_dev_light_control = (RecyclerView) findViewById(R.id.rv_dev_light_control);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(ControlDevActivity.this);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rv_dev_light_control.setLayoutManager(layoutManager);

                    // Each stored control for this wireless light becomes one row. The control
                    // value is shown as the light name. The control name, such as "通道1", is the
                    // channel that onEvent matches state replies against. Every row gets the
                    // intent's wireDevID.
                    devLightControlLists = new ArrayList<>();

                    QueryBuilder<DeviceControlInfo> deviceControlInfoQueryBuilder = DevControlDaoManager.getInstance(this).findWireDevice(miniccnum, devicetype, devIconName);
                    if (deviceControlInfoQueryBuilder.count() != 0) {

                        List<DeviceControlInfo> deviceControlInfos = deviceControlInfoQueryBuilder.list();

                        for (DeviceControlInfo deviceControlInfo : deviceControlInfos) {
                            DevLightControlBean devLightControlBean = new DevLightControlBean();
                            devLightControlBean.setLightName(deviceControlInfo.getControlvalue());
                            devLightControlBean.setWireDevID(wireDevID);
                            devLightControlBean.setChannelName(deviceControlInfo.getControlname());
                            devLightControlLists.add(devLightControlBean);

                        }

                    }

                    // Edit mode appends one "电灯" row after the stored rows.
                    if (tag.equals("edit")) {
                        DevLightControlBean devLightControlBean = new DevLightControlBean();
                        devLightControlBean.setLightName("电灯");
                        devLightControlLists.add(devLightControlBean);
                    }
                    devLightControlAdapter = new DevLightControlAdapter(devLightControlLists, this);
                    rv_dev_light_control.setAdapter(devLightControlAdapter);
                    if (tag.equals("control")) {
                        // Row clicks go to a listener built with this activity. The controldev
                        // handler later flips the row held in btnWireLightItem.
                        devLightControlAdapter.setOnRecyclerViewItemClickListener(new ControlDevActivity$8(this));

                    }
                }

            } else {
                switch (devicetype) {
                    case "电视":
                        rlBaseControl.setBackgroundResource(R.mipmap.bg_control);
                        // setChildLayout adds the inflated layout to flContentBase and returns it,
                        // so the lookups below search only the TV layout.
                        View tv_device = setChildLayout(R.layout.tv_device);
                        ivDevTVSwitch = (ImageView) tv_device.findViewById(R.id.iv_dev_tvswitch);
                        rbDevMoreTV = (ImageView) tv_device.findViewById(R.id.iv_dev_tvelse);
                        ivDevTVSet = (ImageView) tv_device.findViewById(R.id.iv_dev_tvset);
                        ivDevTVIn = (ImageView) tv_device.findViewById(R.id.iv_dev_tvin);
                        ivDevTVBack = (ImageView) tv_device.findViewById(R.id.iv_dev_tvback);
                        ivDevOkTV = (ImageView) tv_device.findViewById(R.id.iv_ok_dev_tv);
                        ivDevTopTV = (ImageView) tv_device.findViewById(R.id.top_point_tv);
                        ivDevLeftTV = (ImageView) tv_device.findViewById(R.id.left_point_tv);
                        ivDevRightTV = (ImageView) tv_device.findViewById(R.id.right_point_tv);
                        ivDevBottomTV = (ImageView) tv_device.findViewById(R.id.bottom_point_tv);
                        dtvTVolume = (DeviceTvView) tv_device.findViewById(R.id.dtv_tv_volume);
                        dtvTVChannel = (DeviceTvView) tv_device.findViewById(R.id.dtv_tv_channel);
                        dtvTVolume.setTopImage(UiUtils.GetDrawable(this, R.mipmap.dev_tv_plus));

                        dtvTVolume.setCenterText(getResources().getString(R.string.sound));
                        // The volume and channel keys are the top and bottom parts of two
                        // DeviceTvView widgets. initData gives them their listeners.
                        ivDevTVPlus = dtvTVolume.getTopImage();
                        ivDevTVMinus = dtvTVolume.getBottomImage();
                        dtvTVolume.setBottomImage(UiUtils.GetDrawable(this, R.mipmap.tv_minus));


                        dtvTVChannel.setTopImage(UiUtils.GetDrawable(this, R.mipmap.dev_tv_up));

                        dtvTVChannel.setCenterText(getResources().getString(R.string.control_channel));
                        dtvTVChannel.setBottomImage(UiUtils.GetDrawable(this, R.mipmap.dev_tv_down));

                        ivDevTVChannelUp = dtvTVChannel.getTopImage();
                        ivDevTVChannelDown = dtvTVChannel.getBottomImage();

                        // A stored isOpen of "1" shows the power key as on and sets tvOKFlag to 0;
                        // "0" shows it as off with -1. A missing row or empty value leaves
                        // tvOKFlag at -1. The value must be numeric, or Integer.parseInt throws.
                        QueryBuilder<DeviceInfo> devTvQb = DevDaoManager.getInstance(this).findDevState(miniccnum, devicetype, devIconName);

                        if (devTvQb.count() != 0 && !StringUtils.isEmpty(devTvQb.unique().getIsOpen())) {
                            int anInt = Integer.parseInt(devTvQb.unique().getIsOpen());

                            if (anInt == 1) {
                                tvOKFlag = 0;
                                ivDevTVSwitch.setImageResource(R.mipmap.iv_tv_switch_selected);

                            } else if (anInt == 0) {
                                tvOKFlag = -1;
                                ivDevTVSwitch.setImageResource(R.mipmap.dev_tv_switch);
                            }
                        }

                        break;
                    case "空调":

                        rlBaseControl.setBackgroundResource(R.mipmap.bg_control);
                        // The three air text views get UiUtils.setTextStyle. Their starting text
                        // comes from the layout. The temperature view must hold an integer,
                        // because control_dev parses it.
                        View air_device = setChildLayout(R.layout.air_device);

                        tvSpeedAir = (TextView) air_device.findViewById(R.id.tv_speed_air);
                        tvModeAir = (TextView) air_device.findViewById(R.id.tv_mode_cool_air);
                        tvTempAir = (TextView) air_device.findViewById(R.id.tv_temp_air);
                        ivAirPlus = (ImageView) air_device.findViewById(R.id.iv_air_plus);
                        ivAirMinus = (ImageView) air_device.findViewById(R.id.iv_air_minus);
                        ivAirSwitch = (ImageView) air_device.findViewById(R.id.iv_switch_air);
                        ivAirMode = (ImageView) air_device.findViewById(R.id.iv_mode_air);
                        ivAirSpeed = (ImageView) air_device.findViewById(R.id.iv_air_speed);
                        ivAirSwingUP = (ImageView) air_device.findViewById(R.id.iv_air_swing_up);
                        ivAirSwingleft = (ImageView) air_device.findViewById(R.id.iv_air_swing_left);
                        ivElseCamera = (ImageView) air_device.findViewById(R.id.iv_air_menu);

                        UiUtils.setTextStyle(tvSpeedAir, this);
                        UiUtils.setTextStyle(tvModeAir, this);
                        UiUtils.setTextStyle(tvTempAir, this);


                        break;
                    case "幕布":
                        rlBaseControl.setBackgroundColor(getResources().getColor(R.color.white));
                        View curtain_device = setChildLayout(R.layout.curtain_device);
                        // The seek bar shows the screen position. The interquery reply sets its
                        // progress in onEvent.
                        numBar = (NumSeekBae) curtain_device.findViewById(R.id.bar2);
                        ivCurtainNormal = (ImageView) curtain_device.findViewById(R.id.iv_curtain_normal);
                        tvCurtainName = (TextView) curtain_device.findViewById(R.id.tv_curtain_name);
                        rlCurtainUp = (RelativeLayout) curtain_device.findViewById(R.id.rl_curtain_up);
                        rlCurtainDown = (RelativeLayout) curtain_device.findViewById(R.id.rl_curtain_down);
                        ivCurtainPause = (ImageView) curtain_device.findViewById(R.id.iv_curtain_pause);
                        tvRouteTotal = (TextView) curtain_device.findViewById(R.id.tv_route_total);


                        numBar.setTextSize(22);
                        numBar.setTextColor(getResources().getColor(R.color.gray));


                        numBar.setMyPadding(0, 0, 0, 0);

                        numBar.setImagePadding(0, 0);
                        numBar.setTextPadding(0, 0);
                        if (tag.equals("control")) {
                            ivCurtainNormal.setOnClickListener(this);
                            tvCurtainName.setOnClickListener(this);
                            rlCurtainUp.setOnClickListener(this);
                            rlCurtainDown.setOnClickListener(this);
                            ivCurtainPause.setOnClickListener(this);
                            tvRouteTotal.setOnClickListener(this);

                            // The stored isOpen picks the label: "0" gives control_state_up, "1"
                            // gives control_state_down, "2" gives control_operate. These are the
                            // same codes the controldev handler stores after a screen command.
                            QueryBuilder<DeviceInfo> devCuQb = DevDaoManager.getInstance(this).findDevState(miniccnum, devicetype, devIconName);
                            if (devCuQb.count() != 0) {
                                String isOpen = devCuQb.unique().getIsOpen();
                                if (!TextUtils.isEmpty(isOpen) && isOpen != null) {
                                    switch (isOpen) {
                                        case "0":
                                            tvCurtainName.setText(getResources().getString(R.string.control_state_up));

                                            break;
                                        case "1":
                                            tvCurtainName.setText(getResources().getString(R.string.control_state_down));

                                            break;
                                        case "2":
                                            tvCurtainName.setText(getResources().getString(R.string.control_operate));

                                            break;
                                        default:
                                            break;
                                    }
                                }

                            }


                            // In control mode the screen position is queried with wireDevID. The
                            // reply arrives as interquery, which cancels queryNetIdTimer and sets
                            // numBar.
                            if (UiUtils.getToken()) {
                                loadingDialog = new LoadingDialog(ControlDevActivity.this);
                                loadingDialog.show();
                                jniapi.MNCSettingQuery(miniccnum, GlobalConstants.COMMCONTROBLIND, 0, wireDevID);
                                //定时器
                                queryNetIdTimer = UiUtils.delayTimer("interquery", 2000);

                            } else {
                                UiUtils.getStateShow(rlBaseControl);
                            }
                        }


                        break;
                    case "窗帘":

                        rlBaseControl.setBackgroundColor(getResources().getColor(R.color.white));
                        View curtain_window_device = setChildLayout(R.layout.curtain_window_device);

                        ivCurtainWindowNormal = (ImageView) curtain_window_device.findViewById(R.id.iv_curtain_window_normal);
                        tvCurtainWindowName = (TextView) curtain_window_device.findViewById(R.id.tv_curtain_window_name);
                        rlCurtainWindowUp = (RelativeLayout) curtain_window_device.findViewById(R.id.rl_curtain_window_up);
                        rlCurtainWindowDown = (RelativeLayout) curtain_window_device.findViewById(R.id.rl_curtain_window_down);
                        ivCurtainWindowPause = (ImageView) curtain_window_device.findViewById(R.id.iv_curtain_window_pause);

                        if (tag.equals("control")) {
                            ivCurtainWindowNormal.setOnClickListener(this);
                            tvCurtainWindowName.setOnClickListener(this);
                            rlCurtainWindowUp.setOnClickListener(this);
                            rlCurtainWindowDown.setOnClickListener(this);
                            ivCurtainWindowPause.setOnClickListener(this);

                            // The stored isOpen picks the label: "0" gives control_state_open, "1"
                            // gives control_state_close, "2" gives control_state_click. These are
                            // the codes the controldev handler stores after a window curtain
                            // command.
                            QueryBuilder<DeviceInfo> devCuWinQb = DevDaoManager.getInstance(this).findDevState(miniccnum, devicetype, devIconName);
                            if (devCuWinQb.count() != 0) {
                                String isOpen1 = devCuWinQb.unique().getIsOpen();
                                if (!TextUtils.isEmpty(isOpen1) && isOpen1 != null) {
                                    switch (isOpen1) {
                                        case "0":
                                            tvCurtainWindowName.setText(getResources().getString(R.string.control_state_open));

                                            break;
                                        case "1":
                                            tvCurtainWindowName.setText(getResources().getString(R.string.control_state_close));

                                            break;
                                        case "2":
                                            tvCurtainWindowName.setText(getResources().getString(R.string.control_state_click));

                                            break;

                                        default:
                                            break;
                                    }
                                }

                            }


                        }


                        break;
                    case "投影仪":
                        // Serial and IR projectors get a three-column grid spaced by
                        // GridSpacingItemDecoration(3, 50, false). initData sets the adapter on
                        // each resume.
                        if (intertype.equals("RS-485") || intertype.equals("RS-232") || intertype.equals("红外发射IR口") || intertype.equals("HDBaset COM")) {
                            setChildLayout(R.layout.power_more_layout);
                            rvMorePower = (RecyclerView) findViewById(R.id.rl_power_more);
                            btnSwitchPower = (Button) findViewById(R.id.btn_switch_power);

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                            rvMorePower.addItemDecoration(new GridSpacingItemDecoration(3, 50, false));

                            rvMorePower.setLayoutManager(gridLayoutManager);

                            showStoredPowerState();

                        } else {
                            // Projectors on other ports use the single light button layout.
                            // rlImage then sends through the rl_light case.
                            setChildLayout(R.layout.light_device);
                            tvLight = (TextView) findViewById(R.id.tv_light);
                            UiUtils.setTextStyle(tvLight, this);
                            rlImage = (RelativeLayout) findViewById(R.id.rl_light);
                            if (tag.equals("control")) {
                                rlImage.setOnClickListener(this);


                            }


                        }


                        break;

                    case "电源":
                        if (intertype.equals("RS-485") || intertype.equals("RS-232") || intertype.equals("红外发射IR口") || intertype.equals("HDBaset COM")) {
                            setChildLayout(R.layout.power_more_layout);
                            rvMorePower = (RecyclerView) findViewById(R.id.rl_power_more);
                            btnSwitchPower = (Button) findViewById(R.id.btn_switch_power);

                            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
                            rvMorePower.addItemDecoration(new GridSpacingItemDecoration(3, 50, false));

                            rvMorePower.setLayoutManager(gridLayoutManager);

                            showStoredPowerState();

                        } else {
                            setChildLayout(R.layout.light_device);
                            tvLight = (TextView) findViewById(R.id.tv_light);
                            UiUtils.setTextStyle(tvLight, this);
                            rlImage = (RelativeLayout) findViewById(R.id.rl_light);
                            if (tag.equals("control")) {
                                rlImage.setOnClickListener(this);

                            }
                        }

                        break;

                    case "摄像头":
                        rlBaseControl.setBackgroundResource(R.mipmap.bg_control);


                        // The camera grid shows eight fixed labels, "1" to "8", through
                        // CameraDevAdapter. No click handling is set on its cells here.
                        ArrayList<String> data = new ArrayList<String>(
                                Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8"));
                        View camera_device = setChildLayout(R.layout.camera_device);
                        GridView gv_camera_dev = (GridView) findViewById(R.id.gv_camera_dev);
                        CameraDevAdapter cameraDevAdapter = new CameraDevAdapter(data, this);
                        gv_camera_dev.setAdapter(cameraDevAdapter);
                        ivElseCamera = (ImageView) camera_device.findViewById(R.id.iv_devmore_else);
                        ivCameraPlus = (ImageView) camera_device.findViewById(R.id.camera_plus);
                        ivCameraMinus = (ImageView) camera_device.findViewById(R.id.camera_minus);
                        ivElseCamera.setOnClickListener(this);
                        ivCameraPlus.setOnClickListener(this);
                        ivCameraMinus.setOnClickListener(this);

                        break;
                    default:
                        break;
                }
            }

        } else {
            // Relay and IO ports share the light button layout. In control mode initData wires
            // rlImage and queries its state.
            setChildLayout(R.layout.light_device);
            tvLight = (TextView) findViewById(R.id.tv_light);
            UiUtils.setTextStyle(tvLight, this);
            rlImage = (RelativeLayout) findViewById(R.id.rl_light);
        }


    }

    /**
     * Shows the stored on/off state on the power button of the serial power layout and sets
     * tvOKFlag to match, so the first press sends the opposite command.
     */
    private void showStoredPowerState() {
        // The device row is looked up by controller, type and name. count() is checked before
        // unique(), so a missing row leaves the button as the layout drew it.
        QueryBuilder<DeviceInfo> devPwQb = DevDaoManager.getInstance(this).findDevState(miniccnum, devicetype, devIconName);
        if (devPwQb.count() != 0 && !StringUtils.isEmpty(devPwQb.unique().getIsOpen())) {
            int anInt = Integer.parseInt(devPwQb.unique().getIsOpen());

            if (anInt == 1) {
                tvOKFlag = 0;
                btnSwitchPower.setText(getResources().getString(R.string.edit_options_open));
                btnSwitchPower.setBackgroundResource(R.mipmap.open_power);

            } else if (anInt == 0) {
                tvOKFlag = -1;
                btnSwitchPower.setText(getResources().getString(R.string.edit_options_close));
                btnSwitchPower.setBackgroundResource(R.mipmap.close_power);
            }
        }
    }

    /**
     * Wires the round direction pad (OK, up, left, right, down) found in the given view to
     * onClick. Those ids are handled by the top_point, left_point, right_point, bottom_point and
     * iv_ok_device cases, which pick the action name by devicetype.
     */
    private void findRound(View view) {
        ivOKDevControl = (ImageView) view.findViewById(R.id.iv_ok_device);
        ivTopPoint = (ImageView) view.findViewById(R.id.top_point);
        ivLeftPoint = (ImageView) view.findViewById(R.id.left_point);
        ivRightPoint = (ImageView) view.findViewById(R.id.right_point);
        ivBottomPoint = (ImageView) view.findViewById(R.id.bottom_point);

        ivTopPoint.setOnClickListener(this);
        ivLeftPoint.setOnClickListener(this);
        ivRightPoint.setOnClickListener(this);
        ivBottomPoint.setOnClickListener(this);
        ivOKDevControl.setOnClickListener(this);
    }

    /**
     * Ordinary fields despite where they sit. ivDevTVPlus and the channel keys are RelativeLayouts
     * returned by DeviceTvView, and tvLight is the ON/OFF text of the light button.
     */
    private RelativeLayout ivDevTVPlus;
    private RelativeLayout ivDevTVMinus;
    private RelativeLayout ivDevTVChannelUp;
    private ImageView ivAirSwitch;
    private RelativeLayout ivDevTVChannelDown;
    private TextView tvLight;

    /**
     * Inflates with a null parent, so the root's layout_ attributes from XML are not applied and
     * flContentBase uses its defaults. Views are only ever added, so a second call would stack a
     * second layout on top.
     */
    private View setChildLayout(int layout) {
        View inflate = getLayoutInflater().inflate(layout, null);
        flContentBase.addView(inflate);
        return inflate;
    }


    /**
     * Most keys follow one pattern. Look up the stored control value for an action name. Show the
     * not-configured toast if it is missing or empty, or the state warning if UiUtils.getToken()
     * refuses. Otherwise call control_dev. The blind and light keys build their frames here
     * instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_switch_power:
                // Power switch for serial power and projectors: tvOKFlag -1 sends "开启" and 0 sends
                // "关闭". The flag is left alone here. control_dev sets btnSwitch, and the
                // controldev reply flips the flag and redraws the button.
                if (tvOKFlag == -1) {
                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "开启");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("开启", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }
                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                } else if (tvOKFlag == 0) {

                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "关闭");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {

                            control_dev("关闭", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {

                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                }
                break;

            // Opens the route time dialog, whose confirm listener is built with this activity, the
            // text field and the dialog.
            case R.id.tv_route_total:
                alert_route_time_dialog();
                break;

            case R.id.iv_back_base:
                finish();

                break;

            case R.id.tv_base_config:

                // Opens the option editor for this device. The extra keys here ("interName",
                // "devname", "devtype") are not the same names initView reads.
                Intent intent = new Intent(ControlDevActivity.this, EditDevOptionActivity.class);
                intent.putExtra("intertype", intertype);
                intent.putExtra("miniccnum", miniccnum);
                intent.putExtra("interName", intername);
                intent.putExtra("devname", devIconName);
                intent.putExtra("devtype", devicetype);
                intent.putExtra("tag", "control");
                startActivity(intent);

                break;

            case R.id.tv_delete_dev:


                // Delete confirmation. Confirm is handled by a listener built with this activity
                // and the dialog, and cancel only dismisses it.
                final AlertDialog delDialog = UiUtils.getDialog(this, R.layout.dialog_delete);


                //确定
                TextView tvEnterSetMnccname = (TextView) delDialog.findViewById(R.id.tv_enter_set_mnccname);

                tvEnterSetMnccname.setOnClickListener(new ControlDevActivity$9(this, delDialog));

                //取消
                TextView tvDismissSetMnccname = (TextView) delDialog.findViewById(R.id.tv_dismiss_set_mnccname);


                tvDismissSetMnccname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view12) {
                        delDialog.dismiss();
                    }
                });


                break;

            //------------------------------------空调-----------------------------------------------------------------------//
            //空调设置模式
            case R.id.iv_mode_air:
                // The mode and fan speed keys send first. control_dev then steps the shown mode
                // and speed text without waiting for a reply.
                DeviceControlInfo deviceControlInfo1 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "模式");
                if (deviceControlInfo1 != null && !TextUtils.isEmpty(deviceControlInfo1.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("模式", deviceControlInfo1);


                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;

            //空调设置风速
            case R.id.iv_air_speed: {
                DeviceControlInfo deviceControlInfo2 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "风速");
                if (deviceControlInfo2 != null && !TextUtils.isEmpty(deviceControlInfo2.getControlvalue())) {
                    if (UiUtils.getToken()) {

                        control_dev("风速", deviceControlInfo2);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;
            }

            // The swing keys send the stored up-down and left-right values. control_dev has no
            // view change for them.
            case R.id.iv_air_swing_up: {
                DeviceControlInfo deviceControlInfo3 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "上下扫风");
                if (deviceControlInfo3 != null && !TextUtils.isEmpty(deviceControlInfo3.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("上下扫风", deviceControlInfo3);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;
            }

            case R.id.iv_air_swing_left: {

                DeviceControlInfo deviceControlInfo4 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "左右扫风");
                if (deviceControlInfo4 != null && !TextUtils.isEmpty(deviceControlInfo4.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("左右扫风", deviceControlInfo4);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;
            }


            // Opens the more popup, which anchors above ivElseCamera because this layout has no TV
            // more key. An empty devMoreLists shows the no-options toast instead.
            case R.id.iv_air_menu:

                if (devMoreLists != null && devMoreLists.size() > 0) {

                    load_popuwindow_devicemore(devMoreLists);
                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_not_more_options_Toast));

                }

                break;

            // The temperature keys send first, and then control_dev changes the shown number. It
            // rises only while below 35 and falls only while above 0.
            case R.id.iv_air_plus:
                DeviceControlInfo deviceControlInfo5 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "温度加");
                if (deviceControlInfo5 != null && !TextUtils.isEmpty(deviceControlInfo5.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("温度加", deviceControlInfo5);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }


                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;

            case R.id.iv_air_minus:
                DeviceControlInfo deviceControlInfo6 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "温度减");
                if (deviceControlInfo6 != null && !TextUtils.isEmpty(deviceControlInfo6.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("温度减", deviceControlInfo6);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }


                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }
                break;

            // The air power key flips tvOKFlag before sending, so control_dev draws the icon for
            // the new state. From -1, the flag becomes 0 and air_switch is shown.
            case R.id.iv_switch_air:
                if (tvOKFlag == -1) {
                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "打开");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            tvOKFlag = 0;
                            control_dev("打开", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                } else if (tvOKFlag == 0) {

                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "关闭");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            tvOKFlag = -1;
                            control_dev("关闭", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {

                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                }
                break;
            //------------------------------------空调-----------------------------------------------------------------------//


            //------------------------------------摄像头-----------------------------------------------------------------------//
            //摄像头焦距远
            case R.id.camera_plus:
                // The camera focus keys send the stored "焦距远" and "焦距近" values. control_dev
                // changes no camera view for them.
                DeviceControlInfo deviceControlInfo7 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "焦距远");
                if (deviceControlInfo7 != null && !TextUtils.isEmpty(deviceControlInfo7.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("焦距远", deviceControlInfo7);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }


                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }
                break;
            //摄像头焦距近
            case R.id.camera_minus:
                DeviceControlInfo deviceControlInfo8 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "焦距近");
                if (deviceControlInfo8 != null && !TextUtils.isEmpty(deviceControlInfo8.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("焦距近", deviceControlInfo8);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }


                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }
                break;

            //更多操作
            case R.id.iv_devmore_else:


                // The camera more key does the same check as the other more keys. An empty
                // devMoreLists shows the no-options toast instead of an empty popup.
                if (devMoreLists != null && devMoreLists.size() > 0) {

                    load_popuwindow_devicemore(devMoreLists);
                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_not_more_options_Toast));

                }
                break;
            //------------------------------------摄像头-----------------------------------------------------------------------//


            //幕布向上
            case R.id.rl_curtain_up:

                // Screen moves work as follows. blindvalues records the move so the controldev
                // reply can set the label and the stored state. Then CONTROL + wireDevID + action
                // goes out on port 0 with COMMCONTROBLIND. Up sends "00" and is recorded as
                // "close"; the reply shows control_state_up and stores "0".
                if (UiUtils.getToken()) {
                    blindvalues = "close";

                    VibratorUtils.Vibrate(this, 200);
                    loadingDialog = new LoadingDialog(ControlDevActivity.this);
                    loadingDialog.show();

                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMCONTROBLIND, 0, CONTROL + wireDevID + "00");
                    controldevTimer = UiUtils.delayTimer("controldev", 2000);

                } else {
                    UiUtils.getStateShow(rlBaseControl);
                }


                break;
            //幕布向下
            case R.id.rl_curtain_down:

                // Down sends "01" and is recorded as "open". The reply shows control_state_down
                // and stores "1", which initView reads back as the same label.
                if (UiUtils.getToken()) {
                    blindvalues = "open";

                    VibratorUtils.Vibrate(this, 200);
                    loadingDialog = new LoadingDialog(ControlDevActivity.this);
                    loadingDialog.show();

                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMCONTROBLIND, 0, CONTROL + wireDevID + "01");
                    controldevTimer = UiUtils.delayTimer("controldev", 2000);

                } else {
                    UiUtils.getStateShow(rlBaseControl);
                }


                break;
            //幕布暂停
            case R.id.iv_curtain_pause:
                // Pause sends "02" and is recorded as "pause". The reply shows control_operate and
                // stores "2".
                if (UiUtils.getToken()) {
                    blindvalues = "pause";
                    VibratorUtils.Vibrate(this, 200);
                    loadingDialog = new LoadingDialog(ControlDevActivity.this);
                    loadingDialog.show();
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMCONTROBLIND, 0, CONTROL + wireDevID + "02");
                    controldevTimer = UiUtils.delayTimer("controldev", 2000);

                } else {
                    UiUtils.getStateShow(rlBaseControl);
                }
                break;

            //新窗帘幕布向上
            case R.id.rl_curtain_window_up:
                // Window curtain up sends "01" and is recorded as "open"; the reply shows
                // control_state_open and stores "0". In all six blind keys the recorded word
                // follows the action byte ("00" close, "01" open, "02" pause), not the button
                // name.
                if (UiUtils.getToken()) {
                    blindvalues = "open";

                    VibratorUtils.Vibrate(this, 200);
                    loadingDialog = new LoadingDialog(ControlDevActivity.this);
                    loadingDialog.show();

                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMCONTROBLIND, 0, CONTROL + wireDevID + "01");
                    controldevTimer = UiUtils.delayTimer("controldev", 2000);

                } else {
                    UiUtils.getStateShow(rlBaseControl);
                }


                break;

            //新窗帘幕布向下
            case R.id.rl_curtain_window_down:

                // Window curtain down sends "00" and is recorded as "close". The reply shows
                // control_state_close and stores "1".
                if (UiUtils.getToken()) {
                    blindvalues = "close";

                    VibratorUtils.Vibrate(this, 200);
                    loadingDialog = new LoadingDialog(ControlDevActivity.this);
                    loadingDialog.show();

                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMCONTROBLIND, 0, CONTROL + wireDevID + "00");
                    controldevTimer = UiUtils.delayTimer("controldev", 2000);
                } else {
                    UiUtils.getStateShow(rlBaseControl);
                }

                break;
            //新窗帘幕布暂停
            case R.id.iv_curtain_window_pause:
                // Window curtain pause sends "02" and is recorded as "pause". The reply shows
                // control_state_click and stores "2".
                if (UiUtils.getToken()) {
                    blindvalues = "pause";

                    VibratorUtils.Vibrate(this, 200);
                    loadingDialog = new LoadingDialog(ControlDevActivity.this);
                    loadingDialog.show();

                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMCONTROBLIND, 0, CONTROL + wireDevID + "02");
                    controldevTimer = UiUtils.delayTimer("controldev", 2000);
                } else {
                    UiUtils.getStateShow(rlBaseControl);
                }
                break;

            //电视的模式选择
            case R.id.rb_mode_tv:
                // The TV mode key sends the stored "模式" value. control_dev then steps tvModeSign
                // and the mode label.
                DeviceControlInfo deviceControlInfo9 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "模式");
                if (deviceControlInfo9 != null && !TextUtils.isEmpty(deviceControlInfo9.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("模式", deviceControlInfo9);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }


                break;

            //电视更多操作
            case R.id.rb_devicemore_tv:

                if (devMoreLists != null && devMoreLists.size() > 0) {

                    load_popuwindow_devicemore(devMoreLists);
                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_not_more_options_Toast));

                }

                break;

            //点灯
            case R.id.rl_light:
                // Light button for relay and IO ports: flag 0 sends on and flag 1 sends off.
                // btnLightSign marks the command so that the controldev reply flips flag, the
                // label and the stored state. This path waits 3000 ms, whereas the blind keys use
                // 2000 ms.
                if (UiUtils.getToken()) {
                    VibratorUtils.Vibrate(this, 200);
                    loadingDialog = new LoadingDialog(ControlDevActivity.this);
                    loadingDialog.show();

                    if (flag == 0) {

                        btnLightSign = "wireless";


                        // On an IO port, the level stored for the open action decides the byte:
                        // "高电平" sends "01" and any other value sends "00". The relay case does not
                        // use the lookup and always sends "01".
                        DeviceControlInfo controlInfo = DevControlDaoManager.getInstance(this).queryWirelessIndex(miniccnum, devIconName, "开启", intertype);


                        switch (intertype) {
                            //弱继电器
                            case "弱继电器":
                                jniapi.MNCControl(miniccnum, GlobalConstants.COMMRE, internameToNum, CONTROL + interNum + "01");
                                break;

                            case "普通IO口":
                                if (controlInfo.getControlvalue() != null && !TextUtils.isEmpty(controlInfo.getControlvalue())) {
                                    //高电平
                                    String equalsGrade = "高电平".equals(controlInfo.getControlvalue()) ? "01" : "00";
                                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMIO, internameToNum, CONTROL + interNum + equalsGrade);
                                }

                                break;

                            default:
                                break;

                        }


                    } else if (flag == 1) {

                        btnLightSign = "wireless";


                        // Closing mirrors opening. The relay sends "00", and the IO port sends the
                        // byte for the level stored with the close action. For example, with open
                        // stored as "高电平" and close as "低电平", on sends CONTROL + interNum + "01"
                        // and off sends CONTROL + interNum + "00".
                        DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(this).queryWirelessIndex(miniccnum, devIconName, "关闭", intertype);
                        switch (intertype) {
                            //弱继电器
                            case "弱继电器":
                                jniapi.MNCControl(miniccnum, GlobalConstants.COMMRE, internameToNum, CONTROL + interNum + "00");
                                break;

                            case "普通IO口":
                                if (deviceControlInfo.getControlvalue() != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                                    //高电平
                                    String equalsGrade = "高电平".equals(deviceControlInfo.getControlvalue()) ? "01" : "00";
                                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMIO, internameToNum, CONTROL + interNum + equalsGrade);
                                }

                                break;

                            default:
                                break;

                        }

                    }
                    controldevTimer = UiUtils.delayTimer("controldev", 3000);
                } else {
                    UiUtils.getStateShow(rlBaseControl);
                }
                break;
            // The pad picks its action by devicetype. On a TV, left is volume down; on a camera it
            // is move left; otherwise it is the left key. For a TV the label passed to control_dev
            // differs from the lookup name, but control_dev reacts only to "模式" for a TV, so the
            // label changes nothing.
            case R.id.left_point:
                if (devicetype.equals("电视")) {
                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "音量小");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {

                            control_dev("音量减", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }
                } else if (devicetype.equals("摄像头")) {

                    DeviceControlInfo deviceControlInfo2 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "左移");
                    if (deviceControlInfo2 != null && !TextUtils.isEmpty(deviceControlInfo2.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("左移", deviceControlInfo2);
                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                } else {
                    DeviceControlInfo deviceControlInfo2 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "左键");
                    if (deviceControlInfo2 != null && !TextUtils.isEmpty(deviceControlInfo2.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("左键", deviceControlInfo2);
                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                }
                break;

            // The OK key toggles power like the air key. tvOKFlag is flipped before sending: -1
            // sends the stored "打开" value and 0 sends the "关闭" value.
            case R.id.iv_ok_device:
                if (tvOKFlag == -1) {
                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "打开");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            tvOKFlag = 0;
                            control_dev("开启", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                } else if (tvOKFlag == 0) {

                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "关闭");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            tvOKFlag = -1;
                            control_dev("关闭", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {

                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                }
                break;
            // Up is channel up on a TV, move up on a camera, and the up key on anything else.
            case R.id.top_point:
                if (devicetype.equals("电视")) {
                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "频道加");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {

                            control_dev("频道加", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }


                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }
                } else if (devicetype.equals("摄像头")) {
                    DeviceControlInfo deviceControlInfo4 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "上移");
                    if (deviceControlInfo4 != null && !TextUtils.isEmpty(deviceControlInfo4.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("上移", deviceControlInfo4);
                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                } else {
                    DeviceControlInfo deviceControlInfo4 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "上键");
                    if (deviceControlInfo4 != null && !TextUtils.isEmpty(deviceControlInfo4.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("上键", deviceControlInfo4);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                }

                break;
            // Down is channel down on a TV, move down on a camera, and the down key on anything
            // else.
            case R.id.bottom_point:
                if (devicetype.equals("电视")) {
                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "频道减");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("频道减", deviceControlInfo);
                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }


                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }
                } else if (devicetype.equals("摄像头")) {
                    DeviceControlInfo deviceControlInfo2 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "下移");
                    if (deviceControlInfo2 != null && !TextUtils.isEmpty(deviceControlInfo2.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("下移", deviceControlInfo2);
                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                } else {
                    DeviceControlInfo deviceControlInfo2 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "下键");
                    if (deviceControlInfo2 != null && !TextUtils.isEmpty(deviceControlInfo2.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("下键", deviceControlInfo2);
                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                }
                break;
            // Right is volume up on a TV, move right on a camera, and the right key on anything
            // else.
            case R.id.right_point:

                if (devicetype.equals("电视")) {
                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "音量大");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {

                            control_dev("音量加", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }
                } else if (devicetype.equals("摄像头")) {
                    DeviceControlInfo deviceControlInfo3 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "右移");
                    if (deviceControlInfo3 != null && !TextUtils.isEmpty(deviceControlInfo3.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("右移", deviceControlInfo3);
                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                } else {
                    DeviceControlInfo deviceControlInfo3 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "右键");
                    if (deviceControlInfo3 != null && !TextUtils.isEmpty(deviceControlInfo3.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            control_dev("右键", deviceControlInfo3);
                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                }

                break;
            // The TV layout's own pad keys send the stored "确定" and arrow values with no
            // devicetype check.
            case R.id.iv_ok_dev_tv:
                DeviceControlInfo deviceControlInfo11 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "确定");
                if (deviceControlInfo11 != null && !TextUtils.isEmpty(deviceControlInfo11.getControlvalue())) {
                    if (UiUtils.getToken()) {

                        control_dev("确定", deviceControlInfo11);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;
            case R.id.top_point_tv:
                DeviceControlInfo deviceControlInfo12 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "上键");
                if (deviceControlInfo12 != null && !TextUtils.isEmpty(deviceControlInfo12.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("上键", deviceControlInfo12);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;
            case R.id.left_point_tv:
                DeviceControlInfo deviceControlInfo13 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "左键");
                if (deviceControlInfo13 != null && !TextUtils.isEmpty(deviceControlInfo13.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("左键", deviceControlInfo13);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;
            case R.id.bottom_point_tv:
                DeviceControlInfo deviceControlInfo14 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "下键");
                if (deviceControlInfo14 != null && !TextUtils.isEmpty(deviceControlInfo14.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("下键", deviceControlInfo14);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;
            case R.id.right_point_tv:

                DeviceControlInfo deviceControlInfo15 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "右键");
                if (deviceControlInfo15 != null && !TextUtils.isEmpty(deviceControlInfo15.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("右键", deviceControlInfo15);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;

            // TV power key. tvswitch marks the send so that the controldev reply flips tvOKFlag,
            // changes the icon and stores "1" or "0". If no successful reply arrives, the flag is
            // left unchanged.
            case R.id.iv_dev_tvswitch:

                if (tvOKFlag == -1) {
                    DeviceControlInfo deviceControlInfo00 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "开启");
                    if (deviceControlInfo00 != null && !TextUtils.isEmpty(deviceControlInfo00.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            tvswitch = "tv";
                            control_dev("开启", deviceControlInfo00);
                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                } else if (tvOKFlag == 0) {

                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "关闭");
                    if (deviceControlInfo != null && !TextUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        if (UiUtils.getToken()) {
                            tvswitch = "tv";
                            control_dev("关闭", deviceControlInfo);

                        } else {
                            UiUtils.getStateShow(rlBaseControl);
                        }

                    } else {
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                    }

                }
                break;


            // iv_dev_tvelse is the key held in rbDevMoreTV, so its popup drops down under it.
            case R.id.iv_dev_tvelse:


                if (devMoreLists != null && devMoreLists.size() > 0) {

                    load_popuwindow_devicemore(devMoreLists);
                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_not_more_options_Toast));

                }
                break;
            case R.id.iv_dev_tvset:
                DeviceControlInfo deviceControlInfo16 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "设置");
                if (deviceControlInfo16 != null && !TextUtils.isEmpty(deviceControlInfo16.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("设置", deviceControlInfo16);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }
                break;
            case R.id.iv_dev_tvin:
                DeviceControlInfo deviceControlInfo17 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "输入");
                if (deviceControlInfo17 != null && !TextUtils.isEmpty(deviceControlInfo17.getControlvalue())) {
                    if (UiUtils.getToken()) {

                        control_dev("输入", deviceControlInfo17);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }
                break;
            case R.id.iv_dev_tvback:
                DeviceControlInfo deviceControlInfo18 = DevControlDaoManager.getInstance(ControlDevActivity.this).queryDevControlValues(miniccnum, devIconName, "返回");
                if (deviceControlInfo18 != null && !TextUtils.isEmpty(deviceControlInfo18.getControlvalue())) {
                    if (UiUtils.getToken()) {
                        control_dev("返回", deviceControlInfo18);
                    } else {
                        UiUtils.getStateShow(rlBaseControl);
                    }

                } else {
                    UiUtils.getShow(rlBaseControl, getResources().getString(R.string.device_options_not_config_Toast));

                }

                break;
            default:
                break;

        }
    }

    /**
     * Edits the screen's route time. The device takes 0 to 127 seconds, and the value is sent in
     * hex with 3 added, so 10 becomes 0D.
     */
    private void alert_route_time_dialog() {
        final AlertDialog dialog = UiUtils.getADialog(this, R.layout.dialog_set_mnccname);
        final EditText etSetMnccname = (EditText) dialog.findViewById(R.id.et_set_mnccname);


        TextView tvEnterSetMnccname = (TextView) dialog.findViewById(R.id.tv_enter_set_mnccname);

        TextView tvDismissSetMnccname = (TextView) dialog.findViewById(R.id.tv_dismiss_set_mnccname);


        // The hint shows the accepted range. The current routeTime, if any, is put in the field
        // with the cursor at its end.
        etSetMnccname.setHint("0-127s");
        if (!TextUtils.isEmpty(routeTime)) {
            etSetMnccname.setText(routeTime);
            etSetMnccname.setSelection(etSetMnccname.getText().length());
        }
        //取消
        tvDismissSetMnccname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Confirm is handled by a listener built with this activity, the text field and the
        // dialog.
        tvEnterSetMnccname.setOnClickListener(new ControlDevActivity$12(this, etSetMnccname, dialog));


    }

    /**
     * Sends one stored control value and then updates the device view. The frame depends on
     * intertype. A 3000 ms controldev timer starts. The device switch at the end changes views at
     * once for keys whose effect is shown without waiting for a reply, or sets btnSwitch for power
     * and projector. s is a label used only by that final switch.
     */
    final void control_dev(String s, DeviceControlInfo info) {
        VibratorUtils.Vibrate(this, 200L);
        loadingDialog = new LoadingDialog(ControlDevActivity.this);
        loadingDialog.show();

        switch (intertype) {
            case "RS-485":
            case "RS-232": {
                // A type other than 0 or 1 sends nothing, but the dialog and timer still start.
                int rsType = info.getRsType();//控制值的类型----0为字符串，1为十六进制
                // net_num is UiUtils.deToHex(1) for every serial frame. Ports other than 1 to 4
                // match neither branch and send nothing.
                String net_num = UiUtils.deToHex(1);
                if (internameToNum == 1 || internameToNum == 2) {
                    //拓展口1、2：网络编号+010000000000+控制值
                    if (rsType == 0) {
                        String strTo16 = StringUtils.str2HexStr(info.getControlvalue());
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "010000000000" + strTo16);
                    } else if (rsType == 1) {
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "010000000000" + info.getControlvalue());
                    }
                } else if (internameToNum == 3 || internameToNum == 4) {
                    //拓展口3、4：网络编号+020000000000+控制值
                    if (rsType == 0) {
                        String strTo16 = StringUtils.str2HexStr(info.getControlvalue());
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "020000000000" + strTo16);
                    } else if (rsType == 1) {
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "020000000000" + info.getControlvalue());
                    }
                }
                break;
            }

            // HDBaset COM uses the "030000000000" body for any port number, with the same
            // text-or-hex handling of the value.
            case "HDBaset COM": {
                int rsType = info.getRsType();
                String net_num = UiUtils.deToHex(1);
                if (rsType == 0) {
                    String strTo16 = StringUtils.str2HexStr(info.getControlvalue());
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "030000000000" + strTo16);
                } else if (rsType == 1) {
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "030000000000" + info.getControlvalue());
                }
                break;
            }

            // IR uses a command code derived from the hex text "40" through UiUtils.hexToDe rather
            // than a GlobalConstants value. The stored defaultone must be a decimal integer, or
            // Integer.parseInt throws. It is passed through deToHex as the code index and placed
            // before interNum.
            case "红外发射IR口": {
                //红外发射--控制格式：000000000000+编码+拓展编号
                String defaultone = info.getDefaultone();
                int command = UiUtils.hexToDe("40");
                String indexSign = UiUtils.deToHex(Integer.parseInt(defaultone));
                jniapi.MNCControl(miniccnum, command, internameToNum, "000000000000" + indexSign + interNum);
                break;
            }

            default:
                break;
        }

        // Started before the view updates below. The controldev handler in onEvent cancels it.
        controldevTimer = UiUtils.delayTimer("controldev", 3000);

        switch (devicetype) {
            case "电视":
                // Cycles tvModeSign from 0 to 1 to 2 and back to 0, with the labels "数字电视", "模拟电视"
                // and "HDMI". From the starting value 2, the first press shows "HDMI".
                if (s.equals("模式")) {
                    if (tvModeSign == 0) {
                        tvModeSign = 1;
                        tvSignTV.setText("数字电视");
                    } else if (tvModeSign == 1) {
                        tvModeSign = 2;
                        tvSignTV.setText("模拟电视");
                    } else if (tvModeSign == 2) {
                        tvModeSign = 0;
                        tvSignTV.setText("HDMI");
                    }
                }
                break;

            case "摄像头":
                // The camera power icon follows tvOKFlag as the caller has already changed it: 0
                // shows air_switch and -1 shows air_switch_close.
                if (s.equals("打开") || s.equals("关闭")) {
                    if (tvOKFlag == 0) {
                        ivOKDevControl.setImageResource(R.mipmap.air_switch);
                    } else if (tvOKFlag == -1) {
                        ivOKDevControl.setImageResource(R.mipmap.air_switch_close);
                    }
                }
                break;

            case "空调":
                switch (s) {
                    case "温度加": {
                        // For example, "24" becomes "25", and at "35" the text stays. The text
                        // must be an integer, or Integer.parseInt throws.
                        String temp = tvTempAir.getText().toString().trim();
                        if (Integer.parseInt(temp) < 35) {
                            tvTempAir.setText(Integer.toString(Integer.parseInt(temp) + 1));
                        }
                        break;
                    }
                    case "温度减": {
                        // For example, "1" becomes "0", and at "0" the text stays.
                        String temp = tvTempAir.getText().toString().trim();
                        if (Integer.parseInt(temp) > 0) {
                            tvTempAir.setText(Integer.toString(Integer.parseInt(temp) - 1));
                        }
                        break;
                    }
                    case "模式":
                        // Mode toggles between COOL and HOT. Fan speed steps from 低 to 中 to 高 and
                        // back to 低, following speedFlag 0, 1, 2.
                        if (ModeAirFlag == 0) {
                            ModeAirFlag = 1;
                            tvModeAir.setText("HOT");
                        } else if (ModeAirFlag == 1) {
                            ModeAirFlag = 0;
                            tvModeAir.setText("COOL");
                        }
                        break;
                    case "风速":
                        if (speedFlag == 0) {
                            speedFlag = 1;
                            tvSpeedAir.setText("中");
                        } else if (speedFlag == 1) {
                            speedFlag = 2;
                            tvSpeedAir.setText("高");
                        } else if (speedFlag == 2) {
                            speedFlag = 0;
                            tvSpeedAir.setText("低");
                        }
                        break;
                    case "打开":
                    case "关闭":
                        if (tvOKFlag == 0) {
                            ivAirSwitch.setImageResource(R.mipmap.air_switch);
                        } else if (tvOKFlag == -1) {
                            ivAirSwitch.setImageResource(R.mipmap.air_switch_close);
                        }
                        break;
                    default:
                        break;
                }
                break;

            // For a "幕布" device this sends an extra COMM_CURTAIN frame only when s is "向上", "向下"
            // or "停止". The screen keys in onClick build their frames directly and do not come
            // through here.
            case "幕布":
                if (s.equals("向上")) {
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMM_CURTAIN, 0, "000000000001");
                } else if (s.equals("向下")) {
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMM_CURTAIN, 0, "000000000000");
                } else if (s.equals("停止")) {
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMM_CURTAIN, 0, "000000000002");
                }
                break;

            // A "窗帘" device parses defaultone before s is checked, so every control_dev call for
            // it needs a numeric defaultone. "开启", "关闭" and "停止" then send CONTROL + index + "01",
            // "02" or "03" with COMMCUTAIN.
            case "窗帘": {
                String indexSign = UiUtils.deToHex(Integer.parseInt(info.getDefaultone()));
                if (s.equals("开启")) {
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMCUTAIN, 0, CONTROL + indexSign + "01");
                } else if (s.equals("关闭")) {
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMCUTAIN, 0, CONTROL + indexSign + "02");
                } else if (s.equals("停止")) {
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMCUTAIN, 0, CONTROL + indexSign + "03");
                }
                break;
            }

            // btnSwitch tells the controldev reply to flip tvOKFlag and redraw the power button.
            case "电源":
                btnSwitch = "power";
                break;

            case "投影仪":
                btnSwitch = "power";
                break;

            default:
                break;
        }
    }


    /**
     * 发送控制数据----RS485/RS232/HDBaset COM/红外发射
     *
     * @param value  控制值
     * @param index  红外编码
     * @param rsType 控制值的类型----0为字符串，1为十六进制
     */
    final void sendDataFromRS(String value, int index, int rsType) {
        // Builds the same frames as control_dev, but from raw arguments; the more-option items use
        // it. index is the item's IR code index. No view change follows. A port type not listed
        // sends nothing, though the timer still starts.
        switch (intertype) {

            case "红外发射IR口": {
                //红外发射--控制格式：000000000000+编码+拓展编号
                int command = UiUtils.hexToDe("40");
                if (!TextUtils.isEmpty(Integer.toString(index))) {
                    String indexSign = UiUtils.deToHex(index);
                    jniapi.MNCControl(miniccnum, command, internameToNum, "000000000000" + indexSign + interNum);
                }
                break;
            }

            case "RS-485":
            case "RS-232": {
                String net_num = UiUtils.deToHex(1);
                if (internameToNum == 1 || internameToNum == 2) {
                    if (rsType == 0) {
                        String strTo16 = StringUtils.str2HexStr(value);
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "010000000000" + strTo16);
                    } else if (rsType == 1) {
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "010000000000" + value);
                    }
                } else if (internameToNum == 3 || internameToNum == 4) {
                    if (rsType == 0) {
                        String strTo16 = StringUtils.str2HexStr(value);
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "020000000000" + strTo16);
                    } else if (rsType == 1) {
                        jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num + "020000000000" + value);
                    }
                }
                break;
            }

            case "HDBaset COM": {
                String net_num2 = UiUtils.deToHex(1);
                if (rsType == 0) {

                    String strTo16 = StringUtils.str2HexStr(value);
                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num2 + "030000000000" + strTo16);
                } else if (rsType == 1) {

                    jniapi.MNCControl(miniccnum, GlobalConstants.COMMRS, internameToNum, net_num2 + "030000000000" + value);
                }
                break;
            }

            default:
                break;
        }

        // The caller has already shown loadingDialog. The controldev handler cancels this timer
        // when the reply arrives.
        controldevTimer = UiUtils.delayTimer("controldev", 3000);

    }

    /**
     * Builds a popup listing devbeanList. An item click sends that option through sendMoreItem and
     * dismisses the popup, so the result arrives as a controldev event like any other key.
     */
    private void load_popuwindow_devicemore(final ArrayList<DevMoreItemBean> devbeanList) {

        View view = LayoutInflater.from(UiUtils.getContext()).inflate(R.layout.popu_devicemore, null);
        RecyclerView rv_devicemore = (RecyclerView) view.findViewById(R.id.rv_devicemore);
        // The fourth constructor argument makes the popup focusable. Together with the background
        // set below, a touch outside it or the back key closes it.
        popupWindow = new PopupWindow(view,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_devicemore.setLayoutManager(linearLayoutManager);

        DevMoreAdapter devMoreAdapter = new DevMoreAdapter(devbeanList);


        rv_devicemore.setAdapter(devMoreAdapter);
        devMoreAdapter.setOnRecyclerViewItemClickListener(new DevMoreAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void OnItemClick(View view, int i) {
                sendMoreItem(devbeanList.get(i));

                if (popupWindow != null) {
                    popupWindow.dismiss();
                }


            }
        });

        // measure(0, 0) passes UNSPECIFIED specs, which gives the popup's natural size so it can
        // be placed before it is shown.
        view.measure(0, 0);
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();

        int[] location = new int[2];

        // Without the TV more key, the popup sits centered above ivElseCamera: x = iconLeft +
        // iconWidth/2 - width/2 and y = iconTop - height. For example, an icon at x 500 that is
        // 100 wide, with a popup 300 wide, gives x = 500 + 50 - 150 = 400. The TV layout instead
        // drops the popup below rbDevMoreTV, 150 px left and 20 px down.
        if (rbDevMoreTV == null) {
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.bottom_controlpopu));

            ivElseCamera.getLocationOnScreen(location);
            popupWindow.showAtLocation(ivElseCamera, Gravity.NO_GRAVITY, location[0] + ivElseCamera.getWidth() / 2 - width / 2, location[1] - height);

        } else {
            popupWindow.setBackgroundDrawable(getResources().getDrawable(R.mipmap.tv_bg_else));

            rbDevMoreTV.getLocationOnScreen(location);
            popupWindow.showAsDropDown(rbDevMoreTV, -150, 20);
        }

    }

    /**
     * Replies arrive on the main thread. Because the subscription is sticky, a reply posted before
     * registration is handed over at register time. The statequery and controldev branches end
     * with removeAllStickyEvents in the cases they handle. That call clears every sticky event on
     * the default bus, not only this one.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        AppEvent.Message message = event.getMessage();

        //查询开关状态
        if (message.equals(AppEvent.Message.statequery)) {

            // statequery answers the relay or IO query from initData. The timer and loadingDialog1
            // are cleared first, and then date "00" or "01" gives the port level.
            if (relayTimer != null) {
                relayTimer.cancel();
            }
            if (loadingDialog1 != null) {
                loadingDialog1.dismiss();
            }


            SetArgType setArgType = (SetArgType) event.getData();

            String date = setArgType.getDate();
            // On an IO port the level is mapped back to an action through the stored values: the
            // control stored with "低电平" decides what "00" means. For example, if "开启" is stored as
            // "低电平", then "00" shows ON and sets flag to 1. A relay reads "00" as off directly.
            if (date.equals("00")) {
                if (intertype.equals("普通IO口")) {
                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryStateFromValues(miniccnum, devIconName, "低电平");
                    if (deviceControlInfo.getControlname().equals("开启")) {

                        tvLight.setText("ON");
                        rlImage.setBackgroundResource(R.mipmap.light_open);

                        flag = 1;
                    } else if (deviceControlInfo.getControlname().equals("关闭")) {
                        tvLight.setText("OFF");
                        rlImage.setBackgroundResource(R.mipmap.light_button);

                        flag = 0;
                    }
                } else if (intertype.equals("弱继电器")) {
                    tvLight.setText("OFF");
                    rlImage.setBackgroundResource(R.mipmap.light_button);

                    flag = 0;
                }


                // Removing the sticky reply stops it from being delivered again at the next
                // registration, such as when this screen opens again.
                EventBus.getDefault().removeAllStickyEvents();
            } else if (date.equals("01")) {
                // For level "01", the IO port looks up the control stored with "高电平", and a relay
                // reads it as on.
                if (intertype.equals("普通IO口")) {
                    DeviceControlInfo deviceControlInfo = DevControlDaoManager.getInstance(ControlDevActivity.this).queryStateFromValues(miniccnum, devIconName, "高电平");
                    if (deviceControlInfo.getControlname().equals("开启")) {

                        tvLight.setText("ON");
                        rlImage.setBackgroundResource(R.mipmap.light_open);
                        flag = 1;
                    } else if (deviceControlInfo.getControlname().equals("关闭")) {
                        tvLight.setText("OFF");
                        rlImage.setBackgroundResource(R.mipmap.light_button);
                        flag = 0;

                    }
                } else if (intertype.equals("弱继电器")) {
                    tvLight.setText("ON");
                    rlImage.setBackgroundResource(R.mipmap.light_open);
                    flag = 1;

                }

                EventBus.getDefault().removeAllStickyEvents();
            } else if (TextUtils.isEmpty(date)) {
                if (loadingDialog1 != null) {
                    loadingDialog1.dismiss();
                }


                EventBus.getDefault().removeAllStickyEvents();

            }

        } else if (message.equals(AppEvent.Message.controldev)) {
            // controldev answers any command send. The timer and dialog are cleared. An empty date
            // then means failure, and it resets the markers and btnWireLightItem.
            if (controldevTimer != null) {
                controldevTimer.cancel();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }


            SetArgType setArgType = (SetArgType) event.getData();
            String date = setArgType.getDate();
            if (TextUtils.isEmpty(date)) {
                tvswitch = "";
                btnSwitch = "";
                btnLightSign = "";
                btnWireLightItem = -1;

                UiUtils.getShow(rlBaseControl, getResources().getString(R.string.control_fail_Toast));
                EventBus.getDefault().removeAllStickyEvents();
            } else {

                // On success the branches are tried in a fixed order: tvswitch, btnSwitch,
                // btnLightSign, then devicetype "电灯" and "窗帘", then routeTimeSign, then "幕布". Only
                // the first match runs.
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }

                if (!TextUtils.isEmpty(tvswitch)) {

                    // TV power: -1 becomes 0, with the selected icon, and "1" is stored. 0 becomes
                    // -1 and "0" is stored, which initView reads back next time.
                    if (tvOKFlag == -1) {
                        tvOKFlag = 0;
                        ivDevTVSwitch.setImageResource(R.mipmap.iv_tv_switch_selected);
                        tvswitch = "";

                        DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"1");

                    } else if (tvOKFlag == 0) {

                        tvOKFlag = -1;
                        ivDevTVSwitch.setImageResource(R.mipmap.dev_tv_switch);
                        tvswitch = "";
                        DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"0");
                    }
                } else if (!TextUtils.isEmpty(btnSwitch)) {

                    // Serial power and projector get the same flip, applied to the power button's
                    // text and background.
                    if (tvOKFlag == -1) {
                        tvOKFlag = 0;
                        btnSwitchPower.setText(getResources().getString(R.string.edit_options_open));
                        btnSwitchPower.setBackgroundResource(R.mipmap.open_power);
                        btnSwitch = "";
                        DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"1");
                    } else if (tvOKFlag == 0) {
                        tvOKFlag = -1;
                        btnSwitchPower.setText(getResources().getString(R.string.edit_options_close));
                        btnSwitchPower.setBackgroundResource(R.mipmap.close_power);
                        btnSwitch = "";
                        DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"0");
                    }
                } else if (!TextUtils.isEmpty(btnLightSign)) {

                    // Light button: flag 0 becomes 1 with ON and light_open, and "1" is stored.
                    // Flag 1 becomes 0 with OFF and light_button, and "0" is stored.
                    if (flag == 0) {

                        flag = 1;
                        tvLight.setText("ON");
                        rlImage.setBackgroundResource(R.mipmap.light_open);
                        btnLightSign = "";
                        DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"1");
                    } else if (flag == 1) {
                        flag = 0;
                        tvLight.setText("OFF");
                        rlImage.setBackgroundResource(R.mipmap.light_button);
                        btnLightSign = "";
                        DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"0");
                    }
                } else if (devicetype.equals("电灯")) {

                    // A row toggle from the channel list flips that row's switchState between 0
                    // and 1, sets the text "开" or "关", and refreshes only that row.
                    if (btnWireLightItem!=-1) {
                                int switchState = devLightControlLists.get(btnWireLightItem).getSwitchState();

                                if (switchState==0){
                                    devLightControlLists.get(btnWireLightItem).setSwitchState(1);
                                    devLightControlLists.get(btnWireLightItem).setLightState("开");
                                }else if (switchState==1){
                                    devLightControlLists.get(btnWireLightItem).setSwitchState(0);
                                    devLightControlLists.get(btnWireLightItem).setLightState("关");

                                }

                                devLightControlAdapter.notifyItemChanged(btnWireLightItem);

                                btnWireLightItem = -1;

                    }else {

                        // Otherwise a status report whose data equals this wireless ID is matched
                        // by channel. num 1, 2 or 3 picks the rows named "通道1", "通道2" or "通道3";
                        // result 1 turns them on and 0 turns them off. Other num values change
                        // nothing.
                        if (wireDevID != null && !TextUtils.isEmpty(wireDevID) && date.equals(wireDevID)) {
                            int num = setArgType.getNum();
                            int result = setArgType.getResult();
                            if (num == 1) {


                                for (int i = 0; i < devLightControlLists.size(); i++) {
                                    if (devLightControlLists.get(i).getChannelName().equals("通道1")) {
                                        if (result == 1) {
                                            devLightControlLists.get(i).setLightState("开");
                                            devLightControlLists.get(i).setSwitchState(1);
                                        } else if (result == 0) {
                                            devLightControlLists.get(i).setLightState("关");
                                            devLightControlLists.get(i).setSwitchState(0);
                                        }
                                    }
                                }
                                devLightControlAdapter.notifyDataSetChanged();

                            } else if (num == 2) {
                                for (int i = 0; i < devLightControlLists.size(); i++) {
                                    if (devLightControlLists.get(i).getChannelName().equals("通道2")) {
                                        if (result == 1) {
                                            devLightControlLists.get(i).setLightState("开");
                                            devLightControlLists.get(i).setSwitchState(1);

                                        } else if (result == 0) {
                                            devLightControlLists.get(i).setLightState("关");
                                            devLightControlLists.get(i).setSwitchState(0);

                                        }
                                    }
                                }
                                devLightControlAdapter.notifyDataSetChanged();

                            } else if (num == 3) {
                                for (int i = 0; i < devLightControlLists.size(); i++) {
                                    if (devLightControlLists.get(i).getChannelName().equals("通道3")) {
                                        if (result == 1) {
                                            devLightControlLists.get(i).setLightState("开");
                                            devLightControlLists.get(i).setSwitchState(1);
                                        } else if (result == 0) {
                                            devLightControlLists.get(i).setLightState("关");
                                            devLightControlLists.get(i).setSwitchState(0);

                                        }
                                    }
                                }
                                devLightControlAdapter.notifyDataSetChanged();

                            }

                        }


                    }


                }else if (devicetype.equals("窗帘")) {

                    // Window curtain: blindvalues becomes 0, 1 or 2 and then a label and stored
                    // state, so "close" shows control_state_close and stores "1". The marker is
                    // cleared afterwards.
                    if (!TextUtils.isEmpty(blindvalues)) {
                        int value = -1;
                        switch (blindvalues) {
                            case "open":
                                value = 0;
                                break;
                            case "close":
                                value = 1;
                                break;
                            case "pause":
                                value = 2;
                                break;
                            default:
                                break;
                        }

                        switch (value) {
                            case 0:
                                tvCurtainWindowName.setText(getResources().getString(R.string.control_state_open));
                                DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"0");

                                break;
                            case 1:
                                tvCurtainWindowName.setText(getResources().getString(R.string.control_state_close));
                                DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"1");
                                break;
                            case 2:
                                tvCurtainWindowName.setText(getResources().getString(R.string.control_state_click));
                                DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"2");
                                break;
                            default:
                                Log.d("---", "blind");

                                break;

                        }
                        blindvalues="";

                    } else if (wireDevID != null && !TextUtils.isEmpty(wireDevID) && date.equals(wireDevID)) {
                        // With no move pending, a report for this wireless ID sets the label and
                        // stored state directly from result 0, 1 or 2.
                        int result = setArgType.getResult();
                        if (result == 0) {
                            tvCurtainWindowName.setText(getResources().getString(R.string.control_state_open));
                            DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"0");

                        } else if (result == 1) {
                            tvCurtainWindowName.setText(getResources().getString(R.string.control_state_close));
                            DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"1");

                        } else if (result == 2) {
                            tvCurtainWindowName.setText(getResources().getString(R.string.control_state_click));
                            DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"2");

                        }

                    }
                } else if (!TextUtils.isEmpty(routeTimeSign)) {
                    // Route time confirmed: the field and the stored device row both take the new
                    // value.
                    routeTime = routeTimeSign;
                    DevDaoManager.getInstance(ControlDevActivity.this).updataDevRouteTime(miniccnum, devicetype, devIconName, routeTimeSign);
                    routeTimeSign = "";

                } else if (devicetype.equals("幕布")) {
                    // Screen: the same word-to-number step, but with the labels swapped relative
                    // to the window curtain. "open" (action "01") shows control_state_down and
                    // stores "1"; "close" (action "00") shows control_state_up and stores "0".
                    if (!TextUtils.isEmpty(blindvalues)) {
                        int value = -1;
                        switch (blindvalues) {
                            case "open":
                                value = 0;
                                break;
                            case "close":
                                value = 1;
                                break;
                            case "pause":
                                value = 2;
                                break;
                            default:
                                break;
                        }

                        switch (value) {
                            case 0:
                                tvCurtainName.setText(getResources().getString(R.string.control_state_down));
                                DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"1");
                                break;
                            case 1:
                                tvCurtainName.setText(getResources().getString(R.string.control_state_up));
                                DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"0");

                                break;
                            case 2:
                                tvCurtainName.setText(getResources().getString(R.string.control_operate));
                                DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"2");
                                break;
                            default:
                                break;
                        }
                        blindvalues="";

                    } else if (wireDevID != null && !TextUtils.isEmpty(wireDevID) && date.equals(wireDevID)) {
                        // A report for this wireless ID: result 0 shows control_state_up, 1 shows
                        // control_state_down and 2 shows control_operate. Each is stored as the
                        // same digit.
                        int result = setArgType.getResult();
                        if (result == 0) {
                            tvCurtainName.setText(getResources().getString(R.string.control_state_up));
                            DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"0");

                        } else if (result == 1) {
                            tvCurtainName.setText(getResources().getString(R.string.control_state_down));
                            DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"1");

                        } else if (result == 2) {
                            tvCurtainName.setText(getResources().getString(R.string.control_operate));
                            DevDaoManager.getInstance(ControlDevActivity.this).updataDevState(miniccnum, devicetype, devIconName,"2");
                        }
                    }
                }

                EventBus.getDefault().removeAllStickyEvents();

            }


        }else if (message.equals(AppEvent.Message.interquery)) {
            // interquery answers the screen position query from initView. The result goes straight
            // into numBar's progress.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
            SetArgType setArgType = (SetArgType) event.getData();
            if (devicetype.equals("幕布")) {
                if (queryNetIdTimer != null) {
                    queryNetIdTimer.cancel();
                }

                int result = setArgType.getResult();

                numBar.setProgress(result);

                if (!TextUtils.isEmpty(routeTime)) {

                }
            }
        } else if (message.equals(AppEvent.Message.lightquery)) {
            // lightquery answers the channel query from initData.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog.cancel();
            }
            SetArgType setArgType = (SetArgType) event.getData();
            if (devicetype.equals("电灯")) {
                if (queryLightStateTime != null) {
                    queryLightStateTime.cancel();
                }

                int result = setArgType.getResult();

                Log.d("---","resu"+result);
                // The cases match reading result as a sum of 1 for "通道1", 2 for "通道2" and 4 for
                // "通道3". So 5 leaves "通道2" off and the other two on, 7 turns every row on, and 0
                // turns every row off. In cases 1 to 6, rows with other names follow the else
                // side. 9 shows the query-state toast, and 8 or other values change nothing.
                switch (result) {
                    case 0:
                        for (int i = 0; i < devLightControlLists.size(); i++) {
                            devLightControlLists.get(i).setLightState("关");
                            devLightControlLists.get(i).setSwitchState(0);
                        }
                        devLightControlAdapter.notifyDataSetChanged();

                        break;
                    case 1:
                        for (int i = 0; i < devLightControlLists.size(); i++) {
                            if (devLightControlLists.get(i).getChannelName().equals("通道1")) {
                                devLightControlLists.get(i).setLightState("开");
                                devLightControlLists.get(i).setSwitchState(1);
                            } else {
                                devLightControlLists.get(i).setLightState("关");
                                devLightControlLists.get(i).setSwitchState(0);
                            }
                        }
                        devLightControlAdapter.notifyDataSetChanged();

                        break;
                    case 2:
                        for (int i = 0; i < devLightControlLists.size(); i++) {
                            if (devLightControlLists.get(i).getChannelName().equals("通道2")) {
                                devLightControlLists.get(i).setLightState("开");
                                devLightControlLists.get(i).setSwitchState(1);
                            } else {
                                devLightControlLists.get(i).setLightState("关");
                                devLightControlLists.get(i).setSwitchState(0);
                            }
                        }
                        devLightControlAdapter.notifyDataSetChanged();

                        break;
                    case 3:
                        for (int i = 0; i < devLightControlLists.size(); i++) {
                            if (devLightControlLists.get(i).getChannelName().equals("通道3")) {
                                devLightControlLists.get(i).setLightState("关");
                                devLightControlLists.get(i).setSwitchState(0);
                            } else {
                                devLightControlLists.get(i).setLightState("开");
                                devLightControlLists.get(i).setSwitchState(1);
                            }
                        }
                      devLightControlAdapter.notifyDataSetChanged();

                        break;
                    case 4:
                        for (int i = 0; i < devLightControlLists.size(); i++) {
                            if (devLightControlLists.get(i).getChannelName().equals("通道3")) {
                                devLightControlLists.get(i).setLightState("开");
                                devLightControlLists.get(i).setSwitchState(1);
                            } else {
                                devLightControlLists.get(i).setLightState("关");
                                devLightControlLists.get(i).setSwitchState(0);
                            }
                        }
                        devLightControlAdapter.notifyDataSetChanged();

                        break;
                    case 5:
                        for (int i = 0; i < devLightControlLists.size(); i++) {
                            if (devLightControlLists.get(i).getChannelName().equals("通道2")) {
                                devLightControlLists.get(i).setLightState("关");
                                devLightControlLists.get(i).setSwitchState(0);
                            } else {
                                devLightControlLists.get(i).setLightState("开");
                                devLightControlLists.get(i).setSwitchState(1);
                            }
                        }
                        devLightControlAdapter.notifyDataSetChanged();

                        break;
                    case 6:
                        for (int i = 0; i < devLightControlLists.size(); i++) {
                            if (devLightControlLists.get(i).getChannelName().equals("通道1")) {
                                devLightControlLists.get(i).setLightState("关");
                                devLightControlLists.get(i).setSwitchState(0);
                            } else {
                                devLightControlLists.get(i).setLightState("开");
                                devLightControlLists.get(i).setSwitchState(1);
                            }
                        }
                        devLightControlAdapter.notifyDataSetChanged();

                        break;
                    case 7:
                        for (int i = 0; i < devLightControlLists.size(); i++) {
                            devLightControlLists.get(i).setLightState("开");
                            devLightControlLists.get(i).setSwitchState(1);

                        }
                        devLightControlAdapter.notifyDataSetChanged();

                        break;
                    case 9:
                        UiUtils.getShow(rlBaseControl, getResources().getString(R.string.query_state_light_Toast));
                        break;
                    default:
                        break;
                }
                 }
        }

    }

    /**
     * Unregisters from EventBus so no reply reaches a destroyed activity, clears sticky events and
     * cancels the relay query timer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        if (relayTimer != null) {
            relayTimer.cancel();
        }

        tvModeSign = 0;

    }
}
