// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.bean;

import com.alibaba.fastjson.JSON;

/** One timer of a device: time "H:m" as given, loops (7 day flags), value = the dps JSON, status 1 = on. */
public class Timer {
    private final String timerId;
    private String time;
    private String loops;
    private String value;
    private int status;

    public Timer(String timerId, String time, String loops, String value, int status) {
        this.timerId = timerId;
        this.time = time;
        this.loops = loops;
        this.value = value;
        this.status = status;
    }

    public String getTimerId() {
        return timerId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLoops() {
        return loops;
    }

    public void setLoops(String loops) {
        this.loops = loops;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /** The dp the timer sets: the first key of its value. */
    public String getDpId() {
        return JSON.parseObject(value).keySet().iterator().next();
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
