/*
 * Shows the signed-in account's security page. On creation it reads the current user from the Tuya
 * SDK and fills the phone and region fields. Tapping the modify-password row opens
 * ResetPwdActivity.
 */
package com.ixtevik.dserlife.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.utils.CommonUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class SafeActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.tv_region)
    TextView mTvRegion;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_safe;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        // If no mobile number is set, the email is shown instead, so an account registered by
        // email still shows an identifier in the phone field.
        if (TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getMobile())){
            mTvPhone.setText(TuyaHomeSdk.getUserInstance().getUser().getEmail());
        }else {
            mTvPhone.setText(TuyaHomeSdk.getUserInstance().getUser().getMobile());
        }
        // When the phone code is empty, the region keeps its layout default; otherwise
        // CommonUtils.getCountryName turns the code into a display name.
        if (!TextUtils.isEmpty(TuyaHomeSdk.getUserInstance().getUser().getPhoneCode())){
            mTvRegion.setText(CommonUtils.getCountryName(this,TuyaHomeSdk.getUserInstance().getUser().getPhoneCode()));
        }
    }

    @OnClick({R.id.layout_modify_pwd})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.layout_modify_pwd://修改密码
                startActivity(ResetPwdActivity.class);
                break;
        }
    }
}
