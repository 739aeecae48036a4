// Stand-in for the Tuya SDK: firmware upgrades of a robot of the in-process cloud.
package com.tuya.smart.stub;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.ArrayList;
import java.util.List;

/** Reads a robot's firmware modules and upgrades those with an offered version. */
public final class OtaApi implements ITuyaOta {
    private static final long STEP_MS = 300;
    private final String id;
    private IOtaListener listener;

    public OtaApi(String devId) {
        id = devId;
    }

    @Override
    public void getOtaInfo(IGetOtaInfoCallback callback) {
        Cloud.Robot r = Cloud.robot(id, callback::onFailure, false);
        if (r == null) return;
        List<UpgradeInfoBean> list = new ArrayList<>();
        for (Cloud.Module m : r.modules) list.add(new UpgradeInfoBean(m.type, m.version, m.offered, m.status, m.desc));
        Cloud.post(() -> callback.onSuccess(list));
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    /** Upgrades each offered module in turn, reporting progress 0..100 and then success. */
    @Override
    public void startOta() {
        Cloud.Robot r = Cloud.c.robots.get(id);
        if (r == null) return;
        long t = 0;
        for (Cloud.Module m : r.modules) {
            if (m.status != 1) continue;
            if (!r.online) {
                Cloud.post(() -> {
                    if (listener != null) listener.onFailure(m.type, "DEVICE_OFFLINE", "device is offline");
                });
                continue;
            }
            m.status = 2;
            for (int p = 0; p <= 100; p += 25) {
                int progress = p;
                Cloud.later(null, t += STEP_MS, () -> {
                    if (listener != null) listener.onProgress(m.type, progress);
                });
            }
            Cloud.later(null, t += STEP_MS, () -> {
                m.version = m.offered;
                m.status = 0;
                if (listener != null) listener.onSuccess(m.type);
            });
        }
    }

    /** Stops the reports; a running upgrade still completes on the robot. */
    @Override
    public void onDestroy() {
        listener = null;
    }
}
