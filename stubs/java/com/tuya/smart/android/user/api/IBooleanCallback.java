// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.android.user.api;

/** Answer of an avatar upload. */
public interface IBooleanCallback { void onSuccess(); void onError(String code, String error); }
