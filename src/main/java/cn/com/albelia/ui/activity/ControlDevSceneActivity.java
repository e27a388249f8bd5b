/*
 * Lets the user choose control options for one device and hands them to a scene or panel editor.
 * initView reads the device from the "devinfo" extra. initData then fills devoptionsLists with one
 * of three sources: four fixed "混音" entries, entries built from DeviceControlInfo rows that match
 * the device, or fixed presets for wireless "窗帘" and "幕布" devices. It then shows the list through
 * ControlDevOptionsAdapter. Row clicks record chosen positions in the shared sets field, which the
 * adapter's add, remove and getSet also act on. The enter button copies the chosen entries into
 * new beans and starts the next activity. "窗帘" and "幕布" devices keep one choice at a time, and
 * other devices keep up to ten.
 */
package cn.com.albelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.ControlDevOptionBean;
import cn.com.albelia.beans.DevBean;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.greendao.gen.DeviceControlInfoDao;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.DialogOptions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;

public class ControlDevSceneActivity extends BaseActivity {
    @Bind(R.id.iv_icon_control_dev_options)
    ImageView ivIconControlDevOptions;
    @Bind(R.id.lv_control_dev_options)
    ListView lvControlDevOptions;
    @Bind(R.id.tv_devname_control)
    TextView tvDevnameControl;
    @Bind(R.id.rl_dev_scene)
    RelativeLayout rlDevScene;
    @Bind(R.id.btn_enter)
    Button btnEnter;

