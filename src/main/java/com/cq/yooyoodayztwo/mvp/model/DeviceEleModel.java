/*
 * Fetches a line's electricity usage report for a day, month or year. Unless the last login type
 * is 4, it queries the device through CommandSet and parses the JSON reply into the matching
 * report shape. For login type 4 it returns canned data from UtileTourists without any query.
 */
package com.cq.yooyoodayztwo.mvp.model;

import android.app.Activity;
import android.util.Log;

import com.bradalin.service.ACObject;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.bean.DeviceEleCountInfoFace;
import com.cq.yooyoodayztwo.mvp.bean.JsonManager;
import com.cq.yooyoodayztwo.mvp.callback.BaseCallBack5;
import com.cq.yooyoodayztwo.mvp.model.iml.IDeviceEleModel;
import com.cq.yooyoodayztwo.mvp.utils.UtileTourists;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

/**
 *     查询设备用电统计（日、月、年）
 */
public class DeviceEleModel  implements  IDeviceEleModel {
    @Override
    public void loadData(Activity ac, String type, final long reportType, final DeviceParamInfo mDeviceParamInfo,  long time, final BaseCallBack5<DeviceEleCountInfoFace> callBack) {
        Log.e("查询用电情况","resutleType="+type+"::reportType="+reportType+":::mDeviceParamInfo="+mDeviceParamInfo+":::time"+time);
        // 登录类型4使用游客数据
        if(PreferencesUtils.getInt(ac, Constants.LOGIN_TYPE_LAST,0)!=4){
            // The stored login type defaults to 0 when absent, so that case takes this query path.
            // The type string is passed through unchanged.
            CommandSet.queryDeviceEleCountInfo(type,mDeviceParamInfo.getPhysicalDeviceId(),mDeviceParamInfo.getDeviceId(),mDeviceParamInfo.getDeviceType(),mDeviceParamInfo.getLineId(), reportType, time, new CommandCallBack<ACObject>() {
                @Override
                public void onSucceed(ACObject result) {
                    Log.e("查询用电情况","result="+result.toString());
                    DeviceEleCountInfoFace mDeviceEleCountInfoFace=null;
                    // reportType 0, 1 and 2 select the day, month and year parsers. Any other
                    // value leaves the result null and ends in onFailure(0), and so does a parser
                    // that returns null.
                    switch((int)reportType){
                        case 0:
                            mDeviceEleCountInfoFace=JsonManager.getInstance().getDeviceEleCountInfoDay(result.toString());
                            break;
                        case 1:
                            mDeviceEleCountInfoFace=JsonManager.getInstance().getDeviceEleCountInfoMonth(result.toString());
                            break;
                        case 2:
                            mDeviceEleCountInfoFace=JsonManager.getInstance().getDeviceEleCountInfoYear(result.toString());
                            break;
                    }
                    if(mDeviceEleCountInfoFace!=null){
                        callBack.onSuccess(mDeviceEleCountInfoFace);
                    }else {
                        callBack.onFailure(0);
                    }


                }
                @Override
                public void onError(int e) {
                    // The command's error code is dropped, so callers always see code 0.
                    callBack.onFailure(0);
                }
            });
        }else{
            // reportType is cast to int to pick which canned report is returned.
            callBack.onSuccess(UtileTourists.getDeviceEleCountInfoFace((int)reportType));
        }

    }


}
