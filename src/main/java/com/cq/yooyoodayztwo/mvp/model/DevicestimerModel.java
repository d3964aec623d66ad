/*
 * Reads and toggles the scheduled tasks of one device line through the command layer. getTimerTask
 * translates the device type into the code the timer query uses, then wraps each returned
 * TimerInfo in a DeviceTimerBean that also carries the device identity. openTimer sends the
 * opposite of a bean's current isControl value (0 or 1) to the device. Only after the device
 * confirms does it mirror that flip in the bean and return the bean.
 */
package com.cq.yooyoodayztwo.mvp.model;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.TimerInfo;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.cq.yooyoodayztwo.mvp.model.iml.IDevicestimerModel;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;

public class DevicestimerModel implements IDevicestimerModel {
    @Override
    public void getTimerTask(final DeviceParamInfo result, final BaseCallBack5<List<DeviceTimerBean>> callBack) {
        // Types 5 and 6 are sent as 6 and 7 respectively; every other type is passed unchanged, so
        // type 2 stays 2.
        int deviceType=0;
        if(((int)result.getDeviceType()==5)){
            deviceType=6;
        }else   if(((int)result.getDeviceType()==6)){
            deviceType=7;
        }else {
            deviceType= (int) result.getDeviceType();
        }
        CommandSet.queryTimerTask(result.getPhysicalDeviceId(), result.getDeviceId(), result.getLineId(),deviceType, new CommandCallBack<List<TimerInfo>>() {
            @Override
            public void onSucceed(List<TimerInfo> results) {
                List<DeviceTimerBean> mDeviceTimerBean=new ArrayList<>();
                for (int i=0;i<results.size();i++){
                    // Identity fields come from the request, not the reply, so every bean shares
                    // the requested device and line. The bean stores the untranslated device type,
                    // not the code sent in the query.
                    mDeviceTimerBean.add(new DeviceTimerBean(result.getPhysicalDeviceId(),result.getDeviceId(),
                            result.getDeviceType(),result.getLineId(),results.get(i).getTime(),results.get(i).getTaskType(),
                            results.get(i).getCycleType(),results.get(i).getIsControl(),results.get(i).getRowId(),results.get(i).getHour(),
                            results.get(i).getMinute(),results.get(i).getWeek(),results.get(i).getDay()));
                    Log.e("定时认为",""+mDeviceTimerBean.get(i).toString());
                }
                callBack.onSuccess(mDeviceTimerBean);
            }

            @Override
            public void onError(int e) {
                Log.e("定时认为",""+e);
                callBack.onFailure(e);
            }
        });
    }

    @Override
    public void openTimer(final DeviceTimerBean mDeviceTimerBean, final BaseCallBack5<DeviceTimerBean> callBack) {
        long cycleType = mDeviceTimerBean.getCycleType();
        // A task with cycleType 0 is checked before anything is sent. When filterTimeStampHour
        // returns 1 for its time, the call fails locally with code 103 and no command goes out.
        if (cycleType == 0) {
            int newtime = TimerTaskUtils.filterTimeStampHour(mDeviceTimerBean.getTime());
            if (newtime == 1) {
                callBack.onFailure(103);
                return;
            }
        }
        // The command carries the target state: 1 when the bean is currently 0, otherwise 0.
        CommandSet.setTimerTask(mDeviceTimerBean.getIsControl() == 0 ? 1L : 0L, mDeviceTimerBean, new CommandCallBack<Boolean>() {
            @Override
            public void onSucceed(Boolean result) {
                if (result) {
                    // The bean changes only after a true reply, so on false or on error it still
                    // holds the old value.
                    mDeviceTimerBean.setIsControl(mDeviceTimerBean.getIsControl() == 0 ? 1 : 0);
                    callBack.onSuccess(mDeviceTimerBean);
                }else {
                    // The failure code follows the unchanged current value: 100 when it is 1, 101
                    // otherwise.
                    callBack.onFailure(mDeviceTimerBean.getIsControl() == 1 ? 100 : 101);
                }
            }

            @Override
            public void onError(int e) {
                callBack.onFailure(mDeviceTimerBean.getIsControl() == 1 ? 100 : 101);
            }
        });

    }
}
