/*
 * Holds the byte and int codes used in device messages, grouped by device family, plus helpers
 * that frame a message and compute its checksum. Many function codes come in request/reply pairs
 * where the reply is the request plus one, such as 0x41 for switch control and 0x42 for its
 * answer. getAPDU lays out a four-byte header, the payload and a trailing checksum. It calls
 * getCheck to fold the header fields and the payload sum into one byte. stringToLongSum turns a
 * hex string into the sum of its byte values.
 */
package com.cq.yooyoodayztwo.utils;

import android.util.Log;

import java.math.BigInteger;

/**
 * 设备通信的功能码、数据码常量及报文组装
 */
public class TX
{
    /**
     * --------------------------------------------设备--------------------------------------------------------------------
     **/


    //接收侧
    public static final byte CL_CMD_MESH_HEARTBEAT_1 = (byte) 0x00;//MESH状态查询
    public static final byte CL_CMD_MESH_HEARTBEAT_2 = (byte) 0x01;//MESH状态回应



    //MESH
    //model_1是模块，按键等
    public static final long CL_MESH_DATA_MODEL_1 = 1;//   EKV2  WK2S  WDW2  ZK2
    //model_2是漏保，插座等设备
    public static final long CL_MESH_DATA_MODEL_2 = 2;  //漏保/插座/网关


    //handle 设备类型
    public static final byte DEV_TYPE_leakProtect = (byte) 0x00;
    public static final byte DEV_TYPE_splitter = (byte) 0x01;

    //发:
    //设置MESH网络工作状态
    public static final byte CL_CMD_SET_MESH_WORK_1 = (byte) 0x0A;//MESH重启
    public static final byte CL_CMD_SET_MESH_WORK_2 = (byte) 0x0B;//MESH重启（回应）
    public static final int CL_CMD_SET_MESH_WORK_data_len = (int) 0x01;//MESH重启，长度1字节00是工作状态，02是restet，55是wifi模式,AA是删除模式
    public static final byte CL_CMD_DELE_SUBDEV_1 = (byte) 0x0C;//删除MESH子设备
    public static final byte CL_CMD_DELE_SUBDEV_2 = (byte) 0x0D;//删除MESH子设备（回应）
    public static final int CL_CMD_DELE_SUBDEV_data_len = (int) 0x06;//删除MESH子设备的mac地址

    public static final byte CL_CMD_FACTORY_RESET_1 = (byte) 0x02;//恢复出厂设置
    public static final byte CL_CMD_FACTORY_RESET_2 = (byte) 0x03;//恢复出厂设置(回应)


    //X86
    public static final byte CL_CMD_X86_CONTROL_1 = (byte) 0x24;//X86设备控制
    public static final byte CL_CMD_X86_CONTROL_2 = (byte) 0x25;//X86设备控制
    public static final byte CL_CMD_X86_QUERY_1 = (byte) 0x22;//X86设备查询
    public static final byte CL_CMD_X86_QUERY_2 = (byte) 0x23;//X86设备查询

    public static final byte CL_CMD_INFRARED_UP = (byte) 0x60;//上传云端红外学习
    public static final byte CL_CMD_INFRARED_DOWN = (byte) 0x61;//下发学习红外编码
    public static final byte CL_CMD_INFRARED_LEARN_UP = (byte) 0x62;//上传云端通知进入学习红外
    public static final byte CL_CMD_INFRARED_LEARN_DOWN = (byte) 0x63;//下发通知进入学习红外


    //在线升级
    public static final byte CL_CMD_DOWNLOAD_CODE_UP = (byte) 0x64;//在线升级，发-云端
    public static final byte CL_CMD_DOWNLOAD_CODE_DOWN = (byte) 0x65;//云端在线升级，发-设备

    public static final String CL_TYPE_DOWNLOAD_CODE_TV = "1"; //电视去码
    public static final String CL_TYPE_DOWNLOAD_CODE_AIR = "2"; //空调去码
    public static final String CL_TYPE_DOWNLOSD_CODE_ELETR = "3"; //电表去码
    public static final String CL_TYPE_DOWNLOSD_CODE_LIGHT = "4"; //灯光去码
    public static final String CL_TYPE_DOWNLOSD_CODE_FAN = "5";    //风扇去码


