/*
 * Shows the device list home screen with a side menu and runs a repeating update of total
 * electricity and network data on the list. MainPresenter, created in initView, loads the devices
 * and hands them to initAdapter, which builds or refreshes DevicesListAdapter and starts the cycle
 * with toRun(0). Each runTotalEle callback stores the index, pushes its data to the adapter and,
 * while isShow holds, posts mRunnable on handler to call toRun with that index after
 * getDelayTime's interval. onStop stops the chain, and onResume restarts it from index 0. Login
 * type 4 hides menu rows, blocks adding devices and shows a fixed sample instead of running the
 * cycle.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bradalin.utils.PreferencesUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.device.helps.CommonHelp;
import com.cq.yooyoodayztwo.mvp.activity.user.LockActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.UserGroupActivity;
import com.cq.yooyoodayztwo.mvp.activity.user.UserInfomationActivity;
import com.cq.yooyoodayztwo.mvp.adapters.DevicesListAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.cq.yooyoodayztwo.mvp.model.MainModel;
import com.cq.yooyoodayztwo.mvp.presenter.MainPresenter;
import com.cq.yooyoodayztwo.mvp.utils.DialogUtils;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.utils.slidesidemenu.SlideSideMenuTransitionLayout;
import com.cq.yooyoodayztwo.mvp.views.IMainView;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.Util;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * 首页
 */
