/*
 * Reads a device's timer tasks and switches one task on or off through CommandSet, reporting
 * success or failure codes through BaseCallBack5. getTimerTask maps the device type for the query
 * and wraps each returned TimerInfo with the device's identity. openTimer requests the opposite of
 * a task's current isControl value and, once the device confirms, flips that value on the bean it
 * was given.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.TimerInfo;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.List;


public class DevicestimerModel implements com.cq.yooyoodayztwo.mvp.model.iml.IDevicestimerModel {


    /**
     * 获取定时任务
     */
    @Override
    public void getTimerTask(DeviceParamInfo result, BaseCallBack5<List<DeviceTimerBean>> callBack) {
        int deviceType;
        // Types 5 and 6 are queried as 6 and 7, and other types pass unchanged. The beans built
        // below still store the unmapped type.
        if ((int) result.getDeviceType() == 5) {
            deviceType = 6;
        } else if ((int) result.getDeviceType() == 6) {
            deviceType = 7;
        } else {
            deviceType = (int) result.getDeviceType();
        }

        CommandSet.queryTimerTask(result.getPhysicalDeviceId(), result.getDeviceId(), result.getLineId(), deviceType, new CommandCallBack<List<TimerInfo>>() {
            @Override
            public void onSucceed(List<TimerInfo> timerInfos) {
                List<DeviceTimerBean> mDeviceTimerBean = new ArrayList<>();
                // An empty device answer yields an empty list through onSuccess, not a failure.
                for (int i = 0; i < timerInfos.size(); i++) {
                    mDeviceTimerBean.add(new DeviceTimerBean(result.getPhysicalDeviceId(), result.getDeviceId(), result.getDeviceType(), result.getLineId(),
                            timerInfos.get(i).getTime(),
                            timerInfos.get(i).getTaskType(),
                            timerInfos.get(i).getCycleType(),
                            timerInfos.get(i).getIsControl(),
                            timerInfos.get(i).getRowId(),
                            timerInfos.get(i).getHour(),
                            timerInfos.get(i).getMinute(),
                            timerInfos.get(i).getWeek(),
                            timerInfos.get(i).getDay()));
                    Log.e("定时认为", "" + mDeviceTimerBean.get(i).toString());
                }
                callBack.onSuccess(mDeviceTimerBean);
            }

            @Override
            public void onError(int code) {
                Log.e("定时认为", "" + code);
                callBack.onFailure(code);
            }
        });
    }

    /**
     * 开关定时任务
     */
    @Override
    public void openTimer(DeviceTimerBean mDeviceTimerBean, BaseCallBack5<DeviceTimerBean> callBack) {
        // A one-shot task (cycle type 0) for which TimerTaskUtils.filterTimeStampHour returns 1 is
        // refused with code 103, and no command is sent.
        if (mDeviceTimerBean.getCycleType() == 0 && TimerTaskUtils.filterTimeStampHour(mDeviceTimerBean.getTime()) == 1) {
            callBack.onFailure(103);
            return;
        }

        // The target state is the inverse of the current one: isControl 0 sends 1, and any other
        // value, not only 1, sends 0.
        CommandSet.setTimerTask(mDeviceTimerBean.getIsControl() == 0 ? 1L : 0L, mDeviceTimerBean, new CommandCallBack<Boolean>() {
            @Override
            public void onSucceed(Boolean aBoolean) {
                if (aBoolean) {
                    // The bean is changed in place, so the caller's own object now shows the new
                    // state.
                    mDeviceTimerBean.setIsControl(mDeviceTimerBean.getIsControl() == 0 ? 1 : 0);
                    callBack.onSuccess(mDeviceTimerBean);
                } else {
                    // Code 100 is used when isControl was 1 and 101 otherwise. The bean is left
                    // unchanged on failure.
                    callBack.onFailure(mDeviceTimerBean.getIsControl() == 1 ? 100 : 101);
                }
            }

            @Override
            public void onError(int code) {
                callBack.onFailure(mDeviceTimerBean.getIsControl() == 1 ? 100 : 101);
            }
        });
    }
}
