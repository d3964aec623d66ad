/*
 * Loads a device's event records for one log type into a RecyclerView inside a SmartRefreshLayout,
 * and shows a text view in place of the list when nothing comes back. A refresh or load-more
 * gesture waits 2000 ms and calls initData1, which builds a time window from activatTime,
 * selectTime and the current day; initData2 then queries the device through CommandSet and
 * replaces the list. A broadcast receiver registered in initView updates those window fields and
 * can start a refresh itself. The device comes from the host activity's intent, and the log type
 * comes from setType.
 */
package com.cq.yooyoodayztwo.mvp.sxpags;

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

public class MessageANewFragment extends BaseFragment {

    @InjectView(R.id.devices_add)
    TextView mButton_add;
    @InjectView(R.id.messages_log_list)
    RecyclerView mRecyclerView;
    /**
     * Supplies the physical and device ids for every CommandSet query; it is read from the intent
     * extra "boxDevice" in initView, so initView must run before any load.
     */
    private BoxDevice mBoxDevice;
    /**
     * Rows currently shown. initData2 swaps in each result list whole and passes it to the
     * adapter's refresh, while the initData remote path builds a merged copy.
     */
    private List<MessagesNewInfo> messagesInfos;
    private SmartRefreshLayout refreshLayout;
    private MessagesAlarmListNewAdapter devicesListAdapter;
    /**
     * Window bounds used only by initData; -1 in both marks that no window has been loaded yet.
     */
    private long startTime = -1, endTime = -1;
    private int type = -1;//操作日志：0 报警日志：1
    /**
     * Chooses initData2's empty-state text: 0 before any load, 1 after a seven-day window, 2 after
     * a month window.
     */
    private int currentDateData = 0;

