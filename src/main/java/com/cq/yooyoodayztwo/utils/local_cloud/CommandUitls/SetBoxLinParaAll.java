/*
 * Writes a full set of protection parameters for one line of a device and reports true or an error
 * code through a CommandCallBack. setPara stores the arguments and sends at once, so setType must
 * be called before it. With type equal to Config.isLAN, a setDeviceParamsAll message goes to the
 * cloud service, mapping positions in para to named fields by device type. Otherwise
 * getDeviceParamsAll packs the first nine values into a byte command sent over LAN to
 * gateWayMacAddr.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

import java.util.List;

public class SetBoxLinParaAll {
    private CommandCallBack<Boolean> callBack;

    private String gateWayMacAddr;
    private long deviceId;
    private int type;
    private long lineId;
    private long deviceType;
    private List<Long> para;
    /**
     * Passed through unchanged, under the key "faultsAct" or "functionStr" depending on
     * deviceType; the LAN command does not carry it.
     */
    private String faultsAct;//保护动作故障字标志

    public SetBoxLinParaAll setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long lineId,
                        @NonNull long deviceType, @NonNull String faultsAct, @NonNull List<Long> para,
                        @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.deviceId = deviceId;
        this.lineId = lineId;
        this.deviceType = deviceType;
        this.para = para;
        this.faultsAct = faultsAct;

        if (type == Config.isLAN) {
            Log.d("网络模式", "*****联云模式*******是的******");
            cloud();
        }  else  {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }
    }

    private void cloud() {
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("setDeviceParamsAll");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineId", lineId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("action", "setParamater");


        // Device types 0 and 1 read para indexes 0 to 10, so para needs at least 11 entries; any
        // other type reads 0 to 16 and needs 17. A shorter list throws IndexOutOfBoundsException
        // here, before anything is sent.
        if (deviceType == 0 || deviceType == 1) {

            acMsg.put("limitedEleEnergy", para.get(0));//历史电能限制
            acMsg.put("limitedPower", para.get(1));//当前功率限制
            acMsg.put("currentCapacity", para.get(2));//当前电流上限
            acMsg.put("overTempProSetting", para.get(3));//过温保护设定值
            acMsg.put("overTempEarlyWarn", para.get(4));//过温预警值
            acMsg.put("overVoltageUpperLim", para.get(5));//过压上限值
            acMsg.put("underVoltageLowerLim", para.get(6));//欠压下限值
            acMsg.put("ratedLeakActCurrent", para.get(7));//额定漏电流
            acMsg.put("leakCurrentEarlyWarn", para.get(8));//漏电流预警值
            acMsg.put("voltageActTime", para.get(9));//电压故障延迟保护动作时间
            acMsg.put("voltageRecTime", para.get(10));//电压故障恢复时间
            acMsg.put("faultsAct", faultsAct);//故障保护

        } else {
            acMsg.put("OverTemPro", para.get(0));          //过温保护设定值
            acMsg.put("VolLowProTime", para.get(1));       //欠压告警动作延时
            acMsg.put("ValUnderProTime", para.get(2));     //欠压告警恢复
            acMsg.put("VolOverTime", para.get(3));         //过压保护时间
            acMsg.put("CurOverTime", para.get(4));         //过流保护时间
            acMsg.put("VolImbalTime", para.get(5));
            acMsg.put("CurImbalTime", para.get(6));
            acMsg.put("VolImbal", para.get(7));            //电压不平衡度保护定值
            acMsg.put("CurImbal", para.get(8));            //电流不平衡度保护定值
            acMsg.put("ValUnderPro", para.get(9));
            acMsg.put("VolLowPro", para.get(10));
            acMsg.put("VolOver", para.get(11));
            acMsg.put("CurOver", para.get(12));
            acMsg.put("TotalEleLimTh", para.get(13));      //总电能限制变量
            acMsg.put("NoTotalEleLimTh", para.get(14));
            acMsg.put("TotalElePTh", para.get(15));        //电能脉冲数写值
            acMsg.put("NoTotalElePTh", para.get(16));
            acMsg.put("functionStr", faultsAct);       //故障保护
        }


        Log.e("设置参数",""+faultsAct);

        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {

                Log.e("设置参数", "" + acMsg.toString());
                // Only a String "0" in code counts as success; every failure on this path reports
                // 0.
                if ("0".equals(acMsg.get("code"))) {
                    callBack.onSucceed(true);
                } else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {

                Log.e("设置参数", "" + e.toString());
                callBack.onError(0);

            }
        });
    }

    private void local() {

        // The LAN command uses only para indexes 0 to 8, and deviceType and lineId keep only their
        // low byte.
        byte[] bytes = getDeviceParamsAll(deviceType, lineId,para);
        Log.i("一键设置参数返回","Config.SUBDOMAIN :" + Config.SUBDOMAIN
                + "\ngateWayMacAddr :" + gateWayMacAddr
                + "\nCL.F_C_SET_ELECTRIC_PARA_A_1 :"+CL.F_C_SET_ELECTRIC_PARA_A_1
                + "\nbytes :" + bytes);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, CL.F_C_SET_ELECTRIC_PARA_A_1, bytes,
                "", new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg acDeviceMsg) {
                        Log.i("一键设置参数返回","到这里了0");
                        Log.i("一键设置参数返回","acDeviceMsg"+acDeviceMsg);
                        // Success needs reply code 76 and a first content byte of 0; any other
                        // code or status byte reports onError(0).
                        if (76 == acDeviceMsg.getCode()) {
                            if (acDeviceMsg.getContent()[0] == 0) {
                                Log.i("一键设置参数返回","到这里了1");
                                callBack.onSucceed(true);
                            } else {
                                Log.i("一键设置参数返回","到这里了2");
                                callBack.onError(0);
                            }
                        } else {
                            Log.i("一键设置参数返回","到这里了3");
                            callBack.onError(0);
                        }

                    }

                    @Override
                    public void error(ACException e) {
                        Log.i("一键设置参数返回","到这里了4");
                        // Unlike the cloud path, this passes the ACException's own error code on.
                        callBack.onError(e.getErrorCode());
                    }
                });
    }

    /**
     * 构造局域网一键设置参数命令：类型、线路号，后接前 9 个参数，每个参数两字节（高字节在前）
     */

    public byte[] getDeviceParamsAll(long lindType,long lineID, List<Long> allPara){
        // The command is 20 bytes: line type, line number, then nine 2-byte values. Example: a
        // first parameter of 1000 puts 0x03 and 0xE8 at indexes 2 and 3. longToBytes is called
        // twice per value, once for each byte.
        byte[] eleCtlDeviceParamsAllCommand = new byte[]{(byte) lindType, (byte) lineID,
                longToBytes(allPara.get(0))[0],longToBytes(allPara.get(0))[1],
                longToBytes(allPara.get(1))[0],longToBytes(allPara.get(1))[1],
                longToBytes(allPara.get(2))[0],longToBytes(allPara.get(2))[1],
                longToBytes(allPara.get(3))[0],longToBytes(allPara.get(3))[1],
                longToBytes(allPara.get(4))[0],longToBytes(allPara.get(4))[1],
                longToBytes(allPara.get(5))[0],longToBytes(allPara.get(5))[1],
                longToBytes(allPara.get(6))[0],longToBytes(allPara.get(6))[1],
                longToBytes(allPara.get(7))[0],longToBytes(allPara.get(7))[1],
                longToBytes(allPara.get(8))[0],longToBytes(allPara.get(8))[1],
        };
        return eleCtlDeviceParamsAllCommand;
    }

    public byte[] longToBytes(long s){
        // Keeps only the low 16 bits, high byte first: 70000 (0x11170) becomes 0x11, 0x70, and the
        // bit above is dropped.
        byte[] bytes = new byte[]{ (byte) ((s >> 8) & 0xff), (byte) (s & 0xff) };
        return bytes;
    }

}
