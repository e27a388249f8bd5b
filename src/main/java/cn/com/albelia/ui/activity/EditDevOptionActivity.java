/*
 * Builds the screen where a user creates a new device on a controller, or edits the control
 * options of a stored one, and saves the result through greenDAO. onCreate binds the views, then
 * initView reads the intent extras and initData picks the rows to show from the interface type.
 * The default rows live in devOPtionsLists and the user-added rows in addOptionsLists, each drawn
 * by its own RecyclerView adapter. Rows get their values from adapter edit callbacks, from the RS
 * and infrared dialogs, and from device replies that reach onEvent as sticky EventBus AppEvents.
 * The fields adapterPosition, addPosition, isNormal and maxIndex mark which row is waiting between
 * a dialog or request and its reply, and they go back to -1 once the reply is handled.
 * save_dev_option checks the lists and writes DeviceInfo, DeviceControlInfo and InfraredInfo rows,
 * either replacing the stored options when tag is "control" or inserting a new device for any
 * other tag.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.adapter.ParRecyclerAdapter;
import cn.com.albelia.adapter.ParWireLessAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.DevOPtionsBean;
import cn.com.albelia.beans.DialogBean;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.DevControlDaoManager;
import cn.com.albelia.utils.DevDaoManager;
import cn.com.albelia.utils.InfraredDaoManager;
import cn.com.albelia.utils.KeyBoardHelper;
import cn.com.albelia.utils.LoadingDialog;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.DialogOptions;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;

import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Describe:   编辑设备选项
 */
public class EditDevOptionActivity extends BaseActivity implements View.OnClickListener, ParRecyclerAdapter.SaveEditListener, ParRecyclerAdapter.SaveEditValuesListener, ParRecyclerAdapter.ValuesListener {
    /**
     * ButterKnife fills these view fields in onCreate. They stay null until ButterKnife.bind runs,
     * so initView and initData must only be called after it.
     */
    @Bind(R.id.view_login)
    View viewLogin;
    @Bind(R.id.et_device_name)
    EditText etDeviceName;
    /**
     * Shows devOPtionsLists. setParAdapter gives it a ParRecyclerAdapter for the serial and
     * infrared types, and sendAdapter gives it a ParWireLessAdapter for IO and wireless types.
     * Each adapter replaces the one before.
     */
    @Bind(R.id.lv_parame_edit)
    SwipeMenuRecyclerView lvParameEdit;
    /**
     * The "add option" row. It is visible and clickable only for the serial types and the infrared
     * port. Tapping it appends one blank custom row to addOptionsLists.
     */
    @Bind(R.id.rl_add_edit)
    RelativeLayout rlAddEdit;
    /**
     * Calls save_dev_option. When editing a wireless device it is hidden, so wireless edits are
     * never saved from this screen.
     */
    @Bind(R.id.btn_save_options_edit)
    Button btnSaveOptionsEdit;

    /**
     * Default rows for the chosen device type. They are saved with identifyopt "默认", and rows
     * whose name or value is empty are skipped.
     */
    ArrayList<DevOPtionsBean> devOPtionsLists;
    /**
     * User-added rows. They are saved with identifyopt "自定义" and are rendered by addParAdapter in
     * rlAddOptionEdit.
     */
    ArrayList<DevOPtionsBean> addOptionsLists;
    ParRecyclerAdapter parRecyclerAdapter;
    ParWireLessAdapter parWireLessAdapter;
    /**
     * Each of these three timers is cancelled in onEvent when its reply arrives: timer for any
     * message, configTimer for config and controldevTimer for controldev. A null timer is skipped.
     */
    Timer controldevTimer;
    Timer timer;
    Timer configTimer;
    /**
     * Controller key taken from the intent. Every DAO query and every saved row on this screen is
     * scoped by it.
     */
    String miniccnum;
    String intertype;
    String intername;
    /**
     * "control" means the device already exists and its options are being edited. Any other value
     * means a new device. The value "options" also turns on the preview action and the back-key
     * cleanup.
     */
    String tag;
    String controlname;
    String ioType;
    String itemClickTime;
    int viewHeight;
    int linearTop;
    int llHeight;
    /**
     * Dismissed in onEvent as soon as any reply comes in, so the wait indicator never outlives the
     * request.
     */
    LoadingDialog loadingDialog;
    private KeyBoardHelper keyBoardHelper;

