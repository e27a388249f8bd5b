/*
 * Shows and edits the settings of one device interface as a list of parameter rows, and queries or
 * writes them through the jniapi native calls. Intent extras read on create choose the interface
 * type, the screen mode and the device number. Every resume rebuilds the row lists for that type
 * and fills values from the device, from the intent or from the greenDAO tables. Tapping a row
 * opens a picker with that parameter's options, and the confirm button joins the chosen codes into
 * one argument string sent to the device. Replies arrive as EventBus events on the main thread;
 * they cancel the matching timeout, fill or judge the rows, and store them as InterSettingInfo
 * rows.
 */
package cn.com.albelia.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.InterInfoBean;
import cn.com.albelia.beans.InterParamBean;
import cn.com.albelia.domain.InterSettingInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.greendao.gen.InterSettingInfoDao;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.jniengine.jniapi;
import cn.com.albelia.utils.InterSettingInfoDaoManager;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.InterParamOptions;
import cn.com.albelia.widget.AppEvent;
import cn.com.albelia.widget.OptionsEventTypes;
import cn.com.albelia.widget.SetArgType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.QueryBuilder;

public class InterParamOptionsActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.lv_intetparam_options)
    ListView lvIntetparamOptions;
    @Bind(R.id.btn_enter_inter_param)
    Button btnEnterInterParam;
    @Bind(R.id.ll_inter)
    LinearLayout llInter;
    /**
     * Interface type from the intent. It selects the rows built in setList, the argument layout in
     * requestMNcc and the reply slicing in Inters.
     */
    private String intertype;
    /**
     * Interface name from the intent extra "intername". With mininum it keys the stored settings,
     * and it is converted once into intername.
     */
    private String mes;
    /**
     * Stored names of the options in the picker opened last, in the same order as
     * intercententLists. They are used to preselect the row's current value.
     */
    private ArrayList<String> paramLists;
    /**
     * Parameter names, one per row. Index i here describes the value held at index i of
     * interInfoBeenLists, and the adapter takes its row count from this list.
     */
    ArrayList<String> interParaLists;
    private PhyInterInfo phyInterInfo;
    /**
     * Device number from the intent, passed to every native call and used in every database key.
     */
    private String mininum;
    private QueryBuilder<PhyInterInfo> qb;
    private QueryBuilder<PhyInterInfo> intetQb;
    /**
     * Screen mode from the intent. "query" reads values from the device with no editing, and
     * "bind" reads them and allows editing. "netsetting" takes values from the intent, and any
     * other value reads stored rows.
     */
    private String settype;
    /**
     * Picker dialog, created only in the netsetting branch and the token-present bind branch of
     * initData. Query mode sets no row click listener, so initList is reached only after this
     * field is set.
     */
    private InterParamOptions interParamOptions;
    private int changePosition = -1;
    /**
     * Current value of each row: display name, code and sign. setList rebuilds it on every resume,
     * and the picker listeners, the reply handler and the netsetting copy write into it.
     */
    ArrayList<InterInfoBean> interInfoBeenLists;
    /**
     * Interface number derived from the interface name by UiUtils.InternameToNum. It chooses the
     * query argument and the prefix and port of the set argument.
     */
    private int intername;
    private QueryBuilder<InterSettingInfo> interSettingqb;
    private Long interId;//接口的id
    /**
     * Parameter values passed in the intent when a login token is present and queryInterHex is
     * "param". In netsetting mode they are copied into the rows whose names match.
     */
    private ArrayList<InterParamBean.ConfigurationBean> interparamLists;
    private String dbInterType;
    /**
     * Options of the picker currently open, each with the name, code and sign that the select
     * listener copies into the row.
     */
    ArrayList<InterInfoBean> intercententLists;
    /**
     * Picker labels for the initialize_mode parameter, chosen by screen language. paramLists keeps
     * the stored names used for matching.
     */
    private ArrayList<String> paramListsCN;
    /**
     * Three-second timeout started with each settings query and cancelled by any AppEvent or by
     * onDestroy.
     */
    private Timer queryTimer;
    /**
     * Two-second timeout started after each set request and cancelled when the set reply arrives
     * in Inter.
     */
    private Timer bindparamTimer;
    private String isBindInter;
    private PhyInterInfo uniqueInter;
    private AlertDialog dialog;
    /**
     * Hex code from the intent, converted for the settings query; "20" remaps the interface
     * number. The value "param" marks that parameter values came in the intent.
     */
    private String queryInterHex;
    /**
     * Int extra "type", read only when a login token is present.
     */
    private int type;


    /**
     * Views must be bound before initView touches btnEnterInterParam. EventBus registration also
     * happens here, before onResume runs initData and sends a query, so the reply has a
     * subscriber.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inter_param_options);
        ButterKnife.bind(this);
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(this);
        EventBus.getDefault().register(this);
        initView();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The lists and adapter are rebuilt on each resume. Returning to the screen therefore
        // drops unsaved picker choices and, in query and bind modes, queries the device again.
        initData();
    }

    /**
     * Resets the row lists, attaches a fresh adapter and then fills the rows according to settype.
     * The query and bind branches only send a request; the rows are filled later by Inters when
     * the reply event arrives.
     */
    private void initData() {
        // With no login token, in query or bind mode, the stored settings for this device and
        // interface are deleted before the rows are rebuilt from the device reply.
        if (StringUtils.isEmpty(UiUtils.getLoginToken())
                && ("query".equals(settype) || "bind".equals(settype))) {
            // The manager query selects stored settings by device number and interface name. Each
            // match is deleted by id, so the reply handler's save starts from no rows for this
            // interface.
            QueryBuilder<InterSettingInfo> interSetting = InterSettingInfoDaoManager.getInstance(this).queryInterSetting(mininum, mes);
            if (interSetting.count() != 0) {
                List<InterSettingInfo> stored = interSetting.list();
                for (int j = 0; j < stored.size(); j++) {
                    InterSettingInfoDaoManager.getInstance(this).deleteById(stored.get(j).getId());
                }
            }
        }
        // Both lists are recreated before setList, which appends names to interParaLists; reusing
        // the old list would duplicate every row on each resume.
        interParaLists = new ArrayList<>();
        intercententLists = new ArrayList<>();
        setList(intertype);
        // Set after setList, because setList creates interParamAdapter for the current type.
        lvIntetparamOptions.setAdapter(interParamAdapter);

        if ("query".equals(settype)) {
            // Queries only when UiUtils.getToken() is true. Otherwise a state message is shown on
            // llInter, and no request or timeout starts.
            if (UiUtils.getToken()) {
                showLoadingDialog();
                int i = UiUtils.hexToDe(queryInterHex);
                // For code "20" the interface number is folded: 1 and 2 query as 1, and 3 and 4
                // query as 2. Any other code passes intername unchanged.
                if (queryInterHex.equals("20")) {
                    if (intername == 1 || intername == 2) {
                        jniapi.MNCSettingQuery(mininum, i, 1, "");
                    } else if (intername == 3 || intername == 4) {
                        jniapi.MNCSettingQuery(mininum, i, 2, "");
                    }
                } else {
                    jniapi.MNCSettingQuery(mininum, i, intername, "");
                }
                // Timeout tagged "interquery"; Inters cancels it when any AppEvent arrives.
                queryTimer = UiUtils.delayTimer("interquery", 3000);
            } else {
                // Without a device token the rows keep their empty values and no click listener is
                // set.
                UiUtils.getStateShow(llInter);
            }

        } else if ("netsetting".equals(settype)) {
            // Copies each passed value and code into every row whose parameter name equals the
            // passed name, by a nested scan. Names that match no row are ignored.
            if (interparamLists != null && interparamLists.size() > 0) {
                for (int i = 0; i < interparamLists.size(); i++) {
                    String name = interparamLists.get(i).getName();
                    String values = interparamLists.get(i).getValues();
                    int code = interparamLists.get(i).getCode();
                    for (int j = 0; j < interParaLists.size(); j++) {
                        // Matching is by exact parameter name, so passed names must be spelled
                        // exactly as setList adds them.
                        if (name.equals(interParaLists.get(j))) {
                            interInfoBeenLists.get(j).setInterConfigName(values);
                            interInfoBeenLists.get(j).setInterConfigSign(code);
                        }
                    }
                }
                interParamAdapter.notifyDataSetChanged();
            }
            // The picker and row click listener are set here and in the bind branch only. These
            // two modes are the only ones in which rows open a picker.
            interParamOptions = new InterParamOptions(InterParamOptionsActivity.this);
            interParamOptions.setTitle(getResources().getString(R.string.param_config));
            lvIntetparamOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                    intercententLists.clear();
                    // The tapped position indexes interParaLists. The name there selects both the
                    // options and the target row in initList.
                    String name = interParaLists.get(pos);
                    initList(name);
                }
            });
        } else if ("bind".equals(settype)) {
            if (UiUtils.getToken()) {
                showLoadingDialog();
                int i = UiUtils.hexToDe(queryInterHex);
                // Same folding as in query mode, with interface number 5 also mapped to 3.
                if (queryInterHex.equals("20")) {
                    if (intername == 1 || intername == 2) {
                        jniapi.MNCSettingQuery(mininum, i, 1, "");
                    } else if (intername == 3 || intername == 4) {
                        jniapi.MNCSettingQuery(mininum, i, 2, "");
                    } else if (intername == 5) {
                        jniapi.MNCSettingQuery(mininum, i, 3, "");
                    }
                } else {
                    jniapi.MNCSettingQuery(mininum, i, intername, "");
                }


                queryTimer = UiUtils.delayTimer("interquery", 3000);
                // The picker and click listener are set only when the query is sent, so without a
                // token the rows stay read-only.
                interParamOptions = new InterParamOptions(InterParamOptionsActivity.this);
                interParamOptions.setTitle(getResources().getString(R.string.param_config));
                lvIntetparamOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                        intercententLists.clear();
                        String name = interParaLists.get(pos);
                        initList(name);
                    }
                });
            } else {
                UiUtils.getStateShow(llInter);
            }

        } else {
            // Any other mode fills rows from stored settings for this device, interface name and
            // type, by position: stored row j goes to row j. No ordering is set on the query.
            interSettingqb = interSettingInfoDao.queryBuilder();
            //查询该接口是否配置了参数
            List<InterSettingInfo> interSettingInfos = interSettingqb.where(
                    (interSettingqb.and(
                            InterSettingInfoDao.Properties.Miniccnum.eq(mininum),
                            InterSettingInfoDao.Properties.Intername.eq(mes),
                            InterSettingInfoDao.Properties.Intertype.eq(intertype)
                    ))).build().list();
            // Only the display name is restored here. The code and sign keep what setList left
            // until the user picks a value.
            if (interSettingInfos.size() > 0) {
                for (int j = 0; j < interSettingInfos.size(); j++) {
                    interInfoBeenLists.get(j).setInterConfigName(interSettingInfos.get(j).getConfiguravalues());
                }
                interParamAdapter.notifyDataSetChanged();
            }
        }
    }


    /**
     * removeAllStickyEvents clears sticky events on the default bus for every subscriber, not only
     * this one. queryTimer is cancelled so its timeout does not run after the screen closes.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().removeAllStickyEvents();
        if (queryTimer != null) {
            queryTimer.cancel();
        }
    }

    /**
     * Reads the intent extras that drive the rest of the screen. The settype extra must be
     * present, since settype.equals throws on null. Query mode hides the confirm button; every
     * other mode routes its clicks to onClick.
     */
    private void initView() {
        tvCenter.setText(getResources().getString(R.string.initialize));
        Intent intent = getIntent();
        intertype = intent.getStringExtra("intertype");
        settype = intent.getStringExtra("settype");
        mininum = getIntent().getStringExtra("mininum");
        mes = getIntent().getStringExtra("intername");
        queryInterHex = intent.getStringExtra("queryInterHex");
        // Derived once from the name; requestMNcc and both query branches rely on this number.
        intername = UiUtils.InternameToNum(mes);
        tvDelete.setText(getResources().getString(R.string.query));
        if (settype.equals("query")) {
            btnEnterInterParam.setVisibility(View.GONE);
        } else {
            btnEnterInterParam.setOnClickListener(this);
        }
        // The type extra and the passed parameter list are read only when a login token is
        // present. Otherwise interparamLists stays null and the netsetting copy is skipped.
        if (!StringUtils.isEmpty(UiUtils.getLoginToken())) {
            type = intent.getIntExtra("type", 0);
            if ("param".equals(queryInterHex)) {
                interparamLists = (ArrayList<InterParamBean.ConfigurationBean>) intent.getSerializableExtra("interparam");
            }

        }
    }

    /**
     * Created by setList for the current type. initData, the picker listeners and the reply
     * handler share it to refresh the list.
     */
    InterParamAdapter interParamAdapter;

    /**
     * Builds one parameter name and one empty value per row for the given type, in a fixed order.
     * The first type has a single initialize_mode row, and the type whose name contains IO has two
     * rows. RS-485, RS-232 and HDBaset COM have data bits, parity, stop bits and baud rate at
     * indexes 0 to 3. A type not listed adds nothing and leaves interParamAdapter as it was.
     */
    private void setList(String intertype) {
        interInfoBeenLists = new ArrayList<InterInfoBean>();
        switch (intertype) {
            case "\u5F31\u7EE7\u7535\u5668":
                interParaLists.add("\u521D\u59CB\u5316\u6A21\u5F0F");
                InterInfoBean interInfoBean = new InterInfoBean();
                interInfoBean.setInterConfigName("");
                // Each value is tagged with settype, which the adapter reads to hide the row arrow
                // in query mode.
                interInfoBean.setControlType(settype);
                interInfoBeenLists.add(interInfoBean);
                // The adapter wraps this same list object, so later writes into interInfoBeenLists
                // show after notifyDataSetChanged.
                interParamAdapter = new InterParamAdapter(interInfoBeenLists);
                break;

            // This row order (data bits, parity, stop bits, baud rate) is the order in which
            // requestMNcc joins codes and Inters slices the reply, so it must stay the same.
            case "RS-485":
                interParaLists.add("\u6570\u636E\u4F4D");
                interParaLists.add("\u5947\u5076\u6821\u9A8C");
                interParaLists.add("\u505C\u6B62\u4F4D");
                interParaLists.add("\u6CE2\u7279\u7387");

                InterInfoBean interInfoBean485 = new InterInfoBean();
                interInfoBean485.setInterConfigName("");
                interInfoBean485.setControlType(settype);
                interInfoBeenLists.add(interInfoBean485);

                InterInfoBean interInfoBeanSJW = new InterInfoBean();
                interInfoBeanSJW.setInterConfigName("");
                interInfoBeanSJW.setControlType(settype);
                interInfoBeenLists.add(interInfoBeanSJW);

                InterInfoBean interInfoBeanTZW = new InterInfoBean();
                interInfoBeanTZW.setInterConfigName("");
                interInfoBeanTZW.setControlType(settype);
                interInfoBeenLists.add(interInfoBeanTZW);

                InterInfoBean interInfoBeanBTL = new InterInfoBean();
                interInfoBeanBTL.setInterConfigName("");
                interInfoBeanBTL.setControlType(settype);
                interInfoBeenLists.add(interInfoBeanBTL);

                interParamAdapter = new InterParamAdapter(interInfoBeenLists);
                break;

            case "RS-232":
                interParaLists.add("\u6570\u636E\u4F4D");
                interParaLists.add("\u5947\u5076\u6821\u9A8C");
                interParaLists.add("\u505C\u6B62\u4F4D");
                interParaLists.add("\u6CE2\u7279\u7387");

                InterInfoBean interInfoBean23 = new InterInfoBean();
                interInfoBean23.setInterConfigName("");
                interInfoBean23.setControlType(settype);
                interInfoBeenLists.add(interInfoBean23);

                InterInfoBean interInfoBean232 = new InterInfoBean();
                interInfoBean232.setInterConfigName("");
                interInfoBean232.setControlType(settype);
                interInfoBeenLists.add(interInfoBean232);

                InterInfoBean interInfoBeanSJ = new InterInfoBean();
                interInfoBeanSJ.setInterConfigName("");
                interInfoBeanSJ.setControlType(settype);
                interInfoBeenLists.add(interInfoBeanSJ);

                InterInfoBean interInfoBeanTZ = new InterInfoBean();
                interInfoBeanTZ.setInterConfigName("");
                interInfoBeanTZ.setControlType(settype);
                interInfoBeenLists.add(interInfoBeanTZ);
                interParamAdapter = new InterParamAdapter(interInfoBeenLists);
                break;

            case "HDBaset COM":

                interParaLists.add("\u6570\u636E\u4F4D");
                interParaLists.add("\u5947\u5076\u6821\u9A8C");
                interParaLists.add("\u505C\u6B62\u4F4D");
                interParaLists.add("\u6CE2\u7279\u7387");

                InterInfoBean interInfoBeanUsb = new InterInfoBean();
                interInfoBeanUsb.setInterConfigName("");
                interInfoBeanUsb.setControlType(settype);
                interInfoBeenLists.add(interInfoBeanUsb);
                InterInfoBean interInfoBeanUsb2 = new InterInfoBean();
                interInfoBeanUsb2.setControlType(settype);
                interInfoBeanUsb2.setInterConfigName("");
                interInfoBeenLists.add(interInfoBeanUsb2);
                InterInfoBean interInfoBeanUsb3 = new InterInfoBean();
                interInfoBeanUsb3.setControlType(settype);
                interInfoBeanUsb3.setInterConfigName("");
                interInfoBeenLists.add(interInfoBeanUsb3);
                InterInfoBean interInfoBeanUsb4 = new InterInfoBean();
                interInfoBeanUsb4.setControlType(settype);
                interInfoBeanUsb4.setInterConfigName("");
                interInfoBeenLists.add(interInfoBeanUsb4);
                interParamAdapter = new InterParamAdapter(interInfoBeenLists);
                break;

            case "\u666E\u901AIO\u53E3":
                interParaLists.add("\u914D\u7F6E\u6A21\u5F0F");
                interParaLists.add("\u63A7\u5236\u6A21\u5F0F");

                InterInfoBean interInfoBeanIO1 = new InterInfoBean();
                interInfoBeanIO1.setInterConfigName("");
                interInfoBeanIO1.setControlType(settype);
                interInfoBeenLists.add(interInfoBeanIO1);
                InterInfoBean interInfoBeanIO2 = new InterInfoBean();
                interInfoBeanIO2.setInterConfigName("");
                interInfoBeanIO2.setControlType(settype);
                interInfoBeenLists.add(interInfoBeanIO2);
                interParamAdapter = new InterParamAdapter(interInfoBeenLists);
                break;


        }
    }

    //根据参数名弹出可选项
    final void initList(String name) {
        // Each case fills intercententLists with the options for one parameter and shows their
        // names in the picker. It preselects the option equal to the row's current name and
        // installs a listener that copies the chosen name, code and sign into that parameter's
        // fixed row. The listener is replaced on every tap, so only the parameter opened last
        // receives a selection.
        switch (name) {
            case "\u521D\u59CB\u5316\u6A21\u5F0F":

                intercententLists.clear();
                InterInfoBean content5 = new InterInfoBean();
                content5.setInterConfigName("闭合");
                // The code is the text later sent to the device: "01" for the first option and
                // "00" for the second, with the sign holding the same value as a number.
                content5.setInterConfigCode("01");
                content5.setInterConfigSign(1);
                intercententLists.add(content5);

                InterInfoBean content6 = new InterInfoBean();
                content6.setInterConfigName("断开");
                content6.setInterConfigCode("00");
                content6.setInterConfigSign(0);
                intercententLists.add(content6);
                // paramLists keeps the stored names for matching, and paramListsCN supplies the
                // labels shown. The row therefore stores the same name in either language, and the
                // adapter turns it into a localized label.
                paramLists = new ArrayList<>(Arrays.asList(new String[]{"闭合", "断开"}));
                if (UiUtils.getScreen().equals("CN")) {
                    paramListsCN = new ArrayList<>(Arrays.asList(new String[]{"闭合", "断开"}));
                } else {
                    paramListsCN = new ArrayList<>(Arrays.asList(new String[]{"Connect", "Disconnect"}));
                }
                // Only this parameter shows localized labels in the picker; the other parameters
                // show their stored names directly.
                interParamOptions.setPicker(paramListsCN);

                // The loop runs over the label list but compares the row name with paramLists;
                // both hold two entries. If the row name matches neither, no preselection is made.
                for (int k = 0; k < paramListsCN.size(); k++) {
                    if (!TextUtils.isEmpty(interInfoBeenLists.get(0).getInterConfigName())) {
                        if (interInfoBeenLists.get(0).getInterConfigName().equals(paramLists.get(k))) {
                            interParamOptions.setSelectOptions(k);
                        }
                    }
                }
                interParamOptions.show();
                interParamOptions.setOnoptionsSelectListener(new InterParamOptions.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        // options1 indexes intercententLists, which is in the same order as the
                        // picker labels.
                        interInfoBeenLists.get(0).setInterConfigName(intercententLists.get(options1).getInterConfigName());
                        interInfoBeenLists.get(0).setInterConfigCode(intercententLists.get(options1).getInterConfigCode());
                        interInfoBeenLists.get(0).setInterConfigSign(intercententLists.get(options1).getInterConfigSign());
                        interParamAdapter.notifyDataSetChanged();
                    }
                });
                break;

            case "\u914D\u7F6E\u6A21\u5F0F":
                intercententLists.clear();
                InterInfoBean content7 = new InterInfoBean();
                content7.setInterConfigName("输入");
                // This parameter uses one-character codes "1" and "0", unlike the two-character
                // codes of the serial parameters. requestMNcc appends them as they are.
                content7.setInterConfigCode("1");
                content7.setInterConfigSign(1);
                intercententLists.add(content7);
                InterInfoBean content8 = new InterInfoBean();
                content8.setInterConfigName("输出");
                content8.setInterConfigCode("0");
                content8.setInterConfigSign(0);
                intercententLists.add(content8);
                paramLists = new ArrayList<>(Arrays.asList(new String[]{"输入", "输出"}));
                interParamOptions.setPicker(paramLists);
                for (int k = 0; k < paramLists.size(); k++) {
                    if (!TextUtils.isEmpty(interInfoBeenLists.get(0).getInterConfigName())) {
                        if (interInfoBeenLists.get(0).getInterConfigName().equals(paramLists.get(k))) {
                            interParamOptions.setSelectOptions(k);
                        }
                    }
                }
                interParamOptions.show();
                interParamOptions.setOnoptionsSelectListener(new InterParamOptions.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        interInfoBeenLists.get(0).setInterConfigName(intercententLists.get(options1).getInterConfigName());
                        interInfoBeenLists.get(0).setInterConfigCode(intercententLists.get(options1).getInterConfigCode());
                        interInfoBeenLists.get(0).setInterConfigSign(intercententLists.get(options1).getInterConfigSign());
                        interParamAdapter.notifyDataSetChanged();
                    }
                });
                break;
            // Writes row 1, the second row of the IO type, with codes "1" and "0".
            case "\u63A7\u5236\u6A21\u5F0F":
                intercententLists.clear();
                InterInfoBean content3 = new InterInfoBean();
                content3.setInterConfigName("高电平");
                content3.setInterConfigCode("1");
                content3.setInterConfigSign(1);
                intercententLists.add(content3);
                InterInfoBean content4 = new InterInfoBean();
                content4.setInterConfigName("低电平");
                content4.setInterConfigCode("0");
                content4.setInterConfigSign(0);
                intercententLists.add(content4);
                paramLists = new ArrayList<>(Arrays.asList(new String[]{"高电平", "低电平"}));
                interParamOptions.setPicker(paramLists);
                for (int k = 0; k < paramLists.size(); k++) {
                    // Preselection reads row 1, the same row this case writes.
                    if (!TextUtils.isEmpty(interInfoBeenLists.get(1).getInterConfigName())) {
                        if (interInfoBeenLists.get(1).getInterConfigName().equals(paramLists.get(k))) {
                            interParamOptions.setSelectOptions(k);
                        }
                    }
                }
                interParamOptions.show();


                interParamOptions.setOnoptionsSelectListener(new InterParamOptions.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        interInfoBeenLists.get(1).setInterConfigName(intercententLists.get(options1).getInterConfigName());
                        interInfoBeenLists.get(1).setInterConfigCode(intercententLists.get(options1).getInterConfigCode());
                        interInfoBeenLists.get(1).setInterConfigSign(intercententLists.get(options1).getInterConfigSign());
                        interParamAdapter.notifyDataSetChanged();

                    }
                });
                break;

            // Data bits: 7 is code "00" and 8 is code "01". This case and the next three serve the
            // serial types and write rows 0 to 3 in order.
            case "\u6570\u636E\u4F4D":
                intercententLists.clear();
                InterInfoBean content = new InterInfoBean();
                content.setInterConfigName("7");
                content.setInterConfigCode("00");
                content.setInterConfigSign(0);
                intercententLists.add(content);

                InterInfoBean content1 = new InterInfoBean();
                content1.setInterConfigName("8");
                content1.setInterConfigCode("01");
                content1.setInterConfigSign(1);
                intercententLists.add(content1);

                paramLists = new ArrayList<>(Arrays.asList(new String[]{"7", "8"}));
                interParamOptions.setPicker(paramLists);

                for (int k = 0; k < paramLists.size(); k++) {
                    if (!TextUtils.isEmpty(interInfoBeenLists.get(0).getInterConfigName())) {
                        if (interInfoBeenLists.get(0).getInterConfigName().equals(paramLists.get(k))) {
                            interParamOptions.setSelectOptions(k);
                        }
                    }
                }
                interParamOptions.show();
                interParamOptions.setOnoptionsSelectListener(new InterParamOptions.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        interInfoBeenLists.get(0).setInterConfigName(intercententLists.get(options1).getInterConfigName());
                        interInfoBeenLists.get(0).setInterConfigCode(intercententLists.get(options1).getInterConfigCode());
                        interInfoBeenLists.get(0).setInterConfigSign(intercententLists.get(options1).getInterConfigSign());
                        interParamAdapter.notifyDataSetChanged();

                    }
                });
                break;
            // Parity options None, Odd and Even map to codes "00", "01" and "02" and are written
            // to row 1.
            case "\u5947\u5076\u6821\u9A8C":
                intercententLists.clear();

                InterInfoBean content11 = new InterInfoBean();
                content11.setInterConfigName("None");
                content11.setInterConfigCode("00");
                content11.setInterConfigSign(0);
                intercententLists.add(content11);
                InterInfoBean content22 = new InterInfoBean();
                content22.setInterConfigName("Odd");
                content22.setInterConfigCode("01");
                content22.setInterConfigSign(1);
                intercententLists.add(content22);
                InterInfoBean content33 = new InterInfoBean();
                content33.setInterConfigName("Even");
                content33.setInterConfigCode("02");
                content33.setInterConfigSign(2);
                intercententLists.add(content33);


                paramLists = new ArrayList<>(Arrays.asList(new String[]{"None", "Odd", "Even"}));
                interParamOptions.setPicker(paramLists);
                for (int k = 0; k < paramLists.size(); k++) {
                    if (!TextUtils.isEmpty(interInfoBeenLists.get(1).getInterConfigName())) {
                        if (interInfoBeenLists.get(1).getInterConfigName().equals(paramLists.get(k))) {
                            interParamOptions.setSelectOptions(k);
                        }
                    }
                }
                interParamOptions.show();

                interParamOptions.setOnoptionsSelectListener(new InterParamOptions.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        interInfoBeenLists.get(1).setInterConfigName(intercententLists.get(options1).getInterConfigName());
                        interInfoBeenLists.get(1).setInterConfigCode(intercententLists.get(options1).getInterConfigCode());
                        interInfoBeenLists.get(1).setInterConfigSign(intercententLists.get(options1).getInterConfigSign());
                        interParamAdapter.notifyDataSetChanged();

                    }
                });

                break;
            // Stop bits 1 and 2 map to codes "00" and "01" and are written to row 2.
            case "\u505C\u6B62\u4F4D":

                intercententLists.clear();
                InterInfoBean content111 = new InterInfoBean();
                content111.setInterConfigName("1");
                content111.setInterConfigCode("00");
                content111.setInterConfigSign(0);
                intercententLists.add(content111);

                InterInfoBean content2 = new InterInfoBean();
                content2.setInterConfigName("2");
                content2.setInterConfigCode("01");
                content2.setInterConfigSign(1);
                intercententLists.add(content2);

                paramLists = new ArrayList<>(Arrays.asList(new String[]{"1", "2"}));
                interParamOptions.setPicker(paramLists);
                for (int k = 0; k < paramLists.size(); k++) {
                    if (!TextUtils.isEmpty(interInfoBeenLists.get(2).getInterConfigName())) {
                        if (interInfoBeenLists.get(2).getInterConfigName().equals(paramLists.get(k))) {
                            interParamOptions.setSelectOptions(k);
                        }
                    }
                }
                interParamOptions.show();

                interParamOptions.setOnoptionsSelectListener(new InterParamOptions.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        interInfoBeenLists.get(2).setInterConfigName(intercententLists.get(options1).getInterConfigName());
                        interInfoBeenLists.get(2).setInterConfigCode(intercententLists.get(options1).getInterConfigCode());
                        interInfoBeenLists.get(2).setInterConfigSign(intercententLists.get(options1).getInterConfigSign());
                        interParamAdapter.notifyDataSetChanged();

                    }
                });
                break;
            // Baud rates map to two-character hex codes starting at "02": 1200 is "02", 9600 is
            // "05", 57600 is "0A" and 115200 is "0B". The sign holds the decimal value, 2 to 11.
            // Inters decodes replies with the same table.
            case "\u6CE2\u7279\u7387":
                intercententLists.clear();
                InterInfoBean content1200 = new InterInfoBean();
                content1200.setInterConfigName("1200");
                content1200.setInterConfigCode("02");
                content1200.setInterConfigSign(2);
                intercententLists.add(content1200);

                InterInfoBean content2400 = new InterInfoBean();
                content2400.setInterConfigName("2400");
                content2400.setInterConfigCode("03");
                content2400.setInterConfigSign(3);
                intercententLists.add(content2400);

                InterInfoBean content4800 = new InterInfoBean();
                content4800.setInterConfigName("4800");
                content4800.setInterConfigCode("04");
                content4800.setInterConfigSign(4);
                intercententLists.add(content4800);


                InterInfoBean content9600 = new InterInfoBean();
                content9600.setInterConfigName("9600");
                content9600.setInterConfigCode("05");
                content9600.setInterConfigSign(5);
                intercententLists.add(content9600);

                InterInfoBean content14400 = new InterInfoBean();
                content14400.setInterConfigName("14400");
                content14400.setInterConfigCode("06");
                content14400.setInterConfigSign(6);
                intercententLists.add(content14400);

                InterInfoBean content19200 = new InterInfoBean();
                content19200.setInterConfigName("19200");
                content19200.setInterConfigCode("07");
                content19200.setInterConfigSign(7);
                intercententLists.add(content19200);

                InterInfoBean content38400 = new InterInfoBean();
                content38400.setInterConfigName("38400");
                content38400.setInterConfigCode("08");
                content38400.setInterConfigSign(8);
                intercententLists.add(content38400);

                InterInfoBean content56000 = new InterInfoBean();
                content56000.setInterConfigName("56000");
                content56000.setInterConfigCode("09");
                content56000.setInterConfigSign(9);
                intercententLists.add(content56000);

                InterInfoBean content57600 = new InterInfoBean();
                content57600.setInterConfigName("57600");
                content57600.setInterConfigCode("0A");
                content57600.setInterConfigSign(10);
                intercententLists.add(content57600);

                InterInfoBean content115200 = new InterInfoBean();
                content115200.setInterConfigName("115200");
                content115200.setInterConfigCode("0B");
                content115200.setInterConfigSign(11);
                intercententLists.add(content115200);

                // The order of paramLists must match intercententLists, since the picker index
                // chooses the option by position.
                paramLists = new ArrayList<>(Arrays.asList(new String[]{"1200", "2400", "4800", "9600", "14400", "19200", "38400", "56000", "57600", "115200"}));

                interParamOptions.setPicker(paramLists);
                for (int k = 0; k < paramLists.size(); k++) {
                    // Preselection and the listener below both use row 3, the baud-rate row of the
                    // serial types.
                    if (!TextUtils.isEmpty(interInfoBeenLists.get(3).getInterConfigName())) {
                        if (interInfoBeenLists.get(3).getInterConfigName().equals(paramLists.get(k))) {
                            interParamOptions.setSelectOptions(k);
                        }
                    }
                }
                interParamOptions.show();
                interParamOptions.setOnoptionsSelectListener(new InterParamOptions.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1) {
                        interInfoBeenLists.get(3).setInterConfigName(intercententLists.get(options1).getInterConfigName());
                        interInfoBeenLists.get(3).setInterConfigCode(intercententLists.get(options1).getInterConfigCode());
                        interInfoBeenLists.get(3).setInterConfigSign(intercententLists.get(options1).getInterConfigSign());
                        interParamAdapter.notifyDataSetChanged();

                    }
                });
                break;

        }
    }

    /**
     * Renders one row per parameter: the left label comes from interParaLists and the right text
     * from the InterInfoBean at the same index in item. Both lists are read by the same position,
     * so item must be at least as long as interParaLists.
     */
    class InterParamAdapter extends BaseAdapter {
        ViewHolder holder;
        private ArrayList<InterInfoBean> item;

        /**
         * Keeps the list reference, so the activity's later edits to that list are what the
         * adapter shows.
         */
        public InterParamAdapter(ArrayList<InterInfoBean> intername) {
            item = intername;
        }

        @Override
        public int getCount() {

            // The row count comes from interParaLists, not from item.
            return interParaLists.size();
        }

        @Override
        public String getItem(int i) {
            return interParaLists.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            if (view == null) {
                // Inflates rows with the context from UiUtils and reuses converted views through
                // ViewHolder tags. holder is a single adapter field that every call overwrites.
                view = View.inflate(UiUtils.getContext(), R.layout.item_inter_param__list, null);
                holder = new ViewHolder();
                holder.tvInterParam = (TextView) view.findViewById(R.id.tv_intet_param);
                holder.tvInterParamContent = (TextView) view.findViewById(R.id.tv_content_intet_param);
                holder.ivRightArrow = (ImageView) view.findViewById(R.id.iv_right_arrow);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }

            String name = interParaLists.get(i);

            // Known parameter names get a label from string resources. Any other name, such as the
            // two IO-type parameters, is shown as stored.
            switch (name) {
                case "\u521D\u59CB\u5316\u6A21\u5F0F":
                    holder.tvInterParam.setText(getResources().getString(R.string.initialize_mode));
                    break;
                case "\u6570\u636E\u4F4D":
                    holder.tvInterParam.setText(getResources().getString(R.string.data_bit));
                    break;
                case "\u505C\u6B62\u4F4D":
                    holder.tvInterParam.setText(getResources().getString(R.string.stop_bit));
                    break;
                case "\u6CE2\u7279\u7387":
                    holder.tvInterParam.setText(getResources().getString(R.string.baudrate));
                    break;
                case "\u5947\u5076\u6821\u9A8C":
                    holder.tvInterParam.setText(getResources().getString(R.string.odd_even_check));
                    break;
                default:
                    holder.tvInterParam.setText(name);
            }
            String configName = item.get(i).getInterConfigName();
            Log.d("---", "dfsf" + configName);
            // The two stored names of the initialize_mode options are shown through string
            // resources. Other values, such as baud rates, are shown as they are.
            if (!TextUtils.isEmpty(configName)) {
                switch (configName) {
                    case "断开":
                        holder.tvInterParamContent.setText(getResources().getString(R.string.disconnect));
                        break;
                    case "闭合":
                        holder.tvInterParamContent.setText(getResources().getString(R.string.closure));
                        break;
                    default:
                        holder.tvInterParamContent.setText(configName);
                        break;
                }
            }

            // The arrow is hidden for rows created in query mode, where no click listener is set.
            if (item.get(i).getControlType().equals("query")) {
                holder.ivRightArrow.setVisibility(View.GONE);

            } else {
                holder.ivRightArrow.setVisibility(View.VISIBLE);
            }


            return view;
        }
    }

    /**
     * Caches the three views of one row inflated from item_inter_param__list.
     */
    static class ViewHolder {
        private TextView tvInterParam;
        private TextView tvInterParamContent;
        private ImageView ivRightArrow;
    }

    /**
     * The confirm button acts only for users without a login token; with a token the click does
     * nothing. It also needs UiUtils.getToken() to be true. It sends when UiUtils.isEmpty returns
     * true for the rows, and shows the config_not_empty message otherwise.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btn_enter_inter_param:
                boolean isEmpty = UiUtils.isEmpty(interInfoBeenLists);
                if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
                    if (UiUtils.getToken()) {
                        if (isEmpty) {
                            sendData();
                        } else {
                            UiUtils.getShow(llInter, getResources().getString(R.string.config_not_empty));
                        }
                    } else {
                        UiUtils.getStateShow(llInter);
                    }
                }

                break;
        }
    }


    /**
     * Checks whether this device already has the interface stored, but both outcomes take the same
     * path. Outside query mode it shows the loading dialog and sends the settings with
     * requestMNcc. In query mode it saves the rows at once with bindSuccess and closes the screen.
     */
    private void sendData() {
        QueryBuilder<PhyInterInfo> qb = phyInterInfoDao.queryBuilder();
        QueryBuilder<PhyInterInfo> interName = qb.where(qb.and(PhyInterInfoDao.Properties.Miniccnum.eq(mininum), PhyInterInfoDao.Properties.Intername.eq(mes)));
        if (interName.count() != 0) {
            if (!settype.equals("query")) {
                showLoadingDialog();
                requestMNcc(intername);
            } else {
                bindSuccess();
                finish();
            }
        } else {
            if (!settype.equals("query")) {
                showLoadingDialog();
                requestMNcc(intername);
            } else {
                bindSuccess();
                finish();
            }
        }


    }

    /**
     * 请求数据
     *
     * @param intername
     */
    private void requestMNcc(int intername) {
        // Builds the set argument by joining each row's code in row order behind an interface
        // prefix and sends it with MNCSetArg. It then starts the two-second "bindparam" timeout
        // that Inter cancels. The prefix and port depend on intertype and intername as the cases
        // below show.
        String interarg;
        String onecarg;
        switch (intertype) {
            case "\u5F31\u7EE7\u7535\u5668":
                interarg = interInfoBeenLists.get(0).getInterConfigCode();
                // The prefix is "0" plus the interface number, so interface 2 with code "01" gives
                // "0201".
                onecarg = "0" + intername + interarg;
                jniapi.MNCSetArg(mininum, commdRe, intername, onecarg);
                break;

            case "\u666E\u901AIO\u53E3":
                interarg = interInfoBeenLists.get(0).getInterConfigCode();
                String interarg1 = interInfoBeenLists.get(1).getInterConfigCode();
                // Both one-character codes follow the prefix; interface 1 with codes "1" and "0"
                // gives "0110".
                onecarg = "0" + intername + interarg + interarg1;
                jniapi.MNCSetArg(mininum, commdIO, intername, onecarg);

                break;
            case "RS-232":
                interarg = interInfoBeenLists.get(0).getInterConfigCode();
                String interarg2 = interInfoBeenLists.get(1).getInterConfigCode();
                String interarg3 = interInfoBeenLists.get(2).getInterConfigCode();
                String interarg4 = interInfoBeenLists.get(3).getInterConfigCode();

                // Serial ports are addressed as 1 or 2: number 1 sends prefix "01" to port 1, and
                // number 3 sends "02" to port 2. For example, 8 data bits, parity None, stop bits
                // 1 and 9600 baud on number 1 give "01" + "01" + "00" + "00" + "05", which is
                // "0101000005". Any other number sends nothing.
                if (intername == 1) {
                    onecarg = "01" + interarg + interarg2 + interarg3 + interarg4;
                    jniapi.MNCSetArg(mininum, commdRS, 1, onecarg);
                } else if (intername == 3) {
                    onecarg = "02" + interarg + interarg2 + interarg3 + interarg4;
                    jniapi.MNCSetArg(mininum, commdRS, 2, onecarg);
                }
                break;
            case "RS-485":
                interarg = interInfoBeenLists.get(0).getInterConfigCode();
                String interarg5 = interInfoBeenLists.get(1).getInterConfigCode();
                String interarg6 = interInfoBeenLists.get(2).getInterConfigCode();
                String interarg7 = interInfoBeenLists.get(3).getInterConfigCode();
                // Same layout and port mapping as RS-232.
                if (intername == 1) {
                    onecarg = "01" + interarg + interarg5 + interarg6 + interarg7;
                    jniapi.MNCSetArg(mininum, commdRS, 1, onecarg);
                } else if (intername == 3) {
                    onecarg = "02" + interarg + interarg5 + interarg6 + interarg7;
                    jniapi.MNCSetArg(mininum, commdRS, 2, onecarg);
                }

                break;
            case "HDBaset COM":
                interarg = interInfoBeenLists.get(0).getInterConfigCode();
                String interarg8 = interInfoBeenLists.get(1).getInterConfigCode();
                String interarg9 = interInfoBeenLists.get(2).getInterConfigCode();
                String interarg10 = interInfoBeenLists.get(3).getInterConfigCode();
                // HDBaset COM always uses prefix "03" and port 1, whatever the interface number.
                onecarg = "03" + interarg + interarg8 + interarg9 + interarg10;
                jniapi.MNCSetArg(mininum, commdRS, 1, onecarg);
                break;
            default:
                break;
        }
        // Timeout tagged "bindparam", started for every type, including types that sent nothing.
        bindparamTimer = UiUtils.delayTimer("bindparam", 2000);
    }

    /**
     * Handles the answer to a set request on the main thread. The message must be a decimal
     * integer, or Integer.parseInt throws. For the initialize_mode type, 0 means success and any
     * other value failure. For the other types, 1 means success and 2 failure, and any other value
     * only closes the loading dialog. On success the rows are saved through bindSuccess and the
     * screen closes.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void Inter(OptionsEventTypes inter) {
        isBindInter = inter.getMes();
        int bindStr = Integer.parseInt(isBindInter);
        // The set timeout is cancelled first, so it no longer runs once this reply is in.
        if (bindparamTimer != null) {
            bindparamTimer.cancel();
        }
        // Dismissed for every outcome, including values that count neither as success nor as
        // failure.
        dismissLoadingDialog();
        if (intertype.equals("\u5F31\u7EE7\u7535\u5668")) {
            if (bindStr == 0) {

                bindSuccess();
                finish();

            } else {
                UiUtils.getShow(llInter, getResources().getString(R.string.bind_interface_fail_toast));
            }
        } else {
            if (bindStr == 1) {

                bindSuccess();
                finish();

            } else if (bindStr == 2) {
                UiUtils.getShow(llInter, getResources().getString(R.string.bind_interface_fail_toast));
            }
        }
    }

    /**
     * Receives every AppEvent on the main thread and cancels the query timeout for any of them,
     * including events that are not a settings reply. For an interconfig reply it decodes the
     * event's text into the rows, or fills defaults when the text is empty. In both cases it then
     * stores the rows with save_param_db.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void Inters(AppEvent type) {
        if (queryTimer != null) {
            queryTimer.cancel();
        }
        if (type.getMessage().equals(AppEvent.Message.interconfig)) {
            // Settings text carried by the event, decoded below according to intertype.
            String setInter = ((SetArgType) type.getData()).getDate();
            if (!TextUtils.isEmpty(setInter)) {
                Log.d("---", "查询的数据" + setInter);

                HashMap hashMap = new HashMap();

                switch (intertype) {
                    // IO reply: the first character is the first row's code and the second
                    // character the second row's. A code not in the table gives a null name,
                    // because HashMap.get returns null for a missing key.
                    case "\u666E\u901AIO\u53E3":
                        hashMap.put("1", "输入");
                        hashMap.put("0", "输出");
                        String place0 = setInter.substring(0, 1);
                        String name00 = (String) hashMap.get(place0);
                        interInfoBeenLists.get(0).setInterConfigName(name00);
                        interInfoBeenLists.get(0).setInterConfigCode(place0);

                        hashMap.clear();
                        hashMap.put("1", "高电平");
                        hashMap.put("0", "低电平");
                        String place1 = setInter.substring(1, 2);
                        String name01 = (String) hashMap.get(place1);
                        interInfoBeenLists.get(1).setInterConfigName(name01);
                        interInfoBeenLists.get(1).setInterConfigCode(place1);

                        interParamAdapter.notifyDataSetChanged();
                        break;
                    case "\u5F31\u7EE7\u7535\u5668":

                        // The whole reply text is the code, "00" or "01", and the name is looked
                        // up from it.
                        hashMap.put("00", "断开");
                        hashMap.put("01", "闭合");
                        String name000 = (String) hashMap.get(setInter);
                        interInfoBeenLists.get(0).setInterConfigName(name000);
                        interInfoBeenLists.get(0).setInterConfigCode(setInter);

                        interParamAdapter.notifyDataSetChanged();
                        break;
                    //RS-485
                    case "RS-485":
                        //数据位0
                        hashMap.put("00", "7");
                        hashMap.put("01", "8");
                        // Serial reply: four two-character fields in row order, so the text must
                        // have at least 8 characters or substring throws. For example "01000005"
                        // decodes to 8, None, 1 and 9600.
                        String place = setInter.substring(0, 2);
                        String name = (String) hashMap.get(place);
                        interInfoBeenLists.get(0).setInterConfigName(name);
                        interInfoBeenLists.get(0).setInterConfigCode(place);
                        //奇偶校验1
                        hashMap.clear();
                        hashMap.put("00", "None");
                        hashMap.put("01", "Odd");
                        hashMap.put("02", "Even");
                        String place2 = setInter.substring(2, 4);
                        String name2 = (String) hashMap.get(place2);
                        interInfoBeenLists.get(1).setInterConfigName(name2);
                        interInfoBeenLists.get(1).setInterConfigCode(place2);
                        //停止位2
                        hashMap.clear();
                        hashMap.put("00", "1");
                        hashMap.put("01", "2");
                        String place3 = setInter.substring(4, 6);
                        String name3 = (String) hashMap.get(place3);
                        interInfoBeenLists.get(2).setInterConfigName(name3);
                        interInfoBeenLists.get(2).setInterConfigCode(place3);
                        //波特率3
                        hashMap.clear();
                        // This table matches the picker's baud codes. A code outside it, such as
                        // "01", leaves a null name but keeps the code.
                        hashMap.put("02", "1200");
                        hashMap.put("03", "2400");
                        hashMap.put("04", "4800");
                        hashMap.put("05", "9600");
                        hashMap.put("06", "14400");
                        hashMap.put("07", "19200");
                        hashMap.put("08", "38400");
                        hashMap.put("09", "56000");
                        hashMap.put("0A", "57600");
                        hashMap.put("0B", "115200");
                        String place4 = setInter.substring(6, 8);
                        String name4 = (String) hashMap.get(place4);
                        interInfoBeenLists.get(3).setInterConfigName(name4);
                        interInfoBeenLists.get(3).setInterConfigCode(place4);

                        interParamAdapter.notifyDataSetChanged();
                        break;
                    case "RS-232":
                        //数据位0
                        hashMap.put("00", "7");
                        hashMap.put("01", "8");
                        // RS-232 uses the same slicing and tables as RS-485.
                        String placeq = setInter.substring(0, 2);
                        String nameq = (String) hashMap.get(placeq);
                        interInfoBeenLists.get(0).setInterConfigName(nameq);
                        interInfoBeenLists.get(0).setInterConfigCode(placeq);
                        //奇偶校验1
                        hashMap.clear();
                        hashMap.put("00", "None");
                        hashMap.put("01", "Odd");
                        hashMap.put("02", "Even");
                        String placew = setInter.substring(2, 4);
                        String namew = (String) hashMap.get(placew);
                        interInfoBeenLists.get(1).setInterConfigName(namew);
                        interInfoBeenLists.get(1).setInterConfigCode(placew);
                        //停止位2
                        hashMap.clear();
                        hashMap.put("00", "1");
                        hashMap.put("01", "2");
                        String placee = setInter.substring(4, 6);
                        String namee = (String) hashMap.get(placee);
                        interInfoBeenLists.get(2).setInterConfigName(namee);
                        interInfoBeenLists.get(2).setInterConfigCode(placee);
                        //波特率3
                        hashMap.clear();
                        hashMap.put("02", "1200");
                        hashMap.put("03", "2400");
                        hashMap.put("04", "4800");
                        hashMap.put("05", "9600");
                        hashMap.put("06", "14400");
                        hashMap.put("07", "19200");
                        hashMap.put("08", "38400");
                        hashMap.put("09", "56000");
                        hashMap.put("0A", "57600");
                        hashMap.put("0B", "115200");
                        String placer = setInter.substring(6, 8);
                        String namer = (String) hashMap.get(placer);
                        interInfoBeenLists.get(3).setInterConfigName(namer);
                        interInfoBeenLists.get(3).setInterConfigCode(placer);

                        interParamAdapter.notifyDataSetChanged();
                        break;
                    //HDBaset COM
                    case "HDBaset COM":
                        //数据位0
                        hashMap.put("00", "7");
                        hashMap.put("01", "8");
                        // HDBaset COM uses the same slicing and tables as the RS types.
                        String placeA = setInter.substring(0, 2);
                        String nameA = (String) hashMap.get(placeA);
                        interInfoBeenLists.get(0).setInterConfigName(nameA);
                        interInfoBeenLists.get(0).setInterConfigCode(placeA);
                        //奇偶校验1
                        hashMap.clear();
                        hashMap.put("00", "None");
                        hashMap.put("01", "Odd");
                        hashMap.put("02", "Even");
                        String placeB = setInter.substring(2, 4);
                        String nameB = (String) hashMap.get(placeB);
                        interInfoBeenLists.get(1).setInterConfigName(nameB);
                        interInfoBeenLists.get(1).setInterConfigCode(placeB);
                        //停止位2
                        hashMap.clear();
                        hashMap.put("00", "1");
                        hashMap.put("01", "2");
                        String placeC = setInter.substring(4, 6);
                        String nameC = (String) hashMap.get(placeC);
                        interInfoBeenLists.get(2).setInterConfigName(nameC);
                        interInfoBeenLists.get(2).setInterConfigCode(placeC);
                        //波特率3
                        hashMap.clear();
                        hashMap.put("02", "1200");
                        hashMap.put("03", "2400");
                        hashMap.put("04", "4800");
                        hashMap.put("05", "9600");
                        hashMap.put("06", "14400");
                        hashMap.put("07", "19200");
                        hashMap.put("08", "38400");
                        hashMap.put("09", "56000");
                        hashMap.put("0A", "57600");
                        hashMap.put("0B", "115200");
                        String placeD = setInter.substring(6, 8);
                        String nameD = (String) hashMap.get(placeD);
                        interInfoBeenLists.get(3).setInterConfigName(nameD);
                        interInfoBeenLists.get(3).setInterConfigCode(placeD);

                        interParamAdapter.notifyDataSetChanged();
                        break;
                }

                // Stores the decoded rows. Without a login token, in query and bind modes,
                // initData deleted the older rows for this device and interface before the query
                // was sent.
                save_param_db(interInfoBeenLists);
            } else {
                // An empty reply fills fixed defaults. The serial types get 8 data bits, parity
                // None, stop bits 1 and 9600 baud. The IO type gets codes "1" and "0", and the
                // initialize_mode type gets "01". Only names and codes are set here, and the signs
                // keep their current values.
                switch (intertype) {
                    case "\u666E\u901AIO\u53E3":
                        interInfoBeenLists.get(0).setInterConfigName("输入");
                        interInfoBeenLists.get(0).setInterConfigCode("1");
                        interInfoBeenLists.get(1).setInterConfigName("低电平");
                        interInfoBeenLists.get(1).setInterConfigCode("0");
                        break;
                    case "\u5F31\u7EE7\u7535\u5668":
                        interInfoBeenLists.get(0).setInterConfigName("闭合");
                        interInfoBeenLists.get(0).setInterConfigCode("01");

                        break;
                    case "RS-485":
                        interInfoBeenLists.get(0).setInterConfigName("8");
                        interInfoBeenLists.get(0).setInterConfigCode("01");

                        interInfoBeenLists.get(1).setInterConfigName("None");
                        interInfoBeenLists.get(1).setInterConfigCode("00");

                        interInfoBeenLists.get(2).setInterConfigName("1");
                        interInfoBeenLists.get(2).setInterConfigCode("00");

                        interInfoBeenLists.get(3).setInterConfigName("9600");
                        interInfoBeenLists.get(3).setInterConfigCode("05");
                        break;
                    case "RS-232":
                        interInfoBeenLists.get(0).setInterConfigName("8");
                        interInfoBeenLists.get(0).setInterConfigCode("01");

                        interInfoBeenLists.get(1).setInterConfigName("None");
                        interInfoBeenLists.get(1).setInterConfigCode("00");

                        interInfoBeenLists.get(2).setInterConfigName("1");
                        interInfoBeenLists.get(2).setInterConfigCode("00");

                        interInfoBeenLists.get(3).setInterConfigName("9600");
                        interInfoBeenLists.get(3).setInterConfigCode("05");
                        break;
                    case "HDBaset COM":

                        interInfoBeenLists.get(0).setInterConfigName("8");
                        interInfoBeenLists.get(0).setInterConfigCode("01");

                        interInfoBeenLists.get(1).setInterConfigName("None");
                        interInfoBeenLists.get(1).setInterConfigCode("00");

                        interInfoBeenLists.get(2).setInterConfigName("1");
                        interInfoBeenLists.get(2).setInterConfigCode("00");

                        interInfoBeenLists.get(3).setInterConfigName("9600");
                        interInfoBeenLists.get(3).setInterConfigCode("05");
                        break;
                }

                save_param_db(interInfoBeenLists);
            }
        }
        // Closes the loading dialog whatever the event type.
        dismissLoadingDialog();
    }


    /**
     * Writes one InterSettingInfo per row through the manager's insertUnique. Each row is keyed by
     * device number, interface name and type and carries the parameter name, display value and
     * code. interParaLists supplies the names by the same index.
     */
    private void save_param_db(ArrayList<InterInfoBean> interInfoBean) {
        for (int i = 0; i < interInfoBean.size(); i++) {

            InterSettingInfo interSettingInfo = new InterSettingInfo();
            interSettingInfo.setIntername(mes);
            interSettingInfo.setIntertype(intertype);
            interSettingInfo.setMiniccnum(mininum);
            interSettingInfo.setConfiguraname(interParaLists.get(i));
            interSettingInfo.setConfiguravalues(interInfoBean.get(i).getInterConfigName());
            interSettingInfo.setConfigcode(interInfoBean.get(i).getInterConfigCode());

            InterSettingInfoDaoManager.getInstance(this).insertUnique(interSettingInfo);
        }
    }

    /**
     * Runs after a successful set reply, or from sendData in query mode, just before finish() in
     * both cases.
     */
    private void bindSuccess() {
        updataInterSetting();
    }

    /**
     * Replaces the stored settings for this device and interface. It first deletes every row that
     * matches the device number and interface name, whatever its type, then inserts one new row
     * per parameter with a null id. Because the delete ignores type, rows stored under a different
     * type for the same interface are removed too.
     */
    private void updataInterSetting() {
        QueryBuilder<InterSettingInfo> interSettingInfoQueryBuilder = interSettingInfoDao.queryBuilder();
        interSettingInfoQueryBuilder.where(interSettingInfoQueryBuilder.and(
                InterSettingInfoDao.Properties.Miniccnum.eq(mininum),
                InterSettingInfoDao.Properties.Intername.eq(mes)
        ));
        // buildCount() runs a count query, and the list is loaded only when something is stored.
        if (interSettingInfoQueryBuilder.buildCount().count() > 0) {
            List<InterSettingInfo> interSettingInfoList = interSettingInfoQueryBuilder.build().list();
            for (int i = 0; i < interSettingInfoList.size(); i++) {
                InterSettingInfo interSettingInfo = interSettingInfoList.get(i);
                interSettingInfoDao.deleteByKey(interSettingInfo.getId());
            }

        }
        // Row i of interParaLists and interInfoBeenLists together form one stored row, so both
        // lists must have equal length.
        for (int i = 0; i < interParaLists.size(); i++) {
            InterSettingInfo interSettingInfo1 = new InterSettingInfo(null, intertype, mininum, mes,
                    interParaLists.get(i), interInfoBeenLists.get(i).getInterConfigName(), interInfoBeenLists.get(i).getInterConfigCode());
            interSettingInfoDao.insert(interSettingInfo1);
        }


    }

    /**
     * Removes the stored interface named inter for this device, only when name equals mes and the
     * interface that intetQb returns is RS-485 or RS-232. && binds tighter than ||, so each
     * alternative needs the name match.
     */
    private void deleteInter(String name, String inter) {
        if (name.equals(mes) && "RS-485".equals(intetQb.unique().getIntertype())
                || name.equals(mes) && "RS-232".equals(intetQb.unique().getIntertype())) {

            QueryBuilder<PhyInterInfo> qb = phyInterInfoDao.queryBuilder();
            QueryBuilder<PhyInterInfo> interName = qb.where(qb.and(PhyInterInfoDao.Properties.Miniccnum.eq(mininum), PhyInterInfoDao.Properties.Intername.eq(inter)));
            if (interName.buildCount().count() != 0) {

                // Deletes by the id of the single match; unique() expects at most one row for this
                // device and name.
                Long id = interName.unique().getId();
                phyInterInfoDao.deleteByKey(id);

            }

        }
    }

    /**
     * When name equals compare and type is RS-485 or RS-232, replaces the stored interface inter
     * for this device. Any existing row and all its stored settings are deleted, and then a new
     * PhyInterInfo row with the given type is inserted. For other types nothing changes.
     */
    private void setInterface(String name, String compare, String type, String inter) {
        if (name.equals(compare) && "RS-485".equals(type) || name.equals(compare) && "RS-232".equals(type)) {

            QueryBuilder<PhyInterInfo> qb = phyInterInfoDao.queryBuilder();
            QueryBuilder<PhyInterInfo> interName = qb.where(qb.and(PhyInterInfoDao.Properties.Miniccnum.eq(mininum), PhyInterInfoDao.Properties.Intername.eq(inter)));
            if (interName.count() != 0) {
                phyInterInfoDao.deleteByKey(interName.unique().getId());

                // Settings are removed by device number and interface name, so every parameter row
                // of the old interface goes with it.
                QueryBuilder<InterSettingInfo> unique = interSettingInfoDao.queryBuilder();
                QueryBuilder<InterSettingInfo> where = unique.where(unique.and(InterSettingInfoDao.Properties.Miniccnum.eq(mininum), InterSettingInfoDao.Properties.Intername.eq(inter)));
                List<InterSettingInfo> list = where.list();
                for (InterSettingInfo interSettingInfo : list) {
                    interSettingInfoDao.deleteByKey(interSettingInfo.getId());
                }

            }
            // This local uniqueInter shadows the field of the same name, so the field is not
            // changed.
            PhyInterInfo uniqueInter = new PhyInterInfo();
            uniqueInter.setId(null);
            uniqueInter.setMiniccnum(mininum);
            uniqueInter.setIntername(inter);
            uniqueInter.setIntertype(type);
            phyInterInfoDao.insert(uniqueInter);

        }


    }
}
