/*
 * Remote-control screen for a cleaning device: a three-column grid of command tiles, a start/pause
 * button and four direction pads, all sending commands through CommandUtils to Constant.mDevice.
 * Device state arrives as EventBus events handled on the main thread; each handler updates fields
 * such as fanLevel, waterLevel, pressureState, isFindSta or curIndex and then calls
 * initCommandList, which rebuilds the whole tile list from those fields and hands it to the
 * adapter. onCreate registers with EventBus and builds the adapter before getState replays the
 * cached device state 200 ms later, so handlers never meet a null adapter. Holding a direction pad
 * runs a worker thread that repeats the move command until release, when MOVE_STOP is sent.
 */
package com.ixtevik.dserlife.main;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.alibaba.fastjson.JSON;
import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.adapter.CtrlDeviceAdapter;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;
import com.ixtevik.dserlife.bean.CleanStatusBean;
import com.ixtevik.dserlife.bean.CleanSwtichBean;
import com.ixtevik.dserlife.bean.CommandItem;
import com.ixtevik.dserlife.bean.FanStatusBean;
import com.ixtevik.dserlife.bean.PressureBean;
import com.ixtevik.dserlife.bean.WaterStatusBean;
import com.ixtevik.dserlife.bean.WorkStatusBean;
import com.ixtevik.dserlife.utils.CommandUtils;
import com.ixtevik.dserlife.widget.PathOnTouchListener;
import com.ixtevik.dserlife.widget.WheelPickerDialog;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ControlDeviceActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before getState so the subscriber methods are already in place when the
        // delayed replay of cached state runs; onDestroy undoes this.
        EventBus.getDefault().register(this);
        mTitleBar.leftExit(this);
        devId = getIntent().getStringExtra("devId");
        // Must run before getState and before any event arrives, because every handler ends in
        // initCommandList, which calls mAdapter.setNewData.
        initRecyclerView();
        getState();
        setPath();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setPath() {
        // Direction codes passed to longPress are 0 up, 1 down, 2 left, 3 right and must match the
        // switch in longPress; each pad gets its own polygon for hit testing.
        mIvUp.setOnTouchListener(new PathOnTouchListener(upPath){
            @Override
            protected void onTouchDown() {
                longPress(0);
            }

            @Override
            protected void onTouchUp() {
                // The flag is cleared before MOVE_STOP is sent so the worker loop ends; if the
                // worker is mid-send, its own check after the send repeats the stop.
                bLongPress=false;
                CommandUtils.move(Constant.commandMap.get(Constant.MOVE_STOP).getMethod(),ControlDeviceActivity.this,Constant.mDevice);
            }
        });

        mIvDown.setOnTouchListener(new PathOnTouchListener(downPath){
            @Override
            protected void onTouchDown() {
                longPress(1);
            }

            @Override
            protected void onTouchUp() {
                bLongPress=false;
                CommandUtils.move(Constant.commandMap.get(Constant.MOVE_STOP).getMethod(),ControlDeviceActivity.this,Constant.mDevice);
            }
        });

        mIvLeft.setOnTouchListener(new PathOnTouchListener(leftPath) {
            @Override
            protected void onTouchDown() {
                longPress(2);
            }

            @Override
            protected void onTouchUp() {
                bLongPress=false;
                CommandUtils.move(Constant.commandMap.get(Constant.MOVE_STOP).getMethod(),ControlDeviceActivity.this,Constant.mDevice);
            }
        });

        mIvRight.setOnTouchListener(new PathOnTouchListener(rightPath) {
            @Override
            protected void onTouchDown() {
                longPress(3);
            }

            @Override
            protected void onTouchUp() {
                bLongPress=false;
                CommandUtils.move(Constant.commandMap.get(Constant.MOVE_STOP).getMethod(),ControlDeviceActivity.this,Constant.mDevice);
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_ctrl_device;
    }

    /**
     * The one list instance reused for the grid: initCommandList clears and refills it, then
     * passes this same object to the adapter each time.
     */
    private ArrayList<CommandItem> commandList = new ArrayList<>();
    CtrlDeviceAdapter mAdapter;
    private String devId;
    /**
     * Mode index from setCleanState: 0 auto, 1 random, 2 spot, 3 wall, 4 find station, 5
     * clean_sroom, -1 none; it picks which tile is drawn highlighted.
     */
    private int curIndex = -1;
    /**
     * 0, 1 or 2, choosing the fan icon and the wheel's start position; any other value makes
     * initCommandList add no fan tile at all.
     */
    private int fanLevel = 0;
    /**
     * Same 0..2 scale as fanLevel for the water tile and water dialog; only D900 devices update
     * it.
     */
    private int waterLevel = 1;
    private WheelPickerDialog mWindPowerDialog;
    private WheelPickerDialog mWaterDialog;
    /**
     * Bit 0 of the reported pressure value; pressure_open or pressure_close icon and the pressure
     * dialog's start index depend on it.
     */
    private boolean pressureState = false;
    /**
     * Bit 1 of the reported pressure value; the water tile is only added to the list while this is
     * true.
     */
    private boolean hasWater = false;
    private WheelPickerDialog mPressureDialog;
    private Handler mHandler=new Handler();
    /**
     * Set by setWorkState; while true, mode tiles are drawn without highlight.
     */
    private boolean isFindSta = false;
    /**
     * Chooses what the start button sends: off when true, open when false; only changed by reports
     * from the device.
     */
    private boolean isStarting;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.btn_start)
    ImageView mIvStart;
    @BindView(R.id.btn_up)
    ImageView mIvUp;
    @BindView(R.id.btn_down)
    ImageView mIvDown;
    @BindView(R.id.btn_left)
    ImageView mIvLeft;
    @BindView(R.id.btn_right)
    ImageView mIvRight;
    /**
     * Written on the UI thread by touch callbacks and read by the worker thread, hence volatile.
     */
    private volatile boolean bLongPress;
    /**
     * The worker compares this with itself, so a thread left running from an earlier press exits
     * as soon as a newer press replaces it.
     */
    private volatile Thread longPressThread;
    /**
     * Tick counter of the worker loop, reset on each press; a move is sent whenever it is a
     * multiple of 200.
     */
    private int longPressTime;
    /**
     * Copy of the last curIndex; values 2, 3 and 4 block the fan dialog.
     */
    private int cleanState = -1;

    /**
     * (x, y) vertices of the touch polygon for the up pad, handed to PathOnTouchListener.
     */
    private float[][] upPath =
            {
                    {27.966797f, 96.95703f},
                    {147.97046f, 230.90234f},
                    {205.97827f, 209.92578f},
                    {260.95386f, 233.94922f},
                    {397.96436f, 93.91016f},
                    {281.94873f, 24.945312f},
                    {119.95532f, 28.929688f},};

    /**
     * Touch polygon vertices for the down pad.
     */
    private float[][] downPath =
            {
                    {147.97046f, 16.914062f},
                    {3.9726562f, 160.9375f},
                    {123.97632f, 232.89062f},
                    {212.96558f, 235.9375f},
                    {301.95483f, 222.92969f},
                    {397.96436f, 163.92578f},
                    {267.97412f, 12.9296875f},
                    {209.96631f, 47.910156f},
                    {150.96973f, 16.914062f},
            };

    /**
     * Touch polygon vertices for the right pad.
     */
    private float[][] rightPath =
            {

                    {12.9748535f, 161.92188f},
                    {36.968994f, 216.9414f},
                    {8.953857f, 264.9297f},
                    {149.9524f, 405.90625f},
                    {218.9685f, 288.89453f},
                    {224.96704f, 148.91406f},
                    {145.96436f, 21.941406f},
                    {8.953857f, 154.94922f}



            };

    /**
     * Touch polygon vertices for the left pad.
     */
    private float[][] leftPath =
            {
                    {86.971924f, 14.910156f},
                    {31.963379f, 106.90234f},
                    {4.9699707f, 202.9375f},
                    {79.98462f, 408.89453f},
                    {230.96973f, 281.92188f},
                    {196.95605f, 206.92188f},
                    {234.95776f, 161.92188f},
                    {93.95923f, 21.941406f}

            };


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * All subscribers use ThreadMode.MAIN because they change views and adapter data.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanSwtich(CleanSwtichBean bean){
        initCleanSwitch(bean.getStatus());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWindPower(FanStatusBean bean){
        initWindPower(bean.getFanStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWaterStatus(WaterStatusBean bean){
        initWaterState(bean.getWaterStatus());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPressureState(PressureBean bean){
        initPreesureState(bean.getPressure());
    }

    /**
     * D900 devices report a boolean: Boolean.valueOf(String) is true only for "true" in any case,
     * so "false", "1" or "null" all show the start icon. Other devices report a code where only
     * "0" means stopped; "1" or "null" shows pause.
     */
    private void initCleanSwitch(Object cSwitch) {
        if (Constant.D900List.contains(Constant.curPid)) {
            boolean b = Boolean.valueOf(String.valueOf(cSwitch));
            if (!b) {
                mIvStart.setBackgroundResource(R.drawable.start_btn);
                isStarting = false;
            } else {
                mIvStart.setBackgroundResource(R.drawable.pause_btn);
                isStarting = true;
            }
        } else {
            String status = String.valueOf(cSwitch);
            if (status.equals("0")) {
                mIvStart.setBackgroundResource(R.drawable.start_btn);
                isStarting = false;
            } else {
                mIvStart.setBackgroundResource(R.drawable.pause_btn);
                isStarting = true;
            }
        }
    }

    /**
     * Set from the HALTING work state; only the D300 branch of initCommandList reads it, to
     * suppress all highlights.
     */
    private boolean isHalting = false;

    /**
     * D900 reports "2".."4" and others report names, both mapped to fanLevel 0..2; an unknown
     * value leaves fanLevel as it was but still rebuilds the list.
     */
    private void initWindPower(String s) {
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (s) {
                case "2":
                    fanLevel = 0;
                    break;
                case "3":
                    fanLevel = 1;
                    break;
                case "4":
                    fanLevel = 2;
                    break;
            }

        } else {
            switch (s) {
                case "FANHALTING":
                    fanLevel = 0;
                    break;
                case "FANNORAM":
                    fanLevel = 1;
                    break;
                case "FANMAX":
                    fanLevel = 2;
                    break;
            }
        }
        // Passes the stored curIndex so the current mode highlight survives the rebuild.
        initCommandList(commandList, this.curIndex);
    }

    /**
     * Only D900 devices track water level; for others the event is ignored and the list is not
     * rebuilt.
     */
    private void initWaterState(String s) {
        if (Constant.D900List.contains(Constant.curPid)) {
            switch (s) {
                case "2":
                    waterLevel = 0;
                    break;
                case "3":
                    waterLevel = 1;
                    break;
                case "4":
                    waterLevel = 2;
                    break;
            }
            initCommandList(commandList, curIndex);
        }
    }

    /**
     * Decodes two bits: e.g. s = 3 gives pressureState and hasWater true, s = 2 gives
     * pressureState false and hasWater true, s = 0 hides the water tile.
     */
    private void initPreesureState(int s) {
        if (Constant.D900List.contains(Constant.curPid)) {
            if ((s & 1) == 1) {
                pressureState = true;
            } else {
                pressureState = false;
            }
            if ((s & 2) == 2) {
                hasWater = true;
            } else {
                hasWater = false;
            }
            initCommandList(commandList, curIndex);
        }
    }



    /**
     * Sends the toggle only; the icon flips when the device answers with a CleanSwtichBean, not on
     * the click itself.
     */
    @OnClick(R.id.btn_start)
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_start:
                if (isStarting) {
                    CommandUtils.pushCleanSwtichOff(this, Constant.mDevice);
                } else {
                    CommandUtils.pushCleanSwtichOpen(this, Constant.mDevice);
                }
                break;

        }
    }

    private void initRecyclerView() {
        // Three columns, so the D900 list of up to nine tiles fills three rows.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        RecyclerViewUtil.addSpaceByRes(mRecyclerView, layoutManager, R.dimen.ctrl_grid_width, R.dimen.ctrl_grid_height);
        mAdapter = new CtrlDeviceAdapter();
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
        // Fills the grid before any state arrives, with no mode highlighted.
        initCommandList(commandList, -1);
        mAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener<CtrlDeviceAdapter.ViewHolder>() {
            @Override
            public void onItemClick(ViewGroup parent, CtrlDeviceAdapter.ViewHolder viewHolder, int position) {
                // Tiles are told apart by label, not position, because position differs by device
                // family (D300 has no random tile and only D900 has water and pressure tiles).
                CommandItem item = mAdapter.getItem(position);
                if (item.getName().equals(getResources().getString(R.string.ctrl_clean_auto))) {
                    CommandUtils.startClean(Constant.commandMap.get(Constant.CLEAN_AUTO).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_clean_random))) {
                    CommandUtils.startClean(Constant.commandMap.get(Constant.CLEAN_RANDOM).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_clean_spot))) {
                    CommandUtils.startClean(Constant.commandMap.get(Constant.CLEAN_SOPT).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_clean_wall))) {
                    CommandUtils.startClean(Constant.commandMap.get(Constant.CLEAN_WALL).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_find_robbot))) {
                    // Find-robot is sent as a raw data point set to true rather than through a
                    // method name like the other tiles.
                    HashMap<String, Object> map = new HashMap<>();
                    map.put(Constant.commandMap.get(Constant.FIND_ROBOT).getDp(), true);
                    CommandUtils.pushCommand(ControlDeviceActivity.this, Constant.mDevice, map);
                } else if (item.getName().equals(getResources().getString(R.string.ctrl_find_sta))) {
                    CommandUtils.startClean(Constant.commandMap.get(Constant.FIND_STA).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (item.getName().equals(getResources().getString(R.string.fan_level))) {
                    // While cleanState is spot (2), wall (3) or find station (4) the fan tile does
                    // nothing.
                    if(cleanState != 2 && cleanState != 3 && cleanState != 4){
                        showFanDialog();
                    }
                } else if (item.getName().equals(getResources().getString(R.string.water_level))) {
                    showWaterDialog();
                }else if(item.getName().equals(getResources().getString(R.string.pressure_state))){
                    showPressureDialog();
                }
            }
        });
    }

    /**
     * Sets both curIndex and cleanState before rebuilding, so callers that pass this.curIndex keep
     * them equal. D900 gets four modes, find station, find robot, fan, water while hasWater, and
     * pressure; D300 gets three modes without random, find station, find robot and fan; any other
     * device gets four modes, find station, find robot and fan.
     */
    private ArrayList<CommandItem> initCommandList(ArrayList<CommandItem> commandList, int curIndex) {
        this.curIndex = curIndex;
        this.cleanState = curIndex;
        commandList.clear();
        if (Constant.D900List.contains(Constant.curPid)) {
            // On D900 a mode tile is highlighted only if it is curIndex and the robot is not
            // heading to the station; the station tile itself highlights only for curIndex 4.
            if (curIndex == 0 && !isFindSta) {
                commandList.add(new CommandItem(R.drawable.clean_mode_auto_icon_press, getResources().getString(R.string.ctrl_clean_auto)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_auto_icon, getResources().getString(R.string.ctrl_clean_auto)));
            }
            if (curIndex == 1 && !isFindSta) {
                commandList.add(new CommandItem(R.drawable.clean_mode_random_icon_press, getResources().getString(R.string.ctrl_clean_random)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_random_icon, getResources().getString(R.string.ctrl_clean_random)));
            }
            if (curIndex == 2 && !isFindSta) {
                commandList.add(new CommandItem(R.drawable.clean_mode_spot_icon_press, getResources().getString(R.string.ctrl_clean_spot)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_spot_icon, getResources().getString(R.string.ctrl_clean_spot)));
            }
            if (curIndex == 3 && !isFindSta) {
                commandList.add(new CommandItem(R.drawable.clean_mode_wall_icon_press, getResources().getString(R.string.ctrl_clean_wall)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_wall_icon, getResources().getString(R.string.ctrl_clean_wall)));
            }
            if (curIndex == 4) {
                commandList.add(new CommandItem(R.drawable.lightning_ing_icon, getResources().getString(R.string.ctrl_find_sta)));
            } else {
                commandList.add(new CommandItem(R.drawable.lightning_icon, getResources().getString(R.string.ctrl_find_sta)));
            }
            commandList.add(new CommandItem(R.drawable.find_robbot_icon, getResources().getString(R.string.ctrl_find_robbot)));
            switch (fanLevel) {
                case 0:
                    commandList.add(new CommandItem(R.drawable.fan_1_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 1:
                    commandList.add(new CommandItem(R.drawable.fan_2_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 2:
                    commandList.add(new CommandItem(R.drawable.fan_3_icon, getResources().getString(R.string.fan_level)));
                    break;
            }
            if (hasWater) {
                switch (waterLevel) {
                    case 0:
                        commandList.add(new CommandItem(R.drawable.water_1_icon, getResources().getString(R.string.water_level)));
                        break;
                    case 1:
                        commandList.add(new CommandItem(R.drawable.water_2_icon, getResources().getString(R.string.water_level)));
                        break;
                    case 2:
                        commandList.add(new CommandItem(R.drawable.water_3_icon, getResources().getString(R.string.water_level)));
                        break;
                }
            }
            if(pressureState){
                commandList.add(new CommandItem(R.drawable.pressure_open, getResources().getString(R.string.pressure_state)));
            }else{
                commandList.add(new CommandItem(R.drawable.pressure_close, getResources().getString(R.string.pressure_state)));
            }
        } else if (Constant.D300List.contains(Constant.curPid)) {
            //d300特殊
            if (curIndex == 0 && !isFindSta && !isHalting) {
                commandList.add(new CommandItem(R.drawable.clean_mode_auto_icon_press, getResources().getString(R.string.ctrl_clean_auto)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_auto_icon, getResources().getString(R.string.ctrl_clean_auto)));
            }
            // D300 has no random tile, so curIndex 1 leaves every tile unhighlighted.
            if (curIndex == 2 && !isFindSta && !isHalting) {
                commandList.add(new CommandItem(R.drawable.clean_mode_spot_icon_press, getResources().getString(R.string.ctrl_clean_spot)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_spot_icon, getResources().getString(R.string.ctrl_clean_spot)));
            }
            if (curIndex == 3 && !isFindSta && !isHalting) {
                commandList.add(new CommandItem(R.drawable.clean_mode_wall_icon_press, getResources().getString(R.string.ctrl_clean_wall)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_wall_icon, getResources().getString(R.string.ctrl_clean_wall)));
            }
            // Unlike the other branches, D300 lights the station tile for either curIndex 4 or
            // isFindSta, but never while halting.
            if ((curIndex == 4 || isFindSta) && !isHalting) {
                commandList.add(new CommandItem(R.drawable.lightning_ing_icon, getResources().getString(R.string.ctrl_find_sta)));
            } else {
                commandList.add(new CommandItem(R.drawable.lightning_icon, getResources().getString(R.string.ctrl_find_sta)));
            }
            commandList.add(new CommandItem(R.drawable.find_robbot_icon, getResources().getString(R.string.ctrl_find_robbot)));
            switch (fanLevel) {
                case 0:
                    commandList.add(new CommandItem(R.drawable.fan_1_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 1:
                    commandList.add(new CommandItem(R.drawable.fan_2_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 2:
                    commandList.add(new CommandItem(R.drawable.fan_3_icon, getResources().getString(R.string.fan_level)));
                    break;
            }
        } else {
            if (curIndex == 0 && !isFindSta) {
                commandList.add(new CommandItem(R.drawable.clean_mode_auto_icon_press, getResources().getString(R.string.ctrl_clean_auto)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_auto_icon, getResources().getString(R.string.ctrl_clean_auto)));
            }
            if (curIndex == 1 && !isFindSta) {
                commandList.add(new CommandItem(R.drawable.clean_mode_random_icon_press, getResources().getString(R.string.ctrl_clean_random)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_random_icon, getResources().getString(R.string.ctrl_clean_random)));
            }
            if (curIndex == 2 && !isFindSta) {
                commandList.add(new CommandItem(R.drawable.clean_mode_spot_icon_press, getResources().getString(R.string.ctrl_clean_spot)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_spot_icon, getResources().getString(R.string.ctrl_clean_spot)));
            }
            if (curIndex == 3 && !isFindSta) {
                commandList.add(new CommandItem(R.drawable.clean_mode_wall_icon_press, getResources().getString(R.string.ctrl_clean_wall)));
            } else {
                commandList.add(new CommandItem(R.drawable.clean_mode_wall_icon, getResources().getString(R.string.ctrl_clean_wall)));
            }
            if (curIndex == 4) {
                commandList.add(new CommandItem(R.drawable.lightning_ing_icon, getResources().getString(R.string.ctrl_find_sta)));
            } else {
                commandList.add(new CommandItem(R.drawable.lightning_icon, getResources().getString(R.string.ctrl_find_sta)));
            }
            commandList.add(new CommandItem(R.drawable.find_robbot_icon, getResources().getString(R.string.ctrl_find_robbot)));
            switch (fanLevel) {
                case 0:
                    commandList.add(new CommandItem(R.drawable.fan_1_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 1:
                    commandList.add(new CommandItem(R.drawable.fan_2_icon, getResources().getString(R.string.fan_level)));
                    break;
                case 2:
                    commandList.add(new CommandItem(R.drawable.fan_3_icon, getResources().getString(R.string.fan_level)));
                    break;
            }
        }
        // The adapter receives the same list object on every rebuild.
        mAdapter.setNewData(commandList);
        return commandList;
    }

    /**
     * Replays the cached data points 200 ms after creation by serializing them to JSON for
     * CommandUtils.parseCommand; nothing happens when Constant.deviceBean is null, and parse
     * errors are printed rather than crashing the screen.
     */
    private void getState() {
        mHandler.postDelayed(()->{
            try {
                if(Constant.deviceBean !=null){
                    CommandUtils.parseCommand(JSON.toJSONString(Constant.deviceBean.getDps()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        },200);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCleanStatus(CleanStatusBean cleanStatusBean) {
        String cleanState = cleanStatusBean.getCleanStatus();
        setCleanState(cleanState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWorkStatus(WorkStatusBean workStatusBean) {
        Log.i("Jim", "工作:" + workStatusBean.getWorkStatus());
        setWorkState(workStatusBean.getWorkStatus());
    }

    /**
     * Two vocabularies map to the same index, e.g. "clean_spot" and "spiral" both give 2.
     * "clean_sroom" gives 5, which matches no tile, and "null" or any unknown value gives -1; in
     * both cases nothing is highlighted.
     */
    private void setCleanState(String cleanState) {
        switch (cleanState) {
            case "clean_auto":
            case "smart":
                this.initCommandList(commandList, 0);
                break;
            case "clean_random":
            case "random":
                this.initCommandList(commandList, 1);
                break;
            case "clean_spot":
            case "spiral":
                this.initCommandList(commandList, 2);
                break;
            case "clean_wall":
            case "wall_follow":
                this.initCommandList(commandList, 3);
                break;
            case "find_sta":
            case "chargego":
                this.initCommandList(commandList, 4);
                break;
            case "clean_sroom":
                this.initCommandList(commandList, 5);
                break;
            case "null":
                this.initCommandList(commandList, -1);
                break;
            default:
                this.initCommandList(commandList, -1);
                break;
        }
    }


    /**
     * Built anew on every open so the wheel starts at the current fanLevel, as is the water dialog.
     * The pressure dialog is created once and keeps the selection index it had at first creation.
     */
    private void showFanDialog() {
        // The wheel starts at fanLevel, and the picked label is compared with R.array.wind_power
        // entries 0, 1 and 2 to choose FAN_STOP, FAN_NORMAL or FAN_MAX.
        mWindPowerDialog = new WheelPickerDialog(this, R.string.select_wind_power, R.array.wind_power, this.fanLevel, selectedItem -> {
            String[] windPowerArray = ControlDeviceActivity.this.getResources().getStringArray(R.array.wind_power);
            if (selectedItem.equals(windPowerArray[0])) {
                CommandUtils.selectWindPower(Constant.commandMap.get(Constant.FAN_STOP).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            } else if (selectedItem.equals(windPowerArray[1])) {
                CommandUtils.selectWindPower(Constant.commandMap.get(Constant.FAN_NORMAL).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            } else if (selectedItem.equals(windPowerArray[2])) {
                CommandUtils.selectWindPower(Constant.commandMap.get(Constant.FAN_MAX).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
            }
        });
        mWindPowerDialog.show();
    }

    private void showWaterDialog() {
            // Uses the wind_power labels too, mapping entries 0, 1 and 2 to WATER_MIN,
            // WATER_NORNAL and WATER_MAX.
            mWaterDialog = new WheelPickerDialog(this, R.string.select_water, R.array.wind_power, this.waterLevel, selectedItem -> {
                String[] waterArray = ControlDeviceActivity.this.getResources().getStringArray(R.array.wind_power);
                if (selectedItem.equals(waterArray[0])) {
                    CommandUtils.selectWater(Constant.commandMap.get(Constant.WATER_MIN).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (selectedItem.equals(waterArray[1])) {
                    CommandUtils.selectWater(Constant.commandMap.get(Constant.WATER_NORNAL).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (selectedItem.equals(waterArray[2])) {
                    CommandUtils.selectWater(Constant.commandMap.get(Constant.WATER_MAX).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                }
            });
        mWaterDialog.show();
    }

    private void showPressureDialog() {
        if (mPressureDialog == null) {
            // Entry 0 of pressure_state_list stands for open and entry 1 for off, so a true
            // pressureState starts the wheel at 0.
            int pressureSelectedIndex = pressureState ? 0 : 1;
            mPressureDialog = new WheelPickerDialog(this, R.string.pressure_state, R.array.pressure_state_list, pressureSelectedIndex, selectedItem -> {
                String[] pressureArray = ControlDeviceActivity.this.getResources().getStringArray(R.array.pressure_state_list);
                if (selectedItem.equals(pressureArray[0])) {
                    CommandUtils.setPressureState(Constant.commandMap.get(Constant.PRESSURE_STATE_OPEN).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                } else if (selectedItem.equals(pressureArray[1])) {
                    CommandUtils.setPressureState(Constant.commandMap.get(Constant.PRESSURE_STATE_OFF).getMethod(), ControlDeviceActivity.this, Constant.mDevice);
                }
            });
        }
        mPressureDialog.show();
    }

    /**
     * Starts a worker thread that repeats the move command for as long as bLongPress stays true
     * and no later press has started another thread. The matching onTouchUp clears the flag to end
     * the loop and then sends MOVE_STOP.
     */
    private void longPress(int direction) {
         // The flag and counter are reset before the new thread is assigned; assigning
         // longPressThread makes any older worker fail its identity check and stop.
         bLongPress = true;
         longPressTime = 0;
         longPressThread = new Thread(){
            @Override
            public void run() {
                super.run();
                // Loops until release clears bLongPress or a newer press replaces longPressThread.
                while (bLongPress && longPressThread == this) {
                    try {
                        // With one tick per 1 ms sleep, the move is sent at tick 0 and then about
                        // every 200 ms plus the time each send takes.
                        if (longPressTime % 200 == 0) {
                            switch (direction){
                                case 0:
                                    CommandUtils.move(Constant.commandMap.get(Constant.MOVE_FOWARD).getMethod(),ControlDeviceActivity.this,Constant.mDevice);
                                    break;
                                case 1:
                                    CommandUtils.move(Constant.commandMap.get(Constant.MOVE_BACKWARD).getMethod(),ControlDeviceActivity.this,Constant.mDevice);
                                    break;
                                case 2:
                                    CommandUtils.move(Constant.commandMap.get(Constant.MOVE_LEFT).getMethod(),ControlDeviceActivity.this,Constant.mDevice);
                                    break;
                                case 3:
                                    CommandUtils.move(Constant.commandMap.get(Constant.MOVE_RIGHT).getMethod(),ControlDeviceActivity.this,Constant.mDevice);
                                    break;
                            }
                            // Released while this move was being sent: stop again, so that
                            // MOVE_STOP stays the last command.
                            if (!bLongPress) {
                                CommandUtils.move(Constant.commandMap.get(Constant.MOVE_STOP).getMethod(),ControlDeviceActivity.this,Constant.mDevice);
                            }
                        }
                        // SystemClock.sleep ignores interrupts, so the loop only ends through its
                        // condition.
                        SystemClock.sleep(1);
                        longPressTime++;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
         };
         longPressThread.start();
    }

    private void setWorkState(String workState) {
        // Any work state other than "HALTING" clears isHalting.
        isHalting = workState.equals("HALTING");
        // D900 reports the station search as "Docking", other devices as "FIND_STA".
        isFindSta = workState.equals(Constant.D900List.contains(Constant.curPid) ? "Docking" : "FIND_STA");
        // Rebuilds with the stored curIndex, so only the halting and station flags change what is
        // shown.
        initCommandList(commandList, curIndex);
    }
}
