/*
 * Screen for one infrared panel of a given controller: it shows ten buttons in a two-column grid
 * and lets the user rename each one, learn an infrared code for it and fire it. It also chooses
 * one infrared port shared by the whole panel, and saves by sending the count of configured
 * buttons. Every onResume rebuilds the list from PanelInfo rows, first clearing the panel's port
 * if that port has gone, and inserting default rows for missing buttons. Learning sends a training
 * request and waits for a sticky wireless AppEvent, whose handler writes the code to InfraredInfo
 * and marks the PanelInfo row. The handler relies on the fields clickPosition, btnIndexSign,
 * btnNameSign, maxWirelessIndex and wirelessLearn, which the button dialog sets first.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.adapter.InfraredPanelItemRecyclerAdapter;
import cn.com.albelia.adapter.PanelIrRecyclerAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.IrPanelBeans;
import cn.com.albelia.beans.gvPanelBean;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.PanelInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.greendao.gen.PanelInfoDao;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.GridSpacingItemDecoration;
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
 * The activity listens for clicks on the save button and on the header view through its own
 * onClick.
 */
public class InfraredPanelActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.lv_infrared_panel)
    RecyclerView lvInfraredPanel;
    @Bind(R.id.rl_infrapanel)
    LinearLayout rlInfrapanel;
    @Bind(R.id.btn_infrared_panel)
    Button btnInfraredPanel;

    // 控制  面板
    private static final int PANEL_NORMAL = 1;
    private static final String CONTROL = "0000000000";
    //默认控制按键名称
    private static ArrayList<String> mPanelNameLists = new ArrayList<String>(Arrays.asList("按钮一", "按钮二", "按钮三", "按钮四", "按钮五", "按钮六", "按钮七", "按钮八", "按钮九", "按钮十"));
    //默认控制按键编号名称
    private static ArrayList<String> mPanelIndexLists = new ArrayList<String>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8", "9", "10"));


    /**
     * Grid position of the last long-pressed button. onEvent updates the bean at this position
     * after a successful learn, and skips that update while it is -1.
     */
    int clickPosition = -1;//点击遥控选项单击
    int longClickPosition = -1; // 长按选中对应的数字
    String miniccnum;
    // 红外口选择列表
    private ArrayList<IrPanelBeans> phyInterList;

    /**
     * One bean per button, in the order of mPanelIndexLists. It is rebuilt on each resume and is
     * the adapter's backing list.
     */
    ArrayList<gvPanelBean> infraredList;

    /**
     * Must be non-null when initView runs, because switching on a null String throws.
     */
    String nameInfraredPanel; //当前红外面板的名称 （按下详情或是无线学习，这个值用于查询数据库那一页面板数据）


    InfraredPanelItemRecyclerAdapter gvPanelAdapter;
    /**
     * Started for each training request and cancelled by onEvent, so a reply arriving in time
     * stops it.
     */
    Timer wirelessTimer;
    AlertDialog dialogPanel;
    String btnNameSign = "";//当前设置场景的按钮名称
    private String btnIndexSign = "";//当前设置场景的按钮编号

    /**
     * Infrared code index used in the current training request. onEvent stores it in both
     * InfraredInfo and PanelInfo, and -1 means no free index was found.
     */
    int maxWirelessIndex;
    /**
     * 0 means the button already had an index and onEvent updates that InfraredInfo row. -1 means
     * a new row is inserted.
     */
    int wirelessLearn = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_infrared_panel);
        // The views must be bound before initView, which sets listeners on btnInfraredPanel.
        ButterKnife.bind(this);
        MyApplication.activitys.add(this);
        // Registering also delivers at once any sticky AppEvent already posted, because onEvent
        // subscribes with sticky = true.
        EventBus.getDefault().register(this);
        UiUtils.getSDKVersion(this);
        initView();
    }

    private void initView() {
        btnInfraredPanel.setOnClickListener(this);

        Intent intent = getIntent();
        miniccnum = intent.getStringExtra("miniccnum");
        nameInfraredPanel = intent.getStringExtra("name");

        // Only the two known panel names set the title; any other name leaves tvCenter unchanged.
        switch (nameInfraredPanel) {
            case "面板一红外":
                tvCenter.setText(getResources().getString(R.string.pannel1_ir));
                break;
            case "面板二红外":
                tvCenter.setText(getResources().getString(R.string.pannel2_ir));
                break;
        }

        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setText(getResources().getString(R.string.choice_interNum));
        tvDelete.setOnClickListener(this);
        // Added here rather than in initData, because initData runs on every resume and each call
        // to addItemDecoration would add another spacing.
        lvInfraredPanel.addItemDecoration(new GridSpacingItemDecoration(2, 60, false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding on each resume picks up changes made in other screens, such as removed or
        // retyped ports.
        initData();
    }

    private void initData() {
        phyInterList = new ArrayList<>();
        infraredList = new ArrayList<>();

        QueryBuilder<PanelInfo> builder = panelInfoDao.queryBuilder();
        builder = builder.where(
                builder.and(
                        PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                        PanelInfoDao.Properties.Panelname.eq(nameInfraredPanel)));
        // The first row's irinter stands for the whole panel, since choosing a port writes the
        // same value to every row. An empty value or 0 skips the check.
        if (builder.count() > 0) {
            /**第一步先判断当前面板的红外口是否还存在，如果不存在，需要清空当前面板所有按钮的红外口*/
            String irInter = builder.list().get(0).getIrinter();
            if (!TextUtils.isEmpty(irInter)) {
                int inter = Integer.parseInt(irInter);
                if (inter != 0) {
                    // The stored number is turned back into an interface name to look up the
                    // PhyInterInfo row. If that row is missing, or its type is no longer the IR
                    // send port, every row of this panel has its irinter cleared to "".
                    String IrNum = UiUtils.NumToIntername(inter);
                    QueryBuilder<PhyInterInfo> builder1 = phyInterInfoDao.queryBuilder()
                            .where(PhyInterInfoDao.Properties.Miniccnum.eq(miniccnum),
                                    PhyInterInfoDao.Properties.Intername.eq(IrNum));
                    if (builder1.count() != 0) {
                        if (!builder1.unique().getIntertype().equals("红外发射IR口")) {// 该接口已不是红外口 清空该页面板的红外口
                            for (int i = 0; i < builder.list().size(); i++) {
                                builder.list().get(i).setIrinter("");
                                panelInfoDao.update(builder.list().get(i));
                            }
                        }
                    } else {
                        for (int i = 0; i < builder.list().size(); i++) {
                            builder.list().get(i).setIrinter("");
                            panelInfoDao.update(builder.list().get(i));
                        }
                    }

                }
            }
        }
        /**按钮在数据库中不存在时，写入默认的按钮数据*/
        for (int i = 0; i < mPanelIndexLists.size(); i++) {
            // For each index 1 to 10, a stored row supplies the bean. Otherwise a default row is
            // inserted with flag "未配置" and btnsign "0", so a later rename or learn finds the row.
            gvPanelBean bean = new gvPanelBean();
            QueryBuilder<PanelInfo> builderBtn = panelInfoDao.queryBuilder();
            builderBtn = builderBtn.where(
                    builderBtn.and(
                            PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                            PanelInfoDao.Properties.Panelname.eq(nameInfraredPanel),
                            PanelInfoDao.Properties.Btnindex.eq(mPanelIndexLists.get(i))));
            if (builderBtn.count() != 0) {
                bean.setBtn(builderBtn.unique().getBtnname());
                bean.setBtnIndex(builderBtn.unique().getBtnindex());
                // The stored flag picks the grid label: "未配置" shows "长按配置", and any other flag
                // shows "长按修改".
                bean.setIsconfigure(builderBtn.unique().getIsconfig().equals("未配置") ? "长按配置" : "长按修改");
                // An empty irindex or irinter becomes 0, which the click handler reads as not
                // learned or no port chosen.
                bean.setIrIndex(TextUtils.isEmpty(builderBtn.unique().getIrindex()) ? 0 : Integer.parseInt(builderBtn.unique().getIrindex()));
                bean.setIrInter(TextUtils.isEmpty(builderBtn.unique().getIrinter()) ? 0 : Integer.parseInt(builderBtn.unique().getIrinter()));
            } else {
                PanelInfo panelInfo = new PanelInfo();
                panelInfo.setMiniccnum(miniccnum);
                panelInfo.setId(null);
                panelInfo.setBtnname(mPanelNameLists.get(i));
                panelInfo.setPanelname(nameInfraredPanel);
                panelInfo.setIsconfig("未配置");
                panelInfo.setBtnsign("0");
                panelInfo.setBtnindex(mPanelIndexLists.get(i));
                panelInfoDao.insert(panelInfo);

                // A new default row has no irindex or irinter, so those bean fields are left unset
                // here.
                bean.setBtn(mPanelNameLists.get(i));
                bean.setBtnIndex(mPanelIndexLists.get(i));
                bean.setIsconfigure("长按配置");
            }
            infraredList.add(bean);
        }
        // The layout manager and a new adapter are created on every resume, so the grid always
        // shows the freshly built infraredList.
        GridLayoutManager mLayoutManager = new GridLayoutManager(this, 2);
        lvInfraredPanel.setLayoutManager(mLayoutManager);
        gvPanelAdapter = new InfraredPanelItemRecyclerAdapter(this, infraredList);
        lvInfraredPanel.setAdapter(gvPanelAdapter);

        //点击控制
        gvPanelAdapter.setOnItemClickLitener(new InfraredPanelItemRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(int position) {
                // A tap sends a control command only if the button has a learned index and the
                // panel has a port. Otherwise a toast names which of the two is missing.
                if (infraredList.get(position).getIrIndex() != 0) {
                    if (infraredList.get(position).getIrInter() != 0) {
                        showLoadingDialog();
                        int devIndex = infraredList.get(position).getIrIndex();
                        int addr = infraredList.get(position).getIrInter();
                        int type = UiUtils.hexToDe("40");
                        String HexOrder = UiUtils.deToHex(devIndex);
                        // The payload is twelve zeros, then UiUtils.deToHex of the learned index,
                        // then a literal "0", then the port number in decimal. For example, port 2
                        // ends the string in "02".
                        jniapi.MNCControl(miniccnum, type, addr, "000000000000" + HexOrder + "0" + addr);
                        UiUtils.setTimerLoading(loadingDialog);
                    } else {
                        UiUtils.showToast(getResources().getString(R.string.choice_infred_interface_Toast));
                    }
                } else {
                    UiUtils.showToast(getResources().getString(R.string.current_panel_not_learn_Toast));
                }

            }

            @Override
            public void onItemLongClick(int position) {
                // Saved so onEvent can update this grid item after learning succeeds.
                clickPosition = position;

                alert_dialog_panel(clickPosition);
            }
        });
    }

    /**
     * Opens the long-press menu for one button, with two choices: rename, or learn infrared. The
     * bean values are captured as finals at open time, so both handlers act on the button as it
     * was when pressed.
     */
    final void alert_dialog_panel(int position) {
        final String btn = infraredList.get(position).getBtn();
        final String btnIndex = infraredList.get(position).getBtnIndex();
        final int index = infraredList.get(position).getIndex();
        // Stored in a field because onEvent uses it to find the PanelInfo row to mark as
        // configured.
        btnIndexSign = btnIndex;
        final int irIndex = infraredList.get(position).getIrIndex();
        final int irInter = infraredList.get(position).getIrInter();
        dialogPanel = UiUtils.getADialog(this, R.layout.dialog_init_infrared);
        TextView tv_name_set = (TextView) dialogPanel.findViewById(R.id.tv_studay_infrared);
        TextView tv_setIR = (TextView) dialogPanel.findViewById(R.id.tv_setting_infrared);
        tv_name_set.setText(getResources().getString(R.string.modif_name_dialog));
        tv_setIR.setText(getResources().getString(R.string.studay_dialog));
        //修改名称
        tv_name_set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPanel.dismiss();
                alert_miniccname_set(btn, nameInfraredPanel, btnIndex, index, irIndex);
            }
        });
        //学习红外
        tv_setIR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                btnNameSign = btn; // 记录按钮的名称
                // Learning requires UiUtils.getToken() to be true and a panel port to be chosen.
                // If either fails, the dialog stays open and only a message is shown.
                if (UiUtils.getToken()) {
                    if (irInter != 0) {
                        dialogPanel.dismiss();
                        showLoadingDialog();

                        /**当前配置按键已经配过无线红外，沿用原来的编号*/
                        if (irIndex != 0) {
                            // A button that already has an index relearns under that same index,
                            // so onEvent updates the existing InfraredInfo row instead of adding
                            // one.
                            wirelessLearn = 0;
                            maxWirelessIndex = irIndex;
                            requestMNCTraining(maxWirelessIndex);
                            wirelessTimer = UiUtils.delayTimer("wireless", 3000);
                        } else {
                            wirelessLearn = -1;
                            /***当前按钮没有配置过无线红外，那么 需要根据前面是否有无线红外，如果没有，默认从1开始算起，如果有，直接加一即可*/
                            QueryBuilder<InfraredInfo> builder1 = infraredInfoDao.queryBuilder();
                            // Only InfraredInfo rows of this controller with Defaultone "红外发射IR口"
                            // compete for indexes. If there are none, the first index is 1.
                            long buildCount = builder1.where(
                                    builder1.and(
                                            InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                                            InfraredInfoDao.Properties.Defaultone.eq("红外发射IR口")
                                    )).buildCount().count();
                            if (buildCount == 0) {// 从零开始配置
                                maxWirelessIndex = 1;
                                requestMNCTraining(maxWirelessIndex);
                                wirelessTimer = UiUtils.delayTimer("wireless", 3000);
                            } else {
                                QueryBuilder<InfraredInfo> builder = infraredInfoDao.queryBuilder();
                                // The rows are sorted by IndexID ascending, so the last row holds
                                // the highest index. With indexes 1, 2 and 7, the next is 8. With
                                // a single row of index 3, it is 4.
                                List<InfraredInfo> infraredInfoList = builder.where(
                                        builder.and(
                                                InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                                                InfraredInfoDao.Properties.Defaultone.eq("红外发射IR口")
                                        )).orderAsc(InfraredInfoDao.Properties.IndexID).list();
                                // 给一个唯一的编号 需要查表
                                if (infraredInfoList.size() == 1) {
                                    maxWirelessIndex = infraredInfoList.get(0).getIndexID() + 1;
                                } else {
                                    // Once the highest index reaches 255, no larger one is handed
                                    // out, and rows whose Devname is "" are looked for to reuse.
                                    if (infraredInfoList.get(infraredInfoList.size() - 1).getIndexID() < 255) {
                                        maxWirelessIndex = infraredInfoList.get(infraredInfoList.size() - 1).getIndexID() + 1;
                                    } else { // 超过255的
                                        /** 查询有没有空的 */
                                        QueryBuilder<InfraredInfo> builderEmpty = builder1.where(
                                                builder1.and(
                                                        InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                                                        InfraredInfoDao.Properties.Defaultone.eq("红外发射IR口"),
                                                        InfraredInfoDao.Properties.Devname.eq("")
                                                )
                                        );
                                        if (builderEmpty.count() != 0) {
                                            // The first empty row's index is reused. Every
                                            // matching empty row is then deleted, and onEvent
                                            // inserts a fresh row for that index when learning
                                            // succeeds, because wirelessLearn stays -1.
                                            maxWirelessIndex = builderEmpty.list().get(0).getIndexID(); // 取列表中的第一个编号

                                            /***找到之后，先删除这些空的数据，学习成功后再新增一条数据*/
                                            for (InfraredInfo info : builderEmpty.list()) {
                                                infraredInfoDao.deleteByKey(info.getId());
                                            }
                                        } else {
                                            // -1 marks that no index is available, so the check
                                            // below sends no training request.
                                            maxWirelessIndex = -1;
                                            UiUtils.getShow(rlInfrapanel, getResources().getString(R.string.current_index_connot_using_Toast));
                                        }
                                    }
                                }
                                if (maxWirelessIndex != -1) {
                                    requestMNCTraining(maxWirelessIndex);
                                    wirelessTimer = UiUtils.delayTimer("wireless", 3000);
                                }
                            }
                        }
                    } else {
                        UiUtils.showToast(getResources().getString(R.string.select_phy_interface_group_Toast));
                    }
                } else {
                    UiUtils.getStateShow(rlInfrapanel);
                }
            }
        });
    }

    /*无线红外学习*/
    final void requestMNCTraining(int index) {
        // The training payload is UiUtils.deToHex of the index followed by "0000", sent with
        // address 0 and the same type value as the control command.
        int type = UiUtils.hexToDe("40");
        String order = UiUtils.deToHex(index);
        jniapi.MNCTraining(miniccnum, type, 0, order + "0000");
    }

    /**
     * Sticky delivery on the main thread, so a result posted before registering still arrives and
     * the UI can be touched directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEvent(AppEvent event) {
        // The timer is cancelled and the loading dialog dismissed for every AppEvent, before its
        // message type is checked.
        if (wirelessTimer != null) {
            wirelessTimer.cancel();
        }
        dismissLoadingDialog();
        if (event.getMessage().equals(AppEvent.Message.wireless)) {
            SetArgType data = (SetArgType) event.getData();
            // Learning counts as done only for result 1. A blank code skips the InfraredInfo
            // write, but the PanelInfo row and grid are still marked configured.
            if (data.getResult() == 1) {
                String code = data.getDate();
                if (!TextUtils.isEmpty(code)) {
                    if (wirelessLearn == -1) {
                        InfraredInfo info = new InfraredInfo();
                        info.setMiniccnum(miniccnum);
                        info.setDevname(nameInfraredPanel);
                        info.setIndexID(maxWirelessIndex);
                        info.setDefaultone("红外发射IR口");
                        info.setDevcontrol(btnNameSign);
                        info.setCodeorder(code);
                        infraredInfoDao.insert(info);
                    } else {
                        // In update mode, nothing is written to InfraredInfo if the row for
                        // maxWirelessIndex is absent.
                        QueryBuilder<InfraredInfo> builder = infraredInfoDao.queryBuilder()
                                .where(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                                        InfraredInfoDao.Properties.Defaultone.eq("红外发射IR口"),
                                        InfraredInfoDao.Properties.IndexID.eq(maxWirelessIndex));
                        if (builder.count() != 0) {
                            InfraredInfo info = builder.unique();
                            info.setDevname(nameInfraredPanel);
                            info.setDevcontrol(btnNameSign);
                            info.setCodeorder(code);
                            infraredInfoDao.update(info);
                        }
                    }
                }

                // 红外不管当前页面配置的时候有没红外编号直接覆盖即可
                QueryBuilder<PanelInfo> builder = panelInfoDao.queryBuilder();
                // The row found through btnIndexSign gets the new irindex and flag "已配置", and the
                // next initData then shows "长按修改" for it.
                builder = builder.where(
                        builder.and(
                                PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                                PanelInfoDao.Properties.Panelname.eq(nameInfraredPanel),
                                PanelInfoDao.Properties.Btnindex.eq(btnIndexSign)));
                if (builder.count() != 0) {
                    PanelInfo phyInterInfo = builder.unique();
                    phyInterInfo.setIrindex(Integer.toString(maxWirelessIndex));
                    phyInterInfo.setIsconfig("已配置");
                    panelInfoDao.update(phyInterInfo);
                }
                // The in-memory bean is updated as well, so the grid shows the change without
                // waiting for the next resume.
                if (infraredList != null && clickPosition != -1) {
                    infraredList.get(clickPosition).setIrIndex(maxWirelessIndex);
                    infraredList.get(clickPosition).setIsconfigure("长按修改");
                    gvPanelAdapter.notifyDataSetChanged();
                }
                if (dialogPanel != null) {
                    dialogPanel.dismiss();
                }
                // Cleared after success so a later event cannot reach this button's row by a stale
                // index.
                btnIndexSign = "";
                UiUtils.showToast(getResources().getString(R.string.learn_success_Toast));
            } else {
                UiUtils.showToast(getResources().getString(R.string.learn_failcode_Toast));
            }
        }
    }

    /**
     * Rename dialog for one button. btnName is the current name, btnInDex selects the PanelInfo
     * row, and irIndex, when not 0, selects the learned InfraredInfo row whose names are updated
     * as well.
     */
    final void alert_miniccname_set(final String btnName, final String panelName, final String btnInDex, final int index, final int irIndex) {
        final AlertDialog aDialog = UiUtils.getADialog(this, R.layout.dialog_set_mnccname);
        final EditText et_btnName_set = (EditText) aDialog.findViewById(R.id.et_set_mnccname);
        TextView tv_btnname_enter = (TextView) aDialog.findViewById(R.id.tv_enter_set_mnccname);
        TextView tv_btnname_dismiss = (TextView) aDialog.findViewById(R.id.tv_dismiss_set_mnccname);
        // The ten default names are shown as their resource strings, and any custom name as it is.
        // The caret is put at the end of the text.
        if (!TextUtils.isEmpty(btnName)) {
            switch (btnName) {
                case "按钮一":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn1));
                    break;
                case "按钮二":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn2));
                    break;
                case "按钮三":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn3));
                    break;
                case "按钮四":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn4));
                    break;
                case "按钮五":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn5));
                    break;
                case "按钮六":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn6));
                    break;
                case "按钮七":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn7));
                    break;
                case "按钮八":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn8));
                    break;
                case "按钮九":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn9));
                    break;
                case "按钮十":
                    et_btnName_set.setText(UiUtils.getContext().getString(R.string.panel_btn10));
                    break;
                default:
                    et_btnName_set.setText(btnName);
                    break;
            }
            et_btnName_set.setSelection(et_btnName_set.getText().length());
        }
        tv_btnname_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.cancel();
                aDialog.dismiss();
            }
        });
        tv_btnname_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed input must be non-empty. Otherwise a message is shown and the dialog
                // stays open.
                String name = et_btnName_set.getText().toString().trim();
                if (!TextUtils.isEmpty(name)) {
                    /** 如果修改不会覆盖掉配置过的无线红外和配置标志 */
                    QueryBuilder<PanelInfo> builder = panelInfoDao.queryBuilder();
                    builder = builder.where(
                            builder.and(
                                    PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                                    PanelInfoDao.Properties.Panelname.eq(panelName),
                                    PanelInfoDao.Properties.Btnindex.eq(btnInDex)));
                    // Only the name and btnsign change on an existing row, so its irindex and
                    // configured flag survive a rename. btnsign becomes "1" only when the name
                    // actually differs; otherwise it keeps its earlier value.
                    if (builder.count() != 0) {
                        PanelInfo phyInterInfo = builder.unique();
                        phyInterInfo.setBtnname(name);
                        if (!btnName.equals(name)) { //名称一样就不变
                            phyInterInfo.setBtnsign("1");
                        }
                        panelInfoDao.update(phyInterInfo);
                    } else {
                        // With no row for this index, a new one is inserted carrying the name,
                        // btnsign "0" or "1", the bean index, the button index and the panel name.
                        PanelInfo panelInfo = new PanelInfo();
                        panelInfo.setMiniccnum(miniccnum);
                        panelInfo.setId(null);
                        panelInfo.setBtnname(name);
                        if (!btnName.equals(name)) { //名称一样就不变
                            panelInfo.setBtnsign("1");
                        }else {
                            panelInfo.setBtnsign("0");
                        }
                        panelInfo.setIndex(Integer.toString(index));
                        panelInfo.setBtnindex(btnInDex);
                        panelInfo.setPanelname(panelName);
                        panelInfoDao.insert(panelInfo);
                    }

                    /*刷新数据*/
                    for (int i = 0; i < infraredList.size(); i++) {
                        // Every bean with the same button index gets the new name, and then the
                        // grid is redrawn.
                        if (infraredList.get(i).getBtnIndex().equals(btnInDex)) {
                            infraredList.get(i).setBtn(name);
                        }
                    }
                    gvPanelAdapter.notifyDataSetChanged();

                    // Index 0 means the button was never learned, so there is no InfraredInfo row
                    // to rename.
                    if (irIndex != 0) {
                        /**修改按钮名称，同时同步更新对应无线红外的按钮名称*/
                        QueryBuilder<InfraredInfo> builderInfrared = infraredInfoDao.queryBuilder()
                                .where(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                                        InfraredInfoDao.Properties.Defaultone.eq("红外发射IR口"),
                                        InfraredInfoDao.Properties.IndexID.eq(irIndex));
                        InfraredInfo info;
                        if (builderInfrared.count() != 0) {
                            info = builderInfrared.unique();
                            info.setDevname(nameInfraredPanel);
                            info.setDevcontrol(name);
                            infraredInfoDao.update(info);
                        }
                    }
                    longClickPosition = -1;
                    aDialog.dismiss();

                } else {
                    UiUtils.getShow(rlInfrapanel, getResources().getString(R.string.Input_cannot_be_empty));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Saving requires UiUtils.getToken() to be true; otherwise the state message is shown.
            case R.id.btn_infrared_panel: //保存退出
                if (UiUtils.getToken()) {
                    save_data();
                } else {
                    UiUtils.getStateShow(rlInfrapanel);
                }
                break;
            case R.id.tv_finish:
                // Each tap rebuilds the port list from scratch, so the dialog never shows
                // duplicate entries.
                if (phyInterList.size() != 0) {
                    phyInterList.clear();
                }

                // Only this controller's ports whose type is the IR send port are offered. With
                // none, a toast is shown and no dialog opens.
                List<PhyInterInfo> listInterPhy = phyInterInfoDao.queryBuilder().where(
                        PhyInterInfoDao.Properties.Miniccnum.eq(miniccnum),
                        PhyInterInfoDao.Properties.Intertype.eq("红外发射IR口")).list();
                if (listInterPhy.size() > 0) {
                    for (int i = 0; i < listInterPhy.size(); i++) {
                        if (listInterPhy.get(i).getIntertype().equals("红外发射IR口")) {
                            IrPanelBeans irPanelBeans = new IrPanelBeans();
                            irPanelBeans.setCheck(false);
                            irPanelBeans.setIntername(listInterPhy.get(i).getIntername());
                            phyInterList.add(irPanelBeans);
                        }
                    }

                    QueryBuilder<PanelInfo> builderPanel = panelInfoDao.queryBuilder()
                            .where(PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                                    PanelInfoDao.Properties.Panelname.eq(nameInfraredPanel));
                    List<PanelInfo> showPanelInfoList = builderPanel.list();
                    // A port is shown as checked when any row of this panel stores its number. The
                    // number is turned into a name with UiUtils.NumToIntername before comparing.
                    for (PanelInfo infoPanel : showPanelInfoList) {
                        for (IrPanelBeans irPanelBeans : phyInterList) {
                            if (!TextUtils.isEmpty(infoPanel.getIrinter())) {
                                if (irPanelBeans.getIntername().equals(UiUtils.NumToIntername(Integer.parseInt(infoPanel.getIrinter())))) {
                                    irPanelBeans.setCheck(true);
                                }
                            }
                        }
                    }

                    alert_dialog_interface_ir(phyInterList);
                } else {
                    UiUtils.showToast(getResources().getString(R.string.current_not_infrred_bind_Toast));
                }
                break;
        }
    }

    /**
     * Lists the IR ports as a vertical list. Picking one binds it to the whole panel and closes
     * the dialog.
     */
    private void alert_dialog_interface_ir(final ArrayList<IrPanelBeans> list) {
        final AlertDialog aDialog = UiUtils.getADialog(this, R.layout.dialog_infrared_panel_interface);
        RecyclerView rl_ir_panel = (RecyclerView) aDialog.findViewById(R.id.rl_ir_panel);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rl_ir_panel.setLayoutManager(mLayoutManager);

        final PanelIrRecyclerAdapter panelIrRecyclerAdapter = new PanelIrRecyclerAdapter(this, list);
        rl_ir_panel.setAdapter(panelIrRecyclerAdapter);
        panelIrRecyclerAdapter.setOnItemClickLitener(new PanelIrRecyclerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                String Intername = list.get(position).getIntername();

                QueryBuilder<PanelInfo> builderPanel = panelInfoDao.queryBuilder()
                        .where(PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                                PanelInfoDao.Properties.Panelname.eq(nameInfraredPanel));

                if (builderPanel.count() > 0) {
                    for (PanelInfo info : builderPanel.list()) {
                        // The chosen interface name is turned into its number and written to every
                        // PanelInfo row of this panel, which keeps the first-row check in initData
                        // valid for all buttons.
                        info.setIrinter(Integer.toString(UiUtils.InternameToNum(Intername)));
                        panelInfoDao.update(info);
                    }
                }
                // Every bean gets the port as well, so taps work at once without waiting for the
                // next resume.
                for (int i = 0; i < infraredList.size(); i++) {
                    infraredList.get(i).setIrInter(UiUtils.InternameToNum(Intername));
                }

                list.get(position).setCheck(true);
                panelIrRecyclerAdapter.notifyItemChanged(position);
                aDialog.dismiss();
            }
        });
    }

    /**
     * 发送面板编号和已配置按钮的总数
     */
    private void save_data() {
        //统计当前面板已配置的按钮总数
        QueryBuilder<PanelInfo> builder = panelInfoDao.queryBuilder();
        // Counts this panel's rows flagged "已配置". Buttons that are only renamed do not count.
        long MNCCBtnNum = builder.where(
                builder.and(
                        PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                        PanelInfoDao.Properties.Panelname.eq(nameInfraredPanel),
                        PanelInfoDao.Properties.Isconfig.eq("已配置")
                )).count();

        // The count is converted by UiUtils.deToHex and appended to the panel id to form the
        // payload, for example "01" followed by the count for panel one.
        String MNCClistNum = UiUtils.deToHex((int) MNCCBtnNum);

        // Any name other than "面板一红外" is sent as panel "02".
        String panelID = "面板一红外".equals(nameInfraredPanel) ? "01" : "02"; //面板一红外 0x01
        // A count of zero sends nothing and keeps the screen open. Otherwise the request is sent
        // and the activity finishes.
        if (MNCCBtnNum != 0) {
            jniapi.MNCWhiteBoardSetRequest(miniccnum, commdPanelTotal, (panelID + MNCClistNum));
            finish();
        } else {
            UiUtils.getShow(rlInfrapanel, getResources().getString(R.string.current_not_button_config_Toast));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Removing all sticky events keeps a stale learning result from reaching the next instance
        // of this screen, which would otherwise receive it on registering.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * BaseAdapter for a list or grid of gvPanelBean. It keeps the list reference it is given, so
     * changes to that list show after a data-set-changed notification.
     */
    class gvPanelAdapter extends BaseAdapter {
        ArrayList<gvPanelBean> list;
        int types;

        public gvPanelAdapter(ArrayList<gvPanelBean> list, int types) {
            this.list = list;
            this.types = types;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public gvPanelBean getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Views are inflated and their holder filled only when the type is PANEL_NORMAL. The
         * panel-type text is hidden, and the holder is kept in the view's tag so recycled views
         * skip the findViewById calls.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                switch (types) {
                    case PANEL_NORMAL:
                        convertView = View.inflate(UiUtils.getContext(), R.layout.item_gv_panel, null);
                        holder = new ViewHolder();
                        holder.tvPanelType = (TextView) convertView.findViewById(R.id.panel_type);
                        holder.tvBtnPanel = (TextView) convertView.findViewById(R.id.tv_btn_panel);
                        holder.tvConfigPanel = (TextView) convertView.findViewById(R.id.tv_config_panel);
                        break;
                }
                holder.tvPanelType.setVisibility(View.GONE);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            switch (types) {
                case PANEL_NORMAL:
                    holder.tvBtnPanel.setText(list.get(position).getBtn());
                    holder.tvConfigPanel.setText(list.get(position).getIsconfigure());
                    break;
            }
            return convertView;
        }
    }

    /**
     * Caches the three text views of one item_gv_panel row.
     */
    static class ViewHolder {
        private TextView tvPanelType;
        private TextView tvBtnPanel;
        private TextView tvConfigPanel;
    }
}
