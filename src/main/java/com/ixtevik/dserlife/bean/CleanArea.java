package com.ixtevik.dserlife.bean;

/**
 * EventBus event: the cleaned area in m².
 */
public class CleanArea {
    private final int area;

    public CleanArea(int area) {
        this.area = area;
    }

    public int getArea() {
        return area;
    }
}
