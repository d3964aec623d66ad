/*
 * Packs and unpacks big-endian byte frames for devices whose lines fall into the two groups marked
 * LOUBAO and FENLU. It decodes a 60-byte status map into per-group line counts and switch states,
 * and decodes two parameter frames into a DeviceParamInfo. It also encodes parameter, timer and
 * host-time command frames. The small converters at the top (two-, four- and eight-byte splits and
 * joins, and bit strings) are what the frame methods are built from. One shared instance comes
 * from getInstance, and the instance methods keep no state between calls, so call order does not
 * matter.
 */
package com.cq.yooyoodayztwo.entitys;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * 二进制数据拼装
 */
public class BinaryManager {
    /**
     * Group code passed as the first DeviceSwitchStateAll argument for slots 0-29 of the status
     * map; FENLU marks slots 30-59.
     */
    private static final int LOUBAO = 0;   //漏保
    private static final int FENLU = 1;   //分路
    private static BinaryManager binaryManager;
    private static final int ZERO = 0;
    private static final int ONE = 1;
    private static final int TWO = 2;
    private static final int THREE = 3;
    private static final int FOUR = 4;
    private static final int FIVE = 5;
    private static final int SIX = 6;

    private static final int DATATYPE_LAN = 1;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static BinaryManager getInstance() {
        if (binaryManager == null) {
            binaryManager = new BinaryManager();
        }
        return binaryManager;
    }

    /**
     * Joins the first two bytes big-endian into 0..65535; masking with 0xFF stops a negative byte
     * from sign-extending, e.g. {0x01, 0x2C} gives 256 + 44 = 300. Only src[0] and src[1] are
     * read.
     */
    public long bytesToLong(byte[] src) {
        long value = (src[ZERO] & 0xFF) << 8 | src[ONE] & 0xFF;
        return value;
    }

    /**
     * Four-byte big-endian join, used for the total energy field; e.g. {0x00, 0x01, 0x00, 0x02}
     * gives 65536 + 2 = 65538.
     */
    public long bytesToLong1(byte[] src) {
        long value = (src[ZERO] & 0xFF) << 24
                | (src[ONE] & 0xFF) << 16
                | (src[TWO] & 0xFF) << 8
                | src[THREE] & 0xFF;
        return value;
    }

    /**
     * Inverse of bytesToLong: keeps only the low 16 bits, high byte first, so 300 gives {0x01,
     * 0x2C} while 70000 (0x11170) gives {0x11, 0x70} and drops the higher bits.
     */
    public byte[] longToBytes(long value) {
        byte[] src = new byte[]{(byte) ((value >> 8) & 0xFF), (byte) (value & 0xFF)};
        return src;
    }

