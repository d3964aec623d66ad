/*
 * Runs device network provisioning and binding. getCanBindDevices starts the SDK link process with
 * the Wi-Fi credentials. When a device is found, it fetches the account's bound boxes, tags the
 * found device as unbound or already bound, and hands the list back. bindDevice binds a physical
 * id under the configured subdomain, either with a given nickname or with one derived from the id,
 * and stop ends the link process. The field acDeviceBinds carries the found device from the SDK
 * callback into the bound-list callback.
 */
package com.cq.yooyoodayztwo.mvp.model;

import android.util.Log;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.ACDeviceActivator;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceBind;
import com.bradalin.service.ACException;
import com.bradalin.service.ACUserDevice;
import com.cq.yooyoodayztwo.mvp.bean.YYCanBindDevice;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack;
import com.cq.yooyoodayztwo.mvp.callback.LoginCallBack;
import com.cq.yooyoodayztwo.mvp.model.iml.IAddbModel;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：配网与绑定设备
 */

public class AddbModel implements IAddbModel {
    /**
     * Holds the device from the most recent link success. Each time it is cleared and refilled
     * with that single entry, so earlier finds are not kept.
     */
    List<ACDeviceBind> acDeviceBinds=new ArrayList<>();
    @Override
    public void bindDevice(String physicalDeviceId, String deviceNickName, final BaseCallBack callBack) {
        AC.bindMgr().bindDevice(Config.SUBDOMAIN, physicalDeviceId, deviceNickName, new PayloadCallback<ACUserDevice>() {
            @Override
            public void success(ACUserDevice device) {
                callBack.onSuccess();
            }
            @Override
            public void error(ACException e) {
                callBack.onFailure(e.getErrorCode());
            }
        });
    }

    /**
     * The nickname is the id's last four characters, so "ABCDEF12" becomes "EF12"; ids of four
     * characters or fewer are used whole.
     */
    @Override
    public void bindDevice(String physicalDeviceId, int positon, final BaseCallBack callBack) {
        String deviceNickName;
        if(physicalDeviceId.length()<=4){
            deviceNickName=physicalDeviceId;
        }else{
            deviceNickName=(String) physicalDeviceId.toString().subSequence(physicalDeviceId.length()-4,physicalDeviceId.length());
        }
        AC.bindMgr().bindDevice(Config.SUBDOMAIN, physicalDeviceId, deviceNickName, new PayloadCallback<ACUserDevice>() {
            @Override
            public void success(ACUserDevice device) {
                callBack.onSuccess();
            }
            @Override
            public void error(ACException e) {
                callBack.onFailure(e.getErrorCode());
            }
        });
    }

    /**
     * Errors are turned into an empty list through onSuccess, which getCanBindDevices then treats
     * as having nothing bound yet.
     */
    @Override
    public void getBindedDevices(final LoginCallBack<List<BoxDevice>> callBack) {
        CommandSet.getBoxDevices(new CommandCallBack<List<BoxDevice>>() {
            @Override
            public void onSucceed(List<BoxDevice> result) {
                Log.e("配网"," CommandSet.getBoxDevices(onSucceed");
                callBack.onSuccess( result);
            }
            @Override
            public void onError(int e) {
                  Log.e("配网"," CommandSet.getBoxDevices(onError");
                callBack.onSuccess(new ArrayList<BoxDevice>());
            }
        });
    }

