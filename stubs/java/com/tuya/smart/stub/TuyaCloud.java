// Stand-in for the Tuya SDK: the robots' side of the in-process cloud, for tests and tries.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.TransferDataBean;

import java.util.Map;

/** What robots and the mail/SMS gateway do: pairing mode, dp reports, map frames, online state, firmware offers, codes. */
public final class TuyaCloud {

    private TuyaCloud() {
    }

    /** A robot waits in pairing mode: the next pairing binds it. Returns its devId. */
    public static String pairingMode(String productId, String name, String ip, String mac) {
        Cloud.Robot r = new Cloud.Robot(Cloud.c.hex(20), productId, name, ip, mac);
        Cloud.c.waiting = r;
        return r.id;
    }

    /** The robot reports dps (a dp "15" report closes a clean record). */
    public static void report(String devId, Map<String, Object> dps) {
        Cloud.c.report(Cloud.c.robots.get(devId), dps);
    }

    /** The robot sends a raw frame: to the data channels subscribed to it, and to its current map. */
    public static void sendFrame(String devId, byte[] frame) {
        Cloud.c.robots.get(devId).frames.add(frame);
        for (TransferApi t : Cloud.c.transfers)
            if (t.devIds.contains(devId)) Cloud.post(() -> {
                if (t.dataListener != null) t.dataListener.onSuccess(new TransferDataBean(devId, frame));
            });
    }

    public static void setOnline(String devId, boolean online) {
        Cloud.c.robots.get(devId).online = online;
        for (DeviceApi d : Cloud.c.devs)
            if (d.id.equals(devId)) Cloud.post(() -> {
                if (d.listener != null) d.listener.onStatusChanged(devId, online);
            });
    }

    /** The cloud offers a firmware version for a module (0 = Wi-Fi, 1 = MCU). */
    public static void offerUpgrade(String devId, int module, String version, String desc) {
        Cloud.Module m = Cloud.c.robots.get(devId).modules[module];
        m.offered = version;
        m.desc = desc;
        m.status = 1;
    }

    /** The last verification code sent to the account, null when none. */
    public static String lastCode(String account) {
        return Cloud.c.codes.get(account);
    }
}
