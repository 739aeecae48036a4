// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

import java.util.List;

/** Answer of a firmware query: Wi-Fi module first, then MCU. */
public interface IGetOtaInfoCallback { void onSuccess(List<UpgradeInfoBean> list); void onFailure(String code, String error); }