    /**
     * 配网扫描可绑定的设备，并与已绑定设备对比分类
     * YYCanBindDevice type==0没有绑定，1已绑定在自己账号上（带设备名称）
     */
    @Override
    public void getCanBindDevices(ACDeviceActivator mACDeviceActivator,String ssid,String password,final LoginCallBack<List<YYCanBindDevice>> callBack) {
        // This result list lives for one call; the nested callback fills it before reporting.
        final List<YYCanBindDevice> mCanBindDevice=new ArrayList<>();
        Log.e("配网","ssid="+ssid);
          mACDeviceActivator.startAbleLink(ssid, password, AC.DEVICE_ACTIVATOR_DEFAULT_TIMEOUT, new PayloadCallback<ACDeviceBind>() {
            @Override
            public void success(ACDeviceBind acDeviceBind) {
                acDeviceBinds.clear();
                acDeviceBinds.add(acDeviceBind);
                Log.e("配网","  mACDeviceActivator.startAbleLink(ssuccess");
                getBindedDevices(new LoginCallBack<List<BoxDevice>>() {
                    @Override
                    public void onSuccess(List<BoxDevice> e) {
                   // Three buckets fix the output order: unbound box devices first, then boxes
                   // already on this account, then devices of other subdomains. A box found while
                   // the bound list is empty is added to the result directly, ahead of all of
                   // them.
                   List<YYCanBindDevice> mCanBindDevice1=new ArrayList<>();
                  List<YYCanBindDevice> mCanBindDevice2=new ArrayList<>();
                     List<YYCanBindDevice> mCanBindDevice3=new ArrayList<>();
                    if( acDeviceBinds !=null&&  acDeviceBinds.size()!=0){
                        for (ACDeviceBind ab:acDeviceBinds){
                            Log.e("配网","ab.getSubDomainId()="+ab.getSubDomainId());
                            // Only the box subdomain (Config.SUBDOMAINID) is checked against the bound list. Any other
                            // subdomain is listed as unbound (type 0) without comparison.
                            if(ab.getSubDomainId() != Config.SUBDOMAINID){
                                mCanBindDevice3.add(new YYCanBindDevice(0,ab.getPhysicalDeviceId(),ab.getSubDomainId()));
                            }else {
                                if(e.size()==0){
                                    mCanBindDevice.add(new YYCanBindDevice(0,ab.getPhysicalDeviceId(),ab.getSubDomainId()));
                                }else{
                                       // Walks the bound list looking for the same physical id. A
                                       // match records type 1 with the bound device's name and
                                       // stops the walk; reaching the last index without a match
                                       // records type 0. With bound devices [A,B], a found B
                                       // matches at i=1, while a found C misses at i=1 and is
                                       // listed as unbound.
                                       for(int i=0;i<e.size();i++){
                                           if(ab.getPhysicalDeviceId().equals(e.get(i).getPhysicalDeviceId())){
                                               mCanBindDevice2.add(new YYCanBindDevice(1,ab.getPhysicalDeviceId(),ab.getSubDomainId(),e.get(i).getName()));
                                               break;
                                           }else if(i==e.size()-1){
                                               mCanBindDevice1.add(new YYCanBindDevice(0,ab.getPhysicalDeviceId(),ab.getSubDomainId()));
                                           }
                                       }
                                }

                            }
                        }
                    }
                        mCanBindDevice.addAll(mCanBindDevice1);
                        mCanBindDevice.addAll(mCanBindDevice2);
                        mCanBindDevice.addAll(mCanBindDevice3);
                        // An empty result is reported as onFailure(0) rather than as an empty
                        // success.
                        if(mCanBindDevice.size()<=0){
                            Log.e("配网","  mACDeviceActivator.startAbleLink(ssuccessmCanBindDevice.size() <= 0");
                            callBack.onFailure(0);
                        }else {
                            Log.e("配网","  mACDeviceActivator.startAbleLink(ssuccessm   } else {");
                            callBack.onSuccess(mCanBindDevice);
                        }
                    }

                    // getBindedDevices reports errors through onSuccess with an empty list, so
                    // neither failure method is called from it.
                    @Override
                    public void onFailure(String msg) {
                    }

                    @Override
                    public void onFailure(int code) {
                    }
                });
            }
            @Override
            public void error(ACException e) {
                // A link failure reaches the caller as the SDK error code, and the bound list is
                // not queried.
                Log.e("配网","  mACDeviceActivator.startAbleLink(ssuccessm   } else {error"+e.toString());
                callBack.onFailure(e.getErrorCode());
            }
        });
    }

    /**
     * Stops the link process and reports success at once, without waiting for any SDK callback.
     */
    @Override
    public void stop(ACDeviceActivator mACDeviceActivator,BaseCallBack callBack) {
        mACDeviceActivator.stopAbleLink();
        callBack.onSuccess();
    }
}
