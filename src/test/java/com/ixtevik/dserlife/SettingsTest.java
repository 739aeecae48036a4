/*
 * Robolectric tests for settings and country choice. One checks that the voice and notify switches
 * keep their state across new settings screens, and that About shows the version. Another picks a
 * country through the search box and checks that the choice reaches the static Constant fields and
 * the login screen. The last checks that search matches English names in any case as well as
 * Chinese names. Country choices write static fields, so each test ends by restoring them.
 */
package com.ixtevik.dserlife;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Switch;

import com.ixtevik.dserlife.login.LoginActivity;
import com.ixtevik.dserlife.main.AboutActivity;
import com.ixtevik.dserlife.main.CountryActivity;
import com.ixtevik.dserlife.main.CountryCodeActivity;
import com.ixtevik.dserlife.main.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixtevik.dserlife.AccountTest.type;
import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.start;
import static com.ixtevik.dserlife.Fixtures.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings switches and About, the country picker and the country code screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Constant's fields are static and outlive a test, so a country picked here would otherwise
     * leak into later tests.
     */
    @After
    public void resetCountry() {
        Constant.countryCode = "86";
        Constant.countryName = "中国";
    }

    /** The voice and notification switches of a newly opened settings screen. */
    private static boolean[] switches() {
        // A new screen is started on each call, so the states come from what was stored, not from
        // the instance that was clicked.
        SettingActivity setting = start(SettingActivity.class);
        return new boolean[]{((Switch) setting.findViewById(R.id.switch_vioce)).isChecked(),
                ((Switch) setting.findViewById(R.id.switch_notify)).isChecked()};
    }

    private static int searchCount(Activity country, String text) {
        type(country, R.id.et_search, text);
        // Idling lets any posted filtering finish before the adapter count is read.
        idle();
        return ((RecyclerView) country.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void switchesAreKeptAndAboutShowsVersion() {
        SettingActivity setting = start(SettingActivity.class);
        setting.findViewById(R.id.switch_vioce).performClick();
        // One click on the voice switch gave {false, true}, so both switches start on.
        assertArrayEquals(new boolean[]{false, true}, switches());
        SettingActivity again = start(SettingActivity.class);
        again.findViewById(R.id.switch_vioce).performClick();
        again.findViewById(R.id.switch_notify).performClick();
        // Toggling both on another instance flips each one again, which shows the stored values
        // are read back and then saved anew.
        assertArrayEquals(new boolean[]{true, false}, switches());
        click(again, R.id.layout_about);
        assertEquals("1.1.6", text(start(AboutActivity.class, next(again)), R.id.tv_version));
    }

    @Test
    public void countryPickedFromSearchShowsOnLogin() {
        LoginActivity login = start(LoginActivity.class);
        click(login, R.id.layout_country);
        CountryActivity country = start(CountryActivity.class, next(login));
        // The search "kingdom" leaves exactly one row, so position 0 below is that country.
        assertEquals(1, searchCount(country, "kingdom"));
        RecyclerView list = country.findViewById(R.id.recyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        assertEquals("44", Constant.countryCode);
        // Result code 1 together with finishing is how the picker hands the choice back to login.
        assertEquals(1, shadowOf(country).getResultCode());
        assertTrue(country.isFinishing());
        // The new login screen reads the picked name from the state stored by the picker.
        assertEquals("United Kingdom", text(start(LoginActivity.class), R.id.tv_country));
        // The country code screen is only checked to build with its title bar.
        assertNotNull(start(CountryCodeActivity.class).findViewById(R.id.titlebar));
    }

    @Test
    public void countrySearchMatchesEnglishIgnoringCaseAndChinese() {
        CountryActivity country = start(CountryActivity.class);
        // Mixed case "cHiNa" and the Chinese name both give the same four rows, so the English
        // comparison ignores case and Chinese names are matched too.
        assertEquals(4, searchCount(country, "cHiNa"));
        assertEquals(4, searchCount(country, "中国"));
    }
}
