/*
 * Builds the list of electrical boxes for the current network mode and hands it to one
 * CommandCallBack<List<BoxDevice>>. setType picks the mode before setPara starts the query. The
 * cloud path lists the user's bound devices with their status. It then walks them one at a time
 * through getSerialNo, asking QuerySerialNO for details where needed. The LAN path discovers local
 * devices and enriches each one through getSerialNo1 in the same one-at-a-time way. Both walks
 * share the index field as their cursor, so one instance should run one listing at a time.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceFind;
import com.bradalin.service.ACException;
import com.bradalin.service.ACUserDevice;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 发现云平台btn电箱列表-看看需不需要获取serialNo
 */
public class QueryBOXList {

    /**
     * Receives either the finished list or an error code. It is set in setPara and read by every
     * asynchronous callback in both paths.
     */
    private CommandCallBack<List<BoxDevice>> callBack;
    /**
     * Cursor shared by getSerialNo and getSerialNo1. Each step advances it, and several completion
     * paths set it back to 0.
     */
    private int index=0;
    private int index1=0;
    /**
     * 网络模式
     */
    private int type;

    public QueryBOXList() {
    }

    public QueryBOXList setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * @param callBack 回调
     */
    public void setPara(final CommandCallBack<List<BoxDevice>> callBack){
        // Stored before the query starts, because every callback below reports through this field.
        this.callBack=callBack;
            // A type equal to Config.isLAN runs cloud(); any other value, including the default 0
            // when setType was never called, runs local().
            if (type == Config.isLAN){
                Log.d("网络模式","*****联云模式*******是的******");
                cloud();
            }else {
                Log.d("网络模式","*****局域网模式*******是的******");
                local();
            }
    }

    private void cloud() {
        AC.bindMgr().listDevicesWithStatus(new PayloadCallback<List<ACUserDevice>>() {
            @Override
            public void success(List<ACUserDevice> acUserDevices) {
                // A null or empty device list is reported as onError(0) rather than as a
                // successful empty list.
                if (acUserDevices!=null&&acUserDevices.size()>0){
                    List<BoxDevice> boxDevices=new ArrayList<>();
                    getSerialNo(acUserDevices,boxDevices);
                }else {
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
            }
        });
    }


    private void local() {
        //设置超时时间设置
        AC.findLocalDevice(AC.FIND_DEVICE_DEFAULT_TIMEOUT, new PayloadCallback<List<ACDeviceFind>>() {
            @Override
            public void success(List<ACDeviceFind> deviceFinds) {
            if (deviceFinds!=null&&deviceFinds.size()>0){
                List<BoxDevice> boxDevices=new ArrayList<>();
                for(ACDeviceFind acd:deviceFinds){
                    // Each found device starts with only its physical id and IP; getSerialNo1
                    // fills in the remaining fields.
                    boxDevices.add(new BoxDevice(acd.getPhysicalDeviceId(),acd.getIp()));
                }
                // The walk starts at the current index, which is 0 on a fresh instance.
                getSerialNo1(boxDevices);
            }else {
                callBack.onError(0);
            }
            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
                Log.e("走局域网", "refresh---error");
                if (e.getErrorCode() == ACException.NO_WIFI_CONNECTED) {
                }
            }
        });
    }

    /**
     * 获取serialno
     */
    public void getSerialNo(List<ACUserDevice> acUserDevices, List<BoxDevice> boxDevices){
        //获取serialno
        if (acUserDevices.get(index).getStatus()==0){
            // Devices with status 0 skip the serial query and are added as BoxDevice(1, device).
            // Example with statuses [0, 1, 0]: device 0 is added directly and index becomes 1.
            // Device 1 goes to QuerySerialNO, and its result is added with index becoming 2.
            // Device 2 is added directly, index reaches 3, which equals the size, and onSucceed
            // receives three entries.
            boxDevices.add(new BoxDevice(1,acUserDevices.get(index)));
            index++;
            if (index<acUserDevices.size()){
                getSerialNo(acUserDevices,boxDevices);
            }else {
                callBack.onSucceed(boxDevices);
            }
        }else {
            // The next device is processed only from inside this callback, so serial queries run
            // strictly one after another, in list order.
            new QuerySerialNO().setPara(new BoxDevice(0,acUserDevices.get(index)), new CommandCallBack<BoxDevice>() {
                @Override
                public void onSucceed(BoxDevice result) {
                    if (acUserDevices!=null) {
                        boxDevices.add(result);
                        index++;
                        if (index < acUserDevices.size()) {
                            getSerialNo(acUserDevices, boxDevices);
                        } else {
                            index=0;
                            callBack.onSucceed(boxDevices);
                        }
                    }else {
                        index=0;
                    }
                }

                @Override
                public void onError(int e) {
                    // A failed query still contributes an entry, built like a status-0 device.
                    // Because of this, per-device failures never reach callBack.onError.
                    if (index<acUserDevices.size()){
                        /**
                         * 防止数组溢出
                         */
                        boxDevices.add(new BoxDevice(1,acUserDevices.get(index)));
                    }
                    index++;
                    if (index<acUserDevices.size()){
                        getSerialNo(acUserDevices,boxDevices);
                    }else {
                        callBack.onSucceed(boxDevices);
                        index=0;
                    }
                }
            });
        }
    }

    /**
     * 获取serialno
     */
    public void getSerialNo1(List<BoxDevice> boxDevices){
        //获取serialno
                    new QuerySerialNO().setType(1).setPara(boxDevices.get(index), new CommandCallBack<BoxDevice>() {
                @Override
                public void onSucceed(BoxDevice result) {
                    // With a null result, only index is reset and the walk does not continue from
                    // here.
                    if (result != null) {
                        /**
                         * 获取完毕，更新list
                         */
                        for (BoxDevice box : boxDevices) {
                            // Entries are matched by physical device id rather than by position,
                            // so every entry with that id is updated. Objects.equals also
                            // tolerates null ids.
                            if (Objects.equals(box.getPhysicalDeviceId(), result.getPhysicalDeviceId())) {
                                box.setDeviceType(result.getDeviceType());
                                box.setChildName(result.getChildName());
                                box.setDeviceSpace(result.getDeviceSpace());
                                box.setMade(result.getMade());
                                box.setMac(result.getMac());
                                /**
                                 * 电箱的名称为本地版本所用的名称
                                 */
                                box.setName(result.getMac());
                                // Set to 1 only on entries updated from a successful reply.
                                box.setInfoFrom(1);
                            }
                        }
                        index++;
                        if (index < boxDevices.size()) {
                            getSerialNo1(boxDevices);
                        } else {
                            index = 0;
                            callBack.onSucceed(boxDevices);
                        }

                    }else {
                        index=0;
                    }

                }

                @Override
                public void onError(int e) {
                    // On failure the entry keeps its id and IP, gets deviceType 1, and uses its
                    // physical id as its name, so it still appears in the final list.
                    boxDevices.get(index).setDeviceType(1);
                    boxDevices.get(index).setName(boxDevices.get(index).getPhysicalDeviceId());
                    index++;
                    if (index < boxDevices.size()) {
                        getSerialNo1(boxDevices);
                    } else {
                        callBack.onSucceed(boxDevices);
                        index = 0;
                    }
                }
            });
    }
}
