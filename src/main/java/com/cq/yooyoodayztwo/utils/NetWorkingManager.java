/*
 * Builds requests for a remote service and sends them. Most methods fill a message from
 * ACMsg.getACMsg(Config.MajorDomain) with a request name and named parameters, then pass it to
 * AC.sendToService with Config.SUBDOMAIN, Config.SERVICENAME and the caller's callback, so replies
 * arrive only through that callback. Methods that test Config.isLAN instead hand their arguments
 * to a new CloudCommand with the LAN callback when it is nonzero. The binding methods skip message
 * building and delegate straight to AC.bindMgr(). The instance from getInstance is created lazily
 * and holds no per-call state, so requests may be issued in any order.
 */
package com.cq.yooyoodayztwo.utils;

import android.os.Bundle;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACDeviceUser;
import com.bradalin.service.ACMsg;
import com.bradalin.service.ACUserDevice;
import com.cq.yooyoodayztwo.entitys.BinaryManager;

import java.util.List;

public class NetWorkingManager {
    /**
     * The instance handed out by getInstance; it stays null until the first call to getInstance.
     */
    private static NetWorkingManager netWorkingManager;

    /**
     * Creates the instance on the first call and returns that same object on every later call, so
     * all callers share one manager.
     */
    public static NetWorkingManager getInstance() {
        if (netWorkingManager == null) {
            netWorkingManager = new NetWorkingManager();
        }
        return netWorkingManager;
    }

    /**
     * 查询网关下的Mesh设备信息
     */

