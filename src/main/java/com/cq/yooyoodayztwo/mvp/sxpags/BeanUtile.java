/*
 * Converts between a DeviceParamInfo record and lists of DeviceSetParaBean rows, choosing the rows
 * by device type. Types 0 and 1 read a flag string from getFaultsAct, types 5 and 6 read
 * getFunctionStr, and any other type gives an empty list. getDevieSetParaBean builds value rows
 * and getFunctionStrs builds one switch row per flag character. getDeviceParamInfo writes edited
 * rows back by turning each row name into an index with getValueIn(Context, String). The same
 * index picks the bounds in maxValues and minValues, so those arrays, the getValueIn chain and the
 * switch in getDeviceParamInfo must stay aligned.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Context;
import android.util.Log;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.bean.DeviceSetParaBean;

import java.util.ArrayList;
import java.util.List;

public class BeanUtile {
    /**
     * Parallel to minValuesCurrent: the same position gives the upper and lower value of one pair.
     * For example, position 4 holds 40 here and 32 there. Both arrays have seven entries, which
     * matches the 0 to 6 range that getIndex returns.
     */
    public static int[] maxValuesCurrent = {8, 15, 25, 32,40, 63, 80};
    public static int[] minValuesCurrent = {6, 8, 16, 25,32, 40, 63};
    /**
     * Eighteen entries, positions 0 to 17, indexed by the result of getValueIn(Context, String)
     * through getMaxOrMinValue(Context, String, boolean); minValues is paired with it by position.
     * For example, the "欠压阈值" row maps to 13, giving bounds 285 to 315, and "过压阈值" maps to 14,
     * giving 445 to 475. Adding a parameter means adding an entry to both arrays at the index
     * getValueIn returns for it.
     */
    private static int[] maxValues = {6553, 280, 220,85,50, 60, 400,160,0,100,50,6553,85,315,475,50,60,80};
    private static int[] minValues = {0, 250, 100, 30,0, 20, 270,50,0,10,5,0,35,285,445,0,20,0};

    /**
     * Builds the value rows for one device. Conditional rows are hidden when their flag character
     * is '0'; otherwise that character is passed as the fourth argument. The timing and threshold
     * rows with a fixed '3' are always added. Types other than 0, 1, 5 and 6 fall through both
     * branches and return an empty list.
     */
    public static List<DeviceSetParaBean> getDevieSetParaBean(DeviceParamInfo deviceParamInfo, Context context) {
        List<DeviceSetParaBean> parameterMes = new ArrayList<DeviceSetParaBean>();
        if (deviceParamInfo.getDeviceType() == 0 || deviceParamInfo.getDeviceType() == 1) {
            Log.e("故障保护是否开启项", "deviceParamInfo.getFaultsAct()=" + deviceParamInfo.getFaultsAct());
            // Type 0 and type 1 read positions up to 7 of this string, so getFaultsAct must have
            // at least 8 characters, or the array access throws.
            char[] strings = deviceParamInfo.getFaultsAct().toCharArray();

            if (deviceParamInfo.getDeviceType() == 0) {
                Log.e("故障保护是否开启项", "String.valueOf(strings[3])=" + strings[3]);
                // The string comparison looks at one character, so only the exact character '0'
                // hides the row. Any other character, such as '1', shows it.
                if (!String.valueOf(strings[3]).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("限定电能", deviceParamInfo.getLimitedEleEnergy()
                            , context.getResources().getString(R.string.mydevice_info_kwh), String.valueOf(strings[3])));
                }
                Log.e("故障保护是否开启项", "String.valueOf(strings[7])=" + strings[7]);
                if (!String.valueOf(strings[7]).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("限定负载", deviceParamInfo.getCurrentCapacity()
                            , context.getResources().getString(R.string.mydevice_info_an), String.valueOf(strings[7])));
                }
                Log.e("故障保护是否开启项", "String.valueOf(strings[2])=" + strings[2]);
                if (!String.valueOf(strings[2]).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("超温保护值", deviceParamInfo.getOverTempProSetting()
                            , context.getResources().getString(R.string.mydevice_info_du), String.valueOf(strings[2])));
                }
                // The two timing rows have no flag check and are always present, with '3' as their
                // fourth argument.
                parameterMes.add(new DeviceSetParaBean("过欠压动作时间", deviceParamInfo.getVoltageActTime()
                        , context.getResources().getString(R.string.mydevice_info_hs), String.valueOf('3')));
                parameterMes.add(new DeviceSetParaBean("过欠压恢复时间", deviceParamInfo.getVoltageRecTime()
                        , context.getResources().getString(R.string.mydevice_info_s), String.valueOf('3')));
                Log.e("故障保护是否开启项", "String.valueOf(strings[6])=" + strings[6]);
                if (!String.valueOf(strings[6]).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("过压上限", deviceParamInfo.getOverVoltageUpperLim()
                            , context.getResources().getString(R.string.mydevice_info_fu), String.valueOf(strings[6])));
                }
                Log.e("故障保护是否开启项", "String.valueOf(strings[5])=" + strings[5]);
                if (!String.valueOf(strings[5]).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("欠压下限", deviceParamInfo.getUnderVoltageLowerLim()
                            , context.getResources().getString(R.string.mydevice_info_fu), String.valueOf(strings[5])));
                }

            } else if (deviceParamInfo.getDeviceType() == 1) {
                if (!String.valueOf(strings[3]).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("限定电能", deviceParamInfo.getLimitedEleEnergy()
                            , context.getResources().getString(R.string.mydevice_info_kwh), String.valueOf(strings[3])));
                }
                if (!String.valueOf(strings[7]).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("限定负载", deviceParamInfo.getCurrentCapacity()
                            , context.getResources().getString(R.string.mydevice_info_an), String.valueOf(strings[7])));
                }
                if (!String.valueOf(strings[2]).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("超温保护值", deviceParamInfo.getOverTempProSetting()
                            , context.getResources().getString(R.string.mydevice_info_du), String.valueOf(strings[2])));
                }
                parameterMes.add(new DeviceSetParaBean("过欠压动作时间", deviceParamInfo.getVoltageActTime()
                        , context.getResources().getString(R.string.mydevice_info_hs), String.valueOf('3')));
                parameterMes.add(new DeviceSetParaBean("过欠压恢复时间", deviceParamInfo.getVoltageRecTime()
                        , context.getResources().getString(R.string.mydevice_info_s), String.valueOf('3')));

                if (!String.valueOf(String.valueOf(strings[6])).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("过压上限", deviceParamInfo.getOverVoltageUpperLim()
                            , context.getResources().getString(R.string.mydevice_info_fu), String.valueOf(strings[6])));
                }
                if (!String.valueOf(String.valueOf(strings[5])).equals("0")) {
                    parameterMes.add(new DeviceSetParaBean("欠压下限", deviceParamInfo.getUnderVoltageLowerLim()
                            , context.getResources().getString(R.string.mydevice_info_fu), String.valueOf(strings[5])));
                }
            }
            // The two closing rows are added for both type 0 and type 1. The first passes the
            // whole getFaultsAct string as its third argument with value 0. The second is the
            // power limit row, with value 0L and empty strings.
            parameterMes.add(new DeviceSetParaBean("故障保护是否启用", 0
                    , deviceParamInfo.getFaultsAct(), String.valueOf('3')));
            parameterMes.add(new DeviceSetParaBean("功率上下限推送设置", 0L, "", ""));
        } else if (deviceParamInfo.getDeviceType() == 5 || deviceParamInfo.getDeviceType() == 6) {
            // Only positions 16 and 17 are read here, so getFunctionStr needs at least 18
            // characters.
            char[] strings = deviceParamInfo.getFunctionStr().toCharArray();
            // Unlike types 0 and 1, every row here is added whatever its flag character. Position
            // 17 goes with the combined energy limit and position 16 with the over-temperature
            // value.
            parameterMes.add(new DeviceSetParaBean("合相限定电能", deviceParamInfo.getTotalEleLimTh()
                    , context.getResources().getString(R.string.mydevice_info_kwh), String.valueOf(strings[17])));
            parameterMes.add(new DeviceSetParaBean("超温保护值", deviceParamInfo.getOverTemPro()
                    , context.getResources().getString(R.string.mydevice_info_du), String.valueOf(strings[16])));

            parameterMes.add(new DeviceSetParaBean("欠压阈值", deviceParamInfo.getValUnderPro()
                    , context.getResources().getString(R.string.mydevice_info_fu), String.valueOf('3')));
            parameterMes.add(new DeviceSetParaBean("过压阈值", deviceParamInfo.getVolOver()
                    , context.getResources().getString(R.string.mydevice_info_fu), String.valueOf('3')));
            parameterMes.add(new DeviceSetParaBean("过压保护恢复时间", deviceParamInfo.getVolOverTime()
                    , context.getResources().getString(R.string.mydevice_info_s), String.valueOf('3')));
            parameterMes.add(new DeviceSetParaBean("欠压保护恢复时间", deviceParamInfo.getValUnderProTime()
                    , context.getResources().getString(R.string.mydevice_info_s), String.valueOf('3')));
            parameterMes.add(new DeviceSetParaBean("限定电流", deviceParamInfo.getCurOver()
                    , context.getResources().getString(R.string.mydevice_info_an), String.valueOf('3')));

            // Carries the full getFunctionStr string as the third argument. This row's name maps
            // to index 8 in getValueIn(Context, String), and getDeviceParamInfo has no case 8, so
            // the row is not written back.
            parameterMes.add(new DeviceSetParaBean("故障保护是否启用", 0
                    , deviceParamInfo.getFunctionStr(), String.valueOf('3')));
        }

        return parameterMes;
    }

    /**
     * Builds one switch row per flag character. Each row's long value equals the position of the
     * character it shows, so a row can be traced back to its place in the string. Device types
     * outside 0, 1, 5 and 6 return an empty list.
     */
    public static List<DeviceSetParaBean> getFunctionStrs(DeviceParamInfo deviceParamInfo) {
        List<DeviceSetParaBean> parameterMes = new ArrayList<DeviceSetParaBean>();
        char[] chars;
        if (deviceParamInfo.getDeviceType() == 0 || deviceParamInfo.getDeviceType() == 1) {
            chars = deviceParamInfo.getFaultsAct().toCharArray();
            // Only type 0 gets the position 0 row, so type 0 returns eight rows and type 1 returns
            // seven.
            if (deviceParamInfo.getDeviceType() == 0) {
                parameterMes.add(new DeviceSetParaBean("漏电保护", 0l, "", String.valueOf(chars[0])));
            }
            parameterMes.add(new DeviceSetParaBean("短路保护", 1l, "", String.valueOf(chars[1])));
            parameterMes.add(new DeviceSetParaBean("过温保护", 2l, "", String.valueOf(chars[2])));
            parameterMes.add(new DeviceSetParaBean("限定电能", 3l, "", String.valueOf(chars[3])));
            parameterMes.add(new DeviceSetParaBean("超功率保护", 4l, "", String.valueOf(chars[4])));
            parameterMes.add(new DeviceSetParaBean("欠压保护", 5l, "", String.valueOf(chars[5])));
            parameterMes.add(new DeviceSetParaBean("过压保护", 6l, "", String.valueOf(chars[6])));
            parameterMes.add(new DeviceSetParaBean("过流保护", 7l, "", String.valueOf(chars[7])));
        } else if (deviceParamInfo.getDeviceType() == 5 || deviceParamInfo.getDeviceType() == 6) {
            // Positions up to 20 are read, so getFunctionStr must have at least 21 characters for
            // types 5 and 6.
            chars = deviceParamInfo.getFunctionStr().toCharArray();
            parameterMes.add(new DeviceSetParaBean("A相失压检测", 0l, "", String.valueOf(chars[0])));
            parameterMes.add(new DeviceSetParaBean("B相失压检测", 1l, "", String.valueOf(chars[1])));
            parameterMes.add(new DeviceSetParaBean("C相失压检测", 2l, "", String.valueOf(chars[2])));
            parameterMes.add(new DeviceSetParaBean("输入相序检测", 3l, "", String.valueOf(chars[3])));
            parameterMes.add(new DeviceSetParaBean("A相欠压检测", 4l, "", String.valueOf(chars[4])));
            parameterMes.add(new DeviceSetParaBean("B相欠压检测", 5l, "", String.valueOf(chars[5])));
            parameterMes.add(new DeviceSetParaBean("C相欠压检测", 6l, "", String.valueOf(chars[6])));
            parameterMes.add(new DeviceSetParaBean("A相过压检测", 7l, "", String.valueOf(chars[7])));
            parameterMes.add(new DeviceSetParaBean("B相过压检测", 8l, "", String.valueOf(chars[8])));
            parameterMes.add(new DeviceSetParaBean("C相过压检测", 9l, "", String.valueOf(chars[9])));
            parameterMes.add(new DeviceSetParaBean("A相过流检测", 10l, "", String.valueOf(chars[10])));
            parameterMes.add(new DeviceSetParaBean("B相过流检测", 11l, "", String.valueOf(chars[11])));
            parameterMes.add(new DeviceSetParaBean("C相过流检测", 12l, "", String.valueOf(chars[12])));
            // Position 13 appears only for type 5. That gives 19 rows for type 5 and 18 for type
            // 6.
            if (deviceParamInfo.getDeviceType() == 5) {
                parameterMes.add(new DeviceSetParaBean("漏电检测保护", 13l, "", String.valueOf(chars[13])));
            }
            parameterMes.add(new DeviceSetParaBean("合相有功能量用完检测", 14l, "", String.valueOf(chars[14])));
            parameterMes.add(new DeviceSetParaBean("合相无功能量用完检测", 15l, "", String.valueOf(chars[15])));
            parameterMes.add(new DeviceSetParaBean("过温保护检测", 16l, "", String.valueOf(chars[16])));
            // Positions 17 and 18 are skipped, so the row values jump from 16 to 19 here.
            parameterMes.add(new DeviceSetParaBean("电压不平衡检测", 19l, "", String.valueOf(chars[19])));
            parameterMes.add(new DeviceSetParaBean("电流不平衡检测", 20l, "", String.valueOf(chars[20])));
        }
        return parameterMes;
    }


    /**
     * Copies each row's value back into mDeviceParamInfo and returns that same object, changed in
     * place. The row name decides the setter through getValueIn(Context, String). Rows that map to
     * 8 or 12 match no case and leave the record unchanged. Each case casts the value to Long, so
     * a row holding another type throws ClassCastException.
     */
    public static DeviceParamInfo getDeviceParamInfo(Context context, DeviceParamInfo mDeviceParamInfo, List<DeviceSetParaBean> mDeviceSetParaBean) {
        for (int i = 0; i < mDeviceSetParaBean.size(); i++) {
            switch (getValueIn(context, mDeviceSetParaBean.get(i).getName())) {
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
                    // Index 3 is shared by two device families. Types 0 and 1 store the
                    // temperature setting in setOverTempProSetting, and every other type uses
                    // setOverTemPro.
                    if (mDeviceParamInfo.getDeviceType() == 1 || mDeviceParamInfo.getDeviceType() == 0) {
                        mDeviceParamInfo.setOverTempProSetting((Long) mDeviceSetParaBean.get(i).getValue());
                    } else {
                        mDeviceParamInfo.setOverTemPro((Long) mDeviceSetParaBean.get(i).getValue());
                    }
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
                case 11:
                    mDeviceParamInfo.setTotalEleLimTh((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 13:
                    mDeviceParamInfo.setValUnderPro((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 14:
                    mDeviceParamInfo.setVolOver((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 15:
                    mDeviceParamInfo.setVolOverTime((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 16:
                    mDeviceParamInfo.setValUnderProTime((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 17:
                    mDeviceParamInfo.setCurOver((Long) mDeviceSetParaBean.get(i).getValue());
                    break;
                case 18:

                    mDeviceParamInfo.setFunctionStr((String) mDeviceSetParaBean.get(i).getValue());
                    break;
            }
        }


        return mDeviceParamInfo;
    }

    /**
     * Maps a rating to a float by exact match on the rating cast to int. The context and name
     * arguments are not read. For example, 25 gives 2.5 and 63 gives 10.0. Any unlisted rating
     * keeps the starting value 0.75, the same result as 8.
     */
    public static float getMaxOrMinValue(Context context, String name, long mNorms) {
        float x = 0.75f;
        // The cast keeps only the low 32 bits of the long, so a rating outside int range is
        // compared after truncation.
        switch ((int) mNorms) {
            case 8:
                x = 0.75f;
                break;
            case 10:
                x = 1.0f;
                break;
            case 16:
                x = 1.5f;
                break;
            case 25:
                x = 2.5f;
                break;
            case 32:
                x = 4.0f;
                break;
            case 40:
                x = 6.0f;
                break;
            case 63:
                x = 10.0f;
                break;
            case 80:
                x = 16.0f;
                break;
            default:
                break;

        }
        return x;
    }

    /**
     * Maps a rating to a position in maxValuesCurrent and minValuesCurrent. For example, 40 gives
     * 4, and those arrays hold 40 and 32 there. Unlisted ratings return the starting value 3, the
     * same position as 32.
     */
    public static int getIndex(int mNorms) {
        int x = 3;
        switch (mNorms) {
            case 8:
                x = 3;
                break;
            case 10:
                x = 0;
                break;
            case 16:
                x = 1;
                break;
            case 25:
                x = 2;
                break;
            case 32:
                x = 3;
                break;
            case 40:
                x = 4;
                break;
            case 63:
                x = 5;
                break;
            case 80:
                x = 6;
                break;
            default:
                break;

        }
        return x;
    }

    /**
     * Returns the upper or lower bound for a named parameter, chosen by isMax. For example, "欠压阈值"
     * maps to 13 and gives 315 when isMax is true or 285 when it is false. A name getValueIn does
     * not recognise falls to index 0 and gets that row's bounds.
     */
    public static int getMaxOrMinValue(Context context, String name, boolean isMax) {
        return isMax ? maxValues[getValueIn(context, name)] : minValues[getValueIn(context, name)];
    }

    /**
     * Returns the position of a parameter name in maxValues, minValues and the switch in
     * getDeviceParamInfo. The first match wins. A name that matches nothing returns 0, the same as
     * the first name, so it cannot be told apart from it. Index 12 is the power limit row.
     */
    public static int getValueIn(Context context, String name) {
        // Every index from 0 to 17 can be returned, and the order of tests does not matter because
        // the names are distinct. Some names come from string resources and others are fixed
        // literals. A resource-based name only matches if the row was built with the same resource
        // text.
        int i = 0;
        if (context.getResources().getString(R.string.device_info_xiandingdianneng).equals(name)) {
            i = 0;
        } else if (context.getResources().getString(R.string.device_info_xiandingdianliu).equals(name)) {
            i = 1;
        } else if (context.getResources().getString(R.string.device_info_xiandinggonglv).equals(name)) {
            i = 2;
        } else if (context.getResources().getString(R.string.device_info_chaowenbaohuzhi).equals(name)) {
            i = 3;
        } else if (context.getResources().getString(R.string.device_info_guoqianyadongzhuozhi).equals(name)) {
            i = 4;
        } else if (context.getResources().getString(R.string.device_info_guoqianyahuifushijian).equals(name)) {
            i = 5;
        } else if (context.getResources().getString(R.string.device_info_guoyashangxian).equals(name)) {
            i = 6;
        } else if (context.getResources().getString(R.string.device_info_qianyaxiaxian).equals(name)) {
            i = 7;
        } else if ("故障保护是否启用".equals(name)) {
            i = 8;
        } else if (context.getResources().getString(R.string.device_info_loudianbaohuzhi).equals(name)) {
            i = 9;
        } else if (context.getResources().getString(R.string.device_info_loudianyujingzhi).equals(name)) {
            i = 10;
        } else if ("合相限定电能".equals(name)) {
            i = 11;
        } else if ("欠压阈值".equals(name)) {
            i = 13;
        } else if ("过压阈值".equals(name)) {
            i = 14;
        } else if ("过压保护恢复时间".equals(name)) {
            i = 15;
        } else if ("欠压保护恢复时间".equals(name)) {
            i = 16;
        } else if ("限定电流".equals(name)) {
            i = 17;
        } else if ("功率上下限推送设置".equals(name)) {
            i = 12;
        }
        return i;
    }

    /**
     * Uses its own index space, from 0 to 7, separate from the Context overload. For example,
     * "超温保护值" gives 1 here, while "欠压阈值" gives 2 here but 13 there. An unrecognised name returns
     * 0, the same as "合相限定电能".
     */
    public static int getValueIn(String name) {
        int i = 0;
        if ("合相限定电能".equals(name)) {
            i = 0;
        } else if ("超温保护值".equals(name)) {
            i = 1;
        } else if ("欠压阈值".equals(name)) {
            i = 2;
        } else if ("过压阈值".equals(name)) {
            i = 3;
        } else if ("过压保护恢复时间".equals(name)) {
            i = 4;
        } else if ("欠压保护恢复时间".equals(name)) {
            i = 5;
        } else if ("故障保护是否启用".equals(name)) {
            i = 6;
        } else if ("限定电流".equals(name)) {
            i = 7;
        }
        // Never exceeds 7, so an index from this method must not be used with maxValues or
        // minValues, which follow the Context overload's numbering.
        return i;
    }
}
