// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.home.sdk.bean;

/** A user that devices of a home are shared with; getMobile() is that user's account. */
public class SharedUserInfoBean {
    private final long memeberId;
    private final String userName;
    private final String mobile;
    private final String remarkName;
    private final long homeId;

    public SharedUserInfoBean(long memeberId, String userName, String mobile, String remarkName, long homeId) {
        this.memeberId = memeberId;
        this.userName = userName;
        this.mobile = mobile;
        this.remarkName = remarkName;
        this.homeId = homeId;
    }

    public long getMemeberId() {
        return memeberId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRemarkName() {
        return remarkName;
    }

    public long getHomeId() {
        return homeId;
    }
}
