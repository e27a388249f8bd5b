/*
 * Maps DevOptionScene objects to rows of the DEV_OPTION_SCENE SQLite table through greenDAO's
 * AbstractDao, with a Long id as the key. createTable and dropTable manage the table. The
 * Properties ordinals, the column order in createTable, the bind indices in both bindValues
 * overloads and the cursor offsets in readEntity all describe the same 18 columns, so all four
 * must change together. The base DAO calls bindValues to write an entity and readKey or readEntity
 * to rebuild one from a query row. After an insert, updateKeyAfterInsert copies the new row id
 * back into the entity.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.DevOptionScene;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEV_OPTION_SCENE".
*/
public class DevOptionSceneDao extends AbstractDao<DevOptionScene, Long> {

    /**
     * Table name quoted by hand in createTable and dropTable; renaming it means changing those SQL
     * strings as well.
     */
    public static final String TABLENAME = "DEV_OPTION_SCENE";

    /**
     * Properties of entity DevOptionScene.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's position: readEntity reads it at cursor offset +
         * ordinal and bindValues binds it at index ordinal + 1. The fourth argument marks the
         * primary key, which only Id sets. The last argument is the SQL column name, here "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Devicename = new Property(1, String.class, "devicename", false, "DEVICENAME");
        public final static Property Deviceiconsmall = new Property(2, String.class, "deviceiconsmall", false, "DEVICEICONSMALL");
        public final static Property Devoption = new Property(3, String.class, "devoption", false, "DEVOPTION");
        public final static Property Devdelay = new Property(4, String.class, "devdelay", false, "DEVDELAY");
        public final static Property Sceneid = new Property(5, String.class, "sceneid", false, "SCENEID");
        public final static Property Intertype = new Property(6, String.class, "intertype", false, "INTERTYPE");
        public final static Property Optionvalues = new Property(7, String.class, "optionvalues", false, "OPTIONVALUES");
        /**
         * Boxed Integer properties (IndexID, Intername, RsType) map to nullable INTEGER columns,
         * so a null field is stored as SQL NULL rather than 0.
         */
        public final static Property IndexID = new Property(8, Integer.class, "indexID", false, "INDEX_ID");
        public final static Property Intername = new Property(9, Integer.class, "intername", false, "INTERNAME");
        public final static Property Miniccnum = new Property(10, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Devicetype = new Property(11, String.class, "devicetype", false, "DEVICETYPE");
        public final static Property RsType = new Property(12, Integer.class, "rsType", false, "RS_TYPE");
        public final static Property Defaultone = new Property(13, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Defaulttwo = new Property(14, String.class, "defaulttwo", false, "DEFAULTTWO");
        public final static Property ChannelName = new Property(15, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property WireDevID = new Property(16, String.class, "wireDevID", false, "WIRE_DEV_ID");
        public final static Property Identifyopt = new Property(17, String.class, "identifyopt", false, "IDENTIFYOPT");
    }


    /**
     * Builds a DAO without a session, so it has no session to link entities to.
     */
    public DevOptionSceneDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds a DAO tied to a DaoSession, which the base class keeps for session-level work.
     */
    public DevOptionSceneDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in the prefix keeps the SQL well formed, giving "CREATE TABLE IF NOT
        // EXISTS \"DEV_OPTION_SCENE\" (...".
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. Because _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, an insert with a NULL _id gets a new id from SQLite, and that id is
        // higher than any id used before in this table.
        db.execSQL("CREATE TABLE " + constraint + "\"DEV_OPTION_SCENE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICENAME\" TEXT," + // 1: devicename
                "\"DEVICEICONSMALL\" TEXT," + // 2: deviceiconsmall
                "\"DEVOPTION\" TEXT," + // 3: devoption
                "\"DEVDELAY\" TEXT," + // 4: devdelay
                "\"SCENEID\" TEXT," + // 5: sceneid
                "\"INTERTYPE\" TEXT," + // 6: intertype
                "\"OPTIONVALUES\" TEXT," + // 7: optionvalues
                "\"INDEX_ID\" INTEGER," + // 8: indexID
                "\"INTERNAME\" INTEGER," + // 9: intername
                "\"MINICCNUM\" TEXT," + // 10: miniccnum
                "\"DEVICETYPE\" TEXT," + // 11: devicetype
                "\"RS_TYPE\" INTEGER," + // 12: rsType
                "\"DEFAULTONE\" TEXT," + // 13: defaultone
                "\"DEFAULTTWO\" TEXT," + // 14: defaulttwo
                "\"CHANNEL_NAME\" TEXT," + // 15: channelName
                "\"WIRE_DEV_ID\" TEXT," + // 16: wireDevID
                "\"IDENTIFYOPT\" TEXT);"); // 17: identifyopt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists = true gives DROP TABLE IF EXISTS "DEV_OPTION_SCENE", which does
        // not fail when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEV_OPTION_SCENE\"";
        db.execSQL(sql);
    }

    /**
     * Binds one entity onto a greenDAO statement for insert or update. Parameter n holds the
     * Property with ordinal n - 1, so the two bindValues overloads must bind the same fields at
     * the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DevOptionScene entity) {
        // Clearing first resets every parameter to NULL. Without it, a reused statement would keep
        // the previous entity's value wherever this entity's field is null.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert SQLite assigns the key, which
        // updateKeyAfterInsert then stores.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(2, devicename);
        }
 
        String deviceiconsmall = entity.getDeviceiconsmall();
        if (deviceiconsmall != null) {
            stmt.bindString(3, deviceiconsmall);
        }
 
        String devoption = entity.getDevoption();
        if (devoption != null) {
            stmt.bindString(4, devoption);
        }
 
        String devdelay = entity.getDevdelay();
        if (devdelay != null) {
            stmt.bindString(5, devdelay);
        }
 
        String sceneid = entity.getSceneid();
        if (sceneid != null) {
            stmt.bindString(6, sceneid);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(7, intertype);
        }
 
        String optionvalues = entity.getOptionvalues();
        if (optionvalues != null) {
            stmt.bindString(8, optionvalues);
        }
 
        // The Integer is unboxed and widened to long for bindLong. A null leaves parameter 9 as
        // the NULL set by clearBindings.
        Integer indexID = entity.getIndexID();
        if (indexID != null) {
            stmt.bindLong(9, indexID);
        }
 
        Integer intername = entity.getIntername();
        if (intername != null) {
            stmt.bindLong(10, intername);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(11, miniccnum);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(12, devicetype);
        }
 
        Integer rsType = entity.getRsType();
        if (rsType != null) {
            stmt.bindLong(13, rsType);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(14, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(15, defaulttwo);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(16, channelName);
        }
 
        String wireDevID = entity.getWireDevID();
        if (wireDevID != null) {
            stmt.bindString(17, wireDevID);
        }
 
        // Index 18 is the last parameter and matches ordinal 17, the final column in createTable.
        String identifyopt = entity.getIdentifyopt();
        if (identifyopt != null) {
            stmt.bindString(18, identifyopt);
        }
    }

    /**
     * Overload taking Android's SQLiteStatement; it binds the same way as the DatabaseStatement
     * version, parameter for parameter.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DevOptionScene entity) {
        // Resets all parameters to NULL, for the same reason as in the other overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(2, devicename);
        }
 
        String deviceiconsmall = entity.getDeviceiconsmall();
        if (deviceiconsmall != null) {
            stmt.bindString(3, deviceiconsmall);
        }
 
        String devoption = entity.getDevoption();
        if (devoption != null) {
            stmt.bindString(4, devoption);
        }
 
        String devdelay = entity.getDevdelay();
        if (devdelay != null) {
            stmt.bindString(5, devdelay);
        }
 
        String sceneid = entity.getSceneid();
        if (sceneid != null) {
            stmt.bindString(6, sceneid);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(7, intertype);
        }
 
        String optionvalues = entity.getOptionvalues();
        if (optionvalues != null) {
            stmt.bindString(8, optionvalues);
        }
 
        Integer indexID = entity.getIndexID();
        if (indexID != null) {
            stmt.bindLong(9, indexID);
        }
 
        Integer intername = entity.getIntername();
        if (intername != null) {
            stmt.bindLong(10, intername);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(11, miniccnum);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(12, devicetype);
        }
 
        Integer rsType = entity.getRsType();
        if (rsType != null) {
            stmt.bindLong(13, rsType);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(14, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(15, defaulttwo);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(16, channelName);
        }
 
        String wireDevID = entity.getWireDevID();
        if (wireDevID != null) {
            stmt.bindString(17, wireDevID);
        }
 
        String identifyopt = entity.getIdentifyopt();
        if (identifyopt != null) {
            stmt.bindString(18, identifyopt);
        }
    }

    /**
     * The key is the first of this entity's columns, at offset + 0. A NULL column gives a null
     * Long.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DevOptionScene readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row. With offset 3, id is read from
        // column 3, indexID from 11 and identifyopt from 20. Each NULL column becomes null, and
        // the INTEGER columns are read with getInt into Integer fields.
        DevOptionScene entity = new DevOptionScene(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devicename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceiconsmall
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // devoption
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // devdelay
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // sceneid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // intertype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // optionvalues
            cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8), // indexID
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // intername
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // miniccnum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // devicetype
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // rsType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // defaultone
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // defaulttwo
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // channelName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wireDevID
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // identifyopt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DevOptionScene entity, int offset) {
        // Refills an existing entity from the row and overwrites all 18 fields, setting a field to
        // null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevicename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceiconsmall(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDevoption(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevdelay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSceneid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntertype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setOptionvalues(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIndexID(cursor.isNull(offset + 8) ? null : cursor.getInt(offset + 8));
        entity.setIntername(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setMiniccnum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDevicetype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRsType(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDefaultone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDefaulttwo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChannelName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWireDevID(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setIdentifyopt(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DevOptionScene entity, long rowId) {
        // The row id SQLite returned for the insert becomes the entity's id and the returned key.
        // For example, rowId 42 gives getId() == 42.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DevOptionScene entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(DevOptionScene entity) {
        // Expects a non-null entity. Returns true once an id is set, either by the caller or after
        // insert through updateKeyAfterInsert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true to tell the base DAO that DevOptionScene entities may be updated.
        return true;
    }
    
}
