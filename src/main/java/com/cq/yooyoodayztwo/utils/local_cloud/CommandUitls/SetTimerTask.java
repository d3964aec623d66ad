/*
 * Builds a timer task for one device line and sends it either as a cloud service message or as a
 * 10-byte LAN frame to the gateway, then reports a Boolean result to a callback. Call setType
 * first, because each setPara overload picks the route at once: type equal to Config.isLAN goes
 * through cloud(), anything else through local(). Both overloads fill the same fields and a
 * Bundle. cloud() reads the fields, while local() and get() read the Bundle. The cycle type
 * decides which time values are sent: 0 carries one absolute time, 1 hour and minute, 2 adds week,
 * and 3 adds day.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;

import java.util.ArrayList;
import java.util.List;

public class SetTimerTask {
    private int deviceType;
    private long deviceId;
    private long lineId;
    private int type;
    private long taskType;
    private long cycleType;
    private long time;
    private long hour;
    private long minute;
    private long day;
    private long week;
    private long isControl;
    private long rowId;
    /**
     * Holds the gateway address and timing values for the LAN path. The bean overload builds it;
     * the other overload takes the caller's Bundle and also copies its values into the fields.
     */
    private Bundle bundle;

    private CommandCallBack<Boolean> callBack;
    public SetTimerTask setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Bean variant: it fills the fields directly, and the bundle that local() reads from the bean.
     */
    public void setPara(@NonNull long isControl, @NonNull DeviceTimerBean mDeviceTimerBean, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        taskType = mDeviceTimerBean.getTaskType();
        cycleType = mDeviceTimerBean.getCycleType();
        this.isControl = isControl;
        deviceId = mDeviceTimerBean.getDeviceId();
        lineId = mDeviceTimerBean.getLineId();
        deviceType = (int) mDeviceTimerBean.getDeviceType();
        rowId = mDeviceTimerBean.getRowId();
        time = mDeviceTimerBean.getTime();
        hour = mDeviceTimerBean.getHour();
        minute = mDeviceTimerBean.getMinute();
        day = mDeviceTimerBean.getDay();
        week = mDeviceTimerBean.getWeek();
        // Only gateWayMacAddr and the timing keys are written, not deviceId. local() never reads
        // deviceId, and cloud() uses the field.
        bundle = new Bundle();
        bundle.putString("gateWayMacAddr", mDeviceTimerBean.getPhysicalDeviceId());
        bundle.putInt("deviceType", deviceType);
        bundle.putLong("lineId", lineId);
        bundle.putLong("rowId", rowId);
        bundle.putLong("time", time);
        bundle.putLong("hour", hour);
        bundle.putLong("minute", minute);
        bundle.putLong("day", day);
        bundle.putLong("week", week);
        if (type == Config.isLAN) {
            Log.d("网络模式","*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }

    }

    /**
     * The bundle must hold the keys that initData() and local() read, including gateWayMacAddr for
     * the LAN path. Missing keys read back as 0, or null for the address.
     */
    public void setPara(@NonNull long taskType, @NonNull long cycleType, @NonNull long isControl
            , @NonNull Bundle bundle, @NonNull CommandCallBack<Boolean> callBack) {
        this.callBack = callBack;
        this.taskType = taskType;
        this.cycleType = cycleType;
        this.isControl = isControl;
        this.bundle = bundle;
        initData();
        if (type == Config.isLAN) {
            Log.d("网络模式","*****联云模式*******是的******");
            cloud();
        } else {
            Log.d("网络模式","*****局域网模式*******是的******");
            local();
        }
    }

    private void initData() {
        // deviceType is read as an int and the rest as longs, as the callers store them. A key
        // stored with the other type reads back as 0.
        deviceId = bundle.getLong("deviceId");
        lineId = bundle.getLong("lineId");
        deviceType = bundle.getInt("deviceType");
        rowId = bundle.getLong("rowId");
        time = bundle.getLong("time");
        hour = bundle.getLong("hour");
        minute = bundle.getLong("minute");
        day = bundle.getLong("day");
        week = bundle.getLong("week");
    }


    private void cloud() {
        Log.e("三相定时", "deviceId=" + deviceId + "lineId=" + lineId + "deviceType=" + deviceType + "rowId=" + rowId + "time=" + time + "hour=" + hour + "minute=" + minute + "day=" + day + "week=" + week);
        // Renumbers the type for the cloud message: 6 becomes 7 and 5 becomes 6. The else-if stops
        // a 5 from being bumped twice. Because the field itself changes, the new value lasts only
        // until setPara sets the field again.
        if (deviceType == 6) {
            deviceType = 7;
        } else if (deviceType == 5) {
            deviceType = 6;
        }
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("setTimerTask");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineId", lineId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("rowId", rowId);
        acMsg.put("taskType", taskType);
        acMsg.put("cycleType", cycleType);
        // Only the keys that match the cycle type are added, so a cycleType outside 0 to 3 sends
        // no time keys at all.
        switch ((int) cycleType) {
            case 0:
                acMsg.put("time", time);
                break;
            case 1:
                acMsg.put("hour", hour);
                acMsg.put("minute", minute);
                break;
            case 2:
                acMsg.put("week", week);
                acMsg.put("hour", hour);
                acMsg.put("minute", minute);
                break;
            case 3:
                acMsg.put("day", day);
                acMsg.put("hour", hour);
                acMsg.put("minute", minute);
                break;
        }
        acMsg.put("isControl", isControl);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg output) {
                Log.e("三相定时", "" + output.toString());
                // Only a String "0" code counts as success. Any other reply, and any transport
                // error, reports onError(0).
                if ("0".equals(output.get("code"))) {
                    callBack.onSucceed(true);
                } else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(0);
                Log.e("三相定时", "" + e.toString());
            }
        });
    }

    private void local() {
        // deviceType and lineId come from the bundle rather than the fields, so the frame never
        // carries the renumbering done in cloud().
        int deviceType = bundle.getInt("deviceType");
        long linId = bundle.getLong("lineId");
        byte[] data = getTiming(deviceType, linId, get(taskType, cycleType, isControl, bundle));
        Log.d("定时任务","Config.SUBDOMAIN:"+Config.SUBDOMAIN+"\ngateWayMacAddr:"+bundle.getString("gateWayMacAddr")+"\nCL.F_C_SET_TIMING_S_1:73\nbytes:"+data);
        // 73: set-timing command, 74: its reply
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, bundle.getString("gateWayMacAddr"), 73, data, "",new PayloadCallback<ACDeviceMsg>() {
                @Override
                public void success(ACDeviceMsg acDeviceMsg) {
                    // Success needs reply code 74 and a first content byte of 0. Any other code or
                    // status byte reports onError(0), while a transport error passes on its own
                    // error code.
                    if (74 == acDeviceMsg.getCode()) {
                        if (acDeviceMsg.getContent()[0] == 0x00) {
                            callBack.onSucceed(true);
                        } else {
                            callBack.onError(0);
                        }
                    }else {
                        callBack.onError(0);
                    }
                }
                @Override
                public void error(ACException e) {
                    callBack.onError(e.getErrorCode());
                }
            });
    }

    /**
     * Builds the list that getTiming packs: rowId, taskType, cycleType and isControl. For cycle 0
     * it then adds the single time; for cycles 1 to 3 it adds four slots padded with leading
     * zeros, so cycle 2 gives 0, week, hour, minute. Values come from the bundle, not the fields.
     */
    public List<Long> get(long taskType, long cycleType, long isControl, Bundle bundle) {
        List<Long> times = new ArrayList<>();
        times.add(bundle.getLong("rowId"));
        times.add(taskType);
        times.add(cycleType);
        times.add(isControl);
        switch ((int) cycleType) {
            case 0:
                times.add(bundle.getLong("time"));
                break;
            case 1:
                times.add((long) 0);
                times.add((long) 0);
                times.add(bundle.getLong("hour"));
                times.add(bundle.getLong("minute"));
                break;
            case 2:
                times.add((long) 0);
                times.add(bundle.getLong("week"));
                times.add(bundle.getLong("hour"));
                times.add(bundle.getLong("minute"));
                break;
            case 3:
                times.add((long) 0);
                times.add(bundle.getLong("day"));
                times.add(bundle.getLong("hour"));
                times.add(bundle.getLong("minute"));
                break;
        }
        return times;
    }

    /**
     * Packs a 10-byte frame: type, line, the four header entries, then four time bytes. Each value
     * keeps only its low 8 bits, so a lineId of 257 becomes 1. The list needs five entries for
     * cycle 0 and eight otherwise. A four-entry list, which is what get() returns for any other
     * cycle, throws on para.get(4).
     */
    public byte[] getTiming(long deviceType, long lineId, List<Long> para) {
        byte[] data = new byte[10];
        data[0] = (byte) deviceType;
        data[1] = (byte) lineId;
        data[2] = new Long(para.get(0)).byteValue();
        data[3] = new Long(para.get(1)).byteValue();
        data[4] = new Long(para.get(2)).byteValue();
        data[5] = new Long(para.get(3)).byteValue();

        // The check tests the truncated byte of cycleType. For cycle 0 the absolute time is split
        // into its low four bytes, most significant first, and higher bytes are dropped. For
        // example, time 0x01020304 gives 01 02 03 04.
        if (data[4] == 0) {
            data[6] = longToByte2(para.get(4))[4];
            data[7] = longToByte2(para.get(4))[5];
            data[8] = longToByte2(para.get(4))[6];
            data[9] = longToByte2(para.get(4))[7];
        } else {
            data[6] = new Long(para.get(4)).byteValue();
            data[7] = new Long(para.get(5)).byteValue();
            data[8] = new Long(para.get(6)).byteValue();
            data[9] = new Long(para.get(7)).byteValue();
        }
        return data;
    }

    /**
     * Returns the long as 8 big-endian bytes. The shift for index i is 56 - 8i, so b[0] is the top
     * byte and b[7] the lowest.
     */
    public byte[] longToByte2(long num) {
        byte[] b = new byte[8];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) (num >>> (56 - i * 8));
        }
        return b;
    }

}
