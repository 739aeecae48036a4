// Stand-in for the Tuya SDK: raw data channel of the in-process cloud.
package com.tuya.smart.stub;

import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.home.sdk.callback.ITuyaTransferCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.HashSet;
import java.util.Set;

/** Hands the frames of the subscribed robots to its data listener while connected. */
public final class TransferApi implements ITuyaSingleTransfer {
    final Set<String> devIds = new HashSet<>();
    ITuyaDataCallback<TransferDataBean> dataListener;
    private ITuyaTransferCallback callback;

    @Override
    public void subscribeDevice(String devId) {
        devIds.add(devId);
    }

    @Override
    public void startConnect() {
        if (!Cloud.c.transfers.contains(this)) Cloud.c.transfers.add(this);
        Cloud.post(() -> {
            if (callback != null) callback.onConnectSuccess();
        });
    }

    @Override
    public void registerTransferCallback(ITuyaTransferCallback callback) {
        this.callback = callback;
    }

    @Override
    public void registerTransferDataListener(ITuyaDataCallback<TransferDataBean> listener) {
        dataListener = listener;
    }

    @Override
    public void stopConnect() {
        Cloud.c.transfers.remove(this);
    }
}
