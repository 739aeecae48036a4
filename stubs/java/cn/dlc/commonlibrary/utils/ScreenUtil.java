// Stand-in for cn.dlc.commonlibrary's ScreenUtil.
package cn.dlc.commonlibrary.utils;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Reads the real screen width (pixels, system bars included) once at start.
 */
public class ScreenUtil {
    private static int sRealWidth;

    public static void init(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        sRealWidth = size.x;
    }

    public static int getRealWidth() {
        return sRealWidth;
    }
}
