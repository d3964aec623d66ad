/*
 * Shows the branch lines of one box device and lets the user switch them, toggle remote lock,
 * clear faults, run leakage tests, rename them or open their setting and timer screens. The box
 * comes from the intent; DevicePresenter loads per-line switch states into setSwitchState, which
 * fills the adapter and starts a live-data poll that setLiveDate reposts every 4 seconds while the
 * screen is shown. Push updates arrive through either SubscribeRefresh overload and patch matching
 * list entries in place, falling back to a full reload on any error. Row actions reach the
 * adapter's ClickListener as click-type codes, go to the presenter or CommandSet, and come back as
 * numeric codes to show(), toParticulars() or the leakage-test broadcast receiver. A 30-second
 * timer thread started by show(6) reports "network interrupted" unless a leak-test result or push
 * cancels it first.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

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
import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.presenter.DevicePresenter;
import com.cq.yooyoodayztwo.mvp.utils.DialogUtils;
import com.cq.yooyoodayztwo.mvp.utils.UtileTourists;
import com.cq.yooyoodayztwo.mvp.views.IDeviceView;
import com.cq.yooyoodayztwo.mvp.activity.device.DeviceSettingMainActivity;
import com.cq.yooyoodayztwo.mvp.widget.recyclerViewEnhanced.RecyclerTouchListener1;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class DeviceActivity extends BaseActivity implements IDeviceView {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @InjectView(R.id.device_list)
    RecyclerView mRecyclerView;


    /**
     * Added in onResume and removed in onPause, so row taps and swipes are handled only while the
     * screen is in the foreground.
     */
    private RecyclerTouchListener1 onTouchListener;
    /**
     * The box read from the "parameter" extra; its physical and device ids address every
     * CommandSet call, and it is forwarded to the setting, timer and timer-list screens.
     */
    private BoxDevice acUserDevice;
    private DevicePresenter mDevicePresenter;
    private DeviceInfoAdapter deviceInfoAdapter;
    /**
     * True from onResume until onStop; setLiveDate only schedules the next 4-second poll while
     * this is true, which ends the polling chain once the screen is hidden.
     */
    private boolean isShow = true;
    private List<DeviceRunPara> deviceRunPara;
    /**
     * Per-line state list shared with the adapter; replaced by setSwitchState (non-empty results
     * only) and show(8), and edited in place by both SubscribeRefresh overloads and the
     * remote-lock branch before being handed back through setInfoData.
     */
    private List<DeviceSwitchStateAll> deviceSwitchStateAll;


    private static final long OPEN = 1;
    private static final long CLOSE = 0;
    /**
     * Click-type codes the adapter passes to Click; each one selects a single branch of the switch
     * set up in initBaseData.
     */
    private static final int LBSHIYAN = 1002;
    private static final int RENAME = 1001;
    private static final int SWITCHOPEN = 1003;
    private static final int MORE = 1004;
    private static final int CLIOKLONG = 1005;
    private static final int GUZHANG = 1006;
    private static final int ONLINE = 1007;
    private DeviceListDao deviceListDao;
    private SoundPool sp;
    private int music;
    private int inde1 = 0;
    /**
     * Runnable of the most recent leak-test timer; every show(6) replaces it with a new one
     * running on a new thread.
     */
    private myTimerThread myTimerThread;

      private boolean isSetTimes = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on super.onCreate having already run initView, since refreshLayout is only
        // assigned by ButterKnife.inject there; autoRefresh fires the refresh listener, which
        // loads the switch states.
        refreshLayout.autoRefresh();
        // Marks load-more as finished so the list only offers pull-down refresh.
        refreshLayout.setLoadmoreFinished(true);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_device;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        // Callers must put a BoxDevice under "parameter": initImmersionBar and initBaseData
        // dereference it without a null check.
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

        // Each pull-down waits 2000 ms before asking the presenter for switch states; the answer
        // lands in setSwitchState, which finishes the refresh.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mDevicePresenter.switchState();
                    }
                }, 2000);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built with whatever list the field holds now; the real rows arrive later
        // through setInfoData from setSwitchState or show(8).
        deviceInfoAdapter = new DeviceInfoAdapter(this,
                deviceSwitchStateAll, acUserDevice.getDeviceId());
        mRecyclerView.setAdapter(deviceInfoAdapter);

        // A plain row tap requests parameter info in mode 1, which toParticulars turns into the
        // timer screen; a swipe reveals the R.id.change option, whose click is only logged.
        onTouchListener = new RecyclerTouchListener1(this, mRecyclerView);
        onTouchListener
                .setClickable(new RecyclerTouchListener1.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {
                        Log.e("三相定时", "1position=" + position);
                            showProgressDialog("跳转中");
                                mDevicePresenter.getParamInfo(deviceSwitchStateAll.get(position), 1);
                    }
                    @Override
                    public void onIndependentViewClicked(int independentViewID,
                                                         int position) {
                    }
                }).setSwipeOptionViews(R.id.change)
                .setSwipeable(R.id.rowFG, R.id.rowBG,
                        new RecyclerTouchListener1.OnSwipeOptionsClickListener() {
                            @Override
                            public void onSwipeOptionClicked(int viewID, int position) {
                                Log.e("三相定时", "2position=" + position);
                            }
                        });
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        deviceInfoAdapter.setClickListener(new DeviceInfoAdapter.ClickListener() {
            @Override
            public void Click(List<DeviceSwitchStateAll> deviceSwitchStateAlls, List<DeviceRunPara> liveList, int clickType, final int position) {
                try {
                    Log.e("数据出错提示", "position="+position+"::::"+deviceSwitchStateAlls.size());
                    if (position<deviceSwitchStateAlls.size()) {
                        switch (clickType) {
                            case SWITCHOPEN:
                                if (position == -1) {
                                    showToast("请先解除故障");
                                } else if (position == -2) {
                                    showToast("请先关闭锁控");
                                } else {
                                    showProgressDialog("开关");
                                    mDevicePresenter.sendCommand(deviceSwitchStateAlls.get(position));
                                }
                                break;
                            case MORE:
                                showProgressDialog("跳转中");
                                // Mode 0 makes toParticulars open DeviceSettingMainActivity
                                // instead of the timer screen.
                                mDevicePresenter.getParamInfo(deviceSwitchStateAlls.get(position), 0);
                                break;
                            case CLIOKLONG:
                                if (position == -1) {
                                    showToast("请先关闭本地锁控");
                                } else {
                                    showProgressDialog(deviceSwitchStateAll.get(position).getRemotelockState() == 1 ? "关闭远程锁控" : "开启远程锁控");
                                    // Login type 4 is tourist mode (toParticulars refuses timers
                                    // for it): the toggle is applied locally and saved with
                                    // UtileTourists, and no command is sent to the box.
                                    if (PreferencesUtils.getInt(DeviceActivity.this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
                                        // Toggle rule, here and in onSucceed: remote lock 1
                                        // becomes 0 and the switch state is kept; remote lock 0
                                        // becomes 1 and the switch is forced to 0, so enabling the
                                        // remote lock always shows the line as off.
                                        long statr = deviceSwitchStateAll.get(position).getRemotelockState();
                                        deviceSwitchStateAll.get(position).setRemotelockState(statr == 1 ? 0 : 1);
                                        deviceSwitchStateAll.get(position).setSwitchState(statr == 1 ? deviceSwitchStateAll.get(position).getSwitchState() : 0);
                                        UtileTourists.savaDeviceSwitchStateAll(DeviceActivity.this, deviceSwitchStateAll.get(position));
                                        deviceInfoAdapter.setInfoData(deviceSwitchStateAll);
                                        dissmissProgressDialog();
                                    } else {
                                        // 当前已锁控时传0，否则传2
                                        CommandSet.setRemoteLock(acUserDevice.getPhysicalDeviceId(), acUserDevice.getDeviceId(),
                                                deviceSwitchStateAll.get(position).getDeviceType(), deviceSwitchStateAll.get(position).getLineId(), deviceSwitchStateAll.get(position).getRemotelockState() == 1 ? 0 : 2,
                                                new CommandCallBack<Boolean>() {
                                                    // The list is changed only after the box confirms,
                                                    // so a failed command leaves the displayed lock
                                                    // state as it was.
                                                    @Override
                                                    public void onSucceed(Boolean result) {
                                                        long statr = deviceSwitchStateAll.get(position).getRemotelockState();
                                                        deviceSwitchStateAll.get(position).setRemotelockState(statr == 1 ? 0 : 1);
                                                        deviceSwitchStateAll.get(position).setSwitchState(statr == 1 ? deviceSwitchStateAll.get(position).getSwitchState() : 0);
                                                        deviceInfoAdapter.setInfoData(deviceSwitchStateAll);
                                                        dissmissProgressDialog();
                                                    }

                                                    @Override
                                                    public void onError(int e) {
                                                        dissmissProgressDialog();
                                                        // The list is still unchanged here, so a state other
                                                        // than 1 means the user tried to enable the lock and
                                                        // the "enable failed" text is chosen.
                                                        showToast("" + (deviceSwitchStateAll.get(position).getRemotelockState() != 1 ? "开启远程锁控失败" : "关闭远程锁控失败"));
                                                    }
                                                });
                                    }
                                }

                                break;
                            case GUZHANG:
                                showProgressDialog("解除故障");
                                // Both onSucceed and onError with code 0 show the same success
                                // toast, which warns that the line may still be faulted; any other
                                // error code reports failure.
                                CommandSet.cleanFault(acUserDevice.getPhysicalDeviceId(), acUserDevice.getDeviceId(),
                                          deviceSwitchStateAll.get(position).getDeviceType(), deviceSwitchStateAll.get(position).getLineId(),
                                        new CommandCallBack<Boolean>() {
                                            @Override
                                            public void onSucceed(Boolean result) {
                                                dissmissProgressDialog();
                                                Toast.makeText(DeviceActivity.this, "解除故障成功，如仍处于故障中，请排除故障后再操作", Toast.LENGTH_LONG).show();
                                            }

                                            @Override
                                            public void onError(int e) {
                                                dissmissProgressDialog();
                                                if (e == 0) {
                                                    Toast.makeText(DeviceActivity.this, "解除故障成功，如仍处于故障中，请排除故障后再操作", Toast.LENGTH_LONG).show();
                                                } else {
                                                    Toast.makeText(DeviceActivity.this, "解除故障失败", Toast.LENGTH_LONG).show();
                                                }
                                            }
                                        });
                                break;
                            case LBSHIYAN:
                                // The presenter reports the leakage test's progress and outcome
                                // back through show(), with codes 2, 3, 4 and 6.
                                mDevicePresenter.LBshiyan(deviceSwitchStateAlls.get(position));
                                break;
                            case RENAME:
                                // Renaming runs only when getLanOrCloud returns 0; any other value
                                // gets the toast saying the function is not supported in LAN mode.
                                if (CL.getLanOrCloud(DeviceActivity.this)==0){
                                    mDevicePresenter.resetName(deviceSwitchStateAlls.get(position));
                                }else {
                                    showToast("此功能不支持局域网模式");
                                }
                                break;
                            case ONLINE:
                                showToast("设备离线无法操作");
                                break;
                        }
                    }else {
                        show(1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    show(1);
                }
            }
        });
        // Starts the presenter's subscription once the adapter and listeners are ready to receive
        // its callbacks.
        mDevicePresenter.subscribe();
    }

    @Override
    protected void onResume() {
        super.onResume();
        isShow = true;
        // Resumes push reception and listens for "com.loubao_shiyan" leak-test broadcasts, which
        // loubaoReceiver filters by gateway address.
        mDevicePresenter.receiveSubscribe();
        IntentFilter filter = new IntentFilter("com.loubao_shiyan");
        registerReceiver(loubaoReceiver, filter);
        mRecyclerView
                .addOnItemTouchListener(onTouchListener);
    }
    @Override
    public void onStart() {
        super.onStart();

    }
    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads all line states and resubscribes, because onStop unsubscribed and pushes may
        // have been missed while the screen was hidden.
        mDevicePresenter.switchState();//加载各分路状态
        mDevicePresenter.subscribe();
    }
    @Override
    protected void onPause() {
        super.onPause();
        mRecyclerView.removeOnItemTouchListener(onTouchListener);
    }
    @Override
    public void onStop() {
        // Unsubscribing and clearing isShow here stops pushes and the 4-second live-data loop
        // while the screen is not visible.
        mDevicePresenter.unSubscribe();
        if (timerThread!=null&&timerThread.isAlive()){
            myTimerThread.close();
        }
        super.onStop();
        isShow = false;
    }
    /**
     * Thread running myTimerThread; cancelLeakTestTimer interrupts it so its 30-second sleep ends
     * before the message is sent.
     */
    private Thread timerThread;
    @Override
    protected void onDestroy() {
        mDevicePresenter.unSubscribe();
        if (timerThread!=null&&timerThread.isAlive()){
            myTimerThread.close();
        }
        // Drops any pending timer and queued "network interrupted" message so no toast appears
        // after the screen is gone.
        cancelLeakTestTimer();
        if (loubaoReceiver != null) {
            unregisterReceiver(loubaoReceiver);
        }
        super.onDestroy();
    }
    /**
     * Created on the main thread as a field initializer, so the 4-second poll runs on the UI
     * thread.
     */
    private Handler handler =new Handler();
    @Override
    public void show(int coder) {
        // Any result code ends a running pull-down refresh.
        if (refreshLayout != null && refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }
        // Code 6 (leakage test running) starts a new 30-second timer, and codes 2 and 4 (leakage
        // test succeeded or failed) cancel it, as does any result that arrives from the box. When
        // it fires, handler1 shows "network interrupted".
        if (coder==6){
            myTimerThread = new myTimerThread();
            timerThread = new Thread(myTimerThread);
            timerThread.start();
        }
        if (coder==2||coder==4){
            cancelLeakTestTimer();
        }
        // Every code dismisses the progress dialog first; code 6 reopens it with the "leakage test
        // running" text in the switch below.
        dissmissProgressDialog();
        switch (coder) {
            case 1:
                // The null check keeps at most one "no branches found" dialog; both buttons clear
                // materialDialog so the dialog can appear again, confirm restarts refresh and both
                // subscriptions, and cancel closes the screen.
                if (materialDialog == null) {
                    try {
                        materialDialog = DialogUtils.showMyDialog(this, "提示", "未发现分路（或漏保）", "重新寻找", "取消",
                                new DialogUtils.OnDialogClickListener() {
                                    @Override
                                    public void onConfirm() {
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
            case 2:
                showToast("漏电试验成功");
                break;
            case 3:
                showToast("试验前，请将漏保开关合上");
                break;
            case 4:
                showToast("漏电试验失败");
                break;
            case 5:
                showToast("改名失败");
                break;
            case 6:
                showProgressDialog("漏电试验中");
                break;
            case 7:
                showToast("游客无改名权限");
                break;
            case 8:
                // Reloads the list saved by UtileTourists, the same store the tourist branch of
                // the remote-lock toggle writes to.
                deviceSwitchStateAll = UtileTourists.getDeviceSwitchStateAll(this);
                deviceInfoAdapter.setInfoData(deviceSwitchStateAll);
                break;
            case 9:
                showToast("跳转失败，请重试");
                break;
            default:
                break;
        }
    }

    @Override
    public void setLiveDate(List<DeviceRunPara> result) {
        // A null or empty result keeps the previous live data, but the next poll is still
        // scheduled.
        if (result != null && result.size() > 0 && deviceInfoAdapter != null) {
            deviceInfoAdapter.setLiveData(result);
        }
        if (isShow) {
            if (handler == null) {
                handler = new Handler();
            }
            // Forms the loop liveDate → setLiveDate → 4000 ms → liveDate; it ends only when a call
            // arrives after isShow became false, so one already posted poll still runs after
            // onStop.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDevicePresenter.liveDate();
                }
            }, 4000);
        }
    }
    @Override
    public void setSwitchState(List<DeviceSwitchStateAll> result) {
        dissmissProgressDialog();
        // The refresh ends even for an empty result; only a non-empty one replaces the list and
        // starts live-data polling.
        refreshLayout.finishRefresh();
        if (result != null && result.size() > 0 && deviceInfoAdapter != null) {
            deviceSwitchStateAll = result;
            deviceInfoAdapter.setInfoData(result);
            Log.e("分路在线状态", "livedate");
            mDevicePresenter.liveDate();
        }
    }

    @Override
    public void toParticulars(DeviceParamInfo result,long mNorms, int to) {
        dissmissProgressDialog();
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
                } else {
                    Intent intent1 = new Intent(this, TimeActivity.class);
                    intent1.putExtra("DeviceParamInfo", result);
                    intent1.putExtra("BoxDevice", acUserDevice);
                    intent1.putExtra("Norms", mNorms);
                    startActivity(intent1);
                }

                break;
        }
    }

    @Override
    public void toParticulars(DeviceParamInfo result, long mNorms) {
        dissmissProgressDialog();
        Intent intent2 = new Intent(this, DeviceSettingMainActivity.class);
        intent2.putExtra("DeviceParamInfo", result);
        intent2.putExtra("BoxDevice", acUserDevice);
        intent2.putExtra("Norms", mNorms);
        startActivity(intent2);
      }
    @Override
    public void SubscribeRefresh(long deviceTypes, long lineIds, Long workStates, Long lockStates,
                                  Long remotelockStates, Boolean switchStates) {
        dissmissProgressDialog();
        cancelLeakTestTimer();
        try {
            long deviceType = deviceTypes;
            long id = lineIds;
            long workState = workStates == null ? -1 : workStates;
            long lockState = lockStates == null ? -1 : lockStates;
            long remotelockState = remotelockStates == null ? -1 : remotelockStates;
            if (deviceInfoAdapter != null) {
                // Every entry matching both lineId and deviceType is updated, because a line id
                // alone is not unique across device types.
                for (int i = 0; i < deviceSwitchStateAll.size(); i++) {
                    if (deviceSwitchStateAll.get(i).getLineId() == id && deviceSwitchStateAll.get(i).getDeviceType() == deviceType) {
                        if (switchStates != null) {
                            deviceSwitchStateAll.get(i).setSwitchState(switchStates ? 1 : 0);
                        }
                        if (workState != -1) {
                            deviceSwitchStateAll.get(i).setWorkState(workState == 1 ? 1 : 0);
                        }
                        if (lockState != -1) {
                            deviceSwitchStateAll.get(i).setLockState(lockState == 1 ? 1 : 0);
                        }
                        if (remotelockState != -1) {
                            deviceSwitchStateAll.get(i).setRemotelockState(remotelockState == 1 ? 1 : 0);
                        }
                    }
                }
                deviceInfoAdapter.setInfoData(deviceSwitchStateAll);
            }
        } catch (Exception e) {
            // Any failure while patching, such as a list not yet loaded, falls back to reloading
            // all line states from the presenter.
            mDevicePresenter.switchState();
        }
    }

    @Override
    public void SubscribeRefresh(ACPushReceive pushReceive) {
        dissmissProgressDialog();
        cancelLeakTestTimer();
        try {
            // Payload numbers are cast straight to long and switchState to boolean, so a missing
            // deviceType or lineId, or a value of another type, throws and triggers the full
            // reload in the catch block.
            long deviceType = (long) pushReceive.getPayload().get("deviceType");
            long id = (long) pushReceive.getPayload().get("lineId");
            long workState = pushReceive.getPayload().get("workState") == null ? -1 : (long) pushReceive.getPayload().get("workState");
            long lockState = pushReceive.getPayload().get("lockState") == null ? -1 : (long) pushReceive.getPayload().get("lockState");
            long remotelockState = pushReceive.getPayload().get("remotelockState") == null ? -1 : (long) pushReceive.getPayload().get("remotelockState");
            if (deviceInfoAdapter != null) {
                for (int i = 0; i < deviceSwitchStateAll.size(); i++) {
                    if (deviceSwitchStateAll.get(i).getLineId() == id && deviceSwitchStateAll.get(i).getDeviceType()==deviceType) {
                        if (pushReceive.getPayload().get("switchState") != null) {
                            deviceSwitchStateAll.get(i).setSwitchState((boolean) pushReceive.getPayload().get("switchState") ? 1 : 0);
                        }
                        if (workState != -1) {
                            deviceSwitchStateAll.get(i).setWorkState(workState == 1 ? 1 : 0);
                        }
                        if (lockState != -1) {
                            deviceSwitchStateAll.get(i).setLockState(lockState == 1 ? 1 : 0);
                        }
                        if (remotelockState != -1) {
                            deviceSwitchStateAll.get(i).setRemotelockState(remotelockState == 1 ? 1 : 0);
                        }
                    }
                }
                deviceInfoAdapter.setInfoData(deviceSwitchStateAll);
            }
        } catch (Exception e) {
            mDevicePresenter.switchState();
        }
    }

    private int inde = 0;

    private BroadcastReceiver loubaoReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.loubao_shiyan")) {
                Bundle bundle = intent.getBundleExtra("messageMe");
                String messageMe = intent.getStringExtra("messageMeText");
                // Only broadcasts whose "gateWayMacAddr" matches this box's physical id are
                // handled; those end the progress dialog and timer, four known texts map to
                // toasts, and any other text is only logged.
                if (acUserDevice.getPhysicalDeviceId().equals(bundle.getString("gateWayMacAddr"))) {
                    dissmissProgressDialog();
                    cancelLeakTestTimer();
                    Log.e("漏电实验", "" + messageMe);
                    if (messageMe.equals("远程漏电试验有效")) {
                        showToast("远程漏电试验成功");
                    } else if (messageMe.equals("远程漏电试验失效")) {
                        showToast("远程漏电试验失效");
                    } else if (messageMe.equals("手动漏电试验有效")) {
                        showToast("手动漏电试验成功");
                    } else if (messageMe.equals("远程漏电试验通讯有效")) {
                        showToast("远程漏电试验成功");
                    }
                }
            }
        }
    };
    /**
     * Both steps are needed: interrupting stops a timer that is still sleeping, and removeMessages
     * drops a message the timer already queued before the result arrived.
     */
    private void cancelLeakTestTimer() {
        if (timerThread != null) {
            timerThread.interrupt();
        }
        handler1.removeMessages(0);
    }
    /**
     * Receives the timer's what = 0 message on the main thread, where dialogs and toasts may be
     * shown.
     */
    private Handler handler1 = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {

                dissmissProgressDialog();
                showToast("网络中断");
            }
        }
    };
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen and returns false instead of passing the event to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mvp_menu_time, menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow closes the screen; the timer menu item opens TimeMainActivity
        // with the box under the same "parameter" key this screen reads.
        if (id==android.R.id.home){
            finish();
            return true;
        }
        if (id == R.id.item_time) {
            startActivity(new Intent(this, com.cq.yooyoodayztwo.mvp.activity.device.TimeMainActivity.class).putExtra("parameter", acUserDevice));
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Run as the body of timerThread rather than started itself, so interrupting timerThread is
     * what cancels it.
     */
    private class myTimerThread extends Thread {
        private boolean IsContinue = true;
        @Override
        public void run() {
            super.run();
            try {
                // 30秒后提示网络中断
                Thread.sleep(30 * 1000);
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
