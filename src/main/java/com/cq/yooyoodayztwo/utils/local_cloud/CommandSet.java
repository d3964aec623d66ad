/*
 * Static entry point that forwards app requests for breaker boxes, gateways and their mesh
 * sub-devices to one command class per operation. Every public method follows the same path: it
 * builds a new command object, reads an int under the key CLOUDORLOCAL from shared preferences
 * using the stored context, passes that int to setType, and then passes the call's arguments and
 * callback to setPara on the object setType returns. Results and error codes come back only
 * through the CommandCallBack, never as return values. init must run first, because context starts
 * as null and every preference read uses it.
 */
package com.cq.yooyoodayztwo.utils.local_cloud;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.bradalin.service.ACDeviceUser;
import com.bradalin.service.ACObject;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.entitys.DeviceInfoState;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DeviceRunPara;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.entitys.MeshInfo;
import com.cq.yooyoodayztwo.entitys.MessagesInfo;
import com.cq.yooyoodayztwo.entitys.MessagesNewInfo;
import com.cq.yooyoodayztwo.entitys.TimerInfo;
import com.cq.yooyoodayztwo.mvp.bean.DeviceTimerBean;
import com.cq.yooyoodayztwo.mvp.bean.TotalEleInfo;
import com.cq.yooyoodayztwo.mvp.bean.YYTime;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.ActLeakProtectTest;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.BindListUsers;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.ChangeBoxName;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CleanFault;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.ControlBoxSwitch;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.GetShareCode;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryActiveTiem;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryAppVersionInfo;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryBOXList;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryDeviceEleCountInfo;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryDeviceInfo;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryDeviceParamInfo;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryDeviceRunningParamInfoAll;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryDeviceSwitchStateAll;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryDeviceTotalEle;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryEventLog;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryMeshNodeDevices;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryNewEventLog;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryNewTimerState;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryNewTimerTask;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryNewTimerTaskName;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QuerySerialNO;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.QueryTimerTask;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.RefreshLineAddr;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.SetBoxLinParaAll;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.SetDeviceReportTime;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.SetDeviceTimeStamp;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.SetNewControl;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.SetNewTimerTask;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.SetNewTimerTaskName;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.SetPowerLimit;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.SetRemoteLock;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.SetTimerTask;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.UnbindBox;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.UnbindBoxWithUser;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.ControlSubDevRelayOutputSwitch;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.DownloadQRCodeLib;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.QueryGateWayWorkMode;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.QueryMeshDevInfoList;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.QuerySubDevHoldTemStor;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.QuerySubDevInfo;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.QuerySubDevQRCodeInfo;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.QuerySubDevSwitchInputState;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.RegisterGateWay;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.RegisterSubDev;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.RemoveSubDev;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.RemoveSubDevQRCodeInfo;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.SaveSubDevQRCode;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.SetGateWayWorkMode;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway.SetSubDevHoldTemStor;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.queryPowerLimit;

import java.util.List;

public class CommandSet {
    /**
     * Preference key whose stored int is read on every command and handed to setType, so one
     * stored value sets the mode for all commands.
     */
    public static final String CLOUDORLOCAL="cloudorlocal";
    /**
     * Shared by all static methods and assigned only by init; it stays null until init runs, so
     * any command issued before init reads preferences with a null context.
     */
    public static Context context=null;
    /**
     * Fallback passed to PreferencesUtils.getInt: if nothing is stored under CLOUDORLOCAL, every
     * command receives setType(0).
     */
    public static final int DEFAULT=0;
    /**
     * Stores the context for later preference reads and returns the same reference so a caller can
     * assign or chain it. A later call replaces the context for all subsequent commands.
     */
    public static Context init(Context context){
        CommandSet.context=context;
        return context;
    }

