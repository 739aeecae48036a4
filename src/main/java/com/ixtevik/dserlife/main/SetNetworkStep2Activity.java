/*
 * Collects the Wi-Fi name and password for EZ pairing and passes them, with a Tuya pairing token,
 * to SetNetworkStep3Activity. onCreate loads a saved map from network name to password. Each
 * onResume fetches a new token, and on success initWifi fills in the current SSID and its saved
 * password. Confirm needs a name and a token, saves the pair, and starts step 3 with type 1.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.PrefUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.manager.MyWifiManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;

import java.util.HashMap;
import java.util.Map;

public class SetNetworkStep2Activity extends BaseActivity{
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_wifi_name)
    EditText mEtWifiName;
    @BindView(R.id.et_wifi_pwd)
    EditText mEtWifiPwd;
    /**
     * Null until getToken succeeds; confirm will not continue while it is empty.
     */
    private String tuyaToken;
    /**
     * Keyed by SSID. It is loaded in onCreate and written back to preferences as a whole on each
     * confirm.
     */
    private Map<String,String> wifiMap = new HashMap<>();

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWifiMap();
        mTitleBar.leftExit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, the success callback reads the SSID again after the
        // user comes back from the Wi-Fi settings opened by ib_wifi.
        getToken();
    }

    @OnClick({R.id.ib_wifi, R.id.btn_confirm})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ib_wifi://跳转到wifi设置
                Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                startActivity(intent);
                break;
            case R.id.btn_confirm://确定
                if (TextUtils.isEmpty(mEtWifiName.getText().toString())){
                    showOneToast(R.string.connect_wifi);
                    return;
                }
                // A missing token shows a toast and starts another fetch; the user must tap
                // confirm again once the token has arrived.
                if(TextUtils.isEmpty(tuyaToken)){
                    showOneToast(R.string.get_token_fail);
                    getToken();
                    return;
                }
                // An existing entry for the same SSID is replaced, so the map keeps the latest
                // password for each network.
                wifiMap.put(mEtWifiName.getText().toString(),mEtWifiPwd.getText().toString());
                saveWifiMap(wifiMap);
                intent = new Intent(this,SetNetworkStep3Activity.class);
                intent.putExtra("wifiName",mEtWifiName.getText().toString());
                intent.putExtra("wifiPwd",mEtWifiPwd.getText().toString());
                intent.putExtra("type",1);
                intent.putExtra("token",tuyaToken);
                startActivity(intent);
                finishActivity();
                break;
        }
    }

    /**
     * Called only from the token success callback. If the SSID is empty, the password field is
     * left untouched. An SSID with no saved entry gives null, which empties the field.
     */
    private void initWifi() {
        mEtWifiName.setText(MyWifiManager.getSSID(this));
        if (!TextUtils.isEmpty(mEtWifiName.getText().toString())){
            String pwd = wifiMap.get(mEtWifiName.getText().toString());
            mEtWifiPwd.setText(pwd);
        }
    }

    private void getToken(){
        showWaitingDialog(R.string.loading,true);
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(Constant.homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                dismissWaitingDialog();
                tuyaToken = token;
                initWifi();
            }

            @Override
            public void onFailure(String code, String error) {
                dismissWaitingDialog();
                showOneToast(code+error);
            }
        });
    }

    private void saveWifiMap(Map<String,String> map) {
        String json = JSON.toJSONString(map);
        PrefUtil.getDefault().saveString(Constant.WIFI_MAP, json);
    }

    private void getWifiMap(){
        String json = PrefUtil.getDefault().getString(Constant.WIFI_MAP, "");
        // With nothing stored, it starts from an empty map instead of parsing an empty string.
        if (TextUtils.isEmpty(json)){
            wifiMap = new HashMap<>();
        }else {
            wifiMap = JSONObject.parseObject(json,HashMap.class);
        }
    }
}
