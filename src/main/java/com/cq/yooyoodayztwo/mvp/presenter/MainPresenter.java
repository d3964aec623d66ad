/*
 * Drives the main screen by loading the cached user in the constructor, filling the view's
 * nickname, lock switch and avatar, then fetching the device list through the model on loadData.
 * The list that loadData stores in boxDevices is what both toRun methods later read, so loadData
 * must have delivered a non-empty list before toRun(Thread) is called. Per-device total-energy
 * results come back from the model through runningCallBack and go straight to the view. Logout
 * takes one of two paths, depending on the stored last login type.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.activity.user.LoginActivity;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.callback.RunningCallBack1;
import com.cq.yooyoodayztwo.mvp.model.MainModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IMainModel;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.views.IMainView;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public class MainPresenter {
    private IMainView iMainView;
    private IMainModel mainModel;
    private BaseActivity mainActivity;
    private YYUserInfo yyUserInfo;
    private List<BoxDevice> boxDevices;

    /**
     * 总电量
     */
    RunningCallBack1<TotalEleInfo> runningCallBack = new RunningCallBack1<TotalEleInfo>() {
        // Passes each total-energy result to the view unchanged, along with its running total,
        // position and device count.
        @Override
        public void onSuccess(TotalEleInfo o, int total, int position, int totalNumber) {
            iMainView.runTotalEle(total, position, o,totalNumber);
        }

        // The no-argument success tells the view that a run finished without a per-device result.
        @Override
        public void onSuccess() {
            iMainView.runTotalEle();
        }
    };

    /**
     * The back callback discards the value it receives; it is only passed to the model's time and
     * timeLive calls.
     */
    BaseCallBack6 callBack6 = new BaseCallBack6() {

        @Override
        public void back(long data) {
        }
    };


    /**
     * The activity passed in must implement IMainView, or the cast throws ClassCastException. The
     * cached user is read before loadIcon runs, because loadIcon reads yyUserInfo.
     */
    public MainPresenter(BaseActivity mainView) {
        mainActivity = mainView;
        iMainView = (IMainView) mainView;
        mainModel = new MainModel(mainView);
        yyUserInfo = UserUtils.getUserCache(mainView);
        iMainView.setUserNick(yyUserInfo.getUserName());
        iMainView.setSwitch(PreferencesUtils.getBoolean(mainView, "lockState"));
        loadIcon();
    }

    public void toActivity(Class<? extends BaseActivity> mainActivityClass) {
        Intent intent = new Intent(mainActivity, mainActivityClass);
        mainActivity.startActivity(intent);
    }

    public void setSwitch(boolean lockState) {
        iMainView.setSwitch(lockState);
    }

    public void loginOut() {
        // When the last login type is 4, the model's logOut is never called. Notifications are
        // cleared and the stored type is reset to 0 before the login screen opens and this
        // activity finishes.
        if (PreferencesUtils.getInt(mainActivity, Constants.LOGIN_TYPE_LAST, 0) == 4) {
            if (MyApplication.mNotificationManager1 != null) {
                MyApplication.mNotificationManager1.cancelAll();
            }
            PreferencesUtils.putInt(mainActivity, Constants.LOGIN_TYPE_LAST, 0);
            Intent intent = new Intent(mainActivity, LoginActivity.class);
            mainActivity.startActivity(intent);
            mainActivity.finish();

        } else {
            // Every other login type waits for the model's logOut, and only its success leaves
            // this screen. Both failure callbacks are empty, so a failed logout keeps the user
            // here.
            mainModel.logOut(yyUserInfo, new BaseCallBack() {
                @Override
                public void onSuccess() {
                    if (MyApplication.mNotificationManager1 != null) {
                        MyApplication.mNotificationManager1.cancelAll();
                    }
                    Intent intent = new Intent(mainActivity, LoginActivity.class);
                    mainActivity.startActivity(intent);
                    mainActivity.finish();
                }

                @Override
                public void onFailure(int coder) {
                }

                @Override
                public void onFailure(String msg) {
                }
            });
        }

    }

    /**
     * Re-reads the user cache so that avatar and nickname changes saved elsewhere are shown.
     * Unlike loadIcon, it never downloads.
     */
    public void refreshIcon() {
        yyUserInfo = UserUtils.getUserCache(mainActivity);
        iMainView.setUserIcon(yyUserInfo.getAvatarPath());
        iMainView.setUserNick(yyUserInfo.getUserName());
    }

    public void loadIcon() {
        // A null or empty avatar path triggers a download. The result is saved through saveIcon
        // even when it is empty. An empty result or an error falls back to the third-party avatar
        // path.
        if (yyUserInfo.getAvatarPath() == null || yyUserInfo.getAvatarPath().equals("")) {
            mainModel.downIcon(yyUserInfo, new PayloadCallback<String>() {
                @Override
                public void success(String s) {
                    mainModel.saveIcon(yyUserInfo, s);
                    if (s == null || "".equals(s)) {
                        iMainView.setUserIcon(yyUserInfo.getThirdPath());
                    } else {
                        iMainView.setUserIcon(s);
                    }

                }

                @Override
                public void error(ACException e) {
                    Log.e("头像下载", "e=" + e.toString());
                    iMainView.setUserIcon(yyUserInfo.getThirdPath());
                }
            });
        } else {
            iMainView.setUserIcon(yyUserInfo.getAvatarPath());
        }
    }

    /**
     * Page 2 is shown only for index 2, and any other index shows page 0, so index 1 gives
     * show(0). An empty list shows the add-device view and leaves boxDevices at its previous
     * value.
     */
    public void loadData(final int index) {
        mainModel.initData(new LoginCallBack<List<BoxDevice>>() {
            @Override
            public void onSuccess(List<BoxDevice> o) {
                iMainView.show(index == 2 ? 2 : 0);
                if (o.size() == 0) {
                    iMainView.getADDView().setVisibility(View.VISIBLE);
                    iMainView.getDeviceListeView().setVisibility(View.GONE);
                } else {
                    iMainView.getADDView().setVisibility(View.GONE);
                    iMainView.getDeviceListeView().setVisibility(View.VISIBLE);
                    boxDevices = o;
                    iMainView.initAdapter(boxDevices, index);
                }

            }


            @Override
            public void onFailure(int coder) {
                iMainView.show(index == 2 ? 2 : 0);
                // Failure code 0 is handled like an empty list. Other codes, and string failures,
                // only switch the page.
                if (coder == 0) {
                    iMainView.getADDView().setVisibility(View.VISIBLE);
                    iMainView.getDeviceListeView().setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String msg) {
                iMainView.show(index == 2 ? 2 : 0);
            }
        });
    }

    /**
     * Hands the thread and the current device count to the model and returns its timer thread to
     * the caller. Each time the timer reports success, time polls the whole stored list through
     * runningCallBack.
     */
    public MainModel.myTimerThread toRun(Thread thread) {
        return mainModel.toRun(thread, boxDevices.size(), new BaseCallBack() {
            @Override
            public void onSuccess() {
                Log.e("总电量MainPresenter", "myTimerThread");
                mainModel.time(boxDevices, runningCallBack, callBack6);
            }

            @Override
            public void onFailure(int coder) {

            }

            @Override
            public void onFailure(String msg) {

            }
        });


    }

    /**
     * Polls a single device by list index and skips the call unless the list is non-empty and flag
     * is below its size. With 3 devices, flag 3 does nothing.
     */
    public void toRun(int flag) {
        if (boxDevices != null && boxDevices.size() > 0 && flag < boxDevices.size()) {
            mainModel.timeLive(boxDevices, flag, runningCallBack, callBack6);
        }
    }


}
