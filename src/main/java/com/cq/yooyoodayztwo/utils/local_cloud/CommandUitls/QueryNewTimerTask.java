/*
 * Fetches one timer task of a device from the cloud service with the "queryNewTimerTask" message
 * and rebuilds it as a new YYTime, which it hands to a CommandCallBack. setType must be called
 * before setPara, because setPara stores the query object and callback and sends the request at
 * once. The reply's stateInfo object supplies the scalar fields and two index-keyed objects,
 * deviceNo and date, whose values are split into even-key and odd-key lists. The get and getTiming
 * pair packs a timer's parameters from a Bundle into a 10-byte command, the same way as in
 * QueryNewTimerState.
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 查询设备的定时
 */

public class QueryNewTimerTask {
    /**
     * Supplies the deviceId and rowId sent in the request. The deviceId is also copied into the
     * result, because the reply's stateInfo is not read for it.
     */
    private YYTime mYYTime;//需要查询的对象
    private CommandCallBack<YYTime> callBack;
    private int type;

    /**
     * Returns this for chaining. The value has to be set before setPara, which compares it with
     * Config.isLAN right away.
     */
    public QueryNewTimerTask setType(int type) {
        this.type = type;
        return this;
    }


    public void setPara(@NonNull YYTime mYYTime,
                        @NonNull CommandCallBack<YYTime> callBack) {
        this.callBack = callBack;
        this.mYYTime = mYYTime;
        // A type equal to Config.isLAN sends the request to the cloud; anything else goes to
        // local().
        if (type == Config.isLAN) {
            Log.d("网络模式","*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }
    }

    private void cloud() {
        Log.e("QueryNewTimerTask", "cloud"+mYYTime.toString());
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryNewTimerTask");
        acMsg.put("deviceId", mYYTime.getDeviceId());
        acMsg.put("rowId", mYYTime.getRowId());//需要查看的rowId
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // A fresh object is filled instead of mYYTime, so the query object given to
                // setPara stays unchanged.
                YYTime y=new YYTime();
                Log.e("QueryNewTimerTask", "cloud"+acMsg.toString());
                try {
                    JSONObject jsonObject1 = new JSONObject(acMsg.toString());
                    JSONObject mState=jsonObject1.getJSONObject("stateInfo");
                    y.setDeviceId(mYYTime.getDeviceId());
                    // Any missing or non-integer key throws JSONException, which ends in
                    // onError(0) with no partial result.
                    y.setRowId(mState.getInt("rowId"));
                    y.setTaskType(mState.getInt("taskType"));
                    y.setHour(mState.getInt("hour"));
                    y.setMinute(mState.getInt("minute"));
                    y.setDeviceNum(mState.getInt("deviceNum"));
                    y.setDayNum(mState.getInt("dayNum"));

                    JSONObject  jsonArray=mState.getJSONObject("deviceNo");
                      List<Long> list1=new ArrayList<>();
                      List<Long> list2=new ArrayList<>();
                      // deviceNum counts pairs, so 2*deviceNum keys "0", "1", and so on are read.
                      // With deviceNum 2, keys 0 and 2 go to list1 and keys 1 and 3 go to list2. A
                      // deviceNum of 0 gives two empty lists.
                      for (int i=0;i<(y.getDeviceNum()*2L);i++){
                          if (i%2==0){
                              list1.add((long) jsonArray.getInt(""+i));
                          }else {
                              list2.add((long) jsonArray.getInt(""+i));
                          }
                      }
                      y.setDeviceNo(list1,list2);

                    JSONObject  jsonArray2=mState.getJSONObject("date");
                    List<Long> list01=new ArrayList<>();
                    List<Long> list02=new ArrayList<>();
                    // Dates are paired the same way: with dayNum 1, key "0" goes to list01 and key
                    // "1" to list02.
                    for (int i=0;i<(y.getDayNum()*2L);i++){
                        if (i%2==0){
                            list01.add((long) jsonArray2.getInt(""+i));
                        }else {
                            list02.add((long) jsonArray2.getInt(""+i));
                        }
                    }
                    y.setDate(list01,list02);

                  Log.e("QueryNewTimerTask", "cloud   QueryNewTimerTask.this.callBack.onSucceed(y)"+y.toString());
                    callBack.onSucceed(y);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.e("QueryNewTimerTask", "cloudJSONException"+e.toString());
                    callBack.onError(0);
                }

            }

            @Override
            public void error(ACException e) {
                Log.e("QueryNewTimerTask", "cloud"+e.toString());
                // Reports 0 instead of the service's error code, so a transport failure gives the
                // same code as a parse failure.
                callBack.onError(0);
            }
        });
    }

    private void local() {

    }


    /**
     * 初始化 List<Long> 传用于发送数据
     *
     * @param bundle 装的是要传送的时间或者星期几或者日期的参数
     */
    public List<Long> get(long taskType, long cycleType, long isControl, Bundle bundle) {
        // The entries are rowId, taskType, cycleType and isControl, then the cycle fields, which
        // getTiming reads by index. Cycle 0 adds one date value. Cycles 1 to 3 add a placeholder,
        // a day field, hour and minute, with 0 as the day field for daily. Any other cycle type
        // leaves only 4 entries.
        List<Long> mList = new ArrayList<>();
        mList.add(bundle.getLong("rowId"));//获取当前任务的id
        mList.add(taskType);
        mList.add(cycleType);
        mList.add(isControl);
        switch ((int) cycleType) {
            case 0://指定日期
                mList.add(bundle.getLong("time"));
                break;
            case 1://每天
                mList.add(0L);//占位
                mList.add(0L);
                mList.add(bundle.getLong("hour"));
                mList.add(bundle.getLong("minute"));
                break;
            case 2://星期几
                mList.add(0L);//占位
                mList.add(bundle.getLong("week"));
                mList.add(bundle.getLong("hour"));
                mList.add(bundle.getLong("minute"));
                break;
            case 3://天
                mList.add(0L);//占位
                mList.add(bundle.getLong("day"));
                mList.add(bundle.getLong("hour"));
                mList.add(bundle.getLong("minute"));
                break;
        }
        return mList;
    }

    public byte[] getTiming(long deviceType, long lineId, List<Long> para) {
        // Each list value is cut to its low byte, so a minute of 30 becomes 0x1E.
        byte[] command = new byte[10];
        command[0] = (byte) deviceType;//设备类型
        command[1] = (byte) lineId;//线路ID
        command[2] = new Long(para.get(0)).byteValue(); //任务ID
        command[3] = new Long(para.get(1)).byteValue();//定时任务类型
        command[4] = new Long(para.get(2)).byteValue();//定时任务周期类型
        command[5] = new Long(para.get(3)).byteValue();//开关
        // For the date cycle, only the low four bytes of the long are sent, high byte first, taken
        // from indexes 4 to 7 of longToByte2.
        if (command[4] == 0) {//定时任务周期类型为指定日期时，时间为long型数据，取其后四个字节
            command[6] = longToByte2(para.get(4))[4];
            command[7] = longToByte2(para.get(4))[5];
            command[8] = longToByte2(para.get(4))[6];
            command[9] = longToByte2(para.get(4))[7];
        } else {
            command[6] = new Long(para.get(4)).byteValue();//占位
            command[7] = new Long(para.get(5)).byteValue();//周几或日期
            command[8] = new Long(para.get(6)).byteValue();//时
            command[9] = new Long(para.get(7)).byteValue();//分
        }
        return command;
    }

    /**
     * long转成8字节的byte数组（高位在前）
     */
    public byte[] longToByte2(long num) {
        // The bytes are big-endian, since byte i holds the bits from position 56-8i upward. So 258
        // gives six zero bytes followed by 01 02.
        byte[] b = new byte[8];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (num >>> (56 - (i * 8)));
        }
        return b;
    }


}
