/*
 * Lets the user pick a device type from one horizontal list and then an interface slot from a
 * second list, and opens EditDevOptionActivity with both choices. The interface list is built by
 * queryInter. For one unit number it reads four interface groups plus HDBaset from the database
 * and marks each slot as bound when a device record already uses it. typeLists is shared with the
 * interface adapter. The static OPTIONS flag is set by a device click and cleared in onDestroy,
 * and it gates interface clicks. queryInter carries state between calls through fields, so the
 * order of its calls matters.
 */
package cn.com.albelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.adapter.DevInterRecyclerAdapter;
import cn.com.albelia.adapter.DevOptionsAdapter;
import cn.com.albelia.adapter.DevRecyclerAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.DevInterTypeBean;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;
import cn.com.albelia.utils.PhyInterInfoDaoManager;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.greendao.query.QueryBuilder;

public class DeviceOptionsActivity extends BaseActivity {

    /**
     * Set by ButterKnife.bind in onCreate and null before that.
     */
    @Bind(R.id.hsv_device_icon)
    RecyclerView rlDeviceIcon;
    @Bind(R.id.rv_inter_options)
    RecyclerView rvInterOptions;
    @Bind(R.id.ll_option)
    LinearLayout llOption;
    @Bind(R.id.rv_dev_options)
    RecyclerView rvDevOptions;
    private DevOptionsAdapter devOptionsAdapter;
    private ArrayList<String> mTextInter;
    /**
     * Device count from the most recent queryInter lookup.
     */
    private long count;
    private int categoryId;
    private String categoryName;
    private int devOptionsId;
    ArrayList<DevInterTypeBean> typeLists;
    private DevRecyclerAdapter devRecyclerAdapter;
    private int[] itemIcons;
    String[] mTextList;
    String[] mDevIconName;
    String deviceName;
    String interName;
    /**
     * Normally -1. It is set to 1 when serial group one or three has a bound device, so the next
     * call, for group two or four, marks its slot bound too, then it resets.
     */
    private int RSposition = -1;
    String miniccnum;
    DevInterRecyclerAdapter devInterRecyclerAdapter;
    DevInterTypeBean devInterTypeBean;
    String intertype;
    String itemIcon;
    int intertype_sign;
    /**
     * Static handle to the most recently created instance, assigned in onCreate.
     */
    public static DeviceOptionsActivity text = null;
    private PhyInterInfoDao phyInterInfoDao;
    private PhyInterInfo phyInfo;
    /**
     * Empty until a device icon is clicked, then "import". Being static, it outlives the instance
     * until onDestroy clears it.
     */
    static String OPTIONS = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_options);
        // Must follow setContentView, since binding looks up views in the inflated layout.
        ButterKnife.bind(this);
        MyApplication.activitys.add(this);

        UiUtils.getSDKVersion(this);
        text = this;
        phyInterInfoDao = MyApplication.getInstances().getDaoSession().getPhyInterInfoDao();
        // Both init methods touch bound views, so they must run after ButterKnife.bind.
        initView();
        initData();
    }

    private void initData() {
        // Unit number that keys every interface and device query on this screen.
        miniccnum = getIntent().getStringExtra("miniccnum");
        mTextInter = new ArrayList<>(Arrays.asList("接口组一", "接口组二", "接口组三", "接口组四"));
        typeLists = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rlDeviceIcon.setLayoutManager(linearLayoutManager);
        // 装配数据的集合
        mTextList = new String[]{"电灯", "电源", "电视", "投影仪", "幕布", "窗帘"};
        // Kept index-parallel with mTextList and itemIcons. One clicked position indexes all three
        // arrays.
        mDevIconName = new String[]{"light", "power", "television", "projector", "curtain", "windowcurtain"};
        itemIcons = new int[]{R.mipmap.light, R.mipmap.power, R.mipmap.television, R.mipmap.projector,
                R.mipmap.curtain, R.mipmap.windowcurtain};


        // Each call appends exactly one bean, giving five entries in this order. Serial pairing
        // depends on group one being queried before two and three before four.
        queryInter(miniccnum, "接口组一");
        queryInter(miniccnum, "接口组二");
        queryInter(miniccnum, "接口组三");
        queryInter(miniccnum, "接口组四");
        queryInter(miniccnum, "HDBaset");

        devRecyclerAdapter = new DevRecyclerAdapter(this, mTextList, itemIcons);
        rlDeviceIcon.setAdapter(devRecyclerAdapter);
        devRecyclerAdapter.setOnItemClickLitener(new DevRecyclerAdapter.OnItemClickLitener() {

            @Override
            public void onItemLongClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                deviceName = mTextList[position];
                OPTIONS = "import";
                // For these three device types, every wired slot is marked "已选择". A wireless slot
                // tagged intertype_sign 6 is then inserted at the front, unless the first entry is
                // already wireless. typeLists always holds at least five entries here, so get(0)
                // is in range.
                if ("电灯".equals(deviceName) || "窗帘".equals(deviceName) || "幕布".equals(deviceName)) {
                    for (int i = 0; i < typeLists.size(); i++) {
                        if (!typeLists.get(i).getIntertype().equals("无线控制")) {
                            typeLists.get(i).setIsbinddev("已选择");
                        }
                    }
                    // Redraws the re-marked entries before the wireless slot is inserted.
                    devInterRecyclerAdapter.notifyDataSetChanged();
                    if (!typeLists.get(0).getIntertype().equals("无线控制")) {
                        devInterTypeBean = new DevInterTypeBean();
                        devInterTypeBean.setIntername("无线");
                        devInterTypeBean.setIntertype("无线控制");
                        devInterTypeBean.setIsbinddev("");
                        devInterTypeBean.setIntertype_sign(6);
                        devInterRecyclerAdapter.additem(devInterTypeBean, 0);
                        rvInterOptions.scrollToPosition(0);
                    }

                } else {
                    // Any other device drops the wireless slot, recognised by sign 6, then clears
                    // and rebuilds the list from the database. This discards the "已选择" marks.
                    if (typeLists.get(0).getIntertype_sign()==6){
                        devInterRecyclerAdapter.removeItem(0);
                    }
                    typeLists.clear();
                    queryInter(miniccnum, "接口组一");
                    queryInter(miniccnum, "接口组二");
                    queryInter(miniccnum, "接口组三");
                    queryInter(miniccnum, "接口组四");
                    queryInter(miniccnum, "HDBaset");
                    devInterRecyclerAdapter.notifyDataSetChanged();
                }
                // Stored for the deviceicon extra sent when an interface is chosen.
                itemIcon = mDevIconName[position];
            }

        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvInterOptions.setLayoutManager(linearLayoutManager1);
        devInterRecyclerAdapter = new DevInterRecyclerAdapter(this, typeLists);
        rvInterOptions.setAdapter(devInterRecyclerAdapter);
        devInterRecyclerAdapter.setOnItemClickLitener(new DevInterRecyclerAdapter.OnItemClickLitener() {

            @Override
            public void onItemClick(View view, int position) {
                interName = typeLists.get(position).getIntername();
                intertype = typeLists.get(position).getIntertype();
                intertype_sign = typeLists.get(position).getIntertype_sign();
                // An empty OPTIONS means no device has been picked yet. In that case only a prompt
                // is shown on llOption.
                if (!TextUtils.isEmpty(OPTIONS)) {
                    // The editor is started only while the login token is empty.
                    if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
                        Intent interent = new Intent(UiUtils.getContext(), EditDevOptionActivity.class);
                        interent.putExtra("interName", interName);
                        interent.putExtra("miniccnum", miniccnum);
                        interent.putExtra("deviceicon", itemIcon);
                        interent.putExtra("intertype", intertype);
                        interent.putExtra("devname", deviceName);
                        interent.putExtra("tag","options");
                        startActivity(interent);
                    }
                } else {
                    UiUtils.getShow(llOption, getResources().getString(R.string.selete_dev_Toast));
                }

            }
        });

    }



    /**
     * Appends one DevInterTypeBean for interName. With no matching PhyInterInfo row, the bean gets
     * an empty type. Otherwise the bean is marked bound when any DeviceInfo row has the same unit,
     * type and interface. For RS-485 and RS-232, groups one and two (and three and four) are
     * paired. Example: group one bound sets RSposition=1, so group two is marked bound even with
     * zero devices. If group one is free instead, query_next_inter_device marks it bound when
     * group two holds a device.
     */
    final void queryInter(String num, String interName) {
        QueryBuilder<PhyInterInfo> iQueryBuilder = PhyInterInfoDaoManager.getInstance(this)
                .queryWhere(num, interName);
        if (iQueryBuilder.list().size() > 0) {
            // count() below agrees with this list being non-empty, so when it passes, phyInfo is
            // this call's row and not one left from an earlier call.
            phyInfo = iQueryBuilder.list().get(0);
        }
        // A fresh bean each call. It is kept in a field because query_next_inter_device marks it.
        devInterTypeBean = new DevInterTypeBean();
        if (iQueryBuilder.count() > 0) {
            QueryBuilder<DeviceInfo> deviceInfoQueryBuilder = deviceInfoDao.queryBuilder();
            String interType = phyInfo.getIntertype();
            if (interType.equals("RS-485") || interType.equals("RS-232")) {
                count = deviceInfoQueryBuilder.where(deviceInfoQueryBuilder.and(DeviceInfoDao.Properties.Miniccnum.eq(num),
                        DeviceInfoDao.Properties.Intertype.eq(interType), DeviceInfoDao.Properties.Inter.eq(interName))).count();
                if (count != 0) {
                    RSposition = 1;
                    devInterTypeBean.setIsbinddev("已绑定");
                }else {
                    // 串口类型按一二组、三四组成对处理，其中一组已绑定时另一组也视为已绑定
                    if (interName.equals("接口组二")||interName.equals("接口组四")){
                        // The pending flag from the partner group is consumed here and reset so it
                        // cannot carry into a later pair.
                        if (RSposition==1){
                            devInterTypeBean.setIsbinddev("已绑定");
                            RSposition =-1;
                        }
                    }
                    // A free group one looks ahead at group two directly, since group two has not
                    // been queried yet.
                    if (interName.equals("接口组一")){
                        query_next_inter_device(interType,"接口组二");
                        RSposition =-1;
                    }
                    if (interName.equals("接口组三")){
                        query_next_inter_device(interType,"接口组四");
                        RSposition = -1;
                    }
                }
            } else {
                // Non-serial types stand alone: only a device on this exact interface marks it
                // bound.
                count = deviceInfoQueryBuilder.where(deviceInfoQueryBuilder.and(DeviceInfoDao.Properties.Miniccnum.eq(num),
                        DeviceInfoDao.Properties.Intertype.eq(interType), DeviceInfoDao.Properties.Inter.eq(interName))).count();
                if (count != 0) {
                    devInterTypeBean.setIsbinddev("已绑定");
                }
            }
           devInterTypeBean.setIntername(interName);
           devInterTypeBean.setIntertype(interType);
            typeLists.add(devInterTypeBean);
        } else {
            devInterTypeBean.setIntername(interName);
            devInterTypeBean.setIntertype("");
            typeLists.add(devInterTypeBean);
        }

    }

    /**
     * Marks the bean queryInter is currently building, not the partner's bean, when the partner
     * group inName has a device. It must only be called while devInterTypeBean holds the current
     * call's bean.
     */
    private void query_next_inter_device(String interType, String inName) {
        QueryBuilder<DeviceInfo> deviceInfoQueryBuilder = deviceInfoDao.queryBuilder();
        if (deviceInfoQueryBuilder.where(deviceInfoQueryBuilder.and(DeviceInfoDao.Properties.Miniccnum.eq(miniccnum),
                DeviceInfoDao.Properties.Intertype.eq(interType), DeviceInfoDao.Properties.Inter.eq(inName))).count() != 0) {
            devInterTypeBean.setIsbinddev("已绑定");
        }

    }

    private void initView() {
        tvCenter.setText(getResources().getString(R.string.device_options));
        // The cast assumes rvDevOptions sits in a LinearLayout. Setting height 0 collapses it from
        // view.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rvDevOptions.getLayoutParams();
        params.height = 0;
        rvDevOptions.setLayoutParams(params);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the flag so a later instance starts with no device selected.
        OPTIONS = "";
    }
}
