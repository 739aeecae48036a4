// Stand-in for the Tuya SDK: push registration of the in-process cloud.
package com.tuya.smart.stub;

import com.tuya.smart.sdk.api.IResultCallback;

/** Registers the phone's push token (needs no signed-in user). */
public final class PushApi {

    public void registerDevice(String token, String provider, IResultCallback callback) {
        Cloud.post(callback::onSuccess);
    }
}
