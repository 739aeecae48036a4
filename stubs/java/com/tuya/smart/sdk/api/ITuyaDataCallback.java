// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

/** Answer carrying one value. */
public interface ITuyaDataCallback<T> { void onSuccess(T result); void onError(String code, String error); }
