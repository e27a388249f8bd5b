/*
 * Maps AudioInfo entities to rows of the AUDIO_INFO table for greenDAO. Properties fixes each
 * field's ordinal and column name, and createTable and dropTable manage the table. The two
 * bindValues overloads copy an entity into statement parameters, while readKey and the readEntity
 * pair rebuild values from a cursor. All of them share one column order, 0 to 5 (id, miniccnum,
 * audiotype, audiovalues, defaultone, defaulttwo). A statement parameter index is therefore
 * ordinal + 1, and a cursor index is offset + ordinal.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.AudioInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "AUDIO_INFO".
*/
public class AudioInfoDao extends AbstractDao<AudioInfo, Long> {

    public static final String TABLENAME = "AUDIO_INFO";

    /**
     * Properties of entity AudioInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property flagged as primary key, and it maps to the "_id" column rather
         * than an upper-case name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Miniccnum = new Property(1, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Audiotype = new Property(2, String.class, "audiotype", false, "AUDIOTYPE");
        public final static Property Audiovalues = new Property(3, String.class, "audiovalues", false, "AUDIOVALUES");
        public final static Property Defaultone = new Property(4, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Defaulttwo = new Property(5, String.class, "defaulttwo", false, "DEFAULTTWO");
    }


    /**
     * Both constructors hand their arguments straight to AbstractDao; the second also links the
     * DAO to its owning DaoSession.
     */
    public AudioInfoDao(DaoConfig config) {
        super(config);
    }
    
    public AudioInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "AUDIO_INFO" ...,
        // so rerunning it on an existing table is harmless; with false, SQLite rejects it if the
        // table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MINICCNUM\" TEXT," + // 1: miniccnum
                "\"AUDIOTYPE\" TEXT," + // 2: audiotype
                "\"AUDIOVALUES\" TEXT," + // 3: audiovalues
                "\"DEFAULTONE\" TEXT," + // 4: defaultone
                "\"DEFAULTTWO\" TEXT);"); // 5: defaulttwo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Adds IF EXISTS only when asked, so a plain drop fails on a database without this table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioInfo entity) {
        // Bindings are cleared first because the statement object may be reused. A null field then
        // stays unbound, which SQLite stores as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are 1-based, so column ordinal 0 binds at 1. Leaving a null id
            // unbound lets AUTOINCREMENT choose the key.
            stmt.bindLong(1, id);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(2, miniccnum);
        }
 
        String audiotype = entity.getAudiotype();
        if (audiotype != null) {
            stmt.bindString(3, audiotype);
        }
 
        String audiovalues = entity.getAudiovalues();
        if (audiovalues != null) {
            stmt.bindString(4, audiovalues);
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
    protected final void bindValues(SQLiteStatement stmt, AudioInfo entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement, so any column
        // change must be made in both.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(2, miniccnum);
        }
 
        String audiotype = entity.getAudiotype();
        if (audiotype != null) {
            stmt.bindString(3, audiotype);
        }
 
        String audiovalues = entity.getAudiovalues();
        if (audiovalues != null) {
            stmt.bindString(4, audiovalues);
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
        // isNull is checked first so that a NULL key comes back as null instead of being read as a
        // number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AudioInfo readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal. For example, with offset 3, audiotype
        // comes from cursor column 5. NULL columns become null fields.
        AudioInfo entity = new AudioInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // miniccnum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // audiotype
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // audiovalues
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // defaultone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // defaulttwo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AudioInfo entity, int offset) {
        // Refills an existing entity in place using the same column mapping, instead of allocating
        // a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMiniccnum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAudiotype(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setAudiovalues(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDefaultone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDefaulttwo(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AudioInfo entity, long rowId) {
        // Copies the SQLite row id into the entity; for an INTEGER PRIMARY KEY column the row id
        // and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AudioInfo entity) {
        // Null-safe, returning null both for a null entity and for one with no id yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AudioInfo entity) {
        // Unlike getKey, this dereferences entity directly, so the entity must not be null; a null
        // id marks an entity with no key yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO update calls on AudioInfo entities.
        return true;
    }
    
}
