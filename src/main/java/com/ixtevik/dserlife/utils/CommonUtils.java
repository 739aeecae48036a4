package com.ixtevik.dserlife.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.bean.CountryBean;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Scanner;

/**
 * Helpers: stored clean modes, repeat days, the country list and pairing guides.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The stored devId -> clean mode map (empty when nothing is stored). */
    public static HashMap<String, Object> getAllCleanModel() {
        JSONObject stored = JSON.parseObject(PrefUtil.getDefault().getString(Constant.CLEAN_MODEL, "{}"));
        return stored == null ? new HashMap<>() : new HashMap<>(stored);
    }

    /** The last clean mode the device reported, "" when unknown. */
    public static String getCurCleanModel(String devId) {
        Object mode = Constant.cleanModeData.get(devId);
        return mode == null ? "" : String.valueOf(mode);
    }

    /** The names of the days flagged '1' in loops (R.array.week_list order, Sunday first), joined by spaces. */
    public static String getLooperMes(Context context, String loops) {
        String[] days = context.getResources().getStringArray(R.array.week_list);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < Math.min(days.length, loops.length()); i++) {
            if (loops.charAt(i) == '1') {
                builder.append(builder.length() == 0 ? "" : " ").append(days[i]);
            }
        }
        return builder.toString();
    }

    /** The dialling code (no "+") of the SIM's country, else of the locale's; "86" when not in the list. */
    public static String getCountryZipCode(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String iso = tm == null ? null : tm.getSimCountryIso();
        if (TextUtils.isEmpty(iso)) {
            iso = context.getResources().getConfiguration().locale.getCountry();
        }
        String name = new Locale("", iso).getDisplayCountry(Locale.ENGLISH);
        for (CountryBean bean : countries(context)) {
            if (name.equalsIgnoreCase(bean.getCountry_name_en())) {
                return bean.getCountry_code();
            }
        }
        return "86";
    }

    /** The list's name of the country with that dialling code (Chinese when the locale country is CN). */
    public static String getCountryName(Context context, String phoneCode) {
        boolean cn = context.getResources().getConfiguration().locale.getCountry().equals("CN");
        for (CountryBean bean : countries(context)) {
            if (bean.getCountry_code().equals(phoneCode)) {
                return cn ? bean.getCountry_name_cn() : bean.getCountry_name_en();
            }
        }
        return "";
    }

    private static List<CountryBean> countries(Context context) {
        return JSON.parseArray(getFromRaw(context), CountryBean.class);
    }

    /** The country list (res/raw/country.json) as text. */
    public static String getFromRaw(Context context) {
        InputStream in = context.getResources().openRawResource(R.raw.country);
        try (Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /** The pairing guide picture of a series (its name string id; D400 otherwise); mode 1 = EZ, 2 = AP. */
    public static int getGif(int seriesStringRes, int mode) {
        boolean ez = mode == 1;
        if (seriesStringRes == R.string.d300_series) {
            return ez ? R.drawable.guide_d300_ez : R.drawable.guide_d300_ap;
        } else if (seriesStringRes == R.string.r3761_series) {
            return ez ? R.drawable.guide_r3761_ez : R.drawable.guide_r3761_ap;
        } else if (seriesStringRes == R.string.d382_series) {
            return ez ? R.drawable.guide_d382_ez : R.drawable.guide_d382_ap;
        } else if (seriesStringRes == R.string.d900_series) {
            return ez ? R.drawable.guide_d900_ez : R.drawable.guide_d900_ap;
        }
        return ez ? R.drawable.guide_d400_ez : R.drawable.guide_d400_ap;
    }

    /** A password must have 6 to 20 characters. */
    public static boolean judgePwdLength(String pwd) {
        return pwd.length() >= 6 && pwd.length() <= 20;
    }
}
