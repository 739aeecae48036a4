// Stand-in for cn.dlc.commonlibrary's PrefUtil.
package cn.dlc.commonlibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings kept in the app's default SharedPreferences file.
 */
public class PrefUtil {
    private static PrefUtil sDefault;
    private final SharedPreferences mPrefs;

    private PrefUtil(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static void init(Context context) {
        sDefault = new PrefUtil(context.getSharedPreferences("default", Context.MODE_PRIVATE));
    }

    public static PrefUtil getDefault() {
        return sDefault;
    }

    public void saveString(String key, String value) {
        mPrefs.edit().putString(key, value).apply();
    }

    public String getString(String key, String def) {
        return mPrefs.getString(key, def);
    }

    public void saveLong(String key, long value) {
        mPrefs.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long def) {
        return mPrefs.getLong(key, def);
    }

    public void saveBoolean(String key, boolean value) {
        mPrefs.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return mPrefs.getBoolean(key, def);
    }
}
