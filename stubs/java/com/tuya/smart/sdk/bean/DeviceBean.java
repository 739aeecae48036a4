// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.sdk.bean;

import java.util.Map;

/** A robot as listed for a user; getDps() is the robot's live dp map. */
public class DeviceBean {
    public String devId;
    public String name;
    public boolean isShare;
    public String iconUrl;
    public String productId;
    private Boolean isOnline;
    private Map<String, Object> dps;
    private String timezoneId;

    public Boolean getIsOnline() {
        return isOnline;
    }

    public void setIsOnline(Boolean isOnline) {
        this.isOnline = isOnline;
    }

    public Map<String, Object> getDps() {
        return dps;
    }

    public void setDps(Map<String, Object> dps) {
        this.dps = dps;
    }

    public String getTimezoneId() {
        return timezoneId;
    }

    public void setTimezoneId(String timezoneId) {
        this.timezoneId = timezoneId;
    }
}
