/*
 * Robolectric tests that drive the login, register, personal info and settings screens through the
 * shared Fixtures helpers. They check toasts, the saved session and the next activity started. The
 * session is the string stored under Constant.SESSION in default preferences: signing in writes
 * the SDK user's sid there, and logging out or losing the session clears it. The static helpers
 * type into fields, confirm the nickname dialog and check that a login intent clears the task.
 */
package com.ixtevik.dserlife;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.ixtevik.dserlife.login.LoginActivity;
import com.ixtevik.dserlife.login.RegisterActivity;
import com.ixtevik.dserlife.main.MainActivity;
import com.ixtevik.dserlife.main.PersonInfoActivity;
import com.ixtevik.dserlife.main.SettingActivity;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.TuyaCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static com.ixtevik.dserlife.Fixtures.PHONE;
import static com.ixtevik.dserlife.Fixtures.PWD;
import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.nextClass;
import static com.ixtevik.dserlife.Fixtures.start;
import static com.ixtevik.dserlife.Fixtures.text;
import static com.ixtevik.dserlife.Fixtures.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign in, register, session lost and log out. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * An e-mail account, so registration and sign-in are tested with a mail address as well as the
     * phone fixture.
     */
    private static final String MAIL = "ann@example.com";

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    static String session() {
        // Returns an empty string when nothing is stored, and the tests treat that as signed out.
        return PrefUtil.getDefault().getString(Constant.SESSION, "");
    }

    /** Types the name into the open nickname dialog and taps OK. */
    static void rename(String name) {
        // Assumes the nickname dialog is the most recently shown dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(name);
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
    }

    /** The login screen, opened on a cleared back stack. */
    static void assertOpensLogin(Intent intent) {
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // Tests the flag bit rather than equality, so other flags may be set as well.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    /** Types the account and password on the login screen and taps Sign in. */
    static LoginActivity login(String account, String pwd) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_account, account);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void signInSavesSessionAndOpensMain() {
        Fixtures.signIn(PHONE);
        // Blanks the stored session after the fixture sign-in, so the check below proves that the
        // login screen wrote it.
        PrefUtil.getDefault().saveString(Constant.SESSION, "");
        LoginActivity login = login(PHONE, PWD);
        // The saved session must equal the sid of the SDK's current user.
        assertEquals(TuyaHomeSdk.getUserInstance().getUser().getSid(), session());
        assertEquals(MainActivity.class.getName(), nextClass(login));
        // The login screen must have called finish after opening the main screen.
        assertTrue(login.isFinishing());
    }

    @Test
    public void signInRefusesEmptyFieldsAndShowsFailure() {
        Fixtures.signIn(PHONE);
        PrefUtil.getDefault().saveString(Constant.SESSION, "");
        // The checks run account first, then password, then the server; each failure shows a toast
        // and leaves the screen and the empty session in place.
        LoginActivity login = login("", PWD);
        assertEquals(str(R.string.input_correct_account), toast());
        type(login, R.id.et_account, PHONE);
        type(login, R.id.et_pwd, "");
        click(login, R.id.btn_login);
        assertEquals(str(R.string.input_pwd), toast());
        type(login, R.id.et_pwd, "wrong1");
        click(login, R.id.btn_login);
        // The server's error text is shown unchanged.
        assertEquals("wrong password", toast());
        assertNull(nextClass(login));
        assertEquals("", session());
    }

    @Test
    public void registerWithCodeThenSignIn() {
        RegisterActivity reg = start(RegisterActivity.class);
        type(reg, R.id.et_account, MAIL);
        click(reg, R.id.tv_sms);
        // After one second, the send button shows a countdown between 50 and 59 seconds.
        idle(1000);
        assertTrue(text(reg, R.id.tv_sms).matches("5\\ds"));
        // Reads the verification code that the stubbed cloud issued for this address.
        type(reg, R.id.et_sms, TuyaCloud.lastCode(MAIL));
        type(reg, R.id.et_pwd, PWD);
        click(reg, R.id.btn_register);
        assertEquals(str(R.string.register_success), toast());
        assertTrue(reg.isFinishing());
        // The new account can sign in right away with the same password.
        assertEquals(MainActivity.class.getName(), nextClass(login(MAIL, PWD)));
    }

    @Test
    public void registerChecksRunInOrder() {
        RegisterActivity reg = start(RegisterActivity.class);
        click(reg, R.id.tv_sms);
        assertEquals(str(R.string.input_correct_account), toast());
        click(reg, R.id.btn_register);
        assertEquals(str(R.string.input_correct_account), toast());
        type(reg, R.id.et_account, PHONE);
        click(reg, R.id.tv_sms);
        // Sending a code before typing it moves the first failing check on to the code field.
        click(reg, R.id.btn_register);
        assertEquals(str(R.string.input_sms), toast());
        type(reg, R.id.et_sms, TuyaCloud.lastCode(PHONE));
        click(reg, R.id.btn_register);
        assertEquals(str(R.string.input_pwd), toast());
        // Passwords of 5 and 21 characters are both refused; 20 characters is accepted below.
        for (String pwd : new String[]{"12345", "123456789012345678901"}) {
            type(reg, R.id.et_pwd, pwd);
            click(reg, R.id.btn_register);
            assertEquals(str(R.string.pwd_length), toast());
        }
        // After a full minute the countdown has ended and the button reads resend, yet the code
        // sent earlier is still accepted.
        idle(60000);
        assertEquals(str(R.string.resend), text(reg, R.id.tv_sms));
        type(reg, R.id.et_pwd, "12345678901234567890");
        click(reg, R.id.btn_register);
        assertEquals(str(R.string.register_success), toast());
    }

    @Test
    public void lostSessionOpensLogin() {
        Fixtures.signIn(PHONE);
        PersonInfoActivity info = start(PersonInfoActivity.class);
        // Logging out through the SDK without the app's knowledge simulates a lost session; the
        // callbacks are ignored.
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
        click(info, R.id.layout_nickname);
        // The rename request that follows is what finds the lost session, clears it and opens
        // login.
        rename("Ann");
        assertEquals("", session());
        // Checked on the application's queue of started activities rather than on the info screen.
        assertOpensLogin(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void logoutClearsSessionAndOpensLogin() {
        Fixtures.signIn(PHONE);
        SettingActivity setting = start(SettingActivity.class);
        click(setting, R.id.tv_logout);
        assertEquals("", session());
        assertOpensLogin(next(setting));
        assertTrue(setting.isFinishing());
    }
}
