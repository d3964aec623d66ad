/*
 * Holds one set of run readings for a device line as plain long fields, filled through either
 * constructor or the setters and read back through the getters. The shorter constructor fills the
 * single-line group (voltage, current, energy, power, counters, faults). The longer one fills
 * device type, line id, online and the three-phase group, and each constructor leaves the other
 * group at its defaults. compareTo groups readings by device type in a fixed order and then by
 * line id. toString joins every field of both groups into one string.
 * DeviceRunParaModel.DeviceData carries a list of these per device id.
 */
package com.cq.yooyoodayztwo.entitys;

import androidx.annotation.NonNull;

public class DeviceRunPara implements Comparable<DeviceRunPara> {

    /**
     * Drives the grouping in compareTo. Types 5, 6, 0 and 1 sort in that order ahead of every
     * other value, and any long is accepted here.
     */
    private long deviceType;
    /**
     * Second sort key, compared only between readings of the same listed type; readings of
     * unlisted types ignore it.
     */
    private long lineId;
    private long voltage;
    private long current;
    private long totalElectricityQuan;
    private long activePower;
    private long reactivePower;
    private long temperature;
    private long powerFactor;
    private long leakageCurrent;
    private long rate;
    private long elemacTimes;
    private long shortCirTimes;
    /**
     * Starts at -1 and stays there after the no-argument constructor until setOnline or
     * setOnlineStateTh writes it. Both other constructors overwrite it with their argument.
     */
    private long online = -1;
    /**
     * Set by neither constructor, only by setOnlineStateTh, which also copies the value into
     * online.
     */
    private long onlineStateTh;
    /**
     * Shared by two accessor spellings (setZCurrentEff/getZCurrentEff and
     * setzCurrentEff/getzCurrentEff) and by the longer constructor. The shorter constructor leaves
     * it at zero.
     */
    private long zCurrentEff;

    /**
     * Starts non-null, so the concatenation in toString prints the text "null" only if the shorter
     * constructor or setFaults was handed null.
     */
    private String faults = "";

    /**
     * Returns only what setOnlineStateTh stored; a new object reads zero here whichever
     * constructor built it.
     */
    public long getOnlineStateTh() {
        return onlineStateTh;
    }

    /**
     * Also writes online, so getOnline returns this value afterward. A later setOnline changes
     * online alone, and the two fields can then differ.
     */
    public void setOnlineStateTh(long onlineStateTh) {
        this.onlineStateTh = onlineStateTh;
        this.online = onlineStateTh;
    }

    /**
     * Writes the same field as setzCurrentEff, so whichever of the two is called last wins.
     */
    public void setZCurrentEff(long zCurrentEff) {
        this.zCurrentEff = zCurrentEff;
    }

    public long getZCurrentEff() {
        return zCurrentEff;
    }

    /**
     * Leaves every numeric reading at zero except online, which stays -1, and faultsThNo, which
     * stays 1000; faults keeps its initial value. Callers fill the rest through setters.
     */
    public DeviceRunPara() {

    }

    /**
     * Fills the single-line group only. The three-phase fields, zCurrentEff and onlineStateTh are
     * not touched, so faultsThNo keeps its default of 1000.
     */
    public DeviceRunPara(long deviceType, long lineId, long voltage, long current, long totalElectricityQuan, long activePower, long reactivePower, long temperature, long powerFactor, long leakageCurrent, long rate, long elemacTimes, long shortCirTimes, long online, String faults) {
        this.deviceType = deviceType;
        this.lineId = lineId;
        this.voltage = voltage;
        this.current = current;
        this.totalElectricityQuan = totalElectricityQuan;
        this.activePower = activePower;
        this.reactivePower = reactivePower;
        this.temperature = temperature;
        this.powerFactor = powerFactor;
        this.leakageCurrent = leakageCurrent;
        this.rate = rate;
        this.elemacTimes = elemacTimes;
        this.shortCirTimes = shortCirTimes;
        this.online = online;
        this.faults = faults;
    }

