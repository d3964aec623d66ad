/*
 * Reads a device's serial number and fills a BoxDevice from fixed character ranges of it. The
 * number comes either from the cloud service ("queryDeviceNOAndReportTime", which also returns a
 * report time) or from the device itself, by sending code 0xC0 with an empty payload through
 * LANSend. Both paths cut the same 32-character string into device type, child name, space, made
 * value and MAC. On the LAN path that string comes from getSerialNO, which hex-encodes the first
 * 16 bytes of the device's reply. setType must come before setPara, which sends the request
 * immediately, and the BoxDevice passed in is itself updated and returned.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.bradalin.service.ACObject;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

public class QuerySerialNO {
    private BoxDevice boxDevice;
    private CommandCallBack<BoxDevice> callBack;
    /**
     * Defaults to 0, so without setType the path depends on whether Config.isLAN is 0.
     */
    private int type = 0;

    public QuerySerialNO setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull BoxDevice boxDevice,
                        @NonNull CommandCallBack<BoxDevice> callBack) {
        this.callBack = callBack;
        this.boxDevice = boxDevice;
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceNOAndReportTime");
        acMsg.put("deviceId", boxDevice.getDeviceId());
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("查询串号和周期", "=======acMsg 成功=====" + acMsg.toString());
                try {
                    // Any cast, null, parse or index failure here lands in the catch and is
                    // reported as 10000. Service errors keep their own code.
                    ACObject ac = (ACObject) acMsg.get("stateInfo");
                    String cycle = (String) ac.get("serialNO");
                    long reportTime = (Long) ac.get("reportTime");
                    // Characters 10 and 11 are parsed as a decimal int, so "12" gives 12. The MAC
                    // is characters 20 to 31, so the serial must be at least 32 characters long.
                    boxDevice.setDeviceType(Integer.parseInt(cycle.substring(10, 12)));
                    boxDevice.setChildName(cycle.substring(12, 16));
                    boxDevice.setDeviceSpace(cycle.substring(16, 18));
                    boxDevice.setMade(Integer.parseInt(cycle.substring(18, 20)));
                    boxDevice.setMac(cycle.substring(20, 32));
                    boxDevice.setReportTime(reportTime);
                    boxDevice.setSerialNo(cycle);
                    callBack.onSucceed(boxDevice);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("查询串号和周期", "=======acMsg 失败=========" + e);
                callBack.onError(e.getErrorCode());
            }
        });
    }


    /**
     * 局域网
     */
    private void local() {
        byte[] command = new byte[0];
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, boxDevice.getPhysicalDeviceId(), 0xC0,command, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.e("查询串号和周期", "==== 成功 acDeviceMsg" + acDeviceMsg.toString());
                // Only reply code 193 (0xC1) counts as a serial-number answer; any other code
                // reports 0. This path does not set the report time.
                if (193==acDeviceMsg.getCode()){
                    String cycle= getSerialNO(acDeviceMsg.getContent());
                    boxDevice.setDeviceType(Integer.parseInt(cycle.substring(10, 12)));
                    boxDevice.setChildName(cycle.substring(12, 16));
                    boxDevice.setDeviceSpace(cycle.substring(16, 18));
                    boxDevice.setMade(Integer.parseInt(cycle.substring(18, 20)));
                    boxDevice.setMac(cycle.substring(20, 32));
                    boxDevice.setSerialNo(cycle);
                    callBack.onSucceed(boxDevice);
                }else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("查询串号和周期", "==== 失败 acDeviceMsg" + e.getErrorCode());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    /**
     * 将设备返回内容的前16个字节转成十六进制字符串（串号）
     *
     * @param content 设备返回的字节数组
     * @return 十六进制字符串
     */
    public String getSerialNO(byte[] content) {
        // content must hold at least 16 bytes; any extra bytes are ignored.
        byte[] src=new byte[16];
        for (int i=0;i<16;i++){
            src[i]=content[i];
        }
        String str = "0123456789ABCDEF";
        String result = "";
        for (int i = 0; i < src.length; i++) {
            String s = "";
            // Masking before the shift turns a negative byte into its unsigned nibbles, so
            // (byte)0xF0 gives 'F' then '0'. 16 bytes yield 32 uppercase characters.
            s = s + str.charAt((src[i] & 0xf0) >> 4);
            s = s + str.charAt(src[i] & 0x0f);
            result += s;
        }
        return result;
    }
}
