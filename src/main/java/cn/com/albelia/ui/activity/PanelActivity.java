/*
 * Shows the eight buttons of one panel in a grid, backed by PanelInfo rows keyed by miniccnum,
 * panel name and button index; building the grid inserts default rows for any that are missing. In
 * normal mode a tap offers press or release configuration, which opens ConfigPanelActivity, or a
 * rename that is written to the database at once. In type mode a tap picks a lock type that is
 * held only in gvList until confirmed. Confirming checks the interlock count, writes the types,
 * sends them through jniapi and waits for an AppEvent, whose handler returns the grid to normal
 * mode. The save button sends the count of configured buttons and closes the screen.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.gvPanelBean;
import cn.com.albelia.domain.PanelInfo;
import cn.com.albelia.greendao.gen.PanelInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.SetArgType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 面板
 */
public class PanelActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Modes of gvPanelAdapter: an adapter's types value picks both its item layout and what a tap
     * does, so a mode change builds a new adapter.
     */
    private static final int PANEL_NORMAL = 1;
    private static final int PANEL_TYPE = 2;
    /**
     * Parallel lists: the index at position i goes with the default name at position i. Their
     * size, eight, sets how many grid cells and PanelInfo rows each panel has.
     */
    private static ArrayList<String> mPanelIndexLists = new ArrayList<>(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "8"));
    private static ArrayList<String> mPanelNameLists = new ArrayList<>(Arrays.asList("按钮一", "按钮二", "按钮三", "按钮四", "按钮五", "按钮六", "按钮七", "按钮八"));

    @Bind(R.id.gv_panel)
    GridView gvPanel;
    @Bind(R.id.btn_panel)
    Button btnSavePanel;
    @Bind(R.id.rl_panel)
    RelativeLayout rlPanel;

    /**
     * Replaced on every mode change. The click listener set in initData reads its types field at
     * tap time, so taps follow the current mode.
     */
    gvPanelAdapter gvPanelAdapter;
    /**
     * Type choices live here until they are confirmed. Cancelling clears this list and refills it
     * from the database.
     */
    ArrayList<gvPanelBean> gvList;

    /**
     * Both come from the launching Intent. Together with a button index they key every PanelInfo
     * query.
     */
    String miniccnum;
    String panelname;
    String btnName;
    /**
     * Grid position of the last tap, read by the lock type dialog. It is -1 when no tap is
     * pending.
     */
    int panelTypePosition = -1;
    /**
     * Started after lock types are sent; Inter cancels it when an event arrives.
     */
    private Timer paneltypeTimer;
    private int interlockNum;

    /**
     * One holder class serves both item layouts. Normal mode fills tvPanelType, tvBtnPanel and
     * tvConfigPanel; type mode fills tvBtnPanel and tvItemType and leaves the other two null.
     */
    static class ViewHolder {
        private TextView tvPanelType;
        private TextView tvBtnPanel;
        private TextView tvConfigPanel;
        private TextView tvItemType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panel);
        // Binding must come before initView, which sets a listener on btnSavePanel.
        ButterKnife.bind(this);
        UiUtils.getSDKVersion(this);
        MyApplication.activitys.add(this);
        // Registering lets Inter receive the reply to a lock type request; onDestroy unregisters.
        EventBus.getDefault().register(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The grid is rebuilt on resume, except while lock types are being edited, so that changes
        // made in ConfigPanelActivity, such as the configured state, appear when the user returns.
        if (gvPanelAdapter == null || gvPanelAdapter.types != PANEL_TYPE) {
            initData();
        }
    }

    /**
     * 初始化面板
     */
    private void initData() {
        // A fresh list is built on each call, so a rebuild replaces whatever gvList held before,
        // including unsaved type choices.
        gvList = new ArrayList<>();
        for (int i = 0; i < mPanelIndexLists.size(); i++) {
            gvPanelBean gvBean = new gvPanelBean();
            QueryBuilder<PanelInfo> panelBtnName = panelInfoDao.queryBuilder();
            QueryBuilder<PanelInfo> panelBtnName2 = panelBtnName
                    .where(
                            panelBtnName.and(PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                                    PanelInfoDao.Properties.Panelname.eq(panelname),
                                    PanelInfoDao.Properties.Btnindex.eq(mPanelIndexLists.get(i)))
                    );
            // Each row is matched by the albelia number, the panel name and the button index. The
            // code expects at most one match, because unique() is called on the result.
            if (panelBtnName2.count() != 0) {
                gvBean.setBtnIndex(panelBtnName2.unique().getBtnindex());
                gvBean.setBtn(panelBtnName2.unique().getBtnname());
                String isconfig = panelBtnName2.unique().getIsconfig();
                String locktype = panelBtnName2.unique().getLocktype();
                String lockvalues = panelBtnName2.unique().getLockvalues();
                // Empty stored fields fall back to the defaults that new rows get: not configured
                // (未配置), normal lock (普通锁) and value 01.
                gvBean.setIsconfigure(TextUtils.isEmpty(isconfig) ? "未配置" : isconfig);
                gvBean.setLockType(TextUtils.isEmpty(locktype) ? "普通锁" : locktype);
                gvBean.setLockValues(TextUtils.isEmpty(lockvalues) ? "01" : lockvalues);
            } else {
                // A missing row is inserted with the default name, not configured, normal lock,
                // value 01 and btnsign 0. Later renames and type saves can then find the row and
                // update it instead of inserting.
                PanelInfo panelInfo = new PanelInfo();
                panelInfo.setMiniccnum(miniccnum);
                panelInfo.setId(null);
                panelInfo.setBtnindex(mPanelIndexLists.get(i));
                panelInfo.setBtnname(mPanelNameLists.get(i));
                panelInfo.setPanelname(panelname);
                panelInfo.setIsconfig("未配置");
                panelInfo.setLocktype("普通锁");
                panelInfo.setLockvalues("01");
                panelInfo.setBtnsign("0");
                panelInfoDao.insert(panelInfo);

                gvBean.setBtnIndex(mPanelIndexLists.get(i));
                gvBean.setBtn(mPanelNameLists.get(i));
                gvBean.setLockType("普通锁");
                gvBean.setLockValues("01");
                gvBean.setIsconfigure("未配置");
            }

            gvList.add(gvBean);
        }
        // This always restores normal mode, which is why onResume skips it during type mode.
        gvPanelAdapter = new gvPanelAdapter(gvList, PANEL_NORMAL);
        gvPanel.setAdapter(gvPanelAdapter);
        gvPanel.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // panelTypePosition is kept in a field because the lock type dialog's buttons run
                // after this callback has returned.
                btnName = gvList.get(position).getBtn();
                String btnIndex = gvList.get(position).getBtnIndex();
                panelTypePosition = position;
                // Example: tapping the third cell in normal mode opens the press/release/rename
                // dialog for index "3"; the same tap in type mode opens the lock type dialog for
                // position 2.
                switch (gvPanelAdapter.types) {
                    case PANEL_NORMAL:
                        alert_dialog_panel(btnName, panelname, btnIndex);
                        break;
                    case PANEL_TYPE:
                        alert_dialog_paneltype(btnName, panelname);
                        break;
                }

            }
        });
    }

    private void initView() {
        // tvDelete acts as the mode toggle. Its label starts as modify_type, and onClick reads the
        // label to decide between entering type mode and confirming.
        tvDelete.setText(getResources().getString(R.string.modify_type));
        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setOnClickListener(this);

        Intent intent = getIntent();
        miniccnum = intent.getStringExtra("miniccnum");
        panelname = intent.getStringExtra("panelname");

        // Only the two known panel names set a title. Any other name leaves num at -1 and the
        // title unchanged.
        int num = -1;
        switch (panelname) {
            case "面板一":
                num = 0;
                break;
            case "面板二":
                num = 1;
                break;
        }
        switch (num) {
            case 0:
                tvCenter.setText(getResources().getString(R.string.panel_pannel1));
                break;
            case 1:
                tvCenter.setText(getResources().getString(R.string.panel_pannel2));
                break;
        }
        btnSavePanel.setOnClickListener(this);
    }

    /**
     * 控制面板
     */
    final void alert_dialog_panel(String btnName, String panelName, String btnIndex) {
        final AlertDialog aDialog = UiUtils.getADialog(this, R.layout.dialog_init_panel);
        TextView tvDownPanel = (TextView) aDialog.findViewById(R.id.tv_down_panel);
        TextView tvChangeNamePanel = (TextView) aDialog.findViewById(R.id.tv_changeName_panel);
        TextView tvUpPanel = (TextView) aDialog.findViewById(R.id.tv_up_panel);
        // Press (按下) and release (弹起) both close the dialog and open ConfigPanelActivity for this
        // button, passing the action as btntype. The third choice opens the rename dialog instead.
        tvDownPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                sendData(btnName, btnIndex, "按下", panelName);
            }
        });
        tvUpPanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                sendData(btnName, btnIndex, "弹起", panelName);
            }
        });
        tvChangeNamePanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.dismiss();
                alert_miniccname_set(btnName, panelName, btnIndex);
            }
        });
    }

    /**
     * 设置按钮名称
     */
    final void alert_miniccname_set(String oldBtnName, String panelName, String btnIndex) {
        final AlertDialog aDialog = UiUtils.getADialog(this, R.layout.dialog_set_mnccname);
        final EditText etSetName = (EditText) aDialog.findViewById(R.id.et_set_mnccname);
        TextView tvEnter = (TextView) aDialog.findViewById(R.id.tv_enter_set_mnccname);
        TextView tvDismiss = (TextView) aDialog.findViewById(R.id.tv_dismiss_set_mnccname);
        // Default names are prefilled in their localized form and custom names as stored; the
        // cursor is then moved to the end of the text.
        if (!TextUtils.isEmpty(oldBtnName)) {
            switch (oldBtnName) {
                case "按钮一":
                    etSetName.setText(UiUtils.getContext().getString(R.string.panel_btn1));
                    break;
                case "按钮二":
                    etSetName.setText(UiUtils.getContext().getString(R.string.panel_btn2));
                    break;
                case "按钮三":
                    etSetName.setText(UiUtils.getContext().getString(R.string.panel_btn3));
                    break;
                case "按钮四":
                    etSetName.setText(UiUtils.getContext().getString(R.string.panel_btn4));
                    break;
                case "按钮五":
                    etSetName.setText(UiUtils.getContext().getString(R.string.panel_btn5));
                    break;
                case "按钮六":
                    etSetName.setText(UiUtils.getContext().getString(R.string.panel_btn6));
                    break;
                case "按钮七":
                    etSetName.setText(UiUtils.getContext().getString(R.string.panel_btn7));
                    break;
                case "按钮八":
                    etSetName.setText(UiUtils.getContext().getString(R.string.panel_btn8));
                    break;
                default:
                    etSetName.setText(oldBtnName);
                    break;
            }
            etSetName.setSelection(etSetName.getText().length());
        }

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                aDialog.cancel();
                aDialog.dismiss();
            }
        });

        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text must not be empty. An empty entry shows a message and leaves
                // the dialog open.
                String newBtnName = etSetName.getText().toString().trim();
                if (!TextUtils.isEmpty(newBtnName)) {
                    QueryBuilder<PanelInfo> panelBtnName = panelInfoDao.queryBuilder();
                    QueryBuilder<PanelInfo> panelBtnName2 = panelBtnName
                            .where(
                                    panelBtnName.and(PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                                            PanelInfoDao.Properties.Panelname.eq(panelName),
                                            PanelInfoDao.Properties.Btnindex.eq(btnIndex))
                            );
                    if (panelBtnName2.count() != 0) {
                        PanelInfo panelInfo = panelBtnName2.unique();
                        panelInfo.setBtnname(newBtnName);
                        // btnsign becomes 1 only when the new name differs from the name the
                        // dialog was opened with. An unchanged name leaves the stored sign as it
                        // was.
                        if (!oldBtnName.equals(newBtnName)) {
                            panelInfo.setBtnsign("1");
                        }
                        panelInfoDao.update(panelInfo);
                    } else {
                        // If no row exists yet, one is inserted with a normal lock and value 01.
                        // Its btnsign is 1 or 0 by the same name comparison.
                        PanelInfo panelInfo = new PanelInfo();
                        panelInfo.setMiniccnum(miniccnum);
                        panelInfo.setId(null);
                        panelInfo.setBtnname(newBtnName);
                        if (!oldBtnName.equals(newBtnName)) {
                            panelInfo.setBtnsign("1");
                        } else {
                            panelInfo.setBtnsign("0");
                        }
                        panelInfo.setBtnindex(btnIndex);
                        panelInfo.setPanelname(panelName);
                        panelInfo.setLocktype("普通锁");
                        panelInfo.setLockvalues("01");
                        panelInfoDao.insert(panelInfo);
                    }

                    // The bean with the same index is renamed in memory, so the grid updates
                    // without a new query. The dialog closes only after this succeeds.
                    for (int i = 0; i < gvList.size(); i++) {
                        if (gvList.get(i).getBtnIndex().equals(btnIndex)) {
                            gvList.get(i).setBtn(newBtnName);
                        }
                    }
                    gvPanelAdapter.notifyDataSetChanged();
                    aDialog.dismiss();

                } else {
                    UiUtils.getShow(rlPanel, getResources().getString(R.string.Input_cannot_be_empty));
                }
            }
        });
    }

    /**
     * 按钮类型
     */
    final void alert_dialog_paneltype(String btnName, String panelName) {
        final AlertDialog aDialog = UiUtils.getADialog(this, R.layout.dialog_panel_type);
        TextView tvNormalType = (TextView) aDialog.findViewById(R.id.tv_normal_type);
        TextView tvSelfType = (TextView) aDialog.findViewById(R.id.tv_self_type);
        TextView tvInterlock = (TextView) aDialog.findViewById(R.id.tv_interlock);
        // Each choice changes only the bean at panelTypePosition; nothing is written until the
        // change is confirmed in onClick. Normal lock maps to 01, self lock (自锁) to 02 and
        // interlock (互锁) to 03.
        tvNormalType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gvList.get(panelTypePosition).setLockType("普通锁");
                gvList.get(panelTypePosition).setLockValues("01");
                gvPanelAdapter.notifyDataSetChanged();
                panelTypePosition = -1;
                aDialog.dismiss();
                aDialog.cancel();
            }
        });

        tvSelfType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gvList.get(panelTypePosition).setLockType("自锁");
                gvList.get(panelTypePosition).setLockValues("02");
                gvPanelAdapter.notifyDataSetChanged();
                panelTypePosition = -1;
                aDialog.dismiss();
                aDialog.cancel();
            }
        });

        tvInterlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gvList.get(panelTypePosition).setLockType("互锁");
                gvList.get(panelTypePosition).setLockValues("03");
                gvPanelAdapter.notifyDataSetChanged();
                panelTypePosition = -1;
                aDialog.dismiss();
                aDialog.cancel();
            }
        });
    }


    /**
     * 配置面板
     */
    final void sendData(String btnName, String btnIndex, String btnType, String panelName) {
        // btnType carries the action text chosen in alert_dialog_panel, either 按下 or 弹起.
        Intent intent = new Intent(UiUtils.getContext(), ConfigPanelActivity.class);
        intent.putExtra("miniccnum", miniccnum);
        intent.putExtra("btnname", btnName);
        intent.putExtra("btnindex", btnIndex);
        intent.putExtra("btntype", btnType);
        intent.putExtra("panelname", panelName);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                // While the label reads modify_type, a tap enters type mode. A cancel action
                // appears, the label becomes enter_ok, a PANEL_TYPE adapter over the same gvList
                // replaces the adapter and the save button is hidden.
                if (tvDelete.getText().equals(getResources().getString(R.string.modify_type))) {
                    tvSaveScene.setText(getResources().getString(R.string.cancel));
                    // In type mode tvSaveScene is the cancel action; its clicks reach the
                    // tv_save_scene branch below.
                    tvSaveScene.setOnClickListener(this);
                    tvSaveScene.setVisibility(View.VISIBLE);
                    tvDelete.setText(getResources().getString(R.string.enter_ok));
                    gvPanelAdapter = new gvPanelAdapter(gvList, PANEL_TYPE);
                    gvPanel.setAdapter(gvPanelAdapter);
                    btnSavePanel.setVisibility(View.GONE);
                } else if (tvDelete.getText().equals(getResources().getString(R.string.enter_ok))) {
                    // Confirming needs UiUtils.getToken() to be true. Otherwise getStateShow is
                    // shown and nothing is saved or sent.
                    if (UiUtils.getToken()) {
                        tvSaveScene.setVisibility(View.INVISIBLE);

                        //判断互锁数量是否低于2
                        int interlockNum = 0;
                        for (int i = 0; i < gvList.size(); i++) {
                            if (gvList.get(i).getLockType().equals("互锁")) {
                                interlockNum++;
                            }
                        }
                        if (interlockNum != 0 && interlockNum < 2) {
                            UiUtils.getShow(rlPanel, getResources().getString(R.string.set_2_each_lockToast));
                            return;
                        }

                        showLoadingDialog();
                        // btnvalues joins each button's two-character lock value in grid order,
                        // and each row is updated or inserted on the same pass. Example: all
                        // normal except button 4 self-locked gives 0101010201010101.
                        String btnvalues = "";
                        for (int i = 0; i < gvList.size(); i++) {
                            btnvalues = btnvalues + gvList.get(i).getLockValues();
                            QueryBuilder<PanelInfo> panelBtnName = panelInfoDao.queryBuilder();
                            QueryBuilder<PanelInfo> panelBtnName2 = panelBtnName
                                    .where(
                                            panelBtnName.and(PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                                                    PanelInfoDao.Properties.Panelname.eq(panelname),
                                                    PanelInfoDao.Properties.Btnindex.eq(gvList.get(i).getBtnIndex()))
                                    );

                            // initData normally created every row already; the insert covers a row
                            // that is absent.
                            if (panelBtnName2.count() != 0) {
                                PanelInfo panelInfo2 = panelBtnName2.build().unique();
                                panelInfo2.setLocktype(gvList.get(i).getLockType());
                                panelInfo2.setLockvalues(gvList.get(i).getLockValues());
                                panelInfoDao.update(panelInfo2);
                            } else {
                                PanelInfo panelInfo = new PanelInfo();
                                panelInfo.setMiniccnum(miniccnum);
                                panelInfo.setPanelname(panelname);
                                panelInfo.setBtnname(gvList.get(i).getBtn());
                                panelInfo.setBtnindex(gvList.get(i).getBtnIndex());
                                panelInfo.setBtnsign("0");
                                panelInfo.setLocktype(gvList.get(i).getLockType());
                                panelInfo.setLockvalues(gvList.get(i).getLockValues());
                                panelInfoDao.insert(panelInfo);
                            }
                        }

                        // Panel one gets prefix 01 and every other name gets 02. With the example
                        // above, panel one sends 010101010201010101.
                        String panel = "";
                        if ("面板一".equals(panelname)) {
                            panel = "01";
                        } else {
                            panel = "02";
                        }
                        int lCmdSession = UiUtils.hexToDe("75");

                        // The request is sent after the database writes. The loading dialog stays
                        // up until Inter runs, which also cancels this timer.
                        jniapi.MNCWhiteBoardSetRequest(miniccnum, lCmdSession, panel + btnvalues);
                        paneltypeTimer = UiUtils.delayTimer("paneltype", 2000);

                    } else {
                        UiUtils.getStateShow(rlPanel);
                    }
                }
                break;

            // Cancel discards unsaved type choices by refilling gvList from the database,
            // inserting defaults for missing rows as initData does, and then returns to normal
            // mode.
            case R.id.tv_save_scene:
                gvList.clear();
                for (int i = 0; i < mPanelIndexLists.size(); i++) {
                    gvPanelBean gvBean = new gvPanelBean();
                    QueryBuilder<PanelInfo> panelBtnName = panelInfoDao.queryBuilder();
                    QueryBuilder<PanelInfo> panelBtnName2 = panelBtnName
                            .where(
                                    panelBtnName.and(PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                                            PanelInfoDao.Properties.Panelname.eq(panelname),
                                            PanelInfoDao.Properties.Btnindex.eq(mPanelIndexLists.get(i)))
                            );

                    if (panelBtnName2.count() != 0) {
                        gvBean.setBtnIndex(panelBtnName2.unique().getBtnindex());
                        gvBean.setBtn(panelBtnName2.unique().getBtnname());
                        String isconfig = panelBtnName2.unique().getIsconfig();
                        String locktype = panelBtnName2.unique().getLocktype();
                        String lockvalues = panelBtnName2.unique().getLockvalues();
                        gvBean.setIsconfigure(TextUtils.isEmpty(isconfig) ? "未配置" : isconfig);
                        gvBean.setLockType(TextUtils.isEmpty(locktype) ? "普通锁" : locktype);
                        gvBean.setLockValues(TextUtils.isEmpty(lockvalues) ? "01" : lockvalues);

                    } else {

                        PanelInfo panelInfo = new PanelInfo();
                        panelInfo.setMiniccnum(miniccnum);
                        panelInfo.setId(null);
                        panelInfo.setBtnindex(mPanelIndexLists.get(i));
                        panelInfo.setBtnname(mPanelNameLists.get(i));
                        panelInfo.setPanelname(panelname);
                        panelInfo.setIsconfig("未配置");
                        panelInfo.setLocktype("普通锁");
                        panelInfo.setLockvalues("01");
                        panelInfo.setBtnsign("0");
                        panelInfoDao.insert(panelInfo);

                        gvBean.setBtnIndex(mPanelIndexLists.get(i));
                        gvBean.setBtn(mPanelNameLists.get(i));
                        gvBean.setLockType("普通锁");
                        gvBean.setLockValues("01");
                        gvBean.setIsconfigure("未配置");
                    }

                    gvList.add(gvBean);
                }
                gvPanelAdapter = new gvPanelAdapter(gvList, PANEL_NORMAL);
                gvPanel.setAdapter(gvPanelAdapter);
                tvDelete.setText(getResources().getString(R.string.modify_type));
                btnSavePanel.setVisibility(View.VISIBLE);
                tvSaveScene.setVisibility(View.INVISIBLE);
                break;

            case R.id.btn_panel:
                // Sending needs UiUtils.getToken() to be true, as confirming types does.
                if (UiUtils.getToken()) {
                    save_btn_total();
                } else {
                    UiUtils.getStateShow(rlPanel);
                }
                break;
        }
    }

    /**
     * 保存面板按钮总数
     */
    private void save_btn_total() {
        // Counts this panel's rows marked 已配置 (configured) and sends the panel prefix followed by
        // that count from UiUtils.deToHex. Example: panel two with three configured buttons sends
        // "02" + deToHex(3). With none configured it shows a message and stays open; otherwise it
        // finishes right after sending.
        QueryBuilder<PanelInfo> panelBtnName = panelInfoDao.queryBuilder();
        long count = panelBtnName
                .where(
                        panelBtnName.and(PanelInfoDao.Properties.Miniccnum.eq(miniccnum),
                                PanelInfoDao.Properties.Panelname.eq(panelname),
                                PanelInfoDao.Properties.Isconfig.eq("已配置"))
                ).count();
        String hexTotal = UiUtils.deToHex((int) count);
        String panel = "";
        if ("面板一".equals(panelname)) {
            panel = "01";
        } else {
            panel = "02";
        }
        if (count != 0) {
            jniapi.MNCWhiteBoardSetRequest(miniccnum, commdPanelTotal, panel + hexTotal);
            finish();
        } else {
            UiUtils.getShow(rlPanel, getResources().getString(R.string.current_not_button_config_Toast));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // This clears sticky events from the default bus for every subscriber, not only for this
        // screen.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = false)
    public void Inter(AppEvent appEvent) {
        // Any AppEvent stops the timer and the loading dialog, but only paneltype messages change
        // the screen.
        if (paneltypeTimer != null) {
            paneltypeTimer.cancel();
        }
        dismissLoadingDialog();
        if (appEvent.getMessage().equals(AppEvent.Message.paneltype)) {
            SetArgType data = (SetArgType) appEvent.getData();
            String date = data.getDate();
            // A date that parses to 0 returns to normal mode, keeping the types now held in
            // gvList. An empty date or any other value shows a failure message and stays in type
            // mode.
            if (!StringUtils.isEmpty(date) && Integer.parseInt(date) == 0) {
                tvDelete.setText(getResources().getString(R.string.modify_type));
                gvPanelAdapter = new gvPanelAdapter(gvList, PANEL_NORMAL);
                gvPanel.setAdapter(gvPanelAdapter);
                btnSavePanel.setVisibility(View.VISIBLE);
            } else {
                UiUtils.getShow(rlPanel, getResources().getString(R.string.type_modify_fail_Toast));
            }
        }
    }

    /**
     * types stays fixed for each instance because recycled item views hold a ViewHolder built for
     * one layout. A mode change therefore sets a new adapter rather than changing this field.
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
            // Ids are not used; the click listener works from the position.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A view is inflated only when none is recycled. Its holder is stored as the tag and
            // read back when the view is reused.
            if (convertView == null) {
                switch (types) {
                    case PANEL_NORMAL:
                        convertView = View.inflate(UiUtils.getContext(), R.layout.item_gv_panel, null);
                        holder = new ViewHolder();
                        holder.tvPanelType = (TextView) convertView.findViewById(R.id.panel_type);
                        holder.tvBtnPanel = (TextView) convertView.findViewById(R.id.tv_btn_panel);
                        holder.tvConfigPanel = (TextView) convertView.findViewById(R.id.tv_config_panel);
                        break;
                    case PANEL_TYPE:
                        convertView = View.inflate(UiUtils.getContext(), R.layout.item_gv_paneltype, null);
                        holder = new ViewHolder();
                        holder.tvBtnPanel = (TextView) convertView.findViewById(R.id.tv_btn_panel_type);
                        holder.tvItemType = (TextView) convertView.findViewById(R.id.tv_item_type);
                        break;
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            switch (types) {
                case PANEL_NORMAL:
                    String btnPanel = list.get(position).getBtn();
                    // The eight default names show as localized strings; renamed buttons show
                    // their own text.
                    switch (btnPanel) {
                        case "按钮一":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn1));
                            break;
                        case "按钮二":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn2));
                            break;
                        case "按钮三":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn3));
                            break;
                        case "按钮四":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn4));
                            break;
                        case "按钮五":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn5));
                            break;
                        case "按钮六":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn6));
                            break;
                        case "按钮七":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn7));
                            break;
                        case "按钮八":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn8));
                            break;
                        default:
                            holder.tvBtnPanel.setText(btnPanel);
                            break;

                    }

                    String configTotal = list.get(position).getIsconfigure();
                    // When UiUtils.getScreen() returns CN, literal texts padded with spaces are
                    // shown; otherwise string resources are used. Any other value shows as stored.
                    switch (configTotal) {
                        case "未配置":
                            if (UiUtils.getScreen().equals("CN")) {
                                holder.tvConfigPanel.setText("未配置     ");
                            } else {
                                holder.tvConfigPanel.setText(getResources().getString(R.string.panel_notConfig));
                            }
                            break;
                        case "已配置":
                            if (UiUtils.getScreen().equals("CN")) {
                                holder.tvConfigPanel.setText("已配置   ");
                            } else {
                                holder.tvConfigPanel.setText(UiUtils.getContext().getString(R.string.panel_Config));
                            }
                            break;
                        default:
                            holder.tvConfigPanel.setText(configTotal);
                            break;

                    }

                    String panelType = list.get(position).getLockType();
                    if (!TextUtils.isEmpty(panelType)) {
                        // The lock type text is first mapped to 0, 1 or 2 and then to its string
                        // resource. An empty or unknown type sets no text.
                        int num = -1;
                        switch (panelType) {
                            case "普通锁":
                                num = 0;
                                break;
                            case "自锁":
                                num = 1;
                                break;
                            case "互锁":
                                num = 2;
                                break;
                        }
                        switch (num) {
                            case 0:
                                holder.tvPanelType.setText(UiUtils.getContext().getResources().getString(R.string.panel_normal_lock));
                                break;
                            case 1:
                                holder.tvPanelType.setText(UiUtils.getContext().getResources().getString(R.string.panel_self_lock));
                                break;
                            case 2:
                                holder.tvPanelType.setText(UiUtils.getContext().getResources().getString(R.string.panel_each_lock));
                                break;
                        }
                    }
                    break;

                case PANEL_TYPE:
                    // Type mode shows only the button name and its lock type, not the configured
                    // state.
                    String btnType = list.get(position).getBtn();
                    switch (btnType) {
                        case "按钮一":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn1));
                            break;
                        case "按钮二":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn2));
                            break;
                        case "按钮三":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn3));
                            break;
                        case "按钮四":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn4));
                            break;
                        case "按钮五":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn5));
                            break;
                        case "按钮六":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn6));
                            break;
                        case "按钮七":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn7));
                            break;
                        case "按钮八":
                            holder.tvBtnPanel.setText(UiUtils.getContext().getString(R.string.panel_btn8));
                            break;
                        default:
                            holder.tvBtnPanel.setText(btnType);
                            break;

                    }

                    String btnItemType = list.get(position).getLockType();
                    if (!TextUtils.isEmpty(btnItemType) && btnItemType != null) {
                        switch (btnItemType) {
                            case "普通锁":
                                holder.tvItemType.setText(UiUtils.getContext().getResources().getString(R.string.panel_normal_lock));
                                break;
                            case "自锁":
                                holder.tvItemType.setText(UiUtils.getContext().getResources().getString(R.string.panel_self_lock));
                                break;
                            case "互锁":
                                holder.tvItemType.setText(UiUtils.getContext().getResources().getString(R.string.panel_each_lock));
                                break;
                        }
                    }
                    break;
            }


            return convertView;
        }
    }

}
