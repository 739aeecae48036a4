/*
 * Translates between the robot's data points and the app. parseCommand maps each reported dp id
 * back to a logical key through Constant.commandMap and posts a bean for it on EventBus. The
 * command methods go the other way: send looks up a key's dp id in the same table and publishes
 * {dp: value} through pushCommand. Constant.commandMap must be loaded for the current model before
 * either direction is used. Constant.cleanModeData is shared state that saveCleanMode writes and
 * CommonUtils reads. getCleanModeName and modeName turn timer mode values into display strings.
 */
package com.ixtevik.dserlife.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.bean.CleanArea;
import com.ixtevik.dserlife.bean.CleanStatusBean;
import com.ixtevik.dserlife.bean.CleanSwtichBean;
import com.ixtevik.dserlife.bean.CleanTime;
import com.ixtevik.dserlife.bean.CommandBean;
import com.ixtevik.dserlife.bean.ConsumableBean;
import com.ixtevik.dserlife.bean.ElectricityBean;
import com.ixtevik.dserlife.bean.FanStatusBean;
import com.ixtevik.dserlife.bean.FaultBean;
import com.ixtevik.dserlife.bean.OnlineBean;
import com.ixtevik.dserlife.bean.PressureBean;
import com.ixtevik.dserlife.bean.WaterStatusBean;
import com.ixtevik.dserlife.bean.WorkStatusBean;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Turns the robot's dp reports into EventBus beans and sends commands, both through the model table
 * loaded in Constant.commandMap (dp ids differ between D400 and D900).
 */
public final class CommandUtils {
    /** One key per reported dp; the clean modes and FIND_STA share a dp, so FIND_STA stands for them. */
    private static final String[] REPORTED = {Constant.WORK_STATUS, Constant.FIND_STA, Constant.FAN_NORMAL,
            Constant.WATER_NORNAL, Constant.PRESSURE_STATE_OPEN, Constant.CLEAN_TIME, Constant.CLEAN_AREA,
            Constant.ELECTRICITY, Constant.BRUSH_LIFE, Constant.ROLL_BRUSH_LIFE, Constant.HEPA_LIFE,
            Constant.CLEAN_SWITCH, Constant.FAULT, Constant.DATA_CONNECT, Constant.TIME_SET};

    private CommandUtils() {
    }

    /** Posts one bean per known dp of a {"dpId": value, ...} report. */
    public static void parseCommand(String dpJson) {
        // A null parse result stops here without posting anything.
        JSONObject dps = JSON.parseObject(dpJson);
        if (dps == null) {
            return;
        }
        for (Map.Entry<String, Object> e : dps.entrySet()) {
            // Report entries whose dp matches no key are skipped silently.
            String key = keyOf(e.getKey());
            Object bean = key == null ? null : toBean(key, e.getValue());
            // A null bean, as for a fault value of 0, is not posted.
            if (bean != null) {
                EventBus.getDefault().post(bean);
            }
        }
    }

    /**
     * Searches REPORTED in order and returns the first key whose table entry has this dp id, so if
     * two keys shared a dp, the earlier one in REPORTED would win.
     */
    private static String keyOf(String dp) {
        for (String key : REPORTED) {
            // A key that is missing from the current model's table is passed over rather than
            // failing.
            CommandBean bean = Constant.commandMap.get(key);
            if (bean != null && bean.getDp().equals(dp)) {
                return key;
            }
        }
        return null;
    }

    private static Object toBean(String key, Object value) {
        switch (key) {
            case Constant.WORK_STATUS:
                return new WorkStatusBean(value);
            case Constant.FIND_STA:
                // The mode is saved before the bean is returned, so it is stored by the time
                // subscribers receive the event.
                saveCleanMode(String.valueOf(value));
                return new CleanStatusBean(value);
            case Constant.FAN_NORMAL:
                return new FanStatusBean(value);
            case Constant.WATER_NORNAL:
                return new WaterStatusBean(value);
            case Constant.PRESSURE_STATE_OPEN:
                return new PressureBean(toInt(value));
            case Constant.CLEAN_TIME:
                return new CleanTime(toInt(value));
            case Constant.CLEAN_AREA:
                return new CleanArea(toInt(value));
            case Constant.ELECTRICITY:
                return new ElectricityBean(toInt(value));
            case Constant.BRUSH_LIFE:
                // The first argument tells the consumables apart: 1 side brush, 2 roll brush, 3
                // HEPA, following the order of these cases.
                return new ConsumableBean(1, toInt(value));
            case Constant.ROLL_BRUSH_LIFE:
                return new ConsumableBean(2, toInt(value));
            case Constant.HEPA_LIFE:
                return new ConsumableBean(3, toInt(value));
            case Constant.CLEAN_SWITCH:
                return new CleanSwtichBean(value);
            case Constant.FAULT:
                // A value of 0, whether a number or text, posts no fault event.
                return "0".equals(String.valueOf(value)) ? null : new FaultBean(value);
            default: // DATA_CONNECT (D400) or TIME_SET (D900) answered
                return new OnlineBean();
        }
    }

