/*
 * Builds one session over a database that holds a DAO for each of thirteen entity tables,
 * reachable by getter or by entity class. The constructor copies each DaoConfig from the supplied
 * map and gives the copy its own identity scope of the requested type. It then builds the matching
 * DAO over that copy and registers the DAO under its entity class with the base session. The
 * configs and DAOs are fixed for the life of the session, and clear() empties the per-table caches
 * they hold.
 */
package cn.com.albelia.greendao.gen;

import cn.com.albelia.domain.AudioInfo;
import cn.com.albelia.domain.DevOptionPanel;
import cn.com.albelia.domain.DevOptionScene;
import cn.com.albelia.domain.DeviceControlInfo;
import cn.com.albelia.domain.DeviceInfo;
import cn.com.albelia.domain.InfraredInfo;
import cn.com.albelia.domain.InterSettingInfo;
import cn.com.albelia.domain.MatrixInfo;
import cn.com.albelia.domain.AlbeliaInfo;
import cn.com.albelia.domain.PanelInfo;
import cn.com.albelia.domain.PhyInterInfo;
import cn.com.albelia.domain.SceneInfo;
import cn.com.albelia.domain.SoundInfo;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * One config per table, each a private copy owned by this session. The DAO for the same table
     * gets its statements and identity scope from it, so configs and DAOs pair one to one.
     */
    private final DaoConfig audioInfoDaoConfig;
    private final DaoConfig deviceControlInfoDaoConfig;
    private final DaoConfig deviceInfoDaoConfig;
    private final DaoConfig devOptionPanelDaoConfig;
    private final DaoConfig devOptionSceneDaoConfig;
    private final DaoConfig infraredInfoDaoConfig;
    private final DaoConfig interSettingInfoDaoConfig;
    private final DaoConfig matrixInfoDaoConfig;
    private final DaoConfig albeliaInfoDaoConfig;
    private final DaoConfig panelInfoDaoConfig;
    private final DaoConfig phyInterInfoDaoConfig;
    private final DaoConfig sceneInfoDaoConfig;
    private final DaoConfig soundInfoDaoConfig;

    /**
     * DAO fields are final and set once in the constructor, so each getter below returns the same
     * instance for the whole session.
     */
    private final AudioInfoDao audioInfoDao;
    private final DeviceControlInfoDao deviceControlInfoDao;
    private final DeviceInfoDao deviceInfoDao;
    private final DevOptionPanelDao devOptionPanelDao;
    private final DevOptionSceneDao devOptionSceneDao;
    private final InfraredInfoDao infraredInfoDao;
    private final InterSettingInfoDao interSettingInfoDao;
    private final MatrixInfoDao matrixInfoDao;
    private final AlbeliaInfoDao albeliaInfoDao;
    private final PanelInfoDao panelInfoDao;
    private final PhyInterInfoDao phyInterInfoDao;
    private final SceneInfoDao sceneInfoDao;
    private final SoundInfoDao soundInfoDao;

    /**
     * Precondition: daoConfigMap must hold an entry for each of the thirteen DAO classes. A
     * missing entry makes get return null, and the following clone throws NullPointerException.
     * type picks the identity scope kind: IdentityScopeType.None leaves the copies without a
     * cache, while Session gives each table an entity cache keyed by primary key.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning leaves the caller's map untouched. The identity scope set on the copy belongs to
        // this session alone, so two sessions built from the same map do not share cached
        // entities.
        audioInfoDaoConfig = daoConfigMap.get(AudioInfoDao.class).clone();
        audioInfoDaoConfig.initIdentityScope(type);

        deviceControlInfoDaoConfig = daoConfigMap.get(DeviceControlInfoDao.class).clone();
        deviceControlInfoDaoConfig.initIdentityScope(type);

        deviceInfoDaoConfig = daoConfigMap.get(DeviceInfoDao.class).clone();
        deviceInfoDaoConfig.initIdentityScope(type);

        devOptionPanelDaoConfig = daoConfigMap.get(DevOptionPanelDao.class).clone();
        devOptionPanelDaoConfig.initIdentityScope(type);

        devOptionSceneDaoConfig = daoConfigMap.get(DevOptionSceneDao.class).clone();
        devOptionSceneDaoConfig.initIdentityScope(type);

        infraredInfoDaoConfig = daoConfigMap.get(InfraredInfoDao.class).clone();
        infraredInfoDaoConfig.initIdentityScope(type);

        interSettingInfoDaoConfig = daoConfigMap.get(InterSettingInfoDao.class).clone();
        interSettingInfoDaoConfig.initIdentityScope(type);

        matrixInfoDaoConfig = daoConfigMap.get(MatrixInfoDao.class).clone();
        matrixInfoDaoConfig.initIdentityScope(type);

        albeliaInfoDaoConfig = daoConfigMap.get(AlbeliaInfoDao.class).clone();
        albeliaInfoDaoConfig.initIdentityScope(type);

        panelInfoDaoConfig = daoConfigMap.get(PanelInfoDao.class).clone();
        panelInfoDaoConfig.initIdentityScope(type);

        phyInterInfoDaoConfig = daoConfigMap.get(PhyInterInfoDao.class).clone();
        phyInterInfoDaoConfig.initIdentityScope(type);

        sceneInfoDaoConfig = daoConfigMap.get(SceneInfoDao.class).clone();
        sceneInfoDaoConfig.initIdentityScope(type);

        soundInfoDaoConfig = daoConfigMap.get(SoundInfoDao.class).clone();
        soundInfoDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, and each is handed this
        // session as its owner.
        audioInfoDao = new AudioInfoDao(audioInfoDaoConfig, this);
        deviceControlInfoDao = new DeviceControlInfoDao(deviceControlInfoDaoConfig, this);
        deviceInfoDao = new DeviceInfoDao(deviceInfoDaoConfig, this);
        devOptionPanelDao = new DevOptionPanelDao(devOptionPanelDaoConfig, this);
        devOptionSceneDao = new DevOptionSceneDao(devOptionSceneDaoConfig, this);
        infraredInfoDao = new InfraredInfoDao(infraredInfoDaoConfig, this);
        interSettingInfoDao = new InterSettingInfoDao(interSettingInfoDaoConfig, this);
        matrixInfoDao = new MatrixInfoDao(matrixInfoDaoConfig, this);
        albeliaInfoDao = new AlbeliaInfoDao(albeliaInfoDaoConfig, this);
        panelInfoDao = new PanelInfoDao(panelInfoDaoConfig, this);
        phyInterInfoDao = new PhyInterInfoDao(phyInterInfoDaoConfig, this);
        sceneInfoDao = new SceneInfoDao(sceneInfoDaoConfig, this);
        soundInfoDao = new SoundInfoDao(soundInfoDaoConfig, this);

        // Registering maps each entity class to its DAO in the base session. This lets class-based
        // session calls, such as insert(entity) or load(SoundInfo.class, key), find the right DAO.
        registerDao(AudioInfo.class, audioInfoDao);
        registerDao(DeviceControlInfo.class, deviceControlInfoDao);
        registerDao(DeviceInfo.class, deviceInfoDao);
        registerDao(DevOptionPanel.class, devOptionPanelDao);
        registerDao(DevOptionScene.class, devOptionSceneDao);
        registerDao(InfraredInfo.class, infraredInfoDao);
        registerDao(InterSettingInfo.class, interSettingInfoDao);
        registerDao(MatrixInfo.class, matrixInfoDao);
        registerDao(AlbeliaInfo.class, albeliaInfoDao);
        registerDao(PanelInfo.class, panelInfoDao);
        registerDao(PhyInterInfo.class, phyInterInfoDao);
        registerDao(SceneInfo.class, sceneInfoDao);
        registerDao(SoundInfo.class, soundInfoDao);
    }
    
    /**
     * Empties the identity scope of every table, so later loads read rows from the database again
     * instead of returning cached objects. Entity objects already handed out keep their current
     * field values.
     */
    public void clear() {
        audioInfoDaoConfig.clearIdentityScope();
        deviceControlInfoDaoConfig.clearIdentityScope();
        deviceInfoDaoConfig.clearIdentityScope();
        devOptionPanelDaoConfig.clearIdentityScope();
        devOptionSceneDaoConfig.clearIdentityScope();
        infraredInfoDaoConfig.clearIdentityScope();
        interSettingInfoDaoConfig.clearIdentityScope();
        matrixInfoDaoConfig.clearIdentityScope();
        albeliaInfoDaoConfig.clearIdentityScope();
        panelInfoDaoConfig.clearIdentityScope();
        phyInterInfoDaoConfig.clearIdentityScope();
        sceneInfoDaoConfig.clearIdentityScope();
        soundInfoDaoConfig.clearIdentityScope();
    }

    public AudioInfoDao getAudioInfoDao() {
        return audioInfoDao;
    }

    public DeviceControlInfoDao getDeviceControlInfoDao() {
        return deviceControlInfoDao;
    }

    public DeviceInfoDao getDeviceInfoDao() {
        return deviceInfoDao;
    }

    public DevOptionPanelDao getDevOptionPanelDao() {
        return devOptionPanelDao;
    }

    public DevOptionSceneDao getDevOptionSceneDao() {
        return devOptionSceneDao;
    }

    public InfraredInfoDao getInfraredInfoDao() {
        return infraredInfoDao;
    }

    public InterSettingInfoDao getInterSettingInfoDao() {
        return interSettingInfoDao;
    }

    public MatrixInfoDao getMatrixInfoDao() {
        return matrixInfoDao;
    }

    public AlbeliaInfoDao getAlbeliaInfoDao() {
        return albeliaInfoDao;
    }

    public PanelInfoDao getPanelInfoDao() {
        return panelInfoDao;
    }

    public PhyInterInfoDao getPhyInterInfoDao() {
        return phyInterInfoDao;
    }

    public SceneInfoDao getSceneInfoDao() {
        return sceneInfoDao;
    }

    /**
     * Returns the DAO built over soundInfoDaoConfig, so the entities it caches are among those
     * that clear() drops.
     */
    public SoundInfoDao getSoundInfoDao() {
        return soundInfoDao;
    }

}
