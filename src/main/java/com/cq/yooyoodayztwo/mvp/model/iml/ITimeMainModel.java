/*
 * Timer-list model: queryNames answers a String array for a key, newTime and loadTime yield a
 * YYTime from type selections, and deletTime takes a YYTime list and answers with a list, all
 * through BaseCallBack5.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.YYTime;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;

import java.util.List;

public interface ITimeMainModel {
    void queryNames(String key,BaseCallBack5<String[]> callBack5);

    void newTime(BaseActivity activity, int type, List<Integer> type0, BaseCallBack5<YYTime> callBack);

    void loadTime(int selectoned, List<Integer> types, BaseCallBack5<YYTime> callBack);

    void deletTime(List<YYTime> yyTimers,BaseCallBack5<List<YYTime>> callBack5);
}
