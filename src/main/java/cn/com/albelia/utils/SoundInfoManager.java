package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.SoundInfo;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.SoundInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class SoundInfoManager {

    private static DaoSession daoSession;
    private static SoundInfoDao soundInfoDao;

    private static SoundInfoManager instance;
    private static Context mContext;

    public static SoundInfoManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new SoundInfoManager();
            if (mContext == null) {
                mContext = ctx.getApplicationContext();
            }
            daoSession = MyApplication.getInstances().getDaoSession();
            soundInfoDao = daoSession.getSoundInfoDao();
        }
        return instance;
    }

    /**
     * One SoundInfo row per albelia number holds its volume level. The first call inserts the row
     * and later calls overwrite its level.
     */
    public void insertSoundInfo(String AlbeliaNum,String voiceNum){
        //判断是否有该MiniccNum主键的数据，没有就添加主键和音量等级，有的话就替换原来的音量等级
        QueryBuilder<SoundInfo> qb = soundInfoDao.queryBuilder()
                .where(SoundInfoDao.Properties.Miniccnum.eq(AlbeliaNum));
        int count = (int)qb.count();//查空的时候返回0
        if (count == 0){
            SoundInfo soundInfo = new SoundInfo();
            soundInfo.setMiniccnum(AlbeliaNum);
            // A null id lets greenDAO assign the key on insert.
            soundInfo.setId(null);
            soundInfo.setVoicenum(voiceNum);
            soundInfoDao.insert(soundInfo);
        }else {
            // unique() expects a single match. The insert branch only runs when the count is 0,
            // which keeps one row per albelia.
            SoundInfo unique = qb.unique();
            unique.setVoicenum(voiceNum);
            soundInfoDao.update(unique);
        }
    }

    /**
     * Returns the builder unrun, so the caller picks unique() or list().
     */
    public QueryBuilder<SoundInfo> querySoundInfo(String AlbeliaNum){
        QueryBuilder<SoundInfo> qb = soundInfoDao.queryBuilder()
                .where(SoundInfoDao.Properties.Miniccnum.eq(AlbeliaNum));
        return qb;
    }

}
