/*
 * Checks the main screen's device list, its drawer entries and long-press removal.
 * friendWithLentRobot has PHONE pair a D900 named "Lent", share it with FRIEND and then log FRIEND
 * in. pull fires the refresh listener directly, tile reads laid-out rows, and longPress sends real
 * touch events so that the long-press timer runs. The tests then check tile order, online state,
 * share badges and which screen a tap or removal leads to.
 */
package com.ixtevik.dserlife;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.ixtevik.dserlife.main.LaserDeviceDetailActivity;
import com.ixtevik.dserlife.main.MainActivity;
import com.ixtevik.dserlife.main.MessageActivity;
import com.ixtevik.dserlife.main.MoreHelpActivity;
import com.ixtevik.dserlife.main.PersonInfoActivity;
import com.ixtevik.dserlife.main.SettingActivity;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;
import com.tuya.smart.stub.TuyaCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;

import static com.ixtevik.dserlife.Fixtures.*;
import static org.junit.Assert.*;

/** The device list of the main screen, its drawer, and removing a device. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {
    /**
     * The second account, which receives the shared robot.
     */
    private static final String FRIEND = "13900000001";

    /** PHONE lends its D900 "Lent" to FRIEND, who is then signed in (with no home yet). */
    private static String friendWithLentRobot() {
        // FRIEND is registered first so that the share target exists; signInWithHome then
        // registers PHONE, stores PHONE's session and sets Constant.homeId.
        signIn(FRIEND);
        signInWithHome();
        String lent = pair(Constant.D900List.get(0), "Lent").devId;
        // Shares from the home created above; an error inside the callback throws AssertionError
        // and fails the test.
        TuyaHomeSdk.getDeviceShareInstance().addShareWithHomeId(Constant.homeId, Constant.countryCode, FRIEND,
                Collections.singletonList(lent), new ITuyaResultCallback<SharedUserInfoBean>() {
                    @Override
                    public void onSuccess(SharedUserInfoBean result) {
                    }

                    @Override
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }
                });
        // PWD is the password signIn registered FRIEND with.
        TuyaHomeSdk.getUserInstance().loginWithPhonePassword(Constant.countryCode, FRIEND, PWD, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        // Runs the main-thread tasks posted by the share and the login before the caller
        // continues.
        idle();
        return lent;
    }

    /** Ends a pull as the spinner does once its animation, which needs drawing, is over. */
    private static void pull(MainActivity main) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(main.findViewById(R.id.refreshLayout),
                "mListener")).onRefresh();
        // The listener is read from the private mListener field and called directly, with no
        // gesture; idle then runs the reload it starts.
        idle();
    }

    private static View tile(MainActivity main, int position) {
        // Gives null, and the chained call throws, when that position is not laid out.
        return ((RecyclerView) main.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger held on the view past the long-press timeout, then lifted. */
    private static void longPress(View view) {
        // Both events use the same downTime, and the UP event gets a later eventTime, so together
        // they form one held press.
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // Moves the clock 100 ms past the long-press timeout while the finger is down, so the
        // pending long-press check fires.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    private static String tileText(MainActivity main, int position, int id) {
        return ((TextView) tile(main, position).findViewById(id)).getText().toString();
    }

    @Test
    public void newHomeIsEmptyThenPullShowsOwnAndSharedDevices() {
        String lent = friendWithLentRobot();
        MainActivity main = start(MainActivity.class);
        // The list starts empty, so the empty view shows.
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        // Kitchen is paired after the screen has started and is set offline, so it only shows up
        // after the pull.
        TuyaCloud.setOnline(pair(Constant.D400List.get(0), "Kitchen").devId, false);
        pull(main);
        assertEquals(View.GONE, main.findViewById(R.id.empty_view).getVisibility());
        // The own device comes first at position 0, and the shared one follows at position 1 with
        // its share badge visible.
        assertEquals("Kitchen", tileText(main, 0, R.id.tv_name));
        assertEquals("Offline", tileText(main, 0, R.id.tv_state));
        assertEquals(View.INVISIBLE, tile(main, 0).findViewById(R.id.tv_share).getVisibility());
        assertEquals("Lent", tileText(main, 1, R.id.tv_name));
        assertEquals("Online", tileText(main, 1, R.id.tv_state));
        assertEquals(View.VISIBLE, tile(main, 1).findViewById(R.id.tv_share).getVisibility());
        tile(main, 0).performClick();
        // Tapping the offline tile starts no screen.
        assertNull(next(main));
        tile(main, 1).performClick();
        // The online shared D900 opens the laser detail screen.
        assertEquals(LaserDeviceDetailActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void drawerShowsUserAndOpensItsEntries() {
        signInWithHome();
        MainActivity main = start(MainActivity.class);
        assertTrue(text(main, R.id.tv_user_name).contains(PHONE));
        int[] ids = {R.id.tv_message_center, R.id.tv_setting, R.id.tv_more_service, R.id.layout_person_info};
        Class<?>[] screens = {MessageActivity.class, SettingActivity.class, MoreHelpActivity.class,
                PersonInfoActivity.class};
        // ids[i] and screens[i] are parallel arrays; the drawer is opened again before each entry
        // is tapped.
        for (int i = 0; i < ids.length; i++) {
            click(main, R.id.ib_account);
            click(main, ids[i]);
            assertEquals(screens[i].getName(), nextClass(main));
        }
    }

    @Test
    public void longPressRemovesOwnDeviceButNotSharedOne() {
        friendWithLentRobot();
        MainActivity main = start(MainActivity.class);
        pair(Constant.D400List.get(0), "Kitchen");
        pull(main);
        // A long click on the shared tile shows no dialog.
        tile(main, 1).performLongClick();
        assertNull(ShadowDialog.getLatestDialog());
        longPress(tile(main, 0));
        // The held press starts no screen, so the tap action did not fire as well.
        assertNull(next(main));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Remove the device \"Kitchen\"?",
                ((TextView) dialog.findViewById(R.id.tv_message)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        idle();
        // After OK, one tile is left and Lent moves up to position 0.
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("Lent", tileText(main, 0, R.id.tv_name));
    }
}
