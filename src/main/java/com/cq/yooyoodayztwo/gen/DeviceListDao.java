package com.cq.yooyoodayztwo.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.cq.yooyoodayztwo.sqlentitys.DeviceList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DEVICE_LIST" of the entity DeviceList.
 */
public class DeviceListDao extends AbstractDao<DeviceList, Long> {

    public static final String TABLENAME = "DEVICE_LIST";

    /**
     * Properties of entity DeviceList.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PhyId = new Property(1, String.class, "phyId", false, "PHY_ID");
        public final static Property DeviceName = new Property(2, String.class, "deviceName", false, "DEVICE_NAME");
        public final static Property DeviceSwitchName = new Property(3, String.class, "deviceSwitchName", false, "DEVICE_SWITCH_NAME");
    }

    public DeviceListDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DEVICE_LIST\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," +
                "\"PHY_ID\" TEXT UNIQUE ," +
                "\"DEVICE_NAME\" TEXT," +
                "\"DEVICE_SWITCH_NAME\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DEVICE_LIST\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DeviceList entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String phyId = entity.getPhyId();
        if (phyId != null) {
            stmt.bindString(2, phyId);
        }
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }
        String deviceSwitchName = entity.getDeviceSwitchName();
        if (deviceSwitchName != null) {
            stmt.bindString(4, deviceSwitchName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DeviceList entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String phyId = entity.getPhyId();
        if (phyId != null) {
            stmt.bindString(2, phyId);
        }
        String deviceName = entity.getDeviceName();
        if (deviceName != null) {
            stmt.bindString(3, deviceName);
        }
        String deviceSwitchName = entity.getDeviceSwitchName();
        if (deviceSwitchName != null) {
            stmt.bindString(4, deviceSwitchName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DeviceList readEntity(Cursor cursor, int offset) {
        return new DeviceList(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    public void readEntity(Cursor cursor, DeviceList entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPhyId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDeviceName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDeviceSwitchName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(DeviceList entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DeviceList entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DeviceList entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
