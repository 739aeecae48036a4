// Stand-in for Luban's OnCompressListener.
package top.zibin.luban;

import java.io.File;

/** Hears how a compression goes; every call arrives on the main thread. */
public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
