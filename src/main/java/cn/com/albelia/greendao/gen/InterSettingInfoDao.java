/*
 * Maps InterSettingInfo entities to rows of the INTER_SETTING_INFO SQLite table for the greenDAO
 * base class. createTable and dropTable manage the schema. The base class calls bindValues to turn
 * an entity into statement parameters, readKey and readEntity to turn cursor rows back into
 * entities, and updateKeyAfterInsert to copy the generated row id into the entity. These methods
 * share one column order, id first and then six text fields, and Properties, the CREATE TABLE
 * text, the bind indexes and the cursor offsets must all keep it.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.InterSettingInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "INTER_SETTING_INFO".
*/
public class InterSettingInfoDao extends AbstractDao<InterSettingInfo, Long> {

    /**
     * The SQL in createTable and dropTable spells the table name out again, so a rename must
     * change all three places.
     */
    public static final String TABLENAME = "INTER_SETTING_INFO";

    /**
     * Properties of entity InterSettingInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with true marks id as the primary key, stored in column _id. Each ordinal
         * equals the column position, so readEntity reads a field at offset + ordinal and
         * bindValues binds it at ordinal + 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Intertype = new Property(1, String.class, "intertype", false, "INTERTYPE");
        public final static Property Miniccnum = new Property(2, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Intername = new Property(3, String.class, "intername", false, "INTERNAME");
        public final static Property Configuraname = new Property(4, String.class, "configuraname", false, "CONFIGURANAME");
        public final static Property Configuravalues = new Property(5, String.class, "configuravalues", false, "CONFIGURAVALUES");
        public final static Property Configcode = new Property(6, String.class, "configcode", false, "CONFIGCODE");
    }


    public InterSettingInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Used when the DAO belongs to a DaoSession; the one-argument form builds it without one.
     */
    public InterSettingInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run
        // against a database that already has the table without failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because _id is INTEGER PRIMARY KEY AUTOINCREMENT, an insert that leaves it NULL gets a
        // new row id that is never reused. The other columns are plain TEXT and accept NULL, which
        // matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"INTER_SETTING_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INTERTYPE\" TEXT," + // 1: intertype
                "\"MINICCNUM\" TEXT," + // 2: miniccnum
                "\"INTERNAME\" TEXT," + // 3: intername
                "\"CONFIGURANAME\" TEXT," + // 4: configuraname
                "\"CONFIGURAVALUES\" TEXT," + // 5: configuravalues
                "\"CONFIGCODE\" TEXT);"); // 6: configcode
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INTER_SETTING_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, InterSettingInfo entity) {
        // Clearing first resets every parameter to NULL. A field skipped below because it is null
        // is then stored as NULL, not as a value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Parameter indexes are one past each property ordinal: id is 1 and configcode is 7.
            // If id is null nothing is bound here, so an insert takes a fresh row id from SQLite.
            stmt.bindLong(1, id);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(2, intertype);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(3, miniccnum);
        }
 
        String intername = entity.getIntername();
        if (intername != null) {
            stmt.bindString(4, intername);
        }
 
        String configuraname = entity.getConfiguraname();
        if (configuraname != null) {
            stmt.bindString(5, configuraname);
        }
 
        String configuravalues = entity.getConfiguravalues();
        if (configuravalues != null) {
            stmt.bindString(6, configuravalues);
        }
 
        String configcode = entity.getConfigcode();
        if (configcode != null) {
            stmt.bindString(7, configcode);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, InterSettingInfo entity) {
        // Binds the same way as the DatabaseStatement overload, but for a raw SQLiteStatement. The
        // two bodies must stay in step, or rows written through one path will differ from rows
        // written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(2, intertype);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(3, miniccnum);
        }
 
        String intername = entity.getIntername();
        if (intername != null) {
            stmt.bindString(4, intername);
        }
 
        String configuraname = entity.getConfiguraname();
        if (configuraname != null) {
            stmt.bindString(5, configuraname);
        }
 
        String configuravalues = entity.getConfiguravalues();
        if (configuravalues != null) {
            stmt.bindString(6, configuravalues);
        }
 
        String configcode = entity.getConfigcode();
        if (configcode != null) {
            stmt.bindString(7, configcode);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the id column. offset is where this entity's columns start in the row, so
        // with offset 3 the id comes from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public InterSettingInfo readEntity(Cursor cursor, int offset) {
        // Cursor getters don't return null for a NULL column, so each value is checked with isNull
        // first. With offset 0, configcode is read from column 6.
        InterSettingInfo entity = new InterSettingInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // intertype
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // miniccnum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // intername
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // configuraname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // configuravalues
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // configcode
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, InterSettingInfo entity, int offset) {
        // Refills an existing entity in place, reading the same columns as the constructor call
        // above. Every field is overwritten, including id, and a NULL column sets its field to
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIntertype(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMiniccnum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntername(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConfiguraname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConfiguravalues(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setConfigcode(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(InterSettingInfo entity, long rowId) {
        // rowId is the id SQLite assigned to the new row. Storing it makes the entity keyed, so
        // hasKey then returns true and a later update targets that row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(InterSettingInfo entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(InterSettingInfo entity) {
        // Unlike getKey there is no null check, so the entity must not be null. A false result
        // means no id has been set or read yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells the base class these entities are mutable, so values such as the id may be written
        // back into them.
        return true;
    }
    
}
