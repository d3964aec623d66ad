/*
 * Holds one device line's values as a serializable bean: identifiers, live values such as voltage,
 * current and power, counters, limit and delay settings, event and fault codes, flags, and three
 * strings. Each field is read and written only through its own getter and setter, and nothing in
 * the class checks one field against another. Callers fill an instance with setters and read it
 * back with getters, in any order, since no call depends on another. The one getter that changes
 * what it returns is getActivePower, which reports readings of 10 or less as 0. toString prints
 * raw field values and leaves a few fields out.
 */
package com.cq.yooyoodayztwo.entitys;

import java.io.Serializable;

/**
 * Every field is a primitive or a String, so Java serialization needs no other class to write an
 * instance. No serialVersionUID is declared, so the JVM computes one from the class's shape, and
 * adding, removing or retyping a field changes it. No constructor is declared, so the implicit
 * no-argument one applies: numbers start at 0, booleans at false, and strings at null except where
 * a field sets its own default.
 */
public class DeviceParamInfo implements Serializable {

    /**
     * A String, unlike the numeric deviceId, and not null-checked: it stays null until set, and
     * toString then prints 'null' inside quotes.
     */
    private String physicalDeviceId;
    private long deviceId;
    private long deviceType;
    private long lineId;
    private String lineName;
    /**
     * Stored exactly as passed in: no getter or setter scales or clamps it, so its unit is
     * whatever the caller supplies.
     */
    private long voltage;
    private long current;
    private long totalElectricityQuan;
    /**
     * The raw value stays here untouched. Only getActivePower filters small values, so this field
     * and the getter can disagree.
     */
    private long activePower;
    private long reactivePower;
    private long temperature;
    private long powerFactor;
    private long leakageCurrent;
    private long rate;
    private long limitedEleEnergy;
    private long limitedPower;
    private long currentCapacity;
    private long overTempProSetting;
    private long overTempEarlyWarn;
    private long overVoltageUpperLim;
    private long underVoltageLowerLim;
    private long ratedLeakActCurrent;
    private long leakCurrentEarlyWarn;
    /**
     * These three codes are kept as plain long values. Nothing in this class splits or decodes
     * them, so any meaning comes from callers.
     */
    private long operationEventCode;
    private long alarmEventCode;
    private long equipmentFaultCode;
    /**
     * These four flags default to false and use isX getters, the JavaBeans form for booleans, so
     * bean and reflection tools find them as the properties switchState, alarmPushFlag,
     * operationPushFlag and operationLock.
     */
    private boolean switchState;
    private boolean alarmPushFlag;
    private boolean operationPushFlag;
    private boolean operationLock;
    /**
     * A plain long with no conversion. Any clock or unit is set by whoever calls setRecordTime.
     */
    private long recordTime;

    /**
     * Left out of toString, as are elemacTimes, online, faults, voltageActTime and voltageRecTime,
     * so logged text never shows these six fields.
     */
    private long shortCirTimes;//短路次数

    private long elemacTimes;//电磁阀操作次数
    /**
     * A long, not a boolean, so any number can be stored. No check limits it to 0 and 1.
     */
    private long online;
    private long VoltageEff;//A相电压实时有效值
    private long CurrentEffThA;//A相电流实时有效值
    private long CurrentEffThB;//B相电流实时有效值
    private long CurrentEffThC;//C相电流实时有效值
    private long VecCurrentEff;//实时零序电流有效值
    private long ActivePowerThA;//A相有功功率阈值
    private long ActivePowerThB;//B相有功功率阈值
    private long ActivePowerThC;//C相有功功率阈值
    private long ActivePowerTh;//设备总有功功率阈值
    private long ReactivePowerTh;//设备总无功功率阈值
    private long PowerFactorTh;//设备总功率因数阈值
    private long TotalEleTh;//设备总电量阈值
    /**
     * TotalEleLimTh, TotalElePTh and NoTotalEleLimTh have no comment. They are stored and returned
     * unchanged like the other thresholds, and all three appear in toString.
     */
    private long TotalEleLimTh;
    private long TotalElePTh;
    private long NoTotalEleTh;//设备非分项电量阈值
    private long NoTotalEleLimTh;
    private long SeePowerTh;//在线检测功率阈值
    //电流阈值
    private long CurImbal;
    private long CurImbalTh;//电流不平衡阈值
    private long CurImbalTime;//电流不平衡延时

