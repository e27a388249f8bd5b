/*
 * Gives greenDAO access to InterSettingInfo records through one lazily created shared instance,
 * like InfraredDaoManager. Its lookup matches rows by device number and interface name. Rows are
 * removed by primary key and added with a plain insert.
 */
package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.InterSettingInfo;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.InterSettingInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class InterSettingInfoDaoManager {

    private static Context mContext;
    private static InterSettingInfoDao interSettingInfoDao;
    private static DaoSession daoSession;
    private static InterSettingInfoDaoManager instance;

    /**
     * The first call sets up the static DAO from the application's DaoSession; later calls return
     * the same instance.
     */
    public static InterSettingInfoDaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new InterSettingInfoDaoManager();
            if (mContext == null) {
                mContext = context.getApplicationContext();
            }
            daoSession = MyApplication.getInstances().getDaoSession();
            interSettingInfoDao = daoSession.getInterSettingInfoDao();
        }
        return instance;
    }

    /**
     * Returns an unexecuted builder matching both the device number and the interface name.
     */
    public QueryBuilder<InterSettingInfo> queryInterSetting(String miniccnum, String interName) {
        QueryBuilder<InterSettingInfo> qb = interSettingInfoDao.queryBuilder();
        return qb.where(
                qb.and(InterSettingInfoDao.Properties.Miniccnum.eq(miniccnum),
                        InterSettingInfoDao.Properties.Intername.eq(interName))
        );
    }


    public void deleteById(Long id) {
        interSettingInfoDao.deleteByKey(id);
    }

    /**
     * Inserts directly with no lookup first. To keep one row per device and interface name,
     * callers should check with queryInterSetting beforehand.
     */
    public void insertUnique(InterSettingInfo info) {
        interSettingInfoDao.insert(info);
    }
}
