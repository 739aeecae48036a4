// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.home.sdk.bean;

/** One raw frame a robot sent over the data channel. */
public class TransferDataBean {
    private final String devId;
    private final byte[] data;

    public TransferDataBean(String devId, byte[] data) {
        this.devId = devId;
        this.data = data;
    }

    public String getDevId() {
        return devId;
    }

    public byte[] getData() {
        return data;
    }
}