public class MainActivity extends BaseActivity implements IMainView {
    @InjectView(R.id.devices_add_ll)
    LinearLayout mLinearLayout_add;//主页的添加按钮布局
    @InjectView(R.id.devices_add)
    AppCompatButton mButton_add;//第一次的添加按钮
    @InjectView(R.id.devices_list)
    RecyclerView mRecyclerView;//设备排列
    @InjectView(R.id.toolbar)
    Toolbar toolbar;//标题栏
    @InjectView(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;//消息
    @InjectView(R.id.ll_xiugaiziliao)
    LinearLayout llXiugaiziliao;//修改资料
    @InjectView(R.id.ll_anquansuo)
    LinearLayout llAnquansuo;//安全锁
    @InjectView(R.id.ll_appshuoming)
    LinearLayout llAppshuoming;//app说明
    @InjectView(R.id.ll_bangzhu)
    LinearLayout llBangzhu;//帮助
    @InjectView(R.id.ll_yijianfankui)
    LinearLayout llYijianfankui;//意见反馈
    @InjectView(R.id.ll_banben)
    LinearLayout llBanben;//版本号
    @InjectView(R.id.ll_tuichudenglu)
    LinearLayout llTuichudenglu;//退出登录
    @InjectView(R.id.user_nick)
    TextView userNick;//用户昵称
    @InjectView(R.id.profile_image)
    CircleImageView profileImage;//用户头像
    @InjectView(R.id.tv_banben)
    TextView tvBanben;//显示修改app版本
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新控件
    @InjectView(R.id.navigation_view)
    ScrollView navigationView;//导航栏布局
    @InjectView(R.id.anquansuo_switch)
    SwitchCompat anquansuoSwitch;//安全锁显示开关
    @InjectView(R.id.tv_newbanben)
    TextView tvNewbanben;//显示app最新版本
    /**
     * Created once by the first initAdapter call and refreshed in place afterwards. runTotalEle
     * with non-null data dereferences it, so that call must come after initAdapter.
     */
    private DevicesListAdapter devicesListAdapter;//适配器
    /**
     * Holds the last message text handled by toMessageMain. A launch bundle carrying the same text
     * does not open the message screen again.
     */
    private String text = "";//消息
    /**
     * Gates the adapter's online callback so it triggers one loadData(2) at a time. It is set
     * false after that call and back to true 8000 ms after show(2).
     */
    private boolean isLine = true;
    private MainPresenter mainPresenter;
    private SlideSideMenuTransitionLayout drawerLayout;//侧边抽屉布局
    /**
     * Also decides whether runTotalEle posts the next step. It is cleared in onStop and set again
     * in onResume or initAdapter.
     */
    private boolean isShow = true;//判断当前Activity是否运行
    /**
     * mRunnable reads this field when it fires, not when it is posted, so the step that runs
     * always uses the latest index stored by runTotalEle.
     */
    private int positionx = -1;//判断总电量和网络线程的索引
    private MainModel.myTimerThread myTimerThread;
    private Thread timerThread;//总电量和网络线程
    /**
     * Set in onStop and handed to the adapter by the next runTotalEle that carries data, then
     * cleared, so the adapter sees it exactly once after each stop.
     */
    private boolean isRunStop = false;//是否状态发生变化，然后重新线程
    //跳动总电量和网络数据
    Handler handler = new Handler();
    //延时恢复设备在线检测
    Handler handler1 = new Handler();
    //总电量和网络
    Runnable mRunnable = null;
    //检测电箱状态
    Runnable mRunnable1 = null;
    /**
     * Holds the time of the last back press that showed the toast. Because it starts at 0, the
     * first press always shows the toast.
     */
    private long exitTime = 0;
    @OnClick({R.id.devices_add, R.id.ll_xiugaiziliao, R.id.ll_xiaoxi, R.id.ll_anquansuo, R.id.ll_appshuoming, R.id.ll_bangzhu, R.id.ll_yijianfankui, R.id.ll_banben, R.id.ll_tuichudenglu, R.id.profile_image})
    public void onViewClicked(View view) {
        // Each case here must match an id listed in @OnClick above and bound in the view injector.
        switch (view.getId()) {
            case R.id.devices_add://添加设备
                // An unset login type reads as 0, so only a stored value of 4 blocks adding a
                // device.
                if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) != 4) {
                    mainPresenter.toActivity(ADDMainActivity.class);
                } else {
                    showToast("游客没有添加设备的权限");
                }
                break;
            case R.id.ll_xiugaiziliao://修改资料
                mainPresenter.toActivity(UserInfomationActivity.class);
                break;
            case R.id.ll_xiaoxi://消息
                mainPresenter.toActivity(MessageDevsActivity.class);
                break;
            case R.id.ll_anquansuo://安全锁
                Intent intent = new Intent(this, LockActivity.class);
                // The lock screen is opened in mode 2 when the stored lockState is true and in
                // mode 1 otherwise. Its result is handled by onActivityResult, which re-reads
                // lockState.
                if (PreferencesUtils.getBoolean(this, "lockState", false)) {
                    intent.putExtra("lockWhere", 2);
                } else {
                    intent.putExtra("lockWhere", 1);
                }
                startActivityForResult(intent, Constants.LOCKED);
                break;
            case R.id.ll_appshuoming://app说明
                showToast("暂无");
                break;
            case R.id.ll_bangzhu://帮助
                mainPresenter.toActivity(CommonHelp.class);
                break;
            case R.id.ll_yijianfankui://意见反馈
                mainPresenter.toActivity(UserGroupActivity.class);
                break;
            case R.id.ll_banben://版本更新
                Util.UpdateTip(MainActivity.this, true);
                // The version text is rewritten after the update check starts.
                tvBanben.setText("版本号" + UserUtils.getVerName(this));
                break;
            case R.id.ll_tuichudenglu://退出登录
                // Confirming logs out through the presenter, then resets the stored login type to
                // 0 so later checks no longer see type 4. Both buttons dismiss the dialog and drop
                // the reference.
                materialDialog = DialogUtils.showMyDialog(this, "提示", "是要退出登录吗？", "确定", "取消", new DialogUtils.OnDialogClickListener() {
                    @Override
                    public void onConfirm() {
                        mainPresenter.loginOut();
                        materialDialog.dismiss();
                        PreferencesUtils.putInt(MainActivity.this, Constants.LOGIN_TYPE_LAST, 0);
                        showProgressDialog("退出登录");
                        materialDialog = null;
                    }

                    @Override
                    public void onCancel() {
                        materialDialog.dismiss();
                        materialDialog = null;
                    }
                });
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // refreshLayout must already be bound when the super call returns, because it is used on
        // the next lines.
        super.onCreate(savedInstanceState);
        //在 onCreate 方法或其他任何类似的初始化方法中添加以下代码
        MyApplication.getPushAgent().onAppStart();
        // autoRefresh fires the listener installed in initView, which calls loadData(0) after 2000
        // ms. That loads the first device list.
        refreshLayout.autoRefresh();
        // Marks load-more as finished, so the list only offers pull-to-refresh.
        refreshLayout.setLoadmoreFinished(true);//标记上拉加载已全部完成
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_main;
    }

