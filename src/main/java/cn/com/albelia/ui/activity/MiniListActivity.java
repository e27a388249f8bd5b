/*
 * Shows the stored miniCC devices in a list and handles a device pick in one of two modes, chosen
 * by whether UiUtils.getLoginToken() is empty. With an empty token (the touchscreen mode, per the
 * comments), a footer offers re-search and server setup. In that mode a click starts a chain of
 * native jniapi requests, and their results come back as EventBus events handled by the two Inter
 * methods. The flags logo, signConnection, connectSuccess and controlShutdown, together with the
 * clicked bean held in info, carry state between the click, the dialogs and those handlers. With a
 * token, a click stores the choice in preferences and opens HomeActivity or the interface-binding
 * dialog.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.MiniBean;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.service.TcpService;
import cn.com.albelia.utils.BindingInterDialog;
import cn.com.albelia.utils.EditIpDialog;
import cn.com.albelia.utils.GlobalConstants;
import cn.com.albelia.utils.AlbeLiaInfoDaoManager;
import cn.com.albelia.utils.PhyInterInfoDaoManager;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.IpEventType;
import cn.com.albelia.widget.SetArgType;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

//展示全部的miniCC设备列表
public class MiniListActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Filled by the generated binder during ButterKnife.bind in onCreate; they are package-private
     * so the binder can assign them.
     */
    @Bind(R.id.ll_minilist)
    LinearLayout llMinilist;
    @Bind(R.id.lv_minilist)
    ListView lvMinilist;
    /**
     * tvSave belongs to the server dialog and is recoloured by MyWatcher; tvConnection is the
     * footer label and stays null when no footer is added.
     */
    private TextView tvSave, tvConnection;
    EditText etConSerAddr, etConSerPort;
    /**
     * Row data built by initData from the database; the adapter's IP click listener also indexes
     * this field.
     */
    ArrayList<MiniBean> lists;
    /**
     * Set to 1 only by a touchscreen click and reset to -1 after the binding dialog opens or in
     * onDestroy, so that dialog only follows a user click.
     */
    int logo = -1;//-1表示未点击登录，1表示点击登录
    private String serveraddr, serverport, shutdown;
    /**
     * Each timer comes from UiUtils.delayTimer and is kept so the handler for the matching reply
     * can cancel it.
     */
    Timer timer,statequeryTimer, controlTimer;
    /**
     * Shutdown prompt built by alert_shutdown_dialog; the controldev handler dismisses it if it is
     * set.
     */
    AlertDialog dialog;
    /**
     * Bean of the last clicked row; the event handlers and the shutdown dialog read it, so they
     * rely on a click having set it.
     */
    MiniBean info;
    /**
     * Holds the running instance, assigned in onCreate.
     */
    public static MiniListActivity text = null;
    private List<AlbeliaInfo> miniinfoLists;
    private BindingInterDialog bindingInterDialog;
    int signConnection = -1;//-1表示点击连接miniCC后没有再次点击，0表示再次点击miniCC
    /**
     * A value of 0 lets a later click skip the connect request and go straight to the state query.
     */
    int connectSuccess = -1;//-1表示连接miniCC未成功，0表示连接miniCC成功
    int controlShutdown = -1;//-1表示未点击关闭miniCC，0表示点击关闭miniCC
    /**
     * Binding has to come before initView, which uses lvMinilist. Registering with EventBus
     * delivers any pending sticky AppEvent to Inter(AppEvent) at once. initView runs before
     * initData so that tvConnection exists when initData checks it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_list);
        ButterKnife.bind(this);
        UiUtils.getSDKVersion(this);
        EventBus.getDefault().register(this);
        text = this;
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reset here and in onPause, so a controldev reply is acted on only after the shutdown
        // confirm is pressed while the screen is showing.
        controlShutdown = -1;
    }

    /**
     * Rebuilds lists from every stored AlbeliaInfo row and installs a fresh adapter; it is also
     * called after an IP change succeeds. An empty table gives no rows, only the footer if there
     * is one.
     */
    private void initData() {
        //从数据库中读取设备信息并显示
        serveraddr = PrefUtils.getString(this,"serveraddr","");
        serverport = PrefUtils.getString(this,"serverport","");
        // tvConnection is null when a token is present, because the footer is inflated only in
        // touchscreen mode; the label changes only when both saved server values are non-empty.
        if (!TextUtils.isEmpty(serveraddr) && !TextUtils.isEmpty(serverport) && tvConnection != null){
            tvConnection.setText(getResources().getString(R.string.connectserver));
        }
        miniinfoLists = AlbeLiaInfoDaoManager.getInstance(this).queryAlbelia();
        lists = new ArrayList<>();
        for (int i = 0; i < miniinfoLists.size(); i++) {
            MiniBean bean = new MiniBean();
            bean.setAlbeLiaName(miniinfoLists.get(i).getMiniccname());
            bean.setAlbeLiaNumber(miniinfoLists.get(i).getMiniccnum());
            // Wraps the version in parentheses after the localised label, with a full-width colon;
            // for example, label L and version 3 give "(L：3)".
            bean.setAlbeLiaVersionCode("("+getResources().getString(R.string.versioncode)+ "："+ miniinfoLists.get(i).getMiniversionnum()+")");
            bean.setAlbeLiaIp(miniinfoLists.get(i).getMiniccip());
            bean.setAlbeLiaMacNumber(miniinfoLists.get(i).getMinimacnum());
            bean.setIsLogin(miniinfoLists.get(i).getIslogin());
            bean.setIsbindinter(miniinfoLists.get(i).getIsbindinter());
            bean.setAppmac(miniinfoLists.get(i).getAppmac());
            lists.add(bean);
        }

        setMiniListAdapter(lists);
    }

    private void initView() {
        tvCenter.setText(getResources().getString(R.string.DeviceSelection));
        ivBack.setVisibility(View.GONE);
        shutdown = getIntent().getStringExtra("shutdown");

            //判断是否登录触屏，进入设备列表的不同页面通过token
            if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
                // The footer sits under the rows, so in this mode the ListView reports one more
                // position than the list holds, and the item click handler guards against it. The
                // scan text is hidden, which leaves the re-search button and the server link, both
                // handled by onClick.
                View view = LayoutInflater.from(this).inflate(R.layout.foot_lv_minilist, null);
                lvMinilist.addFooterView(view);
                Button button = (Button) view.findViewById(R.id.btn_research);
                TextView scan_device = (TextView) view.findViewById(R.id.tv_scan_device);
                tvConnection = (TextView) view.findViewById(R.id.tv_connection_server);
                button.setOnClickListener(this);
                scan_device.setVisibility(View.GONE);
                tvConnection.setOnClickListener(this);
            }

    }

    //返回、重新搜索、连接服务器的点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_research:
                //先清除数据库，再回到搜索页面
                if (miniinfoLists != null && miniinfoLists.size() > 0){
                    for (int i = 0; i < miniinfoLists.size(); i++){
                        AlbeliaInfo info = miniinfoLists.get(i);
                        albeliaInfoDao.deleteByKey(info.getId());
                    }

                }
                startActivity(new Intent(UiUtils.getContext(), SearchActivity.class));
                finish();
                break;
            case R.id.tv_connection_server:
                // Reloads the saved server values so the dialog shows the latest ones, which may
                // be newer than those read in initData.
                serveraddr = PrefUtils.getString(this,"serveraddr","");
                serverport = PrefUtils.getString(this,"serverport","");
                alert_conserver_dialog(serveraddr, serverport);
                break;
        }
    }

    /**
     * Each click chooses its branch again from the current login token.
     */
    private void setMiniListAdapter(final ArrayList<MiniBean> list) {
        lvMinilist.setAdapter(new MiniListAdapter(list));
        lvMinilist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                //判断是触屏
                if (StringUtils.isEmpty(UiUtils.getLoginToken())){
                    logo = 1;//表示点击登录
                    signConnection = 0;//表示再次点击了其他的miniCC进行连接
                    // Skips the footer, whose position equals list.size().
                    if (position < list.size()){
                        info = list.get(position);
                        showLoadingDialog();
                        // If an earlier connect reply already succeeded, only the device state is
                        // queried. Otherwise a connection request is sent with the row's number,
                        // IP and app MAC, and 10000 as the last argument. Either way the reply
                        // arrives as an AppEvent, and the timer is cancelled there.
                        if (connectSuccess == 0){
                            jniapi.MNCStatQuery(info.getAlbeLiaNumber(), GlobalConstants.SHUTDOWN, 0, "");//查询miniCC的连接状态
                            statequeryTimer = UiUtils.delayTimer("statequery", 3000);
                        }else {
                            jniapi.MNCConnectionEstablishRequest(info.getAlbeLiaNumber(), info.getAlbeLiaIp(), info.getAppmac(), 10000);

                            timer = UiUtils.delayTimer("connect", 3000);
                        }
                    }
                }else {
                    //保存选中的miniCC信息后进入主页
                    PrefUtils.putString(UiUtils.getContext(),"miniccnum",list.get(position).getAlbeLiaNumber());
                    // The row's IP value is stored as an int under miniccid; Integer.parseInt
                    // throws NumberFormatException if it is not a whole number.
                    PrefUtils.putInt(UiUtils.getContext(),"miniccid",Integer.parseInt(list.get(position).getAlbeLiaIp()));
                    PrefUtils.putString(UiUtils.getContext(),"miniccname",list.get(position).getAlbeLiaName());
                    // isLogin is parsed as a number here. A value of 1 shows the offline notice
                    // and stops. Any other value goes on to the binding check: an empty
                    // isbindinter opens the binding dialog, and anything else opens HomeActivity.
                    if (Integer.parseInt(list.get(position).getIsLogin()) == 1){
                        UiUtils.getShow(llMinilist, getResources().getString(R.string.albelia_offline_toast));
                    }else {
                        if (StringUtils.isEmpty(list.get(position).getIsbindinter())){//判断是否绑定了接口,没有就绑定
                            alert_dialog(list.get(position).getAlbeLiaNumber(), list.get(position));//绑定接口
                        }else {
                            startActivity(new Intent(UiUtils.getContext(), HomeActivity.class));
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a new BindingInterDialog on each call and shows it for the given device number and
     * bean.
     */
    final void alert_dialog(String minicnum, MiniBean list) {
        bindingInterDialog = new BindingInterDialog(this);
        bindingInterDialog.showDialog(minicnum, list);
    }

    //连接服务器弹框
    private void alert_conserver_dialog(String conaddr, String conport) {
        // This local dialog hides the dialog field, so the dismiss in the controldev handler never
        // reaches it.
        final AlertDialog dialog = UiUtils.getDialog(this,R.layout.dialog_connection_server);
        etConSerAddr = (EditText) dialog.findViewById(R.id.et_conServer_address);
        etConSerPort = (EditText) dialog.findViewById(R.id.et_conServer_port);
        TextView tvCancal = (TextView) dialog.findViewById(R.id.tv_cancel_conServer);
        tvSave = (TextView) dialog.findViewById(R.id.tv_save_conServer);
        // The watchers are added before the prefilled setText calls, so those calls also run
        // MyWatcher and recolour the save text.
        etConSerAddr.addTextChangedListener(new MyWatcher());
        etConSerPort.addTextChangedListener(new MyWatcher());
        etConSerAddr.setText(TextUtils.isEmpty(conaddr) ? "":conaddr);
        etConSerPort.setText(TextUtils.isEmpty(conport) ? "":conport);
        tvCancal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                dialog.dismiss();
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String en_conAddr = etConSerAddr.getText().toString().trim();
                String en_conPort = etConSerPort.getText().toString().trim();
                // Both fields must be non-empty and the address must pass UiUtils.isIP. On success
                // the device query goes to that server with the port parsed as an int, both values
                // are saved for next time, the footer label switches to the connected text and the
                // dialog closes.
                if (!TextUtils.isEmpty(en_conAddr) && !TextUtils.isEmpty(en_conPort)){
                    //判断连接服务器地址是否合法
                    if (UiUtils.isIP(en_conAddr)) {
                        jniapi.MNCDeviceQuery(true, en_conAddr, Integer.parseInt(en_conPort));
                        PrefUtils.putString(MiniListActivity.this,"serveraddr",en_conAddr);
                        PrefUtils.putString(MiniListActivity.this,"serverport",en_conPort);
                        tvConnection.setText(getResources().getString(R.string.connectserver));
                        dialog.cancel();
                        dialog.dismiss();
                    }else {
                        UiUtils.showToast(getResources().getString(R.string.server_addr_fail_toast));
                    }
                }else {
                    UiUtils.showToast(getResources().getString(R.string.input_not_empty_toast));
                }
            }
        });
    }

    /**
     * activity添加一个TextWatcher的过滤器（对多个EditText输入时的判断）
     */
    class MyWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any edit in either field sets this same colour, including an edit that empties the
            // field.
            tvSave.setTextColor(getResources().getColor(R.color.text_right_dialog));
        }
    }

    /**
     * Passes loadingDialog to EditIpDialog so that Inter(IpEventType) can dismiss it when the
     * result arrives.
     */
    final void alert_ip_dialog(String minicnum, String minimac) {

        EditIpDialog ipDialog = new EditIpDialog(this, minicnum, minimac, loadingDialog);
        ipDialog.showIpDialog(llMinilist);

    }

    /**
     * Handles the result of an IP change started from EditIpDialog. The values are read back from
     * EditIpDialog's static fields, so they are the ones the user typed.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void Inter(IpEventType type){
        // The dialog's timer is cancelled first, whatever the result.
        if (EditIpDialog.timer != null){
            EditIpDialog.timer.cancel();
        }
        if (type.getIsSuccess()){
            String miniccip = EditIpDialog.etIPAdress.getText().toString().trim();
            String miniccnum = EditIpDialog.albeliaNum;
            String submark = EditIpDialog.etSubMark.getText().toString().trim();
            String gateway = EditIpDialog.etGateway.getText().toString().trim();
            //把对应miniccNum的minicc的信息保存到数据库中
            QueryBuilder<AlbeliaInfo> qb = AlbeLiaInfoDaoManager.getInstance(this).getMiniQB();
            // The subnet mask, gateway and IP are set on the row whose device number matches, then
            // a single update stores all three.
            AlbeliaInfo albelia = qb.where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
            albelia.setMinisubmark(submark);
            albelia =  qb.where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
            albelia.setMinigateway(gateway);
            albelia =  qb.where(AlbeliaInfoDao.Properties.Miniccnum.eq(miniccnum)).unique();
            albelia.setMiniccip(miniccip);
            MyApplication.getInstances().getDaoSession().getAlbeliaInfoDao().update(albelia);
            // Rebuilds the list so the row shows the new IP.
            initData();
            loadingDialog.dismiss();
            UiUtils.getShow(llMinilist,getResources().getString(R.string.modify_success_toast));
        }else {
            loadingDialog.dismiss();
            UiUtils.getShow(llMinilist,getResources().getString(R.string.modify_fail_toast));
        }
    }

    //接受连接miniCC，获取miniCC状态，控制miniCC的结果
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Inter(AppEvent appEvent) {
        AppEvent.Message messageInfo = appEvent.getMessage();
        if (messageInfo.equals(AppEvent.Message.connect)){
            if (timer != null){
                timer.cancel();
            }
            dismissLoadingDialog();
            // The data carries a SetArgType whose result code picks the case; codes other than 1
            // and 2 only close the loading dialog.
            SetArgType argType = (SetArgType)appEvent.getData();
            int res = argType.getResult();
            switch (res){
                case 1:
                    //信令连接成功,判断是否通过点击后连接的miniCC
                    if (signConnection == 0){
                        connectSuccess = 0;//miniCC连接成功
                        EventBus.getDefault().removeAllStickyEvents();
                        showLoadingDialog();
                        jniapi.MNCStatQuery(info.getAlbeLiaNumber(), GlobalConstants.SHUTDOWN, 0, "");//查询miniCC的连接状态
                        statequeryTimer = UiUtils.delayTimer("statequery", 3000);
                    }
                    break;
                case 2://服务器端-已经存在指定PTE的信令链路
                    // The in-use notice appears only for a connection started by a click.
                    if (signConnection == 0){
                        UiUtils.getShow(llMinilist, getResources().getString(R.string.albelia_use_toast));
                    }
                    break;
            }
        }else if (messageInfo.equals(AppEvent.Message.statequery)){
            if (statequeryTimer != null){
                statequeryTimer.cancel();
            }
            dismissLoadingDialog();
            //连接miniCC成功，启动TcpService
            String date = ((SetArgType)appEvent.getData()).getDate();
            if (!TextUtils.isEmpty(date)){
                if (date.equals("01")){//表示miniCC未连接
                    // Starts TcpService, marks every stored device as not connected and then marks
                    // the clicked one as connected, so only that device is left marked connected.
                    startService(new Intent(this, TcpService.class));
                    List<AlbeliaInfo> minicclist = AlbeLiaInfoDaoManager.getInstance(this).getMiniQB().list();
                    for (AlbeliaInfo infos:minicclist) {
                        infos.setIslogin("未连接");
                        AlbeLiaInfoDaoManager.getInstance(this).updataUnique(infos);
                    }
                    AlbeliaInfo albeLia = AlbeLiaInfoDaoManager.getInstance(this).getMiniQB().where(AlbeliaInfoDao.Properties.Miniccnum.eq(info.getAlbeLiaNumber())).unique();
                    // This status change is written through updataUnique, like the loop above.
                    albeLia.setIslogin("已连接");
                    AlbeLiaInfoDaoManager.getInstance(this).updataUnique(albeLia);
                    // The bound-interface query decides the next step. With any bound interface,
                    // the device number is saved, sticky events are cleared and HomeActivity
                    // replaces this screen. With none, the binding dialog opens, but only after a
                    // user click (logo 1).
                    QueryBuilder<PhyInterInfo> qb = PhyInterInfoDaoManager.getInstance(this).queryBindInter(info.getAlbeLiaNumber());

                    //把点击的miniCC的的ip，mac保存到sp中
                    PrefUtils.putString(this,"miniccip", info.getAlbeLiaIp());
                    PrefUtils.putString(this,"miniccmac", info.getAppmac());
                    if (qb.count() != 0){
                        EventBus.getDefault().removeAllStickyEvents();
                        PrefUtils.putString(this,"miniccnum", info.getAlbeLiaNumber());
                        startActivity(new Intent(UiUtils.getContext(), HomeActivity.class));
                        finish();
                    }else {
                        if (logo == 1){//在触屏上点击登录标志位变成了1
                            alert_dialog(info.getAlbeLiaNumber(), info);
                            logo = -1;
                        }
                    }
                }else if (date.equals("02")){//表示miniCC已连接
                    // The device is already connected: sticky events are cleared and the user is
                    // asked whether to shut it down.
                    EventBus.getDefault().removeAllStickyEvents();
                    alert_shutdown_dialog();
                }
            }else {
                // An empty state reply sets both flags back to not connected, so the next click
                // sends a fresh connect request, and the device binding is released.
                signConnection = -1;
                connectSuccess = -1;
                jniapi.MNCUnbindRequest(info.getAlbeLiaNumber());
                UiUtils.showToast(getResources().getString(R.string.get_albelia_state_toast));
            }
        }else if (messageInfo.equals(AppEvent.Message.controldev)){
            if (controlTimer != null){
                controlTimer.cancel();
            }
            dismissLoadingDialog();
            // Replies are ignored unless the shutdown confirm was pressed since the last pause or
            // resume.
            if (controlShutdown == 0){
                //点击了关闭miniCC
                String msg = ((SetArgType)appEvent.getData()).getDate();
                // An empty reply unbinds the device and reports failure; signConnection goes to -1
                // while connectSuccess keeps its value.
                if (TextUtils.isEmpty(msg)){
                    signConnection = -1;
                    jniapi.MNCUnbindRequest(info.getAlbeLiaNumber());
                    UiUtils.showToast(getResources().getString(R.string.open_fail_toast));
                }else {
                    // A non-empty reply closes the prompt, then runs the same steps as a "01"
                    // state reply.
                    if (dialog != null){
                        dialog.dismiss();
                    }
                    startService(new Intent(this, TcpService.class));
                    List<AlbeliaInfo> minicclist = AlbeLiaInfoDaoManager.getInstance(this).getMiniQB().list();
                    for (AlbeliaInfo infos:minicclist) {
                        infos.setIslogin("未连接");
                        AlbeLiaInfoDaoManager.getInstance(this).updataUnique(infos);
                    }
                    AlbeliaInfo albeLia = AlbeLiaInfoDaoManager.getInstance(this).getMiniQB().where(AlbeliaInfoDao.Properties.Miniccnum.eq(info.getAlbeLiaNumber())).unique();
                    albeLia.setIslogin("已连接");
                    AlbeLiaInfoDaoManager.getInstance(this).updataUnique(albeLia);
                    QueryBuilder<PhyInterInfo> qb = PhyInterInfoDaoManager.getInstance(this).queryBindInter(info.getAlbeLiaNumber());

                    //把点击的miniCC的的ip，mac保存到sp中
                    PrefUtils.putString(this,"miniccip", info.getAlbeLiaIp());
                    PrefUtils.putString(this,"miniccmac", info.getAppmac());
                    if (qb.count() != 0){
                        EventBus.getDefault().removeAllStickyEvents();
                        PrefUtils.putString(this,"miniccnum", info.getAlbeLiaNumber());
                        startActivity(new Intent(UiUtils.getContext(), HomeActivity.class));
                        finish();
                    }else {
                        if (logo == 1){//在触屏上点击登录标志位变成了1
                            alert_dialog(info.getAlbeLiaNumber(), info);
                            logo = -1;
                        }
                    }
                }
            }
        }
    }

    //miniCC已连接时，弹出窗口提示是否关闭miniCC
    private void alert_shutdown_dialog() {
        // Uses the dialog_delete layout, with its name field showing the shutdown reminder; the
        // result is kept in the dialog field.
        dialog = UiUtils.getDialog(this,R.layout.dialog_delete);
        TextView tvName = (TextView) dialog.findViewById(R.id.et_set_mnccname);
        TextView tvEnter = (TextView) dialog.findViewById(R.id.tv_enter_set_mnccname);
        TextView tvDismiss = (TextView) dialog.findViewById(R.id.tv_dismiss_set_mnccname);
        tvName.setText(getResources().getString(R.string.shutdown_reminder));
       tvEnter.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Confirm sets controlShutdown to 0, which lets the controldev handler act. It then
               // sends the control request with GlobalConstants.SHUTDOWN and the fixed argument
               // string, and starts controlTimer with 2000.
               dialog.dismiss();
               controlShutdown = 0;
               showLoadingDialog();
               jniapi.MNCControl(info.getAlbeLiaNumber(), GlobalConstants.SHUTDOWN, 0, "000000000001");
               controlTimer = UiUtils.delayTimer("controldev",2000);
           }
       });

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets both flags so the next click reconnects from the start, and
                // releases the device binding.
                signConnection = -1;
                connectSuccess = -1;
                jniapi.MNCUnbindRequest(info.getAlbeLiaNumber());
                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Unregisters and clears all sticky events so none are replayed to a later instance; the
        // connect timer and the IP dialog's timer are cancelled as well.
        super.onDestroy();
        logo = -1;
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        if (timer != null){
            timer.cancel();
        }
        if (EditIpDialog.timer != null){
            EditIpDialog.timer.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        controlShutdown = -1;
    }

    //适配器
    class MiniListAdapter extends BaseAdapter {
        /**
         * Keeps the list passed in as it is; miniInfo is overwritten on every getView call.
         */
        private ArrayList<MiniBean> minilists;
        private MiniBean miniInfo;

        public MiniListAdapter(ArrayList<MiniBean> minilists) {
            this.minilists = minilists;
        }

        /**
         * Equal to the list size; an empty list gives no rows.
         */
        @Override
        public int getCount() {
            //返回数据的长度
            return minilists.size() > 0 ? minilists.size() : 0;
        }

        @Override
        public MiniBean getItem(int position) {
            //根据位置返一个数据
            return minilists.get(position);
        }

        /**
         * The row id is just the position.
         */
        @Override
        public long getItemId(int position) {
            //返回这个item的id
            return position;
        }

        /**
         * Recycles convertView through the ViewHolder tag, so findViewById runs only when a row is
         * first inflated.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            //创建返回的View的对象
            if (convertView == null) {
                //创建对象,需要布局打气筒
                convertView = View.inflate(UiUtils.getContext(), R.layout.item_mini_list, null);
                holder = new ViewHolder();
                holder.tvAlbeLiaNum = (TextView) convertView.findViewById(R.id.tv_albelia_number);
                holder.tvAlbeLiaMacNum = (TextView) convertView.findViewById(R.id.tv_albelia_macnumber);
                holder.tvAlbeLiaIp = (TextView) convertView.findViewById(R.id.tv_albelia_ip);
                holder.tvMNVerCode = (TextView) convertView.findViewById(R.id.tv_albelia_versioncode);
                holder.tvAlbeLiaName = (TextView) convertView.findViewById(R.id.tv_albelia_name);
                holder.ivLoginSign = (ImageView) convertView.findViewById(R.id.iv_login_sign);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            miniInfo = getItem(position);
            holder.tvAlbeLiaNum.setText(getResources().getString(R.string.SerialNumber) + ":" + miniInfo.getAlbeLiaNumber());
            holder.tvMNVerCode.setText(miniInfo.getAlbeLiaVersionCode());
            holder.tvAlbeLiaMacNum.setText(getResources().getString(R.string.macAddr) + "：" + miniInfo.getAlbeLiaMacNumber());
            holder.tvAlbeLiaIp.setText(miniInfo.getAlbeLiaIp());
            //判断是触屏
            if(!TextUtils.isEmpty(miniInfo.getIsLogin())){
                // Touchscreen mode compares isLogin with the offline text. The other mode parses
                // it as a number: 1 shows the offline icon, 2 the connected icon, and other values
                // leave the icon as it is. In both modes the image set depends on whether
                // UiUtils.getScreen() returns "CN".
                if (StringUtils.isEmpty(UiUtils.getLoginToken())){
                    if (miniInfo.getIsLogin().equals("已离线")){
                        holder.ivLoginSign.setVisibility(View.VISIBLE);
                        if (UiUtils.getScreen().equals("CN")){
                            holder.ivLoginSign.setImageResource(R.mipmap.off_line_mini);
                        }else {
                            holder.ivLoginSign.setImageResource(R.mipmap.us_offline);
                        }
                    }else {
                        holder.ivLoginSign.setVisibility(View.GONE);
                    }

                }else {
                    switch (Integer.parseInt(miniInfo.getIsLogin())){
                        case 1:
                            holder.ivLoginSign.setVisibility(View.VISIBLE);
                            if (UiUtils.getScreen().equals("CN")){
                                holder.ivLoginSign.setImageResource(R.mipmap.off_line_mini);
                            }else {
                                holder.ivLoginSign.setImageResource(R.mipmap.us_offline);
                            }
                            break;
                        case 2:
                            holder.ivLoginSign.setVisibility(View.VISIBLE);
                            if (UiUtils.getScreen().equals("CN")){
                                holder.ivLoginSign.setImageResource(R.mipmap.connection_mini);
                            }else {
                                holder.ivLoginSign.setImageResource(R.mipmap.us_connect);
                            }
                            break;
                    }
                }

            }
            // A blank name is shown as "Mini CC".
            holder.tvAlbeLiaName.setText(TextUtils.isEmpty(miniInfo.getAlbeLiaName()) ? "Mini CC":miniInfo.getAlbeLiaName());
            // Tapping the IP opens the IP edit dialog, only in touchscreen mode, using the
            // activity's lists at this row's position.
            holder.tvAlbeLiaIp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(UiUtils.getLoginToken())){
                        alert_ip_dialog(lists.get(position).getAlbeLiaNumber(),lists.get(position).getAlbeLiaMacNumber());
                    }

                }
            });
            return convertView;
        }
    }

    /**
     * Caches one row's views; it is stored as the row view's tag.
     */
    static class ViewHolder {
        private TextView tvAlbeLiaNum, tvAlbeLiaIp, tvAlbeLiaMacNum, tvAlbeLiaName, tvMNVerCode;
        private ImageView ivLoginSign;
    }
}
