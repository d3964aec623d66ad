// Stand-in for the maker's cloud service "HandleService" (version 1), which commands the boxes: each message
// name is answered from CloudServer's state, in the reply shapes the app parses ("code":"0" and the payload,
// mostly under "stateInfo"). A command changes the box's lines as the box would; an unknown name is an error.
package com.bradalin.service;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class HandleService {
    public static final String NAME = "HandleService";

    /** The readings of the load, which are 0 while the line is switched off. */
    private static final String[] LOAD = {"activePower", "current", "reactivePower", "ActivePowerTh", "ActivePowerThA",
            "ActivePowerThB", "ActivePowerThC", "CurrentEffThA", "CurrentEffThB", "CurrentEffThC", "ReactivePowerTh",
            "ReactivePowerThA", "ReactivePowerThB", "ReactivePowerThC", "SeePowerTh", "VecCurrentEff", "ZCurrentEff"};

    /** Keys of a settings message that name the line, not a setting. */
    private static final List<String> SETTING_IDS = java.util.Arrays.asList("gateWayMacAddr", "deviceId", "lineId", "deviceType", "action");

    private final CloudServer cloud;

    public HandleService(CloudServer cloud) {
        this.cloud = cloud;
    }

    public ACMsg handle(ACMsg req) {
        cloud.me();
        String name = req.getName() == null ? "" : req.getName();
        ACMsg reply = new ACMsg();
        reply.put("code", "0");
        switch (name) {
            case "queryDeviceNOAndReportTime": {
                CloudServer.Box box = box(req);
                reply.put("stateInfo", new ACObject().put("serialNO", box.serialNO).put("reportTime", box.reportTime));
                break;
            }
            case "setDeviceReportTime": {
                box(req).reportTime = num(req, "time");
                break;
            }
            case "queryDeviceTotalEle": {
                CloudServer.Box box = box(req);
                long ele = 0;
                for (CloudServer.Line line : box.lines) {
                    ele += cloud.total(box, line);
                }
                reply.put("stateInfo", new ACObject().put("ele", ele).put("wifi", box.wifi).put("netmode", box.netmode));
                break;
            }
            case "queryAppVersionInfo": {
                List<ACObject> versions = new ArrayList<>();
                versions.add(new ACObject().put("versionName", cloud.appVersionName).put("versionNO", cloud.appVersionNO)
                        .put("comment", "新版本" + cloud.appVersionName));
                reply.put("stateInfo", versions);
                break;
            }
            case "queryActiveTime":
                reply.put("stateInfo", box(req).activeTime);
                break;
            case "queryDeviceInfo": {
                CloudServer.Box box = box(req);
                ACObject info = new ACObject().put("gateWayMacAddr", box.physicalDeviceId).put("deviceId", box.deviceId)
                        .put("recordTime", CloudServer.now());
                String[] kinds = {"leakProtect", "splitter"};
                for (int kind = 0; kind < kinds.length; kind++) {
                    long count = 0;
                    long rated = 0;
                    for (CloudServer.Line line : box.lines) {
                        if (line.deviceType == kind) {
                            count++;
                            rated = num(line.values, "currentCapacity");
                        }
                    }
                    info.put(kinds[kind] + "N", count).put(kinds[kind] + "RC", rated).put(kinds[kind] + "LC", rated)
                            .put(kinds[kind] + "V", "V1.0");
                }
                List<ACObject> list = new ArrayList<>();
                list.add(info);
                reply.put("stateInfo", list);
                break;
            }
            case "queryDeviceParamInfo": {
                CloudServer.Box box = box(req);
                ACObject info = readings(box, line(box, req));
                info.put("recordTime", CloudServer.now());
                List<ACObject> list = new ArrayList<>();
                list.add(info);
                reply.put("stateInfo", list);
                break;
            }
            case "queryDeviceEleCountInfo": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = line(box, req);
                int reportType = (int) num(req, "reportType");
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(num(req, "time") * 1000);
                c.set(Calendar.MINUTE, 0);
                c.set(Calendar.SECOND, 0);
                c.set(Calendar.MILLISECOND, 0);
                ACObject value = new ACObject();
                String key;
                if (reportType == 0) {
                    key = "dayElectricityResult";
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    for (int hour = 1; hour <= 24; hour++) {
                        long from = c.getTimeInMillis() / 1000;
                        c.add(Calendar.HOUR_OF_DAY, 1);
                        value.put(String.format(Locale.US, "Hour%02d", hour), cloud.use(box, line, from, c.getTimeInMillis() / 1000));
                    }
                } else if (reportType == 1) {
                    key = "monthElectricityResult";
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    int days = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                    for (int day = 1; day <= days; day++) {
                        long from = c.getTimeInMillis() / 1000;
                        c.add(Calendar.DAY_OF_MONTH, 1);
                        value.put(String.format(Locale.US, "Day%02d", day), cloud.use(box, line, from, c.getTimeInMillis() / 1000));
                    }
                } else {
                    key = "yearElectricityResult";
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.DAY_OF_MONTH, 1);
                    c.set(Calendar.MONTH, Calendar.JANUARY);
                    for (int month = 1; month <= 12; month++) {
                        long from = c.getTimeInMillis() / 1000;
                        c.add(Calendar.MONTH, 1);
                        value.put(String.format(Locale.US, "Month%02d", month), cloud.use(box, line, from, c.getTimeInMillis() / 1000));
                    }
                }
                List<ACObject> list = new ArrayList<>();
                list.add(new ACObject().put("deviceId", box.deviceId).put("value", value));
                reply.put(key, list);
                break;
            }
            case "setDeviceParamsAll": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = line(box, req);
                for (Map.Entry<String, Object> entry : req.getObjects().entrySet()) {
                    if (!SETTING_IDS.contains(entry.getKey()) && entry.getValue() != null) {
                        line.values.put(entry.getKey(), entry.getValue());
                    }
                }
                cloud.event(box, line, CloudServer.OPERATION, 8, "参数设置", cloud.operator());
                break;
            }
            case "queryPowerLimit": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = line(box, req);
                List<ACObject> list = new ArrayList<>();
                list.add(new ACObject().put("state", line.powerState).put("powerUp", line.powerUp).put("powerLow", line.powerLow));
                reply.put("stateInfo", list);
                break;
            }
            case "setPowerLimit": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = line(box, req);
                line.powerState = num(req, "state");
                line.powerLow = num(req, "powerLow");
                line.powerUp = num(req, "powerUp");
                break;
            }
            case "setDeviceTimeStamp":
                box(req);
                break;
            case "queryTimerTask": {
                CloudServer.Line line = timerLine(box(req), req);
                reply.put("stateInfo", line.timers);
                break;
            }
            case "setTimerTask": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = timerLine(box, req);
                ACObject timer = line.timers.get(String.valueOf(num(req, "rowId")));
                if (timer == null) {
                    throw new ACException(ACException.INVALID_PARAMETERS, "no timer " + num(req, "rowId"));
                }
                for (String key : new String[]{"taskType", "cycleType", "time", "hour", "minute", "week", "day", "isControl"}) {
                    if (req.contains(key)) {
                        timer.put(key, num(req, key));
                    }
                }
                cloud.schedule(box, line, timer);
                break;
            }
            case "queryNewState": {
                CloudServer.Box box = box(req);
                ACObject states = new ACObject();
                for (int slot = 0; slot < 4; slot++) {
                    states.put(String.valueOf(slot), box.sceneStates[slot]);
                }
                reply.put("stateInfo", states);
                break;
            }
            case "queryNewTimerTask": {
                CloudServer.Box box = box(req);
                ACObject scene = box.scenes[slot(req)];
                if (scene == null) {
                    throw new ACException(ACException.INVALID_PARAMETERS, "timer " + slot(req) + " is free");
                }
                reply.put("stateInfo", scene);
                break;
            }
            case "setNewTimerTask": {
                CloudServer.Box box = box(req);
                int slot = slot(req);
                ACObject scene = new ACObject().put("rowId", (long) slot);
                for (String key : new String[]{"hour", "minute", "taskType", "deviceNum", "dayNum"}) {
                    scene.put(key, num(req, key));
                }
                scene.put("deviceNo", pairs(String.valueOf((Object) req.get("deviceNo"))));
                scene.put("date", pairs(String.valueOf((Object) req.get("date"))));
                box.scenes[slot] = scene;
                box.sceneStates[slot] = 1;
                cloud.scheduleScene(box, slot);
                break;
            }
            case "setNewState": {
                CloudServer.Box box = box(req);
                int slot = slot(req);
                box.sceneStates[slot] = num(req, "action");
                if (box.sceneStates[slot] == 0) {
                    box.scenes[slot] = null;
                    box.sceneNames[slot] = "";
                }
                break;
            }
            case "queryNewTimerTaskName": {
                CloudServer.Box box = box(req);
                ACObject names = new ACObject();
                for (int slot = 0; slot < 4; slot++) {
                    names.put(String.valueOf(slot), box.sceneNames[slot]);
                }
                reply.put("stateInfo", names);
                break;
            }
            case "setNewTimerTaskName": {
                box(req).sceneNames[slot(req)] = String.valueOf((Object) req.get("timerTaskName"));
                break;
            }
            case "queryNewEventLog":
            case "queryEventLog": {
                CloudServer.Box box = box(req);
                // the box's log covers all its lines; its window comes shifted by eight hours (UTC+8)
                boolean wholeBox = name.equals("queryNewEventLog");
                long shift = wholeBox ? 8 * 3600 : 0;
                List<ACObject> found = new ArrayList<>();
                for (ACObject event : cloud.events()) {
                    long time = num(event, "recordTime");
                    boolean line = wholeBox || num(event, "deviceType") == num(req, "deviceType") && num(event, "lineId") == num(req, "lineId");
                    if (num(event, "deviceId") == box.deviceId && num(event, "eventType") == num(req, "eventType") && line
                            && time >= num(req, "startTime") - shift && time <= num(req, "endTime") - shift) {
                        found.add(event);
                    }
                }
                reply.put("stateInfo", found);
                break;
            }
            case "queryDeviceSwitchStateAll": {
                CloudServer.Box box = box(req);
                List<ACObject> values = new ArrayList<>();
                for (CloudServer.Line line : box.lines) {
                    values.add(new ACObject().put("deviceType", line.deviceType).put("lineId", line.lineId)
                            .put("switchState", num(line.values, "switchState")).put("workState", num(line.values, "workState"))
                            .put("lockState", num(line.values, "lockState")).put("remotelockState", num(line.values, "remotelockState"))
                            .put("operationLock", line.values.get("operationLock")).put("lineName", line.values.get("lineName")));
                }
                reply.put("stateInfo", new ACObject().put("deviceId", String.valueOf(box.deviceId)).put("values", values));
                break;
            }
            case "queryDeviceRunningParamInfoAll": {
                CloudServer.Box box = box(req);
                List<ACObject> values = new ArrayList<>();
                for (CloudServer.Line line : box.lines) {
                    values.add(readings(box, line));
                }
                reply.put("stateInfo", new ACObject().put("values", values));
                break;
            }
            case "controlDeviceSwitch": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = line(box, req);
                boolean on = "1".equals(String.valueOf((Object) req.get("value")).trim());
                if (num(line.values, "lockState") == 1 || num(line.values, "remotelockState") == 1) {
                    throw new ACException(ACException.ERROR_RESULT, "line is locked");
                }
                if (on && faulted(line)) {
                    throw new ACException(ACException.ERROR_RESULT, "line has a fault");
                }
                cloud.setSwitch(box, line, on);
                cloud.event(box, line, CloudServer.OPERATION, on ? 1 : 2, on ? "远程合闸" : "远程分闸", cloud.operator());
                break;
            }
            case "setRemoteLock": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = line(box, req);
                boolean lock = num(req, "value") == 2;
                if (lock) {
                    cloud.setSwitch(box, line, false);
                }
                line.values.put("remotelockState", lock ? 1L : 0L);
                line.values.put("workState", lock ? 1L : 0L);
                cloud.lineChanged(box, line, "remotelockState");
                cloud.event(box, line, CloudServer.OPERATION, lock ? 3 : 4, lock ? "远程上锁" : "远程解锁", cloud.operator());
                break;
            }
            case "cleanFault": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = line(box, req);
                line.values.put("faults", "00000000");
                if (line.values.contains("FaultsThNo")) {
                    line.values.put("FaultsThNo", 1000L);
                }
                cloud.event(box, line, CloudServer.OPERATION, 5, "清除故障", cloud.operator());
                break;
            }
            case "actLeakProtectTest": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = line(box, req);
                if (num(line.values, "switchState") == 1) {
                    cloud.setSwitch(box, line, false);
                    cloud.event(box, line, CloudServer.OPERATION, 6, "远程漏电试验有效", cloud.operator());
                } else {
                    cloud.event(box, line, CloudServer.OPERATION, 7, "远程漏电试验失效", cloud.operator());
                }
                break;
            }
            case "modifyLineName": {
                CloudServer.Box box = box(req);
                CloudServer.Line line = line(box, req);
                String lineName = String.valueOf((Object) req.get("lineName")).trim();
                if (lineName.isEmpty() || lineName.length() > 6) {
                    throw new ACException(ACException.INVALID_PARAMETERS, "line name must have 1 to 6 characters");
                }
                line.values.put("lineName", lineName);
                break;
            }
            default:
                throw new ACException(ACException.METHOD_NOT_EXIST, "no method " + name);
        }
        return reply;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The line of a timer message: its deviceType counts three-phase lines as 6 and 7. */
    static CloudServer.Line timerLine(CloudServer.Box box, ACMsg req) {
        long type = num(req, "deviceType");
        return box.line(type == 6 ? 5 : type == 7 ? 6 : type, num(req, "lineId"));
    }

    static int slot(ACMsg req) {
        long slot = num(req, "rowId");
        if (slot < 0 || slot > 3) {
            throw new ACException(ACException.INVALID_PARAMETERS, "no timer " + slot);
        }
        return (int) slot;
    }

    /** "a,b;c,d;" as the object {"0":a,"1":b,"2":c,"3":d}. */
    static ACObject pairs(String text) {
        ACObject object = new ACObject();
        int i = 0;
        for (String pair : text.split(";")) {
            if (pair.trim().isEmpty()) {
                continue;
            }
            for (String part : pair.split(",")) {
                object.put(String.valueOf(i++), Long.parseLong(part.trim()));
            }
        }
        return object;
    }

    /** The line the message names by deviceType and lineId. */
    static CloudServer.Line line(CloudServer.Box box, ACMsg req) {
        return box.line(num(req, "deviceType"), num(req, "lineId"));
    }

    static boolean faulted(CloudServer.Line line) {
        if (line.values.contains("FaultsThNo")) {
            return num(line.values, "FaultsThNo") != 1000;
        }
        return String.valueOf((Object) line.values.get("faults")).contains("1");
    }

    /** The line's values as it reports them, with the energy it has used so far. */
    ACObject readings(CloudServer.Box box, CloudServer.Line line) {
        ACObject values = new ACObject();
        values.getObjects().putAll(line.values.getObjects());
        if (num(line.values, "switchState") == 0) {
            for (String key : LOAD) {
                if (values.contains(key)) {
                    values.put(key, 0L);
                }
            }
        }
        long total = cloud.total(box, line);
        values.put("deviceType", line.deviceType).put("lineId", line.lineId).put("totalElectricityQuan", total);
        if (values.contains("TotalEleTh")) {
            values.put("TotalEleTh", total * 100);
        }
        return values;
    }

    /** Switches a line as the box does: the readings follow, and subscribers are told. */
    /** The signed-in user's box the message names, by deviceId or by gateWayMacAddr. */
    CloudServer.Box box(ACMsg req) {
        if (req.contains("deviceId")) {
            return cloud.myBox(num(req, "deviceId"));
        }
        return cloud.myBox(cloud.boxByMac(String.valueOf((Object) req.get("gateWayMacAddr"))).deviceId);
    }

    static long num(ACObject object, String key) {
        Object value = object.get(key);
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        if (value == null) {
            throw new ACException(ACException.INVALID_PARAMETERS, "missing " + key);
        }
        try {
            return Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            throw new ACException(ACException.INVALID_PARAMETERS, "not a number: " + key);
        }
    }

    static long seconds(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime() / 1000;
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
