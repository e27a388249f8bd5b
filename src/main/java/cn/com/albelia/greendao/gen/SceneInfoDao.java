/*
 * Maps SceneInfo objects to rows of the SCENE_INFO table through greenDAO's AbstractDao, keyed by
 * a Long "_id". createTable and dropTable manage the schema. The two bindValues overloads copy an
 * entity's fields into a prepared statement for writing, and readKey and both readEntity methods
 * rebuild entities from a cursor. All of them rely on one column order: "_id" first, then the
 * eight TEXT columns in Properties order. A statement therefore binds column n at index n+1, and a
 * cursor reads it at offset+n, so adding or moving a column means changing every method in step.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.SceneInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SCENE_INFO".
*/
public class SceneInfoDao extends AbstractDao<SceneInfo, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "SCENE_INFO";

    /**
     * Properties of entity SceneInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; the
         * ordinal equals the column's position in createTable and its cursor offset. Only Id is
         * flagged as key, and it maps to "_id" rather than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Scenename = new Property(1, String.class, "scenename", false, "SCENENAME");
        public final static Property Launchmode = new Property(2, String.class, "launchmode", false, "LAUNCHMODE");
        public final static Property Scenendelay = new Property(3, String.class, "scenendelay", false, "SCENENDELAY");
        public final static Property Using = new Property(4, String.class, "using", false, "USING");
        public final static Property Currenttime = new Property(5, String.class, "currenttime", false, "CURRENTTIME");
        public final static Property Defaultone = new Property(6, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Defaulttwo = new Property(7, String.class, "defaulttwo", false, "DEFAULTTWO");
        public final static Property Isdefault = new Property(8, String.class, "isdefault", false, "ISDEFAULT");
    }


    public SceneInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao; the one-argument form above leaves it out.
     */
    public SceneInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SCENE_INFO"
        // (...), so a repeat call on an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An INTEGER PRIMARY KEY AUTOINCREMENT column gets a fresh id from SQLite whenever NULL is
        // inserted into it; no other column is NOT NULL, so each can hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SCENE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SCENENAME\" TEXT," + // 1: scenename
                "\"LAUNCHMODE\" TEXT," + // 2: launchmode
                "\"SCENENDELAY\" TEXT," + // 3: scenendelay
                "\"USING\" TEXT," + // 4: using
                "\"CURRENTTIME\" TEXT," + // 5: currenttime
                "\"DEFAULTONE\" TEXT," + // 6: defaultone
                "\"DEFAULTTWO\" TEXT," + // 7: defaulttwo
                "\"ISDEFAULT\" TEXT);"); // 8: isdefault
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SCENE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SceneInfo entity) {
        // Statements are reused for many entities, and clearing resets every parameter to NULL, so
        // a field skipped below because it is null is written as NULL rather than as the previous
        // entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indices are 1-based: column 0 ("_id") binds at 1, and isdefault (column 8)
            // binds at 9. When id is null, the key stays NULL and SQLite assigns it on insert.
            stmt.bindLong(1, id);
        }
 
        String scenename = entity.getScenename();
        if (scenename != null) {
            stmt.bindString(2, scenename);
        }
 
        String launchmode = entity.getLaunchmode();
        if (launchmode != null) {
            stmt.bindString(3, launchmode);
        }
 
        String scenendelay = entity.getScenendelay();
        if (scenendelay != null) {
            stmt.bindString(4, scenendelay);
        }
 
        String using = entity.getUsing();
        if (using != null) {
            stmt.bindString(5, using);
        }
 
        String currenttime = entity.getCurrenttime();
        if (currenttime != null) {
            stmt.bindString(6, currenttime);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(7, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(8, defaulttwo);
        }
 
        String isdefault = entity.getIsdefault();
        if (isdefault != null) {
            stmt.bindString(9, isdefault);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SceneInfo entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // the two must bind identical indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String scenename = entity.getScenename();
        if (scenename != null) {
            stmt.bindString(2, scenename);
        }
 
        String launchmode = entity.getLaunchmode();
        if (launchmode != null) {
            stmt.bindString(3, launchmode);
        }
 
        String scenendelay = entity.getScenendelay();
        if (scenendelay != null) {
            stmt.bindString(4, scenendelay);
        }
 
        String using = entity.getUsing();
        if (using != null) {
            stmt.bindString(5, using);
        }
 
        String currenttime = entity.getCurrenttime();
        if (currenttime != null) {
            stmt.bindString(6, currenttime);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(7, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(8, defaulttwo);
        }
 
        String isdefault = entity.getIsdefault();
        if (isdefault != null) {
            stmt.bindString(9, isdefault);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The entity's columns may start partway into a wider cursor row; with offset 4, the key
        // is read from column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SceneInfo readEntity(Cursor cursor, int offset) {
        // Each NULL column becomes a null field rather than 0 or an empty string. With offset 0,
        // isdefault is read from column 8; with offset 4, it is read from column 12.
        SceneInfo entity = new SceneInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // scenename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // launchmode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // scenendelay
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // using
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // currenttime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // defaultone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // defaulttwo
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // isdefault
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SceneInfo entity, int offset) {
        // Refreshes an existing instance in place and overwrites all nine fields, so a field
        // becomes null again where the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setScenename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLaunchmode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScenendelay(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUsing(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCurrenttime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDefaultone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDefaulttwo(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsdefault(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SceneInfo entity, long rowId) {
        // Because "_id" is an INTEGER PRIMARY KEY, the SQLite row id is the key itself; if an
        // entity inserted with a null id gets row 12, it now carries 12 for later updates and
        // deletes.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SceneInfo entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SceneInfo entity) {
        // Returns true only once an id is set, for example after updateKeyAfterInsert has run.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao set fields on existing instances, which the in-place
        // readEntity and updateKeyAfterInsert need.
        return true;
    }
    
}
