/*
 * Holds byte, int and long command codes, data lengths and result codes, plus helpers that build
 * command frames and convert between hex strings and bytes. getAPDU lays out a frame and closes it
 * with the low-byte checksum from getCheck. stringToLongArr and byteArrToString convert in
 * opposite directions between hex text and bytes. mLan is static shared state set by setLan, while
 * getLanOrCloud reads a stored choice from preferences on each call.
 */
package com.cq.yooyoodayztwo.utils;

import android.content.Context;
import android.util.Log;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.utils.PreferencesUtils;

import java.math.BigInteger;

public class CL {

    /**
     * Public, static and mutable, so one value is shared across the process and can be written
     * either directly or through setLan.
     */
    public static int mLan = 0;
    public static final long NUM = 64;
    public static final long START_ON = 1;//起始状态
    public static  final byte CL_DATA_AIR_switch = 0X2A;
    public static  final byte CL_DATA_AIR_wind = 0X2D;
    public static  final byte CL_DATA_AIR_temperature = 0X15;
    public static  final byte CL_DATA_AIR_hot = 0X03;
    public static  final byte CL_DATA_AIR_timing = 0X25;
    public static  final byte CL_DATA_AIR_ventilate = 0X26;

    /**
     * Codes of 0x80 and above are cast to byte and held as negative values, so 0xB1 reads back as
     * -79; mask with 0xFF to get the unsigned value.
     */
    public static  final byte CL_DATA_FAN_switch_on = (byte) 0xB1;
    public static  final byte CL_DATA_FAN_switch_off = 0X05;
    public static  final byte CL_DATA_FAN_wind_type = (byte) 0XB3;
    public static  final byte CL_DATA_FAN_shift = 0X1D;
    public static  final byte CL_DATA_FAN_pivoting = (byte) 0XB2;
    public static  final byte CL_DATA_FAN_timing = 0X06;

    public static final byte CL_DATA_LIGHT_switch_1 = 0X2F;
    public static final byte CL_DATA_LIGHT_switch_2 = 0X13;
    public static final byte CL_DATA_LIGHT_switch_3 = 0X1F;

    public static  final byte CL_DATA_STB_switch = 0X00;
    public static  final byte CL_DATA_STB_information = 0X14;
    public static  final byte CL_DATA_STB_tv = 0X27;
    public static  final byte CL_DATA_STB_back = 0X21;
    public static  final byte CL_DATA_STB_notarize = 0X17;
    public static  final byte CL_DATA_STB_channel_up = 0X1B;
    public static  final byte CL_DATA_STB_channel_down = 0X07;
    public static  final byte CL_DATA_STB_volume_up = 0X0B;
    public static  final byte CL_DATA_STB_volume_down = 0X2B;
    public static  final byte CL_DATA_STB_channel_1 = 0X28;
    public static  final byte CL_DATA_STB_channel_2 = 0X18;
    public static  final byte CL_DATA_STB_channel_3 = 0X08;
    public static  final byte CL_DATA_STB_channel_4 = 0X22;
    public static  final byte CL_DATA_STB_channel_5 = 0X12;
    public static  final byte CL_DATA_STB_channel_6 = 0X02;
    public static  final byte CL_DATA_STB_channel_7 = 0X29;
    public static  final byte CL_DATA_STB_channel_8 = 0X19;
    public static  final byte CL_DATA_STB_channel_9 = 0X09;
    public static  final byte CL_DATA_STB_channel_0 =0X11;
    public static  final byte CL_DATA_STB_silence = 0X1C;

    public static  final byte CL_DATA_TV_tv_or_av = 0X01;
    public static  final byte CL_DATA_TV_switch = 0X20;
    public static  final byte CL_DATA_TV_volume_up = 0X04;
    public static  final byte CL_DATA_TV_volume_down = 0X0C;



    public static final String USER_ICON_FILE = "userIconFile";
    public static final String ICON_SUFFIX = "_head.jpg";

