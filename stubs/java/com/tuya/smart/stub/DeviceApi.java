// Stand-in for the Tuya SDK: one robot of the in-process cloud, seen from the app.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Sends dps to a robot, hears its reports, renames, unbinds or resets it. */
public final class DeviceApi implements ITuyaDevice {
    final String id;
    IDevListener listener;

    public DeviceApi(String devId) {
        id = devId;
    }

    /** The robot applies the dps (on the main thread, as callers may send from a worker) and reports them back. */
    @Override
    public void publishDps(String dpsJson, IResultCallback callback) {
        Cloud.Robot r = Cloud.robot(id, callback::onError, true);
        if (r == null) return;
        Map<String, Object> dps = JSON.parseObject(dpsJson);
        Cloud.post(() -> {
            Cloud.c.report(r, dps);
            Cloud.post(callback::onSuccess);
        });
    }

    /** The robot reports the asked dps that it has. */
    @Override
    public void getDpList(List<String> dpIds, IResultCallback callback) {
        Cloud.Robot r = Cloud.robot(id, callback::onError, true);
        if (r == null) return;
        Map<String, Object> dps = new LinkedHashMap<>();
        for (String dp : dpIds) if (r.dps.containsKey(dp)) dps.put(dp, r.dps.get(dp));
        Cloud.c.tell(r, dps);
        Cloud.post(callback::onSuccess);
    }

    @Override
    public void registerDevListener(IDevListener listener) {
        this.listener = listener;
        if (!Cloud.c.devs.contains(this)) Cloud.c.devs.add(this);
    }

    @Override
    public void unRegisterDevListener() {
        listener = null;
        Cloud.c.devs.remove(this);
    }

    @Override
    public void renameDevice(String name, IResultCallback callback) {
        Cloud.Robot r = Cloud.robot(id, callback::onError, false);
        if (r == null) return;
        r.name = name;
        Cloud.post(callback::onSuccess);
    }

    @Override
    public void removeDevice(IResultCallback callback) {
        unbind(callback, false);
    }

    /** Like removeDevice, but the robot itself must be online to reset. */
    @Override
    public void resetFactory(IResultCallback callback) {
        unbind(callback, true);
    }

    @Override
    public void onDestroy() {
        unRegisterDevListener();
    }

    private void unbind(IResultCallback callback, boolean online) {
        Cloud.Robot r = Cloud.robot(id, callback::onError, online);
        if (r == null) return;
        Cloud.c.unbind(r);
        Cloud.post(callback::onSuccess);
    }
}
