/*
 * Supplies fixed and randomly generated sample data for one distribution box and its lines,
 * returned in the same entity types used for live device data. Switch states are the only values
 * that persist: they are stored through PreferencesUtils under keys built from BOXSTATE, device
 * type and line id. The first call to the list form of getDeviceSwitchStateAll seeds five lines
 * and then sets a flag, and later calls read those keys back, so savaDeviceSwitchStateAll and the
 * single-line getDeviceSwitchStateAll must keep one key format. Run parameters, parameter info,
 * energy statistics and message lists are rebuilt on every call; statistics come from a fresh
 * Random each time, and messages are stamped with the current time.
 */
package com.cq.yooyoodayztwo.mvp.utils;

import android.app.Activity;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DeviceRunPara;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.entitys.MessagesInfo;
import com.cq.yooyoodayztwo.entitys.MessagesNewInfo;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.DeviceEleCountInfoDay;
import com.cq.yooyoodayztwo.mvp.bean.DeviceEleCountInfoFace;
import com.cq.yooyoodayztwo.mvp.bean.DeviceEleCountInfoMonth;
import com.cq.yooyoodayztwo.mvp.bean.DeviceEleCountInfoYear;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class UtileTourists {

    /**
     * Used three ways: as the box identifier passed to BoxDevice, as the prefix of every per-line
     * preference key, and on its own as the key of the "already seeded" boolean flag.
     */
    public static final String BOXSTATE = "E0FE6B12ED6C";

    /**
     * Always returns a one-element list with device id 10000, type 3 and status 1, so callers
     * iterating boxes see exactly one box.
     */
    public static List<BoxDevice> getBoxDevices() {
        List<BoxDevice> result = new ArrayList<>();
        // The box is constructed with BOXSTATE, the same string that prefixes the preference keys
        // read by the switch-state methods.
        BoxDevice mBoxDevice1 = new BoxDevice(BOXSTATE, "");
        mBoxDevice1.setName("智能配电箱");
        mBoxDevice1.setDeviceId(10000L);
        mBoxDevice1.setDeviceType(3);
        mBoxDevice1.setStatus(1);
        result.add(mBoxDevice1);
        return result;
    }

    public static List<DeviceSwitchStateAll> getDeviceSwitchStateAll(BaseActivity activity) {
        List<DeviceSwitchStateAll> result = new ArrayList<>();
        // The flag defaults to false, so only the first call on a device's preferences takes the
        // seeding branch; after that every call reads stored values, including ones changed later
        // through savaDeviceSwitchStateAll.
        if (PreferencesUtils.getBoolean(activity, BOXSTATE, false)) {
            result.add(getDeviceSwitchStateAll(activity, 0, 1L));
            // Builds line ids 1L to 4L from i + 1L, matching the four type-1 lines written in the
            // seeding branch.
            for (int i = 0; i < 4; i++) {
                result.add(getDeviceSwitchStateAll(activity, 1, i + 1L));
            }
        } else {
            // Constructor arguments are type, line id, switch, work, lock and remote-lock states,
            // the same order the single-line reader uses; this first entry has switch 1 and the
            // other three states 0.
            DeviceSwitchStateAll mDeviceSwitchStateAll1 = new DeviceSwitchStateAll(0, 1L, 1L, 0L, 0L, 0L);
            result.add(mDeviceSwitchStateAll1);
            savaDeviceSwitchStateAll(activity, mDeviceSwitchStateAll1);

            DeviceSwitchStateAll mDeviceSwitchStateAll2 = new DeviceSwitchStateAll(1, 1L, 1L, 0L, 0L, 0L);
            result.add(mDeviceSwitchStateAll2);
            savaDeviceSwitchStateAll(activity, mDeviceSwitchStateAll2);

            DeviceSwitchStateAll mDeviceSwitchStateAll3 = new DeviceSwitchStateAll(1, 2L, 1L, 0L, 0L, 0L);
            result.add(mDeviceSwitchStateAll3);
            savaDeviceSwitchStateAll(activity, mDeviceSwitchStateAll3);

            DeviceSwitchStateAll mDeviceSwitchStateAll4 = new DeviceSwitchStateAll(1, 3L, 0L, 0L, 0L, 2L);
            result.add(mDeviceSwitchStateAll4);
            savaDeviceSwitchStateAll(activity, mDeviceSwitchStateAll4);

            DeviceSwitchStateAll mDeviceSwitchStateAll5 = new DeviceSwitchStateAll(1, 4L, 1L, 0L, 1L, 0L);
            result.add(mDeviceSwitchStateAll5);
            savaDeviceSwitchStateAll(activity, mDeviceSwitchStateAll5);

            // Written only after all five lines are saved, so the seeding branch runs again on a
            // later call if this flag was never stored.
            PreferencesUtils.putBoolean(activity, BOXSTATE, true);
        }
        return result;
    }

    public static List<DeviceRunPara> getDeviceRunPara(int number) {
        List<DeviceRunPara> mDeviceRunParas = new ArrayList<>();
        DeviceRunPara mDeviceRunPara1 = new DeviceRunPara();
        // The type-0 entry is built first but appended last, so it always sits at the end of the
        // returned list.
        mDeviceRunPara1.setDeviceType(0L);
        mDeviceRunPara1.setLineId(1L);
        mDeviceRunPara1.setVoltage(234L);
        mDeviceRunPara1.setCurrent(32L);
        mDeviceRunPara1.setTotalElectricityQuan(10000L);
        mDeviceRunPara1.setActivePower(0L);
        mDeviceRunPara1.setReactivePower(10000L);
        mDeviceRunPara1.setTemperature(33L);
        mDeviceRunPara1.setPowerFactor(9L);
        mDeviceRunPara1.setLeakageCurrent(0L);
        mDeviceRunPara1.setRate(50L);
        // Every generated line gets the same measurement values as the type-0 entry; only type,
        // line id and, for one line, the online field differ.
        for (int i = 0; i < number - 1; i++) {
            DeviceRunPara mDeviceRunPara2 = new DeviceRunPara();
            mDeviceRunPara2.setDeviceType(1L);
            // i + 1 is an int widened to long, giving line ids 1 to number - 1.
            mDeviceRunPara2.setLineId(i + 1);
            mDeviceRunPara2.setVoltage(234L);
            mDeviceRunPara2.setCurrent(32L);
            mDeviceRunPara2.setTotalElectricityQuan(10000L);
            mDeviceRunPara2.setActivePower(0L);
            mDeviceRunPara2.setReactivePower(10000L);
            mDeviceRunPara2.setTemperature(33L);
            mDeviceRunPara2.setPowerFactor(9L);
            mDeviceRunPara2.setLeakageCurrent(0L);
            mDeviceRunPara2.setRate(50L);
            // i == 1 is line id 2, the only entry with online set to 0; it exists only when number
            // is at least 3, and all other entries keep whatever online value DeviceRunPara starts
            // with.
            if (i == 1)
                mDeviceRunPara2.setOnline(0L);
            mDeviceRunParas.add(mDeviceRunPara2);
        }
        mDeviceRunParas.add(mDeviceRunPara1);
        return mDeviceRunParas;
    }

    public static void savaDeviceSwitchStateAll(BaseActivity activity, DeviceSwitchStateAll mDeviceSwitchStateAll) {
        if (mDeviceSwitchStateAll != null) {
            // Keys concatenate the numbers with no separator, so this format must match the one in
            // the single-line getDeviceSwitchStateAll exactly for saved values to be read back.
            PreferencesUtils.putLong(activity, BOXSTATE + mDeviceSwitchStateAll.getDeviceType() + mDeviceSwitchStateAll.getLineId() + "switchState", mDeviceSwitchStateAll.getSwitchState());
            PreferencesUtils.putLong(activity, BOXSTATE + mDeviceSwitchStateAll.getDeviceType() + mDeviceSwitchStateAll.getLineId() + "workState", mDeviceSwitchStateAll.getWorkState());
            PreferencesUtils.putLong(activity, BOXSTATE + mDeviceSwitchStateAll.getDeviceType() + mDeviceSwitchStateAll.getLineId() + "lockState", mDeviceSwitchStateAll.getLockState());
            PreferencesUtils.putLong(activity, BOXSTATE + mDeviceSwitchStateAll.getDeviceType() + mDeviceSwitchStateAll.getLineId() + "remotelockState", mDeviceSwitchStateAll.getRemotelockState());
        }
    }

    /**
     * Rebuilds one line from the four stored states; a missing key falls back to 1 for switch,
     * work and lock and to 0 for remote lock, so an unseeded line reads as switch 1, work 1, lock
     * 1, remote lock 0.
     */
    public static DeviceSwitchStateAll getDeviceSwitchStateAll(BaseActivity activity, int type, long lineId) {
        return new DeviceSwitchStateAll(type, lineId,
                PreferencesUtils.getLong(activity, BOXSTATE + type + lineId + "switchState", 1L), PreferencesUtils.getLong(activity, BOXSTATE + type + lineId + "workState", 1L),
                PreferencesUtils.getLong(activity, BOXSTATE + type + lineId + "lockState", 1L),
                PreferencesUtils.getLong(activity, BOXSTATE + type + lineId + "remotelockState", 0L));
    }

    /**
     * Only type and lineId come from the caller; every measurement and threshold is a constant, so
     * all lines report identical parameters.
     */
    public static DeviceParamInfo getDeviceParamInfo(int type, long lineId) {
        DeviceParamInfo mDeviceRunPara1 = new DeviceParamInfo();
        mDeviceRunPara1.setDeviceType(type);
        mDeviceRunPara1.setLineId(lineId);
        // These measurement values match those used by getDeviceRunPara, keeping the two views of
        // a line consistent.
        mDeviceRunPara1.setVoltage(234L);
        mDeviceRunPara1.setCurrent(32L);
        mDeviceRunPara1.setTotalElectricityQuan(10000L);
        mDeviceRunPara1.setActivePower(0L);
        mDeviceRunPara1.setReactivePower(10000L);
        mDeviceRunPara1.setTemperature(33L);
        mDeviceRunPara1.setPowerFactor(9L);
        mDeviceRunPara1.setLeakageCurrent(0L);
        mDeviceRunPara1.setRate(50L);

        mDeviceRunPara1.setLimitedEleEnergy(10000L);    //剩余电能量
        mDeviceRunPara1.setLimitedPower(10000L);    //限电本数/定时
        mDeviceRunPara1.setCurrentCapacity(32L);    //电流容量
        mDeviceRunPara1.setOverTempProSetting(34L);     //温度过温保护定值
        mDeviceRunPara1.setOverTempEarlyWarn(80L);  //温度过温预警值
        mDeviceRunPara1.setOverVoltageUpperLim(240L);   //过压上限定值
        mDeviceRunPara1.setUnderVoltageLowerLim(160L);  //欠压下限定值
        mDeviceRunPara1.setRatedLeakActCurrent(16L); //额定漏电动作电流
        mDeviceRunPara1.setLeakCurrentEarlyWarn(20L);   //漏电流预警
        return mDeviceRunPara1;
    }

    /**
     * Type 0 yields hourly, 1 daily and 2 monthly statistics through the shared
     * DeviceEleCountInfoFace type; any other value returns null, which callers must handle.
     */
    public static DeviceEleCountInfoFace getDeviceEleCountInfoFace(int type) {
        DeviceEleCountInfoFace mDeviceEleCountInfoFace = null;
        switch (type) {
            case 0:
                mDeviceEleCountInfoFace = getDeviceEleCountInfoDay();
                break;
            case 1:
                mDeviceEleCountInfoFace = getDeviceEleCountInfoMonth();
                break;
            case 2:
                mDeviceEleCountInfoFace = getDeviceEleCountInfoYear();
                break;
            default:
                break;
        }
        return mDeviceEleCountInfoFace;
    }

    /**
     * Each hourly value is rand.nextInt(100), i.e. 0 to 99 inclusive; a new Random per call means
     * each call gives a different chart.
     */
    public static DeviceEleCountInfoDay getDeviceEleCountInfoDay() {
        DeviceEleCountInfoDay mDeviceEleCountInfoDay = new DeviceEleCountInfoDay();
        Random rand = new Random();
        mDeviceEleCountInfoDay.setHour01(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour02(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour03(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour04(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour05(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour06(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour07(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour08(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour09(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour10(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour11(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour12(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour13(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour14(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour15(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour16(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour17(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour18(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour19(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour20(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour11(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour12(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour13(rand.nextInt(100));
        mDeviceEleCountInfoDay.setHour14(rand.nextInt(100));
        return mDeviceEleCountInfoDay;
    }

    /**
     * Each day value is 0 to 999 inclusive; all 31 days are filled regardless of the month's real
     * length.
     */
    public static DeviceEleCountInfoMonth getDeviceEleCountInfoMonth() {
        DeviceEleCountInfoMonth mDeviceEleCountInfoMonth = new DeviceEleCountInfoMonth();
        Random rand = new Random();
        mDeviceEleCountInfoMonth.setDay01(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay02(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay03(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay04(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay05(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay06(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay07(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay08(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay09(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay10(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay11(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay12(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay13(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay14(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay15(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay16(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay17(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay18(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay19(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay20(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay21(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay22(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay23(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay24(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay25(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay26(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay27(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay28(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay29(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay30(rand.nextInt(1000));
        mDeviceEleCountInfoMonth.setDay31(rand.nextInt(1000));
        return mDeviceEleCountInfoMonth;
    }

    /**
     * Each of the twelve month values is 0 to 9999 inclusive, ten times the daily range as the
     * daily range is ten times the hourly one.
     */
    public static DeviceEleCountInfoYear getDeviceEleCountInfoYear() {
        DeviceEleCountInfoYear mDeviceEleCountInfoYear = new DeviceEleCountInfoYear();
        Random rand = new Random();
        mDeviceEleCountInfoYear.setMonth01(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth02(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth03(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth04(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth05(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth06(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth07(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth08(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth09(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth10(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth11(rand.nextInt(10000));
        mDeviceEleCountInfoYear.setMonth12(rand.nextInt(10000));
        return mDeviceEleCountInfoYear;
    }

    /**
     * Type 0 returns four switch-operation messages (remote off, local off, remote on, local on)
     * with codes 1 to 4; type 1 returns two trip messages and type 2 two fault messages, each
     * coded 1 and 2. Any other type returns an empty list, not null.
     */
    public static List<MessagesInfo> getMessagesInfo1(Activity activity, int type) {
        List<MessagesInfo> result = new ArrayList<>();
        switch (type) {
            case 0:
                // Only the remote-operation messages carry the cached user's name; local ones use
                // an empty name. The user cache is read once for each remote entry.
                MessagesInfo mMessagesInfo1 = new MessagesInfo(UserUtils.getUserCache(activity).getUserName(), 1, "远程关", TimerTaskUtils.getCurrentTimeMillis());
                MessagesInfo mMessagesInfo2 = new MessagesInfo("", 2, "本地关", TimerTaskUtils.getCurrentTimeMillis());
                MessagesInfo mMessagesInfo3 = new MessagesInfo(UserUtils.getUserCache(activity).getUserName(), 3, "远程开", TimerTaskUtils.getCurrentTimeMillis());
                MessagesInfo mMessagesInfo4 = new MessagesInfo("", 4, "本地开", TimerTaskUtils.getCurrentTimeMillis());
                result.add(mMessagesInfo1);
                result.add(mMessagesInfo2);
                result.add(mMessagesInfo3);
                result.add(mMessagesInfo4);
                break;
            case 1:
                // Trip messages are short-circuit trip and overload trip, with an empty name since
                // no user is attached.
                MessagesInfo mMessagesInfo5 = new MessagesInfo("", 1, "短路跳闸", TimerTaskUtils.getCurrentTimeMillis());
                MessagesInfo mMessagesInfo6 = new MessagesInfo("", 2, "过载跳闸", TimerTaskUtils.getCurrentTimeMillis());
                result.add(mMessagesInfo5);
                result.add(mMessagesInfo6);
                break;
            case 2:
                // Fault messages are communication error and data anomaly, also with an empty
                // name.
                MessagesInfo mMessagesInfo7 = new MessagesInfo("", 1, "通信错误", TimerTaskUtils.getCurrentTimeMillis());
                MessagesInfo mMessagesInfo8 = new MessagesInfo("", 2, "数据异常", TimerTaskUtils.getCurrentTimeMillis());
                result.add(mMessagesInfo7);
                result.add(mMessagesInfo8);
                break;
            default:
                break;
        }
        return result;
    }

    /**
     * Produces the same entries, codes and texts as getMessagesInfo1 but as MessagesNewInfo, so a
     * change to one list should be mirrored in the other to keep both message views alike.
     */
    public static List<MessagesNewInfo> getMessagesNewInfo1(Activity activity, int type) {
        List<MessagesNewInfo> result = new ArrayList<>();
        switch (type) {
            case 0:
                // Each entry takes its own call to TimerTaskUtils.getCurrentTimeMillis, so
                // timestamps within one list can differ slightly in creation order.
                MessagesNewInfo mMessagesInfo1 = new MessagesNewInfo(UserUtils.getUserCache(activity).getUserName(), 1, "远程关", TimerTaskUtils.getCurrentTimeMillis());
                MessagesNewInfo mMessagesInfo2 = new MessagesNewInfo("", 2, "本地关", TimerTaskUtils.getCurrentTimeMillis());
                MessagesNewInfo mMessagesInfo3 = new MessagesNewInfo(UserUtils.getUserCache(activity).getUserName(), 3, "远程开", TimerTaskUtils.getCurrentTimeMillis());
                MessagesNewInfo mMessagesInfo4 = new MessagesNewInfo("", 4, "本地开", TimerTaskUtils.getCurrentTimeMillis());
                result.add(mMessagesInfo1);
                result.add(mMessagesInfo2);
                result.add(mMessagesInfo3);
                result.add(mMessagesInfo4);
                break;
            case 1:
                MessagesNewInfo mMessagesInfo5 = new MessagesNewInfo("", 1, "短路跳闸", TimerTaskUtils.getCurrentTimeMillis());
                MessagesNewInfo mMessagesInfo6 = new MessagesNewInfo("", 2, "过载跳闸", TimerTaskUtils.getCurrentTimeMillis());
                result.add(mMessagesInfo5);
                result.add(mMessagesInfo6);
                break;
            case 2:
                MessagesNewInfo mMessagesInfo7 = new MessagesNewInfo("", 1, "通信错误", TimerTaskUtils.getCurrentTimeMillis());
                MessagesNewInfo mMessagesInfo8 = new MessagesNewInfo("", 2, "数据异常", TimerTaskUtils.getCurrentTimeMillis());
                result.add(mMessagesInfo7);
                result.add(mMessagesInfo8);
                break;
            default:
                break;
        }
        return result;
    }
}
