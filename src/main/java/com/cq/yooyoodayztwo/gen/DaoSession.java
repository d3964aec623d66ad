// Placeholder until package P6 fills it.
package com.cq.yooyoodayztwo.gen;

public class DaoSession {
    public DeviceListDao getDeviceListDao() { return null; }
}
