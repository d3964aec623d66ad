package com.cq.yooyoodayztwo.sqlentitys;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

/**
 * 设备列表实体类
 */
@Entity
public class DeviceList {

    @Id
    private Long id;
    @Unique
    private String phyId;
    private String deviceName;
    private String deviceSwitchName;

    @Generated(hash = 405559645)
    public DeviceList(Long id, String phyId, String deviceName,
                      String deviceSwitchName) {
        this.id = id;
        this.phyId = phyId;
        this.deviceName = deviceName;
        this.deviceSwitchName = deviceSwitchName;
    }

    @Generated(hash = 1468329537)
    public DeviceList() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPhyId() {
        return phyId;
    }

    public void setPhyId(String phyId) {
        this.phyId = phyId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceSwitchName() {
        return deviceSwitchName;
    }

    public void setDeviceSwitchName(String deviceSwitchName) {
        this.deviceSwitchName = deviceSwitchName;
    }

}
