/*
 * Holds app-wide string keys, request names and device product ids, plus mutable static state that
 * the whole app shares. Two command tables map the app's action keys onto per-model CommandBean
 * entries. initD400Map and initD900Map each clear and refill the single shared commandMap, so
 * whichever ran last decides what every later lookup returns. initPid fills three lists of product
 * id strings grouped by model family. MyApplication's static initializer calls it, so the lists
 * are null until that class loads. Fields such as mDevice, deviceBean, homeId and cleanModeData
 * start empty or at a default, and other code fills them at runtime.
 */
package com.ixtevik.dserlife;

import com.ixtevik.dserlife.bean.CommandBean;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Description: 静态常量
 */
public class Constant {


    public static final String MAP_LAST_URL = "tuya.m.device.media.latest";

    public static final String CLEAN_MAP_DETAIL_URL = "tuya.m.device.media.detail";

    /**
     * Most keys from here down to DATA_CONNECT are used as commandMap keys. The spelling (FOWARD,
     * SOPT, NORNAL) is part of the value, so lookups must use these constants rather than retyped
     * text.
     */
    public final static String MOVE_FOWARD = "FOWARD";
    public final static String MOVE_BACKWARD = "BACKWARD";
    public final static String MOVE_LEFT = "LEFT";
    public final static String MOVE_RIGHT = "RIGHT";
    public final static String MOVE_STOP = "MOVE_STOP";
    public final static String FAN_NORMAL = "FAN_NORMAL";
    public final static String FAN_STOP = "FAN_STOP";
    public final static String FAN_MAX = "FAN_MAX";
    public final static String FAULT = "FAULT";
    public final static String ELECTRICITY = "ELECTRICITY";
    public final static String FIND_ROBOT = "FIND_ROBOT";
    public final static String FIND_STA = "FIND_STA";
    public final static String RESET_BRUSH = "RESET_BRUSH";
    public final static String RESET_ROLL_BRUSH = "RESET_ROLL_BRUSH";
    public final static String RESET_HEPA = "RESET_HEPA";
    public final static String CLEAN_SWITCH = "CLEAN_SWITCH";
    public final static String CLEAN_SWITCH_ON = "CLEAN_SWITCH_ON";
    public final static String CLEAN_SWITCH_OFF = "CLEAN_SWITCH_OFF";
    public final static String TIME_SET = "TIME_SET";
    public final static String CLEAN_TIME = "CLEAN_TIME";
    /**
     * Unlike its neighbours this value is camel case, and neither command table puts it as a key.
     */
    public final static String CLEAN_MODEL = "CleanModel";
    public final static String CLEAN_AREA = "CLEAN_AREA";
    public final static String CLEAN_AUTO = "CLEAN_AUTO";
    public final static String CLEAN_SROOM = "CLEAN_SROOM";
    public final static String CLEAN_RANDOM = "CLEAN_RANDOM";
    public final static String CLEAN_WALL = "CLEAN_WALL";
    public final static String CLEAN_SOPT = "CLEAN_SOPT";
    public final static String CLEAN_MOP = "CLEAN_MOP";
    public final static String WATER_NORNAL = "WATER_NORNAL";
    public final static String WATER_MIN = "WATER_MIN";
    public final static String WATER_MAX = "WATER_MAX";
    /**
     * Neither command table puts CLEAN_NULL as a key, so commandMap.get returns null for it.
     */
    public final static String CLEAN_NULL = "CLEAN_NULL";
    public final static String BRUSH_LIFE = "BRUSH_LIFE";
    public final static String ROLL_BRUSH_LIFE = "ROLL_BRUSH_LIFE";
    public final static String HEPA_LIFE = "HEPA_LIFE";
    /**
     * SP_HOME_ID and VOICE are lowercase and are not commandMap keys.
     */
    public final static String SP_HOME_ID = "homeId";
    public final static String VOICE = "voice";
    public static final String PRESSURE_STATE_OPEN = "PRESSURE_STATE_OPEN";
    public static final String PRESSURE_STATE_OFF = "PRESSURE_STATE_OFF";
    public static final String WORK_STATUS = "WORK_STATUS";
    public static final String DATA_CONNECT = "DATA_CONNECT";