    /**
     * Arguments are passed in the order gateway MAC, device id, line id, device type. Some methods
     * below put the type before the line id, so keep each method's order when calling it.
     */
    public static void actLeakProtectTest(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long lineId, @NonNull long deviceType, @NonNull CommandCallBack<Boolean> callBack)
    {
        // The mode is read again on each call, not cached, so changing the stored preference
        // affects the next command without another init. Each call also builds its own command
        // object.
        new ActLeakProtectTest().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,deviceId,lineId,deviceType,callBack);
    }
    /**
     * Looks up the users bound to one device by device id alone, with no gateway address; the list
     * arrives in onSucceed.
     */
    public static void bindListUsers(@NonNull long deviceId, @NonNull CommandCallBack<List<ACDeviceUser>> callBack)
    {
        new BindListUsers().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(deviceId,callBack);
    }
    /**
     * Renames the device identified by deviceId; the Boolean result reports the outcome.
     */
    public static void changeBoxName(@NonNull long deviceId,@NonNull String name, @NonNull CommandCallBack<Boolean> callBack)
    {
        new ChangeBoxName().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(deviceId,name,callBack);
    }

    /**
     * The order here is device id, device type, line id, which swaps the last two compared with
     * actLeakProtectTest. Both are long, so swapped arguments still compile and go to the wrong
     * field without any error.
     */
    public static void cleanFault(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long deviceType, @NonNull long lineId, @NonNull CommandCallBack<Boolean> callBack)
    {
        new CleanFault().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara( gateWayMacAddr,  deviceId,deviceType,lineId,  callBack);
    }
    /**
     * Uses the same device-type-before-line order as cleanFault, followed by the lock value as a
     * long.
     */
    public static void setRemoteLock(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long deviceType, @NonNull long lineId, @NonNull long value, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetRemoteLock().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara( gateWayMacAddr,  deviceId,deviceType,lineId,value,  callBack);
    }
    /**
     * Mixes string and long arguments: lineId, then the action string, then deviceType, then the
     * value string. The strings are passed through unchanged to the command object.
     */
    public static void controlBoxSwitch(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long lineId, @NonNull String action, @NonNull long deviceType, @NonNull String value, @NonNull CommandCallBack<Boolean> callBack)
    {
        new ControlBoxSwitch().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr, deviceId, lineId,  action,  deviceType,  value, callBack);
    }
    /**
     * Identifies the device by a string physicalDeviceId, not a gateway MAC, and takes deviceType
     * as int. Many other methods take the type as long.
     */
    public static void queryDeviceRunningParamInfoAll(@NonNull String physicalDeviceId, @NonNull long deviceId, @NonNull int deviceType, @NonNull CommandCallBack<List<DeviceRunPara>> callBack)
    {
        new QueryDeviceRunningParamInfoAll().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(physicalDeviceId, deviceId, deviceType, callBack);
    }
    /**
     * Returns a share code string for the device through the callback.
     */
    public static void getShareCode(@NonNull long deviceId, @NonNull CommandCallBack<String> callBack)
    {
        new GetShareCode().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(deviceId, callBack);
    }
    public static void getBoxDevices(CommandCallBack<List<BoxDevice>> callBack)
    {
        new QueryBOXList().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(callBack);
    }
    /**
     * Takes deviceId before gateWayMacAddr, which is the reverse of most methods in this class.
     */
    public static void getDeviceSwitchStateAll(@NonNull long deviceId, @NonNull String gateWayMacAddr, @NonNull CommandCallBack<List<DeviceSwitchStateAll>> callBack)
    {
        new QueryDeviceSwitchStateAll().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(deviceId, gateWayMacAddr,   callBack);
    }
    /**
     * Only a Boolean comes back, so callers get no node list from this result itself.
     */
    public static void getMeshNodeDevice(@NonNull long gateWayId, @NonNull String gateWayMacAddr, @NonNull CommandCallBack<Boolean> callBack)
    {
        new QueryMeshNodeDevices().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayId, gateWayMacAddr,   callBack);
    }
    /**
     * The same BoxDevice type goes in and comes back in the callback, so the caller receives a
     * BoxDevice result for the box it passed.
     */
    public static void getSerialNo(@NonNull BoxDevice boxDevice, @NonNull CommandCallBack<BoxDevice> callBack)
    {
        new QuerySerialNO().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(boxDevice,   callBack);
    }
    /**
     * Sends a whole set of line parameters at once as a List of Long together with the faultsAct
     * string. The list is passed as given, so the caller controls its order and length.
     */
    public static void setBoxLinParaAll(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long lineId, @NonNull long deviceType,@NonNull String faultsAct,@NonNull List<Long> para, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetBoxLinParaAll().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr, deviceId,lineId,deviceType,faultsAct,para,   callBack);
    }
    /**
     * Takes no time argument; only the gateway MAC and device id are passed on.
     */
    public static void setDeviceTimeStamp(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetDeviceTimeStamp().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr, deviceId,  callBack);
    }
    /**
     * Bundle-based variant: the task type, cycle type and control flag are separate arguments, and
     * the remaining timer fields travel in the Bundle.
     */
    public static void setTimerTask(@NonNull long taskType,@NonNull long cycleType,@NonNull long isControl,
                                    @NonNull Bundle bundle, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetTimerTask().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(taskType,cycleType,isControl, bundle, callBack);
    }
    /**
     * Overload chosen by Java when a DeviceTimerBean is passed instead of a Bundle; both overloads
     * build a SetTimerTask but call different setPara signatures.
     */
    public static void setTimerTask(@NonNull long isControl,
                                    @NonNull DeviceTimerBean mDeviceTimerBean, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetTimerTask().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(isControl, mDeviceTimerBean, callBack);
    }
    /**
     * Writes a timer described entirely by the YYTime object.
     */
    public static void setNewTimeTask(@NonNull YYTime mYYTime, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetNewTimerTask().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(mYYTime, callBack);
    }
    public static void setNewControl(@NonNull YYTime mYYTime, long isControl, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetNewControl().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(mYYTime,isControl, callBack);
    }
    /**
     * The YYTime passed in selects what to query, and a YYTime also comes back in the callback.
     */
    public static void queryNewTimerTask(@NonNull YYTime mYYTime, @NonNull CommandCallBack<YYTime> callBack)
    {
        new QueryNewTimerTask().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(mYYTime, callBack);
    }
    /**
     * State arrives as an int array; its layout is defined by the command, not here.
     */
    public static void queryNewTimerState(@NonNull long deviceId, @NonNull CommandCallBack<int[]> callBack)
    {
        new QueryNewTimerState().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(deviceId, callBack);
    }
    /**
     * Neither the MAC nor the name is annotated; rowId selects which timer name to set.
     */
    public static void setNewTimerTaskName(String gateWayMacAddr,long rowId,String timerTaskName, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetNewTimerTaskName().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,rowId,timerTaskName, callBack);
    }
    /**
     * Names arrive as a String array for the given gateway.
     */
    public static void queryNewTimerTaskName(String gateWayMacAddr, @NonNull CommandCallBack<String[]> callBack)
    {
        new QueryNewTimerTaskName().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr, callBack);
    }
    /**
     * Unbinds by device id only; unbindBoxWithUser below also takes a user id.
     */
    public static void unbindBox(@NonNull long deviceId, @NonNull CommandCallBack<Boolean> callBack)
    {
        new UnbindBox().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(deviceId, callBack);
    }
    /**
     * Takes userId before deviceId; both are long, so swapping them still compiles.
     */
    public static void unbindBoxWithUser(@NonNull long userId,@NonNull long deviceId, @NonNull CommandCallBack<Boolean> callBack)
    {
        new UnbindBoxWithUser().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(userId,deviceId, callBack);
    }
    /**
     * Same argument shape as queryDeviceParamInfo (string id, device id, lined, int type); only
     * the result type differs.
     */
    public static void queryTimerTask(@NonNull String physicalDeviceId, @NonNull long deviceId, @NonNull long lined, @NonNull int deviceType, @NonNull CommandCallBack<List<TimerInfo>> callBack)
    {
        new QueryTimerTask().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(physicalDeviceId, deviceId,lined,deviceType, callBack);
    }
    /**
     * Returns a single DeviceParamInfo rather than a list.
     */
    public static void queryDeviceParamInfo(@NonNull String physicalDeviceId, @NonNull long deviceId, @NonNull long lined, @NonNull int deviceType, @NonNull CommandCallBack<DeviceParamInfo> callBack)
    {
        new QueryDeviceParamInfo().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(physicalDeviceId, deviceId,lined,deviceType, callBack);
    }
    /**
     * The method name starts with a capital and matches the class name, and `new
     * QueryDeviceInfo()` still resolves to the class because `new` needs a type.
     */
    public static void QueryDeviceInfo(@NonNull String physicalDeviceId, @NonNull long deviceId,  @NonNull CommandCallBack<DeviceInfoState> callBack)
    {
        new QueryDeviceInfo().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(physicalDeviceId, deviceId, callBack);
    }
    /**
     * Seven arguments plus callback; resutleType comes first as a string, and reportType and time
     * are longs passed through unchanged. The result is a raw ACObject that the caller must read.
     */
    public static void queryDeviceEleCountInfo(@NonNull String resutleType, @NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long deviceType, @NonNull long lineId, @NonNull long reportType, @NonNull long time, @NonNull CommandCallBack<ACObject> callBack)
    {
        new QueryDeviceEleCountInfo().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(resutleType, gateWayMacAddr, deviceId,deviceType,lineId,reportType,time, callBack);
    }
    /**
     * Takes gateway MAC then device id, with a Boolean result only.
     */
    public static void refreshLineAddr(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull CommandCallBack<Boolean> callBack)
    {
        new RefreshLineAddr().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr, deviceId, callBack);
    }
    /**
     * Another capitalised method name matching its class; `new QueryDeviceTotalEle()` again refers
     * to the class.
     */
    public static void QueryDeviceTotalEle(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull CommandCallBack<TotalEleInfo> callBack)
    {
        new QueryDeviceTotalEle().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr, deviceId, callBack);
    }

    /**
     * Filters by device, type, line, event type and a start and end time. The range is forwarded
     * as given, with no check here that start is before end.
     */
    public static void queryEventLog(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long deviceType, @NonNull long lineId, @NonNull long eventType, @NonNull long startTime, @NonNull long endTime, @NonNull CommandCallBack<List<MessagesInfo>> callBack)
    {
        new QueryEventLog().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr, deviceId, deviceType,lineId,eventType, startTime,endTime, callBack);
    }
    /**
     * Takes the same time range as queryEventLog but no deviceType or lineId, and returns
     * MessagesNewInfo items.
     */
    public static void queryNewEventLog(@NonNull String gateWayMacAddr, @NonNull long deviceId, @NonNull long eventType, @NonNull long startTime, @NonNull long endTime, @NonNull CommandCallBack<List<MessagesNewInfo>> callBack)
    {
        new QueryNewEventLog().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr, deviceId,eventType, startTime,endTime, callBack);
    }

    /**
     * Registers a gateway by MAC and id together with a location string.
     */
    public static void registerGateWay(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull String location, @NonNull CommandCallBack<Boolean> callBack)
    {
        new RegisterGateWay().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,location,callBack);
    }
    /**
     * Lists mesh device info under a gateway, narrowed by subDevId and subDevType.
     */
    public static void queryMeshDevInfoList(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull CommandCallBack<List<MeshInfo>> callBack)
    {
        new QueryMeshDevInfoList().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevId,subDevType,callBack);
    }
    /**
     * The order is gateway MAC, gateway id, device type, work mode, and device id last. Every id
     * and value is long, so a wrong order still compiles.
     */
    public static void setGateWayWorkMode(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long deviceType,@NonNull long workMode, @NonNull long deviceId, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetGateWayWorkMode().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,deviceType,workMode,deviceId,callBack);
    }
    /**
     * Deprecated form that attaches no QR-code list; callers still compile but get a warning.
     */
    @Deprecated
    public static void registerSubDev(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long registerType, @NonNull CommandCallBack<List<MeshInfo>> callBack)
    {
        new RegisterSubDev().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,registerType,callBack);
    }
    /**
     * Preferred form: the list of MeshInfo entries is attached through setDevQRCodes.
     */
    public static void registerSubDev(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long registerType, List<MeshInfo> list, @NonNull CommandCallBack<List<MeshInfo>> callBack)
    {
        // setDevQRCodes comes before setPara and returns the command, so the list is already set
        // when the parameters and callback arrive. A null list is not checked here.
        new RegisterSubDev().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setDevQRCodes(list).setPara(gateWayMacAddr,gateWayId,registerType,callBack);
    }
    /**
     * Identifies the sub-device by both its MAC string and its numeric id.
     */
    public static void removeSubDev(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevType, @NonNull String subDevMacAddr, @NonNull long subDevId, @NonNull CommandCallBack<Boolean> callBack)
    {
        new RemoveSubDev().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevType, subDevMacAddr, subDevId, callBack);
    }
    /**
     * Stores a QR code entry keyed by the sub-device MAC under the given gateway.
     */
    public static void saveSubDevQRCode(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevType, @NonNull String subDevMacAddr, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SaveSubDevQRCode().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevType,subDevMacAddr,callBack);
    }
    /**
     * Returns the saved QR code entries for the gateway as MeshInfo items.
     */
    public static void querySubDevQRCodeInfo(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull CommandCallBack<List<MeshInfo>> callBack)
    {
        new QuerySubDevQRCodeInfo().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,callBack);
    }
    /**
     * Removes one saved entry selected by sub-device MAC.
     */
    public static void removeSubDevQRCodeInfo(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull String subDevMacAddr, @NonNull CommandCallBack<Boolean> callBack)
    {
        new RemoveSubDevQRCodeInfo().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevMacAddr,callBack);
    }
    /**
     * Unlike the other gateway commands, this one takes no gateway MAC, only ids and strings.
     */
    public static void downloadQRCodeLib(@NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull String applianceType, @NonNull String brand, @NonNull String version, @NonNull CommandCallBack<Boolean> callBack)
    {
        new DownloadQRCodeLib().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayId,subDevId,subDevType,applianceType,brand,version,callBack);
    }
    /**
     * Reads a block of input states from startNO for num entries; the raw bytes come back
     * unparsed.
     */
    public static void querySubDevSwitchInputState(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull long startNO, @NonNull long num, @NonNull CommandCallBack<byte[]> callBack)
    {
        new QuerySubDevSwitchInputState().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevId,subDevType,startNO,num,callBack);
    }
    /**
     * Returns one MeshInfo for the selected sub-device.
     */
    public static void querySubDevInfo(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull CommandCallBack<MeshInfo> callBack)
    {
        new QuerySubDevInfo().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevId,subDevType,callBack);
    }
    /**
     * Reads a block starting at startNO of length Num; the callback receives an Integer.
     */
    public static void querySubDevHoldTemStor(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull long startNO, @NonNull long Num, @NonNull CommandCallBack<Integer> callBack)
    {
        new QuerySubDevHoldTemStor().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevId,subDevType,startNO,Num,callBack);
    }
    /**
     * Write counterpart of querySubDevHoldTemStor: the values bytes go with startNO and Num. Their
     * length is not checked against Num here.
     */
    public static void setSubDevHoldTemStor(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull long startNO, @NonNull long Num, @NonNull byte[] values, @NonNull CommandCallBack<Integer> callBack)
    {
        new SetSubDevHoldTemStor().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevId,subDevType,startNO,Num,values,callBack);
    }
    /**
     * Relay settings go in an int array passed through as given.
     */
    public static void controlSubDevRelayOutputSwitch(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull int[] data, @NonNull CommandCallBack<Boolean> callBack)
    {
        new ControlSubDevRelayOutputSwitch().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevId,subDevType,data,callBack);
    }
    /**
     * The work mode comes back inside a MeshInfo, not as a bare number.
     */
    public static void queryGateWayWorkMode(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull CommandCallBack<MeshInfo> callBack)
    {
        new QueryGateWayWorkMode().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,gateWayId,subDevId,subDevType,callBack);
    }
    /**
     * Calls the class spelled QueryActiveTiem; the active time comes back as a Long.
     */
    public static void queryActiveTime(@NonNull String gateWayMacAddr,  @NonNull CommandCallBack<Long> callBack)
    {
        new QueryActiveTiem().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,callBack);
    }
    /**
     * Sets the report time for one device under the gateway; time is a long passed unchanged.
     */
    public static void setDeviceReportTime(@NonNull String gateWayMacAddr,@NonNull long deviceId, @NonNull long time, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetDeviceReportTime().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(gateWayMacAddr,deviceId,time,callBack);
    }
    /**
     * Takes no device arguments; the result is a raw ACObject.
     */
    public static void queryAppVersionInfo(@NonNull CommandCallBack<ACObject> callBack)
    {
        new QueryAppVersionInfo().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(callBack);
    }
    /**
     * Reads the device address from DeviceParamInfo; state, powerLow and powerUp are passed
     * without checking that low is at most up.
     */
    public static void setPowerLimit(@NonNull DeviceParamInfo mDeviceParamInfo,@NonNull long state,long powerLow,long powerUp, @NonNull CommandCallBack<Boolean> callBack)
    {
        new SetPowerLimit().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(mDeviceParamInfo,state,powerLow,powerUp,callBack);
    }
    /**
     * The class is named queryPowerLimit like this method, and `new queryPowerLimit()` still means
     * the class because `new` needs a type. Limits come back as an int array.
     */
    public static void queryPowerLimit(@NonNull DeviceParamInfo mDeviceParamInfo, @NonNull CommandCallBack<int[]> callBack)
    {
        new queryPowerLimit().setType(PreferencesUtils.getInt(context,CLOUDORLOCAL,DEFAULT)).setPara(mDeviceParamInfo,callBack);
    }
    private void show(){
          getBoxDevices(new  CommandCallBack<List<BoxDevice>>(){

              @Override
              public void onSucceed(List<BoxDevice> result) {

              }

              @Override
              public void onError(int e) {

              }
          });
    }
}
