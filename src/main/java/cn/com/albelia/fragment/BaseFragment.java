/*
 * Base class for the fragments here. In onCreate it saves the host activity and takes three DAOs
 * from the application's shared DaoSession. onCreateView calls UiUtils.getSDKVersion and then
 * builds the layout through the subclass's initViews. onResume calls initData, so data is reloaded
 * each time the fragment comes back to the foreground. Subclasses must implement initViews and may
 * override initData.
 */
package cn.com.albelia.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.greendao.gen.DevOptionSceneDao;
import cn.com.albelia.greendao.gen.DeviceInfoDao;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;
import cn.com.albelia.utils.UiUtils;

public abstract class BaseFragment extends Fragment {

    public Activity mActivity;
    public View mRootView;

    public AlbeliaInfoDao albeliaInfoDao;
    public DeviceInfoDao deviceInfoDao;
    public DevOptionSceneDao devOptionSceneDao;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved here, before onCreateView runs, so initViews can inflate with mActivity.
        mActivity = getActivity();
        albeliaInfoDao = MyApplication.getInstances().getDaoSession().getAlbeliaInfoDao();
        deviceInfoDao = MyApplication.getInstances().getDaoSession().getDeviceInfoDao();
        devOptionSceneDao = MyApplication.getInstances().getDaoSession().getDevOptionSceneDao();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //初始化view
        UiUtils.getSDKVersion(mActivity);
        // The view returned by initViews becomes the root and is also kept in mRootView.
        mRootView = initViews();
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        //初始化数据
        initData();
    }

    /**
     * Empty by default. It runs on every resume, so overrides must cope with being called many
     * times.
     */
    public void initData() {
    }

    public abstract View initViews();
}
