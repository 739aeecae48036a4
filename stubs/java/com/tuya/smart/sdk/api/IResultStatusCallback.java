// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

/** Result of a timer call. */
public interface IResultStatusCallback { void onSuccess(); void onError(String code, String error); }
