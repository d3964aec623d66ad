package com.cq.yooyoodayztwo.mvp.activity.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.activity.fragment.MessageANewFragment;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.Calendar;

import cn.addapp.pickers.picker.DatePicker;

/**
 * 一个电箱的消息：操作、报警、故障三页；激活时间和所选月份通过 message_refresh 广播告诉各页
 */
public class MessageMainNewActivity extends BaseActivity implements View.OnClickListener {
    private static final int[] TABS = {R.id.tab_operation, R.id.tab_alarm, R.id.tab_fault};
    private final Fragment[] fragments = new Fragment[TABS.length];
    protected BoxDevice boxDevice;
    private long activatTime;
    private long selectTime;

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_activity_message_main;
    }

    @Override
    protected void initView() {
        boxDevice = (BoxDevice) getIntent().getSerializableExtra("boxDevice");
        for (int i = 0; i < TABS.length; i++) {
            findViewById(TABS[i]).setOnClickListener(this);
            fragments[i] = newFragment(i);
            getSupportFragmentManager().beginTransaction().add(R.id.message_content, fragments[i]).hide(fragments[i]).commitNow();
        }
        // 从通知进入时打开该事件类型的一页
        Bundle messageMe = getIntent().getBundleExtra("messageMe");
        long type = messageMe == null ? 0 : TimerTaskUtils.strToLong(messageMe.getString("eventType", "0"));
        showTab(type >= 0 && type < TABS.length ? (int) type : 0);
    }

    protected Fragment newFragment(int type) {
        MessageANewFragment fragment = new MessageANewFragment();
        fragment.setType(type);
        return fragment;
    }

    private void showTab(int tab) {
        for (int i = 0; i < TABS.length; i++) {
            if (i == tab) {
                getSupportFragmentManager().beginTransaction().show(fragments[i]).commitNow();
            } else {
                getSupportFragmentManager().beginTransaction().hide(fragments[i]).commitNow();
            }
            fragments[i].setUserVisibleHint(i == tab);
            ((TextView) findViewById(TABS[i])).setTextColor(getResources().getColor(i == tab ? R.color.colorPrimary : R.color.textcolor1));
        }
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        mImmersionBar.titleBar(toolbar).transparentStatusBar().statusBarDarkFont(true, 0.1f).init();
        initToolBar(toolbar, "消息-" + boxDevice.getName(), R.drawable.ic_back);
    }

    @Override
    protected void initBaseData() {
        CommandSet.queryActiveTime(boxDevice.getPhysicalDeviceId(), new CommandCallBack<Long>() {
            @Override
            public void onSucceed(Long result) {
                activatTime = result;
                sendBroadcast(new Intent("message_refresh").putExtra("message_refresh_1", 1).putExtra("startTime", activatTime));
            }

            @Override
            public void onError(int e) {
            }
        });
    }

    @Override
    public boolean openLock() {
        return true;
    }

    @Override
    public void onClick(View v) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == v.getId()) {
                showTab(i);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mvp_menu_message, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.item_date) {
            // 可选月份从激活时间起；激活时间未知时从一年前起
            long from = activatTime > 0 ? activatTime : TimerTaskUtils.getCurrentTimeMillis() - 365 * 24 * 60 * 60;
            TimerTaskUtils.onYearDayPicker(this, from, selectTime, new DatePicker.OnYearMonthPickListener() {
                @Override
                public void onDatePicked(String year, String month) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.set((int) TimerTaskUtils.strToLong(year), (int) TimerTaskUtils.strToLong(month) - 1, 1);
                    selectTime = calendar.getTimeInMillis() / 1000;
                    sendBroadcast(new Intent("message_refresh").putExtra("message_refresh_1", 2).putExtra("startTime", activatTime).putExtra("selectTime", selectTime));
                }
            });
        }
        return super.onOptionsItemSelected(item);
    }
}