    /**
     * --------------------------------------------设备消息--------------------------------------------------------------------
     **/

    //------微型网关------
    public static final int F_C_GATEWAY_DATA_DOWN = (int) 0x81;   //0x81云下0x82回
    public static final int F_C_GATEWAY_DATA_UP = (int) 0x82;   //0x81云下0x82回
    public static final long D_TYPE_GATEWAY = 0x00;  //微型网关
    public static final long D_TYPE_MESH = 3;
    public static final long D_TYPE_REGISTER_1 = 0;
    public static final long D_TYPE_REGISTER_2 = 1;


    //------微型网关/二级设备------
    public static final int F_C_BOX_SWITCH_S_1 = (int) 0x41;   //0x41控制0x42回应
    public static final int F_C_BOX_SWITCH_S_2 = (int) 0x42;
    /**
     * Sent by CloudCommand.setActLeakProtectTest with a {deviceType, lineId} payload.
     */
    public static final int F_C_BOX_leakProtect_TEXT_1 = (int) 0x43;//开始漏保测试，0x43云下0x44回
    public static final int F_C_BOX_leakProtect_TEXT_2 = (int) 0x44;


    //真空-------
    public static final int F_C_SET_ELECTRIC_PARA_S_1 = (int) 0x45;   //0x45云下0x46回
    public static final int F_C_SET_ELECTRIC_PARA_S_2 = (int) 0x46;
    /**
     * Sent by CloudCommand.setDeviceParamsAll; F_C_SET_HOST_TIME_1 and F_C_SET_TIMING_S_1 below
     * are sent by setHostTiming and setTiming.
     */
    public static final int F_C_SET_ELECTRIC_PARA_A_1 = (int) 0x4B;   //设置所有电气参数 云下
    public static final int F_C_SET_ELECTRIC_PARA_A_2 = (int) 0x4C;   //设置所有电气参数
    public static final int F_C_SET_HOST_TIME_1 = (int) 0x47;  //设置主机时间 云下
    public static final int F_C_SET_HOST_TIME_2 = (int) 0x48;  //设置主机时间
    public static final int F_C_SET_TIMING_S_1 = (int) 0x49;  //设置定时功能 云下
    public static final int F_C_SET_TIMING_S_2 = (int) 0x4A;  //设置定时功能
    public static final long D_MESH_ID = 0;
    public static final long D_MESH_SET_WORK_MODEL = 1;   //MESH重启
    public static final long D_MESH_WORK_MODEL = 2;


    //微型网关/二级设备/真空-------

    public static final int F_Q_HOST_TIME_1 = (int) 0x61;   //0x61:获取主机时间  云下
    public static final int F_Q_HOST_TIME_2 = (int) 0x62;   //0x62:获取主机时间  云回

    //添加设备后数据初始化{查询getAllStation}
    public static final byte F_Q_BOX_SWITCH_STATE_A_1 = (byte) 0x65;
    public static final int F_Q_BOX_SWITCH_STATE_A_2 = (int) 0x66;
    public static final int F_Q_BOX_SWITCH_STATE_S_1 = (int) 0x63;    //获得开关状态  0x63:云下0x64回
    public static final int F_Q_BOX_SWITCH_STATE_S_2 = (int) 0x64;

    /**
     * CloudCommand.queryDeviceParamInfo passes this as its second function code.
     */
    public static final int F_Q_BOX_RUN_PARA_S_1 = (int) 0x67; // 0x67:获取所有工况参数 云下
    public static final int F_Q_BOX_RUN_PARA_S_2 = (int) 0x68; // 0x68:获取所有工况参数 云回
    /**
     * Sent by CloudCommand.queryTiming, while F_Q_BOX_ELECTRIC_PARA_S_1 below is the code
     * queryDeviceParamInfo sends.
     */
    public static final int F_Q_BOX_TIMING_S_1 = (int) 0x69; //获取所有定时设置  云下
    public static final int F_Q_BOX_TIMING_S_2 = (int) 0x6A; //获取所有定时设置
    public static final int F_Q_BOX_ELECTRIC_PARA_S_1 = (int) 0x6B;  //获取所有电气参数 云下
    public static final int F_Q_BOX_ELECTRIC_PARA_S_2 = (int) 0x6C;  //获取所有电气参数
    public static final int F_Q_BOX_DEVIC_INFO_1 = (int) 0x6D; //获取设备信息  云下
    public static final int F_Q_BOX_DEVIC_INFO_2 = (int) 0x6E; //获取设备信息


