// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

/** Firmware upgrade of one robot. */
public interface ITuyaOta {
    void getOtaInfo(IGetOtaInfoCallback callback);
    void setOtaListener(IOtaListener listener);
    void startOta();
    void onDestroy();
}
