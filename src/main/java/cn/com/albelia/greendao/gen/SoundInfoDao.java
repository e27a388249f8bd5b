/*
 * Maps SoundInfo objects to rows of the SOUND_INFO table through greenDAO's AbstractDao, with a
 * Long "_id" key followed by five TEXT columns. Writes go through bindValues, which fills a
 * prepared statement from the entity. Reads go through readKey and readEntity, which pull the same
 * columns back from a cursor. The Properties ordinals, the createTable column list, the bind
 * indices (ordinal + 1) and the cursor offsets (offset + ordinal) all follow one order and must
 * change together.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.SoundInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "SOUND_INFO".
*/
public class SoundInfoDao extends AbstractDao<SoundInfo, Long> {

    /**
     * Must match the quoted table name used in the create and drop statements.
     */
    public static final String TABLENAME = "SOUND_INFO";

    /**
     * Properties of entity SoundInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The second argument is the Java type, the fourth marks the primary key, and the last is
         * the SQL column; Id alone maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Miniccnum = new Property(1, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Voicenum = new Property(2, String.class, "voicenum", false, "VOICENUM");
        public final static Property Ismute = new Property(3, String.class, "ismute", false, "ISMUTE");
        public final static Property Defaultone = new Property(4, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Defaulttwo = new Property(5, String.class, "defaulttwo", false, "DEFAULTTWO");
    }


    public SoundInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning DaoSession to AbstractDao; the one-argument constructor above omits it.
     */
    public SoundInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // A true flag adds IF NOT EXISTS, so creating an already present table is skipped rather
        // than failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Inserting NULL into the AUTOINCREMENT "_id" makes SQLite assign the next id; the five
        // TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SOUND_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MINICCNUM\" TEXT," + // 1: miniccnum
                "\"VOICENUM\" TEXT," + // 2: voicenum
                "\"ISMUTE\" TEXT," + // 3: ismute
                "\"DEFAULTONE\" TEXT," + // 4: defaultone
                "\"DEFAULTTWO\" TEXT);"); // 5: defaulttwo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, execSQL fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SOUND_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SoundInfo entity) {
        // Clearing first ensures that null fields, which are skipped below, go in as NULL instead
        // of keeping values bound for an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indices are 1-based, so column 0 binds at 1 and defaulttwo (column 5)
            // binds at 6.
            stmt.bindLong(1, id);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(2, miniccnum);
        }
 
        String voicenum = entity.getVoicenum();
        if (voicenum != null) {
            stmt.bindString(3, voicenum);
        }
 
        String ismute = entity.getIsmute();
        if (ismute != null) {
            stmt.bindString(4, ismute);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(5, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(6, defaulttwo);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SoundInfo entity) {
        // Mirrors the DatabaseStatement overload for the platform SQLiteStatement, so both must
        // bind the same indices.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(2, miniccnum);
        }
 
        String voicenum = entity.getVoicenum();
        if (voicenum != null) {
            stmt.bindString(3, voicenum);
        }
 
        String ismute = entity.getIsmute();
        if (ismute != null) {
            stmt.bindString(4, ismute);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(5, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(6, defaulttwo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the start of this entity's block in the cursor row; with offset 0, it is
        // column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SoundInfo readEntity(Cursor cursor, int offset) {
        // With offset 2, columns 2 to 7 fill id through defaulttwo; NULL columns become null
        // fields.
        SoundInfo entity = new SoundInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // miniccnum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // voicenum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ismute
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // defaultone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // defaulttwo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SoundInfo entity, int offset) {
        // Overwrites all six fields of the given instance, including resetting them to null where
        // the row holds NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMiniccnum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVoicenum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsmute(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDefaultone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDefaulttwo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SoundInfo entity, long rowId) {
        // The insert's row id equals "_id", so an entity inserted with a null id receives, for
        // example, 5 here.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SoundInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SoundInfo entity) {
        // Returns true only once id is set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to set fields on existing instances, which the
        // in-place readEntity and updateKeyAfterInsert need.
        return true;
    }
    
}
