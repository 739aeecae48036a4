// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

/** Progress of a firmware upgrade; otaType 0 = Wi-Fi module, 1 = MCU. */
public interface IOtaListener {
    void onSuccess(int otaType);
    void onFailure(int otaType, String code, String error);
    void onProgress(int otaType, int progress);
}
