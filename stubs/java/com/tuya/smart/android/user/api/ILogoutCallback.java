// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.android.user.api;

/** Answer of a logout. */
public interface ILogoutCallback { void onSuccess(); void onError(String code, String error); }