    /**
     * Splits the low 32 bits into four big-endian bytes, giving the same bytes as longToBytes1.
     */
    public byte[] longToBytes4(long value) {
        byte[] src = new byte[]{(byte) ((value >> 24) & 0xFF), (byte) ((value >> 16) & 0xFF), 0, 0};
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xFF);
        return src;
    }

    /**
     * Full eight-byte big-endian split; the frame builders take indexes 4-7, which are the low 32
     * bits, e.g. 0x12345678 yields {0, 0, 0, 0, 0x12, 0x34, 0x56, 0x78}.
     */
    public byte[] longToByte2(long num) {
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (num >>> (56 - i * 8));
        }
        return b;
    }

    public byte[] longToBytes1(long value) {
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xFF);
        return src;
    }

    /**
     * Splits a char into its high byte then its low byte, e.g. 'A' (0x0041) gives {0x00, 0x41}.
     */
    public byte[] getcharToByte(char c) {
        byte[] b = new byte[2];
        b[0] = (byte) ((c & 0X000000FFFF00) >> 8);
        b[1] = (byte) (c & 0X00000000FF);
        return b;
    }

    /**
     * 获取高低位中 线路个数
     */
    public int[] getDevNum(byte[] bytes) {
        int[] ints = new int[]{ZERO, ZERO};
        int loubaoNum = ZERO;
        int fenluNum = ZERO;
        // Null input or input shorter than 60 bytes leaves both counts at zero, and only the first
        // 60 bytes are read. A nonzero byte in slots 0-29 counts toward result[0], and one in
        // slots 30-59 counts toward result[1].
        if (bytes != null && bytes.length >= 60) {
            for (int i = 0; i < 60; i++) {
                if (bytes[i] != ZERO && i < 30) {
                    loubaoNum++;
                }
                if (bytes[i] != ZERO && i >= 30) {
                    fenluNum++;
                }
            }
        }
        ints[0] = loubaoNum;
        ints[1] = fenluNum;
        return ints;
    }

    /**
     * 设备的开关状态
     */
    public List<DeviceSwitchStateAll> getDeviceSwichState(byte[] bytes) {
        List<DeviceSwitchStateAll> deviceSwitchStateAlls = new ArrayList<>();
        if (bytes != null && bytes.length >= 60) {
            int loubaoNum = ONE;
            int fenluNum = ONE;
            for (int i = 0; i < 60; i++) {
                if (bytes[i] != ZERO && i < 30) {
                    // byteToBit puts the most significant bit first, so character 7 is bit 0
                    // (switch), 6 is bit 1 (work) and 5 is bit 2 (lock); e.g. 0x05 gives
                    // "00000101", which means switch 1, work 0, lock 1.
                    String strData = byteToBit(bytes[i]);
                    long switchState = Long.parseLong(strData.substring(7, 8));
                    long workState = Long.parseLong(strData.substring(6, 7));
                    long lockState = Long.parseLong(strData.substring(5, 6));
                    Long.parseLong(strData.substring(0, 1));
                    deviceSwitchStateAlls.add(new DeviceSwitchStateAll(LOUBAO, loubaoNum, switchState, workState, lockState));
                    loubaoNum++;
                }
                // Same bit decoding for slots 30-59, tagged FENLU and numbered by its own counter.
                if (bytes[i] != ZERO && i >= 30) {
                    String strData = byteToBit(bytes[i]);
                    long switchState = Long.parseLong(strData.substring(7, 8));
                    long workState = Long.parseLong(strData.substring(6, 7));
                    long lockState = Long.parseLong(strData.substring(5, 6));
                    Long.parseLong(strData.substring(0, 1));
                    deviceSwitchStateAlls.add(new DeviceSwitchStateAll(FENLU, fenluNum, switchState, workState, lockState));
                    fenluNum++;
                }
            }
        }
        return deviceSwitchStateAlls;
    }

    /**
     * Renders the eight bits of b as '0'/'1' characters, most significant first, e.g. (byte) -128
     * gives "10000000"; the leading empty string turns the + chain into string concatenation
     * rather than int addition.
     */
    public static String byteToBit(byte b) {
        return ""
                + (int) ((b >> 7) & 0x1) + (int) ((b >> SIX) & 0x1)
                + (int) ((b >> FIVE) & 0x1) + (int) ((b >> FOUR) & 0x1)
                + (int) ((b >> THREE) & 0x1) + (int) ((b >> TWO) & 0x1)
                + (int) ((b >> ONE) & 0x1) + (int) ((b >> ZERO) & 0x1);
    }

    /**
     * Decodes a settings frame (bytes1) and a measurement frame (bytes2) into one DeviceParamInfo.
     * Each field is a big-endian pair read through bytesToLong, except total energy, which takes
     * four bytes through bytesToLong1. bytes1 is read up to index 19 and bytes2 from index 2 up to
     * 21, so callers must pass at least 20 and 22 bytes. Null or empty input returns an object
     * with nothing set.
     */
    public DeviceParamInfo getDeviceParamInfo(byte[] bytes1, byte[] bytes2) {
        DeviceParamInfo deviceParamInfo = new DeviceParamInfo();
        if (bytes1 != null && bytes2 != null && bytes1.length > ZERO && bytes2.length > ZERO) {
            deviceParamInfo.setDeviceType(bytes1[0]);
            deviceParamInfo.setLineId(bytes1[ONE]);
            // This bytes1 layout matches what getDeviceParamsAll writes: type, line id, then nine
            // two-byte values in the same order.
            deviceParamInfo.setLimitedEleEnergy(bytesToLong(new byte[]{bytes1[2], bytes1[3]}));
            deviceParamInfo.setLimitedPower(bytesToLong(new byte[]{bytes1[4], bytes1[5]}));
            deviceParamInfo.setCurrentCapacity(bytesToLong(new byte[]{bytes1[6], bytes1[7]}));
            deviceParamInfo.setOverTempProSetting(bytesToLong(new byte[]{bytes1[8], bytes1[9]}));
            deviceParamInfo.setOverTempEarlyWarn(bytesToLong(new byte[]{bytes1[10], bytes1[11]}));
            deviceParamInfo.setOverVoltageUpperLim(bytesToLong(new byte[]{bytes1[12], bytes1[13]}));
            deviceParamInfo.setUnderVoltageLowerLim(bytesToLong(new byte[]{bytes1[14], bytes1[15]}));
            deviceParamInfo.setRatedLeakActCurrent(bytesToLong(new byte[]{bytes1[16], bytes1[17]}));
            deviceParamInfo.setLeakCurrentEarlyWarn(bytesToLong(new byte[]{bytes1[18], bytes1[19]}));
            deviceParamInfo.setVoltage(bytesToLong(new byte[]{bytes2[2], bytes2[3]}));
            deviceParamInfo.setCurrent(bytesToLong(new byte[]{bytes2[4], bytes2[5]}));
            deviceParamInfo.setTotalElectricityQuan(bytesToLong1(new byte[]{bytes2[6], bytes2[7], bytes2[8], bytes2[9]}));
            deviceParamInfo.setActivePower(bytesToLong(new byte[]{bytes2[10], bytes2[11]}));
            deviceParamInfo.setReactivePower(bytesToLong(new byte[]{bytes2[12], bytes2[13]}));
            deviceParamInfo.setTemperature(bytesToLong(new byte[]{bytes2[14], bytes2[15]}));
            deviceParamInfo.setPowerFactor(bytesToLong(new byte[]{bytes2[16], bytes2[17]}));
            deviceParamInfo.setLeakageCurrent(bytesToLong(new byte[]{bytes2[18], bytes2[19]}));
            deviceParamInfo.setRate(bytesToLong(new byte[]{bytes2[20], bytes2[21]}));
        }
        return deviceParamInfo;
    }

    /**
     * Builds the 20-byte settings frame: device type and line id cut to one byte each, then para
     * entries 0-8 as two-byte big-endian values, so para needs at least nine entries and each
     * entry keeps only its low 16 bits.
     */
    public byte[] getDeviceParamsAll(long deviceType, long lineId, List<Long> para) {
        byte[] bytes = new byte[]{
                (byte) deviceType,
                (byte) lineId,
                longToBytes(para.get(0))[0],
                longToBytes(para.get(0))[1],
                longToBytes(para.get(1))[0],
                longToBytes(para.get(1))[1],
                longToBytes(para.get(2))[0],
                longToBytes(para.get(2))[1],
                longToBytes(para.get(3))[0],
                longToBytes(para.get(3))[1],
                longToBytes(para.get(4))[0],
                longToBytes(para.get(4))[1],
                longToBytes(para.get(5))[0],
                longToBytes(para.get(5))[1],
                longToBytes(para.get(6))[0],
                longToBytes(para.get(6))[1],
                longToBytes(para.get(7))[0],
                longToBytes(para.get(7))[1],
                longToBytes(para.get(8))[0],
                longToBytes(para.get(8))[1],
        };
        return bytes;
    }

    /**
     * 定时任务设置命令
     */
    public byte[] getTiming(long deviceType, long lineId, List<Long> para) {
        // The 10-byte frame holds type and line id, then para 0-3 as single bytes, each keeping
        // only its low 8 bits.
        byte[] bytes = new byte[10];
        bytes[0] = (byte) deviceType;
        bytes[ONE] = (byte) lineId;
        bytes[TWO] = new Long(para.get(0)).byteValue();

        bytes[THREE] = new Long(para.get(1)).byteValue();
        bytes[FOUR] = new Long(para.get(2)).byteValue();
        bytes[FIVE] = new Long(para.get(3)).byteValue();
        // When the byte taken from para 2 is zero, para 4 is one value sent as its low 32 bits
        // big-endian; otherwise para 4-7 go out as four one-byte values. In a list from
        // setTimerCommand1, para 2 is the cycle type, so cycle 0 sends its time and cycles 1-3
        // send their four entries.
        if (bytes[FOUR] == ZERO) {
            bytes[SIX] = longToByte2(para.get(4))[4];
            bytes[7] = longToByte2(para.get(4))[5];
            bytes[8] = longToByte2(para.get(4))[6];
            bytes[9] = longToByte2(para.get(4))[7];
        } else {
            bytes[SIX] = new Long(para.get(4)).byteValue();
            bytes[7] = new Long(para.get(5)).byteValue();
            bytes[8] = new Long(para.get(6)).byteValue();
            bytes[9] = new Long(para.get(7)).byteValue();
        }
        return bytes;
    }

    /**
     * 主机时间设置
     */
    public byte[] getHostTiming(byte timezone, long para) {
        // Five-byte frame: the time zone byte followed by para's low 32 bits big-endian, e.g. para
        // 0x5F000000 gives {timezone, 0x5F, 0, 0, 0}.
        byte[] bytes = new byte[]{
                timezone,
                longToByte2(para)[4],
                longToByte2(para)[5],
                longToByte2(para)[6],
                longToByte2(para)[7]
        };
        return bytes;
    }

    /**
     * 定时命令
     */
    public List<Long> setTimerCommand1(long taskType, long cycleType, long isControl, Bundle bundle) {
        // Entries go in the order rowId, taskType, cycleType, isControl, then the cycle-specific
        // values, which matches the para indexes getTiming reads; Bundle.getLong returns 0 for a
        // missing key.
        List<Long> times = new ArrayList<>();
        times.add(bundle.getLong("rowId"));
        times.add(taskType);
        times.add(cycleType);
        times.add(isControl);
        // Cycle 0 adds one time value, for five entries in all; cycles 1-3 add four values, for
        // eight; any other cycle type adds nothing and leaves four entries.
        switch ((int) cycleType) {
            case 0:
                times.add(bundle.getLong("time"));
                break;
            case 1:
                times.add(0L);
                times.add(0L);
                times.add(bundle.getLong("hour"));
                times.add(bundle.getLong("minute"));
                break;
            case 2:
                times.add(0L);
                times.add(bundle.getLong("week"));
                times.add(bundle.getLong("hour"));
                times.add(bundle.getLong("minute"));
                break;
            case 3:
                times.add(0L);
                times.add(bundle.getLong("day"));
                times.add(bundle.getLong("hour"));
                times.add(bundle.getLong("minute"));
                break;
        }
        return times;
    }
}
