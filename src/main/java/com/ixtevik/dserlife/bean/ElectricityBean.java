package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the battery level in percent.
 */
public class ElectricityBean {
    private final int electricity;

    public ElectricityBean(int electricity) {
        this.electricity = electricity;
    }

    public int getElectricity() {
        return electricity;
    }
}
