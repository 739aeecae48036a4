/*
 * Pairs the device with a Tuya activator, using the Wi-Fi name, password, token and mode passed in
 * the launching intent. onCreate reads the extras, starts an EZ-mode or AP-mode activator, then
 * starts a countdown that shows elapsed seconds on the progress bar and the number. The activator
 * callbacks drive the screen: each recognised step turns the tip green. An error stops the
 * activator and closes the screen with a red tip and a toast. Success stops the countdown, stores
 * the device in Constant.deviceBean, animates to 100 and closes the screen after 3 seconds.
 */
package com.ixtevik.dserlife.main;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.widget.RiseNumberTextView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

public class SetNetworkStep3Activity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.loadinView)
    CircularProgressBar progressBar;
    @BindView(R.id.tv_tips)
    TextView mTvTips;
    @BindView(R.id.tv_progress)
    RiseNumberTextView mTvProgress;

    private String wifiName;
    private String wifiPwd;
    /**
     * 1 selects EZ mode; any other value selects AP mode.
     */
    private int type;

    private String token;
    ITuyaActivator mTuyaActivator;

    /**
     * Given in seconds. It is used both as the activator timeout and as the countdown length, so
     * both cover the same span.
     */
    private int outTime =100;
    CountDownTimer countDownTimer;

    /**
     * Created on the main thread along with the activity, so the delayed finish runs on that
     * thread.
     */
    Handler mHandler =new Handler();
    @Override
    protected int getLayoutID() {
        return R.layout.activity_setnet_3;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initData();
        setNetWork(type);
    }

    private void initData(){
        wifiName = getIntent().getStringExtra("wifiName");
        wifiPwd = getIntent().getStringExtra("wifiPwd");
        // If the extra is absent, type defaults to 1, which is EZ mode; SetnetworkStep3ApActivity
        // sends 2.
        type = getIntent().getIntExtra("type",1);
        // The token is not requested here; it must come with the intent.
        token = getIntent().getStringExtra("token");
    }

    private void setNetWork(int type) {
        getToken(type);
    }

    private void getToken(int type) {
        // In either mode, the countdown starts only after the activator's start call.
        if (type == 1) {
            setNetWorkByEZ(token);
        } else {
            setNetWorkByAP(token);
        }
        startCountDownTimer();
    }

    private void setNetWorkByEZ(String token) {
        // A multi activator in TY_EZ mode; its listener reports errors, steps and the activated
        // device.
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newMultiActivator(new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(this)
                .setPassword(wifiPwd)
                .setActivatorModel(ActivatorModelEnum.TY_EZ)
                .setTimeOut(outTime)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        // The activator is stopped and the screen closed first, and the tip and
                        // toast follow. The SDK text "out of time" is replaced by the localized
                        // string, and any other message is shown as sent.
                        mTuyaActivator.stop();
                        finishActivity();
                        Log.i("Jim11", "进度:" + errorMsg);
                        switch (errorMsg)
                        {
                            case "out of time":
                                showOneToast(getString(R.string.out_of_time));
                                setTips(1, getString(R.string.out_of_time));
                                break;
                            default:
                                showOneToast(errorMsg);
                                setTips(1, errorMsg);
                                break;
                        }
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        // Stopping the countdown keeps onTick from overwriting the number while
                        // bindSuccess counts it up to 100.
                        if(countDownTimer!=null){
                            countDownTimer.cancel();
                        }
                        // Stored in a static field that outlives this activity.
                        Constant.deviceBean = deviceBean;
                        bindSuccess();
                        // The 3000 ms delay matches the animation length in bindSuccess, so the
                        // screen closes once the count reaches 100.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                SetNetworkStep3Activity.this.finishActivity();
                            }
                        }, 3000);

                    }

                    @Override
                    public void onStep(String step, Object data) {
                        Log.i("Jim11", "进度:" + step+"--"+data.toString());
                        // Only device_find and device_bind_success change the tip, both in green;
                        // other steps are only logged.
                        switch (step) {
                            case "device_find":
                                //发现设备
                                setTips(0, getString(R.string.find_device));
                                break;
                            case "device_bind_success":
                                //设备绑定成功
                                setTips(0, getString(R.string.bind_success));
                                break;
                            default:
                                break;
                        }
                    }
                }));

        mTuyaActivator.start();
    }

    private void setNetWorkByAP(String token) {
        Log.i("Jim","token:"+token);
        // A single activator in TY_AP mode; its listener handles errors, steps and success the
        // same way as the EZ path.
        mTuyaActivator = TuyaHomeSdk.getActivatorInstance().newActivator(new ActivatorBuilder()
                .setSsid(wifiName)
                .setContext(this)
                .setPassword(wifiPwd)
                .setActivatorModel(ActivatorModelEnum.TY_AP)
                .setTimeOut(outTime)
                .setToken(token)
                .setListener(new ITuyaSmartActivatorListener() {
                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        mTuyaActivator.stop();
                        finishActivity();
                        Log.i("Jim11", "进度:" + errorMsg);
                        switch (errorMsg) {
                            case "out of time":
                                showOneToast(getString(R.string.out_of_time));
                                setTips(1, getString(R.string.out_of_time));
                                break;
                            default:
                                showOneToast(errorMsg);
                                setTips(1, errorMsg);
                                break;
                        }
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        if(countDownTimer!=null){
                            countDownTimer.cancel();
                        }
                        Constant.deviceBean = deviceBean;
                        bindSuccess();
                        // Closes after the same 3000 ms that bindSuccess uses for its animation.
                        mHandler.postDelayed(() -> SetNetworkStep3Activity.this.finishActivity(), 3000);


                    }

                    @Override
                    public void onStep(String step, Object data) {
                        Log.i("Jim11", "进度:" + step);
                        switch (step) {
                            case "device_find":
                                //发现设备
                                setTips(0, getString(R.string.find_device));
                                break;
                            case "device_bind_success":
                                //设备绑定成功
                                setTips(0, getString(R.string.bind_success));
                                break;
                            default:
                                break;
                        }
                    }
                }));
        mTuyaActivator.start();
    }

    @Override
    protected void onDestroy() {
        // Without this, the timer would keep ticking and writing to this activity's views after
        // the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (mTuyaActivator != null) {
            // Lets the activator release its resources once the screen is gone, whether or not
            // pairing finished.
            mTuyaActivator.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * type 0 means progress and is shown in green; any other value means an error and is shown in
     * red.
     */
    final void setTips(int type, String tips) {
        if (type == 0) {
            mTvTips.setTextColor(Color.parseColor("#4EA06B"));
        } else {
            mTvTips.setTextColor(Color.parseColor("#CD594B"));
        }
        mTvTips.setText(tips);
    }

    private void startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Runs for outTime * 1000 ms in 1000 ms ticks; with outTime 100 that is 100000 ms, or
        // about 100 ticks.
        countDownTimer = new CountDownTimer(outTime * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Turns remaining milliseconds into elapsed seconds. With outTime 100,
                // millisUntilFinished = 63000 gives |63 - 100| = 37.
                progressBar.setProgress((int) Math.abs(millisUntilFinished / 1000 - outTime));
                // The number shows the same value as the bar, and bindSuccess later reads this
                // text as its starting value.
                mTvProgress.setText(String.valueOf((int) Math.abs(millisUntilFinished / 1000 - outTime)));
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    final void bindSuccess(){
        // The bar and the number both take 3000 ms to reach 100.
        progressBar.setProgressWithAnimation(100, 3000);
        // Counts up from the elapsed seconds now shown, for example from 37 to 100. The text must
        // hold an integer, as written by onTick.
        mTvProgress.setInteger(Integer.parseInt(mTvProgress.getText().toString()),100);
        mTvProgress.setDuration(3000);
        mTvProgress.start();
    }

}
