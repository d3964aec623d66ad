/*
 * Reads holding registers of one gateway sub-device and passes back a single integer through a
 * CommandCallBack. setType must run before setPara, which stores the device, start register and
 * count and then sends at once. When type equals Config.isLAN, a named cloud message goes through
 * AC.sendToService and the value is read from stateInfo.num0. Otherwise a command 0x28 APDU goes
 * to the gateway through LANSend and the value comes from byte 7 of the raw reply. Failures reach
 * onError with the transport code, or with 0 when a reply cannot be read.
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

public class QuerySubDevHoldTemStor {
    private String gateWayMacAddr;
    private long gateWayId;
    private long subDevId;
    private long subDevType;
    private long startNO;
    private long num;
    private CommandCallBack<Integer> callBack;
    private int type;

    public QuerySubDevHoldTemStor setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull final String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull long startNO, @NonNull long Num,@NonNull final CommandCallBack<Integer> callBack){
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.subDevId = subDevId;
        this.subDevType = subDevType;
        this.startNO = startNO;
        this.num = Num;
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud(){
        // The check covers type, id, command 0x28, length 2 and the sum startNO + num; for start 1
        // and count 2 the last argument is 3.
        long check = CL.getCheck(subDevType,subDevId,0x28,0x02,startNO+num);
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("querySubDevHoldTemStor");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("subDevId", subDevId);
        acMsg.put("subDevType",subDevType );
        acMsg.put("cmd",0x28L);
        acMsg.put("len", 0X02L);
        acMsg.put("startNO", startNO);
        acMsg.put("Num", num);
        acMsg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.d("查询保持寄存器", "" + acMsg.toString());
                try {
                    JSONObject jsonpObject = new JSONObject(acMsg.toString());
                    JSONObject jsonObject = jsonpObject.getJSONObject("stateInfo");
                    // Only num0 is returned, even when num asks for more than one register; a
                    // missing key throws JSONException and becomes onError(0).
                    callBack.onSucceed(jsonObject.getInt("num0"));
                } catch (JSONException e) {
                    callBack.onError(0);
                    e.printStackTrace();
                }

            }

            @Override
            public void error(ACException e) {
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local(){
        // Start and count each go into one byte, so only their low 8 bits are sent: 260 would go
        // out as 4.
        byte[] mData = new byte[]{(byte)startNO,(byte)num};
        byte[] aPdu = CL.getAPDU((byte)subDevType, (byte)subDevId, (byte)0x28, (byte)0X02, mData);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 0x81, aPdu, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.d("查询保持寄存器", "" + acDeviceMsg.toString());
                try {
                    byte[] bytes = acDeviceMsg.getContent();
                    // Byte 6 is read as a status. The value in byte 7 is passed on only when the
                    // status is 0; any other status calls onError(0).
                    if (bytes[6] == 0x00 ){
                        // The byte is sign-extended, so a reply byte 0xFF arrives as -1 and 0x80
                        // as -128.
                        callBack.onSucceed((int)bytes[7]);
                    } else {
                        callBack.onError(0);
                    }
                } catch (Exception e) {
                    // A reply shorter than 8 bytes throws on the index read and is reported as
                    // onError(0).
                    e.printStackTrace();
                    callBack.onError(0);
                }
            }

            @Override
            public void error(ACException e) {
                e.printStackTrace();
                Log.d("查询保持寄存器", "" + e.toString());
                callBack.onError(e.getErrorCode());
            }
        });
    }
}