    //----------------电器类---------------------
    //TV------
    public static final long CL_TYPE_DOWNLOAD = (long) 0x1e;  //去码
    //发:
    public static final byte CL_DATA_TV_switch = (byte) 0x20;//电视开关
    public static final byte CL_DATA_TV_tv_or_av = (byte) 0x01;//切换至TV or AV
    public static final byte CL_DATA_TV_volume_up = (byte) 0x04;//电视音量加
    public static final byte CL_DATA_TV_volume_down = (byte) 0x0C;//电视音量减
    //STB------
    public static final byte CL_DATA_STB_switch = (byte) 0x00;//机顶盒开关
    public static final byte CL_DATA_STB_volume_up = (byte) 0x0b;//机顶盒音量加
    public static final byte CL_DATA_STB_volume_down = (byte) 0x2b;//机顶盒音量减
    public static final byte CL_DATA_STB_channel_up = (byte) 0x1b;//机顶盒频道加，外置
    public static final byte CL_DATA_STB_channel_down = (byte) 0x07;//机顶盒频道减，外置
    public static final byte CL_DATA_STB_silence = (byte) 0x1c;//机顶盒静音键，外置
    public static final byte CL_DATA_STB_back = (byte) 0x21;//机顶盒返回
    public static final byte CL_DATA_STB_information = (byte) 0x14;//机顶盒信息
    public static final byte CL_DATA_STB_notarize = (byte) 0x17;//机顶盒确认
    public static final byte CL_DATA_STB_tv = (byte) 0x27;//机顶盒TV
    public static final byte CL_DATA_STB_channel_0 = (byte) 0x11;//直接换频道 0,可能有误需测试
    public static final byte CL_DATA_STB_channel_1 = (byte) 0x28;//直接换频道 1
    public static final byte CL_DATA_STB_channel_2 = (byte) 0x18;//直接换频道 2
    public static final byte CL_DATA_STB_channel_3 = (byte) 0x08;//直接换频道 3
    public static final byte CL_DATA_STB_channel_4 = (byte) 0x22;//直接换频道 4
    public static final byte CL_DATA_STB_channel_5 = (byte) 0x12;//直接换频道 5
    public static final byte CL_DATA_STB_channel_6 = (byte) 0x02;//直接换频道 6
    public static final byte CL_DATA_STB_channel_7 = (byte) 0x29;//直接换频道 7
    public static final byte CL_DATA_STB_channel_8 = (byte) 0x19;//直接换频道 8
    public static final byte CL_DATA_STB_channel_9 = (byte) 0x09;//直接换频道 9

    //风扇
    public static final byte CL_DATA_FAN_shift = (byte) 0x1d; //摇头
    /**
     * 0xB1 and other values above 0x7F are negative as Java bytes. Widening them to int or long
     * gives -79 rather than 177 unless they are masked with 0xFF.
     */
    public static final byte CL_DATA_FAN_switch_on = (byte) 0xb1;//风扇开关 on b1 off 05
    public static final byte CL_DATA_FAN_switch_off = (byte) 0x05;
    public static final byte CL_DATA_FAN_timing = (byte) 0x6;//风扇定时
    public static final byte CL_DATA_FAN_wind_type = (byte) 0xb3;//风扇风类型
    public static final byte CL_DATA_FAN_pivoting = (byte) 0xb2;//风扇摆头


    //AIR-----
    public static final byte CL_DATA_AIR_switch = (byte) 0x2A;//空调开关
    public static final byte CL_DATA_AIR_wind = (byte) 0x2D;//空调风模式
    public static final byte CL_DATA_AIR_temperature = (byte) 0x15;//空调温度2b 和25相加==0x50
    public static final byte CL_DATA_AIR_hot = (byte) 0x03;//空调制热
    public static final byte CL_DATA_AIR_ventilate = (byte) 0x26;//空调通风
    public static final byte CL_DATA_AIR_timing = (byte) 0x25;//空调定时

