/*
 * Stores a gateway id and address for a mesh node query and dispatches by type in setPara. The
 * cloud branch sends nothing and never calls the callback, while every other type reports error 0
 * at once.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.cq.yooyoodayztwo.utils.Config;

/**
 * 查询Mesh节点状态
 */
public class QueryMeshNodeDevices {
    private CommandCallBack<Boolean> callBack;
    private String gateWayMacAddr;
    private long gateWayId;
    private int type;

    public QueryMeshNodeDevices setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull long gateWayId, @NonNull String gateWayMacAddr, @NonNull CommandCallBack<Boolean>
            callBack) {
        this.gateWayMacAddr = gateWayMacAddr;
        this.callBack = callBack;
        this.gateWayId = gateWayId;
        if (type == Config.isLAN) {
            Log.d("网络模式", "*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式", "*****局域网模式*******是的******");
            local();
        }
    }

    private void cloud() {

    }

    private void local() {
        // Runs synchronously inside setPara, so onError(0) arrives before setPara returns.
        callBack.onError(0);
    }
}
