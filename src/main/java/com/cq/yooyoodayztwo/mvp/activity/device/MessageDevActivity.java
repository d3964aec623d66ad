/*
 * Shows the switch lines of one box device as a list and opens MessageMainActivity for a tapped
 * line. Loading starts with autoRefresh in onCreate. The refresh listener set in initBaseData
 * waits two seconds and calls initDeviceSwitch, which gets the lines either locally from
 * UtileTourists or through CommandSet's asynchronous callback, depending on the last login type.
 * Both paths then sync line names with the DeviceList row for the device's physical id and build a
 * fresh MessageDevAdapter. An empty or failed load opens a dialog whose retry runs
 * initDeviceSwitch again and whose cancel closes the screen.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceInfoState;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.gen.DeviceListDao;
import com.cq.yooyoodayztwo.gen.SQLManager;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.adapters.MessageDevAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.utils.UtileTourists;
import com.cq.yooyoodayztwo.sqlentitys.DeviceList;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.cq.yooyoodayztwo.utils.widget.AlertDialogManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MessageDevActivity extends BaseActivity {
    private static final long LOUBAO = 0;
    private static final long FENLU = 1;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Read from the "parameter" extra. Its name titles the toolbar, and its ids key both the
     * database lookup and the remote request.
     */
    private BoxDevice acUserDevice;
    @InjectView(R.id.device_list)
    RecyclerView mRecyclerView;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The current line list, replaced on every load and handed to a new adapter.
     */
    private List<DeviceSwitchStateAll> deviceSwitchStateAll;
    private MessageDevAdapter deviceInfoAdapter;

    private DeviceListDao deviceListDao;

    private DeviceInfoState deviceInfoState;
    /**
     * Click type from the adapter that opens the detail screen for a line.
     */
    private static final int FLMORE = 1007;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // refreshLayout is used only after super.onCreate, when it must already be bound.
        // autoRefresh fires the listener set in initBaseData, which starts the first load.
        refreshLayout.autoRefresh();
        refreshLayout.setEnableLoadmore(false);


    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_device;
    }

    @Override
    protected void initView() {
        // Binds the @InjectView fields through the generated injector; they stay null until this
        // runs.
        ButterKnife.inject(this);

        acUserDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar
                .titleBar(toolbar)
                .transparentStatusBar()  //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.1f)
                .init();
        initToolBar(toolbar, "消息-" + acUserDevice.getName(), R.drawable.ic_back);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        // The DAO is used by initDeviceSwitch to read and write the stored line names of this
        // device.
        deviceListDao = SQLManager.getInstance(this).getmDaoSession().getDeviceListDao();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // Posting to the layout's view runs initDeviceSwitch on the UI thread after 2000
                // ms, so it can touch the views directly.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initDeviceSwitch();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Clears the previous list and ends the refresh spinner before loading, so a dialog from tip
     * is not shown under a running refresh.
     */
    private synchronized void initDeviceSwitch() {
        deviceSwitchStateAll = null;
        refreshLayout.finishRefresh();
        // Login type 4 reads the lines synchronously from UtileTourists; any other value goes
        // through CommandSet and continues in the callback.
        if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
            deviceSwitchStateAll = UtileTourists.getDeviceSwitchStateAll(this);
            if (deviceSwitchStateAll == null || deviceSwitchStateAll.size() <= 0) {
                tip();
                return;
            }
            // When getLanOrCloud returns 0, the freshly loaded names are written to the stored
            // row; otherwise the stored names overwrite the loaded ones.
            if (CL.getLanOrCloud(this) == 0) {
                DeviceList de = deviceListDao.queryBuilder().where(DeviceListDao
                        .Properties.PhyId.eq(acUserDevice.getPhysicalDeviceId()))
                        .build().unique();
                if (de != null) {
                    String deviceswitchName = "";
                    // Joins the names with "@@", using "empty" for a blank name, so "A", "" and
                    // "C" become "A@@empty@@C". The placeholder keeps positions, because
                    // String.split drops trailing empty strings.
                    for (int j = 0; j < deviceSwitchStateAll.size(); j++) {
                        if (j != 0) {
                            deviceswitchName += "@@";
                        }
                        deviceswitchName += TextUtils.isEmpty(deviceSwitchStateAll.get(j).getLineName()) ? "empty" : deviceSwitchStateAll.get(j).getLineName();
                    }
                    de.setDeviceSwitchName(deviceswitchName);
                    deviceListDao.update(de);
                }
            } else {
                DeviceList de = deviceListDao.queryBuilder().where(DeviceListDao
                        .Properties.PhyId.eq(acUserDevice.getPhysicalDeviceId()))
                        .build().unique();
                if (de != null) {
                    String[] deviceSwitchNames = new String[]{};

                    if (de != null && !TextUtils.isEmpty(de.getDeviceSwitchName())) {
                        deviceSwitchNames = de.getDeviceSwitchName().split("@@");
                    }
                    // Stored names are applied only when there are at least as many as loaded
                    // lines, which keeps deviceSwitchNames[j] in range. "empty" maps back to a
                    // blank name.
                    if (deviceSwitchNames.length >= deviceSwitchStateAll.size()) {
                        for (int j = 0; j < deviceSwitchStateAll.size(); j++) {
                            deviceSwitchStateAll.get(j).setLineName(TextUtils.equals(deviceSwitchNames[j], "empty") ? "" : deviceSwitchNames[j]);
                        }
                    }

                }

            }


            // A new layout manager and adapter are set on every load instead of updating the old
            // adapter's data.
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            deviceInfoAdapter = new MessageDevAdapter(this, deviceSwitchStateAll);
            mRecyclerView.setAdapter(deviceInfoAdapter);
            deviceInfoAdapter.setClickListener(new MessageDevAdapter.ClickListener() {
                @Override
                public void Click(int clickType, DeviceSwitchStateAll position) {
                    if (clickType == FLMORE) {
                        startMyDevice(position);
                    }
                }
            });
        } else {
            // The result arrives in onSucceed or onError, and both finish the refresh themselves.
            CommandSet.getDeviceSwitchStateAll(acUserDevice.getDeviceId(), acUserDevice.getPhysicalDeviceId(), new CommandCallBack<List<DeviceSwitchStateAll>>() {
                @Override
                public void onSucceed(List<DeviceSwitchStateAll> deviceSwitchStateAlls) {
                    refreshLayout.finishRefresh();

                    deviceSwitchStateAll = deviceSwitchStateAlls;
                    if (deviceSwitchStateAll == null || deviceSwitchStateAll.size() <= 0) {
                        tip();
                        return;
                    }
                    // Same name sync as the local branch, applied to the list returned by the
                    // device request.
                    if (CL.getLanOrCloud(MessageDevActivity.this) == 0) {
                        DeviceList de = deviceListDao.queryBuilder().where(DeviceListDao
                                .Properties.PhyId.eq(acUserDevice.getPhysicalDeviceId()))
                                .build().unique();
                        if (de != null) {
                            String deviceswitchName = "";
                            for (int j = 0; j < deviceSwitchStateAll.size(); j++) {
                                if (j != 0) {
                                    deviceswitchName += "@@";
                                }
                                deviceswitchName += TextUtils.isEmpty(deviceSwitchStateAll.get(j).getLineName()) ? "empty" : deviceSwitchStateAll.get(j).getLineName();
                            }
                            de.setDeviceSwitchName(deviceswitchName);
                            deviceListDao.update(de);
                        }
                    } else {
                        DeviceList de = deviceListDao.queryBuilder().where(DeviceListDao
                                .Properties.PhyId.eq(acUserDevice.getPhysicalDeviceId()))
                                .build().unique();
                        if (de != null) {
                            String[] deviceSwitchNames = new String[]{};

                            if (de != null && !TextUtils.isEmpty(de.getDeviceSwitchName())) {
                                deviceSwitchNames = de.getDeviceSwitchName().split("@@");
                            }
                            if (deviceSwitchNames.length >= deviceSwitchStateAll.size()) {
                                for (int j = 0; j < deviceSwitchStateAll.size(); j++) {
                                    deviceSwitchStateAll.get(j).setLineName(TextUtils.equals(deviceSwitchNames[j], "empty") ? "" : deviceSwitchNames[j]);
                                }
                            }

                        }

                    }


                    mRecyclerView.setLayoutManager(new LinearLayoutManager(MessageDevActivity.this));
                    deviceInfoAdapter = new MessageDevAdapter(MessageDevActivity.this, deviceSwitchStateAll);
                    mRecyclerView.setAdapter(deviceInfoAdapter);
                    // Only clicks of type FLMORE open the detail screen, and other click types are
                    // ignored.
                    deviceInfoAdapter.setClickListener(new MessageDevAdapter.ClickListener() {
                        @Override
                        public void Click(int clickType, DeviceSwitchStateAll position) {
                            if (clickType == FLMORE) {
                                startMyDevice(position);
                            }
                        }
                    });
                }

                @Override
                public void onError(int errorCode) {
                    // The false argument marks the refresh as failed before the retry dialog is
                    // shown.
                    refreshLayout.finishRefresh(false);//传入false表示刷新失败
                    tip();

                }
            });

        }
    }

    private void tip() {
        AlertDialogManager.getInstance().setDialogTip1(this, "提示", "未获取到设备信息,请重新请求。", false, "重新请求", "取消", new AlertDialogManager.DialogClickCallback() {
                    @Override
                    public void OnClickPositiveButton(DialogInterface dialog, int which) {
                        // Retrying calls initDeviceSwitch directly, so it skips the two-second
                        // delay of the refresh path.
                        initDeviceSwitch();
                    }

                    @Override
                    public void OnClickNegativeButton(DialogInterface dialog, int which) {
                        finish();
                    }
                }
        );
    }

    private void startMyDevice(DeviceSwitchStateAll position) {
        // The detail screen gets the tapped line under "deviceSwitch" and the device under
        // "boxDevice".
        Intent intent = new Intent(this, MessageMainActivity.class);
        intent.putExtra("deviceSwitch", position);
        intent.putExtra("boxDevice", acUserDevice);
        startActivity(intent);
    }


    /**
     * 重写onDestroy方法
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }


    /**
     * 监听返回是否按下
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("safe_lock_password", "onKeyDown" + keyCode);
        // Back closes the screen itself and returns false instead of passing the key to the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {

            finish();
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }


}
