/*
 * Tests the device settings screens (rename, network info, firmware upgrade, factory reset) and
 * the consumables screen, and provides helpers for other tests. Screens open through
 * DeviceDetailTest.launch, so they join OPEN and are destroyed by closeAll after each test.
 * open(Class) builds an intent for the current robot, result passes a finished screen's result
 * back to its opener, and more taps an entry in the laser screen's popup and opens whatever screen
 * that starts. Every helper that touches the robot needs pairRobot first.
 */
package com.ixtevik.dserlife;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixtevik.dserlife.main.DeviceDetailActivity;
import com.ixtevik.dserlife.main.DeviceInfoActivity;
import com.ixtevik.dserlife.main.LaserDeviceDetailActivity;
import com.tuya.smart.stub.TuyaCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import static com.ixtevik.dserlife.DeviceDetailTest.OPEN;
import static com.ixtevik.dserlife.DeviceDetailTest.closeAll;
import static com.ixtevik.dserlife.DeviceDetailTest.launch;
import static com.ixtevik.dserlife.DeviceDetailTest.pairRobot;
import static com.ixtevik.dserlife.DeviceDetailTest.report;
import static com.ixtevik.dserlife.DeviceDetailTest.robot;
import static com.ixtevik.dserlife.DeviceDetailTest.titleBar;
import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.text;
import static com.ixtevik.dserlife.Fixtures.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Device settings (rename, firmware, IP/MAC, factory reset) and consumables; helpers for the timer, share and record tests. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    /** Starts the intent's screen; it is destroyed after the test. */
    static Activity open(Intent intent) {
        Activity a = launch(intent);
        // Lets 200 ms of delayed main-thread tasks run before the caller inspects the screen.
        idle(200);
        return a;
    }

    /** Opens the screen of the screen's class, as the detail screen or MainActivity open it for the robot. */
    static Activity open(Class<?> cls) {
        // Puts the robot's id under both id and devId, and its name under both name and devName.
        return open(new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", robot.devId)
                .putExtra("devId", robot.devId).putExtra("name", robot.name).putExtra("devName", robot.name));
    }

    /** The user comes back to the screen. */
    static void resume(Activity a) {
        // Finds the controller by identity; for a screen not opened through launch, nothing
        // happens apart from the idle.
        for (ActivityController<?> c : OPEN) {
            if (c.get() == a) {
                // Pausing and then resuming runs the screen's onResume as a return to the screen
                // would.
                c.pause().resume();
            }
        }
        idle();
    }

    /** Hands the screen's result to the screen that started it for that intent. */
    static void result(Activity from, Intent started, Activity to) {
        // The started intent must be the one the opener used, so that Robolectric can match the
        // request code.
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        idle();
    }

    @After
    public void close() {
        closeAll();
    }

    static String title(Activity a) {
        return ((TextView) titleBar(a, 1)).getText().toString();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recyclerView);
    }

    static View row(Activity a, int i) {
        // Null, and the chained call throws, when row i is not laid out.
        return list(a).findViewHolderForAdapterPosition(i).itemView;
    }

    static String rowText(Activity a, int i, int id) {
        return ((TextView) row(a, i).findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** Taps OK on the dialog shown last. */
    static void ok() {
        // Assumes the last dialog has a btn_ok view; it throws otherwise.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
    }

    static String dialogText() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString();
    }

    /** Opens the laser screen's MorePop and taps the entry. */
    static Activity more(Activity laser, int entry) {
        titleBar(laser, 2).performClick();
        // The popup is found as the application's latest PopupWindow, then the entry inside it is
        // tapped.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        idle();
        // Throws when the entry started no screen, because next gives null.
        return open(next(laser));
    }

    /** The robot keeps only its Wi-Fi module (the cloud stand-in gives every robot two). */
    private static void onlyWifiModule() throws ReflectiveOperationException {
        // Walks private fields by reflection: the static field c of class Cloud, its robots map
        // keyed by devId, and this robot's modules array, which Arrays.copyOf then cuts to its
        // first element.
        Field cloud = Class.forName("com.tuya.smart.stub.Cloud").getDeclaredField("c");
        cloud.setAccessible(true);
        Object c = cloud.get(null);
        Field robots = c.getClass().getDeclaredField("robots");
        robots.setAccessible(true);
        Object r = ((Map<?, ?>) robots.get(c)).get(robot.devId);
        Field modules = r.getClass().getDeclaredField("modules");
        modules.setAccessible(true);
        modules.set(r, Arrays.copyOf((Object[]) modules.get(r), 1));
    }

    @Test
    public void renameShowNetworkAndUpdateFirmware() throws Exception {
        pairRobot(Constant.D900List.get(0));
        // Offers version 1.1.0 for module type 1, so the settings screen shows both the current
        // and the new version.
        TuyaCloud.offerUpgrade(robot.devId, 1, "1.1.0", "Faster maps");
        Activity laser = open(LaserDeviceDetailActivity.class);
        Activity info = more(laser, R.id.tv_pop_setting);
        click(info, R.id.layout_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("Kitchen");
        ok();
        assertEquals(info.getString(R.string.modify_success), toast());
        info.onBackPressed();
        // info's own intent is the one laser started through more, so the new name reaches laser's
        // title.
        result(info, info.getIntent(), laser);
        assertEquals("Kitchen", title(laser));

        // info still answers taps after onBackPressed, because its controller is only destroyed in
        // closeAll.
        click(info, R.id.layout_ip);
        Activity ip = open(next(info));
        assertEquals(robot.devId, text(ip, R.id.tv_id));
        assertEquals("192.168.1.20", text(ip, R.id.tv_ip));
        assertEquals("a4:cf:12:00:00:01", text(ip, R.id.tv_mac));

        String current = info.getString(R.string.cur_firmware_version);
        // While an upgrade is on offer, the line reads the current label, "1.0.0", three spaces
        // and the new-version label.
        assertEquals(current + "1.0.0   " + info.getString(R.string.new_firmware_version), text(info, R.id.tv_ota_version));
        click(info, R.id.layout_ota);
        assertEquals(info.getString(R.string.mcu_module) + "Faster maps", dialogText());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        // Lets 3000 ms pass so that the upgrade can finish and the success dialog appears.
        idle(3000);
        assertEquals(info.getString(R.string.widget_ota_success), dialogText());
        // Reopening the settings shows the current version as 1.1.0.
        assertEquals(current + "1.1.0", text(more(laser, R.id.tv_pop_setting), R.id.tv_ota_version));

        // A robot with one firmware module still opens its settings, with no version shown.
        onlyWifiModule();
        // With one module left, the version line is empty.
        assertEquals("", text(open(DeviceInfoActivity.class), R.id.tv_ota_version));
    }

    @Test
    public void factoryResetNeedsTheRobotOnline() {
        pairRobot(Constant.D400List.get(0));
        Activity detail = open(DeviceDetailActivity.class);
        titleBar(detail, 2).performClick();
        Activity info = open(next(detail));
        // While offline, the confirmed reset is refused with a toast and the settings screen stays
        // open.
        TuyaCloud.setOnline(robot.devId, false);
        click(info, R.id.layout_restore_factory);
        ok();
        assertEquals("device is offline", toast());
        assertFalse(info.isFinishing());

        TuyaCloud.setOnline(robot.devId, true);
        click(info, R.id.layout_restore_factory);
        ok();
        // While online, the reset finishes both the settings screen and the detail screen under
        // it.
        assertTrue(info.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void consumablesShowLifeAndReset() {
        // dps 109, 110 and 111 carry the side brush, roll brush and HEPA life that the consumables
        // screen shows as percentages.
        pairRobot(Constant.D400List.get(0), "109", 80, "110", 55, "111", 30);
        Activity detail = open(DeviceDetailActivity.class);
        titleBar(detail, 2).performClick();
        Activity info = open(next(detail));
        click(info, R.id.layout_consumable);
        Activity c = open(next(info));
        assertEquals("80%", text(c, R.id.tv_brush_life));
        assertEquals("55%", text(c, R.id.tv_rollbrush_life));
        assertEquals("30%", text(c, R.id.tv_hepa_life));
        assertEquals(30, ((ProgressBar) c.findViewById(R.id.progress_hepa)).getProgress());

        int[] rows = {R.id.layout_brush, R.id.layout_rollbrush, R.id.layout_hepa};
        // Long-pressing row i and confirming sets dp 113 + i to true: 113 for the brush, 114 for
        // the roll brush, 115 for the HEPA.
        for (int i = 0; i < 3; i++) {
            c.findViewById(rows[i]).performLongClick();
            ok();
            assertEquals(true, robot.getDps().get(String.valueOf(113 + i)));
        }
        // A new report updates the open screen's text and progress bar.
        report("111", 100);
        assertEquals("100%", text(c, R.id.tv_hepa_life));
        assertEquals(100, ((ProgressBar) c.findViewById(R.id.progress_hepa)).getProgress());
    }
}
