// Stand-in for Umeng push's IUmengRegisterCallback.
package com.umeng.message;

/** Answer to a push registration. */
public interface IUmengRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String s, String s1);
}