    public static final byte flag_0 = 0X00;
    public static final byte flag_1 = 0X01;
    public static final byte flag_2 = 0X02;
    public static final byte flag_3 = 0X03;
    public static final byte flag_4 = 0X04;
    public static final byte flag_5 = 0X05;
    public static final byte flag_6 = 0X06;
    public static final byte flag_7 = 0X07;
    public static final byte flag_8 = 0X08;
    /**
     * Commands come in _1/_2 pairs one apart, and the _len/_LEN constants give the data length for
     * a command. The pairs mix byte, int and long types, so int and long ones need a cast to byte
     * before being passed to getAPDU.
     */
    public static final byte CL_CMD_MESH_HEARTBEAT_1 = 0X00;
    public static final byte CL_CMD_MESH_HEARTBEAT_2 = 0X01;
    public static final byte CL_CMD_FACTORY_RESET_1 = 0X02;
    public static final byte CL_CMD_FACTORY_RESET_2 = 0X03;
    public static final byte CL_CMD_SEARCH_SUBDEV_1 = 0X08;
    public static final byte CL_CMD_SEARCH_SUBDEV_2 = 0X09;
    public static final byte CL_CMD_SEARCH_SUBDEV_len = 6;
    public static final long CL_CMD_SET_MESH_WORK_1 = 0X0A;
    public static final byte CL_CMD_SET_MESH_WORK_2 = 0X0B;
    public static final int CL_CMD_SET_MESH_WORK_data_len = 1;
    public static final long CL_CMD_Q_GATE_SUBDEV_LIST_1 = 0X11;
    public static final long  CL_CMD_Q_GATE_SUBDEV_LIST_2 = 0X12;
    public static final int CL_CMD_Q_GATE_SUBDEV_LIST_data_len = 4;
    public static final long CL_CMD_DELE_SUBDEV_1 = 0X0C;
    public static final byte CL_CMD_DELE_SUBDEV_2 = 0X0D;
    public static final int CL_CMD_DELE_SUBDEV_data_len = 6;
    public static final int CL_CMD_Q_WORKMODE_1 = 0X0E;
    public static final int CL_CMD_Q_WORKMODE_2 = 0X0F;
    public static final int CL_CMD_Q_WORKMODE_len = 0;
    public static final long CL_CMD_Q_SUBDEV_INFO_1 = 0X20;
    public static final long CL_CMD_Q_SUBDEV_INFO_2 = 0X21;
    public static final long CL_CMD_Q_SUBDEV_INFO_LEN = 0;
    public static final long CL_CMD_Q_RELAY_STATAR_1 = 0X22;
    public static final long CL_CMD_Q_RELAY_STATAR_2 = 0X23;
    public static final long CL_CMD_Q_RELAY_STATAR_len = 2;
    public static final long CL_CMD_C_RELAY_1 = 0X24;
    public static final long CL_CMD_C_RELAY_2 = 0X25;
    public static final long CL_CMD_C_RELAY_len = 3;
    public static final long CL_CMD_READ_INPUT_REGISTER_1 = 0X26;
    public static final long CL_CMD_READ_INPUT_REGISTER_2 = 0X27;
    public static final long CL_CMD_READ_INPUT_REGISTER_LEN = 2;
    public static final long CL_CMD_READ_HOLD_REGISTER_1 = 0X28;
    public static final long CL_CMD_READ_HOLD_REGISTER_2 = 0X29;
    public static final long CL_CMD_READ_HOLD_REGISTER_LEN = 2;
    public static final long CL_CMD_SET_HOLD_REGISTER_1 = 0X2A;
    public static final long CL_CMD_SET_HOLD_REGISTER_2 = 0X2B;

