package com.cq.yooyoodayztwo.gen;

import com.cq.yooyoodayztwo.sqlentitys.DeviceList;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The DAOs of one database connection.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig deviceListDaoConfig;
    private final DeviceListDao deviceListDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        deviceListDaoConfig = daoConfigMap.get(DeviceListDao.class).clone();
        deviceListDaoConfig.initIdentityScope(type);
        deviceListDao = new DeviceListDao(deviceListDaoConfig, this);
        registerDao(DeviceList.class, deviceListDao);
    }

    public void clear() {
        deviceListDaoConfig.clearIdentityScope();
    }

    public DeviceListDao getDeviceListDao() {
        return deviceListDao;
    }
}
