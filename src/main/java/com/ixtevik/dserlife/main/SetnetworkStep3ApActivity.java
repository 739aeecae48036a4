/*
 * Shows the step where the phone joins the device's hotspot, and passes on the Wi-Fi name,
 * password and token that came from step 2. When confirm is tapped, it checks the current SSID. If
 * the phone is on the device's network, it opens SetNetworkStep3Activity in AP mode. Otherwise it
 * opens the system Wi-Fi settings, and the check runs again on the next tap.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.manager.MyWifiManager;

public class SetnetworkStep3ApActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;

    /**
     * Received from step 2 and passed on unchanged.
     */
    private String tuyaToken;

    private String wifiName;
    private String wifiPwd;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_3_ap;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        wifiName = getIntent().getStringExtra("wifiName");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        tuyaToken =getIntent().getStringExtra("token");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.btn_comfirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_comfirm:
                judgeWifi();
                break;
            default:
                break;

        }
    }

    private void judgeWifi(){
        // The phone counts as joined to the device only when the current SSID starts with
        // "SmartLife".
        if(MyWifiManager.getSSID(this).startsWith("SmartLife")){
            Intent intent =new Intent(this,SetNetworkStep3Activity.class);
            intent.putExtra("wifiName", wifiName);
            intent.putExtra("wifiPwd", wifiPwd);
            // Type 2 makes SetNetworkStep3Activity take its AP path instead of its default EZ
            // path.
            intent.putExtra("type",2);
            intent.putExtra("token",tuyaToken);
            startActivity(intent);
            finishActivity();
        }else{
            // Opens the system Wi-Fi settings so the user can switch networks; this screen stays
            // open for the next attempt.
            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        }
    }


}
