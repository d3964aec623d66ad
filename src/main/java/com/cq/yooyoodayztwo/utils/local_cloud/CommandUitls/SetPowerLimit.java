/*
 * Sets a power range for one line of a device through the cloud service. setPara stores the device
 * description, state, low and high power values and the callback, then sends at once on the path
 * chosen by setType. cloud() takes gateway, device, type and line identifiers from DeviceParamInfo
 * and reports the reply through the callback. get, getTiming and longToByte2 are separate helpers:
 * they flatten Bundle timing values into a list and pack it into ten bytes.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class SetPowerLimit {
     /**
      * This field is package-private, unlike the others. setPara assigns it, and cloud() reads
      * four identifiers from it.
      */
     DeviceParamInfo mDeviceParamInfo;
     private int type;
    private long state;
    private long powerLow;
    private long powerUp;
    private CommandCallBack<Boolean> callBack;

    public SetPowerLimit setType(int type){
        this.type=type;
        return this;
    }
    /**
     * Dispatches immediately. Config.isLAN runs cloud() and any other type runs local(). The mode
     * must already be set with setType.
     */
    public void setPara(@NonNull DeviceParamInfo mDeviceParamInfo,@NonNull long state,long powerLow,long powerUp, @NonNull CommandCallBack<Boolean> callBack){
        this.callBack=callBack;
        this.state=state;
        this.powerLow=powerLow;
        this.powerUp=powerUp;
        this.mDeviceParamInfo=mDeviceParamInfo;
        if(type==Config.isLAN) {
           Log.d("网络模式","*****联云模式*******是的******");
         cloud();
        }else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }

    }

   private   void cloud(){
       ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
                 acMsg.setName("setPowerLimit");
                 // The gateway address is taken from getPhysicalDeviceId, not from a separate
                 // field.
                 acMsg.put("gateWayMacAddr", mDeviceParamInfo.getPhysicalDeviceId());
                 acMsg.put("deviceId", mDeviceParamInfo.getDeviceId());
                 acMsg.put("deviceType", mDeviceParamInfo.getDeviceType());
                 acMsg.put("lineId", mDeviceParamInfo.getLineId());
                 // state, powerLow and powerUp are sent as given, and none of them is
                 // range-checked.
                 acMsg.put("state",state);
                 acMsg.put("powerLow",powerLow);
                 acMsg.put("powerUp",powerUp);

        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // Only a reply code equal to the String "0" succeeds. Other codes and transport
                // errors become onError(0).
                if ("0".equals(acMsg.get("code"))) {
                    callBack.onSucceed(true);

                } else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(0);
            }
        });


    }

  private   void local(){

    }


    /**
     * Builds a list starting with rowId, taskType, cycleType and isControl. cycleType 0 appends
     * time, for 5 entries. Types 1, 2 and 3 append 0, then 0, week or day, then hour and minute,
     * for 8 entries. Any other type leaves 4 entries. Absent Bundle keys read as 0.
     */
    public List<Long>  get(long taskType,long cycleType,long isControl, Bundle bundle){
        List<Long> times=new ArrayList<>();
        times.add(bundle.getLong("rowId"));
        times.add(taskType);
        times.add(cycleType);
        times.add(isControl);
        switch ((int)cycleType){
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
            default:
                break;
        }
        return times;
    }
    /**
     * Bytes 0–5 are deviceType, lineId and para[0..3], each cut to its low 8 bits. Bytes 6–9 start
     * as zero.
     */
    public byte[]  getTiming(long deviceType,long lineId,List<Long> para){
        byte[] bytes={(byte)deviceType,(byte)lineId
        ,new Long(para.get(0)).byteValue(),new Long(para.get(1)).byteValue()
        ,new Long(para.get(2)).byteValue(),new Long(para.get(3)).byteValue()
              ,0X00,0X00,0X00,0X00};
        // bytes[4] holds the cycleType byte. If it is 0, bytes 6–9 take the low four bytes of
        // para[4], high first. Otherwise they take para[4..7] one byte each. A 4-entry list from
        // get fails here with IndexOutOfBoundsException.
        if(bytes[4]==0x00){
            bytes[6]=longToByte2(para.get(4))[4];
            bytes[7]=longToByte2(para.get(4))[5];
            bytes[8]=longToByte2(para.get(4))[6];
            bytes[9]=longToByte2(para.get(4))[7];
        }else {
            bytes[6]=new Long(para.get(4)).byteValue();
            bytes[7]=new Long(para.get(5)).byteValue();
            bytes[8]=new Long(para.get(6)).byteValue();
            bytes[9]=new Long(para.get(7)).byteValue();
        }
        return bytes;
    }

    /**
     * Writes num as eight bytes, most significant first, using unsigned shifts. 0x0102 gives six
     * zeros, then 1, 2.
     */
    public  byte[] longToByte2(long num){
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (num >>> (56 - i * 8));
        }
        return b;
    }
}
