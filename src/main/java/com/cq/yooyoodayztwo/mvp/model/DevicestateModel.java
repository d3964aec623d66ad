/*
 * Fetches a device's live electrical readings through the command layer and turns a
 * DeviceParamInfo into an ordered list of labelled display rows. getParamInfo passes the query
 * result to the callback. getDevicesStateInterfaces then scales the raw integer readings into
 * display units. Fixed-point readings become DeviceState rows holding doubles, and counts and
 * whole readings become DeviceStateL rows holding longs.
 */
package com.cq.yooyoodayztwo.mvp.model;

import android.util.Log;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DeviceState;
import com.cq.yooyoodayztwo.entitys.DeviceStateL;
import com.cq.yooyoodayztwo.entitys.DevicesStateInterface;
import com.cq.yooyoodayztwo.mvp.callback.RunningCallBack;
import com.cq.yooyoodayztwo.mvp.model.iml.IDevicestateModel;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import java.util.ArrayList;
import java.util.List;

public class DevicestateModel implements IDevicestateModel {
    @Override
    public void getParamInfo(final DeviceParamInfo result, final RunningCallBack<DeviceParamInfo> callBack) {
        // The query is keyed by physical device id, device id and line id, with the device type
        // narrowed to int. The result arrives asynchronously through the anonymous callback.
        CommandSet.queryDeviceParamInfo(result.getPhysicalDeviceId(), result.getDeviceId(), result.getLineId(),(int)result.getDeviceType(), new CommandCallBack<DeviceParamInfo>() {

            @Override
            public void onSucceed(DeviceParamInfo results) {
                Log.e("三相实时数据",""+ results.toString());
                callBack.onSuccess(results,0);
            }

            @Override
            public void onError(int e) {
                // On error the caller still gets onSuccess, but with the original request object
                // and status -1 instead of 0. The status is the only way to tell a failed query
                // from fresh data.
                callBack.onSuccess(result,-1);
            }
        });
    }

    @Override
    public List<DevicesStateInterface> getDevicesStateInterfaces(DeviceParamInfo mDeviceParamInfo) {
        List<DevicesStateInterface> mDevicesStateInterfaces=new ArrayList<>();
        // Voltage is held in tenths of a volt, so a raw 2205 becomes 220.5 V. Current and power
        // factor use hundredths (raw 150 gives 1.50 A), and energy and frequency use tenths.
        Double voltageValue =mDeviceParamInfo.getVoltage()/10.0d;

        mDevicesStateInterfaces.add(new DeviceState("电压",voltageValue,"V",false,""));

        Double currentValue =mDeviceParamInfo.getCurrent()/100.0d;

        mDevicesStateInterfaces.add(new DeviceState("电流",currentValue,"A",false,""));
        Double energyValue =mDeviceParamInfo.getTotalElectricityQuan()/10.0d;

        mDevicesStateInterfaces.add(new DeviceState("电能",energyValue,"kW·h",false,""));
        Long activePower=mDeviceParamInfo.getActivePower();

        mDevicesStateInterfaces.add(new DeviceStateL("有功功率",activePower,"W",false,""));
        Long reactivePower=mDeviceParamInfo.getReactivePower();

        mDevicesStateInterfaces.add(new DeviceStateL("无功功率",reactivePower,"Var",false,""));

        Double powerFactorValue =mDeviceParamInfo.getPowerFactor()/100.0d;
        mDevicesStateInterfaces.add(new DeviceState("功率因素",powerFactorValue,"",false,""));
        Long temperature =mDeviceParamInfo.getTemperature();
        mDevicesStateInterfaces.add(new DeviceStateL("温度",temperature,"℃",false,""));
        // Only device type 0 gets a leakage-current row, so the list has 11 rows for type 0 and 10
        // for any other type. Rows after temperature shift position by one depending on the type.
        if(mDeviceParamInfo.getDeviceType()==0){
            Long leakageCurrent =mDeviceParamInfo.getLeakageCurrent();
            mDevicesStateInterfaces.add(new DeviceStateL("漏电电流",leakageCurrent,"mA",false,""));
        }
        Double rateValue= mDeviceParamInfo.getRate()/10.0d;

        mDevicesStateInterfaces.add(new DeviceState("频率",rateValue,"Hz",false,""));
        Long elemacTimes=mDeviceParamInfo.getElemacTimes();
        mDevicesStateInterfaces.add(new DeviceStateL("电机转动次数",elemacTimes,"次",false,""));
        Long shortCirTimes=mDeviceParamInfo.getShortCirTimes();
        mDevicesStateInterfaces.add(new DeviceStateL("短路保护次数",shortCirTimes,"次",false,""));
        return mDevicesStateInterfaces;
    }
}
