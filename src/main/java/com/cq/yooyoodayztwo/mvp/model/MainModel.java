/*
 * Loads the user's box devices, checks each device's online state and electricity readings,
 * handles logout and the avatar cache, and runs a repeating timer for the main screen. Device
 * queries go through CommandSet and the cloud bind manager, and each result comes back to the
 * caller through a callback rather than a return value. Several paths branch on the stored
 * last-login type: when it equals 4, the device list comes from UtileTourists and readings are
 * fixed values instead of device queries. The activity passed in is shared by all methods for
 * preferences and the user cache.
 */
package com.cq.yooyoodayztwo.mvp.model;

import android.util.Log;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.application.MyApplication;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.callback.RunningCallBack1;
import com.cq.yooyoodayztwo.mvp.model.iml.IMainModel;
import com.cq.yooyoodayztwo.mvp.utils.UserUtils;
import com.cq.yooyoodayztwo.mvp.utils.UtileTourists;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.List;

/**
 * MainActivity  逻辑部分的实现处理
 **/
public class MainModel implements IMainModel {

    /**
     * Context for preference reads and for saving the user cache.
     */
    private BaseActivity activity;

    public MainModel(BaseActivity activity) {
        this.activity = activity;

    }

    /**
     * 退出登录
     */
    @Override
    public void logOut(final YYUserInfo yyUserInfo, final BaseCallBack callBack) {
        //友盟取消绑定账号
        MyApplication.getPushAgent().deleteAlias(String.valueOf(yyUserInfo.getUserId()), "ablecloud", new UTrack.ICallBack() {
            // This runs whether or not the alias removal succeeded; isSuccess is not checked.
            @Override
            public void onMessage(boolean isSuccess, String message) {
                //友盟取消绑定账号后  开始执行退出登录云端处理
                if (MyApplication.getACAccountManger() != null) {
                    // A fresh object is built so that only the account, plus the password when
                    // remembering is on, is written back to the cache.
                    YYUserInfo yyUserInfo1 = new YYUserInfo();
                    yyUserInfo1.setUserAccount(yyUserInfo.getUserAccount());
                    if (PreferencesUtils.getBoolean(activity, "remeber_password", false)) {
                        yyUserInfo1.setUserPsd(yyUserInfo.getUserPsd());
                    }
                    /*腾讯QQ*/
                    if (MyApplication.getmTencent() != null) {
                        // The QQ session is ended too, so the next login starts without it.
                        MyApplication.getmTencent().logout(MyApplication.getIntstance());
                    }

                    //退出登录   只保留用户账号和记住的密码
                    UserUtils.saveUserCache(activity, yyUserInfo1);
                    // The callback fires only inside the account-manager null check, so a null
                    // manager means the caller is never notified.
                    MyApplication.getACAccountManger().logout();
                    callBack.onSuccess();
                }
            }
        });

    }


    /**
     * 下载图片
     */
    @Override
    public void downIcon(YYUserInfo yyUserInfo, final PayloadCallback<String> callback) {
        // The file name is the user id plus "_head.jpg", e.g. user 15 downloads "15_head.jpg" from
        // the "userIconFile" store.
        UserUtils.downIcon("userIconFile", yyUserInfo.getUserId() + "_head.jpg", callback);
    }

    /**
     * 保存图片路径
     */
    @Override
    public void saveIcon(YYUserInfo yyUserInfo, String str) {
        // Sets the path on the passed object and writes the whole object to the cache, so other
        // unsaved changes on it are saved too.
        yyUserInfo.setAvatarPath(str);
        UserUtils.saveUserCache(activity, yyUserInfo);
    }


    @Override
    public void initData(final LoginCallBack<List<BoxDevice>> callBack) {
        // Any last-login type other than 4 (including the default 0 when none is stored) fetches
        // the real device list.
        if (PreferencesUtils.getInt(activity, Constants.LOGIN_TYPE_LAST, 0) != 4) {
            CommandSet.getBoxDevices(new CommandCallBack<List<BoxDevice>>() {
                @Override
                public void onSucceed(List<BoxDevice> result) {
                    // The three lists fix the output order: online non-socket devices, then online
                    // type-2 devices, then offline (status 0) devices.
                    List<BoxDevice> temporary_list = new ArrayList<>();//普通模块
                    List<BoxDevice> temporary_list1 = new ArrayList<>();//插座模块
                    List<BoxDevice> temporary_list2 = new ArrayList<>();//离线设备模块
                    // Example: [A offline, B type 2 online, C type 1 online] becomes [C, B, A];
                    // each device lands in exactly one list.
                    for (int i = 0; i < result.size(); i++) {
                        /* 设备不为离线模块才能加入普通模块 */
                        if (result.get(i).getStatus() != 0 && result.get(i).getDeviceType() != 2) {
                            temporary_list.add(result.get(i));
                        }
                        /* 设备不为离线模块才能加入插座模块 */
                        if (result.get(i).getStatus() != 0 && result.get(i).getDeviceType() == 2) {
                            temporary_list1.add(result.get(i));
                        }
                        /* 设备为离线模块才能加入离线设备模块 */
                        if (result.get(i).getStatus() == 0) {
                            temporary_list2.add(result.get(i));
                        }
                    }
                    temporary_list.addAll(temporary_list1);
                    temporary_list.addAll(temporary_list2);
                    callBack.onSuccess(temporary_list);
                }

                @Override
                public void onError(int e) {
                    callBack.onFailure(e);
                }
            });
        } else {
            // No command is sent here; the list returned by UtileTourists is passed straight to
            // onSuccess.
            callBack.onSuccess(UtileTourists.getBoxDevices());
        }
    }


