/*
 * Robolectric tests for the timer screens of a paired robot. The first test adds a timer with a
 * time and repeat days, turns it off by touching its switch, edits its time and deletes it by long
 * press. The second test checks how repeat days map to list text and to a seven-character flag
 * string whose index 0 is Sunday and index 6 is Saturday. It also checks that switch and save
 * requests fail with a toast once the robot is removed. The helpers open the screens in order:
 * device settings, then timer list, then add or edit, then week.
 */
package com.ixtevik.dserlife;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Switch;
import android.widget.TimePicker;

import com.ixtevik.dserlife.main.DeviceInfoActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static com.ixtevik.dserlife.DeviceDetailTest.titleBar;
import static com.ixtevik.dserlife.DeviceSettingsTest.list;
import static com.ixtevik.dserlife.DeviceSettingsTest.ok;
import static com.ixtevik.dserlife.DeviceSettingsTest.open;
import static com.ixtevik.dserlife.DeviceDetailTest.pairRobot;
import static com.ixtevik.dserlife.DeviceDetailTest.removeRobot;
import static com.ixtevik.dserlife.DeviceSettingsTest.result;
import static com.ixtevik.dserlife.DeviceSettingsTest.resume;
import static com.ixtevik.dserlife.DeviceDetailTest.robot;
import static com.ixtevik.dserlife.DeviceSettingsTest.row;
import static com.ixtevik.dserlife.DeviceSettingsTest.rowText;
import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.text;
import static com.ixtevik.dserlife.Fixtures.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Timers (list with switch, add with repeat days, edit, delete) and the repeat-day rules. */
@RunWith(RobolectricTestRunner.class)
public class TimerTest {

    /**
     * All screens opened by the helpers are closed so none carries into the next test.
     */
    @After
    public void close() {
        DeviceDetailTest.closeAll();
    }

    /** Opens the timer list from the device settings. */
    private static Activity timers() {
        Activity info = open(DeviceInfoActivity.class);
        click(info, R.id.layout_appointment);
        return open(next(info));
    }

    /** Ticks the rows of WeekActivity (opened from the add screen) and hands its result back. */
    private static void repeat(Activity add, int... days) {
        // The repeat row opens the week screen from the add screen.
        click(add, R.id.layout_repeat);
        Activity week = open(next(add));
        for (int day : days) {
            // Each click toggles one day, so a day listed twice ends unticked; for example 6, 3,
            // 0, 3 leaves Sunday and Saturday.
            row(week, day).performClick();
            idle();
        }
        // Child 2 of the title bar is its right action, because TitleBar adds back, title and
        // right views in that order.
        titleBar(week, 2).performClick();
        // The week screen's intent comes back to the add screen as its result, carrying the ticked
        // days.
        result(week, week.getIntent(), add);
    }

    private static void setTime(Activity add, int hour, int minute) {
        TimePicker picker = add.findViewById(R.id.timepicker);
        picker.setHour(hour);
        picker.setMinute(minute);
    }

    private static Switch firstSwitch(Activity list) {
        return row(list, 0).findViewById(R.id.switch_icon);
    }

    /** Touches the switch of the list's first row: down, then the given action. */
    private static void touchSwitch(Activity list, int action) {
        // Both events share one time and the point (5, 5), inside the switch, so only the second
        // action decides the outcome.
        long t = SystemClock.uptimeMillis();
        firstSwitch(list).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        firstSwitch(list).dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
        // Idling lets the switch request and its callback run before the state is checked.
        idle();
    }

    private static void save(Activity add) {
        // The right title action saves both new and edited timers; each shows add_success and
        // finishes.
        titleBar(add, 2).performClick();
        idle();
        assertEquals(add.getString(R.string.add_success), toast());
        assertTrue(add.isFinishing());
    }

    @Test
    public void addSwitchEditAndDelete() {
        pairRobot(Constant.D400List.get(0));
        Activity list = timers();
        click(list, R.id.tv_add_appointment);
        Activity add = open(next(list));
        setTime(add, 7, 5);
        repeat(add, 0, 2);
        // The add screen shows a trailing space after the last day, while the list row at 483 does
        // not.
        assertEquals("Sunday Tuesday ", text(add, R.id.tv_week));
        save(add);
        resume(list);
        // A time of 7:05 is shown as "7:5"; minutes are not zero-padded.
        assertEquals("7:5", rowText(list, 0, R.id.tv_time));
        assertEquals("Sunday Tuesday", rowText(list, 0, R.id.tv_date));
        // A timer saved without choosing a mode shows the auto clean mode.
        assertEquals(list.getString(R.string.appointment_clean_mode, list.getString(R.string.ctrl_clean_auto)),
                rowText(list, 0, R.id.tv_clean_mode));

        // A new timer starts switched on; an up after down toggles it off.
        assertTrue(firstSwitch(list).isChecked());
        touchSwitch(list, MotionEvent.ACTION_UP);
        resume(list);
        assertFalse(firstSwitch(list).isChecked());
        // A touch that is cancelled toggles nothing and sends nothing.
        touchSwitch(list, MotionEvent.ACTION_CANCEL);
        resume(list);
        assertFalse(firstSwitch(list).isChecked());

        row(list, 0).performClick();
        Activity edit = open(next(list));
        // The edit screen opens with the timer's days already filled in.
        assertEquals("Sunday Tuesday", text(edit, R.id.tv_week));
        setTime(edit, 21, 30);
        save(edit);
        resume(list);
        assertEquals("21:30", rowText(list, 0, R.id.tv_time));
        assertEquals("Sunday Tuesday", rowText(list, 0, R.id.tv_date));

        row(list, 0).performLongClick();
        ok();
        assertEquals(0, list(list).getAdapter().getItemCount());
    }

    @Test
    public void repeatDaysTextAndFlags() {
        pairRobot(Constant.D900List.get(0));
        Activity list = timers();
        click(list, R.id.tv_add_appointment);
        Activity add = open(next(list));
        // Days 6, 3, 0, 3 leave Saturday and Sunday ticked, since Wednesday is toggled twice.
        repeat(add, 6, 3, 0, 3);
        save(add);
        // A second timer is added directly through the SDK with flags "0111110", meaning Monday to
        // Friday, at 8:00. onError throws so that a failed setup fails the test.
        TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask("task01", robot.devId, "0111110",
                Collections.singletonMap("3", "smart"), "8:0", new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }
                });
        resume(list);
        // The timer saved through the screen is row 0 and the SDK timer is row 1.
        assertEquals("Sunday Saturday", rowText(list, 0, R.id.tv_date));
        assertEquals("Monday Tuesday Wednesday Thursday Friday", rowText(list, 1, R.id.tv_date));
        row(list, 0).performClick();
        // The edit intent carries the flags: Sunday and Saturday give "1000001".
        assertEquals("1000001", next(list).getStringExtra("repeat"));

        // With the robot removed, device requests fail from here on.
        removeRobot();
        // A failed switch request leaves the switch as the timer is.
        touchSwitch(list, MotionEvent.ACTION_UP);
        // The failed switch request leaves the switch checked, and the toast joins the error code
        // and message with no separator.
        assertTrue(firstSwitch(list).isChecked());
        assertEquals("DEVICE_NOT_EXISTdevice does not exist", toast());
        click(list, R.id.tv_add_appointment);
        add = open(next(list));
        titleBar(add, 2).performClick();
        idle();
        assertEquals("DEVICE_NOT_EXISTdevice does not exist", toast());
        // Saving fails with the same toast, and the add screen stays open.
        assertFalse(add.isFinishing());
    }
}
