/*
 * Shows one device's event records of the kind picked by type, in a pull-to-refresh list. The
 * device comes from the host activity's "boxDevice" intent extra. Refresh and load-more both wait
 * 2000 ms and then run initData1, which turns the selected date, the activation time or a default
 * seven-day span into a time window and hands it to initData2 for the cloud query. A
 * "message_refresh" broadcast updates the activatTime and selectTime fields that initData1 reads,
 * and a date selection also restarts the refresh. A non-empty result replaces the adapter's list;
 * an empty list, a failure or an adapter-reported empty state swaps the RecyclerView for the
 * mButton_add hint.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.MessagesNewInfo;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.sxpags.MessagesAlarmListNewAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.mvp.utils.UtileTourists;
import com.cq.yooyoodayztwo.utils.Util;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The inherited view field is the inflated root; it is used to find refreshLayout and to build the
 * layout manager.
 */
public class MessageANewFragment extends BaseFragment {

    /**
     * Injected from R.id.devices_add; initData2 rewrites its text to name the empty time window
     * and shows it in place of the list.
     */
    @InjectView(R.id.devices_add)
    TextView mButton_add;//空列表提示
    /**
     * The layout manager and adapter are set only once, on the first non-empty result.
     */
    @InjectView(R.id.messages_log_list)
    RecyclerView mRecyclerView;
    /**
     * Read in initView; its physical id and device id key every cloud query, so it must be set
     * before any query runs.
     */
    private BoxDevice mBoxDevice;
    /**
     * Created lazily on the first non-empty result; later results go through refresh, and onResume
     * re-sends the list to it.
     */
    private MessagesAlarmListNewAdapter devicesListAdapter;
    /**
     * initData2 replaces this whole reference with each result, while initData builds a new merged
     * list.
     */
    private List<MessagesNewInfo> messagesInfos;
    private SmartRefreshLayout refreshLayout;
    /**
     * Window bounds used only by initData: -1 means no window yet. After that, startTime moves
     * back one week per older page and endTime moves forward to the latest end.
     */
    private long startTime = -1;
    private long endTime = -1;
    private int type = -1;//0操作，1报警，其他故障
    /**
     * Set by initData1 and read by initData2 to choose which empty-hint sentence to write; when it
     * is 0, the hint text is left unchanged.
     */
    private int currentDateData = 0;//0默认，1近七天的数据，2所选月份的数据


    /**
     * Both are written only by messageReceiver, and 0 means nothing received. initData1 uses
     * selectTime first, then activatTime, then the default seven-day window.
     */
    private long activatTime = 0;
    private long selectTime = 0;

