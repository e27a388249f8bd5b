package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.PhyInterInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class PhyInterInfoDaoManager {
    private static DaoSession daoSession;
    private static PhyInterInfoDao phyInterInfoDao;

    private static PhyInterInfoDaoManager instance;
    private static Context mContext;


    /**
     * The DAO is taken once from the application's shared session. Later ctx arguments are
     * ignored.
     */
    public static PhyInterInfoDaoManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new PhyInterInfoDaoManager();
            if (mContext == null) {
                mContext = ctx.getApplicationContext();
            }
            daoSession = MyApplication.getInstances().getDaoSession();
            phyInterInfoDao = daoSession.getPhyInterInfoDao();
        }
        return instance;
    }


    /**
     * Matches rows where both the albelia number and the interface name equal the arguments. The
     * caller runs the builder with list(), unique() or count().
     */
    public QueryBuilder<PhyInterInfo> queryWhere(String AlbeliaNum , String interName) {
        QueryBuilder<PhyInterInfo> qb = phyInterInfoDao.queryBuilder();
        return qb.where(qb.and(PhyInterInfoDao.Properties.Miniccnum.eq(AlbeliaNum),
                PhyInterInfoDao.Properties.Intername.eq(interName)));
    }

    /**
     * Matches every interface row bound to one albelia number, whatever its interface name.
     */
    public QueryBuilder<PhyInterInfo> queryBindInter(String AlbeliaNum) {
        return phyInterInfoDao.queryBuilder().where(PhyInterInfoDao.Properties.Miniccnum.eq(AlbeliaNum));
    }

}