    /**
     * Recreates both option lists and attaches the adapters and swipe menus that fit intertype.
     * initView must run first: intertype, tag, devname and selectedDevName all come from it, and a
     * switch on a null intertype throws NullPointerException.
     */
    private void initData() {
        devOPtionsLists = new ArrayList<>();
        addOptionsLists = new ArrayList<>();
        rlAddOptionEdit.setLayoutManager(new LinearLayoutManager(this));
        rlAddOptionEdit.setHasFixedSize(true);
        // The custom list shares menuItemClickListener, which acts only on the right-hand menu.
        // That menu's delete item removes the custom row through refreshRemoveData.
        rlAddOptionEdit.setSwipeMenuItemClickListener(menuItemClickListener);
        rlAddOptionEdit.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                // A position of -1 means the swipe menu has no adapter row to attach to, so both
                // menus are left empty for it.
                if (position == -1) {
                    return;
                }
                //TODO:左边侧滑菜单
                int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
                SwipeMenuItem defaultItem = new SwipeMenuItem(EditDevOptionActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.colorOranges))
                        .setTextColor(getResources().getColor(R.color.colorWhite))
                        .setText(getResources().getString(R.string.default_is))
                        .setWidth(width)
                        .setHeight(WRAP_CONTENT);
                leftMenu.addMenuItem(defaultItem);// 添加菜单到左侧。
                //TODO:右边侧滑菜单
                SwipeMenuItem deleteItem = new SwipeMenuItem(EditDevOptionActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setTextColor(getResources().getColor(R.color.colorWhite))
                        .setText(getResources().getString(R.string.edit_options_delete))
                        .setWidth(width)
                        .setHeight(WRAP_CONTENT);
                rightMenu.addMenuItem(deleteItem);// 添加菜单到右侧。
            }
        });
        // This list's adapter and any swipe menu are set later, by setParAdapter or sendAdapter,
        // once the rows are known.
        lvParameEdit.setLayoutManager(new LinearLayoutManager(this));
        lvParameEdit.setHasFixedSize(true);
        // Any interface type not listed here leaves both lists empty and attaches no adapter to
        // either list.
        switch (intertype) {
            // For RS-485, selecte_device first fills devOPtionsLists with the template rows for
            // the device type. In control mode the stored rows are then laid over that template,
            // and the stored custom rows are loaded into the lower list.
            case "RS-485":
                rlAddEdit.setVisibility(View.VISIBLE);
                rlAddEdit.setOnClickListener(this);
                selecte_device(intertype);
                if (tag.equals("control")) {
                    // Uses the same "默认" marker that save_device_default_option writes, keyed by
                    // controller and stored device name.
                    List<DeviceControlInfo> controlInfos_default = DevControlDaoManager.getInstance(this).queryDevControlMore(miniccnum, devname, "默认");
                    for (int i = 0; i < controlInfos_default.size(); i++) {
                        String controlname = controlInfos_default.get(i).getControlname();
                        String controlvalue = controlInfos_default.get(i).getControlvalue();
                        int rsType = controlInfos_default.get(i).getRsType();
                        // Rows are matched by control name. For example, a stored "开启" row with
                        // value "AA01" and rstype 1 fills the template's "开启" row. A stored name
                        // that the template lacks is not shown.
                        for (DevOPtionsBean devOPtionsBean : devOPtionsLists) {
                            if (devOPtionsBean.getControlname().equals(controlname)) {
                                devOPtionsBean.setControlvalues(controlvalue);
                                devOPtionsBean.setRstype(rsType);
                                devOPtionsBean.setViewtype(-1);
                            }
                        }
                    }
                    // Builds a fresh adapter, so the values just copied in are drawn. The adapter
                    // that selecte_device attached is replaced.
                    setParAdapter(devOPtionsLists);
                    // Stored custom rows become new beans with viewtype 0, which is the type the
                    // add button also uses. Their order follows the query result.
                    List<DeviceControlInfo> controlInfos_udef = DevControlDaoManager.getInstance(this).queryDevControlMore(miniccnum, devname, "自定义");
                    for (int i = 0; i < controlInfos_udef.size(); i++) {
                        DevOPtionsBean bean = new DevOPtionsBean();
                        bean.setControlname(controlInfos_udef.get(i).getControlname());
                        bean.setControlvalues(controlInfos_udef.get(i).getControlvalue());
                        bean.setViewtype(0);
                        bean.setRstype(controlInfos_udef.get(i).getRsType());
                        addOptionsLists.add(bean);
                    }
                    // In both modes the custom list gets its adapter here. For a new device that
                    // list starts empty and grows through the add button.
                    add_adapter();
                } else {
                    add_adapter();
                }
                break;
            // RS-232 takes exactly the same steps as RS-485: template, then stored default values,
            // then stored custom rows.
            case "RS-232":
                rlAddEdit.setVisibility(View.VISIBLE);
                rlAddEdit.setOnClickListener(this);
                selecte_device(intertype);
                if (tag.equals("control")) {
                    List<DeviceControlInfo> controlInfos_default = DevControlDaoManager.getInstance(this).queryDevControlMore(miniccnum, devname, "默认");
                    for (int i = 0; i < controlInfos_default.size(); i++) {
                        String controlname = controlInfos_default.get(i).getControlname();
                        String controlvalue = controlInfos_default.get(i).getControlvalue();
                        int rsType = controlInfos_default.get(i).getRsType();
                        for (DevOPtionsBean devOPtionsBean : devOPtionsLists) {
                            if (devOPtionsBean.getControlname().equals(controlname)) {
                                devOPtionsBean.setControlvalues(controlvalue);
                                devOPtionsBean.setRstype(rsType);
                                devOPtionsBean.setViewtype(-1);
                            }
                        }
                    }
                    setParAdapter(devOPtionsLists);
                    List<DeviceControlInfo> controlInfos_udef = DevControlDaoManager.getInstance(this).queryDevControlMore(miniccnum, devname, "自定义");
                    for (int i = 0; i < controlInfos_udef.size(); i++) {
                        DevOPtionsBean bean = new DevOPtionsBean();
                        bean.setControlname(controlInfos_udef.get(i).getControlname());
                        bean.setControlvalues(controlInfos_udef.get(i).getControlvalue());
                        bean.setViewtype(0);
                        bean.setRstype(controlInfos_udef.get(i).getRsType());
                        addOptionsLists.add(bean);
                    }
                    add_adapter();
                } else {
                    add_adapter();
                }
                break;
            // "HDBaset COM" also takes the RS-485 steps, so the three serial types look and save
            // alike.
            case "HDBaset COM":
                rlAddEdit.setVisibility(View.VISIBLE);
                rlAddEdit.setOnClickListener(this);
                selecte_device(intertype);
                if (tag.equals("control")) {
                    List<DeviceControlInfo> controlInfos_default = DevControlDaoManager.getInstance(this).queryDevControlMore(miniccnum, devname, "默认");
                    for (int i = 0; i < controlInfos_default.size(); i++) {
                        String controlname = controlInfos_default.get(i).getControlname();
                        String controlvalue = controlInfos_default.get(i).getControlvalue();
                        int rsType = controlInfos_default.get(i).getRsType();
                        for (DevOPtionsBean devOPtionsBean : devOPtionsLists) {
                            if (devOPtionsBean.getControlname().equals(controlname)) {
                                devOPtionsBean.setControlvalues(controlvalue);
                                devOPtionsBean.setRstype(rsType);
                                devOPtionsBean.setViewtype(-1);
                            }
                        }
                    }
                    setParAdapter(devOPtionsLists);
                    List<DeviceControlInfo> controlInfos_udef = DevControlDaoManager.getInstance(this).queryDevControlMore(miniccnum, devname, "自定义");
                    for (int i = 0; i < controlInfos_udef.size(); i++) {
                        DevOPtionsBean bean = new DevOPtionsBean();
                        bean.setControlname(controlInfos_udef.get(i).getControlname());
                        bean.setControlvalues(controlInfos_udef.get(i).getControlvalue());
                        bean.setViewtype(0);
                        bean.setRstype(controlInfos_udef.get(i).getRsType());
                        addOptionsLists.add(bean);
                    }
                    add_adapter();
                } else {
                    add_adapter();
                }
                break;
            // Wireless devices show a single service row, and the device type does not change
            // which builder runs. In control mode the save button is hidden. For a new device the
            // row starts registration, and its reply is handled in onEvent under controldev.
            case "无线控制":
                if (tag.equals("control")) {
                    btnSaveOptionsEdit.setVisibility(View.GONE);
                    if (selectedDevName.equals("窗帘")) {
                        add_wireless_defauft_control();
                    } else if (selectedDevName.equals("幕布")) {
                        add_wireless_defauft_control();
                    } else {
                        add_wireless_defauft_control();
                    }
                } else {
                    if (selectedDevName.equals("窗帘")) {
                        add_wireless_defauft();
                    } else if (selectedDevName.equals("幕布")) {
                        add_wireless_defauft();
                    } else {
                        add_wireless_defauft();
                    }
                }
                break;
            // An IO port gets fixed "开启" and "关闭" rows. In control mode the stored values are
            // copied onto them by name and the adapter is rebuilt, so there is no custom list.
            case "普通IO口":
                if (tag.equals("control")) {
                    add_defauft();
                    rlAddEdit.setVisibility(View.GONE);
                    // In control mode initView set the name field to devname and locked it, so
                    // this lookup uses the same name as the other control-mode queries.
                    List<DeviceControlInfo> deviceControlInfos = DevControlDaoManager.getInstance(EditDevOptionActivity.this).queryDevControlLists(miniccnum, etDeviceName.getText().toString().trim());
                    for (DeviceControlInfo deviceControlInfo : deviceControlInfos) {
                        String controlname = deviceControlInfo.getControlname();
                        String controlvalue = deviceControlInfo.getControlvalue();
                        for (DevOPtionsBean devOPtionsBean : devOPtionsLists) {
                            if (devOPtionsBean.getControlname().equals(controlname)) {
                                devOPtionsBean.setControlvalues(controlvalue);
                                devOPtionsBean.setViewtype(1);
                            }
                        }
                    }
                    sendAdapter(devOPtionsLists);
                } else {
                    add_defauft();
                }
                break;
            // The weak relay shows no rows. Its on and off commands are fixed and are written by
            // save_dev_option.
            case "弱继电器":
                rlAddEdit.setVisibility(View.GONE);
                break;
            // Works like the serial branches, but each row also gets back its infrared slot. The
            // slot is kept as decimal text in defaultone, which save_device_* writes only for a
            // nonzero index; when defaultone is empty the bean's index is left unset. Default rows
            // here take no rstype.
            case "红外发射IR口":
                rlAddEdit.setVisibility(View.VISIBLE);
                rlAddEdit.setOnClickListener(this);
                selecte_device(intertype);
                if (tag.equals("control")) {
                    List<DeviceControlInfo> controlInfos_default = DevControlDaoManager.getInstance(this).queryDevControlMore(miniccnum, devname, "默认");
                    for (int i = 0; i < controlInfos_default.size(); i++) {
                        String controlname = controlInfos_default.get(i).getControlname();
                        String controlvalue = controlInfos_default.get(i).getControlvalue();
                        for (DevOPtionsBean devOPtionsBean : devOPtionsLists) {
                            if (devOPtionsBean.getControlname().equals(controlname)) {
                                devOPtionsBean.setControlvalues(controlvalue);
                                devOPtionsBean.setViewtype(-1);
                                if (!StringUtils.isEmpty(controlInfos_default.get(i).getDefaultone())) {
                                    devOPtionsBean.setIndex(Integer.parseInt(controlInfos_default.get(i).getDefaultone()));
                                }
                            }
                        }
                    }
                    setParAdapter(devOPtionsLists);
                    List<DeviceControlInfo> controlInfos_udef = DevControlDaoManager.getInstance(this).queryDevControlMore(miniccnum, devname, "自定义");
                    for (int i = 0; i < controlInfos_udef.size(); i++) {
                        DevOPtionsBean bean = new DevOPtionsBean();
                        bean.setControlname(controlInfos_udef.get(i).getControlname());
                        bean.setControlvalues(controlInfos_udef.get(i).getControlvalue());
                        bean.setViewtype(0);
                        if (!StringUtils.isEmpty(controlInfos_udef.get(i).getDefaultone())) {
                            bean.setIndex(Integer.parseInt(controlInfos_udef.get(i).getDefaultone()));
                        }
                        addOptionsLists.add(bean);
                    }
                    add_adapter();
                } else {
                    add_adapter();
                }
                break;
        }

    }

    /**
     * Adapter of the custom list. add_adapter creates it; the add button, the RS save, the learn
     * replies and refreshRemoveData all use it. Those paths assume add_adapter has already run,
     * which only the serial and infrared branches do.
     */
    private ParRecyclerAdapter addParAdapter;

    /**
     * Creates the custom-list adapter over addOptionsLists. Name edits come back through SaveEdit
     * and value edits through SaveEditName, both of which write into addOptionsLists by position.
     */
    private void add_adapter() {
        addParAdapter = new ParRecyclerAdapter(addOptionsLists, intertype, this);
        addParAdapter.setSaveEditListener(this);
        addParAdapter.setSaveEditValuesListener(this);
        rlAddOptionEdit.setAdapter(addParAdapter);
        addParAdapter.setOnItemClickListener(new EditDevOptionActivity$2(this));
    }

    /**
     * 选择设备
     */
    private void selecte_device(String interType) {
        switch (selectedDevName) {
            // A projector and a power source each get two rows, on and off, both with viewtype -1.
            case "投影仪":
                DevOPtionsBean powerOnProj = new DevOPtionsBean();
                powerOnProj.setControlicon("open_edit");
                powerOnProj.setControlname("开启");
                powerOnProj.setViewtype(-1);
                devOPtionsLists.add(powerOnProj);
                DevOPtionsBean powerOffProj = new DevOPtionsBean();
                powerOffProj.setControlicon("close_edit");
                powerOffProj.setControlname("关闭");
                powerOffProj.setViewtype(-1);
                devOPtionsLists.add(powerOffProj);
                setParAdapter(devOPtionsLists);
                break;
            case "电源":
                DevOPtionsBean powerOn = new DevOPtionsBean();
                powerOn.setControlicon("open_edit");
                powerOn.setControlname("开启");
                powerOn.setViewtype(-1);
                devOPtionsLists.add(powerOn);
                DevOPtionsBean powerOff = new DevOPtionsBean();
                powerOff.setControlicon("close_edit");
                powerOff.setControlname("关闭");
                powerOff.setViewtype(-1);
                devOPtionsLists.add(powerOff);
                setParAdapter(devOPtionsLists);
                break;
            // A TV gets 14 rows: power on and off, set, input, back, volume up and down, channel
            // up and down, the four arrows and confirm. Only the first nine have their own icon
            // names; the rest use "device_point".
            case "电视":
                DevOPtionsBean power = new DevOPtionsBean();
                power.setControlicon("open_edit");
                power.setControlname("开启");
                power.setViewtype(-1);
                devOPtionsLists.add(power);
                DevOPtionsBean power_off = new DevOPtionsBean();
                power_off.setControlicon("close_edit");
                power_off.setControlname("关闭");
                power_off.setViewtype(-1);
                devOPtionsLists.add(power_off);
                DevOPtionsBean get_input = new DevOPtionsBean();
                get_input.setControlicon("dev_tv_set_edit");
                get_input.setControlname("设置");
                get_input.setViewtype(-1);
                devOPtionsLists.add(get_input);
                DevOPtionsBean confirm_enter = new DevOPtionsBean();
                confirm_enter.setControlicon("dev_tv_in_edit");
                confirm_enter.setControlname("输入");
                confirm_enter.setViewtype(-1);
                devOPtionsLists.add(confirm_enter);
                DevOPtionsBean back = new DevOPtionsBean();
                back.setControlicon("dev_tv_back_edit");
                back.setControlname("返回");
                back.setViewtype(-1);
                devOPtionsLists.add(back);
                DevOPtionsBean volume_up = new DevOPtionsBean();
                volume_up.setControlicon("dev_tv_plus_edit");
                volume_up.setControlname("音量加");
                volume_up.setViewtype(-1);
                devOPtionsLists.add(volume_up);
                DevOPtionsBean volume_down = new DevOPtionsBean();
                volume_down.setControlicon("dev_tv_minus_edit");
                volume_down.setControlname("音量减");
                volume_down.setViewtype(-1);
                devOPtionsLists.add(volume_down);
                DevOPtionsBean break_up = new DevOPtionsBean();
                break_up.setControlicon("dev_tv_up_edit");
                break_up.setControlname("频道加");
                break_up.setViewtype(-1);
                devOPtionsLists.add(break_up);
                DevOPtionsBean break_down = new DevOPtionsBean();
                break_down.setControlicon("dev_tv_down_edit");
                break_down.setControlname("频道减");
                break_down.setViewtype(-1);
                devOPtionsLists.add(break_down);
                DevOPtionsBean arrow_up = new DevOPtionsBean();
                arrow_up.setControlicon("device_point");
                arrow_up.setControlname("上键");
                arrow_up.setViewtype(-1);
                devOPtionsLists.add(arrow_up);
                DevOPtionsBean arrow_left = new DevOPtionsBean();
                arrow_left.setControlicon("device_point");
                arrow_left.setControlname("左键");
                arrow_left.setViewtype(-1);
                devOPtionsLists.add(arrow_left);
                DevOPtionsBean arrow_right = new DevOPtionsBean();
                arrow_right.setControlicon("device_point");
                arrow_right.setControlname("右键");
                arrow_right.setViewtype(-1);
                devOPtionsLists.add(arrow_right);
                DevOPtionsBean arrow_down = new DevOPtionsBean();
                arrow_down.setControlicon("device_point");
                arrow_down.setControlname("下键");
                arrow_down.setViewtype(-1);
                devOPtionsLists.add(arrow_down);
                DevOPtionsBean confirm = new DevOPtionsBean();
                confirm.setControlicon("device_point");
                confirm.setControlname("确定");
                confirm.setViewtype(-1);
                devOPtionsLists.add(confirm);
                setParAdapter(devOPtionsLists);
                break;
            // Any other device type, including lights and curtains on serial or infrared ports,
            // gets four arrow rows followed by open and close.
            default:
                DevOPtionsBean defaultBean1 = new DevOPtionsBean();
                defaultBean1.setControlicon("device_point");
                defaultBean1.setControlname("上键");
                defaultBean1.setViewtype(-1);
                devOPtionsLists.add(defaultBean1);
                DevOPtionsBean defautBean2 = new DevOPtionsBean();
                defautBean2.setControlicon("device_point");
                defautBean2.setControlname("下键");
                defautBean2.setViewtype(-1);
                devOPtionsLists.add(defautBean2);
                DevOPtionsBean defaultBean3 = new DevOPtionsBean();
                defaultBean3.setControlicon("device_point");
                defaultBean3.setControlname("左键");
                defaultBean3.setViewtype(-1);
                devOPtionsLists.add(defaultBean3);
                DevOPtionsBean defaultBean4 = new DevOPtionsBean();
                defaultBean4.setControlicon("device_point");
                defaultBean4.setControlname("右键");
                defaultBean4.setViewtype(-1);
                devOPtionsLists.add(defaultBean4);
                DevOPtionsBean open_edit = new DevOPtionsBean();
                open_edit.setControlicon("open_edit");
                open_edit.setControlname("打开");
                open_edit.setViewtype(-1);
                devOPtionsLists.add(open_edit);
                DevOPtionsBean close_edit = new DevOPtionsBean();
                close_edit.setControlicon("close_edit");
                close_edit.setControlname("关闭");
                close_edit.setViewtype(-1);
                devOPtionsLists.add(close_edit);
                setParAdapter(devOPtionsLists);
                break;
        }
    }

    /**
     * Builds a new default-list adapter on the given list and registers getEditValues for value
     * edits. The click handler receives the same list, so a tapped position indexes the rows on
     * screen.
     */
    private void setParAdapter(final ArrayList<DevOPtionsBean> lists) {
        parRecyclerAdapter = new ParRecyclerAdapter(lists, intertype, this);
        parRecyclerAdapter.setValuesListener(this);
        // Only infrared lists get swipe menus on the default list: one right item, clear, which
        // also frees the stored code of the row.
        if (intertype.equals("红外发射IR口")) {
            lvParameEdit.setSwipeMenuItemClickListener(new EditDevOptionActivity$14(this));
            lvParameEdit.setSwipeMenuCreator(new EditDevOptionActivity$3(this));
        }
        // The adapter is set after the swipe setup, so the infrared menus are in place before any
        // row is drawn.
        lvParameEdit.setAdapter(parRecyclerAdapter);
        parRecyclerAdapter.setOnItemClickListener(new EditDevOptionActivity$4(this, lists));
    }

    /**
     * RS-485规则弹框
     */
    private AlertDialog dialogRS;

    /**
     * Opens the RS command dialog for one row. data is the current value and type its stored
     * rstype, with 1 meaning hex and 0 meaning free text. The views go into fields because onClick
     * reads and updates them later. For example, data "0A0B" with type 1 fills the field with
     * 0A0B, shows the hex tick and makes the save check for hex.
     */
    final void alert_dialog_rs(String data, int type) {
        // Kept in a field so the cancel and save cases in onClick can dismiss it.
        dialogRS = UiUtils.getDialog(EditDevOptionActivity.this, R.layout.dialog_rs);
        LinearLayout llHex = (LinearLayout) dialogRS.findViewById(R.id.ll_hex);
        LinearLayout llAny = (LinearLayout) dialogRS.findViewById(R.id.ll_any);
        ivCheckHex = (ImageView) dialogRS.findViewById(R.id.iv_hex);
        ivCheckAny = (ImageView) dialogRS.findViewById(R.id.iv_any);
        etStrRs = (EditText) dialogRS.findViewById(R.id.et_str_rs);
        TextView tvCancelRs = (TextView) dialogRS.findViewById(R.id.tv_cancel_rs);
        TextView tvSaveRs = (TextView) dialogRS.findViewById(R.id.tv_save_rs);
        // For an empty value neither tick is changed, so the dialog layout's default selection
        // (free text) is shown. The placeholder 未设置 is not copied into the field but still picks
        // the tick. The mode saved follows the tick shown.
        isHexOrAny = TextUtils.isEmpty(data) ? 0 : type;
        if (!TextUtils.isEmpty(data)) {
            if (!data.equals("未设置")) {
                etStrRs.setText(data);
            }
            if (type == 0) {
                ivCheckAny.setVisibility(View.VISIBLE);
                ivCheckHex.setVisibility(View.INVISIBLE);
            } else {
                ivCheckAny.setVisibility(View.INVISIBLE);
                ivCheckHex.setVisibility(View.VISIBLE);
            }
        }
        // All six controls are routed to this activity's onClick, which tells them apart by view
        // id.
        llHex.setOnClickListener(this);
        llAny.setOnClickListener(this);
        ivCheckHex.setOnClickListener(this);
        ivCheckAny.setOnClickListener(this);
        tvCancelRs.setOnClickListener(this);
        tvSaveRs.setOnClickListener(this);
    }

    /**
     * These three views are only set once alert_dialog_rs has run. The dialog cases in onClick use
     * them without a null check, so those cases are reachable only from that dialog.
     */
    private ImageView ivCheckHex;
    private ImageView ivCheckAny;
    private EditText etStrRs;

    /**
     * Row in devOPtionsLists waiting for a dialog or device reply, or -1 when no row is waiting.
     * addPosition does the same for addOptionsLists. Both go back to -1 after each handled reply
     * or a valid RS save.
     */
    int adapterPosition = -1;
    int addPosition = -1;
    /**
     * Set to 1 once a registered light's channel rows replace the registration row.
     */
    int wireClickPosition = 0;

    /**
     * Attached to rlAddOptionEdit in initData and to lvParameEdit in sendAdapter. Removal goes
     * through refreshRemoveData, which acts only for the serial and infrared types.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int position, int menuPosition, int direction) {
            // The open menu is closed before the row under it can be removed.
            closeable.smoothCloseMenu();
            // 右侧菜单删除自定义选项
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                refreshRemoveData(position);
            }
        }
    };

    /**
     * Resets the row value to "未学习" and redraws only that row. The InfraredInfo record for the
     * slot is not changed here.
     */
    private OnSwipeMenuItemClickListener AddmenuItemClickListener = new OnSwipeMenuItemClickListener() {
        @Override
        public void onItemClick(Closeable closeable, int position, int menuPosition, int direction) {
            closeable.smoothCloseMenu();
            // 右侧第一个菜单清除已学习的红外码
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION && menuPosition == 0) {
                devOPtionsLists.get(position).setControlvalues("未学习");
                parRecyclerAdapter.notifyItemChanged(position);
            }
        }
    };

    /**
     * Both callbacks are empty, so showing or hiding the soft keyboard does not change this
     * layout.
     */
    private KeyBoardHelper.OnKeyBoardStatusChangeListener onKeyBoardStatusChangeListener = new KeyBoardHelper.OnKeyBoardStatusChangeListener() {
        @Override
        public void OnKeyBoardPop(int keyBoardheight) {
        }

        @Override
        public void OnKeyBoardClose(int oldKeyBoardheight) {
        }
    };

    /**
     * Result code from the latest config or wireless reply. Only 1 counts as success.
     */
    private int result;

    private Timer queryNetIdTimer;

    /**
     * Gives an IO port its fixed "开启" and "关闭" rows with viewtype 1, drawn by the wireless
     * adapter, and hides the add row because such ports take no custom options.
     */
    private void add_defauft() {
        rlAddEdit.setVisibility(View.GONE);
        DevOPtionsBean bean = new DevOPtionsBean();
        bean.setControlname("开启");
        bean.setViewtype(1);
        devOPtionsLists.add(bean);
        DevOPtionsBean bean1 = new DevOPtionsBean();
        bean1.setControlname("关闭");
        bean1.setViewtype(1);
        devOPtionsLists.add(bean1);
        sendAdapter(devOPtionsLists);
    }

    /**
     * Single row for a new wireless device. Its value and wireless id are filled in when a
     * controldev reply comes back.
     */
    private void add_wireless_defauft() {
        rlAddEdit.setVisibility(View.GONE);
        DevOPtionsBean bean = new DevOPtionsBean();
        bean.setControlname("注册设备");
        bean.setViewtype(1);
        devOPtionsLists.add(bean);
        sendAdapter(devOPtionsLists);
    }

    /**
     * Single row for an existing wireless device. Its text offers to restore the network ID; the
     * click handler decides what a tap sends.
     */
    private void add_wireless_defauft_control() {
        rlAddEdit.setVisibility(View.GONE);
        DevOPtionsBean bean = new DevOPtionsBean();
        bean.setControlname("如果设备不可控，点击恢复网络ID");
        bean.setViewtype(1);
        devOPtionsLists.add(bean);
        sendAdapter(devOPtionsLists);
    }

    /**
     * The adapter is built on the devOPtionsLists field, which is also the list every caller
     * passes. selectedDevName goes to the adapter together with the rows.
     */
    private void sendAdapter(ArrayList<DevOPtionsBean> lists) {
        parWireLessAdapter = new ParWireLessAdapter(devOPtionsLists, intertype, this, selectedDevName);
        lvParameEdit.setHasFixedSize(true);
        lvParameEdit.setSwipeMenuItemClickListener(menuItemClickListener);
        // This list gets only a left menu, with one delete item, and rows with no position get no
        // menu.
        lvParameEdit.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int position) {
                if (position == -1) {
                    return;
                }
                int width = getResources().getDimensionPixelSize(R.dimen.dp_60);
                //TODO:左边侧滑菜单
                SwipeMenuItem deleteItem = new SwipeMenuItem(EditDevOptionActivity.this)
                        .setBackgroundColor(getResources().getColor(R.color.red))
                        .setTextColor(getResources().getColor(R.color.colorWhite))
                        .setText(getResources().getString(R.string.delete))
                        .setWidth(width)
                        .setHeight(WRAP_CONTENT);
                leftMenu.addMenuItem(deleteItem);// 添加菜单到左侧。
            }
        });
        lvParameEdit.setAdapter(parWireLessAdapter);

        // The click handler receives this activity and reads its fields to decide what a tapped
        // row does.
        parWireLessAdapter.setOnItemClickListener(new EditDevOptionActivity$6(this));
    }

    /**
     * Asks for a channel name for the row at position, with the current name filled in when it is
     * not empty. Cancel only closes the dialog. The confirm listener receives the field, the
     * position and the dialog, so it can store the name and close the dialog itself.
     */
    final void alert_channel_name_dialog(String controlname, final int position) {
        final AlertDialog aDialog = UiUtils.getADialog(EditDevOptionActivity.this, R.layout.dialog_set_mnccname);
        final EditText mnccEdit = (EditText) aDialog.findViewById(R.id.et_set_mnccname);
        mnccEdit.setHint(getResources().getString(R.string.edit_options_channelname));
        TextView tvPositive = (TextView) aDialog.findViewById(R.id.tv_enter_set_mnccname);
        TextView tv_dismiss = (TextView) aDialog.findViewById(R.id.tv_dismiss_set_mnccname);

        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
            }
        });
        if (!TextUtils.isEmpty(controlname)) {
            mnccEdit.setText(controlname);
        }
        tvPositive.setOnClickListener(new EditDevOptionActivity$8(this, mnccEdit, position, aDialog));
    }

    /**
     * Device type that picks the template rows, the wireless branches and the type stored with
     * each control row. initView sets it from the "devtype" extra in control mode and from devname
     * otherwise. onDestroy resets it to "".
     */
    String selectedDevName = "";
    private String devtype;
    /**
     * In control mode this is the stored device name. Otherwise it is the type key from the
     * previous screen, such as "电灯", while the name field shows the matching localized label.
     */
    private String devname;
    private String deviceicon;
    String curtainvalues = "";
    private String WirelessLight = "";
    private String curtainItem = "";
    private String netId = "";
    private int deviceid;
    private int categoryid;

    /**
     * Anchor view for the messages from UiUtils.getShow on this screen.
     */
    @Bind(R.id.ll_edit)
    LinearLayout llEdit;

    /**
     * Shows addOptionsLists, the custom rows, under the default list.
     */
    @Bind(R.id.rl_add_option_edit)
    SwipeMenuRecyclerView rlAddOptionEdit;

    /**
     * Reads the intent extras and sets up the header and the name field. It must run after
     * ButterKnife.bind and before initData. A missing "tag" extra makes tag.equals throw
     * NullPointerException.
     */
    private void initView() {
        tvCenter.setText(getResources().getString(R.string.edit_options));

        btnSaveOptionsEdit.setOnClickListener(this);
        Intent intent = getIntent();
        miniccnum = intent.getStringExtra("miniccnum");
        tag = intent.getStringExtra("tag");
        intertype = intent.getStringExtra("intertype");
        intername = intent.getStringExtra("interName");
        devname = intent.getStringExtra("devname");
        deviceicon = intent.getStringExtra("deviceicon");

        if (tag.equals("control")) {
            devtype = intent.getStringExtra("devtype");
            etDeviceName.setText(devname);
            etDeviceName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UiUtils.getShow(etDeviceName, getResources().getString(R.string.device_name_connot_modify_Toast));
                }
            });
            // With no key listener the name field cannot be typed into, only tapped for the
            // message. Stored control rows are looked up by this name, so it has to stay as it is.
            etDeviceName.setKeyListener(null);
            selectedDevName = devtype;
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setOnClickListener(this);
            // Only the text shown is localized; devname keeps the raw key, which save_device_info
            // stores as the device type.
            switch (devname) {
                case "电灯":
                    etDeviceName.setText(getResources().getString(R.string.device_light));
                    break;
                case "电源":
                    etDeviceName.setText(getResources().getString(R.string.device_power));
                    break;
                case "电视":
                    etDeviceName.setText(getResources().getString(R.string.device_tv));
                    break;
                case "投影仪":
                    etDeviceName.setText(getResources().getString(R.string.device_projector));
                    break;
                case "幕布":
                    etDeviceName.setText(getResources().getString(R.string.device_curtain));
                    break;
                case "窗帘":
                    etDeviceName.setText(getResources().getString(R.string.device_windowcurtain));
                    break;
                default:
                    etDeviceName.setText(devname);
                    break;
            }
            selectedDevName = devname;
        }
        // The header action reads as preview for "options" and as delete for any other tag. In
        // control mode initView does not make it visible.
        tvDelete.setText(tag.equals("options") ? getResources().getString(R.string.edit_options_Preview) : getResources().getString(R.string.delete));
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back from "options" frees the infrared slots of a device left unsaved and
                // returns to the device type list below. "control" just finishes. Other tags do
                // nothing.
                switch (tag) {
                    case "options":
                        new ClearNameListener(EditDevOptionActivity.this).onClick(v);
                        break;
                    case "control":
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * One click handler for the header action, the save and add buttons, and the RS dialog
     * controls. Cases are chosen by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                switch (tag) {
                    case "options":
                        // The preview opens ControlDevActivity in "edit" mode with the interface,
                        // the controller, the type key and the typed name.
                        Intent intent1 = new Intent(EditDevOptionActivity.this, ControlDevActivity.class);
                        intent1.putExtra("intertype", intertype);
                        intent1.putExtra("miniccnum", miniccnum);
                        intent1.putExtra("tag", "edit");
                        intent1.putExtra("devicetype", devname);
                        intent1.putExtra("devIconName", etDeviceName.getText().toString().trim());
                        // Only a projector sends its custom rows with the preview, and only when
                        // there is at least one. The list is passed through putExtra as a
                        // Serializable.
                        if (devname.equals("投影仪")) {
                            if (addOptionsLists.size() > 0) {
                                intent1.putExtra("defaultLists", addOptionsLists);
                            }
                        }
                        startActivity(intent1);
                        break;
                    case "control":
                        tvDelete.setVisibility(View.GONE);
                        break;
                }
                break;
            case R.id.btn_save_options_edit:
                save_dev_option();
                break;
            case R.id.rl_add_edit:
                // Appends a blank row with viewtype 0 and redraws the whole list. save_dev_option
                // checks this list with UiUtils.isEmptyorNull before it writes anything.
                DevOPtionsBean bean = new DevOPtionsBean();
                bean.setControlname("");
                bean.setViewtype(0);
                addOptionsLists.add(bean);
                addParAdapter.notifyDataSetChanged();
                break;
            // Selecting hex sets the mode saved with the value to 1. The hex hint appears only
            // while the field is empty; once there is text the hint is cleared.
            case R.id.ll_hex:
                ivCheckHex.setVisibility(View.VISIBLE);
                ivCheckAny.setVisibility(View.INVISIBLE);
                etStrRs.setHint(TextUtils.isEmpty(etStrRs.getText().toString().trim()) ? getString(R.string.hex) : "");
                isHexOrAny = 1;
                break;
            case R.id.ll_any:
                ivCheckHex.setVisibility(View.INVISIBLE);
                ivCheckAny.setVisibility(View.VISIBLE);
                etStrRs.setHint(TextUtils.isEmpty(etStrRs.getText().toString().trim()) ? getString(R.string.any_chars) : "");
                isHexOrAny = 0;
                break;
            case R.id.tv_cancel_rs:
                if (dialogRS != null) {
                    dialogRS.dismiss();
                }
                break;
            // Checks the typed text and writes it to the waiting row. An empty entry is refused
            // with a message and the dialog stays open.
            case R.id.tv_save_rs:
                String s = etStrRs.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {
                    // Hex mode needs hex characters and an even length, a whole number of byte
                    // pairs. For example "A0B" is refused and "A0B1" is accepted. A refused entry
                    // keeps the dialog and the waiting positions, so the user can correct it.
                    if (isHexOrAny == 1) {
                        if (StringUtils.isHex(s)) {
                            if (s.length() % 2 == 1) {
                                UiUtils.showToast(getResources().getString(R.string.input_valid_hex_Toast));
                                return;
                            }
                            // isNormal "normal" means the value goes to the default row at
                            // adapterPosition. Any other value sends it to the custom row at
                            // addPosition. rstype 1 marks the value as hex.
                            if (isNormal.equals("normal")) {
                                devOPtionsLists.get(adapterPosition).setControlvalues(s);
                                devOPtionsLists.get(adapterPosition).setRstype(1);
                                parRecyclerAdapter.notifyItemChanged(adapterPosition);
                            } else {
                                addOptionsLists.get(addPosition).setControlvalues(s);
                                addOptionsLists.get(addPosition).setRstype(1);
                                addParAdapter.notifyDataSetChanged();
                            }
                            addPosition = -1;
                            adapterPosition = -1;
                            dialogRS.dismiss();
                        } else {
                            UiUtils.showToast(getResources().getString(R.string.input_not_hex_Toast));
                        }
                    } else {
                        // Free-text mode stores the text as typed with rstype 0, and it goes to
                        // the same row as in hex mode.
                        if (isHexOrAny == 0) {
                            if (isNormal.equals("normal")) {
                                devOPtionsLists.get(adapterPosition).setControlvalues(s);
                                devOPtionsLists.get(adapterPosition).setRstype(0);
                                parRecyclerAdapter.notifyDataSetChanged();
                            } else {
                                addOptionsLists.get(addPosition).setControlvalues(s);
                                addOptionsLists.get(addPosition).setRstype(0);
                                addParAdapter.notifyDataSetChanged();
                            }
                            addPosition = -1;
                            adapterPosition = -1;
                            dialogRS.dismiss();
                        }
                    }
                } else {
                    UiUtils.showToast(getResources().getString(R.string.Input_cannot_be_empty));
                }
                break;
        }
    }

    /**
     * Checks and saves the screen. In control mode it rewrites the stored options of the existing
     * device. For a new device it first checks that the name is not empty and not taken on this
     * controller, then inserts the device and its options according to the interface type. A check
     * that fails shows a message and the screen stays open.
     */
    private void save_dev_option() {
        if (tag.equals("control")) {
            // For an existing wireless device, every row except on a screen-type (幕布) device
            // copies its value into the codeorder of the matching InfraredInfo record. Matching
            // uses controller, device name, device type in defaultone, and control name. unique()
            // expects at most one such record.
            if (intertype.equals("无线控制")) {
                if (UiUtils.isEmptyorNull(devOPtionsLists)) {
                    if (!selectedDevName.equals("幕布")) {
                        for (int i = 0; i < devOPtionsLists.size(); i++) {
                            QueryBuilder<InfraredInfo> builder = infraredInfoDao.queryBuilder();
                            QueryBuilder<InfraredInfo> irControl_except = builder.where(builder.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum), InfraredInfoDao.Properties.Devname.eq(etDeviceName.getText().toString().trim()), InfraredInfoDao.Properties.Defaultone.eq(selectedDevName), InfraredInfoDao.Properties.Devcontrol.eq(devOPtionsLists.get(i).getControlname())));
                            if (irControl_except.count() > 0) {
                                InfraredInfo infraredInfo = irControl_except.unique();
                                devOPtionsLists.get(i).getIndex();
                                infraredInfo.setCodeorder(devOPtionsLists.get(i).getControlvalues());
                                infraredInfoDao.update(infraredInfo);
                            }
                        }
                    }
                    edit_option_dev();
                } else {
                    UiUtils.getShow(llEdit, getResources().getString(R.string.options_connot_empty_Toast));
                }
            } else if (intertype.equals("RS-485") || intertype.equals("RS-232") || intertype.equals("HDBaset COM") || intertype.equals("红外发射IR口")) {
                if (addOptionsLists.size() > 0) {
                    if (UiUtils.isEmptyorNull(addOptionsLists)) {
                        edit_option_dev();
                    } else {
                        UiUtils.getShow(llEdit, getResources().getString(R.string.inde_options_connot_empty_Toast));
                    }
                } else {
                    edit_option_dev();
                }
            } else if ("弱继电器".equals(intertype)) {
                finish();
            } else {
                edit_option_dev();
            }
        } else {
            String devName = etDeviceName.getText().toString().trim();
            if (!TextUtils.isEmpty(devName)) {
                // The name must be free on this controller: any count other than 0 shows the
                // "already exists" message and nothing is written.
                long count = DevDaoManager.getInstance(this).queryDevnameCount(miniccnum, devName);
                if (count == 0) {
                    // New serial devices save the device row and the default rows. Custom rows are
                    // added only when the list exists, is not empty and passes the check. The
                    // screen held in DeviceOptionsActivity.text is then closed along with this
                    // one.
                    if ("RS-485".equals(intertype) || "RS-232".equals(intertype) || "HDBaset COM".equals(intertype)) {
                        if (addOptionsLists != null && addOptionsLists.size() > 0) {
                            if (UiUtils.isEmptyorNull(addOptionsLists)) {
                                save_device_info(devName);
                                save_device_default_option(devName);
                                save_device_option(devName);
                                DeviceOptionsActivity.text.finish();
                                finish();
                            } else {
                                UiUtils.getShow(llEdit, getResources().getString(R.string.inde_options_connot_empty_Toast));
                            }
                        } else {
                            save_device_info(devName);
                            save_device_default_option(devName);
                            DeviceOptionsActivity.text.finish();
                            finish();
                        }
                    } else {
                        // A new weak relay stores fixed commands instead of row values: "开启" →
                        // "01" and "关闭" → "00". The icon names are derived from deviceicon, so
                        // "lamp" would give "lamp_alpha" and "lamp_small".
                        if ("弱继电器".equals(intertype)) {
                            DeviceInfo deviceInfo = new DeviceInfo();
                            deviceInfo.setId(null);
                            deviceInfo.setDevicetype(selectedDevName);
                            deviceInfo.setDevicename(devName);
                            deviceInfo.setInter(intername);
                            deviceInfo.setIntertype(intertype);
                            deviceInfo.setMiniccnum(miniccnum);
                            deviceInfo.setDevicon(deviceicon);
                            deviceInfo.setDeviconsmall(deviceicon + "_alpha");
                            deviceInfo.setDefaultone(deviceicon + "_small");
                            deviceInfoDao.insert(deviceInfo);
                            DeviceControlInfo controlOn = new DeviceControlInfo();
                            controlOn.setDevicename(devName);
                            controlOn.setId(null);
                            controlOn.setMiniccnum(miniccnum);
                            controlOn.setControlname("开启");
                            controlOn.setControlvalue("01");
                            controlOn.setDevicetype(selectedDevName);
                            controlOn.setIntertype(intertype);
                            deviceControlInfoDao.insert(controlOn);
                            DeviceControlInfo controlOff = new DeviceControlInfo();
                            controlOff.setDevicename(devName);
                            controlOff.setId(null);
                            controlOff.setDevicetype(selectedDevName);
                            controlOff.setMiniccnum(miniccnum);
                            controlOff.setControlname("关闭");
                            controlOff.setControlvalue("00");
                            controlOff.setIntertype(intertype);
                            deviceControlInfoDao.insert(controlOff);
                            DeviceOptionsActivity.text.finish();
                            finish();
                        } else if (intertype.equals("红外发射IR口")) {
                            if (addOptionsLists != null && addOptionsLists.size() > 0) {
                                if (UiUtils.isEmptyorNull(addOptionsLists)) {
                                    save_device_info(devName);
                                    save_device_default_option(devName);
                                    save_device_option(devName);
                                    DeviceOptionsActivity.text.finish();
                                    finish();
                                } else {
                                    UiUtils.getShow(llEdit, getResources().getString(R.string.inde_options_connot_empty_Toast));
                                }
                            } else {
                                save_device_info(devName);
                                save_device_default_option(devName);
                                DeviceOptionsActivity.text.finish();
                                finish();
                            }
                        } else {
                            // New wireless devices are written according to selectedDevName, and
                            // in all cases the list must first pass UiUtils.isEmptyorNull.
                            if (intertype.equals("无线控制")) {
                                if (UiUtils.isEmptyorNull(devOPtionsLists)) {
                                    // A light becomes one device row. It takes the wireless id of
                                    // the first row, which is also the id onEvent gave every
                                    // channel row. Then one control row is written for each
                                    // channel that has both a name and a value.
                                    if (selectedDevName.equals("电灯")) {
                                        DeviceInfo deviceInfo = new DeviceInfo();
                                        deviceInfo.setId(null);
                                        deviceInfo.setDevicename(devName);
                                        deviceInfo.setInter(intername);
                                        deviceInfo.setIntertype(intertype);
                                        deviceInfo.setMiniccnum(miniccnum);
                                        deviceInfo.setDevicon(deviceicon);
                                        deviceInfo.setDeviconsmall(deviceicon + "_alpha");
                                        deviceInfo.setDefaultone(deviceicon + "_small");
                                        deviceInfo.setDevicetype(selectedDevName);
                                        deviceInfo.setWireDevId(devOPtionsLists.get(0).getWireDevId());
                                        deviceInfoDao.insert(deviceInfo);
                                        for (int i = 0; i < devOPtionsLists.size(); i++) {
                                            if (!TextUtils.isEmpty(devOPtionsLists.get(i).getControlname()) && !TextUtils.isEmpty(devOPtionsLists.get(i).getControlvalues())) {
                                                DeviceControlInfo deviceControlInfo = new DeviceControlInfo();
                                                deviceControlInfo.setDevicename(devName);
                                                deviceControlInfo.setDevicetype(selectedDevName);
                                                deviceControlInfo.setMiniccnum(miniccnum);
                                                deviceControlInfo.setControlname(devOPtionsLists.get(i).getControlname());
                                                deviceControlInfo.setControlvalue(devOPtionsLists.get(i).getControlvalues());
                                                deviceControlInfo.setIntertype(intertype);
                                                deviceControlInfoDao.insert(deviceControlInfo);
                                            }
                                        }
                                    } else if (selectedDevName.equals("窗帘")) {
                                        for (int i = 0; i < devOPtionsLists.size(); i++) {
                                            DeviceInfo deviceInfo = new DeviceInfo();
                                            deviceInfo.setId(null);
                                            deviceInfo.setDevicename(devName);
                                            deviceInfo.setInter(intername);
                                            deviceInfo.setIntertype(intertype);
                                            deviceInfo.setMiniccnum(miniccnum);
                                            deviceInfo.setDevicon(deviceicon);
                                            deviceInfo.setDeviconsmall(deviceicon + "_alpha");
                                            deviceInfo.setDefaultone(deviceicon + "_small");
                                            deviceInfo.setDevicetype(selectedDevName);
                                            deviceInfo.setModeName(devName);
                                            deviceInfo.setWireDevId(devOPtionsLists.get(i).getWireDevId());
                                            deviceInfoDao.insert(deviceInfo);
                                        }
                                    } else if (selectedDevName.equals("幕布")) {
                                        for (int i = 0; i < devOPtionsLists.size(); i++) {
                                            DeviceInfo deviceInfo = new DeviceInfo();
                                            deviceInfo.setId(null);
                                            deviceInfo.setDevicename(devName);
                                            deviceInfo.setInter(intername);
                                            deviceInfo.setIntertype(intertype);
                                            deviceInfo.setMiniccnum(miniccnum);
                                            deviceInfo.setDevicon(deviceicon);
                                            deviceInfo.setDeviconsmall(deviceicon + "_alpha");
                                            deviceInfo.setDefaultone(deviceicon + "_small");
                                            deviceInfo.setDevicetype(selectedDevName);
                                            deviceInfo.setModeName(devName);
                                            deviceInfo.setRouteTime("60");
                                            deviceInfo.setWireDevId(devOPtionsLists.get(i).getWireDevId());
                                            deviceInfoDao.insert(deviceInfo);
                                        }

                                    }
                                    DeviceOptionsActivity.text.finish();
                                    finish();
                                } else {
                                    UiUtils.getShow(llEdit, getResources().getString(R.string.options_connot_empty_Toast));
                                }
                            } else {
                                // The remaining types, such as an IO port, save the device and its
                                // default rows once devOPtionsLists passes the check.
                                if (UiUtils.isEmptyorNull(devOPtionsLists)) {
                                    save_device_info(devName);
                                    save_device_default_option(devName);
                                    DeviceOptionsActivity.text.finish();
                                    finish();
                                } else {
                                    UiUtils.getShow(llEdit, getResources().getString(R.string.options_connot_empty_Toast));
                                }
                            }
                        }
                    }
                } else {
                    UiUtils.getShow(llEdit, getResources().getString(R.string.device_name_is_exist_Toast));
                }
            } else {
                UiUtils.getShow(llEdit, getResources().getString(R.string.dev_name_connot_empty_Toast));
            }
        }
    }

    /**
     * Input mode for the RS dialog: 1 for hex, 0 for free text. It is set by the dialog's ticks
     * and saved as the row's rstype.
     */
    private int isHexOrAny = 0;

    /**
     * Replaces every stored control row of this device with the rows now on screen. Each existing
     * row for the controller and device name is deleted by id, then the default and custom rows
     * are inserted again. Deleting first keeps the rows from doubling, and any row missing from
     * the lists is gone after the save.
     */
    private void edit_option_dev() {
        long count = DevControlDaoManager.getInstance(this).queryDevnameCount(miniccnum, devname);
        if (count != 0) {
            List<DeviceControlInfo> controlInfoList = DevControlDaoManager.getInstance(this).queryDevControlLists(miniccnum, devname);
            for (DeviceControlInfo deviceControlInfo : controlInfoList) {
                deviceControlInfoDao.deleteByKey(deviceControlInfo.getId());
            }
        }

        save_device_default_option(devname);
        save_device_option(devname);
        finish();
    }

    /**
     * Writes each custom row as a "自定义" control row, with no blank check; callers check the list
     * first. For the infrared port and wireless control, InfraredInfo records at the row's slot
     * are relabelled with the device and control names so the learned code follows the option.
     */
    private void save_device_option(String devName) {
        for (int i = 0; i < addOptionsLists.size(); i++) {
            DeviceControlInfo control = new DeviceControlInfo();
            control.setDevicename(devName);
            // devicetype is the device type (selectedDevName), while devicename is the name the
            // user typed.
            control.setDevicetype(selectedDevName);
            control.setIdentifyopt("自定义");
            control.setId(null);
            // A slot index of 0 is not stored, so defaultone stays unset. Index 3 is stored as
            // "3", and initData parses that back into the bean.
            if (addOptionsLists.get(i).getIndex() != 0) {
                control.setDefaultone(Integer.toString(addOptionsLists.get(i).getIndex()));
            }
            control.setRsType(addOptionsLists.get(i).getRstype());
            control.setIntertype(intertype);
            control.setMiniccnum(miniccnum);
            control.setControlname(addOptionsLists.get(i).getControlname());
            control.setControlvalue(addOptionsLists.get(i).getControlvalues());
            deviceControlInfoDao.insert(control);
            if (intertype.equals("红外发射IR口") || intertype.equals("无线控制")) {
                QueryBuilder<InfraredInfo> irControl = InfraredDaoManager.getInstance(this).queryDevForIndex(miniccnum, intertype, addOptionsLists.get(i).getIndex());
                if (irControl.count() != 0) {
                    List<InfraredInfo> infraredInfos = irControl.list();
                    for (InfraredInfo infraredInfo : infraredInfos) {
                        infraredInfo.setDevname(devName);
                        infraredInfo.setDevcontrol(addOptionsLists.get(i).getControlname());
                        infraredInfoDao.update(infraredInfo);
                    }
                }
            }
        }
    }

    /**
     * Writes each default row that has both a name and a value as a "默认" control row. Because of
     * the isEmpty check, the getControlvalues call further down always has a non-null value.
     */
    private void save_device_default_option(String devName) {
        for (int i = 0; i < devOPtionsLists.size(); i++) {
            if (!TextUtils.isEmpty(devOPtionsLists.get(i).getControlname()) && !TextUtils.isEmpty(devOPtionsLists.get(i).getControlvalues())) {
                DeviceControlInfo control = new DeviceControlInfo();
                control.setIdentifyopt("默认");
                control.setDevicetype(selectedDevName);
                control.setDevicename(devName);
                control.setId(null);
                if (devOPtionsLists.get(i).getIndex() != 0) {
                    control.setDefaultone(Integer.toString(devOPtionsLists.get(i).getIndex()));
                }
                control.setRsType(devOPtionsLists.get(i).getRstype());
                control.setIntertype(intertype);
                control.setMiniccnum(miniccnum);
                control.setControlicon(devOPtionsLists.get(i).getControlicon());
                control.setControlname(devOPtionsLists.get(i).getControlname());
                // The placeholder "未设置" is stored as an empty string. alert_dialog_rs treats an
                // empty value as unset and opens with its layout's default mode.
                control.setControlvalue(devOPtionsLists.get(i).getControlvalues().equals("未设置") ? "" : devOPtionsLists.get(i).getControlvalues());
                deviceControlInfoDao.insert(control);
                // Infrared records are relabelled here only when a new device is being saved, not
                // in control mode.
                if (!tag.equals("control")) {
                    if (intertype.equals("红外发射IR口") || intertype.equals("无线控制")) {
                        QueryBuilder<InfraredInfo> irControl = InfraredDaoManager.getInstance(this).queryDevForIndex(miniccnum, intertype, devOPtionsLists.get(i).getIndex());
                        if (irControl.count() != 0) {
                            List<InfraredInfo> infraredInfos = irControl.list();
                            for (InfraredInfo infraredInfo : infraredInfos) {
                                infraredInfo.setDevname(devName);
                                infraredInfo.setDevcontrol(devOPtionsLists.get(i).getControlname());
                                infraredInfoDao.update(infraredInfo);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Inserts the device row. The icon names are derived from deviceicon with the suffixes
     * "_alpha" and "_small". The device type is devname, which for a new device is the type key
     * from the intent.
     */
    private void save_device_info(String devName) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setId(null);
        deviceInfo.setDevicename(devName);
        deviceInfo.setInter(intername);
        deviceInfo.setIntertype(intertype);
        deviceInfo.setMiniccnum(miniccnum);
        deviceInfo.setDevicon(deviceicon);
        deviceInfo.setDeviconsmall(deviceicon + "_alpha");
        deviceInfo.setDefaultone(deviceicon + "_small");
        deviceInfo.setDevicetype(devname);

        deviceInfoDao.insert(deviceInfo);
    }

    /***
     * IO口配置类型
     */
    ArrayList<String> ioLists;
    DialogOptions<Object> ioDialog;

    /**
     * Sets up the screen in a fixed order: layout, view binding, then initView, initData and
     * EventBus registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_dev_option);
        // Must come before initView and initData, which use the bound views straight away.
        ButterKnife.bind(EditDevOptionActivity.this);
        UiUtils.getSDKVersion(this);
        MyApplication.activitys.add(this);
        // The bus is registered after initView and initData, so a sticky reply is only
        // delivered once the screen is ready.
        initView();
        initData();
        EventBus.getDefault().register(this);
    }

    /**
     * 更改内容
     */
    @Override
    public void SaveEdit(int position, String name) {
        if (position < addOptionsLists.size()) {
            addOptionsLists.get(position).setControlname(name);
        }
    }

    @Override
    public void SaveEditName(int position, String name) {
        if (position < addOptionsLists.size()) {
            addOptionsLists.get(position).setControlvalues(name);
        }
    }

    /**
     * 更改默认选项的值
     */
    @Override
    public void getEditValues(int position, String name) {
        if (position < devOPtionsLists.size()) {
            devOPtionsLists.get(position).setControlvalues(name);
        }
    }

    /**
     * Shows a picker with two level types, 高电平 and 低电平. It starts on the first entry and does not
     * wrap around.
     */
    final void alert_dialog_io() {
        ioLists = new ArrayList<>(Arrays.asList(new String[]{"高电平", "低电平"}));
        ioDialog = new DialogOptions<>(this, ioLists);
        ioDialog.setTitle("请选择配置类型");
        ioDialog.setPicker(ioLists);
        ioDialog.setCyclic(false);
        ioDialog.setSelectOptions(0);
        ioDialog.show();
    }

    /**
     * Offers two ways to fill an infrared row: learning a code, or entering one through the
     * setting path. Both listeners get the row's DialogBean and this dialog so they can close it.
     */
    final void alert_infrared_dialog(final DialogBean bean) {
        final AlertDialog hintDialog = UiUtils.getADialog(EditDevOptionActivity.this, R.layout.dialog_init_infrared);
        TextView tvStuday = (TextView) hintDialog.findViewById(R.id.tv_studay_infrared);
        TextView tvSetting = (TextView) hintDialog.findViewById(R.id.tv_setting_infrared);
        tvStuday.setOnClickListener(new ItemClickListener(this, bean, hintDialog));
        tvSetting.setOnClickListener(new SettingClickListener(this, hintDialog, bean));
    }

    /**
     * Handles device replies on the main thread. Because the subscription is sticky, a reply
     * posted before registration is still delivered. Every message first cancels timer and closes
     * the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(AppEvent event) {
        if (timer != null) {
            timer.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppEvent.Message message = event.getMessage();
        // A learn reply. result 1 with a non-empty code records the slot on the waiting row and
        // inserts a "已学习" InfraredInfo record for it. Any other outcome shows a failure message
        // and changes no row.
        if (message.equals(AppEvent.Message.wireless)) {
            SetArgType data = (SetArgType) event.getData();
            result = data.getResult();
            if (result == 1) {
                String value = data.getDate();
                if (!TextUtils.isEmpty(value)) {
                    InfraredInfo info = new InfraredInfo();
                    // A maxIndex of -1 means ItemClickListener found no stored code and sent
                    // slot 1, so slot 1 is stored. Otherwise maxIndex is the slot it sent, so the
                    // stored index and the index sent to the device agree.
                    if (maxIndex == -1) {
                        // Slots learned here are collected in irIndexs so that onKeyDown can free
                        // them if the user backs out. For example, with maxIndex 5 the row, the
                        // record and irIndexs all get 5.
                        irIndexs.add(1);
                        if (isNormal.equals("add")) {
                            addOptionsLists.get(addPosition).setIndex(1);
                            info.setIndexID(1);
                        } else {
                            devOPtionsLists.get(adapterPosition).setIndex(1);
                            info.setIndexID(1);
                        }
                    } else {
                        irIndexs.add(maxIndex);
                        if (isNormal.equals("add")) {
                            addOptionsLists.get(addPosition).setIndex(maxIndex);
                            info.setIndexID(maxIndex);
                        } else {
                            devOPtionsLists.get(adapterPosition).setIndex(maxIndex);
                            info.setIndexID(maxIndex);
                        }
                    }
                    info.setCodeorder("已学习");
                    info.setMiniccnum(miniccnum);
                    info.setDevname(deviceName);
                    // The interface type goes into defaultone, and the device name comes from
                    // deviceName.
                    info.setDefaultone(intertype);
                    if (adapterPosition == -1) {
                        info.setDevcontrol(irControlAddName);
                    } else {
                        info.setDevcontrol(irControlName);
                    }
                    info.setId(null);
                    infraredInfoDao.insert(info);
                    if (isNormal.equals("add")) {
                        addOptionsLists.get(addPosition).setControlvalues("已学习");
                        addParAdapter.notifyItemChanged(addPosition);
                    } else {
                        devOPtionsLists.get(adapterPosition).setControlvalues("已学习");
                        parRecyclerAdapter.notifyItemChanged(adapterPosition);
                    }
                } else {
                    UiUtils.getShow(llEdit, getResources().getString(R.string.learn_fail_Toast));
                }
            } else {
                UiUtils.getShow(llEdit, getResources().getString(R.string.get_code_fail_Toast));
            }
            // Clears the pending state whatever the outcome. Removing the sticky events stops this
            // reply from being handled again on a later registration.
            addPosition = -1;
            adapterPosition = -1;
            maxIndex = -1;
            EventBus.getDefault().removeAllStickyEvents();
        } else if (message.equals(AppEvent.Message.config)) {
            if (configTimer != null) {
                configTimer.cancel();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            result = ((SetArgType) event.getData()).getResult();
            if (result == 1) {
                if (!TextUtils.isEmpty(inputCode)) {
                    InfraredInfo info = new InfraredInfo();
                    if (maxIndex == -1) {
                        irIndexs.add(1);
                        if (isNormal.equals("add")) {
                            addOptionsLists.get(addPosition).setIndex(1);
                            info.setIndexID(1);
                        } else {
                            devOPtionsLists.get(adapterPosition).setIndex(1);
                            info.setIndexID(1);
                        }
                    } else {
                        irIndexs.add(maxIndex);
                        if (isNormal.equals("add")) {
                            addOptionsLists.get(addPosition).setIndex(maxIndex);
                            info.setIndexID(maxIndex);
                        } else {
                            devOPtionsLists.get(adapterPosition).setIndex(maxIndex);
                            info.setIndexID(maxIndex);
                        }
                    }
                    info.setCodeorder("已学习");
                    info.setMiniccnum(miniccnum);
                    info.setDevname(deviceName);
                    info.setDefaultone(intertype);
                    if (adapterPosition == -1) {
                        info.setDevcontrol(irControlAddName);
                    } else {
                        info.setDevcontrol(irControlName);
                    }
                    info.setId(null);
                    infraredInfoDao.insert(info);
                    if (isNormal.equals("add")) {
                        addOptionsLists.get(addPosition).setControlvalues("已学习");
                        addParAdapter.notifyItemChanged(addPosition);
                    } else {
                        devOPtionsLists.get(adapterPosition).setControlvalues("已学习");
                        parRecyclerAdapter.notifyItemChanged(adapterPosition);
                    }
                }
            } else {
                UiUtils.getShow(llEdit, getResources().getString(R.string.save_fail_Toast));
            }
            addPosition = -1;
            adapterPosition = -1;
            maxIndex = -1;
        } else if (message.equals(AppEvent.Message.controldev)) {
            // Registration replies are handled only for a new device; in control mode this branch
            // does nothing.
            if (!tag.equals("control")) {
                if (controldevTimer != null) {
                    controldevTimer.cancel();
                }
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                String date = ((SetArgType) event.getData()).getDate();
                if (!TextUtils.isEmpty(date)) {
                    // adapterPosition is set by the row tap that sent the registration. A reply
                    // with no pending tap changes nothing on screen.
                    if (adapterPosition != -1) {
                        if (selectedDevName.equals("电灯")) {
                            devOPtionsLists.clear();
                            // Characters 2–3 of the reply give the channel count: "33" gives 3,
                            // "32" gives 2, and "31" or any other code gives 1. The reply must
                            // have at least four characters.
                            String channel = date.substring(2, 4);
                            int count = 1;
                            if (channel.equals("33")) {
                                count = 3;
                            } else if (channel.equals("32")) {
                                count = 2;
                            } else if (channel.equals("31")) {
                                count = 1;
                            }
                            // The registration row is replaced by channel rows "通道1" to "通道n",
                            // each holding the whole reply as its wireless id. With "32" this
                            // gives two rows.
                            for (int i = 1; i < count+1; i++) {
                                DevOPtionsBean bean = new DevOPtionsBean();
                                bean.setControlname("通道"+i);
                                bean.setWireDevId(date);
                                bean.setViewtype(1);
                                devOPtionsLists.add(bean);
                            }
                            parWireLessAdapter.notifyDataSetChanged();
                            wireClickPosition = 1;
                        } else if (selectedDevName.equals("窗帘")) {
                            // Curtains and screens keep their single row, which is marked "已注册"
                            // and given the reply as its wireless id.
                            devOPtionsLists.get(adapterPosition).setControlvalues("已注册");
                            devOPtionsLists.get(adapterPosition).setWireDevId(date);
                            parWireLessAdapter.notifyDataSetChanged();
                        } else if (selectedDevName.equals("幕布")) {
                            devOPtionsLists.get(adapterPosition).setControlvalues("已注册");
                            devOPtionsLists.get(adapterPosition).setWireDevId(date);
                            parWireLessAdapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    UiUtils.getShow(llEdit, getResources().getString(R.string.device_register_fail_Toast));
                }
                EventBus.getDefault().removeAllStickyEvents();
                adapterPosition = -1;
            }
        } else if (message.equals(AppEvent.Message.interquery)) {
        }

    }

    /**
     * Stops receiving events and clears every sticky event on the default bus, not only AppEvent
     * ones. It also resets the wireless fields and sets isNormal to null.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        selectedDevName = "";
        WirelessLight = "";
        isNormal = null;
    }

    /**
     * Sends an infrared setting to the controller, and only for the infrared port. The command id
     * is the hex text "40" converted by UiUtils.hexToDe. The payload is "00", then the slot in hex
     * from UiUtils.deToHex, then studay.
     */
    final void requestMNCSetArg(int position, DialogBean bean, String studay) {
        int inter = UiUtils.InternameToNum(bean.getIntername());
        if ("红外发射IR口".equals(bean.getIntertype())) {
            String deType = "40";
            int commid = UiUtils.hexToDe(deType);
            String indexde = UiUtils.deToHex(position);
            jniapi.MNCSetArg(bean.getMiniccnum(), commid, inter, "00" + indexde + studay);
        }
    }

    /**
     * Starts code learning for a slot, and only for the infrared port. It uses the same command id
     * as requestMNCSetArg, with the slot in hex followed by "0000" as payload.
     */
    static void requestMNCTraining(int position, DialogBean bean) {
        int inter = UiUtils.InternameToNum(bean.getIntername());
        if ("红外发射IR口".equals(bean.getIntertype())) {
            String deType = "40";
            int commid = UiUtils.hexToDe(deType);
            String indexde = UiUtils.deToHex(position);
            jniapi.MNCTraining(bean.getMiniccnum(), commid, inter, indexde + "0000");
        }
    }

    /**
     * Removes a custom row and shrinks the list by 55 pixels so the layout follows the shorter
     * list; a height of 220 becomes 165. Other interface types are left unchanged. The cast needs
     * a LinearLayout parent.
     */
    final void refreshRemoveData(int position) {
        if ("RS-485".equals(intertype) || "RS-232".equals(intertype) || "红外发射IR口".equals(intertype) || "HDBaset COM".equals(intertype)) {
            addParAdapter.removeItem(position);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlAddOptionEdit.getLayoutParams();
            layoutParams.height -= 55;
            rlAddOptionEdit.setLayoutParams(layoutParams);
        }
    }

    /**
     * "normal" means the waiting row is in devOPtionsLists and "add" means it is in
     * addOptionsLists. The RS save treats any value other than "normal" as a custom row, and
     * onEvent treats any value other than "add" as a default row.
     */
    String isNormal = "no";
    /**
     * Control names written into learned InfraredInfo records. onEvent uses irControlAddName when
     * adapterPosition is -1 and irControlName otherwise.
     */
    String irControlName;
    String irControlAddName;
    /**
     * Code entered by hand. A config reply stores a slot only while it is not empty.
     */
    String inputCode;
    /**
     * Slot the learning listener sent, or -1 for none; in that case onEvent stores slot 1. It goes
     * back to -1 after each learn or config reply.
     */
    int maxIndex = -1;//记录学习的指令的最大index值
    /**
     * Slots learned during this visit. onKeyDown frees them when the device already exists.
     */
    ArrayList<Integer> irIndexs = new ArrayList<>();
    String deviceName;

    /**
     * On the first back-key press, before the screen closes, this frees infrared slots the visit
     * would otherwise leave claimed. If the typed name has no saved device, every record that
     * queryErrorDev finds for it on the infrared port is cleared. If the device exists, only the
     * slots listed in irIndexs are cleared.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            String devName = etDeviceName.getText().toString().trim();
            if (devName != null && !TextUtils.isEmpty(devName)) {
                long deviceNameCount = DevDaoManager.getInstance(this).queryDevnameCount(miniccnum, devName);
                if (deviceNameCount == 0) {//当前不存在该设备
                    QueryBuilder<InfraredInfo> infraredInfoQueryBuilder = InfraredDaoManager.getInstance(this).queryErrorDev(miniccnum, "红外发射IR口", devName);
                    if (infraredInfoQueryBuilder.count() != 0) {
                        List<InfraredInfo> infraredInfos = infraredInfoQueryBuilder.list();
                        for (InfraredInfo info : infraredInfos) {
                            // A record is freed by emptying its device name, code state and
                            // control name, so the slot no longer counts as learned.
                            info.setDevname("");
                            info.setCodeorder("");
                            info.setDevcontrol("");
                            infraredInfoDao.update(info);
                        }
                    }
                } else {//已经创建了该设备
                    if (irIndexs.size() > 0) {
                        for (int i = 0; i < irIndexs.size(); i++) {
                            QueryBuilder<InfraredInfo> infraredInfoQueryBuilder = InfraredDaoManager.getInstance(UiUtils.getContext()).queryDevForIndex(miniccnum, "红外发射IR口", irIndexs.get(i));
                            if (infraredInfoQueryBuilder.count() != 0) {
                                List<InfraredInfo> infraredInfos = infraredInfoQueryBuilder.list();
                                for (InfraredInfo info : infraredInfos) {
                                    info.setDevname("");
                                    info.setCodeorder("");
                                    info.setDevcontrol("");
                                    infraredInfoDao.update(info);
                                }
                            }
                        }
                    }
                }
            }
            // The list is emptied and then set to null once the key is handled, and
            // super.onKeyDown carries out the back action.
            irIndexs.clear();
            irIndexs = null;
        }
        return super.onKeyDown(keyCode, event);
    }
}
