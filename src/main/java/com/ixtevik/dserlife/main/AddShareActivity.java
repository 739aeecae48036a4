/*
 * Shares one device, whose id comes from the intent, with another account through the Tuya device
 * share service, using the home id and country code held in Constant. The country row opens
 * CountryActivity, and the shown country is re-read from Constant in onResume. Commit checks that
 * an account was entered before sending the share request under a waiting dialog.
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

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.ArrayList;

public class AddShareActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.tv_country)
    TextView mTvCountry;
    private String devId;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_share;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        devId = getIntent().getStringExtra("devId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a change to Constant.countryName made while another screen
        // was in front shows on return.
        mTvCountry.setText(Constant.countryName);
    }

    @OnClick({R.id.layout_country,R.id.btn_commit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_country:
                // No onActivityResult is overridden here; the chosen country appears only through
                // the refresh in onResume.
                startActivityForResult(new Intent(this, CountryActivity.class),2);
                break;
            case R.id.btn_commit:
                // The account is trimmed first, so input made only of spaces counts as empty and
                // is rejected with a toast.
                String account = mEtAccount.getText().toString().trim();
                if (TextUtils.isEmpty(account)) {
                    showOneToast(getResources().getString(R.string.input_correct_account));
                    return;
                }
                shareWithPhone(account);
                break;
        }
    }

    private void shareWithPhone(String account) {
        showWaitingDialog(R.string.sharing,true);
        // The share request takes a list of device ids; here it holds only this screen's device.
        ArrayList<String> deviceIds = new ArrayList<>();
        deviceIds.add(devId);
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(Constant.homeId, Constant.countryCode, account, deviceIds, new ITuyaResultCallback<SharedUserInfoBean>() {
            @Override
            public void onSuccess(SharedUserInfoBean sharedUserInfoBean) {
                // On success the screen closes; on error the dialog is closed and the returned
                // message is shown, leaving the input in place for a retry.
                showOneToast(R.string.share_success);
                finish();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                dismissWaitingDialog();
                showOneToast(errorMessage);
            }
        });
    }
}
