/*
 * Fetches one historical electricity statistic for a device line and passes it to a
 * CommandCallBack<ACObject>. setPara stores the request fields and then dispatches on the mode
 * chosen with setType. The cloud path sends a named ACMsg to the service and extracts the "value"
 * object from the first element of the reply list. The LAN path sends nothing and reports an
 * error.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.bradalin.service.ACObject;
import com.cq.yooyoodayztwo.mvp.utils.TimerTaskUtils;
import com.cq.yooyoodayztwo.utils.Config;

import java.util.List;

/**
 * 查询历史电量统计
 */
public class QueryDeviceEleCountInfo {

    /**
     * 网络模式
     */
    private int type;

    public QueryDeviceEleCountInfo() {

    }

    public QueryDeviceEleCountInfo setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Set in setPara and used by both paths to deliver the result or an error code.
     */
    private CommandCallBack<ACObject> callBack;

    /**
     * Codes for setPara's reportType argument.
     */
    public static int REPORT_TYPE_DAY=0;
    public static int REPORT_TYPE_MONTH=1;
    public static int REPORT_TYPE_YEAR=2;

    /**
     * Reply keys; the success handler reads the result list under whichever of these is passed as
     * resultType.
     */
    public static final String DAY ="dayElectricityResult";
    public static final String MONTH ="monthElectricityResult";
    public static final String YEAR ="yearElectricityResult";
    //返回类型
    private String resultType;

    private String gateWayMacAddr;
    private long deviceType;
    private long deviceId;

    private long lineId;
    private long reportType;//0日1月2年
    private long time;


    public void setPara(@NonNull String resultType, @NonNull String gateWayMacAddr, @NonNull long deviceId,
                        @NonNull long deviceType, @NonNull long lineId, @NonNull long reportType,
                        @NonNull long time, @NonNull CommandCallBack<ACObject> callBack) {
        // All arguments are copied to fields first, because the asynchronous success handler reads
        // resultType and callBack after setPara has returned.
        this.callBack = callBack;
        this.resultType = resultType;
        this.gateWayMacAddr = gateWayMacAddr;
        this.deviceType = deviceType;
        this.lineId = lineId;
        this.reportType = reportType;
        this.time = time;
        this.deviceId=deviceId;
        // Config.isLAN selects the cloud request; any other type, including the default 0, goes to
        // local().
        if (type==Config.isLAN){
            cloud();
        }else {
            local();
        }
    }

    private void cloud() {
        Log.e("queryDeviceEleCountInfo", TimerTaskUtils.getOneString(time,4));
        /**
         * 查询历史（电量）记录
         */
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceEleCountInfo");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("lineId", lineId);
        acMsg.put("reportType", reportType);
        acMsg.put("time", time);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {

                try {
                    Log.e("queryDeviceEleCountInfo", "acMsg="+acMsg.toString());
                    // A missing key, an empty list, or an element of the wrong type throws here.
                    // The catch turns that into onError(10000).
                    List<ACObject> list = (List<ACObject>) acMsg.get(resultType);
                    ACObject date = list.get(0);

                    // Only the first list element's "value" object is returned; any later elements
                    // are ignored.
                    ACObject value = (ACObject) date.get("value");
                    callBack.onSucceed(value);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("queryDeviceEleCountInfo", "e="+e.getMessage()+e.getErrorCode());
                // Cloud failures forward the service's error code unchanged.
                callBack.onError(e.getErrorCode());

            }
        });
    }

    private void local() {
        // No LAN request exists, so this reports 10001 synchronously, before setPara returns.
        callBack.onError(10001);
    }
}
