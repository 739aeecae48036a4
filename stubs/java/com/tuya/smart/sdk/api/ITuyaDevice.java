// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

import java.util.List;

/** One bound robot, seen from the app. */
public interface ITuyaDevice {
    void publishDps(String dpsJson, IResultCallback callback);
    void getDpList(List<String> dpIds, IResultCallback callback);
    void registerDevListener(IDevListener listener);
    void unRegisterDevListener();
    void renameDevice(String name, IResultCallback callback);
    void removeDevice(IResultCallback callback);
    void resetFactory(IResultCallback callback);
    void onDestroy();
}
