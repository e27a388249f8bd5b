/*
 * Lets the user edit the list of device actions bound to one panel key, saves that list to the
 * local database and sends it to the controller as one hex command string. onCreate reads the
 * key's identity from the launching intent, initData loads the saved DevOptionPanel rows into
 * deviceLists, and setComplieData shows them in a swipe list whose menu offers a delay picker and
 * deletion. Actions that arrive through onNewIntent are merged into deviceLists, and a matching
 * existing entry is dropped first. The confirm button runs send_data_btn, which rewrites the
 * PanelInfo and DevOptionPanel rows, encodes each entry, calls jniapi.MNCWhiteBoardSetRequest and
 * closes the activity. A non-empty "name" extra switches every step into an infrared-panel mode
 * that ignores the press type.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.adapter.CompileSceneAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.ControlDevOptionBean;
import cn.com.albelia.beans.DevOptionBean;
import cn.com.albelia.domain.DevOptionPanel;
import cn.com.albelia.domain.PanelInfo;
import cn.com.albelia.greendao.gen.DevOptionPanelDao;
import cn.com.albelia.greendao.gen.PanelInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;

import com.bigkoo.pickerview.OptionsPickerView;
import com.yanzhenjie.recyclerview.swipe.Closeable;
import com.yanzhenjie.recyclerview.swipe.OnSwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * The class is its own View.OnClickListener, so the add panel and the confirm button share one
 * onClick switch keyed by view id.
 */