    private long CurOver;//一段过流阈值
    private long CurOverTime;//1段过流延时

    private long OverTemPro;//温度过热预警阈值
    private long TemperatureTh;//温度过热动作阈值

    private long VolRateTh;//电压谐波畸变率预警阈值

    //电压阈值
    private long VolImbal;
    private long VolImbalTime;//电压不平衡延时
    private long VolImbalTh;//电压不平衡阈值

    private long VolLowProTime;//电压不足预警延时
    private long VolLowPro;//电压不足预警阈值
    private long ZeroVolTh;//失压阈值

    private long ValUnderProTime;//欠压动作延时
    private long ValUnderPro;//欠压动作阈值
    private long VolOverTime;//过压动作延时
    private long VolOver;//过压动作阈值

    private long NegativeVolTh;//断相动作阈值

    private long AngelThUA;//A相电压夹角阈值
    private long AngelThUB;//B相电压夹角阈值
    private long AngelThUC;//C相电压夹角阈值

    private long AngelThIA;//A相电流夹角阈值
    private long AngelThIB;//B相电流夹角阈值
    private long AngelThIC;//C相电流夹角阈值

    private long PowerFactorThA;//A相功率因数阈值
    private long PowerFactorThB;//B相功率因数阈值
    private long PowerFactorThC;//C相功率因数阈值

    /**
     * Kept as a single long beside the string fields faults and faultsAct. The class never derives
     * one of these from another.
     */
    private long FaultsThNo;//动作阈值

    private long ReactivePowerThA;//A相无功功率阈值
    private long ReactivePowerThB;//B相无功功率阈值
    private long ReactivePowerThC;//C相无功功率阈值

    /**
     * These two limits sit beside the counters elemacTimes and shortCirTimes, but the class never
     * compares a counter with its limit. Any limit check has to happen in calling code.
     */
    private long ElemacTimesTh;//电控次数阈值
    private long ShortCirTimesTh;//短路次数阈值

    /**
     * VoltageThA, VoltageThB and VoltageThC have no comment. They are three independent per-phase
     * values, each with its own accessor pair.
     */
    private long VoltageThA;
    private long VoltageThB;
    private long VoltageThC;

    /**
     * Starts as an empty string, not null, so a new instance returns "" from getFaults.
     * setFaults(null) stores null as given.
     */
    private String faults = "";

    /**
     * These two fields and the strings are the only ones with field initializers. A fresh instance
     * reports 20 for both times instead of 0 until a setter overwrites them.
     */
    private long voltageActTime = 20;//A相电压动作时间
    private long voltageRecTime = 20;//A相电压恢复时间

    private long  ZCurrentEff;//实时漏电流有效值

    /**
     * Defaults to eight '1' characters. setFaultsAct keeps whatever string it receives, including
     * one of another length or null, so the eight-character shape holds only while callers keep
     * it.
     */
    private String faultsAct = "11111111";

    /**
     * Defaults to 32 '0' characters, one per position. As with faultsAct, the setter does not
     * check length or content.
     */
    private String functionStr = "00000000000000000000000000000000";//功能位

    public long getCurImbalTh() {
        return CurImbalTh;
    }

    /**
     * The field name is capitalized and the parameter starts lowercase, so the bare name on the
     * left refers to the field. This is the pattern for every capitalized field in the class.
     */
    public void setCurImbalTh(long curImbalTh) {
        CurImbalTh = curImbalTh;
    }

    public long getVolLowPro() {
        return VolLowPro;
    }

    public void setVolLowPro(long volLowPro) {
        VolLowPro = volLowPro;
    }

    public long getVolImbal() {
        return VolImbal;
    }

    public void setVolImbal(long volImbal) {
        VolImbal = volImbal;
    }

    public long getTotalEleLimTh() {
        return TotalEleLimTh;
    }

    public void setTotalEleLimTh(long totalEleLimTh) {
        TotalEleLimTh = totalEleLimTh;
    }

    public long getNoTotalEleTh() {
        return NoTotalEleTh;
    }

    public void setNoTotalEleTh(long noTotalEleTh) {
        NoTotalEleTh = noTotalEleTh;
    }

    public long getSeePowerTh() {
        return SeePowerTh;
    }

    public void setSeePowerTh(long seePowerTh) {
        SeePowerTh = seePowerTh;
    }

    public long getVolImbalTh() {
        return VolImbalTh;
    }

    public void setVolImbalTh(long volImbalTh) {
        VolImbalTh = volImbalTh;
    }

