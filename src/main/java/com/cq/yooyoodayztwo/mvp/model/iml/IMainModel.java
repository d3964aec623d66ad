/*
 * Main-screen model: initData fetches the BoxDevice list, and time and timeLive turn that list
 * into TotalEleInfo results, timeLive for one position. The other calls handle logout and the
 * user's icon. Results come back through callbacks, and each time call takes a BaseCallBack6 next
 * to its RunningCallBack1.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.bradalin.cloudservice.PayloadCallback;
import com.cq.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYUserInfo;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack6;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.callback.RunningCallBack1;
import com.cq.yooyoodayztwo.mvp.model.MainModel;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public interface IMainModel {
    /**
     * Returns a MainModel.myTimerThread, so the caller keeps a handle on the Thread it scheduled
     * with the given delay.
     */
    MainModel.myTimerThread toRun(Thread run, int delay, BaseCallBack callBack);

    void time(List<BoxDevice> datas, final RunningCallBack1<TotalEleInfo> callBack1, BaseCallBack6 callBack6);

    void timeLive(List<BoxDevice> datas, int position, final RunningCallBack1<TotalEleInfo> callBack1, BaseCallBack6 callBack6);

    void initData(LoginCallBack<List<BoxDevice>> callBack);

    void logOut(YYUserInfo mYYUserInfo, BaseCallBack callBack);

    void saveIcon(YYUserInfo mYYUserInfo, String uri);

    void downIcon(YYUserInfo userInfo, PayloadCallback<String> callBack);


}
