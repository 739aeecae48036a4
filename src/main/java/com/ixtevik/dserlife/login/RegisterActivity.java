/*
 * Creates an account in two steps. Tapping the code link requests a verification code through the
 * Tuya SDK. The register button then validates the inputs and submits the account, password and
 * code for Constant.countryCode. In both steps, whether the account holds "@" picks the email call
 * or the phone call. A successful send starts a 60-second countdown in place of the link text, and
 * bSendSms blocks new requests until the countdown ends. A successful registration shows a toast
 * and finishes this screen.
 */
package com.ixtevik.dserlife.login;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.ixtevik.dserlife.main.CountryActivity;
import com.ixtevik.dserlife.utils.CommonUtils;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

/**
 * Registers a phone or email account (an account holding "@") with a verification code and a
 * password, then returns to the login screen.
 */
public class RegisterActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_account)
    EditText mEtAccount;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.tv_sms)
    TextView mTvSms;
    @BindView(R.id.tv_country)
    TextView mTvCountry;

    /**
     * At most one countdown exists at a time. It is replaced on each successful send and cancelled
     * in onDestroy.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * False from sending a code request until it fails or the 60 s countdown ends.
     */
    private boolean bSendSms = true;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_register;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a country chosen on the country screen appears here on
        // return.
        mTvCountry.setText(Constant.countryName);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the timer from writing to the views of a destroyed activity.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.tv_sms, R.id.btn_register, R.id.layout_country})
    public void onViewClick(View view) {
        String account = mEtAccount.getText().toString().trim();
        switch (view.getId()) {
            case R.id.layout_country:
                startActivity(CountryActivity.class);
                break;
            case R.id.tv_sms:
                // Ignores taps while a code request is in flight or the countdown is running.
                if (!bSendSms)
                    return;
                if (TextUtils.isEmpty(account)) {
                    showOneToast(R.string.input_correct_account);
                    return;
                }
                sendCode(account);
                break;
            case R.id.btn_register:
                String code = mEtSms.getText().toString();
                String pwd = mEtPwd.getText().toString();
                // Checks in order: account, code, password, length. Only the first failure shows.
                if (TextUtils.isEmpty(account)) {
                    showOneToast(R.string.input_correct_account);
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    showOneToast(R.string.input_sms);
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showOneToast(R.string.input_pwd);
                    return;
                }
                // The length rule lives in CommonUtils.judgePwdLength; this check runs only after
                // the password is known to be non-empty.
                if (!CommonUtils.judgePwdLength(pwd)) {
                    showOneToast(R.string.pwd_length);
                    return;
                }
                register(account, pwd, code);
                break;
        }
    }

    private void startSmsCountDownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Ticks once a second for 60 s. Integer division drops the fraction, so 59,400 ms left
        // shows as "59s".
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                mTvSms.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Re-enabling here, rather than when the request returns, allows a new code only
                // once the full minute has passed.
                bSendSms = true;
                mTvSms.setText(R.string.resend);
            }
        };
        mCountDownTimer.start();
    }

    private void sendCode(String account) {
        showWaitingDialog(getString(R.string.send_sms_ing), true);
        // Set before the SDK call, so a second tap during the request is ignored. Only the error
        // callback or the end of the countdown clears it.
        bSendSms = false;
        IValidateCallback callback = new IValidateCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                // The countdown starts only on success, so a failed send does not lock the link
                // for a minute.
                startSmsCountDownTimer();
            }

            @Override
            public void onError(String code, String error) {
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(error);
            }
        };
        if (account.contains("@")) {
            TuyaHomeSdk.getUserInstance().getEmailValidateCode(Constant.countryCode, account, callback);
        } else {
            TuyaHomeSdk.getUserInstance().getValidateCode(Constant.countryCode, account, callback);
        }
    }

    private void register(String account, String pwd, String code) {
        showWaitingDialog(getString(R.string.commiting), true);
        IRegisterCallback callback = new IRegisterCallback() {
            @Override
            public void onSuccess(User user) {
                dismissWaitingDialog();
                showOneToast(R.string.register_success);
                // Finishing returns to the screen below. The new account is not signed in, and no
                // session is stored here.
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(error);
            }
        };
        // The same "@" test as in sendCode decides this call, so the code was sent through the
        // same channel, email or SMS, that registration uses.
        if (account.contains("@")) {
            TuyaHomeSdk.getUserInstance().registerAccountWithEmail(Constant.countryCode, account, pwd, code, callback);
        } else {
            TuyaHomeSdk.getUserInstance().registerAccountWithPhone(Constant.countryCode, account, pwd, code, callback);
        }
    }
}