    // Orders by device type (5, 6, 0, 1, then others), then by line id within the same type
    @Override
    public int compareTo(@NonNull DeviceRunPara o) {
        // Each branch ranks this object's type against the other's: a lower rank returns -1, a
        // higher rank returns 1, and two readings of the same listed type fall through to the line
        // id difference. Example: sorting (type, line) pairs (1,2), (5,3), (0,1), (5,1), (9,4)
        // gives (5,1), (5,3), (0,1), (1,2), (9,4). A null argument throws NullPointerException at
        // the first o.getDeviceType() call.
        if (this.getDeviceType() == 5L) {
            if (o.getDeviceType() == 5L) {
                return (int) (this.getLineId() - o.getLineId());
            } else {
                // Type 5 comes before every other type, including any unlisted one.
                return -1;
            }
        } else if (this.getDeviceType() == 6L) {
            // Type 6 yields only to type 5.
            if (o.getDeviceType() == 5L) {
                return 1;
            } else if (o.getDeviceType() == 6L) {
                return (int) (this.getLineId() - o.getLineId());
            } else {
                return -1;
            }
        } else if (this.getDeviceType() == 0L) {
            // Type 0 sorts after 5 and 6 but before 1 and all unlisted types.
            if (o.getDeviceType() == 5L) {
                return 1;
            } else if (o.getDeviceType() == 6L) {
                return 1;
            } else if (o.getDeviceType() == 0L) {
                return (int) (this.getLineId() - o.getLineId());
            } else {
                return -1;
            }
        } else if (this.getDeviceType() == 1L) {
            // Type 1 is the last listed type: it sorts after 5, 6 and 0 and ahead of anything
            // else.
            if (o.getDeviceType() == 5L) {
                return 1;
            } else if (o.getDeviceType() == 6L) {
                return 1;
            } else if (o.getDeviceType() == 0L) {
                return 1;
            } else if (o.getDeviceType() == 1L) {
                return (int) (this.getLineId() - o.getLineId());
            } else {
                // This -1 pairs with the 1 returned in the final branch when an unlisted type
                // meets a listed one. That keeps the two directions of a comparison opposite in
                // sign.
                return -1;
            }
        } else {
            // Any type outside 5, 6, 0 and 1 sorts after those four types and compares equal to
            // any other such type, so a stable sort keeps those readings in their incoming order
            // relative to each other.
            if (o.getDeviceType() == 5L || o.getDeviceType() == 6L || o.getDeviceType() == 0L || o.getDeviceType() == 1L) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * compareTo reads this for both objects. Changing the type after a list is sorted leaves that
     * list out of order until it is sorted again.
     */
    public long getDeviceType() {
        return deviceType;
    }

    public long getLineId() {
        return lineId;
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

    /**
     * Reports stored values of 10 or less, negatives included, as 0 and passes larger values
     * through: a stored 8 reads as 0, a stored 11 as 11. The setter, the constructor and toString
     * see the raw field, so toString can show a value this getter hides.
     */
    public long getActivePower() {
        return activePower > 10 ? activePower : 0;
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

    public void setDeviceType(long deviceType) {
        this.deviceType = deviceType;
    }

    public void setLineId(long lineId) {
        this.lineId = lineId;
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
     * Returns -1 if nothing has set it since the no-argument constructor. Otherwise it returns the
     * last value from a constructor, setOnline or setOnlineStateTh.
     */
    public long getOnline() {
        return online;
    }

    /**
     * Changes online only; onlineStateTh keeps its old value.
     */
    public void setOnline(long online) {
        this.online = online;
    }

    public String getFaults() {
        return faults;
    }

    public void setFaults(String faults) {
        this.faults = faults;
    }

    /**
     * Builds one unbroken string with no separator between entries, so each value runs into the
     * next label, as in voltage=220current=5. In the three-phase part each label repeats the field
     * name and comment text; these are string literals, printed as written. activePower is printed
     * raw, not through its thresholded getter.
     */
    @Override
    public String toString() {
        return

                "漏保和分路  voltage=" + voltage +
                        "current=" + current +
                        "totalElectricityQuan=" + totalElectricityQuan +
                        "activePower=" + activePower +
                        "reactivePower=" + reactivePower +
                        "temperature=" + temperature +
                        "powerFactor=" + powerFactor +
                        "leakageCurrent=" + leakageCurrent +
                        "rate=" + rate +
                        "elemacTimes=" + elemacTimes +
                        "shortCirTimes=" + shortCirTimes +
                        "online=" + online +
                        "faults=" + faults +


                        "-----三相  " +
                        "currentEffThA; // A相电流有效值=" + currentEffThA +
                        "currentEffThB; // B相电流有效值EffThB=" + currentEffThB +
                        "currentEffThC; // C相电流有效值=" + currentEffThC +
                        "voltageThA; // A相电压有效值=" + voltageThA +
                        "voltageThB; // B相电压有效值=" + voltageThB +
                        "voltageThC; // C相电压有效值=" + voltageThC +
                        "voltageEff; // 电压失衡和有效值=" + voltageEff +
                        "reactivePowerThA; // A 相无功功率=" + reactivePowerThA +
                        "reactivePowerThB; // B 相无功功率=" + reactivePowerThB +
                        "reactivePowerThC; // C 相无功功率=" + reactivePowerThC +
                        "reactivePowerTh; // 合有功功率=" + reactivePowerTh +
                        "activePowerThA; // A 相有功功率=" + activePowerThA +
                        "activePowerThB; // B 相有功功率=" + activePowerThB +
                        "activePowerThC; // C 相有功功率=" + activePowerThC +
                        "activePowerTh; // 合有功功率=" + activePowerTh +
                        "powerFactorThB; // A 相功率因数=" + powerFactorThB +
                        "powerFactorThC; // A 相功率因数=" + powerFactorThC +
                        "powerFactorThA; // A 相功率因数=" + powerFactorThA +
                        "PowerFactorTh;// RMS 合相功率因数=" + PowerFactorTh +
                        "seePowerTh;// RMS 合相视在功率=" + seePowerTh +
                        "angelThUB; // UB基波相角=" + angelThUB +
                        "angelThUC; // UC基波相角=" + angelThUC +
                        "angelThUA; // UA基波相角=" + angelThUA +
                        "angelThIB;// IB基波相角=" + angelThIB +
                        "angelThIC;// IC基波相角=" + angelThIC +
                        "angelThIA;// IA基波相角=" + angelThIA +
                        "temperatureTh;//温度=" + temperatureTh +
                        "faultsThNo;//故障信息=" + faultsThNo +
                        "volRateTh;// 电压线频率=" + volRateTh +
                        "noTotalEleTh;//合相无功能量=" + noTotalEleTh +
                        "totalEleTh;// 合相有功能量=" + totalEleTh +
                        "volImbalTh;// 电压不平衡值=" + volImbalTh +
                        "curImbalTh;// // 电流不平衡值=" + curImbalTh +
                        "shortCirTimesTh;// 短路保护计数=" + shortCirTimesTh +
                        "elemacTimesTh; // 电机运行计数=" + elemacTimesTh +
                        "zCurrentEff; // 零线电流有效值=" + zCurrentEff +
                        "vecCurrentEff;// 电流矢量和有效值=" + vecCurrentEff +
                        "positiveVolTh;// 正序电压=" + positiveVolTh +
                        "negativeVolTh;// 负序电压=" + negativeVolTh +
                        "zeroVolTh零序电压=" + zeroVolTh;
    }

    /****
     * 三合一
     * ***/

    private long currentEffThA; // A相电流有效值
    private long currentEffThB; // B相电流有效值
    private long currentEffThC; // C相电流有效值

    private long voltageThA; // A相电压有效值
    private long voltageThB; // B相电压有效值
    private long voltageThC; // C相电压有效值
    private long voltageEff; // 电压失衡和有效值

    private long reactivePowerThA; // A 相无功功率
    private long reactivePowerThB; // B 相无功功率
    private long reactivePowerThC; // C 相无功功率
    private long reactivePowerTh; // 合无功功率

    private long activePowerThA; // A 相有功功率
    private long activePowerThB; // B 相有功功率
    private long activePowerThC; // C 相有功功率
    private long activePowerTh; // 合有功功率

    private long powerFactorThB; // B 相功率因数
    private long powerFactorThC; // C 相功率因数
    private long powerFactorThA; // A 相功率因数
    /**
     * The capitalised name means its accessors are getPowerFactorTh and setPowerFactorTh. The
     * setter can assign without "this." because its parameter differs from the field in case.
     */
    private long PowerFactorTh;// RMS 合相功率因数


    private long seePowerTh;// RMS 合相视在功率

    private long angelThUB; // UB基波相角
    private long angelThUC; // UC基波相角
    private long angelThUA; // UA基波相角

    private long angelThIB;// IB基波相角
    private long angelThIC;// IC基波相角
    private long angelThIA;// IA基波相角

    private long temperatureTh;//温度
    private long volRateTh;// 电压线频率
    private long noTotalEleTh;//合相无功能量
    private long totalEleTh;// 合相有功能量
    private long volImbalTh;// 电压不平衡值
    private long curImbalTh;// 电流不平衡值
    private long shortCirTimesTh;// 短路保护计数
    private long elemacTimesTh; // 电机运行计数
    private long vecCurrentEff ; // 电流矢量和有效值
    private long positiveVolTh; // 正序电压
    private long negativeVolTh; // 负序电压
    private long zeroVolTh; // 零序电压


    public DeviceRunPara(long deviceType, long lineId, long online, long currentEffThA, long currentEffThB,
                         long currentEffThC, long voltageThA, long voltageThB, long voltageThC, long voltageEff,
                         long reactivePowerThA, long reactivePowerThB, long reactivePowerThC, long reactivePowerTh,
                         long activePowerThA, long activePowerThB, long activePowerThC, long activePowerTh,
                         long powerFactorThB, long powerFactorThC, long powerFactorThA, long powerFactorTh,
                         long seePowerTh, long angelThUB, long angelThUC, long angelThUA, long angelThIB,
                         long angelThIC, long angelThIA,
                         long temperatureTh, long faultsThNo, long volRateTh, long noTotalEleTh, long totalEleTh,
                         long volImbalTh, long curImbalTh, long shortCirTimesTh, long elemacTimesTh,
                         long zCurrentEff, long vecCurrentEff, long positiveVolTh, long negativeVolTh, long zeroVolTh) {
        this.deviceType = deviceType;
        this.lineId = lineId;
        this.online = online;

        this.currentEffThA = currentEffThA;
        this.currentEffThB = currentEffThB;
        this.currentEffThC = currentEffThC;

        this.voltageThA = voltageThA;
        this.voltageThB = voltageThB;
        this.voltageThC = voltageThC;
        this.voltageEff = voltageEff;

        this.reactivePowerThA = reactivePowerThA;
        this.reactivePowerThB = reactivePowerThB;
        this.reactivePowerThC = reactivePowerThC;
        this.reactivePowerTh = reactivePowerTh;

        this.activePowerThA = activePowerThA;
        this.activePowerThB = activePowerThB;
        this.activePowerThC = activePowerThC;
        this.activePowerTh = activePowerTh;

        // Phases are copied by parameter name, so two arguments swapped at a call site swap the
        // stored phases without any error.
        this.powerFactorThB = powerFactorThB;
        this.powerFactorThC = powerFactorThC;
        this.powerFactorThA = powerFactorThA;
        // Copies the lowercase parameter into the capital-P field.
        this.PowerFactorTh = powerFactorTh;

        this.seePowerTh = seePowerTh;

        this.angelThUB = angelThUB;
        this.angelThUC = angelThUC;
        this.angelThUA = angelThUA;

        this.angelThIB = angelThIB;
        this.angelThIC = angelThIC;
        this.angelThIA = angelThIA;

        this.temperatureTh = temperatureTh;
        // Replaces the field's initial value of 1000 with the caller's value.
        this.faultsThNo = faultsThNo;
        this.volRateTh = volRateTh;
        this.noTotalEleTh = noTotalEleTh;
        this.totalEleTh = totalEleTh;
        this.volImbalTh = volImbalTh;
        this.curImbalTh = curImbalTh;
        this.shortCirTimesTh = shortCirTimesTh;
        this.elemacTimesTh = elemacTimesTh;
        // This is the same field that both zCurrentEff setter spellings write.
        this.zCurrentEff = zCurrentEff;
        this.vecCurrentEff = vecCurrentEff;
        this.positiveVolTh = positiveVolTh;
        this.negativeVolTh = negativeVolTh;
        this.zeroVolTh = zeroVolTh;


    }

    public long getCurrentEffThA() {
        return currentEffThA;
    }

    public void setCurrentEffThA(long currentEffThA) {
        this.currentEffThA = currentEffThA;
    }

    public long getCurrentEffThB() {
        return currentEffThB;
    }

    public void setCurrentEffThB(long currentEffThB) {
        this.currentEffThB = currentEffThB;
    }

    public long getCurrentEffThC() {
        return currentEffThC;
    }

    public void setCurrentEffThC(long currentEffThC) {
        this.currentEffThC = currentEffThC;
    }

    public long getVoltageThA() {
        return voltageThA;
    }

    public void setVoltageThA(long voltageThA) {
        this.voltageThA = voltageThA;
    }

    public long getVoltageThB() {
        return voltageThB;
    }

    public void setVoltageThB(long voltageThB) {
        this.voltageThB = voltageThB;
    }

    public long getVoltageThC() {
        return voltageThC;
    }

    public void setVoltageThC(long voltageThC) {
        this.voltageThC = voltageThC;
    }

    public long getVoltageEff() {
        return voltageEff;
    }

    public void setVoltageEff(long voltageEff) {
        this.voltageEff = voltageEff;
    }

    public long getReactivePowerThA() {
        return reactivePowerThA;
    }

    public void setReactivePowerThA(long reactivePowerThA) {
        this.reactivePowerThA = reactivePowerThA;
    }

    public long getReactivePowerThB() {
        return reactivePowerThB;
    }

    public void setReactivePowerThB(long reactivePowerThB) {
        this.reactivePowerThB = reactivePowerThB;
    }

    public long getReactivePowerThC() {
        return reactivePowerThC;
    }

    public void setReactivePowerThC(long reactivePowerThC) {
        this.reactivePowerThC = reactivePowerThC;
    }

    public long getReactivePowerTh() {
        return reactivePowerTh;
    }

    public void setReactivePowerTh(long reactivePowerTh) {
        this.reactivePowerTh = reactivePowerTh;
    }

    public long getActivePowerThA() {
        return activePowerThA;
    }

    public void setActivePowerThA(long activePowerThA) {
        this.activePowerThA = activePowerThA;
    }

    public long getActivePowerThB() {
        return activePowerThB;
    }

    public void setActivePowerThB(long activePowerThB) {
        this.activePowerThB = activePowerThB;
    }

    public long getActivePowerThC() {
        return activePowerThC;
    }

    public void setActivePowerThC(long activePowerThC) {
        this.activePowerThC = activePowerThC;
    }

    public long getActivePowerTh() {
        return activePowerTh;
    }

    public void setActivePowerTh(long activePowerTh) {
        this.activePowerTh = activePowerTh;
    }

    public long getPowerFactorThB() {
        return powerFactorThB;
    }

    public void setPowerFactorThB(long powerFactorThB) {
        this.powerFactorThB = powerFactorThB;
    }

    public long getPowerFactorThC() {
        return powerFactorThC;
    }

    public void setPowerFactorThC(long powerFactorThC) {
        this.powerFactorThC = powerFactorThC;
    }

    public long getPowerFactorThA() {
        return powerFactorThA;
    }

    public void setPowerFactorThA(long powerFactorThA) {
        this.powerFactorThA = powerFactorThA;
    }

    public long getPowerFactorTh() {
        return PowerFactorTh;
    }

    public void setPowerFactorTh(long powerFactorTh) {
        PowerFactorTh = powerFactorTh;
    }

    public long getSeePowerTh() {
        return seePowerTh;
    }

    public void setSeePowerTh(long seePowerTh) {
        this.seePowerTh = seePowerTh;
    }

    public long getAngelThUB() {
        return angelThUB;
    }

    public void setAngelThUB(long angelThUB) {
        this.angelThUB = angelThUB;
    }

    public long getAngelThUC() {
        return angelThUC;
    }

    public void setAngelThUC(long angelThUC) {
        this.angelThUC = angelThUC;
    }

    public long getAngelThUA() {
        return angelThUA;
    }

    public void setAngelThUA(long angelThUA) {
        this.angelThUA = angelThUA;
    }

    public long getAngelThIB() {
        return angelThIB;
    }

    public void setAngelThIB(long angelThIB) {
        this.angelThIB = angelThIB;
    }

    public long getAngelThIC() {
        return angelThIC;
    }

    public void setAngelThIC(long angelThIC) {
        this.angelThIC = angelThIC;
    }

    public long getAngelThIA() {
        return angelThIA;
    }

    public void setAngelThIA(long angelThIA) {
        this.angelThIA = angelThIA;
    }

    public long getTemperatureTh() {
        return temperatureTh;
    }

    public void setTemperatureTh(long temperatureTh) {
        this.temperatureTh = temperatureTh;
    }

    /**
     * Returns 1000 unless the longer constructor or setFaultsThNo supplied another value.
     */
    public long getFaultsThNo() {
        return faultsThNo;
    }

    public void setFaultsThNo(long faultsThNo) {
        this.faultsThNo = faultsThNo;
    }

    public long getVolRateTh() {
        return volRateTh;
    }

    public void setVolRateTh(long volRateTh) {
        this.volRateTh = volRateTh;
    }

    public long getNoTotalEleTh() {
        return noTotalEleTh;
    }

    public void setNoTotalEleTh(long noTotalEleTh) {
        this.noTotalEleTh = noTotalEleTh;
    }

    public long getTotalEleTh() {
        return totalEleTh;
    }

    public void setTotalEleTh(long totalEleTh) {
        this.totalEleTh = totalEleTh;
    }

    public long getVolImbalTh() {
        return volImbalTh;
    }

    public void setVolImbalTh(long volImbalTh) {
        this.volImbalTh = volImbalTh;
    }

    public long getCurImbalTh() {
        return curImbalTh;
    }

    public void setCurImbalTh(long curImbalTh) {
        this.curImbalTh = curImbalTh;
    }

    public long getShortCirTimesTh() {
        return shortCirTimesTh;
    }

    public void setShortCirTimesTh(long shortCirTimesTh) {
        this.shortCirTimesTh = shortCirTimesTh;
    }

    public long getElemacTimesTh() {
        return elemacTimesTh;
    }

    public void setElemacTimesTh(long elemacTimesTh) {
        this.elemacTimesTh = elemacTimesTh;
    }

    /**
     * Declared after the methods, but Java runs its initialiser before any constructor body. Every
     * new object therefore starts with 1000 here, and only the longer constructor and
     * setFaultsThNo change it.
     */
    private long faultsThNo = 1000;

    /**
     * Lowercase-z counterpart of getZCurrentEff; both read the same field.
     */
    public long getzCurrentEff() {
        return zCurrentEff;
    }

    /**
     * Lowercase-z counterpart of setZCurrentEff; both write the same field.
     */
    public void setzCurrentEff(long zCurrentEff) {
        this.zCurrentEff = zCurrentEff;
    }

    /**
     * Filled only by the longer constructor or this setter; the other constructors leave it at
     * zero.
     */
    public long getVecCurrentEff() {
        return vecCurrentEff;
    }

    public void setVecCurrentEff(long vecCurrentEff) {
        this.vecCurrentEff = vecCurrentEff;
    }

    public long getPositiveVolTh() {
        return positiveVolTh;
    }

    public void setPositiveVolTh(long positiveVolTh) {
        this.positiveVolTh = positiveVolTh;
    }

    public long getNegativeVolTh() {
        return negativeVolTh;
    }

    public void setNegativeVolTh(long negativeVolTh) {
        this.negativeVolTh = negativeVolTh;
    }

    public long getZeroVolTh() {
        return zeroVolTh;
    }

    /**
     * Like the other three-phase setters, it stores the value as given, with no range check.
     */
    public void setZeroVolTh(long zeroVolTh) {
        this.zeroVolTh = zeroVolTh;
    }
}
