/*
 * Shows the live status of one cleaning robot and sends it commands through the Tuya SDK device in
 * the shared Constant.mDevice. onCreate chooses the command table for the product family in
 * Constant.curPid, subscribes to EventBus and reads the intent extras. It then creates the device
 * with a data-point listener, opens the transfer channel and starts the online check. Data-point
 * strings go to CommandUtils.parseCommand, and transfer frames are posted to EventBus as hex
 * strings. The MAIN-thread subscribers below receive typed beans and update the views. For D900
 * products a 5-second CountDownTimer marks the device offline unless an OnlineBean arrives first;
 * other products are assumed online at once.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.ScreenUtil;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.bean.CleanArea;
import com.ixtevik.dserlife.bean.CleanStatusBean;
import com.ixtevik.dserlife.bean.CleanSwtichBean;
import com.ixtevik.dserlife.bean.CleanTime;
import com.ixtevik.dserlife.bean.ElectricityBean;
import com.ixtevik.dserlife.bean.FaultBean;
import com.ixtevik.dserlife.bean.OnlineBean;
import com.ixtevik.dserlife.bean.WorkStatusBean;
import com.ixtevik.dserlife.utils.CommandUtils;
import com.ixtevik.dserlife.utils.CommonUtils;
import com.ixtevik.dserlife.utils.HexTools;
import com.ixtevik.dserlife.widget.FaultDialog;
import com.ixtevik.dserlife.widget.MorePop;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.TransferDataBean;
import com.tuya.smart.home.sdk.callback.ITuyaSingleTransfer;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDataCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every product-specific branch checks Constant.D900List.contains(Constant.curPid), so the same
 * screen serves two protocols: D900 products use mixed-case state names and boolean switches, the
 * other family uses upper-case names and "0"/non-"0" switch strings.
 */
