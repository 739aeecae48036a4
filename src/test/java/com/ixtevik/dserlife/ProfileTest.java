/*
 * Covers the profile and account screens against the TuyaCloud stub. The nickname, password-reset
 * and safety tests drive clicks and dialogs directly and assert on toasts and on fresh activities.
 * A fresh activity proves a change survived beyond the screen that made it. Avatar loading runs on
 * worker threads, so await alternates waiting for posted messages with running the main looper
 * until a condition holds. The reset test also proves the new password by logging in with it.
 */
package com.ixtevik.dserlife;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.ixtevik.dserlife.main.MainActivity;
import com.ixtevik.dserlife.main.PersonInfoActivity;
import com.ixtevik.dserlife.main.ResetPwdActivity;
import com.ixtevik.dserlife.main.SafeActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.stub.TuyaCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static com.ixtevik.dserlife.AccountTest.login;
import static com.ixtevik.dserlife.AccountTest.rename;
import static com.ixtevik.dserlife.AccountTest.str;
import static com.ixtevik.dserlife.AccountTest.type;
import static com.ixtevik.dserlife.Fixtures.PHONE;
import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.nextClass;
import static com.ixtevik.dserlife.Fixtures.start;
import static com.ixtevik.dserlife.Fixtures.text;
import static com.ixtevik.dserlife.Fixtures.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile (nickname, avatar) and account (contact, region, password reset). */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /** Runs the main looper, waiting for worker threads (compression, Glide) to post, until done. */
    private static void await(BooleanSupplier done) {
        // The loop runs at most 100 rounds. Each round waits up to 100 ms for work posted from
        // other threads and then runs it on the main looper, about ten seconds in all.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(100);
            idle();
        }
        // Asserting here fails the test with a clear cause instead of letting a later check fail
        // on a half-loaded view.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void nicknameChangeRefusesEmpty() {
        Fixtures.signIn(PHONE);
        PersonInfoActivity info = start(PersonInfoActivity.class);
        click(info, R.id.layout_nickname);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty name is refused with a toast, and the dialog stays open for another try.
        rename("");
        assertEquals(str(R.string.name_not_null), toast());
        assertTrue(dialog.isShowing());
        rename("Ann");
        assertFalse(dialog.isShowing());
        assertEquals("Ann", text(info, R.id.tv_name));
        // A newly started PersonInfoActivity shows "Ann" too, so the name was stored, not just set
        // on the old view.
        assertEquals("Ann", text(start(PersonInfoActivity.class), R.id.tv_name));
    }

    @Test
    public void pickedPictureBecomesAvatar() throws Exception {
        Fixtures.signIn(PHONE);
        // A real image file is written into the public Pictures folder so the image picker has one
        // picture to list.
        File pic = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "me.png");
        pic.getParentFile().mkdirs();
        PersonInfoActivity info = start(PersonInfoActivity.class);
        try (InputStream in = info.getResources().openRawResource(R.mipmap.main_account_big)) {
            Files.copy(in, pic.toPath());
        }
        ImageView head = info.findViewById(R.id.iv_head);
        // The first load must finish before before is captured. Otherwise the later wait could
        // accept the initial avatar as the new one.
        await(() -> head.getDrawable() != null);
        Drawable before = head.getDrawable();
        click(info, R.id.layout_head);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        ImageGridActivity picker = start(ImageGridActivity.class, pick);
        // The picker's content root holds the grid as its first child, and position 0 is clicked.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((GridView) root.getChildAt(0)).performItemClick(null, 0, 0);
        // Robolectric does not deliver activity results on its own, so the picker's result code
        // and intent are fed back to the profile screen here.
        shadowOf(info).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        await(() -> head.getDrawable() != null && head.getDrawable() != before);
        // The user's head picture is set to the picked file's path.
        assertEquals(pic.getPath(), TuyaHomeSdk.getUserInstance().getUser().getHeadPic());
    }

    @Test
    public void safeShowsAccountAndResetsPassword() {
        // The country code is set before sign-in. It shows as the "86-" prefix and as the region
        // "China".
        Constant.countryCode = "86";
        Fixtures.signIn(PHONE);
        SafeActivity safe = start(SafeActivity.class);
        assertEquals("86-" + PHONE, text(safe, R.id.tv_phone));
        assertEquals("China", text(safe, R.id.tv_region));
        click(safe, R.id.layout_modify_pwd);
        ResetPwdActivity reset = start(ResetPwdActivity.class, next(safe));
        click(reset, R.id.tv_sms);
        // lastCode reads the SMS code the stub issued when tv_sms was tapped.
        type(reset, R.id.et_sms, TuyaCloud.lastCode(PHONE));
        type(reset, R.id.et_pwd, "newpw1");
        click(reset, R.id.btn_reset);
        assertEquals(str(R.string.reset_success), toast());
        assertTrue(reset.isFinishing());
        // Logging in with the new password reaches MainActivity, which proves the reset reached
        // the account.
        assertEquals(MainActivity.class.getName(), nextClass(login(PHONE, "newpw1")));
    }

    @Test
    public void resetChecksRunInOrder() {
        Fixtures.signIn(PHONE);
        ResetPwdActivity reset = start(ResetPwdActivity.class);
        click(reset, R.id.tv_sms);
        // Checks run in a fixed order: SMS code present, then password present, then length, and
        // only then the server. Each step here fixes one field so the next message shows.
        click(reset, R.id.btn_reset);
        assertEquals(str(R.string.input_sms), toast());
        // A wrong code with "9" appended still passes the local check, because only emptiness is
        // checked before the call.
        type(reset, R.id.et_sms, TuyaCloud.lastCode(PHONE) + "9");
        click(reset, R.id.btn_reset);
        assertEquals(str(R.string.input_pwd), toast());
        // Five and twenty-one characters are both rejected, while the six-character "newpw1" gets
        // through, so the allowed length lies in 6 to 20.
        for (String pwd : new String[]{"12345", "123456789012345678901"}) {
            type(reset, R.id.et_pwd, pwd);
            click(reset, R.id.btn_reset);
            assertEquals(str(R.string.pwd_length), toast());
        }
        type(reset, R.id.et_pwd, "newpw1");
        click(reset, R.id.btn_reset);
        // The server's refusal toasts its error code and message run together, and the screen
        // stays open.
        assertEquals("VALIDATE_CODE_ERRORwrong verification code", toast());
        assertFalse(reset.isFinishing());
    }
}
