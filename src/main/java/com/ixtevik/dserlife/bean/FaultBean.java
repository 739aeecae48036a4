package com.ixtevik.dserlife.bean;

/**
 * EventBus event: a non-zero fault value reported by the robot.
 */
public class FaultBean {
    private final String faultStr;

    public FaultBean(Object value) {
        faultStr = String.valueOf(value);
    }

    public String getFaultStr() {
        return faultStr;
    }
}
