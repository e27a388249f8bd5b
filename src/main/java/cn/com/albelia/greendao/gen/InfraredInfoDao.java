/*
 * Maps InfraredInfo objects to rows of the INFRARED_INFO SQLite table through greenDAO's
 * AbstractDao, with a Long id as the key. The Properties ordinals, the DDL column order, the bind
 * indices and the cursor offsets describe the same 8 columns and must stay in step. INDEX_ID is
 * the only non-key column declared NOT NULL. The entity's primitive int for that column is always
 * bound and read without a null check. Inserted rows get their id copied back through
 * updateKeyAfterInsert.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.InfraredInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "INFRARED_INFO".
*/
public class InfraredInfoDao extends AbstractDao<InfraredInfo, Long> {

    /**
     * Table name that createTable and dropTable also spell out in their SQL strings.
     */
    public static final String TABLENAME = "INFRARED_INFO";

    /**
     * Properties of entity InfraredInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class, not Integer, so this property has no null state; it pairs with the NOT NULL
         * INDEX_ID column.
         */
        public final static Property IndexID = new Property(1, int.class, "indexID", false, "INDEX_ID");
        public final static Property Codeorder = new Property(2, String.class, "codeorder", false, "CODEORDER");
        public final static Property Devname = new Property(3, String.class, "devname", false, "DEVNAME");
        public final static Property Devcontrol = new Property(4, String.class, "devcontrol", false, "DEVCONTROL");
        public final static Property Miniccnum = new Property(5, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Defaultone = new Property(6, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Devicetype = new Property(7, String.class, "devicetype", false, "DEVICETYPE");
    }


    public InfraredInfoDao(DaoConfig config) {
        super(config);
    }
    
    public InfraredInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix keeps its trailing space so the SQL reads "CREATE TABLE IF NOT EXISTS
        // \"INFRARED_INFO\"".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INDEX_ID NOT NULL makes SQLite reject a row without that value. Every other non-key
        // column may be NULL. The _id column is assigned by SQLite when it is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"INFRARED_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"INDEX_ID\" INTEGER NOT NULL ," + // 1: indexID
                "\"CODEORDER\" TEXT," + // 2: codeorder
                "\"DEVNAME\" TEXT," + // 3: devname
                "\"DEVCONTROL\" TEXT," + // 4: devcontrol
                "\"MINICCNUM\" TEXT," + // 5: miniccnum
                "\"DEFAULTONE\" TEXT," + // 6: defaultone
                "\"DEVICETYPE\" TEXT);"); // 7: devicetype
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists = false the statement fails if the table is absent; with true it is
        // skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"INFRARED_INFO\"";
        db.execSQL(sql);
    }

    /**
     * Binds parameter n from the Property with ordinal n - 1. The SQLiteStatement overload must
     * bind the same fields at the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, InfraredInfo entity) {
        // Resets every parameter to NULL so null fields do not carry values over from a previous
        // bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound without a null check because getIndexID() returns a primitive int, which also
        // keeps the NOT NULL constraint met.
        stmt.bindLong(2, entity.getIndexID());
 
        String codeorder = entity.getCodeorder();
        if (codeorder != null) {
            stmt.bindString(3, codeorder);
        }
 
        String devname = entity.getDevname();
        if (devname != null) {
            stmt.bindString(4, devname);
        }
 
        String devcontrol = entity.getDevcontrol();
        if (devcontrol != null) {
            stmt.bindString(5, devcontrol);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(6, miniccnum);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(7, defaultone);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(8, devicetype);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, InfraredInfo entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getIndexID());
 
        String codeorder = entity.getCodeorder();
        if (codeorder != null) {
            stmt.bindString(3, codeorder);
        }
 
        String devname = entity.getDevname();
        if (devname != null) {
            stmt.bindString(4, devname);
        }
 
        String devcontrol = entity.getDevcontrol();
        if (devcontrol != null) {
            stmt.bindString(5, devcontrol);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(6, miniccnum);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(7, defaultone);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(8, devicetype);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id at offset + 0, giving null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public InfraredInfo readEntity(Cursor cursor, int offset) {
        // With offset 2, id comes from column 2, indexID from 3 and devicetype from 9. indexID is
        // read with getInt and no NULL check because the column is NOT NULL.
        InfraredInfo entity = new InfraredInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // indexID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // codeorder
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // devname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // devcontrol
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // miniccnum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // defaultone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // devicetype
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, InfraredInfo entity, int offset) {
        // Overwrites every field of the given entity from the row, turning NULL text columns into
        // null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIndexID(cursor.getInt(offset + 1));
        entity.setCodeorder(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevcontrol(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMiniccnum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDefaultone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDevicetype(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(InfraredInfo entity, long rowId) {
        // The row id SQLite gave the new row becomes both the entity's id and the returned key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(InfraredInfo entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(InfraredInfo entity) {
        // Expects a non-null entity; reports whether an id has been set.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