    /**
     * Accepts an Integer or its decimal text, so 85 and "85" both give 85; text such as "85.0"
     * makes parseInt throw NumberFormatException.
     */
    private static int toInt(Object value) {
        return Integer.parseInt(String.valueOf(value));
    }

    /** Remembers the current device's clean mode (not "go to base") for CommonUtils.getCurCleanModel. */
    private static void saveCleanMode(String mode) {
        // Skips the save when no device is current, when the reported value was null (which
        // becomes "null"), or when it equals the FIND_STA entry's method value.
        if (Constant.deviceBean == null || "null".equals(mode)
                || mode.equals(String.valueOf(Constant.commandMap.get(Constant.FIND_STA).getMethod()))) {
            return;
        }
        // The whole map is written back on each change, keyed by devId, which is what
        // getAllCleanModel later reads.
        Constant.cleanModeData.put(Constant.deviceBean.devId, mode);
        PrefUtil.getDefault().saveString(Constant.CLEAN_MODEL, JSON.toJSONString(Constant.cleanModeData));
    }

    public static void pushCommand(Context context, ITuyaDevice device, HashMap<String, Object> dps) {
        // The dps map is serialised as a single JSON object, e.g. {"<dp>": value}.
        device.publishDps(JSON.toJSONString(dps), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                // The error callback may not come on the main thread, so the toast is posted to
                // the main looper.
                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(context, error, Toast.LENGTH_SHORT).show());
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** Sends {dp of key: value}. */
    private static void send(String key, Object value, Context context, ITuyaDevice device) {
        // The key must be present in Constant.commandMap, or get returns null and getDp throws.
        HashMap<String, Object> dps = new HashMap<>();
        dps.put(Constant.commandMap.get(key).getDp(), value);
        pushCommand(context, device, dps);
    }

    /** Called from a worker thread while a direction is held. */
    public static void move(Object method, Context context, ITuyaDevice device) {
        // The direction value goes to the MOVE_STOP entry's dp.
        send(Constant.MOVE_STOP, method, context, device);
    }

    public static void startClean(Object method, Context context, ITuyaDevice device) {
        // The clean mode value goes to the dp that FIND_STA shares with the clean modes.
        send(Constant.FIND_STA, method, context, device);
    }

    public static void selectWindPower(Object method, Context context, ITuyaDevice device) {
        send(Constant.FAN_NORMAL, method, context, device);
    }

    public static void selectWater(Object method, Context context, ITuyaDevice device) {
        send(Constant.WATER_NORNAL, method, context, device);
    }

    public static void setPressureState(Object method, Context context, ITuyaDevice device) {
        send(Constant.PRESSURE_STATE_OPEN, method, context, device);
    }

    public static void pushCleanSwtichOpen(Context context, ITuyaDevice device) {
        // The value sent is the method stored in the table for CLEAN_SWITCH_ON, not one chosen by
        // the caller.
        send(Constant.CLEAN_SWITCH_ON, Constant.commandMap.get(Constant.CLEAN_SWITCH_ON).getMethod(), context, device);
    }

    public static void pushCleanSwtichOff(Context context, ITuyaDevice device) {
        send(Constant.CLEAN_SWITCH_OFF, Constant.commandMap.get(Constant.CLEAN_SWITCH_OFF).getMethod(), context, device);
    }

    /** time is packed as weekday HH mm ss, e.g. 3140509. */
    public static void setTime(int time, Context context, ITuyaDevice device) {
        // The packed int is sent unchanged to TIME_SET's dp.
        send(Constant.TIME_SET, time, context, device);
    }

    /** The clean mode name of a timer's dps JSON (D400 or D900 mode values); "" when none is known. */
    public static String getCleanModeName(Context context, String timerValue) {
        JSONObject dps = JSON.parseObject(timerValue);
        if (dps != null) {
            for (Object value : dps.values()) {
                // Values are turned into text first, so a boolean dp reads as "true" and matches
                // no mode; the first value that does match decides the name.
                int res = modeName(String.valueOf(value));
                if (res != 0) {
                    return context.getString(res);
                }
            }
        }
        return "";
    }

    /**
     * Each case pairs one model's mode value with the other's, and both give the same string
     * resource; 0 means no match, since Android resource ids are never 0.
     */
    private static int modeName(String mode) {
        switch (mode) {
            case "clean_auto":
            case "smart":
                return R.string.ctrl_clean_auto;
            case "clean_random":
            case "random":
                return R.string.ctrl_clean_random;
            case "clean_wall":
            case "wall_follow":
                return R.string.ctrl_clean_wall;
            case "clean_spot":
            case "spiral":
                return R.string.ctrl_clean_spot;
            case "mop":
                return R.string.ctrl_clean_mop;
            case "find_sta":
            case "chargego":
                return R.string.ctrl_find_sta;
            default:
                return 0;
        }
    }
}
