/*
 * Fetches the four timer slots of one line of a device and hands them to a CommandCallBack as a
 * list of TimerInfo with row ids 0 to 3. A caller sets the mode with setType, then setPara stores
 * the arguments and sends at once. The request goes either as a queryTimerTask message to the
 * cloud service or as LAN command 105 to the physical device. A cloud reply carries each slot as
 * an entry of stateInfo parsed by JsonManager; a LAN reply is a byte block that the get methods
 * slice, 7 bytes per slot. Every onError call here passes 0.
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
import com.cq.yooyoodayztwo.entitys.JsonManager;
import com.cq.yooyoodayztwo.entitys.TimerInfo;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

import java.util.ArrayList;
import java.util.List;

public class QueryTimerTask {

    /**
     * Receives the result of whichever path setPara started; it is assigned before the send, so
     * the reply callbacks can use it.
     */
    private CommandCallBack<List<TimerInfo>> callBack;

    private long deviceId;
    private long lineId;
    private int deviceType;
    private String physicalDeviceId;
    /**
     * Chooses the path in setPara; stays 0 unless setType is called first.
     */
    private int type;

    /**
     * Returns this so calls can be chained, as in new QueryTimerTask().setType(t).setPara(...); a
     * call made after setPara does not change a request already sent.
     */
    public QueryTimerTask setType(int type) {
        this.type = type;
        return this;
    }



    public void setPara(@NonNull String physicalDeviceId, @NonNull long deviceId, @NonNull long lineId,
                        @NonNull int deviceType, @NonNull CommandCallBack<List<TimerInfo>> callBack) {
        this.callBack = callBack;
        this.physicalDeviceId = physicalDeviceId;
        this.deviceId = deviceId;
        this.lineId = lineId;
        this.deviceType = deviceType;

        // All fields are set before this dispatch because the send methods and their callbacks
        // read them. When type equals Config.isLAN the request goes through the cloud service,
        // otherwise over LAN.
        if (type == Config.isLAN) {
            Log.d("网络模式","*****联云模式*******是的******");
            cloud();
        }  else  {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }

    }

    private void cloud() {

        Log.e("定时任务","deviceId="+deviceId+ "lineId="+lineId+ "deviceType="+deviceType+ "lineId="+lineId);
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryTimerTask");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineId", lineId);
        acMsg.put("deviceType", deviceType);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.e("定时任务","acMsg:"+acMsg.toString());
                List<TimerInfo> timerInfos = new ArrayList<>();

                // Slot keys "0" to "3" are read in order, and any exception while reading or
                // parsing drops the whole list and reports onError(0). Because onSucceed sits
                // inside the try, an exception thrown by the callback itself also ends in
                // onError(0).
                try {
                    ACObject stateInfo = acMsg.get("stateInfo");
                    timerInfos.add(JsonManager.getInstance().getTimerInfo(stateInfo.get("0").toString()));
                    // The row id is set to the slot index, the same numbering the LAN path gives.
                    timerInfos.get(0).setRowId(0L);
                    timerInfos.add(JsonManager.getInstance().getTimerInfo(stateInfo.get("1").toString()));
                    timerInfos.get(1).setRowId(1L);
                    timerInfos.add(JsonManager.getInstance().getTimerInfo(stateInfo.get("2").toString()));
                    timerInfos.get(2).setRowId(2L);
                    timerInfos.add(JsonManager.getInstance().getTimerInfo(stateInfo.get("3").toString()));
                    timerInfos.get(3).setRowId(3L);

                    for (int i =0; i<timerInfos.size();i++){
                        Log.e("定时任务", "timerInfos:"+i+timerInfos.get(i).toString());
                    }

                    callBack.onSucceed(timerInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("定时任务", "返回值0"+e);
                    callBack.onError(0);
                }

            }

            @Override
            public void error(ACException e) {
                Log.e("定时任务","返回值1"+e);
                callBack.onError(0);

            }
        });
    }

    private void local() {
        //发送幺段对应的定时任务
        byte[] para = new byte[]{(byte) deviceType, (byte) lineId};
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, physicalDeviceId, 105, para, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {

                byte[] result =  acDeviceMsg.getContent();
                List<TimerInfo> timerInfos = new ArrayList<>();
                // Reading four slots needs at least 28 bytes (4 × 7); a shorter content array
                // throws inside the try and becomes onError(0).
                try {

                    // The fifth argument is the row id, set to the slot index as in the cloud
                    // path.
                    timerInfos.add(new TimerInfo(getTimerStamp(0, result),getTaskType(0, result),
                            getCycleType(0, result),getIsControl(0, result),(long) 0,
                            getHour(0, result),getMinute(0, result),
                            getDayOrWeek(0, result),getDayOrWeek(0, result)));
                    timerInfos.add(new TimerInfo(getTimerStamp(1, result),getTaskType(1, result),
                            getCycleType(1, result),getIsControl(1, result),(long) 1,
                            getHour(1, result),getMinute(1, result),
                            getDayOrWeek(1, result),getDayOrWeek(1, result)));
                    timerInfos.add(new TimerInfo(getTimerStamp(2, result),getTaskType(2, result),
                            getCycleType(2, result),getIsControl(2, result),(long) 2,
                            getHour(2, result),getMinute(2, result),
                            getDayOrWeek(2, result),getDayOrWeek(2, result)));
                    timerInfos.add(new TimerInfo(getTimerStamp(3, result),getTaskType(3, result),
                            getCycleType(3, result),getIsControl(3, result),(long) 3,
                            getHour(3, result),getMinute(3, result),
                            getDayOrWeek(3, result),getDayOrWeek(3, result)));

                    callBack.onSucceed(timerInfos);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(0);
            }
        });
    }

    /**
     * 获取定时任务目的状态
     *
     * @param i             第几个定时任务
     * @param bytes         返回的数据，每个定时任务 7 字节
     */
    public long getTaskType(int i, byte[] bytes) {
        // Slot i starts at index i * 7, and this reads its first byte; & 0xFF reads it unsigned,
        // so 0xFF gives 255 rather than -1.
        return Long.valueOf(bytes[i * 7 + 0] & 0xFF);
    }

    /**
     * 获取定时任务循环类型
     *
     * @param i             第几个定时任务
     * @param bytes         返回的数据，每个定时任务 7 字节
     */
    public long getCycleType(int i, byte[] bytes) {
        return Long.valueOf(bytes[i * 7 + 1] & 0xFF);
    }

    /**
     * 获取定时任务是否生效标志
     *
     * @param i             第几个定时任务
     * @param bytes         返回的数据，每个定时任务 7 字节
     */
    public long getIsControl(int i, byte[] bytes) {
        // Third byte of the slot, read unsigned the same way.
        return Long.valueOf(bytes[i * 7 + 2] & 0xFF);
    }

    /**
     * Reads the fourth byte of slot i, unsigned; the same byte is the top byte of getTimerStamp.
     */
    public long getNull(int i, byte[] bytes) {
        return Long.valueOf(bytes[i * 7 + 3] & 0xFF);
    }

    /**
     * 获取星期或者号数
     *
     * @param i             第几个定时任务
     * @param bytes         返回的数据，每个定时任务 7 字节
     * @return weekOrDay
     */
    public long getDayOrWeek(int i, byte[] bytes) {
        return Long.valueOf(bytes[i * 7 + 4] & 0xFF);
    }

    /**
     * 获取小时
     *
     * @param i             第几个定时任务
     * @param bytes         返回的数据，每个定时任务 7 字节
     * @return hour
     */
    public long getHour(int i, byte[] bytes) {
        // For slot 2 this reads index 2 * 7 + 5 = 19.
        return Long.valueOf(bytes[i * 7 + 5] & 0xFF);
    }

    /**
     * 获取分钟
     *
     * @param i             第几个定时任务
     * @param bytes         返回的数据，每个定时任务 7 字节
     * @return minute
     */
    public long getMinute(int i, byte[] bytes) {
        return Long.valueOf(bytes[i * 7 + 6] & 0xFF);
    }


    /**
     * 取定时任务标戳
     *
     * @param i     第几个定时任务
     * @param bytes 返回的数据，每个定时任务 7 字节
     * @return 时间戳
     */
    public long getTimerStamp(int i, byte[] bytes) {
        // Builds a 32-bit big-endian value from bytes 3 to 6 of slot i, the same bytes getNull,
        // getDayOrWeek, getHour and getMinute read one at a time. Example: 0x00, 0x05, 0x0C, 0x1E
        // give 0x00050C1E = 330782.
        long ex = 0x00000000;
        // The mask 0xFF000000 is an int literal, so it widens to a sign-extended long; a top byte
        // of 0x80 or more leaves the upper 32 bits set and the result is negative.
        ex |= (((long) bytes[i * 7 + 3] << 24) & 0xFF000000);
        ex |= (((long) bytes[i * 7 + 4] << 16) & 0x00FF0000);
        ex |= (((long) bytes[i * 7 + 5] << 8) & 0x0000FF00);
        ex |= ((long) bytes[i * 7 + 6] & 0x000000FF);
        return Long.valueOf(ex);
    }


}
