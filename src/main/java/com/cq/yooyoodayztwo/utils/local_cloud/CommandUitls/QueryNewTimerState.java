/*
 * Asks the cloud service, with the "queryNewState" message, for four integer states of one device
 * and returns them as an int array through a CommandCallBack. A caller sets the mode with setType
 * and then calls setPara, which stores the device ID and callback and sends the request at once.
 * Separately, get packs a timer's parameters from a Bundle into a List of longs, and getTiming
 * turns that list into a 10-byte command, using longToByte2 for the date case.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.Config;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 定时信息状态返回的
 */

public class QueryNewTimerState {
    /**
     * Read by cloud() when the request is built; it is set only in setPara.
     */
    private long deviceId;//需要查询的设备ID
    /**
     * Receives the four states on success, or the service's error code on failure.
     */
    private CommandCallBack<int[]> callBack;
    private int type;

    /**
     * Returns this so the call can be chained before setPara. setPara sends the request
     * immediately, so the mode must be set first; otherwise the default 0 is compared with
     * Config.isLAN.
     */
    public QueryNewTimerState setType(int type) {
        this.type = type;
        return this;
    }


    public void setPara(@NonNull long deviceId,
                        @NonNull CommandCallBack<int[]> callBack) {
        this.callBack = callBack;
        this.deviceId = deviceId;
        // When type equals Config.isLAN the request goes to the cloud service; any other value
        // takes the local() path.
        if (type == Config.isLAN) {
            Log.d("网络模式","*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }
    }

    private void cloud() {
        Log.e("时间设置完成", "cloud"+deviceId);
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryNewState");
        acMsg.put("deviceId", deviceId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                // Starts as zeros and is filled from stateInfo keys "0" to "3", so stateInfo
                // {"0":1,"1":0,"2":1,"3":0} yields [1,0,1,0].
                int[] tiemrState = new int[]{0, 0, 0, 0};
                try {
                    JSONObject jsonObject1 = new JSONObject(acMsg.toString());
                    JSONObject mState=jsonObject1.getJSONObject("stateInfo");
                    tiemrState[0] =mState.getInt("0");
                    tiemrState[1] = mState.getInt("1");
                    tiemrState[2] = mState.getInt("2");
                    tiemrState[3] = mState.getInt("3");
                    Log.e("QueryNewTimerTask", "cloud"+acMsg.toString()+"::::"+tiemrState[0]+tiemrState[1]+tiemrState[2]+tiemrState[3]);
                    callBack.onSucceed(tiemrState);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void error(ACException e) {
                Log.e("QueryNewTimerTask", "cloud"+e.toString());
                // Passes the service's own error code through to the caller.
                callBack.onError(e.getErrorCode());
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
        // The order is fixed, because getTiming reads entries by index: rowId, taskType,
        // cycleType, isControl, then the cycle fields. Cycle type 0 adds only the date value, for
        // 5 entries. Types 1, 2 and 3 add a placeholder, a day field (0 for daily, otherwise week
        // or day), hour and minute, for 8 entries. Any other value leaves 4 entries.
        // Bundle.getLong returns 0 for a missing key.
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
        // Bytes 2 to 5 keep only the low byte of each list entry, so a rowId of 300 is sent as 44.
        byte[] command = new byte[10];
        command[0] = (byte) deviceType;//设备类型
        command[1] = (byte) lineId;//线路ID
        command[2] = new Long(para.get(0)).byteValue(); //任务ID
        command[3] = new Long(para.get(1)).byteValue();//定时任务类型
        command[4] = new Long(para.get(2)).byteValue();//定时任务周期类型
        command[5] = new Long(para.get(3)).byteValue();//开关
        // For a date, the low four bytes of the value are sent high byte first, so 0x12345678
        // becomes 12 34 56 78 in bytes 6 to 9. This branch needs at least 5 list entries and the
        // other branch needs 8, which matches what get builds for the same cycle type.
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
        // Byte i takes the bits from position 56-8i upward, so 0x0102030405060708 gives 01 02 03
        // 04 05 06 07 08.
        byte[] b = new byte[8];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (num >>> (56 - (i * 8)));
        }
        return b;
    }


}