public class LaserDeviceDetailActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitlebar;
    @BindView(R.id.tv_time_num)
    TextView mTvCleanTime;
    @BindView(R.id.tv_clean_num)
    TextView mTvCleanArea;
    @BindView(R.id.iv_clean_mode)
    ImageView mIvCleanMode;
    @BindView(R.id.tv_status)
    TextView mTvStatus;
    @BindView(R.id.iv_power)
    ImageView mIvPower;
    @BindView(R.id.tv_clean_mode)
    TextView mTvCleanModel;
    @BindView(R.id.iv_find_sta_state)
    ImageView mIvFindSta;
    @BindView(R.id.layout_clean_model)
    LinearLayout cleanLayout;
    @BindView(R.id.layout_offline)
    LinearLayout offlineLayout;

    /**
     * Transfer channel that delivers raw frames; it is started in registerData and stopped in
     * unregisterData.
     */
    private ITuyaSingleTransfer singleTransfer;
    private String devId = "";
    private MorePop morePop;
    /**
     * Main-looper handler; the only task posted to it is the delayed time send in initOnLine, and
     * onDestroy clears it.
     */
    private Handler mHandler = new Handler();
    /**
     * Gates the "more" menu in the title bar. For D900 products it becomes true only through
     * setOnLineState; for other products initOnLine sets it directly.
     */
    private boolean isOnline = false;
    /**
     * Mirrors the robot's clean switch as last reported to getCleanSwtich; the clean-mode button
     * uses it to choose between the switch-off and switch-on commands.
     */
    private boolean isStarting = false;
    /**
     * Read from the "isShare" extra and passed unchanged to MorePop.
     */
    private boolean isShare = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This must run before anything reads Constant.commandMap, because getState and the
        // find-station click look up data-point ids and methods in that map.
        if (Constant.D900List.contains(Constant.curPid)) {
            Constant.initD900Map();
        }else{
            Constant.initD400Map();
        }
        // Registration comes before registerDev and registerData so that events posted from the
        // earliest data-point reports already reach this activity. initData must run before
        // registerDev because registerDev needs devId.
        EventBus.getDefault().register(this);
        initData();
        registerDev();
        registerData();
        getCommandMsg();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.acticity_device_detail;
    }

    @Override
    protected void onDestroy() {
        // Unsubscribing and cancelling the watchdog and the pending time send come before
        // super.onDestroy. That way no event handler or onFinish touches views of a finished
        // activity.
        EventBus.getDefault().unregister(this);
        // Stops the transfer connection opened in registerData; the subscription made there is not
        // undone here.
        unregisterData();
        // Constant.mDevice is shared and static, so the listener added in registerDev must be
        // removed here or it would keep calling into this finished activity.
        Constant.mDevice.unRegisterDevListener();
        if (timer != null) {
            timer.cancel();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Single click handler for the bound views. The find-station, clean-mode and control actions
     * all act on the shared Constant.mDevice, which registerDev set to this screen's device.
     */
    @OnClick({R.id.layout_clean_model, R.id.layout_find_sta, R.id.layout_ctrl, R.id.iv_map, R.id.layout_offline})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_find_sta:
                // Sends the FIND_STA method from the current product's command map; for a D900
                // product that map comes from initD900Map, otherwise from initD400Map.
                CommandUtils.startClean(Constant.commandMap.get(Constant.FIND_STA).getMethod(), this, Constant.mDevice);
                break;
            case R.id.layout_ctrl:
                Intent intent = new Intent(this, ControlDeviceActivity.class);
                intent.putExtra("devId", devId);
                startActivity(intent);
                break;
            case R.id.iv_map:
                Intent mapIntent = new Intent(this, MapActivity.class);
                mapIntent.putExtra("devId", devId);
                // The map screen receives the area and time exactly as displayed, which is the
                // last value set by getCleanArea and getCleanTime; before any report arrives, the
                // text is whatever the layout sets.
                mapIntent.putExtra("area", mTvCleanArea.getText().toString());
                mapIntent.putExtra("time", mTvCleanTime.getText().toString());
                startActivity(mapIntent);
                break;
            case R.id.layout_clean_model:
                // The toggle depends on isStarting being current. If no CleanSwtichBean has
                // arrived yet, isStarting is still false and a tap always sends the switch-on
                // command.
                if (isStarting) {
                    CommandUtils.pushCleanSwtichOff(this, Constant.mDevice);
                } else {
                    CommandUtils.pushCleanSwtichOpen(this, Constant.mDevice);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reads the launch extras and wires the title bar. devId arrives under the "id" key but is
     * forwarded to child screens under "devId".
     */
    private void initData() {
        devId = getIntent().getStringExtra("id");
        isShare = getIntent().getBooleanExtra("isShare", false);
        mTitlebar.setTitle(getIntent().getStringExtra("name"));
        mTitlebar.leftExit(this);
        mTitlebar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While offline the menu button does nothing, so no MorePop is created.
                if (isOnline) {
                    morePop = new MorePop(LaserDeviceDetailActivity.this, devId, getIntent().getStringExtra("name"), isShare);
                    // The x offset is the real screen width minus the pop_x_offset dimension,
                    // which puts the popup near the right edge; the -20 y offset lifts it slightly
                    // over the title bar's bottom.
                    morePop.showAsDropDown(mTitlebar, ScreenUtil.getRealWidth() - getResources().getDimensionPixelOffset(R.dimen.pop_x_offset), -20);
                }
            }
        });
    }

    private void registerDev() {
        // Replaces the shared device instance, so every other screen that reads Constant.mDevice
        // now talks to this devId.
        Constant.mDevice = TuyaHomeSdk.newDeviceInstance(devId);
        Constant.mDevice.registerDevListener(new IDevListener() {
            @Override
            public void onDpUpdate(String devId, String dpStr) {
                Log.i("Robin", "onDpUpdate---" + devId + "---" + dpStr);
                if (devId.equals(devId)) {
                    // Parsing happens elsewhere; the activity only learns the results through the
                    // typed EventBus beans handled by the subscribers below.
                    CommandUtils.parseCommand(dpStr);
                }
            }

            @Override
            public void onRemoved(String devId) {
                Log.i("Robin", "onRemoved----" + devId);
                if (devId.equals(devId)) {
                    showOneToast("设备被移除");
                    // On removal the user sees a toast and the screen closes; onDestroy then
                    // performs the unregistration.
                    finishActivity();
                }
            }

            @Override
            public void onStatusChanged(String devId, boolean online) {
                Log.i("Robin", "onStatusChanged----" + devId + "----" + online);
            }

            @Override
            public void onNetworkStatusChanged(String devId, boolean status) {
                Log.i("Robin", "onNetworkStatusChanged----" + devId + "-----" + status);
            }

            @Override
            public void onDevInfoUpdate(String devId) {
                Log.i("Robin", "onDevInfoUpdate----" + devId);
            }
        });
    }

    /**
     * 在线状态
     *
     * @param online
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getOnlineState(OnlineBean online) {
        // Any OnlineBean counts as proof of life: it cancels the 5-second watchdog before it can
        // fire, hides the offline overlay and requests a fresh state report. If this arrives
        // before timer.start has run in the delayed task, the timer is started afterwards and can
        // still mark the device offline.
        if (timer != null) {
            timer.cancel();
        }
        setOnLineState(true);
        getState();
    }

    /**
     * 清扫开关状态
     *
     * @param cleanSwtichBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanSwtich(CleanSwtichBean cleanSwtichBean) {
        // D900 products report the switch as an object that is cast to Boolean; false means
        // stopped.
        if (Constant.D900List.contains(Constant.curPid)) {
            if (!(Boolean) cleanSwtichBean.getStatus()) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        }else{
            // The other family reports a string; only exactly "0" means stopped, and any other
            // value, such as "1", counts as running.
            if (cleanSwtichBean.getStatus().equals("0")) {
                isStarting = false;
            } else {
                isStarting = true;
            }
        }

    }

    /**
     * 电量
     *
     * @param eletricity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getElectricity(ElectricityBean eletricity) {
        // Bands: above 90 shows full, 76 to 90 shows the 75 icon, 26 to 75 the 25 icon, and 25 or
        // less the 15 icon. For example, 90 shows battery_75 and 25 shows battery_15.
        int ele = eletricity.getElectricity();
        Log.i("Robin", "电量-----" + ele);
        if (ele > 90) {
            mIvPower.setImageResource(R.drawable.battery_100);
        } else if (ele > 75) {
            mIvPower.setImageResource(R.drawable.battery_75);
        } else if (ele > 25) {
            mIvPower.setImageResource(R.drawable.battery_25);
        } else {
            mIvPower.setImageResource(R.drawable.battery_15);
        }
    }

    /**
     * 面积
     *
     * @param area
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanArea(CleanArea area) {
        // The area is shown as the raw number from the bean, with no unit or formatting added.
        mTvCleanArea.setText(String.valueOf(area.getArea()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanTime(CleanTime time) {
        // As with area, the time is shown as the bare number and is later passed on to the map
        // screen as text.
        mTvCleanTime.setText(String.valueOf(time.getTime()));
    }

    /**
     * 清扫状态
     *
     * @param status
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean status) {
        // Stored in shared Constant.workState so other code can read the last state. setStatusImg
        // runs first, and it may also rewrite mTvCleanModel through setCleanImg.
        Constant.workState = status.getWorkStatus();
        setStatusImg(Constant.workState);
        // Both branches map the same eight states to the same strings; only the spellings differ,
        // for example "Standby" versus "HALTING" or "Docking" versus "FIND_STA". An unmatched
        // value shows the unknown text.
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (status.getWorkStatus()) {
                case "Sleep":
                    mTvStatus.setText(R.string.clean_mode_sleep);
                    break;
                case "Standby":
                    mTvStatus.setText(R.string.clean_mode_wait);
                    break;
                case "Cleaning":
                    mTvStatus.setText(R.string.clean_mode_cleaning);
                    break;
                case "Clean_Comp":
                    mTvStatus.setText(R.string.clean_mode_clean_finsh);
                    break;
                case "Docking":
                    mTvStatus.setText(R.string.clean_mode_clean_find_sta);
                    break;
                case "Charging_Base":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_sta);
                    break;
                case "Charging_DC":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_dc);
                    break;
                case "Charge_Comp":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_finish);
                    break;
                default:
                    mTvStatus.setText(R.string.clean_mode_unkonwn);
                    break;
            }
        }else{
            // Upper-case names from the non-D900 protocol; note "CHARG_COMP" is matched exactly as
            // spelled.
            switch (status.getWorkStatus()) {
                case "SLEEP":
                    mTvStatus.setText(R.string.clean_mode_sleep);
                    break;
                case "HALTING":
                    mTvStatus.setText(R.string.clean_mode_wait);
                    break;
                case "CLEANING":
                    mTvStatus.setText(R.string.clean_mode_cleaning);
                    break;
                case "CLEAN_COMP":
                    mTvStatus.setText(R.string.clean_mode_clean_finsh);
                    break;
                case "FIND_STA":
                    mTvStatus.setText(R.string.clean_mode_clean_find_sta);
                    break;
                case "CHARGING_STA":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_sta);
                    break;
                case "CHARGING_DC":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_dc);
                    break;
                case "CHARG_COMP":
                    mTvStatus.setText(R.string.clean_mode_clean_charging_finish);
                    break;
                default:
                    mTvStatus.setText(R.string.clean_mode_unkonwn);
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean cleanStatus) {
        // In the D900 branch, an unmatched mode leaves the label unchanged because there is no
        // default case.
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (cleanStatus.getCleanStatus()) {
                case "smart":
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
                case "random":
                    mTvCleanModel.setText(R.string.ctrl_clean_random);
                    break;
                case "wall_follow":
                    mTvCleanModel.setText(R.string.ctrl_clean_wall);
                    break;
                case "spiral":
                    mTvCleanModel.setText(R.string.ctrl_clean_spot);
                    break;
                case "mop":
                    mTvCleanModel.setText(R.string.ctrl_clean_mop);
                    break;
            }
        }else{
            switch (cleanStatus.getCleanStatus()) {
                case "clean_auto":
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
                case "clean_random":
                    mTvCleanModel.setText(R.string.ctrl_clean_random);
                    break;
                case "clean_wall":
                    mTvCleanModel.setText(R.string.ctrl_clean_wall);
                    break;
                case "clean_spot":
                    mTvCleanModel.setText(R.string.ctrl_clean_spot);
                    break;
                // "find_sta" and the literal string "null" leave the label unchanged, while any
                // other unmatched mode falls back to the auto label.
                case "find_sta":
                case "null":
                    break;
                default:
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
            }
        }
    }

    /**
     * 获取故障信息
     *
     * @param faultBean
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFault(FaultBean faultBean) {
        // A new dialog is created for each FaultBean, so repeated fault reports stack separate
        // dialogs.
        new FaultDialog(this, faultBean.getFaultStr()).show();
    }

    /**
     * 获取信息
     */
    private void getCommandMsg() {
        // Only the online check runs here; the status values themselves are requested by getState
        // from inside initOnLine or later from getOnlineState.
        initOnLine();
    }

    /**
     * 初始化在线信息
     */
    private void initOnLine() {
        // D900 products need the current time before they report. The send is posted 100 ms after
        // onCreate, with a loading dialog shown meanwhile. The watchdog starts only after the time
        // has been sent.
        if (Constant.D900List.contains(Constant.curPid)) {
            showWaitingDialog(R.string.loading, true);
            //需要发送当前时间
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The time is packed as a decimal number of the form weekday, hour, minute,
                    // second.
                    Calendar calendar = Calendar.getInstance();
                    // For AM, HOUR (0 to 11) is zero-padded; for PM it becomes HOUR + 12, so 3 PM
                    // gives "15" and 12:xx PM gives "12". Midnight gives "00".
                    String hour = calendar.get(Calendar.AM_PM) == 0 ? calendar.get(Calendar.HOUR) < 10 ? "0" + String.valueOf(calendar.get(Calendar.HOUR)) : String.valueOf(calendar.get(Calendar.HOUR)) : String.valueOf(calendar.get(Calendar.HOUR) + 12);
                    String min = calendar.get(Calendar.MINUTE) < 10 ? "0" + String.valueOf(calendar.get(Calendar.MINUTE)) : String.valueOf(calendar.get(Calendar.MINUTE));
                    String sec = calendar.get(Calendar.SECOND) < 10 ? "0" + String.valueOf(calendar.get(Calendar.SECOND)) : String.valueOf(calendar.get(Calendar.SECOND));
                    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so after subtracting 1,
                    // Monday is "1". Sunday gives "0", which the next line turns into "7".
                    String week = String.valueOf(calendar.get(Calendar.DAY_OF_WEEK) - 1);
                    // Worked example: Wednesday 15:05:07 gives "3" + "15" + "05" + "07" = 3150507.
                    // The largest possible value, 7235959, fits easily in an int.
                    int time = Integer.parseInt((week.equals("0") ? "7" : week) + hour + min + sec);

                    CommandUtils.setTime(time, LaserDeviceDetailActivity.this, Constant.mDevice);
                    // Starts the 5-second offline watchdog; only an OnlineBean event cancels it.
                    timer.start();
                    getState();
                }
            }, 100);
        } else {
            // Non-D900 products skip the time send and the watchdog, so the offline overlay is
            // never shown for them from this path.
            isOnline = true;
            getState();
        }
    }

    private void registerData() {
        singleTransfer = TuyaHomeSdk.getTransferInstance();
        // The device is subscribed and the connection started before the listener is registered.
        singleTransfer.subscribeDevice(devId);
        singleTransfer.startConnect();
        singleTransfer.registerTransferDataListener(new ITuyaDataCallback<TransferDataBean>() {
            @Override
            public void onSuccess(TransferDataBean transferDataBean) {
                // Frames of 16 bytes or fewer are dropped. Longer ones are logged and posted to
                // EventBus as a hex string, which reaches String subscribers rather than the bean
                // handlers here.
                if (transferDataBean.getData().length > 16) {
                    Log.i("Robin1", "收到信息:" + HexTools.bytesToHexString(transferDataBean.getData()));
                    EventBus.getDefault().post(HexTools.bytesToHexString(transferDataBean.getData()));
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Log.i("Robin1", "错误:" + errorCode + "---" + errorMsg);
            }
        });

    }

    private void unregisterData() {
        if (singleTransfer != null) {
            // Only the connection is stopped; if registerData never ran, this does nothing.
            singleTransfer.stopConnect();
        }
    }

    private void setStatusImg(String worksta) {
        // The state name is first turned into an index from 0 to 7 in protocol order, with -1 for
        // anything unmatched, and then the index picks the icons. Unmatched states take the
        // default icon path.
        int workInt = -1;

        if (Constant.D900List.contains(Constant.curPid)) {
            switch (worksta) {
                case "Sleep":
                    workInt = 0;
                    break;
                case "Standby":
                    workInt = 1;
                    break;
                case "Cleaning":
                    workInt = 2;
                    break;
                case "Clean_Comp":
                    workInt = 3;
                    break;
                case "Docking":
                    workInt = 4;
                    break;
                case "Charging_Base":
                    workInt = 5;
                    break;
                case "Charging_DC":
                    workInt = 6;
                    break;
                case "Charge_Comp":
                    workInt = 7;
                    break;

            }
            // Sleep (0) sets only the station icon and leaves the clean-mode image as it was.
            // Cleaning (2) shows the pause icon. Docking (4) shows the in-progress station icon.
            // All other states, including unknown ones, restore the mode image from
            // CommonUtils.getCurCleanModel(devId).
            switch (workInt) {
                case 0:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case 1:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 2:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    break;
                case 3:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 4:
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 5:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 6:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 7:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                default:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
            }
        }else{
            // Same index mapping as above, with the non-D900 spellings.
            switch (worksta) {
                case "SLEEP":
                    workInt = 0;
                    break;
                case "HALTING":
                    workInt = 1;
                    break;
                case "CLEANING":
                    workInt = 2;
                    break;
                case "CLEAN_COMP":
                    workInt = 3;
                    break;
                case "FIND_STA":
                    workInt = 4;
                    break;
                case "CHARGING_STA":
                    workInt = 5;
                    break;
                case "CHARGING_DC":
                    workInt = 6;
                    break;
                case "CHARG_COMP":
                    workInt = 7;
                    break;
            }
            // Identical handling to the D900 switch above, so the two protocols only differ in
            // state names.
            switch (workInt) {
                case 0:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    break;
                case 1:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 2:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    mIvCleanMode.setImageResource(R.drawable.pause_icon);
                    break;
                case 3:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 4:
                    mIvFindSta.setImageResource(R.drawable.lightning_ing_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 5:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 6:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                case 7:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
                default:
                    mIvFindSta.setImageResource(R.drawable.lightning_icon);
                    setCleanImg(CommonUtils.getCurCleanModel(devId));
                    break;
            }
        }

    }

    /**
     * Sets both the mode icon and the mode label from a stored mode string; getCleanStatus updates
     * only the label. Mop exists only for D900 products.
     */
    private void setCleanImg(String cleanMode) {
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (cleanMode) {
                case "smart":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
                case "random":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_random_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_random);
                    break;
                case "wall_follow":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_wall_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_wall);
                    break;
                case "spiral":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_spot_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_spot);
                    break;
                case "mop":
                    mIvCleanMode.setImageResource(R.drawable.mop_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_mop);
                    break;
                // Any unrecognised or empty mode, for example one never saved, shows as auto.
                default:
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
            }
        }else{
            switch (cleanMode) {
                case "clean_auto":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
                case "clean_random":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_random_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_random);
                    break;
                case "clean_wall":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_wall_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_wall);
                    break;
                case "clean_spot":
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_spot_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_spot);
                    break;
                // As in the D900 branch, an unmatched mode falls back to the auto icon and label.
                default:
                    mIvCleanMode.setImageResource(R.drawable.clean_mode_auto_icon);
                    mTvCleanModel.setText(R.string.ctrl_clean_auto);
                    break;
            }
        }

    }

    /**
     * One-shot 5-second watchdog for D900 products. onTick is empty because the interval equals
     * the total time, so only onFinish matters. When it fires, the loading dialog is closed and
     * the offline overlay is shown.
     */
    private CountDownTimer timer = new CountDownTimer(5 * 1000, 5 * 1000) {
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
     * The parameter shadows the field, so the field is written through the qualified this. Any
     * exception thrown while updating the views is caught and printed.
     */
    private void setOnLineState(boolean isOnline) {
        try {
            LaserDeviceDetailActivity.this.isOnline = isOnline;
            // The waiting dialog is dismissed for both outcomes, so the loading spinner from
            // initOnLine closes whether the device turns out online or offline.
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


    private void getState() {
        List<String> dpIds = new ArrayList<>();
        // Requests battery, work state, area, time and clean switch by their data-point ids in the
        // current product's map; a missing key would make get return null and throw here.
        dpIds.add(Constant.commandMap.get(Constant.ELECTRICITY).getDp());
        dpIds.add(Constant.commandMap.get(Constant.WORK_STATUS).getDp());
        dpIds.add(Constant.commandMap.get(Constant.CLEAN_AREA).getDp());
        dpIds.add(Constant.commandMap.get(Constant.CLEAN_TIME).getDp());
        dpIds.add(Constant.commandMap.get(Constant.CLEAN_SWITCH).getDp());
        // The callback carries no values: the reported points come back through the device
        // listener and the EventBus subscribers. onError only shows a toast with the error code.
        Constant.mDevice.getDpList(dpIds, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                showOneToast("getDpError:" + code + "----" + error);
            }

            @Override
            public void onSuccess() {
                Log.i("Robin", "获取状态成功");
            }
        });
    }

    /**
     * 页面信息接受
     *
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the returning screen is expected to supply a "name" extra, which replaces
        // the title; for any other result the title stays unchanged.
        if (resultCode == RESULT_OK) {
            mTitlebar.setTitle(data.getStringExtra("name"));
        }
    }
}
