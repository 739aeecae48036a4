/*
 * Collects the home Wi-Fi name and password for AP-mode pairing, fetches an activator token from
 * the Tuya SDK for Constant.homeId, and hands all three to SetnetworkStep3ApActivity. Passwords
 * are remembered per SSID in wifiMap, which onCreate loads from preferences before onResume's
 * initWifi reads it, and which the confirm click saves back as JSON. A token is requested on every
 * resume, and either token callback dismisses the loading dialog shown in onCreate.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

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

public class SetNetworkStep2ApActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_wifi_name)
    TextView mEtWifiName;
    @BindView(R.id.et_wifi_pwd)
    EditText mEtWifiPwd;

    /**
     * Maps each SSID to its password; getWifiMap replaces this map as a whole.
     */
    private Map<String,String> wifiMap =new HashMap<>();

    /**
     * Set only by the asynchronous token callback, and null until the first success.
     */
    private String tuyaToken ;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_2;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWifiMap();
        showWaitingDialog(R.string.loading,true);
        mTitleBar.leftExit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //获取wifi名称
        getToken();
        initWifi();
    }

    @OnClick({R.id.btn_confirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                if(TextUtils.isEmpty(mEtWifiName.getText().toString())){
                    showOneToast(R.string.connect_wifi);
                    return;
                }
                // The token request may still be running or may have failed, so a new request
                // starts and the user must tap again.
                if(TextUtils.isEmpty(tuyaToken)){
                    showOneToast(R.string.get_token_fail);
                    getToken();
                    return;
                }


                // A repeated SSID overwrites its earlier password.
                wifiMap.put(mEtWifiName.getText().toString(),mEtWifiPwd.getText().toString());
                saveWifiMap(wifiMap);

                Intent intent =new Intent(SetNetworkStep2ApActivity.this,SetnetworkStep3ApActivity.class);
                intent.putExtra("wifiName",mEtWifiName.getText().toString());
                intent.putExtra("wifiPwd",mEtWifiPwd.getText().toString());
                intent.putExtra("token",tuyaToken);
                startActivity(intent);
                SetNetworkStep2ApActivity.this.finishActivity();

            default:
                break;
        }
    }


    private void initWifi() {
        // An empty SSID leaves the password box as it is. An SSID that is not in the map gives a
        // null password, which clears the box.
        mEtWifiName.setText(MyWifiManager.getSSID(this));
        if(!TextUtils.isEmpty(mEtWifiName.getText().toString())){
            String pwd =wifiMap.get(mEtWifiName.getText().toString());
            mEtWifiPwd.setText(pwd);
        }
    }


    private void getToken() {
        // On success the token is stored and initWifi runs again, so the fields match the current
        // network. On failure the SDK's message is shown and tuyaToken keeps its earlier value.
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
                showOneToast(error);
            }
        });
    }


    private void saveWifiMap(Map<String, String> wifiMap){
        // The whole map is rewritten under Constant.WIFI_MAP on each save.
        String string = JSON.toJSONString(wifiMap);
        PrefUtil.getDefault().saveString(Constant.WIFI_MAP,string);
    }

    private void getWifiMap(){
       String string = PrefUtil.getDefault().getString(Constant.WIFI_MAP,"");
        // If nothing is stored yet, the map starts empty; otherwise the stored JSON object is
        // parsed back into a HashMap.
        if(TextUtils.isEmpty(string)){
            wifiMap =new HashMap<>();
        }else{
            wifiMap=JSONObject.parseObject(string,HashMap.class);
        }
    }

}
