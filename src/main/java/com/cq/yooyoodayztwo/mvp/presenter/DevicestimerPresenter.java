/*
 * Loads a device's timer tasks and switches a single timer, forwarding each model result to a
 * timer fragment through IDevicestimerView. Successes go to liveDate, as the whole list or as the
 * one changed timer. Failures go to show with the model's code unchanged.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.activity.fragment.DeviceTimerFragment;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.cq.yooyoodayztwo.mvp.model.DevicestimerModel;
import com.cq.yooyoodayztwo.mvp.views.IDevicestimerView;

import java.util.List;

public class DevicestimerPresenter {
    private BaseFragment mBaseFragment;
    private IDevicestimerView mIDevicestimerView;
    private DevicestimerModel mDevicestimerModel;
    /**
     * The device whose timers loadDate fetches; openTime uses the bean passed to it.
     */
    private DeviceParamInfo result;

    public DevicestimerPresenter(DeviceTimerFragment baseview, DeviceParamInfo BaseModelResult) {
        mBaseFragment = baseview;
        // The fragment must implement IDevicestimerView, or this cast throws ClassCastException.
        mIDevicestimerView = (IDevicestimerView) baseview;
        mDevicestimerModel = new DevicestimerModel();
        result = BaseModelResult;

    }

    public void loadDate() {
        mDevicestimerModel.getTimerTask(result, new BaseCallBack5<List<DeviceTimerBean>>() {
            @Override
            public void onSuccess(List<DeviceTimerBean> s) {
                    mIDevicestimerView.liveDate(s);
            }

            @Override
            public void onFailure(int coder) {
                mIDevicestimerView.show(coder);
            }
        });
    }

    public void openTime(DeviceTimerBean mDeviceTimerBean) {
        mDevicestimerModel.openTimer(mDeviceTimerBean, new BaseCallBack5<DeviceTimerBean>() {
            @Override
            public void onSuccess(DeviceTimerBean s) {
                    // This calls the liveDate overload that takes one bean, with the timer as the
                    // model returned it.
                    mIDevicestimerView.liveDate(s);
            }

            @Override
            public void onFailure(int coder) {
                mIDevicestimerView.show(coder);
            }
        });
    }
}
