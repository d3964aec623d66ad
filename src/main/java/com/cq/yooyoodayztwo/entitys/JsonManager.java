/*
 * Turns JSON response strings into the entity objects of this package. Most methods build a new
 * Gson, map the text onto a model class whose field names match the JSON keys, then unwrap the
 * stateInfo part. getDeviceRunInfo12 instead walks the text with org.json and chooses which keys
 * to read from each item's deviceType. The shared instance holds no state, so its methods can be
 * called in any order.
 */
package com.cq.yooyoodayztwo.entitys;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonManager {
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static JsonManager jsonManager;

    public static JsonManager getInstance(){
        if(jsonManager == null){
            jsonManager = new JsonManager();
        }
        return jsonManager;
    }
    /**
     * Returns only the first entry of the stateInfo list. An empty list makes get(0) throw
     * IndexOutOfBoundsException. A body without stateInfo leaves the list null, so the call throws
     * NullPointerException.
     */
    public DeviceInfoState getDeviceInfo(String json){
        Gson gson = new Gson();
        DevicesInfoStateModel jsonFrist = gson.fromJson(json, DevicesInfoStateModel.class);
        return jsonFrist.getDeviceInfoState().get(0);
    }

    /**
     * Expects the same stateInfo.values nesting that getDeviceRunInfo12 walks by hand. Here Gson
     * maps each item's keys onto DeviceRunPara fields by name.
     */
    public List<DeviceRunPara> getDeviceRunInfo(String json){
        Gson gson = new Gson();
        DeviceRunParaModel jsonFrist = gson.fromJson(json, DeviceRunParaModel.class);
        return jsonFrist.getStateInfo().getValues();
    }

    /**
     * Builds the list by hand so each item reads only the keys its deviceType needs. Every item
     * gets deviceType and lineId. Types 0 and 1 also read the lower-case run values, types 5 and 6
     * read the capitalised threshold keys, and any other type keeps only the first two fields.
     * getLong and getString throw JSONException when a key is missing, so one incomplete item
     * stops the whole parse.
     */
    public List<DeviceRunPara> getDeviceRunInfo12(String json) throws JSONException {
        List<DeviceRunPara> deviceRunParas = new ArrayList<>();

        JSONObject jsonObject = new JSONObject(json);
        JSONObject jsonObject2 = jsonObject.getJSONObject("stateInfo");
        JSONArray jsonArray = jsonObject2.getJSONArray("values");
        // Items are appended in array order, so each result index matches its JSON index.
        for(int i = 0; i < jsonArray.length(); i++){
            JSONObject jsonObject3 = jsonArray.getJSONObject(i);
            long deviceType = jsonObject3.getLong("deviceType");
            long lineId = jsonObject3.getLong("lineId");
            DeviceRunPara deviceRunPara = new DeviceRunPara();
            deviceRunPara.setDeviceType(deviceType);
            deviceRunPara.setLineId(lineId);
            // For example, an item with deviceType 1 and lineId 3 needs all thirteen keys from
            // online to leakageCurrent. faults is read as a string and the rest as longs.
            if(deviceType == 0||deviceType == 1){
                long online = jsonObject3.getLong("online");
                long rate = jsonObject3.getLong("rate");
                long shortCirTimes = jsonObject3.getLong("shortCirTimes");
                long temperature = jsonObject3.getLong("temperature");
                String faults = jsonObject3.getString("faults");
                long powerFactor = jsonObject3.getLong("powerFactor");
                long elemacTimes = jsonObject3.getLong("elemacTimes");
                long totalElectricityQuan = jsonObject3.getLong("totalElectricityQuan");
                long activePower = jsonObject3.getLong("activePower");
                long voltage = jsonObject3.getLong("voltage");
                long current = jsonObject3.getLong("current");
                long reactivePower = jsonObject3.getLong("reactivePower");
                long leakageCurrent = jsonObject3.getLong("leakageCurrent");
                deviceRunPara.setOnline(online);
                deviceRunPara.setRate(rate);
                deviceRunPara.setShortCirTimes(shortCirTimes);
                deviceRunPara.setTemperature(temperature);
                deviceRunPara.setFaults(faults);
                deviceRunPara.setPowerFactor(powerFactor);
                deviceRunPara.setElemacTimes(elemacTimes);
                deviceRunPara.setTotalElectricityQuan(totalElectricityQuan);
                deviceRunPara.setActivePower(activePower);
                deviceRunPara.setVoltage(voltage);
                deviceRunPara.setCurrent(current);
                deviceRunPara.setReactivePower(reactivePower);
                deviceRunPara.setLeakageCurrent(leakageCurrent);
            }else if(deviceType == 5||deviceType == 6){
                deviceRunPara.setOnlineStateTh(jsonObject3.getLong("OnlineStateTh"));
                deviceRunPara.setVolImbalTh(jsonObject3.getLong("VolImbalTh"));
                deviceRunPara.setVoltageThA(jsonObject3.getLong("VoltageThA"));
                deviceRunPara.setPowerFactorTh(jsonObject3.getLong("PowerFactorTh"));
                deviceRunPara.setPowerFactorThC(jsonObject3.getLong("PowerFactorThC"));
                deviceRunPara.setVoltageEff(jsonObject3.getLong("VoltageEff"));
                deviceRunPara.setPositiveVolTh(jsonObject3.getLong("PositiveVolTh"));
                deviceRunPara.setCurImbalTh(jsonObject3.getLong("CurImbalTh"));
                deviceRunPara.setReactivePowerTh(jsonObject3.getLong("ReactivePowerTh"));
                deviceRunPara.setAngelThUB(jsonObject3.getLong("AngelThUB"));
                deviceRunPara.setCurrentEffThA(jsonObject3.getLong("CurrentEffThA"));
                deviceRunPara.setActivePowerThB(jsonObject3.getLong("ActivePowerThB"));
                deviceRunPara.setActivePowerTh(jsonObject3.getLong("ActivePowerTh"));
                deviceRunPara.setReactivePowerThC(jsonObject3.getLong("ReactivePowerThC"));
                deviceRunPara.setVolRateTh(jsonObject3.getLong("VolRateTh"));
                deviceRunPara.setFaultsThNo(jsonObject3.getLong("FaultsThNo"));
                deviceRunPara.setVoltageThB(jsonObject3.getLong("VoltageThB"));
                deviceRunPara.setShortCirTimesTh(jsonObject3.getLong("ShortCirTimesTh"));
                deviceRunPara.setNoTotalEleTh(jsonObject3.getLong("NoTotalEleTh"));
                deviceRunPara.setVoltageThC(jsonObject3.getLong("VoltageThC"));
                deviceRunPara.setReactivePowerThA(jsonObject3.getLong("ReactivePowerThA"));
                deviceRunPara.setZeroVolTh(jsonObject3.getLong("ZeroVolTh"));
                deviceRunPara.setVecCurrentEff(jsonObject3.getLong("VecCurrentEff"));
                deviceRunPara.setNegativeVolTh(jsonObject3.getLong("NegativeVolTh"));
                deviceRunPara.setElemacTimesTh(jsonObject3.getLong("ElemacTimesTh"));
                deviceRunPara.setReactivePowerThB(jsonObject3.getLong("ReactivePowerThB"));
                deviceRunPara.setAngelThIB(jsonObject3.getLong("AngelThIB"));
                deviceRunPara.setCurrentEffThC(jsonObject3.getLong("CurrentEffThC"));
                deviceRunPara.setActivePowerThA(jsonObject3.getLong("ActivePowerThA"));
                deviceRunPara.setPowerFactorThA(jsonObject3.getLong("PowerFactorThA"));
                deviceRunPara.setAngelThIC(jsonObject3.getLong("AngelThIC"));
                deviceRunPara.setActivePowerThC(jsonObject3.getLong("ActivePowerThC"));
                deviceRunPara.setAngelThUC(jsonObject3.getLong("AngelThUC"));
                deviceRunPara.setSeePowerTh(jsonObject3.getLong("SeePowerTh"));
                deviceRunPara.setCurrentEffThB(jsonObject3.getLong("CurrentEffThB"));
                deviceRunPara.setAngelThUA(jsonObject3.getLong("AngelThUA"));
                deviceRunPara.setZCurrentEff(jsonObject3.getLong("ZCurrentEff"));
                deviceRunPara.setTemperatureTh(jsonObject3.getLong("TemperatureTh"));
                deviceRunPara.setAngelThIA(jsonObject3.getLong("AngelThIA"));
                deviceRunPara.setPowerFactorThB(jsonObject3.getLong("PowerFactorThB"));
                deviceRunPara.setTotalEleTh(jsonObject3.getLong("TotalEleTh"));
            }
            deviceRunParas.add(deviceRunPara);
        }

        return deviceRunParas;
    }

    /**
     * Unwraps stateInfo.values through DeviceSwitchStateAllModel. The items keep the order of the
     * JSON array, so callers that want the type-then-line order must sort them with compareTo.
     */
    public List<DeviceSwitchStateAll> getDeviceSwichState(String json){
        Gson gson = new Gson();
        DeviceSwitchStateAllModel deviceSwitchStateAllModel = gson.fromJson(json,DeviceSwitchStateAllModel.class);
        return  deviceSwitchStateAllModel.getStateInfo().getValues();
    }

    /**
     * Maps the whole text onto TimerInfo with no unwrapping. Gson returns null for an empty
     * string, and that null is passed straight back.
     */
    public TimerInfo getTimerInfo(String json){
        Gson gson = new Gson();
        TimerInfo timerInfo = gson.fromJson(json,TimerInfo.class);
        return  timerInfo;
    }

    /**
     * The day, month and year methods follow the same pattern: each maps the whole text onto its
     * own class and returns it as is.
     */
    public DeviceEleCountInfoDay getDeviceEleCountInfoDay(String json){
        Gson gson = new Gson();
        DeviceEleCountInfoDay deviceEleCountInfoDay = gson.fromJson(json, DeviceEleCountInfoDay.class);
        return deviceEleCountInfoDay;
    }

    public DeviceEleCountInfoMonth getDeviceEleCountInfoMonth(String json){
        Gson gson = new Gson();
        DeviceEleCountInfoMonth deviceEleCountInfoMonth = gson.fromJson(json, DeviceEleCountInfoMonth.class);
        return deviceEleCountInfoMonth;
    }

    public DeviceEleCountInfoYear getDeviceEleCountInfoYear(String json){
        Gson gson = new Gson();
        DeviceEleCountInfoYear deviceEleCountInfoYear = gson.fromJson(json, DeviceEleCountInfoYear.class);
        return deviceEleCountInfoYear;
    }

    /**
     * Like getDeviceInfo, this keeps only the first element of stateInfo, so an empty list throws.
     */
    public DeviceParamInfo getDeviceParamInfo(String json){
        Gson gson = new Gson();
        DeviceParamInfoModel deviceParamInfoModel = gson.fromJson(json, DeviceParamInfoModel.class);
        return deviceParamInfoModel.getStateInfo().get(0);
    }
    /**
     * Returns the whole SubDev list from SubDevModel without picking an element, so an empty list
     * comes back empty instead of throwing.
     */
    public List<SubDev> getBoxList(String json){
        Gson gson = new Gson();
        SubDevModel subDevModel = gson.fromJson(json, SubDevModel.class);
        return subDevModel.getDeviceInfoState();
    }





}
