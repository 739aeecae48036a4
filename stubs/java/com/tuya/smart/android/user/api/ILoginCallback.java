// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.android.user.api;

import com.tuya.smart.android.user.bean.User;

/** Answer of a login. */
public interface ILoginCallback { void onSuccess(User user); void onError(String code, String error); }
