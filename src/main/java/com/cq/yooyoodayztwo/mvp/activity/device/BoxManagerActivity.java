/*
 * Shows the users bound to one box device in a pull-to-refresh list. onCreate keeps the id of the
 * BoxDevice passed in the intent. initView binds the views and starts a refresh, whose listener
 * waits two seconds and then calls initData. initData asks CommandSet for the users bound to
 * deviceId. It builds the RecyclerView adapter on the first success, refreshes that adapter on
 * later ones, and then ends the refresh as a success or a failure.
 */
package com.cq.yooyoodayztwo.mvp.activity.device;

import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bradalin.service.ACDeviceUser;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.adapters.DeviceBingUserListAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 管理员界面
 */
public class BoxManagerActivity extends BaseActivity {


    private BoxDevice acUserDevice;
    private long deviceId;
    private static final int DEVICE_UNKNOW = 3802;
    private static final int DEVICE_UNBIND = 3812;

    static {
        // Runs once when this class is loaded. Because the field is static, it changes the failure
        // text ("no manager found") for every ClassicsHeader. finishRefresh(false) in initData is
        // what shows it.
        ClassicsHeader.REFRESH_HEADER_FAILED = "未发现管理者" ;

    }
    @InjectView(R.id.bind_userlist)
    RecyclerView mRecyclerView;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout ;
    private DeviceBingUserListAdapter deviceBingUserListAdapter ;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires a BoxDevice under the "parameter" extra; if the extra is absent, the cast
        // yields null and getDeviceId throws. deviceId is kept so that initData can pass it to
        // CommandSet.
        acUserDevice = (BoxDevice) getIntent().getSerializableExtra("parameter");
        deviceId=acUserDevice.getDeviceId();

    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_boxmanager;
    }

    @Override
    protected void initView() {
        ButterKnife.inject(this);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                // The query starts 2000 ms after the pull, and finishRefresh is called only from
                // its callback, so each refresh lasts at least two seconds.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        initData();
                    }
                }, 2000);
            }
        });
        refreshLayout.setEnableLoadmore(false);
        // Starts a refresh as soon as the screen opens, which runs the listener above and loads
        // the list without a pull.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.titleBar(toolbar)     //解决状态栏和布局重叠问题，任选其一
                .transparentStatusBar()             //透明状态栏，不写默认透明色
                .statusBarDarkFont(true, 0.1f)       //状态栏字体是深色，不写默认为亮色
                .init();

        initToolBar(toolbar, getString(R.string.box_manager), R.drawable.ic_back);
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    protected void initBaseData() {

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The add item only shows a toast, and home closes the screen; returning true marks
            // both as handled.
            case R.id.item_add:
                Toast.makeText(this, "进入添加设备界面", Toast.LENGTH_LONG).show();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);

        }
        return true;
    }
    private void initData(){
        CommandSet.bindListUsers(deviceId, new CommandCallBack<List<ACDeviceUser>>() {
            @Override
            public void onSucceed(List<ACDeviceUser> data) {
                Log.i("绑定列表","===================================="+data.toString());
                // The first success creates the layout manager and the adapter. Later refreshes
                // reuse that adapter and hand it the new list, so the RecyclerView is set up only
                // once.
                if(deviceBingUserListAdapter!=null){
                    deviceBingUserListAdapter.refresh(data);
                }else{
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(BoxManagerActivity.this));
                    deviceBingUserListAdapter =new DeviceBingUserListAdapter(BoxManagerActivity.this,data,acUserDevice);
                    mRecyclerView.setAdapter(deviceBingUserListAdapter);
                }
                refreshLayout.finishRefresh(true);

            }

            @Override
            public void onError(int e) {
                // Passing false ends the refresh in its failed state, which shows the header text
                // set in the static block; the error code is only logged.
                refreshLayout.finishRefresh(false);
                Log.i("绑定列表","===================================="+e);
            }
        });

    }

}
