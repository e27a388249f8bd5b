package cn.com.albelia.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import cn.com.albelia.greendao.gen.DaoMaster;
import cn.com.albelia.greendao.gen.DaoSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: keeps the list of open activities (BaseActivity.finishAll closes them), the one
 * greenDAO session of the process, and loads the native device library.
 */
public class MyApplication extends Application {

    /**
     * Static, so it lives as long as the process; an activity stays listed until it is removed or
     * BaseActivity.finishAll closes it.
     */
    public static List<Activity> activitys = new ArrayList<Activity>();

    /**
     * Set in onCreate, so it is null before the application object has been created.
     */
    private static MyApplication instances;
    private static Context context;

    private DaoSession daoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        instances = this;
        context = getApplicationContext();
        setDatabase();
        // The library's JNI_OnLoad creates the jvapi object that receives the device's replies.
        System.loadLibrary("device");
    }

    public static MyApplication getInstances() {
        return instances;
    }

    public static Context getContext() {
        return context;
    }

    /**
     * Opens the database once; every DAO manager takes its DAOs from this session.
     */
    private void setDatabase() {
        // greenDAO's DevOpenHelper drops and recreates every table when the schema version rises,
        // so stored rows are lost on such an upgrade.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, "albelia-db", null);
        DaoMaster daoMaster = new DaoMaster(helper.getWritableDb());
        daoSession = daoMaster.newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
