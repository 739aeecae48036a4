/*
 * Shows the welcome screen while it asks for storage, location and Wi-Fi permissions, then routes
 * the user on. onCreate records the country code and name, then starts the request through a
 * PermissionHelper that reads the permission list and request code from this activity. On success,
 * a three-second timer starts and then opens either the login screen or the main screen, depending
 * on the stored session. On failure, a dialog lists the denied storage permissions.
 */
package com.ixtevik.dserlife.main;

import android.Manifest;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.easypermission.PermissionHelper;
import com.ixtevik.dserlife.easypermission.PermissionInterface;
import com.ixtevik.dserlife.easypermission.PermissionUtil;
import com.ixtevik.dserlife.login.LoginActivity;
import com.ixtevik.dserlife.utils.CommonUtils;

public class WelcomeActivity extends BaseActivity implements PermissionInterface {
    private CountDownTimer countDownTimer;
    private PermissionHelper permissionHelper;
    /**
     * requestPermissionsFail replaces this array with only the denied entries, so after a failure
     * getPermissions returns that shorter list.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the shared country code and its name before anything that follows in this activity.
        Constant.countryCode = CommonUtils.getCountryZipCode(this);
        Constant.countryName = CommonUtils.getCountryName(this, Constant.countryCode);
        requestPermission();
    }

    private void requestPermission() {
        permissionHelper = new PermissionHelper(this, this);
        permissionHelper.requestPermissions();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_welcome;
    }

    @Override
    public int getPermissionsRequestCode() {
        // The helper is given this code for the request and checks it again when the result comes
        // back.
        return 0;
    }

    @Override
    public String[] getPermissions() {
        return permissions;
    }

    @Override
    public void requestPermissionsSuccess() {
        createTimer();
    }

    @Override
    public void requestPermissionsFail() {
        StringBuilder stringBuilder = new StringBuilder();
        // Only the two storage permissions add text to the message; a denied location or Wi-Fi
        // permission leaves the text empty, and the dialog shows only the permission_tips prefix.
        permissions = PermissionUtil.getDeniedPermissions(this, permissions);
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                stringBuilder.append(getResources().getString(R.string.write_permission));
            } else if (permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                stringBuilder.append(getResources().getString(R.string.read_permission));
            }
        }
        PermissionUtil.PermissionDialog(this, getResources().getString(R.string.permission_tips) + stringBuilder.toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The helper handles the result when it recognises the request; any other result goes to
        // the superclass.
        if (permissionHelper.requestPermissionsResult(requestCode, permissions, grantResults)) {
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }


    @Override
    protected void onDestroy() {
        // The timer is null if the permissions were never granted; cancelling it stops onFinish
        // from starting another screen after this one is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void createTimer() {
        // The interval equals the total time, and onTick does nothing, so only onFinish matters:
        // it runs about three seconds after start.
        countDownTimer = new CountDownTimer(3000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                //判断是否已登录
                if(TextUtils.isEmpty(PrefUtil.getDefault().getString(Constant.SESSION, ""))){
                    startActivity(LoginActivity.class);
                }else{
                    startActivity(MainActivity.class);
                }
                // Finishing right after starting the next screen takes the welcome screen out of
                // the back stack.
                finishActivity();
            }
        };
        countDownTimer.start();
    }

}
