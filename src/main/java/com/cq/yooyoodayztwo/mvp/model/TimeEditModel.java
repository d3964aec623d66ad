/*
 * Builds the timer-cycle picker popup for the timer edit screen. Its click listener maps the seven
 * cycle buttons, in order, to the indices 0 to 6 and reports the chosen index through
 * BaseCallBack6. Any other view id is ignored. The popup is returned to the caller, which decides
 * when to show it. The other interface methods have no body.
 */
package com.cq.yooyoodayztwo.mvp.model;

import android.app.Activity;
import android.view.View;

import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack7;
import com.cq.yooyoodayztwo.mvp.model.iml.ITimeEditModel;
import com.cq.yooyoodayztwo.mvp.presenter.TimeEditPresenter;
import com.cq.yooyoodayztwo.mvp.widget.TimeCyclePicPopupWindow;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

public class TimeEditModel implements ITimeEditModel {
    /**
     * 选择周期
     */
    @Override
    public TimeCyclePicPopupWindow selecteCycle(Activity context, String[] titles, final BaseCallBack6 callBack) {
        // Button order sets the index: btn_cycle_1 gives 0, btn_cycle_7 gives 6.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.btn_cycle_1:
                        callBack.back(0);
                        break;
                    case R.id.btn_cycle_2:
                        callBack.back(1);
                        break;
                    case R.id.btn_cycle_3:
                        callBack.back(2);
                        break;
                    case R.id.btn_cycle_4:
                        callBack.back(3);
                        break;
                    case R.id.btn_cycle_5:
                        callBack.back(4);
                        break;
                    case R.id.btn_cycle_6:
                        callBack.back(5);
                        break;
                    case R.id.btn_cycle_7:
                        callBack.back(6);
                        break;
                    default:
                        break;
                }
            }
        };
        // The window is built but not shown here; the caller must display it.
        TimeCyclePicPopupWindow mTimeCyclePicPopupWindow = new TimeCyclePicPopupWindow(context, mOnClickListener, titles);
        return mTimeCyclePicPopupWindow;
    }

    @Override
    public void selecteDate(Activity context, BaseCallBack6 callBack) {

    }

    @Override
    public void selecteDay(Activity context, BaseCallBack6 callBack) {

    }

    @Override
    public void selecteWeek(Activity context, BaseCallBack6 callBack) {

    }

    @Override
    public void selecteTime(Activity context, BaseCallBack7 callBack) {

    }

    @Override
    public void selecteCaozuo(Activity context, BaseCallBack6 callBack) {

    }

    @Override
    public void toSetting(TimeEditPresenter mTimeEditPresenter, CommandCallBack<Boolean> commandCallBack) {

    }
}
