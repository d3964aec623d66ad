/*
 * Reads the input states of a run of switch channels on one sub device behind a gateway, chosen by
 * a start number and a count, and returns one byte per channel. The cloud route sends a named
 * message carrying command 0x22 and a check value. The local route builds an APDU and sends it to
 * the gateway through LANSend. Both hand the callback either a byte array of length num or an
 * error code. setType must be called before setPara, which starts the request immediately.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import org.json.JSONException;
import org.json.JSONObject;

public class QuerySubDevSwitchInputState {
    private long gateWayId;
    private String gateWayMacAddr;
    private long subDevId;
    private long subDevType;
    private long startNO;
    private long num;

    private CommandCallBack<byte[]> callBack;
    private int type;

    public QuerySubDevSwitchInputState setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId,
                        @NonNull long subDevType, @NonNull long startNO, @NonNull long num, @NonNull CommandCallBack<byte[]> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.subDevId = subDevId;
        this.gateWayId = gateWayId;
        this.subDevType = subDevType;
        this.startNO = startNO;
        this.num = num;
        // Config.isLAN selects the cloud path here; any other type value goes local.
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }

    }

    private void cloud() {

        // The logged check is the same one sent below, computed from type, id, command 0x22,
        // length 2 and the sum startNO + num.
        Log.e("查询设备开关状态", "gateWayMacAddr=" + this.gateWayMacAddr + "\n" +
                "gateWayId=" + this.gateWayId + "\n" +
                "subDevId=" + this.subDevId + "\n" +
                "subDevType=" + this.subDevType + "\n" +
                "cmd=34\n" +
                "len=2\n" +
                "startNO=" + this.startNO + "\n" +
                "num=" + this.num + "\n" +
                "check=" + CL.getCheck(subDevType, subDevId, 0x22L, 2L, startNO + num) + "\n");

        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("querySubDevSwitchInputState");
        acMsg.put("gateWayMacAddr", this.gateWayMacAddr);
        acMsg.put("gateWayId", this.gateWayId);
        acMsg.put("subDevId", this.subDevId);
        acMsg.put("subDevType", this.subDevType);
        // 0x22 is the command logged above as cmd=34, and len 2 matches the two payload bytes that
        // local() sends.
        acMsg.put("cmd", 0x22L);
        acMsg.put("len", 2L);
        acMsg.put("startNO", this.startNO);
        acMsg.put("Num", this.num);
        acMsg.put("check", CL.getCheck(subDevType, subDevId, 0x22L, 2L, startNO + num));

        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {

                Log.e("查询设备开关状态", acMsg.toString() + "");
                try {
                    JSONObject jsonObject = new JSONObject(acMsg.toString());
                    JSONObject jsonObject2 = jsonObject.getJSONObject("stateInfo");
                    // Channel i is read from key "num"+i of stateInfo and narrowed to a byte, so
                    // num 3 reads num0, num1 and num2. A missing key throws JSONException, which
                    // is reported as error 10000.
                    byte[] data = new byte[(int) num];
                    for (int i = 0; i < (int) num; i++) {
                        data[i] = (byte) jsonObject2.getInt("num" + i);
                    }
                    callBack.onSucceed(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.e("查询设备开关状态", e.getMessage() + "::" + e.getErrorCode());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        // Each value is narrowed to one byte, so a startNO or num above 255 wraps; for example,
        // 257 becomes 1.
        byte[] data = new byte[]{(byte) startNO, (byte) num};
        byte[] bytes = CL.getAPDU((byte) subDevType, (byte) subDevId, (byte) 0x22, (byte) data.length, data);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr
                , 129, bytes, "", new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg acDeviceMsg) {
                        byte[] content = acDeviceMsg.getContent();
                        byte[] data = new byte[(int) num];
                        // A missing content array, or a reply shorter than 6 + num bytes, throws
                        // inside the try and becomes error 10000. For num 4 the reply needs at
                        // least 10 bytes.
                        try {
                            // switch states start at offset 6 of the response
                            for (int i = 0; i < (int) num; i++) {
                                data[i] = content[6 + i];
                            }
                            callBack.onSucceed(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                            callBack.onError(10000);
                        }

                    }

                    @Override
                    public void error(ACException e) {
                        e.printStackTrace();
                        callBack.onError(e.getErrorCode());
                    }
                });
    }
}
