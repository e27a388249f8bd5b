/*
 * Maps DevOptionPanel objects to rows of the DEV_OPTION_PANEL table. Its nineteen columns are a
 * Long auto-increment key in _id, followed by eighteen nullable text and integer fields.
 * createTable and dropTable manage the table itself. The base DAO calls bindValues to fill insert
 * and update statements, readKey and the two readEntity methods to turn cursor rows into objects,
 * and updateKeyAfterInsert to write the new row id back. All of these rely on one column order,
 * the ordinals in Properties, so adding or moving a column means changing every method in step.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.DevOptionPanel;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEV_OPTION_PANEL".
*/
public class DevOptionPanelDao extends AbstractDao<DevOptionPanel, Long> {

    /**
     * Table name for queries built by the base class. The same name also appears quoted inside
     * createTable and dropTable, so a rename must touch all three.
     */
    public static final String TABLENAME = "DEV_OPTION_PANEL";

    /**
     * Properties of entity DevOptionPanel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds the ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the column's position in a row read by readEntity, and ordinal plus
         * one is its bind index in bindValues. Id is the only key property and is stored in the
         * column _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Devicename = new Property(1, String.class, "devicename", false, "DEVICENAME");
        public final static Property Deviceicon = new Property(2, String.class, "deviceicon", false, "DEVICEICON");
        public final static Property Controltype = new Property(3, String.class, "controltype", false, "CONTROLTYPE");
        public final static Property Devdelay = new Property(4, String.class, "devdelay", false, "DEVDELAY");
        public final static Property Panelid = new Property(5, String.class, "panelid", false, "PANELID");
        public final static Property Intertype = new Property(6, String.class, "intertype", false, "INTERTYPE");
        public final static Property Devoption = new Property(7, String.class, "devoption", false, "DEVOPTION");
        public final static Property Optionvalues = new Property(8, String.class, "optionvalues", false, "OPTIONVALUES");
        /**
         * IndexID, Intername and RsType are the only Integer properties and use INTEGER columns
         * bound with bindLong. Every other property except Id is a String stored as TEXT.
         */
        public final static Property IndexID = new Property(9, Integer.class, "indexID", false, "INDEX_ID");
        public final static Property Intername = new Property(10, Integer.class, "intername", false, "INTERNAME");
        public final static Property Miniccnum = new Property(11, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Devicetype = new Property(12, String.class, "devicetype", false, "DEVICETYPE");
        public final static Property RsType = new Property(13, Integer.class, "rsType", false, "RS_TYPE");
        public final static Property ChannelName = new Property(14, String.class, "channelName", false, "CHANNEL_NAME");
        public final static Property WireDevID = new Property(15, String.class, "wireDevID", false, "WIRE_DEV_ID");
        public final static Property Defaultone = new Property(16, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Defaulttwo = new Property(17, String.class, "defaulttwo", false, "DEFAULTTWO");
        public final static Property Identifyopt = new Property(18, String.class, "identifyopt", false, "IDENTIFYOPT");
    }


    /**
     * Passes no session to the base class; DaoSession uses the two-argument form below.
     */
    public DevOptionPanelDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Form used by DaoSession, which passes itself along with its own cloned, identity-scoped
     * config.
     */
    public DevOptionPanelDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing. With false, an existing table makes
        // execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so an insert with a null id lets SQLite assign the next row id, and
        // AUTOINCREMENT never reuses ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"DEV_OPTION_PANEL\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICENAME\" TEXT," + // 1: devicename
                "\"DEVICEICON\" TEXT," + // 2: deviceicon
                "\"CONTROLTYPE\" TEXT," + // 3: controltype
                "\"DEVDELAY\" TEXT," + // 4: devdelay
                "\"PANELID\" TEXT," + // 5: panelid
                "\"INTERTYPE\" TEXT," + // 6: intertype
                "\"DEVOPTION\" TEXT," + // 7: devoption
                "\"OPTIONVALUES\" TEXT," + // 8: optionvalues
                "\"INDEX_ID\" INTEGER," + // 9: indexID
                "\"INTERNAME\" INTEGER," + // 10: intername
                "\"MINICCNUM\" TEXT," + // 11: miniccnum
                "\"DEVICETYPE\" TEXT," + // 12: devicetype
                "\"RS_TYPE\" INTEGER," + // 13: rsType
                "\"CHANNEL_NAME\" TEXT," + // 14: channelName
                "\"WIRE_DEV_ID\" TEXT," + // 15: wireDevID
                "\"DEFAULTONE\" TEXT," + // 16: defaultone
                "\"DEFAULTTWO\" TEXT," + // 17: defaulttwo
                "\"IDENTIFYOPT\" TEXT);"); // 18: identifyopt
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, dropTable(db, true) runs DROP TABLE IF EXISTS "DEV_OPTION_PANEL" and
        // succeeds even when the table is absent; every stored row is lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEV_OPTION_PANEL\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DevOptionPanel entity) {
        // Statements can be reused across rows, so clearing first makes every field skipped below
        // bind as NULL. Otherwise the previous entity's value would stay in place.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, which for the INTEGER PRIMARY KEY column means SQLite
        // picks the id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Bind indexes are one-based and equal ordinal plus one: devicename has ordinal 1 and
        // binds at 2, and identifyopt has ordinal 18 and binds at 19.
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(2, devicename);
        }
 
        String deviceicon = entity.getDeviceicon();
        if (deviceicon != null) {
            stmt.bindString(3, deviceicon);
        }
 
        String controltype = entity.getControltype();
        if (controltype != null) {
            stmt.bindString(4, controltype);
        }
 
        String devdelay = entity.getDevdelay();
        if (devdelay != null) {
            stmt.bindString(5, devdelay);
        }
 
        String panelid = entity.getPanelid();
        if (panelid != null) {
            stmt.bindString(6, panelid);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(7, intertype);
        }
 
        String devoption = entity.getDevoption();
        if (devoption != null) {
            stmt.bindString(8, devoption);
        }
 
        String optionvalues = entity.getOptionvalues();
        if (optionvalues != null) {
            stmt.bindString(9, optionvalues);
        }
 
        // The Integer widens to long for bindLong; a stored 7 reads back as 7 through getInt in
        // readEntity.
        Integer indexID = entity.getIndexID();
        if (indexID != null) {
            stmt.bindLong(10, indexID);
        }
 
        Integer intername = entity.getIntername();
        if (intername != null) {
            stmt.bindLong(11, intername);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(12, miniccnum);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(13, devicetype);
        }
 
        Integer rsType = entity.getRsType();
        if (rsType != null) {
            stmt.bindLong(14, rsType);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(15, channelName);
        }
 
        String wireDevID = entity.getWireDevID();
        if (wireDevID != null) {
            stmt.bindString(16, wireDevID);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(17, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(18, defaulttwo);
        }
 
        // Last column, at index 19. A new column would take index 20 here and in the
        // SQLiteStatement overload, and ordinal 19 everywhere else.
        String identifyopt = entity.getIdentifyopt();
        if (identifyopt != null) {
            stmt.bindString(19, identifyopt);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * two must stay identical in order and null handling, or rows written through one path would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DevOptionPanel entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(2, devicename);
        }
 
        String deviceicon = entity.getDeviceicon();
        if (deviceicon != null) {
            stmt.bindString(3, deviceicon);
        }
 
        String controltype = entity.getControltype();
        if (controltype != null) {
            stmt.bindString(4, controltype);
        }
 
        String devdelay = entity.getDevdelay();
        if (devdelay != null) {
            stmt.bindString(5, devdelay);
        }
 
        String panelid = entity.getPanelid();
        if (panelid != null) {
            stmt.bindString(6, panelid);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(7, intertype);
        }
 
        String devoption = entity.getDevoption();
        if (devoption != null) {
            stmt.bindString(8, devoption);
        }
 
        String optionvalues = entity.getOptionvalues();
        if (optionvalues != null) {
            stmt.bindString(9, optionvalues);
        }
 
        Integer indexID = entity.getIndexID();
        if (indexID != null) {
            stmt.bindLong(10, indexID);
        }
 
        Integer intername = entity.getIntername();
        if (intername != null) {
            stmt.bindLong(11, intername);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(12, miniccnum);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(13, devicetype);
        }
 
        Integer rsType = entity.getRsType();
        if (rsType != null) {
            stmt.bindLong(14, rsType);
        }
 
        String channelName = entity.getChannelName();
        if (channelName != null) {
            stmt.bindString(15, channelName);
        }
 
        String wireDevID = entity.getWireDevID();
        if (wireDevID != null) {
            stmt.bindString(16, wireDevID);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(17, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(18, defaulttwo);
        }
 
        String identifyopt = entity.getIdentifyopt();
        if (identifyopt != null) {
            stmt.bindString(19, identifyopt);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset and gives null when _id is NULL. offset is where
        // this entity's columns start in the cursor, which need not be zero.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DevOptionPanel readEntity(Cursor cursor, int offset) {
        // Reads column offset plus ordinal for each field in constructor order; with offset 0,
        // column 9 holds indexID and column 18 holds identifyopt. Each value is checked with
        // isNull first because getLong, getInt and getString return no null marker. Without the
        // check, an unset integer could come back as 0.
        DevOptionPanel entity = new DevOptionPanel( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devicename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // deviceicon
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // controltype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // devdelay
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // panelid
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // intertype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // devoption
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // optionvalues
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // indexID
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // intername
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // miniccnum
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // devicetype
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // rsType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // channelName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wireDevID
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // defaultone
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // defaulttwo
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // identifyopt
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DevOptionPanel entity, int offset) {
        // Refills an existing object from the row instead of building a new one. Every field is
        // set, including those whose column is NULL, so no value from the object's earlier state
        // survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevicename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceicon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setControltype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDevdelay(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPanelid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIntertype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDevoption(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setOptionvalues(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIndexID(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setIntername(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setMiniccnum(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDevicetype(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRsType(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setChannelName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setWireDevID(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDefaultone(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDefaulttwo(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setIdentifyopt(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DevOptionPanel entity, long rowId) {
        // Copies the database row id into the entity after an insert, so an entity inserted with a
        // null id then holds its assigned key. For example, the first row inserted into a newly
        // created table gets rowId 1, and getId() then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DevOptionPanel entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DevOptionPanel entity) {
        // Unlike getKey, this dereferences entity, so it must not be called with null. An entity
        // that has not been inserted yet has a null id and returns false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true marks the entity as writable by the base class, which lets it store new
        // keys through updateKeyAfterInsert.
        return true;
    }
    
}
