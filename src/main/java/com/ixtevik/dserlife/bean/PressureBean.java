package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the pressure state bits (bit 0 pressure on, bit 1 water present; D900).
 */
public class PressureBean {
    private final int pressure;

    public PressureBean(int pressure) {
        this.pressure = pressure;
    }

    public int getPressure() {
        return pressure;
    }
}
