/*
 * Shows a device's timer tasks in a pull-to-refresh list. initView reads the BoxDevice and
 * DeviceParamInfo extras, builds a TimerPresenter with this activity as its view, and attaches an
 * OldeTimerAdapter. A refresh starts automatically and calls loadDate after a delay. The presenter
 * reports back through show and liveDate, which end the refresh, close the progress dialog and
 * push data to the adapter. A row's toggle calls openTime, and its edit action opens
 * TimeEditActivity; the edited bean comes back through onActivityResult and is merged into the
 * list by row id.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.activity.device.TimeEditActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.views.IDevicestimerView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 设备定时任务
 */
public class TimeActivity extends BaseActivity implements IDevicestimerView {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.timer_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TimerPresenter mDevicestimerPresenter;
    private DeviceParamInfo mDeviceParamInfo;
    private BoxDevice mBoxDevice;
    private OldeTimerAdapter mDeviceTimerAdapter;
    /**
     * The adapter starts with this empty list. liveDate later replaces it with the presenter's
     * list, and replaceX edits that list in place.
     */
    private List<DeviceTimerBean> mDeviceTimerBeans = new ArrayList<>();


    @Override
    protected int setLayoutId() {
        return R.layout.activity_timer;

    }

    @Override
    protected void initView() {
        mBoxDevice = (BoxDevice) getIntent().getSerializableExtra("BoxDevice");
        mDeviceParamInfo = ((DeviceParamInfo) getIntent().getSerializableExtra("DeviceParamInfo"));
        mDevicestimerPresenter = new TimerPresenter(this,mDeviceParamInfo);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mDeviceTimerAdapter = new OldeTimerAdapter(this,mDeviceTimerBeans);
        mRecyclerView.setAdapter(mDeviceTimerAdapter);
        mDeviceTimerAdapter.setClickListener(new OldeTimerAdapter.ClickListener() {
            @Override
            public void Click(DeviceTimerBean mDeviceTimerBean, OldeTimerAdapter.myViewHolder holder, int clickTpye) {
                // Only click types 1 (toggle) and 2 (edit) are handled; any other type is ignored.
                // The dialog text follows the current state: isControl 1 shows "关闭中", anything
                // else "开启中".
                switch (clickTpye) {
                    case 1:
                        showProgressDialog(mDeviceTimerBean.getIsControl()==1?"关闭中":"开启中");
                        mDevicestimerPresenter.openTime(mDeviceTimerBean);
                        break;
                    case 2:
                        Intent intent = new Intent(TimeActivity.this, TimeEditActivity.class);
                        intent.putExtra("DeviceTimerBean", mDeviceTimerBean);
                        startActivityForResult(intent, 1000);
                        break;
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The data load starts 2000 ms after the pull. The refresh indicator stays up
                // until show or liveDate finishes it.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDevicestimerPresenter.loadDate();
                    }
                }, 2000);
            }

        });
        // autoRefresh fires the listener above, so the first load takes the same delayed path as a
        // manual pull. Loading more is disabled.
        refreshLayout.autoRefresh();
        refreshLayout.setLoadmoreFinished(true);
    }



    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .init();
        String name = "";
        // The title uses the line name plus the id, so line name "A" with id 3 gives "A(3)".
        // Without a name, device types 0, 1, 5 and 6 get a fixed label; any other type leaves it
        // empty, giving "定时任务-".
        if ( (mDeviceParamInfo.getLineName() !=null) && !mDeviceParamInfo.getLineName().equals("") ){
            name =  mDeviceParamInfo.getLineName()+"("+ mDeviceParamInfo.getLineId()+")";
        }else{
            switch ((int)mDeviceParamInfo.getDeviceType()) {
                case 0:
                    name = "漏保"+"("+ mDeviceParamInfo.getLineId()+")";
                    break;
                case 1:
                    name = "分路"+"("+ mDeviceParamInfo.getLineId()+")";
                    break;
                case 5:
                    name = "三相漏保"+"("+ mDeviceParamInfo.getLineId()+")";
                    break;
                case 6:
                    name = "三相断路器"+"("+ mDeviceParamInfo.getLineId()+")";
                    break;
            }
        }
        initToolBar(toolbar, "定时任务-" + name, R.drawable.ic_back);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the options menu has no entries.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {         //监听Item的选中状态
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {

    }


    @Override
    public void show(int code) {
        // Every result closes the dialog and ends a running refresh. Only codes 100, 101 and 103
        // also show a toast.
        dissmissProgressDialog();
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }

        switch (code) {
            case 100:
                showToast("关闭失败");
                break;
            case 101:
                showToast("开启失败");
                break;
            case 103:
                showToast("时间出错，请重新编辑时间");
                break;
        }
    }

    @Override
    public void liveDate(List<DeviceTimerBean> mDeviceTimerBeans) {
        if (refreshLayout != null) {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }

        // A null or empty list is ignored, so the rows already shown stay on screen.
        if (mDeviceTimerAdapter != null && mDeviceTimerBeans != null && mDeviceTimerBeans.size() > 0) {
            this.mDeviceTimerBeans  = mDeviceTimerBeans;
            mDeviceTimerAdapter.setInfoData(mDeviceTimerBeans);
        }
    }

    @Override
    public void liveDate(DeviceTimerBean mDeviceTimerBean) {
        dissmissProgressDialog();
        // A single-task update is applied only when a non-empty list is already loaded.
        if (mDeviceTimerAdapter != null && mDeviceTimerBeans != null && mDeviceTimerBeans.size() > 0) {
            mDeviceTimerBeans = replaceX( mDeviceTimerBeans,mDeviceTimerBean);
            mDeviceTimerAdapter.setInfoData(mDeviceTimerBeans);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1000 with result 1001 is handled. The edited bean is read from the "second"
        // bundle under "DeviceTimerBean".
        switch (requestCode) {
            case 1000:
                switch (resultCode) {
                    case 1001:
                        Bundle bundle = data.getBundleExtra("second");
                        DeviceTimerBean mDeviceTimerBean = (DeviceTimerBean) bundle.getSerializable("DeviceTimerBean");
                        int x = (int) mDeviceTimerBean.getRowId();
                        Log.e("日期选择", "x=" + x);
                        liveDate(mDeviceTimerBean);
                        break;
                }
                break;
        }
    }




    /**
     * Uses the bean's row id as the list index, so row id 2 updates the third entry. The id must
     * be between 0 and the list size minus 1. The fields are copied onto the existing element, so
     * the object the adapter holds changes in place.
     */
    private List<DeviceTimerBean> replaceX( List<DeviceTimerBean> mSocketTimerBeans,  DeviceTimerBean mSocketTimerBean) {
        int x =(int) mSocketTimerBean.getRowId();
            mSocketTimerBeans.get(x).setIsControl(mSocketTimerBean.getIsControl());
            mSocketTimerBeans.get(x).setCycleType(mSocketTimerBean.getCycleType());
            mSocketTimerBeans.get(x).setTaskType(mSocketTimerBean.getTaskType());
            mSocketTimerBeans.get(x).setTime(mSocketTimerBean.getTime());

        mSocketTimerBeans.get(x).setDay(mSocketTimerBean.getDay());
        mSocketTimerBeans.get(x).setWeek(mSocketTimerBean.getWeek());
        mSocketTimerBeans.get(x).setDay(mSocketTimerBean.getDay());
        mSocketTimerBeans.get(x).setHour(mSocketTimerBean.getHour());
        mSocketTimerBeans.get(x).setMinute(mSocketTimerBean.getMinute());

        return mSocketTimerBeans;
    }
}
