/*
 * Settings screen for one controller, picked by the miniccnum string in the launching intent. The
 * user can rename that controller in the local greenDAO table, or save its configuration:
 * saveSetting reads the controller's interface, device, scene, panel and infrared rows, builds an
 * XML document with XStream and passes it to jniapi.MNCStoreConfiguration. EventBus ties the
 * screen to the connection. A sticky connect event with result 1 marks the controller offline,
 * stops TcpService and returns to MiniListActivity. OptionsEventType posts refresh the shown name.
 * miniccnum must be read before registering, and onDestroy unregisters and drops every sticky
 * event on the default bus.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.domain.DevOptionPanel;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.InterSettingInfo;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.PanelInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.greendao.gen.DevOptionPanelDao;
import cn.com.albelia.greendao.gen.DevOptionSceneDao;
import cn.com.albelia.greendao.gen.DeviceControlInfoDao;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.greendao.gen.InterSettingInfoDao;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.greendao.gen.PanelInfoDao;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.greendao.gen.SceneInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.service.TcpService;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.TextLinear;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.OptionsEventType;
import cn.com.albelia.widget.SetArgType;
import cn.com.albelia.xml.AudiosBean;
import cn.com.albelia.xml.DevAllBean;
import cn.com.albelia.xml.DevBean;
import cn.com.albelia.xml.InfraredInfoBean;
import cn.com.albelia.xml.InterAllBean;
import cn.com.albelia.xml.InterBean;
import cn.com.albelia.xml.InterConfigBean;
import cn.com.albelia.xml.MatrixsBean;
import cn.com.albelia.xml.Albelia;
import cn.com.albelia.xml.OptionDevBean;
import cn.com.albelia.xml.PanelActionBean;
import cn.com.albelia.xml.PanelAllBean;
import cn.com.albelia.xml.PanelBean;
import cn.com.albelia.xml.SceneActionBean;
import cn.com.albelia.xml.SceneAllBean;
import cn.com.albelia.xml.SceneBean;

import com.thoughtworks.xstream.XStream;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The DAO fields such as albeliaInfoDao, the title view tvCenter and the loading dialog helpers
 * are not declared here, so they come from BaseActivity or its supertypes.
 */
