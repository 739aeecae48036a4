// Stand-in for the agoo Xiaomi push registrar.
package org.android.agoo.xiaomi;

import android.content.Context;

/** Xiaomi push channel; the stand-in has no such channel, so registering has nothing to do. */
public class MiPushRegistar {

    public static void register(Context context, String appId, String appKey) {
    }
}
