package cn.com.albelia.utils;

import android.content.Context;

import cn.com.albelia.application.MyApplication;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.greendao.gen.DaoSession;
import cn.com.albelia.greendao.gen.SceneInfoDao;

import org.greenrobot.greendao.query.QueryBuilder;

public class SceneDaoManager {

    private static DaoSession daoSession;
    private static SceneInfoDao sceneDao;

    private static SceneDaoManager instance;
    private static Context mContext;


    public static SceneDaoManager getInstance(Context ctx) {
        if (instance == null) {
            instance = new SceneDaoManager();
            if (mContext == null) {
                mContext = ctx.getApplicationContext();
            }
            daoSession = MyApplication.getInstances().getDaoSession();
            sceneDao = daoSession.getSceneInfoDao();
        }
        return instance;
    }

    /**
     * Both filters are plain string equality. Passing "1" and a albelia number finds that albelia's
     * default scene, matching the values insertDefaultScene stores.
     */
    public QueryBuilder<SceneInfo> queryIsDefault(String IsDefault, String DefaultOne) {
        QueryBuilder<SceneInfo> queryBuilder = sceneDao.queryBuilder();
        queryBuilder.where(queryBuilder.and(SceneInfoDao.Properties.Isdefault.eq(IsDefault),
                SceneInfoDao.Properties.Defaultone.eq(DefaultOne)));
        return queryBuilder;
    }


    /**
     * Nothing here checks for an existing default scene, so each call adds another row for the
     * albelia.
     */
    public void insertDefaultScene(String defaultSceneName,String albeliaNum){
        SceneInfo sceneInfo = new SceneInfo();
        sceneInfo.setScenename(defaultSceneName);
        // "1" marks the scene as default, and Defaultone ties it to the albelia number.
        sceneInfo.setIsdefault("1");
        sceneInfo.setDefaultone(albeliaNum);
        // New default scenes start with manual launch mode.
        sceneInfo.setLaunchmode("手动启动");
        sceneDao.insert(sceneInfo);

    }

    /**
     * Scene names are matched per albelia number, so the same name can exist under different
     * miniccs.
     */
    public QueryBuilder<SceneInfo> queryScene(String AlbeliaNum, String sceneName) {
        QueryBuilder<SceneInfo> qb = sceneDao.queryBuilder();
        qb.where(qb.and(SceneInfoDao.Properties.Scenename.eq(sceneName),
                SceneInfoDao.Properties.Defaultone.eq(AlbeliaNum)));
        return qb;
    }

}