public class ConfigPanelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Swipe list of the current actions; each delete through its menu takes 55 pixels off its
     * layout height.
     */
    @Bind(R.id.rl_config_panel)
    SwipeMenuRecyclerView rlConfigPanel;
    /**
     * Tapping it opens AddDeviceActivity to pick another device action for this controller.
     */
    @Bind(R.id.rl_add_panel)
    RelativeLayout rlAddPanel;


    @Bind(R.id.btn_config_panel)
    Button btnConfigPanel;
    /**
     * Used only as the anchor view for the UiUtils messages shown from onClick and send_data_btn.
     */
    @Bind(R.id.ll_addpanel)
    LinearLayout llAddpanel;
    /**
     * Replaced with a new adapter by every setComplieData call, built from the list passed in.
     */
    CompileSceneAdapter configPanelAdapter;
    private String btnIntentName;//按键名称
    /**
     * It is compared as text in the queries and written into the command after a '0', so "3"
     * becomes "03".
     */
    private String btnIndex;//按键ID
    /**
     * Reused in send_data_btn as the row being built for each insert; a new instance is created
     * for every row.
     */
    private DevOptionPanel devOptionPanel;
    private QueryBuilder<DevOptionPanel> panelOptionWhere;//面板选项数据查询器
    private QueryBuilder<DevOptionPanel> optionPanelWhere;//面板按键数据查询器
    /**
     * Set in initData and used only there, to find the key's PanelInfo row.
     */
    private QueryBuilder<PanelInfo> where;//面板选项数据查询器
    /**
     * send_data_btn builds it before a possible insert and runs it again afterwards, so it finds
     * the row that was just inserted.
     */
    private QueryBuilder<PanelInfo> panelWhere;//面板按键数据查询器
    /**
     * Filters both tables and is the first argument of the jniapi request.
     */
    private String miniccnum;//当前控制器编号
    /**
     * Only whether it is empty matters: if it is non-empty, initView, initData and send_data_btn
     * take the infrared mode.
     */
    private String infraredname;//对应的红外面板名称
    /**
     * Set only in normal mode. In infrared mode it stays null, and that null is stored as the
     * control type of inserted rows.
     */
    private String btntype;//按键按下类型
    /**
     * Sets the leading panel byte of the command: "01" for the first-panel names and "02" for any
     * other name.
     */
    private String panelname;//当前的面板名称
    private List<DevOptionPanel> optionPanelList;//添加的数据
    /**
     * Stored in PanelInfo.index when the row is new, and written into the infrared command after a
     * '0', so 4 gives "04".
     */
    private int indexInfrared;//面板红外的排序
    /**
     * The working action list. initData fills it, onNewIntent extends it, the picker sets delays
     * on it, and send_data_btn reorders and encodes it. Delays hold whole seconds, except for the
     * wireless copies that send_data_btn puts back in milliseconds.
     */
    ArrayList<DevOptionBean> deviceLists;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks the bound ids up in it.
        setContentView(R.layout.activity_config_panel);
        // Fills the four @Bind fields through ConfigPanelActivity$$ViewBinder; initView attaches
        // listeners to them, so binding must happen first.
        ButterKnife.bind(this);
        //把当前的Activity设置到集合中
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(this);
        // initView fills the intent-derived fields that the queries in initData filter on, so the
        // two calls must stay in this order.
        initView();
        initData();
    }

    private void initView() {
        btnConfigPanel.setOnClickListener(this);
        rlAddPanel.setOnClickListener(this);
        // Every value here comes from intent extras; the "name" extra decides the mode for the
        // rest of the activity's life.
        Intent intent = getIntent();
        miniccnum = intent.getStringExtra("miniccnum");
        infraredname = intent.getStringExtra("name");
        panelname = intent.getStringExtra("panelname");
        //面板编辑状态面板的类型，有条件和没有条件同时编辑
        if (!TextUtils.isEmpty(infraredname)) {
            // Infrared mode reads btnname and btnindex as normal mode does, plus the "index"
            // extra, which defaults to 0 when absent.
            tvCenter.setText("面板红外功能配置");
            //        界面已经存在的面板数据的的排序
            indexInfrared = intent.getIntExtra("index", 0);
            //已经存在的面板按键
            btnIntentName = intent.getStringExtra("btnname");
            //按键的面板ID
            btnIndex = intent.getStringExtra("btnindex");

        } else {
            // Normal mode also reads "btntype". It later filters rows by control type and picks
            // the press byte of the command.
            tvCenter.setText(getResources().getString(R.string.describe));
            //已经存在的面板按键
            btnIntentName = intent.getStringExtra("btnname");
            //按键的面板ID
            btnIndex = intent.getStringExtra("btnindex");
            //获取按键的类型
            btntype = intent.getStringExtra("btntype");

        }


    }

    private void initData() {
        // Starts with an empty list; if no PanelInfo row matches, it stays empty and the screen
        // opens with nothing listed.
        deviceLists = new ArrayList<>();
        //面板按键操作数据表面板的id编号
        QueryBuilder<PanelInfo> panelInfoQb = panelInfoDao.queryBuilder();

        QueryBuilder<DevOptionPanel> devOptionPanelQb;

        //查询设备详情数据
        if (!TextUtils.isEmpty(infraredname)) {
            //面板红外编辑状态
            where = panelInfoQb.where(panelInfoQb.and(PanelInfoDao.Properties.Miniccnum.eq(miniccnum), PanelInfoDao.Properties.Btnindex.eq(btnIndex), PanelInfoDao.Properties.Panelname.eq(panelname)));
            // unique() needs the match to be a single row. send_data_btn keeps it that way by
            // updating an existing row for the same controller, key index and panel name instead
            // of inserting another.
            if (where.count() != 0) {
                Long panelInfoid = where.unique().getId();
                devOptionPanelQb = devOptionPanelDao.queryBuilder();
                // Infrared mode selects rows only by controller and panel id, without the
                // control-type filter used in normal mode.
                optionPanelList = devOptionPanelQb.where(devOptionPanelQb.and(DevOptionPanelDao.Properties.Miniccnum.eq(miniccnum), DevOptionPanelDao.Properties.Panelid.eq(panelInfoid))).list();
//            设置数据的关联
                for (int i = 0; i < optionPanelList.size(); i++) {
                    DevOptionBean devOptionBean = new DevOptionBean();
                    // "音量" and "矩阵" rows restore only name, option, icon, values, device type and
                    // delay. All other rows also restore interface type, index, RS type, channel,
                    // wireless id and identify option.
                    if (!optionPanelList.get(i).getDevicename().equals("音量") && !optionPanelList.get(i).getDevicename().equals("矩阵")) {
                        devOptionBean.setDevname(optionPanelList.get(i).getDevicename());
                        devOptionBean.setDevoption(optionPanelList.get(i).getDevoption());
                        devOptionBean.setDeviconsmall(optionPanelList.get(i).getDeviceicon());
                        devOptionBean.setDevoptionvalues(optionPanelList.get(i).getOptionvalues());
                        devOptionBean.setIntertype(optionPanelList.get(i).getIntertype());
                        devOptionBean.setDevicetype(optionPanelList.get(i).getDevicetype());
                        // Optional columns are copied only when set; otherwise the bean's fields
                        // are left untouched.
                        if (optionPanelList.get(i).getIndexID() != null) {
                            devOptionBean.setIndexID(optionPanelList.get(i).getIndexID());
                        }
                        if (optionPanelList.get(i).getIntername() != null) {
                            devOptionBean.setIntername(optionPanelList.get(i).getIntername());
                        }
                        // send_data_btn stores delays with Integer.toString, so parseInt reads the
                        // seconds back ("90" becomes 90); a non-numeric value would throw
                        // NumberFormatException.
                        if (!TextUtils.isEmpty(optionPanelList.get(i).getDevdelay())) {
                            devOptionBean.setDelayTime(Integer.parseInt(optionPanelList.get(i).getDevdelay()));
                        }
                        devOptionBean.setRsType(optionPanelList.get(i).getRsType());
                        if (optionPanelList.get(i).getChannelName() != null && !TextUtils.isEmpty(optionPanelList.get(i).getChannelName())) {
                            devOptionBean.setChannelName(optionPanelList.get(i).getChannelName());
                        }
                        if (optionPanelList.get(i).getWireDevID() != null && !TextUtils.isEmpty(optionPanelList.get(i).getWireDevID())) {
                            devOptionBean.setWireDevID(optionPanelList.get(i).getWireDevID());
                        }
                        String identifyopt = optionPanelList.get(i).getIdentifyopt();
                        if (identifyopt != null && !TextUtils.isEmpty(identifyopt)) {
                            devOptionBean.setIdentifyopt(identifyopt);
                        }
                    } else {
                        devOptionBean.setDevname(optionPanelList.get(i).getDevicename());
                        devOptionBean.setDevoption(optionPanelList.get(i).getDevoption());
                        devOptionBean.setDeviconsmall(optionPanelList.get(i).getDeviceicon());
                        if (!TextUtils.isEmpty(optionPanelList.get(i).getDevdelay())) {
                            devOptionBean.setDelayTime(Integer.parseInt(optionPanelList.get(i).getDevdelay()));
                        }
                        String devicetype = optionPanelList.get(i).getDevicetype();
                        if (!TextUtils.isEmpty(devicetype) && devicetype != null) {
                            devOptionBean.setDevicetype(optionPanelList.get(i).getDevicetype());
                        }
                        devOptionBean.setDevoptionvalues(optionPanelList.get(i).getOptionvalues());
                    }
                    deviceLists.add(devOptionBean);
                }

            }
        } else {
            //面板普通编辑状态
            where = panelInfoQb.where(panelInfoQb.and(PanelInfoDao.Properties.Miniccnum.eq(miniccnum), PanelInfoDao.Properties.Btnindex.eq(btnIndex), PanelInfoDao.Properties.Panelname.eq(panelname)));
            if (where.count() != 0) {
                Long panelInfoid = where.unique().getId();
                devOptionPanelQb = devOptionPanelDao.queryBuilder();
                // Normal mode adds Controltype = btntype, so only rows saved for the same press
                // type are loaded.
                optionPanelList = devOptionPanelQb.where(devOptionPanelQb.and(DevOptionPanelDao.Properties.Miniccnum.eq(miniccnum), DevOptionPanelDao.Properties.Panelid.eq(panelInfoid), DevOptionPanelDao.Properties.Controltype.eq(btntype))).list();
//            设置数据的关联
                for (int i = 0; i < optionPanelList.size(); i++) {
                    DevOptionBean devOptionBean = new DevOptionBean();
                    // Same field mapping as the infrared branch above; only the row selection
                    // differs.
                    if (!optionPanelList.get(i).getDevicename().equals("音量") && !optionPanelList.get(i).getDevicename().equals("矩阵")) {
                        devOptionBean.setDevname(optionPanelList.get(i).getDevicename());
                        devOptionBean.setDevoption(optionPanelList.get(i).getDevoption());
                        devOptionBean.setDeviconsmall(optionPanelList.get(i).getDeviceicon());
                        devOptionBean.setDevoptionvalues(optionPanelList.get(i).getOptionvalues());
                        devOptionBean.setIntertype(optionPanelList.get(i).getIntertype());
                        devOptionBean.setDevicetype(optionPanelList.get(i).getDevicetype());
                        if (optionPanelList.get(i).getIndexID() != null) {
                            devOptionBean.setIndexID(optionPanelList.get(i).getIndexID());
                        }
                        if (optionPanelList.get(i).getIntername() != null) {
                            devOptionBean.setIntername(optionPanelList.get(i).getIntername());
                        }
                        if (!TextUtils.isEmpty(optionPanelList.get(i).getDevdelay())) {
                            devOptionBean.setDelayTime(Integer.parseInt(optionPanelList.get(i).getDevdelay()));
                        }
                        devOptionBean.setRsType(optionPanelList.get(i).getRsType());
                        if (optionPanelList.get(i).getChannelName() != null && !TextUtils.isEmpty(optionPanelList.get(i).getChannelName())) {
                            devOptionBean.setChannelName(optionPanelList.get(i).getChannelName());
                        }
                        if (optionPanelList.get(i).getWireDevID() != null && !TextUtils.isEmpty(optionPanelList.get(i).getWireDevID())) {
                            devOptionBean.setWireDevID(optionPanelList.get(i).getWireDevID());
                        }
                        String identifyopt = optionPanelList.get(i).getIdentifyopt();
                        if (identifyopt != null && !TextUtils.isEmpty(identifyopt)) {
                            devOptionBean.setIdentifyopt(identifyopt);
                        }
                    } else {
                        String devicetype = optionPanelList.get(i).getDevicetype();
                        if (!TextUtils.isEmpty(devicetype) && devicetype != null) {
                            devOptionBean.setDevicetype(optionPanelList.get(i).getDevicetype());
                        }
                        devOptionBean.setDevname(optionPanelList.get(i).getDevicename());
                        devOptionBean.setDevoption(optionPanelList.get(i).getDevoption());
                        devOptionBean.setDeviconsmall(optionPanelList.get(i).getDeviceicon());
                        if (!TextUtils.isEmpty(optionPanelList.get(i).getDevdelay())) {
                            devOptionBean.setDelayTime(Integer.parseInt(optionPanelList.get(i).getDevdelay()));
                        }
                        devOptionBean.setDevoptionvalues(optionPanelList.get(i).getOptionvalues());
                    }
                    deviceLists.add(devOptionBean);
                }

            }

        }

        // Runs even when nothing was found, so the list, its swipe menu and its adapter are set up
        // every time.
        setComplieData(deviceLists);


    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Opens AddDeviceActivity with name "panel" and the controller number; nothing in this
            // list changes until an intent reaches onNewIntent.
            case R.id.rl_add_panel:
                Intent intent = new Intent(UiUtils.getContext(), AddDeviceActivity.class);
                intent.putExtra("name", "panel");
                intent.putExtra("miniccnum", miniccnum);
                startActivity(intent);
                break;
            case R.id.btn_config_panel:
                // Saving and sending happen only when UiUtils.getToken() returns true. Otherwise
                // UiUtils.getStateShow reports on llAddpanel and nothing is stored.
                if (UiUtils.getToken()) {
                    send_data_btn();
                } else {
                    UiUtils.getStateShow(llAddpanel);
                }


                break;

        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
//        当前添加的设备的对应值
        String devname = intent.getStringExtra("devname");
        String deviconsmall = intent.getStringExtra("deviconsmall");
        // The extra must be an ArrayList of ControlDevOptionBean; each element becomes one
        // DevOptionBean carrying the shared devname and deviconsmall.
        ArrayList<ControlDevOptionBean> optionList = (ArrayList<ControlDevOptionBean>) intent.getSerializableExtra("optionlist");
//如果没有一个数据不为空的时候，接收数据无效
        if (!TextUtils.isEmpty(devname) && !TextUtils.isEmpty(deviconsmall) && optionList.size() > 0) {
            // Each option is merged on its own: a matching existing entry is removed, then a fresh
            // bean is appended. Adding an action that is already listed therefore moves it to the
            // end.
            for (int p = 0; p < optionList.size(); p++) {
                String devoption = optionList.get(p).getOptionname();
                String optionvalue = optionList.get(p).getOptionvalue();
                if (deviceLists.size() > 0) {
//              查询当前的数据表中是否存在接收到的数据
                    for (int j = 0; j < deviceLists.size(); j++) {
                        // "音量" entries match on name and option alone. All others match on name,
                        // option and value, so a second "矩阵" option with a different value is kept
                        // beside the first.
                        if (deviceLists.get(j).getDevname().equals(devname)) {
                            if (devname.equals("音量")) {
//                              查询当前表中是否有当前的数据如果有删除之
                                if (deviceLists.get(j).getDevoption().equals(devoption)) {
                                    deviceLists.remove(j);
                                    configPanelAdapter.notifyDataSetChanged();
                                }
                            } else {
//                              查询当前表中是否有当前的数据如果有删除之
                                if (deviceLists.get(j).getDevoption().equals(devoption) && deviceLists.get(j).getDevoptionvalues().equals(optionvalue)) {
                                    deviceLists.remove(j);
                                    configPanelAdapter.notifyDataSetChanged();
                                }
                            }

                        }
                    }
                    DevOptionBean devOptionBean = new DevOptionBean();
                    // The copied fields depend on the device name. "音量" takes no value; "混音" and
                    // "矩阵" take name, icon, option, value and device type; every other name also
                    // copies interface type, index, RS type, channel, wireless id and identify
                    // option.
                    if (devname.equals("音量")) {
                        devOptionBean.setDevname(devname);
                        devOptionBean.setDeviconsmall(deviconsmall);
                        devOptionBean.setDevoption(optionList.get(p).getOptionname());
//                        添加当前的设备类型下控制
                        devOptionBean.setDevicetype(optionList.get(p).getDevicetype());
                    } else if (devname.equals("混音")) {
                        devOptionBean.setDevname(devname);
//                        添加当前的设备类型下控制
                        devOptionBean.setDevicetype(optionList.get(p).getDevicetype());
                        devOptionBean.setDeviconsmall(deviconsmall);
                        devOptionBean.setDevoption(optionList.get(p).getOptionname());
                        devOptionBean.setDevoptionvalues(optionList.get(p).getOptionvalue());

                    } else if (devname.equals("矩阵")) {
                        devOptionBean.setDevname(devname);
                        devOptionBean.setDeviconsmall(deviconsmall);
                        devOptionBean.setDevoption(optionList.get(p).getOptionname());
                        devOptionBean.setDevoptionvalues(optionList.get(p).getOptionvalue());
//                        添加当前的设备类型下控制
                        devOptionBean.setDevicetype(optionList.get(p).getDevicetype());

                    } else {

                        devOptionBean.setDevname(devname);
                        devOptionBean.setDevoption(optionList.get(p).getOptionname());
                        devOptionBean.setDevoptionvalues(optionList.get(p).getOptionvalue());
                        devOptionBean.setIntertype(optionList.get(p).getInterType());
                        devOptionBean.setDeviconsmall(deviconsmall);
                        devOptionBean.setIntername(optionList.get(p).getIntername());
                        devOptionBean.setIndexID(optionList.get(p).getIndexID());
                        devOptionBean.setDevicetype(optionList.get(p).getDevicetype());
                        devOptionBean.setRsType(optionList.get(p).getRsType());
                        devOptionBean.setChannelName(optionList.get(p).getChannelName());
                        devOptionBean.setWireDevID(optionList.get(p).getWireDevID());
                        devOptionBean.setIdentifyopt(optionList.get(p).getIdentifyopt());
                    }

                    deviceLists.add(devOptionBean);
                } else {
//                如果数据为空那么直接添加当前的数据
                    DevOptionBean devOptionBean = new DevOptionBean();
                    // Only the first option added to an empty list takes this path. Once it is
                    // appended the list is non-empty, so later options go through the matching
                    // branch above.
                    if (devname.equals("音量")) {
//                        添加当前的设备类型下控制
                        devOptionBean.setDevname(devname);
                        devOptionBean.setDevicetype(optionList.get(p).getDevicetype());
                        devOptionBean.setDeviconsmall(deviconsmall);
                        devOptionBean.setDevoption(optionList.get(p).getOptionname());
                    } else if (devname.equals("矩阵")) {
                        devOptionBean.setDevname(devname);
                        devOptionBean.setDeviconsmall(deviconsmall);
                        devOptionBean.setDevoption(optionList.get(p).getOptionname());
                        devOptionBean.setDevoptionvalues(optionList.get(p).getOptionvalue());
//                        添加当前的设备类型下控制
                        devOptionBean.setDevicetype(optionList.get(p).getDevicetype());

                    } else if (devname.equals("混音")) {
                        devOptionBean.setDevname(devname);
//                        添加当前的设备类型下控制
                        devOptionBean.setDevicetype(optionList.get(p).getDevicetype());
                        devOptionBean.setDeviconsmall(deviconsmall);
                        devOptionBean.setDevoption(optionList.get(p).getOptionname());
                        devOptionBean.setDevoptionvalues(optionList.get(p).getOptionvalue());

                    } else {
                        devOptionBean.setRsType(optionList.get(p).getRsType());
                        devOptionBean.setDevname(devname);
                        devOptionBean.setDevoption(optionList.get(p).getOptionname());
                        devOptionBean.setDevoptionvalues(optionList.get(p).getOptionvalue());
                        devOptionBean.setIntertype(optionList.get(p).getInterType());
                        devOptionBean.setDeviconsmall(deviconsmall);
                        devOptionBean.setIntername(optionList.get(p).getIntername());
                        devOptionBean.setIndexID(optionList.get(p).getIndexID());
                        devOptionBean.setDevicetype(optionList.get(p).getDevicetype());
                        devOptionBean.setChannelName(optionList.get(p).getChannelName());
                        devOptionBean.setWireDevID(optionList.get(p).getWireDevID());
                        devOptionBean.setIdentifyopt(optionList.get(p).getIdentifyopt());
                    }

                    deviceLists.add(devOptionBean);
                }
            }
            // The adapter and menu are rebuilt so the merged entries appear.
            setComplieData(deviceLists);
        }
    }

    /**
     * Swipe-menu handler. Menu position 0 is the delay item and 1 is the delete item, following
     * the order in which setComplieData adds them.
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        private Long deleteId;
        private QueryBuilder<DevOptionPanel> panelInfraredQb;

        /**
         * Item的Menu点击。
         *
         * @param closeable       closeable.
         * @param adapterPosition 这个Menu所在的Item在Adapter中的Position.
         * @param menuPosition    这个Menu的Position，0：延时 1：删除
         * @param direction       Menu所在的方向
         */
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int menuPosition, int direction) {
            // The menu closes before the chosen action runs.
            closeable.smoothCloseMenu();
            switch (menuPosition) {
                case 0:
                    // delayPos passes the row to the picker callback, which writes the chosen
                    // delay into that row and resets delayPos to -1.
                    delayPos = adapterPosition;
                    alert_dialog_scene();
                    break;
                case 1:
                    configPanelAdapter.removeItem(adapterPosition);
//                        更新条目的布局大小
                    LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) rlConfigPanel.getLayoutParams(); //取列表当前的布局参数
                    // Shrinks the list's layout height by 55 pixels per deleted row; the cast
                    // needs the list's parent to be a LinearLayout.
                    linearParams.height = linearParams.height - 55;// 列表的高度减去55
                    rlConfigPanel.setLayoutParams(linearParams); //使设置好的布局参数应用到列表
                    break;
            }
        }
    };

    /**
     * Sets up the list on every call: linear layout manager, fixed size, the shared
     * menuItemClickListener and a creator that adds the same two right-side items to every row. It
     * then wraps the given list in a new CompileSceneAdapter.
     */
    private void setComplieData(final ArrayList<DevOptionBean> deviceLists) {
        rlConfigPanel.setLayoutManager(new LinearLayoutManager(this));
        rlConfigPanel.setHasFixedSize(true);
        rlConfigPanel.setSwipeMenuItemClickListener(menuItemClickListener);
        rlConfigPanel.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                int height = getResources().getDimensionPixelSize(R.dimen.item_height);
                {// 右面的菜单。
                    // Added first, so it is menu position 0 in menuItemClickListener. Both items
                    // are square, item_height wide and high.
                    SwipeMenuItem configureItem = new SwipeMenuItem(UiUtils.getContext())
                            .setText(getResources().getString(R.string.delay))
                            .setTextColor(Color.WHITE)
                            .setBackgroundColor(getResources().getColor(R.color.list_albelia_number_text))
                            .setTextSize(14)
                            .setHeight(getResources().getDimensionPixelSize(R.dimen.item_height))
                            .setWidth(getResources().getDimensionPixelSize(R.dimen.item_height));
                    SwipeMenuItem deleteItem = new SwipeMenuItem(UiUtils.getContext()).setText(getResources().getString(R.string.delete))
                            // 颜色。
                            .setTextColor(Color.WHITE)
                            .setBackgroundColor(getResources().getColor(R.color.light_red))
                            .setTextSize(14)
                            .setHeight(getResources().getDimensionPixelSize(R.dimen.item_height))
                            .setWidth(getResources().getDimensionPixelSize(R.dimen.item_height));
                    rightMenu.addMenuItem(configureItem);
                    rightMenu.addMenuItem(deleteItem); // 添加一个按钮到右侧Menu。
                }
            }
        });
        // The new adapter replaces any earlier one, so repeated calls show the latest contents of
        // the list.
        configPanelAdapter = new CompileSceneAdapter(ConfigPanelActivity.this, deviceLists);
        rlConfigPanel.setAdapter(configPanelAdapter);

    }


    /**
     * Shows the dialog_scene_matrix layout with str as its label, or an empty label when str is
     * null or empty; the dismiss text cancels and closes it.
     */
    private void alert_matrix(String str) {

        final AlertDialog aDialog = UiUtils.getADialog(this, R.layout.dialog_scene_matrix);
        ((TextView) aDialog.findViewById(R.id.tv_scene_matrix_option)).setText(TextUtils.isEmpty(str) ? "" : str);
        ((TextView) aDialog.findViewById(R.id.tv_dismiss_scene)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.cancel();
                aDialog.dismiss();
            }
        });
    }

    /**
     * -1 means no row is waiting for a delay; the swipe menu sets it before alert_dialog_scene
     * runs.
     */
    int delayPos = -1;

    /**
     * 调出器件延迟时间
     */
    final void alert_dialog_scene() {

        /*小时*/
        final List<String> options1Items = new ArrayList<>();
        // Hour column, 0 to 23.
        for (int i = 0; i < 24; i++) {
            options1Items.add(i + "");
        }
        /*分钟*/
        final List<String> options2Items = new ArrayList<>();
        // Minute column, 0 to 60 (61 entries).
        for (int i = 0; i < 61; i++) {
            options2Items.add(i + "");
        }
        /*秒*/
        final List<String> options3Items = new ArrayList<>();
        // Second column starts at 1, so position 0 means 1 second and the smallest delay this
        // picker returns is 1.
        for (int i = 1; i < 61; i++) {
            options3Items.add(i + "");
        }


        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ConfigPanelActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            // hours only holds the last hour total inside this listener; times starts from zero on
            // each selection.
            private int hours;

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                int times = 0;
//            返回的分别是三个级别的选中位置
                if (options1 < options1Items.size()) {
                    // Each position indexes its column's list, and the value is converted to
                    // seconds. Positions 1, 30 and 9 give 3600 + 1800 + 10 = 5410.
                    int i = Integer.parseInt(options1Items.get(options1));
                    if (i != 0) {
                        hours = i * 3600;
                        times = times + hours;
                    }

                }
                if (option2 < options2Items.size()) {
                    int minute = Integer.parseInt(options2Items.get(option2));

                    if (minute != 0) {
                        times = times + minute * 60;
                    }
                }
                if (options3 < options3Items.size()) {
                    int second = Integer.parseInt(options3Items.get(options3));
                    if (second != 0) {
                        times = times + second;
                    }
                }
                // The total in seconds goes to the row chosen in the swipe menu. delayPos must
                // still hold that row, since ArrayList.get(-1) throws IndexOutOfBoundsException.
                deviceLists.get(delayPos).setDelayTime(times);
                configPanelAdapter.notifyDataSetChanged();
                delayPos = -1;
            }
        }).setTitleText(getResources().getString(R.string.scene_delay_choice))
                .setContentTextSize(20)
                .setDividerColor(getResources().getColor(R.color.white))
                .setSelectOptions(0, 1)
                .setBgColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.gray))
                .setTitleColor(getResources().getColor(R.color.black))
                .setCancelColor(getResources().getColor(R.color.text_right_dialog))
                .setSubmitColor(getResources().getColor(R.color.text_right_dialog))
                .setTextColorCenter(getResources().getColor(R.color.black))
                .setLinkage(false)
                .setSelectOptions(0, 0, 0)
                .isCenterLabel(false)
                .setLabels(getResources().getString(R.string.pickerview_hours), getResources().getString(R.string.pickerview_minutes), getResources().getString(R.string.pickerview_seconds))
                .build();
        // setNPicker supplies the three lists as independent columns.
        pvOptions.setNPicker(options1Items, options2Items, options3Items);
        pvOptions.show();

    }

    private void send_data_btn() {

        // For an empty list this only shows the config_date_isempty_Toast message; nothing is
        // stored or sent and the activity stays open.
        if (deviceLists.equals(null) || deviceLists.size() == 0) {
            UiUtils.getShow(llAddpanel, getResources().getString(R.string.config_date_isempty_Toast));
        } else {

            //面板按键操作数据表面板的id编号
            QueryBuilder<PanelInfo> panelInfoQb = panelInfoDao.queryBuilder();
//        查询面板表中是否有以上的数据存在有就更新没有就插入数据
//            查询面板信息数据表
            if (!TextUtils.isEmpty(infraredname)) {
                //  面板表中已经按钮的数据
                panelWhere = panelInfoQb.where(panelInfoQb.and(PanelInfoDao.Properties.Miniccnum.eq(miniccnum), PanelInfoDao.Properties.Panelname.eq(panelname), PanelInfoDao.Properties.Btnindex.eq(btnIndex)));
                // Upserts the key's PanelInfo row by controller, panel name and key index. A new
                // row gets the key name, btnsign "0" and, in infrared mode, the index. An existing
                // row only has isconfig set to "已配置".
                if (panelWhere.count() == 0) {
//                    新加数据
                    PanelInfo panelInfo = new PanelInfo();
                    panelInfo.setPanelname(panelname);

                    // indexInfrared is stored as decimal text, so 4 becomes "4".
                    panelInfo.setIndex(Integer.toString(indexInfrared));

                    panelInfo.setIsconfig("已配置");
                    panelInfo.setMiniccnum(miniccnum);
                    panelInfo.setBtnindex(btnIndex);
                    panelInfo.setBtnname(btnIntentName);
                    panelInfo.setBtnsign("0");
                    // This insert must happen before panelInfoid is read below, which runs
                    // panelWhere again to find the new row.
                    panelInfoDao.insert(panelInfo);
                } else {
//                    更新数据
                    PanelInfo UniquePanelInfo = panelWhere.unique();
                    UniquePanelInfo.setIsconfig("已配置");
                    panelInfoDao.update(UniquePanelInfo);
                }
            } else {
                // 面板表中已经按钮的数据
                panelWhere = panelInfoQb.where(panelInfoQb.and(PanelInfoDao.Properties.Miniccnum.eq(miniccnum), PanelInfoDao.Properties.Panelname.eq(panelname), PanelInfoDao.Properties.Btnindex.eq(btnIndex)));
                // Normal mode stores the same row without the index.
                if (panelWhere.count() == 0) {
//                    新加数据
                    PanelInfo panelInfo = new PanelInfo();
                    panelInfo.setPanelname(panelname);
                    panelInfo.setIsconfig("已配置");
                    panelInfo.setMiniccnum(miniccnum);
                    panelInfo.setBtnindex(btnIndex);
                    panelInfo.setBtnname(btnIntentName);
                    panelInfo.setBtnsign("0");

                    panelInfoDao.insert(panelInfo);
                } else {
//                    更新数据
                    PanelInfo UniquePanelInfo = panelWhere.unique();
                    UniquePanelInfo.setIsconfig("已配置");
                    panelInfoDao.update(UniquePanelInfo);
                }
            }
            //面板按键操作数据表面板的id编号
            QueryBuilder<DevOptionPanel> devOptionPanelQb = devOptionPanelDao.queryBuilder();
//            面板表中查询按钮的具体数据
            Long panelInfoid = panelWhere.unique().getId();
//        删除数据库面板中存在的数据
            if (!TextUtils.isEmpty(infraredname)) {
                // panelInfoid comes from running panelWhere again after the insert or update, so
                // it is the id of the row just written. Rows are selected by controller and that
                // id, and in normal mode also by control type.
                optionPanelWhere = devOptionPanelQb.where(devOptionPanelQb.and(DevOptionPanelDao.Properties.Miniccnum.eq(miniccnum), DevOptionPanelDao.Properties.Panelid.eq(panelInfoid)));
            } else {
                optionPanelWhere = devOptionPanelQb.where(devOptionPanelQb.and(DevOptionPanelDao.Properties.Miniccnum.eq(miniccnum), DevOptionPanelDao.Properties.Panelid.eq(panelInfoid), DevOptionPanelDao.Properties.Controltype.eq(btntype)));
            }
            // Each stored row for this key is deleted by primary key, so the loop below writes the
            // list afresh.
            if (optionPanelWhere.count() != 0) {
//            删除所有的数据以便于刷新
                List<DevOptionPanel> panelDelList = optionPanelWhere.list();
                for (int i = 0; i < panelDelList.size(); i++) {
                    devOptionPanelDao.deleteByKey(panelDelList.get(i).getId());
                }
            }

//        添加指定的数据到数据库中
            for (int i = 0; i < deviceLists.size(); i++) {
                // Each entry is inserted unless the query finds a row meeting the conditions added
                // here: name and option, plus control type when btntype is set, plus option values
                // for "电灯" device types.
                String devicetype = deviceLists.get(i).getDevicetype();
//    验证数据库中是否已存在该选项，不存在才插入
                if (btntype != null && !TextUtils.isEmpty(btntype)) {
                    if (!TextUtils.isEmpty(devicetype) && devicetype.equals("电灯")) {
                        panelOptionWhere = optionPanelWhere.where(optionPanelWhere.and(DevOptionPanelDao.Properties.Devicename.eq(deviceLists.get(i).getDevname()), DevOptionPanelDao.Properties.Devoption.eq(deviceLists.get(i).getDevoption()), DevOptionPanelDao.Properties.Controltype.eq(btntype)), DevOptionPanelDao.Properties.Optionvalues.eq(deviceLists.get(i).getDevoptionvalues()));

                    } else {
                        panelOptionWhere = optionPanelWhere.where(optionPanelWhere.and(DevOptionPanelDao.Properties.Devicename.eq(deviceLists.get(i).getDevname()), DevOptionPanelDao.Properties.Devoption.eq(deviceLists.get(i).getDevoption()), DevOptionPanelDao.Properties.Controltype.eq(btntype)));
                    }

                } else {
                    if (!TextUtils.isEmpty(devicetype) && devicetype.equals("电灯")) {
                        panelOptionWhere = optionPanelWhere.where(optionPanelWhere.and(DevOptionPanelDao.Properties.Devicename.eq(deviceLists.get(i).getDevname()), DevOptionPanelDao.Properties.Devoption.eq(deviceLists.get(i).getDevoption())), DevOptionPanelDao.Properties.Optionvalues.eq(deviceLists.get(i).getDevoptionvalues()));

                    } else {
                        panelOptionWhere = optionPanelWhere.where(optionPanelWhere.and(DevOptionPanelDao.Properties.Devicename.eq(deviceLists.get(i).getDevname()), DevOptionPanelDao.Properties.Devoption.eq(deviceLists.get(i).getDevoption())));
                    }
                }

                // buildCount().count() runs the combined conditions; only a count of 0 leads to an
                // insert.
                if (panelOptionWhere.buildCount().count() == 0) {
//                    设备详情数据存储表
                    devOptionPanel = new DevOptionPanel();
//                        如果不存在的情况下才插入数据库中
                    devOptionPanel.setMiniccnum(miniccnum);
                    // "音量" and "矩阵" rows store only the fields initData reads back for them; every
                    // other row stores all interface fields.
                    if (!deviceLists.get(i).getDevname().equals("音量") && !deviceLists.get(i).getDevname().equals("矩阵")) {
                        // A null id leaves the key to the database on insert.
                        devOptionPanel.setId(null);
                        devOptionPanel.setDevicename(deviceLists.get(i).getDevname());
                        devOptionPanel.setDevoption(deviceLists.get(i).getDevoption());
                        devOptionPanel.setDeviceicon(deviceLists.get(i).getDeviconsmall());
                        // The panel id is stored as the decimal text of the PanelInfo id.
                        devOptionPanel.setPanelid(Long.toString(panelInfoid));

                        devOptionPanel.setIntertype(deviceLists.get(i).getIntertype());
                        devOptionPanel.setOptionvalues(deviceLists.get(i).getDevoptionvalues());
                        devOptionPanel.setIndexID(deviceLists.get(i).getIndexID());
                        devOptionPanel.setIntername(deviceLists.get(i).getIntername());
                        devOptionPanel.setControltype(btntype);

//                    面板按钮添加的延迟时间
                        devOptionPanel.setDevicetype(deviceLists.get(i).getDevicetype());
                        // The delay is stored as seconds in decimal text, which initData reads
                        // back with Integer.parseInt.
                        devOptionPanel.setDevdelay(Integer.toString(deviceLists.get(i).getDelayTime()));
                        devOptionPanel.setRsType(deviceLists.get(i).getRsType());
                        devOptionPanel.setChannelName(deviceLists.get(i).getChannelName());
                        devOptionPanel.setWireDevID(deviceLists.get(i).getWireDevID());
                        String identifyopt = deviceLists.get(i).getIdentifyopt();
                        if (identifyopt != null && !TextUtils.isEmpty(identifyopt)) {
                            devOptionPanel.setIdentifyopt(identifyopt);
                        }

                    } else {
                        devOptionPanel.setId(null);
                        devOptionPanel.setDeviceicon(deviceLists.get(i).getDevicetype());
                        devOptionPanel.setDevicename(deviceLists.get(i).getDevname());
                        devOptionPanel.setDevoption(deviceLists.get(i).getDevoption());
                        // This icon overwrites the device type written into the same field above.
                        devOptionPanel.setDeviceicon(deviceLists.get(i).getDeviconsmall());
                        devOptionPanel.setPanelid(Long.toString(panelInfoid));
                        devOptionPanel.setOptionvalues(deviceLists.get(i).getDevoptionvalues());
                        devOptionPanel.setControltype(btntype);

//                面板按钮添加的延迟时间
                        devOptionPanel.setDevdelay(Integer.toString(deviceLists.get(i).getDelayTime()));
                        devOptionPanel.setDevicetype(deviceLists.get(i).getDevicetype());

                    }

                    devOptionPanelDao.insert(devOptionPanel);
                }
            }

            // Counts the RS-485 and RS-232 entries in encoding order, so the first one gets
            // deToHex(1).
            int rsIndex = 0;
//            进行数据的控制的添加
            String sceneControlDes = "";
//            面板设置添加的数据
            String panelControlDes = "";
            // wireless gets copies of the "无线控制" entries; devOptionBeans keeps the original beans
            // in list order.
            ArrayList<DevOptionBean> wireless = new ArrayList<>();
            ArrayList<DevOptionBean> devOptionBeans = new ArrayList<>();
            for (int i = 0; i < deviceLists.size(); i++) {
                devOptionBeans.add(deviceLists.get(i));
                String intertype = deviceLists.get(i).getIntertype();
                if (!TextUtils.isEmpty(intertype) && intertype.equals("无线控制")) {
                    DevOptionBean devOptionBean = new DevOptionBean();
                    devOptionBean.setDevname(deviceLists.get(i).getDevname());
                    devOptionBean.setDevicetype(deviceLists.get(i).getDevicetype());
                    // The copy's delay is multiplied by 1000 (3 becomes 3000), and the spacing
                    // pass below compares these values.
                    devOptionBean.setDelayTime(deviceLists.get(i).getDelayTime() * 1000);
                    devOptionBean.setDeviconsmall(deviceLists.get(i).getDeviconsmall());
                    devOptionBean.setDevoption(deviceLists.get(i).getDevoption());
                    devOptionBean.setDevoptionvalues(deviceLists.get(i).getDevoptionvalues());
                    devOptionBean.setIntertype(deviceLists.get(i).getIntertype());
                    devOptionBean.setIndexID(deviceLists.get(i).getIndexID());
                    devOptionBean.setIntername(deviceLists.get(i).getIntername());
                    devOptionBean.setChannelName(deviceLists.get(i).getChannelName());
                    devOptionBean.setWireDevID(deviceLists.get(i).getWireDevID());
                    wireless.add(devOptionBean);
                }
            }
            // Sorts by DevOptionBean's own ordering before the spacing pass.
            Collections.sort(wireless);
//            无线控制的指令之间至少间隔200
            for (int i = 0; i < wireless.size(); i++) {

                int waitTime = wireless.get(i).getDelayTime();

                // A following entry that is no more than 200 above the current one is moved to
                // current + 200, and the next step starts from that new value. So 2000, 2000, 2000
                // become 2000, 2200, 2400.
                if ((i + 1) < wireless.size() && (wireless.get(i + 1).getDelayTime() - waitTime) <= 200) {
//                    设置间隔时间
                    DevOptionBean devOptionBean = wireless.get(i + 1);
                    waitTime = waitTime + 200;
                    devOptionBean.setDelayTime(waitTime);
                }
            }

            // deviceLists is rebuilt with all non-wireless entries in their original order, then
            // the spaced wireless copies; the commands are encoded in this order.
            deviceLists.clear();
// 选中的数据都放到了总的集合中
            for (DevOptionBean devOptionBean : devOptionBeans) {
                // Entries with a null or empty intertype are kept, along with every interface type
                // other than "无线控制".
                String intertype = devOptionBean.getIntertype();
                if (!TextUtils.isEmpty(intertype)) {
                    if (!intertype.equals("无线控制")) {
                        deviceLists.add(devOptionBean);
                    }
                } else {
                    deviceLists.add(devOptionBean);
                }
            }

//            将无线的总的集合取出添加到新的集合中
            for (DevOptionBean devbean : wireless) {
                deviceLists.add(devbean);
            }
            // Each entry appends its fragment to sceneControlDes. The devname switch handles "音量",
            // "矩阵" and "混音", and the intertype chain handles interfaces; the two are independent,
            // so an entry matching neither adds nothing.
            for (int i = 0; i < deviceLists.size(); i++) {
                String intertype = deviceLists.get(i).getIntertype();
                String devname = deviceLists.get(i).getDevname();
                String devoption = deviceLists.get(i).getDevoption();
                String devicetype = deviceLists.get(i).getDevicetype();
                // The interface number is an int written after a '0', so 2 gives "02".
                int numZl = deviceLists.get(i).getIntername();
                int rsType = deviceLists.get(i).getRsType();
                int delay = deviceLists.get(i).getDelayTime();
                String wireDevID = deviceLists.get(i).getWireDevID();
                String optionvalues = deviceLists.get(i).getDevoptionvalues();
                String singleCode = "";
                String rsOrderWz = "";
//                如果延迟不为零控制指令变化
                if (delay != 0) {
//            延迟时间字符串
                    String delayFHexStr = UiUtils.deToFHex((delay * 1000));

                    // With a non-zero delay, non-wireless entries pass delay * 1000 to deToFHex (5
                    // seconds becomes deToFHex(5000)). Wireless copies already hold milliseconds,
                    // so they pass delay itself.
                    switch (devname) {
                        case "音量":
//                    操作方式：0:平衡 1：静音
                            if (Integer.parseInt(devoption) == 0) {
                                // The volume fragment ends with deToHex of the option, then "01"
                                // when the option is 0 and "00" otherwise; the option must parse
                                // as an int.
                                sceneControlDes = sceneControlDes + "00b300080700" + delayFHexStr + UiUtils.deToHex(Integer.parseInt(devoption)) + "01";
                            } else {
                                sceneControlDes = sceneControlDes + "00b300080700" + delayFHexStr + UiUtils.deToHex(Integer.parseInt(devoption)) + "00";
                            }
                            break;
                        case "矩阵":

                            // "矩阵" and "混音" append their stored option values unchanged.
                            sceneControlDes = sceneControlDes + "00a000080700" + delayFHexStr + optionvalues;

                            break;
                        case "混音":

                            sceneControlDes = sceneControlDes + "00a000080900" + delayFHexStr + optionvalues;

                            break;
                    }
                    // Relay and IO fragments end with '0' + numZl and the value. IO turns "高电平"
                    // into "01" and any other value into "00".
                    if ("弱继电器".equals(intertype)) {
//            定义单条控制的指令代码
                        singleCode = "0012" + "00080700";
                        sceneControlDes = sceneControlDes + singleCode + delayFHexStr + "0" + numZl + optionvalues;
                    } else if ("普通IO口".equals(intertype)) {
                        singleCode = "0011" + "00080700";
                        sceneControlDes = sceneControlDes + singleCode + delayFHexStr + "0" + numZl + ("高电平".equals(optionvalues) ? "01" : "00");
                    } else if ("红外发射IR口".equals(intertype)) {
                        singleCode = "0040" + "0009" + "0700";
                        // IR appends deToHex of the option value, which must parse as an int, then
                        // '0' + numZl.
                        sceneControlDes = sceneControlDes + singleCode + delayFHexStr + "00" + UiUtils.deToHex(Integer.parseInt(optionvalues)) + "0" + numZl;
                    } else if ("RS-485".equals(intertype) || "RS-232".equals(intertype)) {
//            RS-485或者RS-232控制
                        rsIndex++;
                        String numHex = UiUtils.deToHex(rsIndex);
                        // Interface numbers 1 and 2 use the "0100" group and any other number uses
                        // "0200". rsType 0 hex-encodes the text with StringUtils.str2HexStr,
                        // rsType 1 sends it as given, and any other rsType leaves rsOrderWz empty.
                        if (numZl == 1 || numZl == 2) {

                            if (rsType == 0) {
//          ASCII码
                                rsOrderWz = "07" + numHex + "0100" + delayFHexStr + StringUtils.str2HexStr(optionvalues);
                            } else if (rsType == 1) {
//            HEX
                                rsOrderWz = "07" + numHex + "0100" + delayFHexStr + optionvalues;
                            }
                        } else {
                            if (rsType == 0) {
//            ASCII码
                                rsOrderWz = "07" + numHex + "0200" + delayFHexStr + StringUtils.str2HexStr(optionvalues);
                            } else if (rsType == 1) {
//            HEX
                                rsOrderWz = "07" + numHex + "0200" + delayFHexStr + optionvalues;
                            }
                        }
                        // The RS fragment is prefixed with deToHex of its length in bytes (hex
                        // characters / 2), so a 24-character rsOrderWz gives deToHex(12).
                        sceneControlDes = sceneControlDes + "002000" + UiUtils.deToHex((rsOrderWz.length() / 2)) + rsOrderWz;
                    } else if ("无线控制".equals(intertype)) {
                        // Wireless entries pass delay directly, since their copies already hold
                        // milliseconds.
                        String wireHexStr = UiUtils.deToFHex(delay);
                        // For lights, optionvalues "开" or "关" picks the last byte and the channel
                        // name picks the channel byte. An unknown channel only logs and appends
                        // nothing.
                        if (devicetype.equals("电灯")) {
                            String channelName = deviceLists.get(i).getChannelName();
                            if (optionvalues.equals("开")) {
                                switch (channelName) {
                                    case "通道1":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0101";
                                        break;
                                    case "通道2":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0201";
                                        break;
                                    case "通道3":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0301";
                                        break;
                                    default:
                                        Log.d("---", "light scene");
                                        break;
                                }
                            } else if (optionvalues.equals("关")) {
                                switch (channelName) {
                                    case "通道1":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0100";
                                        break;
                                    case "通道2":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0200";
                                        break;
                                    case "通道3":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0300";
                                        break;
                                    default:
                                        Log.d("---", "light scene");
                                        break;
                                }
                            }
                        } else if (devicetype.equals("窗帘")) {
                            // Curtains and screens use devoption instead of option values; an
                            // option not listed appends nothing.
                            switch (devoption) {
                                case "开":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "01";
                                    break;
                                case "关":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "00";
                                    break;
                                case "停":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "02";
                                    break;
                            }
                        } else if (devicetype.equals("幕布")) {
                            switch (devoption) {
                                case "上升":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "00";
                                    break;
                                case "下降":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "01";
                                    break;
                                case "停止":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "02";
                                    break;
                            }
                        } else {
                            // Other wireless device types append the delay string and the raw
                            // option values.
                            singleCode = wireHexStr + optionvalues;
                            sceneControlDes = sceneControlDes + "00b600070700" + singleCode;
                        }
                    }


                } else {
//            操作方式：立即执行
                    switch (devname) {
                        // Without a delay the fragments are the same, but a fixed run of zeros
                        // takes the place of delayFHexStr.
                        case "音量":
//                    操作方式：0:平衡 1：静音
                            if (Integer.parseInt(devoption) == 0) {
                                sceneControlDes = sceneControlDes + "00b30008070000000000" + UiUtils.deToHex(Integer.parseInt(devoption)) + "01";
                            } else {
                                sceneControlDes = sceneControlDes + "00b30008070000000000" + UiUtils.deToHex(Integer.parseInt(devoption)) + "00";
                            }
                            break;
                        case "矩阵":
//                    矩阵输入输出
                            sceneControlDes = sceneControlDes + "00a00008070000000000" + optionvalues;

                            break;
                        case "混音":
                            sceneControlDes = sceneControlDes + "00a00008090000000000" + optionvalues;

                            break;
                    }
                    if ("弱继电器".equals(intertype)) {
//            定义单条控制的指令代码
                        singleCode = "0012" + "00080700";
                        sceneControlDes = sceneControlDes + singleCode + "00000000" + "0" + numZl + optionvalues;
                    } else if ("普通IO口".equals(intertype)) {
                        singleCode = "0011" + "00080700";
                        sceneControlDes = sceneControlDes + singleCode + "00000000" + "0" + numZl + ("高电平".equals(optionvalues) ? "01" : "00");
                    } else if ("红外发射IR口".equals(intertype)) {
                        singleCode = "0040" + "0009" + "0700";
                        sceneControlDes = sceneControlDes + singleCode + "0000000000" + UiUtils.deToHex(Integer.parseInt(optionvalues)) + "0" + numZl;
                    } else if ("RS-485".equals(intertype) || "RS-232".equals(intertype)) {
//            RS-485或者RS-232控制
                        rsIndex++;
                        String numHex = UiUtils.deToHex(rsIndex);
                        // Same grouping by interface number as in the delayed branch.
                        if (numZl == 1 || numZl == 2) {
//                          1 2对应第一组控制
                            if (rsType == 0) {
//          ASCII码
                                rsOrderWz = "07" + numHex + "010000000000" + StringUtils.str2HexStr(optionvalues);
                            } else if (rsType == 1) {
//            HEX
                                rsOrderWz = "07" + numHex + "010000000000" + optionvalues;
                            }
                        } else {
                            if (rsType == 0) {
//            ASCII码
                                rsOrderWz = "07" + numHex + "020000000000" + StringUtils.str2HexStr(optionvalues);
                            } else if (rsType == 1) {
//            HEX
                                rsOrderWz = "07" + numHex + "020000000000" + optionvalues;
                            }
                        }

                        sceneControlDes = sceneControlDes + "002000" + UiUtils.deToHex((rsOrderWz.length() / 2)) + rsOrderWz;
                    } else if ("无线控制".equals(intertype)) {
                        // delay is 0 here, so deToFHex(0) is encoded.
                        String wireHexStr = UiUtils.deToFHex(delay);
                        if (devicetype.equals("电灯")) {
                            String channelName = deviceLists.get(i).getChannelName();
                            if (optionvalues.equals("开")) {
                                switch (channelName) {
                                    case "通道1":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0101";
                                        break;
                                    case "通道2":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0201";
                                        break;
                                    case "通道3":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0301";
                                        break;
                                    default:
                                        Log.d("---", "light scene");
                                        break;
                                }
                            } else if (optionvalues.equals("关")) {
                                switch (channelName) {
                                    case "通道1":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0100";
                                        break;
                                    case "通道2":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0200";
                                        break;
                                    case "通道3":
                                        sceneControlDes = sceneControlDes + "00ba00110700" + wireHexStr + wireDevID + "0300";
                                        break;
                                    default:
                                        Log.d("---", "light scene");
                                        break;
                                }
                            }
                        } else if (devicetype.equals("窗帘")) {
                            switch (devoption) {
                                case "开":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "01";
                                    break;
                                case "关":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "00";
                                    break;
                                case "停":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "02";
                                    break;
                            }
                        } else if (devicetype.equals("幕布")) {
                            switch (devoption) {
                                case "上升":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "00";
                                    break;
                                case "下降":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "01";
                                    break;
                                case "停止":
                                    sceneControlDes = sceneControlDes + "00bb00100700" + wireHexStr + wireDevID + "02";
                                    break;
                            }
                        } else {
                            singleCode = wireHexStr + optionvalues;
                            sceneControlDes = sceneControlDes + "00b600070700" + singleCode;
                        }

                    }
                }

            }
            // The count is the number of entries in the rebuilt list, the same size as before, and
            // it includes any entry that appended nothing.
            String countHex = UiUtils.deToHex(deviceLists.size());

            if (!TextUtils.isEmpty(infraredname)) {
                String TCPDataResult;
                String btnindex;
                // Infrared payload: "01" for "面板一红外按键" and "02" for any other panel name, then '0'
                // + indexInfrared, the count and the commands. It is sent with commdInfraredPanel.
                if (panelname.equals("面板一红外按键")) {
                    btnindex = "01";
                } else {
                    btnindex = "02";
                }
                // indexInfrared is prefixed with '0', so 1 gives "01".
                panelControlDes = "0" + indexInfrared + countHex + sceneControlDes;
                TCPDataResult = btnindex + panelControlDes;
                Log.d("---", "当前面板红外的发送数据" + TCPDataResult);
                jniapi.MNCWhiteBoardSetRequest(miniccnum, commdInfraredPanel, TCPDataResult);
            } else {
                String panelindex;
                String capacity;
                // Normal payload: panel byte "01" for "面板一" or "02" otherwise, then '0' +
                // btnIndex, "01" for btntype "按下" or "02" otherwise, the count and the commands.
                // For "面板一", key "3", "按下" and two entries it is "01" + "03" + "01" + deToHex(2) +
                // commands, sent with commdPanel.
                if (panelname.equals("面板一")) {
                    panelindex = "01";
                } else {
                    panelindex = "02";
                }
                if (btntype.equals("按下")) {
                    capacity = "01";
                } else {
                    capacity = "02";
                }
                String TCPDataResult;

                panelControlDes = "0" + btnIndex + capacity + countHex + sceneControlDes;
                TCPDataResult = panelindex + panelControlDes;
                Log.d("---", "当前面板的发送数据" + TCPDataResult);
                jniapi.MNCWhiteBoardSetRequest(miniccnum, commdPanel, TCPDataResult);
            }
            // The activity closes right after the request call, so the reordered deviceLists is
            // never shown.
            this.finish();
        }
    }
}
