/*
 * Settings screen: it shows a voice switch and a notify switch backed by shared preferences, opens
 * the account and about screens, and logs the user out. onCreate sets each switch from its stored
 * value before initListener attaches the listeners, so those first setChecked calls do not write
 * back to preferences. Logout calls the Tuya user API. On success or error alike, it resets the
 * stored home id and session and restarts at the login screen in a fresh task.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.PrefUtil;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.login.LoginActivity;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.switch_vioce)
    Switch mSwitchVoice;
    @BindView(R.id.switch_notify)
    Switch mSwitchNotify;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // A missing key reads as true, so both switches start on until the user changes them.
        mSwitchVoice.setChecked(PrefUtil.getDefault().getBoolean(Constant.VOICE, true));
        mSwitchNotify.setChecked(PrefUtil.getDefault().getBoolean(Constant.NOTIFY,true));
        initListener();
    }

    /**
     * Clicks from the three bound views arrive here through the binding class and are routed by
     * view id.
     */
    @OnClick({R.id.tv_logout, R.id.layout_account, R.id.layout_about})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_account:
                startActivity(SafeActivity.class);
                break;
            case R.id.layout_about:
                startActivity(AboutActivity.class);
                break;
            case R.id.tv_logout:
                // The waiting dialog stays up until one of the two logout callbacks dismisses it.
                showWaitingDialog(R.string.logouting, true);
                TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
                    @Override
                    public void onSuccess() {// fixme 这里直接清空本地的
                        dismissWaitingDialog();
                        // The stored home id and session are overwritten before leaving, so later
                        // reads see the logged-out values rather than the old account's.
                        PrefUtil.getDefault().saveLong(Constant.SP_HOME_ID, 0L);
                        PrefUtil.getDefault().saveString(Constant.SESSION, "");

                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        // NEW_TASK together with CLEAR_TASK drops every activity in the current
                        // task, so Back from the login screen cannot return to settings or to any
                        // screen behind it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishActivity();
                    }

                    @Override
                    public void onError(String code, String error) {
                        // The error path repeats the success path's cleanup and navigation, so the
                        // user is logged out locally even when the server call fails.
                        dismissWaitingDialog();
                        PrefUtil.getDefault().saveLong(Constant.SP_HOME_ID, 0L);
                        PrefUtil.getDefault().saveString(Constant.SESSION, "");

                        Intent intent = new Intent(SettingActivity.this, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finishActivity();
                    }
                });
                break;
        }
    }

    /**
     * The value is stored under Constant.VOICE, the same key onCreate reads to restore the switch.
     */
    private void saveVoice(boolean b) {
        PrefUtil.getDefault().saveBoolean(Constant.VOICE, b);
    }

    private void saveNotify(boolean b){
        PrefUtil.getDefault().saveBoolean(Constant.NOTIFY, b);

    }

    /**
     * Each toggle is saved the moment it changes; there is no separate save step.
     */
    private void initListener() {
        mSwitchVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveVoice(isChecked);
            }
        });
        mSwitchNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                saveNotify(isChecked);
            }
        });
    }
}
