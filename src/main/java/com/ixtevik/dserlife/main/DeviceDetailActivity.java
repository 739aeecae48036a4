/*
 * Shows a live detail screen for one cleaning device picked by the id passed in the launching
 * intent. Shared static state in Constant drives it: curPid selects the model family and command
 * map, and mDevice, deviceBean and workState are read or written here. onCreate opens a device
 * listener and a raw transfer channel, and replays the cached data points through
 * CommandUtils.parseCommand. The EventBus subscribers turn incoming beans into battery, area,
 * time, status, switch and fault updates on screen. Buttons open the map, control, test and info
 * screens or send find-station and clean-switch commands.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.alibaba.fastjson.JSON;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.bean.CleanArea;
import com.ixtevik.dserlife.bean.CleanSwtichBean;
import com.ixtevik.dserlife.bean.CleanTime;
import com.ixtevik.dserlife.bean.ElectricityBean;
import com.ixtevik.dserlife.bean.FaultBean;
import com.ixtevik.dserlife.bean.OnlineBean;
import com.ixtevik.dserlife.bean.TestBean;
import com.ixtevik.dserlife.bean.WorkStatusBean;
import com.ixtevik.dserlife.utils.CommandUtils;
import com.ixtevik.dserlife.utils.HexTools;
import com.ixtevik.dserlife.widget.FaultDialog;
import com.ixtevik.dserlife.widget.OTAUpdateDialog;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.home.sdk.callback.ITuyaTransferCallback;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IGetOtaInfoCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.api.ITuyaOta;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceDetailActivity extends BaseActivity {

    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.iv_map)
    ImageView mIvMap;
    @BindView(R.id.layout_clean_area)
    RelativeLayout cleanAreaLayout;
    @BindView(R.id.tv_clean_num)
    TextView mTvCleanArea;
    @BindView(R.id.tv_time_num)
    TextView mTvCleanTime;
    @BindView(R.id.iv_power)
    ImageView mIvPower;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_clean_mode)
    ImageView mIvCleanMode;
    @BindView(R.id.iv_find_sta_state)
    ImageView mIvFindSta;
    @BindView(R.id.tv_clean_mode)
    TextView mTvCleanModel;
    @BindView(R.id.layout_clean_model)
    LinearLayout cleanLayout;
    @BindView(R.id.layout_offline)
    LinearLayout offlineLayout;

    /**
     * Both start empty and are filled by initData from the "name" and "id" extras; devId is also
     * the filter the device callbacks compare against, so it must be set before registerDev runs.
     */
    private String deviceName = "";
    private String devId = "";
    Handler mHandler = new Handler();
    private boolean isOnline = false;
    /**
     * Mirrors the last clean-switch value received; the clean-model button reads it to choose
     * between sending switch off and switch on.
     */
    private boolean isStarting;

    /**
     * Subscribed to devId in onCreate, connected in registerData and stopped in unregisterData.
     */
    ITuyaSingleTransfer singleTransfer;


    /**
     * Works as a one-shot 5 s timeout: the tick interval equals the total, so onTick has nothing
     * to do. If no OnlineBean cancels it first, onFinish closes the waiting dialog and shows the
     * offline layout.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 5000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            dismissWaitingDialog();
            setOnLineState(false);
        }
    };

    /**
     * Read from the "isShare" extra (default false); when true the OTA check is skipped, and the
     * flag is forwarded to DeviceInfoActivity.
     */
    private boolean isShare;


    @Override
    protected int getLayoutID() {
        return R.layout.acticity_device_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fills the shared command map before anything is sent or parsed: a pid in D900List gets
        // the D900 map, and every other pid gets the D400 map.
        super.onCreate(savedInstanceState);
        if (Constant.D900List.contains(Constant.curPid)) {
            Constant.initD900Map();
        } else {
            Constant.initD400Map();
        }
        // Registering before getCommandMsg means any bean posted while the cached data points are
        // parsed reaches the subscribers below.
        EventBus.getDefault().register(this);
        // Must come before newDeviceInstance, because initData is what sets devId from the intent.
        initData();
        Constant.mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        singleTransfer = TuyaHomeSdk.getTransferInstance();
        singleTransfer.subscribeDevice(devId);
        registerDev();
        registerData();
        getCommandMsg();
    }


    @Override
    protected void onDestroy() {
        // Teardown runs in this order: stop receiving beans, stop the transfer channel, then
        // detach and destroy the shared device instance.
        EventBus.getDefault().unregister(this);
        unregisterData();

        Constant.mDevice.unRegisterDevListener();
        Constant.mDevice.onDestroy();
        // Cancels the pending offline timeout so onFinish cannot touch views after destruction,
        // and the pending time send, listener re-registration and connect retry.
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick({R.id.iv_map, R.id.layout_ctrl, R.id.layout_find_sta,
            R.id.iv_test,R.id.layout_clean_model})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_map:
                Intent intent = new Intent(this, MapActivity.class);
                intent.putExtra("devId", devId);
                // The map screen gets the values as currently displayed, so it shows whatever the
                // last CleanArea and CleanTime events set.
                intent.putExtra("area", mTvCleanArea.getText().toString());
                intent.putExtra("time", mTvCleanTime.getText().toString());
                startActivity(intent);
                break;
            case R.id.layout_ctrl:
                Intent ctrlIntent = new Intent(this, ControlDeviceActivity.class);
                ctrlIntent.putExtra("devId", devId);
                startActivity(ctrlIntent);
                break;
            case R.id.layout_find_sta:
                // Looks up the method for FIND_STA in the map loaded in onCreate, so that map must
                // hold an entry for this key.
                CommandUtils.startClean(Constant.commandMap.get(Constant.FIND_STA).getMethod(), this, Constant.mDevice);
                break;
            case R.id.iv_test:
                Intent testIntent = new Intent(this, SingleTestActivity.class);
                testIntent.putExtra("devId", devId);
                startActivity(testIntent);
                break;
            case R.id.layout_clean_model:
                // Toggles on the cached state: if the last switch event said started, this sends
                // switch off; otherwise it sends switch on. The screen does not flip isStarting
                // itself, so the next CleanSwtichBean confirms the change.
                if (isStarting) {
                    CommandUtils.pushCleanSwtichOff(this, Constant.mDevice);
                } else {
                    CommandUtils.pushCleanSwtichOpen(this, Constant.mDevice);
                }
                break;
        }
    }

    /**
     * Reads the launch extras and sets up the title bar. For pids in D300List it hides the map
     * icon and the clean-area block.
     */
    private void initData() {
        devId = getIntent().getStringExtra("id");
        isShare = getIntent().getBooleanExtra("isShare", false);
        deviceName = getIntent().getStringExtra("name");
        mTitlebar.setTitle(deviceName);
        mTitlebar.leftExit(this);
        if (Constant.D300List.contains(Constant.curPid)) {
            mIvMap.setVisibility(View.GONE);
            cleanAreaLayout.setVisibility(View.GONE);
        }
        //监听右边点击事件
        mTitlebar.setRightOnClickListener(view -> {
                    Intent intent = new Intent(DeviceDetailActivity.this, DeviceInfoActivity.class);
                    intent.putExtra("devId", devId);
                    intent.putExtra("devName", deviceName);
                    intent.putExtra("isShare", isShare);
                    // Request code 1; the result comes back in onActivityResult, which renames the
                    // title.
                    startActivityForResult(intent, 1);
                }
        );
    }


    /**
     * Listens on the shared device for data-point updates and removal. It re-registers itself one
     * second after a network-down report.
     */
    final void registerDev() {
        Constant.mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                // Only updates for this screen's device are parsed; the raw dp string goes
                // straight to CommandUtils.parseCommand.
                if (devId.equals(DeviceDetailActivity.this.devId)) {
                    CommandUtils.parseCommand(dpStr);
                }
            }

            @Override
            public void onRemoved(String devId) {
                Log.i("Jim","onRemoved----"+devId);
                if (devId.equals(DeviceDetailActivity.this.devId)) {
                    finishActivity();
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                Log.i("Jim", "onStatusChanged----" + devId+"----"+online);
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                Log.i("Jim", "onNetworkStatusChanged----" + devId+"-----"+status);
                // On loss of network a fresh listener is registered after 1 s, and any retry still
                // pending is dropped in onDestroy by removeCallbacksAndMessages.
                if (!status) {
                    mHandler.postDelayed(() -> {
                        registerDev();
                    }, 1000);
                }
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                Log.i("Jim", "onDevInfoUpdate----" + devId);
            }
        });
    }

    /**
     * Any online event stops the pending offline timeout before marking the device online, so
     * onFinish cannot later flip it back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOnlineState(OnlineBean bean) {
        if (timer != null) {
            timer.cancel();
        }
        setOnLineState(true);
    }

    /**
     * D900 models send the status as a boolean and others as a string: for example, "0" sets
     * isStarting false, and "1" or any other string sets it true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanSwtich(CleanSwtichBean bean) {
        if (Constant.D900List.contains(Constant.curPid)) {
            if (!(boolean) bean.getStatus()) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        } else {
            if (bean.getStatus().equals("0")) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getElectricity(ElectricityBean bean) {
        initPower(bean.getElectricity());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanArea(CleanArea area) {
        mTvCleanArea.setText(String.valueOf(area.getArea()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanTime(CleanTime time) {
        mTvCleanTime.setText(String.valueOf(time.getTime()));
    }

    /**
     * Stores the state in the shared Constant.workState as well as drawing it, so the latest value
     * stays readable outside this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean bean) {
        Constant.workState = bean.getWorkStatus();
        setWorkState(bean.getWorkStatus());
    }

    /**
     * Each fault event opens a new dialog, so repeated faults stack dialogs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultBean bean) {
        new FaultDialog(this, bean.getFaultStr()).show();
    }

    /**
     * Maps a percentage to one of four icons by strict lower bounds: 95 and 91 show full, 90 to 61
     * show 75, 60 to 21 show 25, and 20 or less (including negatives) shows 15.
     */
    private void initPower(int power) {
        if (power > 90) {
            mIvPower.setImageResource(R.drawable.battery_100);
        } else if (power > 60) {
            mIvPower.setImageResource(R.drawable.battery_75);
        } else if (power > 20) {
            mIvPower.setImageResource(R.drawable.battery_25);
        } else {
            mIvPower.setImageResource(R.drawable.battery_15);
        }
    }

    /**
     * Uses the same rule as getCleanSwtich, but String.valueOf lets a non-D900 status of any type
     * be compared with "0".
     */
    private void initCleanSwitch(Object status) {
        if (Constant.D900List.contains(Constant.curPid)) {
            if (!(boolean) status) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        } else {
            if (String.valueOf(status).equals("0")) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        }
    }

    /**
     * Both steps share one try block, so an exception while parsing the cached data points also
     * skips the OTA check, and it is logged instead of failing onCreate.
     */
    private void getCommandMsg() {
        try {
            if (Constant.deviceBean != null) {
                CommandUtils.parseCommand(JSON.toJSONString(Constant.deviceBean.getDps()));
            }
            getOTAMsg();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the status text and the mode and find-station icons from a state string, which must be
     * non-null for the string switch. Only the cleaning state shows the pause icon, and only the
     * docking or find-station state shows the active lightning icon.
     */
    private void setWorkState(String state) {
        if (Constant.D900List.contains(Constant.curPid)) {
            // D900 states are mixed-case names, and this branch also resets the clean-mode label,
            // to pause while cleaning and to auto otherwise.
            switch (state) {
                case "Standby":
                    mTvStatus.setText(R.string.clean_mode_wait);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                case "Sleep":
                    mTvStatus.setText(R.string.clean_mode_sleep);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                case "Cleaning":
                    mTvStatus.setText(R.string.clean_mode_cleaning);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.pause);
                    break;
                case "Clean_Comp":
                    mTvStatus.setText(R.string.clean_mode_clean_finsh);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                case "Docking":
                    mTvStatus.setText(R.string.clean_mode_clean_find_sta);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                case "Charging_Base":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_sta);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                case "Charging_DC":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_dc);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                case "Charge_Comp":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_finish);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
                default:
                    mTvStatus.setText(R.string.clean_mode_unkonwn);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mTvCleanModel.setText(R.string.clean_auto);
                    break;
            }
        } else {
            // Other models use upper-case names, and this branch leaves the clean-mode label as it
            // was.
            switch (state) {
                case "HALTING":
                    mTvStatus.setText(R.string.clean_mode_wait);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "SLEEP":
                    mTvStatus.setText(R.string.clean_mode_sleep);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "CLEANING":
                    mTvStatus.setText(R.string.clean_mode_cleaning);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "CLEAN_COMP":
                    mTvStatus.setText(R.string.clean_mode_clean_finsh);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "FIND_STA":
                    mTvStatus.setText(R.string.clean_mode_clean_find_sta);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    break;
                case "CHARGING_STA":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_sta);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "CHARGING_DC":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_dc);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case "CHARG_COMP":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_finish);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                default:
                    mTvStatus.setText(R.string.clean_mode_unkonwn);
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
            }
        }
    }

    /**
     * D900 models show a loading dialog and then send the device the current local time. They wait
     * for an OnlineBean before the 5 s timer expires. Other models are taken as online at once.
     */
    private void initOnLine() {
        if (Constant.D900List.contains(Constant.curPid)) {
            showWaitingDialog(R.string.loading, true);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Calendar calendar = Calendar.getInstance();// 根据用户默认时区获取默认日历
                    String hour;
                    // Builds a two-digit 24-hour value: a.m. hours are zero-padded (9 becomes
                    // "09"), and p.m. adds 12 (3 p.m. becomes "15"), which never needs padding.
                    if (calendar.get(Calendar.AM_PM) == 0) {
                        if (calendar.get(Calendar.HOUR) < 10) {
                            hour = "0" + String.valueOf(calendar.get(Calendar.HOUR));
                        } else {
                            hour = String.valueOf(calendar.get(Calendar.HOUR));
                        }
                    } else {
                        hour = String.valueOf(calendar.get(Calendar.HOUR) + 12);
                    }
                    String min;
                    if (calendar.get(Calendar.MINUTE) < 10) {
                        min = "0" + String.valueOf(calendar.get(Calendar.MINUTE));
                    } else {
                        min = String.valueOf(calendar.get(Calendar.MINUTE));
                    }
                    String sec;
                    if (calendar.get(Calendar.SECOND) < 10) {
                        sec = "0" + calendar.get(Calendar.SECOND);
                    } else {
                        sec = String.valueOf(calendar.get(Calendar.SECOND));
                    }
                    // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so subtracting 1 gives
                    // Monday=1; Sunday's 0 is remapped to 7.
                    String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1);
                    if (week.equals("0")) {
                        week = "7";
                    }
                    // Week digit, then hour, minute and second: Wednesday 3:07:09 p.m. gives
                    // "3"+"15"+"07"+"09" = 3150709. Because the week digit is at least 1, no
                    // leading zero is lost, and the largest value, 7235959, fits in an int.
                    String time = week + hour + min + sec;
                    CommandUtils.setTime(Integer.parseInt(time), DeviceDetailActivity.this, Constant.mDevice);
                    // The offline timeout starts only after the time command is sent, so the 5 s
                    // wait runs from that point.
                    timer.start();
                }
            }, 100);
        } else {
            isOnline = true;
        }
    }

    /**
     * Starts the transfer connection and registers its callback. A failed connect shows the error
     * and the whole method runs again after 1 s.
     */
    final void registerData() {
        singleTransfer.startConnect();
        singleTransfer.registerTransferCallback(new ITuyaTransferCallback() {
            @Override
            public void onConnectSuccess() {
                // The data listener is registered only once the connection succeeds. Each incoming
                // frame is a test frame, re-posted on the EventBus as a TestBean holding its hex.
                singleTransfer.registerTransferDataListener(new ITuyaDataCallback<TransferDataBean>() {
                    @Override
                    public void onSuccess(TransferDataBean transferDataBean) {
                        Log.i("Jim1", "收到信息:" + HexTools.bytesToHexString(transferDataBean.getData()));
                        EventBus.getDefault().post(new TestBean(HexTools.bytesToHexString(transferDataBean.getData())));
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        Log.i("Jim1", errorMessage);
                    }
                });
            }

            @Override
            public void onConnectError(String errorCode, String errorMessage) {
                showOneToast(errorMessage);
                // Each retry calls startConnect again and registers a fresh callback; a retry
                // still pending at teardown is cleared in onDestroy.
                mHandler.postDelayed(() -> {
                    registerData();
                }, 1000);
            }
        });
    }

    private void unregisterData() {
        if (singleTransfer != null) {
            singleTransfer.stopConnect();
        }
    }

    /**
     * Records the state, closes any waiting dialog and shows or hides the offline banner. The try
     * block keeps a late call from onFinish or an event from throwing out of the handler.
     */
    private void setOnLineState(boolean isOnline) {
        try {
            this.isOnline = isOnline;
            dismissWaitingDialog();
            if (isOnline) {
                offlineLayout.setVisibility(View.GONE);
            } else {
                offlineLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result renames the screen from the "name" extra; the request code is not checked,
        // and an OK result must carry data.
        if (resultCode == RESULT_OK) {
            deviceName = data.getStringExtra("name");
            mTitlebar.setTitle(deviceName);
        }
    }

    /**
     * Skipped for shared devices. Otherwise it fetches firmware info for devId and reacts to the
     * first entry whose upgrade status is 1 or 2.
     */
    private void getOTAMsg() {
        if (!isShare) {
            ITuyaOta ota = TuyaHomeSdk.newOTAInstance(devId);
            ota.getOtaInfo(new IGetOtaInfoCallback() {
                @Override
                public void onSuccess(List<UpgradeInfoBean> list) {
                    // The loop stops at the first entry with status 1 (which shows the update
                    // dialog) or status 2 (which shows a toast); entries with other statuses are
                    // passed over.
                    for (int i = 0; i < list.size(); i++) {
                        UpgradeInfoBean upgradeInfoBean = list.get(i);
                        if (upgradeInfoBean.getUpgradeStatus() == 1) {
                            String desc;
                            // The label depends on position only: the first list entry is called
                            // the Wi-Fi module and every later one the MCU module.
                            if (i == 0) {
                                desc = getResources().getString(R.string.wifi_module) + upgradeInfoBean.getDesc();
                            } else {
                                desc = getResources().getString(R.string.mcu_module) + upgradeInfoBean.getDesc();
                            }
                            OTAUpdateDialog dialog = new OTAUpdateDialog(DeviceDetailActivity.this, ota, desc, upgradeInfoBean.getUpgradeType());
                            dialog.show();
                            break;
                        } else if (upgradeInfoBean.getUpgradeStatus() == 2) {
                            showOneToast(R.string.ota_tips2);
                            break;
                        }
                    }
                }

                @Override
                public void onFailure(String code, String error) {
                    dismissWaitingDialog();
                    showOneToast(code + error);
                }
            });
        }
    }
}
