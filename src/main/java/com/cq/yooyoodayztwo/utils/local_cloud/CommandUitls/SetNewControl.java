/*
 * Asks the cloud service to apply setNewState to one timer row of a device, with isControl sent as
 * the action, and reports through a Boolean callback. setType picks the path that setPara runs.
 * get and getTiming work as a separate pair. get flattens a Bundle into a list of longs whose
 * length depends on the cycle type. getTiming packs that list into ten bytes, using longToByte2
 * when a four-byte timestamp is needed.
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

public class SetNewControl {

     private int type;
    private YYTime mYYTime;
    private long isControl;
    private CommandCallBack<Boolean> callBack;

    public SetNewControl setType(int type){
        this.type=type;
        return this;
    }
    /**
     * Dispatches at once. Config.isLAN runs cloud() and any other type runs local(), so call
     * setType first.
     */
    public void setPara(@NonNull YYTime mYYTime, @NonNull long isControl, @NonNull CommandCallBack<Boolean> callBack){
        this.callBack=callBack;
        this.isControl=isControl;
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
       Log.e("时间设置完成","cloud"+mYYTime.toString()+isControl);
       ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
       acMsg.setName("setNewState");
       acMsg.put("deviceId", mYYTime.getDeviceId());
       acMsg.put("rowId",mYYTime.getRowId());
       // The isControl value goes out under the key "action".
       acMsg.put("action", isControl);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("SetNewControl",mYYTime.getRowId() + "cloud" + acMsg.toString()+isControl);
                // Succeeds only when the reply's code equals the String "0". Other codes and
                // transport errors both give onError(0).
                if ("0".equals(acMsg.get("code"))) {
                    callBack.onSucceed(true);

                } else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("SetNewControl",mYYTime.getRowId() + "cloud" + e.toString()+isControl);
                callBack.onError(0);
            }
        });
     }

  private   void local(){

    }


    /**
     * Starts with [rowId, taskType, cycleType, isControl], then appends by cycleType. Type 0 adds
     * time, making 5 entries. Types 1, 2 and 3 add a zero, then zero, week or day, then hour and
     * minute, making 8 entries. Other values add nothing. Bundle.getLong returns 0 for missing
     * keys.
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
     * Holds deviceType, lineId and the low byte of each of para[0..3], then bytes 6–9. With
     * cycleType 2, week 3, hour 7 and minute 30, para [r, t, 2, c, 0, 3, 7, 30] becomes {dt, line,
     * r, t, 2, c, 0, 3, 7, 30}.
     */
    public byte[]  getTiming(long deviceType,long lineId,List<Long> para){
        byte[] bytes={(byte)deviceType,(byte)lineId
        ,new Long(para.get(0)).byteValue(),new Long(para.get(1)).byteValue()
        ,new Long(para.get(2)).byteValue(),new Long(para.get(3)).byteValue()
              ,0X00,0X00,0X00,0X00};
        // bytes[4] is the cycleType byte. When it is 0, bytes 6–9 are the low four bytes of
        // para[4], high first. Otherwise they are para[4..7], so para needs 5 or 8 entries, or get
        // throws IndexOutOfBoundsException. Only the low byte is tested, so a cycleType of 256
        // also takes this branch.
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
     * Splits num into eight bytes, most significant first. -1 gives eight 0xFF bytes.
     */
    public  byte[] longToByte2(long num){
        byte[] b = new byte[8];
        for (int i = 0; i < 8; i++) {
            b[i] = (byte) (num >>> (56 - i * 8));
        }
        return b;
    }
}
