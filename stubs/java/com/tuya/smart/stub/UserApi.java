// Stand-in for the Tuya SDK: user calls of the in-process cloud.
package com.tuya.smart.stub;

import android.util.Log;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IResetPasswordCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;

import java.io.File;
import java.util.Locale;
import java.util.function.BiConsumer;

/** Accounts: verification codes, register, login, password reset, and the signed-in user's profile. */
public final class UserApi {

    /** The signed-in user, null when none. */
    public User getUser() {
        Cloud.Account a = Cloud.c.me;
        return a == null ? null : a.user;
    }

    public void getValidateCode(String countryCode, String phone, IValidateCallback callback) {
        // The country code is ignored here, and codes are kept by the account string alone, while
        // the Tuya SDK uses the country code to reach the phone.
        sendCode(phone, callback);
    }

    public void getEmailValidateCode(String countryCode, String email, IValidateCallback callback) {
        sendCode(email, callback);
    }

    public void registerAccountWithPhone(String countryCode, String phone, String passwd, String code, IRegisterCallback callback) {
        register(countryCode, phone, new User(countryCode, countryCode + "-" + phone, ""), passwd, code, callback);
    }

    public void registerAccountWithEmail(String countryCode, String email, String passwd, String code, IRegisterCallback callback) {
        register(countryCode, email, new User(countryCode, "", email), passwd, code, callback);
    }

    public void loginWithPhonePassword(String countryCode, String phone, String passwd, ILoginCallback callback) {
        login(countryCode, phone, passwd, callback);
    }

    public void loginWithEmail(String countryCode, String email, String passwd, ILoginCallback callback) {
        login(countryCode, email, passwd, callback);
    }

    public void resetPhonePassword(String countryCode, String phone, String code, String newPwd, IResetPasswordCallback callback) {
        reset(countryCode, phone, code, newPwd, callback);
    }

    public void resetEmailPassword(String countryCode, String email, String code, String newPwd, IResetPasswordCallback callback) {
        reset(countryCode, email, code, newPwd, callback);
    }

    public void logout(ILogoutCallback callback) {
        if (Cloud.me(callback::onError) == null) return;
        Cloud.c.me = null;
        Cloud.post(callback::onSuccess);
    }

    public void reRickName(String name, IReNickNameCallback callback) {
        Cloud.Account a = Cloud.me(callback::onError);
        if (a == null) return;
        a.user.setNickName(name);
        Cloud.post(callback::onSuccess);
    }

    /** The uploaded file becomes the head picture. */
    public void uploadUserAvatar(File file, IBooleanCallback callback) {
        Cloud.Account a = Cloud.me(callback::onError);
        if (a == null) return;
        // Unlike the Tuya SDK, which uploads the picture and keeps its returned address, this stub
        // stores the local file path as the head picture and sends nothing.
        a.user.setHeadPic(file.getAbsolutePath());
        Cloud.post(callback::onSuccess);
    }

    /** Sends a new random 6-digit code to the account (here: the log). */
    private static void sendCode(String account, IValidateCallback callback) {
        // Instead of going out by SMS or mail as with the Tuya SDK, the code is only logged and
        // kept in memory. Tests read it back through TuyaCloud.lastCode.
        String code = String.format(Locale.US, "%06d", Cloud.c.rnd.nextInt(1000000));
        Cloud.c.codes.put(account, code);
        Log.i("TuyaCloud", "verification code for " + account + ": " + code);
        Cloud.post(callback::onSuccess);
    }

    private static boolean codeOk(String account, String code, BiConsumer<String, String> error) {
        if (code != null && code.equals(Cloud.c.codes.get(account))) return true;
        Cloud.fail(error, "VALIDATE_CODE_ERROR", "wrong verification code");
        return false;
    }

    private static void register(String countryCode, String account, User user, String passwd, String code, IRegisterCallback callback) {
        String key = Cloud.key(countryCode, account);
        if (Cloud.c.accounts.containsKey(key)) {
            Cloud.fail(callback::onError, "USER_EXISTS", "account already registered");
        } else if (codeOk(account, code, callback::onError)) {
            Cloud.Account a = new Cloud.Account(account, passwd, user);
            Cloud.c.accounts.put(key, a);
            User u = Cloud.c.signIn(a);
            Cloud.post(() -> callback.onSuccess(u));
        }
    }

    private static void login(String countryCode, String account, String passwd, ILoginCallback callback) {
        Cloud.Account a = Cloud.c.accounts.get(Cloud.key(countryCode, account));
        if (a == null) {
            Cloud.fail(callback::onError, "USER_NOT_EXISTS", "account does not exist");
        } else if (!a.pwd.equals(passwd)) {
            Cloud.fail(callback::onError, "USER_PASSWD_WRONG", "wrong password");
        } else {
            User u = Cloud.c.signIn(a);
            Cloud.post(() -> callback.onSuccess(u));
        }
    }

    private static void reset(String countryCode, String account, String code, String newPwd, IResetPasswordCallback callback) {
        Cloud.Account a = Cloud.c.accounts.get(Cloud.key(countryCode, account));
        if (a == null) {
            Cloud.fail(callback::onError, "USER_NOT_EXISTS", "account does not exist");
        } else if (codeOk(account, code, callback::onError)) {
            a.pwd = newPwd;
            Cloud.post(callback::onSuccess);
        }
    }
}
