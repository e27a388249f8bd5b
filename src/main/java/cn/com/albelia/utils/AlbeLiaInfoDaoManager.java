/*
 * Gives shared access to the AlbeliaInfo table through a greenDAO DAO taken from the application's
 * DaoSession. The first getInstance call creates the single instance and binds the static DAO
 * fields. The query and update methods read those fields, so getInstance must run before them.
 */
package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.AlbeliaInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class AlbeLiaInfoDaoManager {

    private static DaoSession daoSession;
    private static AlbeliaInfoDao albeliaDao;

    private static AlbeLiaInfoDaoManager instance;
    private static Context mContext;

    /**
     * The context is used only on the first call; later calls return the existing instance
     * whatever context is passed.
     */
    public static AlbeLiaInfoDaoManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new AlbeLiaInfoDaoManager();
            if (mContext == null) {
                mContext = ctx.getApplicationContext();
            }
            daoSession = MyApplication.getInstances().getDaoSession();
            albeliaDao = daoSession.getAlbeliaInfoDao();
        }

        return instance;
    }

    /**
     * 查询全部微控信息
     */
    public List<AlbeliaInfo> queryAlbelia() {
        QueryBuilder<AlbeliaInfo> miniQB = albeliaDao.queryBuilder();
        // With no conditions set, list() returns every row.
        List<AlbeliaInfo> minicsList = miniQB.list();
        return minicsList;
    }

    /**
     * 返回查询构建者，作为参数
     */
    public QueryBuilder<AlbeliaInfo> getMiniQB() {
        return albeliaDao.queryBuilder();
    }

    public void updataUnique(AlbeliaInfo unique) {
        albeliaDao.update(unique);
    }
}
