/*
 * Maps PhyInterInfo entities to rows of the PHY_INTER_INFO SQLite table for the greenDAO base
 * class. The static createTable and dropTable methods build and remove the schema. bindValues
 * copies entity fields into statement parameters, and readKey and both readEntity methods copy
 * cursor columns back. updateKeyAfterInsert then stores the row id SQLite generated. All of this
 * relies on one fixed column order of id followed by six text fields.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.PhyInterInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PHY_INTER_INFO".
*/
public class PhyInterInfoDao extends AbstractDao<PhyInterInfo, Long> {

    /**
     * The createTable and dropTable SQL repeats this name, so all copies have to change together.
     */
    public static final String TABLENAME = "PHY_INTER_INFO";

    /**
     * Properties of entity PhyInterInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the primary key, stored in column _id. Each Property's first number is its column
         * position, used as offset + position when reading and as position + 1 when binding.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Miniccnum = new Property(1, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Intername = new Property(2, String.class, "intername", false, "INTERNAME");
        public final static Property Intertype = new Property(3, String.class, "intertype", false, "INTERTYPE");
        /**
         * isBindDev is a String stored in the TEXT column IS_BIND_DEV, so it holds text rather
         * than a boolean.
         */
        public final static Property IsBindDev = new Property(4, String.class, "isBindDev", false, "IS_BIND_DEV");
        public final static Property Defaultone = new Property(5, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Defaulttwo = new Property(6, String.class, "defaulttwo", false, "DEFAULTTWO");
    }


    public PhyInterInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO as part of a DaoSession; the other constructor takes only the config.
     */
    public PhyInterInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true, so the call does not fail on a
        // database that already has the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A NULL _id on insert gets a fresh AUTOINCREMENT row id. The six TEXT columns accept
        // NULL, which is how bindValues stores null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"PHY_INTER_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MINICCNUM\" TEXT," + // 1: miniccnum
                "\"INTERNAME\" TEXT," + // 2: intername
                "\"INTERTYPE\" TEXT," + // 3: intertype
                "\"IS_BIND_DEV\" TEXT," + // 4: isBindDev
                "\"DEFAULTONE\" TEXT," + // 5: defaultone
                "\"DEFAULTTWO\" TEXT);"); // 6: defaulttwo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // This statement fails on a missing table unless ifExists is true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PHY_INTER_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PhyInterInfo entity) {
        // After clearBindings every parameter is NULL. Fields skipped below because they are null
        // are written as NULL, not as whatever the previous entity bound.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are property ordinal + 1, from 1 for id to 7 for defaulttwo. With no id
            // bound, SQLite assigns one on insert.
            stmt.bindLong(1, id);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(2, miniccnum);
        }
 
        String intername = entity.getIntername();
        if (intername != null) {
            stmt.bindString(3, intername);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(4, intertype);
        }
 
        String isBindDev = entity.getIsBindDev();
        if (isBindDev != null) {
            stmt.bindString(5, isBindDev);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(6, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(7, defaulttwo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PhyInterInfo entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement. Both must keep the
        // same indexes, or the two write paths will disagree.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(2, miniccnum);
        }
 
        String intername = entity.getIntername();
        if (intername != null) {
            stmt.bindString(3, intername);
        }
 
        String intertype = entity.getIntertype();
        if (intertype != null) {
            stmt.bindString(4, intertype);
        }
 
        String isBindDev = entity.getIsBindDev();
        if (isBindDev != null) {
            stmt.bindString(5, isBindDev);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(6, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(7, defaulttwo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id column at offset; a NULL column gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public PhyInterInfo readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull before reading, because cursor getters don't return
        // null. The arguments follow the constructor order, so with offset 0 isBindDev comes from
        // column 4.
        PhyInterInfo entity = new PhyInterInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // miniccnum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // intername
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // intertype
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isBindDev
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // defaultone
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // defaulttwo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PhyInterInfo entity, int offset) {
        // Refreshes an existing entity from the same columns the constructor reads. Every field is
        // replaced, including id.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMiniccnum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIntername(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIntertype(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsBindDev(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDefaultone(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDefaulttwo(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(PhyInterInfo entity, long rowId) {
        // rowId is the id SQLite assigned on insert. Once set, hasKey is true and later updates
        // target this row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(PhyInterInfo entity) {
        // getKey treats a null entity as having a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PhyInterInfo entity) {
        // The entity must not be null here, since there is no check. The result is false until an
        // id has been set or read.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares PhyInterInfo entities mutable to the base class, so values such as the
        // generated id can be written into them.
        return true;
    }
    
}
