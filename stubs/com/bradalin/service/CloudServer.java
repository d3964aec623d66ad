// Stand-in for the maker's cloud behind the SDK (com.bradalin), which can't be reached here: accounts,
// the boxes (read from stubs/standin-boxes.json), binding, files, feedback and the realtime line-state
// subscription, kept in memory for the life of the app. Every answer is computed from this state and
// comes back on the main thread, as the SDK delivers it.
package com.bradalin.service;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bradalin.cloudservice.PayloadCallback;
import com.bradalin.cloudservice.VoidCallback;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class CloudServer {
    public static final long SUBDOMAIN_ID = 6878;

    /** What the cloud would do for a call: its answer, or an ACException. */
    public interface Call<T> {
        T run();
    }

    public static class Account {
        public long userId;
        public String phone = "";
        public String email = "";
        public String password = "";
        public String name = "";
        public final Map<String, String> profile = new HashMap<>();

        ACUserInfo info() {
            return new ACUserInfo(userId, name, phone, email);
        }
    }

    public static class Line {
        public long deviceType;
        public long lineId;
        /** Every value the line reports or keeps: state, readings, limits and settings, by protocol key. */
        public final ACObject values = new ACObject();
        /** The old per-line timer slots, "0".."3". */
        public final ACObject timers = new ACObject();
        public long powerState = 1;
        public long powerUp;
        public long powerLow;
        /** Energy used on an average day, in 0.1 kWh: the statistics are computed from it. */
        public long dailyUse;
        /** The energy used up to totalUntil (a whole hour), kept so that it is summed once. */
        long total;
        long totalUntil;
    }

    public static class Box {
        public long deviceId;
        public String physicalDeviceId;
        public String name;
        public String serialNO;
        public long reportTime;
        public String activeTime;
        public boolean online;
        /** In pairing mode until it joins a Wi-Fi network; unbinding resets it. */
        public boolean pairing = true;
        public long wifi;
        public long netmode;
        public long owner;
        /** The users bound to the box, by user id: 0 the owner (admin), 1 a shared user. */
        public final LinkedHashMap<Long, Integer> users = new LinkedHashMap<>();
        public final List<Line> lines = new ArrayList<>();
        /** The scene timers, slots "0".."3": null where free. */
        public final ACObject[] scenes = new ACObject[4];
        public final String[] sceneNames = {"", "", "", ""};
        public final long[] sceneStates = new long[4];

        public Line line(long deviceType, long lineId) {
            for (Line line : lines) {
                if (line.lineId == lineId && (line.deviceType == deviceType || deviceType < 0)) {
                    return line;
                }
            }
            throw new ACException(ACException.INVALID_PARAMETERS, "no line " + deviceType + "/" + lineId);
        }
    }

    private static CloudServer current;

    final Context context;
    final Handler main = new Handler(Looper.getMainLooper());
    final Random random = new Random();
    final Map<Long, Account> accounts = new LinkedHashMap<>();
    final Map<String, String> sentCodes = new HashMap<>();
    final Map<String, Long> openIds = new HashMap<>();
    final Map<String, Long> shareCodes = new HashMap<>();
    final List<Box> boxes = new ArrayList<>();
    final List<ACObject> feedbacks = new ArrayList<>();
    final List<ACObject> events = new ArrayList<>();
    final List<ACClassDataMgr.ClassDataReceiver> dataReceivers = new ArrayList<>();
    final Map<String, Integer> subscriptions = new HashMap<>();
    final String appVersionName;
    final long appVersionNO;
    Long session;
    private long nextUserId = 10001;

    private CloudServer(Context context) {
        this.context = context.getApplicationContext();
        try {
            JSONObject data = new JSONObject(read("standin-boxes.json"));
            JSONObject app = data.getJSONObject("app");
            appVersionName = app.getString("versionName");
            appVersionNO = app.getLong("versionNO");
            JSONArray list = data.getJSONArray("boxes");
            for (int i = 0; i < list.length(); i++) {
                boxes.add(box(list.getJSONObject(i)));
                JSONArray past = list.getJSONObject(i).optJSONArray("events");
                for (int j = 0; past != null && j < past.length(); j++) {
                    ACObject event = ACObject.fromJson(past.getJSONObject(j).toString());
                    event.put("deviceId", list.getJSONObject(i).getLong("deviceId"));
                    event.put("recordTime", now() - past.getJSONObject(j).getLong("hoursAgo") * 3600);
                    events.add(event);
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("standin-boxes.json", e);
        }
    }

    /** The cloud of this app: a new one for each start of the app. */
    public static synchronized CloudServer start(Context context) {
        if (current == null || current.context != context.getApplicationContext()) {
            current = new CloudServer(context);
        }
        return current;
    }

    public Context context() {
        return context;
    }

    public static CloudServer get() {
        if (current == null) {
            throw new IllegalStateException("AC.init was not called");
        }
        return current;
    }

    private static String read(String resource) throws Exception {
        try (InputStream in = CloudServer.class.getClassLoader().getResourceAsStream(resource)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    private static Box box(JSONObject json) throws Exception {
        Box box = new Box();
        box.deviceId = json.getLong("deviceId");
        box.physicalDeviceId = json.getString("physicalDeviceId");
        box.name = json.getString("name");
        box.serialNO = json.getString("serialNO");
        box.reportTime = json.getLong("reportTime");
        box.activeTime = json.getString("activeTime");
        box.online = json.getBoolean("online");
        box.wifi = json.getLong("wifi");
        box.netmode = json.getLong("netmode");
        JSONArray lines = json.getJSONArray("lines");
        for (int i = 0; i < lines.length(); i++) {
            JSONObject l = lines.getJSONObject(i);
            Line line = new Line();
            line.deviceType = l.getLong("deviceType");
            line.lineId = l.getLong("lineId");
            line.dailyUse = l.getLong("dailyUse");
            line.powerUp = l.optLong("powerUp");
            line.powerLow = l.optLong("powerLow");
            ACObject values = ACObject.fromJson(l.getJSONObject("values").toString());
            line.values.getObjects().putAll(values.getObjects());
            for (int slot = 0; slot < 4; slot++) {
                ACObject timer = new ACObject();
                for (String key : new String[]{"time", "taskType", "cycleType", "isControl", "hour", "minute", "week", "day"}) {
                    timer.put(key, 0L);
                }
                timer.put("rowId", (long) slot);
                line.timers.put(String.valueOf(slot), timer);
            }
            box.lines.add(line);
        }
        return box;
    }

    // ---- delivery --------------------------------------------------------------------------------

    public <T> void answer(final PayloadCallback<T> callback, Call<T> call) {
        // The call runs on the caller's thread before this returns, so the in-memory state has
        // already changed by the time the callback is posted, whereas the SDK sends each request
        // over the network to the cloud.
        try {
            final T result = call.run();
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.success(result);
                }
            });
        } catch (final ACException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.error(e);
                }
            });
        }
    }

    public void answer(final VoidCallback callback, final Runnable call) {
        try {
            call.run();
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.success();
                }
            });
        } catch (final ACException e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    callback.error(e);
                }
            });
        }
    }

    // ---- accounts --------------------------------------------------------------------------------

    public Account account(long userId) {
        Account account = accounts.get(userId);
        if (account == null) {
            throw new ACException(ACException.ACCOUNT_NOT_EXIST, "account does not exist");
        }
        return account;
    }

    public Account accountByPhone(String phone) {
        for (Account account : accounts.values()) {
            if (account.phone.equals(phone) || (!account.email.isEmpty() && account.email.equals(phone))) {
                return account;
            }
        }
        return null;
    }

    Account me() {
        if (session == null) {
            throw new ACException(ACException.NO_LOGIN, "not logged in");
        }
        return account(session);
    }

    /** The SMS the cloud sent last to this phone: its verification code. */
    public String sentCode(String phone) {
        return sentCodes.get(phone);
    }

    String sendCode(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new ACException(ACException.PHONE_INVALID, "invalid phone");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        sentCodes.put(phone, code);
        return code;
    }

    void checkCode(String phone, String code) {
        if (code == null || !code.equals(sentCodes.get(phone))) {
            throw new ACException(ACException.VERIFY_CODE_WRONG, "verify code wrong");
        }
        sentCodes.remove(phone);
    }

    Account newAccount(String email, String phone, String password, String name) {
        if (accountByPhone(phone) != null) {
            throw new ACException(ACException.ACCOUNT_EXIST, "account exists");
        }
        Account account = new Account();
        account.userId = nextUserId++;
        account.email = email == null ? "" : email;
        account.phone = phone == null ? "" : phone;
        account.password = password == null ? "" : password;
        account.name = name == null ? "" : name;
        account.profile.put("phoneMacId", "");
        accounts.put(account.userId, account);
        return account;
    }

    Account thirdAccount(ACThirdPlatform platform, String openId) {
        Long userId = openIds.get(platform + ":" + openId);
        return userId == null ? null : accounts.get(userId);
    }

    // ---- boxes -----------------------------------------------------------------------------------

    public Box boxById(long deviceId) {
        for (Box box : boxes) {
            if (box.deviceId == deviceId) {
                return box;
            }
        }
        throw new ACException(ACException.DEVICE_NOT_EXIST, "device does not exist");
    }

    public Box boxByMac(String physicalDeviceId) {
        for (Box box : boxes) {
            if (box.physicalDeviceId.equalsIgnoreCase(physicalDeviceId)) {
                return box;
            }
        }
        throw new ACException(ACException.DEVICE_NOT_EXIST, "device does not exist");
    }

    public List<Box> boxes() {
        return boxes;
    }

    /** A box the signed-in user may use. */
    Box myBox(long deviceId) {
        Box box = boxById(deviceId);
        if (!box.users.containsKey(me().userId)) {
            throw new ACException(ACException.DEVICE_NOT_BOUND, "device is not bound");
        }
        return box;
    }

    ACUserDevice userDevice(Box box) {
        ACUserDevice device = new ACUserDevice(box.deviceId, box.owner, box.name, SUBDOMAIN_ID, "", "", box.physicalDeviceId);
        device.setStatus(box.online ? 1 : 0);
        return device;
    }

    /** Binds a box to a user: the first user owns it. */
    public void bind(Box box, Account account, String name) {
        if (box.users.isEmpty()) {
            box.owner = account.userId;
            box.users.put(account.userId, 0);
            if (name != null && !name.isEmpty()) {
                box.name = name;
            }
        } else if (!box.users.containsKey(account.userId)) {
            box.users.put(account.userId, 1);
        }
    }

    void unbind(Box box, long userId) {
        if (box.owner == userId) {
            box.users.clear();
            box.owner = 0;
            box.pairing = true;
            for (Map.Entry<String, Long> entry : new ArrayList<>(shareCodes.entrySet())) {
                if (entry.getValue() == box.deviceId) {
                    shareCodes.remove(entry.getKey());
                }
            }
        } else {
            box.users.remove(userId);
        }
    }

    /** Wi-Fi pairing: the boxes in pairing mode join the network and leave pairing mode. */
    public List<String> pair(String ssid, String password) {
        List<String> joined = new ArrayList<>();
        if (ssid == null || ssid.isEmpty() || password == null || password.isEmpty()) {
            return joined;
        }
        for (Box box : boxes) {
            if (box.users.isEmpty() && box.pairing) {
                box.pairing = false;
                joined.add(box.physicalDeviceId);
            }
        }
        return joined;
    }

    String shareCode(Box box) {
        String code = String.format("%08d", random.nextInt(100000000));
        shareCodes.put(code, box.deviceId);
        return code;
    }

    // ---- files -----------------------------------------------------------------------------------

    File file(ACFileInfo info) {
        File dir = new File(context.getFilesDir(), "standin-cloud/" + info.getBucket());
        dir.mkdirs();
        return new File(dir, info.getFilename());
    }

    /** The URL under which the cloud serves a stored file. */
    String url(ACFileInfo info) {
        // This gives a file: URI of the copy in the app's own folder, where the cloud would serve
        // the file under a network URL.
        return file(info).toURI().toString();
    }

    public List<ACObject> feedbacks() {
        return feedbacks;
    }

    // ---- energy ----------------------------------------------------------------------------------

    /** How a day's use spreads over its hours. */
    private static final int[] HOUR_WEIGHT = {2, 1, 1, 1, 1, 2, 4, 6, 5, 4, 4, 5, 6, 5, 4, 4, 5, 7, 9, 9, 8, 6, 4, 3};
    private static final int WEIGHTS = 106;

    public static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The energy a line used in the hour that starts at the given time, in 0.1 kWh. */
    long hourUse(Box box, Line line, long hourStart) {
        if (hourStart < HandleService.seconds(box.activeTime) || hourStart >= now()) {
            return 0;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(hourStart * 1000);
        long day = c.get(java.util.Calendar.YEAR) * 400L + c.get(java.util.Calendar.DAY_OF_YEAR);
        long dayUse = line.dailyUse * (90 + (day * 7 + line.lineId * 3) % 21) / 100;
        return dayUse * HOUR_WEIGHT[c.get(java.util.Calendar.HOUR_OF_DAY)] / WEIGHTS;
    }

    /** The energy a line used from one time to another, in 0.1 kWh. */
    public long use(Box box, Line line, long from, long to) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(Math.max(from, HandleService.seconds(box.activeTime)) * 1000);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        long sum = 0;
        for (long hour = c.getTimeInMillis() / 1000; hour < Math.min(to, now()); hour += 3600) {
            sum += hourUse(box, line, hour);
        }
        return sum;
    }

    /** The energy a line used since the box was activated, in 0.1 kWh. */
    public long total(Box box, Line line) {
        long now = now();
        long hour = now - now % 3600;
        if (line.totalUntil != hour) {
            line.total = line.totalUntil == 0 || line.totalUntil > hour ? use(box, line, 0, hour)
                    : line.total + use(box, line, line.totalUntil, hour);
            line.totalUntil = hour;
        }
        return line.total + use(box, line, hour, now);
    }

    // ---- events ----------------------------------------------------------------------------------

    public static final int OPERATION = 0;
    public static final int ALARM = 1;
    public static final int FAULT = 2;

    static String kind(long deviceType) {
        switch ((int) deviceType) {
            case 0:
                return "漏保";
            case 5:
                return "三相漏保";
            case 6:
                return "三相断路器";
            default:
                return "分路";
        }
    }

    /** Records an event of a line and pushes it to the box's users. */
    public void event(Box box, Line line, int eventType, long eventCode, String action, String operator) {
        ACObject event = new ACObject();
        event.put("deviceId", box.deviceId);
        event.put("deviceType", line.deviceType);
        event.put("lineId", line.lineId);
        event.put("eventType", (long) eventType);
        event.put("operator", operator);
        event.put("eventCode", eventCode);
        event.put("comment", action);
        event.put("recordTime", now());
        events.add(event);
        String time = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(new java.util.Date(now() * 1000));
        String text = time + " " + operator + " " + action + " " + box.name + " " + kind(line.deviceType) + " " + line.lineId + "路";
        try {
            JSONObject raw = new JSONObject()
                    .put("display_type", "notification")
                    .put("body", new JSONObject().put("ticker", box.name).put("title", box.name).put("text", text))
                    .put("extra", new JSONObject()
                            .put("deviceId", String.valueOf(box.deviceId))
                            .put("deviceType", String.valueOf(line.deviceType))
                            .put("eventType", String.valueOf(eventType))
                            .put("gateWayMacAddr", box.physicalDeviceId)
                            .put("lineId", String.valueOf(line.lineId)));
            for (Long userId : box.users.keySet()) {
                com.umeng.message.PushAgent.sendToAlias(String.valueOf(userId), "ablecloud", raw);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public List<ACObject> events() {
        return events;
    }

    /** Who the signed-in user is in the event log. */
    String operator() {
        Account me = me();
        return me.name.isEmpty() ? me.phone : me.name;
    }

    // ---- timers ----------------------------------------------------------------------------------

    /** The next time (seconds) a timer comes due, or -1 when it does not. */
    static long nextDue(ACObject timer, long now) {
        if (HandleService.num(timer, "isControl") != 1) {
            return -1;
        }
        long cycle = HandleService.num(timer, "cycleType");
        if (cycle == 0) {
            long time = HandleService.num(timer, "time");
            return time > now ? time : -1;
        }
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(now * 1000);
        c.set(java.util.Calendar.HOUR_OF_DAY, (int) HandleService.num(timer, "hour"));
        c.set(java.util.Calendar.MINUTE, (int) HandleService.num(timer, "minute"));
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        for (int days = 0; days <= 62; days++) {
            boolean day = cycle == 1
                    || (cycle == 2 && c.get(java.util.Calendar.DAY_OF_WEEK) - 1 == HandleService.num(timer, "week"))
                    || (cycle == 3 && c.get(java.util.Calendar.DAY_OF_MONTH) == HandleService.num(timer, "day"));
            if (day && c.getTimeInMillis() / 1000 > now) {
                return c.getTimeInMillis() / 1000;
            }
            c.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        return -1;
    }

    /** Switches a line as the box does, and reports the change. */
    void setSwitch(Box box, Line line, boolean on) {
        line.values.put("switchState", on);
        lineChanged(box, line, "switchState");
    }

    /** What a timer that comes due does to its line: 0 switch off, 1 on, 2 leakage test (the line trips). */
    void timerActs(Box box, Line line, long task) {
        if (task == 2) {
            if (HandleService.num(line.values, "switchState") == 1) {
                setSwitch(box, line, false);
            }
            event(box, line, OPERATION, 9, "定时漏电试验", "");
        } else {
            setSwitch(box, line, task == 1);
            event(box, line, OPERATION, 9, task == 1 ? "定时合闸" : "定时分闸", "");
        }
    }

    /** Waits for the timer to come due, then acts on its line as the box does. */
    void schedule(final Box box, final Line line, final ACObject timer) {
        final long generation = timer.contains("generation") ? HandleService.num(timer, "generation") + 1 : 1;
        timer.put("generation", generation);
        long due = nextDue(timer, now());
        if (due < 0) {
            return;
        }
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (HandleService.num(timer, "generation") != generation) {
                    return;
                }
                timerActs(box, line, HandleService.num(timer, "taskType"));
                if (HandleService.num(timer, "cycleType") == 0) {
                    timer.put("isControl", 3L);
                }
                schedule(box, line, timer);
            }
        }, (due - now()) * 1000);
    }

    /** Waits for a timer group's next date and time, then acts on each of its lines as the box does. */
    void scheduleScene(final Box box, final int slot) {
        final ACObject scene = box.scenes[slot];
        java.util.Calendar c = java.util.Calendar.getInstance();
        long due = -1;
        ACObject date = (ACObject) scene.get("date");
        for (int i = 0; date.contains(String.valueOf(i + 1)); i += 2) {
            for (int year = 0; year < 2; year++) {
                c.setTimeInMillis(now() * 1000);
                c.add(java.util.Calendar.YEAR, year);
                c.set(java.util.Calendar.MONTH, (int) HandleService.num(date, String.valueOf(i)) - 1);
                c.set(java.util.Calendar.DAY_OF_MONTH, (int) HandleService.num(date, String.valueOf(i + 1)));
                c.set(java.util.Calendar.HOUR_OF_DAY, (int) HandleService.num(scene, "hour"));
                c.set(java.util.Calendar.MINUTE, (int) HandleService.num(scene, "minute"));
                c.set(java.util.Calendar.SECOND, 0);
                c.set(java.util.Calendar.MILLISECOND, 0);
                long time = c.getTimeInMillis() / 1000;
                if (time > now() && (due < 0 || time < due)) {
                    due = time;
                }
            }
        }
        if (due < 0) {
            return;
        }
        main.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (box.scenes[slot] != scene || box.sceneStates[slot] != 1) {
                    return;
                }
                ACObject lines = (ACObject) scene.get("deviceNo");
                for (int i = 0; lines.contains(String.valueOf(i + 1)); i += 2) {
                    Line line = box.line(HandleService.num(lines, String.valueOf(i)), HandleService.num(lines, String.valueOf(i + 1)));
                    timerActs(box, line, HandleService.num(scene, "taskType"));
                }
                scheduleScene(box, slot);
            }
        }, (due - now()) * 1000);
    }

    // ---- realtime line states --------------------------------------------------------------------

    /** How long a box takes to report a change of a line back to the cloud. */
    static final long REPORT_DELAY = 200;

    /** Tells the subscribers of a box's T_MonitorSwitchInfo that a line changed, once the box reports it. */
    void lineChanged(Box box, Line line, String key) {
        if (!subscriptions.containsKey(box.physicalDeviceId.toUpperCase())) {
            return;
        }
        try {
            final JSONObject payload = new JSONObject();
            payload.put("gateWayMacAddr", box.physicalDeviceId);
            payload.put("deviceType", line.deviceType);
            payload.put("lineId", line.lineId);
            payload.put("workState", ((Number) line.values.get("workState")).longValue());
            Object value = line.values.get(key);
            payload.put(key, value);
            main.postDelayed(new Runnable() {
                @Override
                public void run() {
                    for (ACClassDataMgr.ClassDataReceiver receiver : new ArrayList<>(dataReceivers)) {
                        receiver.onReceive("T_MonitorSwitchInfo", 1, payload.toString());
                    }
                }
            }, REPORT_DELAY);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
