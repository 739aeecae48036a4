// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

/** Answer of a pairing token request. */
public interface ITuyaActivatorGetToken { void onSuccess(String token); void onFailure(String code, String error); }
