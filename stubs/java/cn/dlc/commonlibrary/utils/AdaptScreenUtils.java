// Stand-in for cn.dlc.commonlibrary's AdaptScreenUtils.
package cn.dlc.commonlibrary.utils;

import android.app.Application;
import android.util.DisplayMetrics;

/**
 * Scales the display density so that the screen is 360 dp wide. Activities share the app's display metrics.
 */
public class AdaptScreenUtils {

    public static void init(Application app) {
        DisplayMetrics dm = app.getResources().getDisplayMetrics();
        float density = dm.widthPixels / 360f;
        dm.scaledDensity = dm.scaledDensity / dm.density * density;
        dm.density = density;
        dm.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
