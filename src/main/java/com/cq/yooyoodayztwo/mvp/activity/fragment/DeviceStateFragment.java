/*
 * Shows a device's live state values in a list and polls for new ones every 4 seconds while the
 * fragment is shown. initBaseData builds the presenter and the adapter from the DeviceParamInfo in
 * the arguments. Each liveDate callback refreshes the adapter and posts the next presenter fetch
 * on the handler. isShow controls this repeat: lazyLoad sets it and starts a fetch, while
 * unLazyLoad and onDestroyView clear it, and unLazyLoad also drops any pending post.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DevicesStateInterface;
import com.cq.yooyoodayztwo.mvp.sxpags.DevicestateAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack1;
import com.cq.yooyoodayztwo.mvp.presenter.DevicestatePresenter;
import com.cq.yooyoodayztwo.mvp.views.IDevicestateView;

import java.util.List;

/**
 * 设备状态
 */
public class DeviceStateFragment extends BaseFragment implements IDevicestateView {
    @InjectView(R.id.device_para_set_list)
    RecyclerView mRecyclerView;
    private DeviceParamInfo mDeviceParamInfo;
    private Bundle mBundle;
    private DevicestatePresenter mDevicestatePresenter;
    private DevicestateAdapter mDevicestateAdapter;


    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_devicestate;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initBaseData() {
        // mDeviceParamInfo must already be set from the arguments on entry, because it is used
        // here before lazyLoad runs below.
        Log.e("定时任务","state 1mDeviceParamInfo="+mDeviceParamInfo.toString());
        mDevicestatePresenter = new DevicestatePresenter(this,mDeviceParamInfo);
        isShow = true;

        // The presenter now exists, so this call also starts the first live fetch.
        lazyLoad();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        // Device types 5 and 6 give the adapter mode 1, and every other type gives mode 0.
        mDevicestateAdapter = new DevicestateAdapter(getContext(),mDevicestatePresenter.getDevicesStateInterfaces(mDeviceParamInfo),
                mDeviceParamInfo.getDeviceType() == 5 || mDeviceParamInfo.getDeviceType() == 6 ? 1 : 0);
        mRecyclerView.setAdapter(mDevicestateAdapter);
        // The timer's callback asks the presenter for fresh state.
        mTimerThread = mDevicestatePresenter.getTimerThread(new BaseCallBack1() {
            @Override
            public void onSuccess() {
                mDevicestatePresenter.liveDate();
            }
        });
    }
    @Override
    protected void lazyLoad() {
        mBundle = getArguments();
        if (mBundle != null) {
            try {
                mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // When lazyLoad runs before initBaseData the presenter is still null, so only the
        // arguments are read.
        if (mDevicestatePresenter != null) {
            isShow = true;
            mDevicestatePresenter.liveDate();
        }
    }

    private Thread mThread;
    private DevicestatePresenter.myTimerThread mTimerThread;
    @Override
    protected void unLazyLoad() {
        if (mThread != null && mThread.isAlive()) {
            mTimerThread.close();
        }
        isShow = false;
        // Removes any pending 4-second fetch so polling stops while hidden.
        handler.removeCallbacksAndMessages(null);
    }

    private int liv=0;
    private Handler handler = new Handler();
    private boolean isShow = true;
    @Override
    public void liveDate(List<DevicesStateInterface> mDevicesStateInterfaces) {
        Log.e("实时刷新","liv="+liv+"size"+(mDevicesStateInterfaces != null ? mDevicesStateInterfaces.size() : 0)
                +"v="+(mDevicesStateInterfaces != null && !mDevicesStateInterfaces.isEmpty() ? mDevicesStateInterfaces.get(0).getValue() : null));
        // A null or empty reading leaves the shown list as it is, but the next poll is still
        // scheduled.
        if (mDevicestateAdapter != null && mDevicesStateInterfaces!= null && mDevicesStateInterfaces.size() > 0){
            mDevicestateAdapter.refresh(mDevicesStateInterfaces);
        }
        if (mThread != null && mThread.isAlive()) {
            mTimerThread.close();
        }
        liv++;
        if (isShow) {
            // Clearing first keeps at most one pending fetch queued, even when liveDate is called
            // by both the timer and the handler.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mDevicestatePresenter != null) {
                        mDevicestatePresenter.liveDate();
                    }
                }
            }, 4 * 1000); // 延时4秒
        }
    }

    @Override
    public void onDestroyView() {
        if (mThread != null && mThread.isAlive()) {
            mTimerThread.close();
        }
        // With isShow false, a late liveDate reply no longer schedules another fetch.
        isShow = false;
        super.onDestroyView();
    }
}
