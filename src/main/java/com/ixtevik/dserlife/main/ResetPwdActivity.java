/*
 * Resets the signed-in user's password using a verification code. The user object is read once in
 * onCreate. Both the send tap and the reset tap prefer the account email and fall back to the
 * mobile number, so the code is sent and checked over the same channel. A successful send starts a
 * 60-second countdown on the send label, and bSendSms blocks new sends until that countdown ends
 * or the request fails. A successful reset closes the screen.
 */
package com.ixtevik.dserlife.main;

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
import com.ixtevik.dserlife.utils.CommonUtils;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public class ResetPwdActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.et_pwd)
    EditText mEtPwd;
    @BindView(R.id.et_sms)
    EditText mEtSms;
    @BindView(R.id.tv_sms)
    TextView mTvSms;

    private CountDownTimer mCountDownTimer;
    /**
     * True while a code may be requested. It is cleared just before each send request and set
     * again on a request error or when the countdown ends, so taps during a pending request or a
     * running countdown are ignored.
     */
    private boolean bSendSms = true;

    private User user;


    @Override
    protected int getLayoutID() {
        return R.layout.activity_reset_pwd;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        user = TuyaHomeSdk.getUserInstance().getUser();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from writing to the label after the screen is
        // destroyed.
        if (mCountDownTimer != null)
            mCountDownTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.btn_reset, R.id.tv_sms})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_reset:
                String code = mEtSms.getText().toString();
                String pwd = mEtPwd.getText().toString();

                // The checks run in order (code, then password, then the length rule); the first
                // one that fails shows a toast and stops.
                if (TextUtils.isEmpty(code)) {
                    showOneToast(getResources().getString(R.string.input_sms));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showOneToast(getResources().getString(R.string.input_pwd));
                    return;
                }

                if (!CommonUtils.judgePwdLength(pwd)) {
                    showOneToast(R.string.pwd_length);
                    return;
                }

                // Email wins when both email and mobile are set. If neither is set, the tap falls
                // through to break and does nothing.
                if (!TextUtils.isEmpty(user.getEmail())) {
                    registerWithEmail(user.getEmail(), pwd, code);
                    return;
                }

                if (!TextUtils.isEmpty(user.getMobile())) {
                    registerWithPhone(user.getMobile(), pwd, code);
                    return;
                }
                break;
            case R.id.tv_sms:
                if(!bSendSms)
                    return;
                if (!TextUtils.isEmpty(user.getEmail())) {
                    sendEmailSms(user.getEmail());
                    return;
                }
                if (!TextUtils.isEmpty(user.getMobile())) {
                    sendPhoneSms(user.getMobile());
                    return;
                }

                // Reached only when the user has neither an email nor a mobile number.
                showOneToast( getResources().getString(R.string.input_correct_account));
                break;
        }
    }

    /**
     * 开启倒计时
     */
    private void startSmsCountDownTimer() {
        // Cancelling the previous timer first ensures that only one countdown writes the label at
        // a time.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // 60秒倒计时
        mCountDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45300 ms left shows "45s".
                mTvSms.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // After a successful send, this is the only place that sets the flag back to true,
                // so a new code can be requested only after the full minute.
                bSendSms = true;
                mTvSms.setText(getResources().getString(R.string.resend));
            }

        };

        mCountDownTimer.start();

    }

    /**
     * 给邮箱发验证码
     */
    public void sendEmailSms(String email) {
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        bSendSms = false;
        // Constant.countryCode is sent with every request, whatever the account.
        TuyaHomeSdk.getUserInstance().getEmailValidateCode(Constant.countryCode, email, new IValidateCallback() {

            @Override
            public void onError(String code, String error) {
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(getResources().getString(R.string.error_msg) + code + "--" + error);
            }

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                startSmsCountDownTimer();

            }
        });
    }

    /**
     * 给手机发送验证码
     */
    private void sendPhoneSms(String phone) {
        showWaitingDialog(getResources().getString(R.string.send_sms_ing), true);
        // Drops everything up to and including the first dash, so "86-12345" becomes "12345". With
        // no dash, indexOf returns -1 and substring(0) keeps the whole string.
        String phoneNumber = phone.substring(phone.indexOf("-") + 1);

        bSendSms = false;
        TuyaHomeSdk.getUserInstance().getValidateCode(Constant.countryCode, phoneNumber, new IValidateCallback() {

            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                startSmsCountDownTimer();
            }

            @Override
            public void onError(String code, String error) {
                bSendSms = true;
                dismissWaitingDialog();
                showOneToast(getResources().getString(R.string.error_msg) + code + "--" + error);
            }
        });
    }

    /**
     * 邮箱方式获取的验证码重置密码
     */
    private void registerWithEmail(String account, String newPwd, String code) {
        showWaitingDialog(getResources().getString(R.string.commiting), true);
        // Argument order is country code, account, verification code, new password. On success the
        // screen finishes; on error it stays open for another try.
        TuyaHomeSdk.getUserInstance().resetEmailPassword(Constant.countryCode, account, code, newPwd, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                showOneToast(R.string.reset_success);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                showOneToast(code + error);
                dismissWaitingDialog();
            }

        });
    }

    /**
     * 获取手机验证码重置密码
     */
    private void registerWithPhone(String account, String newPwd, String code) {
        showWaitingDialog(getResources().getString(R.string.commiting), true);
        // The number is stripped the same way as in sendPhoneSms, so the number that received the
        // code is the one sent for checking.
        String phoneNumber = account.substring(account.indexOf("-") + 1);

        TuyaHomeSdk.getUserInstance().resetPhonePassword(Constant.countryCode, phoneNumber, code, newPwd, new IResetPasswordCallback() {
            @Override
            public void onSuccess() {
                dismissWaitingDialog();
                showOneToast(R.string.reset_success);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                dismissWaitingDialog();
                showOneToast(code + error);
            }
        });
    }
}