    /**
     * Both the query and the first adapter construction read this value, so it has to be set
     * before the first load; left unset, -1 is what gets sent.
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
        // The cast throws ClassCastException if the extra is a different Serializable type, and a
        // missing extra leaves mBoxDevice null.
        mBoxDevice = (BoxDevice) getActivity().getIntent().getSerializableExtra("boxDevice");
        messagesInfos = new ArrayList<MessagesNewInfo>();
        // The registration here is undone in onDestroyView. The two must stay paired, because
        // unregistering a receiver that is not registered throws IllegalArgumentException.
        IntentFilter mFilter = new IntentFilter("message_refresh");
        getActivity().registerReceiver(messageReceiver, mFilter);
    }

    @Override
    protected void initBaseData() {
        // Looked up by id rather than injected. Refresh and load-more both wait 2000 ms and then
        // run the same initData1 query, so load-more reloads the current window instead of
        // fetching older records.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//刷新
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // initData1 always ends in an asynchronous query, and that query's
                            // callback is what finishes the refresh indicator.
                            initData1();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {//加载
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Same call as the refresh path; the query callback finishes both the
                            // refresh and load-more indicators, whichever one is running.
                            initData1();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        });
        // Starts the first load: autoRefresh fires the listener above, which reaches initData1
        // after the delay.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void unLazyLoad() {

    }

    /**
     * Loader that keeps a growing window in startTime/endTime. x == 1 fetches newer records and
     * puts them ahead of the existing ones, and any other x fetches the week before startTime and
     * appends it.
     */
    private void initData(final int x) {
        long end, start;
        if (x == 1) {
            // The first x == 1 call opens the window from Util.getGMTstart(7) to Util.getGMTend().
            // Later x == 1 calls query only from the stored endTime up to now and then move
            // endTime forward.
            if (startTime == -1 && endTime == -1) {
                start = Util.getGMTstart(7);
                end = Util.getGMTend();
                startTime = start;
                endTime = end;
            } else {
                start = endTime;
                end = Util.getGMTend();
                endTime = end;
            }
        } else {
            // 3600 * 24 * 7 = 604800, one week in seconds. With startTime = S the query covers S -
            // 604800 to S and startTime becomes S - 604800, so repeated calls step back one week
            // at a time.
            start = startTime - 3600 * 24 * 7;
            end = startTime;
            startTime = start;
        }
        Log.e("日志查询", "start=" + start + "end=" + end);
        // When the stored last-login type equals 4, the range above is not used and the whole list
        // for this type is reloaded from UtileTourists synchronously.
        if (PreferencesUtils.getInt(getActivity(), Constants.LOGIN_TYPE_LAST, 0) == 4) {
            //本地
            messagesInfos.clear();
            messagesInfos.addAll(UtileTourists.getMessagesNewInfo1(getActivity(), type));
            //完成刷新
            refreshLayout.finishLoadmore();
            refreshLayout.finishRefresh();
            if (messagesInfos.size() > 0) {
                try {
                    // Visibility flips only while the empty-state text is showing; an exception
                    // from the views is printed and the load carries on.
                    if (mButton_add.getVisibility() == View.VISIBLE) {
                        mButton_add.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The layout manager and adapter are created once, on the first non-empty result;
                // after that only refresh is called with the new list.
                if (devicesListAdapter == null) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    devicesListAdapter = new MessagesAlarmListNewAdapter(getContext(), messagesInfos, type);
                    mRecyclerView.setAdapter(devicesListAdapter);
                } else {
                    devicesListAdapter.refresh(messagesInfos);
                }
                if (devicesListAdapter != null) {
                    // nullSize is the adapter's signal to return to the empty-state view; the
                    // listener is set again after every non-empty load.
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
            // Remote path: queries start to end for this device and type, then merges the result
            // with the rows already held.
            CommandSet.queryNewEventLog(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), type, start, end, new CommandCallBack<List<MessagesNewInfo>>() {
                @Override
                public void onSucceed(List<MessagesNewInfo> result) {
                    // The merge goes into a new list that is then swapped in. With x == 1 the new
                    // results come before the existing rows; otherwise they come after.
                    List<MessagesNewInfo> result1 = new ArrayList<>();
                    if (messagesInfos == null) {
                        messagesInfos = new ArrayList<>();
                    }
                    //完成刷新
                    refreshLayout.finishLoadmore();
                    refreshLayout.finishRefresh();
                    if (x == 1) {
                        result1.addAll(result);
                        result1.addAll(messagesInfos);
                        messagesInfos = result1;
                    } else {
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

    @Override
    public void onDestroyView() {
        // Pairs with the registration in initView.
        getActivity().unregisterReceiver(messageReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size check also guards the adapter. messagesInfos starts empty, and every load that
        // leaves it non-empty creates devicesListAdapter first, so a non-empty list means the
        // adapter exists.
        if (messagesInfos != null && messagesInfos.size() > 0) {
            devicesListAdapter.refresh(messagesInfos);
        }
    }

    /**
     * Window inputs for initData1, both 0 until a broadcast sets them: activatTime from the
     * "startTime" extra and selectTime from the "selectTime" extra.
     */
    private long activatTime = 0;
    private long selectTime = 0;
    BroadcastReceiver messageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("日志激活时间", "messageReceiver");
            if (intent.getAction().equals("message_refresh")) {
                // Missing extras default to 1, so a broadcast without "message_refresh_1" is
                // handled as reason 1.
                int reason = intent.getIntExtra("message_refresh_1", 1);
                long result = intent.getLongExtra("startTime", 1);
                // Reason 1 only records activatTime and waits for the next refresh. Reason 2
                // records both times and starts a refresh at once, but only if initBaseData has
                // already created refreshLayout.
                if (reason == 1) {
                    Log.e("日志激活时间", TimerTaskUtils.getOneLong(result, 4) + "-" + TimerTaskUtils.getOneLong(result, 4) + "-" + TimerTaskUtils.getOneLong(result, 3) + "-" + TimerTaskUtils.getOneLong(result, 2) + "-" + TimerTaskUtils.getOneLong(result, 0));
                    activatTime = result;
                } else if (reason == 2) {
                    long result1 = intent.getLongExtra("selectTime", 1);
                    Log.e("日志激活时间", "result1" + result1 + ":::::" + TimerTaskUtils.getOneLong(result1, 4) + "-" + TimerTaskUtils.getOneLong(result1, 3) + "-" + TimerTaskUtils.getOneLong(result1, 2) + "-" + TimerTaskUtils.getOneLong(result1, 0));
                    activatTime = result;
                    selectTime = result1;
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                }
            }
        }
    };

    /**
     * Chooses the query window and passes it to initData2. startTime1 gets the later bound and
     * endTime1 the earlier one, and the call at the end passes them swapped, so initData2 receives
     * the earlier bound first.
     */
    private void initData1() {
        long startTime1 = 0, endTime1 = 0;
        // With no activation or selected time, the query covers the plain seven days from
        // Util.getGMTstart(7) to Util.getGMTend(), and currentDateData = 1 selects the seven-day
        // empty text.
        if (selectTime == 0 && activatTime == 0) {
            Log.e("日志查询时间", "1");
            currentDateData = 1;
            //单纯七日
            startTime1 = Util.getGMTend();
            endTime1 = Util.getGMTstart(7);
        } else if (selectTime == 0) {//如果没选择过时间按照7天查询
            currentDateData = 1;
            if (activatTime > 0) {
                // An activation time inside the last seven days moves the window's start to it. If
                // getGMTstart(7) is T and activatTime is T + 3 days, the query runs from T + 3
                // days to getGMTend(). Earlier activation times fall back to the full seven days.
                if (activatTime > Util.getGMTstart(7)) {//按照七天查询
                    startTime1 = Util.getGMTend();
                    endTime1 = activatTime;
                    Log.e("日志查询时间", "2");
                } else {
                    Log.e("日志查询时间", "3");
                    //单纯七日
                    startTime1 = Util.getGMTend();
                    endTime1 = Util.getGMTstart(7);
                }
            } else {//直接七日查询
                // Reached only for a negative activatTime, because the case where both values are
                // zero was handled first.
                Log.e("日志查询时间", "4");
                //单纯七日
                startTime1 = Util.getGMTend();
                endTime1 = Util.getGMTstart(7);
            }
        } else {
            // Any non-zero selectTime takes precedence over activatTime. A negative one skips this
            // block, leaving both bounds at 0 and currentDateData unchanged, so initData2 queries
            // 0 to 0.
            if (selectTime > 0) {
                //按照该月份查完整月
                currentDateData = 2;
                // The end is the month start plus the days in the month, less one second. For a
                // 30-day month that is selectTime + 30 * 86400 - 1, which is the end of the last
                // day.
                startTime1 = selectTime + (TimerTaskUtils.getDaysOfMonth(TimerTaskUtils.getOneLong(selectTime, 4) + "-" + TimerTaskUtils.getOneLong(selectTime, 3) + "-" + TimerTaskUtils.getOneLong(selectTime, 2))) * 24 * 60 * 60 - 1;
                endTime1 = selectTime;
                Log.e("日志查询时间", "6");
            }
        }
        initData2(endTime1, startTime1);
    }

    /**
     * Runs the device query for start to end and replaces messagesInfos with the result instead of
     * merging, so each refresh shows exactly one window. start also supplies the month in the
     * empty-state text when currentDateData is 2.
     */
    private void initData2(long start, long end) {
        Log.e("日志查询时间", "startTime1initData2" + TimerTaskUtils.getOneLong(end, 4) + "-" + TimerTaskUtils.getOneLong(end, 3) + "-" + TimerTaskUtils.getOneLong(end, 2) + " " + TimerTaskUtils.getOneLong(end, 1) + ":" + TimerTaskUtils.getOneLong(end, 0));
        Log.e("日志查询时间", "endTime1initData2" + TimerTaskUtils.getOneLong(start, 4) + "-" + TimerTaskUtils.getOneLong(start, 3) + "-" + TimerTaskUtils.getOneLong(start, 2) + " " + TimerTaskUtils.getOneLong(start, 1) + ":" + TimerTaskUtils.getOneLong(start, 0));
        CommandSet.queryNewEventLog(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), type, start, end, new CommandCallBack<List<MessagesNewInfo>>() {
            @Override
            public void onSucceed(List<MessagesNewInfo> result) {
                // Logging only; the loop does not change the result.
                for (int i = 0; i < result.size(); i++) {
                    Log.e("MessagesNewInfsult", "gateWayMacAddr=" + mBoxDevice.getPhysicalDeviceId() + "getDeviceType=" + result.get(i).getDeviceType() + "getLineId=" + result.get(i).getLineId() + result.get(i).getRecordTimeS());
                }
                // Replaced whole; onResume later pushes this same list to the adapter again.
                messagesInfos = result;
                refreshLayout.finishLoadmore();
                refreshLayout.finishRefresh();
                if (messagesInfos.size() > 0) {
                    try {
                        if (mButton_add.getVisibility() == View.VISIBLE) {
                            mButton_add.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    if (devicesListAdapter == null) {
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                        devicesListAdapter = new MessagesAlarmListNewAdapter(getContext(), messagesInfos, type);
                        mRecyclerView.setAdapter(devicesListAdapter);
                    } else {
                        devicesListAdapter.refresh(messagesInfos);
                    }
                    if (devicesListAdapter != null) {
                        // The callback captures this call's start, so its month text belongs to
                        // the query that installed it. The label follows type: one word for 0,
                        // another for 1, and a third for any other value.
                        devicesListAdapter.setRecyListener(new MessagesAlarmListNewAdapter.recyListener() {
                            @Override
                            public void nullSize() {
                                try {
                                    // When currentDateData is 0 the text is left as it was and
                                    // only the visibility changes.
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
                    try {
                        // An empty result chooses its text by the same rules before the list is
                        // hidden.
                        if (currentDateData == 1) {
                            mButton_add.setText("七天内没有" + (type == 0 ? "操作" : type == 1 ? "报警" : "故障") + "，请在右上角重新选择日期");
                        } else if (currentDateData == 2) {
                            mButton_add.setText(TimerTaskUtils.getOneLong(start, 3) + "月没有" + (type == 0 ? "操作" : type == 1 ? "报警" : "故障") + "，请在右上角重新选择日期");
                        }
                        mButton_add.setVisibility(View.VISIBLE);
                        mRecyclerView.setVisibility(View.GONE);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(int e) {
                try {
                    // Failure shows the same text as an empty result. Both indicators finish with
                    // success false, and messagesInfos keeps the previous rows, which onResume can
                    // push to the adapter again.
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

}