    /**
     * This is the preference key that MyApplication resets to an empty string when the Tuya SDK
     * reports that a login is needed.
     */
    public static final String SESSION = "Session";

    /**
     * Passed to MiPushRegistar.register in MyApplication.initUM.
     */
    public static final String XIAOMI_ID = "YOUR_XIAOMI_APP_ID";
    public static final String XIAOMI_KEY = "YOUR_XIAOMI_APP_KEY";

    /**
     * Passed to UMConfigure.init in MyApplication.initUM as the app key and the message secret.
     */
    public static final String UMENG_ID = "YOUR_UMENG_APP_KEY";
    public static final String UMENG_SECRET = "YOUR_UMENG_MESSAGE_SECRET";

    /**
     * None of these fields is final or guarded, so any class can replace them, and readers see
     * whatever was last assigned.
     */
    public static ITuyaDevice mDevice;
    /**
     * Defaults to "86", with countryName set to match, until other code reassigns both.
     */
    public static String countryCode = "86";
    public static String countryName = "中国";
    /**
     * Holds an empty string rather than null before a product id is stored.
     */
    public static String curPid = "";
    /**
     * Created eagerly, so it is never null, but it stays empty until initD400Map or initD900Map
     * runs.
     */
    public static HashMap<String, CommandBean> commandMap = new HashMap();
    /**
     * Null until MyApplication.onCreate assigns the result of CommonUtils.getAllCleanModel.
     */
    public static HashMap<String, Object> cleanModeData;
    public static String workState = "";
    /**
     * -1 means no home id has been stored yet.
     */
    public static long homeId = -1;
    /**
     * Null until other code assigns a device.
     */
    public static DeviceBean deviceBean;


    public final static String IP_URL = "tuya.m.device.get";
    public final static String CLEAN_HISTORY_URL = "m.smart.scale.history.get.list";
    public final static String DELETE_RECORD_URL = "m.smart.scale.history.delete";
    /**
     * D300_PID and D900_PID also appear in D300List and D900List, but D400_PID is not among the
     * D400List entries, so a contains check on that list does not match it.
     */
    public final static String D300_PID = "atlyaqjs2fa2d1ml";
    public final static String D400_PID = "dqeewybnhn8yw76e";
    public final static String D900_PID = "yh2elfi6y0i4nhxr";
    public final static String NOTIFY = "notify";
    public final static String WIFI_MAP = "WifiMap";
    public static final String APPOINTMENT_TASK_NAME = "task01";
    public static final String HOME_NAME = "Home";


    /**
     * Null until initPid runs. Each call replaces all three lists with new ones rather than
     * appending to the old ones.
     */
    public static ArrayList<String> D900List;
    public static ArrayList<String> D400List;
    public static ArrayList<String> D300List;


