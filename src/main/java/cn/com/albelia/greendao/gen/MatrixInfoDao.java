/*
 * Maps MatrixInfo entities to rows of the MATRIX_INFO SQLite table for the greenDAO base class.
 * createTable and dropTable build and remove the schema. bindValues writes an entity's fields into
 * an insert or update statement, and the readKey and readEntity methods rebuild an entity from a
 * cursor row. After an insert, updateKeyAfterInsert stores the generated id back in the entity.
 * The ten columns keep one order: id, then nine text fields ending with defaulttwo. The Properties
 * ordinals, the CREATE TABLE text, the bind indexes and the cursor offsets all depend on that
 * order.
 */
package cn.com.albelia.greendao.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import cn.com.albelia.domain.MatrixInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "MATRIX_INFO".
*/
public class MatrixInfoDao extends AbstractDao<MatrixInfo, Long> {

    /**
     * The same name is written out again inside the createTable and dropTable SQL, so a rename
     * must change every copy.
     */
    public static final String TABLENAME = "MATRIX_INFO";

    /**
     * Properties of entity MatrixInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * true marks id as the primary key in column _id. The first number of each Property is its
         * column position, which fixes both its bind index (position + 1) and its cursor offset
         * (offset + position).
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Miniccnum = new Property(1, String.class, "miniccnum", false, "MINICCNUM");
        public final static Property Importmatrix = new Property(2, String.class, "importmatrix", false, "IMPORTMATRIX");
        public final static Property Importvalues = new Property(3, String.class, "importvalues", false, "IMPORTVALUES");
        public final static Property Outvalues = new Property(4, String.class, "outvalues", false, "OUTVALUES");
        public final static Property Outmatrix = new Property(5, String.class, "outmatrix", false, "OUTMATRIX");
        public final static Property Priorityname = new Property(6, String.class, "priorityname", false, "PRIORITYNAME");
        /**
         * The camel-case property priorityValues is stored in the underscored column
         * PRIORITY_VALUES. Queries built from this Property use that column name.
         */
        public final static Property PriorityValues = new Property(7, String.class, "priorityValues", false, "PRIORITY_VALUES");
        public final static Property Defaultone = new Property(8, String.class, "defaultone", false, "DEFAULTONE");
        public final static Property Defaulttwo = new Property(9, String.class, "defaulttwo", false, "DEFAULTTWO");
    }


    public MatrixInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor used when the DAO belongs to a DaoSession; the single-argument one has no
     * session.
     */
    public MatrixInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, IF NOT EXISTS is added, so the call can repeat on a database that
        // already holds the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // An insert with a NULL _id gets a new row id from the AUTOINCREMENT key, and that id is
        // never handed out again. The nine TEXT columns have no NOT NULL rule, so null fields can
        // be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"MATRIX_INFO\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MINICCNUM\" TEXT," + // 1: miniccnum
                "\"IMPORTMATRIX\" TEXT," + // 2: importmatrix
                "\"IMPORTVALUES\" TEXT," + // 3: importvalues
                "\"OUTVALUES\" TEXT," + // 4: outvalues
                "\"OUTMATRIX\" TEXT," + // 5: outmatrix
                "\"PRIORITYNAME\" TEXT," + // 6: priorityname
                "\"PRIORITY_VALUES\" TEXT," + // 7: priorityValues
                "\"DEFAULTONE\" TEXT," + // 8: defaultone
                "\"DEFAULTTWO\" TEXT);"); // 9: defaulttwo
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, the statement fails if the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MATRIX_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MatrixInfo entity) {
        // Clearing resets all ten parameters to NULL. Each null field below is skipped rather than
        // bound, so it reaches the table as NULL and never as a value kept from an earlier entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Indexes run one past the property ordinals, from 1 for id to 10 for defaulttwo. An
            // unset id stays NULL, so the insert gets a generated row id.
            stmt.bindLong(1, id);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(2, miniccnum);
        }
 
        String importmatrix = entity.getImportmatrix();
        if (importmatrix != null) {
            stmt.bindString(3, importmatrix);
        }
 
        String importvalues = entity.getImportvalues();
        if (importvalues != null) {
            stmt.bindString(4, importvalues);
        }
 
        String outvalues = entity.getOutvalues();
        if (outvalues != null) {
            stmt.bindString(5, outvalues);
        }
 
        String outmatrix = entity.getOutmatrix();
        if (outmatrix != null) {
            stmt.bindString(6, outmatrix);
        }
 
        String priorityname = entity.getPriorityname();
        if (priorityname != null) {
            stmt.bindString(7, priorityname);
        }
 
        String priorityValues = entity.getPriorityValues();
        if (priorityValues != null) {
            stmt.bindString(8, priorityValues);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(9, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            // Index 10 is the last parameter and the tenth column. A new field would need index
            // 11, plus matching changes in Properties, createTable and both readEntity methods.
            stmt.bindString(10, defaulttwo);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MatrixInfo entity) {
        // Binds the same values at the same indexes for a raw SQLiteStatement. A change to the
        // other overload must be copied here, or the two write paths will store different rows.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String miniccnum = entity.getMiniccnum();
        if (miniccnum != null) {
            stmt.bindString(2, miniccnum);
        }
 
        String importmatrix = entity.getImportmatrix();
        if (importmatrix != null) {
            stmt.bindString(3, importmatrix);
        }
 
        String importvalues = entity.getImportvalues();
        if (importvalues != null) {
            stmt.bindString(4, importvalues);
        }
 
        String outvalues = entity.getOutvalues();
        if (outvalues != null) {
            stmt.bindString(5, outvalues);
        }
 
        String outmatrix = entity.getOutmatrix();
        if (outmatrix != null) {
            stmt.bindString(6, outmatrix);
        }
 
        String priorityname = entity.getPriorityname();
        if (priorityname != null) {
            stmt.bindString(7, priorityname);
        }
 
        String priorityValues = entity.getPriorityValues();
        if (priorityValues != null) {
            stmt.bindString(8, priorityValues);
        }
 
        String defaultone = entity.getDefaultone();
        if (defaultone != null) {
            stmt.bindString(9, defaultone);
        }
 
        String defaulttwo = entity.getDefaulttwo();
        if (defaulttwo != null) {
            stmt.bindString(10, defaulttwo);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads just the id column at the row position given by offset; a NULL column gives a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public MatrixInfo readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull before reading, because cursor getters give no null
        // for NULL columns. The arguments follow the ten-field constructor order, so with offset 0
        // defaulttwo comes from column 9.
        MatrixInfo entity = new MatrixInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // miniccnum
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // importmatrix
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // importvalues
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // outvalues
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // outmatrix
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // priorityname
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // priorityValues
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // defaultone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // defaulttwo
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MatrixInfo entity, int offset) {
        // Overwrites all ten fields of an existing entity from the same columns the constructor
        // call reads. This includes id, and a NULL column becomes a null field.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMiniccnum(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setImportmatrix(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImportvalues(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOutvalues(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOutmatrix(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPriorityname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPriorityValues(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDefaultone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDefaulttwo(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MatrixInfo entity, long rowId) {
        // Called with the id SQLite assigned to the new row. Storing it lets hasKey return true
        // and lets later updates and deletes find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MatrixInfo entity) {
        // getKey returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MatrixInfo entity) {
        // There is no null check here, so the entity must not be null. The result is false until
        // an id has been set or read.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Marks MatrixInfo entities as mutable for the base class, so generated values such as the
        // id can be written into them.
        return true;
    }
    
}