    //Light------
    public static final byte CL_DATA_LIGHT_switch_1 = (byte) 0x2F;//灯开关
    public static final byte CL_DATA_LIGHT_switch_2 = (byte) 0x13;//灯开关
    public static final byte CL_DATA_LIGHT_switch_3 = (byte) 0x1F;//灯开关


    //电气开关设置的数据
    public final static byte electric_para_set_0 = (byte) 0x00;//设置所有漏保报警值
    public final static byte electric_para_set_1 = (byte) 0x01;//设置定时间隔值(1-门限颤动)
    public final static byte electric_para_set_2 = (byte) 0x02;//设置存储记录时间间隔
    public final static byte electric_para_set_3 = (byte) 0x03;//设置存储记录条数
    public final static byte electric_para_set_4 = (byte) 0x04;//设置过压范围
    public final static byte electric_para_set_5 = (byte) 0x05;//设置是否需要推送
    public final static byte electric_para_set_6 = (byte) 0x06;//设置跳闸时间
    public final static byte electric_para_set_7 = (byte) 0x07;//设置恢复时间
    public final static byte electric_para_set_8 = (byte) 0x08;//设置恢复次数

    //校验码：各字段之和取低8位
    public static long getCheck(long CODE_TYPE,
                                long D_TYPE,
                                long control_action,
                                long action_value_length,
                                long action_value) {
        // Fields arrive as longs, so byte arguments from getAPDU are sign-extended; masking
        // afterwards still yields the sum modulo 256. Example: 0x41 plus (byte)0xB1, which is -79,
        // sums to -14, and -14 & 0xFF is 0xF2, the same as 0x41 + 0xB1 = 0x1F2 truncated.
        long sum = (long) CODE_TYPE +
                (long) D_TYPE +
                (long) control_action +
                (long) action_value_length +
                (long) action_value;

        long Z_sum = 0xFF & sum;

        return Z_sum;
    }


    public static byte[] getAPDU(byte CODE_TYPE,
                                 byte D_TYPE,
                                 byte control_action,
                                 byte action_value_length,
                                 byte[] action_value) {

        // Frame length is the declared payload length plus five: four header bytes and one
        // checksum. A declared length above 127 is negative as a byte, so the allocation throws
        // NegativeArraySizeException.
        byte[] APDU = new byte[action_value_length + 5];

        APDU[0] = CODE_TYPE;
        APDU[1] = D_TYPE;
        APDU[2] = control_action;
        APDU[3] = action_value_length;

        long action_value_sum = 0;

        // Copies action_value.length bytes, so the array length must equal action_value_length for
        // the writes to stay inside the frame and for the checksum slot to stay last.
        for (int i = 0; i < action_value.length; i++) {
            APDU[i + 4] = action_value[i];
            action_value_sum = action_value_sum + action_value[i];
        }

        // The checksum covers the four header bytes and the payload sum. Example: CODE_TYPE 0x41,
        // D_TYPE 0x00, action 0x01, length 1 and payload {0x02} give the frame {0x41, 0x00, 0x01,
        // 0x01, 0x02, 0x45}, since 0x41+0+1+1+2 = 0x45.
        APDU[action_value_length + 4] = (byte) getCheck(CODE_TYPE,
                D_TYPE,
                control_action,
                action_value_length,
                action_value_sum);

        return APDU;
    }


    /**
     * 唯一ID标识计算
     */
    public static long stringToLongSum(String id) {

        // Odd-length strings get a leading zero so the loop always reads whole pairs; a null id
        // throws NullPointerException here.
        if (id.length() % 2 != 0) {
            id = "0" + id;
        }

        char[] ch = id.toCharArray();
        long i = 0;


        // Each two-character pair is parsed as hex and added to the total. For example "ABC"
        // becomes "0ABC", giving 0x0A + 0xBC = 198. A pair that is not a valid hex number, such as
        // "G1", makes BigInteger throw NumberFormatException.
        for (int ii = 0; ii < ch.length; ) {
            String hexPair = "" + ch[ii] + ch[ii + 1];
            BigInteger bigInteger = new BigInteger(hexPair, 16);
            i = i + bigInteger.longValue();
            ii = ii + 2;

        }

        // Logs the total at error level under the tag "as" on every call.
        Log.e("as", "i!!!!" + i);

        return i;

    }

}
