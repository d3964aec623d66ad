/*
 * View contract for a usage-statistics screen fed with DeviceEleCountInfoFace data: one item with
 * its position, or two items at once, plus a time value.
 */
package com.cq.yooyoodayztwo.mvp.views;

import com.cq.yooyoodayztwo.mvp.bean.DeviceEleCountInfoFace;

public interface IDeviceEleCView {
    void show(int keyBroad);

    /**
     * 加载数据
     */
    void loadData(DeviceEleCountInfoFace mInfo, int position);


    /***
     * 时间
     */
    void initTiame(long time);

    void loadData(DeviceEleCountInfoFace p, DeviceEleCountInfoFace o);
}
