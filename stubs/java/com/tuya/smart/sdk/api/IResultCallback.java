// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

/** Result of a call that returns nothing. */
public interface IResultCallback { void onError(String code, String error); void onSuccess(); }
