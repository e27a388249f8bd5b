/*
 * Shows the stored infrared entries for one miniccnum, read from the launching intent, as an
 * indexed list; only entries whose default type is lamp or curtain are shown. onCreate binds the
 * views and reads the miniccnum, then queries the InfraredInfo table through the application's DAO
 * session. Each row becomes an InterInfoBean, and the list goes to an inner adapter. Lamp rows
 * keep their control code and curtain rows get an empty one, which decides how the adapter labels
 * each row. When no row matches, no adapter is set and the views keep the visibility the layout
 * gives them.
 */
package cn.com.albelia.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.com.albelia.R;
import cn.com.albelia.application.MyApplication;
import cn.com.albelia.base.BaseActivity;
import cn.com.albelia.beans.InterInfoBean;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class WirelessStudayActivity extends BaseActivity {


    /**
     * Set from the "miniccnum" intent extra in initView and used as the filter for both queries in
     * initData, so it must be read before those queries are built.
     */
    private String miniccnum;
    private ArrayList<InterInfoBean> itemList;

    @Bind(R.id.tv_init_infrared_studay)
    TextView tvInitInfraredStuday;//未请求到数据时显示
    @Bind(R.id.rv_wireless_styday)
    ListView rvWirelessStyday;//显示保存红外信息的列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wireless_studay);
        UiUtils.getSDKVersion(this);
        MyApplication.activitys.add(this);
        // Binding must come before initData, which changes visibility and sets the adapter on the
        // bound views; initView must run before initData so that miniccnum is already set.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        itemList = new ArrayList<>();
        //根据miniccnum来查询数据
        QueryBuilder<InfraredInfo> qb = MyApplication.getInstances().getDaoSession().getInfraredInfoDao().queryBuilder();
        QueryBuilder<InfraredInfo> infrared = qb.where(qb.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum), InfraredInfoDao.Properties.Defaultone.eq("电灯")));
        // Lamp rows are collected first; curtain rows follow, and the list shows when either exists.
        if (infrared.count() != 0) {//如果红外数据库有数据，则显示
            List<InfraredInfo> list = infrared.list();
            //说明已经存在数据了，直接往外封装数据
            for (InfraredInfo infraredInfo : list) {
                InterInfoBean bean = new InterInfoBean();
                // The row index is stored as text in the ischeck field and shown after "索引:", so
                // indexID 3 becomes "3" and is displayed as "索引:3".
                bean.setIscheck(Integer.toString(infraredInfo.getIndexID()));
                bean.setInterConfigName(infraredInfo.getDevname());
                bean.setInterConfigCode(infraredInfo.getDevcontrol());
                itemList.add(bean);
            }
        }
        QueryBuilder<InfraredInfo> qbCurtain = MyApplication.getInstances().getDaoSession().getInfraredInfoDao().queryBuilder();
        QueryBuilder<InfraredInfo> curtain = qbCurtain.where(qbCurtain.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum), InfraredInfoDao.Properties.Defaultone.eq("窗帘")));
        if (curtain.count()!=0){
            List<InfraredInfo> curtainList = curtain.list();
            for (InfraredInfo infraredInfo : curtainList) {
                InterInfoBean bean = new InterInfoBean();
                bean.setIscheck(Integer.toString(infraredInfo.getIndexID()));
                bean.setInterConfigName(infraredInfo.getDevname());
                // An empty code makes the adapter show only the device name for curtain rows.
                bean.setInterConfigCode("");
                itemList.add(bean);
            }
        }
        if (!itemList.isEmpty()) {
            tvInitInfraredStuday.setVisibility(View.GONE);
            rvWirelessStyday.setVisibility(View.VISIBLE);
            InfraredAdapter infraredAdapter = new InfraredAdapter(itemList);
            rvWirelessStyday.setAdapter(infraredAdapter);
        }
    }

    private void initView() {
        tvCenter.setText("无线索引");
        Intent intent = getIntent();
        miniccnum = intent.getStringExtra("miniccnum");
    }

    class InfraredAdapter extends BaseAdapter {
        private ArrayList<InterInfoBean> lists;

        public InfraredAdapter(ArrayList<InterInfoBean> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            // Both branches give lists.size(), so an empty list yields zero rows.
            return lists.size() == 0 ? 0 : lists.size();
        }

        @Override
        public InterInfoBean getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports ID 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHoldr holder = null;
            // A recycled row view already carries its MyHoldr in its tag, so the two text views
            // are looked up only when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(UiUtils.getContext(), R.layout.item_recyclerview_infrared, null);
                holder = new MyHoldr();
                holder.tvIndex = (TextView) convertView.findViewById(R.id.tv_index_infrared_item);
                holder.tvDeviceName = (TextView) convertView.findViewById(R.id.tv_index_mark_infrered_item);
                convertView.setTag(holder);
            } else {
                holder = (MyHoldr) convertView.getTag();
            }
            holder.tvIndex.setText("索引:" + getItem(position).getIscheck());
            String devName = getItem(position).getInterConfigName();
            // An empty name shows "已清除"; a name with an empty code shows the name alone; otherwise
            // the name and code are joined by a colon, so name "A" with code "on" shows "A:on".
            if (TextUtils.isEmpty(devName)) {
                devName = "已清除";
            } else {
                if (TextUtils.isEmpty(getItem(position).getInterConfigCode())) {
                    devName = getItem(position).getInterConfigName();
                } else {
                    devName = getItem(position).getInterConfigName() + ":" + getItem(position).getInterConfigCode();
                }
            }
            holder.tvDeviceName.setText(devName);
            return convertView;
        }
    }

    /**
     * Holds the two text views of one row so getView can take them back from the row's tag instead
     * of searching again.
     */
    static class MyHoldr {
        private TextView tvIndex;
        private TextView tvDeviceName;
    }
}
