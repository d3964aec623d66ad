/*
 * Registers sub devices with a gateway and returns what the gateway reports back as MeshInfo
 * entries. Through the cloud it sends one registerSubDev message and parses the reply. Over the
 * LAN it either walks a supplied list of sub device addresses one request at a time, or sets mode
 * 1, repeats command 8 until the gateway answers with an all-zero address, and then sets mode 2.
 * setType, and for registerType 1 also setDevQRCodes, must be called before setPara, which starts
 * the work immediately.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.bradalin.utils.PreferencesUtils;
import com.cq.yooyoodayztwo.entitys.MeshInfo;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandSet;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RegisterSubDev {
    private final String TAG = this.getClass().getName();
    private String gateWayMacAddr;
    private long gateWayId;
    private long registerType;
    /**
     * These are the addresses to register, used only when registerType is 1; they are set through
     * setDevQRCodes.
     */
    private List<MeshInfo> list;
    private CommandCallBack<List<MeshInfo>> callBack;
    private int type;

    public RegisterSubDev setType(int type) {
        this.type = type;
        return this;
    }

    public void setPara(@NonNull String gateWayMacAddr, @NonNull long gateWayId, @NonNull long registerType, @NonNull CommandCallBack<List<MeshInfo>> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.registerType = registerType;
        // Config.isLAN sends through the cloud; any other type uses the LAN sequence.
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    public RegisterSubDev setDevQRCodes(List<MeshInfo> list) {
        this.list = list;
        return this;
    }

    private void cloud() {
        // Register type 1 needs a non-empty list; without one the callback gets error 1 and
        // nothing is sent. The list itself is not put into the message.
        if (registerType == 1 && (null == list || list.size() <= 0)) {
            callBack.onError(1);
            return;
        }

        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("registerSubDev");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("registerType", registerType);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {

                Log.d("registerSubDev", acMsg.toString() + "");
                List<MeshInfo> meshInfo = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(acMsg.toString());
                    JSONArray jsonArray = jsonObject.getJSONArray("stateInfo");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject2 = jsonArray.getJSONObject(i);
                        // Each stateInfo element needs all five keys, and subDevWorkState is read
                        // twice to fill two constructor arguments. A missing key ends parsing with
                        // error 1000.
                        meshInfo.add(new MeshInfo(jsonObject2.getString("gateWayMacAddr")
                                , jsonObject2.getString("subDevMacAddr")
                                , jsonObject2.getInt("subDevId")
                                , jsonObject2.getInt("subDevWorkState")
                                , jsonObject2.getInt("subDevType")
                                , jsonObject2.getInt("subDevWorkState")));
                    }
                    callBack.onSucceed(meshInfo);
                } catch (JSONException e) {
                    e.printStackTrace();
                    Log.d("registerSubDev", e.toString() + "");
                    callBack.onError(1000);
                }

            }

            @Override
            public void error(ACException e) {
                Log.e("registerSubDev", e.toString() + "");
                callBack.onError(e.getErrorCode());
            }
        });
    }

    private void local() {
        Log.e(TAG, "局域网下==10002");

        // Type 1 starts the list walk at index 0 with an empty output list; every other type first
        // sends mode 1.
        if (registerType == 1) {
            if (null != list && list.size() > 0) {
                List<MeshInfo> meshInfo = new ArrayList<>();
                local(list, meshInfo, 0);
            } else {
                callBack.onError(1);
            }

        } else {
            toSetWoryMod(1);
        }
    }

    private void toRegister(List<MeshInfo> outmeshInfo) {
        // This is command 8 with an all-zero six-byte address, sent to type 3, id 0. Each reply
        // yields either one sub device or the all-zero end marker.
        byte[] data = new byte[]{00, 00, 00, 00, 00, 00};
        byte[] bytes = CL.getAPDU((byte) 3, (byte) 00, (byte) 8, (byte) data.length, data);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr
                , 129, bytes, "", new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg acDeviceMsg) {
                        Log.e("saveSubDevQRCode", acDeviceMsg.toString());

                        byte[] content = acDeviceMsg.getContent();

                        try {
                            // bytes 4..9 hold the sub device address, 10 its id, 11 its type
                            byte[] addr = new byte[]{content[4], content[5], content[6], content[7], content[8], content[9]};
                            String strAddr = CL.byteArrToString(addr);

                            // An all-zero address ends the loop. The collected list goes to
                            // onSucceed, or error 1000 if it is empty, and mode 2 is sent after
                            // the callback has run.
                            if (strAddr.equals("000000000000")) {
                                if (null != outmeshInfo && outmeshInfo.size() > 0) {
                                    callBack.onSucceed(outmeshInfo);
                                } else {
                                    callBack.onError(1000);
                                }
                                toSetWoryMod(2);
                            } else {
                                // Otherwise the device is added and the same request is sent
                                // again, so there is one round trip per sub device and the list
                                // grows across calls; for example, two devices take three replies.
                                MeshInfo meshInfo = new MeshInfo(gateWayMacAddr, strAddr, content[11]);
                                meshInfo.setSubDevId(content[10]);
                                outmeshInfo.add(meshInfo);
                                toRegister(outmeshInfo);
                            }


                        } catch (Exception e) {
                            // A reply too short for bytes 4 to 11 ends here with error 1000, and
                            // no mode 2 is sent, unlike the error path below.
                            e.printStackTrace();
                            callBack.onError(1000);
                        }
                    }

                    @Override
                    public void error(ACException e) {
                        e.printStackTrace();
                        callBack.onError(1000);
                        // After a send failure the gateway is still set to mode 2, once the error
                        // has been reported.
                        toSetWoryMod(2);
                    }
                });
    }

    /**
     * Sends command 10 with the mode byte. Byte 4 of the reply must be 0 to count as accepted.
     * Only mode 1 continues into toRegister, and only mode 1 reports a send error or a rejected reply.
     */
    private void toSetWoryMod(int i) {
        byte[] setdata = new byte[]{(byte) i};
        byte[] setbytes = CL.getAPDU((byte) 3, (byte) 0, (byte) 10, (byte) setdata.length, setdata);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr
                , 129, setbytes, "", new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg acDeviceMsg) {
                        byte[] content = acDeviceMsg.getContent();
                        // The length check makes sure byte 4 exists; a null or shorter reply
                        // counts as rejected.
                        if (content != null && content.length > 4 && content[4] == 0x00) {
                            if (i == 1) {
                                List<MeshInfo> meshInfo = new ArrayList<>();
                                toRegister(meshInfo);
                            }
                        } else if (i == 1) {
                            callBack.onError(1000);
                        }
                    }

                    @Override
                    public void error(ACException e) {
                        e.printStackTrace();
                        Log.e("saveSubDevQRCode", "toSetWoryMod" + e.toString());
                        if (i == 1) {
                            Log.e("saveSubDevQRCode", "toSetWoryMod" + e.toString());
                            callBack.onError(1000);
                        }
                    }
                });
    }

    /**
     * Sends command 8 with the address of entry index and waits for the reply before moving to
     * index + 1, so requests run one at a time in list order. A reply of at least 12 bytes with a
     * non-zero address adds a MeshInfo with device id 0; other replies and send errors just skip
     * that entry. After the last entry, for example index 2 of a three-entry list, the stored QR
     * entries are cleared and the collected list, or error 1000 if it is empty, goes to the
     * callback.
     */
    private void local(final List<MeshInfo> inmeshInfos, final List<MeshInfo> outmeshInfo, final int index) {
        Log.e("saveSubDevQRCode", "local(final" + inmeshInfos.get(index).getSubDevMacAddr() + "::::" + inmeshInfos.size() + ":::" + index);
        // The stored address string is turned into bytes by CL.stringToLongArr, and the APDU
        // length byte comes from the result.
        byte[] data = CL.stringToLongArr(inmeshInfos.get(index).getSubDevMacAddr());
        byte[] bytes = CL.getAPDU((byte) 3, (byte) 00, (byte) 8, (byte) data.length, data);
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr
                , 129, bytes, "", new PayloadCallback<ACDeviceMsg>() {
                    @Override
                    public void success(ACDeviceMsg acDeviceMsg) {
                        Log.e("saveSubDevQRCode", "acDeviceMsg" + acDeviceMsg.toString());

                        byte[] content = acDeviceMsg.getContent();

                        if (content != null && content.length >= 12) {
                            byte[] addr = new byte[]{content[4], content[5], content[6], content[7], content[8], content[9]};
                            String strAddr = CL.byteArrToString(addr);

                            if (!strAddr.equals("000000000000")) {
                                MeshInfo meshInfo = new MeshInfo(gateWayMacAddr, strAddr, content[11]);
                                meshInfo.setSubDevId(content[10]);
                                meshInfo.setDeviceId(0);
                                outmeshInfo.add(meshInfo);
                            }
                        }

                        // The last index finishes and any earlier index recurses; the two branches
                        // exclude each other, so the finishing step runs once, at the end of the
                        // walk.
                        if (index >= inmeshInfos.size() - 1) {
                            removeAllSubQR();
                            if (outmeshInfo.size() > 0) {
                                callBack.onSucceed(outmeshInfo);
                            } else {
                                Log.e("saveSubDevQRCode", "local(final  1000" + inmeshInfos.get(index).getSubDevMacAddr());
                                callBack.onError(1000);
                            }
                        } else {
                            if (index < inmeshInfos.size() - 1) {
                                local(inmeshInfos, outmeshInfo, index + 1);
                            }
                        }

                    }

                    @Override
                    public void error(ACException e) {
                        e.printStackTrace();
                        // On a send error the walk goes on the same way; the two checks here
                        // exclude each other, so a failed entry either moves to the next index or
                        // finishes, never both.
                        if (index < inmeshInfos.size() - 1) {
                            local(inmeshInfos, outmeshInfo, index + 1);
                        }

                        if (index >= inmeshInfos.size() - 1) {
                            removeAllSubQR();
                            if (outmeshInfo.size() > 0) {
                                callBack.onSucceed(outmeshInfo);
                            } else {
                                Log.e("saveSubDevQRCode", "local(final  1000" + inmeshInfos.get(index).getSubDevMacAddr());
                                callBack.onError(1000);
                            }
                        }
                    }
                });
    }

    /**
     * Removes the stored type and address keys for indices 1 to len-1 under the trimmed MAC, then
     * sets the count to 2, so a later read of the stored list scans index 1 only.
     */
    private void removeAllSubQR() {
        int len = PreferencesUtils.getInt(CommandSet.context, gateWayMacAddr.trim() + "QR");
        for (int i = 1; i < len; i++) {
            PreferencesUtils.removeKey(CommandSet.context, gateWayMacAddr.trim() + "QRtype" + i);
            PreferencesUtils.removeKey(CommandSet.context, gateWayMacAddr.trim() + "QRaddr" + i);
        }
        PreferencesUtils.putInt(CommandSet.context, gateWayMacAddr.trim() + "QR", 2);
    }
}
