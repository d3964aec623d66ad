/*
 * Presenter for a box device's line screen. It reads switch states and running data, toggles
 * switches, runs the leakage test, opens per-line parameter details, renames lines and listens for
 * pushed switch updates, reporting everything to the Activity through IDeviceView. Nearly every
 * method first checks the stored LOGIN_TYPE_LAST preference. When it equals 4, data is read from
 * and saved to local storage through UtileTourists; otherwise commands go to the device through
 * CommandSet or the cloud service. Push updates need both subscribe() and receiveSubscribe(), and
 * unSubscribe() undoes both using the same gateway key.
 */
package com.cq.yooyoodayztwo.mvp.presenter;

import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;
import com.bradalin.service.ACClassDataMgr;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.bradalin.service.ACPushMgr;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.R;
import com.cq.yooyoodayztwo.entitys.DeviceInfoState;
import com.cq.yooyoodayztwo.entitys.DeviceParamInfo;
import com.cq.yooyoodayztwo.entitys.DeviceRunPara;
import com.cq.yooyoodayztwo.entitys.DeviceSwitchStateAll;
import com.cq.yooyoodayztwo.mvp.Constants;
import com.cq.yooyoodayztwo.mvp.base.BaseActivity;
import com.cq.yooyoodayztwo.mvp.model.MainModel;
import com.cq.yooyoodayztwo.mvp.model.iml.IMainModel;
import com.cq.yooyoodayztwo.mvp.utils.UtileTourists;
import com.cq.yooyoodayztwo.mvp.views.IDeviceView;
import com.cq.yooyoodayztwo.utils.NetWorkingManager;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.BoxDevice;
import com.cq.yooyoodayztwo.utils.widget.AlertDialogManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DevicePresenter {

   private BaseActivity mainActivity;
   private IDeviceView  mIDeviceView;
    private  BoxDevice mBoxDevice;
    private IMainModel mainModel;
    private ACPushMgr pushMgr = null;
    /**
     * Receiver registered by receiveSubscribe. It is kept so unSubscribe can unregister the same
     * instance, and it is null when none is registered.
     */
    private ACClassDataMgr.ClassDataReceiver dataReceiver = null;
    //开关状态打开
    private static final long OPEN=1L;
    //开关状态关闭
    private static final long CLOSE=0L;

    public DevicePresenter(BaseActivity mainView, BoxDevice boxDevices) {
        this.mainActivity = mainView;
        // The Activity passed in must also implement IDeviceView, or this cast throws
        // ClassCastException.
        this.mIDeviceView = (IDeviceView) mainView;
        this.mBoxDevice= boxDevices;
        this.mainModel=new MainModel(mainView);
    }
    /**
     * Starts the remote leakage-protection test for one line, but only when that line's switch is
     * OPEN. A switch in any other state shows code 3 in both modes. Outside login type 4, an open
     * switch shows code 6 and then sends the command; login type 4 shows code 2 and sends nothing.
     */
    public void LBshiyan(final DeviceSwitchStateAll deviceSwitchStateAll){
        if(PreferencesUtils.getInt(mainActivity, Constants.LOGIN_TYPE_LAST,0)!=4) {
            if (deviceSwitchStateAll.getSwitchState() == OPEN) {
                mIDeviceView.show(6);
                CommandSet.actLeakProtectTest(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), deviceSwitchStateAll.getLineId(), deviceSwitchStateAll.getDeviceType(), new CommandCallBack<Boolean>() {
                    @Override
                    public void onSucceed(Boolean result) {
                    }

                    @Override
                    public void onError(int e) {

                    }
                });
            } else {
                mIDeviceView.show(3);
            }
        }else {
            if (deviceSwitchStateAll.getSwitchState() == OPEN) {
                mIDeviceView.show(2);
            } else {
                mIDeviceView.show(3);
            }
        }
    }

    public void sendCommand(final DeviceSwitchStateAll deviceSwitchStateAll) {
        // The command value is the opposite of the current state: a CLOSE (0) switch sends "1",
        // and any other state sends "0".
        final String switchState=deviceSwitchStateAll.getSwitchState() == CLOSE ? "1" : "0" ;

        if( PreferencesUtils.getInt(mainActivity,Constants.LOGIN_TYPE_LAST,0)==4) {
            // Local mode flips the state in the passed object itself, stores it, and shows code 8
            // without contacting a device.
            long newState = deviceSwitchStateAll.getSwitchState() == CLOSE ? 1 : 0;
            deviceSwitchStateAll.setSwitchState(newState);
            UtileTourists.savaDeviceSwitchStateAll(mainActivity,deviceSwitchStateAll);
            mIDeviceView.show(8);
        } else {
            CommandSet.controlBoxSwitch(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), deviceSwitchStateAll.getLineId(), "power", deviceSwitchStateAll.getDeviceType(), switchState, new CommandCallBack<Boolean>() {
                @Override
                public void onSucceed(Boolean result) {
                }

                @Override
                public void onError(int e) {
                    // A failed command re-reads all switch states, so the view falls back to what
                    // the device reports.
                    switchState();
                }
            });
        }
    }

    /**
     * Refreshes the whole switch list on the view. An empty or null device reply and a command
     * error both show code 1.
     */
    public void switchState(){
        if( PreferencesUtils.getInt(mainActivity,Constants.LOGIN_TYPE_LAST,0)==4){
            mIDeviceView.setSwitchState( UtileTourists.getDeviceSwitchStateAll(mainActivity));
        }else {
            CommandSet.getDeviceSwitchStateAll(mBoxDevice.getDeviceId(), mBoxDevice.getPhysicalDeviceId(), new CommandCallBack<List<DeviceSwitchStateAll>>() {
                @Override
                public void onSucceed(List<DeviceSwitchStateAll> result) {
                    if (result != null && result.size() > 0) {
                        mIDeviceView.setSwitchState(result);
                    } else {
                        mIDeviceView.show(1);
                    }
                }

                @Override
                public void onError(int e) {
                    mIDeviceView.show(1);
                }
            });
        }
    }

    public void liveDate( ){
        if( PreferencesUtils.getInt(mainActivity,Constants.LOGIN_TYPE_LAST,0)==4){
            mIDeviceView.  setLiveDate( UtileTourists.getDeviceRunPara(5));
        }else {
            CommandSet.queryDeviceRunningParamInfoAll(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), mBoxDevice.getDeviceType(), new CommandCallBack<List<DeviceRunPara>>() {
                @Override
                public void onSucceed(List<DeviceRunPara> result) {
                    // A null or empty reply leaves the previous live data on the view.
                    if (result != null && result.size() > 0) {
                        mIDeviceView.setLiveDate(result);
                    }
                }

                @Override
                public void onError(int e) {

                }
            });
        }
    }

    /**
     * Opens the detail view for one line with its parameters and a rating value. Device info is
     * queried first and then that line's parameters, and either failure shows code 9. The rating
     * comes from getLeakProtectRC for device type 0 and getSplitterRC for type 1, and it stays 0
     * for any other type.
     */
    public void getParamInfo(final DeviceSwitchStateAll deviceSwitchStateAll){
        // A one-element array lets the anonymous callbacks assign the value, because captured
        // locals must be effectively final.
        final  long[] mNorms={0};
        if( PreferencesUtils.getInt(mainActivity,Constants.LOGIN_TYPE_LAST,0)!=4){
            CommandSet.QueryDeviceInfo(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), new CommandCallBack<DeviceInfoState>() {
                @Override
                public void onSucceed(final DeviceInfoState info) {
                    CommandSet.queryDeviceParamInfo(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(),deviceSwitchStateAll.getLineId(), deviceSwitchStateAll.getDeviceType(), new CommandCallBack<DeviceParamInfo>() {
                        @Override
                        public void onSucceed(DeviceParamInfo result) {
                            // info is the outer callback's result, captured so both replies are
                            // combined here.
                            if (deviceSwitchStateAll.getDeviceType() == 0) {
                                mNorms[0] = info.getLeakProtectRC();
                            } else if (deviceSwitchStateAll.getDeviceType() == 1) {
                                mNorms[0]= info.getSplitterRC();
                            }
                            mIDeviceView.toParticulars(result,mNorms[0]);
                        }

                        @Override
                        public void onError(int e) {
                            mIDeviceView.show(9);
                        }
                    });
                }

                @Override
                public void onError(int e) {
                    mIDeviceView.show(9);
                }
            });
        }else {
            // Local mode uses 32 for types 0 and 1 and 0 otherwise, with the parameters read from
            // UtileTourists for this type and line.
            if (deviceSwitchStateAll.getDeviceType() == 0) {
                mNorms[0] = 32L;
            } else if (deviceSwitchStateAll.getDeviceType() == 1) {
                mNorms[0]= 32L;
            }
            mIDeviceView.toParticulars( UtileTourists.getDeviceParamInfo(deviceSwitchStateAll.getDeviceType(), deviceSwitchStateAll.getLineId()),mNorms[0]);
        }
    }


    /**
     * Same flow as the single-argument overload, with to forwarded unchanged to the view's
     * three-argument toParticulars.
     */
    public void getParamInfo(final DeviceSwitchStateAll deviceSwitchStateAll,  final int to){
        final  long[] mNorms={0};
        if( PreferencesUtils.getInt(mainActivity,Constants.LOGIN_TYPE_LAST,0)!=4) {
            CommandSet.QueryDeviceInfo(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), new CommandCallBack<DeviceInfoState>() {
                @Override
                public void onSucceed(final DeviceInfoState info) {
                    CommandSet.queryDeviceParamInfo(mBoxDevice.getPhysicalDeviceId(), mBoxDevice.getDeviceId(), deviceSwitchStateAll.getLineId(), deviceSwitchStateAll.getDeviceType(), new CommandCallBack<DeviceParamInfo>() {
                        @Override
                        public void onSucceed(DeviceParamInfo result) {
                            if (deviceSwitchStateAll.getDeviceType() == 0) {
                                mNorms[0] = info.getLeakProtectRC();
                            } else if (deviceSwitchStateAll.getDeviceType() == 1) {
                                mNorms[0]= info.getSplitterRC();
                            }
                            mIDeviceView.toParticulars(result, mNorms[0], to);
                        }

                        @Override
                        public void onError(int e) {
                            mIDeviceView.show(9);
                        }
                    });
                }

                @Override
                public void onError(int e) {
                    mIDeviceView.show(9);
                }
            });
        }else {
            if (deviceSwitchStateAll.getDeviceType() == 0) { //剩余电流
                mNorms[0]=32L;
            } else if (deviceSwitchStateAll.getDeviceType() == 1) {
                mNorms[0]=32L;
            }
            mIDeviceView.toParticulars(UtileTourists.getDeviceParamInfo(deviceSwitchStateAll.getDeviceType(), deviceSwitchStateAll.getLineId()),  mNorms[0],   to);
        }

    }
    public void subscribe(){
        if( PreferencesUtils.getInt(mainActivity,Constants.LOGIN_TYPE_LAST,0)!=4) {
            Map<String, Object> primaryKey = new HashMap<>();
            // The subscription key selects records by the box's physical device id; unSubscribe
            // builds the same key to cancel it.
            primaryKey.put("gateWayMacAddr", mBoxDevice.getPhysicalDeviceId());
            Log.e("订阅测试", "连接开始" + mBoxDevice.getPhysicalDeviceId().toUpperCase());
            AC.classDataMgr().subscribe("T_MonitorSwitchInfo", primaryKey, 15, new VoidCallback() {//可推送数据类、主键值、有效期（s）
                @Override
                public void success() {//订阅成功
                    Log.e("订阅测试", "连接成功");
                }

                @Override
                public void error(ACException e) {//订阅失败
                    Log.e("订阅测试", "连接失败" + e.getMessage());
                }
            });
        }
    }

    /**
     * Registers a receiver that parses each pushed JSON record and forwards the fields to
     * SubscribeRefresh. It must be called alongside subscribe() so that pushed data has a
     * listener.
     */
    public void receiveSubscribe() {
        if( PreferencesUtils.getInt(mainActivity,Constants.LOGIN_TYPE_LAST,0)!=4) {
            Log.e("订阅测试", "进行订阅回调注册");
            dataReceiver = new ACClassDataMgr.ClassDataReceiver() {

                @Override
                public void onReceive(String s, int i, String s1) {
                    Log.e("订阅测试", "s1=" + s1+"-----------s="+ s);
                    // Defaults passed on when fields are missing: -1 for deviceType and lineId,
                    // and null for the rest.
                    long deviceType = -1L;
                    Long workState = null;
                    Long lockState = null;
                    long id = -1L;
                    Long remotelockState = null;
                    Boolean switchState = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s1);
                        try {
                            // If deviceType or lineId is absent, the inner catch skips all
                            // remaining fields, so only what was read before the failure is passed
                            // on. A malformed s1 falls to the outer catch and sends every default.
                            deviceType = jsonObject.getLong("deviceType");
                            id = jsonObject.getLong("lineId");

                            // the lock and switch fields are read whether or not workState is present
                            JSONException workStateError = null;
                            try {
                                workState = jsonObject.getLong("workState");
                                Log.e("订阅测试", "workState=" + workState);
                            } catch (JSONException e) {
                                workState = null;
                                workStateError = e;
                            }
                            // The lock fields form a fallback chain. remotelockState is read only
                            // when lockState is missing, and switchState only when both are
                            // missing, so at most one of the three is non-null.
                            try {
                                lockState = jsonObject.getLong("lockState");
                                Log.e("订阅测试", "lockState=" + lockState);
                            } catch (JSONException e1) {
                                lockState = null;
                                try {
                                    remotelockState = jsonObject.getLong("remotelockState");
                                    Log.e("订阅测试", "remotelockState=" + remotelockState);
                                } catch (JSONException e2) {
                                    remotelockState = null;
                                    try {
                                        switchState = jsonObject.getBoolean("switchState");
                                        Log.e("订阅测试", "switchState=" + switchState);
                                    } catch (JSONException e3) {
                                        switchState = null;
                                        e3.printStackTrace();
                                    }
                                    e2.printStackTrace();
                                }
                                e1.printStackTrace();
                            }
                            if (workStateError != null) {
                                workStateError.printStackTrace();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Runs for every received push, even when parsing failed.
                    mIDeviceView.SubscribeRefresh(deviceType, id, workState, lockState, remotelockState, switchState);
                }
            };
            AC.classDataMgr().registerDataReceiver(dataReceiver);
        }
    }

    /**
     * Unregisters the receiver, then asks the cloud to drop the subscription made by subscribe().
     * Unlike the other methods, it does not check the login type.
     */
    public void unSubscribe() {
        Log.e("订阅测试","进行取消订阅回调注册");
        // The receiver passed here is the one registered in receiveSubscribe.
        if (dataReceiver != null) {
            AC.classDataMgr().unregisterDataReceiver(dataReceiver);
            // Clearing the field makes a second call skip the unregister step.
            dataReceiver = null;
        }
        Map<String, Object> primaryKey = new HashMap<>();
        primaryKey.put("gateWayMacAddr", mBoxDevice.getPhysicalDeviceId());
        AC.classDataMgr().unSubscribe("T_MonitorSwitchInfo", primaryKey, 15, new VoidCallback() {
            @Override
            public void success() {
                Log.e("订阅测试","取消订阅提示");
            }

            @Override
            public void error(ACException e) {
                Log.e("订阅测试","取消订阅失败提示");
            }
        });
    }

    /**
     * Shows a rename dialog for one line and sends a changed name to the cloud. Login type 4 only
     * shows code 7.
     */
    public void resetName( final DeviceSwitchStateAll deviceSwitchStateAlls) {
        View layout = View.inflate(mainActivity, R.layout.device_rename, null);
        String currentName = "";
        final EditText editText = (EditText) layout.findViewById(R.id.device_diglog_rename);
        // Limits input to 6 characters. An existing name is prefilled only if it fits that limit;
        // otherwise the box starts empty and finalStr stays "".
        editText.setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
        if (!TextUtils.isEmpty(deviceSwitchStateAlls.getLineName()) && deviceSwitchStateAlls.getLineName().length() <= 6) {
            editText.setText(deviceSwitchStateAlls.getLineName());
            currentName = deviceSwitchStateAlls.getLineName();
            editText.setSelection(currentName.length());
        }
        final long lianId = deviceSwitchStateAlls.getLineId();

        // Copied to a final local because the click callback captures it.
        final String finalStr = currentName;
        if( PreferencesUtils.getInt(mainActivity,Constants.LOGIN_TYPE_LAST,0)!=4) {
            AlertDialogManager.getInstance().setLayoutDialogTip1(mainActivity, layout, "改名", true, "保存", "关闭", new AlertDialogManager.DialogClickCallback() {
                @Override
                public void OnClickPositiveButton(DialogInterface dialog, int which) {
                    // Saves only non-empty text that differs from the starting name. The
                    // comparison uses the untrimmed text while the request sends it trimmed, so
                    // "ab " against a starting "ab" still sends "ab".
                    if (!(TextUtils.isEmpty(editText.getText().toString()) || TextUtils.equals(editText.getText().toString(), finalStr))) {
                        NetWorkingManager.getInstance().modifyLineName(mBoxDevice.getPhysicalDeviceId(),
                                mBoxDevice.getDeviceId(), deviceSwitchStateAlls.getDeviceType(), lianId,
                                editText.getText().toString().trim(), new PayloadCallback<ACMsg>() {
                                    @Override
                                    public void success(ACMsg acMsg) {
                                        // Reply code "0" counts as success and reloads the switch
                                        // list so the new name appears; any other code, or an
                                        // error, shows code 5.
                                        if (acMsg.get("code").equals("0")) {
                                            switchState();
                                        } else {
                                            mIDeviceView.show(5);
                                        }
                                    }

                                    @Override
                                    public void error(ACException e) {
                                        mIDeviceView.show(5);
                                    }
                                });
                    }
                }

                @Override
                public void OnClickNegativeButton(DialogInterface dialog, int which) {

                }
            });
        }else {
            mIDeviceView.show(7);
        }
    }

}
