// Stand-in for the cloud SDK (com.bradalin.service): the signed-in account.
package com.bradalin.service;

public class ACUserInfo {
    private final long userId;
    private final String name;
    private final String phone;
    private final String email;

    public ACUserInfo(long userId, String name, String phone, String email) {
        this.userId = userId;
        this.name = name == null ? "" : name;
        this.phone = phone == null ? "" : phone;
        this.email = email == null ? "" : email;
    }

    public long getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    @Override
    public String toString() {
        return "ACUserInfo{userId=" + userId + ", name='" + name + "', phone='" + phone + "'}";
    }
}