    /**
     * These have the same values as the relay codes above (0x22 to 0x25) but are declared as byte.
     */
    public static final byte CL_CMD_X86_QUERY_1 = 0X22;
    public static final byte CL_CMD_X86_QUERY_2 = 0X23;
    public static final byte CL_CMD_X86_CONTROL_1 = 0X24;
    public static final byte CL_CMD_X86_CONTROL_2 = 0X25;
    public static final byte CL_CMD_X86_QUERY_DATALEN = 2;
    public static final byte CL_CMD_INFRARED_UP = 0X60;
    public static final byte CL_CMD_INFRARED_DOWN = 0X61;
    public static final byte CL_CMD_INFRARED_DATALEN = 2;
    public static final byte CL_CMD_INFRARED_LEARN_UP = 0X62;
    public static final byte CL_CMD_INFRARED_LEARN_DOWN = 0X63;
    public static final byte CL_CMD_INFRARED_LEARN_LEN = 2;
    public static final byte CL_CMD_DOWNLOAD_CODE_UP = 0X64;
    public static final byte CL_CMD_DOWNLOAD_CODE_DOWN = 0X65;
    public static final long D_MESH_ID = 0;   //网关id
    public static final long D_CMD_HOST = 0X81;  //主机控制APDU
    public static final long D_TYPE_GATEWAY = 0;  //网关控制
    public static final long D_TYPE_MESH = 3;   //mesh控制
    public static final long D_MESH_SET_WORK_MODEL = 1; //mesh工作模式设置命令
    public static final long D_MESH_WORK_MODEL = 2; //mesh查询工作模式命令
    public static final long D_TYPE_REGISTER_1 = 0; //读、写线圈状态0--7
    public static final long D_TYPE_REGISTER_2 = 1; //读、写线圈状态8--15
    public static final byte D_TYPE_leakProtect = 0;
    public static final byte D_TYPE_splitter = 1;
    public static final long CL_TYPE_DOWNLOAD = 0X1e; //下载控制
    public static final String CL_TYPE_DOWNLOAD_CODE_TV = "1"; //电视控制
    public static final String CL_TYPE_DOWNLOAD_CODE_AIR = "2"; //空调控制
    public static final String CL_TYPE_DOWNLOSD_CODE_ELETR = "3";
    public static final String CL_TYPE_DOWNLOSD_CODE_LIGHT = "4"; //灯光控制
    public static final String CL_TYPE_DOWNLOSD_CODE_FAN = "5"; //风扇控制
    public static final long CL_MESH_DATA_MODEL_1 = 0X01; //mesh命令数据类型模式
    public static final long CL_MESH_DATA_MODEL_2 = 0X02; //mesh命令数据类型模式

    /**
     * Function codes as plain ints; 129, 130 and 192 to 195 do not fit a signed byte and turn
     * negative if cast.
     */
    public static final int F_C_BOX_SWITCH_S_1 = 65;
    public static final int F_C_BOX_SWITCH_S_2 = 66;
    public static final int F_C_BOX_leakProtect_TEXT_1 = 67;
    public static final int F_C_BOX_leakProtect_TEXT_2 = 68;
    public static final int F_C_GATEWAY_DATA_DOWN = 129;
    public static final int F_C_GATEWAY_DATA_UP = 130;
    public static final int F_C_SET_ELECTRIC_PARA_A_1 = 75;
    public static final int F_C_SET_ELECTRIC_PARA_A_2 = 76;
    public static final int F_C_SET_ELECTRIC_PARA_S_1 = 69;
    public static final int F_C_SET_ELECTRIC_PARA_S_2 = 70;
    public static final int F_C_SET_HOST_TIME_1 = 71;
    public static final int F_C_SET_HOST_TIME_2 = 72;
    public static final int F_C_SET_TIMING_S_1 = 73;
    public static final int F_C_SET_TIMING_S_2 = 74;
    public static final int F_Q_BOX_DEVIC_INFO_1 = 109;
    public static final int F_Q_BOX_DEVIC_INFO_2 = 110;
    public static final int F_Q_BOX_ELECTRIC_PARA_S_1 = 107;
    public static final int F_Q_BOX_ELECTRIC_PARA_S_2 = 108;
    public static final int F_Q_BOX_RUN_PARA_A_1 = 111;
    public static final int F_Q_BOX_RUN_PARA_A_2 = 112;
    public static final int F_Q_BOX_RUN_PARA_S_1 = 103;
    public static final int F_Q_BOX_RUN_PARA_S_2 = 104;
    public static final byte F_Q_BOX_SWITCH_STATE_A_1 = 101;
    public static final int F_Q_BOX_SWITCH_STATE_A_2 = 102;
    public static final int F_Q_BOX_SWITCH_STATE_S_1 = 99;
    public static final int F_Q_BOX_SWITCH_STATE_S_2 = 100;
    public static final int F_Q_BOX_TIMING_S_1 = 105;
    public static final int F_Q_BOX_TIMING_S_2 = 106;
    public static final int F_Q_BOX_TOLAL_ELE_1 = 113;
    public static final int F_Q_BOX_TOLAL_ELE_2 = 114;
    public static final int F_Q_HOST_TIME_1 = 97;
    public static final int F_Q_HOST_TIME_2 = 98;
    public static final int F_Q_NUMBER_RECEIVE = 193;
    public static final int F_Q_NUMBER_SEND = 192;
    public static final int F_S_HOST_REPORTTIME_1 = 194;
    public static final int F_S_HOST_REPORTTIME_2 = 195;

