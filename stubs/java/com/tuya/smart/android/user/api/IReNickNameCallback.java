// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.android.user.api;

/** Answer of a nickname change. */
public interface IReNickNameCallback { void onSuccess(); void onError(String code, String error); }
