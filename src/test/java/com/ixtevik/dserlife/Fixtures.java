package com.ixtevik.dserlife;

import android.app.Activity;
import android.content.Intent;

import cn.dlc.commonlibrary.utils.PrefUtil;

import com.tuya.smart.android.user.api.IRegisterCallback;
import com.tuya.smart.android.user.api.IValidateCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;
import com.tuya.smart.stub.TuyaCloud;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test fixtures: a signed-in user with a home, a paired robot, and screen and looper shortcuts.
 * The set-up goes through the SDK stand-in; what a test checks goes through the app's screens.
 */
public final class Fixtures {
    public static final String PHONE = "13800000000";
    public static final String PWD = "secret1";

    private Fixtures() {
    }

    /** Runs the main-thread tasks that are due, then lets ms pass. */
    public static void idle(long ms) {
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Registers the account with a code from the cloud, signs it in and stores its session. */
    public static User signIn(String account) {
        TuyaHomeSdk.getUserInstance().getValidateCode(Constant.countryCode, account, new IValidateCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
                throw new AssertionError(error);
            }
        });
        idle();
        User[] user = new User[1];
        TuyaHomeSdk.getUserInstance().registerAccountWithPhone(Constant.countryCode, account, PWD,
                TuyaCloud.lastCode(account), new IRegisterCallback() {
                    @Override
                    public void onSuccess(User u) {
                        user[0] = u;
                    }

                    @Override
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }
                });
        idle();
        PrefUtil.getDefault().saveString(Constant.SESSION, user[0].getSid());
        return user[0];
    }

    /** Signs in PHONE and gives it a home (Constant.homeId). */
    public static void signInWithHome() {
        signIn(PHONE);
        TuyaHomeSdk.getHomeManagerInstance().createHome(Constant.HOME_NAME, 0, 0, "", new ArrayList<>(),
                new ITuyaHomeResultCallback() {
                    @Override
                    public void onSuccess(HomeBean bean) {
                        Constant.homeId = bean.getHomeId();
                    }

                    @Override
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }
                });
        idle();
    }

    /** Pairs a robot of the product into the signed-in user's home and makes it the current device. */
    public static DeviceBean pair(String productId, String name) {
        TuyaCloud.pairingMode(productId, name, "192.168.1.20", "a4:cf:12:00:00:01");
        String[] token = new String[1];
        TuyaHomeSdk.getActivatorInstance().getActivatorToken(Constant.homeId, new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String t) {
                token[0] = t;
            }

            @Override
            public void onFailure(String code, String error) {
                throw new AssertionError(error);
            }
        });
        idle();
        DeviceBean[] bean = new DeviceBean[1];
        TuyaHomeSdk.getActivatorInstance().newMultiActivator(new ActivatorBuilder().setSsid("Home")
                .setContext(RuntimeEnvironment.getApplication()).setPassword("pw")
                .setActivatorModel(ActivatorModelEnum.TY_EZ).setTimeOut(10).setToken(token[0])
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String code, String error) {
                        throw new AssertionError(error);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean b) {
                        bean[0] = b;
                    }

                    @Override
                    public void onStep(String step, Object data) {
                    }
                })).start();
        idle(3000);
        Constant.deviceBean = bean[0];
        Constant.curPid = productId;
        return bean[0];
    }

    /** Creates, starts and resumes the screen, then runs what it posted. */
    public static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** Taps the view as a user would and runs what the tap posted. */
    public static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The screen the activity started last, null when none. */
    public static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String nextClass(Activity activity) {
        Intent intent = next(activity);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    public static String text(Activity activity, int id) {
        return ((android.widget.TextView) activity.findViewById(id)).getText().toString();
    }
}
