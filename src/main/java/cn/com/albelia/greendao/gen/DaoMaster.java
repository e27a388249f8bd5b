/*
 * Ties thirteen generated DAOs into one schema at version 1. createAllTables and dropAllTables
 * call each DAO's static table method in the same order. The constructor registers every DAO
 * class, so newSession can build a DaoSession over the shared config map. OpenHelper creates all
 * tables when Android opens a fresh database. DevOpenHelper handles a version change by dropping
 * every table and recreating it, so all stored rows are lost.
 */
package cn.com.albelia.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both AbstractDaoMaster and the open helpers; raising it sends an existing database
     * through onUpgrade.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // A new DAO must be listed here, in dropAllTables and in the constructor's registrations
        // so that both its table and its config exist.
        AudioInfoDao.createTable(db, ifNotExists);
        DeviceControlInfoDao.createTable(db, ifNotExists);
        DeviceInfoDao.createTable(db, ifNotExists);
        DevOptionPanelDao.createTable(db, ifNotExists);
        DevOptionSceneDao.createTable(db, ifNotExists);
        InfraredInfoDao.createTable(db, ifNotExists);
        InterSettingInfoDao.createTable(db, ifNotExists);
        MatrixInfoDao.createTable(db, ifNotExists);
        AlbeliaInfoDao.createTable(db, ifNotExists);
        PanelInfoDao.createTable(db, ifNotExists);
        PhyInterInfoDao.createTable(db, ifNotExists);
        SceneInfoDao.createTable(db, ifNotExists);
        SoundInfoDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Passing ifExists true lets this run on a database where some of these tables were never
        // created.
        AudioInfoDao.dropTable(db, ifExists);
        DeviceControlInfoDao.dropTable(db, ifExists);
        DeviceInfoDao.dropTable(db, ifExists);
        DevOptionPanelDao.dropTable(db, ifExists);
        DevOptionSceneDao.dropTable(db, ifExists);
        InfraredInfoDao.dropTable(db, ifExists);
        InterSettingInfoDao.dropTable(db, ifExists);
        MatrixInfoDao.dropTable(db, ifExists);
        AlbeliaInfoDao.dropTable(db, ifExists);
        PanelInfoDao.dropTable(db, ifExists);
        PhyInterInfoDao.dropTable(db, ifExists);
        SceneInfoDao.dropTable(db, ifExists);
        SoundInfoDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the named database file, running onCreate or the
        // destructive onUpgrade as needed before the session is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps a plain SQLiteDatabase in greenDAO's Database interface and delegates to the other
        // constructor.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Each registerDaoClass call records a DaoConfig in daoConfigMap, and every session
        // created by this master shares that map.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AudioInfoDao.class);
        registerDaoClass(DeviceControlInfoDao.class);
        registerDaoClass(DeviceInfoDao.class);
        registerDaoClass(DevOptionPanelDao.class);
        registerDaoClass(DevOptionSceneDao.class);
        registerDaoClass(InfraredInfoDao.class);
        registerDaoClass(InterSettingInfoDao.class);
        registerDaoClass(MatrixInfoDao.class);
        registerDaoClass(AlbeliaInfoDao.class);
        registerDaoClass(PanelInfoDao.class);
        registerDaoClass(PhyInterInfoDao.class);
        registerDaoClass(SceneInfoDao.class);
        registerDaoClass(SoundInfoDao.class);
    }
    
    @Override
    public DaoSession newSession() {
        // Default sessions use a session-wide identity scope, so loading the same key twice in one
        // session yields the same entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example IdentityScopeType.None to skip
        // entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false because a freshly created database has no tables, so plain CREATE TABLE is
            // used.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true tolerates partly built schemas. onCreate then rebuilds every table
            // empty, so moving from version 1 to 2 discards all rows.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