    @Override
    public myTimerThread toRun(Thread thread, int number, final BaseCallBack callBack) {
        // The thread argument is not used; a new runnable is started on its own thread and
        // returned so the caller can call close() on it later.
        myTimerThread runnable = new myTimerThread(number, callBack);
        new Thread(runnable).start();
        return runnable;
    }

    /**
     * 查询各设备的电量、信号等
     */
    @Override
    public void time(final List<BoxDevice> deviceList, final RunningCallBack1<TotalEleInfo> callBack, BaseCallBack6 callBack6) {
        // Starts one independent query per device; results arrive asynchronously and in no
        // guaranteed order.
        for (int i = 0; i < deviceList.size(); i++) {
            timeLive(deviceList, i, callBack, callBack6);
        }
    }

    @Override
    public void timeLive(final List<BoxDevice> deviceList, final int position, final RunningCallBack1<TotalEleInfo> callBack, BaseCallBack6 callBack6) {
        // With last-login type 4 no device is queried; a fixed reading is returned, with arguments
        // list size, position, and list size again.
        if (PreferencesUtils.getInt(activity, Constants.LOGIN_TYPE_LAST, 0) == 4) {
            if (position < deviceList.size()) {
                callBack.onSuccess(new TotalEleInfo(2000, 89, 1), deviceList.size(), position, deviceList.size());
            }
        } else {
            //查询设备在线状态
            MyApplication.getACBindMgr().isDeviceOnline("greatbin3", deviceList.get(position).getDeviceId(),
                    deviceList.get(position).getPhysicalDeviceId(), new PayloadCallback<Boolean>() {
                        @Override
                        public void success(Boolean aBoolean) {
                            if (aBoolean) {
                                // Only devices reported online are asked for total electricity and
                                // signal.
                                CommandSet.QueryDeviceTotalEle(deviceList.get(position).getPhysicalDeviceId(),
                                        deviceList.get(position).getDeviceId(), new CommandCallBack<TotalEleInfo>() {
                                            @Override
                                            public void onSucceed(TotalEleInfo result) {
                                                Log.e("总电量和网络信号返回", "1QueryDeviceTotalEle" + result.toString());
                                                // index is the next position to poll, wrapping to 0
                                                // after the last entry: with 3 devices, position 2
                                                // gives 0 and position 0 gives 1.
                                                int index = position;
                                                if (position < deviceList.size()) {
                                                    if (position >= deviceList.size() - 1) {
                                                        index = 0;
                                                    } else {
                                                        index++;
                                                    }
                                                    // Success marks the device with online value 0,
                                                    // while every failure path below uses 1.
                                                    result.setOnline(0);
                                                    callBack.onSuccess(result, position, index, deviceList.size());
                                                } else {
                                                    // A position beyond the list yields a null result,
                                                    // so the caller must handle null here.
                                                    callBack.onSuccess(null, position, index, deviceList.size());
                                                }
                                            }

                                            @Override
                                            public void onError(int e) {
                                                int index = position;
                                                if (deviceList.size() > 0) {
                                                    if (position >= deviceList.size() - 1) {
                                                        index = 0;
                                                    } else {
                                                        index++;
                                                    }
                                                }
                                                // A failed query is still reported through onSuccess
                                                // with a (0, 0, -1) reading, so the caller keeps
                                                // moving to the next index.
                                                TotalEleInfo result = new TotalEleInfo(0, 0, -1);
                                                result.setOnline(1);
                                                Log.e("总电量和网络信号返回", "2QueryDeviceTotalEle" + e);
                                                callBack.onSuccess(result, position, index, deviceList.size());
                                            }
                                        });
                            } else {
                                // Offline devices get the same placeholder reading and next-index
                                // wraparound as a failed query.
                                int index = position;
                                if (deviceList.size() > 0) {
                                    if (position >= deviceList.size() - 1) {
                                        index = 0;
                                    } else {
                                        index++;
                                    }
                                }
                                TotalEleInfo result = new TotalEleInfo(0, 0, -1);
                                result.setOnline(1);
                                callBack.onSuccess(result, position, index, deviceList.size());
                            }
                        }

                        @Override
                        public void error(ACException e) {
                            // A failed online check is handled like an offline device, so polling
                            // continues with the next index.
                            int index = position;
                            if (deviceList.size() > 0) {
                                if (position >= deviceList.size() - 1) {
                                    index = 0;
                                } else {
                                    index++;
                                }
                            }
                            TotalEleInfo result = new TotalEleInfo(0, 0, -1);
                            result.setOnline(1);
                            callBack.onSuccess(result, position, index, deviceList.size());
                            Log.e("查询设备在线状态", "isDeviceOnline" + e.toString());
                        }

                    });
        }
    }

    /**
     * Calls the callback up to number times, one minute apart, until close() is called.
     */
    public class myTimerThread extends Thread {
        /**
         * Read by the loop only after each sleep, so close() takes effect at most one interval
         * after it is called.
         */
        private boolean IsContinue = true;
        private BaseCallBack callBack;
        private int number;

        public myTimerThread(int num, BaseCallBack callback) {
            this.callBack = callback;
            this.number = num;
        }

        @Override
        public void run() {
            super.run();
            // Example: number 3 gives at most three callbacks, the first immediately and the next
            // two after about one and two minutes.
            for (int i = 0; i < number; i++) {
                try {
                    callBack.onSuccess();
                    // An interrupt during the sleep is caught below and the loop goes on to the
                    // flag check, so interrupting alone does not stop the loop early.
                    Thread.sleep(60000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (!IsContinue) break;
            }
        }

        public void close() {
            this.IsContinue = false;
        }

    }

}
