// Stand-in for the Tuya SDK: entry point to the in-process cloud (no network, no app key).
package com.tuya.smart.home.sdk;

import android.app.Application;

import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.sdk.api.INeedLoginListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.stub.ActivatorApi;
import com.tuya.smart.stub.Cloud;
import com.tuya.smart.stub.DeviceApi;
import com.tuya.smart.stub.HomeApi;
import com.tuya.smart.stub.OtaApi;
import com.tuya.smart.stub.PushApi;
import com.tuya.smart.stub.RequestApi;
import com.tuya.smart.stub.ShareApi;
import com.tuya.smart.stub.TimerApi;
import com.tuya.smart.stub.TransferApi;
import com.tuya.smart.stub.UserApi;

/** Static entry to the stand-in cloud; every callback arrives later on the main thread. */
public final class TuyaHomeSdk {

    private TuyaHomeSdk() {
    }

    /** Starts an empty cloud. */
    public static void init(Application app) {
        Cloud.init(app);
    }

    /** The stand-in always logs what it does (verification codes). */
    public static void setDebugMode(boolean debug) {
    }

    /** Told when a call needs a signed-in user and there is none. */
    public static void setOnNeedLoginListener(INeedLoginListener listener) {
        Cloud.setNeedLoginListener(listener);
    }

    /** Nothing to release: the stand-in holds no connections. */
    public static void onDestroy() {
    }

    public static UserApi getUserInstance() {
        return new UserApi();
    }

    public static HomeApi getHomeManagerInstance() {
        return new HomeApi(0);
    }

    public static HomeApi newHomeInstance(long homeId) {
        return new HomeApi(homeId);
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return new DeviceApi(devId);
    }

    public static TimerApi getTimerManagerInstance() {
        return new TimerApi();
    }

    public static ShareApi getDeviceShareInstance() {
        return new ShareApi();
    }

    public static RequestApi getRequestInstance() {
        return new RequestApi();
    }

    public static ActivatorApi getActivatorInstance() {
        return new ActivatorApi();
    }

    public static ITuyaSingleTransfer getTransferInstance() {
        return new TransferApi();
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new OtaApi(devId);
    }

    public static PushApi getPushInstance() {
        return new PushApi();
    }
}
