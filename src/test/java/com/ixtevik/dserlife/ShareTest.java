/*
 * Robolectric tests for sharing a paired robot with other accounts. In the first test, two
 * accounts are signed in under country code "1". The owner then picks that country on the
 * add-share screen, shares with both accounts, and removes both shares from the list by long
 * press. The second test checks that an empty account and an unregistered one are refused by toast
 * while the add screen stays open. The tests share the addShare helper, and each test closes its
 * screens and restores the static country fields.
 */
package com.ixtevik.dserlife;

import android.app.Activity;

import com.ixtevik.dserlife.main.DeviceInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixtevik.dserlife.DeviceSettingsTest.list;
import static com.ixtevik.dserlife.DeviceSettingsTest.ok;
import static com.ixtevik.dserlife.DeviceSettingsTest.open;
import static com.ixtevik.dserlife.DeviceDetailTest.pairRobot;
import static com.ixtevik.dserlife.DeviceSettingsTest.resume;
import static com.ixtevik.dserlife.DeviceSettingsTest.row;
import static com.ixtevik.dserlife.DeviceSettingsTest.rowText;
import static com.ixtevik.dserlife.DeviceSettingsTest.type;
import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.text;
import static com.ixtevik.dserlife.Fixtures.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Share a robot with an account of a chosen country, list and remove the share; refused shares. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    /**
     * Only the first test signs these accounts in; the refusal test never does, so FRIEND counts
     * as unregistered there.
     */
    private static final String FRIEND = "2025550143";
    private static final String FRIEND2 = "2025550144";

    @After
    public void close() {
        DeviceDetailTest.closeAll();
        Constant.countryCode = "86";
        Constant.countryName = "中国";
    }

    /** Opens the share list from the device settings, then its add screen. */
    private static Activity[] addShare() {
        // The robot must be paired before the device settings screen opens, because sharing starts
        // from that screen.
        pairRobot(Constant.D400List.get(0));
        Activity info = open(DeviceInfoActivity.class);
        click(info, R.id.layout_share);
        Activity shares = open(next(info));
        click(shares, R.id.tv_add_share);
        // Both screens are returned so the caller can go back to the list once the add screen
        // finishes.
        return new Activity[]{shares, open(next(shares))};
    }

    @Test
    public void shareWithTwoAccountsOfChosenCountryThenRemoveBoth() {
        Constant.countryCode = "1";
        Fixtures.signIn(FRIEND);
        Fixtures.signIn(FRIEND2);
        // The code goes back to "86" before sharing, so the add screen must be switched to the
        // friends' country through the picker.
        Constant.countryCode = "86";
        Activity[] screens = addShare();
        Activity shares = screens[0];
        Activity add = screens[1];
        click(add, R.id.layout_country);
        Activity country = open(next(add));
        // The search "united s" narrows the list so row 0 is United States.
        type(country, R.id.et_search, "united s");
        idle();
        row(country, 0).performClick();
        // Resuming lets the add screen read the country just picked.
        resume(add);
        assertEquals("United States", text(add, R.id.tv_country));
        type(add, R.id.et_account, FRIEND);
        click(add, R.id.btn_commit);
        assertEquals(add.getString(R.string.share_success), toast());
        assertTrue(add.isFinishing());

        resume(shares);
        assertEquals(FRIEND, rowText(shares, 0, R.id.tv_account));
        click(shares, R.id.tv_add_share);
        // The country is not picked again on this screen, yet the second share must succeed for
        // the two removals below to find two rows.
        add = open(next(shares));
        type(add, R.id.et_account, FRIEND2);
        click(add, R.id.btn_commit);
        resume(shares);
        // Removing row 1 before row 0 keeps each index valid as the list shrinks; ok() confirms
        // each removal dialog.
        row(shares, 1).performLongClick();
        ok();
        row(shares, 0).performLongClick();
        ok();
        assertEquals(0, list(shares).getAdapter().getItemCount());
    }

    @Test
    public void emptyOrUnregisteredAccountIsRefused() {
        Activity add = addShare()[1];
        click(add, R.id.btn_commit);
        // An empty account is refused locally with a prompt to enter a correct account.
        assertEquals(add.getString(R.string.input_correct_account), toast());
        type(add, R.id.et_account, FRIEND);
        click(add, R.id.btn_commit);
        // A well-formed but unregistered account gets this refusal message, and the screen stays
        // open for another try.
        assertEquals("account is not registered", toast());
        assertFalse(add.isFinishing());
    }
}