    /**
     * Adds ids in a fixed order. ArrayList keeps repeats, so some ids are stored more than once
     * (one D400 id appears four times). That changes size and index positions but not contains
     * results.
     */
    public static void initPid() {
        D900List = new ArrayList<>();
        D400List = new ArrayList<>();
        D300List = new ArrayList<>();
        D900List.add("yh2elfi6y0i4nhxr");//D900
        D900List.add("modhla03lopnmad8");
        D400List.add("oja8hhrroxf49xfj");
        D400List.add("rtdebismlys7htvk");
        D400List.add("sayafukjeqp9kupy");
        D400List.add("rqourfd28xbrxwhi");
        D400List.add("foedhswpzbdi0pgo");
        D400List.add("oja8hhrroxf49xfj");
        D400List.add("oja8hhrroxf49xfj");
        D400List.add("oja8hhrroxf49xfj");
        D400List.add("8x9wuxxd0iotar0c");
        D400List.add("ekomq1xehabzspll");
        D400List.add("tsvaoejppxdmmoye");
        D400List.add("wepvqxi4omd0uovn");
        D400List.add("wepvqxi4omd0uovn");
        // Some ids mix upper and lower case, and String comparison is case-sensitive, so a lookup
        // must match the exact casing.
        D400List.add("wEdnSADziiNs1RY9");
        D300List.add("s6m2rZr6oa4RccZG");
        D300List.add("iJScyk0c9Lx5Guha");
        D300List.add("j6wUila5MykirOYY");
        D300List.add("j6wUila5MykirOYY");
        D300List.add("a1fena3ekiix1tog");
        D300List.add("dj3dcgmwcoldbivb");
        D300List.add("atlyaqjs2fa2d1ml");
        D300List.add("deoilop3egtrzzbg");
        D300List.add("yzsssj3acfhn7mfg");
        D300List.add("i6hyjg3af7doaswm");

    }

    /**
     * Clearing first matters. Without it, keys that only initD900Map puts (TIME_SET, CLEAN_MOP,
     * WATER_*, PRESSURE_*) would survive from an earlier D900 setup; after this call they return
     * null. Entries share a first argument when they are alternative values for one command:
     * CLEAN_AUTO, CLEAN_RANDOM, CLEAN_WALL, CLEAN_SOPT, CLEAN_SROOM and FIND_STA all use "102" and
     * differ only in the second argument.
     */
    public static void initD400Map() {
        commandMap.clear();
        commandMap.put(CLEAN_AREA, new CommandBean("14", null));
        commandMap.put(WORK_STATUS, new CommandBean("101", null));
        commandMap.put(CLEAN_AUTO, new CommandBean("102", "clean_auto"));
        commandMap.put(CLEAN_RANDOM, new CommandBean("102", "clean_random"));
        commandMap.put(CLEAN_WALL, new CommandBean("102", "clean_wall"));
        commandMap.put(CLEAN_SOPT, new CommandBean("102", "clean_spot"));
        commandMap.put(FAN_NORMAL, new CommandBean("104", "FANNORAM"));
        commandMap.put(FAN_STOP, new CommandBean("104", "FANHALTING"));
        commandMap.put(FAN_MAX, new CommandBean("104", "FANMAX"));
        commandMap.put(MOVE_FOWARD, new CommandBean("105", "MoveForward"));
        commandMap.put(MOVE_BACKWARD, new CommandBean("105", "MoveBackward"));
        commandMap.put(MOVE_LEFT, new CommandBean("105", "MoveLeft"));
        commandMap.put(MOVE_RIGHT, new CommandBean("105", "MoveRight"));
        commandMap.put(MOVE_STOP, new CommandBean("105", "stop"));
        // Entries with a null second argument carry only the first string, with no value attached.
        commandMap.put(ELECTRICITY, new CommandBean("108", null));
        commandMap.put(FIND_ROBOT, new CommandBean("116", null));
        commandMap.put(CLEAN_TIME, new CommandBean("107", null));
        commandMap.put(FIND_STA, new CommandBean("102", "find_sta"));
        commandMap.put(CLEAN_SWITCH, new CommandBean("112", null));
        // On and off here are the strings "1" and "0". initD900Map uses Boolean true and false for
        // the same keys, so code reading the second value must handle both types.
        commandMap.put(CLEAN_SWITCH_ON, new CommandBean("112", "1"));
        commandMap.put(CLEAN_SWITCH_OFF, new CommandBean("112", "0"));
        // Reset entries carry Boolean true in both tables.
        commandMap.put(RESET_BRUSH, new CommandBean("113", true));
        commandMap.put(RESET_ROLL_BRUSH, new CommandBean("114", true));
        commandMap.put(RESET_HEPA, new CommandBean("115", true));
        commandMap.put(BRUSH_LIFE, new CommandBean("109", null));
        commandMap.put(ROLL_BRUSH_LIFE, new CommandBean("110", null));
        commandMap.put(HEPA_LIFE, new CommandBean("111", null));
        // Only this method puts CLEAN_SROOM and DATA_CONNECT.
        commandMap.put(CLEAN_SROOM, new CommandBean("102", "clean_sroom"));
        commandMap.put(FAULT, new CommandBean("17", null));
        commandMap.put(DATA_CONNECT, new CommandBean("119", null));

    }

