package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the reported fan level (FANNORAM... on D400, "2"-"4" on D900).
 */
public class FanStatusBean {
    private final String fanStatus;

    public FanStatusBean(Object value) {
        fanStatus = String.valueOf(value);
    }

    public String getFanStatus() {
        return fanStatus;
    }
}
