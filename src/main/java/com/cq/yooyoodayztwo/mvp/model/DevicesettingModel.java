/*
 * Sends all the protection parameters of one line to its box in a single
 * CommandSet.setBoxLinParaAll call. The values come from a DeviceParamInfo, and the device type
 * decides which fields go into the list and which flag string is sent with them.
 */
package com.cq.yooyoodayztwo.mvp.model;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.sxpags.DevicestateModel;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 *     设置线路参数
 */
public class DevicesettingModel  extends DevicestateModel {

    /**
     * Types 5 and 6 take the 17-value list with getFunctionStr; every other type takes 11 values
     * with getFaultsAct. The values are positional, so inserting or reordering a field shifts
     * every later value.
     */
    public void settingPara(DeviceParamInfo result,CommandCallBack<Boolean>commandCallBack) {
        List<Long>paralist=new ArrayList<>();
        if (result.getDeviceType() == 5 || result.getDeviceType() == 6) {
            // The three-phase command takes these 17 values, in this order, and the function flags.
            // The reply carries no reactive pulse count, so the active one stands for both.
            for (long value : new long[]{result.getOverTemPro(), result.getVolLowProTime(), result.getValUnderProTime(),
                    result.getVolOverTime(), result.getCurOverTime(), result.getVolImbalTime(), result.getCurImbalTime(),
                    result.getVolImbal(), result.getCurImbal(), result.getValUnderPro(), result.getVolLowPro(), result.getVolOver(),
                    result.getCurOver(), result.getTotalEleLimTh(), result.getNoTotalEleLimTh(), result.getTotalElePTh(), result.getTotalElePTh()}) {
                paralist.add(value);
            }
            CommandSet.setBoxLinParaAll(result.getPhysicalDeviceId(),result.getDeviceId(),result.getLineId(),result.getDeviceType(),result.getFunctionStr(), paralist, commandCallBack);
            // Returning here keeps the 11-value path from also running and sending a second
            // command.
            return;
        }
        // Each getter's value is cast to long and added in a fixed order, from the energy limit
        // down to the voltage recovery time.
        paralist.add((long)result.getLimitedEleEnergy());
        paralist.add((long)result.getLimitedPower());
        paralist.add((long)result.getCurrentCapacity());
        paralist.add((long)result.getOverTempProSetting());
        paralist.add((long)result.getOverTempEarlyWarn());
        paralist.add((long)result.getOverVoltageUpperLim());
        paralist.add((long)result.getUnderVoltageLowerLim());
        paralist.add((long)result.getRatedLeakActCurrent());
        paralist.add((long)result.getLeakCurrentEarlyWarn());
        paralist.add((long)result.getVoltageActTime());
        paralist.add((long)result.getVoltageRecTime());
        CommandSet.setBoxLinParaAll(result.getPhysicalDeviceId(),result.getDeviceId(),result.getLineId(),result.getDeviceType(),result.getFaultsAct(), paralist, commandCallBack);
    }

}
