// Stand-in for the cloud SDK's bind manager (com.bradalin.service), working on CloudServer's boxes.
package com.bradalin.service;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ACBindMgr {
    private final CloudServer cloud;

    ACBindMgr(CloudServer cloud) {
        this.cloud = cloud;
    }

    public void listDevicesWithStatus(PayloadCallback<List<ACUserDevice>> callback) {
        cloud.answer(callback, new CloudServer.Call<List<ACUserDevice>>() {
            @Override
            public List<ACUserDevice> run() {
                long me = cloud.me().userId;
                List<ACUserDevice> devices = new ArrayList<>();
                for (CloudServer.Box box : cloud.boxes) {
                    if (box.users.containsKey(me)) {
                        devices.add(cloud.userDevice(box));
                    }
                }
                return devices;
            }
        });
    }

    public void bindDevice(String subDomain, final String physicalDeviceId, final String name, PayloadCallback<ACUserDevice> callback) {
        cloud.answer(callback, new CloudServer.Call<ACUserDevice>() {
            @Override
            public ACUserDevice run() {
                CloudServer.Account me = cloud.me();
                CloudServer.Box box;
                try {
                    box = cloud.boxByMac(physicalDeviceId);
                } catch (ACException e) {
                    throw new ACException(ACException.DEVICE_NOT_FOUND, "no device with this id");
                }
                if (!box.users.isEmpty() && !box.users.containsKey(me.userId)) {
                    throw new ACException(ACException.DEVICE_BOUND, "device is bound");
                }
                cloud.bind(box, me, name);
                return cloud.userDevice(box);
            }
        });
    }

    public void bindDeviceWithShareCode(final String shareCode, PayloadCallback<ACUserDevice> callback) {
        cloud.answer(callback, new CloudServer.Call<ACUserDevice>() {
            @Override
            public ACUserDevice run() {
                Long deviceId = cloud.shareCodes.get(shareCode);
                if (deviceId == null) {
                    throw new ACException(ACException.SHARE_CODE_NOT_EXIST, "share code does not exist");
                }
                CloudServer.Box box = cloud.boxById(deviceId);
                cloud.bind(box, cloud.me(), null);
                return cloud.userDevice(box);
            }
        });
    }

    public void unbindDevice(String subDomain, final long deviceId, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                cloud.unbind(cloud.myBox(deviceId), cloud.me().userId);
            }
        });
    }

    public void unbindDeviceWithUser(String subDomain, final long userId, final long deviceId, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                CloudServer.Box box = cloud.myBox(deviceId);
                if (box.owner != cloud.me().userId) {
                    throw new ACException(ACException.NOT_OWNER, "only the owner removes users");
                }
                if (!box.users.containsKey(userId)) {
                    throw new ACException(ACException.DEVICE_NOT_BOUND, "user is not bound");
                }
                cloud.unbind(box, userId);
            }
        });
    }

    public void changeName(String subDomain, final long deviceId, final String name, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                CloudServer.Box box = cloud.myBox(deviceId);
                if (box.owner != cloud.me().userId) {
                    throw new ACException(ACException.NOT_OWNER, "only the owner renames the box");
                }
                box.name = name;
            }
        });
    }

    public void getShareCode(String subDomain, final long deviceId, PayloadCallback<String> callback) {
        cloud.answer(callback, new CloudServer.Call<String>() {
            @Override
            public String run() {
                CloudServer.Box box = cloud.myBox(deviceId);
                if (box.owner != cloud.me().userId) {
                    throw new ACException(ACException.NOT_OWNER, "only the owner shares the box");
                }
                return cloud.shareCode(box);
            }
        });
    }

    public void listUsers(String subDomain, final long deviceId, PayloadCallback<List<ACDeviceUser>> callback) {
        cloud.answer(callback, new CloudServer.Call<List<ACDeviceUser>>() {
            @Override
            public List<ACDeviceUser> run() {
                CloudServer.Box box = cloud.myBox(deviceId);
                List<ACDeviceUser> users = new ArrayList<>();
                for (Map.Entry<Long, Integer> entry : box.users.entrySet()) {
                    CloudServer.Account account = cloud.account(entry.getKey());
                    users.add(new ACDeviceUser(account.userId, box.deviceId, entry.getValue(), account.name, account.phone));
                }
                return users;
            }
        });
    }

    public void isDeviceOnline(String subDomain, final long deviceId, String physicalDeviceId, PayloadCallback<Boolean> callback) {
        cloud.answer(callback, new CloudServer.Call<Boolean>() {
            @Override
            public Boolean run() {
                return cloud.myBox(deviceId).online;
            }
        });
    }
}
