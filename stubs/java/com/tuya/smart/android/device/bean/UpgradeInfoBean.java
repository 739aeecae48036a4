// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.android.device.bean;

/** Firmware state of one module (type 0 = Wi-Fi, 1 = MCU); status 0 none, 1 upgrade offered, 2 upgrading. */
public class UpgradeInfoBean {
    private final int type;
    private final String currentVersion;
    private final String version;
    private final int upgradeStatus;
    private final String desc;

    public UpgradeInfoBean(int type, String currentVersion, String version, int upgradeStatus, String desc) {
        this.type = type;
        this.currentVersion = currentVersion;
        this.version = version;
        this.upgradeStatus = upgradeStatus;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getVersion() {
        return version;
    }

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public String getDesc() {
        return desc;
    }

    /** How the upgrade is offered: the stand-in offers every upgrade as a reminder (0), none forced. */
    public int getUpgradeType() {
        return 0;
    }
}
