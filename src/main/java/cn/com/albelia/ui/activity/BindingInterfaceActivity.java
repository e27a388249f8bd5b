/*
 * Screen for picking and storing an interface type for each of four interface groups, plus an
 * HDBaset row, on one controller named by the miniccnum extra. A swipe menu on each row either
 * sends a native query (MNCSettingQuery) or opens a type picker that leads to bindInter and a
 * native MNCSetArg call. Replies come back as EventBus events: an AppEvent for queries and an
 * OptionsEventType for binds. Both replies end in bindSuccess, which records the type in the local
 * PhyInterInfo table through saveInterface or initInitInfrared. Along the way it removes devices
 * and links tied to a replaced type, then opens a parameter or infrared screen. Position, set by
 * the swipe click, tells bindSuccess, alert_query_inter and startParam which row they work on, and
 * most database writes happen only when no login token is present.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.adapter.BindInterAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.InterParamBean;
import cn.com.albelia.domain.DevOptionPanel;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.InterSettingInfo;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.greendao.gen.DevOptionPanelDao;
import cn.com.albelia.greendao.gen.DevOptionSceneDao;
import cn.com.albelia.greendao.gen.DeviceControlInfoDao;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.greendao.gen.InterSettingInfoDao;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.listener.OnItemClickListener;
import cn.com.albelia.utils.DevDaoManager;
import cn.com.albelia.utils.PhyInterInfoDaoManager;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.DialogOptions;
import cn.com.albelia.view.TextLinear;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.OptionsEventType;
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
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

/**
 * Handles clicks for the import entry, the confirm button and the wireless row in onClick.
 */
