// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

/** Answer of the home list query. */
public interface ITuyaGetHomeListCallback { void onSuccess(List<HomeBean> homes); void onError(String code, String error); }
