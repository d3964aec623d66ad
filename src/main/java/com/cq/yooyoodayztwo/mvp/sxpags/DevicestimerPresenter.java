/*
 * Connects the timer fragment to DevicestimerModel for the DeviceParamInfo given at construction.
 * loadDate shows the task list and openTime shows a single toggled task, each through the view's
 * liveDate, while failure codes go to the view's show method.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.activity.fragment.DeviceTimerFragment;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.cq.yooyoodayztwo.mvp.views.IDevicestimerView;

import java.util.List;

public class DevicestimerPresenter {
    private DevicestimerModel mDevicestimerModel;

    private DeviceParamInfo result;

    private IDevicestimerView mIDevicestimerView;
    private BaseFragment mBaseFragment;


    public DevicestimerPresenter(DeviceTimerFragment mBaseFragment, DeviceParamInfo result) {
        this.mBaseFragment=mBaseFragment;
        // The fragment serves as both base fragment and timer view, so it must implement
        // IDevicestimerView.
        this.mIDevicestimerView=mBaseFragment;
        this.mDevicestimerModel=new DevicestimerModel();
        this.result=result;
    }

    /**
     * 获取定时任务
     */
    public void loadDate(){
        mDevicestimerModel.getTimerTask(result, new BaseCallBack5<List<DeviceTimerBean>>() {
            @Override
            public void onSuccess(List<DeviceTimerBean> mDeviceTimerBeans) {
                mIDevicestimerView.liveDate(mDeviceTimerBeans);
            }

            @Override
            public void onFailure(int code) {
                // Receives the device's own error code from the timer query.
                mIDevicestimerView.show(code);
            }
        });
    }

    /**
     * 开关定时任务
     */
    public void openTime(DeviceTimerBean mDeviceTimerBean){
        mDevicestimerModel.openTimer(mDeviceTimerBean, new BaseCallBack5<DeviceTimerBean>() {
            @Override
            public void onSuccess(DeviceTimerBean deviceTimerBean) {
                mIDevicestimerView.liveDate(deviceTimerBean);
            }

            @Override
            public void onFailure(int code) {
                // Only codes 100, 101 and 103 arrive here, because the model maps every command
                // failure to 100 or 101.
                mIDevicestimerView.show(code);
            }
        });
    }
}
