// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.DeviceBean;

/** Progress of a pairing. */
public interface ITuyaSmartActivatorListener {
    void onError(String errorCode, String errorMsg);
    void onActiveSuccess(DeviceBean bean);
    void onStep(String step, Object data);
}
