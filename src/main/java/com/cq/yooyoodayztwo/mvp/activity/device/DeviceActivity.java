/*
 * Shows one gateway's switch lines in a pull-to-refresh list and turns row clicks into commands:
 * renaming, leakage tests, switching, remote locking, clearing faults and opening the settings or
 * timer screens. A DevicePresenter loads the rows and reports back through the IDeviceView
 * callbacks. setSwitchState stores the rows in deviceSwitchStateAll, and the click handler and
 * both SubscribeRefresh overloads index and change that list in place before handing it back to
 * the adapter. While the activity is visible, live readings are polled every 4 s. A leakage test
 * arms a 30 s timeout that a test result, a pushed state change or a leakage broadcast cancels,
 * and subscriptions are dropped in onStop and restored in onRestart.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bradalin.service.ACPushReceive;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DeviceRunPara;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.gen.DeviceListDao;
import com.cq.yooyoodayztwo.gen.SQLManager;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.adapters.DeviceInfoAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.presenter.DevicePresenter;
import com.cq.yooyoodayztwo.mvp.sxpags.TimeActivity;
import com.cq.yooyoodayztwo.mvp.utils.DialogUtils;
import com.cq.yooyoodayztwo.mvp.utils.UtileTourists;
import com.cq.yooyoodayztwo.mvp.views.IDeviceView;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DeviceActivity extends BaseActivity implements IDeviceView {
    /**
     * Click types that the adapter passes to Click; each one selects a case in the switch in
     * initBaseData.
     */
    private static final int RENAME = 1001;
    private static final int LBSHIYAN = 1002;
    private static final int SWITCHOPEN = 1003;
    private static final int MORE = 1004;
    private static final int CLIOKLONG = 1005;
    private static final int GUZHANG = 1006;
    private static final int ONLINE = 1007;

    /**
     * Remote-lock values written when the lock is toggled locally in tourist mode.
     */
    private static final long OPEN = 1L;
    private static final long CLOSE = 0L;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.device_list)
    RecyclerView mRecyclerView;
    private DeviceInfoAdapter deviceInfoAdapter;
    private BoxDevice acUserDevice;
    /**
     * Null until the first non-empty setSwitchState. The CLIOKLONG and GUZHANG branches and both
     * SubscribeRefresh overloads index this list directly.
     */
    private List<DeviceSwitchStateAll> deviceSwitchStateAll;
    private List<DeviceRunPara> deviceRunPara;
    private DevicePresenter mDevicePresenter;
    private DeviceListDao deviceListDao;
    /**
     * Gates the 4 s live-data poll in setLiveDate; onResume sets it and onStop clears it.
     */
    private boolean isShow = true;
    /**
     * Thread that runs the 30 s leakage-test timeout with myTimerThread as its Runnable;
     * interrupting this thread is what stops the wait.
     */
    private Thread timerThread;
    private myTimerThread myTimerThread;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // autoRefresh fires the listener set in initBaseData, which waits 2 s and then asks for
        // switch states, so refreshLayout must already be injected at this point.
        refreshLayout.autoRefresh();
        // Marking load-more as finished leaves pull-down refresh as the only gesture on the list.
        refreshLayout.setLoadmoreFinished(true);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_device;
    }

    @Override
    protected void initView() {
        // Injection has to come first, because initImmersionBar and initBaseData use toolbar,
        // refreshLayout and mRecyclerView.
        ButterKnife.inject(this);
        // The device comes from the launching intent's "parameter" extra. The title and the
        // presenter both dereference it, so that extra is required.
        acUserDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, acUserDevice.getName(), R.drawable.ic_back);
    }


    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        mDevicePresenter = new DevicePresenter(this, acUserDevice);
        deviceListDao = SQLManager.getInstance(this).getmDaoSession().getDeviceListDao();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                                               @Override
                                               public void onRefresh(final RefreshLayout refreshlayout) {
                                                   // The 2 s delay keeps the refresh indicator showing
                                                   // before switchState is requested; setSwitchState or
                                                   // show finishes the refresh later.
                                                   refreshlayout.getLayout().postDelayed(new Runnable() {
                                                       @Override
                                                       public void run() {
                                                           mDevicePresenter.switchState();
                                                       }
                                                   }, 2000);
                                               }
                                           }
        );
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // deviceSwitchStateAll is still null here, and rows reach the adapter later through
        // setInfoData.
        deviceInfoAdapter = new DeviceInfoAdapter(this, deviceSwitchStateAll, acUserDevice.getDeviceId());
        mRecyclerView.setAdapter(deviceInfoAdapter);
        deviceInfoAdapter.setClickListener(new DeviceInfoAdapter.ClickListener() {
            @Override
            public void Click(final List<DeviceSwitchStateAll> mNormList, final List<DeviceRunPara> liveList, int clickType, final int position) {
                try {
                    Log.e("数据出错提示", "position=" + position + "::::" + mNormList.size());
                    // Negative positions also pass this check. SWITCHOPEN and CLIOKLONG treat -1
                    // and -2 as markers (a fault present, a lock on) before any indexing, while a
                    // position past the end opens the data-error dialog.
                    if (position < mNormList.size()) {
                        switch (clickType) {
                            case RENAME:
                                //改名
                                if (CL.getLanOrCloud(DeviceActivity.this) == 0) {
                                    // Renaming is only sent when getLanOrCloud returns 0; any
                                    // other mode gets a toast saying LAN mode does not support it.
                                    mDevicePresenter.resetName(mNormList.get(position));
                                } else {
                                    showToast("此功能不支持局域网模式");
                                }
                                break;
                            case LBSHIYAN:
                                //漏保实验
                                mDevicePresenter.LBshiyan(mNormList.get(position));
                                break;
                            case SWITCHOPEN:
                                if (position == -1) {
                                    showToast("请先清除故障");
                                    return;
                                } else if (position == -2) {
                                    showToast("请先关闭锁控");
                                    return;
                                }
                                showProgressDialog("开关");
                                mDevicePresenter.sendCommand(mNormList.get(position));
                                break;
                            case MORE:
                                showProgressDialog("跳转中");
                                mDevicePresenter.getParamInfo(mNormList.get(position));
                                break;
                            case CLIOKLONG:
                                if (position == -1) {
                                    showToast("请先关闭本地锁控");
                                    return;
                                }
                                // The dialog text depends on the current remote-lock state: 1
                                // means locked, so the action is to release it.
                                showProgressDialog(deviceSwitchStateAll.get(position).getRemotelockState() == 1L ? "关闭远程锁控" : "开启远程锁控");
                                // Login type 4 is tourist mode, where the toggle changes only the
                                // local copy, saved through UtileTourists, and no command goes to
                                // the box. Example: state 0 becomes OPEN (1) and the switch state
                                // is forced to 0; state 1 becomes CLOSE and the switch state is
                                // kept.
                                if (PreferencesUtils.getInt(DeviceActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
                                    long remote = deviceSwitchStateAll.get(position).getRemotelockState() == 1L ? CLOSE : OPEN;
                                    deviceSwitchStateAll.get(position).setRemotelockState(remote);
                                    deviceSwitchStateAll.get(position).setSwitchState(remote == 0L ? deviceSwitchStateAll.get(position).getSwitchState() : 0L);
                                    UtileTourists.savaDeviceSwitchStateAll(DeviceActivity.this, deviceSwitchStateAll.get(position));
                                    deviceInfoAdapter.setInfoData(deviceSwitchStateAll);
                                    dissmissProgressDialog();
                                    return;
                                }
                                String mac = acUserDevice.getPhysicalDeviceId();
                                long gwId = acUserDevice.getDeviceId();
                                long type = deviceSwitchStateAll.get(position).getDeviceType();
                                long lineId = deviceSwitchStateAll.get(position).getLineId();
                                // Command value: 0 releases a lock that is currently 1; any other
                                // state sends 2 to set it.
                                long gwT = deviceSwitchStateAll.get(position).getRemotelockState() == 1L ? 0 : 2;
                                CommandSet.setRemoteLock(mac, gwId, type, lineId, gwT, new CommandCallBack<Boolean>() {
                                    @Override
                                    public void onSucceed(Boolean result) {
                                        // The row flips from its state before the command,
                                        // matching the tourist branch: locking forces the switch
                                        // state to 0, and unlocking leaves it as it was.
                                        long l = deviceSwitchStateAll.get(position).getRemotelockState();
                                        deviceSwitchStateAll.get(position).setRemotelockState(l == 1L ? 0L : 1L);
                                        deviceSwitchStateAll.get(position).setSwitchState(l == 1L ? deviceSwitchStateAll.get(position).getSwitchState() : 0L);
                                        deviceInfoAdapter.setInfoData(deviceSwitchStateAll);
                                        dissmissProgressDialog();
                                    }

                                    @Override
                                    public void onError(int e) {
                                        dissmissProgressDialog();
                                        // The state is unchanged on failure, so a row that is not
                                        // 1 was being locked and a row at 1 was being unlocked.
                                        showToast("" + (deviceSwitchStateAll.get(position).getRemotelockState() != 1L ? "开启远程锁控失败" : "关闭远程锁控失败"));
                                    }
                                });
                                break;
                            case GUZHANG:
                                showProgressDialog("解除故障");
                                // The row is not changed here; success or failure is only reported
                                // by a long toast.
                                CommandSet.cleanFault(acUserDevice.getPhysicalDeviceId(), acUserDevice.getDeviceId(), deviceSwitchStateAll.get(position).getDeviceType(), deviceSwitchStateAll.get(position).getLineId(), new CommandCallBack<Boolean>() {
                                    @Override
                                    public void onSucceed(Boolean result) {
                                        dissmissProgressDialog();
                                        Toast.makeText(DeviceActivity.this, "解除故障成功", Toast.LENGTH_LONG).show();
                                    }

                                    @Override
                                    public void onError(int e) {
                                        dissmissProgressDialog();
                                        Toast.makeText(DeviceActivity.this, "解除故障失败", Toast.LENGTH_LONG).show();
                                    }
                                });
                                break;
                            case ONLINE:
                                showToast("设备离线无法操作");
                                break;
                        }
                    } else if (position >= mNormList.size()) {
                        show(1);
                    }
                } catch (Exception e) {
                    // Any exception, such as an out-of-range index or a null deviceSwitchStateAll,
                    // ends in the data-error dialog.
                    e.printStackTrace();
                    show(1);
                }
            }
        });
        // This subscription is undone in onStop and onDestroy and made again in onRestart.
        mDevicePresenter.subscribe();
    }


    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
        mDevicePresenter.receiveSubscribe();
        // Leakage-test results broadcast with action com.loubao_shiyan reach loubaoReceiver from
        // here until onDestroy unregisters it.
        IntentFilter s = new IntentFilter("com.loubao_shiyan");
        registerReceiver(loubaoReceiver, s);
    }

    @Override
    public void onStart() {
        super.onStart();


    }


    @Override
    protected void onRestart() {
        super.onRestart();
        // onStop dropped the subscription, so coming back reloads the rows and subscribes again;
        // the reload also restarts the live poll through setSwitchState.
        mDevicePresenter.switchState();
        mDevicePresenter.subscribe();
    }

    @Override
    public void onStop() {
        mDevicePresenter.unSubscribe();
        if (timerThread != null && timerThread.isAlive()) {
            myTimerThread.close();
        }
        super.onStop();
        // With isShow false, setLiveDate schedules no further poll after its next delivery.
        isShow = false;
    }


    @Override
    protected void onDestroy() {
        mDevicePresenter.unSubscribe();
        if (timerThread != null && timerThread.isAlive()) {
            myTimerThread.close();
        }
        // Interrupts the timer and removes any queued timeout message, so the network-interrupted
        // toast cannot appear for a closed screen.
        cancelLeakTestTimer();
        if (loubaoReceiver != null) {
            unregisterReceiver(loubaoReceiver);
        }
        super.onDestroy();
    }

    @Override
    public void show(int coder) {
        // Every code ends a pull-down refresh that is still running.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Code 6 starts a 30-second timer for the leakage test; codes 2 and 4, like any result
        // from the box, end it before its "网络中断" toast fires.
        if (coder == 6) {
            myTimerThread = new myTimerThread();
            timerThread = new Thread(myTimerThread);
            timerThread.start();
        } else if (coder == 2 || coder == 4) {
            cancelLeakTestTimer();
        }
        // The dialog is dismissed before the switch so that case 6 can show its own leakage-test
        // progress dialog.
        dissmissProgressDialog();
        switch (coder) {
            case 1:
                // materialDialog stops several data-error dialogs from stacking up; both buttons
                // reset it so that a later error can show again.
                if (materialDialog == null) {
                    //数据出错
                    try {
                        materialDialog = DialogUtils.showMyDialog(this, "提示", "数据出错", "重新加载", "取消", new DialogUtils.OnDialogClickListener() {
                            @Override
                            public void onConfirm() {
                                // Retry restarts the refresh and both subscriptions, and cancel
                                // closes the screen.
                                refreshLayout.autoRefresh();
                                mDevicePresenter.subscribe();
                                mDevicePresenter.receiveSubscribe();
                                materialDialog = null;
                            }

                            @Override
                            public void onCancel() {
                                materialDialog = null;
                                finish();

                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 3:
                //无效跳漏保测试
                showToast("实验前，请将漏保开关合上");
                break;
            case 4:
                showToast("漏保实验失败");
                break;
            case 5:
                //改名失败
                showToast("改名失败");
                break;
            case 6:
                //漏保测试
                showProgressDialog("漏保实验中");
                break;
            case 7:
                //游客无权改名
                showToast("游客无改名权限");
                break;
            // In tourist mode the rows are reloaded from local storage rather than from the box.
            case 8:
                //游客模式刷新本地数据
                deviceInfoAdapter.setInfoData(UtileTourists.getDeviceSwitchStateAll(DeviceActivity.this));
                break;
            case 9:
                //跳转失败
                showToast("跳转失败，请重试");
                break;
            case 2:
                //漏保测试
                showToast("漏保实验成功");
                break;
            default:
                break;
        }

    }

    @Override
    public void setLiveDate(List<DeviceRunPara> result) {
        // A null or empty result keeps the last readings on screen but still schedules the next
        // poll.
        if (result != null && result.size() > 0 && deviceInfoAdapter != null) {
            deviceInfoAdapter.setLiveData(result);
        }
        // Each delivery schedules the next liveDate call 4 s later, so polling goes on until a
        // delivery arrives while isShow is false; setSwitchState starts the chain.
        if (isShow) {
            if (handler == null) {
                handler = new Handler();
            }
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDevicePresenter.liveDate();
                }
            }, 4 * 1000);
        }
    }

    @Override
    public void setSwitchState(List<DeviceSwitchStateAll> result) {
        dissmissProgressDialog();
        // The spinner stops even for an empty result, in which case the old rows stay and no poll
        // is started.
        refreshLayout.finishRefresh();
        if (result != null && result.size() > 0 && deviceInfoAdapter != null) {
            deviceSwitchStateAll = result;
            deviceInfoAdapter.setInfoData(result);
            // First live-data request after the rows load; setLiveDate keeps it going from there.
            mDevicePresenter.liveDate();
        }
    }


    @Override
    public void toParticulars(DeviceParamInfo result, long mNorms, int to) {
        dissmissProgressDialog();
        // A to value of 0 opens settings and 1 opens the timer screen, which login type 4 is
        // refused; any other value only closes the dialog.
        switch (to) {
            case 0:
                Intent intent = new Intent(this, DeviceSettingMainActivity.class);
                intent.putExtra("DeviceParamInfo", result);
                intent.putExtra("BoxDevice", acUserDevice);
                intent.putExtra("Norms", mNorms);
                startActivity(intent);
                break;
            case 1:
                if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
                    showToast("游客模式暂无法设置进行定时");
                    return;
                }
                Intent intent1 = new Intent(this, TimeActivity.class);
                intent1.putExtra("DeviceParamInfo", result);
                intent1.putExtra("BoxDevice", acUserDevice);
                intent1.putExtra("Norms", mNorms);
                startActivity(intent1);
                break;
        }
    }

    @Override
    public void toParticulars(DeviceParamInfo result, long mNorms) {
        dissmissProgressDialog();
        Intent intent = new Intent(this, DeviceSettingMainActivity.class);
        intent.putExtra("DeviceParamInfo", result);
        intent.putExtra("BoxDevice", acUserDevice);
        intent.putExtra("Norms", mNorms);
        startActivity(intent);
    }

    /**
     * Applies a state change to every row that matches both lineId and deviceType. A null argument
     * leaves that field alone (mapped to -1), and any value other than 1 is stored as 0. Example:
     * workStates 2 sets workState to 0.
     */
    @Override
    public void SubscribeRefresh(long deviceTypes, long lineIds, Long workStates, Long lockStates, Long remotelockStates, Boolean switchStates) {
        dissmissProgressDialog();
        cancelLeakTestTimer();
        long id = lineIds;
        try {
            long deviceType = deviceTypes;
            long workState = workStates == null ? -1 : workStates;
            long lockState = lockStates == null ? -1 : lockStates;
            long remotelockState = remotelockStates == null ? -1 : remotelockStates;
            if (deviceInfoAdapter != null) {
                for (int i = 0; i < deviceSwitchStateAll.size(); i++) {
                    if (deviceSwitchStateAll.get(i).getLineId() == id && deviceSwitchStateAll.get(i).getDeviceType() == deviceType) {
                        if (switchStates != null) {
                            deviceSwitchStateAll.get(i).setSwitchState(switchStates ? 1L : 0L);
                        }
                        if (workState != -1) {
                            deviceSwitchStateAll.get(i).setWorkState(workState == 1 ? 1L : 0L);
                        }
                        if (lockState != -1) {
                            deviceSwitchStateAll.get(i).setLockState(lockState == 1 ? 1L : 0L);
                        }
                        if (remotelockState != -1) {
                            deviceSwitchStateAll.get(i).setRemotelockState(remotelockState == 1 ? 1L : 0L);
                        }
                    }
                }
                deviceInfoAdapter.setInfoData(deviceSwitchStateAll);
            }
        } catch (Exception e) {
            // If the update throws, for instance because no rows are loaded yet, the whole list is
            // reloaded instead.
            mDevicePresenter.switchState();
        }

    }

    @Override
    public void SubscribeRefresh(ACPushReceive pushReceive) {
        dissmissProgressDialog();
        cancelLeakTestTimer();
        try {
            // Payload values are cast to long and boolean, so each one must unbox as a Long or
            // Boolean. A missing deviceType or lineId, or a value of another type, throws and
            // falls back to a full reload.
            long deviceType = (long) pushReceive.getPayload().get("deviceType");
            long id = (long) pushReceive.getPayload().get("lineId");
            long workState = pushReceive.getPayload().get("workState") == null ? -1 : (long) pushReceive.getPayload().get("workState");
            long lockState = pushReceive.getPayload().get("lockState") == null ? -1 : (long) pushReceive.getPayload().get("lockState");
            long remotelockState = pushReceive.getPayload().get("remotelockState") == null ? -1 : (long) pushReceive.getPayload().get("remotelockState");
            if (deviceInfoAdapter != null) {
                for (int i = 0; i < deviceSwitchStateAll.size(); i++) {
                    if (deviceSwitchStateAll.get(i).getLineId() == id && deviceSwitchStateAll.get(i).getDeviceType() == deviceType) {
                        if (pushReceive.getPayload().get("switchState") != null) {
                            deviceSwitchStateAll.get(i).setSwitchState((boolean) pushReceive.getPayload().get("switchState") ? 1L : 0L);
                        }
                        if (workState != -1) {
                            deviceSwitchStateAll.get(i).setWorkState(workState == 1 ? 1L : 0L);
                        }
                        if (lockState != -1) {
                            deviceSwitchStateAll.get(i).setLockState(lockState == 1 ? 1L : 0L);
                        }
                        if (remotelockState != -1) {
                            deviceSwitchStateAll.get(i).setRemotelockState(remotelockState == 1 ? 1L : 0L);
                        }
                    }
                }
                deviceInfoAdapter.setInfoData(deviceSwitchStateAll);
            }
        } catch (Exception e) {
            mDevicePresenter.switchState();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always closes the screen, and returning false skips the default key handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private BroadcastReceiver loubaoReceiver = new BroadcastReceiver() {
        /**
         * BroadcastReceiver接收广播消息
         * **/
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts whose bundle names this gateway's MAC address are handled; results
            // for other devices are ignored.
            if (intent.getAction().equals("com.loubao_shiyan")) {
                Bundle b = intent.getBundleExtra("messageMe");
                String s = intent.getStringExtra("messageMeText");
                if (acUserDevice.getPhysicalDeviceId().equals(b.getString("gateWayMacAddr"))) {
                    // Any matching broadcast ends the wait, even when its text matches none of the
                    // toasts below.
                    dissmissProgressDialog();
                    cancelLeakTestTimer();
                    Log.e("漏电实验", "" + s);
                    if (s.equals("远程漏电试验有效")) {
                        showToast("远程漏电试验成功");
                    } else if (s.equals("远程漏电试验失效")) {
                        showToast("远程漏电试验失效");
                    } else if (s.equals("手动漏电试验有效")) {
                        showToast("手动漏电试验成功");
                    } else if (s.equals("远程漏电试验通讯有效")) {
                        showToast("远程漏电试验成功");
                    }
                }
            }

        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mvp_menu_time, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private SoundPool sp;
    private int music;

    private Handler handler = new Handler();
    /**
     * Works with no test running, since a null thread is skipped and removing messages that are
     * not queued does nothing.
     */
    private void cancelLeakTestTimer() {
        if (timerThread != null) {
            timerThread.interrupt();
        }
        handler1.removeMessages(0);
    }

    /**
     * Created on the main thread, so the timeout message sent from the timer thread is handled on
     * the UI thread.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                dissmissProgressDialog();
                showToast("网络中断");
            }
        }
    };

    /**
     * Used as the Runnable of timerThread rather than started itself, so the static sleep blocks
     * timerThread. Interrupting that thread throws InterruptedException and skips the message.
     * Example: show(6) at 0 s queues the timeout at 30 s unless a result arrives first.
     */
    private class myTimerThread extends Thread {
        private boolean IsContinue = true;

        @Override
        public void run() {
            super.run();
            try {
                sleep(30 * 1000);
                Message msg = new Message();
                msg.what = 0;
                handler1.sendMessage(msg);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        public void close() {
            IsContinue = false;

        }
    }
}
