/*
 * Fetches live device state and converts it into a list of DevicesStateInterface items for a state
 * fragment. It also supplies a thread that fires a callback every four seconds, so the fragment
 * can poll. The model does both the fetch and the conversion, and the view receives only the
 * converted list.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DevicesStateInterface;
import com.cq.yooyoodayztwo.mvp.activity.fragment.DeviceStateFragment;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack1;
import com.cq.yooyoodayztwo.mvp.callback.RunningCallBack;
import com.cq.yooyoodayztwo.mvp.sxpags.DevicestateModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IDevicestateModel;
import com.cq.yooyoodayztwo.mvp.views.IDevicestateView;

import java.util.List;

public class DevicestatePresenter {
    private BaseFragment mBaseFragment;
    private IDevicestateView mIDevicestateView;
    private IDevicestateModel mDevicestateModel;
    private DeviceParamInfo result;

    public DevicestatePresenter(DeviceStateFragment baseview, DeviceParamInfo BaseModelResult) {
        mBaseFragment = baseview;
        // The fragment must implement IDevicestateView, or this cast throws ClassCastException.
        mIDevicestateView = (IDevicestateView) baseview;
        mDevicestateModel = new DevicestateModel();
        result = BaseModelResult;
    }


    public void liveDate() {
        mDevicestateModel.getParamInfo(result, new RunningCallBack<DeviceParamInfo>() {
            @Override
            public void onSuccess(DeviceParamInfo result, int coder) {
                // Only code 0 updates the view; any other code is dropped without notice, so the
                // screen keeps its last state.
                if (coder == 0) {
                    mIDevicestateView.liveDate(mDevicestateModel.getDevicesStateInterfaces(result));
                }
            }
        });
    }



    /**
     * Converts without fetching, for data the caller already holds.
     */
    public List<DevicesStateInterface> getDevicesStateInterfaces(DeviceParamInfo result) {
        return mDevicestateModel.getDevicesStateInterfaces(result);
    }

    /**
     * The returned thread is not started; the caller must call start() and later close().
     */
    public myTimerThread getTimerThread(BaseCallBack1 callBack) {
        return new myTimerThread(callBack);
    }

    public class myTimerThread extends Thread {
        private boolean IsContinue = true;
        private BaseCallBack1 callBack1;

        public myTimerThread(BaseCallBack1 callBack) {
            this.callBack1 = callBack;
        }

        /**
         * The callback runs on this background thread, not the UI thread, after each sleep.
         * Because the flag is tested only after sleeping and calling back, close() ends the loop
         * after one more four-second wait and callback. An interrupt skips that round's callback,
         * and the loop goes on.
         */
        public void run() {
            super.run();
            do {
                try {
                    Thread.sleep(4000);
                    callBack1.onSuccess();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } while (IsContinue);
        }

        public void close() {
            IsContinue = false;
        }
    }
}
