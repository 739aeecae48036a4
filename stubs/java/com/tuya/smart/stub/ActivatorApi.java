// Stand-in for the Tuya SDK: pairing with the in-process cloud.
package com.tuya.smart.stub;

import android.os.SystemClock;

import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;

/** Pairing tokens (tied to a home) and pairing runs (EZ and AP behave alike here). */
public final class ActivatorApi {

    public void getActivatorToken(long homeId, ITuyaActivatorGetToken callback) {
        Cloud.Account a = Cloud.me(callback::onFailure);
        if (a == null || Cloud.home(homeId, a, callback::onFailure) == null) return;
        String token = Cloud.c.hex(16);
        Cloud.c.tokens.put(token, homeId);
        Cloud.post(() -> callback.onSuccess(token));
    }

    public ITuyaActivator newMultiActivator(ActivatorBuilder builder) {
        return new Activator(builder);
    }

    public ITuyaActivator newActivator(ActivatorBuilder builder) {
        return new Activator(builder);
    }

    /** Looks each second for a robot in pairing mode and binds it to the token's home, until the timeout. */
    static final class Activator implements ITuyaActivator {
        private final ActivatorBuilder b;

        Activator(ActivatorBuilder builder) {
            b = builder;
        }

        @Override
        public void start() {
            poll(SystemClock.uptimeMillis() + b.getTimeOut() * 1000);
        }

        private void poll(long end) {
            Cloud c = Cloud.c;
            Long home = c.tokens.get(b.getToken());
            Cloud.Robot r = c.waiting;
            ITuyaSmartActivatorListener l = b.getListener();
            // Unlike the real SDK, this searches no network: it finds a robot only when the
            // in-process cloud has one waiting and the token was issued by getActivatorToken here.
            if (home != null && r != null) {
                c.waiting = null;
                r.home = home;
                c.robots.put(r.id, r);
                DeviceBean bean = c.bean(r, false);
                Cloud.later(this, 500, () -> l.onStep("device_find", r.id));
                Cloud.later(this, 1500, () -> l.onStep("device_bind_success", bean));
                Cloud.later(this, 2000, () -> l.onActiveSuccess(bean));
            } else if (SystemClock.uptimeMillis() >= end) {
                Cloud.later(this, 0, () -> l.onError("1007", "out of time"));
            } else {
                Cloud.later(this, 1000, () -> poll(end));
            }
        }

        @Override
        public void stop() {
            Cloud.c.h.removeCallbacksAndMessages(this);
        }

        @Override
        public void onDestroy() {
            stop();
        }
    }
}
