/*
 * Builds request payloads for a device's switches, electrical parameters, timers, host time, leak
 * test and infrared keys, and hands each one to LANSend with a function code. Each feature has a
 * short overload that fills in a fixed function code, Config.SUBDOMAIN and an empty service name,
 * then delegates to a full overload that packs the data bytes and sends them. For most methods the
 * caller's PayloadCallback receives the reply directly. The two setInfrared methods instead check
 * the reply themselves and report through onSucceed/onFailure to the UICallBack stored by
 * setCallBack. Every method returns this so calls can be chained.
 */
package com.cq.yooyoodayztwo.utils;

import android.util.Log;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.cq.yooyoodayztwo.entitys.BinaryManager;
import com.cq.yooyoodayztwo.utils.widget.InvokeParameter;
import com.cq.yooyoodayztwo.utils.widget.UICallBack;

import java.util.List;

public class CloudCommand<E> implements InvokeParameter<E>
{


    /**
     * Receiver for results produced by the setInfrared methods; while it is null those results are
     * dropped.
     */
    protected UICallBack<E> callBack;

    /**
     * Returns this so it can be chained with a send call; the field is read when a reply arrives,
     * not when the request goes out.
     */
    public final CloudCommand<E> setCallBack(UICallBack<E> callBack)
    {
        this.callBack = callBack;
        return this;
    }

    /**
     * Forwards a result to callBack only when one has been set; otherwise the result is discarded
     * without notice.
     */
    @Override
    public void onSucceed(E model)
    {
        if (callBack != null)
        {
            callBack.onSucceed(model);
        }

    }

    /**
     * Same null rule as onSucceed: with no callback registered the failure text is lost.
     */
    @Override
    public void onFailure(String msg)
    {
        if (callBack != null)
        {
            callBack.onFailure(msg);
        }
    }


    //查询设备开关状态  入口
    public CloudCommand<E> queryDeviceSwitchStateAll(long DeviceId, String mPhysicalDeviceId,
                                                     PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        // The switch-state query carries an empty payload; the byte code F_Q_BOX_SWITCH_STATE_A_1
        // widens to int when it reaches LANSend.sendToDevice.
        return queryDeviceSwitchStateAll(DeviceId, Config.SUBDOMAIN, mPhysicalDeviceId,
                TX.F_Q_BOX_SWITCH_STATE_A_1, new byte[]{}, "", lanPayloadCallback);
    }

    public CloudCommand<E> queryDeviceSwitchStateAll(long DeviceId, String subDomain, String mPhysicalDeviceId,
                                                     byte mFunctionCode, byte[] datas, String serviceName,
                                                     PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        LANSend.getInstance().sendToDevice(subDomain, mPhysicalDeviceId, mFunctionCode, datas, serviceName, lanPayloadCallback);
        return this;
    }

    //控制开关 --- 入口
    public CloudCommand<E> sendCommandToCount(String physicalDeviceId, long deviceId, long lineId, String action, String deviceType,
                                              String value, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        return sendCommandToCount(physicalDeviceId, TX.F_C_BOX_SWITCH_S_1, deviceId, lineId, action, deviceType, value,
                Config.SUBDOMAIN, "", lanPayloadCallback);
    }

