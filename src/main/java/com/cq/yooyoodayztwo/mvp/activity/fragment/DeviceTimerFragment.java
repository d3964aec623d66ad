/*
 * Shows a device's timers in a pull-to-refresh list and passes user actions to
 * DevicestimerPresenter, which answers through the IDevicestimerView callbacks show and liveDate.
 * initBaseData reads the device arguments, builds the presenter, then wires the adapter clicks:
 * click type 1 switches a timer through openTime, and click type 2 opens TimeEditActivity for
 * editing. A pull waits 2 seconds and then asks the presenter to loadDate. A full result replaces
 * the list, while one edited timer is copied into the existing entry at its row id.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.activity.device.TimeEditActivity;
import com.cq.yooyoodayztwo.mvp.adapters.DeviceTimerAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.presenter.DevicestimerPresenter;
import com.cq.yooyoodayztwo.mvp.views.IDevicestimerView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class DeviceTimerFragment extends BaseFragment implements IDevicestimerView {

    private Bundle mBundle;
    private BoxDevice mBoxDevice;
    private DeviceParamInfo mDeviceParamInfo;

    @InjectView(R.id.timer_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DevicestimerPresenter mDevicestimerPresenter;
    /**
     * Starts empty and is handed to the adapter. liveDate(List) later replaces it with the
     * presenter's list, and replaceX edits its entries in place.
     */
    private List<DeviceTimerBean> mDeviceTimerBeans = new ArrayList<>();
    private DeviceTimerAdapter mDeviceTimerAdapter;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_devicetimer;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initBaseData() {


        // Runs first so mDeviceParamInfo is read from the arguments before the presenter is built
        // with it. The presenter is still null here, so lazyLoad only reads the arguments and
        // skips loadDate.
        lazyLoad();

        mDevicestimerPresenter = new DevicestimerPresenter(this, mDeviceParamInfo);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mDeviceTimerAdapter = new DeviceTimerAdapter(getActivity(), mDeviceTimerBeans);
        mRecyclerView.setAdapter(mDeviceTimerAdapter);

        mDeviceTimerAdapter.setClickListener(new DeviceTimerAdapter.ClickListener() {
            @Override
            public void Click(DeviceTimerBean mDeviceTimerBean, DeviceTimerAdapter.myViewHolder holder, int clickTpye) {
                switch (clickTpye) {
                    case 1:
                        //操作执行
                        showProgressDialog(mDeviceTimerBean.getIsControl() == 1 ? "关闭中" : "开启中");
                        mDevicestimerPresenter.openTime(mDeviceTimerBean);
                        break;
                    case 2:
                        Intent intent = new Intent(getActivity(), TimeEditActivity.class);
                        intent.putExtra("DeviceTimerBean", mDeviceTimerBean);
                        // Request code 1000 is matched in onActivityResult together with result
                        // code 1001.
                        startActivityForResult(intent, 1000);
                        break;
                    default:
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The load is posted 2000 ms after the pull, on the refresh layout's own view.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDevicestimerPresenter.loadDate();
                    }
                }, 2000);
            }
        });
        // autoRefresh fires the listener above, so the first load also waits the 2 seconds. Load
        // more is turned off because timers come as one full list.
        refreshLayout.autoRefresh();
        refreshLayout.setLoadmoreFinished(true); //是否禁止加载更多
    }


    @Override
    protected void lazyLoad() {

        mBundle = getArguments();
        if (null != mBundle) {
            try {
                mBoxDevice = (BoxDevice) mBundle.getSerializable("BoxDevice");
                mDeviceParamInfo = (DeviceParamInfo) mBundle.getSerializable("DeviceParamInfo");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // On later visibility changes the presenter already exists, so the timers are reloaded.
        if (null != mDevicestimerPresenter)
            mDevicestimerPresenter.loadDate();
    }

    @Override
    protected void unLazyLoad() {
        // Stops a running refresh animation when the fragment is hidden. The null check covers the
        // case where the views have not been injected yet.
        if (null != refreshLayout)
            if (refreshLayout.isRefreshing())
                refreshLayout.finishRefresh();
    }

    @Override
    public void show(int code) {
        dissmissProgressDialog();
        if (null != refreshLayout)
            if (refreshLayout.isRefreshing())
                refreshLayout.finishRefresh();
        // Code 100 reports a failed close, 101 a failed open, and 103 asks the user to edit the
        // time again. Any other code only closes the dialog and stops the refresh.
        switch (code) {
            case 100:
                showToast("关闭失败");
                break;
            case 101:
                showToast("开启失败");
                break;
            case 103:
                showToast("时间出错，请重新编辑时间");
            default:
                break;
        }
    }

    @Override
    public void liveDate(List<DeviceTimerBean> mDeviceTimerBeans) {
        if (null != refreshLayout)
            if (refreshLayout.isRefreshing())
                refreshLayout.finishRefresh();
        if (null != mDeviceTimerAdapter) {
            // A null result leaves the old list shown; an empty result clears the screen.
            if (null != mDeviceTimerBeans) {
                this.mDeviceTimerBeans = mDeviceTimerBeans;
                mDeviceTimerAdapter.setInfoData(mDeviceTimerBeans);
            }
        }
    }

    @Override
    public void liveDate(DeviceTimerBean mDeviceTimerBean) {
        dissmissProgressDialog();
        if (null != mDeviceTimerAdapter) {
            // A single edit is applied only after a list has loaded; before that the change is
            // dropped and only the dialog closes.
            if (null != mDeviceTimerBeans && mDeviceTimerBeans.size() > 0) {
                mDeviceTimerBeans = replaceX(mDeviceTimerBeans, mDeviceTimerBean);
                mDeviceTimerAdapter.setInfoData(mDeviceTimerBeans);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == 1001) {
            // TimeEditActivity returns the edited timer inside a bundle stored under "second". It
            // is routed through liveDate so that it updates the matching list entry.
            DeviceTimerBean deviceTimerBean = (DeviceTimerBean) data.getBundleExtra("second").getSerializable("DeviceTimerBean");
            int x = (int) deviceTimerBean.getRowId();
            Log.e("日期选择", "x=" + x);
            liveDate(deviceTimerBean);
        }
    }

    /**
     * The row id is used as the list index, so it must lie between 0 and size-1. For example,
     * rowId 2 copies the edited fields into the third entry. The entry object stays the same, so
     * the adapter sees the new values after setInfoData.
     */
    private List<DeviceTimerBean> replaceX(List<DeviceTimerBean> mDeviceTimerBeans, DeviceTimerBean mDeviceTimerBean) {
        int x = (int) mDeviceTimerBean.getRowId();
        mDeviceTimerBeans.get(x).setIsControl(mDeviceTimerBean.getIsControl());
        mDeviceTimerBeans.get(x).setCycleType(mDeviceTimerBean.getCycleType());
        mDeviceTimerBeans.get(x).setTaskType(mDeviceTimerBean.getTaskType());
        mDeviceTimerBeans.get(x).setTime(mDeviceTimerBean.getTime());
        mDeviceTimerBeans.get(x).setDay(mDeviceTimerBean.getDay());
        mDeviceTimerBeans.get(x).setWeek(mDeviceTimerBean.getWeek());
        mDeviceTimerBeans.get(x).setDay(mDeviceTimerBean.getDay());
        mDeviceTimerBeans.get(x).setHour(mDeviceTimerBean.getHour());
        mDeviceTimerBeans.get(x).setMinute(mDeviceTimerBean.getMinute());

        return mDeviceTimerBeans;
    }
}
