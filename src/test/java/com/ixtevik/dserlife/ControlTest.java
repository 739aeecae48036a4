/*
 * Robolectric tests for the robot control screen, reached from the detail screen through
 * DeviceDetailTest's helpers, which open a robot with cached dps, inject reports and read the last
 * dp sent. Each test checks the mode grid's tile count and icons for one product family, the dps
 * sent by taps and wheel dialogs, and how reports move the highlighted tile. The class also
 * listens for the device's dp updates to see what a held arrow sends, and closes the opened
 * screens after every test.
 */
package com.ixtevik.dserlife;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.ixtevik.dserlife.main.ControlDeviceActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static com.ixtevik.dserlife.DeviceDetailTest.dp;
import static com.ixtevik.dserlife.DeviceDetailTest.icon;
import static com.ixtevik.dserlife.DeviceDetailTest.launch;
import static com.ixtevik.dserlife.DeviceDetailTest.openRobot;
import static com.ixtevik.dserlife.DeviceDetailTest.report;
import static com.ixtevik.dserlife.DeviceDetailTest.robot;
import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The control screen, its mode grid per family, the pickers and the direction pad. */
@RunWith(RobolectricTestRunner.class)
public class ControlTest implements IDevListener {
    /**
     * Dp JSON strings received by this listener, in the order they arrive.
     */
    private final List<String> reports = new ArrayList<>();
    private Activity c;

    @After
    public void close() {
        // Runs after each test, whether it passed or failed.
        DeviceDetailTest.closeAll();
    }

    /** Opens the robot's detail screen, then its control screen, and lets the cached state replay. */
    private void control(String pid, Object... dps) {
        Activity detail = openRobot(pid, dps);
        click(detail, R.id.layout_ctrl);
        // Starts the control screen from the intent that the detail screen launched.
        c = launch(next(detail));
        assertEquals(ControlDeviceActivity.class, c.getClass());
        idle(200);
    }

