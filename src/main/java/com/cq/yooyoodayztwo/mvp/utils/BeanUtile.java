/*
 * Converts a device's DeviceParamInfo into a list of DeviceSetParaBean entries for editing, writes
 * edited entries back, and supplies limit tables for them. getDevieSetParaBean builds the list and
 * getDeviceParamInfo writes values back. Write-back and the min/max lookup both identify an entry
 * by name through getValueIn, which maps a name to an index from 0 to 11. That same index selects
 * the slot in maxValues and minValues, so the array order must stay aligned with getValueIn. The
 * mNorms helpers map a rated value to a float or an index through fixed tables.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.content.Context;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.ArrayList;
import java.util.List;

public class BeanUtile {
    /*
     * 工具类用于给实体bean赋值和判断大小值
     * */
    public static int[] maxValuesCurrent = {8, 15, 25, 32, 40, 63, 80};
    public static int[] minValuesCurrent = {6, 8, 16, 25, 32, 40, 63};

    //限定电量 限定电流 限定功率 超温保护值  过欠压动作时间  过欠压恢复时间 过压上限  欠压下限  故障保护  额定漏电动作电流  漏电预警值
    private static int[] maxValues = {6553, 280, 220, 120, 50, 60, 400, 160, 0, 100, 50, 0};
    private static int[] minValues = {0, 250, 100, 30, 0, 20, 270, 50, 0, 10, 5, 0};
    /**
     * Reads faultsAct as characters and adds a protection entry only when its character is not
     * '0', passing that character along as the entry's flag. Indices 2, 3, 5, 6 and 7 are read, so
     * faultsAct must be at least eight characters long. The two voltage-time entries and the last
     * two entries are always added. The list order is the display order: energy, load,
     * temperature, the two times, upper limit, lower limit, then the two fixed entries.
     */
    public static List<DeviceSetParaBean> getDevieSetParaBean(DeviceParamInfo deviceParamInfo, Context context) {
        List<DeviceSetParaBean> parameterMes = new ArrayList<>();
        char[] strings = deviceParamInfo.getFaultsAct().toCharArray();
        // Both branches add the same entries in the same order, so deviceType 0 and any other type
        // yield identical lists.
        if(deviceParamInfo.getDeviceType()==0L){
            if(!String.valueOf(strings[3]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("限定电能", deviceParamInfo.getLimitedEleEnergy(), context.getResources().getString(R.string.mydevice_info_kwh),String.valueOf(strings[3])));
            }
            if(!String.valueOf(strings[7]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("限定负载", deviceParamInfo.getCurrentCapacity(), context.getResources().getString(R.string.mydevice_info_an),String.valueOf(strings[7])));
            }
            if(!String.valueOf(strings[2]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("超温保护值", deviceParamInfo.getOverTempProSetting(), context.getResources().getString(R.string.mydevice_info_du),String.valueOf(strings[2])));
            }
            // The time entries carry a fixed flag '3' instead of a character from faultsAct, so
            // they appear whatever the fault flags say.
            parameterMes.add(new DeviceSetParaBean("过欠压动作时间", deviceParamInfo.getVoltageActTime(), context.getResources().getString(R.string.mydevice_info_hs),String.valueOf('3')));
            parameterMes.add(new DeviceSetParaBean("过欠压恢复时间", deviceParamInfo.getVoltageRecTime(), context.getResources().getString(R.string.mydevice_info_s),String.valueOf('3')));
            if(!String.valueOf(strings[6]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("过压上限", deviceParamInfo.getOverVoltageUpperLim(), context.getResources().getString(R.string.mydevice_info_fu),String.valueOf(strings[6])));
            }
            if(!String.valueOf(strings[5]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("欠压下限", deviceParamInfo.getUnderVoltageLowerLim(), context.getResources().getString(R.string.mydevice_info_fu),String.valueOf(strings[5])));
            }
        }else{
            if(!String.valueOf(strings[3]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("限定电能", deviceParamInfo.getLimitedEleEnergy(), context.getResources().getString(R.string.mydevice_info_kwh),String.valueOf(strings[3])));
            }
            if(!String.valueOf(strings[7]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("限定负载", deviceParamInfo.getCurrentCapacity(), context.getResources().getString(R.string.mydevice_info_an),String.valueOf(strings[7])));
            }
            if(!String.valueOf(strings[2]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("超温保护值", deviceParamInfo.getOverTempProSetting(), context.getResources().getString(R.string.mydevice_info_du),String.valueOf(strings[2])));
            }
            parameterMes.add(new DeviceSetParaBean("过欠压动作时间", deviceParamInfo.getVoltageActTime(), context.getResources().getString(R.string.mydevice_info_hs),String.valueOf('3')));
            parameterMes.add(new DeviceSetParaBean("过欠压恢复时间", deviceParamInfo.getVoltageRecTime(), context.getResources().getString(R.string.mydevice_info_s),String.valueOf('3')));
            if(!String.valueOf(strings[6]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("过压上限", deviceParamInfo.getOverVoltageUpperLim(), context.getResources().getString(R.string.mydevice_info_fu),String.valueOf(strings[6])));
            }
            if(!String.valueOf(strings[5]).equals("0")){
                parameterMes.add(new DeviceSetParaBean("欠压下限", deviceParamInfo.getUnderVoltageLowerLim(), context.getResources().getString(R.string.mydevice_info_fu),String.valueOf(strings[5])));
            }

        }
        // Value is 0 and the raw faultsAct string goes in the third argument, so the editor
        // receives the whole flag string rather than a number. The push-settings entry after it
        // has empty text fields.
        parameterMes.add(new DeviceSetParaBean("故障保护是否启用", 0, deviceParamInfo.getFaultsAct(),String.valueOf('3')));
        parameterMes.add(new DeviceSetParaBean("功率上下限推送设置",0,"",""));
        return parameterMes;
    }

    /**
     * Walks every entry and copies its value into the setter chosen by getValueIn, mutating and
     * returning the same DeviceParamInfo. Each handled value must be a Long, or the cast throws
     * ClassCastException. Indices 8 and 11 have no case, so the fault-protection and push-settings
     * entries are skipped. A name that getValueIn does not recognise also yields 0, so its value
     * is written as the limited energy.
     */
    public static DeviceParamInfo getDeviceParamInfo(Context context, DeviceParamInfo mDeviceParamInfo, List<DeviceSetParaBean> mDeviceSetParaBean) {
        for (int i = 0; i < mDeviceSetParaBean.size(); i++) {
            switch (getValueIn(context,mDeviceSetParaBean.get(i).getName())){
                case 0:
                    mDeviceParamInfo.setLimitedEleEnergy((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 1:
                    mDeviceParamInfo.setCurrentCapacity((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 2:
                    mDeviceParamInfo.setLimitedPower((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 3:
                    mDeviceParamInfo.setOverTempProSetting((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 4:
                    mDeviceParamInfo.setVoltageActTime((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 5:
                    mDeviceParamInfo.setVoltageRecTime((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 6:
                    mDeviceParamInfo.setOverVoltageUpperLim((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 7:
                    mDeviceParamInfo.setUnderVoltageLowerLim((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 9:
                    mDeviceParamInfo.setRatedLeakActCurrent((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 10:
                    mDeviceParamInfo.setLeakCurrentEarlyWarn((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
            }
        }
        return mDeviceParamInfo;
    }

    /**
     * Ignores context and name and maps mNorms through a fixed table; any value not listed falls
     * back to 0.75. For example, 25 gives 2.5 and 63 gives 10.0. The long is cast to int before
     * matching, so values outside int range wrap before the lookup.
     */
    public static float getMaxOrMinValue(Context context, String name,long mNorms) {
        float x=(float)0.75;
        switch ((int) mNorms) {
            case (int) 8:
                x=(float)0.75;
                break;
            case (int) 10:
                x=(float)1.0;
                break;
            case (int) 16:
                x=(float)1.5;
                break;
            case (int) 25:
                x=(float)2.5;
                break;
            case (int) 32:
                x=(float)4.0;
                break;
            case (int) 40:
                x=(float)6.0;
                break;
            case (int) 63:
                x=(float)10.0;
                break;
            case (int) 80:
                x=(float)16.0;
                break;
        }
        return x;
    }
    /**
     * Maps mNorms to a fixed index with 3 as the fallback, so 8, 32 and any unlisted value all
     * give 3, while 10 gives 0 and 80 gives 6.
     */
    public static int getIndex(int mNorms) {
        int x=3;
        switch (mNorms) {
            case 8:
                x=3;
                break;
            case 10:
                x=0;
                break;
            case 16:
                x=1;
                break;
            case 25:
                x=2;
                break;
            case 32:
                x=3;
                break;
            case 40:
                x=4;
                break;
            case 63:
                x=5;
                break;
            case 80:
                x=6;
                break;
        }
        return x;
    }
    public static int getMaxOrMinValue(Context context, String name,boolean isMax) {
        // Out-of-range indices can't occur, because getValueIn only returns 0 to 11 and index 11
        // is also inside both 12-entry arrays.
        return isMax ?maxValues[getValueIn(context, name)] : minValues[getValueIn(context, name)];
    }

    /**
     * Compares name against each candidate in turn and returns the first match's index; indices 8
     * and 11 match fixed Chinese literals instead of resource strings. A name that matches nothing
     * returns 0, the same as the limited-energy entry, so callers cannot tell an unknown name from
     * that entry.
     */
    public static int getValueIn(Context context, String name) {
        int i=0;
        if (context.getResources().getString(R.string.device_info_xiandingdianneng).equals(name)) {
            i=0;
        } else if (context.getResources().getString(R.string.device_info_xiandingdianliu).equals(name)) {
            i=1;
        } else if (context.getResources().getString(R.string.device_info_xiandinggonglv).equals(name)) {
            i=2;
        } else if (context.getResources().getString(R.string.device_info_chaowenbaohuzhi).equals(name)) {
            i=3;
        } else if (context.getResources().getString(R.string.device_info_guoqianyadongzhuozhi).equals(name)) {
            i=4;
        } else if (context.getResources().getString(R.string.device_info_guoqianyahuifushijian).equals(name)) {
            i=5;
        } else if (context.getResources().getString(R.string.device_info_guoyashangxian).equals(name)) {
            i=6;
        } else if (context.getResources().getString(R.string.device_info_qianyaxiaxian).equals(name)) {
            i=7;
        } else if ("故障保护是否启用".equals(name)) {
            i=8;
        } else if (context.getResources().getString(R.string.device_info_loudianbaohuzhi).equals(name)) {
            i=9;
        } else if (context.getResources().getString(R.string.device_info_loudianyujingzhi).equals(name)) {
            i=10;
        } else if ("功率上下限推送设置".equals(name)) {
            i=11;
        }
        return i;
    }
}