    //控制开关
    public CloudCommand<E> sendCommandToCount(String physicalDeviceId, int functionCode, long deviceId, long lineId, String action, String deviceType, String value,
                                              String subDomain, String serviceName, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        // Three-byte payload of device type, line and value. Integer.parseInt throws
        // NumberFormatException for non-numeric deviceType or value, and each cast keeps only the
        // low 8 bits: type "1", lineId 3 and value "0" give {1, 3, 0}, while a value of "300"
        // would become 44.
        byte[] datas = new byte[]{(byte) Integer.parseInt(deviceType), (byte) lineId, (byte) Integer.parseInt(value)};
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, functionCode, datas, serviceName, lanPayloadCallback);
        return this;
    }

    //获取设备电器信息
    public CloudCommand<E> queryDeviceParamInfo(String physicalDeviceId, long deviceId, long deviceType, long lineId, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        // F_Q_BOX_ELECTRIC_PARA_S_1 is the code actually sent; F_Q_BOX_RUN_PARA_S_1 fills the
        // functionCode2 parameter of the full overload.
        return queryDeviceParamInfo(physicalDeviceId, deviceId, deviceType, lineId, TX.F_Q_BOX_ELECTRIC_PARA_S_1, TX.F_Q_BOX_RUN_PARA_S_1, Config.SUBDOMAIN, "", lanPayloadCallback);
    }

    public CloudCommand<E> queryDeviceParamInfo(String physicalDeviceId, long deviceId, long deviceType, long lineId, int functionCode, int functionCode2, String subDomain, String serviceName,
                                                PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        // Two-byte payload {deviceType, lineId}, each truncated to its low byte. queryTiming,
        // setActLeakProtectTest and queryDeviceRunningParamInfoAll build the same layout.
        byte[] datas = new byte[]{(byte) deviceType, (byte) lineId};
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, functionCode, datas, serviceName, lanPayloadCallback);
        return this;
    }

    //查询定时设置
    public CloudCommand<E> queryTiming(String physicalDeviceId, long deviceId, long deviceType, long lineId, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        return queryTiming(physicalDeviceId, deviceId, deviceType, lineId, TX.F_Q_BOX_TIMING_S_1, Config.SUBDOMAIN, "", lanPayloadCallback);
    }

    public CloudCommand<E> queryTiming(String physicalDeviceId, long deviceId, long deviceType, long lineId, int functionCode, String subDomain, String serviceName,
                                       PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        byte[] datas = new byte[]{(byte) deviceType, (byte) lineId};
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, functionCode, datas, serviceName, lanPayloadCallback);
        return this;
    }

    /*-----------------------------------------------------下面为设置信息----------------------------------------------------------------------------------------*/
    //设置电气信息
    public CloudCommand<E> setDeviceParamsAll(String physicalDeviceId, long deviceId, long deviceType, long lineId, List<Long> dValues, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {

        return setDeviceParamsAll(physicalDeviceId, deviceId, deviceType, lineId, dValues, TX.F_C_SET_ELECTRIC_PARA_A_1, Config.SUBDOMAIN, "", lanPayloadCallback);
    }

    public CloudCommand<E> setDeviceParamsAll(String physicalDeviceId, long deviceId, long deviceType, long lineId, List<Long> dValues, int functionCode, String subDomain, String serviceName,
                                              PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        // BinaryManager packs the type, the line and the value list into the payload, so the byte
        // layout and the required list length are decided there.
        byte[] datas = BinaryManager.getInstance().getDeviceParamsAll(deviceType, lineId, dValues);
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, functionCode, datas, serviceName, lanPayloadCallback);

        return this;
    }

    //设置定时信息
    public CloudCommand<E> setTiming(String physicalDeviceId, long deviceId, long deviceType, long lineId, List<Long> dValues, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {

        return setTiming(physicalDeviceId, deviceId, deviceType, lineId, dValues, TX.F_C_SET_TIMING_S_1, Config.SUBDOMAIN, "", lanPayloadCallback);
    }

    public CloudCommand<E> setTiming(String physicalDeviceId, long deviceId, long deviceType, long lineId, List<Long> dValues, int functionCode, String subDomain, String serviceName,
                                     PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        // The timer payload is encoded by BinaryManager.getTiming from the same three inputs as
        // the electrical parameters.
        byte[] datas = BinaryManager.getInstance().getTiming(deviceType, lineId, dValues);
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, functionCode, datas, serviceName, lanPayloadCallback);

        return this;
    }

    //设置主机时间
    public CloudCommand<E> setHostTiming(String physicalDeviceId, long deviceId, byte D_cycle, long dTime, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {

        return setHostTiming(physicalDeviceId, deviceId, D_cycle, dTime, TX.F_C_SET_HOST_TIME_1, Config.SUBDOMAIN, "", lanPayloadCallback);
    }

    public CloudCommand<E> setHostTiming(String physicalDeviceId, long deviceId, byte D_cycle, long dTime, int functionCode, String subDomain, String serviceName
            , PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        // D_cycle and dTime are encoded by BinaryManager.getHostTiming; no device type or line is
        // included.
        byte[] datas = BinaryManager.getInstance().getHostTiming(D_cycle, dTime);
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, functionCode, datas, serviceName, lanPayloadCallback);

        return this;
    }

    //漏保测试
    public CloudCommand<E> setActLeakProtectTest(String physicalDeviceId, long deviceId, long deviceType, long lineId, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {

        return setActLeakProtectTest(physicalDeviceId, deviceId, deviceType, lineId, TX.F_C_BOX_leakProtect_TEXT_1, Config.SUBDOMAIN, "", lanPayloadCallback);
    }

    public CloudCommand<E> setActLeakProtectTest(String physicalDeviceId, long deviceId, long deviceType, long lineId, int functionCode, String subDomain, String serviceName,
                                                 PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        byte[] datas = new byte[]{(byte) deviceType, (byte) lineId};
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, functionCode, datas, serviceName, lanPayloadCallback);

        return this;
    }

    //查询所有运行参数
    public CloudCommand<E> queryDeviceRunningParamInfoAll(String physicalDeviceId, long deviceId, long deviceType, long lineId, PayloadCallback<ACDeviceMsg> lanPayloadCallback) {

        // Unlike the other short overloads, this one passes the function code as a decimal literal
        // rather than a TX constant.
        return queryDeviceRunningParamInfoAll(physicalDeviceId, deviceId, deviceType, lineId, 67, Config.SUBDOMAIN, "", lanPayloadCallback);
    }

    public CloudCommand<E> queryDeviceRunningParamInfoAll(String physicalDeviceId, long deviceId, long deviceType, long lineId, int functionCode, String subDomain, String serviceName,
                                                          PayloadCallback<ACDeviceMsg> lanPayloadCallback) {
        byte[] datas = new byte[]{(byte) deviceType, (byte) lineId};
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, functionCode, datas, serviceName, lanPayloadCallback);

        return this;
    }

    //红外开关控制
    public CloudCommand<E> setInfrared(String physicalDeviceId, int farte, int dID, byte dFunctionCode, byte keyC, String subDomain, String mSerivceName) {


        // Three-byte payload made of the two given bytes followed by a zero byte.
        byte[] datas = new byte[]{dFunctionCode, keyC, 0};

        // farte is used as the function code, and the reply is judged here rather than by the
        // caller.
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, farte, datas, mSerivceName, new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.e("设备信息", acDeviceMsg.toString());
                // A reply is accepted only if its code equals dID and its first content byte is 0.
                // The content array is then cast to E unchecked, so E must match that array type
                // or the receiver fails with ClassCastException.
                if (dID == acDeviceMsg.getCode()) {
                    if (acDeviceMsg.getContent()[0] == 0) {
                        onSucceed((E) acDeviceMsg.getContent());
                    } else {
                        onFailure("数据错误");
                    }
                } else {
                    // (int)(byte) prints the code's low 8 bits as a signed number, so a code of
                    // 0xC2 would appear as -62.
                    onFailure("设备响应码错误:" + (int) (byte) acDeviceMsg.getCode() + "正确应为:" + dID);
                }

            }

            @Override
            public void error(ACException e) {
                // A transport error gets the same text as a bad status byte, so the two cannot be
                // told apart from the message.
                onFailure("数据错误");
            }
        });
        return this;
    }


    public CloudCommand<E> setInfrared(String physicalDeviceId, int farte, int dID, byte[] bytes, String subDomain, String mSerivceName, boolean isDoTip) {

        // Sends the caller-built payload unchanged, with farte as the function code.
        LANSend.getInstance().sendToDevice(subDomain, physicalDeviceId, farte, bytes, mSerivceName, new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.e("设备信息", acDeviceMsg.toString());
                if (dID == acDeviceMsg.getCode()) {
                    // With isDoTip the status byte is content[4], so the reply must hold at least
                    // five bytes or an ArrayIndexOutOfBoundsException is thrown inside the
                    // callback. Without it, any reply with the right code counts as success.
                    if (isDoTip) {
                        if (acDeviceMsg.getContent()[4] == 0) {
                            onSucceed((E) acDeviceMsg.getContent());
                        } else {
                            onFailure("设置不成功");
                        }
                    } else {
                        onSucceed((E) acDeviceMsg.getContent());
                    }
                } else {
                    onFailure("设备响应码错误:" + (int) (byte) acDeviceMsg.getCode() + "正确应为:" + dID);
                }
            }

            @Override
            public void error(ACException e) {
                e.printStackTrace();
                // Unlike the first setInfrared, this failure text includes the library's error
                // code and message.
                onFailure("请求失败" + e.getErrorCode() + "::" + e.getMessage());
            }
        });


        return this;
    }

}
