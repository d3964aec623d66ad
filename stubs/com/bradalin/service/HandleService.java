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
                    ele += num(line.values, "totalElectricityQuan");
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
            default:
                throw new ACException(ACException.METHOD_NOT_EXIST, "no method " + name);
        }
        return reply;
    }

    // ---- helpers ---------------------------------------------------------------------------------

    /** The signed-in user's box the message names, by deviceId or by gateWayMacAddr. */
    CloudServer.Box box(ACMsg req) {
        if (req.contains("deviceId")) {
            return cloud.myBox(num(req, "deviceId"));
        }
        return cloud.myBox(cloud.boxByMac(String.valueOf(req.get("gateWayMacAddr"))).deviceId);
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
