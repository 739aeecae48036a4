// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.home.sdk.callback;

/** Outcome of opening the raw data channel. */
public interface ITuyaTransferCallback { void onConnectSuccess(); void onConnectError(String code, String error); }
