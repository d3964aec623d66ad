/*
 * Connects the timer screen to DevicestimerModel. The constructor stores one TimeActivity as both
 * the activity and the IDevicestimerView, and keeps the device whose timers are handled. loadDate
 * asks the model for that device's timer tasks, and openTime sends one timer bean to the model. In
 * both, a success result goes to the view's matching liveDate overload and a failure code goes to
 * its show method.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.model.DevicestimerModel;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.cq.yooyoodayztwo.mvp.views.IDevicestimerView;

import java.util.List;

public class TimerPresenter {
    private BaseActivity mBaseFragment;
    private DevicestimerModel mDevicestimerModel;
    private IDevicestimerView mIDevicestimerView;
    /**
     * Device whose timers loadDate requests; it is set once in the constructor and passed to the
     * model on every load.
     */
    private DeviceParamInfo result;
    /**
     * TimeActivity must be both a BaseActivity and an IDevicestimerView, because the same object
     * fills both fields.
     */
    public TimerPresenter(TimeActivity mainView,DeviceParamInfo mDeviceParamInfo){
        this.mBaseFragment=mainView;
        this.mIDevicestimerView=mainView;
        this.mDevicestimerModel=new DevicestimerModel();
        this.result=mDeviceParamInfo;
    }
    public void loadDate(){
        mDevicestimerModel.getTimerTask(result, new BaseCallBack5<List<DeviceTimerBean>>() {
            @Override
            public void onSuccess(List<DeviceTimerBean> o) {
                mIDevicestimerView.liveDate(o);
            }

            @Override
            public void onFailure(int coder) {
                mIDevicestimerView.show(coder);
            }
        });
    }
    public void openTime(DeviceTimerBean mDeviceTimerBean){
        mDevicestimerModel.openTimer(mDeviceTimerBean, new BaseCallBack5<DeviceTimerBean>() {
            @Override
            public void onSuccess(DeviceTimerBean o) {
                mIDevicestimerView.liveDate(o);

            }

            @Override
            public void onFailure(int coder) {
                mIDevicestimerView.show(coder);
            }
        });
    }

}
