/*
 * Creates a timer task in the cloud. setPara stores a YYTime and a callback, then the mode from
 * setType decides between cloud() and local(). cloud() copies the YYTime's fields into a
 * setNewTimerTask message and turns the service reply into onSucceed(true) or onError(0). get,
 * getTiming and longToByte2 are independent helpers: they flatten Bundle values into a list of
 * longs and pack that list into a ten-byte array.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.mvp.bean.YYTime;
import com.cq.yooyoodayztwo.utils.Config;

import java.util.ArrayList;
import java.util.List;

public class SetNewTimerTask {
    /**
     * setPara reads this to choose a path. Set it with setType beforehand.
     */
    private int type;
    private YYTime mYYTime;
    private CommandCallBack<Boolean> callBack;

    public SetNewTimerTask setType(int type){
        this.type=type;
        return this;
    }
    public void setPara(YYTime mYYTime, @NonNull CommandCallBack<Boolean> callBack){
        this.callBack=callBack;
        this.mYYTime=mYYTime;
        if(type==Config.isLAN) {
           Log.d("网络模式","*****联云模式*******是的******");
         cloud();
        }else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }

    }

   private   void cloud(){
       Log.e("SetNewTimerTask","cloud"+mYYTime.toString());
       // The message sends the device id, row id, hour, minute, task type, deviceNum, deviceNo,
       // dayNum and date, each under its getter's name.
       ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
       acMsg.setName("setNewTimerTask");
       acMsg.put("deviceId", mYYTime.getDeviceId());
       acMsg.put("rowId",mYYTime.getRowId());
       acMsg.put("hour",mYYTime.getHour());
       acMsg.put("minute",mYYTime.getMinute());
       acMsg.put("taskType",mYYTime.getTaskType());
       acMsg.put("deviceNum",mYYTime.getDeviceNum());
       acMsg.put("deviceNo",mYYTime.getDeviceNo());
       acMsg.put("dayNum",mYYTime.getDayNum());
       acMsg.put("date",mYYTime.getDate());

        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("SetNewTimerTask", "cloud" + acMsg.toString());
                // Only a code equal to the String "0" succeeds. Both other codes and transport
                // errors report 0 and drop the error detail.
                if ("0".equals(acMsg.get("code"))) {
                    callBack.onSucceed(true);

                } else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("SetNewTimerTask", "cloud" + e.toString());
                callBack.onError(0);
            }
        });
     }

  private   void local(){

    }


    /**
     * The first four entries are rowId, taskType, cycleType and isControl. Cycle 0 appends time,
     * giving 5 entries. Cycles 1–3 append 0, then 0, week or day, then hour and minute, giving 8
     * entries. Keys missing from the Bundle count as 0.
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
     * Packs deviceType, lineId and the low bytes of para[0..3] into bytes 0–5. Each value is cut
     * to 8 bits, so lineId 300 is stored as 44.
     */
    public byte[]  getTiming(long deviceType,long lineId,List<Long> para){
        byte[] bytes={(byte)deviceType,(byte)lineId
        ,new Long(para.get(0)).byteValue(),new Long(para.get(1)).byteValue()
        ,new Long(para.get(2)).byteValue(),new Long(para.get(3)).byteValue()
              ,0X00,0X00,0X00,0X00};
        // A zero cycleType byte puts para[4]'s low four bytes, high first, into bytes 6–9. With
        // time 0x01020304 they become 1, 2, 3, 4. Otherwise para[4..7] fill them one byte each.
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
     * Each shift is unsigned and goes from high byte to low. 258 gives six zero bytes, then 1, 2.
     */
    public  byte[] longToByte2(long num){
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (num >>> (56 - i * 8));
        }
        return b;
    }
}
