package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.PanelInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "PANEL_INFO".
*/
public class PanelInfoDao extends AbstractDao<PanelInfo, Long> {

    public static final String TABLENAME = "PANEL_INFO";

    /**
     * Properties of entity PanelInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property ordinals match the column order in createTable and the cursor offsets in
         * readEntity; bind indexes are ordinal + 1. The key column is "_id", not "ID", so raw SQL
         * should use Id.columnName.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Panelname = new Property(1, String.class, "panelname", false, "PANELNAME");
        /**
         * INDEX is an SQL keyword, so the column name is always double-quoted here and must be
         * quoted in any hand-written SQL too.
         */
        public final static Property Index = new Property(2, String.class, "index", false, "INDEX");
        public final static Property Btnname = new Property(3, String.class, "btnname", false, "BTNNAME");
        public final static Property Isconfig = new Property(4, String.class, "isconfig", false, "ISCONFIG");
        public final static Property Miniccnum = new Property(5, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Locktype = new Property(6, String.class, "locktype", false, "LOCKTYPE");
        public final static Property Lockvalues = new Property(7, String.class, "lockvalues", false, "LOCKVALUES");
        public final static Property Btnindex = new Property(8, String.class, "btnindex", false, "BTNINDEX");
        public final static Property Btnsign = new Property(9, String.class, "btnsign", false, "BTNSIGN");
        public final static Property Irindex = new Property(10, String.class, "irindex", false, "IRINDEX");
        public final static Property Irinter = new Property(11, String.class, "irinter", false, "IRINTER");
        public final static Property Defaultone = new Property(12, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Defaulttwo = new Property(13, String.class, "defaulttwo", false, "DEFAULTTWO");
    }


    /**
     * A DAO built without a session still works for the plain table operations.
     */
    public PanelInfoDao(DaoConfig config) {
        super(config);
    }
    
    public PanelInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the call does nothing on an existing table, even if its columns differ
        // from these.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must stay in step with Properties, both bindValues overloads and both
        // readEntity methods. Adding a column means changing all of them together. _id is INTEGER
        // PRIMARY KEY, so it is the rowid, and AUTOINCREMENT keeps SQLite from reusing ids of
        // deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"PANEL_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PANELNAME\" TEXT," + // 1: panelname
                "\"INDEX\" TEXT," + // 2: index
                "\"BTNNAME\" TEXT," + // 3: btnname
                "\"ISCONFIG\" TEXT," + // 4: isconfig
                "\"MINICCNUM\" TEXT," + // 5: miniccnum
                "\"LOCKTYPE\" TEXT," + // 6: locktype
                "\"LOCKVALUES\" TEXT," + // 7: lockvalues
                "\"BTNINDEX\" TEXT," + // 8: btnindex
                "\"BTNSIGN\" TEXT," + // 9: btnsign
                "\"IRINDEX\" TEXT," + // 10: irindex
                "\"IRINTER\" TEXT," + // 11: irinter
                "\"DEFAULTONE\" TEXT," + // 12: defaultone
                "\"DEFAULTTWO\" TEXT);"); // 13: defaulttwo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // All rows go with the table. Only IF EXISTS keeps a missing table from raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PANEL_INFO\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PanelInfo entity) {
        // The statement is reused between entities, and null fields are left unbound below.
        // Without this clear, a null field would silently take the previous entity's value instead
        // of NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id stays unbound, so it binds as NULL and SQLite assigns the next rowid on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String panelname = entity.getPanelname();
        if (panelname != null) {
            stmt.bindString(2, panelname);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }
 
        String btnname = entity.getBtnname();
        if (btnname != null) {
            stmt.bindString(4, btnname);
        }
 
        String isconfig = entity.getIsconfig();
        if (isconfig != null) {
            stmt.bindString(5, isconfig);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(6, miniccnum);
        }
 
        String locktype = entity.getLocktype();
        if (locktype != null) {
            stmt.bindString(7, locktype);
        }
 
        String lockvalues = entity.getLockvalues();
        if (lockvalues != null) {
            stmt.bindString(8, lockvalues);
        }
 
        String btnindex = entity.getBtnindex();
        if (btnindex != null) {
            stmt.bindString(9, btnindex);
        }
 
        String btnsign = entity.getBtnsign();
        if (btnsign != null) {
            stmt.bindString(10, btnsign);
        }
 
        String irindex = entity.getIrindex();
        if (irindex != null) {
            stmt.bindString(11, irindex);
        }
 
        String irinter = entity.getIrinter();
        if (irinter != null) {
            stmt.bindString(12, irinter);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(13, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(14, defaulttwo);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PanelInfo entity) {
        // Same binding as the DatabaseStatement overload, for the framework statement type. The
        // two must stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String panelname = entity.getPanelname();
        if (panelname != null) {
            stmt.bindString(2, panelname);
        }
 
        String index = entity.getIndex();
        if (index != null) {
            stmt.bindString(3, index);
        }
 
        String btnname = entity.getBtnname();
        if (btnname != null) {
            stmt.bindString(4, btnname);
        }
 
        String isconfig = entity.getIsconfig();
        if (isconfig != null) {
            stmt.bindString(5, isconfig);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(6, miniccnum);
        }
 
        String locktype = entity.getLocktype();
        if (locktype != null) {
            stmt.bindString(7, locktype);
        }
 
        String lockvalues = entity.getLockvalues();
        if (lockvalues != null) {
            stmt.bindString(8, lockvalues);
        }
 
        String btnindex = entity.getBtnindex();
        if (btnindex != null) {
            stmt.bindString(9, btnindex);
        }
 
        String btnsign = entity.getBtnsign();
        if (btnsign != null) {
            stmt.bindString(10, btnsign);
        }
 
        String irindex = entity.getIrindex();
        if (irindex != null) {
            stmt.bindString(11, irindex);
        }
 
        String irinter = entity.getIrinter();
        if (irinter != null) {
            stmt.bindString(12, irinter);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(13, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(14, defaulttwo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 relative to offset. offset is non-zero when this table's columns
        // follow others in a joined cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PanelInfo readEntity(Cursor cursor, int offset) {
        // Constructor arguments are positional: each must sit at the same index as its column in
        // createTable.
        PanelInfo entity = new PanelInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // panelname
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // index
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // btnname
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // isconfig
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // miniccnum
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // locktype
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // lockvalues
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // btnindex
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // btnsign
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // irindex
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // irinter
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // defaultone
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // defaulttwo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PanelInfo entity, int offset) {
        // Refreshes an existing instance in place. A NULL column resets the field to null rather
        // than keeping the old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPanelname(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIndex(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBtnname(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsconfig(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMiniccnum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLocktype(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLockvalues(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBtnindex(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBtnsign(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIrindex(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIrinter(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDefaultone(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDefaulttwo(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PanelInfo entity, long rowId) {
        // After insert the new rowid becomes the id. It is also the _id value, since _id is the
        // rowid alias.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PanelInfo entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(PanelInfo entity) {
        // Unlike getKey, the entity must not be null here.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Rows can be updated by key, so entities are written back with UPDATE instead of being
        // insert-only.
        return true;
    }
    
}
