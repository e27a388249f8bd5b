/*
 * Device page that holds a ViewPager of DevControlFragment pages and a row of dot indicators.
 * initViews only inflates the layout and binds the views. initData runs on each resume and reads
 * miniccnum from preferences. When no login token is set, it builds the icon list: three fixed
 * entries for matrix, volume and audio, then one per DeviceInfo row stored under that miniccnum.
 * It then works out the page count at eight icons per page, rebuilds the dots and sets a fresh
 * adapter. When a token is present it only recreates its empty lists.
 */
package cn.com.albelia.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.com.albelia.R;
import cn.com.albelia.adapter.SimplePagerAdapter;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.beans.DevControlBean;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.utils.PrefUtils;
import cn.com.albelia.utils.StringUtils;
import cn.com.albelia.utils.UiUtils;
import cn.com.albelia.view.CircleMenu;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class DeviceFragment extends BaseFragment {


    private LinearLayout llContainer;
    private RelativeLayout rlDevice;
    private ViewPager vpDevice;
    private SimplePagerAdapter simplePagerAdapter;
    private ArrayList<Fragment> fragmentList;
    //显示总页数
    int vpItem;
    //一页显示只显示8个
    private int max = 8;
    //所有可控设备图标信息
    private ArrayList<DevControlBean> devInfoLists;
    //ViewPager下的小点ImageView
    ArrayList<ImageView> dotViewLists;
    private ImageView ivCenter;
    private ImageView ivPoint;
    private QueryBuilder<DeviceInfo> devQb;

    private CircleMenu cmItems;


    private int mLineDis;
    private String miniccnum;
    private DeviceInfoDao deviceInfoDao;

    @Override
    public View initViews() {
        final View view = View.inflate(mActivity, R.layout.pager_device, null);
        rlDevice = (RelativeLayout) view.findViewById(R.id.ll_left_menu);
        vpDevice = (ViewPager) view.findViewById(R.id.vp_device);
        ivCenter = (ImageView) view.findViewById(R.id.circle_menu_center_dev);
        ivPoint = (ImageView) view.findViewById(R.id.iv_point);
        llContainer = (LinearLayout) view.findViewById(R.id.ll_container);

        return view;
    }

    @Override
    public void initData() {

        // Stored miniccnum, used both to filter the device rows and as an argument for each page.
        miniccnum = PrefUtils.getString(mActivity, "miniccnum", "");
        // All three lists are new objects on each resume, so the list, pages and dots are rebuilt
        // from scratch every time.
        fragmentList = new ArrayList<Fragment>();
        devInfoLists = new ArrayList<DevControlBean>();
        dotViewLists = new ArrayList<ImageView>();

        if (StringUtils.isEmpty(UiUtils.getLoginToken())) {
            //未登录时展示本地可控设备
            deviceInfoDao = MyApplication.getInstances().getDaoSession().getDeviceInfoDao();
            devQb = deviceInfoDao.queryBuilder();
            if (devInfoLists == null || devInfoLists.size() == 0) {

            } else {
                devInfoLists.clear();
            }
            // The fixed entries come first, so they always take the first three slots of page 0.
            // They carry the same names that DevControlFragment's click handler checks to pick a
            // screen.
            DevControlBean matrixdevidf2 = new DevControlBean("matrix", "矩阵", "矩阵");//保存字符串对应的图标地址
            devInfoLists.add(matrixdevidf2);
            DevControlBean voicedevidf1 = new DevControlBean("voice", "音量", "音量");//保存字符串对应的图标地址
            devInfoLists.add(voicedevidf1);
            DevControlBean audiodevidf0 = new DevControlBean("audio", "音频", "音频");
            devInfoLists.add(audiodevidf0);
            //隐藏加号，展示devicefragment上的可控设备
            vpDevice.setVisibility(View.VISIBLE);
            ivCenter.setVisibility(View.GONE);
            //获取当前miniccnum下的所有可控设备信息
            List<DeviceInfo> devInfos = deviceInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Miniccnum.eq(miniccnum)).build().list();
            for (int i = 0; i < devInfos.size(); i++) {
                // Each row's icon name gets the suffix "_alpha"; its name and type are taken
                // straight from the row.
                DevControlBean devidf = new DevControlBean(devInfos.get(i).getDevicon() + "_alpha", devInfos.get(i).getDevicename(), devInfos.get(i).getDevicetype());//保存字符串对应的图标地址
                devInfoLists.add(devidf);
            }
            //页数至少1页
            vpItem = devInfoLists.size() / 8;
            // Rounds the page count up. For example, 3 fixed entries plus 14 rows gives 17: 17 / 8
            // = 2 and 17 % 8 = 1, so there are 3 pages. There is always at least one page because
            // the fixed entries are always added.
            int j = devInfoLists.size() % max == 0 ? 0 : 1;
            vpItem += j;
            //根据总页数动态变换点的个数和ViewPager的页数
            if (vpItem > 1) {
                //初始化原点，dots.clear,否则跟dotsContain的个数对不上,删除所有的imageview
                if (dotViewLists == null || dotViewLists.size() == 0) {

                } else {
                    dotViewLists.clear();
                }
                // Old dots are removed before new ones are added, so after a repeated resume the
                // number of dots equals vpItem.
                llContainer.removeAllViews();

                // With several pages the single ivPoint is hidden and the dot row is used. With
                // one page the branch below does the reverse.
                ivPoint.setVisibility(View.GONE);
                for (int i = 0; i < vpItem; i++) {
                    ImageView iView = new ImageView(mActivity);
                    LinearLayout.LayoutParams params =
                            new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT));
                    //设置dot.xml的左右边距
                    params.leftMargin = 10;
                    params.rightMargin = 10;
                    // Plain int values in LayoutParams are pixels, so each dot is 15 by 15 px with
                    // 10 px on each side.
                    params.height = 15;
                    params.width = 15;
                    // The first dot starts selected because the pager opens on page 0.
                    if (i == 0) {
                        iView.setBackgroundResource(R.drawable.shape_point_selected);
                    } else {
                        iView.setBackgroundResource(R.drawable.shape_point_normal);
                    }
                    iView.setLayoutParams(params);
                    llContainer.addView(iView, params);
                    dotViewLists.add(iView);
                }
            } else if (vpItem <= 1) {
                ivPoint.setVisibility(View.VISIBLE);
                llContainer.removeAllViews();
                if (dotViewLists.size() == 0) {

                } else {
                    dotViewLists.clear();
                }
            }
            //每页一个DevControlFragment，放入fragmentList
            for (int i = 0; i < vpItem; i++) {
                // Every page gets the whole list and its own index, and DevControlFragment slices
                // out its eight entries.
                DevControlFragment df = DevControlFragment.newInstance(i, devInfoLists, miniccnum);
                fragmentList.add(df);
            }
            // The child fragment manager is used because the pages are nested inside this
            // fragment.
            simplePagerAdapter = new SimplePagerAdapter(getChildFragmentManager(), fragmentList, miniccnum);
            vpDevice.setAdapter(simplePagerAdapter);

            //为ViewPager设置滚动事件
            vpDevice.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // Dots only exist when there is more than one page, so this guard keeps
                    // dotViewLists from being read while it is empty. Because position is always
                    // below vpItem, position % vpItem equals position, which is the leftmost
                    // visible page.
                    if (vpItem > 1) {
                        for (int i = 0; i < vpItem; i++) {
                            if (position % vpItem == i) {
                                dotViewLists.get(i).setBackgroundResource(R.drawable.shape_point_selected);
                            } else {
                                dotViewLists.get(i).setBackgroundResource(R.drawable.shape_point_normal);
                            }
                        }
                    }

                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

        }

    }

    /**
     * Shows the pager and hides the center image only when a login token exists and devInfoLists
     * is not empty. Otherwise visibility stays as it was.
     */
    private void show_device() {
        //判断是否登录/是否有至少一个设备,如果有且已经登录，展示
        if (StringUtils.isEmpty(UiUtils.getLoginToken()) || devInfoLists.size() == 0) {

        } else {
            vpDevice.setVisibility(View.VISIBLE);
            ivCenter.setVisibility(View.GONE);
        }
    }


}
