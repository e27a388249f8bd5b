/*
 * Keeps one lazily created instance that wraps the DeviceControlInfo DAO from the application's
 * session and offers lookups on its rows. Every query filters by miniccnum, then narrows by device
 * name and by some of the identify option, control name, interface type, control value or device
 * type columns. Methods that call unique() return null when nothing matches and rely on at most
 * one row matching. findWireDevice instead returns the filtered builder, so the caller picks list,
 * count or unique.
 */
package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.DeviceControlInfoDao;

import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 设备控制表DeviceControlInfo的增删查改
 */
public class DevControlDaoManager {
    private static Context mContext;//调用时的上下文
    private static DevControlDaoManager instance;//自身实例
    private static DaoSession daoSession;//保存表操作对象 (权限)
    private static DeviceControlInfoDao devControlDao;//保存列表数据对象

    /**
     * 获取单例引用
     *
     * @param context
     * @return
     */
    public static DevControlDaoManager getInstance(Context context) {
        // Only the first call reads the context and DAO; later calls return the cached instance
        // whatever context they pass.
        if (instance == null) {
            instance = new DevControlDaoManager();
            if (mContext == null) {
                mContext = context.getApplicationContext();//获取上下文
            }
            //获取到权限
            daoSession = MyApplication.getInstances().getDaoSession();
            //这个类中保存了很多数据集和方法
            devControlDao = daoSession.getDeviceControlInfoDao();
        }
        return instance;
    }

    /**
     * 缩短代码实现查询功能
     * 查询单个minicc的所有设备控制信息
     *
     * @param albelia 设备mac地址
     * @return
     */
    public List<DeviceControlInfo> queryDeviceInfo(String albelia) {
        return devControlDao.queryBuilder().where(DeviceControlInfoDao.Properties.Miniccnum.eq(albelia)).list();
    }

    /**
     * Narrows by device name and identify option together; an empty list means no control matches
     * all three values.
     */
    public List<DeviceControlInfo> queryDevControlMore(String albelia,
                                                       String devName, String identifyOpt) {
        QueryBuilder<DeviceControlInfo> devControlInfoqb = devControlDao.queryBuilder();
        return devControlInfoqb.where(devControlInfoqb.and(DeviceControlInfoDao.Properties.Miniccnum.eq(albelia),
                DeviceControlInfoDao.Properties.Devicename.eq(devName), DeviceControlInfoDao.Properties.Identifyopt.eq(identifyOpt))).list();

    }
    /**
     * 查询某个设备中设备状态
     * 窗帘几，电视几，这个设备被设成开或关的时候的值
     *
     * @param albeliaNum  索引所在miniccnum
     * @param infrareName   红外名字
     * @param controlName 开／关
     * @return
     */
    public DeviceControlInfo queryWirelessIndex(String albeliaNum, String infrareName,String controlName,String intertype) {
        // All four columns must match; unique() gives null when none does.
        QueryBuilder<DeviceControlInfo> controlType = devControlDao.queryBuilder();
        DeviceControlInfo  devControlInfo = controlType.where(controlType.and(
                DeviceControlInfoDao.Properties.Miniccnum.eq(albeliaNum),
                DeviceControlInfoDao.Properties.Devicename.eq(infrareName),
                DeviceControlInfoDao.Properties.Controlname.eq(controlName),
                DeviceControlInfoDao.Properties.Intertype.eq(intertype)
        )).unique();
        return devControlInfo;
    }

    /**
     * 通过ID号删除信息
     *
     * @param id 根据id删除数据
     */
    public void deleteById(Long id) {
        // Deletes by primary key, not by miniccnum or device name.
        devControlDao.deleteByKey(id);
    }

    /**
     * 更新客户数据库
     *
     * @param devControlInfo
     */
    public void insertUniqe(DeviceControlInfo devControlInfo) {
        // Inserts the row as given, with no check for an existing one.
        devControlDao.insert(devControlInfo);
    }

