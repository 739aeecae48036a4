/*
 * Walks the pairing screens under Robolectric by starting each activity from the intent the
 * previous one fired. wifi fakes the phone's current network, and step1 runs sign-in, main, the
 * add-device list and the chosen series. confirm types a password and returns whatever Step2
 * started. bindOn queues a waiting robot in the TuyaCloud stub and checks that Step3 binds it,
 * closes and leaves it listed on main. The EZ and AP tests share step1 and bindOn, differing in
 * the screens between.
 */
package com.ixtevik.dserlife;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixtevik.dserlife.main.AddDevieActivity;
import com.ixtevik.dserlife.main.MainActivity;
import com.ixtevik.dserlife.main.SetNetworkStep1APActivity;
import com.ixtevik.dserlife.main.SetNetworkStep1Activity;
import com.ixtevik.dserlife.main.SetNetworkStep2Activity;
import com.ixtevik.dserlife.main.SetNetworkStep2ApActivity;
import com.ixtevik.dserlife.main.SetNetworkStep3Activity;
import com.ixtevik.dserlife.main.SetnetworkStep3ApActivity;
import com.tuya.smart.stub.TuyaCloud;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWifiInfo;

import static com.ixtevik.dserlife.Fixtures.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Pairing a robot in EZ mode and in AP (hotspot) mode. */
@RunWith(RobolectricTestRunner.class)
public class PairingTest {

    /** The phone joins the Wi-Fi network. */
    private static void wifi(String ssid) {
        // The shadow WifiManager returns this info from getConnectionInfo, so the screens read the
        // SSID set here as the current network.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(info);
    }

    /** Main's add button, then the series at the position: the first pairing step. */
    private static SetNetworkStep1Activity step1(int position) {
        // Step one needs the Wi-Fi set before main opens. Position 0 of the add list leads to EZ
        // pairing and position 1 to the series that offers AP mode.
        signInWithHome();
        wifi("HomeNet");
        MainActivity main = start(MainActivity.class);
        click(main, R.id.btn_add_device);
        AddDevieActivity add = start(AddDevieActivity.class, next(main));
        ((RecyclerView) add.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(position).itemView
                .performClick();
        return start(SetNetworkStep1Activity.class, next(add));
    }

    /** Types the password on Step2 and taps Next. */
    private static Intent confirm(SetNetworkStep2Activity step2, String pwd) {
        ((EditText) step2.findViewById(R.id.et_wifi_pwd)).setText(pwd);
        click(step2, R.id.btn_confirm);
        // Returns null when Step2 refused to go on, which the no-Wi-Fi test asserts.
        return next(step2);
    }

    /** Runs Step3 with a robot waiting; it binds it and closes 3 s later; main then lists it. */
    private static void bindOn(Intent step3) {
        // The robot must be waiting before Step3 starts. Its name "New robot" is what main is
        // expected to list afterwards.
        TuyaCloud.pairingMode(Constant.D400List.get(0), "New robot", "192.168.1.30", "a4:cf:12:00:00:02");
        SetNetworkStep3Activity pairing = start(SetNetworkStep3Activity.class, step3);
        // Binding is done within 2.1 s. The screen then finishes after 3 s more, as the
        // isFinishing check after idle(3000) shows.
        idle(2100);
        assertEquals("Device bound", text(pairing, R.id.tv_tips));
        idle(3000);
        assertTrue(pairing.isFinishing());
        assertEquals("New robot", text(start(MainActivity.class), R.id.tv_name));
    }

    @Test
    public void ezPairingBindsTheWaitingRobot() {
        SetNetworkStep1Activity step1 = step1(0);
        click(step1, R.id.tv_help);
        assertEquals("file:///android_asset/help.html#ez", next(step1).getStringExtra("param_url"));
        click(step1, R.id.btn_comfirm);
        SetNetworkStep2Activity step2 = start(SetNetworkStep2Activity.class, next(step1));
        assertEquals("HomeNet", text(step2, R.id.et_wifi_name));
        Intent step3 = confirm(step2, "pw123456");
        assertEquals("pw123456", step3.getStringExtra("wifiPwd"));
        bindOn(step3);
    }

    /**
     * The password is kept per SSID. After pw1 is confirmed on HomeNet, a new Step2 refills it
     * there, but on Office the field is empty.
     */
    @Test
    public void step2RemembersPasswordPerNetworkAndNeedsWifi() {
        signInWithHome();
        SetNetworkStep2Activity step2 = start(SetNetworkStep2Activity.class);
        assertNull(confirm(step2, "pw1"));
        assertEquals("Connect the phone to a Wi-Fi network first", toast());
        wifi("HomeNet");
        confirm(start(SetNetworkStep2Activity.class), "pw1");
        assertEquals("pw1", text(start(SetNetworkStep2Activity.class), R.id.et_wifi_pwd));
        wifi("Office");
        assertEquals("", text(start(SetNetworkStep2Activity.class), R.id.et_wifi_pwd));
    }

    @Test
    public void pairingWithNoRobotTimesOutAfter100s() {
        signInWithHome();
        wifi("HomeNet");
        SetNetworkStep3Activity pairing = start(SetNetworkStep3Activity.class,
                confirm(start(SetNetworkStep2Activity.class), "pw1"));
        // The screen is still open at 99 s and finished by 101 s, so the timeout falls between.
        // Both a toast and the tip text report it.
        idle(99000);
        assertFalse(pairing.isFinishing());
        idle(2000);
        assertTrue(pairing.isFinishing());
        assertEquals("Pairing timed out", toast());
        assertEquals("Pairing timed out", text(pairing, R.id.tv_tips));
    }

    @Test
    public void apPairingNeedsTheRobotHotspot() {
        SetNetworkStep1Activity step1 = step1(1);
        ((ViewGroup) step1.findViewById(R.id.titlebar)).getChildAt(2).performClick();
        idle();
        SetNetworkStep1APActivity ap1 = start(SetNetworkStep1APActivity.class, next(step1));
        // The series is passed as a string resource id in the "pic" extra. 0 is the fallback when
        // the extra is missing.
        assertEquals(R.string.r3761_series, ap1.getIntent().getIntExtra("pic", 0));
        click(ap1, R.id.btn_comfirm);
        SetNetworkStep2ApActivity ap2 = start(SetNetworkStep2ApActivity.class, next(ap1));
        assertEquals("HomeNet", text(ap2, R.id.et_wifi_name));
        ((EditText) ap2.findViewById(R.id.et_wifi_pwd)).setText("pw123456");
        click(ap2, R.id.btn_confirm);
        SetnetworkStep3ApActivity ap3 = start(SetnetworkStep3ApActivity.class, next(ap2));
        // While the phone is still on HomeNet, confirming sends the user to the system Wi-Fi
        // settings. Only after joining the robot hotspot does it go on to Step3.
        click(ap3, R.id.btn_comfirm);
        assertEquals(Settings.ACTION_WIFI_SETTINGS, next(ap3).getAction());
        wifi("SmartLife-1A2B");
        click(ap3, R.id.btn_comfirm);
        Intent step3 = next(ap3);
        // Step3 receives type 2 for AP mode. The network name is the home network from Ap2, not
        // the hotspot the phone is joined to now.
        assertEquals(2, step3.getIntExtra("type", 1));
        assertEquals("HomeNet", step3.getStringExtra("wifiName"));
        bindOn(step3);
    }
}
