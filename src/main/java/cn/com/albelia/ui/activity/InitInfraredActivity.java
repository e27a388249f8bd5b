/*
 * Lists the infrared emitter ports stored for one device. onCreate binds the views, then initView
 * reads the device number from the mininum intent extra. initData uses that number to query
 * InfraredInfo rows whose Miniccnum matches and whose Defaultone is the IR emitter label. Each row
 * becomes an InterInfoBean, which InfraredAdapter shows as an index line and a device name.
 */
package cn.com.albelia.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.InfraredInfoDao;
import cn.com.albelia.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 初始化IR口页面
 */
public class InitInfraredActivity extends BaseActivity {
    @Bind(R.id.rv_initinfrared)
    ListView rvInitinfrared;
    /**
     * Built once in initData; the adapter holds this same list.
     */
    private ArrayList<InterInfoBean> itemList;
    private String mininum;
    @Bind(R.id.tv_init_infrared)
    TextView tvInitInfrared;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_init_infrared);
        ButterKnife.bind(this);
        MyApplication.activitys.add(this);
        UiUtils.getSDKVersion(this);
        // initView must run first, because the query in initData filters on mininum, which
        // initView sets.
        initView();
        initData();
    }

    private void initView() {
        //标题内容
        tvCenter.setText(getResources().getString(R.string.initialize_ir));
        mininum = getIntent().getStringExtra("mininum");
    }

    /**
     * 初始化数据
     */
    private void initData() {
        itemList = new ArrayList<>();
        //查询红外信息列表
        MyApplication myApplication = MyApplication.getInstances();
        DaoSession daoSession = myApplication.getDaoSession();
        InfraredInfoDao manager = daoSession.getInfraredInfoDao();
        QueryBuilder<InfraredInfo> infrared = manager.queryBuilder();
        // Both conditions must hold, and the label must equal the stored Defaultone text exactly.
        infrared = infrared.where(infrared.and(InfraredInfoDao.Properties.Miniccnum.eq(mininum), InfraredInfoDao.Properties.Defaultone.eq("红外发射IR口")));
        // With no matching rows, the list and the text keep their layout visibility and no adapter
        // is set.
        if (infrared.count() != 0) {
            tvInitInfrared.setVisibility(View.GONE);
            rvInitinfrared.setVisibility(View.VISIBLE);
            List<InfraredInfo> items = infrared.list();
            for (int i = 0; i < items.size(); i++) {
                InterInfoBean bean = new InterInfoBean();
                // The numeric port index is stored as text in ischeck, which getView later shows
                // after the index label.
                bean.setIscheck(Integer.toString(items.get(i).getIndexID()));
                bean.setInterConfigName(items.get(i).getDevname());
                bean.setInterConfigCode(items.get(i).getDevcontrol());
                Log.d("---", items.get(i).getDevcontrol() + "");
                itemList.add(bean);
            }
            InfraredAdapter adapter = new InfraredAdapter(itemList);
            rvInitinfrared.setAdapter(adapter);
        }
    }

    //显示IR口序号与设备名
    class InfraredAdapter extends BaseAdapter {
        private ArrayList<InterInfoBean> lists;

        public InfraredAdapter(ArrayList<InterInfoBean> lists) {
            this.lists = lists;
        }

        @Override
        public int getCount() {
            // Row count equals the list size; an empty list gives 0.
            return lists.size() == 0 ? 0 : lists.size();
        }

        @Override
        public InterInfoBean getItem(int position) {
            return lists.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MyHoldr myHoldr;
            // Only a new row is inflated and has its two text views cached in a MyHoldr tag;
            // recycled rows reuse the cached views.
            if (convertView == null) {
                convertView = View.inflate(UiUtils.getContext(), R.layout.item_recyclerview_infrared, null);
                myHoldr = new MyHoldr();
                myHoldr.tvIndex = (TextView) convertView.findViewById(R.id.tv_index_infrared_item);
                myHoldr.tvDeviceName = (TextView) convertView.findViewById(R.id.tv_index_mark_infrered_item);
                convertView.setTag(myHoldr);
            } else {
                myHoldr = (MyHoldr) convertView.getTag();
            }
            // For index 3 the line reads the index label, a colon, then 3.
            myHoldr.tvIndex.setText(getResources().getString(R.string.index) + ":" + getItem(position).getIscheck());
            // A null or empty device name shows the clear string instead.
            myHoldr.tvDeviceName.setText(TextUtils.isEmpty(getItem(position).getInterConfigName()) ? getResources().getString(R.string.clear) : getItem(position).getInterConfigName());
            return convertView;
        }
    }

    /**
     * Holds one row's two text views so getView avoids repeated findViewById calls.
     */
    static class MyHoldr {
        private TextView tvIndex;
        private TextView tvDeviceName;
    }
}