    Intent intent;
    /**
     * Backing list for the ListView. Positions stored in sets, in the adapter's isSelected map and
     * in the click callbacks all index into it, so it must not be reordered or resized once the
     * adapter exists.
     */
    ArrayList<ControlDevOptionBean> devoptionsLists;
    String devname;
    String intername;
    String intertype;
    String devicon;
    String devicetype;
    /**
     * Holds the "name" extra. When it is non-empty, confirming opens ConfigPanelActivity instead
     * of CompileSceneActivity.
     */
    String name;
    private QueryBuilder<InfraredInfo> infraredQb;
    /**
     * Created from the DAO in initData. It runs the query that finds the control rows for the
     * current device.
     */
    private QueryBuilder<DeviceControlInfo> devControlQB;
    private String miniccnum;
    private String routeTime;
    /**
     * Copied into every wireless preset entry so that the enter button can pass it on with each
     * chosen option.
     */
    private String wireDevId;
    DialogOptions dialogOptions;
    /**
     * Refilled on each tap of a "按比例打开" entry. The dialog callback turns the picked index back
     * into a string through this list.
     */
    ArrayList<String> optionsList;
    /**
     * Positions of the chosen entries. The click handler, the adapter and the enter button all
     * share this one set.
     */
    HashSet<Integer> sets;
    /**
     * Read and written only through the adapter's startMode and getMode, and starts at 2.
     */
    private int MODE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_dev_scene);
        // Binding must come before initView, which writes into the bound views. initView must come
        // before initData, which branches on the devname, intertype and devicetype values that
        // initView sets.
        ButterKnife.bind(this);
        // Adds this activity to the application's shared activitys collection.
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(ControlDevSceneActivity.this);
        initView();
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The list starts empty. What gets appended depends only on devname, intertype and
        // devicetype as read in initView.
        devoptionsLists = new ArrayList<>();
        // The "混音" device skips the database entirely. Its four fixed entries each carry a
        // devicetype, because the enter button copies that field from the entry for this device.
        if (devname.equals("混音")) {
            ControlDevOptionBean controlDevOptionBean = new ControlDevOptionBean();
            controlDevOptionBean.setOptionname("视频混音,开");
            controlDevOptionBean.setDevicetype("混音");
            controlDevOptionBean.setOptionvalue("0001");
            devoptionsLists.add(controlDevOptionBean);

            ControlDevOptionBean controlDevOptionBean2 = new ControlDevOptionBean();
            controlDevOptionBean2.setOptionname("视频混音,关");
            controlDevOptionBean2.setDevicetype("混音");
            controlDevOptionBean2.setOptionvalue("0000");
            devoptionsLists.add(controlDevOptionBean2);

            ControlDevOptionBean controlDevOptionBean3 = new ControlDevOptionBean();
            controlDevOptionBean3.setOptionname("功放混音,开");
            controlDevOptionBean3.setDevicetype("混音");
            controlDevOptionBean3.setOptionvalue("0201");
            devoptionsLists.add(controlDevOptionBean3);

            ControlDevOptionBean controlDevOptionBean4 = new ControlDevOptionBean();
            controlDevOptionBean4.setOptionname("功放混音,关");
            controlDevOptionBean4.setDevicetype("混音");
            controlDevOptionBean4.setOptionvalue("0200");
            devoptionsLists.add(controlDevOptionBean4);
        } else {
            // A row is used only when it matches all four fields: miniccnum, device name,
            // interface type and device type. A device with no such row falls through to the
            // presets further down.
            devControlQB = deviceControlInfoDao.queryBuilder();
            infraredQb = infraredInfoDao.queryBuilder();
            List<DeviceControlInfo> list = devControlQB.where(devControlQB.and(DeviceControlInfoDao.Properties.Miniccnum.eq(miniccnum),DeviceControlInfoDao.Properties.Devicename.eq(devname),
                    DeviceControlInfoDao.Properties.Intertype.eq(intertype),DeviceControlInfoDao.Properties.Devicetype.eq(devicetype))).list();

            if (list != null && list.size() > 0) {
                // Each row whose control name and control value are both non-empty adds entries
                // according to the interface type. Rows with either field empty add nothing.
                for (int j = 0; j < list.size(); j++) {
                    if (!StringUtils.isEmpty(list.get(j).getControlname()) && !StringUtils.isEmpty(list.get(j).getControlvalue())) {
                        if(intertype.equals("无线控制")){
                            if(devicetype.equals("电灯")){
                                // A "电灯" row yields two entries. Both take the row's control value
                                // as optionname and the row's control name as channelName. Their
                                // optionvalue is "开" for one and "关" for the other. Two matching
                                // rows therefore give four entries, which getView shows as name, a
                                // colon and the localized state.
                                for (int i = 0; i < 2; i++) {
                                    ControlDevOptionBean controlDevOptionBean = new ControlDevOptionBean();
                                    if (i == 0) {
                                        controlDevOptionBean.setOptionname(list.get(j).getControlvalue());
                                        controlDevOptionBean.setOptionvalue("开");
                                        controlDevOptionBean.setChannelName(list.get(j).getControlname());
                                        controlDevOptionBean.setWireDevID(wireDevId);

                                    } else if (i == 1) {
                                        controlDevOptionBean.setOptionname(list.get(j).getControlvalue());
                                        controlDevOptionBean.setOptionvalue("关");
                                        controlDevOptionBean.setChannelName(list.get(j).getControlname());
                                        controlDevOptionBean.setWireDevID(wireDevId);
                                    }
                                    devoptionsLists.add(controlDevOptionBean);
                                }
                            }else if(devicetype.equals("窗帘")){
                                // For "窗帘", every valid row appends the same three fixed entries.
                                // Two matching rows give six entries, each label appearing twice.
                                // The row's own fields are not used here.
                                for (int i = 0; i < 3; i++) {
                                    ControlDevOptionBean controlDevOptionBean = new ControlDevOptionBean();
                                    if (i == 0) {
                                        controlDevOptionBean.setOptionname("开");
                                        controlDevOptionBean.setOptionvalue("01");
                                        controlDevOptionBean.setWireDevID(wireDevId);
                                    } else if (i == 1) {
                                        controlDevOptionBean.setOptionname("关");
                                        controlDevOptionBean.setOptionvalue("00");
                                        controlDevOptionBean.setWireDevID(wireDevId);
                                    }else if (i==2){
                                        controlDevOptionBean.setOptionname("停");
                                        controlDevOptionBean.setOptionvalue("02");
                                        controlDevOptionBean.setWireDevID(wireDevId);
                                    }
                                    devoptionsLists.add(controlDevOptionBean);
                                }
                            }else if(devicetype.equals("幕布")){
                                // Same scheme as "窗帘", with three fixed "幕布" entries per valid
                                // row. Each carries its own label and value and the device's
                                // wireless id.
                                for (int i = 0; i < 3; i++) {
                                    ControlDevOptionBean controlDevOptionBean = new ControlDevOptionBean();
                                    if (i == 0) {
                                        controlDevOptionBean.setOptionname("上升");
                                        controlDevOptionBean.setOptionvalue("00");
                                        controlDevOptionBean.setWireDevID(wireDevId);
                                    } else if (i == 1) {
                                        controlDevOptionBean.setOptionname("下降");
                                        controlDevOptionBean.setOptionvalue("01");
                                        controlDevOptionBean.setWireDevID(wireDevId);
                                    }else if (i==2){
                                        controlDevOptionBean.setOptionname("停止");
                                        controlDevOptionBean.setOptionvalue("02");
                                        controlDevOptionBean.setWireDevID(wireDevId);
                                    }
                                    devoptionsLists.add(controlDevOptionBean);
                                }
                            }
                        }else{
                            // Any interface type other than "无线控制" gives exactly one entry per
                            // row. The entry's label is the row's control name, and it also
                            // carries the row's rsType.
                            ControlDevOptionBean controlDevOptionBean = new ControlDevOptionBean();
                            // For "红外发射IR口", the value is the row's default field, or an empty
                            // string when that field is empty. Every other interface type uses the
                            // row's control value.
                            if(intertype.equals("红外发射IR口")){
                                controlDevOptionBean.setOptionvalue(StringUtils.isEmpty(list.get(j).getDefaultone())?"":list.get(j).getDefaultone());
                            }else{
                                controlDevOptionBean.setOptionvalue(list.get(j).getControlvalue());
                            }
                            controlDevOptionBean.setOptionname(list.get(j).getControlname());
                            controlDevOptionBean.setRsType(list.get(j).getRsType());
                            String identifyopt = list.get(j).getIdentifyopt();
                            // identifyopt is copied only when it is non-empty. getView later uses
                            // it to choose between its two label tables.
                            if(!TextUtils.isEmpty(identifyopt) && identifyopt!=null){
                                controlDevOptionBean.setIdentifyopt(identifyopt);
                            }
                            devoptionsLists.add(controlDevOptionBean);
                        }
                    }
                }
            }else{
                // With no matching rows, wireless "窗帘" and "幕布" devices still get their three
                // fixed entries. Every other combination, including wireless "电灯", leaves the list
                // empty.
                if(intertype.equals("无线控制")){
                    if(devicetype.equals("窗帘")){
                        for (int i = 0; i < 3; i++) {
                            ControlDevOptionBean controlDevOptionBean = new ControlDevOptionBean();
                            if (i == 0) {
                                controlDevOptionBean.setOptionname("开");
                                controlDevOptionBean.setOptionvalue("01");
                                controlDevOptionBean.setWireDevID(wireDevId);
                            } else if (i == 1) {
                                controlDevOptionBean.setOptionname("关");
                                controlDevOptionBean.setOptionvalue("00");
                                controlDevOptionBean.setWireDevID(wireDevId);
                            }else if (i==2){
                                controlDevOptionBean.setOptionname("停");
                                controlDevOptionBean.setOptionvalue("02");
                                controlDevOptionBean.setWireDevID(wireDevId);
                            }
                            devoptionsLists.add(controlDevOptionBean);
                        }
                    }else if(devicetype.equals("幕布")){
                        for (int i = 0; i < 3; i++) {
                            ControlDevOptionBean controlDevOptionBean = new ControlDevOptionBean();
                            if (i == 0) {
                                controlDevOptionBean.setOptionname("上升");
                                controlDevOptionBean.setOptionvalue("00");
                                controlDevOptionBean.setWireDevID(wireDevId);
                            } else if (i == 1) {
                                controlDevOptionBean.setOptionname("下降");
                                controlDevOptionBean.setOptionvalue("01");
                                controlDevOptionBean.setWireDevID(wireDevId);
                            }else if (i==2){
                                controlDevOptionBean.setOptionname("停止");
                                controlDevOptionBean.setOptionvalue("02");
                                controlDevOptionBean.setWireDevID(wireDevId);
                            }
                            devoptionsLists.add(controlDevOptionBean);
                        }
                    }
                }
            }
        }
        sets = new HashSet<>();//选中项的位置，最多10个
        // sets must exist before the adapter is used, because the adapter's add, remove and getSet
        // act on that field directly.
        controlDevOptionsAdapter = new ControlDevOptionsAdapter(devoptionsLists);
        lvControlDevOptions.setAdapter(controlDevOptionsAdapter);
        // Selection rules depend on devicetype. "窗帘" and "幕布" keep a single chosen position. Every
        // other device, including "混音" whose devicetype stays null, toggles each position with a
        // cap of ten.
        lvControlDevOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long id) {
                if (devicetype != null && devicetype.equals("窗帘")) {
                    // Every row's stored state is reset to false and the list is redrawn, so at
                    // most the tapped row ends up marked.
                    for (int i = 0; i < devoptionsLists.size(); i++) {
                        controlDevOptionsAdapter.getIsSelected().put(i, false);
                    }
                    controlDevOptionsAdapter.notifyDataSetChanged();
                    // The tag is the ViewHolder that getView stored on the row view, so the toggle
                    // flips the checkbox of the tapped row. The resulting state is then written to
                    // isSelected for that position.
                    ViewHolder tag = (ViewHolder) view.getTag();
                    controlDevOptionsAdapter.getSet().clear();
                    tag.ivIsChecked.toggle();
                    controlDevOptionsAdapter.getIsSelected().put(position, tag.ivIsChecked.isChecked());
                    // The set was just cleared, so the position is added only when the toggled
                    // checkbox is checked.
                    if (tag.ivIsChecked.isChecked() && !controlDevOptionsAdapter.getSet().contains(position) && controlDevOptionsAdapter.getSet().size() < 10) {
                        controlDevOptionsAdapter.add(position);
                    } else {
                        controlDevOptionsAdapter.remove(position);
                    }
                } else if (devicetype != null && devicetype.equals("幕布")) {
                    // Same single-choice reset as for "窗帘": every row's stored state goes false,
                    // the list redraws and sets is cleared before the tapped row is handled.
                    for (int i = 0; i < devoptionsLists.size(); i++) {
                        controlDevOptionsAdapter.getIsSelected().put(i, false);
                    }
                    controlDevOptionsAdapter.notifyDataSetChanged();
                    final ViewHolder tag = (ViewHolder) view.getTag();
                    controlDevOptionsAdapter.getSet().clear();
                    // A "按比例打开" entry opens a picker first. The row is toggled and recorded only
                    // inside the selection callback. Until a value is picked the entry is not in
                    // sets, because sets was cleared above.
                    if(devoptionsLists.get(position).getOptionname().equals("按比例打开")){
                        // Eleven ratio choices from 0 to 100 in steps of ten. They are kept as
                        // strings because they become the entry's optionvalue.
                        String[] array = {"0","10","20","30","40","50","60","70","80","90","100"};
                        optionsList = new ArrayList<>(Arrays.asList(array));
                        alert_dialog();
                        // The listener is attached after alert_dialog has shown the dialog. The
                        // callback captures position and the final tag of the tapped row.
                        dialogOptions.setOnoptionsSelectListener(new DialogOptions.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1) {
                                // The chosen string replaces the entry's optionvalue in
                                // devoptionsLists. Picking index 3, for example, stores "30",
                                // which the enter button later copies into the outgoing bean.
                                devoptionsLists.get(position).setOptionvalue(optionsList.get(options1));
                                tag.ivIsChecked.toggle();
                                controlDevOptionsAdapter.getIsSelected().put(position,tag.ivIsChecked.isChecked());
                                if (tag.ivIsChecked.isChecked() && !controlDevOptionsAdapter.getSet().contains(position) && controlDevOptionsAdapter.getSet().size() < 10) {
                                    controlDevOptionsAdapter.add(position);
                                } else {
                                    controlDevOptionsAdapter.remove(position);
                                }
                                dialogOptions.dismiss();
                            }
                        });
                    }else{
                        // Any other "幕布" entry is toggled and recorded at once. Because sets was
                        // just cleared, the position is added only when the toggled checkbox is
                        // checked.
                        tag.ivIsChecked.toggle();
                        controlDevOptionsAdapter.getIsSelected().put(position,tag.ivIsChecked.isChecked());
                        if (tag.ivIsChecked.isChecked() && !controlDevOptionsAdapter.getSet().contains(position) && controlDevOptionsAdapter.getSet().size() < 10) {
                            controlDevOptionsAdapter.add(position);
                        } else {
                            controlDevOptionsAdapter.remove(position);
                        }
                    }
                } else {
                    ViewHolder tag = (ViewHolder) view.getTag();
                    tag.ivIsChecked.toggle();
                    controlDevOptionsAdapter.getIsSelected().put(position, tag.ivIsChecked.isChecked());
                    // checkNum counts checkbox transitions on this path. It goes up by one for
                    // each check and down by one for each uncheck.
                    if (tag.ivIsChecked.isChecked()) {
                        checkNum++;
                    } else {
                        checkNum--;
                    }
                    // Set membership flips here without reading the checkbox. An absent position
                    // is added while fewer than ten are held. Otherwise remove is called, which
                    // drops a present position and redraws the list.
                    if (!controlDevOptionsAdapter.getSet().contains(position) && controlDevOptionsAdapter.getSet().size() < 10) {
                        controlDevOptionsAdapter.add(position);
                    } else {
                        controlDevOptionsAdapter.remove(position);
                    }
                }
            }
        });
        //确定
        btnEnter.setOnClickListener(new View.OnClickListener() {
            // Rebuilt at the start of every click, so a repeated tap never carries entries from an
            // earlier attempt.
            private ArrayList<ControlDevOptionBean> devOptionLists;

            @Override
            public void onClick(View view) {
                devOptionLists = new ArrayList<>();
                // With nothing chosen, a message is shown on rlDevScene and this screen stays
                // open.
                if (sets.size() > 0) {
                    // Entries are copied in the HashSet's iteration order, which need not match
                    // their order in the list.
                    for (Integer id : sets) {
                        ControlDevOptionBean controlDevOptionBean = new ControlDevOptionBean();
                        // "混音" entries pass on only name, value and devicetype. All other entries
                        // also carry the interface type and name, rsType, index id, wireless id,
                        // channel name and identifyopt.
                        if (devname.equals("混音")) {
                            controlDevOptionBean.setOptionname(devoptionsLists.get(id).getOptionname());
                            controlDevOptionBean.setOptionvalue(devoptionsLists.get(id).getOptionvalue());
                            controlDevOptionBean.setDevicetype(devoptionsLists.get(id).getDevicetype());
                        } else {
                            controlDevOptionBean.setOptionname(devoptionsLists.get(id).getOptionname());
                            controlDevOptionBean.setOptionvalue(devoptionsLists.get(id).getOptionvalue());
                            controlDevOptionBean.setRsType(devoptionsLists.get(id).getRsType());
                            controlDevOptionBean.setInterType(intertype);
                            controlDevOptionBean.setIndexID(devoptionsLists.get(id).getIndexID());
                            // The interface name passes through UiUtils.InternameToNum before it
                            // is stored on the outgoing bean.
                            controlDevOptionBean.setIntername(UiUtils.InternameToNum(intername));
                            // devicetype comes from the activity's device here, not from the
                            // entry, so every outgoing bean of one device shares it.
                            controlDevOptionBean.setDevicetype(devicetype);
                            controlDevOptionBean.setWireDevID(devoptionsLists.get(id).getWireDevID());
                            controlDevOptionBean.setChannelName(devoptionsLists.get(id).getChannelName());
                            controlDevOptionBean.setIdentifyopt(devoptionsLists.get(id).getIdentifyopt());
                        }
                        devOptionLists.add(controlDevOptionBean);
                    }

                    // A non-empty "name" extra sends the options to ConfigPanelActivity. Otherwise
                    // CompileSceneActivity receives them, with the same three extras in both
                    // cases.
                    if (!TextUtils.isEmpty(name)) {
                        intent = new Intent(UiUtils.getContext(), ConfigPanelActivity.class);
                    } else {
                        intent = new Intent(UiUtils.getContext(), CompileSceneActivity.class);
                    }
                    intent.putExtra("devname", devname);
                    intent.putExtra("deviconsmall", devicon);
                    // The ArrayList travels as a Serializable extra, so ControlDevOptionBean must
                    // stay serializable for the intent to be delivered.
                    intent.putExtra("optionlist", devOptionLists);
                    startActivity(intent);
                    // finish closes this picker after the next activity starts, so going back does
                    // not return here.
                    finish();
                } else {
                    UiUtils.getShow(rlDevScene, getResources().getString(R.string.selete_dev_options_Toast));
                }
            }
        });
    }

    //弹出比例对话框
    final void alert_dialog() {
        // Builds a new non-cyclic picker over optionsList on each call and shows it. optionsList
        // must be filled before the call, and the caller attaches the select listener afterwards.
        dialogOptions = new DialogOptions(ControlDevSceneActivity.this, optionsList);
        dialogOptions.setTitle("选择打开比例(%)");
        dialogOptions.setPicker(optionsList);
        dialogOptions.setCyclic(false);
        dialogOptions.show();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        // Only the first DevBean of the "devinfo" extra is read, so the extra must hold at least
        // one bean.
        tvCenter.setText(getResources().getString(R.string.choice_control_option));
        Intent intent = getIntent();
        ArrayList<DevBean> devbean = (ArrayList<DevBean>) intent.getSerializableExtra("devinfo");
        devname = devbean.get(0).getDevname();
        // For "混音", intertype, intername, devicetype, wireDevId and routeTime stay null. getView
        // and the click handler check devname or devicetype before they reach those fields.
        if (devname.equals("混音")) {
            devicon = devbean.get(0).getDevicon();
            miniccnum = devbean.get(0).getMiniccnum();
        } else {
            devicon = devbean.get(0).getDevicon();
            miniccnum = devbean.get(0).getMiniccnum();
            intertype = devbean.get(0).getInterType();
            intername = devbean.get(0).getIntername();
            devicetype = devbean.get(0).getDevicetype();
            wireDevId = devbean.get(0).getWireDevId();
            routeTime = devbean.get(0).getRouteTime();
        }
        // An absent "name" extra gives null here, which TextUtils.isEmpty treats as empty when
        // confirming.
        name = intent.getStringExtra("name");
        tvDevnameControl.setText(devname);
        // The icon's drawable id is resolved from the devicon string by UiUtils.getDrawResourceID.
        ivIconControlDevOptions.setImageResource(UiUtils.getDrawResourceID(devicon));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus as it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Running count kept only by the multi-choice click path.
     */
    int checkNum;
    ControlDevOptionsAdapter controlDevOptionsAdapter;

    /**
     * Draws each option as a localized label next to a checkbox whose state comes from isSelected.
     * Chosen positions are kept in the activity's sets field rather than in the adapter.
     */
    class ControlDevOptionsAdapter extends BaseAdapter {
        private ArrayList<ControlDevOptionBean> list;
        /**
         * Maps each position to its checked state. Every position must have an entry, because
         * getView unboxes get(i) directly.
         */
        private HashMap<Integer, Boolean> isSelected;
        ViewHolder holder;

        public ControlDevOptionsAdapter(ArrayList<ControlDevOptionBean> list) {
            // The same list object as devoptionsLists. Changes made through either reference are
            // seen by both.
            this.list = list;
            isSelected = new HashMap<>();
            initAdapterData();
        }

        /**
         * Marks every position unchecked so that getView always finds an entry for each row.
         */
        private void initAdapterData() {
            for (int i = 0; i < list.size(); i++) {
                getIsSelected().put(i, false);
            }
        }

        @Override
        public int getCount() {
            // Counts the activity's devoptionsLists, which is the list passed to the constructor.
            return devoptionsLists.size();
        }

        @Override
        public Object getItem(int i) {
            // Rows read their data from devoptionsLists by position rather than through getItem or
            // getItemId.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // On first use the row view is inflated and a ViewHolder is stored in its tag.
            // Recycled views reuse that holder, and the click listener reads the same tag.
            if (view == null) {
                view = View.inflate(UiUtils.getContext(), R.layout.item_lv_control_dev_options, null);
                holder = new ViewHolder();
                holder.tvOptionName = (TextView) view.findViewById(R.id.tv_optionname_control_options);
                holder.ivIsChecked = (CheckBox) view.findViewById(R.id.cb_checked_dev_options);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            // A "电灯" row shows optionname, a colon and the state. "开" and "关" become the localized
            // open and close strings, and any other value is shown as stored.
            if (devicetype != null && devicetype.equals("电灯")) {
                String optionvalue = devoptionsLists.get(i).getOptionvalue();
                switch (optionvalue) {
                    case "开":
                        holder.tvOptionName.setText(devoptionsLists.get(i).getOptionname() + ":" + getResources().getString(R.string.open));
                        break;
                    case "关":
                        holder.tvOptionName.setText(devoptionsLists.get(i).getOptionname() + ":" + getResources().getString(R.string.close));
                        break;
                    default:
                        holder.tvOptionName.setText(devoptionsLists.get(i).getOptionname() + ":" + optionvalue);
                        break;
                }
            } else {
                String optionname = devoptionsLists.get(i).getOptionname();
                // Label choice follows this order: "电灯" above, then the "混音" device, then wireless
                // devices, then all others by identifyopt. Unknown names always fall back to the
                // stored text.
                if (devname.equals("混音")) {
                    switch (optionname) {
                        case "视频混音,关":
                            holder.tvOptionName.setText(getResources().getString(R.string.audio_vedio_mix_close));
                            break;
                        case "视频混音,开":
                            holder.tvOptionName.setText(getResources().getString(R.string.audio_vedio_mix_open));
                            break;
                        case "功放混音,关":
                            holder.tvOptionName.setText(getResources().getString(R.string.audio_amp_mix_close));
                            break;
                        case "功放混音,开":
                            holder.tvOptionName.setText(getResources().getString(R.string.audio_amp_mix_open));
                            break;
                        default:
                            holder.tvOptionName.setText(optionname);
                            break;
                    }
                } else if(intertype.equals("无线控制")){
                    if(devicetype!=null && devicetype.equals("窗帘")){
                        switch (optionname) {
                            case "开":
                                holder.tvOptionName.setText(getResources().getString(R.string.open));
                                break;
                            case "关":
                                holder.tvOptionName.setText(getResources().getString(R.string.close));
                                break;
                            case "停":
                                holder.tvOptionName.setText(getResources().getString(R.string.stop));
                                break;
                            default:
                                holder.tvOptionName.setText(optionname);
                                break;
                        }
                    }else{
                        if(devicetype!=null && devicetype.equals("幕布")){
                            switch (optionname) {
                                case "上升":
                                    holder.tvOptionName.setText(getResources().getString(R.string.go_up));
                                    break;
                                case "下降":
                                    holder.tvOptionName.setText(getResources().getString(R.string.go_down));
                                    break;
                                case "停止":
                                    holder.tvOptionName.setText(getResources().getString(R.string.quit));
                                    break;
                                default:
                                    holder.tvOptionName.setText(optionname);
                                    break;
                            }
                        }
                    }
                }else {
                    // Both label tables below map the same names to the same strings. The first
                    // runs when identifyopt is set to anything other than "自定义", and the second
                    // runs otherwise. Names in neither table are shown as stored.
                    String identifyopt = devoptionsLists.get(i).getIdentifyopt();
                    if(identifyopt!=null && !TextUtils.isEmpty(identifyopt) && !identifyopt.equals("自定义")){
                        switch (optionname) {
                            case "本地HDMI信号源":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_hdmi));
                                break;
                            case "桌插1中的端口1":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port1));
                                break;
                            case "桌插1中的端口2":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port2));
                                break;
                            case "桌插2中的端口1":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port1));
                                break;
                            case "桌插2中的端口2":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port2));
                                break;
                            case "视频混音,开":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_open));
                                break;
                            case "视频混音,关":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_close));
                                break;
                            case "功放混音,开":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_open));
                                break;
                            case "功放混音,关":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_close));
                                break;
                            case "开启":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_open));
                                break;
                            case "关闭":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_close));
                                break;
                            case "设置":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_set));
                                break;
                            case "输入":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_input));
                                break;
                            case "返回":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_back));
                                break;
                            case "音量加":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundPlus));
                                break;
                            case "音量减":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundMinus));
                                break;
                            case "频道加":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelPlus));
                                break;
                            case "频道减":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelMinus));
                                break;
                            case "开":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.open));
                                break;
                            case "关":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.close));
                                break;
                            case "上升":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.go_up));
                                break;
                            case "下降":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.go_down));
                                break;
                            case "停":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.stop));
                                break;
                            case "停止":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.quit));
                                break;
                            case "上键":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyUp));
                                break;
                            case "下键":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyDown));
                                break;
                            case "左键":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyLeft));
                                break;
                            case "右键":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyRight));
                                break;
                            default:
                                holder.tvOptionName.setText(optionname);
                                break;
                        }
                    }else{
                        switch (optionname) {
                            case "开":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.open));
                                break;
                            case "关":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.close));
                                break;
                            case "上升":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.go_up));
                                break;
                            case "下降":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.go_down));
                                break;
                            case "停":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.stop));
                                break;
                            case "停止":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.quit));
                                break;
                            case "桌插1中的端口1":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port1));
                                break;
                            case "桌插1中的端口2":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_port2));
                                break;
                            case "桌插2中的端口1":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port1));
                                break;
                            case "桌插2中的端口2":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_socket2_port2));
                                break;
                            case "本地HDMI信号源":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.matrix_hdmi));
                                break;
                            case "视频混音,开":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_open));
                                break;
                            case "视频混音,关":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.audio_vedio_mix_close));
                                break;
                            case "功放混音,开":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_open));
                                break;
                            case "功放混音,关":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.audio_amp_mix_close));
                                break;
                            case "开启":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_open));
                                break;
                            case "关闭":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_close));
                                break;
                            case "设置":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_set));
                                break;
                            case "输入":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_input));
                                break;
                            case "返回":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_back));
                                break;
                            case "音量加":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundPlus));
                                break;
                            case "音量减":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_soundMinus));
                                break;
                            case "频道加":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelPlus));
                                break;
                            case "频道减":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_channelMinus));
                                break;
                            case "上键":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyUp));
                                break;
                            case "下键":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyDown));
                                break;
                            case "左键":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyLeft));
                                break;
                            case "右键":
                                holder.tvOptionName.setText(UiUtils.getContext().getResources().getString(R.string.edit_options_keyRight));
                                break;
                            default:
                                holder.tvOptionName.setText(optionname);
                                break;
                        }
                    }
                }
            }
            // The checkbox is set from isSelected on every bind, so a recycled row view shows the
            // state of its current position.
            holder.ivIsChecked.setChecked(getIsSelected().get(i));
            return view;
        }

        public HashMap<Integer, Boolean> getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(HashMap<Integer, Boolean> isSelected) {
            this.isSelected = isSelected;
        }

        /**
         * Stores mode in the activity's MODE field and redraws the list.
         */
        public void startMode(int mode) {
            MODE = mode;
            notifyDataSetChanged();
        }

        public int getMode() {
            return MODE;
        }

        /**
         * add does not redraw. The tapped row's own toggle already shows the new state.
         */
        public void add(int id) {
            sets.add(id);
        }

        /**
         * Removing a position that is absent changes nothing in sets but still redraws the list.
         */
        public void remove(int id) {
            sets.remove(id);
            notifyDataSetChanged();
        }

        /**
         * Returns the live set, so clearing it through getSet skips the redraw that clear
         * performs.
         */
        public HashSet<Integer> getSet() {
            return sets;
        }

        /**
         * Empties the shared selection and redraws. The isSelected map is left unchanged.
         */
        public void clear() {
            sets.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Per-row cache of the label and checkbox, kept as the row view's tag and read back in
     * onItemClick.
     */
    static class ViewHolder {
        private TextView tvOptionName;
        CheckBox ivIsChecked;
    }
}
