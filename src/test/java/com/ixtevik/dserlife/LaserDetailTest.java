/*
 * Drives the D900 robot's detail screen under Robolectric and checks what it shows and sends. Each
 * test pairs or opens a robot through helpers from DeviceDetailTest, then advances the main looper
 * with idle to reach timed behaviour. The timed behaviour is the clock sent shortly after opening,
 * the offline watchdog about five seconds later, and the More popup. packed builds the expected
 * clock value and popup reads the latest popup window the shadow application saw.
 */
package com.ixtevik.dserlife;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import com.ixtevik.dserlife.main.CleanRecordActivity;
import com.ixtevik.dserlife.main.LaserDeviceDetailActivity;
import com.tuya.smart.stub.TuyaCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import static com.ixtevik.dserlife.DeviceDetailTest.dp;
import static com.ixtevik.dserlife.DeviceDetailTest.icon;
import static com.ixtevik.dserlife.DeviceDetailTest.openFromList;
import static com.ixtevik.dserlife.DeviceDetailTest.openRobot;
import static com.ixtevik.dserlife.DeviceDetailTest.pairRobot;
import static com.ixtevik.dserlife.DeviceDetailTest.report;
import static com.ixtevik.dserlife.DeviceDetailTest.robot;
import static com.ixtevik.dserlife.DeviceDetailTest.titleBar;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.text;
import static com.ixtevik.dserlife.Fixtures.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The D900 detail screen (time, online watchdog, state, More menu) and its battery bands. */
@RunWith(RobolectricTestRunner.class)
public class LaserDetailTest {

    /**
     * JUnit runs this after every test, whether it passed or failed.
     */
    @After
    public void close() {
        DeviceDetailTest.closeAll();
    }

    /** Weekday (Monday 1 .. Sunday 7), hour, minute, second as one number. */
    private static int packed(Calendar c) {
        // DAY_OF_WEEK runs Sunday 1 to Saturday 7, and (d + 5) % 7 + 1 shifts it so Monday is 1
        // and Sunday 7. Sunday is (1 + 5) % 7 + 1 = 7. Monday 09:05:03 formats as "1090503" and
        // parses to 1090503. The %02d fields keep every part at two digits, so the number reads
        // positionally.
        return Integer.parseInt(String.format(Locale.US, "%d%02d%02d%02d", (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1,
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), c.get(Calendar.SECOND)));
    }

    /**
     * Returns null when no popup has been shown since the application started, which the offline
     * test relies on.
     */
    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void sendsTheTimeThenShowsTheStateAndTheMoreMenu() {
        // The arguments after the product are given in pairs. The values 31 and 12 are the ones
        // later expected in the clean-count and time fields.
        pairRobot(Constant.D900List.get(0), "5", "Cleaning", "6", 80, "16", 31, "17", 12, "2", true);
        Activity a = openFromList();
        assertEquals(LaserDeviceDetailActivity.class, a.getClass());
        // The clock is read before and after the 100 ms idle. If a second ticks over in between,
        // the test still passes against either reading.
        int before = packed(Calendar.getInstance());
        idle(100);
        assertTrue(Arrays.asList(before, packed(Calendar.getInstance())).contains(dp("106")));
        assertEquals(a.getString(R.string.clean_mode_cleaning), text(a, R.id.tv_status));
        assertEquals("31", text(a, R.id.tv_clean_num));
        assertEquals("12", text(a, R.id.tv_time_num));
        assertEquals(R.drawable.pause_icon, icon(a, R.id.iv_clean_mode));
        // The robot stays online here, so once the five-second watchdog window has passed the
        // offline layout must still be hidden.
        idle(5000);
        assertEquals(View.GONE, a.findViewById(R.id.layout_offline).getVisibility());

        // Title bar child 2 opens the More popup. The record entry closes the popup and then
        // starts CleanRecordActivity for the same device id.
        titleBar(a, 2).performClick();
        idle();
        assertTrue(popup().isShowing());
        popup().getContentView().findViewById(R.id.tv_pop_record).performClick();
        assertFalse(popup().isShowing());
        Intent records = next(a);
        assertEquals(CleanRecordActivity.class.getName(), records.getComponent().getClassName());
        assertEquals(robot.devId, records.getStringExtra("devId"));
    }

    @Test
    public void silentRobotTurnsOfflineAfterFiveSeconds() {
        pairRobot(Constant.D900List.get(0));
        Activity a = openFromList();
        // The device goes offline before the first idle, so the watchdog starts counting from the
        // screen opening.
        TuyaCloud.setOnline(robot.devId, false);
        idle(100);
        assertEquals("device is offline", toast());
        // The timeline reaches 5000 ms here (100 + 4900), and the banner is still hidden. Another
        // 100 ms (5100) shows it, so the watchdog fires between those two points.
        idle(4900);
        assertEquals(View.GONE, a.findViewById(R.id.layout_offline).getVisibility());
        idle(100);
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_offline).getVisibility());
        titleBar(a, 2).performClick();
        idle();
        // While offline, tapping More shows no popup at all.
        assertNull(popup());
    }

    @Test
    public void stateIconsAndBatteryBands() {
        Activity a = openRobot(Constant.D900List.get(0));
        idle(100);
        // Mode "spiral" selects the spot icon and label, checked separately from the status
        // datapoint.
        report("3", "spiral", "5", "Standby");
        assertEquals(R.drawable.clean_mode_spot_icon, icon(a, R.id.iv_clean_mode));
        assertEquals(a.getString(R.string.ctrl_clean_spot), text(a, R.id.tv_clean_mode));
        // The "Docking" state uses the find-station text and the charging lightning icon.
        report("5", "Docking");
        assertEquals(a.getString(R.string.clean_mode_clean_find_sta), text(a, R.id.tv_status));
        assertEquals(R.drawable.lightning_ing_icon, icon(a, R.id.iv_find_sta_state));
        // Each band is tested on both sides of its edges: 91 shows full, 90 and 76 show 75, 75 and
        // 26 show 25, and 25 shows 15. So the cut-offs lie at 90/91, 75/76 and 25/26.
        int[][] bands = {{91, R.drawable.battery_100}, {90, R.drawable.battery_75}, {76, R.drawable.battery_75},
                {75, R.drawable.battery_25}, {26, R.drawable.battery_25}, {25, R.drawable.battery_15}};
        for (int[] band : bands) {
            report("6", band[0]);
            assertEquals("battery " + band[0], band[1], icon(a, R.id.iv_power));
        }
    }
}
