/*
 * Single-method view contract that receives the current list of device state entries.
 */
package com.cq.yooyoodayztwo.mvp.views;

import com.cq.yooyoodayztwo.entitys.DevicesStateInterface;

import java.util.List;

public interface IDevicestateView {
    /***
     * 当前状态
     * */
    void liveDate(List<DevicesStateInterface>  statelist);

}
