// Stand-in for Umeng's UMConfigure.
package com.umeng.commonsdk;

import android.content.Context;

/** Umeng start-up settings; the stand-in talks to no server, so there is nothing to configure. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