    /**
     * 查询已配置设备控制信息
     *
     * @param albeliaNum 设备的miniccnum地址
     * @return
     */
    public Long queryCount(String albeliaNum) {
        // Counts every control row of the miniccnum; queryDevnameCount below adds the device name
        // to the same filter.
        return devControlDao.queryBuilder().where(DeviceControlInfoDao.Properties.Miniccnum.eq(albeliaNum)).count();
    }


    /**
     * 查询已配置设备控制某个设备信息数量
     *
     * @param albeliaNum   设备的miniccnum地址
     * @param devicename 设备名称
     * @return
     */
    public Long queryDevnameCount(String albeliaNum, String devicename) {
        QueryBuilder<DeviceControlInfo> qb = devControlDao.queryBuilder();
        return qb.where(qb.and(DeviceControlInfoDao.Properties.Miniccnum.eq(albeliaNum),
                DeviceControlInfoDao.Properties.Devicename.eq(devicename))).count();
    }

    /**
     * 查询某设备控制某个设备中的所有列表
     * @param albeliaNum  索引所在miniccnum
     * @param deviceName 索引属于哪个设备
     * @return
     */
    public List<DeviceControlInfo> queryDevControlLists(String albeliaNum, String deviceName) {
        QueryBuilder<DeviceControlInfo> devControlInfoqb = devControlDao.queryBuilder();
        return devControlInfoqb.where(devControlInfoqb.and
                (DeviceControlInfoDao.Properties.Miniccnum.eq(albeliaNum),
                        DeviceControlInfoDao.Properties.Devicename.eq(deviceName)
                )).list();

    }
    /**
     * 查询某个设备的动作值
     * @param albeliaNum  索引所在miniccnum
     * @param deviceName 索引属于哪个设备
     * @param controlName 某个动作的名字
     * @return
     */
    public DeviceControlInfo queryDevControlValues(String albeliaNum, String deviceName,String controlName) {
        QueryBuilder<DeviceControlInfo> devControlInfoqb = devControlDao.queryBuilder();
        // The identify option is fixed to "默认", so only controls under that option are found.
        devControlInfoqb = devControlInfoqb.where(devControlInfoqb.and
                (DeviceControlInfoDao.Properties.Miniccnum.eq(albeliaNum),
                        DeviceControlInfoDao.Properties.Devicename.eq(deviceName),
                        DeviceControlInfoDao.Properties.Identifyopt.eq("默认"),
                        DeviceControlInfoDao.Properties.Controlname.eq(controlName)
                ));
        // Both branches call unique() on the same query, so the result is null when the count is
        // zero and the single matching row otherwise.
        if(devControlInfoqb.count() == 0){

            return devControlInfoqb.unique();
        }else{

            return devControlInfoqb.unique();
        }

    }
    /*
    * 查询某个状态从什么来--设备从什么状态控制过来的值
    * */
    public DeviceControlInfo queryStateFromValues(String albeliaNum, String deviceName,String controlValue) {
        QueryBuilder<DeviceControlInfo> state=devControlDao.queryBuilder();
        // Finds the control row of the device whose stored control value equals controlValue, or
        // null when none does.
        DeviceControlInfo  telControl = state.where(state.and(DeviceControlInfoDao.Properties.Miniccnum.eq(albeliaNum),
                DeviceControlInfoDao.Properties.Devicename.eq(deviceName),
                DeviceControlInfoDao.Properties.Controlvalue.eq(controlValue)
        )).unique();
        return telControl;
    }
    /**
     * 根据miniccnum设备类型，设备名称查询信息
     * @param albeliaNum mac地址
     * @param deviceType 设备类型
     * @param deviceName 设备名称
     * @return
     */
    public QueryBuilder<DeviceControlInfo> findWireDevice(String albeliaNum, String deviceType, String deviceName) {
        QueryBuilder<DeviceControlInfo> devControlInfoqb = devControlDao.queryBuilder();
        // Returns the unexecuted builder filtered on miniccnum, device type and device name.
        return  devControlInfoqb.where(devControlInfoqb.and(
                DeviceControlInfoDao.Properties.Miniccnum.eq(albeliaNum),
                DeviceControlInfoDao.Properties.Devicetype.eq(deviceType),
                DeviceControlInfoDao.Properties.Devicename.eq(deviceName)
        ));
    }

}
