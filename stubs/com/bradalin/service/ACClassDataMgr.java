// Stand-in for the cloud SDK's realtime data manager (com.bradalin.service): subscriptions to a box's
// T_MonitorSwitchInfo rows; CloudServer tells the registered receivers when a subscribed box's line changes.
package com.bradalin.service;

import com.bradalin.cloudservice.VoidCallback;

import java.util.Map;

public class ACClassDataMgr {
    public interface ClassDataReceiver {
        void onReceive(String className, int opType, String payload);
    }

    private final CloudServer cloud;

    ACClassDataMgr(CloudServer cloud) {
        this.cloud = cloud;
    }

    private static String key(Map<String, Object> primaryKey) {
        return String.valueOf((Object) primaryKey.get("gateWayMacAddr")).toUpperCase();
    }

    public void subscribe(final String className, final Map<String, Object> primaryKey, int timeout, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                if (!"T_MonitorSwitchInfo".equals(className)) {
                    throw new ACException(ACException.INVALID_PARAMETERS, "no class " + className);
                }
                cloud.myBox(cloud.boxByMac(key(primaryKey)).deviceId);
                Integer count = cloud.subscriptions.get(key(primaryKey));
                cloud.subscriptions.put(key(primaryKey), count == null ? 1 : count + 1);
            }
        });
    }

    public void unSubscribe(String className, final Map<String, Object> primaryKey, int timeout, VoidCallback callback) {
        cloud.answer(callback, new Runnable() {
            @Override
            public void run() {
                Integer count = cloud.subscriptions.get(key(primaryKey));
                if (count == null || count <= 1) {
                    cloud.subscriptions.remove(key(primaryKey));
                } else {
                    cloud.subscriptions.put(key(primaryKey), count - 1);
                }
            }
        });
    }

    public void registerDataReceiver(ClassDataReceiver receiver) {
        cloud.dataReceivers.add(receiver);
    }

    public void unregisterDataReceiver(ClassDataReceiver receiver) {
        cloud.dataReceivers.remove(receiver);
    }
}