    /**
     * Follows the same clear-and-fill contract as initD400Map but gives the same keys different
     * arguments. For example, CLEAN_AUTO maps to "3" with "smart" here but to "102" with
     * "clean_auto" there. DATA_CONNECT and CLEAN_SROOM are absent after this call.
     */
    public static void initD900Map() {
        commandMap.clear();
        commandMap.put(CLEAN_AREA, new CommandBean("16", null));
        commandMap.put(WORK_STATUS, new CommandBean("5", null));
        commandMap.put(CLEAN_AUTO, new CommandBean("3", "smart"));
        commandMap.put(CLEAN_RANDOM, new CommandBean("3", "random"));
        commandMap.put(CLEAN_WALL, new CommandBean("3", "wall_follow"));
        commandMap.put(CLEAN_SOPT, new CommandBean("3", "spiral"));
        // Fan and water levels are the strings "2", "3" and "4", not integers.
        commandMap.put(FAN_NORMAL, new CommandBean("14", "3"));
        commandMap.put(FAN_STOP, new CommandBean("14", "2"));
        commandMap.put(FAN_MAX, new CommandBean("14", "4"));
        commandMap.put(MOVE_FOWARD, new CommandBean("4", "foward"));
        commandMap.put(MOVE_BACKWARD, new CommandBean("4", "backward"));
        commandMap.put(MOVE_LEFT, new CommandBean("4", "turn_left"));
        commandMap.put(MOVE_RIGHT, new CommandBean("4", "turn_right"));
        commandMap.put(MOVE_STOP, new CommandBean("4", "stop"));
        commandMap.put(ELECTRICITY, new CommandBean("6", null));
        commandMap.put(FIND_ROBOT, new CommandBean("13", null));
        commandMap.put(CLEAN_TIME, new CommandBean("17", null));
        commandMap.put(FIND_STA, new CommandBean("3", "chargego"));
        commandMap.put(TIME_SET, new CommandBean("106", null));
        commandMap.put(CLEAN_SWITCH, new CommandBean("2", null));
        commandMap.put(CLEAN_SWITCH_ON, new CommandBean("2", true));
        commandMap.put(CLEAN_SWITCH_OFF, new CommandBean("2", false));
        commandMap.put(CLEAN_MOP, new CommandBean("3", "mop"));
        commandMap.put(WATER_MIN, new CommandBean("101", "2"));
        commandMap.put(WATER_NORNAL, new CommandBean("101", "3"));
        commandMap.put(WATER_MAX, new CommandBean("101", "4"));
        commandMap.put(RESET_BRUSH, new CommandBean("10", true));
        commandMap.put(RESET_ROLL_BRUSH, new CommandBean("11", true));
        commandMap.put(RESET_HEPA, new CommandBean("12", true));
        // These entries use Integer 1 and 0, a third value type besides String and Boolean.
        commandMap.put(PRESSURE_STATE_OPEN, new CommandBean("107", 1));
        commandMap.put(PRESSURE_STATE_OFF, new CommandBean("107", 0));
        commandMap.put(BRUSH_LIFE, new CommandBean("7", null));
        commandMap.put(ROLL_BRUSH_LIFE, new CommandBean("8", null));
        commandMap.put(HEPA_LIFE, new CommandBean("9", null));
        commandMap.put(FAULT, new CommandBean("18", null));
    }


}
