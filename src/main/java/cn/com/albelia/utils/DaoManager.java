/*
 * Keeps one lazily created instance that queries, inserts and deletes MatrixInfo rows through the
 * application's DAO session, filtering by the miniccnum column. The first getInstance call fetches
 * the session and the matrix DAO; later calls reuse them and ignore their context.
 */
package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.MatrixInfo;
import cn.com.albelia.greendao.gen.AudioInfoDao;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.MatrixInfoDao;

import java.util.List;

public class DaoManager {
    private static Context mContext;//调用时的上下文
    private static DaoManager instance;//自身实例
    private static DaoSession daoSession;//保存表操作对象 (权限)
    private static MatrixInfoDao matrixInfoDao;//保存列表数据对象
    private static AudioInfoDao audioInfoDao;


    /**
     * 获取单例引用
     *
     * @param context
     * @return
     */
    public static DaoManager getInstance(Context context) {
        if (instance == null) {//懒汉式
            instance = new DaoManager();
            if (mContext == null) {
                mContext = context.getApplicationContext();//获取上下文
            }
            //获取到权限
            daoSession = MyApplication.getInstances().getDaoSession();
            //这个类中保存了很多数据集和方法
            matrixInfoDao = daoSession.getMatrixInfoDao();
        }
        return instance;
    }

    /**
     * 缩短代码
     *
     * @return
     */
    public List<MatrixInfo> queryMatrix(String albelia) {
        // Returns every matrix row for that miniccnum; queryCount applies the same filter and
        // returns the number of rows instead.
        return matrixInfoDao.queryBuilder().where(MatrixInfoDao.Properties.Miniccnum.eq(albelia)).list();
    }

    /*
     *客户端消息，通过ID号删除信息
     * */

    public void deleteById(Long id) {
        matrixInfoDao.deleteByKey(id);
    }

    /**
     * 更新客户数据库
     *
     * @param matrixInfo
     */

    public void insertUniqe(MatrixInfo matrixInfo) {
        // Inserts the row as given, with no lookup for an existing entry beforehand.
        matrixInfoDao.insert(matrixInfo);
    }

    /**
     * 查询矩阵数量
     *
     * @param albelia
     * @return
     */
    public Long queryCount(String albelia) {
        return matrixInfoDao.queryBuilder().where(MatrixInfoDao.Properties.Miniccnum.eq(albelia)).count();
    }
}
