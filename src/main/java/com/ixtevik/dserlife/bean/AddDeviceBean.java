package com.ixtevik.dserlife.bean;

/**
 * A robot series offered when adding a device: name string and picture resource ids.
 */
public class AddDeviceBean {
    private final int name;
    private final int img;

    public AddDeviceBean(int name, int img) {
        this.name = name;
        this.img = img;
    }

    public int getName() {
        return name;
    }

    public int getImg() {
        return img;
    }
}
