/*
 * Signs a user in. onViewClick either opens the country or register screen, or checks that the
 * account and password are filled in and calls login. login shows a waiting dialog and calls the
 * Tuya SDK's email or phone sign-in with Constant.countryCode. On success it stores the session
 * id, opens MainActivity and finishes; on error it shows the SDK's message as a toast.
 */
package com.ixtevik.dserlife.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.PrefUtil;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.main.CountryActivity;
import com.ixtevik.dserlife.main.MainActivity;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * Sign-in with a phone number or an email (an account holding "@"), a password and the chosen
 * country. Success saves the session id under "Session" and opens the main screen.
 */
public class LoginActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.tv_country)
    TextView mTvCountry;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
    }

    /**
     * Reread on every resume, so a country picked in CountryActivity shows on return.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mTvCountry.setText(Constant.countryName);
    }

    @OnClick({R.id.btn_login, R.id.layout_country, R.id.tv_register})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_country:
                startActivity(CountryActivity.class);
                break;
            case R.id.tv_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                // Only the account is trimmed. The password is sent exactly as typed, so leading
                // or trailing spaces are part of it.
                String account = mEtAccount.getText().toString().trim();
                String pwd = mEtPwd.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    showOneToast(R.string.input_correct_account);
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showOneToast(R.string.input_pwd);
                    return;
                }
                login(account, pwd);
                break;
        }
    }

    private void login(String account, String pwd) {
        // The dialog is cancelable, but cancelling it does not stop the request, and the callback
        // still dismisses it and navigates when the answer arrives.
        showWaitingDialog(R.string.login_ing, true);
        ILoginCallback callback = new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                // The session id is stored in the default preferences under Constant.SESSION
                // before navigating away.
                PrefUtil.getDefault().saveString(Constant.SESSION, user.getSid());
                startActivity(MainActivity.class);
                // Finishing takes this screen off the back stack, so pressing Back on the main
                // screen does not return to login.
                finishActivity();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(error);
            }
        };
        // Any account text holding "@" goes to email sign-in, and everything else is sent as a
        // phone number. Neither path checks the format here.
        if (account.contains("@")) {
            TuyaHomeSdk.getUserInstance().loginWithEmail(Constant.countryCode, account, pwd, callback);
        } else {
            TuyaHomeSdk.getUserInstance().loginWithPhonePassword(Constant.countryCode, account, pwd, callback);
        }
    }
}