public class BindingInterfaceActivity extends BaseActivity implements View
        .OnClickListener {

    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tl_wf_studay)
    TextLinear tlWfStuday;
    /**
     * Picker rebuilt by setPhyInter on every sendData call; sendData attaches its select listener
     * to this newest instance only.
     */
    private DialogOptions dialogOptions;
    private Intent intent;
    /**
     * Lookup of the stored row for the interface being saved; saveInterface keeps it so
     * deleteInterBind can read the old type before that row is deleted.
     */
    private QueryBuilder<PhyInterInfo> intetQb;
    /**
     * Optional "text" extra. When it is non-empty, the import entry is shown and the confirm
     * button only marks the controller as bound and closes this screen.
     */
    private String text;
    /**
     * Internal type values for the picker, index-aligned with optionsListCN, which holds the
     * labels shown; the selected index is always resolved against this list.
     */
    ArrayList<String> optionsList;
    private ArrayList<String> optionsListCN;
    /**
     * Controller id from the launching intent; it scopes every DAO query and every native call on
     * this screen.
     */
    String miniccnum;
    private String devicename;
    /**
     * Numeric form of the current group name from UiUtils.InternameToNum; it is passed to the
     * native calls and, plus one, names the neighbouring interface.
     */
    int internameToNum;

    /**
     * Adapter rows in fixed order: indices 0 to 3 are 接口组一 to 接口组四 and index 4 is HDBaset; the
     * AppEvent handler reads rows 0 to 3 by these fixed indices.
     */
    ArrayList<InterParamBean> interLists;
    @Bind(R.id.rl_binding_interface)
    SwipeMenuRecyclerView rlBindingInterface;
    BindInterAdapter bindInterAdapter;
    /**
     * Row of the last swipe-menu click; it stays -1 until the first click, and bindSuccess and
     * startParam index interLists with it, so a click must come first.
     */
    int Position = -1;
    /**
     * Type decoded from the latest query reply, set in the AppEvent handler and reset in
     * onDestroy.
     */
    private String queryIntertype = "";
    /**
     * intertype holds the type picked in the dialog until the bind acknowledgement consumes it;
     * queryInterHex is the code matching the type and is passed on to the parameter screen.
     */
    String intertype, queryInterHex = "";
    /**
     * Sent as an extra only when a login token exists, and reset to 0 in onPause.
     */
    int type = 0;
    /**
     * Timeout timer for a pending interface query; it is cancelled by the AppEvent handler and in
     * onDestroy.
     */
    Timer timer;
    @Bind(R.id.rl_bind)
    RelativeLayout rlBind;
    /**
     * Timeout timer for a pending bind, started by bindInter and cancelled when the
     * OptionsEventType reply arrives.
     */
    private Timer bindinterTimer;
    private List<PhyInterInfo> list;
    private ArrayList<InterParamBean.ConfigurationBean> lists;
    /**
     * Confirmation dialog for changing an interface that already has devices, created anew on each
     * alert_dialog_changeinter call.
     */
    AlertDialog dialog;
    /**
     * Swipe-menu handler. Menu item 0 is "query" on rows that have two items and "bind" on rows
     * with viewType 0, and item 1 is always "bind".
     */
    private OnSwipeMenuItemClickListener menuItemClickListener = new OnSwipeMenuItemClickListener() {
        /**
         * Item的菜单被点击
         *
         * @param closeable       closeable.
         * @param adapterPosition 这个Item的Position.
         * @param menuPosition    这个菜单的Position.
         * @param direction       如果是左侧菜单，值是：SwipeMenuRecyclerView
         *                        .LEFT_DIRECTION，如果是右侧菜单，值是：SwipeMenuRecyclerView.RIGHT_DIRECTION.
         */
        @Override
        public void onItemClick(Closeable closeable, int adapterPosition, int
                menuPosition, int direction) {
            // The menu is closed before any dialog or loading view appears over the list.
            closeable.smoothCloseMenu();// 关闭被点击的菜单
            // Recorded first, because the reply handlers and startParam read Position later to
            // find this row.
            Position = adapterPosition;
            // The row's group name and current type decide which options sendData offers and which
            // option is preselected.
            String interParam = interLists.get(adapterPosition).getInterParam();
            String interParamContent = interLists.get(adapterPosition)
                    .getInterParamContent();
            // For the HDBaset row, item 0 is its only item, the bind item, so it goes to sendData
            // instead of a native query.
            if (menuPosition == 0) {
                // With no login token the query runs locally through the native layer; otherwise
                // item 0 also just opens the picker.
                if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
                    if (UiUtils.getToken()) {
                        if (!interParam.equals("HDBaset")) {
                            // Loading view and a 3000 ms timer are set up before the query is
                            // sent, so the AppEvent handler can dismiss and cancel both when the
                            // reply arrives.
                            showLoadingDialog();
                            int i = UiUtils.hexToDe("10");
                            internameToNum = UiUtils.InternameToNum
                                    (interParam);
                            timer = UiUtils.delayTimer("interquery", 3000);
                            jniapi.MNCSettingQuery(miniccnum, i,
                                    internameToNum, "");
                        } else {
                            sendData(interParam, adapterPosition,
                                    interParamContent);
                        }
                    } else {
                        // When UiUtils.getToken() is false, a state message is shown on rlBind and
                        // nothing is sent.
                        UiUtils.getStateShow(rlBind);
                    }
                } else {
                    sendData(interParam, adapterPosition, interParamContent);
                }
            }
            // Item 1 exists only on rows that have both menu items, and it always opens the type
            // picker.
            if (menuPosition == 1) {
                sendData(interParam, adapterPosition, interParamContent);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_binding_interface);
        // Must run before initView, which uses btnLogin and tlWfStuday.
        ButterKnife.bind(this);
        // Adds this screen to the application's shared activity list.
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(this);
        // Registered before any native request is sent, so replies are not missed; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        // initView reads the extras before initData builds the list, and onResume, which follows
        // onCreate, needs interLists to exist.
        initView();
        initData();
    }

    private void initData() {
        // Builds the five rows in the order the rest of the class indexes them by; the labels
        // double as the group keys stored in PhyInterInfo.
        interLists = new ArrayList<>();
        InterParamBean bean = new InterParamBean();
        bean.setInterParam("接口组一");
        interLists.add(bean);
        bean = new InterParamBean();
        bean.setInterParam("接口组二");
        interLists.add(bean);
        bean = new InterParamBean();
        bean.setInterParam("接口组三");
        interLists.add(bean);
        bean = new InterParamBean();
        bean.setInterParam("接口组四");
        interLists.add(bean);
        bean = new InterParamBean();
        bean.setInterParam("HDBaset");
        // viewType 0 gives HDBaset a bind item only, and onResume never resets this row.
        bean.setViewtype(0);
        interLists.add(bean);
        // Vertical list; setHasFixedSize(true) tells the list its size does not depend on the
        // adapter contents.
        rlBindingInterface.setLayoutManager(new LinearLayoutManager(this));// 布局
        rlBindingInterface.setHasFixedSize(true);
        // Must be set so the query and bind items reach menuItemClickListener.
        rlBindingInterface.setSwipeMenuItemClickListener
                (menuItemClickListener);
        rlBindingInterface.setSwipeMenuCreator(new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu,
                                     int viewType) {
                // Every menu item takes the item_height dimension as both width and height.
                int width =
                        getResources().getDimensionPixelSize(R.dimen.item_height);
                //viewType为1的接口不显示菜单
                if (viewType != 0 && viewType != 1) {
                    // For viewType values other than 0 and 1, the query item is added before the
                    // bind item; this gives them menu positions 0 and 1, which onItemClick relies
                    // on.
                    SwipeMenuItem deleteItem1 = new SwipeMenuItem(UiUtils
                            .getContext())
                            .setText(getResources().getString(R.string.query))
                            .setTextColor(Color.WHITE)
                            .setBackgroundColor(getResources().getColor(R
                                    .color.list_albelia_number_text)).
                                    setTextSize(14)
                            .setHeight(getResources().getDimensionPixelSize(R
                                    .dimen.item_height)).setWidth(width);
                    SwipeMenuItem deleteItem2 = new SwipeMenuItem(UiUtils
                            .getContext())
                            .setText(getResources().getString(R.string.bind))
                            .setBackgroundColor(getResources().getColor(R
                                    .color.light_red))
                            .setTextColor(Color.WHITE).setTextSize(14)
                            .setHeight(getResources().getDimensionPixelSize(R
                                    .dimen.item_height)).setWidth(width);
                    rightMenu.addMenuItem(deleteItem1);
                    rightMenu.addMenuItem(deleteItem2);
                } else if (viewType == 0) {
                    // viewType 0 gets the bind item alone, at position 0.
                    SwipeMenuItem deleteItem2 = new SwipeMenuItem(UiUtils
                            .getContext())
                            .setText(getResources().getString(R.string.bind))
                            .setBackgroundColor(getResources().getColor(R
                                    .color.light_red))
                            .setTextColor(Color.WHITE).setTextSize(14)
                            .setHeight(getResources().getDimensionPixelSize(R
                                    .dimen.item_height)).setWidth(width);
                    rightMenu.addMenuItem(deleteItem2);
                }
            }
        });
        bindInterAdapter = new BindInterAdapter(this, interLists);
        // Tapping a row opens its right menu, the same as swiping it.
        bindInterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                rlBindingInterface.smoothOpenRightMenu(position);
            }
        });
        rlBindingInterface.setAdapter(bindInterAdapter);
    }

    private void initView() {
        tvCenter.setText(getResources().getString(R.string
                .bind_physical_interface));
        Intent intent = getIntent();
        // miniccnum and text come only from the launching intent; a missing extra leaves them
        // null.
        miniccnum = intent.getStringExtra("miniccnum");
        text = intent.getStringExtra("text");
        tlWfStuday.setLeftText("无线索引");
        tlWfStuday.setOnClickListener(this);
        tlWfStuday.setBottomDividerVisibility(View.VISIBLE);
        btnLogin.setOnClickListener(this);
        // The import entry is only shown, and only wired to this listener, when a text extra is
        // present.
        if (!TextUtils.isEmpty(text)) {
            tvDelete.setVisibility(View.VISIBLE);
            tvDelete.setText(getResources().getString(R.string
                    .bind_interface_import_dialog));
            tvDelete.setOnClickListener(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every row except HDBaset is reset to empty content and viewtype -1, which shows both
        // menu items, so stale values from another screen are dropped before reloading.
        for (int i = 0; i < interLists.size(); i++) {
            if (!interLists.get(i).getInterParam().equals("HDBaset")) {
                interLists.get(i).setInterParamContent("");
                interLists.get(i).setViewtype(-1);
                bindInterAdapter.notifyDataSetChanged();
            }
        }
        // Stored bindings are loaded only with no login token; when logged in, the four group rows
        // stay empty.
        if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
            list = phyInterInfoDao.queryBuilder().where(PhyInterInfoDao
                    .Properties.Miniccnum.eq(miniccnum)).build().list();
            for (int i = 0; i < list.size(); i++) {
                String intername = list.get(i).getIntername();
                String intertype = list.get(i).getIntertype();
                // Each stored row fills the list row whose group name matches it. A name that
                // matches no row is skipped.
                for (InterParamBean bean : interLists) {
                    if (bean.getInterParam().equals(intername)) {
                        bean.setInterParamContent(intertype);
                    }
                    // Groups two and four holding RS-485 or RS-232 get viewtype 1, which has no
                    // menu. For example, a stored (接口组二, RS-485) makes row 1 show RS-485 with no
                    // swipe menu, while a serial type on groups one or three keeps viewtype -1.
                    if ((bean.getInterParam().equals(intername) && bean
                            .getInterParam().equals("接口组二") && bean
                            .getInterParamContent().equals("RS-485")) ||
                            (bean.getInterParam().equals(intername) && bean
                                    .getInterParam().equals("接口组四") && bean
                                    .getInterParamContent().equals("RS-485"))
                            || (bean.getInterParam().equals(intername) && bean
                            .getInterParam().equals("接口组二") && bean
                            .getInterParamContent().equals("RS-232")) ||
                            (bean.getInterParam().equals(intername) && bean
                                    .getInterParam().equals("接口组四") && bean
                                    .getInterParamContent().equals("RS-232"))) {
                        bean.setViewtype(1);
                    }
                    bindInterAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_finish:
                // Opens the import confirmation dialog.
                alert_import_setting_dialog();
                break;
            case R.id.btn_login:
                // Without a text extra, the screen is closed by moving on to HomeActivity.
                if (TextUtils.isEmpty(text)) {
                    if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
                        // With no login token, at least one stored interface for this controller
                        // is required; otherwise a toast is shown and the screen stays open.
                        if (phyInterInfoDao.queryBuilder().where
                                (PhyInterInfoDao.Properties.Miniccnum.eq
                                        (miniccnum)).count() != 0) {
                            QueryBuilder<AlbeliaInfo> queryBuilder =
                                    albeliaInfoDao
                                            .queryBuilder()
                                            .where(AlbeliaInfoDao.Properties
                                                    .Miniccnum.eq(miniccnum));
                            // Marks the controller as bound; unique() expects at most one
                            // AlbeliaInfo row per miniccnum.
                            if (queryBuilder.count() != 0) {
                                AlbeliaInfo info = queryBuilder.build()
                                        .unique();
                                info.setIsbindinter("1");
                                albeliaInfoDao.update(info);
                            }
                            // The controller id is saved under the preference key "miniccnum"
                            // before HomeActivity starts.
                            PrefUtils.putString(BindingInterfaceActivity.this,
                                    "miniccnum", miniccnum);
                            intent = new Intent(UiUtils.getContext(),
                                    HomeActivity.class);
                            startActivity(intent);
                            // Finishes the activity held in MiniListActivity.text as well as this
                            // one, so the new HomeActivity is left open.
                            MiniListActivity.text.finish();
                            finish();
                        } else {
                            UiUtils.getShow(rlBind, getResources().getString
                                    (R.string.interface_not_empty_toast));
                        }
                    } else {
                        // With a login token, no local checks or database writes happen before
                        // moving on.
                        PrefUtils.putString(BindingInterfaceActivity.this,
                                "miniccnum", miniccnum);
                        intent = new Intent(UiUtils.getContext(),
                                HomeActivity.class);
                        startActivity(intent);
                        MiniListActivity.text.finish();
                        finish();
                    }
                } else {
                    // With a text extra, the controller is only marked as bound (with no login
                    // token) and the screen closes, returning to its caller.
                    if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
                        QueryBuilder<AlbeliaInfo> queryBuilder2 = albeliaInfoDao
                                .queryBuilder().where(AlbeliaInfoDao
                                        .Properties.Miniccnum.eq(miniccnum));
                        if (queryBuilder2.count() != 0) {
                            AlbeliaInfo info = queryBuilder2.build()
                                    .unique();
                            info.setIsbindinter("1");
                            albeliaInfoDao.update(info);
                        }
                    }
                    finish();
                }
                break;
            case R.id.tl_wf_studay:
                // Opens the wireless screen for the same controller.
                Intent intent = new Intent(this, WirelessStudayActivity.class);
                intent.putExtra("miniccnum", miniccnum);
                startActivity(intent);
                break;
        }
    }

    private void alert_import_setting_dialog() {
        // Two-button dialog; confirm opens ImpSetActivity with sign "bind", and cancel only closes
        // the dialog.
        final AlertDialog dialog1 = UiUtils.getDialog(this, R.layout
                .dialog_search);
        ((TextView) dialog1.findViewById(R.id.tv_protext)).setText
                (getResources().getString(R.string
                        .modify_import_config_dialog));
        ((TextView) dialog1.findViewById(R.id.tv_center_dialog)).setText
                (getResources().getString(R.string
                        .modify_import_config_dialog_half));
        TextView research = (TextView) dialog1.findViewById(R.id.tv_research);
        research.setText(getResources().getString(R
                .string.import_enter));
        research.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the next screen starts.
                dialog1.cancel();
                dialog1.dismiss();
                Intent intent = new Intent(UiUtils.getContext(), ImpSetActivity
                        .class);
                intent.putExtra("miniccnum", miniccnum);
                intent.putExtra("sign", "bind");
                startActivity(intent);
            }
        });
        TextView cancel = (TextView) dialog1.findViewById(R.id
                .tv_cancel_search);
        cancel.setText(getResources().getString(R.string.cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
                dialog1.cancel();
            }
        });
    }

    /*绑定接口*/
    final void bindInter(int interNum, String interType2) {
        // Loading view and a 2000 ms timer start before the command is sent; the OptionsEventType
        // handler stops both when the acknowledgement arrives.
        int i1 = UiUtils.hexToDe("10");
        showLoadingDialog();
        bindinterTimer = UiUtils.delayTimer("bindinter", 2000);
        Log.d("---", "types" + interType2);
        // The payload is "0", then the interface number, then a two-digit code for the type. For
        // example, interNum 3 with RS-485 gives "0304". A type not listed here sends nothing,
        // although the loading view and the timer have already started.
        if (interType2.equals("弱继电器")) {
            jniapi.MNCSetArg(miniccnum, i1, interNum, "0" + interNum + "02");
        } else if (interType2.equals("普通IO口")) {
            jniapi.MNCSetArg(miniccnum, i1, interNum, "0" + interNum + "01");
        } else if (interType2.equals("RS-485")) {
            jniapi.MNCSetArg(miniccnum, i1, interNum, "0" + interNum + "04");
        } else if (interType2.equals("RS-232")) {
            jniapi.MNCSetArg(miniccnum, i1, interNum, "0" + interNum + "03");
        } else if (interType2.equals("红外发射IR口")) {
            jniapi.MNCSetArg(miniccnum, i1, interNum, "0" + interNum + "05");
        }
    }

    /**
     * Bind acknowledgement from the native layer, delivered on the main thread; the loading view
     * and the bind timer are cleared first, whatever the result.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void Inter(OptionsEventType event) {
        String mes = event.getMes();
        int value = event.getType();
        dismissLoadingDialog();
        if (bindinterTimer != null) {
            bindinterTimer.cancel();
        }
        // mes must be numeric, or parseInt throws NumberFormatException; only 1 counts as success,
        // and any other value shows the failure toast.
        if (Integer.parseInt(mes) == 1) {
            // Acts only while intertype holds a type picked on this screen, since the picker
            // listener is the only place that sets it.
            if (!TextUtils.isEmpty(intertype)) {
                if (!intertype.equals(null)) {
                    // Both serial types map to "20", so the code alone does not tell RS-232 from
                    // RS-485. An unlisted type keeps the previous queryInterHex.
                    switch (intertype) {
                        case "普通IO口":
                            queryInterHex = "11";
                            break;
                        case "弱继电器":
                            queryInterHex = "12";
                            break;
                        case "RS-232":
                            queryInterHex = "20";
                            break;
                        case "RS-485":
                            queryInterHex = "20";
                            break;
                        case "红外发射IR口":
                            queryInterHex = "40";
                            break;
                        default:
                            break;
                    }
                    // On success the row at Position takes the bound type through the "bind" path
                    // of bindSuccess.
                    bindSuccess(value, intertype, "bind", queryInterHex);
                    // Consumed: acks of requests this screen did not send (an import on top) are ignored.
                    intertype = "";
                }
            }
        } else {
            // On failure intertype is not cleared.
            UiUtils.getShow(rlBind, getResources().getString(R.string
                    .bind_interface_fail_toast));
        }
    }

    /**
     * Applies a confirmed type to the row at Position. The "query" path compares it with the
     * stored type and may ask before removing devices; any other action overwrites directly. Each
     * path ends either in initInitInfrared, for the infrared type, or in saveInterface followed by
     * startParam.
     */
    private void bindSuccess(int value, String intertype, String action,
                             String queryInterHex) {
        // Position must already point at a valid row; it is -1 before the first swipe click.
        String interParam = interLists.get(Position).getInterParam();
        if (action.equals("query")) {
            QueryBuilder<PhyInterInfo> phyInterInfoDaoManager = PhyInterInfoDaoManager
                    .getInstance(UiUtils.getContext()).queryWhere
                            (miniccnum, interParam);
            // A stored row for this group means the queried type is compared with it before
            // anything is changed.
            if (phyInterInfoDaoManager.count() != 0) {
                String intertype_old = phyInterInfoDaoManager.unique()
                        .getIntertype();
                if (intertype.equals(intertype_old)) {
                    interLists.get(Position).setInterParamContent(intertype);
                    bindInterAdapter.notifyItemChanged(Position);
                    // When the infrared type is already stored, nothing is re-initialised: the
                    // loading view closes and InitInfraredActivity opens directly.
                    if (intertype.equals("红外发射IR口")) {
                        dismissLoadingDialog();
                        Intent intent = new Intent(this,
                                InitInfraredActivity.class);
                        intent.putExtra("mininum", miniccnum);
                        startActivity(intent);
                    } else {
                        saveInterface(interParam, intertype);
                        startParam(action, queryInterHex, intertype);
                    }
                } else {
                    // A different type on an interface that already has devices needs
                    // confirmation, because accepting it deletes those devices.
                    if (DevDaoManager.getInstance(this).queryCountInter
                            (miniccnum, interParam).count() != 0) {
                        alert_query_inter(interParam, intertype,
                                phyInterInfoDaoManager.unique().getIntertype(),
                                action);
                    } else {
                        interLists.get(Position).setInterParamContent
                                (intertype);
                        bindInterAdapter.notifyItemChanged(Position);
                        // The infrared type is handled by initInitInfrared, which writes its own
                        // PhyInterInfo row instead of saveInterface.
                        if (intertype.equals("红外发射IR口")) {
                            showLoadingDialog();
                            initInitInfrared(intertype, interParam);
                        } else {
                            saveInterface(interParam, intertype);
                            startParam(action, queryInterHex, intertype);
                        }
                    }
                }
            } else {
                // No stored row for this group: the queried type is applied without any prompt.
                interLists.get(Position).setInterParamContent(intertype);
                bindInterAdapter.notifyItemChanged(Position);
                if (intertype.equals("红外发射IR口")) {
                    showLoadingDialog();
                    initInitInfrared(intertype, interParam);
                } else {
                    saveInterface(interParam, intertype);
                    startParam(action, queryInterHex, intertype);
                }
            }
        } else {
            // Any action other than "query" overwrites the row without comparing it with stored
            // data.
            interLists.get(Position).setInterParamContent(intertype);
            bindInterAdapter.notifyItemChanged(Position);
            if (intertype.equals("红外发射IR口")) {
                showLoadingDialog();
                initInitInfrared(intertype, interParam);
            } else {
                saveInterface(interParam, intertype);
                startParam(action, queryInterHex, intertype);
            }
        }
    }

    /**
     * Confirmation dialog shown when a query reports a type different from the stored one while
     * devices exist; confirm deletes the affected devices and applies the new type, and nothing is
     * wired to dismiss it otherwise.
     */
    private void alert_query_inter(final String Intername1, final String intertype,
                                   final String intertype_old, final String action) {
        final AlertDialog dialog = UiUtils.getDialog(this,
                R.layout.dialog_quer_inter);
        TextView tv_enter = (TextView) dialog.findViewById(R.id
                .tv_enter_query);
        tv_enter.setOnClickListener(new View.OnClickListener() {
            private String devicenameDao1;
            private String devicenameDao;

            @Override
            public void onClick(View v) {
                // Looks up the device attached to this interface.
                QueryBuilder<DeviceInfo> builder0 = (QueryBuilder<DeviceInfo>)
                        DevDaoManager.getInstance(BindingInterfaceActivity.this)
                                .queryCountInter(miniccnum, Intername1);
                if (builder0.count() != 0) {
                    devicenameDao = builder0.unique().getDevicename();
                    // The device row is deleted before its dependent rows, using the name read
                    // just above.
                    deviceInfoDao.deleteByKey(builder0.unique().getId());
                    QueryBuilder<DeviceControlInfo> qb = deviceControlInfoDao
                            .queryBuilder();
                    List<DeviceControlInfo> list1 = (List<DeviceControlInfo>)
                            qb.where(qb.and(DeviceControlInfoDao.Properties
                                    .Miniccnum.eq(miniccnum),
                                    DeviceControlInfoDao.Properties.Devicename
                                            .eq(devicenameDao))).list();
                    if (list1.size() != 0) {
                        for (DeviceControlInfo info : list1) {
                            deviceControlInfoDao.deleteByKey
                                    (info.getId());
                        }
                    }
                    // Infrared records tied to the old type and this device are kept but have
                    // devname and devcontrol cleared, which detaches them from the device.
                    QueryBuilder<InfraredInfo> qb1 = infraredInfoDao
                            .queryBuilder();
                    QueryBuilder<InfraredInfo> querybuilder1 = qb1.where(qb1
                            .and(InfraredInfoDao.Properties.Miniccnum.eq
                                    (miniccnum), InfraredInfoDao.Properties
                                    .Defaultone.eq(intertype_old), InfraredInfoDao
                                    .Properties.Devname.eq(devicenameDao)));
                    if (querybuilder1.count() != 0) {
                        List<InfraredInfo> infraredInfos = querybuilder1.list();
                        for (int i = 0; i < infraredInfos.size(); i++) {
                            InfraredInfo infraredInfo = infraredInfos.get(i);
                            infraredInfo.setDevname("");
                            infraredInfo.setDevcontrol("");
                            infraredInfoDao.update(infraredInfo);
                        }
                    }
                    // Scene and panel links that name this device are deleted outright.
                    QueryBuilder<DevOptionScene> qb5 = devOptionSceneDao
                            .queryBuilder();
                    List<DevOptionScene> li = (List<DevOptionScene>)
                            qb5.where(qb5.and(DevOptionSceneDao.Properties
                                    .Miniccnum.eq(miniccnum), DevOptionSceneDao
                                    .Properties.Devicename.eq(devicenameDao)))
                                    .list();
                    if (li.size() != 0) {
                        for (DevOptionScene devOptionPanel : li) {
                            devOptionSceneDao.deleteByKey
                                    (devOptionPanel.getId());
                        }
                    }
                    QueryBuilder<DevOptionPanel> qb6 = devOptionPanelDao
                            .queryBuilder();
                    List<DevOptionPanel> li1 = (List<DevOptionPanel>)
                            qb6.where(qb6.and(DevOptionPanelDao.Properties
                                    .Miniccnum.eq(miniccnum), DevOptionPanelDao
                                    .Properties.Devicename.eq(devicenameDao)))
                                    .list();
                    if (li1.size() != 0) {
                        for (DevOptionPanel devOptionPanel : li1) {
                            devOptionPanelDao.deleteByKey
                                    (devOptionPanel.getId());
                        }
                    }
                }
                // An old serial type also occupied the interface numbered one higher by UiUtils,
                // so the device on that interface is cleaned up the same way.
                if (intertype_old.equals("RS-485") || intertype_old.equals
                        ("RS-232")) {
                    String interName_nohex = UiUtils.NumToIntername
                            (UiUtils.InternameToNum(Intername1) + 1);
                    QueryBuilder<DeviceInfo> builder1 = (QueryBuilder<DeviceInfo>)
                            DevDaoManager.getInstance(BindingInterfaceActivity.this)
                                    .queryCountInter(miniccnum, interName_nohex);
                    if (builder1.count() != 0) {
                        devicenameDao1 = builder1.unique().getDevicename();
                        deviceInfoDao.deleteByKey(builder1.unique().getId());
                        QueryBuilder<DeviceControlInfo> queryBuilder11 =
                                deviceControlInfoDao.queryBuilder();
                        List<DeviceControlInfo> list12 = (List<DeviceControlInfo>)
                                queryBuilder11.where(queryBuilder11.and
                                        (DeviceControlInfoDao.Properties
                                                .Miniccnum.eq
                                                        (miniccnum),
                                                DeviceControlInfoDao.Properties
                                                        .Devicename.eq
                                                        (devicenameDao1)))
                                        .list();
                        if (list12.size() != 0) {
                            for (DeviceControlInfo info : list12) {
                                deviceControlInfoDao
                                        .deleteByKey(info.getId());
                            }
                        }
                        QueryBuilder<InfraredInfo> qb2 =
                                infraredInfoDao.queryBuilder();
                        QueryBuilder<InfraredInfo> infraredInfoqb = qb2.where
                                (qb2.and(InfraredInfoDao
                                        .Properties.Miniccnum.eq(miniccnum),
                                        InfraredInfoDao.Properties.Defaultone
                                                .eq(intertype_old), InfraredInfoDao
                                                .Properties.Devname
                                                .eq(devicenameDao1)));
                        if (infraredInfoqb.count() != 0) {
                            List<InfraredInfo> infraredInfos = infraredInfoqb
                                    .list();
                            for (int i = 0; i < infraredInfos.size(); i++) {
                                InfraredInfo infraredInfo = infraredInfos.get
                                        (i);
                                infraredInfo.setDevname("");
                                infraredInfo.setDevcontrol("");
                                infraredInfoDao.update(infraredInfo);
                            }
                        }
                        QueryBuilder<DevOptionScene> qb3 = devOptionSceneDao
                                .queryBuilder();
                        List<DevOptionScene> list2 = (List<DevOptionScene>)
                                qb3.where(qb3.and(DevOptionSceneDao.Properties
                                        .Miniccnum.eq(miniccnum),
                                        DevOptionSceneDao.Properties.Devicename
                                                .eq(devicenameDao1)))
                                        .list();
                        if (list2.size() != 0) {
                            for (DevOptionScene devOptionPanel : list2) {
                                devOptionSceneDao.deleteByKey
                                        (devOptionPanel.getId());
                            }
                        }
                        QueryBuilder<DevOptionPanel> qb4 = devOptionPanelDao
                                .queryBuilder();
                        List<DevOptionPanel> list3 = (List<DevOptionPanel>)
                                qb4.where(qb4.and(DevOptionPanelDao.Properties
                                        .Miniccnum.eq(miniccnum),
                                        DevOptionPanelDao.Properties.Devicename
                                                .eq(devicenameDao1))).list();
                        if (list3.size() != 0) {
                            for (DevOptionPanel devOptionPanel : list3) {
                                devOptionPanelDao.deleteByKey
                                        (devOptionPanel.getId());
                            }
                        }
                    }
                }
                // The row is updated only after the cleanup, and the dialog closes before the next
                // step starts.
                interLists.get(Position).setInterParamContent(intertype);
                bindInterAdapter.notifyItemChanged(Position);
                dialog.cancel();
                dialog.dismiss();
                if (intertype.equals("红外发射IR口")) {
                    showLoadingDialog();
                    initInitInfrared(intertype, Intername1);
                } else {
                    saveInterface(Intername1, intertype);
                    // Passes the queryInterHex field, which the reply handler set, rather than a
                    // parameter.
                    startParam(action, queryInterHex, intertype);
                }
            }
        });
    }

    /**
     * Records interType for interName in PhyInterInfo. It keeps group pairs one–two and three–four
     * consistent: a serial type on the first group of a pair is copied to the second, and
     * switching away from serial gives the second group the infrared type. For example, RS-485 on
     * 接口组一 leaves both 接口组一 and 接口组二 as RS-485.
     */
    final void saveInterface(String interName, String interType) {
        // Only has an effect when interName is 接口组一 or 接口组三 and the new type is serial.
        setInterface("接口组一", interName, interType, "接口组二");
        setInterface("接口组三", interName, interType, "接口组四");
        // The lookup is kept in intetQb because deleteInterBind reads the old type from it.
        intetQb = PhyInterInfoDaoManager.getInstance(BindingInterfaceActivity
                .this).queryWhere(miniccnum, interName);
        if (intetQb.count() != 0) {
            String intertype = intetQb.unique().getIntertype();
            // Old serial type and new serial type: only the old row is removed, because
            // setInterface has already written the partner group.
            if (intertype.equals("RS-232") || intertype.equals("RS-485")) {
                if (interType.equals("RS-232") || interType.equals("RS-485")) {
                    phyInterInfoDao.deleteByKey(intetQb.unique().getId());
                } else {
                    // deleteInterBind must run before the old row is deleted, since it reads the
                    // old type through intetQb.unique().
                    deleteInterBind(interName, "接口组一", "接口组二", intetQb);
                    deleteInterBind(interName, "接口组三", "接口组四", intetQb);
                    phyInterInfoDao.deleteByKey(intetQb.unique().getId());
                    // Leaving a serial type gives the partner group the infrared type. For
                    // example, 接口组三 leaving RS-232 gives 接口组四 "红外发射IR口".
                    PhyInterInfo info = new PhyInterInfo();
                    info.setId(null);
                    info.setMiniccnum(miniccnum);
                    info.setIntername(interName.equals("接口组一") ?
                            "接口组二" : "接口组四");
                    info.setIntertype("红外发射IR口");
                    phyInterInfoDao.insert(info);
                }
            } else {
                // With a non-serial old type, deleteInterBind changes nothing, so only the old row
                // is removed.
                deleteInterBind(interName, "接口组一", "接口组二", intetQb);
                deleteInterBind(interName, "接口组三", "接口组四", intetQb);
                phyInterInfoDao.deleteByKey(intetQb.unique().getId());
            }
        }
        // The new row is always inserted, whether or not an old one existed, with a null id so the
        // database assigns one.
        PhyInterInfo info = new PhyInterInfo();
        info.setId(null);
        info.setMiniccnum(miniccnum);
        info.setIntername(interName);
        info.setIntertype(interType);
        phyInterInfoDao.insert(info);
    }

    /**
     * @param groupname 接口组一/接口组三
     * @param Intername1 当前绑定的接口
     * @param IntertypeSting1 接口类型1 新的
     * @param Intername2 接口组二/接口组四
     */

    private void setInterface(String groupname, String Intername1, String
            IntertypeSting1, String Intername2) {
        // Applies only when Intername1 is this pair's first group and the new type is RS-485 or
        // RS-232. In that case the second group's row is replaced with the same type, and its
        // InterSettingInfo rows are removed.
        if ((groupname.equals(Intername1) && "RS-485".equals(IntertypeSting1))
                || (groupname.equals(Intername1) && "RS-232".equals
                (IntertypeSting1))) {
            QueryBuilder<PhyInterInfo> queryBuilder = phyInterInfoDao
                    .queryBuilder();
            QueryBuilder<PhyInterInfo> qb0 = queryBuilder.where(queryBuilder
                    .and(PhyInterInfoDao.Properties.Miniccnum.eq(miniccnum),
                            PhyInterInfoDao.Properties.Intername.eq
                                    (Intername2)));
            // An existing partner row and its settings are removed before the new partner row is
            // inserted, so the partner never has two rows.
            if (qb0.count() != 0) {
                phyInterInfoDao.deleteByKey(qb0.unique().getId());//删除接口
                QueryBuilder<InterSettingInfo> qb = interSettingInfoDao
                        .queryBuilder();
                List<InterSettingInfo> interSettingInfos = qb.where(qb.and
                        (InterSettingInfoDao.Properties.Miniccnum.eq
                                (miniccnum), InterSettingInfoDao
                        .Properties.Intername.eq(Intername2))).list();
                for (InterSettingInfo info : interSettingInfos) {
                    interSettingInfoDao.deleteByKey(info.getId());
                }
            }
            // Inserted even when no partner row existed before.
            PhyInterInfo info = new PhyInterInfo();
            info.setId(null);
            info.setMiniccnum(miniccnum);
            info.setIntername(Intername2);
            info.setIntertype(IntertypeSting1);
            phyInterInfoDao.insert(info);
        }
    }

    private void deleteInterBind(String Intername1, String str, String
            Intername2, QueryBuilder<PhyInterInfo> intetQb) {
        // Acts only when Intername1 is this pair's first group and the row in intetQb still holds
        // a serial type; it then deletes the partner group's row if one is present.
        if ((str.equals(Intername1) && "RS-485".equals(intetQb.unique()
                .getIntertype()))
                || (str.equals(Intername1) && "RS-232".equals(intetQb.unique()
                .getIntertype()))) {
            QueryBuilder<PhyInterInfo> queryBuilder = phyInterInfoDao
                    .queryBuilder();
            QueryBuilder<PhyInterInfo> phyInterInfoQueryBuilder1 =
                    queryBuilder.where(queryBuilder.and(PhyInterInfoDao
                                    .Properties.Miniccnum.eq(miniccnum),
                            PhyInterInfoDao.Properties.Intername
                                    .eq(Intername2)));
            if (phyInterInfoQueryBuilder1.buildCount().count() != 0) {
                Long id = phyInterInfoQueryBuilder1.unique().getId();
                phyInterInfoDao.deleteByKey(id);
            }
        }
    }

    //========================查询IO口========================

    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void Inter(AppEvent event) {
        // Query reply; the loading view and the query timer are cleared for any AppEvent, not only
        // for query replies.
        dismissLoadingDialog();
        if (timer != null) {
            timer.cancel();
        }
        // Only interquery messages are handled further; the payload must be a SetArgType.
        if (event.getMessage().equals(AppEvent.Message.interquery)) {
            SetArgType setArgType = (SetArgType) event.getData();
            int result = setArgType.getResult();
            String date = setArgType.getDate();
            // An empty date means the query failed, which is reported with a toast.
            if (!TextUtils.isEmpty(date)) {
                int value = UiUtils.hexToDe(date);
                // result 2 or 4 paired with value 3 or 4 does not bind anything; instead it clears
                // group two or group four and shows a toast.
                if ((result == 2 && value == 3) || (result == 2 && value == 4)) {
                    // Row 0 is 接口组一. When it has content, any stored 接口组二 row is deleted, row 1 is
                    // cleared if it has content, and the toast is shown.
                    String str = interLists.get(0).getInterParamContent();
                    if ((!StringUtils.isEmpty(str) && !str.equals("RS-232")) ||
                            (!StringUtils.isEmpty(str) && !str.equals
                                    ("RS-485"))) {
                        if (!StringUtils.isEmpty(interLists.get(1)
                                .getInterParamContent())) {
                            QueryBuilder<PhyInterInfo> phyInterInfoDaoManager
                                    = PhyInterInfoDaoManager.getInstance
                                    (BindingInterfaceActivity.this)
                                    .queryWhere(miniccnum, "接口组二");
                            if (phyInterInfoDaoManager.count() != 0) {
                                phyInterInfoDao.deleteByKey
                                        (phyInterInfoDaoManager.unique().getId
                                                ());
                            }
                            interLists.get(1).setInterParamContent("");
                            bindInterAdapter.notifyDataSetChanged();
                        }
                        UiUtils.getShow(rlBind, getResources().getString(R
                                .string.current_interface_no_toast));
                    }
                } else if ((result == 4 && value == 3) || (result == 4 && value
                        == 4)) {
                    // Same handling for rows 2 and 3, that is 接口组三 and the stored 接口组四 row.
                    String str = interLists.get(2).getInterParamContent();
                    if ((!StringUtils.isEmpty(str) && !str.equals("RS-232")) ||
                            (!StringUtils.isEmpty(str) && !str.equals
                                    ("RS-485"))) {
                        if (!StringUtils.isEmpty(interLists.get(3)
                                .getInterParamContent())) {
                            QueryBuilder<PhyInterInfo> phyInterInfoDaoManager
                                    = PhyInterInfoDaoManager.getInstance
                                    (BindingInterfaceActivity.this)
                                    .queryWhere(miniccnum, "接口组四");
                            if (phyInterInfoDaoManager.count() != 0) {
                                phyInterInfoDao.deleteByKey
                                        (phyInterInfoDaoManager.unique().getId
                                                ());
                            }
                            interLists.get(3).setInterParamContent("");
                            bindInterAdapter.notifyDataSetChanged();
                        }
                        UiUtils.getShow(rlBind, getResources().getString(R
                                .string.current_interface_no_toast));
                    }
                } else {
                    // An unmatched value reports that the group has no current interface.
                    switch (value) {
                        // value maps to a type and its code: 1 gives 普通IO口 with 11, 2 gives 弱继电器
                        // with 12, 3 and 4 give the serial types with 20, and 5 gives the infrared
                        // type with 40.
                        case 1:
                            queryIntertype = "普通IO口";
                            queryInterHex = "11";
                            break;
                        case 2:
                            queryIntertype = "弱继电器";
                            queryInterHex = "12";
                            break;
                        case 3:
                            queryIntertype = "RS-232";
                            queryInterHex = "20";
                            break;
                        case 4:
                            queryIntertype = "RS-485";
                            queryInterHex = "20";
                            break;
                        case 5:
                            queryIntertype = "红外发射IR口";
                            queryInterHex = "40";
                            break;
                        default:
                            UiUtils.getShow(rlBind, getResources().getString(R
                                    .string.current_interface_no_toast));
                            return;
                    }
                    // The reply's result is passed as value, and the row at Position is updated
                    // through the "query" path.
                    bindSuccess(result, queryIntertype, "query", queryInterHex);
                }
            } else {
                UiUtils.getShow(rlBind, getResources().getString(R.string
                        .query_interface_fail_toast));
            }
        }
    }

    /**
     * Switches an interface to the infrared type. Here interType1 is the interface name, not a
     * type. If the stored type differs, the devices on that interface and their links are removed.
     * The stored row and its settings are then replaced, an infrared row is inserted, and
     * InitInfraredActivity opens.
     */
    final void initInitInfrared(String intertype, String interType1) {//查询到的接口类型为红外的时候初始化
        QueryBuilder<PhyInterInfo> phyInterInfoQueryBuilder1 = phyInterInfoDao
                .queryBuilder();
        QueryBuilder<PhyInterInfo> qb5 = phyInterInfoQueryBuilder1.where(phyInterInfoQueryBuilder1
                .and(PhyInterInfoDao.Properties.Miniccnum.eq(miniccnum),
                        PhyInterInfoDao.Properties.Intername
                                .eq(interType1)));
        // Without a stored row, all cleanup is skipped and only the infrared row is inserted.
        if (qb5.buildCount().count() != 0) {//有相同接口
            String intertype_old1 = qb5.unique().getIntertype();
            // Devices are only deleted when the stored type is different from the new one.
            if (!intertype_old1.equals(intertype)) {//绑定的接口跟查询到的不一致时
                //初始化设备
                QueryBuilder<DeviceInfo> queryBuilder1 = deviceInfoDao
                        .queryBuilder();
                // Devices are matched on the Inter property, which can select several devices on
                // this interface.
                QueryBuilder<DeviceInfo> devBuilder1 =
                        queryBuilder1.where(queryBuilder1.and
                                (DeviceInfoDao.Properties.Miniccnum.eq
                                        (miniccnum), DeviceInfoDao
                                        .Properties.Inter.eq(interType1)));
                if (devBuilder1.count() != 0) {
                    QueryBuilder<DeviceInfo> queryBuilder2 = devBuilder1.where
                            (devBuilder1.and
                                    (DeviceInfoDao.Properties.Miniccnum.eq
                                            (miniccnum), DeviceInfoDao
                                            .Properties.Inter.eq(interType1)));
                    if (queryBuilder2.count() != 0) {
                        List<DeviceInfo> deviceInfos = queryBuilder2
                                .list();
                        for (int i = 0; i < deviceInfos.size(); i++) {
                            // The name is read before the device row is deleted, because the
                            // cascade below looks up dependent rows by it.
                            String devname = deviceInfos.get(i).getDevicename();
                            deviceInfoDao.deleteByKey(deviceInfos.get(i)
                                    .getId());
                            //删除设备控制信息
                            QueryBuilder<DeviceControlInfo>
                                    deviceControlInfoQueryBuilder1 =
                                    deviceControlInfoDao
                                            .queryBuilder();
                            List<DeviceControlInfo> deviceControlInfos =
                                    deviceControlInfoQueryBuilder1
                                            .where
                                                    (deviceControlInfoQueryBuilder1
                                                            .and
                                                                    (DeviceControlInfoDao
                                                                            .Properties.Miniccnum.eq(miniccnum),
                                                                            DeviceControlInfoDao
                                                                                    .Properties.Devicename.eq
                                                                                            (devname)))
                                            .list();
                            if (deviceControlInfos.size() != 0) {
                                for (DeviceControlInfo info : deviceControlInfos) {
                                    deviceControlInfoDao.deleteByKey
                                            (info.getId());
                                }
                            }
                            //删除设与红外的关联
                            QueryBuilder<InfraredInfo> infraredInfoQueryBuilder
                                    = infraredInfoDao.queryBuilder();
                            // Infrared records of the old type are detached from the device, not
                            // deleted.
                            QueryBuilder<InfraredInfo> querybuilder = infraredInfoQueryBuilder
                                    .where(infraredInfoQueryBuilder.and(InfraredInfoDao.Properties.Miniccnum
                                            .eq(miniccnum), InfraredInfoDao
                                            .Properties.Defaultone.eq(intertype_old1), InfraredInfoDao
                                            .Properties.Devname.eq(devname)));
                            if (querybuilder.count() != 0) {
                                List<InfraredInfo> infraredInfos = querybuilder
                                        .list();
                                for (int a = 0; a < infraredInfos.size(); a++) {
                                    InfraredInfo infraredInfo = infraredInfos
                                            .get(a);
                                    infraredInfo.setDevname("");
                                    infraredInfo.setDevcontrol("");
                                    infraredInfoDao.update(infraredInfo);
                                }
                            }
                            //删除设备选项与场景、面板的关联
                            QueryBuilder<DevOptionScene> devOptionSceneQueryBuilder = devOptionSceneDao
                                    .queryBuilder();
                            // Scene and panel links to the device are deleted.
                            List<DevOptionScene> list1 =
                                    devOptionSceneQueryBuilder
                                            .where(devOptionSceneQueryBuilder
                                                    .and(DevOptionSceneDao.Properties.Miniccnum
                                                            .eq(miniccnum), DevOptionSceneDao.Properties
                                                            .Devicename.eq(devname))).list();
                            if (list1.size() != 0) {
                                for (DevOptionScene devOptionPanel : list1) {
                                    devOptionSceneDao.deleteByKey
                                            (devOptionPanel.getId());
                                }
                            }
                            QueryBuilder<DevOptionPanel> devOptionSceneQueryBuilder2 =
                                    devOptionPanelDao
                                            .queryBuilder();
                            List<DevOptionPanel> list2 =
                                    devOptionSceneQueryBuilder2
                                            .where(devOptionSceneQueryBuilder2
                                                    .and(DevOptionPanelDao.Properties.Miniccnum
                                                            .eq(miniccnum), DevOptionPanelDao.Properties
                                                            .Devicename.eq(devname))).list();
                            if (list2.size() != 0) {
                                for (DevOptionPanel devOptionPanel : list2) {
                                    devOptionPanelDao.deleteByKey
                                            (devOptionPanel.getId());
                                }
                            }
                        }
                    }
                }
            }
            // The stored row is read again to apply the same pair rules as saveInterface.
            QueryBuilder<PhyInterInfo> phyInterInfoQueryBuilder = phyInterInfoDao
                    .queryBuilder();
            QueryBuilder<PhyInterInfo> qb = phyInterInfoQueryBuilder.where(phyInterInfoQueryBuilder
                    .and(PhyInterInfoDao.Properties.Miniccnum.eq(miniccnum),
                            PhyInterInfoDao.Properties.Intername
                                    .eq(interType1)));
            String intertype1 = phyInterInfoQueryBuilder.unique()
                    .getIntertype();
            // With a stored serial type and a new serial type, only the old row is removed; a
            // non-serial new type also triggers the partner cleanup.
            if (intertype1.equals("RS-232") || intertype1.equals("RS-485")) {
                if (intertype.equals("RS-232") || intertype.equals("RS-485")) {
                    phyInterInfoDao.deleteByKey(phyInterInfoQueryBuilder
                            .unique().getId());
                } else {
                    // Partner cleanup runs before the row is deleted, because deleteInterBind
                    // reads the old type through qb.
                    deleteInterBind(interType1, "接口组一", "接口组二", qb);
                    deleteInterBind(interType1, "接口组三", "接口组四", qb);
                    phyInterInfoDao.deleteByKey(phyInterInfoQueryBuilder
                            .unique().getId());
                    // The partner group is given the infrared type when this interface leaves a
                    // serial type.
                    PhyInterInfo info = new PhyInterInfo();
                    info.setId(null);
                    info.setMiniccnum(miniccnum);
                    info.setIntername(interType1.equals("接口组一") ?
                            "接口组二" : "接口组四");
                    info.setIntertype("红外发射IR口");
                    phyInterInfoDao.insert(info);
                }
            } else {
                // A non-serial stored row is simply removed.
                phyInterInfoDao.deleteByKey(phyInterInfoQueryBuilder
                        .unique().getId());
            }
            // Settings saved for this interface belong to the old type, so they are deleted.
            QueryBuilder<InterSettingInfo> interSettingInfoQueryBuilder =
                    interSettingInfoDao
                            .queryBuilder();
            QueryBuilder<InterSettingInfo> settingInfoQueryBuilder =
                    interSettingInfoQueryBuilder
                            .where(interSettingInfoQueryBuilder
                                    .and(InterSettingInfoDao.Properties.Miniccnum
                                            .eq(miniccnum), InterSettingInfoDao.Properties
                                            .Intername.eq(interType1)));
            if (settingInfoQueryBuilder.count() != 0) {
                List<InterSettingInfo> interSettingInfos =
                        settingInfoQueryBuilder
                                .list();
                for (InterSettingInfo info : interSettingInfos) {
                    interSettingInfoDao.deleteByKey(info.getId());
                }
            }
        }
        // The infrared row is inserted in every case, including when no earlier row existed.
        PhyInterInfo phyInterInfo1 = new PhyInterInfo();
        phyInterInfo1.setMiniccnum(miniccnum);
        phyInterInfo1.setIntername(interType1);
        phyInterInfo1.setIntertype("红外发射IR口");
        phyInterInfoDao.insert(phyInterInfo1);
        // The loading view opened by the caller closes before the infrared screen starts.
        dismissLoadingDialog();
        Intent intent = new Intent(this, InitInfraredActivity.class);
        intent.putExtra("mininum", miniccnum);
        startActivity(intent);
    }

    /**
     * Fills the option lists for the row's group, shows the picker with the current type
     * preselected, and binds the chosen option. Group one offers relay, infrared and both serial
     * types. Group three offers infrared and serial. Groups two and four mostly offer an empty
     * entry.
     */
    final void sendData(final String interParam, final int adapterPosition, String
            interParamContent) {
        switch (interParam) {
            case "接口组一":
                // UiUtils.getScreen() decides only which labels are shown; optionsList keeps the
                // same internal values in the same order either way.
                if (UiUtils.getScreen().equals("CN")) {
                    optionsListCN = new ArrayList<>(Arrays.asList("弱继电器",
                            "红外发射IR口", "RS-485", "RS-232"));
                } else {
                    optionsListCN = new ArrayList<>(Arrays.asList("Reed",
                            "IR launch port", "RS-485", "RS-232"));
                }
                optionsList = new ArrayList<>(Arrays.asList("弱继电器",
                        "红外发射IR口", "RS-485", "RS-232"));
                break;
            case "接口组二":
                if (UiUtils.getScreen().equals("CN")) {
                    optionsListCN = new ArrayList<>(Arrays.asList("弱继电器",
                            "红外发射IR口", ""));
                } else {
                    optionsListCN = new ArrayList<>(Arrays.asList("Reed",
                            "IR launch port", ""));
                }
                // The empty entry lets group two be picked with no type; group two offers no
                // serial types.
                optionsList = new ArrayList<>(Arrays.asList("弱继电器",
                        "红外发射IR口", ""));
                break;
            case "接口组三":
                if (UiUtils.getScreen().equals("CN")) {
                    optionsListCN = new ArrayList<>(Arrays.asList("红外发射IR口",
                            "RS-485", "RS-232", ""));
                } else {
                    optionsListCN = new ArrayList<>(Arrays
                            .asList("IR launch port", "RS-485", "RS-232", ""));
                }
                optionsList = new ArrayList<>(Arrays.asList("红外发射IR口",
                        "RS-485", "RS-232", ""));
                break;
            case "接口组四":
                if (UiUtils.getScreen().equals("CN")) {
                    optionsListCN = new ArrayList<>(Arrays.asList("红外发射IR口",
                            ""));
                } else {
                    optionsListCN = new ArrayList<>(
                            Arrays.asList("IR launch port", ""));
                }
                optionsList = new ArrayList<>(Arrays.asList("红外发射IR口", ""));
                break;
            case "HDBaset":
                if (UiUtils.getScreen().equals("CN")) {
                    optionsListCN = new ArrayList<>(Arrays.asList("HDBaset COM"));
                } else {
                    optionsListCN = new ArrayList<>(
                            Arrays.asList("HDBaset COM"));
                }
                optionsList = new ArrayList<>(Arrays.asList("HDBaset COM"));
                break;
            // An unknown group leaves both lists as they were from the previous call.
            default:
                Log.d("---", "bindinter");
                break;
        }
        // The picker must exist before the listener is attached to it on the next line.
        setPhyInter(optionsListCN, interParamContent);
        dialogOptions.setOnoptionsSelectListener(new DialogOptions
                .OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int item) {
                // The index is resolved against optionsList, so the stored value is the internal
                // value, not the label shown.
                intertype = optionsList.get(item);
                // With a login token, selecting an option only sets intertype.
                if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
                    if (interParam.equals("HDBaset")) {
                        // An HDBaset row is inserted only if none exists, so a repeated selection
                        // never duplicates it; no native command is sent.
                        if (PhyInterInfoDaoManager.getInstance
                                (BindingInterfaceActivity.this).queryWhere
                                (miniccnum, "HDBaset").count() ==
                                0) {
                            PhyInterInfo info = new PhyInterInfo();
                            info.setId(null);
                            info.setMiniccnum(miniccnum);
                            info.setIntername("HDBaset");
                            info.setIntertype(intertype);
                            phyInterInfoDao.insert(info);
                        }
                        // HDBaset goes straight to the parameter screen with code "20".
                        startParam("bind", "20", intertype);
                    } else {
                        internameToNum = UiUtils.InternameToNum
                                (interParam);
                        QueryBuilder<PhyInterInfo> builder0 =
                                PhyInterInfoDaoManager
                                        .getInstance(UiUtils.getContext())
                                        .queryWhere(miniccnum, interParam);
                        // A stored row decides between a direct bind and a confirmation.
                        if (builder0.count() != 0) {
                            String Intertype_old =
                                    builder0.unique().getIntertype();
                            // Re-binding the same type is sent without a prompt.
                            if (Intertype_old.equals(intertype)) {
                                bindInter(internameToNum, intertype);
                            } else {
                                // A different type on an interface that has devices needs
                                // confirmation first.
                                if (DevDaoManager
                                        .getInstance(UiUtils
                                                .getContext())
                                        .queryCountInter(miniccnum, interParam)
                                        .count() != 0) {
                                    alert_dialog_changeinter(interParam,
                                            internameToNum, intertype);
                                } else {
                                    // A serial type also claims the next interface, so devices
                                    // there need confirmation too.
                                    if (intertype.equals("RS-485") || intertype
                                            .equals("RS-232")) {
                                        String interName_nohex = UiUtils
                                                .NumToIntername(internameToNum + 1);
                                        if (DevDaoManager
                                                .getInstance
                                                        (UiUtils.getContext())
                                                .queryCountInter(miniccnum, interName_nohex)
                                                .count() != 0) {
                                            alert_dialog_changeinter
                                                    (interParam, internameToNum, intertype);
                                        } else {
                                            bindInter(internameToNum, intertype);
                                        }
                                    } else {
                                        bindInter(internameToNum, intertype);
                                    }
                                }
                            }
                        } else {
                            // With no stored row, UiUtils.getToken() must be true before the same
                            // serial check and bind run; otherwise a state message is shown.
                            if (UiUtils.getToken()) {
                                if (intertype.equals("RS-485") || intertype
                                        .equals("RS-232")) {
                                    String interName_nohex =
                                            UiUtils.NumToIntername(internameToNum + 1);
                                    if (DevDaoManager
                                            .getInstance
                                                    (UiUtils.getContext())
                                            .queryCountInter(miniccnum,
                                                    interName_nohex).count() != 0) {
                                        alert_dialog_changeinter(interParam,
                                                internameToNum, intertype);
                                    } else {
                                        bindInter(internameToNum, intertype);
                                    }
                                } else {
                                    bindInter(internameToNum, intertype);
                                }
                            } else {
                                UiUtils.getStateShow(rlBind);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Opens InterParamOptionsActivity 500 ms later from a background Timer thread, carrying the
     * type, controller, group name, action and code.
     */
    final void startParam(final String action, final String queryInterHex,
                          final String intertype) {
        // The loading view is closed right away, before the delay starts.
        dismissLoadingDialog();
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                Intent intent = new Intent(UiUtils.getContext(),
                        InterParamOptionsActivity.class);
                intent.putExtra("intertype", intertype);
                intent.putExtra("mininum", miniccnum);
                // Position is read when the task runs, not when it is scheduled, so a click within
                // those 500 ms changes which group name is sent.
                intent.putExtra("intername", interLists.get(Position)
                        .getInterParam());
                intent.putExtra("settype", action);
                intent.putExtra("queryInterHex", queryInterHex);
                // type is added only when a login token exists.
                if (!StringUtils.isEmpty(UiUtils.getLoginToken())) {
                    intent.putExtra("type", type);
                }
                startActivity(intent);
            }
        };
        timer.schedule(task, 500);
    }

    private void setPhyInter(ArrayList<String> optionsList, String
            interParamContent) {
        // Creates a new picker each time, replacing the earlier one referenced by dialogOptions.
        dialogOptions = new DialogOptions<>(this, optionsList);
        dialogOptions.setTitle(getResources().getString(R.string
                .choice_intertype));
        dialogOptions.setPicker(optionsList);
        dialogOptions.setCyclic(false);
        // Preselects the entry equal to the current type. A type not in the list sets no
        // selection.
        if (!TextUtils.isEmpty(interParamContent)) {
            for (int i = 0; i < optionsList.size(); i++) {
                if (optionsList.get(i).equals(interParamContent)) {
                    dialogOptions.setSelectOptions(i);
                }
            }
        } else {
            // With no current type, index 1 is preselected. For example, for 接口组四 that is the
            // empty entry.
            dialogOptions.setSelectOptions(1);
        }
        dialogOptions.show();
    }

    private void deleteInter(String intername, String interNum,
                             String intertype_old, String groupid) {
        if ((intername.equals(groupid) && "RS-485".equals(intertype_old)) ||
                (intername.equals(groupid) && "RS-232".equals
                        (intertype_old))) {
            QueryBuilder<PhyInterInfo> queryBuilder = phyInterInfoDao
                    .queryBuilder();
            QueryBuilder<PhyInterInfo> qb = queryBuilder.where(queryBuilder
                    .and(PhyInterInfoDao.Properties.Miniccnum.eq(miniccnum),
                            PhyInterInfoDao.Properties.Intername.eq(interNum)));
            if (qb.buildCount().count() != 0) {
                Long id = qb.unique().getId();
                phyInterInfoDao.deleteByKey(id);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops replies from reaching this finished screen.
        EventBus.getDefault().unregister(this);
        // Clears every sticky event on the default bus, including events posted by other screens.
        EventBus.getDefault().removeAllStickyEvents();
        // Position and queryIntertype are reset, and the query timer is cancelled.
        Position = -1;
        queryIntertype = "";
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // type is reset whenever the screen leaves the foreground.
        type = 0;
    }

    /**
     * Confirmation before changing an interface that has devices. Confirm removes the device on
     * this interface, and for serial types also the one on the next interface, then sends the
     * bind. Cancel only closes the dialog.
     */
    final void alert_dialog_changeinter(final String Intername1,
                                        final int interNum,
                                        final String intertype) {
        // Kept in the field so both click handlers close the same dialog.
        dialog = UiUtils.getDialog(this, R
                .layout.dialog_search);
        ((TextView) dialog.findViewById(R.id.tv_protext)).setText
                (getResources().getString(R.string.modif_interface_dialog));
        ((TextView) dialog.findViewById(R.id.tv_center_dialog)).setText
                (getResources().getString(R
                        .string.modif_interface_half_dialog));
        TextView research = (TextView) dialog.findViewById(R
                .id.tv_research);
        research.setText(getResources().getString(R.string.enter));
        research.setOnClickListener(new View.OnClickListener() {
            private String devicenameDao1;
            private String intertype1;
            private String devicenameDao;

            @Override
            public void onClick(View v) {
                // With a login token, confirm deletes nothing and only closes the dialog.
                if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
                    // A serial type also occupies the next interface, so the device there is
                    // removed first.
                    if (intertype.equals("RS-485") || intertype.equals("RS-232")) {
                        String toString = UiUtils.NumToIntername(interNum + 1);
                        if (DevDaoManager
                                .getInstance(UiUtils.getContext())
                                .queryCountInter(miniccnum, toString).count() != 0) {
                            //删除下一接口上的设备
                            QueryBuilder<DeviceInfo> builder0 = (QueryBuilder<DeviceInfo>)
                                    DevDaoManager.getInstance(UiUtils.getContext())
                                            .queryCountInter(miniccnum, toString);
                            if (builder0.count() != 0) {
                                devicenameDao1 = builder0.unique().getDevicename();
                                intertype1 = builder0.unique().getIntertype();
                                deviceInfoDao.deleteByKey(builder0.unique().getId());
                                deleteDeviceFromInter(devicenameDao1, intertype1);
                            }
                        }
                    }
                    //删除连接在该接口上的设备
                    QueryBuilder<DeviceInfo> builder = (QueryBuilder<DeviceInfo>)
                            DevDaoManager.getInstance(UiUtils.getContext())
                                    .queryCountInter(miniccnum, Intername1);
                    // The device on this interface is deleted with its dependent rows. Its name
                    // and type are read before the row is deleted.
                    if (builder.count() != 0) {
                        intertype1 = builder.unique().getIntertype();
                        devicenameDao = builder.unique().getDevicename();
                        deviceInfoDao.deleteByKey(builder.unique().getId());
                        deleteDeviceFromInter(devicenameDao, intertype1);
                    }
                    // The bind is sent only when UiUtils.getToken() is true; otherwise the devices
                    // are already removed but no command goes out.
                    if (UiUtils.getToken()) {
                        bindInter(interNum, intertype);
                    } else {
                        UiUtils.getStateShow(rlBind);
                    }
                }
                // The dialog closes in every case.
                dialog.dismiss();
            }
        });
        TextView cancel = (TextView) dialog.findViewById(R.id
                .tv_cancel_search);
        cancel.setText(getResources().getString(R.string.cancel));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Removes everything that points at one device of this controller. Control rows are deleted.
     * Infrared records of the given type are kept but have their device fields cleared. Scene and
     * panel links are deleted. The DeviceInfo row itself must be deleted by the caller.
     */
    final void deleteDeviceFromInter(String devicenameDao, String intertype1) {
        //从控制表删除
        QueryBuilder<DeviceControlInfo> qb1 = deviceControlInfoDao
                .queryBuilder();
        List<DeviceControlInfo> list1 = qb1.where(qb1.and
                (DeviceControlInfoDao.Properties.Miniccnum.eq
                        (miniccnum), DeviceControlInfoDao.Properties
                        .Devicename.eq(devicenameDao))).list();
        for (DeviceControlInfo info : list1) {
            deviceControlInfoDao.deleteByKey(info.getId());
        }
        //从红外存放设备表删除
        QueryBuilder<InfraredInfo> qb = infraredInfoDao.queryBuilder();
        QueryBuilder<InfraredInfo> querybuilder = qb.where(qb.and
                (InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                        InfraredInfoDao.Properties.Defaultone.eq
                                (intertype1), InfraredInfoDao.Properties.Devname
                                .eq(devicenameDao)));
        // Infrared records are blanked rather than deleted, so they stay available for later use.
        if (querybuilder.count() != 0) {
            List<InfraredInfo> infraredInfos = querybuilder.list();
            for (int j = 0; j < infraredInfos.size(); j++) {
                InfraredInfo infraredInfo = infraredInfos.get(j);
                infraredInfo.setDevname("");
                infraredInfo.setDevcontrol("");
                infraredInfoDao.update(infraredInfo);
            }
        }
        //删除设备选项与场景、面板的关联
        //场景选项与设备的关联
        QueryBuilder<DevOptionScene> qb2 = devOptionSceneDao.queryBuilder();
        List<DevOptionScene> li = qb2.where(qb2.and
                (DevOptionSceneDao.Properties.Miniccnum.eq
                        (miniccnum), DevOptionSceneDao.Properties
                        .Devicename.eq(devicenameDao))).list();
        // Scene links for the device are deleted.
        for (DevOptionScene devOptionScene : li) {
            devOptionSceneDao.deleteByKey(devOptionScene.getId());
        }
        //面板与设备的联系
        QueryBuilder<DevOptionPanel> qb3 = devOptionPanelDao.queryBuilder();
        List<DevOptionPanel> li1 = qb3.where(qb3.and
                (DevOptionPanelDao.Properties.Miniccnum.eq
                        (miniccnum), DevOptionPanelDao.Properties
                        .Devicename.eq(devicenameDao))).list();
        // Panel links for the device are deleted.
        for (DevOptionPanel devOptionPanel : li1) {
            devOptionPanelDao.deleteByKey(devOptionPanel.getId());
        }
    }

}
