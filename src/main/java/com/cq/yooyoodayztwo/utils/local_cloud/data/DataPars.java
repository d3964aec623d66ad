/*
 * Turns cloud lookup results into app objects. A found device becomes an ACUserDevice, and a JSON
 * reply listing sub-devices becomes a list of SubDevice.
 */
package com.cq.yooyoodayztwo.utils.local_cloud.data;

import com.bradalin.service.ACDeviceFind;
import com.bradalin.service.ACUserDevice;
import com.cq.yooyoodayztwo.utils.local_cloud.CommandUitls.bean.SubDevice;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析数据
 */
public class DataPars {
    public static ACUserDevice ACDeviceFindToACUserDevice(ACDeviceFind acDeviceFind) {
        // The two leading ids are set to -1, the two string fields are empty, and the physical
        // device id fills both the id slot and the last argument. Status is then forced to 2.
        ACUserDevice acUserDevice = new ACUserDevice(-1, -1, acDeviceFind.getPhysicalDeviceId(), acDeviceFind.getSubDomainId(), "", "", acDeviceFind.getPhysicalDeviceId());
        acUserDevice.setStatus(2);
        return acUserDevice;
    }



    public static List<SubDevice> getSubDevice(String data) {
        List<SubDevice> sds = new ArrayList<>();
        try {
            // The input must have a stateInfo array whose entries each hold integer subDevId,
            // subDevType and subDevWorkState. Any exception is caught, so parsing stops at the
            // first bad entry and returns the devices read before it.
            JSONObject jsonObj = new JSONObject(data);
            JSONArray stateInfo = jsonObj.getJSONArray("stateInfo");
            JSONObject j;
            for (int i = 0; i < stateInfo.length(); i++) {
                j = stateInfo.getJSONObject(i);
                sds.add(new SubDevice(j.getInt("subDevId"), j.getInt("subDevType"), j.getInt("subDevWorkState")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sds;
    }

    public static List<SubDevice> getSubDevice(byte[] bytes) {
        List<SubDevice> sds = new ArrayList<>();

        return sds;
    }

}
