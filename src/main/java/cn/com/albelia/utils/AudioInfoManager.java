/*
 * Keeps one lazily created instance that reads and writes AudioInfo rows, keyed by miniccnum and
 * audio type, through the application's DAO session. insertSoundInfo adds a row for a new pair or
 * overwrites the values of the existing one. getMixType reads those values back and gives an empty
 * string when nothing is stored.
 */
package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.AudioInfo;
import cn.com.albelia.greendao.gen.AudioInfoDao;
import cn.com.albelia.greendao.gen.DaoSession;

import org.greenrobot.greendao.query.QueryBuilder;

public class AudioInfoManager {
    private static Context mContext;//调用时的上下文
    private static AudioInfoManager instance;//自身实例
    private static DaoSession daoSession;//保存表操作对象 (权限)
    private static AudioInfoDao audioInfoDao;//保存列表数据对象

    /**
     * Only the first call uses the context and fetches the session and DAO; later calls return the
     * same instance and ignore their argument.
     */
    public static AudioInfoManager getInstance(Context context) {
        if (instance == null) {//懒汉式
            instance = new AudioInfoManager();
            if (mContext == null) {
                mContext = context.getApplicationContext();//获取上下文
            }
            //获取到权限
            daoSession = MyApplication.getInstances().getDaoSession();
            //这个类中保存了很多数据集和方法
            audioInfoDao = daoSession.getAudioInfoDao();
        }
        return instance;
    }


    //添加音乐信息
    public void insertSoundInfo(String albeliaNum, String audioType, String values) {
        QueryBuilder<AudioInfo> qb = audioInfoDao.queryBuilder().where(AudioInfoDao.Properties.Miniccnum.eq(albeliaNum), AudioInfoDao.Properties.Audiotype.eq(audioType));
        // unique() below expects at most one row per miniccnum and type; inserts happen only when
        // the count is zero, so this method adds no second row for a pair.
        if (qb.count() == 0) {
            AudioInfo audioInfo1 = new AudioInfo();
            audioInfo1.setMiniccnum(albeliaNum);
            audioInfo1.setId(null);
            audioInfo1.setAudiotype(audioType);
            audioInfo1.setAudiovalues(values);
            audioInfoDao.insert(audioInfo1);//直接添加数据库
        } else {
            AudioInfo audioInfo1 = qb.unique();
            audioInfo1.setAudiovalues(values);
            audioInfoDao.update(audioInfo1);//更新数据库表内容
        }
    }

    //查询音乐信息并返回音乐信息字符串
    public String getMixType(String albeliaNum, String audioType) {
        QueryBuilder<AudioInfo> qb = audioInfoDao.queryBuilder().where(AudioInfoDao.Properties.Miniccnum.eq(albeliaNum), AudioInfoDao.Properties.Audiotype.eq(audioType));
        String Audiovalues = null;
        if (qb.count() == 0) {
            Audiovalues = "";
        } else {
            AudioInfo audioInfo1 = qb.unique();
            Audiovalues = audioInfo1.getAudiovalues();
        }
        return Audiovalues;
    }
}
