/*
 * Timer list view contract that the presenter calls back with loaded timers and names, newly
 * created timers, creation and deletion results as lists or error codes, and switches into or out
 * of delete mode.
 */
package com.cq.yooyoodayztwo.mvp.views;

import com.cq.yooyoodayztwo.mvp.bean.YYTime;

import java.util.List;

public interface TimeMainView {
    void show(int screenResolution);

    /**
     * 加载时间数据
     */
    void loadTime(YYTime normalTimes);

    /**
     * 加载名称结果
     */
    void loadName(String[] names);

    /**
     * 新建任务
     */
    void newTime(YYTime timeBean);

    /**
     * 新建任务的结果
     */
    void newTimeResutl(int errorCode);

    /**
     * 删除的结果
     */
    void deletResutlSuccess(List<YYTime> selectTimeBeans);

    /**
     * 是否为删除模式
     */
    void deletModel(boolean isDeleting);

    /**
     * 删除失败（相应错误码）
     */
    void deletResutlFailure(int errorCode);
}
