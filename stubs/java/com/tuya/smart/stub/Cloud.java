// Stand-in for the Tuya SDK: the in-process cloud and its robots.
package com.tuya.smart.stub;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.BiConsumer;

/** In-memory state of the stand-in cloud (users, homes, robots, shares), new at each TuyaHomeSdk.init. */
public final class Cloud {
    static Cloud c;
    final Context app;
    final Handler h = new Handler(Looper.getMainLooper());
    final Random rnd = new Random();
    INeedLoginListener needLogin;
    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<Long, Home> homes = new LinkedHashMap<>();
    final Map<String, Robot> robots = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    final List<Member> members = new ArrayList<>();
    final List<DeviceApi> devs = new ArrayList<>();
    final List<TransferApi> transfers = new ArrayList<>();
    Account me;
    Robot waiting;
    private long seq;

    private Cloud(Context app) {
        this.app = app;
        seq = rnd.nextInt(1 << 20);
    }

    /** Starts an empty cloud. */
    public static void init(Context app) {
        c = new Cloud(app);
    }

    public static void setNeedLoginListener(INeedLoginListener listener) {
        c.needLogin = listener;
    }

    static void post(Runnable r) {
        c.h.post(r);
    }

    /** Runs r on the main thread after ms; a non-null token lets removeCallbacksAndMessages cancel it. */
    static void later(Object token, long ms, Runnable r) {
        c.h.postAtTime(r, token, SystemClock.uptimeMillis() + ms);
    }

    static void fail(BiConsumer<String, String> error, String code, String msg) {
        post(() -> error.accept(code, msg));
    }

    static String key(String countryCode, String account) {
        return countryCode + "-" + account;
    }

    long nextId() {
        return ++seq;
    }

    String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(rnd.nextInt(16)));
        return b.toString();
    }

    User signIn(Account a) {
        me = a;
        a.user.setSid(hex(32));
        return a.user;
    }

    /** The signed-in account; with none, tells the need-login listener, fails the call and returns null. */
    static Account me(BiConsumer<String, String> error) {
        if (c.me == null) {
            INeedLoginListener l = c.needLogin;
            if (l != null) post(() -> l.onNeedLogin(c.app));
            fail(error, "USER_SESSION_INVALID", "not signed in");
        }
        return c.me;
    }

    /** A bound robot (online when asked), or null after failing the call. */
    static Robot robot(String devId, BiConsumer<String, String> error, boolean online) {
        Robot r = c.robots.get(devId);
        if (r == null) fail(error, "DEVICE_NOT_EXIST", "device does not exist");
        else if (online && !r.online) fail(error, "DEVICE_OFFLINE", "device is offline");
        else return r;
        return null;
    }

    /** A home of the account, or null after failing the call. */
    static Home home(long id, Account a, BiConsumer<String, String> error) {
        Home h = c.homes.get(id);
        if (h != null && h.owner == a) return h;
        fail(error, "HOME_NOT_EXIST", "home does not exist");
        return null;
    }

    DeviceBean bean(Robot r, boolean share) {
        DeviceBean b = new DeviceBean();
        b.devId = r.id;
        b.name = r.name;
        b.productId = r.productId;
        b.iconUrl = "android.resource://" + app.getPackageName() + "/mipmap/r3760";
        b.isShare = share;
        b.setIsOnline(r.online);
        b.setDps(r.dps);
        b.setTimezoneId(r.tz);
        return b;
    }

    /** A home with its robots and those shared to its owner. */
    HomeBean bean(Home h) {
        List<DeviceBean> own = new ArrayList<>();
        List<DeviceBean> shared = new ArrayList<>();
        for (Robot r : robots.values()) if (r.home == h.id) own.add(bean(r, false));
        for (Member m : members)
            if (m.who == h.owner) for (String id : m.devIds) shared.add(bean(robots.get(id), true));
        return new HomeBean(h.id, h.name, own, shared);
    }

    /** Reports dps to the listeners of the robot, as the robot does. */
    void tell(Robot r, Map<String, Object> dps) {
        String json = JSON.toJSONString(dps);
        for (DeviceApi d : devs)
            if (d.id.equals(r.id)) post(() -> {
                if (d.listener != null) d.listener.onDpUpdate(r.id, json);
            });
    }

    /** The robot reports dps; a dp "15" report closes a clean record with the map frames since the last one. */
    void report(Robot r, Map<String, Object> dps) {
        r.dps.putAll(dps);
        tell(r, dps);
        Object v = dps.get("15");
        if (v == null) return;
        String value = String.valueOf(v);
        r.records.add(0, new Record(hex(20), value, Long.parseLong(value.substring(0, 12)), r.frames));
        r.frames = new ArrayList<>();
    }

    /** Removes the robot from its home and from every share. */
    void unbind(Robot r) {
        robots.remove(r.id);
        for (Member m : members) m.devIds.remove(r.id);
        for (DeviceApi d : devs)
            if (d.id.equals(r.id)) post(() -> {
                if (d.listener != null) d.listener.onRemoved(r.id);
            });
    }

    /** A registered user: country code, account (phone or e-mail), password. */
    static final class Account {
        final String account;
        final User user;
        String pwd;

        Account(String account, String pwd, User user) {
            this.account = account;
            this.pwd = pwd;
            this.user = user;
        }
    }

    static final class Home {
        final long id;
        final String name;
        final Account owner;

        Home(long id, String name, Account owner) {
            this.id = id;
            this.name = name;
            this.owner = owner;
        }
    }

    /** A user that devices of a home are shared with. */
    static final class Member {
        final long id;
        final Home home;
        final Account who;
        final Set<String> devIds = new LinkedHashSet<>();

        Member(long id, Home home, Account who) {
            this.id = id;
            this.home = home;
            this.who = who;
        }
    }

    /** A robot: identity, network, dps, firmware modules, timers, clean records and current map frames. */
    static final class Robot {
        final String id;
        final String productId;
        final String ip;
        final String mac;
        final String tz = TimeZone.getDefault().getID();
        final Map<String, Object> dps = new LinkedHashMap<>();
        final Module[] modules = {new Module(0), new Module(1)};
        final Map<String, List<Timer>> timers = new HashMap<>();
        final List<Record> records = new ArrayList<>();
        List<byte[]> frames = new ArrayList<>();
        String name;
        boolean online = true;
        long home;

        Robot(String id, String productId, String name, String ip, String mac) {
            this.id = id;
            this.productId = productId;
            this.name = name;
            this.ip = ip;
            this.mac = mac;
        }
    }

    /** A firmware module (0 = Wi-Fi, 1 = MCU); status 0 none, 1 upgrade offered, 2 upgrading. */
    static final class Module {
        final int type;
        String version = "1.0.0";
        String offered = version;
        String desc = "";
        int status;

        Module(int type) {
            this.type = type;
        }
    }

    /** A closed clean record: its dp "15" value, record number and map frames. */
    static final class Record {
        final String uuid;
        final long time = System.currentTimeMillis();
        final String value;
        final long number;
        final List<byte[]> frames;

        Record(String uuid, String value, long number, List<byte[]> frames) {
            this.uuid = uuid;
            this.value = value;
            this.number = number;
            this.frames = frames;
        }
    }
}
