// Stand-in for Umeng push's PushAgent.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * Push registration without a server: register gives a random device token and setAlias succeeds, both answered
 * on the main thread.
 */
public class PushAgent {
    private static PushAgent sInstance;
    private final Handler mMain = new Handler(Looper.getMainLooper());

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void register(IUmengRegisterCallback callback) {
        String token = UUID.randomUUID().toString().replace("-", "");
        mMain.post(() -> callback.onSuccess(token));
    }

    public void setAlias(String alias, String type, UTrack.ICallBack callback) {
        mMain.post(() -> callback.onMessage(true, "alias " + alias + " of type " + type + " set"));
    }
}
