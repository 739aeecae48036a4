// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.home.sdk.bean;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

/** A home: its own devices and the devices shared to its user. */
public class HomeBean {
    private final long homeId;
    private final String name;
    private final List<DeviceBean> deviceList;
    private final List<DeviceBean> sharedDeviceList;

    public HomeBean(long homeId, String name, List<DeviceBean> deviceList, List<DeviceBean> sharedDeviceList) {
        this.homeId = homeId;
        this.name = name;
        this.deviceList = deviceList;
        this.sharedDeviceList = sharedDeviceList;
    }

    public long getHomeId() {
        return homeId;
    }

    public String getName() {
        return name;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }

    public List<DeviceBean> getSharedDeviceList() {
        return sharedDeviceList;
    }
}
