// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.home.sdk.callback;

/** Answer carrying one value. */
public interface ITuyaResultCallback<T> { void onSuccess(T result); void onError(String code, String error); }
