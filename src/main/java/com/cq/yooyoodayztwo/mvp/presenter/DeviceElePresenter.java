/*
 * Presenter for an electricity-usage screen. It keeps one selected timestamp, times, lets the user
 * change it through a year-month picker, and asks DeviceEleModel for day, month or year totals for
 * that timestamp. Results and failure codes go back to the fragment's IDeviceEleCView methods. The
 * constructor seeds times with the current time and shows it on the view, so every later call
 * works from a valid time.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.util.Log;

import cn.addapp.pickers.picker.DatePicker;

import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.activity.fragment.DeviceElectricFragment;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.DeviceEleCountInfoFace;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.cq.yooyoodayztwo.mvp.model.DeviceEleModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IDeviceEleModel;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.mvp.views.IDeviceEleCView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryDeviceEleCountInfo;

public class DeviceElePresenter {
     private DeviceParamInfo mDeviceParamInfo;
     private BaseFragment mBaseFragment;
    private IDeviceEleModel mDeviceEleModel;
    /**
     * Selected query time in milliseconds. time() rewrites it and both loadData overloads read it,
     * so a new pick changes what the next load fetches.
     */
    private  long times=0;
    private IDeviceEleCView mDeviceEleCView;

    public DeviceElePresenter(DeviceElectricFragment mBaseFragment,
                              DeviceParamInfo mDeviceParamInfo) {
        this.mBaseFragment = mBaseFragment;
        // The same fragment object is both the source of the Activity and the target of the view
        // callbacks.
        this.mDeviceEleCView = mBaseFragment;
        this.mDeviceParamInfo=mDeviceParamInfo;
        times= TimerTaskUtils.getCurrentTimeMillis();
        mDeviceEleModel=new DeviceEleModel();

        this.mDeviceEleCView.initTiame(times);
    }

    public void time( long time){
        TimerTaskUtils.onYearDayPicker(mBaseFragment.getActivity(), time,times, new DatePicker.OnYearMonthPickListener() {
            @Override
            public void onDatePicked(String year, String month) {
                // Rebuilds times from the picked year and month with day 1, keeping two fields of
                // the old times obtained through getOneLong(times, 1) and getOneLong(times, 0),
                // then converts the stamp string back to a long.
                times=TimerTaskUtils.strToLong(  TimerTaskUtils.strToStamp(year+"-"+month+"-1-"+TimerTaskUtils.getOneLong(times,1)+"-"+TimerTaskUtils.getOneLong(times,0)));
                mDeviceEleCView.initTiame(times);
            }
        });
    }

    public void loadData(int type) {
        Log.e("近两年的用电量", "1");
        // Maps type to the result key: 0 gives day, 1 gives month, and any other value gives year.
        // type is also passed back to the view so it can tell which query answered.
        mDeviceEleModel. loadData(mBaseFragment.getActivity(),  type==0?"dayElectricityResult" : type==1?"monthElectricityResult":"yearElectricityResult", type,
                mDeviceParamInfo, times,  new BaseCallBack5<DeviceEleCountInfoFace>() {
            @Override
            public void onSuccess(DeviceEleCountInfoFace data) {
                mDeviceEleCView.loadData(data,type);
            }

            @Override
            public void onFailure(int coder) {
                mDeviceEleCView.show(coder);
            }
        });
    }

    public void loadData() {
        Log.e("近两年的用电量", "2");
        mDeviceEleModel. loadData(mBaseFragment.getActivity(),    "yearElectricityResult", QueryDeviceEleCountInfo.REPORT_TYPE_YEAR,
                mDeviceParamInfo,times,   new BaseCallBack5<DeviceEleCountInfoFace>() {
            @Override
            public void onSuccess(DeviceEleCountInfoFace currentData) {
                // The previous-year request is nested inside the current one's success, so it is
                // sent only after the current data arrives and the view receives both together. If
                // getOneLong(times, 4) is N, the stamp string is "(N-1)-1-1-10-10".
                mDeviceEleModel. loadData(mBaseFragment.getActivity(),    "yearElectricityResult", QueryDeviceEleCountInfo.REPORT_TYPE_YEAR,
                        mDeviceParamInfo,TimerTaskUtils.strToLong(TimerTaskUtils.strToStamp((TimerTaskUtils.getOneLong(times, 4)-1+ "-1-1-10-10")))  ,   new BaseCallBack5<DeviceEleCountInfoFace>() {
                    @Override
                    public void onSuccess(DeviceEleCountInfoFace previousData) {
                        mDeviceEleCView.loadData(currentData,previousData);
                    }

                    @Override
                    public void onFailure(int coder) {
                        mDeviceEleCView.show(coder);
                    }
                });
            }

            @Override
            public void onFailure(int coder) {
                // A failure of the first request shows its code, and the second request is never
                // sent.
                mDeviceEleCView.show(coder);
            }
        });
    }


}