    public  void queryMeshDevInfo(long gateWayId, String gateWayMacAddr, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Asks the service for the mesh devices under one gateway, identified by both its id and
        // its MAC address; the reply is delivered to cloudCallback.
        ACMsg msg = new ACMsg();
        // The request name set next and each put key are the strings the service reads, so
        // renaming either changes the request the service receives, even if the Java method keeps
        // its name.
        msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("queryMeshDevInfo");
        msg.put("gateWayId", gateWayId);
        msg.put("gateWayMacAddr", gateWayMacAddr);
        // Every request in this class goes to the same subdomain and service name with the same
        // third argument 1, so a change in Config redirects all of them at once.
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /**
     * Sends the same request as the overload above, for callers that have only a cloud callback to
     * pass.
     */
    public  void queryMeshDevInfo(long gateWayId, String gateWayMacAddr, PayloadCallback<ACMsg> cloudCallback) {
        ACMsg msg = new ACMsg();
        msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("queryMeshDevInfo");
        msg.put("gateWayId", gateWayId);
        msg.put("gateWayMacAddr", gateWayMacAddr);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }


    public  void queryEventLog(String gateWayMacAddr,
                                      long deviceId, long deviceType, long lineId, long eventType, long startTime, long endTime, PayloadCallback<ACMsg> callback) {
        // Requests event records for one line of a device behind a gateway, filtered by eventType
        // and bounded by startTime and endTime; both bounds are forwarded as given, with no check
        // here that startTime comes before endTime.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryEventLog");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("lineId", lineId);
        acMsg.put("eventType", eventType);
        acMsg.put("startTime", startTime);
        acMsg.put("endTime", endTime);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void queryDeviceEleCountInfo(String gateWayMacAddr,
                                                long deviceId, long deviceType, long lineId, long reportType, long time, PayloadCallback<ACMsg> callback) {
        // Requests electricity count data for one line of a device; reportType and time are
        // forwarded unchanged, so their meaning is fixed by the service, not by this method.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceEleCountInfo");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("lineId", lineId);
        acMsg.put("reportType", reportType);
        acMsg.put("time", time);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void queryDeviceStateInfo(String gateWayMacAddr, long deviceId, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // The request name sent is queryDeviceInfo rather than the method's own name; the service
        // matches on that string, so a search for the method name on the service side will not
        // find the handler.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceInfo");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
    }

    /*
           查询各开关状态服务
    */
    public  void queryDeviceSwitchStateAll(String mac, long deviceId, PayloadCallback<ACMsg> cloudCallback
            , PayloadCallback<ACDeviceMsg> lanCallback) {
        // Config.isLAN is checked on every call. When it is nonzero, the request travels through
        // CloudCommand and answers through lanCallback. When it is zero, a cloud message is built
        // and answers through cloudCallback. Only one of the two callbacks is used per call.
        if (Config.isLAN != 0) {
            CloudCommand cloud = new CloudCommand();
            // A fresh CloudCommand is made for each request; note that it takes deviceId before
            // mac, the reverse of this method's parameter order.
            cloud.queryDeviceSwitchStateAll(deviceId, mac, lanCallback);
        } else {
            // The cloud request carries the device id and the gateway MAC under gateWayMacAddr,
            // the same key the other gateway-scoped requests use.
            ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
            acMsg.setName("queryDeviceSwitchStateAll");
            acMsg.put("deviceId", deviceId);
            acMsg.put("gateWayMacAddr", mac);
            AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
        }
    }

    //控制各回路开关命令

    public  void sendCommandToCount(String mac,
                                           long deviceId, long lineNum,
                                           String action, String deviceType, String mValue
            , PayloadCallback<ACMsg> cloudCallback
            , PayloadCallback<ACDeviceMsg> lanCallback) {
        // Switches one line of a device. On both paths deviceType and mValue stay strings, while
        // the device id and line number are longs.
        if (Config.isLAN != 0) {
            CloudCommand cloud = new CloudCommand();
            cloud.sendCommandToCount(mac, deviceId, lineNum, action, deviceType, mValue, lanCallback);
        } else {
            ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
            // On the cloud path the request is named controlDeviceSwitch; lineNum is sent under
            // the key lineId, and mValue under value.
            acMsg.setName("controlDeviceSwitch");
            acMsg.put("deviceId", deviceId);
            acMsg.put("deviceType", deviceType);
            acMsg.put("lineId", lineNum);
            acMsg.put("action", action);
            acMsg.put("value", mValue);
            acMsg.put("gateWayMacAddr", mac);
            AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
        }
    }

    //查询计时任务列表
    public  void queryTimerTask(String gmac,
                                       long deviceId, long lineNum,
                                       int dType, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // CloudCommand.queryTiming takes dType before lineNum, unlike this method's parameter
        // order, so swapping arguments here would query the wrong line.
        if (Config.isLAN != 0) {
            CloudCommand cloud = new CloudCommand();
            cloud.queryTiming(gmac, deviceId, dType, lineNum, lanCallback);
        } else {
            // The cloud request keys the timer list by deviceId, lineId and deviceType; dType is
            // an int in this method, while most other methods pass deviceType as a long.
            ACMsg acMsg = new ACMsg();
            acMsg = ACMsg.getACMsg(Config.MajorDomain);
            acMsg.setName("queryTimerTask");
            acMsg.put("deviceId", deviceId);
            acMsg.put("lineId", lineNum);
            acMsg.put("deviceType", dType);
            AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
        }
    }

    //设置控制器时间
    public  void setDeviceTimeStamp(String gmacAddr, long deviceId
            , byte dataFormat, long stamp
            , PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // On the LAN path, dataFormat and stamp go to CloudCommand.setHostTiming together with the
        // gateway MAC and device id.
        if (Config.isLAN != 0) {
            CloudCommand cloudCommand = new CloudCommand();
            cloudCommand.setHostTiming(gmacAddr, deviceId, dataFormat, stamp, lanCallback);
        } else {
            // The cloud request carries the device id and the fixed action string setTime under
            // the request name setDeviceTimeStamp.
            ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
            acMsg.setName("setDeviceTimeStamp");
            acMsg.put("deviceId", deviceId);
            acMsg.put("action", "setTime");
            AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
        }
    }

    /**
     * 设置计时任务
     */

    public  void setTimerCommand(long tt,
                                        long ct,
                                        long isContro,
                                        Bundle bundle,
                                        PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // The cloud request sends tt, ct and isContro as taskType, cycleType and isControl. Every
        // other value, including the ids and the schedule fields, is read from bundle, so the
        // bundle must be filled before the call.
        if (Config.isLAN != 0) {
            CloudCommand cloudCommand = new CloudCommand();
            // On the LAN path the timer is first encoded into a list of command values by BinaryManager
            // from tt, ct, isContro and the bundle. That list is then sent as a single
            // parameter.
            List<Long> cmdPara = BinaryManager.getInstance().setTimerCommand1(tt, ct, isContro, bundle);
            // A missing gateWayMacAddr falls back to an empty string, and missing numeric keys
            // read as 0 by Bundle's defaults. A bundle without deviceId therefore targets device 0
            // rather than failing.
            cloudCommand.setTiming(bundle.getString("gateWayMacAddr", ""), bundle.getLong("deviceId"),
                    bundle.getInt("deviceType"), bundle.getLong("lineId"), cmdPara,
                    lanCallback);
        } else {
            // The cloud path builds a setTimerTask message field by field from the bundle instead
            // of using the BinaryManager encoding.
            ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
            acMsg.setName("setTimerTask");
            acMsg.put("deviceId", bundle.getLong("deviceId"));
            acMsg.put("lineId", bundle.getLong("lineId"));
            acMsg.put("deviceType", bundle.getInt("deviceType"));
            // rowId is read only on the cloud path; the LAN encoding receives the whole bundle and
            // decides for itself what it uses.
            acMsg.put("rowId", bundle.getLong("rowId"));
            acMsg.put("taskType", tt);
            acMsg.put("cycleType", ct);
            // ct chooses which schedule fields are sent. Case 0 sends only time. Case 1 sends hour
            // and minute. Case 2 adds week, and case 3 adds day. Any other value adds no schedule
            // field. For example, ct = 2 with week 5, hour 7 and minute 30 in the bundle adds
            // week=5, hour=7 and minute=30. The cast keeps only the low 32 bits of ct, while
            // cycleType itself is sent as the full long.
            switch ((int) ct) {
                case 0:
                    acMsg.put("time", bundle.getLong("time"));
                    break;
                case 2:
                    acMsg.put("week", bundle.getLong("week"));
                    acMsg.put("hour", bundle.getLong("hour"));
                    acMsg.put("minute", bundle.getLong("minute"));
                    break;
                case 3:
                    acMsg.put("day", bundle.getLong("day"));
                    acMsg.put("hour", bundle.getLong("hour"));
                    acMsg.put("minute", bundle.getLong("minute"));
                    break;
                case 1:
                    acMsg.put("hour", bundle.getLong("hour"));
                    acMsg.put("minute", bundle.getLong("minute"));
                    break;
            }
            // isControl is added after the switch for every ct, including values that matched no
            // case.
            acMsg.put("isControl", isContro);
            AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
        }
    }

    public  void queryDeviceParamInfo(String gateWayMacAddr, long deviceId,
                                             long deviceType, long lineId
            , PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        if (Config.isLAN != 0) {
            // On the LAN path, the gateway MAC, device id, device type and line id pass unchanged
            // to CloudCommand.queryDeviceParamInfo, which answers through lanCallback.
            CloudCommand cc = new CloudCommand();
            cc.queryDeviceParamInfo(gateWayMacAddr, deviceId, deviceType, lineId, lanCallback);
        } else {
            // The cloud request sends the same four identifiers under the keys the other parameter
            // requests use, so its reply can be matched against setDeviceParamsAll.
            ACMsg acMsg = new ACMsg();
            acMsg = ACMsg.getACMsg(Config.MajorDomain);
            acMsg.setName("queryDeviceParamInfo");
            acMsg.put("deviceId", deviceId);
            acMsg.put("lineId", lineId);
            acMsg.put("deviceType", deviceType);
            acMsg.put("gateWayMacAddr", gateWayMacAddr);
            AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
        }
    }

    public  void setDeviceParamsAll(String gateWayMacAddr, long deviceId,
                                           long deviceType, long lineId
            , List<Long> mPara, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // On the LAN path, mPara is handed whole to CloudCommand. The cloud path below instead
        // reads it by position.
        if (Config.isLAN != 0) {
            CloudCommand cc = new CloudCommand();
            cc.setDeviceParamsAll(gateWayMacAddr, deviceId, deviceType, lineId, mPara, lanCallback);
        } else {
            ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
            acMsg.setName("setDeviceParamsAll");
            acMsg.put("gateWayMacAddr", gateWayMacAddr);
            acMsg.put("deviceId", deviceId);
            acMsg.put("lineId", lineId);
            acMsg.put("deviceType", deviceType);
            acMsg.put("action", "setParamater");
            // mPara must hold at least nine values in this order: limitedEleEnergy, limitedPower,
            // currentCapacity, overTempProSetting, overTempEarlyWarn, overVoltageUpperLim,
            // underVoltageLowerLim, ratedLeakActCurrent, leakCurrentEarlyWarn. A shorter list
            // makes get throw before the message is sent. Entries past the ninth are ignored.
            acMsg.put("limitedEleEnergy", mPara.get(0));
            acMsg.put("limitedPower", mPara.get(1));
            acMsg.put("currentCapacity", mPara.get(2));
            acMsg.put("overTempProSetting", mPara.get(3));
            acMsg.put("overTempEarlyWarn", mPara.get(4));
            acMsg.put("overVoltageUpperLim", mPara.get(5));
            acMsg.put("underVoltageLowerLim", mPara.get(6));
            acMsg.put("ratedLeakActCurrent", mPara.get(7));
            acMsg.put("leakCurrentEarlyWarn", mPara.get(8));
            AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
        }
    }

    /**
     * 修改回路名称
     */
    public  void modifyLineName(String gateWayMacAddr,
                                       long deviceId, long deviceType, long lineNum,
                                       String newName, PayloadCallback<ACMsg> callback) {
        // Renames one line of a device through the cloud service whatever Config.isLAN holds;
        // lineNum is sent as lineId and newName as lineName.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("modifyLineName");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineId", lineNum);
        acMsg.put("deviceType", deviceType);
        acMsg.put("lineName", newName);
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }


    //漏保控制命令

    public  void sendCommandToLeakPro(long deviceId, int lineNum
            , String action, String value, PayloadCallback<ACMsg> cloudCallback
            , PayloadCallback<ACDeviceMsg> lanCallback) {
        // Sends the leak protection command only through the cloud service, whatever Config.isLAN
        // says. Here the line is keyed lineNum, not lineId as in the switch commands, and value
        // stays a string.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("controlLeakProDevice");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineNum", lineNum);
        acMsg.put("action", action);
        acMsg.put("value", value);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
    }

    /**
     * Deprecated, so callers get a compiler warning; the method still sends its query with
     * deviceId and lineNum keyed as lineNum.
     */
    @Deprecated

    public  void queryLeakProtectStateInfo(long deviceId, long lineNum,
                                                   PayloadCallback<ACMsg> callback) {
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryLeakProtectStateInfo");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineNum", lineNum);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void queryLeakProtectParameterInfo(long deviceId, long lineNum,
                                                      PayloadCallback<ACMsg> callback) {
        // Like the other leak protection and channel divide queries, this keys the line as
        // lineNum, carries no gateway MAC and answers only through callback.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryLeakProtectParameterInfo");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineNum", lineNum);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void queryLeakProtectSwitchStateInfo(long deviceId, long lineNum,
                                                        PayloadCallback<ACMsg> callback) {
        // Asks for the switch state of one leak protection line with the same two identifiers as
        // the parameter query above.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryLeakProtectSwitchStateInfo");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineNum", lineNum);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    /**
     * Deprecated like queryLeakProtectStateInfo; it sends the channel divide state query with
     * deviceId and lineNum.
     */
    @Deprecated

    public  void queryChannelDivideStateInfo(long deviceId, long lineNum,
                                                     PayloadCallback<ACMsg> callback) {
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryChannelDivideStateInfo");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineNum", lineNum);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void queryChannelDivideParameterInfo(long deviceId, long lineNum,
                                                        PayloadCallback<ACMsg> callback) {
        // Requests channel divide parameters for one line, keyed the same way as the leak
        // protection queries.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryChannelDivideParameterInfo");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineNum", lineNum);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void queryChannelDivideSwitchStateInfo(long deviceId, long lineNum,
                                                          PayloadCallback<ACMsg> callback) {
        // Requests channel divide switch state for one line; only the request name differs from
        // the parameter query above.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryChannelDivideSwitchStateInfo");
        acMsg.put("deviceId", deviceId);
        acMsg.put("lineNum", lineNum);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void controlLightCurtainSwitch(long deviceId, long coreId,
                                                  long lines, long value, PayloadCallback<ACMsg> callback) {
        // Sends coreId alongside the device id, with lines sent under lineId; value is a long
        // here, unlike the string value of controlDeviceSwitch.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("controlLightCurtainSwitch");
        acMsg.put("deviceId", deviceId);
        acMsg.put("coreId", coreId);
        acMsg.put("lineId", lines);
        acMsg.put("value", value);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void queryDeviceNOAndReportTime(long deviceId, PayloadCallback<ACMsg> callback) {
        // Needs only the device id; the request name carries the whole meaning of the query.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceNOAndReportTime");
        acMsg.put("deviceId", deviceId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void querySerialNO(long deviceId, long deviceType, long lineId, PayloadCallback<ACMsg> callback) {
        // Identifies the target by device id, device type and line id, without a gateway MAC.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("querySerialNO");
        acMsg.put("deviceId", deviceId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("lineId", lineId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void setDeviceReportTime(long deviceId, long time, PayloadCallback<ACMsg> callback) {
        // Sends the fixed action setReportTime with time forwarded unchanged; no range check is
        // made on time here.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("setDeviceReportTime");
        acMsg.put("deviceId", deviceId);
        acMsg.put("action", "setReportTime");
        acMsg.put("time", time);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void getUpdataCode(PayloadCallback<ACMsg> callback) {
        // Sends queryAppVersionInfo with no parameters beyond the request name; the version data
        // arrives only through callback.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryAppVersionInfo");
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void queryDeviceLive(String gateWayMacAddr,
                                        long deviceId, PayloadCallback<ACMsg> callback) {
        // The request name sent is queryDeviceTotalEle, which differs from the method name; the
        // gateway MAC and device id identify the device.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceTotalEle");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("deviceId", deviceId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void queryDeviceRunningParamInfoAll(String gateWayMacAddr,
                                                       long deviceId, PayloadCallback<ACMsg> callback) {
        // Requests all running parameters of one device in a single call, identified by device id
        // and gateway MAC.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryDeviceRunningParamInfoAll");
        acMsg.put("deviceId", deviceId);
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void setDeviceParameter(long deviceId, long deviceType, int lineId,
                                           long funCode, long value, PayloadCallback<ACMsg> callback) {
        // Sets one parameter chosen by funCode to value, unlike setDeviceParamsAll, which sends
        // nine named values at once; the action string setParamater is shared with that method.
        ACMsg acMsg = new ACMsg();
        acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("setDeviceParameter");
        acMsg.put("deviceId", deviceId);
        acMsg.put("deviceType", deviceType);
        acMsg.put("lineId", lineId);
        acMsg.put("action", "setParamater");
        acMsg.put("funCode", funCode);
        acMsg.put("value", value);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, callback);
    }

    public  void setActLeakProtectTest(
            String gateWayMacAddr, long deviceId,
            long deviceType, long lineNum,
            PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Unlike sendCommandToLeakPro, this follows Config.isLAN. The LAN path passes the same
        // four identifiers to CloudCommand.setActLeakProtectTest.
        if (Config.isLAN != 0) {
            CloudCommand cc = new CloudCommand();
            cc.setActLeakProtectTest(gateWayMacAddr, deviceId, deviceType, lineNum, lanCallback);
        } else {
            // The cloud request sends lineNum under lineId and the fixed action leakTest.
            ACMsg acMsg = new ACMsg();
            acMsg = ACMsg.getACMsg(Config.MajorDomain);
            acMsg.setName("actLeakProtectTest");
            acMsg.put("gateWayMacAddr", gateWayMacAddr);
            acMsg.put("deviceId", deviceId);
            acMsg.put("deviceType", deviceType);
            acMsg.put("lineId", lineNum);
            acMsg.put("action", "leakTest");
            AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, cloudCallback);
        }
    }
    /**
     * 绑定设备相关操作
     */
    /**
     * 列出绑定设备，通过回调callback返回。
     */
    public  void queryDevicesList(PayloadCallback<List<ACUserDevice>> callback) {
        // Delegates to the binding manager; no service message is built, and Config.isLAN is not
        // consulted.
        AC.bindMgr().listDevicesWithStatus(callback);
    }

    /**
     * 根据子域deviceId解除设备绑定，通过回调callback返回。
     */
    public  void sendUnbindDeviceCommand(String subDomain, long deviceId, final VoidCallback callback) {
        // subDomain comes from the caller here, while the other binding calls use
        // Config.SUBDOMAIN.
        AC.bindMgr().unbindDevice(subDomain, deviceId, callback);
    }

    /**
     * 修改设备名称
     */
    public  void changeName(long deviceId, final String name, final VoidCallback callback) {
        // Renames the bound device in Config.SUBDOMAIN; completion or failure is reported through
        // callback.
        AC.bindMgr().changeName(Config.SUBDOMAIN, deviceId, name, callback);
    }

    /**
     * 通过回调callback获取分享码。
     */
    public  void getShareCode(long deviceId, PayloadCallback<String> callback) {
        // The share code is produced by the binding manager and returned through callback.
        AC.bindMgr().getShareCode(Config.SUBDOMAIN, deviceId, callback);
    }

    /**
     * 列出设备的绑定用户
     */

    public  void listUsers(long deviceId, final PayloadCallback<List<ACDeviceUser>> callback) {
        // Lists the users bound to the device in Config.SUBDOMAIN.
        AC.bindMgr().listUsers(Config.SUBDOMAIN, deviceId, callback);
    }

    /**
     * 解除设备绑定-根据用户Id和设备Id
     */

    public  void unbindDeviceWithUser(long userId, long deviceId, final VoidCallback callback) {
        // Removes the binding between the given user and device, scoped to Config.SUBDOMAIN.
        AC.bindMgr().unbindDeviceWithUser(Config.SUBDOMAIN, userId, deviceId, callback);
    }

    /**
     * 网关相关操作
     */
    /*
     * 网关注册
     */

    public  void registerGateWay(String gateWayMacAddr, long gateWayId,
                                        String location, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Gateway registration goes only through the cloud service, regardless of Config.isLAN;
        // location is forwarded as given.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("registerGateWay");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("location", location);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
     * 注册子设备
     */

    public  void registerSubDev(String gateWayMacAddr, long gateWayId, long registerType, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // registerType is forwarded unchanged with the gateway MAC and id; the reply goes to
        // cloudCallback.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("registerSubDev");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("registerType", registerType);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
     * 删除子设备
     */

    public  void removeSubDev(long gateWayId, String gateWayMacAddr, long subDevType, long subDevId, String subDevMacAddr, long cmd, long len, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // cmd, len and check are separate fields chosen by the caller; this class computes none of
        // them, so the caller must supply values that agree with each other.
        ACMsg msg = new ACMsg();
        msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("removeSubDev");
        msg.put("gateWayId", gateWayId);
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("subDevType", subDevType);
        msg.put("subDevId", subDevId);
        msg.put("subDevMacAddr", subDevMacAddr);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
     * 设置网关工作模式
     */

    public  void setGateWayWorkMode(long gateWayId, long deviceId, long deviceType, long workMode, long cmd, long len, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Sets the gateway work mode and forwards the caller's cmd, len and check unchanged with
        // the device id and type.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("setGateWayWorkMode");
        msg.put("gateWayId", gateWayId);
        msg.put("deviceId", deviceId);
        msg.put("deviceType", deviceType);
        msg.put("workMode", workMode);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
     * 网关保存子设备二维码信息
     */

    public  void saveSubDevQRCode(String gateWayMacAddr, long gateWayId, String subDevMacAddr, long subDevType, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Stores the sub-device MAC and type under the gateway's MAC and id.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("saveSubDevQRCode");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevMacAddr", subDevMacAddr);
        msg.put("subDevType", subDevType);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
     * 网关二维码信息查询
     */

    public  void querySubDevQRCodeInfo(String gateWayMacAddr, long gateWayId, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Reads back the QR code information stored for the gateway, identified by MAC and id
        // only.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("querySubDevQRCodeInfo");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
     * 网关删除二维码信息
     */

    public  void removeSubDevQRCodeInfo(String gateWayMacAddr, long gateWayId, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Removes the stored QR code information for the gateway, using the same two identifiers
        // as the query above.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("removeSubDevQRCodeInfo");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
     * 网关二维码库
     */

    public  void downloadQRCodeLib(long gateWayId, long subDevId, long subDevType, String applianceType, String brand, String version, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // applianceType, brand and version are strings forwarded as given, with subDevId and
        // subDevType naming the target sub-device.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("downloadQRCodeLib");
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("applianceType", applianceType);
        msg.put("brand", brand);
        msg.put("version", version);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
       网关查询所有底层设备信息
     */

    public  void queryMeshDevInfoList(String gateWayMacAddr, long gateWayId, long subDevId, long subDevType, long cmd, long len, long startNO, long Num, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // startNO and Num are forwarded as given together with cmd, len and check; no bounds or
        // consistency checks are made here.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("queryMeshDevInfoList");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("startNO", startNO);
        msg.put("Num", Num);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
             多路开关输入状态
     */

    public  void querySubDevSwitchInputState(String gateWayMacAddr, long gateWayId, long subDevId, long subDevType, String subDevMacAddr, long cmd, long len, long startNO, long Num, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Adds the sub-device MAC to the same field set as queryMeshDevInfoList, with startNO and
        // Num forwarded unchanged.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("querySubDevSwitchInputState");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("subDevMacAddr", subDevMacAddr);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("startNO", startNO);
        msg.put("Num", Num);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
        多路开关输出状态控制
     */

    public  void controlSubDevRelayOutputSwitch(String gateWayMacAddr, long gateWayId, long subDevId, long subDevType, String subDevMacAddr, long cmd, long len, long NO, long action, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // NO and action are sent as longs together with the caller's cmd, len and check; nothing
        // here validates them.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("controlSubDevRelayOutputSwitch");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("subDevMacAddr", subDevMacAddr);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("NO", NO);
        msg.put("action", action);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
        红外转发设备转发
     */

    public  void controlDevByInfraredForwarder(String gateWayMacAddr, long gateWayId, long subDevId, long subDevType, String subDevMacAddr, long cmd, long len, long action, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Carries no NO, startNO or Num field, unlike the relay output control; action is
        // forwarded as a long.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("controlSubDevRelayOutputSwitch");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("subDevMacAddr", subDevMacAddr);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("action", action);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
     红外转发器学习功能设置
     */

    public  void setInfraredLearningFun(String gateWayMacAddr, long gateWayId, long subDevId, long subDevType, String subDevMacAddr, long cmd, long len, long action, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Sends the same field set as controlDevByInfraredForwarder, with action forwarded
        // unchanged.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("controlSubDevRelayOutputSwitch");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("subDevMacAddr", subDevMacAddr);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("action", action);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
       子设备信息查询
    */

    public  void querySubDevInfo(String gateWayMacAddr, long gateWayId, long subDevId, long subDevType, String subDevMacAddr, long cmd, long len, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Carries only the identifiers plus cmd, len and check, with no action, NO, startNO or
        // Num.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("controlSubDevRelayOutputSwitch");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("subDevMacAddr", subDevMacAddr);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
     多路温控温感输入量数据存储地址查询
     */

    public  void querySubDevInputTemStor(String gateWayMacAddr, long gateWayId, long subDevId, long subDevType, String subDevMacAddr, long cmd, long len, long startNO, long Num, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // startNO and Num are forwarded with the sub-device identifiers; cmd, len and check come
        // from the caller.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("controlSubDevRelayOutputSwitch");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("subDevMacAddr", subDevMacAddr);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("startNO", startNO);
        msg.put("Num", Num);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }

    /*
          多路温控温感保持量数据存储地址查询
     */

    public  void querySubDevHoldTemStor(String gateWayMacAddr, long gateWayId, long subDevId, long subDevType, String subDevMacAddr, long cmd, long len, long startNO, long Num, long check, PayloadCallback<ACMsg> cloudCallback, PayloadCallback<ACDeviceMsg> lanCallback) {
        // Same field set as querySubDevInputTemStor; only the caller's cmd value distinguishes the
        // two requests in the message.
        ACMsg msg = ACMsg.getACMsg(Config.MajorDomain);
        msg.setName("controlSubDevRelayOutputSwitch");
        msg.put("gateWayMacAddr", gateWayMacAddr);
        msg.put("gateWayId", gateWayId);
        msg.put("subDevId", subDevId);
        msg.put("subDevType", subDevType);
        msg.put("subDevMacAddr", subDevMacAddr);
        msg.put("cmd", cmd);
        msg.put("len", len);
        msg.put("startNO", startNO);
        msg.put("Num", Num);
        msg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, msg, cloudCallback);
    }
}