    private View tile(int i) {
        // Throws when the tile is not laid out, since the view holder is then null.
        return ((RecyclerView) c.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(i).itemView;
    }

    private int tileIcon(int i) {
        return icon(tile(i).findViewById(R.id.iv_img));
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) c.findViewById(R.id.recyclerView)).getAdapter().getItemCount(); i++) {
            names.add(((TextView) tile(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    private void tap(int i) {
        tile(i).performClick();
        idle();
    }

    /** Taps the tile, turns its wheel to the choice and confirms; returns the wheel's start position. */
    private int pick(int tile, int choice) {
        tap(tile);
        Dialog d = ShadowDialog.getLatestDialog();
        NumberPicker wheel = d.findViewById(R.id.number_picker);
        // Read before the wheel is turned, this is the index the dialog opened on; the tests use
        // it to check that the current value is preselected.
        int start = wheel.getValue();
        wheel.setValue(choice);
        d.findViewById(R.id.btn_ok).performClick();
        idle();
        return start;
    }

    private void touch(View v, int action) {
        // A single touch at the view's centre, with a down time of 0.
        v.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, v.getWidth() / 2f, v.getHeight() / 2f, 0));
        idle();
    }

    @Test
    public void controlScreenDrivesTheRobot() {
        // A D400 robot in auto mode and stopped: seven tiles, with the auto tile highlighted.
        control(Constant.D400List.get(0), "102", "clean_auto", "112", "0");
        assertEquals(7, names().size());
        assertEquals(R.drawable.clean_mode_auto_icon_press, tileIcon(0));
        tap(1);
        assertEquals("clean_random", dp("102"));
        assertEquals(R.drawable.clean_mode_auto_icon, tileIcon(0));
        assertEquals(R.drawable.clean_mode_random_icon_press, tileIcon(1));
        click(c, R.id.btn_start);
        assertEquals("1", dp("112"));
        assertEquals(R.drawable.pause_btn, icon(c, R.id.btn_start));
        tap(5);
        assertEquals(true, dp("116"));
        tap(4);
        assertEquals("find_sta", dp("102"));
        assertEquals(R.drawable.lightning_ing_icon, tileIcon(4));
        // A docking work state with auto mode reported leaves the auto tile unhighlighted.
        report("102", "clean_auto", "101", "FIND_STA");
        assertEquals(R.drawable.clean_mode_auto_icon, tileIcon(0));
    }

    @Test
    public void holdingAnArrowRepeatsMovesUntilRelease() throws Exception {
        control(Constant.D400List.get(0));
        TuyaHomeSdk.newDeviceInstance(robot.devId).registerDevListener(this);
        View up = c.findViewById(R.id.btn_up);
        touch(up, MotionEvent.ACTION_DOWN);
        // Idles up to 100000 times until the repeating move thread has sent at least three dp
        // reports.
        for (int i = 0; i < 100000 && reports.size() < 3; i++) {
            idle();
        }
        assertTrue(reports.size() >= 3 && reports.get(2).equals("{\"105\":\"MoveForward\"}"));
        touch(up, MotionEvent.ACTION_UP);
        // Reaches the private repeat thread by reflection so the test can wait for it to end after
        // release.
        Field f = ControlDeviceActivity.class.getDeclaredField("longPressThread");
        f.setAccessible(true);
        Thread repeater = (Thread) f.get(c);
        repeater.join(5000);
        assertFalse(repeater.isAlive());
        idle();
        // The release sends a stop move after the repeats.
        assertTrue(reports.contains("{\"105\":\"stop\"}"));
    }

    @Test
    public void fanPickerIsGuardedWhileSpotEdgeOrDocking() {
        control(Constant.D400List.get(0), "102", "clean_spot", "104", "FANMAX");
        // In spot, edge and docking modes, tapping the fan tile opens no dialog.
        for (String mode : new String[]{"clean_spot", "clean_wall", "find_sta"}) {
            report("102", mode);
            tap(6);
            assertNull(mode, ShadowDialog.getLatestDialog());
        }
        report("102", "clean_sroom");
        // In room mode the wheel opens at index 2 for FANMAX; index 1 sends FANNORAM and shows the
        // level-2 icon.
        assertEquals(2, pick(6, 1));
        assertEquals("FANNORAM", dp("104"));
        assertEquals(R.drawable.fan_2_icon, tileIcon(6));
    }

    @Test
    public void d300GridFollowsTheWorkState() {
        control(Constant.D300List.get(0), "102", "clean_auto");
        // The D300 grid has six tiles and no random mode.
        assertEquals(6, names().size());
        assertFalse(names().contains(c.getString(R.string.ctrl_clean_random)));
        assertEquals(R.drawable.clean_mode_auto_icon_press, tileIcon(0));
        report("101", "HALTING");
        assertEquals(R.drawable.clean_mode_auto_icon, tileIcon(0));
        // The docking state lights the charge tile and removes the auto highlight; the cleaning
        // state brings both back.
        report("101", "FIND_STA");
        assertEquals(R.drawable.clean_mode_auto_icon, tileIcon(0));
        assertEquals(R.drawable.lightning_ing_icon, tileIcon(3));
        report("101", "CLEANING");
        assertEquals(R.drawable.clean_mode_auto_icon_press, tileIcon(0));
        assertEquals(R.drawable.lightning_icon, tileIcon(3));
    }

    @Test
    public void d900GridFollowsModeDockingAndPressureBitsAndPickersSendDps() {
        // A D900 robot in spiral mode, with pressure bits 0, fan "3" and water "4".
        control(Constant.D900List.get(0), "3", "spiral", "107", 0, "14", "3", "101", "4");
        assertEquals(8, names().size());
        assertEquals(R.drawable.clean_mode_spot_icon_press, tileIcon(2));
        report("5", "Docking");
        assertEquals(R.drawable.clean_mode_spot_icon, tileIcon(2));
        assertEquals(R.drawable.pressure_close, tileIcon(7));
        // Value 1 turns the pressure icon on; value 2 inserts a water level tile at 7 and moves
        // pressure to 8; value 3 sets both bits.
        report("107", 1);
        assertEquals(8, names().size());
        assertEquals(R.drawable.pressure_open, tileIcon(7));
        report("107", 2);
        assertEquals(c.getString(R.string.water_level), names().get(7));
        assertEquals(R.drawable.water_3_icon, tileIcon(7));
        assertEquals(R.drawable.pressure_close, tileIcon(8));
        report("107", 3);
        assertEquals(R.drawable.pressure_open, tileIcon(8));

        report("3", "smart");
        // On both wheels the dp value is the index plus 2: fan "3" opens at 1 and index 2 sends
        // "4"; water "4" opens at 2 and index 0 sends "2".
        assertEquals(1, pick(6, 2));
        assertEquals("4", dp("14"));
        assertEquals(2, pick(7, 0));
        assertEquals("2", dp("101"));
        assertEquals(R.drawable.water_1_icon, tileIcon(7));
        // Pressure wheel index 1 sends 0, which clears both bits and removes the water level tile
        // again, leaving eight tiles.
        assertEquals(0, pick(8, 1));
        assertEquals(0, dp("107"));
        assertEquals(8, names().size());
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // Receives the dp updates of the robot this test registered for.
        reports.add(dpStr);
    }

    @Override
    public void onRemoved(String devId) {
    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }
}
