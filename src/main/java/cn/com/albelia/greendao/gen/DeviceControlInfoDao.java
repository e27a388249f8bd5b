/*
 * Maps DeviceControlInfo objects to and from rows of the DEVICE_CONTROL_INFO table for greenDAO,
 * with a Long key in _id, ten nullable TEXT columns and one INTEGER NOT NULL column, RS_TYPE. The
 * bindValues overloads fill insert and update statements at index ordinal + 1, and readKey and
 * readEntity take each column from cursor position offset + ordinal. RS_TYPE is the one column
 * handled without a null check on either side. Any change to a column has to be made to
 * Properties, createTable, both bindValues overloads and both readEntity overloads together.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.DeviceControlInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_CONTROL_INFO".
*/
public class DeviceControlInfoDao extends AbstractDao<DeviceControlInfo, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so the two must change
     * together.
     */
    public static final String TABLENAME = "DEVICE_CONTROL_INFO";

    /**
     * Properties of entity DeviceControlInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property. Its ordinal 0 means parameter 1 on write and cursor column
         * offset + 0 on read.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Devicename = new Property(1, String.class, "devicename", false, "DEVICENAME");
        public final static Property Miniccnum = new Property(2, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Controlname = new Property(3, String.class, "controlname", false, "CONTROLNAME");
        public final static Property Controlvalue = new Property(4, String.class, "controlvalue", false, "CONTROLVALUE");
        public final static Property Controlicon = new Property(5, String.class, "controlicon", false, "CONTROLICON");
        public final static Property Defaultone = new Property(6, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Intertype = new Property(7, String.class, "intertype", false, "INTERTYPE");
        public final static Property Devicetype = new Property(8, String.class, "devicetype", false, "DEVICETYPE");
        public final static Property Identifyopt = new Property(9, String.class, "identifyopt", false, "IDENTIFYOPT");
        /**
         * RsType is the only primitive property, an int, so it can never be null in memory; its
         * column is declared NOT NULL to match.
         */
        public final static Property RsType = new Property(10, int.class, "rsType", false, "RS_TYPE");
        /**
         * Defaulttwo sits after RsType at ordinal 11, so it binds at parameter 12, not 11.
         */
        public final static Property Defaulttwo = new Property(11, String.class, "defaulttwo", false, "DEFAULTTWO");
    }


    /**
     * Builds the DAO from the table config alone, with no DaoSession attached.
     */
    public DeviceControlInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning DaoSession to AbstractDao together with the table config.
     */
    public DeviceControlInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes creation a no-op on a database that already has the table, instead
        // of failing with an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // RS_TYPE is declared NOT NULL, so an insert that left it unbound would fail the
        // constraint; bindValues therefore binds it on every call.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_CONTROL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICENAME\" TEXT," + // 1: devicename
                "\"MINICCNUM\" TEXT," + // 2: miniccnum
                "\"CONTROLNAME\" TEXT," + // 3: controlname
                "\"CONTROLVALUE\" TEXT," + // 4: controlvalue
                "\"CONTROLICON\" TEXT," + // 5: controlicon
                "\"DEFAULTONE\" TEXT," + // 6: defaultone
                "\"INTERTYPE\" TEXT," + // 7: intertype
                "\"DEVICETYPE\" TEXT," + // 8: devicetype
                "\"IDENTIFYOPT\" TEXT," + // 9: identifyopt
                "\"RS_TYPE\" INTEGER NOT NULL ," + // 10: rsType
                "\"DEFAULTTWO\" TEXT);"); // 11: defaulttwo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_CONTROL_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceControlInfo entity) {
        // Statements are reused between entities and null fields are skipped rather than bound.
        // Clearing first makes every skipped parameter NULL instead of the previous entity's
        // value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 as NULL, so SQLite assigns a new _id on insert.
            stmt.bindLong(1, id);
        }
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            // Parameter 2 holds devicename at ordinal 1; every parameter index is its property's
            // ordinal plus one.
            stmt.bindString(2, devicename);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(3, miniccnum);
        }
 
        String controlname = entity.getControlname();
        if (controlname != null) {
            stmt.bindString(4, controlname);
        }
 
        String controlvalue = entity.getControlvalue();
        if (controlvalue != null) {
            stmt.bindString(5, controlvalue);
        }
 
        String controlicon = entity.getControlicon();
        if (controlicon != null) {
            stmt.bindString(6, controlicon);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(7, defaultone);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(8, intertype);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(9, devicetype);
        }
 
        String identifyopt = entity.getIdentifyopt();
        if (identifyopt != null) {
            stmt.bindString(10, identifyopt);
        }
 
        // Bound unconditionally, so a zero rsType is stored as 0, never as NULL. The int is
        // widened to long for bindLong.
        stmt.bindLong(11, entity.getRsType());
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            // Parameter 12 is the last one, matching the twelve columns.
            stmt.bindString(12, defaulttwo);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceControlInfo entity) {
        // Same bindings on an Android SQLiteStatement. This overload must mirror the
        // DatabaseStatement one exactly, including the unconditional rsType binding at 11.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(2, devicename);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(3, miniccnum);
        }
 
        String controlname = entity.getControlname();
        if (controlname != null) {
            stmt.bindString(4, controlname);
        }
 
        String controlvalue = entity.getControlvalue();
        if (controlvalue != null) {
            stmt.bindString(5, controlvalue);
        }
 
        String controlicon = entity.getControlicon();
        if (controlicon != null) {
            stmt.bindString(6, controlicon);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(7, defaultone);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(8, intertype);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(9, devicetype);
        }
 
        String identifyopt = entity.getIdentifyopt();
        if (identifyopt != null) {
            stmt.bindString(10, identifyopt);
        }
 
        // Keep rsType unconditional here as well, because its column is NOT NULL.
        stmt.bindLong(11, entity.getRsType());
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(12, defaulttwo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only _id at offset + 0, so the key is known without building the entity; a NULL
        // key becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceControlInfo readEntity(Cursor cursor, int offset) {
        // Columns are read from offset + ordinal; with offset 0, controlvalue comes from column 4.
        // rsType at offset + 10 is read with getInt and no null check, which relies on RS_TYPE
        // being NOT NULL. The arguments are positional and must follow the constructor's parameter
        // order.
        DeviceControlInfo entity = new DeviceControlInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devicename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // miniccnum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // controlname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // controlvalue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // controlicon
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // defaultone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // intertype
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // devicetype
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // identifyopt
            cursor.getInt(offset + 10), // rsType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // defaulttwo
        );
        // Each call returns a new object; the overload below refills an existing one.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceControlInfo entity, int offset) {
        // Overwrites every field of an existing entity from the same positions, including setting
        // a field to null where its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevicename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMiniccnum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setControlname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setControlvalue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setControlicon(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDefaultone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setIntertype(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDevicetype(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIdentifyopt(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // As in the constructor path, rsType is read without a null check because the column
        // cannot hold NULL.
        entity.setRsType(cursor.getInt(offset + 10));
        entity.setDefaulttwo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceControlInfo entity, long rowId) {
        // Writes the SQLite row id of the new row, which equals _id, back into the entity, so
        // later updates and deletes by key find this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceControlInfo entity) {
        if(entity != null) {
            // Returns null both for a null entity and for one not yet inserted.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceControlInfo entity) {
        // A non-null id counts as stored; greenDAO's save uses this to choose update over insert.
        // Needs a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO modify the entity, which is how updateKeyAfterInsert sets
        // its id.
        return true;
    }
    
}
