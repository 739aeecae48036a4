/*
 * Drives a paired robot's detail screen under Robolectric and supplies the static helpers that the
 * other device tests import. pairRobot signs in, pairs a robot into the static robot field and
 * pushes its first dps. openFromList taps the first list tile and builds the started screen
 * through launch, which records each controller in OPEN. report, dp and removeRobot all read
 * robot, so pairRobot must run first. closeAll runs after every test and destroys what launch
 * opened.
 */
package com.ixtevik.dserlife;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtevik.dserlife.main.DeviceDetailActivity;
import com.ixtevik.dserlife.main.DeviceInfoActivity;
import com.ixtevik.dserlife.main.MainActivity;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.stub.TuyaCloud;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.ixtevik.dserlife.Fixtures.click;
import static com.ixtevik.dserlife.Fixtures.idle;
import static com.ixtevik.dserlife.Fixtures.next;
import static com.ixtevik.dserlife.Fixtures.text;
import static com.ixtevik.dserlife.Fixtures.toast;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The D400/D300 detail screen and its battery bands; helpers for the other device tests. */
@RunWith(RobolectricTestRunner.class)
public class DeviceDetailTest {
    static final List<ActivityController<?>> OPEN = new ArrayList<>();
    /**
     * Null until pairRobot runs; report, dp and removeRobot dereference it without a check.
     */
    static DeviceBean robot;

    /** Signs in and pairs a robot of the product that reports the dps. */
    static void pairRobot(String pid, Object... dps) {
        Fixtures.signInWithHome();
        robot = Fixtures.pair(pid, "Bot");
        // Sending the dps before any screen opens means the screen sees them on its first draw;
        // with no dps, an empty map is reported.
        report(dps);
    }

