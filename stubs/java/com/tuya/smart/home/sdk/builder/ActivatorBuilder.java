// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.home.sdk.builder;

import android.content.Context;

import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

/** Settings of a pairing run; the in-process robot needs no Wi-Fi data, so only token, timeout and listener are kept. */
public class ActivatorBuilder {
    private long timeOut;
    private String token;
    private ITuyaSmartActivatorListener listener;

    public ActivatorBuilder setSsid(String ssid) {
        return this;
    }

    public ActivatorBuilder setContext(Context context) {
        return this;
    }

    public ActivatorBuilder setPassword(String password) {
        return this;
    }

    public ActivatorBuilder setActivatorModel(ActivatorModelEnum model) {
        return this;
    }

    /** Seconds to wait for a robot. */
    public ActivatorBuilder setTimeOut(long timeOut) {
        this.timeOut = timeOut;
        return this;
    }

    public ActivatorBuilder setToken(String token) {
        this.token = token;
        return this;
    }

    public ActivatorBuilder setListener(ITuyaSmartActivatorListener listener) {
        this.listener = listener;
        return this;
    }

    public long getTimeOut() {
        return timeOut;
    }

    public String getToken() {
        return token;
    }

    public ITuyaSmartActivatorListener getListener() {
        return listener;
    }
}
