/*
 * Fetches a device's live parameter snapshot through CommandSet and turns a snapshot into an
 * ordered list of display rows. getParamInfo is asynchronous and reports through a RunningCallBack
 * whose int code separates success from failure. getDevicesStateInterfaces is synchronous and
 * builds new rows on each call, choosing the layout by device type: flat, scaled rows for types 0
 * and 1, and three-phase rows with nested per-phase children for every other type. No state is
 * kept between calls.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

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
    public void getParamInfo(DeviceParamInfo result, RunningCallBack<DeviceParamInfo> callBack) {
        // The device is addressed by physical id, device id, line id and its type narrowed to int.
        // The answer arrives later on the CommandCallBack, not when this method returns.
        CommandSet.queryDeviceParamInfo(result.getPhysicalDeviceId(), result.getDeviceId(), result.getLineId(),(int) result.getDeviceType(), new CommandCallBack<DeviceParamInfo>() {
            @Override
            public void onSucceed(DeviceParamInfo deviceStateListBean) {
                callBack.onSuccess(deviceStateListBean,0);
            }

            @Override
            public void onError(int code) {
                // Failure is also delivered through onSuccess, with the unchanged request object
                // and code -1. The device's error code is dropped, so callers must test the code
                // rather than rely on which callback fires.
                callBack.onSuccess(result,-1);
            }
        });
    }

    @Override
    public List<DevicesStateInterface> getDevicesStateInterfaces(DeviceParamInfo mDeviceParamInfo) {
        List<DevicesStateInterface> mDevicesStateInterfaces = new ArrayList<>();
        // Types 0 and 1 hold raw integers in fixed-point units, so this branch divides them into
        // display units. Every other type value, including unknown ones, falls into the
        // three-phase branch.
        if (mDeviceParamInfo.getDeviceType() == 0||mDeviceParamInfo.getDeviceType() ==1) {
            Double temp;
            // The cast applies before the division, so the division is floating-point: a raw 2205
            // becomes 220.5 V, not 220.
            temp = (double) mDeviceParamInfo.getVoltage() / 10;
            mDevicesStateInterfaces.add(new DeviceState("电压", temp, "V", false, ""));
            // Current is in hundredths: a raw 153 becomes 1.53 A, and power factor below scales
            // the same way, so 98 becomes 0.98.
            temp = (double) mDeviceParamInfo.getCurrent() / 100;
            mDevicesStateInterfaces.add(new DeviceState("电流", temp, "A", false, ""));
            temp = (double) mDeviceParamInfo.getTotalElectricityQuan() / 10;
            mDevicesStateInterfaces.add(new DeviceState("电能", temp, "kW·h", false, ""));
            Long lTemp;
            lTemp = mDeviceParamInfo.getActivePower();
            mDevicesStateInterfaces.add(new DeviceStateL("有功功率", lTemp, "W", false, ""));
            lTemp = mDeviceParamInfo.getReactivePower();
            mDevicesStateInterfaces.add(new DeviceStateL("无功功率", lTemp, "Var", false, ""));
            temp = (double) mDeviceParamInfo.getPowerFactor() / 100;
            mDevicesStateInterfaces.add(new DeviceState("功率因素", temp, "", false, ""));
            lTemp = mDeviceParamInfo.getTemperature();
            mDevicesStateInterfaces.add(new DeviceStateL("温度", lTemp, "℃", false, ""));
            // Only type 0 adds leakage current, so type 0 yields eleven rows and type 1 ten. Every
            // later row sits one position earlier for type 1.
            if (mDeviceParamInfo.getDeviceType() == 0) {
                lTemp = mDeviceParamInfo.getLeakageCurrent();
                mDevicesStateInterfaces.add(new DeviceStateL("漏电电流", lTemp, "mA", false, ""));
            }
            temp = (double) mDeviceParamInfo.getRate() / 10;
            mDevicesStateInterfaces.add(new DeviceState("频率", temp, "Hz", false, ""));
            lTemp = mDeviceParamInfo.getElemacTimes();
            mDevicesStateInterfaces.add(new DeviceStateL("电机转动次数", lTemp, "次", false, ""));
            lTemp = mDeviceParamInfo.getShortCirTimes();
            mDevicesStateInterfaces.add(new DeviceStateL("短路保护次数", lTemp, "次", false, ""));
        }else{
            //合相有功电量
            Long  totalActiveEle = mDeviceParamInfo.getTotalEleTh();
            // Three-phase rows pass the device values through unscaled and use the longer
            // DeviceStateL constructor, with two Long constants, a true flag and a description.
            // The per-phase child rows pass false instead.
            mDevicesStateInterfaces.add(new DeviceStateL("合相有功电量", totalActiveEle, "kW·h",9999L,0L, true,"三相交流电路中电源输出（或负载消耗）的电能。" ));

            //合相无功电量
            Long  totalReactiveEle = mDeviceParamInfo.getNoTotalEleTh();
            mDevicesStateInterfaces.add(new DeviceStateL("合相无功电量", totalReactiveEle, "kW·h",9999L,0L, true,"有功电量是由其他能源转换过来的电能量，能够实际内做功的，而无功不是。但有功电量不是单独产生的，发电机发出有功的同时一般总伴随着无功的产生,无功虽然不能做功，但是对系统电压的稳定有非常重要的作用，因此受到重视，电网中有一些设备如调相机专门用来发出无功以稳定电网电压，所以现在电费中包含有有功电量的电费，同时也容包含无功电量的电费。" ));


            //温度
            Long temperature = mDeviceParamInfo.getTemperatureTh();
            mDevicesStateInterfaces.add(new DeviceStateL("温度", temperature, "℃",85L, 0L,true,"当前设备的实时温度。"));

            //电压
            //总电压
            Long voltage = mDeviceParamInfo.getVoltageThA();
            // The voltage header row shows phase A's value, the same getter that feeds the A child
            // row.
            DeviceStateL voltageObj = new DeviceStateL("电压", voltage, "V",460L, 0L,true,"A相实时电压，一般A相相线为黄色;B相实时电压,一般B相相线为绿色;C相实时电压,一般C相相线为红色。");
            ArrayList<DevicesStateInterface<Long>> deviceStateVoList = new ArrayList<DevicesStateInterface<Long>>();

            //A相电压
            Long voltageA = mDeviceParamInfo.getVoltageThA();
            deviceStateVoList.add(new DeviceStateL("A相", voltageA, "V",460L, 0L,false," "));
            //B相电压
            Long voltageB =  mDeviceParamInfo.getVoltageThB();
            deviceStateVoList.add(new DeviceStateL("B相", voltageB, "V",460L, 0L,false,""));
            //C相电压
            Long voltageC =  mDeviceParamInfo.getVoltageThC();
            deviceStateVoList.add(new DeviceStateL("C相", voltageC, "V",460L, 0L,false,""));
            // Children are attached before the header is added, so the returned list holds one
            // voltage entry rather than four.
            voltageObj.setDeviceStates(deviceStateVoList);
            mDevicesStateInterfaces.add(voltageObj);


            //三相电压不平衡值
            Long  volImbal = mDeviceParamInfo.getVolImbalTh();
            mDevicesStateInterfaces.add(new DeviceStateL("三相电压不平衡值", volImbal, "",100L, 0L,true,"指三相电力系统中三相不平衡的程度，用电压或电流负序分量与正序分量的方均根值，国家标准《 GB/T 15543-2008 电能质量 三相电压不平衡》的规定，电网正常运行时，负序电压不平衡度不超过2%，短时不得超过4%。  "));

            //电流
            //总电流
            Long  totalCur = mDeviceParamInfo.getCurrentEffThA();
            // Current follows the voltage pattern: the header repeats phase A's effective current
            // and holds the A, B and C rows as children.
            DeviceStateL currentObj = new DeviceStateL("电流", totalCur, "A",80L, 0L,true,"三相实时电流，“A相电流加C相电流等于B相电流”是指的其矢量和，不是普通的加减法。");
            ArrayList<DevicesStateInterface<Long>> deviceCurrentList = new ArrayList<DevicesStateInterface<Long>>();

            //A相电流
            Long  currentA = mDeviceParamInfo.getCurrentEffThA();
            deviceCurrentList.add(new DeviceStateL("A相", currentA, "A",80L, 0L,false,""));
            //B相电流
            Long  currentB =  mDeviceParamInfo.getCurrentEffThB();
            deviceCurrentList.add(new DeviceStateL("B相", currentB, "A",80L, 0L,false,""));
            //C相电流
            Long  currentC =  mDeviceParamInfo.getCurrentEffThC();
            deviceCurrentList.add(new DeviceStateL("C相", currentC, "A",80L, 0L,false,""));
            currentObj.setDeviceStates(deviceCurrentList);
            mDevicesStateInterfaces.add(currentObj);

            Long seePowerTh = mDeviceParamInfo.getSeePowerTh();
            mDevicesStateInterfaces.add(new DeviceStateL("合相视在功率", seePowerTh, "W",9999L,0L,true,"三相视在功率是三相电的总的功率，它包含有功功率和无功功率。" ));

        }
        // Three-phase devices get seven top-level rows in this order: active energy, reactive
        // energy, temperature, voltage group, voltage imbalance, current group and apparent power.
        return mDevicesStateInterfaces;
    }


}