    /**
     * Judging by their names, the 10000 range holds data and setting errors, and 20000 and 20001
     * hold infrared control outcomes.
     */
    public static final int ERROR_DATA = 10000;
    public static final int ERROR_NO_CLAN = 10001;
    public static final int ERROR_NO_CLAN_1 = 10002;
    public static final int ERROR_DATA_LACK = 10003;
    public static final int SET_ERROR = 10004;
    public static final int SUCCEED_INFRARED_CONTROL = 20000;
    public static final int ERROR_INFRARED_CONTROL = 20001;


    public static void setLan(int lan){
        mLan = lan;
    }
    /**
     * Reads the int stored under cloudorlocal through PreferencesUtils, passing 0 as the default;
     * it does not consult mLan.
     */
    public static int getLanOrCloud(Context context){
        return PreferencesUtils.getInt(context, "cloudorlocal", 0);
    }
    // 本地发送
    private void show(){
        // Sends a fixed three-byte payload with function code F_C_GATEWAY_DATA_UP through the
        // LANSend singleton; both callbacks are empty, so success and failure go unhandled.
        LANSend.getInstance().sendToDevice(
                Config.MajorDomain,
                "",
                F_C_GATEWAY_DATA_UP,
                new byte[]{0x60,(byte)0x2A,0x00},
                "", new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg output) {


                    }

                    @Override
                    public void error(ACException error) {

                    }
                });
    }

    /**
     * @param type mesh:0x03 网关0x00
     * @param deviceId 设备id
     * @param cmd 命令 CL_CMD_X86_CONTROL_1/CL_CMD_C_RELAY_2
     * @param dataLen 长度
     * @param datas 数据
     * @return 各项之和的低8位
     */

    public static long getCheck(long type,long deviceId,long cmd,long dataLen,long datas){
        // Example: type 3, deviceId 1, cmd 0x24 (36), dataLen 3 and a data sum of 10 add up to 53,
        // returned as 0x35. Sums of 256 or more wrap, so 300 gives 44. The raw sum is logged under
        // the tag check.
        long i = type + deviceId + cmd + dataLen + datas;
        Log.e("check", i+"");
        return i & 0XFF;

    }
    public static  byte[] getAPDU(byte type,byte deviceId,byte cmd,byte dataLen,byte[]datas){

        // The frame holds type, deviceId, cmd, dataLen, then dataLen data bytes and one checksum
        // byte, 5 + dataLen bytes in all. datas must not be longer than dataLen or the copy
        // overruns; if it is shorter, the missing bytes stay 0. A dataLen of 0x80 or more is
        // negative as a byte, and the allocation throws.
        byte aByte[] = new byte[5+dataLen];
        long i = 0;
        aByte[0] = type;
        aByte[1] = deviceId;
        aByte[2] = cmd;
        aByte[3] = dataLen;

        for(int j= 0; j<datas.length; j++){
            aByte[4+j] = datas[j];
            // Bytes are summed as signed values, so 0xFF adds -1. Signed and unsigned sums differ
            // only by multiples of 256, so they give the same low byte once getCheck masks it.
            i += datas[j];
        }

        // Example: type 0x03, deviceId 0x01, cmd 0x24, dataLen 2 and datas {0x01, 0x02} sum to
        // 3+1+36+2+3 = 45, giving the frame 03 01 24 02 01 02 2D.
        aByte[4+dataLen] = (byte) getCheck(type,deviceId,cmd,dataLen,i);
        return aByte;
    }

    public static long stringToLongSum(String string){

        // An odd-length string is left-padded with 0 so digits pair up from the right: 1A2 becomes
        // 01A2 and sums to 0x01 + 0xA2 = 163. A null string throws here, an empty one returns 0,
        // and non-hex characters throw NumberFormatException.
        if(string.length()%2 != 0){
            string = "0"+string;
        }

        char[] chars = string.toCharArray();
        long i = 0;

        for (int j = 0; j < chars.length; j+=2) {
            i += new BigInteger(""+chars[j]+chars[j+1], 16).longValue();
        }
        Log.e("as", "i!!!!" + i);
        return i;
    }

    public static byte[] stringToLongArr(String sting){
        // Null or empty input yields six zero bytes, not an empty array.
        if (sting!= null && !sting.equals("")) {
            if(sting.length()%2 != 0){
                sting = "0"+sting;
            }

            char[] chars = sting.toCharArray();

            byte[] ls = new byte[chars.length/2];
            for (int j = 0; j < chars.length; j+=2) {

                // Each pair of hex digits becomes one signed byte: ABC pads to 0ABC and gives
                // {0x0A, (byte) 0xBC}, the second of which reads back as -68.
                ls[j/2] = (byte)new BigInteger(""+chars[j]+chars[j+1], 16).longValue();
            }
            return ls;
        }else {
            return new byte[]{0,0,0,0,0,0};
        }

    }


    /**
     * Hex digits indexed by value and used by intToString; the array is public and not final, so
     * writing to it changes what byteToString returns.
     */
    public static String[] STRING = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
    public static long strToLong(String string){

        long i = 0;
        if (string != null && !string.equals("")) {
            char[] chars = string.toCharArray();


            for (int j = 0; j < chars.length; j++) {
                // Each character is read as one hex digit and weighted by 10 to the power of its
                // position from the left, so the first character has the lowest weight. For
                // example, 12 gives 1 + 2*10 = 21, and 1A gives 1 + 10*10 = 101. Math.pow makes
                // each product a double, which the compound assignment casts back to long. Null or
                // empty input returns 0.
                i += (new BigInteger(""+chars[j], 16).longValue())*(Math.pow(10,j));
            }
        }



        return i;
    }

    /**
     * Writes two uppercase hex digits per byte, in order: {0x0A, (byte) 0xBC} gives 0ABC, which
     * reverses stringToLongArr for even-length uppercase input. An empty array gives an empty
     * string.
     */
    public static String byteArrToString(byte[] bytes){
        String s = "";

        for(int i=0; i<bytes.length; i++){

            s += byteToString(bytes[i]);
        }
        return s;
    }

    public static String byteToString(byte aByte){

        // Splits the unsigned value into a quotient and a remainder by 16. For example, 0x20 = 32
        // gives 2 and 0, which produces "20".
        int d = (aByte & 0xFF) / 16;
        int y = (aByte & 0xFF) % 16;
        return intToString(d) + intToString(y);

    }

    private static String intToString(int i){
        // Values above 15 fall back to 0. byteToString, the caller here, passes only 0 to 15
        // because it masks the byte first.
        if(i>15){
            return STRING[0];
        }else {
            return STRING[i];
        }
    }

}