    @Override
    protected void onResume() {
        super.onResume();
        tvBanben.setText("版本号" + UserUtils.getVerName(this));
        mainPresenter.loadIcon();
        isMain = true;//判断当前是在首页
        // isShow is false only after onStop, so a first resume after creation skips this and the
        // cycle is started by initAdapter instead.
        if (!isShow) {
            //重新开始跳动总电量和网络
            mainPresenter.toRun(0);
            isShow = true;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // These unregister calls match the registrations in initView and initBaseData.
        if (iconReceiver != null) {
            unregisterReceiver(iconReceiver);
        }
        if (broadcastReceiver != null) {
            unregisterReceiver(broadcastReceiver);
        }
        if (timerThread != null && timerThread.isAlive()) {
            myTimerThread.close();
            myTimerThread = null;
        }
    }

    /**
     * 初始化时显示头像和默认头像
     *
     * @param path 头像路径
     */
    @Override
    public void setUserIcon(String path) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_tourists);
        if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
            options.error(R.mipmap.icon_tourists);
        } else {
            options.error(R.mipmap.icon_tourists);
        }
        // Glide shows the placeholder while the path loads and the error image if the load fails;
        // both use the same icon here.
        Glide.with(this)
                .load(path)
                .apply(options)
                .into(profileImage);
    }

    @Override
    public void setUserNick(String nick) {
        userNick.setText(nick);
    }

    /**
     * 跳转activity
     *
     * @param clazz 跳转的class
     */
    @Override
    public void toActivity(Class<Activity> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        // The bundle travels nested as one extra, so the started activity must read it with
        // getBundleExtra("mainactivity"). A null bundle adds no extra.
        if (bundle != null) {
            intent.putExtra("mainactivity", bundle);
        }
        startActivity(intent);
    }

    @Override
    public void toMessageMain() {
        super.toMessageMain();
        if (getIntent().getBundleExtra("messageMe") != null) {
            Bundle bundle = getIntent().getBundleExtra("messageMe");
            // Only a text that differs from the last one handled goes on. Repeated calls with the
            // same launch intent therefore open the message screen once.
            if (!text.equals(bundle.getString("text"))) {
                if (MyApplication.mNotificationManager1 != null) {
                    MyApplication.mNotificationManager1.cancelAll();
                }
                text = bundle.getString("text");
                // String ids go through strToLong and are then cast to int, which keeps only the
                // low 32 bits. For example, 4294967297 becomes 1.
                BoxDevice mBoxDevice = new BoxDevice((int) TimerTaskUtils.strToLong(bundle.getString("deviceId")), -1, bundle.getString("name"), Config.SUBDOMAINID, "greatbin3", "", bundle.getString("gateWayMacAddr"), (int) TimerTaskUtils.strToLong(bundle.getString("deviceType")));
                DeviceSwitchStateAll mDeviceSwitchStateAll = new DeviceSwitchStateAll(0, (int) TimerTaskUtils.strToLong(bundle.getString("Type")), (int) TimerTaskUtils.strToLong(bundle.getString("lineId")));
                getIntent().getBundleExtra("messageMe");
                // The new screen receives the original messageMe bundle together with the device
                // and switch state built from it.
                startActivity(new Intent(this, MessageMainNewActivity.class).putExtra("messageMe", getIntent().getBundleExtra("messageMe")).putExtra("boxDevice", mBoxDevice).putExtra("deviceSwitch", mDeviceSwitchStateAll));
            }
        }
    }

    /**
     * 初始化设备的适配器
     *
     * @param allDevices 集合数据
     */
    @Override
    public void initAdapter(List<BoxDevice> allDevices, int allDevicesOnline) {
        // A new layout manager is set on every load, including the refresh path.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (devicesListAdapter == null) {
            devicesListAdapter = new DevicesListAdapter(this, allDevices);
            // The adapter's online callback reloads with loadData(2) only when isLine is open and
            // the login type is not 4. It then closes the gate until show(2) reopens it.
            devicesListAdapter.setOnlineListener(new DevicesListAdapter.onlineListener() {
                @Override
                public void online() {
                    if (isLine && PreferencesUtils.getInt(MainActivity.this, Constants.LOGIN_TYPE_LAST, 0) != 4) {
                        Log.e("电箱列表刷新","initAdapter");
                        mainPresenter.loadData(2);
                        isLine = false;
                    }
                }
            });
            mRecyclerView.setAdapter(devicesListAdapter);
        } else {
            devicesListAdapter.refresh(allDevices);
        }
        //判断是否刷新加载
        if (refreshLayout != null) {
            // This ends the pull-to-refresh header once new data has arrived.
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
        }

        if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) == 4) {

            // These values are the fixed sample that guests see. The final argument 1 falls in the
            // "5 or fewer" band of getDelayTime, giving 2500 ms, but isShow is held false during
            // the call so no next step is posted.
            TotalEleInfo result = new TotalEleInfo(2000L, 85L, 1L);
            // The online count is not a constructor argument, so it is set to 0 after
            // construction.
            result.setOnline(0L);
            boolean wasShow = isShow;
            isShow = false;
            runTotalEle(0, 0, result, 1);
            // Restoring the saved flag leaves onResume and onStop with the same isShow they had
            // before the sample was shown.
            isShow = wasShow;
        } else {
            // isShow is forced true and any pending step is removed before restarting at index 0.
            // Repeated loads therefore never leave two chains of posted steps running.
            isShow = true;
            //判断是否有总电量和网络线程
            if (handler != null) {
                if (mRunnable != null) {
                    //清除以前的线程
                    handler.removeCallbacks(mRunnable);
                }
            }
            mainPresenter.toRun(0);
        }

    }

    /**
     * 电量和网络的数字跳动
     *
     * @param total      跳动总电量
     * @param p          跳动总电量的索引
     * @param totalEle   总电量和网络数据
     * @param onInterval 设备数量，决定跳动间隔时间
     */
    @Override
    public void runTotalEle(final int total, int p, final TotalEleInfo totalEle, final int onInterval) {
        // The index is stored before anything is posted, because mRunnable reads positionx when it
        // fires.
        positionx = p;
        android.util.Log.e("总电量和网络MainActivity", "runTotalEle:::11::::::" + positionx);
        // When data is null, the adapter update is skipped, but the next step is still scheduled,
        // so the cycle continues past steps without data.
        if (totalEle != null) {
            android.util.Log.e("总电量和网络ListAdapter", p + "getEle=" + totalEle.getEle() + ":::getWifi" + totalEle.getWifi() + ":::getOnline" + totalEle.getOnline());
            devicesListAdapter.setPositionData(total, totalEle, isRunStop);
            isRunStop = false;
        }
        if (isShow) {
            android.util.Log.e("总电量和网络MainActivity", "runTotalEle::::22:::::" + positionx);
            if (mRunnable == null) {
                mRunnable = new Runnable() {
                    @Override
                    public void run() {
                        mainPresenter.toRun(positionx);
                    }
                };
            }
            // Each call adds one post without removing an earlier one. The interval comes from the
            // count passed in: onInterval 12 gives 1500 ms, and 3 gives 2500 ms.
            handler.postDelayed(mRunnable, getDelayTime(onInterval));//延时执行下一次跳动
        }
    }

    /**
     * 暂停跳动总电量
     */
    @Override
    public void runTotalEle() {
        android.util.Log.e("总电量和网络MainActivity", "runTotalEle::::11:::::");
        if (timerThread != null && timerThread.isAlive()) {
            myTimerThread.close();
            myTimerThread = null;
        }
    }

    /**
     * 获取添加按钮布局
     *
     * @return 添加按钮布局
     */
    @Override
    public LinearLayout getADDView() {
        return mLinearLayout_add;
    }

    /**
     * 获取设备列表的RecyclerView
     *
     * @return 设备列表的RecyclerView
     */
    @Override
    public RecyclerView getDeviceListeView() {
        return mRecyclerView;
    }

    /**
     * 刷新开关状态
     *
     * @param state 开关状态
     */
    @Override
    public void setSwitch(boolean state) {
        anquansuoSwitch.setChecked(state);
    }

    /**
     * 根据标识刷新版本显示或设备在线检测
     *
     * @param coder 标识
     */
    @Override
    public void show(int coder) {
        // Code 500 refreshes both version texts and returns without touching the refresh header.
        // Code 2 schedules reopening of the isLine gate and then ends the refresh. Any other code
        // only ends the refresh.
        if (coder == 500) {
            tvBanben.setText("版本号" + UserUtils.getVerName(this));
            // If no cloud version is stored, the latest-version text falls back to the installed
            // version name.
            tvNewbanben.setText("最新版本:" + PreferencesUtils.getString(this, Constants.mCurrentCloudVersion_1, UserUtils.getVerName(this)));
            return;
        }else if (coder == 2){//显示设备在线与否通信
            if (mRunnable1 == null) {
                mRunnable1 = new Runnable() {
                    @Override
                    public void run() {
                        isLine = true;
                    }
                };
            }
            // Each show(2) queues one more post of the same runnable, and every post only sets
            // isLine back to true.
            handler1.postDelayed(mRunnable1, 8000);    //  8秒后开始执行
        }
        //检查电箱状态后就停止刷新的头部
        refreshLayout.finishRefresh();
    }

    @Override
    public void statusLive() {

    }

    @Override
    public void onStop() {
        super.onStop();
        // isShow is cleared before the pending step is removed. A toRun already in progress can
        // still reach runTotalEle, but that call will not post another step.
        isRunStop = true;
        android.util.Log.e("设备在线ListAdapter", "onStop=");
        isShow = false;
        //在页面离开时，记得移除线程，防止内存泄漏
        if (handler != null) {
            if (mRunnable != null) {
                //清除以前的线程
                handler.removeCallbacks(mRunnable);
            }
        }
    }

    @Override
    protected void initView() {
        // For login type 4, the edit-profile, lock, feedback and app-info rows are hidden.
        // Otherwise they are shown explicitly.
        if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) == 4) {
            llXiugaiziliao.setVisibility(View.GONE);
            llAnquansuo.setVisibility(View.GONE);
            llYijianfankui.setVisibility(View.GONE);
            llAppshuoming.setVisibility(View.GONE);
        } else {
            llXiugaiziliao.setVisibility(View.VISIBLE);
            llAnquansuo.setVisibility(View.VISIBLE);
            llYijianfankui.setVisibility(View.VISIBLE);
            llAppshuoming.setVisibility(View.VISIBLE);
        }
        drawerLayout = (SlideSideMenuTransitionLayout) findViewById(R.id.drawerLayout);
        // The presenter is created here, so every method that uses mainPresenter depends on
        // initView having run first.
        mainPresenter = new MainPresenter(this);
        //开启加载下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 2000 ms after the pull starts. initAdapter or show then closes
                // the refresh header.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //重新加载数据
                        mainPresenter.loadData(0);
                    }
                }, 2000);
            }
        });
        //添加图标设置修改的广播
        IntentFilter filter = new IntentFilter("com.icon_change");
        // Registered here under the "com.icon_change" action and unregistered in onDestroy.
        registerReceiver(iconReceiver, filter);
        tvNewbanben.setText("");
        // The update check runs with false here, while the version row click uses true.
        Util.UpdateTip(MainActivity.this, false);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // The toolbar is given the status bar padding, and the status bar is made transparent with
        // dark text before the toolbar is set up with its title and menu icon.
        mImmersionBar.titleBar(toolbar)
                .transparentStatusBar()
                .statusBarDarkFont(true, 0.1f)
                .init();
        initToolBar(toolbar, getString(R.string.device), R.drawable.gank_icon_menu_white);
    }

    /**
     * 是否有安全锁在显示
     *
     * @return true = 有显示，false = 没有
     */
    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {
        //注册广播事件监听home键
        IntentFilter mFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        // The close-system-dialogs broadcast is what lets broadcastReceiver notice home and
        // recent-apps presses.
        registerReceiver(broadcastReceiver, mFilter);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for every returned request, whatever the code. It re-reads the stored lockState,
        // with the library default when absent, and passes it to the presenter to update the
        // switch.
        mainPresenter.setSwitch(PreferencesUtils.getBoolean(this, "lockState"));
    }

    //    设置的点击事件
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar home button opens or closes the side menu. The add item uses the same
            // login type 4 check as the add button.
            case android.R.id.home:
                drawerLayout.toggle();
                return true;
            case R.id.item_add://添加
                if (PreferencesUtils.getInt(this, Constants.LOGIN_TYPE_LAST, 0) != 4) {
                    mainPresenter.toActivity(ADDMainActivity.class);
                } else {
                    showToast("游客没有添加设备的权限");
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mvp_menu_main_toolbar, menu);
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        android.util.Log.e("安全锁", "onKeyDown" + keyCode);
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is routed to exit, and super is not called, so the activity's default
            // back handling does not run from here.
            exit();
            return false;
        }
        // For any other key, the current lockState is saved as showLock before default handling.
        if (lockState) {
            PreferencesUtils.putBoolean(MainActivity.this, "showLock", true);
        } else {
            PreferencesUtils.putBoolean(MainActivity.this, "showLock", false);
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // A second press within 2000 ms sends the task to the background. For example, presses at
        // t and t+1500 background the app, while a press at t+2500 shows the toast again and
        // restarts the window.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次,后台运行", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            if (lockState) {
                PreferencesUtils.putBoolean(MainActivity.this, "showLock", true);
            } else {
                PreferencesUtils.putBoolean(MainActivity.this, "showLock", false);
            }
            // moveTaskToBack keeps the activity alive instead of finishing it, and showLock is
            // saved first.
            moveTaskToBack(true);
        }
    }

    private BroadcastReceiver iconReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.icon_change")) {
                // A missing extra reads as 0 and matches no case. Type 1 reloads the icon, type 2
                // starts a pull refresh and type 3 redraws the version texts through show(500).
                int type = intent.getIntExtra("com.icon_change_name_and_icon", 0);
                switch (type) {
                    case 1:
                        mainPresenter.refreshIcon();
                        break;
                    case 2:
                        refreshLayout.autoRefresh();
                        break;
                    case 3:
                        show(500);
                        break;
                }
            }
        }
    };
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        final String SYSTEM_DIALOG_REASON_KEY = "reason";
        final String SYSTEM_DIALOG_REASON_GLOBAL_ACTIONS = "globalactions";
        final String SYSTEM_DIALOG_REASON_RECENT_APPS = "recentapps";
        final String SYSTEM_DIALOG_REASON_HOME_KEY = "homekey";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra(SYSTEM_DIALOG_REASON_KEY);
                if (reason != null) {
                    // Both the home and recent-apps reasons save lockState as showLock. Any other
                    // reason, or none, leaves it unchanged.
                    if (reason.equals(SYSTEM_DIALOG_REASON_HOME_KEY)) {
                        if (lockState) {
                            PreferencesUtils.putBoolean(MainActivity.this, "showLock", true);
                        } else {
                            PreferencesUtils.putBoolean(MainActivity.this, "showLock", false);
                        }
                    } else if (reason.equals(SYSTEM_DIALOG_REASON_RECENT_APPS)) {
                        if (lockState) {
                            PreferencesUtils.putBoolean(MainActivity.this, "showLock", true);
                        } else {
                            PreferencesUtils.putBoolean(MainActivity.this, "showLock", false);
                        }
                    }
                }
            }
        }
    };

    /**
     * @param allDevices 设备list数量
     * @return 返回总电量跳动间隔时间
     */
    private long getDelayTime(int allDevices) {
        // The five bands cover every int, so the starting value is always replaced. 5 or fewer,
        // including 0 and negatives, gives 2500 ms; 6 gives 2000; 15 gives 1500; 20 gives 1000; 21
        // or more gives 500.
        long delayTime = 1000L;
        if (allDevices <= 5) {
            delayTime = 2500L;
        } else if (allDevices > 5 && allDevices <= 10) {
            delayTime = 2000L;
        } else if (allDevices > 10 && allDevices <= 15) {
            delayTime = 1500L;
        } else if (allDevices > 15 && allDevices <= 20) {
            delayTime = 1000L;
        } else if (allDevices > 20) {
            delayTime = 500L;
        }
        return delayTime;
    }
}
