// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;

/** Answer carrying one home. */
public interface ITuyaHomeResultCallback { void onSuccess(HomeBean bean); void onError(String code, String error); }
