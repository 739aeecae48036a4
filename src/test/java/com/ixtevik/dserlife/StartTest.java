/*
 * Robolectric tests for the splash screen. On a fresh install with permissions granted, it opens
 * login after about three seconds, with the country set to United States. When every requested
 * permission is refused, it shows a dialog explaining the write permission and opens no screen. A
 * stored session makes it open the main screen instead.
 */
package com.ixtevik.dserlife;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.ixtevik.dserlife.login.LoginActivity;
import com.ixtevik.dserlife.main.MainActivity;
import com.ixtevik.dserlife.main.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.nextClass;
import static com.ixtevik.dserlife.Fixtures.start;
import static com.ixtevik.dserlife.Fixtures.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The splash asks for the permissions, waits 3 s, then opens login or main. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * These five permissions are granted up front so the splash is not held on a permission
     * request.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
    }

    @Test
    public void freshInstallOpensLoginAfterThreeSeconds() {
        grant();
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // At 2.9 s nothing has opened, and after 200 ms more (3.1 s in all) login has, so the
        // delay lies between those two times.
        idle(2900);
        assertNull(nextClass(welcome));
        idle(200);
        Intent login = next(welcome);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A fresh install sets country code "1", and login shows it as United States.
        assertEquals("1", Constant.countryCode);
        assertEquals("United States", text(start(LoginActivity.class, login), R.id.tv_country));
    }

    @Test
    public void refusedPermissionsExplainedAndNoScreenOpens() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // No permissions were granted, so the splash asked for some; the same array is answered
        // below.
        String[] asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        Fixtures.next(welcome);
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        // The result is delivered by hand with request code 0 and every entry denied.
        welcome.onRequestPermissionsResult(0, asked, denied);
        idle(3100);
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        // The message is only required to contain the trimmed write_permission string, so other
        // text may surround it.
        assertTrue(message.getText().toString().contains(welcome.getString(R.string.write_permission).trim()));
        assertNull(nextClass(welcome));
    }

    @Test
    public void storedSessionOpensMain() {
        grant();
        // Signing in stores a session before the splash starts, which sends it to the main screen
        // instead of login.
        Fixtures.signIn(Fixtures.PHONE);
        WelcomeActivity welcome = start(WelcomeActivity.class);
        idle(3100);
        assertEquals(MainActivity.class.getName(), nextClass(welcome));
    }
}
