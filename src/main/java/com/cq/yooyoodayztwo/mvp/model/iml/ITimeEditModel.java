/*
 * Timer-editing helpers driven by an Activity: each selecte* picker reports the choice through
 * BaseCallBack6, or BaseCallBack7 for time. toSetting takes the TimeEditPresenter and reports a
 * Boolean through a CommandCallBack.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import android.app.Activity;

import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack7;
import com.cq.yooyoodayztwo.mvp.presenter.TimeEditPresenter;
import com.cq.yooyoodayztwo.mvp.widget.TimeCyclePicPopupWindow;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

public interface ITimeEditModel {
    void selecteCaozuo(Activity mActivity, BaseCallBack6 callBack6);

    void selecteDay(Activity mActivity, BaseCallBack6 callBack6);

    void selecteDate(Activity mActivity, BaseCallBack6 callBack6);

    void selecteWeek(Activity mActivity, BaseCallBack6 callBack6);

    void selecteTime(Activity mActivity, BaseCallBack7 callBack7);

    /**
     * The only picker that returns its window, a TimeCyclePicPopupWindow built from the given
     * cycle labels, so the caller can keep hold of it.
     */
    TimeCyclePicPopupWindow selecteCycle(Activity mActivity, String[] cyclesStr, BaseCallBack6 callBack6);

    void toSetting(TimeEditPresenter mTimeEditPresenter, CommandCallBack<Boolean> callBack);
}
