// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.api;

import android.content.Context;

/** Told (with the Application context) when a call needs a signed-in user and there is none. */
public interface INeedLoginListener { void onNeedLogin(Context context); }
