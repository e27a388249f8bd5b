/*
 * Lets the user define a device on one interface for the miniccnum passed in the intent, or edit
 * one that already exists, by giving it a list of control rows that each hold a name and a code.
 * initData reads the intent and builds items, and the adapter that matches intertype shares that
 * list. The adapters report edits through the listener callbacks, which write back into items.
 * Tapping an infrared row opens a dialog that sends a learn or set request through jniapi and
 * shows a loading dialog. The reply comes back as a sticky AppEvent in onEvent, which stores the
 * code in the row and in a new InfraredInfo row. The enter button writes DeviceInfo and
 * DeviceControlInfo rows from items.
 */
package cn.com.albelia.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.adapter.ParRecyclerAdapter;
import cn.com.albelia.adapter.ParWireLessAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.beans.ControlDevOptionBean;
import cn.com.albelia.beans.DevOPtionsBean;
import cn.com.albelia.beans.DialogBean;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.greendao.gen.DeviceControlInfoDao;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.InitInfraredDialog;
import cn.com.albelia.utils.LoadingDialog;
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

/**
 * The listener interfaces let both adapters and the infrared dialog call back into this activity;
 * the edit callbacks only change items, and nothing is written to the database before the enter
 * button.
 */
public class ParameterDevActivity extends Activity implements View.OnClickListener, ParRecyclerAdapter.SaveEditListener,
        ParRecyclerAdapter.SaveEditValuesListener, ParWireLessAdapter.SaveEditNameListener, InitInfraredDialog.OnCodeListener {

    @Bind(R.id.iv_back_par)
    ImageView ivBackPar;
    @Bind(R.id.iv_icon_par)
    ImageView ivIconPar;
    @Bind(R.id.tv_inter_par)
    TextView tvInterPar;
    @Bind(R.id.tv_device_par)
    EditText tvDevicePar;
    @Bind(R.id.btn_enter_par_dev)
    Button btnEnterParDev;
    @Bind(R.id.lv_parame)
    SwipeMenuRecyclerView lvParame;
    @Bind(R.id.tv_add_control_option)
    TextView tvAddControlOption;
    /**
     * Set only for the RS-485 and RS-232 types, while parWireLessAdapter is set only for the
     * infrared, "无线" and "普通IO口" types; refreshData and refreshRemoveData pick between them by
     * intertype.
     */
    private ParRecyclerAdapter parRecyclerAdapter;
    /**
     * miniccnum and devname together key every DeviceInfo, DeviceControlInfo and InfraredInfo
     * query here; for a new device, devname is read from tvDevicePar on each row tap and again on
     * enter.
     */
    String miniccnum, devname;
    private String deviceicon;
    String ioType;
    ParWireLessAdapter parWireLessAdapter;
    @Bind(R.id.ll_view)
    LinearLayout llView;
    /**
     * timer guards learn requests and configTimer guards set requests; onEvent cancels them when a
     * reply arrives.
     */
    Timer timer, configTimer;
    LoadingDialog loadingDialog;
    /**
     * Index chosen for the next infrared code. -1 means none has been picked, and onEvent then
     * stores index 1, matching the learn request sent with 1 for an empty table. It keeps its
     * value between taps.
     */
    int maxIndex = -1;
    /**
     * Index given to a learned "无线" code for a new device, picked once in initData; it stays -1
     * when no index could be found.
     */
    private int wirelessIndex = -1;
    /**
     * Row that the next reply or IO choice fills in. A row tap sets it and it is reset to -1 once
     * used, so onEvent and alert_dialog_io depend on a tap coming first.
     */
    int adapterPosition = -1;
    /**
     * Non-empty means an existing device is being edited; empty or absent means a new one is being
     * created. Most branches in this class switch on it.
     */
    String controldev;
    private ControlDevOptionBean controlDevOptionBean;
    QueryBuilder<InfraredInfo> infraredQb;
    QueryBuilder<DeviceControlInfo> devcontrolQb;
    private DeviceInfoDao deviceInfoDao;
    private QueryBuilder<DeviceInfo> devQb;
    private QueryBuilder<PhyInterInfo> phyQb;
    private PhyInterInfoDao phyInterInfoDao;
    String intertype;
    /**
     * The same list instance is handed to the adapter, so changes made here and in the adapter are
     * seen by both.
     */
    ArrayList<DevOPtionsBean> items;
    private DevOPtionsBean devOPtionsBean;
    /**
     * Name of the tapped row; each tap also copies it into newControlname, and onEvent binds the
     * stored InfraredInfo to one of the two.
     */
    private String controlname;
    private String controlvalues;
    private String newControlname;
    InfraredInfoDao infraredInfoDao;
    DeviceControlInfoDao deviceControlInfoDao;
    private DevOPtionsBean devOPtionsBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parameter_dev);
        // The views must be bound before initView and initData use them.
        ButterKnife.bind(this);
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(this);
        // The DAOs and query builders are created before initData, which queries them.
        deviceInfoDao = MyApplication.getInstances().getDaoSession().getDeviceInfoDao();
        deviceControlInfoDao = MyApplication.getInstances().getDaoSession().getDeviceControlInfoDao();
        phyInterInfoDao = MyApplication.getInstances().getDaoSession().getPhyInterInfoDao();
        infraredInfoDao = MyApplication.getInstances().getDaoSession().getInfraredInfoDao();
        devcontrolQb = deviceControlInfoDao.queryBuilder();
        devQb = deviceInfoDao.queryBuilder();
        phyQb = phyInterInfoDao.queryBuilder();
        initView();
        initData();
        // Registered last because a sticky AppEvent that was already posted is delivered at
        // registration, and onEvent needs the intertype, items and adapter that initData sets up.
        EventBus.getDefault().register(this);
    }

    /**
     * Reads the intent extras and fills items. In edit mode the rows come from the saved
     * DeviceControlInfo rows for this albelia and device. In create mode a default pair of rows is
     * used: focus/right-move for a camera, open/close for anything else.
     */
    private void initData() {
        items = new ArrayList<>();
        Intent intent = getIntent();
        intertype = intent.getStringExtra("intertype");
        interName = intent.getStringExtra("interName");
        controldev = intent.getStringExtra("controldev");
        miniccnum = intent.getStringExtra("miniccnum");
        // Edit mode: the device's rows come from the database.
        if (!TextUtils.isEmpty(controldev)) {
            devname = intent.getStringExtra("devname");
            miniccnum = intent.getStringExtra("miniccnum");
            tvDevicePar.setText(devname);
            // A null key listener makes the name field read-only, because the name is the key that
            // the stored controls are saved under.
            tvDevicePar.setKeyListener(null);
            deviceicon = intent.getStringExtra("deviceicon");
            // These two types keep a fixed set of rows, so the add button is hidden.
            if (intertype.equals("无线") || intertype.equals("普通IO口")) {
                tvAddControlOption.setVisibility(View.GONE);
            }
            // Each saved control of this device becomes one row, in query order.
            List<DeviceControlInfo> devConList = devcontrolQb.where(devcontrolQb.and(DeviceControlInfoDao.Properties.Miniccnum.eq(miniccnum),
                    DeviceControlInfoDao.Properties.Devicename.eq(devname))).build().list();
            for (DeviceControlInfo d :
                    devConList) {
                DevOPtionsBean devOPtionsBean = new DevOPtionsBean();
                devOPtionsBean.setControlname(d.getControlname());
                devOPtionsBean.setControlvalues(d.getControlvalue());
                // Rows of viewtype 1 get no swipe menu in onCreateMenu, so IO rows cannot be
                // swiped away.
                if (intertype.equals("普通IO口")) {
                    devOPtionsBean.setViewtype(1);
                } else if (intertype.equals("无线")) {
                    // For "无线", Defaultone holds the row's index as text, written by the enter
                    // button, and it is parsed back here; a null or non-numeric value would make
                    // parseInt throw.
                    devOPtionsBean.setIndex(Integer.parseInt(d.getDefaultone()));
                }
                items.add(devOPtionsBean);
            }
        } else {
            if ("无线".equals(intertype)) {
                tvAddControlOption.setVisibility(View.GONE);
                infraredQb = infraredInfoDao.queryBuilder();
                QueryBuilder<InfraredInfo> infQb = infraredQb.where(infraredQb.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                        InfraredInfoDao.Properties.Defaultone.eq(intertype)));

                // Picks the next free wireless index for this albelia. With no rows it starts at 1.
                // Otherwise it takes the highest IndexID plus one, as long as the highest is below
                // 255. For example, a highest value of 7 gives 8.
                if (infQb.buildCount().count() == 0) {
                    wirelessIndex = 1;
                } else {
                    List<InfraredInfo> infraredInfos = infQb.orderAsc(InfraredInfoDao.Properties.IndexID).list();
                    InfraredInfo infraredInfo = infraredInfos.get(infraredInfos.size() - 1);
                    if (infraredInfo.getIndexID() < 255) {
                        wirelessIndex = infraredInfo.getIndexID() + 1;
                    } else {
                        // Once the highest index has reached 255, the index of the first row whose
                        // Devname is empty is reused, and every such blank row is deleted; the
                        // swipe handler blanks rows this way. For example, blank rows at 12 and 40
                        // give 12 and both are removed. With none, a message is shown and
                        // wirelessIndex stays -1.
                        QueryBuilder<InfraredInfo> bui77 = infraredInfoDao.queryBuilder();
                        QueryBuilder<InfraredInfo> builder77 = bui77.where(bui77.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                                InfraredInfoDao.Properties.Defaultone.eq(intertype), InfraredInfoDao.Properties.Devname.eq("")));
                        if (builder77.count() != 0) {
                            List<InfraredInfo> infraredInfos2 = builder77.list();
                            wirelessIndex = infraredInfos2.get(0).getIndexID();
                            for (InfraredInfo in : infraredInfos2) {
                                infraredInfoDao.deleteByKey(in.getId());
                            }
                        } else {
                            UiUtils.getShow(llView,"当前index已经超过可用范围");
                        }
                    }

                }
            } else if ("普通IO口".equals(intertype)) {
                tvAddControlOption.setVisibility(View.GONE);


            }
            // The icon name picks the default rows here, and the header image further down.
            deviceicon = intent.getStringExtra("deviceicon");
            if ("camera".equals(deviceicon)) {
                devOPtionsBean = new DevOPtionsBean();
                devOPtionsBean.setControlname("调焦");
                // For these two types the default rows are given viewtype 1, which means they get
                // no swipe menu.
                if (intertype.equals("无线") || intertype.equals("普通IO口")) {
                    devOPtionsBean.setViewtype(1);
                }
                items.add(devOPtionsBean);
                devOPtionsBeans = new DevOPtionsBean();
                devOPtionsBeans.setControlname("右移");
                if (intertype.equals("无线") || intertype.equals("普通IO口")) {
                    devOPtionsBeans.setViewtype(1);
                }
            } else {
                devOPtionsBean = new DevOPtionsBean();
                devOPtionsBean.setControlname("打开");
                if (intertype.equals("无线") || intertype.equals("普通IO口")) {
                    devOPtionsBean.setViewtype(1);
                }
                items.add(devOPtionsBean);
                devOPtionsBeans = new DevOPtionsBean();
                devOPtionsBeans.setControlname("关闭");
                if (intertype.equals("无线") || intertype.equals("普通IO口")) {
                    devOPtionsBeans.setViewtype(1);
                }


            }
            // Whichever branch ran, the second default row is appended here.
            items.add(devOPtionsBeans);
        }
        ivIconPar.setImageResource(UiUtils.getDrawResourceID(deviceicon));
        tvInterPar.setText(intertype);
        lvParame.setLayoutManager(new LinearLayoutManager(this));
        lvParame.setHasFixedSize(true);
        // menuItemClickListener is a field initialised when the object is built, so it is already
        // set when this runs from onCreate.
        lvParame.setSwipeMenuItemClickListener(this.menuItemClickListener);
        lvParame.setSwipeMenuCreator(new SwipeMenuCreator() {
            private SwipeMenuItem addItem;

            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                int width = getResources().getDimensionPixelSize(R.dimen.item_height);
                // Rows of viewtype 1 get no menu at all; every other row gets a single right-side
                // item, which has a different label for "无线".
                if (viewType != 1) {
                    if (intertype.equals("无线")) {
                        addItem = new SwipeMenuItem(UiUtils.getContext()).setText("清除")
                                .setTextColor(Color.WHITE)
                                .setBackgroundColor(getResources().getColor(R.color.light_red))
                                .setTextSize(14)
                                .setHeight(getResources().getDimensionPixelSize(R.dimen.item_height))
                                .setWidth(getResources().getDimensionPixelSize(R.dimen.item_height));
                    } else {
                        addItem = new SwipeMenuItem(UiUtils.getContext()).setText("删除")
                                .setTextColor(Color.WHITE)
                                .setBackgroundColor(getResources().getColor(R.color.light_red))
                                .setTextSize(14)
                                .setHeight(getResources().getDimensionPixelSize(R.dimen.item_height))
                                .setWidth(getResources().getDimensionPixelSize(R.dimen.item_height));


                    }
                    swipeRightMenu.addMenuItem(addItem);
                }

            }
        });
        // A "弱继电器" device has no editable rows: items is emptied and no adapter is attached, and
        // on enter two fixed controls are written instead.
        if ("弱继电器".equals(intertype)) {
            tvAddControlOption.setVisibility(View.GONE);
            items.clear();
        } else if ("RS-485".equals(intertype) || "RS-232".equals(intertype)) {
            // The serial types use the editable adapter, whose callbacks write typed names and
            // values into items.
            parRecyclerAdapter = new ParRecyclerAdapter(items, intertype, this);
            parRecyclerAdapter.setSaveEditListener(this);
            parRecyclerAdapter.setSaveEditValuesListener(this);
            lvParame.setAdapter(parRecyclerAdapter);
        } else if ("红外发射IR口".equals(intertype) || "无线".equals(intertype) || "普通IO口".equals(intertype)) {
            // The infrared, "无线" and IO types share one adapter, which also receives deviceicon.
            parWireLessAdapter = new ParWireLessAdapter(items, intertype, this, deviceicon);
            parWireLessAdapter.setSaveEditListener(this);
            // A tap picks the row that the next reply fills in, with the names its code is stored
            // under: the row's control name and, for a new device, the name typed so far.
            parWireLessAdapter.setOnItemClickListener(new ParWireLessAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    adapterPosition = position;
                    controlname = items.get(position).getControlname();
                    newControlname = controlname;
                    if (TextUtils.isEmpty(controldev)) {
                        devname = tvDevicePar.getText().toString().trim();
                    }
                    // IO rows open the level picker. Infrared rows first need a device name,
                    // because the learned code is stored under it.
                    if ("普通IO口".equals(intertype)) {
                        alert_dialog_io();
                    } else if ("红外发射IR口".equals(intertype)) {
                        if (TextUtils.isEmpty(devname)) {
                            UiUtils.getShow(llView, "设备名称不能为空哦");
                            return;
                        }
                        // The bean holds the values that the dialog and the request methods read
                        // later.
                        DialogBean bean = new DialogBean();
                        bean.setDevname(devname);
                        bean.setPosition(position);
                        bean.setMiniccnum(miniccnum);
                        bean.setIntertype(intertype);
                        bean.setControlname(controlname);
                        bean.setIntername(interName);
                        alert_infrared_dialog(bean);
                    }
                }
            });
            lvParame.setAdapter(parWireLessAdapter);
        }
    }


    /**
     * Handles the right-side swipe item. Its adapterPosition parameter and the local controlname
     * hide the fields of the same name, so a tap that is still waiting for its reply keeps its own
     * row and name.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        // Value of the swiped row, read in edit mode alongside its name.
        private String convalues;

        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu is closed first so that the row is not left open while it is changed or
            // removed.
            closeable.smoothCloseMenu();// 关闭被点击的菜单。
            // Only a right menu is ever created, so other directions are ignored.
            if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                // For "无线" the row stays in the list and the adapter's refreshData is given its
                // position; for every other type the row is removed at the end.
                if (intertype.equals("无线")) {
                    parWireLessAdapter.refreshData(adapterPosition);
                } else {
                    // In edit mode the stored data is also undone, but only for rows that have
                    // both a name and a value: the infrared code is unbound and the saved control
                    // row is deleted.
                    if (!TextUtils.isEmpty(controldev)) {
                        String controlname = items.get(adapterPosition).getControlname();
                        convalues = items.get(adapterPosition).getControlvalues();
                        if (intertype.equals("红外发射IR口")) {
                            if (!TextUtils.isEmpty(controlname) && !TextUtils.isEmpty(convalues)) {
                                // unique() returns null when no stored code matches this
                                // control; there is then nothing to blank.
                                InfraredInfo infraredInfo = infraredInfoDao.queryBuilder()
                                        .where(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                                                InfraredInfoDao.Properties.Defaultone.eq(intertype),
                                                InfraredInfoDao.Properties.Devname.eq(devname),
                                                InfraredInfoDao.Properties.Devcontrol.eq(controlname)).unique();
                                if (infraredInfo != null) {
                                    // Clearing Devname and Devcontrol keeps the index row itself;
                                    // initData and the learn dialog reuse such blank rows once the
                                    // indexes reach 255.
                                    infraredInfo.setDevname("");
                                    infraredInfo.setDevcontrol("");
                                    infraredInfoDao.update(infraredInfo);
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(controlname) && !TextUtils.isEmpty(convalues)) {
                            QueryBuilder<DeviceControlInfo> dev = deviceControlInfoDao.queryBuilder()
                                    .where(devcontrolQb.and(DeviceControlInfoDao.Properties.Miniccnum.eq(miniccnum),
                                            DeviceControlInfoDao.Properties.Devicename.eq(devname),
                                            DeviceControlInfoDao.Properties.Controlname.eq(controlname)));
                            // Only the first matching control row is deleted.
                            if (dev.count() != 0) {
                                List<DeviceControlInfo> list = dev.list();
                                deviceControlInfoDao.deleteByKey(list.get(0).getId());
                            }
                        }
                    } else {
                        // For a new device no control rows have been saved yet, so at most an
                        // infrared code bound during this session is unbound.
                        if (intertype.equals("红外发射IR口")) {
                            String controlname = items.get(adapterPosition).getControlname();
                            if (!TextUtils.isEmpty(controlname) && !TextUtils.isEmpty(convalues)) {
                                QueryBuilder<InfraredInfo> infraredInfo = infraredInfoDao.queryBuilder()
                                        .where(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                                                InfraredInfoDao.Properties.Defaultone.eq(intertype),
                                                InfraredInfoDao.Properties.Devname.eq(devname),
                                                InfraredInfoDao.Properties.Devcontrol.eq(controlname));
                                if (infraredInfo.count() != 0) {
                                    InfraredInfo infraredInfo1 = infraredInfo.unique();
                                    infraredInfo1.setDevname("");
                                    infraredInfo1.setDevcontrol("");
                                    infraredInfoDao.update(infraredInfo1);
                                }
                            }
                        }
                    }
                    // refreshRemoveData removes rows only for the serial, infrared and IO types.
                    refreshRemoveData(adapterPosition);
                }
            }
        }
    };
    private String interName;

    /**
     * Lets the user pick one of two levels for the tapped IO row and gives the other row the
     * opposite level. For example, choosing option 0 for row 0 sets row 0 to "高电平" and row 1 to
     * "低电平". Only rows 0 and 1 are handled; any other position changes nothing, and
     * adapterPosition is cleared afterwards.
     */
    private void alert_dialog_io() {
        final ArrayList<String> ioitem = new ArrayList<>(Arrays.asList("高电平", "低电平"));
        DialogOptions showOptionsPickerView = new DialogOptions(ParameterDevActivity.this, ioitem);
        showOptionsPickerView.setTitle("请选择配置类型");
        showOptionsPickerView.setPicker(ioitem);
        showOptionsPickerView.setCyclic(false);
        showOptionsPickerView.setSelectOptions(0);
        showOptionsPickerView.show();
        showOptionsPickerView.setOnoptionsSelectListener(new DialogOptions.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1) {
                ioType = ioitem.get(options1);
                if (adapterPosition == 0) {
                    items.get(adapterPosition).setControlvalues(ioType);
                    if (options1 == 0) {
                        items.get(1).setControlvalues(ioitem.get(1));
                    } else {
                        items.get(1).setControlvalues(ioitem.get(0));
                    }
                    // Both changed rows are redrawn.
                    parWireLessAdapter.notifyItemChanged(adapterPosition);
                    parWireLessAdapter.notifyItemChanged(1);
                } else if (adapterPosition == 1) {
                    items.get(adapterPosition).setControlvalues(ioType);
                    if (options1 == 0) {
                        items.get(0).setControlvalues(ioitem.get(1));
                    } else {
                        items.get(0).setControlvalues(ioitem.get(0));
                    }
                    parWireLessAdapter.notifyItemChanged(adapterPosition);
                    parWireLessAdapter.notifyItemChanged(0);
                }
                adapterPosition = -1;
            }
        });
    }

    /**
     * Receives device replies on the main thread. Because it is sticky, a reply posted before
     * registration still arrives. Every reply first stops the timeout timer and closes the loading
     * dialog.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        if (timer != null) {
            timer.cancel();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        AppEvent.Message message = event.getMessage();
        // wireless replies answer a learn request. For "无线" a result of 2 means failure, while the
        // other types succeed only on 1.
        if (message.equals(AppEvent.Message.wireless)) {
            SetArgType setArgType = (SetArgType) event.getData();
            result = setArgType.getResult();
            if (intertype.equals("无线")) {
                if (result != 2) {
                    // For "无线" the result number itself is the code, turned into hex text by
                    // UiUtils.deToHex.
                    controlvalues = UiUtils.deToHex(result);
                    if (!TextUtils.isEmpty(controldev)) {
                        //刷新数据
                        if (intertype.equals("无线")) {
                            // Edit mode: only the adapter row is updated; the matching
                            // InfraredInfo code is updated when enter is pressed.
                            parWireLessAdapter.refreshValues(adapterPosition, controlvalues);
                            adapterPosition = -1;
                        }

                    } else {
                        // New device: the row gets the code and wirelessIndex, and a new
                        // InfraredInfo row records that index as taken.
                        items.get(adapterPosition).setControlvalues(controlvalues);
                        items.get(adapterPosition).setIndex(wirelessIndex);
                        parWireLessAdapter.notifyDataSetChanged();
                        adapterPosition = -1;
                        InfraredInfo infraredInfo = new InfraredInfo();
                        infraredInfo.setIndexID(wirelessIndex);
                        infraredInfo.setCodeorder(controlvalues);
                        infraredInfo.setMiniccnum(miniccnum);
                        infraredInfo.setDevname(devname);
                        infraredInfo.setDefaultone(intertype);
                        infraredInfo.setDevcontrol(controlname);
                        // A null id lets the database assign the key on insert.
                        infraredInfo.setId(null);
                        infraredInfoDao.insert(infraredInfo);
                    }

                } else {
                    UiUtils.getShow(llView, "获取失败，请重新点击获取");
                }
            } else {
                if (result == 1) {
                    // The learned code arrives in getDate; an empty code is dropped without a
                    // message.
                    code = setArgType.getDate();
                    if (!TextUtils.isEmpty(code)) {
                        InfraredInfo infraredInfo = new InfraredInfo();
                        // The stored index must match the one the request was sent with: 1 when no
                        // code existed yet, otherwise maxIndex.
                        if (maxIndex == -1) {
                            items.get(adapterPosition).setIndex(1);
                            infraredInfo.setIndexID(1);
                        } else {
                            items.get(adapterPosition).setIndex(maxIndex);
                            infraredInfo.setIndexID(maxIndex);
                        }
                        infraredInfo.setMiniccnum(miniccnum);
                        infraredInfo.setDevname(devname);
                        infraredInfo.setDefaultone(intertype);
                        // A new device binds the code to controlname, and an edited one binds it
                        // to newControlname; the row tap sets both.
                        infraredInfo.setDevcontrol(TextUtils.isEmpty(controldev) ? controlname : newControlname);
                        infraredInfo.setId(null);
                        infraredInfoDao.insert(infraredInfo);
                        items.get(adapterPosition).setControlvalues(code);
                        parWireLessAdapter.notifyDataSetChanged();
                        adapterPosition = -1;
                    }
                } else {
                    UiUtils.getShow(llView, "获取码制失败，请点击从新获取");
                }
            }
        } else if (message.equals(AppEvent.Message.config)) {
            // config replies answer a typed code. The value stored is inputCode from the entry
            // dialog, and the reply only reports success.
            if (configTimer != null) {
                configTimer.cancel();
            }
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
            SetArgType setArgType = (SetArgType) event.getData();
            result = setArgType.getResult();
            if (result == 1) {
                if (!TextUtils.isEmpty(inputCode)) {
                    InfraredInfo infraredInfo = new InfraredInfo();
                    if (maxIndex == -1) {
                        items.get(adapterPosition).setIndex(1);
                        infraredInfo.setIndexID(1);
                    } else {
                        items.get(adapterPosition).setIndex(maxIndex);
                        infraredInfo.setIndexID(maxIndex);
                    }
                    infraredInfo.setMiniccnum(miniccnum);
                    infraredInfo.setDevname(devname);
                    infraredInfo.setDefaultone(intertype);
                    infraredInfo.setDevcontrol(TextUtils.isEmpty(controldev) ? controlname : newControlname);
                    infraredInfo.setId(null);
                    infraredInfoDao.insert(infraredInfo);
                    items.get(adapterPosition).setControlvalues(inputCode);
                    parWireLessAdapter.notifyDataSetChanged();
                    adapterPosition = -1;
                }
            } else {
                UiUtils.getShow(llView, "保存失败，请重新点击保存");
            }
        }
    }

    /**
     * Offers two ways to give the tapped infrared row a code: learning it with MNCTraining, or
     * typing it in and sending it with MNCSetArg. Both pick an index first, show a loading dialog,
     * start a 3000 timer and leave the reply to onEvent.
     */
    private void alert_infrared_dialog(final DialogBean bean) {
        final AlertDialog dialog = UiUtils.getDialog(this, R.layout.dialog_init_infrared);
        TextView tv_studay_infrared = (TextView) dialog.findViewById(R.id.tv_studay_infrared);
        TextView tv_setting_infrared = (TextView) dialog.findViewById(R.id.tv_setting_infrared);
        tv_studay_infrared.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Every request is gated by UiUtils.getToken; without it getStateShow shows a
                // message and the dialog stays open.
                if (UiUtils.getToken()) {
                    infraredQb = infraredInfoDao.queryBuilder();
                    QueryBuilder<InfraredInfo> infQb = infraredQb.where(infraredQb.and(InfraredInfoDao.Properties.Miniccnum.eq(bean.getMiniccnum()),
                            InfraredInfoDao.Properties.Defaultone.eq(bean.getIntertype())));

                    // No code is stored yet for this miniccnum and interface type, so learning
                    // starts at index 1.
                    if (infQb.buildCount().count() == 0) {
                        loadingDialog = new LoadingDialog(ParameterDevActivity.this);
                        loadingDialog.show();
                        requestMNCTraining(1, bean);
                        timer = UiUtils.delayTimer("wireless", 3000);
                    } else {
                        QueryBuilder<InfraredInfo> has = infraredQb.where(infraredQb.and(InfraredInfoDao.Properties.Miniccnum.eq(bean.getMiniccnum()),
                                InfraredInfoDao.Properties.Devname.eq(bean.getDevname()),
                                InfraredInfoDao.Properties.Devcontrol.eq(bean.getControlname()),
                                InfraredInfoDao.Properties.Defaultone.eq(bean.getIntertype())));
                        // A control that is already bound for this device and name must be cleared
                        // with a swipe before it can be bound again.
                        if (has.buildCount().count() == 0) {
                            QueryBuilder<InfraredInfo> qb = infraredInfoDao.queryBuilder();
                            QueryBuilder<InfraredInfo> builder = qb.where(qb.and(InfraredInfoDao.Properties.Miniccnum.eq(bean.getMiniccnum()),
                                    InfraredInfoDao.Properties.Defaultone.eq(bean.getIntertype())))
                                    .orderAsc(InfraredInfoDao.Properties.IndexID);
                            List<InfraredInfo> infraredInfos = builder.list();
                            // The next index is one above the highest. For example, IndexIDs 3, 5
                            // and 9 give 10, and a single row at 4 gives 5.
                            if (infraredInfos.size() == 1) {
                                maxIndex = infraredInfos.get(0).getIndexID() + 1;
                            } else {
                                InfraredInfo infraredInfo = infraredInfos.get(infraredInfos.size() - 1);
                                if (infraredInfo.getIndexID() < 255) {
                                    maxIndex = infraredInfo.getIndexID() + 1;
                                } else {
                                    // At 255 the index of a blank row is reused and the blank rows
                                    // are deleted, as in initData; with none free, maxIndex keeps
                                    // whatever it held before.
                                    QueryBuilder<InfraredInfo> bui77 = infraredQb.where(infraredQb.and(InfraredInfoDao.Properties.Miniccnum.eq(bean.getMiniccnum()),
                                            InfraredInfoDao.Properties.Defaultone.eq(bean.getIntertype()), InfraredInfoDao.Properties.Devname.eq("")));
                                    if (bui77.count() != 0) {
                                        List<InfraredInfo> infraredInfos2 = bui77.list();
                                        maxIndex = infraredInfos2.get(0).getIndexID();
                                        for (InfraredInfo in : infraredInfos2) {
                                            infraredInfoDao.deleteByKey(in.getId());
                                        }
                                    } else {
                                        UiUtils.getShow(llView,"当前index已经超过可用范围");
                                    }
                                }
                            }
                            // The request is sent only when some index is set.
                            if (maxIndex != -1) {
                                loadingDialog = new LoadingDialog(ParameterDevActivity.this);
                                loadingDialog.show();
                                requestMNCTraining(maxIndex, bean);
                                timer = UiUtils.delayTimer("wireless", 3000);
                            }
                        } else {
                            UiUtils.getShow(llView, "该设备的控制项已经绑定过，请清除后在重新绑定");
                        }
                    }
                    // The choice dialog closes after any learn attempt that passes the token
                    // check.
                    dialog.dismiss();
                } else {
                    UiUtils.getStateShow(llView);
                }
            }
        });
        tv_setting_infrared.setOnClickListener(new View.OnClickListener() {
            private EditText etInputMark;

            @Override
            public void onClick(View v) {
                // The choice dialog closes before the entry dialog opens.
                dialog.dismiss();
                final AlertDialog aDialog = UiUtils.getADialog(ParameterDevActivity.this, R.layout.dialog_setting_infrared);
                etInputMark = (EditText) aDialog.findViewById(R.id.et_input_mark_infrared);
                TextView tv_enter_setting_infrared = (TextView) aDialog.findViewById(R.id.tv_enter_setting_infrared);
                tv_enter_setting_infrared.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UiUtils.getToken()) {
                            // inputCode is a field so that onEvent can store it when the config
                            // reply arrives.
                            inputCode = etInputMark.getText().toString().trim();
                            if (!TextUtils.isEmpty(inputCode)) {
                                InfraredInfoDao infraredInfoDao = MyApplication.getInstances().getDaoSession().getInfraredInfoDao();
                                QueryBuilder<InfraredInfo> infraredInfoQueryBuilder = infraredInfoDao.queryBuilder();
                                if (infraredInfoQueryBuilder.where(infraredInfoQueryBuilder.and(InfraredInfoDao.Properties.Miniccnum.eq(bean.getMiniccnum()),
                                        InfraredInfoDao.Properties.Defaultone.eq(bean.getIntertype()))).buildCount().count() == 0) {
                                    loadingDialog = new LoadingDialog(ParameterDevActivity.this);
                                    loadingDialog.show();
                                    requestMNCSetArg(1, bean, inputCode);
                                    timer = UiUtils.delayTimer("config", 3000);
                                } else {
                                    QueryBuilder<InfraredInfo> queryBuilder = infraredInfoQueryBuilder.where(infraredInfoQueryBuilder.and(InfraredInfoDao.Properties.Miniccnum.eq(bean.getMiniccnum()),
                                            InfraredInfoDao.Properties.Devname.eq(bean.getDevname()),
                                            InfraredInfoDao.Properties.Devcontrol.eq(bean.getControlname()),
                                            InfraredInfoDao.Properties.Defaultone.eq(bean.getIntertype())));

                                    if (queryBuilder.buildCount().count() == 0) {
                                        QueryBuilder<InfraredInfo> qb = infraredInfoDao.queryBuilder();
                                        QueryBuilder<InfraredInfo> builder = qb.where(qb.and(InfraredInfoDao.Properties.Miniccnum.eq(bean.getMiniccnum()),
                                                InfraredInfoDao.Properties.Defaultone.eq(bean.getIntertype())))
                                                .orderAsc(InfraredInfoDao.Properties.IndexID);
                                        List<InfraredInfo> infraredInfos = builder.list();
                                        // Same next-index rule as learning but without the 255
                                        // check; for example, a highest IndexID of 9 gives 10.
                                        if (infraredInfos.size() == 1) {
                                            maxIndex = infraredInfos.get(0).getIndexID() + 1;
                                        } else {
                                            maxIndex = infraredInfos.get(infraredInfos.size() - 1).getIndexID() + 1;
                                        }
                                        loadingDialog = new LoadingDialog(ParameterDevActivity.this);
                                        loadingDialog.show();
                                        requestMNCSetArg(maxIndex, bean, inputCode);
                                        configTimer = UiUtils.delayTimer("config", 3000);
                                    } else {
                                        UiUtils.getShow(llView, "该设备的控制项已经绑定过，请清除后在重新绑定");
                                    }
                                }
                                // The entry dialog stays open while the field is empty so the user
                                // can type a code.
                                aDialog.dismiss();
                            } else {
                                UiUtils.getShow(llView, "配置内容不能为空哦");
                            }
                        } else {
                            UiUtils.getStateShow(llView);
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends a typed code, for infrared ports only: the miniccnum, the value UiUtils.hexToDe gives
     * for "40", the interface number from the interface name, and a payload of "00" followed by
     * the index as hex text and then the code. Other types send nothing.
     */
    final void requestMNCSetArg(int maxIndex, DialogBean bean, String inputCode) {
        int interone = UiUtils.InternameToNum(bean.getIntername());
        if ("红外发射IR口".equals(bean.getIntertype())) {
            int index = UiUtils.hexToDe("40");
            String hexIndex = UiUtils.deToHex(maxIndex);
            jniapi.MNCSetArg(bean.getMiniccnum(), index, interone, "00" + hexIndex + inputCode);
        }
    }

    /**
     * Starts learning a code, for infrared ports only; the payload is the index as hex text
     * followed by "0000". It reads only its arguments, so it can be static.
     */
    static void requestMNCTraining(int index, DialogBean bean) {
        int interone = UiUtils.InternameToNum(bean.getIntername());
        if ("红外发射IR口".equals(bean.getIntertype())) {
            int i = UiUtils.hexToDe("40");
            String hexIndex = UiUtils.deToHex(index);
            jniapi.MNCTraining(bean.getMiniccnum(), i, interone, hexIndex + "0000");
        }
    }

    private void initView() {
        ivBackPar.setOnClickListener(this);
        btnEnterParDev.setOnClickListener(this);
        tvAddControlOption.setOnClickListener(this);
    }


    /**
     * Routes the back, add-row and enter buttons.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_par:
                finish();
                break;
            case R.id.tv_add_control_option:
                // Appends a row with an empty name and value to the adapter of the current type.
                DevOPtionsBean devOPtionsBean = new DevOPtionsBean();
                devOPtionsBean.setControlname("");
                devOPtionsBean.setControlvalues("");
                refreshData(devOPtionsBean);
                break;
            case R.id.btn_enter_par_dev:
                // Edit mode replaces the device's stored controls; create mode inserts a new
                // device.
                if (!TextUtils.isEmpty(controldev)) {
                    // Saving goes ahead only when UiUtils.isEmptyorNull(items) returns true;
                    // otherwise a message is shown and nothing is written.
                    if (UiUtils.isEmptyorNull(items)) {
                        // For "无线", values changed in the list are copied into the matching
                        // InfraredInfo rows; rows without a bound code are skipped.
                        if (intertype.equals("无线")) {
                            for (int i = 0; i < items.size(); i++) {
                                QueryBuilder<InfraredInfo> infQb = infraredInfoDao.queryBuilder();
                                QueryBuilder<InfraredInfo> selectInfra = infQb.where(infQb.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                                        InfraredInfoDao.Properties.Devname.eq(devname), InfraredInfoDao.Properties.Defaultone.eq(intertype),
                                        InfraredInfoDao.Properties.Devcontrol.eq(items.get(i).getControlname())));
                                if (selectInfra.count() > 0) {
                                    InfraredInfo infraredInfo = selectInfra.unique();
                                    infraredInfo.setCodeorder(items.get(i).getControlvalues());
                                    infraredInfoDao.update(infraredInfo);
                                }
                            }
                        }
                        // All saved controls of the device are deleted and rewritten from items,
                        // so removed, renamed and reordered rows end up exactly as listed.
                        QueryBuilder<DeviceControlInfo> qb = devcontrolQb.where(devcontrolQb.and(DeviceControlInfoDao.Properties.Miniccnum.eq(miniccnum),
                                DeviceControlInfoDao.Properties.Devicename.eq(devname)));
                        if (qb.count() != 0) {
                            List<DeviceControlInfo> list = qb.list();
                            for (DeviceControlInfo deviceControlInfo1 : list) {
                                deviceControlInfoDao.deleteByKey(deviceControlInfo1.getId());
                            }
                        }
                        for (int i = 0; i < items.size(); i++) {
                            DeviceControlInfo deviceControlInfo = new DeviceControlInfo();
                            deviceControlInfo.setDevicename(devname);
                            deviceControlInfo.setId(null);
                            // An index of 0 means none, so Defaultone is left unset; initData
                            // parses it back for "无线" rows.
                            if (items.get(i).getIndex() != 0) {
                                deviceControlInfo.setDefaultone(Integer.toString(items.get(i).getIndex()));
                            }
                            deviceControlInfo.setIntertype(intertype);
                            deviceControlInfo.setMiniccnum(miniccnum);
                            deviceControlInfo.setControlname(items.get(i).getControlname());
                            deviceControlInfo.setControlvalue(items.get(i).getControlvalues());
                            deviceControlInfoDao.insert(deviceControlInfo);
                        }
                        // After saving, the control screen for this device opens and this screen
                        // closes.
                        Intent intent = new Intent(this, ControlDevActivity.class);
                        intent.putExtra("miniccnum", miniccnum);
                        intent.putExtra("devname", devname);
                        intent.putExtra("devicon", deviceicon);
                        startActivity(intent);
                        finish();
                    } else {
                        UiUtils.getShow(llView, "控制项中不能存在空哦");
                    }
                } else {
                    devname = tvDevicePar.getText().toString().trim();
                    if (!TextUtils.isEmpty(devname)) {
                        if (UiUtils.isEmptyorNull(items)) {
                            // Device names must be unique within one albelia. The name is used as
                            // the key for all of the device's controls.
                            devQb = deviceInfoDao.queryBuilder();
                            QueryBuilder<DeviceInfo> builder = devQb.where(devQb.and(DeviceInfoDao.Properties.Devicename.eq(devname),
                                    DeviceInfoDao.Properties.Miniccnum.eq(miniccnum)));
                            if (builder.buildCount().count() == 0) {
                                DeviceInfo deviceInfo = new DeviceInfo();
                                deviceInfo.setId(null);
                                deviceInfo.setDevicename(devname);
                                deviceInfo.setInter(interName);
                                deviceInfo.setIntertype(intertype);
                                deviceInfo.setMiniccnum(miniccnum);
                                deviceInfo.setDevicon(deviceicon);
                                // The other two icon names are made by adding suffixes; for
                                // example, "camera" gives "camera_alpha" and "camera_small".
                                deviceInfo.setDeviconsmall(deviceicon+"_alpha");
                                deviceInfo.setDefaultone(deviceicon+"_small");
                                deviceInfoDao.insert(deviceInfo);
                                // A "弱继电器" device gets two fixed controls with values "01" and
                                // "00" instead of rows taken from items.
                                if ("弱继电器".equals(intertype)) {
                                    DeviceControlInfo deviceControlInfo = new DeviceControlInfo();
                                    deviceControlInfo.setDevicename(devname);
                                    deviceControlInfo.setId(null);
                                    deviceControlInfo.setMiniccnum(miniccnum);
                                    deviceControlInfo.setControlname("打开");
                                    deviceControlInfo.setControlvalue("01");
                                    deviceControlInfoDao.insert(deviceControlInfo);
                                    DeviceControlInfo deviceControlInfos = new DeviceControlInfo();
                                    deviceControlInfos.setDevicename(devname);
                                    deviceControlInfos.setId(null);
                                    deviceControlInfos.setMiniccnum(miniccnum);
                                    deviceControlInfos.setControlname("关闭");
                                    deviceControlInfos.setControlvalue("00");
                                    deviceControlInfoDao.insert(deviceControlInfos);
                                } else {
                                    for (int i = 0; i < items.size(); i++) {
                                        DeviceControlInfo deviceControlInfo = new DeviceControlInfo();
                                        deviceControlInfo.setDevicename(devname);
                                        deviceControlInfo.setId(null);
                                        if (items.get(i).getIndex() != 0) {
                                            deviceControlInfo.setDefaultone(Integer.toString(items.get(i).getIndex()));
                                        }
                                        deviceControlInfo.setIntertype(intertype);
                                        deviceControlInfo.setMiniccnum(miniccnum);
                                        deviceControlInfo.setControlname(items.get(i).getControlname());
                                        deviceControlInfo.setControlvalue(items.get(i).getControlvalues());
                                        deviceControlInfoDao.insert(deviceControlInfo);
                                    }
                                }
                                // The screen closes only after the device has been inserted.
                                finish();
                            } else {
                                UiUtils.getShow(llView, "设备名称不能重复哦，请修改");
                            }

                        } else {
                            UiUtils.getShow(llView, "控制项中不能存在空哦");
                        }

                    } else {
                        UiUtils.getShow(llView, "设备名称不能为空哦");
                    }
                }
                break;
        }
    }

    /**
     * Appends to the adapter that matches intertype, at the end of items; other types are ignored.
     */
    private void refreshData(DevOPtionsBean devOPtionsBean) {
        if ("RS-485".equals(intertype) || "RS-232".equals(intertype)) {
            parRecyclerAdapter.additem(devOPtionsBean, items.size());
        } else if ("红外发射IR口".equals(intertype) || "无线".equals(intertype) || "普通IO口".equals(intertype)) {
            parWireLessAdapter.additem(devOPtionsBean, items.size());
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // removeAllStickyEvents clears sticky events of every type on the default bus, so a reply
        // left over from this screen is not delivered to the next subscriber when it registers.
        EventBus.getDefault().removeAllStickyEvents();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Stores an edited control name at position; positions at or past the end of items are
     * ignored, for example after the row was removed.
     */
    @Override
    public void SaveEdit(int position, String controName) {
        if (position < items.size()) {
            items.get(position).setControlname(controName);
        }
    }

    /**
     * Stores the edited text as the control value of the row at adapterPosition, ignoring
     * positions past the end.
     */
    @Override
    public void SaveEditName(int adapterPosition, String controName) {
        if (adapterPosition < items.size()) {
            items.get(adapterPosition).setControlvalues(controName);
        }
    }

    // 删除单行数据
    final void refreshRemoveData(int adapterPosition) {
        // The serial types remove through parRecyclerAdapter, the infrared and IO types through
        // parWireLessAdapter.
        if ("RS-485".equals(intertype) || "RS-232".equals(intertype)) {
            parRecyclerAdapter.removeItem(adapterPosition);
        } else if ("红外发射IR口".equals(intertype) || "普通IO口".equals(intertype)) {
            parWireLessAdapter.removeItem(adapterPosition);
        }
    }

    /**
     * code and result hold the last reply read in onEvent.
     */
    public String code;
    public int result;

    /**
     * The infrared dialog's callback only logs the code it receives.
     */
    @Override
    public void codeListener(int name, String code) {
        Log.d("---", "namecode" + code);
    }

    /**
     * Typed code, set when the entry dialog is confirmed and read by onEvent when a config reply
     * arrives.
     */
    public String inputCode;

    /**
     * Stores edited text as the control name of the row at faName, ignoring positions past the
     * end.
     */
    @Override
    public void saveEdit(int faName, String eText) {
        if (faName < items.size()) {
            items.get(faName).setControlname(eText);
        }
    }
}
