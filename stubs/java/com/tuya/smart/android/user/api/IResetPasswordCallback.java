// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.android.user.api;

/** Answer of a password reset. */
public interface IResetPasswordCallback { void onSuccess(); void onError(String code, String error); }
