// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.bean;

import java.util.List;

/** The timers of one task of a device. */
public class TimerTask {
    private final List<Timer> timerList;

    public TimerTask(List<Timer> timerList) {
        this.timerList = timerList;
    }

    public List<Timer> getTimerList() {
        return timerList;
    }
}