    /**
     * Call this before the first query, since type goes into every query and the adapter is built
     * with the value current at that moment.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_messages_log;
    }

    @Override
    protected void initView() {
        // If the extra is absent, mBoxDevice stays null and every later query dereferences it.
        mBoxDevice = (BoxDevice) getActivity().getIntent().getSerializableExtra("boxDevice");
        messagesInfos = new ArrayList<>();

        IntentFilter mFilter = new IntentFilter("message_refresh");
        // Registered on the activity, not the fragment, so onDestroyView must unregister it from
        // the same activity.
        getActivity().registerReceiver(messageReceiver, mFilter);

    }


    @Override
    protected void initBaseData() {
        // The refresh layout is looked up from the root view here rather than injected.
        refreshLayout = view.findViewById(R.id.refreshLayout);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The query runs after a 2000 ms delay on the layout's handler. The indicator
                // keeps spinning until a query callback calls finishRefresh, and the catch stops
                // an exception during query setup from escaping the posted runnable.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            initData1();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        });
        // Load-more runs the same initData1 query as refresh, so it reloads the current window
        // instead of appending older records.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            initData1();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        });

        // autoRefresh goes through the onRefresh listener above, so the first query starts about
        // 2000 ms after setup.
        refreshLayout.autoRefresh();//第一次进入触发自动刷新


    }


    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void unLazyLoad() {

    }


    /**
     * Extras read: message_refresh_1 picks the case (default 1), startTime is stored as
     * activatTime in both cases, and selectTime only in case 2. Case 1 only stores the value and
     * waits for the next refresh; case 2 restarts it. Any other status is ignored.
     */
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("日志激活时间", "messageReceiver");
            if (intent.getAction().equals("message_refresh")) {

                int status = intent.getIntExtra("message_refresh_1", 1);//1激活时间，2选择时间

                // An absent extra yields 1, not 0, so activatTime would then no longer count as
                // unset in initData1.
                long result = intent.getLongExtra("startTime", 1);
                if (status == 1) {
                    Log.e("日志激活时间", TimerTaskUtils.getOneLong(result, 4) + "-" + TimerTaskUtils.getOneLong(result, 4) + "-" + TimerTaskUtils.getOneLong(result, 3) + "-" + TimerTaskUtils.getOneLong(result, 2) + "-" + TimerTaskUtils.getOneLong(result, 0));
                    activatTime = result;

                } else if (status == 2) {
                    long result1 = intent.getLongExtra("selectTime", 1);
                    Log.e("日志激活时间", "result1" + result1 + ":::::" + TimerTaskUtils.getOneLong(result1, 4) + "-" + TimerTaskUtils.getOneLong(result1, 3) + "-" + TimerTaskUtils.getOneLong(result1, 2) + "-" + TimerTaskUtils.getOneLong(result1, 0));
                    activatTime = result;
                    selectTime = result1;
                    // refreshLayout is assigned only in initBaseData; a broadcast that arrives
                    // earlier skips the refresh but still keeps both times for the first load.
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();//选择日期后重新刷新
                    }
                }
            }
        }
    };

    /**
     * A sliding-window loader. If x is 1, the window extends forward to now; any other x pages one
     * week further back. Results are merged with the current list rather than replacing it.
     */
    private void initData(int x) {
        long start = 0, end = 0;
        if (x == 1) {
            if (startTime == -1 && endTime == -1) {//还没有时间段，取近七天
                start = Util.getGMTstart(7);
                end = Util.getGMTend();
                startTime = start;
                endTime = end;
            } else {//已经有时间段，从上次结束时间取到现在
                start = endTime;
                end = Util.getGMTend();
                endTime = end;
            }

        } else {
            // Paging back by 604800 seconds: with startTime = S, the query covers [S - 604800, S]
            // and startTime becomes S - 604800, so the next call fetches the week before that.
            end = startTime;
            start = startTime - (7 * 24 * 60 * 60);
            startTime = start;
        }
        Log.e("日志查询", "start=" + start + "end=" + end);
        // When the stored LOGIN_TYPE_LAST value is 4, the list comes from UtileTourists local data
        // filtered only by type; the window computed above is logged but not used.
        if (PreferencesUtils.getInt(getActivity(), Constants.LOGIN_TYPE_LAST, 0) == 4) {
            messagesInfos.clear();
            messagesInfos.addAll(UtileTourists.getMessagesNewInfo1(getActivity(), type));
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
            if (messagesInfos.size() > 0) {
                try {
                    // The swap back to the list happens only while the hint is showing; the catch
                    // covers views that are not bound.
                    if (mButton_add.getVisibility() == View.VISIBLE) {
                        mButton_add.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The first non-empty result builds the layout manager and adapter; later ones
                // reuse the adapter through refresh.
                if (devicesListAdapter == null) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    devicesListAdapter = new MessagesAlarmListNewAdapter(getContext(), messagesInfos, type);
                    mRecyclerView.setAdapter(devicesListAdapter);
                } else {
                    devicesListAdapter.refresh(messagesInfos);
                }
                if (devicesListAdapter != null) {
                    // The listener is set again on every result; nullSize lets the adapter switch
                    // the screen back to the hint when its list becomes empty.
                    devicesListAdapter.setRecyListener(new MessagesAlarmListNewAdapter.recyListener() {
                        @Override
                        public void nullSize() {
                            try {
                                mButton_add.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.GONE);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });
                }
            } else {
                try {
                    mButton_add.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            CommandSet.queryNewEventLog(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), type, start, end, new CommandCallBack<List<MessagesNewInfo>>() {
                @Override
                public void onSucceed(List<MessagesNewInfo> result) {

                    List<MessagesNewInfo> result1 = new ArrayList<>();//新数据
                    // Recreated if null so the merge below always has a list to copy from.
                    if (messagesInfos == null) {
                        messagesInfos = new ArrayList<>();
                    }
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    if (x == 1) {//新获得的事件放在老数据上面
                        result1.addAll(result);
                        result1.addAll(messagesInfos);
                        messagesInfos = result1;
                    } else {
                        // Older pages (x other than 1) go below the records already shown.
                        result1.addAll(messagesInfos);
                        result1.addAll(result);
                        messagesInfos = result1;
                    }
                    if (messagesInfos.size() > 0) {
                        try {
                            if (mButton_add.getVisibility() == View.VISIBLE) {
                                mButton_add.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (devicesListAdapter == null) {
                            mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                            devicesListAdapter = new MessagesAlarmListNewAdapter(getContext(), messagesInfos, type);
                            mRecyclerView.setAdapter(devicesListAdapter);
                        } else {
                            devicesListAdapter.refresh(messagesInfos);
                        }
                        if (devicesListAdapter != null) {
                            devicesListAdapter.setRecyListener(new MessagesAlarmListNewAdapter.recyListener() {
                                @Override
                                public void nullSize() {
                                    try {
                                        mButton_add.setVisibility(View.VISIBLE);
                                        mRecyclerView.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                }
                            });
                        }
                    } else {
                        try {
                            mButton_add.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(int e) {
                    try {
                        refreshLayout.finishLoadmore(false);
                        refreshLayout.finishRefresh(false);
                        mRecyclerView.setVisibility(View.GONE);
                        mButton_add.setVisibility(View.VISIBLE);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });

        }
    }


    /**
     * Picks the query window and records its kind in currentDateData. Worked case: with no
     * selected date and an activation time after Util.getGMTstart(7), the window becomes
     * [activatTime, Util.getGMTend()].
     */
    private void initData1(  ) {
        long startTime1 = 0, endTime1 = 0;
        if (selectTime == 0 && activatTime == 0) {//未选择日期也没有激活时间，查近七天
            Log.e("日志查询时间","1");
            currentDateData = 1;
            startTime1 = Util.getGMTend();//起
            endTime1 = Util.getGMTstart(7);//止
        } else if (selectTime == 0) {//没有选择日期，参考激活时间
            currentDateData = 1;
            // A negative activatTime falls to branch 4 and gets the default seven-day window.
            if (activatTime > 0) {
                if (activatTime>Util.getGMTstart(7)){//激活时间在七天内，从激活时间查起
                    startTime1 = Util.getGMTend();//起
                    endTime1 = activatTime;//止
                    Log.e("日志查询时间","2");
                }else {
                    Log.e("日志查询时间","3");
                    startTime1 = Util.getGMTend();//起
                    endTime1 = Util.getGMTstart(7);
                }
            } else {
                Log.e("日志查询时间","4");
                startTime1 = Util.getGMTend();//起
                endTime1 = Util.getGMTstart(7);
            }
        } else if (selectTime > 0) {//选择了日期，查所选月份
            currentDateData = 2;
            // The day count is multiplied by 86400 seconds. For a 30-day month, the later bound is
            // selectTime + 2592000 - 1 = selectTime + 2591999.
            long start1 = 0;
            //所选日期（月初）加上当月天数减一秒：到当月最后一天结束
            start1 = selectTime + TimerTaskUtils.getDaysOfMonth(TimerTaskUtils.getOneLong(selectTime, 4) + "-" + TimerTaskUtils.getOneLong(selectTime, 3) + "-" + TimerTaskUtils.getOneLong(selectTime, 2)) * 24 * 60 * 60 - 1;
            Log.e("日志查询时间","6");
            startTime1 = start1;
            endTime1 = selectTime;

        }
        // The arguments are passed in the reverse order of the local names, so initData2 receives
        // start as the earlier bound and end as the later bound.
        initData2( endTime1, startTime1);
    }

    /**
     * Queries the cloud log for [start, end] and replaces the list with the result; earlier
     * records are not merged in.
     */
    private void initData2( long start, long end) {
        Log.e("日志查询时间", "startTime1initData2" + TimerTaskUtils.getOneLong(end, 4) + "-" + TimerTaskUtils.getOneLong(end, 3) + "-" + TimerTaskUtils.getOneLong(end, 2) + " " + TimerTaskUtils.getOneLong(end, 1) + ":" + TimerTaskUtils.getOneLong(end, 0) + "-------" + mBoxDevice.getDeviceId());
        Log.e("日志查询时间", "endTime1initData2" +TimerTaskUtils.getOneLong(start, 4) + "-" + TimerTaskUtils.getOneLong(start, 3) + "-" + TimerTaskUtils.getOneLong(start, 2) + " " + TimerTaskUtils.getOneLong(start, 1) + ":" + TimerTaskUtils.getOneLong(start, 0));
        CommandSet.queryNewEventLog(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), type, start, end, new CommandCallBack<List<MessagesNewInfo>>() {
            @Override
            public void onSucceed(List<MessagesNewInfo> result) {
                for (int i = 0; i < result.size(); i++) {
                    Log.e("MessagesNewInfsult", "gateWayMacAddr=" + mBoxDevice.getPhysicalDeviceId() + "getDeviceType=" + result.get(i).getDeviceType() + "getLineId=" + result.get(i).getLineId() + result.get(i).getRecordTimeS());
                }
                // Replaces the reference, and the adapter receives the new list through its
                // constructor or refresh.
                messagesInfos = result;
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                if (messagesInfos.size() > 0) {
                    try {
                        if (mButton_add.getVisibility() == View.VISIBLE) {
                            mButton_add.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (devicesListAdapter == null) {
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                        devicesListAdapter = new MessagesAlarmListNewAdapter(getContext(), messagesInfos, type);
                        mRecyclerView.setAdapter(devicesListAdapter);
                    } else {
                        devicesListAdapter.refresh(messagesInfos);
                    }
                    if (devicesListAdapter != null) {
                        devicesListAdapter.setRecyListener(new MessagesAlarmListNewAdapter.recyListener() {
                            // The hint text depends on currentDateData from the last initData1
                            // run. The month text reads start, the earlier bound, which in the
                            // month case is selectTime.
                            @Override
                            public void nullSize() {
                                try {
                                    if (currentDateData == 1) {
                                        mButton_add.setText("7天内没有" + (type == 0 ? "操作" : type == 1 ? "报警" : "故障") + "，请在右上角重新选择日期");
                                    } else if (currentDateData == 2) {
                                        mButton_add.setText(TimerTaskUtils.getOneLong(start, 3) + "月没有" + (type == 0 ? "操作" : type == 1 ? "报警" : "故障") + "，请在右上角重新选择日期");
                                    }

                                    mButton_add.setVisibility(View.VISIBLE);
                                    mRecyclerView.setVisibility(View.GONE);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    }
                } else {
                    // Empty result: the hint names the queried window and replaces the list.
                    try {
                        if (currentDateData == 1) {
                            mButton_add.setText("七天内没有" + (type == 0 ? "操作" : type == 1 ? "报警" : "故障") + "，请在右上角重新选择日期");
                        } else if (currentDateData == 2) {
                            mButton_add.setText(TimerTaskUtils.getOneLong(start, 3) + "月没有" + (type == 0 ? "操作" : type == 1 ? "报警" : "故障") + "，请在右上角重新选择日期");

                        }
                        mButton_add.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int e) {
                try {
                    if (currentDateData == 1) {
                        mButton_add.setText("七天内没有" + (type == 0 ? "操作" : type == 1 ? "报警" : "故障") + "，请在右上角重新选择日期");
                    } else if (currentDateData == 2) {
                        mButton_add.setText(TimerTaskUtils.getOneLong(start, 3) + "月没有" + (type == 0 ? "操作" : type == 1 ? "报警" : "故障") + "，请在右上角重新选择日期");

                    }
                    refreshLayout.finishLoadmore(false);
                    refreshLayout.finishRefresh(false);
                    mRecyclerView.setVisibility(View.GONE);
                    mButton_add.setVisibility(View.VISIBLE);
                } catch (Exception e1) {
                    e1.printStackTrace();
                }


            }
        });
    }

    @Override
    public void onDestroyView() {
        // Balances the registerReceiver call in initView; Android throws IllegalArgumentException
        // when a receiver that is not registered is unregistered.
        getActivity().unregisterReceiver(messageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-sends the current list to the adapter when the fragment returns to the foreground, so
        // rows redraw with the same data.
        if (messagesInfos != null && messagesInfos.size() > 0) {
            devicesListAdapter.refresh(messagesInfos);
        }
    }

}
