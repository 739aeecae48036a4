package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the reported water level ("2"-"4", D900).
 */
public class WaterStatusBean {
    private final String waterStatus;

    public WaterStatusBean(Object value) {
        waterStatus = String.valueOf(value);
    }

    public String getWaterStatus() {
        return waterStatus;
    }
}
