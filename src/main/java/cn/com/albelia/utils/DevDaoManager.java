/*
 * Keeps one lazily created instance that wraps the DeviceInfo DAO from the application's session
 * and reads, adds, deletes and updates device rows. Every lookup filters by miniccnum and then,
 * depending on the method, by device name, interface or device type. The two update methods find a
 * single row by miniccnum, device type and device name, change one field in memory, then write the
 * whole row back with update. queryCountInter and findDevState return the filtered builder rather
 * than results, leaving the caller to count, list or take a unique row.
 */
package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.DeviceInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 设备表DeviceInfo的增删查改
 */
public class DevDaoManager {
    private static Context mContext;//调用时的上下文
    private static DevDaoManager instance;//自身实例
    private static DaoSession daoSession;//保存表操作对象 (权限)
    private static DeviceInfoDao devInfoDao;//保存列表数据对象


    /**
     * 获取单例引用
     *
     * @param context
     * @return
     */
    public static DevDaoManager getInstance(Context context) {
        // Only the first call uses the context and fetches the DAO; later calls return the cached
        // instance and ignore their argument.
        if (instance == null) {//懒汉式
            instance = new DevDaoManager();
            if (mContext == null) {
                mContext = context.getApplicationContext();//获取上下文
            }
            //获取到权限
            daoSession = MyApplication.getInstances().getDaoSession();
            //这个类中保存了很多数据集和方法
            devInfoDao = daoSession.getDeviceInfoDao();
        }
        return instance;
    }

    /**
     * 缩短代码实现查询功能
     * 查询单个minicc的所有设备列表
     *
     * @param albelia 设备mac地址
     * @return
     */
    public List<DeviceInfo> queryDeviceInfo(String albelia) {

        return devInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Miniccnum.eq(albelia)).list();
    }

    /**
     * 查询某设备控制某个设备中的所有列表
     *
     * @param albeliaNum  索引所在minicc
     * @param deviceName 索引属于哪个设备
     * @return
     */
    public List<DeviceInfo> queryDevControlLists(String albeliaNum, String deviceName) {
        // Reads DeviceInfo rows, not control rows: every device of the miniccnum with the given
        // name.
        QueryBuilder<DeviceInfo> devControlInfoqb = devInfoDao.queryBuilder();
        return devControlInfoqb.where(devControlInfoqb.and
                (DeviceInfoDao.Properties.Miniccnum.eq(albeliaNum),
                        DeviceInfoDao.Properties.Devicename.eq(deviceName)
                )).list();

    }

    /**
     * 通过ID号删除信息
     *
     * @param id 根据id删除数据
     */
    public void deleteById(Long id) {
        devInfoDao.deleteByKey(id);
    }

    /**
     * 更新客户数据库
     *
     * @param deviceInfo
     */
    public void insertUniqe(DeviceInfo deviceInfo) {
        // Inserts as given, without first looking for a row with the same miniccnum and name.
        devInfoDao.insert(deviceInfo);
    }

    /**
     * 查询表中数据的数量
     *
     * @param albelia 设备mac地址
     * @return
     */
    public Long queryCount(String albelia) {

        // Counts the rows queryDeviceInfo would return for the same miniccnum.
        return devInfoDao.queryBuilder().where(DeviceInfoDao.Properties.Miniccnum.eq(albelia)).count();
    }

    /**
     * 查询表中的唯一的某个数据
     *
     * @param albelia     设备mac地址
     * @param devicename 设备名字
     * @return
     */
    public DeviceInfo queryDevnameUnique(String albelia, String devicename) {
        QueryBuilder<DeviceInfo> queryBuilder = devInfoDao.queryBuilder();
        // unique() returns null when no device of that name exists for the miniccnum, and expects
        // at most one match.
        return queryBuilder.where(queryBuilder.and(DeviceInfoDao.Properties.Miniccnum.eq(albelia),
                DeviceInfoDao.Properties.Devicename.eq(devicename))).unique();
    }

    /**
     * 查询已配置设备控制某个设备信息数量
     *
     * @param albelia     设备的minicc地址
     * @param devicename 设备名称
     * @return
     */
    public Long queryDevnameCount(String albelia, String devicename) {
        QueryBuilder<DeviceInfo> qb = devInfoDao.queryBuilder();
        return qb.where(qb.and(DeviceInfoDao.Properties.Miniccnum.eq(albelia),
                DeviceInfoDao.Properties.Devicename.eq(devicename))).count();
    }

    /**
     * 查询相应miniccnum接口中查询需要的设备
     *
     * @param albelia     设备的minicc地址
     * @param inter 接口路线
     * @return
     */

    public QueryBuilder<DeviceInfo> queryCountInter(String albelia, String inter) {
        QueryBuilder<DeviceInfo> qb = devInfoDao.queryBuilder();
        // Returns the unexecuted builder for all devices of the miniccnum on one interface;
        // callers count or list it.
        return qb.where(qb.and(DeviceInfoDao.Properties.Miniccnum.eq(albelia),
                DeviceInfoDao.Properties.Inter.eq(inter)));
    }

    /**
     * 查询设备状态
     *
     * @param albelia
     * @param devicetype
     * @param devicename
     * @return
     */
    public QueryBuilder<DeviceInfo> findDevState(String albelia, String devicetype, String devicename) {
        QueryBuilder<DeviceInfo> devInfoqb = devInfoDao.queryBuilder();
        return devInfoqb.where(devInfoqb.and(
                DeviceInfoDao.Properties.Miniccnum.eq(albelia),
                DeviceInfoDao.Properties.Devicetype.eq(devicetype),
                DeviceInfoDao.Properties.Devicename.eq(devicename)
        ));
    }

    /**
     * 更新设备状态
     *
     * @param albeliaNum  miniccnum的地址
     * @param deviceType 设备的类型
     * @param deviceName 设备名称
     * @param isOpen     当前的数值，开或关的状态
     */
    public void updataDevState(String albeliaNum, String deviceType, String deviceName, String isOpen) {
        QueryBuilder<DeviceInfo> qb = devInfoDao.queryBuilder();
        // The row must exist: if nothing matches, unique() returns null and setIsOpen throws
        // NullPointerException. The new state is written with update, which matches the row by its
        // primary key.
        DeviceInfo unique = qb.where(qb.and(DeviceInfoDao.Properties.Miniccnum.eq(albeliaNum),
                DeviceInfoDao.Properties.Devicetype.eq(deviceType),
                DeviceInfoDao.Properties.Devicename.eq(deviceName))).unique();
        unique.setIsOpen(isOpen);
        devInfoDao.update(unique);
    }

    /**
     * @param albeliaNum  miniccnum的地址
     * @param deviceType 设备的类型
     * @param deviceName 设备名称
     * @param time       接口延时时间
     */
    public void updataDevRouteTime(String albeliaNum, String deviceType, String deviceName, String time) {
        QueryBuilder<DeviceInfo> qb = devInfoDao.queryBuilder();
        // Same lookup and same null rule as updataDevState; only the route time changes before the
        // row is written back.
        DeviceInfo unique = qb.where(qb.and(DeviceInfoDao.Properties.Miniccnum.eq(albeliaNum),
                DeviceInfoDao.Properties.Devicetype.eq(deviceType),
                DeviceInfoDao.Properties.Devicename.eq(deviceName))).unique();
        unique.setRouteTime(time);
        devInfoDao.update(unique);
    }
}
