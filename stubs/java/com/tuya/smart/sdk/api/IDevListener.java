// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

/** Reports of one device: dps, removal, online state. */
public interface IDevListener {
    void onDpUpdate(String devId, String dpStr);
    void onRemoved(String devId);
    void onStatusChanged(String devId, boolean online);
    void onNetworkStatusChanged(String devId, boolean status);
    void onDevInfoUpdate(String devId);
}
