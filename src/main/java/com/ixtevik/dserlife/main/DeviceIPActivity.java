/*
 * Shows a device's ID, then asks the Tuya cloud for that device's IP and MAC address and puts the
 * reply into two text views. The ID comes from the "devId" intent extra. The request runs under a
 * waiting dialog, and both callbacks dismiss it.
 */
package com.ixtevik.dserlife.main;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;

import java.util.HashMap;
import java.util.Map;

public class DeviceIPActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_id)
    TextView mTvID;
    @BindView(R.id.tv_ip)
    TextView mTvIP;
    @BindView(R.id.tv_mac)
    TextView mTvMAC;

    private String devId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If the extra is missing, devId is null, and that null is displayed and sent in the
        // request unchanged.
        devId = getIntent().getStringExtra("devId");
        mTitleBar.leftExit(this);
        mTvID.setText(devId);
        initData();
    }

    private void initData() {
        showWaitingDialog(R.string.loading, true);
        Map<String, Object> postData = new HashMap<>();
        postData.put("devId", devId);
        // Calls the API named by Constant.IP_URL at version "1.0", with devId as its only
        // parameter.
        TuyaHomeSdk.getRequestInstance().requestWithApiName(Constant.IP_URL, "1.0", postData, new IRequestCallback() {
            @Override
            public void onSuccess(Object result) {
                dismissWaitingDialog();
                // The result is parsed as a JSON object; if a key is missing, its text view gets a
                // null text and shows blank.
                Map<String, String> data = JSON.parseObject(result.toString(), HashMap.class);
                mTvIP.setText(data.get("ip"));
                mTvMAC.setText(data.get("mac"));
            }

            @Override
            public void onFailure(String errorCode, String errorMsg) {
                dismissWaitingDialog();
                // Code and message are joined with no separator, e.g. code "500" and message
                // "fail" show as "500fail".
                showOneToast(errorCode + errorMsg);
                Log.i("Kai", "---" + errorCode + errorMsg);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_device_ip;
    }

}
