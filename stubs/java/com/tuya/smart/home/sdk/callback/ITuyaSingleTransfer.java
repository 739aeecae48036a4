// Stand-in for the Tuya SDK (in-process, no network).
package com.tuya.smart.home.sdk.callback;

import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

/** Raw data channel from the subscribed robots (map and test frames). */
public interface ITuyaSingleTransfer {
    void subscribeDevice(String devId);
    void startConnect();
    void registerTransferCallback(ITuyaTransferCallback callback);
    void registerTransferDataListener(ITuyaDataCallback<TransferDataBean> listener);
    void stopConnect();
}