public class MiniSettingActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.tl_albeliaName_setting)
    TextLinear tlAlbeliaNameSetting;
    /**
     * Controller key, set once in initData from the intent extra "miniccnum". Every query, the
     * rename and the jniapi call filter on it, so it must be set before EventBus registration and
     * before onResume.
     */
    String miniccnum;
    @Bind(R.id.tl_save_setting)
    TextLinear tlSaveSetting;
    @Bind(R.id.rl_miniset)
    RelativeLayout rlMiniset;
    @Bind(R.id.tl_update_version)
    TextLinear tlUpdateVersion;
    /**
     * Replaced with a fresh builder for each scene in saveSetting. A greenDAO QueryBuilder keeps
     * adding where conditions on each call, so reusing one would AND the Sceneid filters of
     * earlier scenes together.
     */
    private QueryBuilder<DevOptionScene> optionQB;
    private Timer timer;
    /**
     * Name last read from the AlbeliaInfo row in onResume; used only to fill the name row.
     */
    private String miniccname;
    /**
     * Set to a new builder at the start of each scene pass in saveSetting for the same reason as
     * optionQB: where conditions accumulate on a builder.
     */
    private QueryBuilder<SceneInfo> sceneQB;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_setting);
        ButterKnife.bind(this);
        UiUtils.getSDKVersion(this);
        MyApplication.activitys.add(this);
        // initView touches the bound rows, so it must come after ButterKnife.bind; before it the
        // fields are still null.
        initView();
        initData();
        // Registered after initData sets miniccnum: a sticky connect event is delivered on
        // registration, and Inter(AppEvent) looks the controller up by miniccnum.
        EventBus.getDefault().register(this);
    }

    /**
     * getStringExtra gives null when the extra is absent, and every later lookup by miniccnum then
     * runs with that null key.
     */
    private void initData() {
        Intent intent = getIntent();
        miniccnum = intent.getStringExtra("miniccnum");
    }

    /**
     * Sets the title and row labels, adds dividers and sends row clicks to onClick. rlMiniset gets
     * no listener; it is the view passed to UiUtils.getShow and getStateShow for messages.
     */
    private void initView() {
        tvCenter.setText(getResources().getString(R.string.edit_options_set));
        tlAlbeliaNameSetting.setLeftText(getResources().getString(R.string.set_modif_albeliaName));

        tlSaveSetting.setLeftText(getResources().getString(R.string.set_save_config));
        tlSaveSetting.setOnClickListener(this);

        // Dividers: a top one on the save row, and top and bottom ones on the update row, which is
        // laid out last.
        tlSaveSetting.setTopDividerVisibility(View.VISIBLE);
        tlAlbeliaNameSetting.setOnClickListener(this);

        tlUpdateVersion.setLeftText("应用版本更新");

        tlUpdateVersion.setTopDividerVisibility(View.VISIBLE);
        tlUpdateVersion.setOnClickListener(this);
        tlUpdateVersion.setBottomDividerVisibility(View.VISIBLE);
    }

    /**
     * Sticky, so a connect event posted before register in onCreate is still delivered then. Only
     * the connect message is handled. For any connect event the timer is cancelled and the loading
     * dialog closed. Result 1 is the logout path, result 2 shows a retry hint, and any other
     * result does nothing more.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Inter(AppEvent apeventBus) {
        if (apeventBus.getMessage().equals(AppEvent.Message.connect)) {
            // The timer field is null unless a timer was started, hence the check before cancel.
            if (timer != null) {
                timer.cancel();
            }
            dismissLoadingDialog();
            // The connect event's data must be a SetArgType; other data makes this cast throw
            // ClassCastException.
            SetArgType heartBg = (SetArgType) apeventBus.getData();
            int result = heartBg.getResult();
            switch (result) {
                case 1:
                    //退出理由 注销
                    AlbeliaInfo first = albeliaInfoDao.queryBuilder().where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
                    // The offline status text is written to the row and persisted before the
                    // service stops, so screens reading the table later see the controller as
                    // offline.
                    first.setIslogin("已离线");
                    albeliaInfoDao.update(first);
                    // Order: stop TcpService, open the list screen, then send the home SetArgType
                    // twice. One copy is an AppEvent through AppEvent.post and one is sticky, so
                    // subscribers that register later still get it. The screen finishes last.
                    stopService(new Intent(UiUtils.getContext(), TcpService.class));
                    startActivity(new Intent(UiUtils.getContext(), MiniListActivity.class));
                    SetArgType home = new SetArgType(0, "home", 0);
                    AppEvent.post(AppEvent.Message.home, home);
                    EventBus.getDefault().postSticky(home);
                    finish();
                    break;
                case 2:
                    // On result 2 the screen stays open and a retry hint appears on rlMiniset;
                    // nothing in the database changes.
                    UiUtils.getShow(rlMiniset, "注销失败，请重新点击注销");
                    break;
            }

        }
    }

    /**
     * Re-reads the controller row on each resume, so a name saved while the screen was away is
     * shown. With no row, or an empty name, the row keeps its previous sub text.
     */
    @Override
    protected void onResume() {
        super.onResume();
        AlbeliaInfo first = albeliaInfoDao.queryBuilder().where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
        if (first != null) {
            miniccname = first.getMiniccname();
            if (miniccname != null && !TextUtils.isEmpty(miniccname)) {
                tlAlbeliaNameSetting.setSubText(miniccname);
            }
        }
    }

    /**
     * Dispatches on the clicked row's id; only the name row and the save row have cases.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tl_albeliaName_setting:
                // toString is called on the sub text directly, so getSubText must not return null.
                // The trimmed current name seeds the dialog; when it is blank the dialog opens
                // empty.
                CharSequence albeliaSub = tlAlbeliaNameSetting.getSubText();
                String str = albeliaSub.toString().trim();
                if (!TextUtils.isEmpty(str)) {
                    alert_miniccname_set(str);
                } else {
                    String s = "";
                    alert_miniccname_set(s);
                }
                break;
            case R.id.tl_save_setting:
                // Saving runs only when UiUtils.getToken() returns true. Otherwise
                // UiUtils.getStateShow gets rlMiniset, and no dialog is shown or work done.
                if (UiUtils.getToken()) {
                    showLoadingDialog();
                    // saveSetting runs synchronously on this thread and dismisses the dialog
                    // itself once the XML is handed off.
                    saveSetting();
                } else {
                    UiUtils.getStateShow(rlMiniset);
                }
                break;

        }
    }

    /**
     * Builds a Albelia tree from every table filtered by miniccnum, serializes it with XStream, and
     * hands it to the native store. Each section uses the same pattern: read rows into flat beans,
     * build "All" beans with their child lists, then rebuild the flat list from the "All" beans.
     * Runs on the calling (UI) thread. The loading dialog is dismissed only on normal return, so
     * an exception leaves it showing.
     */
    private void saveSetting() {
        // The controller's AlbeliaInfo row must exist: its version, IP, MAC and interface-binding
        // flag become the root fields, and a null row fails at the first getter.
        AlbeliaInfo only = albeliaInfoDao.queryBuilder().where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
        Albelia albelia = new Albelia();
        albelia.setSerial(miniccnum);
        albelia.setVersion(only.getMiniversionnum());
        String currentDate = UiUtils.getCurrentDate();
        albelia.setTimestamp(currentDate);
        albelia.setIpAddress(only.getMiniccip());
        albelia.setMacAddress(only.getMinimacnum());
        albelia.setIsBindInter(only.getIsbindinter());
        /*有线设备network*/
        String netid = PrefUtils.getString(this, "NETID_" + miniccnum, "");
        if (!StringUtils.isEmpty(netid)) {
            albelia.setNetID(netid);
        }

        //端口绑定necessary
        List<InterBean> interBeenlist = new ArrayList<>();
        // Each physical interface row of this controller becomes one InterBean, with its interface
        // name as port and its type as type.
        List<PhyInterInfo> phyInterlist = phyInterInfoDao.queryBuilder().where(PhyInterInfoDao.Properties.Miniccnum.eq(miniccnum)).list();
        if (phyInterlist != null && phyInterlist.size() > 0) {
            for (PhyInterInfo phyInterInfo : phyInterlist) {
                InterBean interBeen = new InterBean();
                interBeen.setPort(phyInterInfo.getIntername());
                interBeen.setType(phyInterInfo.getIntertype());
                interBeenlist.add(interBeen);
            }
        }
        //接口配置
        List<InterAllBean> interAllBeenList = new ArrayList<>();
        if (interBeenlist.size() > 0) {
            for (InterBean interBeen : interBeenlist) {
                InterAllBean interAllBean = new InterAllBean();
                QueryBuilder<InterSettingInfo> interSettingInfoQueryBuilder = interSettingInfoDao.queryBuilder();
                // Settings rows are matched on both interface name and controller key, so each
                // port gets only its own entries; a port with none gets an empty config list, not
                // null.
                List<InterSettingInfo> interSettingInfoList = interSettingInfoQueryBuilder.where(interSettingInfoQueryBuilder.and(InterSettingInfoDao.Properties.Intername.eq(interBeen.getPort()),
                        InterSettingInfoDao.Properties.Miniccnum.eq(miniccnum))).list();
                List<InterConfigBean> interConfiglist = new ArrayList<>();
                if (interSettingInfoList != null && interSettingInfoList.size() > 0) {
                    for (int i = 0; i < interSettingInfoList.size(); i++) {
                        InterConfigBean interConfigBean = new InterConfigBean();
                        // Each setting row maps configuraname to type, configuravalues to deploy
                        // and configcode to code, written later as the attributes of a para
                        // element.
                        interConfigBean.setType(interSettingInfoList.get(i).getConfiguraname());
                        interConfigBean.setDeploy(interSettingInfoList.get(i).getConfiguravalues());
                        interConfigBean.setCode(interSettingInfoList.get(i).getConfigcode());
                        interConfiglist.add(interConfigBean);
                    }
                }
                interAllBean.setIntername(interBeen.getPort());
                interAllBean.setIntertype(interBeen.getType());
                interAllBean.setConfigLists(interConfiglist);
                interAllBeenList.add(interAllBean);
            }
        }
        interBeenlist.clear();
        if (interBeenlist.size() == 0) {
            // The rebuilt InterBeans keep the query order of the interface rows and now carry each
            // port's config list.
            for (int i = 0; i < interAllBeenList.size(); i++) {
                InterBean interBean = new InterBean();
                interBean.setPort(interAllBeenList.get(i).getIntername());
                interBean.setType(interAllBeenList.get(i).getIntertype());
                interBean.setInterConfigLists(interAllBeenList.get(i).getConfigLists());
                interBeenlist.add(interBean);
            }
        }
        albelia.setPortBinding(interBeenlist);
        //设备
        List<DevBean> devlist = new ArrayList<>();
        // Each device row of this controller becomes a DevBean; its device name is the category,
        // which also serves below as the key for its controls.
        List<DeviceInfo> deviceInfoList = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Miniccnum.eq(miniccnum)).list();
        if (deviceInfoList != null && deviceInfoList.size() > 0) {
            for (DeviceInfo deviceInfo : deviceInfoList) {
                DevBean devBean = new DevBean();
                devBean.setCategory(deviceInfo.getDevicename());
                devBean.setImageName(deviceInfo.getDevicon());
                devBean.setPort(deviceInfo.getInter());
                devBean.setType(deviceInfo.getIntertype());
                devBean.setDevicetype(deviceInfo.getDevicetype());
                // Serial number and route time are copied only when StringUtils.isEmpty reports
                // them non-empty; otherwise the DevBean setters are not called.
                if (!StringUtils.isEmpty(deviceInfo.getWireDevId())) {
                    devBean.setDevSerialNumber(deviceInfo.getWireDevId());
                }
                if (!StringUtils.isEmpty(deviceInfo.getRouteTime())) {
                    devBean.setRouteTime(deviceInfo.getRouteTime());
                }
                devlist.add(devBean);
            }
        }
        List<DevAllBean> devAllBeenList = new ArrayList<>();
        if (devlist.size() > 0) {
            for (DevBean devBean : devlist) {
                DevAllBean devAllBean = new DevAllBean();
                QueryBuilder<DeviceControlInfo> deviceControlInfoQueryBuilder = deviceControlInfoDao.queryBuilder();
                // Controls are matched on controller key and device name, so two devices sharing
                // one name under the same controller would both get the controls of both.
                List<DeviceControlInfo> deviceControlInfoList = deviceControlInfoQueryBuilder.where(deviceControlInfoQueryBuilder.and(DeviceControlInfoDao.Properties.Miniccnum.eq(miniccnum),
                        DeviceControlInfoDao.Properties.Devicename.eq(devBean.getCategory()))).list();
                List<OptionDevBean> optionDevBeanList = new ArrayList<>();
                for (DeviceControlInfo deviceControlInfo : deviceControlInfoList) {
                    // Controls with an empty value are skipped, so they add no option element.
                    if (!StringUtils.isEmpty(deviceControlInfo.getControlvalue())) {
                        OptionDevBean optionDevBean = new OptionDevBean();
                        // For devices of type 电灯 the control name becomes its channel digit, so
                        // 通道2 gives name "2". Any other control name on such a device leaves the
                        // name unset. getDevicetype() must be non-null here, since equals is
                        // called on it directly.
                        if (devBean.getDevicetype().equals("电灯")) {
                            if (deviceControlInfo.getControlname().equals("通道1")) {
                                optionDevBean.setName("1");
                            } else if (deviceControlInfo.getControlname().equals("通道2")) {
                                optionDevBean.setName("2");
                            } else if (deviceControlInfo.getControlname().equals("通道3")) {
                                optionDevBean.setName("3");
                            }

                        } else {
                            // Other device types keep the control name as is, or "" when
                            // StringUtils.isEmpty reports it empty.
                            optionDevBean.setName(StringUtils.isEmpty(deviceControlInfo.getControlname()) ? "" : deviceControlInfo.getControlname());
                        }
                        optionDevBean.setData(StringUtils.isEmpty(deviceControlInfo.getControlvalue()) ? "" : deviceControlInfo.getControlvalue());
                        optionDevBean.setIndex(StringUtils.isEmpty(deviceControlInfo.getDefaultone()) ? "" : deviceControlInfo.getDefaultone());
                        optionDevBean.setIdentifyopt(StringUtils.isEmpty(deviceControlInfo.getIdentifyopt()) ? "" : deviceControlInfo.getIdentifyopt());
                        // The row's RsType goes into isHex unchanged.
                        optionDevBean.setIsHex(deviceControlInfo.getRsType());

                        optionDevBeanList.add(optionDevBean);

                    }
                }
                // The DevAllBean takes every DevBean field plus the option list just built, so the
                // rebuild below loses nothing.
                devAllBean.setCategory(devBean.getCategory());
                devAllBean.setImageName(devBean.getImageName());
                devAllBean.setPort(devBean.getPort());
                devAllBean.setType(devBean.getType());
                devAllBean.setOptions(optionDevBeanList);
                devAllBean.setDevicetype(devBean.getDevicetype());
                devAllBean.setDevSerialNumber(devBean.getDevSerialNumber());
                devAllBean.setRouteTime(devBean.getRouteTime());
                devAllBeenList.add(devAllBean);
            }

        }
        devlist.clear();
        if (devlist.size() == 0) {
            for (DevAllBean devAllBean : devAllBeenList) {
                DevBean devBean = new DevBean();
                devBean.setCategory(devAllBean.getCategory());
                devBean.setImageName(devAllBean.getImageName());
                devBean.setPort(devAllBean.getPort());
                devBean.setType(devAllBean.getType());
                devBean.setOptions(devAllBean.getOptions());
                devBean.setDevicetype(devAllBean.getDevicetype());
                devBean.setDevSerialNumber(devAllBean.getDevSerialNumber());
                devBean.setRouteTime(devAllBean.getRouteTime());
                devlist.add(devBean);
            }
        }
        // Devices are attached in device-query order, each with its option list.
        albelia.setDevices(devlist);

        //场景
        List<SceneBean> sceneBeenList = new ArrayList<>();
        sceneQB = sceneInfoDao.queryBuilder();
        // Scenes are selected by their Defaultone column holding the controller key; the scene
        // table has no Miniccnum filter here.
        List<SceneInfo> list = sceneQB.where(SceneInfoDao.Properties.Defaultone.eq(miniccnum)).list();
        if (list != null && list.size() > 0) {
            for (SceneInfo info : list) {
                SceneBean sceneBean = new SceneBean();
                sceneBean.setName(info.getScenename());
                sceneBean.setTime(info.getLaunchmode());
                sceneBean.setIsUsing(info.getUsing());
                // The row id becomes the scene's sceneID text, so id 12 gives "12". That text is
                // the key for its actions below. getId() must be non-null, since Long.toString
                // needs a primitive long.
                sceneBean.setSceneID(Long.toString(info.getId()));
                sceneBean.setIsdefault(info.getIsdefault());
                sceneBeenList.add(sceneBean);
            }

        }
        List<SceneAllBean> sceneAllBeanList = new ArrayList<>();
        if (sceneBeenList.size() > 0) {
            for (SceneBean sceneBean : sceneBeenList) {
                SceneAllBean sceneAllBean = new SceneAllBean();
                optionQB = devOptionSceneDao.queryBuilder();
                // Actions are matched on Sceneid alone, with no controller key in the filter.
                List<DevOptionScene> devOptionScenes = optionQB.where(DevOptionSceneDao.Properties.Sceneid.eq(sceneBean.getSceneID())).list();
                List<SceneActionBean> sceneActionBeen = new ArrayList<>();
                if (devOptionScenes != null && devOptionScenes.size() > 0) {
                    for (DevOptionScene allBean : devOptionScenes) {
                        SceneActionBean devaction = new SceneActionBean();
                        Integer intername = allBean.getIntername();
                        if (intername != null) {
                            // UiUtils.NumToIntername turns the interface number into its name. A
                            // null number and an empty name both give interfacename "".
                            String s = UiUtils.NumToIntername(intername);
                            devaction.setInterfacename(TextUtils.isEmpty(s) ? "" : s);
                        } else {
                            String s = "";
                            devaction.setInterfacename(s);
                        }
                        if (allBean.getIntertype() != null) {
                            String intertype = allBean.getIntertype();
                            devaction.setPara(TextUtils.isEmpty(intertype) ? "" : intertype);
                        } else {
                            String s = "";
                            devaction.setPara(s);
                        }
                        if (allBean.getIndexID() != null) {
                            // IRCode is the IndexID as decimal text, so 7 gives "7".
                            // Integer.toString never returns an empty string, so only a null
                            // IndexID gives an empty IRCode.
                            String ircode = Integer.toString(allBean.getIndexID().intValue());
                            devaction.setIRCode(TextUtils.isEmpty(ircode) ? "" : ircode);
                        } else {
                            String s = "";
                            devaction.setIRCode(s);
                        }
                        // For 电灯 actions the fields trade roles: device takes devoption and option
                        // takes optionvalues. Other types put the device name in device and
                        // devoption in option.
                        if (!TextUtils.isEmpty(allBean.getDevicetype()) && allBean.getDevicetype().equals("电灯")) {
                            devaction.setDevice(allBean.getDevoption());
                        } else {
                            devaction.setDevice(allBean.getDevicename());
                        }
                        if (!TextUtils.isEmpty(allBean.getDevicetype()) && allBean.getDevicetype().equals("电灯")) {
                            devaction.setOption(StringUtils.isEmpty(allBean.getOptionvalues()) ? "" : allBean.getOptionvalues());
                        } else {
                            devaction.setOption(allBean.getDevoption());
                        }
                        devaction.setOptionvalues(StringUtils.isEmpty(allBean.getOptionvalues()) ? "" : allBean.getOptionvalues());
                        if (allBean.getDevdelay() != null) {
                            String devdelay = allBean.getDevdelay();
                            devaction.setDelay(TextUtils.isEmpty(devdelay) ? "" : devdelay);
                        } else {
                            String s = "";
                            devaction.setDelay(s);
                        }
                        devaction.setImageName(allBean.getDeviceiconsmall());
                        devaction.setDeviceType(StringUtils.isEmpty(allBean.getDevicetype()) ? "" : allBean.getDevicetype());
                        // A non-null RsType is written as is. Integer.toString is never empty, so
                        // only a null RsType maps to isHex 0.
                        if (allBean.getRsType() != null) {
                            String s = Integer.toString(allBean.getRsType());
                            devaction.setIsHex(StringUtils.isEmpty(s) ? 0 : allBean.getRsType());
                        } else {
                            devaction.setIsHex(0);
                        }
                        /*对灯时的通道*/
                        if (!StringUtils.isEmpty(allBean.getChannelName()) && allBean.getDevicetype().equals("电灯")) {
                            if (allBean.getChannelName().equals("通道1")) {
                                devaction.setChannelNum("1");
                            } else if (allBean.getChannelName().equals("通道2")) {
                                devaction.setChannelNum("2");
                            } else if (allBean.getChannelName().equals("通道3")) {
                                devaction.setChannelNum("3");
                            }
                        }
                        /*设备序列号*/
                        if (!StringUtils.isEmpty(allBean.getWireDevID())) {
                            devaction.setDevSerialNumber(allBean.getWireDevID());
                        }
                        /*面板中设备名字*/
                        if (allBean.getDevicetype() != null && !TextUtils.isEmpty(allBean.getDevicetype()) && allBean.getDevicetype().equals("电灯")) {
                            devaction.setDevPanelName(allBean.getDevicename());
                        }
                        String identifyopt = allBean.getIdentifyopt();
                        // identifyopt is copied only when non-empty; otherwise its setter is not
                        // called.
                        if (identifyopt != null && !TextUtils.isEmpty(identifyopt)) {
                            devaction.setIdentifyopt(identifyopt);
                        }
                        sceneActionBeen.add(devaction);
                    }
                }
                // Scene id, name, launch mode, use flag and default flag come from the SceneBean,
                // and the action list from the loop above.
                sceneAllBean.setSceneID(sceneBean.getSceneID());
                sceneAllBean.setName(sceneBean.getName());
                sceneAllBean.setTime(sceneBean.getTime());
                sceneAllBean.setIsUsing(sceneBean.getIsUsing());
                sceneAllBean.setActions(sceneActionBeen);
                sceneAllBean.setIsdefault(sceneBean.getIsdefault());
                sceneAllBeanList.add(sceneAllBean);
            }

        }
        sceneBeenList.clear();
        if (sceneBeenList.size() == 0) {
            for (SceneAllBean allBean : sceneAllBeanList) {
                SceneBean sceneBean = new SceneBean();
                sceneBean.setName(allBean.getName());
                sceneBean.setTime(allBean.getTime());
                sceneBean.setIsUsing(allBean.getIsUsing());
                sceneBean.setSceneID(allBean.getSceneID());
                sceneBean.setIsdefault(allBean.getIsdefault());
                // An empty action list is not set on the scene, so the scene keeps whatever
                // actions value SceneBean starts with. Panels below set their list even when
                // empty.
                if (allBean.getActions().size() != 0) {
                    sceneBean.setActions(allBean.getActions());
                }
                sceneBeenList.add(sceneBean);
            }
        }
        // Scenes are attached in the order of the scene query.
        albelia.setScenes(sceneBeenList);
        //面板
        List<PanelBean> panelBeanlist = new ArrayList<>();
        // Each panel row of this controller becomes a PanelBean; empty lock, IR index and IR port
        // values are written as "".
        List<PanelInfo> panelInfos = panelInfoDao.queryBuilder().where(PanelInfoDao.Properties.Miniccnum.eq(miniccnum)).list();
        if (panelInfos != null && panelInfos.size() > 0) {
            for (PanelInfo info : panelInfos) {
                PanelBean panelBean = new PanelBean();
                panelBean.setBtnIndex(info.getBtnindex());
                panelBean.setBtnTitleChanged(info.getBtnsign());
                panelBean.setPanelname(info.getPanelname());
                panelBean.setBtnname(info.getBtnname());
                panelBean.setIsConfig(info.getIsconfig());
                // The row id becomes panelID the same way as sceneID: id 5 gives "5", the key used
                // below to find the panel's actions.
                panelBean.setPanelID(Long.toString(info.getId()));
                panelBean.setLockType(StringUtils.isEmpty(info.getLocktype()) ? "" : info.getLocktype());
                panelBean.setLockValues(StringUtils.isEmpty(info.getLockvalues()) ? "" : info.getLockvalues());
                panelBean.setIRIndex(StringUtils.isEmpty(info.getIrindex()) ? "" : info.getIrindex());
                panelBean.setPortNum(StringUtils.isEmpty(info.getIrinter()) ? "" : info.getIrinter());
                panelBeanlist.add(panelBean);
            }
        }

        List<PanelAllBean> panelAllBeanList = new ArrayList<>();
        if (panelBeanlist.size() > 0) {
            for (PanelBean panelBean : panelBeanlist) {
                PanelAllBean allBean = new PanelAllBean();
                QueryBuilder<DevOptionPanel> devOptionPanelQB = devOptionPanelDao.queryBuilder();
                // Panel actions are matched on controller key and the panelID text, unlike scene
                // actions, which filter on Sceneid only.
                List<DevOptionPanel> devOptionNames = devOptionPanelQB.where(devOptionPanelQB.and(DevOptionPanelDao.Properties.Miniccnum.eq(miniccnum),
                        DevOptionPanelDao.Properties.Panelid.eq(panelBean.getPanelID()))).list();
                List<PanelActionBean> panelActionBeen = new ArrayList<>();
                if (devOptionNames != null && devOptionNames.size() > 0) {
                    for (DevOptionPanel option : devOptionNames) {
                        PanelActionBean actionBean = new PanelActionBean();
                        // Same role swap as for scene actions: 电灯 rows put devoption in device and
                        // optionvalues in option.
                        if (!TextUtils.isEmpty(option.getDevicetype()) && option.getDevicetype().equals("电灯")) {
                            actionBean.setDevice(option.getDevoption());
                        } else {
                            actionBean.setDevice(option.getDevicename());
                        }
                        actionBean.setControltype(option.getControltype());
                        actionBean.setDelay(option.getDevdelay());
                        actionBean.setImageName(option.getDeviceicon());
                        if (option.getIntername() != null) {
                            // The group name, as for scene actions: the import reads it back with InternameToNum.
                            actionBean.setInterfacename(UiUtils.NumToIntername(option.getIntername()));
                        } else {
                            actionBean.setInterfacename("");
                        }
                        if (!TextUtils.isEmpty(option.getDevicetype()) && option.getDevicetype().equals("电灯")) {
                            actionBean.setOption(StringUtils.isEmpty(option.getOptionvalues()) ? "" : option.getOptionvalues());
                        } else {
                            actionBean.setOption(option.getDevoption());
                        }
                        actionBean.setOptionvalues(StringUtils.isEmpty(option.getOptionvalues()) ? "" : option.getOptionvalues());
                        if (option.getIndexID() != null) {
                            // As for scenes, only a null IndexID gives an empty IRCode; any value
                            // becomes its decimal text.
                            actionBean.setIRCode(TextUtils.isEmpty(Integer.toString(option.getIndexID().intValue())) ? "" : Integer.toString(option.getIndexID().intValue()));
                        } else {
                            String s = "";
                            actionBean.setIRCode(s);
                        }
                        if (option.getIntertype() != null) {
                            actionBean.setPara(TextUtils.isEmpty(option.getIntertype()) ? "" : option.getIntertype());
                        } else {
                            String s = "";
                            actionBean.setPara(s);
                        }
                        actionBean.setDeviceType(StringUtils.isEmpty(option.getDevicetype()) ? "" : option.getDevicetype());
                        // A non-null RsType is copied as is; null maps to 0.
                        if (option.getRsType() != null) {
                            actionBean.setIsHex(StringUtils.isEmpty(Integer.toString(option.getRsType())) ? 0 : option.getRsType());
                        } else {
                            actionBean.setIsHex(0);
                        }
                        /*对灯时的通道*/
                        if (!StringUtils.isEmpty(option.getChannelName()) && option.getDevicetype().equals("电灯")) {
                            if (option.getChannelName().equals("通道1")) {
                                actionBean.setChannelNum("1");
                            } else if (option.getChannelName().equals("通道2")) {
                                actionBean.setChannelNum("2");
                            } else if (option.getChannelName().equals("通道3")) {
                                actionBean.setChannelNum("3");
                            }
                        }
                        /*设备序列号*/
                        if (!StringUtils.isEmpty(option.getWireDevID())) {
                            actionBean.setDevSerialNumber(option.getWireDevID());
                        }
                        /*面板中设备名字*/
                        if (option.getDevicetype() != null && !TextUtils.isEmpty(option.getDevicetype()) && option.getDevicetype().equals("电灯")) {
                            actionBean.setDevPanelName(option.getDevicename());
                        }
                        String identifyopt = option.getIdentifyopt();
                        if (identifyopt != null && !TextUtils.isEmpty(identifyopt)) {
                            actionBean.setIdentifyopt(identifyopt);
                        }
                        panelActionBeen.add(actionBean);
                    }
                }

                // The PanelAllBean takes every PanelBean field plus the action list; the rebuild
                // below copies each back.
                allBean.setPanelname(panelBean.getPanelname());
                allBean.setIsConfig(panelBean.getIsConfig());
                allBean.setBtnname(panelBean.getBtnname());
                Log.d("---", "btn name" + panelBean.getBtnname());
                allBean.setPanelID(panelBean.getPanelID());
                allBean.setPanelaction(panelActionBeen);
                allBean.setLocktype(panelBean.getLockType());
                allBean.setLockvalues(panelBean.getLockValues());
                allBean.setBtnIndex(panelBean.getBtnIndex());
                allBean.setBtnTitleChanged(panelBean.getBtnTitleChanged());
                allBean.setIRIndex(panelBean.getIRIndex());
                allBean.setPortNum(panelBean.getPortNum());
                panelAllBeanList.add(allBean);
            }
        }
        panelBeanlist.clear();
        if (panelBeanlist.size() == 0) {
            for (PanelAllBean allBean : panelAllBeanList) {
                PanelBean panelBean = new PanelBean();
                panelBean.setPanelname(allBean.getPanelname());
                panelBean.setPanelID(allBean.getPanelID());
                panelBean.setIsConfig(allBean.getIsConfig());
                panelBean.setBtnname(allBean.getBtnname());
                // The panel action list is set even when empty, unlike the scene rebuild.
                panelBean.setPanelaction(allBean.getPanelaction());
                panelBean.setLockType(allBean.getLocktype());
                panelBean.setLockValues(allBean.getLockvalues());
                panelBean.setBtnTitleChanged(allBean.getBtnTitleChanged());
                panelBean.setBtnIndex(allBean.getBtnIndex());
                panelBean.setIRIndex(allBean.getIRIndex());
                panelBean.setPortNum(allBean.getPortNum());
                panelBeanlist.add(panelBean);
            }
        }

        // Panels are attached in the order of the panel query, each with its action list.
        albelia.setPanels(panelBeanlist);

        //红外信息
        QueryBuilder<InfraredInfo> infraredInfoQueryBuilder = infraredInfoDao.queryBuilder();
        List<InfraredInfoBean> bean = new ArrayList<>();
        QueryBuilder<InfraredInfo> where = infraredInfoQueryBuilder.where(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum));
        // A COUNT query runs first and list() only when rows exist. With no rows, indexs is set to
        // the empty list.
        long count = where.count();
        if (count != 0) {
            List<InfraredInfo> list1 = where.list();
            for (int i = 0; i < list1.size(); i++) {
                InfraredInfoBean infraredInfoBean = new InfraredInfoBean();
                // Codeorder, devname and devcontrol are written as "" when empty. indexID is
                // copied directly.
                infraredInfoBean.setIndexID(list1.get(i).getIndexID());
                infraredInfoBean.setCodeOrder(TextUtils.isEmpty(list1.get(i).getCodeorder()) ? "" : list1.get(i).getCodeorder());
                infraredInfoBean.setDevname(TextUtils.isEmpty(list1.get(i).getDevname()) ? "" : list1.get(i).getDevname());
                infraredInfoBean.setDevcontrol(TextUtils.isEmpty(list1.get(i).getDevcontrol()) ? "" : list1.get(i).getDevcontrol());
                // The bean's intertype is filled from the row's Defaultone column.
                infraredInfoBean.setIntertype(list1.get(i).getDefaultone());
                bean.add(infraredInfoBean);

            }
        }
        albelia.setIndexs(bean);

        // A new XStream is set up for each save. alias fixes the element name for each bean class,
        // and useAttributeFor writes the named field as an XML attribute instead of a child
        // element. The field names given must match the bean field names exactly.
        XStream xstream = new XStream();
        xstream.alias("Albelia", Albelia.class);
        xstream.alias("Interface", InterBean.class);
        xstream.alias("para", InterConfigBean.class);
        xstream.alias("device", DevBean.class);
        xstream.alias("option", OptionDevBean.class);
        xstream.alias("scene", SceneBean.class);
        xstream.alias("actions", SceneActionBean.class);
        xstream.alias("panel", PanelBean.class);
        xstream.alias("panelaction", PanelActionBean.class);
        // MatrixsBean and AudiosBean get element names and attributes here, though this method
        // attaches no such beans.
        xstream.alias("matrix", MatrixsBean.class);
        xstream.alias("audio", AudiosBean.class);
        xstream.alias("index", InfraredInfoBean.class);

        // Root fields become attributes of the Albelia element, from serial down to netID.
        xstream.useAttributeFor(Albelia.class, "serial");
        xstream.useAttributeFor(Albelia.class, "version");
        xstream.useAttributeFor(Albelia.class, "timestamp");
        xstream.useAttributeFor(Albelia.class, "ipAddress");
        xstream.useAttributeFor(Albelia.class, "macAddress");
        xstream.useAttributeFor(Albelia.class, "isBindInter");
        xstream.useAttributeFor(Albelia.class, "netID");

        xstream.useAttributeFor(InterBean.class, "port");
        xstream.useAttributeFor(InterBean.class, "type");
        // useAttributeFor is keyed by class and field, so type is set as an attribute separately
        // for InterBean, InterConfigBean, DevBean and AudiosBean.
        xstream.useAttributeFor(InterConfigBean.class, "type");
        xstream.useAttributeFor(InterConfigBean.class, "deploy");
        xstream.useAttributeFor(InterConfigBean.class, "code");
        xstream.useAttributeFor(DevBean.class, "category");
        xstream.useAttributeFor(DevBean.class, "imageName");
        xstream.useAttributeFor(DevBean.class, "type");
        xstream.useAttributeFor(DevBean.class, "port");
        xstream.useAttributeFor(DevBean.class, "devicetype");
        xstream.useAttributeFor(DevBean.class, "devSerialNumber");
        xstream.useAttributeFor(DevBean.class, "routeTime");
        xstream.useAttributeFor(OptionDevBean.class, "name");
        xstream.useAttributeFor(OptionDevBean.class, "data");
        xstream.useAttributeFor(OptionDevBean.class, "time");
        xstream.useAttributeFor(OptionDevBean.class, "index");
        xstream.useAttributeFor(OptionDevBean.class, "identifyopt");
        xstream.useAttributeFor(OptionDevBean.class, "isHex");

        // Scene attributes cover only its own fields; its actions are written as nested actions
        // elements whose fields are made attributes below.
        xstream.useAttributeFor(SceneBean.class, "name");
        xstream.useAttributeFor(SceneBean.class, "time");
        xstream.useAttributeFor(SceneBean.class, "isUsing");
        xstream.useAttributeFor(SceneBean.class, "sceneID");
        xstream.useAttributeFor(SceneBean.class, "isdefault");
        xstream.useAttributeFor(SceneActionBean.class, "device");
        xstream.useAttributeFor(SceneActionBean.class, "delay");
        xstream.useAttributeFor(SceneActionBean.class, "option");
        xstream.useAttributeFor(SceneActionBean.class, "optionvalues");
        xstream.useAttributeFor(SceneActionBean.class, "imageName");
        xstream.useAttributeFor(SceneActionBean.class, "interfacename");
        xstream.useAttributeFor(SceneActionBean.class, "para");
        xstream.useAttributeFor(SceneActionBean.class, "IRCode");
        xstream.useAttributeFor(SceneActionBean.class, "deviceType");
        xstream.useAttributeFor(SceneActionBean.class, "isHex");
        xstream.useAttributeFor(SceneActionBean.class, "channelNum");
        xstream.useAttributeFor(SceneActionBean.class, "devSerialNumber");
        xstream.useAttributeFor(SceneActionBean.class, "devPanelName");
        xstream.useAttributeFor(SceneActionBean.class, "identifyopt");


        // Panel attributes; the panelaction list stays as nested panelaction elements.
        xstream.useAttributeFor(PanelBean.class, "panelname");
        xstream.useAttributeFor(PanelBean.class, "btnname");
        xstream.useAttributeFor(PanelBean.class, "isConfig");
        xstream.useAttributeFor(PanelBean.class, "panelID");
        xstream.useAttributeFor(PanelBean.class, "lockType");
        xstream.useAttributeFor(PanelBean.class, "lockValues");
        xstream.useAttributeFor(PanelBean.class, "btnIndex");
        xstream.useAttributeFor(PanelBean.class, "btnTitleChanged");
        xstream.useAttributeFor(PanelBean.class, "IRIndex");
        xstream.useAttributeFor(PanelBean.class, "portNum");

        xstream.useAttributeFor(PanelActionBean.class, "device");
        xstream.useAttributeFor(PanelActionBean.class, "controltype");
        xstream.useAttributeFor(PanelActionBean.class, "delay");
        xstream.useAttributeFor(PanelActionBean.class, "option");
        xstream.useAttributeFor(PanelActionBean.class, "optionvalues");
        xstream.useAttributeFor(PanelActionBean.class, "imageName");
        xstream.useAttributeFor(PanelActionBean.class, "interfacename");
        xstream.useAttributeFor(PanelActionBean.class, "para");
        xstream.useAttributeFor(PanelActionBean.class, "IRCode");
        xstream.useAttributeFor(PanelActionBean.class, "deviceType");
        xstream.useAttributeFor(PanelActionBean.class, "isHex");
        xstream.useAttributeFor(PanelActionBean.class, "channelNum");
        xstream.useAttributeFor(PanelActionBean.class, "devSerialNumber");
        xstream.useAttributeFor(PanelActionBean.class, "devPanelName");
        xstream.useAttributeFor(PanelActionBean.class, "identifyopt");


        xstream.useAttributeFor(MatrixsBean.class, "importtype");
        xstream.useAttributeFor(MatrixsBean.class, "importvalues");
        xstream.useAttributeFor(MatrixsBean.class, "outtype");
        xstream.useAttributeFor(MatrixsBean.class, "outvalues");
        xstream.useAttributeFor(MatrixsBean.class, "mixtype");
        xstream.useAttributeFor(MatrixsBean.class, "mixvalues");
        xstream.useAttributeFor(MatrixsBean.class, "prioritytype");
        xstream.useAttributeFor(MatrixsBean.class, "priorityvalues");
        xstream.useAttributeFor(AudiosBean.class, "type");
        xstream.useAttributeFor(AudiosBean.class, "typevalues");

        xstream.useAttributeFor(InfraredInfoBean.class, "indexID");
        xstream.useAttributeFor(InfraredInfoBean.class, "codeOrder");
        xstream.useAttributeFor(InfraredInfoBean.class, "devname");
        xstream.useAttributeFor(InfraredInfoBean.class, "devcontrol");
        xstream.useAttributeFor(InfraredInfoBean.class, "intertype");

        // The whole tree becomes one XML string and goes with the controller key to
        // jniapi.MNCStoreConfiguration. No return value is checked before the success message.
        String xml = xstream.toXML(albelia);
        jniapi.MNCStoreConfiguration(miniccnum, xml);
        dismissLoadingDialog();
        UiUtils.getShow(rlMiniset, getResources().getString(R.string.set_save_config_success));
        // The full XML is logged under tag "---" after the success message.
        Log.d("---", "xml" + xml);
    }

    /**
     * Rename dialog, prefilled with s when non-empty and with the cursor at the end. Confirming
     * non-empty trimmed text saves it on the controller's row and posts an OptionsEventType, which
     * Inter(OptionsEventType) here uses to update the name row. Empty text keeps the dialog open
     * and shows a hint on rlMiniset.
     */
    private void alert_miniccname_set(String s) {
        final AlertDialog aDialog = UiUtils.getADialog(this, R.layout.dialog_set_mnccname);
        final EditText etName = (EditText) aDialog.findViewById(R.id.et_set_mnccname);
        // setMaxEms caps the field's width in ems; it does not limit how many characters can be
        // typed.
        etName.setMaxEms(10);

        TextView textEnter = (TextView) aDialog.findViewById(R.id.tv_enter_set_mnccname);
        TextView textDismiss = (TextView) aDialog.findViewById(R.id.tv_dismiss_set_mnccname);
        if (!TextUtils.isEmpty(s)) {
            etName.setText(s);
            etName.setSelection(etName.getText().length());
        }
        textDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                aDialog.cancel();
                aDialog.dismiss();
            }
        });
        textEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String s = etName.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    // The controller row must exist, since first is used without a check; save
                    // updates the row because it already has a key.
                    AlbeliaInfo first = albeliaInfoDao.queryBuilder().where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
                    first.setMiniccname(s);
                    albeliaInfoDao.save(first);
                    // Posted non-sticky, so only subscribers registered now, this activity among
                    // them, receive the new name.
                    EventBus.getDefault().post(new OptionsEventType(s));
                    aDialog.dismiss();
                } else {
                    UiUtils.getShow(rlMiniset, "名称不能为空哦");
                }
            }
        });
    }


    /**
     * Runs on the main thread; an empty message leaves the name row unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Inter(OptionsEventType eventType) {
        String mes = eventType.getMes();
        if (!TextUtils.isEmpty(mes)) {
            tlAlbeliaNameSetting.setSubText(mes);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // removeAllStickyEvents clears every sticky event on the default bus, not just those this
        // screen received, including the home event posted on logout.
        EventBus.getDefault().removeAllStickyEvents();
    }

}