    public long getVolImbalTime() {
        return VolImbalTime;
    }

    public void setVolImbalTime(long volImbalTime) {
        VolImbalTime = volImbalTime;
    }

    public long getElemacTimesTh() {
        return ElemacTimesTh;
    }

    public void setElemacTimesTh(long elemacTimesTh) {
        ElemacTimesTh = elemacTimesTh;
    }

    public long getVoltageThA() {
        return VoltageThA;
    }

    public void setVoltageThA(long voltageThA) {
        VoltageThA = voltageThA;
    }

    public long getShortCirTimesTh() {
        return ShortCirTimesTh;
    }

    public void setShortCirTimesTh(long shortCirTimesTh) {
        ShortCirTimesTh = shortCirTimesTh;
    }

    public long getOverTemPro() {
        return OverTemPro;
    }

    public void setOverTemPro(long overTemPro) {
        OverTemPro = overTemPro;
    }

    public long getVecCurrentEff() {
        return VecCurrentEff;
    }

    public void setVecCurrentEff(long vecCurrentEff) {
        VecCurrentEff = vecCurrentEff;
    }

    public long getAngelThUB() {
        return AngelThUB;
    }

    public void setAngelThUB(long angelThUB) {
        AngelThUB = angelThUB;
    }

    public long getAngelThUC() {
        return AngelThUC;
    }

    public void setAngelThUC(long angelThUC) {
        AngelThUC = angelThUC;
    }

    public long getAngelThUA() {
        return AngelThUA;
    }

    public void setAngelThUA(long angelThUA) {
        AngelThUA = angelThUA;
    }

    public long getPowerFactorTh() {
        return PowerFactorTh;
    }

    public void setPowerFactorTh(long powerFactorTh) {
        PowerFactorTh = powerFactorTh;
    }

    public long getAngelThIB() {
        return AngelThIB;
    }

    public void setAngelThIB(long angelThIB) {
        AngelThIB = angelThIB;
    }

    public long getValUnderProTime() {
        return ValUnderProTime;
    }

    public void setValUnderProTime(long valUnderProTime) {
        ValUnderProTime = valUnderProTime;
    }

    public long getAngelThIC() {
        return AngelThIC;
    }

    public void setAngelThIC(long angelThIC) {
        AngelThIC = angelThIC;
    }

    public long getTotalEleTh() {
        return TotalEleTh;
    }

    public void setTotalEleTh(long totalEleTh) {
        TotalEleTh = totalEleTh;
    }

    public long getVoltageThB() {
        return VoltageThB;
    }

    public void setVoltageThB(long voltageThB) {
        VoltageThB = voltageThB;
    }

    public long getVoltageThC() {
        return VoltageThC;
    }

    public void setVoltageThC(long voltageThC) {
        VoltageThC = voltageThC;
    }

    public long getAngelThIA() {
        return AngelThIA;
    }

    public void setAngelThIA(long angelThIA) {
        AngelThIA = angelThIA;
    }

    public long getVolRateTh() {
        return VolRateTh;
    }

    public void setVolRateTh(long volRateTh) {
        VolRateTh = volRateTh;
    }

    public long getCurOver() {
        return CurOver;
    }

    public void setCurOver(long curOver) {
        CurOver = curOver;
    }

    public long getNoTotalEleLimTh() {
        return NoTotalEleLimTh;
    }

    public void setNoTotalEleLimTh(long noTotalEleLimTh) {
        NoTotalEleLimTh = noTotalEleLimTh;
    }

    public long getCurImbal() {
        return CurImbal;
    }

    public void setCurImbal(long curImbal) {
        CurImbal = curImbal;
    }

    /**
     * Returns the stored reference. Strings are immutable, so a caller cannot change this field's
     * content through it, only replace it with setFunctionStr.
     */
    public String getFunctionStr() {
        return functionStr;
    }

    public void setFunctionStr(String functionStr) {
        this.functionStr = functionStr;
    }

    public long getCurrentEffThB() {
        return CurrentEffThB;
    }

    public void setCurrentEffThB(long currentEffThB) {
        CurrentEffThB = currentEffThB;
    }

    public long getCurrentEffThC() {
        return CurrentEffThC;
    }

    public void setCurrentEffThC(long currentEffThC) {
        CurrentEffThC = currentEffThC;
    }

    public long getCurrentEffThA() {
        return CurrentEffThA;
    }

