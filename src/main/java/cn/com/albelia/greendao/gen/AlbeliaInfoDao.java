/*
 * Maps AlbeliaInfo objects to and from rows of the ALBELIA_INFO table for greenDAO, with a Long
 * key in _id followed by fourteen TEXT columns. Writes go through either bindValues overload,
 * which puts each non-null field into a prepared statement at index ordinal + 1. Reads go through
 * readKey and the two readEntity overloads, which take each column from cursor position offset +
 * ordinal. The Properties ordinals, the column order in createTable, the bind indexes and the
 * cursor positions must stay in step, so adding or moving a column means changing every one of
 * them together. After an insert, updateKeyAfterInsert writes the new row id into the entity, and
 * from then on hasKey reports it as stored.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.AlbeliaInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "ALBELIA_INFO".
*/
public class AlbeliaInfoDao extends AbstractDao<AlbeliaInfo, Long> {

    /**
     * Must equal the quoted table name in createTable and dropTable, because those SQL strings
     * spell the name out instead of using this constant.
     */
    public static final String TABLENAME = "ALBELIA_INFO";

    /**
     * Properties of entity AlbeliaInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Property arguments are ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the cursor position relative to offset, and ordinal + 1 is the bind
         * index. Id, at ordinal 0, is the only property flagged as key: it binds at index 1 and
         * reads from offset + 0.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Miniccname = new Property(1, String.class, "miniccname", false, "MINICCNAME");
        public final static Property Miniccnum = new Property(2, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Miniccip = new Property(3, String.class, "miniccip", false, "MINICCIP");
        public final static Property Miniversionnum = new Property(4, String.class, "miniversionnum", false, "MINIVERSIONNUM");
        public final static Property Minimacnum = new Property(5, String.class, "minimacnum", false, "MINIMACNUM");
        public final static Property Minisubmark = new Property(6, String.class, "minisubmark", false, "MINISUBMARK");
        public final static Property Minigateway = new Property(7, String.class, "minigateway", false, "MINIGATEWAY");
        public final static Property Isbindinter = new Property(8, String.class, "isbindinter", false, "ISBINDINTER");
        public final static Property Islogin = new Property(9, String.class, "islogin", false, "ISLOGIN");
        public final static Property Serveraddr = new Property(10, String.class, "serveraddr", false, "SERVERADDR");
        /**
         * Worked case: Serverport has ordinal 11, so bindValues puts it at parameter 12 and
         * readEntity takes it from cursor column offset + 11.
         */
        public final static Property Serverport = new Property(11, String.class, "serverport", false, "SERVERPORT");
        public final static Property Appmac = new Property(12, String.class, "appmac", false, "APPMAC");
        public final static Property Defaultone = new Property(13, String.class, "defaultone", false, "DEFAULTONE");
        /**
         * Ordinal 14 is the last one and matches the fifteenth and final column in createTable. A
         * new property would take ordinal 15.
         */
        public final static Property Defaulttwo = new Property(14, String.class, "defaulttwo", false, "DEFAULTTWO");
    }


    /**
     * Builds the DAO from the table config alone, without a DaoSession.
     */
    public AlbeliaInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession on to AbstractDao together with the table config.
     */
    public AlbeliaInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing with an
        // SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so a row inserted with a NULL id gets a fresh
        // id from SQLite, and ids of deleted rows are not handed out again. Every other column is
        // nullable TEXT, which is why every field is bound and read behind a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"ALBELIA_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MINICCNAME\" TEXT," + // 1: miniccname
                "\"MINICCNUM\" TEXT," + // 2: miniccnum
                "\"MINICCIP\" TEXT," + // 3: miniccip
                "\"MINIVERSIONNUM\" TEXT," + // 4: miniversionnum
                "\"MINIMACNUM\" TEXT," + // 5: minimacnum
                "\"MINISUBMARK\" TEXT," + // 6: minisubmark
                "\"MINIGATEWAY\" TEXT," + // 7: minigateway
                "\"ISBINDINTER\" TEXT," + // 8: isbindinter
                "\"ISLOGIN\" TEXT," + // 9: islogin
                "\"SERVERADDR\" TEXT," + // 10: serveraddr
                "\"SERVERPORT\" TEXT," + // 11: serverport
                "\"APPMAC\" TEXT," + // 12: appmac
                "\"DEFAULTONE\" TEXT," + // 13: defaultone
                "\"DEFAULTTWO\" TEXT);"); // 14: defaulttwo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there raises an SQL error. When it
        // is true, the statement does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALBELIA_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AlbeliaInfo entity) {
        // Prepared statements are reused from one entity to the next, and null fields are skipped
        // below rather than bound. Clearing first leaves each skipped parameter as NULL instead of
        // the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and on insert SQLite then assigns the next _id. An
        // id that is set is written as it stands, so it takes the place of whatever row already
        // has that key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String miniccname = entity.getMiniccname();
        if (miniccname != null) {
            // Statement parameters count from 1 while Properties ordinals count from 0, so
            // miniccname, at ordinal 1, goes to parameter 2.
            stmt.bindString(2, miniccname);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(3, miniccnum);
        }
 
        String miniccip = entity.getMiniccip();
        if (miniccip != null) {
            stmt.bindString(4, miniccip);
        }
 
        String miniversionnum = entity.getMiniversionnum();
        if (miniversionnum != null) {
            stmt.bindString(5, miniversionnum);
        }
 
        String minimacnum = entity.getMinimacnum();
        if (minimacnum != null) {
            stmt.bindString(6, minimacnum);
        }
 
        String minisubmark = entity.getMinisubmark();
        if (minisubmark != null) {
            stmt.bindString(7, minisubmark);
        }
 
        String minigateway = entity.getMinigateway();
        if (minigateway != null) {
            stmt.bindString(8, minigateway);
        }
 
        String isbindinter = entity.getIsbindinter();
        if (isbindinter != null) {
            stmt.bindString(9, isbindinter);
        }
 
        String islogin = entity.getIslogin();
        if (islogin != null) {
            stmt.bindString(10, islogin);
        }
 
        String serveraddr = entity.getServeraddr();
        if (serveraddr != null) {
            stmt.bindString(11, serveraddr);
        }
 
        String serverport = entity.getServerport();
        if (serverport != null) {
            stmt.bindString(12, serverport);
        }
 
        String appmac = entity.getAppmac();
        if (appmac != null) {
            stmt.bindString(13, appmac);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(14, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            // Parameter 15 is the last one and matches the fifteen columns. A new column would
            // bind at 16, here and in the SQLiteStatement overload below.
            stmt.bindString(15, defaulttwo);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AlbeliaInfo entity) {
        // Carries out the same bindings on an Android SQLiteStatement instead of greenDAO's
        // DatabaseStatement. Both overloads must stay identical, or rows written through one path
        // would differ from rows written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String miniccname = entity.getMiniccname();
        if (miniccname != null) {
            stmt.bindString(2, miniccname);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(3, miniccnum);
        }
 
        String miniccip = entity.getMiniccip();
        if (miniccip != null) {
            stmt.bindString(4, miniccip);
        }
 
        String miniversionnum = entity.getMiniversionnum();
        if (miniversionnum != null) {
            stmt.bindString(5, miniversionnum);
        }
 
        String minimacnum = entity.getMinimacnum();
        if (minimacnum != null) {
            stmt.bindString(6, minimacnum);
        }
 
        String minisubmark = entity.getMinisubmark();
        if (minisubmark != null) {
            stmt.bindString(7, minisubmark);
        }
 
        String minigateway = entity.getMinigateway();
        if (minigateway != null) {
            stmt.bindString(8, minigateway);
        }
 
        String isbindinter = entity.getIsbindinter();
        if (isbindinter != null) {
            stmt.bindString(9, isbindinter);
        }
 
        String islogin = entity.getIslogin();
        if (islogin != null) {
            stmt.bindString(10, islogin);
        }
 
        String serveraddr = entity.getServeraddr();
        if (serveraddr != null) {
            stmt.bindString(11, serveraddr);
        }
 
        String serverport = entity.getServerport();
        if (serverport != null) {
            stmt.bindString(12, serverport);
        }
 
        String appmac = entity.getAppmac();
        if (appmac != null) {
            stmt.bindString(13, appmac);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(14, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            // Keep this last binding in step with the DatabaseStatement overload above; the
            // parameter index and the null check must both match.
            stmt.bindString(15, defaulttwo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column, so greenDAO gets a row's key without building the whole
        // entity. A NULL _id yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlbeliaInfo readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns begin. With offset 0, miniccname
        // comes from column 1; in a row where three other columns come first, it comes from column
        // 4. The arguments are positional, so they must follow the order of the constructor's
        // parameters. A NULL column becomes a null field.
        AlbeliaInfo entity = new AlbeliaInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // miniccname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // miniccnum
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // miniccip
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // miniversionnum
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // minimacnum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // minisubmark
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // minigateway
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // isbindinter
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // islogin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // serveraddr
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // serverport
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // appmac
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // defaultone
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // defaulttwo
        );
        // Each call returns a new object; the overload below refills one the caller already holds.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlbeliaInfo entity, int offset) {
        // Overwrites every field of an existing entity from the same cursor positions, including
        // setting a field to null where its column is NULL, so nothing set earlier survives the
        // reload.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMiniccname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMiniccnum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMiniccip(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMiniversionnum(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMinimacnum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMinisubmark(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMinigateway(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setIsbindinter(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIslogin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setServeraddr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setServerport(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setAppmac(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDefaultone(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        // Any column added to the table needs a matching setter line here, at its own ordinal.
        entity.setDefaulttwo(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AlbeliaInfo entity, long rowId) {
        // rowId is the SQLite row id of the row just inserted, and for an INTEGER PRIMARY KEY
        // column it equals _id. Storing it means later updates and deletes by key reach this row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlbeliaInfo entity) {
        // Accepts a null entity and returns null for it, while hasKey below needs a non-null
        // entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AlbeliaInfo entity) {
        // A non-null id counts as already stored; greenDAO's save relies on this to choose update
        // over insert. The entity passed in must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO the entity may be modified, which is what allows
        // updateKeyAfterInsert to write the new id into it.
        return true;
    }
    
}
