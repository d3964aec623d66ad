/*
 * Shows a paged event log for one device line in a pull-to-refresh list, reading the device and
 * its switch state from the host activity's intent. Refresh (mode 1) and load more (mode 2) both
 * call initData after 2 seconds. The fragment keeps a startTime..endTime window of what it has
 * already asked for: refresh extends it forward to the current end, and load more extends it back
 * by 604800. For login type 4 the entries come from UtileTourists; otherwise they come from
 * CommandSet.queryEventLog. Either way the add text shows when the list is empty and the
 * RecyclerView shows otherwise.
 */
package com.cq.yooyoodayztwo.mvp.activity.fragment;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.InjectView;

import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.entitys.MessagesInfo;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.adapters.MessagesAlarmListAdapter;
import com.cq.yooyoodayztwo.mvp.base.BaseFragment;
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

public class MessageAFragment extends BaseFragment {

    @InjectView(R.id.devices_add)
    TextView mButton_add;

    @InjectView(R.id.messages_log_list)
    RecyclerView mRecyclerView;

    private SmartRefreshLayout refreshLayout;

    private MessagesAlarmListAdapter devicesListAdapter;

    private BoxDevice mBoxDevice;
    private DeviceSwitchStateAll mDeviceSwitchStateAll;

    private List<MessagesInfo> messagesInfos;

    /**
     * A value of -1 in both bounds means nothing has been requested yet. The next refresh treats
     * that as the first load.
     */
    private long startTime = -1;
    private long endTime = -1;

    /**
     * Passed to the data source and to the adapter. It stays -1 unless setType is called before
     * the first load.
     */
    private int type = -1;

    public void setType(int type) {
        this.type = type;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.mvp_fragment_messages_log;
    }

    @Override
    protected void initView() {

        // initData reads mDeviceSwitchStateAll without a null check, so the host intent must carry
        // the "deviceSwitch" extra.
        mBoxDevice = (BoxDevice) getActivity().getIntent().getSerializableExtra("boxDevice");
        mDeviceSwitchStateAll = (DeviceSwitchStateAll) getActivity().getIntent().getParcelableExtra("deviceSwitch");
        messagesInfos = new ArrayList<>();
    }

    @Override
    protected void initBaseData() {

        // The refresh layout is not injected; it is looked up by id in the fragment's inflated
        // view.
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            initData(1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            initData(2);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, 2000);
            }
        });
        // The first refresh runs initData(1) with both bounds at -1, which sets up the initial
        // window.
        refreshLayout.autoRefresh();



    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void unLazyLoad() {

    }

    private void initData(int mode) {

        long start, end;
        // The old bounds are kept so onError can put the window back if this request fails.
        final long prevStart = startTime, prevEnd = endTime;
        // First refresh: start = getGMTstart(7) and end = getGMTend(), and both are stored. A
        // later refresh asks only from the old endTime to the new end. Load more asks from
        // startTime-604800 up to the old startTime. For example, startTime 1000000 requests
        // 395200..1000000 and moves startTime to 395200.
        if (mode == 1 && startTime == -1 && endTime == -1) {
            start = Util.getGMTstart(7);
            end = Util.getGMTend();
            startTime = start;
            endTime = end;
        } else if (mode == 1) {
            start = endTime;
            end = Util.getGMTend();
            endTime = end;
        } else {
            end = startTime;
            start = startTime - 604800;
            startTime = start;
        }

        // If either value is -1, no cloud query is sent.
        int deviceType = mDeviceSwitchStateAll.getDeviceType();
        int lines = (int) mDeviceSwitchStateAll.getLineId();
        Log.e("日志查询", "start=" + start + "end=" + end);

        // For login type 4 the whole stored list is loaded again each time, so refresh and load
        // more give the same list even though the window bounds still move.
        if (PreferencesUtils.getInt(getActivity(), Constants.LOGIN_TYPE_LAST, 0) == 4) {

            messagesInfos.clear();

            messagesInfos.addAll(UtileTourists.getMessagesInfo1(getActivity(), type));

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

                // The adapter is created only once, on the first non-empty result; later results
                // go through refresh. The nullSize listener switches back to the add text when the
                // adapter reports an empty list.
                if (devicesListAdapter == null) {
                    mRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
                    devicesListAdapter = new MessagesAlarmListAdapter(getContext(), messagesInfos, type);
                    mRecyclerView.setAdapter(devicesListAdapter);
                } else
                    devicesListAdapter.refresh(messagesInfos);

                if (devicesListAdapter != null)
                    devicesListAdapter.setRecyListener(new MessagesAlarmListAdapter.recyListener() {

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
            } else {
                try {
                    mButton_add.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.GONE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else {

            if (deviceType != -1 && lines != -1) {
                CommandSet.queryEventLog(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), deviceType, lines,
                        type, start,end,
                        new CommandCallBack<List<MessagesInfo>>() {
                            @Override
                            public void onSucceed(List<MessagesInfo> result) {

                                // Entries for a later span go in front and entries for an earlier
                                // span go behind. For example, with [B] shown, a refresh returning
                                // [A] gives [A,B], and then a load more returning [C] gives
                                // [A,B,C]. A new list is built each time, and the adapter is given
                                // it through refresh.
                                List<MessagesInfo> result1 = new ArrayList<MessagesInfo>();
                                if (messagesInfos == null)
                                    messagesInfos = new ArrayList<MessagesInfo>();
                                refreshLayout.finishLoadmore();
                                refreshLayout.finishRefresh();

                                if (mode == 1) {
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
                                        devicesListAdapter = new MessagesAlarmListAdapter(getContext(), messagesInfos, type);
                                        mRecyclerView.setAdapter(devicesListAdapter);
                                    } else
                                        devicesListAdapter.refresh(messagesInfos);

                                    if (devicesListAdapter != null)
                                        devicesListAdapter.setRecyListener(new MessagesAlarmListAdapter.recyListener() {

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
                                // The bound this request moved is set back so the span is asked
                                // for again on the next refresh or load more.
                                if (mode == 1) {
                                    // endTime is restored only if no later refresh has moved it
                                    // since. If this was the first load (prevEnd -1), startTime is
                                    // restored too, so the next refresh sets up the window again.
                                    if (endTime == end) {
                                        endTime = prevEnd;
                                        if (prevEnd == -1)
                                            startTime = prevStart;
                                    }
                                } else if (startTime == start) {
                                    startTime = prevStart;
                                }
                                try {
                                    // Passing false marks the refresh or load as failed. Already
                                    // loaded entries are hidden, not cleared.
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
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-empty list means initData has already created the adapter, so the stored entries
        // are shown again on return.
        if (messagesInfos != null && messagesInfos.size() > 0)
            devicesListAdapter.refresh(messagesInfos);
    }
}