    public void setCurrentEffThA(long currentEffThA) {
        CurrentEffThA = currentEffThA;
    }

    public long getCurImbalTime() {
        return CurImbalTime;
    }

    public void setCurImbalTime(long curImbalTime) {
        CurImbalTime = curImbalTime;
    }

    public long getCurOverTime() {
        return CurOverTime;
    }

    public void setCurOverTime(long curOverTime) {
        CurOverTime = curOverTime;
    }

    public long getVoltageEff() {
        return VoltageEff;
    }

    public void setVoltageEff(long voltageEff) {
        VoltageEff = voltageEff;
    }

    public long getVolLowProTime() {
        return VolLowProTime;
    }

    public void setVolLowProTime(long volLowProTime) {
        VolLowProTime = volLowProTime;
    }

    public long getTemperatureTh() {
        return TemperatureTh;
    }

    public void setTemperatureTh(long temperatureTh) {
        TemperatureTh = temperatureTh;
    }

    public long getReactivePowerTh() {
        return ReactivePowerTh;
    }

    public void setReactivePowerTh(long reactivePowerTh) {
        ReactivePowerTh = reactivePowerTh;
    }

    public long getFaultsThNo() {
        return FaultsThNo;
    }

    public void setFaultsThNo(long faultsThNo) {
        FaultsThNo = faultsThNo;
    }

    public long getActivePowerTh() {
        return ActivePowerTh;
    }

    public void setActivePowerTh(long activePowerTh) {
        ActivePowerTh = activePowerTh;
    }

    public long getActivePowerThA() {
        return ActivePowerThA;
    }

    public void setActivePowerThA(long activePowerThA) {
        ActivePowerThA = activePowerThA;
    }

    public long getActivePowerThB() {
        return ActivePowerThB;
    }

    public void setActivePowerThB(long activePowerThB) {
        ActivePowerThB = activePowerThB;
    }

    public long getReactivePowerThC() {
        return ReactivePowerThC;
    }

    public void setReactivePowerThC(long reactivePowerThC) {
        ReactivePowerThC = reactivePowerThC;
    }

    public long getZCurrentEff() {
        return ZCurrentEff;
    }

    /**
     * Here the parameter has exactly the field's name, so this. is required. Without it the
     * parameter would be assigned to itself and the field would stay unchanged. Renaming other
     * parameters to match their capitalized fields would need the same change.
     */
    public void setZCurrentEff(long ZCurrentEff) {
        this.ZCurrentEff = ZCurrentEff;
    }

    public long getReactivePowerThB() {
        return ReactivePowerThB;
    }

    public void setReactivePowerThB(long reactivePowerThB) {
        ReactivePowerThB = reactivePowerThB;
    }

    public long getReactivePowerThA() {
        return ReactivePowerThA;
    }

    public void setReactivePowerThA(long reactivePowerThA) {
        ReactivePowerThA = reactivePowerThA;
    }

    public long getPowerFactorThB() {
        return PowerFactorThB;
    }

    public void setPowerFactorThB(long powerFactorThB) {
        PowerFactorThB = powerFactorThB;
    }

    public long getPowerFactorThC() {
        return PowerFactorThC;
    }

    public void setPowerFactorThC(long powerFactorThC) {
        PowerFactorThC = powerFactorThC;
    }

    public long getPowerFactorThA() {
        return PowerFactorThA;
    }

    public void setPowerFactorThA(long powerFactorThA) {
        PowerFactorThA = powerFactorThA;
    }

    public long getNegativeVolTh() {
        return NegativeVolTh;
    }

    public void setNegativeVolTh(long negativeVolTh) {
        NegativeVolTh = negativeVolTh;
    }

    public long getValUnderPro() {
        return ValUnderPro;
    }

    public void setValUnderPro(long valUnderPro) {
        ValUnderPro = valUnderPro;
    }

    public long getActivePowerThC() {
        return ActivePowerThC;
    }

    public void setActivePowerThC(long activePowerThC) {
        ActivePowerThC = activePowerThC;
    }

    public long getZeroVolTh() {
        return ZeroVolTh;
    }

    public void setZeroVolTh(long zeroVolTh) {
        ZeroVolTh = zeroVolTh;
    }

    public long getVolOverTime() {
        return VolOverTime;
    }

    public void setVolOverTime(long volOverTime) {
        VolOverTime = volOverTime;
    }

    public long getTotalElePTh() {
        return TotalElePTh;
    }

