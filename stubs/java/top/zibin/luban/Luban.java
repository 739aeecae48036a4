// Stand-in for Luban, the image compressor.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Compresses an image on a worker thread: decodes it with a sample size that brings its longer side to at most
 * 1280 px and writes it as JPEG into the target directory. Files of at most ignoreBy KB are kept as they are.
 */
public class Luban {
    private static final int MAX_SIDE = 1280;

    /**
     * The context is ignored here. Luban itself uses it for its default cache directory when no
     * target directory is set.
     */
    public static Builder with(Context context) {
        return new Builder();
    }

    /** Collects the settings, then launches the compression. */
    public static class Builder {
        private final Handler mMain = new Handler(Looper.getMainLooper());
        private File mFile;
        private int mIgnoreKb;
        private String mTargetDir;
        private OnCompressListener mListener;

        public Builder load(File file) {
            mFile = file;
            return this;
        }

        public Builder ignoreBy(int kb) {
            mIgnoreKb = kb;
            return this;
        }

        public Builder setTargetDir(String dir) {
            mTargetDir = dir;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            mListener = listener;
            return this;
        }

        public void launch() {
            mMain.post(mListener::onStart);
            new Thread(() -> {
                try {
                    File result = mFile.length() <= mIgnoreKb * 1024L ? mFile : compress();
                    mMain.post(() -> mListener.onSuccess(result));
                } catch (IOException e) {
                    mMain.post(() -> mListener.onError(e));
                }
            }).start();
        }

        private File compress() throws IOException {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(mFile.getPath(), options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // Luban's own size rule works differently. Here the sample size only doubles until the
            // longer side fits 1280 px: a 4000 px side tries 2 (2000 px), then stops at 4 (1000
            // px), where Luban would use 2.
            while (side / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(mFile.getPath(), options);
            if (bitmap == null) {
                throw new IOException("Cannot decode " + mFile);
            }
            File dir = new File(mTargetDir);
            dir.mkdirs();
            File out = new File(dir, System.currentTimeMillis() + ".jpg");
            try (OutputStream stream = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            } finally {
                bitmap.recycle();
            }
            return out;
        }
    }
}
