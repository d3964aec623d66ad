/*
 * Asks a gateway for its list of mesh sub-devices and hands the result to a CommandCallBack as a
 * List of MeshInfo. A caller sets the path with setType, then calls setPara, which stores the
 * gateway and device values in fields and sends at once. The request goes either as a named cloud
 * message through AC.sendToService or as a raw APDU to the gateway through LANSend. The LAN reply
 * is read in pages of 64 records. When the gateway reports more, the second local method keeps
 * requesting pages and appends them to one shared list before calling onSucceed.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.gateway;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bradalin.cloudservice.AC;
import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.service.ACDeviceMsg;
import com.bradalin.service.ACException;
import com.bradalin.service.ACMsg;
import com.cq.yooyoodayztwo.entitys.MeshInfo;
import com.cq.yooyoodayztwo.utils.CL;
import com.cq.yooyoodayztwo.utils.Config;
import com.cq.yooyoodayztwo.utils.LANSend;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.CommandCallBack;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryMeshDevInfoList {
    private String gateWayMacAddr;
    private long gateWayId;
    private long subDevId;
    /**
     * Starts at 0xFE, but setPara overwrites it before any request is built.
     */
    private long subDevType = 0xFE;
    private CommandCallBack<List<MeshInfo>> callBack;
    /**
     * Compared with Config.isLAN in setPara to choose the path; it stays 0 unless setType runs
     * first.
     */
    private int type;

    /**
     * Returns this so setType can be chained ahead of setPara, which reads the value at once.
     */
    public QueryMeshDevInfoList setType(int type) {
        this.type = type;
        return this;
    }

    /**
     * Sending starts inside this call, so every field is assigned here before cloud() or local()
     * reads it. A type equal to Config.isLAN selects cloud(); any other type selects local().
     */
    public void setPara(@NonNull final String gateWayMacAddr, @NonNull long gateWayId, @NonNull long subDevId, @NonNull long subDevType, @NonNull final CommandCallBack<List<MeshInfo>> callBack) {
        this.callBack = callBack;
        this.gateWayMacAddr = gateWayMacAddr;
        this.gateWayId = gateWayId;
        this.subDevId = subDevId;
        this.subDevType = subDevType;
        if (type == Config.isLAN) {
            cloud();
        } else {
            local();
        }
    }

    private void cloud() {
        long cmd = 0x11;
        int len = 4;
        long startNO = 1;
        long Num = 64;
        // The last argument is startNO plus Num, 1 + 64 = 65, and subDevId is passed as 0 for this
        // list query.
        long check = CL.getCheck(subDevType, 0, cmd, len, startNO + Num);
        ACMsg acMsg = ACMsg.getACMsg(Config.MajorDomain);
        acMsg.setName("queryMeshDevInfoList");
        acMsg.put("gateWayMacAddr", gateWayMacAddr);
        acMsg.put("gateWayId", gateWayId);
        acMsg.put("subDevId", subDevId);
        acMsg.put("subDevType", subDevType);
        acMsg.put("cmd", cmd);
        acMsg.put("len", len);
        acMsg.put("startNO", startNO);
        acMsg.put("Num", Num);
        acMsg.put("check", check);
        AC.sendToService(Config.SUBDOMAIN, Config.SERVICENAME, 1, acMsg, new PayloadCallback<ACMsg>() {
            @Override
            public void success(ACMsg acMsg) {
                Log.d("查找子设备", "======= acMsg ======" + acMsg.toString());
                try {
                    Log.d("查找子设备", "======= acMsg0 ======");
                    List<MeshInfo> meshInfo = new ArrayList<>();
                    // The reply is parsed from its string form; a missing stateInfo or values key
                    // throws and ends in onError(10000).
                    JSONArray jsonArray = new JSONObject(acMsg.toString()).getJSONObject("stateInfo").getJSONArray("values");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        // The subDevWorkState value fills both the second and the fourth int
                        // argument.
                        MeshInfo m = new MeshInfo(gateWayMacAddr, "", jsonObject.getInt("subDevId"), jsonObject.getInt("subDevWorkState"),
                                jsonObject.getInt("subDevType"), jsonObject.getInt("subDevWorkState"));
                        // Entries whose type is 0 or -1 are left out of the list.
                        if (m.getSubDevType() != 0 && m.getSubDevType() != -1) {
                            meshInfo.add(m);
                        }
                    }
                    callBack.onSucceed(meshInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                    callBack.onError(10000);
                }
            }

            @Override
            public void error(ACException e) {
                Log.d("查找子设备", "======= acMsg失败 ======" + e.getMessage() + " , " + e.getErrorCode());
                callBack.onError(e.getErrorCode());
            }
        });
    }

    /**
     * Reads a signed byte as unsigned: 100 stays 100, while (byte)0xC8, which Java holds as -56,
     * becomes 256 - 56 = 200.
     */
    private int byteToInt(byte b) {
        int value = 0;
        if (b <= 127 && b >= 0) {
            value = b;
        } else if (b < 0) {
            value = 256 + b;
        } else {
            value = 1;
        }
        return value;
    }

    private void local() {
        // The four data bytes carry the same start 1 and count 64 as the cloud request, each as
        // two bytes with the high byte first.
        byte[] aPdu = CL.getAPDU((byte) subDevType, (byte) 0, (byte) 0x11, (byte) 0x04, new byte[]{0X00, 0X01, 0X00, 0X40});
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 0X81, aPdu, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                byte[] result = acDeviceMsg.getContent();
                // Byte 4 of the reply is the total number of sub-devices the gateway reports, read
                // unsigned so counts up to 255 survive; at most 64 are read from this reply.
                int max = byteToInt(result[4]);
                int num = max;
                if (num > 64) {
                    num = 64;
                }
                try {
                    List<MeshInfo> meshInfo = new ArrayList<>();
                    if (num > 0) {
                        for (int i = 0; i < num; i++) {
                            // Each record is three bytes starting at offset 5, so record i uses
                            // bytes 5+3i, 6+3i and 7+3i, and record 2 spans bytes 11 to 13. The
                            // third byte fills both state arguments.
                            MeshInfo m = new MeshInfo(gateWayMacAddr, "", result[5 + 3 * i], result[7 + 3 * i],
                                    result[6 + 3 * i], result[7 + 3 * i]);
                            // Records with type 0 are dropped here, while the paged method keeps
                            // every record.
                            if (m.getSubDevType() != 0x00) {
                                meshInfo.add(m);
                            }
                        }
                        // Example: a count of 100 keeps the first 64 records and hands the list to
                        // local(meshInfo, 1, 100) for the remaining 36.
                        if (max <= 64) {
                            callBack.onSucceed(meshInfo);
                        } else {
                            // more than one page: fetch the rest page by page
                            local(meshInfo, 1, max);
                        }
                    } else {
                        // A count of 0 is reported as error 10000 rather than as an empty list.
                        callBack.onError(10000);
                    }
                } catch (Exception e) {
                    // A reply shorter than 5 + 3 * num bytes throws ArrayIndexOutOfBoundsException
                    // and is reported as 10000.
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

    /**
     * Requests page number index, 64 records each, and appends it to the list built by the first
     * local call. It calls itself with index + 1 until the page end reaches allNum, so pages run
     * one after another on the same list.
     */
    private void local(final List<MeshInfo> meshInfo, final int index, final int allNum) {
        byte startNo;
        int stopNo;
        // Both bounds go into single bytes: for index 1, start 64 is sent as 0x40 and end 128 as
        // 0x80.
        startNo = (byte) (64 * index);
        stopNo = (int) (64 * (1 + index));
        // numTemp keeps the full, untruncated end of this page for the checks in the reply
        // handler.
        final int numTemp = stopNo;
        byte[] aPdu = CL.getAPDU((byte) subDevType, (byte) 0, (byte) 0X11, (byte) 0X04, new byte[]{0X00, startNo, 0X00, (byte) stopNo});
        LANSend.getInstance().sendToDevice(Config.SUBDOMAIN, gateWayMacAddr, 0x81, aPdu, "", new PayloadCallback<ACDeviceMsg>() {
            @Override
            public void success(ACDeviceMsg acDeviceMsg) {
                Log.e("设备信息", acDeviceMsg.toString());
                byte[] result = acDeviceMsg.getContent();
                int num = 64;
                // On the last page only the remainder is read: allNum 100 at index 1 gives numTemp
                // 128 and num = 100 - 64 = 36.
                if (allNum <= numTemp)
                    num = (int) (allNum - 64 * index);
                if (num > 0) {
                    for (int i = 0; i < num; i++) {
                        MeshInfo m = new MeshInfo(gateWayMacAddr, "", result[5 + 3 * i], result[7 + 3 * i],
                                result[6 + 3 * i], result[7 + 3 * i]);
                        meshInfo.add(m);
                    }
                } else {
                    callBack.onSucceed(meshInfo);
                }
                // If records remain beyond this page's end, the next page is requested; otherwise
                // the collected list is delivered.
                if (allNum > numTemp) {
                    local(meshInfo, 1 + index, allNum);
                } else {
                    callBack.onSucceed(meshInfo);
                }
            }

            @Override
            public void error(ACException e) {
                e.printStackTrace();
                // A failed page still delivers the records gathered so far before reporting error
                // 10003.
                callBack.onSucceed(meshInfo);
                callBack.onError(10003);
            }
        });
    }
}
