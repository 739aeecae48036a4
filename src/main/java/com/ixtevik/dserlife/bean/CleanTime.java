package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the cleaning time in minutes.
 */
public class CleanTime {
    private final int time;

    public CleanTime(int time) {
        this.time = time;
    }

    public int getTime() {
        return time;
    }
}
