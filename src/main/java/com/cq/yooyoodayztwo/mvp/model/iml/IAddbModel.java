/*
 * Contract for finding and binding devices, implemented by AddbModel: getCanBindDevices uses an
 * ACDeviceActivator with an SSID and password to list bindable devices, and stop ends that
 * activator's work.
 */
package com.cq.yooyoodayztwo.mvp.model.iml;

import com.bradalin.cloudservice.ACDeviceActivator;
import com.cq.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.List;

public interface IAddbModel {
    void stop(ACDeviceActivator acDeviceActivator, BaseCallBack callBack);


    void bindDevice(String physicalDeviceId, String name, BaseCallBack callBack);

    void getCanBindDevices(ACDeviceActivator acDeviceActivator, String ssid, String pwd, LoginCallBack<List<YYCanBindDevice>> callBack);

    void getBindedDevices(LoginCallBack<List<BoxDevice>> callBack);

    /**
     * Overload that takes an int delay instead of a name; AddbPresenter.bindDevice forwards to
     * this one.
     */
    void bindDevice(String physicalDeviceId, int delayReconnect, BaseCallBack callBack);
}
