/*
 * Extends the cloud user-device type with local fields: device type, room, child name, a flag for
 * whether the device belongs to this home, MAC, data source, module counts and selection flags. It
 * can be built from an ACUserDevice, which copies identity through the parent constructor, or from
 * a BoxDevice, which assigns inherited and local fields one by one. Three child lists are held as
 * mutable lists, and the group checked state is derived from the child switch states on each call
 * to isCheckeds.
 */
package com.cq.yooyoodayztwo.entitys;

import com.bradalin.service.ACUserDevice;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

public class MyAcUserDevice extends ACUserDevice {

    public final static int TYPE_DAYZ = 1;

    /**
     * Both type constants hold 1, so a comparison against either accepts the same value.
     */
    public final static int TYPE_GATEWAY = 1;
    //2进4出模块
    private int leakProtectN;
    //1进5出模块
    private int splitterN;
    //设备子模块类型
    private int mtype;
    // 设备类型
    private int deviceType = -1;

    // 是否属于本家庭
    private int made = -1;

    // 数据来源
    private int infoFrom = 0;

    // 子设备名称
    private String childName;

    // 设备房间信息
    private String deviceSpace;

    // 设备MAC
    private String mac;
    /**
     * isChecked is the device's own flag and, unlike isCheckeds, is not derived from the children.
     */
    private boolean isChecked = false;
    private boolean isCheckeds = false;
    /**
     * The lists start empty and their getters return the held list itself, so a caller that adds
     * to one changes this device; the setters replace the reference.
     */
    private List<DeviceSwitchStateAll> childDevices = new ArrayList<>();
    private List<FenLu> deviceSwitchStateAll_fenlu = new ArrayList<>();
    private List<LouBao> deviceSwitchStateAll_loubao = new ArrayList<>();
    private int lineIds;
    private String names;//名字


    public int getInfoFrom() {
        return infoFrom;
    }

    public void setInfoFrom(int infoFrom) {
        this.infoFrom = infoFrom;
    }

    /**
     * @param acDevice acUserDevice
     */
    public MyAcUserDevice(ACUserDevice acDevice) {
        // Copies the parent's identity values through its constructor; the fields declared here
        // keep their defaults, such as deviceType and made at -1 and infoFrom at 0.
        super(acDevice.getDeviceId(), acDevice.getOwner(), acDevice.getName(), acDevice.getSubDomainId(),
                acDevice.getSubDomain(), acDevice.getAesKey(), acDevice.getPhysicalDeviceId());
    }

    /**
     * Runs the parent's no-argument constructor implicitly, then writes the inherited fields
     * directly, followed by the local type, room, child name, membership, MAC and source fields
     * from the box device.
     */
    public MyAcUserDevice(BoxDevice boxDevice, boolean isFormService) {
        this.deviceId = boxDevice.getDeviceId();
        this.owner = boxDevice.getOwner();
        this.name = boxDevice.getName();
        this.subDomainId = boxDevice.getSubDomainId();
        this.subDomain = boxDevice.getSubDomain();
        this.physicalDeviceId = boxDevice.getPhysicalDeviceId();
        this.status = boxDevice.getStatus();
        this.deviceType = boxDevice.getDeviceType();
        this.deviceSpace = boxDevice.getDeviceSpace();
        this.childName = boxDevice.getChildName();
        this.made = boxDevice.getMade();
        this.mac = boxDevice.getMac();
        this.infoFrom = boxDevice.getInfoFrom();
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public String getDeviceSpace() {
        return deviceSpace;
    }

    public void setDeviceSpace(String deviceSpace) {
        this.deviceSpace = deviceSpace;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public int getMade() {
        return made;
    }

    public void setMade(int made) {
        this.made = made;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public int getLineIds() {
        return lineIds;
    }

    public void setLineIds(int lineIds) {
        this.lineIds = lineIds;
    }

    public String getNames() {
        return names;
    }
    public int getMtype() {
        return mtype;
    }

    public void setMtype(int mtype) {
        this.mtype = mtype;
    }

    public void setNames(String names) {
        this.names = names;
    }

    /**
     * Returns true as soon as any child is checked and stores the result in isCheckeds, so a value
     * given to setCheckeds lasts only until the next call. Example: children unchecked then
     * checked returns true at index 1; an empty list returns false.
     */
    public boolean isCheckeds() {
        for (int i = 0; i < childDevices.size(); i++) {
            if (childDevices.get(i).isChecked()) {
                isCheckeds =true;
                return  true;
            }
        }

        isCheckeds=false;
        return isCheckeds;
    }

    public void setCheckeds(boolean checkeds) {
        isCheckeds = checkeds;
    }

    public boolean isChecked() {
        return isChecked;
    }
    public void setChecked(boolean checked) {
        isChecked = checked;
    }
    public List<DeviceSwitchStateAll> getChildDevices() {
        return childDevices;
    }
    public void setChildDevices(List<DeviceSwitchStateAll> childDevices) {
        this.childDevices = childDevices;
    }
    public List<FenLu> getDeviceSwitchStateAll_fenlu() {
        return deviceSwitchStateAll_fenlu;
    }
    public void setDeviceSwitchStateAll_fenlu(List<FenLu> deviceSwitchStateAll_fenlu) {
        this.deviceSwitchStateAll_fenlu = deviceSwitchStateAll_fenlu;
    }
    public List<LouBao> getDeviceSwitchStateAll_loubao() {
        return deviceSwitchStateAll_loubao;
    }
    public void setDeviceSwitchStateAll_loubao(List<LouBao> deviceSwitchStateAll_loubao) {
        this.deviceSwitchStateAll_loubao = deviceSwitchStateAll_loubao;
    }
    public int getLeakProtectN() {
        return leakProtectN;
    }
    public void setLeakProtectN(int leakProtectN) {
        this.leakProtectN = leakProtectN;
    }
    public int getSplitterN() {
        return splitterN;
    }
    public void setSplitterN(int splitterN) {
        this.splitterN = splitterN;
    }
}
