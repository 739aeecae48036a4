package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the robot's work status as reported (e.g. CLEANING, Charging_Base).
 */
public class WorkStatusBean {
    private final String workStatus;

    public WorkStatusBean(Object value) {
        workStatus = String.valueOf(value);
    }

    public String getWorkStatus() {
        return workStatus;
    }
}
