// Stand-in for the cloud SDK (com.bradalin.service): a user bound to a box; userType 0 is the owner (admin).
package com.bradalin.service;

public class ACDeviceUser {
    private final long userId;
    private final long deviceId;
    private final int userType;
    private final String name;
    private final String phone;

    public ACDeviceUser(long userId, long deviceId, int userType, String name, String phone) {
        this.userId = userId;
        this.deviceId = deviceId;
        this.userType = userType;
        this.name = name;
        this.phone = phone;
    }

    public long getUserId() {
        return userId;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public int getUserType() {
        return userType;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
