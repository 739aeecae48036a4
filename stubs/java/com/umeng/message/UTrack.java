// Stand-in for Umeng push's UTrack (only its callback type is used).
package com.umeng.message;

/** Holder of the alias callback. */
public class UTrack {
    /** Answer to an alias request. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
