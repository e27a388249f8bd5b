/*
 * One page of the device-control pager. Its arguments carry the full icon list, a page index and a
 * miniccnum; it cuts out that page's slice of at most eight entries and shows it on a CircleMenu.
 * Clicking the center image or any menu item first posts a sticky OptionsEventType carrying
 * miniccnum, then starts an activity. The names 矩阵, 音量 and 音频 open MatrixActivity, SoundActivity
 * or AudioActivity. Any other name is looked up in DeviceInfoDao by name and miniccnum, and the
 * row's fields become the extras for ControlDevActivity.
 */
package cn.com.albelia.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.beans.DevControlBean;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.ui.activity.AudioActivity;
import cn.com.albelia.ui.activity.ControlDevActivity;
import cn.com.albelia.ui.activity.DeviceOptionsActivity;
import cn.com.albelia.ui.activity.MatrixActivity;
import cn.com.albelia.ui.activity.SoundActivity;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.CircleMenu;
import cn.com.albelia.widget.OptionsEventType;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;

public class DevControlFragment extends Fragment {


    private View view;
    private ImageView ivCenter;
    private CircleMenu cmItems;
    private CircleMenu cmItems1;
    String miniccnum;
    QueryBuilder<DeviceInfo> devQb;

    /**
     * The keys "index", "miniccnum" and "devList" must match the ones read back in onCreateView.
     * Every page gets the whole list and slices out its own part.
     */
    public static DevControlFragment newInstance(int position, ArrayList<DevControlBean> dList,String miniccnum) {
        DevControlFragment mf = new DevControlFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", position);
        bundle.putString("miniccnum", miniccnum);
        bundle.putParcelableArrayList("devList",dList);
        mf.setArguments(bundle);
        return mf;
    }
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.vp_item_device, null);
        cmItems1 = (CircleMenu) view.findViewById(R.id.circle_menu_items);
        ImageView ivCenters = (ImageView) view.findViewById(R.id.circle_menu_center);


        Bundle bundle=getArguments();
        //取得传递过来的数据
        int position=bundle.getInt("index");
        miniccnum = bundle.getString("miniccnum");
        ArrayList<DevControlBean> allData=bundle.getParcelableArrayList("devList");

        //每页最多8个
        final List<DevControlBean> mDatas;
        // Slice for this page. With 19 items, page 2 gives 24 >= 19, so subList(16, 19) holds 3
        // items; page 1 gives 16 < 19, so subList(8, 16). position*8 must not exceed the list
        // size.
        if((position*8+8)>=allData.size()){
            mDatas = allData.subList(position*8, allData.size());
        }else{
            mDatas = allData.subList(position*8, position*8+8);
        }
        // Copied because subList is only a view backed by allData. The menu and the click handler
        // both use this copy, so menu positions line up with its indices.
        final ArrayList<DevControlBean> devInfoList = new ArrayList<>();
        devInfoList.addAll(mDatas);


        ivCenters.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                //---------------事件传递-----------
                //粘性事件传递当前miniccnum
                EventBus.getDefault().postSticky(new OptionsEventType(miniccnum));
                // The sticky event is posted before the activity starts, so a subscriber that
                // registers after creation still receives the current miniccnum.
                Intent i = new Intent(UiUtils.getContext(), DeviceOptionsActivity.class);
                i.putExtra("miniccnum", miniccnum);
                startActivity(i);
            }
        });


        cmItems1 .setRotating(false);

        cmItems1.setTextColor(getResources().getColor(R.color.white));


        cmItems1.setIconSize(42);

        // Items are laid out in list order, so view.getPosition() in the click handler indexes
        // devInfoList directly.
        cmItems1.setItems(devInfoList);

        cmItems1.setOnItemClickListener(new CircleMenu.OnItemClickListener() {
            @Override
            public void onItemClick(CircleMenu.ItemView view) {
                //粘性事件传递当前miniccnum
                EventBus.getDefault().postSticky(new OptionsEventType(miniccnum));
                //点击的设备名称，从本地数据库获取其他信息
                String devicename = devInfoList.get(view.getPosition()).getDevNames();
                //a)矩阵点击图标
                if (devicename.equals("矩阵")) {
                    // These three names are the fixed entries that DeviceFragment puts at the head
                    // of the list. They open their own screens with only miniccnum and need no
                    // database lookup.
                    Intent matrixIntent = new Intent(UiUtils.getContext(), MatrixActivity.class);
                    matrixIntent.putExtra("miniccnum", miniccnum);
                    startActivity(matrixIntent);

                }
                //b)点击跳转界面至音量设置页面
                else if (devicename.equals("音量")) {
                    Intent soundIntent = new Intent(UiUtils.getContext(), SoundActivity.class);
                    soundIntent.putExtra("miniccnum", miniccnum);
                    startActivity(soundIntent);

                }
                //c)音频
                else if (devicename.equals("音频")) {
                    Intent audioIntent = new Intent(UiUtils.getContext(), AudioActivity.class);
                    audioIntent.putExtra("miniccnum", miniccnum);
                    startActivity(audioIntent);

                }
                //除开矩阵、音量和音频的所有的设备图标
                else {
                    //获取当前miniccnum下该名称的设备信息
                    DeviceInfoDao deviceInfoDao = MyApplication.getInstances().getDaoSession().getDeviceInfoDao();
                    // Both name and miniccnum must match. greenDAO's unique() returns the single
                    // row and throws if more than one row matches.
                    devQb = deviceInfoDao.queryBuilder();
                    //Property.eq & 转Query格式
                    Query devInfoq = devQb.where(devQb.and(DeviceInfoDao.Properties.Devicename.eq(devicename), DeviceInfoDao.Properties.Miniccnum.eq(miniccnum))).build();
                    //到设备dao中执行查询语句
                    DeviceInfo devInfo = (DeviceInfo) (devInfoq.unique());
                    //采集控制设备信息
                    devInfo.getDevicon();
                    // The interface, type, wire id and route time copied from the row travel as
                    // extras to ControlDevActivity.
                    String intername = devInfo.getInter();
                    String intertype = devInfo.getIntertype();
                    String devicetype = devInfo.getDevicetype();
                    String wireDevId = devInfo.getWireDevId();
                    String routetime = devInfo.getRouteTime();
                    Intent i = new Intent(UiUtils.getContext(), ControlDevActivity.class);

                    //组装跳转参数
                    i.putExtra("devname", devicename);
                    i.putExtra("intername", intername);
                    i.putExtra("tag", "control");
                    i.putExtra("intertype", intertype);
                    i.putExtra("devicetype", devicetype);
                    // The extra key is spelled "wireDevID", not the variable's spelling, so the
                    // receiver must read that exact key.
                    i.putExtra("wireDevID", wireDevId);
                    i.putExtra("miniccnum", miniccnum);
                    i.putExtra("routeTime", routetime);
                    startActivity(i);

                }
            }
        });

        return view;
    }
}
