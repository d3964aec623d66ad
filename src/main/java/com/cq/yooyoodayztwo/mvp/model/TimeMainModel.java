/*
 * Queries, creates, deletes and names the timer tasks of one device through CommandSet. loadTime
 * reads which timer slots are in use, fetches details for each used slot and fills the caller's
 * isCanRow list with the free slot numbers. newTime then takes the first free slot from that list,
 * so loadTime must run first. deletTime reports completion only after every deletion succeeds.
 * Results and failure codes come back through BaseCallBack5.
 */
package com.cq.yooyoodayztwo.mvp.model;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYTime;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.cq.yooyoodayztwo.mvp.model.iml.ITimeMainModel;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import java.util.Collections;
import java.util.List;

public class TimeMainModel implements ITimeMainModel {

    @Override
    public void loadTime(final int deviceId, final List<Integer> isCanRow, final BaseCallBack5<YYTime> callBack) {
        /** 查询模块有几个定时任务 */
        CommandSet.queryNewTimerState(deviceId, new CommandCallBack<int[]>() {
            @Override
            public void onSucceed(final int[] result) {
                /** 先清空列表 */
                isCanRow.clear();
                if (result != null && result.length > 0) {
                    for (int i = 0; i < result.length; i++) {
                        if (result[i] == 1) {
                            final YYTime y = new YYTime();
                            y.setDeviceId(deviceId);
                            y.setRowId(i);
                        /*查询定时任务基本信息*/
                            CommandSet.queryNewTimerTask(y, new CommandCallBack<YYTime>() {
                                @Override
                                public void onSucceed(YYTime result) {
                                    callBack.onSuccess(result);
                                }

                                @Override
                                public void onError(int e) {
                                }
                            });
                        } else {
                            /* 可添加任务 */
                            isCanRow.add(i);
                            // Kept in ascending order so that newTime's get(0) is always the
                            // lowest free slot.
                            Collections.sort(isCanRow);
                            // Four free slots is treated as having no tasks: onFailure(0) fires
                            // once the fourth free slot is added, e.g. for the result [0,0,0,0].
                            if (isCanRow.size() == 4) {
                                callBack.onFailure(0);
                            }

                        }
                    }
                }
            }

            @Override
            public void onError(int e) {
                // A failed state query reports 1, which sets it apart from the 0 that means four
                // free slots.
                callBack.onFailure(1);
            }
        });
    }

    /**
     * Counts successful deletions for the current deletTime call; it is shared by all its
     * callbacks and reset on each call.
     */
    private int isDeletLast;

    @Override
    public void deletTime(final List<YYTime> yyTimes, final BaseCallBack5<List<YYTime>> callBack) {
        if (yyTimes != null && yyTimes.size() > 0) {

            isDeletLast = 0;
            for (int i = 0; i < yyTimes.size(); i++) {
                final int index = i;
                Log.e("删除定时任务", "" + yyTimes.get(i).toString());
                CommandSet.setNewControl(yyTimes.get(i), 0, new CommandCallBack<Boolean>() {
                    @Override
                    public void onSucceed(Boolean result) {
                        // onSuccess fires once, only when the success count reaches the list size.
                        if (++isDeletLast == yyTimes.size()) {
                            callBack.onSuccess(yyTimes);
                        }
                    }

                    @Override
                    public void onError(int e) {
                        // The failure code is the task's row plus 1000, e.g. row 2 gives 1002; one
                        // failure means the success count never reaches the list size.
                        callBack.onFailure((int) yyTimes.get(index).getRowId() + 1000);
                    }
                });
            }
        } else {
            callBack.onFailure(0);
        }
    }

    @Override
    public void newTime(BaseActivity mBaseActivity, int deviceId, List<Integer> isCanRow, BaseCallBack5<YYTime> callBack) {
        View in = LayoutInflater.from(mBaseActivity).inflate(R.layout.mvp_time_group_name, null);
        EditText inputName = (EditText) in.findViewById(R.id.tiem_group_name);
        if (isCanRow != null && isCanRow.size() > 0) {
            // Rows are numbered from 0 but shown from 1, so free row 0 gives the hint "新任务1".
            inputName.setHint("新任务" + (isCanRow.get(0) + 1));
            YYTime mYYTime = new YYTime();
            String name = "";
            name += inputName.getText().toString().trim();
            // An empty trimmed name falls back to the same default as the hint.
            if (name.equals("")) {
                name += "新任务" + (isCanRow.get(0) + 1);
            }
            mYYTime.setName(name);
            // The new task takes the lowest free slot.
            mYYTime.setRowId(isCanRow.get(0));
            mYYTime.setDeviceId(deviceId);
            callBack.onSuccess(mYYTime);
        } else {
            // onFailure(0) here means no free slot is known: the list is null or empty.
            callBack.onFailure(0);
        }
    }

    @Override
    public void queryNames(String gateWayMacAddr, final BaseCallBack5<String[]> callBack) {
        /*查询名字*/
        CommandSet.queryNewTimerTaskName(gateWayMacAddr, new CommandCallBack<String[]>() {
            @Override
            public void onSucceed(String[] result) {
                callBack.onSuccess(result);
            }

            @Override
            public void onError(int e) {
                callBack.onFailure(e);
            }
        });
    }
}
