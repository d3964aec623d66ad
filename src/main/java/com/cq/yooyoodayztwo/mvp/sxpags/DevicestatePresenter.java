/*
 * Connects the device-state fragment to DevicestateModel. liveDate fetches a snapshot for the
 * DeviceParamInfo given at construction and, on success, pushes the built rows to the view.
 * myTimerThread supplies a callback that repeats every four seconds.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DevicesStateInterface;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack1;
import com.cq.yooyoodayztwo.mvp.callback.RunningCallBack;
import com.cq.yooyoodayztwo.mvp.views.IDevicestateView;

import java.util.List;

public class DevicestatePresenter {
    private IDevicestateModel mDevicestateModel;

    private DeviceParamInfo result;
    private IDevicestateView mIDevicestateView;
    private BaseFragment mBaseFragment;


    public DevicestatePresenter(DeviceStateFragment mBaseFragment, DeviceParamInfo result) {
        this.mBaseFragment = mBaseFragment;
        // The same fragment serves as both base fragment and state view, so it must implement
        // IDevicestateView.
        this.mIDevicestateView = mBaseFragment;
        this.mDevicestateModel = new DevicestateModel();
        this.result = result;
    }

    public void liveDate() {
        mDevicestateModel.getParamInfo(result, new RunningCallBack<DeviceParamInfo>() {
            @Override
            public void onSuccess(DeviceParamInfo result, int code) {
                // Only code 0 reaches the view. For a failed fetch (code -1), the view is not
                // called at all.
                if(code == 0) {
                    mIDevicestateView.liveDate(mDevicestateModel.getDevicesStateInterfaces(result));
                }
            }
        });
    }

    public List<DevicesStateInterface> getDevicesStateInterfaces(DeviceParamInfo mDeviceParamInfo) {
        return  mDevicestateModel.getDevicesStateInterfaces(mDeviceParamInfo);
    }

    /**
     * The thread is returned unstarted, so the caller must call start() and later close().
     */
    public myTimerThread getTimerThread(BaseCallBack1 callBack){
        return new myTimerThread(callBack);
    }

    // Timer
    public class myTimerThread extends Thread {
        private boolean IsContinue = true;
        private BaseCallBack1 callBack1;

        public myTimerThread(BaseCallBack1 callback1) {
            this.callBack1 = callback1;
        }

        @Override
        public void run() {
            super.run();
            // The flag is tested only after a sleep and a callback, so one more tick may still
            // fire after close(). An interrupt skips that tick's callback but does not end the
            // loop. The callback runs on this background thread.
            do {
                try {
                    Thread.sleep(1000 * 4); //自动循环操作的时间(ms)
                    callBack1.onSuccess();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (IsContinue);
        }

        public void close(){
            IsContinue = false;
        }
    }
}