    public void setTotalElePTh(long totalElePTh) {
        TotalElePTh = totalElePTh;
    }

    public long getVolOver() {
        return VolOver;
    }

    public void setVolOver(long volOver) {
        VolOver = volOver;
    }

    /**
     * Returns the stored string, so until setFaultsAct is called the eight-character default comes
     * back.
     */
    public String getFaultsAct() {
        return faultsAct;
    }

    public void setFaultsAct(String faultsAct) {
        this.faultsAct = faultsAct;
    }

    public String getPhysicalDeviceId() {
        return physicalDeviceId;
    }

    public void setPhysicalDeviceId(String physicalDeviceId) {
        this.physicalDeviceId = physicalDeviceId;
    }

    public long getElemacTimes() {
        return elemacTimes;
    }

    public void setElemacTimes(long elemacTimes) {
        this.elemacTimes = elemacTimes;
    }

    public long getShortCirTimes() {
        return shortCirTimes;
    }

    public void setShortCirTimes(long shortCirTimes) {
        this.shortCirTimes = shortCirTimes;
    }

    /**
     * Returns the stored long as is. Any truth test, such as comparing with 1, is left to the
     * caller.
     */
    public long getOnline() {
        return online;
    }

    public void setOnline(long online) {
        this.online = online;
    }

    /**
     * Returns "" for a new instance because of the field initializer, but null if null was stored.
     */
    public String getFaults() {
        return faults;
    }

    public void setFaults(String faults) {
        this.faults = faults;
    }

    /**
     * Returns 20 until setVoltageActTime replaces it. The same holds for getVoltageRecTime with
     * its own default of 20.
     */
    public long getVoltageActTime() {
        return voltageActTime;
    }

    public void setVoltageActTime(long voltageActTime) {
        this.voltageActTime = voltageActTime;
    }

    public long getVoltageRecTime() {
        return voltageRecTime;
    }

    public void setVoltageRecTime(long voltageRecTime) {
        this.voltageRecTime = voltageRecTime;
    }
    /**
     * From here the getters for the first block of fields come first and their setters follow
     * further down. Each pair still reads and writes one field with no side effects.
     */
    public long getDeviceId() {
        return deviceId;
    }

    public long getDeviceType() {
        return deviceType;
    }

    public long getLineId() {
        return lineId;
    }

    public String getLineName() {
        return lineName;
    }

    public long getVoltage() {
        return voltage;
    }

    public long getCurrent() {
        return current;
    }

    public long getTotalElectricityQuan() {
        return totalElectricityQuan;
    }

    public long getActivePower() {
        // Values of 10 or less are reported as 0: a stored 10 returns 0, 11 returns 11, and -5
        // returns 0. The field keeps the raw value, so setActivePower(7) followed by
        // getActivePower() gives 0, while toString still shows activePower=7.
        return activePower>10?activePower:0;
    }

    public long getReactivePower() {
        return reactivePower;
    }

    public long getTemperature() {
        return temperature;
    }

    public long getPowerFactor() {
        return powerFactor;
    }

    public long getLeakageCurrent() {
        return leakageCurrent;
    }

    public long getRate() {
        return rate;
    }

    public long getLimitedEleEnergy() {
        return limitedEleEnergy;
    }

    public long getLimitedPower() {
        return limitedPower;
    }

    public long getCurrentCapacity() {
        return currentCapacity;
    }

    public long getOverTempProSetting() {
        return overTempProSetting;
    }

    public long getOverTempEarlyWarn() {
        return overTempEarlyWarn;
    }

    public long getOverVoltageUpperLim() {
        return overVoltageUpperLim;
    }

    public long getUnderVoltageLowerLim() {
        return underVoltageLowerLim;
    }

    public long getRatedLeakActCurrent() {
        return ratedLeakActCurrent;
    }

    public long getLeakCurrentEarlyWarn() {
        return leakCurrentEarlyWarn;
    }

    public long getOperationEventCode() {
        return operationEventCode;
    }

    public long getAlarmEventCode() {
        return alarmEventCode;
    }

    public long getEquipmentFaultCode() {
        return equipmentFaultCode;
    }

    /**
     * This and the three other boolean getters just return the field. Setting one flag never
     * changes another.
     */
    public boolean isSwitchState() {
        return switchState;
    }

    public boolean isAlarmPushFlag() {
        return alarmPushFlag;
    }