    /** Taps the robot in the device list and opens the screen that starts. */
    static Activity openFromList() {
        MainActivity main = Fixtures.start(MainActivity.class);
        ((RecyclerView) main.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        // When the tap started nothing, next returns null and launch fails on getComponent.
        return launch(next(main));
    }

    static Activity openRobot(String pid, Object... dps) {
        pairRobot(pid, dps);
        return openFromList();
    }

    /** Starts the intent's screen (destroyed after the test). */
    static Activity launch(Intent intent) {
        try {
            // The screen class is resolved from the intent's component name, so any started intent
            // can be built; setup carries it through create, start and resume.
            ActivityController<?> c = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            OPEN.add(c);
            idle();
            return (Activity) c.get();
        } catch (ClassNotFoundException e) {
            // Fails the test instead of making every caller declare the checked exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Arguments alternate dp id and value, e.g. report("108", 55) gives {"108": 55}; an odd count
     * throws on kv[i + 1], an id that is not a String throws on the cast, and a repeated id keeps
     * its last value.
     */
    static void report(Object... kv) {
        Map<String, Object> dps = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            dps.put((String) kv[i], kv[i + 1]);
        }
        TuyaCloud.report(robot.devId, dps);
        // Lets the screen's listeners apply the report before the caller asserts.
        idle();
    }

    /** The robot is unbound in the cloud, behind the app's back. */
    static void removeRobot() {
        // Both callbacks are empty, so a failed removal passes silently, and no idle follows, so
        // the caller has to run the looper itself.
        TuyaHomeSdk.newDeviceInstance(robot.devId).removeDevice(new IResultCallback() {
            @Override
            public void onError(String code, String error) {
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** The dp value the robot holds now. */
    static Object dp(String id) {
        // Reads the bean's dps map, which shows what the app sent, as the command checks after
        // each click do.
        return robot.getDps().get(id);
    }

    /** The resource of the image the view shows (its background when it has no image). */
    static int icon(View v) {
        // The cast throws unless the view is an ImageView.
        Drawable d = ((ImageView) v).getDrawable();
        // getCreatedFromResId gives the id of the resource the drawable was inflated from.
        return shadowOf(d == null ? v.getBackground() : d).getCreatedFromResId();
    }

    static int icon(Activity a, int id) {
        return icon(a.findViewById(id));
    }

    /**
     * The tests use child 1 as the title text and child 2 as the settings button.
     */
    static View titleBar(Activity a, int child) {
        return ((ViewGroup) a.findViewById(R.id.titlebar)).getChildAt(child);
    }

    static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    /** Destroys the screens the test opened (they stay on the EventBus otherwise). */
    static void closeAll() {
        // Walks backwards so screens opened later are destroyed before the ones that started them.
        for (int i = OPEN.size() - 1; i >= 0; i--) {
            OPEN.get(i).destroy();
        }
        OPEN.clear();
    }

    @After
    public void close() {
        closeAll();
    }

    @Test
    public void detailShowsTheRobotAndSendsItsCommands() {
        // Status 101 CLEANING, battery 108 at 55 (the battery_25 band), dp 14 at 23 and dp 107 at
        // 17 feed the two counters, and 112 starts at "1".
        pairRobot(Constant.D400List.get(0), "101", "CLEANING", "108", 55, "14", 23, "107", 17, "112", "1");
        // Because an upgrade is on offer, the detail screen opens with the upgrade dialog, which
        // is read and dismissed before the other checks.
        TuyaCloud.offerUpgrade(robot.devId, 1, "2.0", "Faster maps");
        Activity a = openFromList();
        assertEquals(DeviceDetailActivity.class, a.getClass());
        assertEquals(a.getString(R.string.mcu_module) + "Faster maps", dialogText(R.id.tv_message));
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals("Bot", ((TextView) titleBar(a, 1)).getText().toString());
        assertEquals(a.getString(R.string.clean_mode_cleaning), text(a, R.id.tv_status));
        assertEquals("23", text(a, R.id.tv_clean_num));
        assertEquals("17", text(a, R.id.tv_time_num));
        assertEquals(R.drawable.battery_25, icon(a, R.id.iv_power));
        assertEquals(R.drawable.pause_icon, icon(a, R.id.iv_clean_mode));

        // Each tap flips dp 112: "1" to "0", then back to "1".
        click(a, R.id.layout_clean_model);
        assertEquals("0", dp("112"));
        click(a, R.id.layout_clean_model);
        assertEquals("1", dp("112"));
        click(a, R.id.layout_find_sta);
        assertEquals("find_sta", dp("102"));
        // Reporting dp 17 as well brings up a dialog that shows its value.
        report("101", "FIND_STA", "17", "E3");
        assertEquals(a.getString(R.string.clean_mode_clean_find_sta), text(a, R.id.tv_status));
        assertEquals(R.drawable.lightning_ing_icon, icon(a, R.id.iv_find_sta_state));
        assertEquals("E3", dialogText(R.id.tv_message));

        titleBar(a, 2).performClick();
        Intent settings = next(a);
        assertEquals(DeviceInfoActivity.class.getName(), settings.getComponent().getClassName());
        Activity info = launch(settings);
        click(info, R.id.layout_name);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("Hall");
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        info.onBackPressed();
        // Robolectric does not pass a finished screen's result back by itself, so it is handed
        // over by hand before the new name is checked.
        shadowOf(a).receiveResult(settings, shadowOf(info).getResultCode(), shadowOf(info).getResultIntent());
        assertEquals("Hall", ((TextView) titleBar(a, 1)).getText().toString());

        // Once the robot is offline, a command is refused with a toast.
        TuyaCloud.setOnline(robot.devId, false);
        click(a, R.id.layout_clean_model);
        assertEquals("device is offline", toast());
    }

    @Test
    public void batteryBands() {
        Activity a = openRobot(Constant.D300List.get(0));
        assertEquals(View.GONE, a.findViewById(R.id.iv_map).getVisibility());
        // Each pair is {level, icon}; the pairs sit on either side of each threshold: 91 shows
        // battery_100 and 90 shows battery_75, 61 shows battery_75 and 60 shows battery_25, 21
        // shows battery_25 and 20 shows battery_15.
        int[][] bands = {{91, R.drawable.battery_100}, {90, R.drawable.battery_75}, {61, R.drawable.battery_75},
                {60, R.drawable.battery_25}, {21, R.drawable.battery_25}, {20, R.drawable.battery_15}};
        for (int[] band : bands) {
            report("108", band[0]);
            // The message names the level, so a failure shows which band broke.
            assertEquals("battery " + band[0], band[1], icon(a, R.id.iv_power));
        }
    }
}
