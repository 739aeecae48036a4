// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

import com.tuya.smart.sdk.bean.TimerTask;

/** Answer of a timer task query. */
public interface IGetTimerWithTaskCallback { void onSuccess(TimerTask task); void onError(String code, String error); }