    public boolean isOperationPushFlag() {
        return operationPushFlag;
    }

    public boolean isOperationLock() {
        return operationLock;
    }

    /**
     * Returns the stored time unchanged, so ordering or comparing records depends on callers
     * storing values in a common unit.
     */
    public long getRecordTime() {
        return recordTime;
    }

    /**
     * Setters for the first block of fields. Each assigns through this. because its parameter
     * shares the field's name.
     */
    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public void setDeviceType(long deviceType) {
        this.deviceType = deviceType;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
    }

    public void setLineName(String lineName) {
        this.lineName = lineName;
    }

    public void setVoltage(long voltage) {
        this.voltage = voltage;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setTotalElectricityQuan(long totalElectricityQuan) {
        this.totalElectricityQuan = totalElectricityQuan;
    }

    /**
     * Stores the value without filtering. The cut-off at 10 is applied only when the value is read
     * through the getter, so stored data is never lost.
     */
    public void setActivePower(long activePower) {
        this.activePower = activePower;
    }

    public void setReactivePower(long reactivePower) {
        this.reactivePower = reactivePower;
    }

    public void setTemperature(long temperature) {
        this.temperature = temperature;
    }

    public void setPowerFactor(long powerFactor) {
        this.powerFactor = powerFactor;
    }

    public void setLeakageCurrent(long leakageCurrent) {
        this.leakageCurrent = leakageCurrent;
    }

    public void setRate(long rate) {
        this.rate = rate;
    }

    public void setLimitedEleEnergy(long limitedEleEnergy) {
        this.limitedEleEnergy = limitedEleEnergy;
    }

    public void setLimitedPower(long limitedPower) {
        this.limitedPower = limitedPower;
    }

    public void setCurrentCapacity(long currentCapacity) {
        this.currentCapacity = currentCapacity;
    }

    public void setOverTempProSetting(long overTempProSetting) {
        this.overTempProSetting = overTempProSetting;
    }

    public void setOverTempEarlyWarn(long overTempEarlyWarn) {
        this.overTempEarlyWarn = overTempEarlyWarn;
    }

    public void setOverVoltageUpperLim(long overVoltageUpperLim) {
        this.overVoltageUpperLim = overVoltageUpperLim;
    }

    public void setUnderVoltageLowerLim(long underVoltageLowerLim) {
        this.underVoltageLowerLim = underVoltageLowerLim;
    }

    public void setRatedLeakActCurrent(long ratedLeakActCurrent) {
        this.ratedLeakActCurrent = ratedLeakActCurrent;
    }

    public void setLeakCurrentEarlyWarn(long leakCurrentEarlyWarn) {
        this.leakCurrentEarlyWarn = leakCurrentEarlyWarn;
    }

    public void setOperationEventCode(long operationEventCode) {
        this.operationEventCode = operationEventCode;
    }

    public void setAlarmEventCode(long alarmEventCode) {
        this.alarmEventCode = alarmEventCode;
    }

    public void setEquipmentFaultCode(long equipmentFaultCode) {
        this.equipmentFaultCode = equipmentFaultCode;
    }

    public void setSwitchState(boolean switchState) {
        this.switchState = switchState;
    }

    public void setAlarmPushFlag(boolean alarmPushFlag) {
        this.alarmPushFlag = alarmPushFlag;
    }

    public void setOperationPushFlag(boolean operationPushFlag) {
        this.operationPushFlag = operationPushFlag;
    }

    public void setOperationLock(boolean operationLock) {
        this.operationLock = operationLock;
    }

    /**
     * Overwrites the time with no check for zero, negative, or earlier values.
     */
    public void setRecordTime(long recordTime) {
        this.recordTime = recordTime;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation in a fixed field order. physicalDeviceId and lineName
        // are wrapped in single quotes, but faultsAct and functionStr are not. activePower is
        // printed raw here, so a stored 5 shows as 5 even though getActivePower returns 0. The six
        // fields noted earlier are left out, and a new field appears only if it is added to this
        // chain by hand.
        return "DeviceParamInfo{" +
                "physicalDeviceId='" + physicalDeviceId + '\'' +
                ", deviceId=" + deviceId +
                ", deviceType=" + deviceType +
                ", lineId=" + lineId +
                ", lineName='" + lineName + '\'' +
                ", voltage=" + voltage +
                ", current=" + current +
                ", totalElectricityQuan=" + totalElectricityQuan +
                ", activePower=" + activePower +
                ", reactivePower=" + reactivePower +
                ", temperature=" + temperature +
                ", powerFactor=" + powerFactor +
                ", leakageCurrent=" + leakageCurrent +
                ", rate=" + rate +
                ", limitedEleEnergy=" + limitedEleEnergy +
                ", limitedPower=" + limitedPower +
                ", currentCapacity=" + currentCapacity +
                ", overTempProSetting=" + overTempProSetting +
                ", overTempEarlyWarn=" + overTempEarlyWarn +
                ", overVoltageUpperLim=" + overVoltageUpperLim +
                ", underVoltageLowerLim=" + underVoltageLowerLim +
                ", ratedLeakActCurrent=" + ratedLeakActCurrent +
                ", leakCurrentEarlyWarn=" + leakCurrentEarlyWarn +
                ", operationEventCode=" + operationEventCode +
                ", alarmEventCode=" + alarmEventCode +
                ", equipmentFaultCode=" + equipmentFaultCode +
                ", switchState=" + switchState +
                ", alarmPushFlag=" + alarmPushFlag +
                ", operationPushFlag=" + operationPushFlag +
                ", operationLock=" + operationLock +
                ", recordTime=" + recordTime +
                ", faultsAct=" + faultsAct +
                ", CurImbalTh=" + CurImbalTh +
                ", VolLowPro=" + VolLowPro +
                ", VolImbal=" + VolImbal +
                ", TotalEleLimTh=" + TotalEleLimTh +
                ", NoTotalEleTh=" + NoTotalEleTh +
                ", SeePowerTh=" + SeePowerTh +
                ", VolImbalTh=" + VolImbalTh +
                ", VolImbalTime=" + VolImbalTime +
                ", ElemacTimesTh=" + ElemacTimesTh +
                ", VoltageThA=" + VoltageThA +
                ", ShortCirTimesTh=" + ShortCirTimesTh +
                ", OverTemPro=" + OverTemPro +
                ", VecCurrentEff=" + VecCurrentEff +
                ", AngelThUB=" + AngelThUB +
                ", AngelThUC=" + AngelThUC +
                ", AngelThUA=" + AngelThUA +
                ", PowerFactorTh=" + PowerFactorTh +
                ", AngelThIB=" + AngelThIB +
                ", ValUnderProTime=" + ValUnderProTime +
                ", AngelThIC=" + AngelThIC +
                ", TotalEleTh=" + TotalEleTh +
                ", VoltageThB=" + VoltageThB +
                ", VoltageThC=" + VoltageThC +
                ", AngelThIA=" + AngelThIA +
                ", VolRateTh=" + VolRateTh +
                ", CurOver=" + CurOver +
                ", NoTotalEleLimTh=" + NoTotalEleLimTh +
                ", CurImbal=" + CurImbal +
                ", functionStr=" + functionStr +
                ", CurrentEffThB=" + CurrentEffThB +
                ", CurrentEffThC=" + CurrentEffThC +
                ", CurrentEffThA=" + CurrentEffThA +
                ", CurImbalTime=" + CurImbalTime +
                ", CurOverTime=" + CurOverTime +
                ", VoltageEff=" + VoltageEff +
                ", VolLowProTime=" + VolLowProTime +
                ", TemperatureTh=" + TemperatureTh +
                ", ReactivePowerTh=" + ReactivePowerTh +
                ", FaultsThNo=" + FaultsThNo +
                ", ActivePowerTh=" + ActivePowerTh +
                ", ActivePowerThA=" + ActivePowerThA +
                ", ActivePowerThB=" + ActivePowerThB +
                ", ReactivePowerThC=" + ReactivePowerThC +
                ", ZCurrentEff=" + ZCurrentEff +
                ", ReactivePowerThB=" + ReactivePowerThB +
                ", ReactivePowerThA=" + ReactivePowerThA +
                ", PowerFactorThB=" + PowerFactorThB +
                ", PowerFactorThC=" + PowerFactorThC +
                ", PowerFactorThA=" + PowerFactorThA +
                ", NegativeVolTh=" + NegativeVolTh +
                ", ValUnderPro=" + ValUnderPro +
                ", ActivePowerThC=" + ActivePowerThC +
                ", ZeroVolTh=" + ZeroVolTh +
                ", VolOverTime=" + VolOverTime +
                ", TotalElePTh=" + TotalElePTh +
                ", VolOver=" + VolOver +
                '}';
    }
}
