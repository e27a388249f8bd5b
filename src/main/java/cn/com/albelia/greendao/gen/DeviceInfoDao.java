/*
 * Maps DeviceInfo objects to and from rows of the DEVICE_INFO table for greenDAO, with a Long key
 * in _id and seventeen nullable TEXT columns. Writing binds each non-null field at parameter
 * ordinal + 1 in one of two equivalent bindValues overloads. Reading takes each column from cursor
 * position offset + ordinal, either into a new entity or into an existing one. The ordinals in
 * Properties, the CREATE TABLE column order, the bind indexes and the cursor positions form one
 * sequence from 0 to 17, and every edit to a column has to keep them aligned. updateKeyAfterInsert
 * and hasKey together let greenDAO tell stored entities from new ones by their id.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.DeviceInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "DEVICE_INFO".
*/
public class DeviceInfoDao extends AbstractDao<DeviceInfo, Long> {

    /**
     * createTable and dropTable write this name directly into their SQL instead of using the
     * constant, so a rename must touch all three.
     */
    public static final String TABLENAME = "DEVICE_INFO";

    /**
     * Properties of entity DeviceInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. Id at ordinal 0 is the only key and binds at parameter 1.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Devicename = new Property(1, String.class, "devicename", false, "DEVICENAME");
        public final static Property Inter = new Property(2, String.class, "inter", false, "INTER");
        public final static Property Intertype = new Property(3, String.class, "intertype", false, "INTERTYPE");
        public final static Property Conoption = new Property(4, String.class, "conoption", false, "CONOPTION");
        public final static Property Conparameter = new Property(5, String.class, "conparameter", false, "CONPARAMETER");
        public final static Property Devdelay = new Property(6, String.class, "devdelay", false, "DEVDELAY");
        public final static Property Deviconsmall = new Property(7, String.class, "deviconsmall", false, "DEVICONSMALL");
        public final static Property Devicon = new Property(8, String.class, "devicon", false, "DEVICON");
        /**
         * A camelCase field name maps to an upper snake-case column, so isOpen is stored in
         * IS_OPEN. Raw SQL must use the column name, not the field name.
         */
        public final static Property IsOpen = new Property(9, String.class, "isOpen", false, "IS_OPEN");
        public final static Property Miniccnum = new Property(10, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Devicetype = new Property(11, String.class, "devicetype", false, "DEVICETYPE");
        public final static Property Defaultone = new Property(12, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Defaulttwo = new Property(13, String.class, "defaulttwo", false, "DEFAULTTWO");
        /**
         * ModeName opens the last four properties, ordinals 14 to 17, which come after the two
         * default columns in the table.
         */
        public final static Property ModeName = new Property(14, String.class, "modeName", false, "MODE_NAME");
        public final static Property ChannelNum = new Property(15, String.class, "channelNum", false, "CHANNEL_NUM");
        public final static Property WireDevId = new Property(16, String.class, "wireDevId", false, "WIRE_DEV_ID");
        /**
         * RouteTime at ordinal 17 is the last property: parameter 18 on write and cursor column
         * offset + 17 on read.
         */
        public final static Property RouteTime = new Property(17, String.class, "routeTime", false, "ROUTE_TIME");
    }


    /**
     * Builds the DAO from the table config alone, without a DaoSession.
     */
    public DeviceInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Hands the owning DaoSession to AbstractDao together with the table config.
     */
    public DeviceInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS lets the statement run against a database that already has the table
        // without raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only _id has a constraint. INTEGER PRIMARY KEY AUTOINCREMENT has SQLite assign a fresh
        // id when a NULL key is inserted, and every other column is nullable TEXT, so every field
        // is bound and read behind a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICENAME\" TEXT," + // 1: devicename
                "\"INTER\" TEXT," + // 2: inter
                "\"INTERTYPE\" TEXT," + // 3: intertype
                "\"CONOPTION\" TEXT," + // 4: conoption
                "\"CONPARAMETER\" TEXT," + // 5: conparameter
                "\"DEVDELAY\" TEXT," + // 6: devdelay
                "\"DEVICONSMALL\" TEXT," + // 7: deviconsmall
                "\"DEVICON\" TEXT," + // 8: devicon
                "\"IS_OPEN\" TEXT," + // 9: isOpen
                "\"MINICCNUM\" TEXT," + // 10: miniccnum
                "\"DEVICETYPE\" TEXT," + // 11: devicetype
                "\"DEFAULTONE\" TEXT," + // 12: defaultone
                "\"DEFAULTTWO\" TEXT," + // 13: defaulttwo
                "\"MODE_NAME\" TEXT," + // 14: modeName
                "\"CHANNEL_NUM\" TEXT," + // 15: channelNum
                "\"WIRE_DEV_ID\" TEXT," + // 16: wireDevId
                "\"ROUTE_TIME\" TEXT);"); // 17: routeTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the drop from failing when the table is absent; without it, a missing
        // table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceInfo entity) {
        // Statements are reused across entities and null fields are not bound below. Clearing
        // first turns every skipped parameter into NULL rather than leaving the previous entity's
        // value in place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // An unset id leaves parameter 1 as NULL, so an insert receives a new _id; a set id is
            // written as it stands.
            stmt.bindLong(1, id);
        }
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            // Parameter numbers run one ahead of ordinals because statement parameters count from
            // 1: devicename at ordinal 1 binds to parameter 2.
            stmt.bindString(2, devicename);
        }
 
        String inter = entity.getInter();
        if (inter != null) {
            stmt.bindString(3, inter);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(4, intertype);
        }
 
        String conoption = entity.getConoption();
        if (conoption != null) {
            stmt.bindString(5, conoption);
        }
 
        String conparameter = entity.getConparameter();
        if (conparameter != null) {
            stmt.bindString(6, conparameter);
        }
 
        String devdelay = entity.getDevdelay();
        if (devdelay != null) {
            stmt.bindString(7, devdelay);
        }
 
        String deviconsmall = entity.getDeviconsmall();
        if (deviconsmall != null) {
            stmt.bindString(8, deviconsmall);
        }
 
        String devicon = entity.getDevicon();
        if (devicon != null) {
            stmt.bindString(9, devicon);
        }
 
        String isOpen = entity.getIsOpen();
        if (isOpen != null) {
            stmt.bindString(10, isOpen);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            // Worked case: miniccnum has ordinal 10, so it binds to parameter 11 and is read back
            // from offset + 10.
            stmt.bindString(11, miniccnum);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(12, devicetype);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(13, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(14, defaulttwo);
        }
 
        String modeName = entity.getModeName();
        if (modeName != null) {
            stmt.bindString(15, modeName);
        }
 
        String channelNum = entity.getChannelNum();
        if (channelNum != null) {
            stmt.bindString(16, channelNum);
        }
 
        String wireDevId = entity.getWireDevId();
        if (wireDevId != null) {
            stmt.bindString(17, wireDevId);
        }
 
        String routeTime = entity.getRouteTime();
        if (routeTime != null) {
            // Parameter 18 is the last one, matching the eighteen columns. A new column would take
            // 19, in this overload and in the one below.
            stmt.bindString(18, routeTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceInfo entity) {
        // Applies exactly the same eighteen bindings to an Android SQLiteStatement. The two
        // overloads must stay in step, or the same entity would be stored differently depending on
        // which statement type is used.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String devicename = entity.getDevicename();
        if (devicename != null) {
            stmt.bindString(2, devicename);
        }
 
        String inter = entity.getInter();
        if (inter != null) {
            stmt.bindString(3, inter);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(4, intertype);
        }
 
        String conoption = entity.getConoption();
        if (conoption != null) {
            stmt.bindString(5, conoption);
        }
 
        String conparameter = entity.getConparameter();
        if (conparameter != null) {
            stmt.bindString(6, conparameter);
        }
 
        String devdelay = entity.getDevdelay();
        if (devdelay != null) {
            stmt.bindString(7, devdelay);
        }
 
        String deviconsmall = entity.getDeviconsmall();
        if (deviconsmall != null) {
            stmt.bindString(8, deviconsmall);
        }
 
        String devicon = entity.getDevicon();
        if (devicon != null) {
            stmt.bindString(9, devicon);
        }
 
        String isOpen = entity.getIsOpen();
        if (isOpen != null) {
            stmt.bindString(10, isOpen);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(11, miniccnum);
        }
 
        String devicetype = entity.getDevicetype();
        if (devicetype != null) {
            stmt.bindString(12, devicetype);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(13, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(14, defaulttwo);
        }
 
        String modeName = entity.getModeName();
        if (modeName != null) {
            stmt.bindString(15, modeName);
        }
 
        String channelNum = entity.getChannelNum();
        if (channelNum != null) {
            stmt.bindString(16, channelNum);
        }
 
        String wireDevId = entity.getWireDevId();
        if (wireDevId != null) {
            stmt.bindString(17, wireDevId);
        }
 
        String routeTime = entity.getRouteTime();
        if (routeTime != null) {
            // Keep this final binding identical to the DatabaseStatement overload, both the
            // parameter index and the null check.
            stmt.bindString(18, routeTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so greenDAO gets a row's key without building the entity. A
        // NULL _id gives null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DeviceInfo readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row. With offset 0, isOpen
        // comes from column 9; if five other columns come first, it comes from column 14. The
        // arguments are passed by position and must follow the constructor's parameter order. NULL
        // columns become null fields, not empty strings.
        DeviceInfo entity = new DeviceInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // devicename
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // inter
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // intertype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // conoption
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // conparameter
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // devdelay
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // deviconsmall
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // devicon
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // isOpen
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // miniccnum
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // devicetype
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // defaultone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // defaulttwo
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // modeName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // channelNum
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // wireDevId
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // routeTime
        );
        // Each call builds a new object; the overload below refills one the caller already holds.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DeviceInfo entity, int offset) {
        // Overwrites all eighteen fields of an existing entity from the same positions, setting a
        // field to null where its column is NULL, so no earlier value survives a reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDevicename(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setInter(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntertype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setConoption(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setConparameter(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDevdelay(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeviconsmall(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDevicon(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsOpen(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMiniccnum(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDevicetype(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDefaultone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDefaulttwo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setModeName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChannelNum(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setWireDevId(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        // A column added to the table needs a matching setter line here as well as in the
        // constructor call above.
        entity.setRouteTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DeviceInfo entity, long rowId) {
        // rowId is the SQLite row id of the row just inserted, equal to _id for an INTEGER PRIMARY
        // KEY column. Storing it lets later updates and deletes by key reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DeviceInfo entity) {
        // Gives null both for a null entity and for one that has not been inserted yet.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DeviceInfo entity) {
        // A non-null id counts as stored, and greenDAO's save uses this to pick update over
        // insert. Unlike getKey, it needs a non-null entity.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO it may modify the entity, which is what allows the id to
        // be written back after an insert.
        return true;
    }
    
}
