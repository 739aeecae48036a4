// Stand-in for the Tuya SDK: device timers of the in-process cloud.
package com.tuya.smart.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/** The timers of a device, grouped by task name. */
public final class TimerApi {

    /** Adds a timer (on) that sets the dps at the time on the flagged days. */
    public void addTimerWithTask(String taskName, String devId, String loops, Map<String, Object> dps, String time, IResultStatusCallback callback) {
        List<Timer> timers = timers(taskName, devId, callback::onError);
        if (timers == null) return;
        // The timer is only stored, as on (status 1). Nothing here schedules it, so unlike a timer
        // on the Tuya cloud it never sets the robot's dps when its time comes.
        timers.add(new Timer(String.valueOf(Cloud.c.nextId()), time, loops, JSON.toJSONString(dps), 1));
        Cloud.post(callback::onSuccess);
    }

    public void getTimerWithTask(String taskName, String devId, IGetTimerWithTaskCallback callback) {
        List<Timer> timers = timers(taskName, devId, callback::onError);
        if (timers == null) return;
        List<Timer> copy = new ArrayList<>();
        for (Timer t : timers) copy.add(new Timer(t.getTimerId(), t.getTime(), t.getLoops(), t.getValue(), t.getStatus()));
        Cloud.post(() -> callback.onSuccess(new TimerTask(copy)));
    }

    public void updateTimerStatusWithTask(String taskName, String devId, String timerId, boolean isOpen, IResultStatusCallback callback) {
        Timer t = timer(taskName, devId, timerId, callback::onError);
        if (t == null) return;
        t.setStatus(isOpen ? 1 : 0);
        Cloud.post(callback::onSuccess);
    }

    /** instruct is a JSON array whose first item gives the new time and dps: [{"time":"7:5","dps":{"3":"smart"}}]. */
    public void updateTimerWithTask(String taskName, String loops, String devId, String timerId, String instruct, IResultStatusCallback callback) {
        Timer t = timer(taskName, devId, timerId, callback::onError);
        if (t == null) return;
        JSONObject item = JSON.parseArray(instruct).getJSONObject(0);
        t.setTime(item.getString("time"));
        t.setLoops(loops);
        t.setValue(item.getJSONObject("dps").toJSONString());
        Cloud.post(callback::onSuccess);
    }

    public void removeTimerWithTask(String taskName, String devId, String timerId, IResultStatusCallback callback) {
        Timer t = timer(taskName, devId, timerId, callback::onError);
        if (t == null) return;
        Cloud.c.robots.get(devId).timers.get(taskName).remove(t);
        Cloud.post(callback::onSuccess);
    }

    private static List<Timer> timers(String taskName, String devId, BiConsumer<String, String> error) {
        if (Cloud.me(error) == null) return null;
        Cloud.Robot r = Cloud.robot(devId, error, false);
        return r == null ? null : r.timers.computeIfAbsent(taskName, k -> new ArrayList<>());
    }

    private static Timer timer(String taskName, String devId, String timerId, BiConsumer<String, String> error) {
        List<Timer> timers = timers(taskName, devId, error);
        if (timers == null) return null;
        for (Timer t : timers) if (t.getTimerId().equals(timerId)) return t;
        Cloud.fail(error, "TIMER_NOT_EXIST", "no such timer");
        return null;
    }
}
