/*
 * Lists, creates and deletes timer tasks for one device id through a TimeMainModel, and reports
 * the results to TimeMainActivity through its TimeMainView interface. A list of row ids, isCanRow,
 * is handed to the model on load and on create. Deleting tasks puts their row ids back into that
 * list, and setIsCanRow takes one out, so the list changes as tasks come and go.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import com.cq.yooyoodayztwo.mvp.activity.device.TimeMainActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYTime;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.cq.yooyoodayztwo.mvp.model.TimeMainModel;
import com.cq.yooyoodayztwo.mvp.model.iml.ITimeMainModel;
import com.cq.yooyoodayztwo.mvp.views.TimeMainView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TimeMainPresenter {
    private BaseActivity mBaseActivity;
    private TimeMainView mTimeMainView1;
    private int deviceId;
    private ITimeMainModel mTimeMainModel;
    /**
     * The same list object is handed to the model. deletTime keeps it sorted and never adds an id
     * that is already present.
     */
    private List<Integer> isCanRow=new ArrayList<>();
    public TimeMainPresenter(TimeMainActivity baseActivity, int deviceId) {
        this.deviceId=deviceId;
        mBaseActivity=baseActivity;
        mTimeMainView1=baseActivity;
        mTimeMainModel=new TimeMainModel();
    }

    /**
     * 加载定时任务列表
     */
    public void loadTime(){
        mTimeMainModel.loadTime(deviceId,isCanRow,new BaseCallBack5<YYTime>() {
            @Override
            public void onSuccess(YYTime o) {
                // A record missing its date or device number is not shown. It is deleted at once
                // through deletTime, which also puts its row id back into isCanRow.
                if (o.getDate() != null && !o.getDate().equals("") && o.getDeviceNo() != null &&!o.getDeviceNo().equals("")) {
                    mTimeMainView1.loadTime(o);
                } else {
                    List<YYTime> list=new ArrayList<>();
                    list.clear();
                    list.add(o);
                    deletTime(list);
                }
            }

            @Override
            public void onFailure(int coder) {
                mTimeMainView1.show(coder);
            }
        });
    }

    /**删除YYTime
     * @param yyTimes 待删除的集合
     */
    public void deletTime(List<YYTime> yyTimes) {
        if (isCanRow!=null){
            for (int i=0;i<yyTimes.size();i++){
                // Removing before adding keeps each row id at most once, and the sort keeps the
                // list ascending; for example, deleting row 3 when the list is {1, 5} gives {1, 3,
                // 5}.
                isCanRow.remove(Integer.valueOf((int) yyTimes.get(i).getRowId()));
                isCanRow.add(Integer.valueOf((int) yyTimes.get(i).getRowId()));
                Collections.sort(isCanRow);
            }
        }
        mTimeMainModel.deletTime(yyTimes, new BaseCallBack5<List<YYTime>>() {
            @Override
            public void onSuccess(List<YYTime> o) {
                mTimeMainView1.deletResutlSuccess(o);
            }

            @Override
            public void onFailure(int coder) {
                mTimeMainView1.deletResutlFailure(coder);
            }
        });
    }
    /**进入删除模式
     * @param model
     */
    public void deletModel(boolean model) {
        mTimeMainView1.deletModel(model);
    }
    public void newTime() {
        mTimeMainModel.newTime(mBaseActivity,deviceId,isCanRow,new BaseCallBack5<YYTime>() {
            @Override
            public void onSuccess(YYTime o) {
                mTimeMainView1.newTime(o);
            }

            @Override
            public void onFailure(int coder) {
                // The failure code is dropped, and the view is always given 0.
                mTimeMainView1.newTimeResutl(0);
            }
        });
    }

    public void queryNames(String gateWayMacAddr) {
        mTimeMainModel.queryNames(gateWayMacAddr,new BaseCallBack5<String[]>() {
            @Override
            public void onSuccess(String[] o) {
                mTimeMainView1.loadName(o);
            }

            @Override
            public void onFailure(int coder) {
                // On failure the view still gets four empty names, so it always receives an array
                // of length 4.
                mTimeMainView1.loadName(new String[]{"", "", "", ""});
            }
        });
    }

    public void setIsCanRow(YYTime o) {
        // Only the first occurrence of the row id is removed, and an id not in the list leaves the
        // list unchanged.
        if (isCanRow!=null&&isCanRow.size()>0){
            isCanRow.remove(Integer.valueOf((int) o.getRowId()));
        }
    }
}
