/*
 * Gives greenDAO query builders over stored InfraredInfo records. Each query filters on the device
 * number (Miniccnum) and interface type (Defaultone), and some add device name, control name or
 * index. getInstance creates one shared instance on the first call and fills the static DAO from
 * the application's DaoSession. The query methods depend on that setup and return builders without
 * running them. Callers then call list, unique or a count on the result.
 */
package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.InfraredInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class InfraredDaoManager {

    private static Context mContext;
    private static InfraredInfoDao infraredInfoDao;
    private static DaoSession daoSession;
    private static InfraredDaoManager instance;

    /**
     * Only the first call sets up the DAO; later calls return the same instance and ignore their
     * context argument.
     */
    public static InfraredDaoManager getInstance(Context context) {
        if (instance == null) {
            instance = new InfraredDaoManager();
            if (mContext == null) {
                mContext = context.getApplicationContext();
            }
            daoSession = MyApplication.getInstances().getDaoSession();
            infraredInfoDao = daoSession.getInfraredInfoDao();
        }
        return instance;
    }

    /**
     * Despite its name, this returns the builder rather than a count. The builder matches every
     * record for one device and interface type.
     */
    public QueryBuilder<InfraredInfo> queryIndexCount(String miniccnum, String intertype) {
        QueryBuilder<InfraredInfo> qb = infraredInfoDao.queryBuilder();
        return qb.where(
                qb.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                        InfraredInfoDao.Properties.Defaultone.eq(intertype))
        );
    }

    /**
     * Narrows queryIndexCount's match to a single device name.
     */
    public QueryBuilder<InfraredInfo> queryIndexMore(String miniccnum, String intertype, String devname) {
        QueryBuilder<InfraredInfo> qb = infraredInfoDao.queryBuilder();
        return qb.where(
                qb.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                        InfraredInfoDao.Properties.Defaultone.eq(intertype),
                        InfraredInfoDao.Properties.Devname.eq(devname))
        );
    }

    /**
     * Removes the row whose primary key equals id.
     */
    public void deleteById(Long id) {
        infraredInfoDao.deleteByKey(id);
    }

    /**
     * All four columns must match, the same combination InitInfraredDialog checks before binding a
     * new control.
     */
    public QueryBuilder<InfraredInfo> queryControlName(String miniccnum, String intertype,String devamname,String controlname) {
        QueryBuilder<InfraredInfo> qb = infraredInfoDao.queryBuilder();
        return qb.where(
                qb.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                        InfraredInfoDao.Properties.Devname.eq(devamname),
                        InfraredInfoDao.Properties.Devcontrol.eq(controlname),
                        InfraredInfoDao.Properties.Defaultone.eq(intertype))
        );
    }
    /**
     * Like queryControlName without the control name, so it matches every control of one named
     * device.
     */
    public QueryBuilder<InfraredInfo> queryErrorDev(String miniccnum, String intertype,String devamname) {
        QueryBuilder<InfraredInfo> qb = infraredInfoDao.queryBuilder();
        return qb.where(
                qb.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                        InfraredInfoDao.Properties.Devname.eq(devamname),
                        InfraredInfoDao.Properties.Defaultone.eq(intertype))
        );
    }
    /**
     * Looks up by IndexID within one device number and interface type, the scope in which
     * InitInfraredDialog numbers its indexes.
     */
    public QueryBuilder<InfraredInfo> queryDevForIndex(String miniccnum, String intertype,int index) {
        QueryBuilder<InfraredInfo> qb = infraredInfoDao.queryBuilder();
        return qb.where(
                qb.and(InfraredInfoDao.Properties.Miniccnum.eq(miniccnum),
                        InfraredInfoDao.Properties.IndexID.eq(index),
                        InfraredInfoDao.Properties.Defaultone.eq(intertype))
        );
    }



}
