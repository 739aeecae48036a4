/*
 * Shows the remaining life of the brush, roll brush and HEPA filter as percentages and progress
 * bars, and lets the user reset each one. Initial values are read from the dps of the shared
 * Constant.deviceBean, and updates then arrive as ConsumableBean events on the main thread. The
 * activity registers with EventBus in onCreate and unregisters in onDestroy so those updates reach
 * only a live screen. A long press on a part shows a confirm dialog, and confirming pushes a
 * one-entry command map to Constant.mDevice through CommandUtils.
 */
package com.ixtevik.dserlife.main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnLongClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.bean.ConsumableBean;
import com.ixtevik.dserlife.utils.CommandUtils;
import com.ixtevik.dserlife.widget.CommonDialog;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConsumableActivity extends BaseActivity {

    @BindView(R.id.progress_brush)
    ProgressBar mBrushPro;
    @BindView(R.id.progress_rollbrush)
    ProgressBar mRollBrushPro;
    @BindView(R.id.tv_brush_life)
    TextView mTvBrushLife;
    @BindView(R.id.tv_rollbrush_life)
    TextView mTvRollBrushLife;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.progress_hepa)
    ProgressBar mHepaProgress;
    @BindView(R.id.tv_hepa_life)
    TextView mTvHepaLife;

    private String devId;
    /**
     * Main-thread handler for the delayed first fill; onDestroy clears it so the post cannot run
     * after the views are gone.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration comes before the delayed fill, so an event arriving in the first 200 ms is
        // shown and then overwritten by the cached value.
        EventBus.getDefault().register(this);
        mTitleBar.leftExit(this);
        initData();
        // Fills the views from cached dps once, 200 ms later, unless the screen is closed first.
        // Later values arrive through getConsumable.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                sendCommand();
            }
        }, 200);
    }

    @Override
    protected void onDestroy() {
        // Unregistering here, before super, stops events from reaching views of a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initData() {
        devId = getIntent().getStringExtra("devId");
    }

    @OnLongClick({R.id.layout_brush, R.id.layout_rollbrush, R.id.layout_hepa})
    public boolean onLongClixck(View v) {
        switch (v.getId()) {
            case R.id.layout_hepa:
                CommonDialog hepaDialog = new CommonDialog(ConsumableActivity.this, getResources().getString(R.string.reset_brush), new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        HashMap<String, Object> command = new HashMap<String, Object>();
                        // Each reset maps the action's dp id from Constant.commandMap to the value
                        // returned by getMethod, giving a single-entry command.
                        command.put(Constant.commandMap.get(Constant.RESET_HEPA).getDp(), Constant.commandMap.get(Constant.RESET_HEPA).getMethod());
                        CommandUtils.pushCommand(ConsumableActivity.this, Constant.mDevice,command);
                    }
                });
                hepaDialog.show();
                break;
            case R.id.layout_brush:
                CommonDialog brushDialog = new CommonDialog(ConsumableActivity.this, getResources().getString(R.string.reset_brush), new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        HashMap<String, Object> command = new HashMap<String, Object>();
                        command.put(Constant.commandMap.get(Constant.RESET_BRUSH).getDp(), Constant.commandMap.get(Constant.RESET_BRUSH).getMethod());
                        CommandUtils.pushCommand(ConsumableActivity.this, Constant.mDevice,command);
                    }
                });
                brushDialog.show();
                break;
            case R.id.layout_rollbrush:
                CommonDialog rollBrushDialog = new CommonDialog(ConsumableActivity.this, getResources().getString(R.string.reset_brush), new CommonDialog.OnClickListener() {
                    @Override
                    public void onClick() {
                        HashMap<String, Object> command = new HashMap<String, Object>();
                        command.put(Constant.commandMap.get(Constant.RESET_ROLL_BRUSH).getDp(), Constant.commandMap.get(Constant.RESET_ROLL_BRUSH).getMethod());
                        CommandUtils.pushCommand(ConsumableActivity.this, Constant.mDevice,command);
                    }
                });
                rollBrushDialog.show();
                break;
        }
        // Returning false leaves the long press unconsumed for all three parts.
        return false;
    }

    private void sendCommand() {
        mTvBrushLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get(Constant.BRUSH_LIFE).getDp()) + "%");
        // The dp value is turned into text and parsed, so a value that is not a whole number
        // throws NumberFormatException here; a value of 80 shows "80%" and sets the bar to 80.
        mBrushPro.setProgress(Integer.parseInt(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get(Constant.BRUSH_LIFE).getDp()))));
        mTvRollBrushLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get(Constant.ROLL_BRUSH_LIFE).getDp()) + "%");
        mRollBrushPro.setProgress(Integer.parseInt(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get(Constant.ROLL_BRUSH_LIFE).getDp()))));
        mTvHepaLife.setText(Constant.deviceBean.getDps().get(Constant.commandMap.get(Constant.HEPA_LIFE).getDp()) + "%");
        mHepaProgress.setProgress(Integer.parseInt(String.valueOf(Constant.deviceBean.getDps().get(Constant.commandMap.get(Constant.HEPA_LIFE).getDp()))));
    }


    /**
     * Routes a pushed life value by type: 1 updates the brush, 2 the roll brush, 3 the HEPA
     * filter; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getConsumable(ConsumableBean pushLifeBean) {

        switch (pushLifeBean.getType()) {
            case 1:
                mTvBrushLife.setText(pushLifeBean.getLife() + "%");
                // The life value serves as both the percentage text and the progress, e.g. 45
                // shows "45%" with the bar at 45.
                mBrushPro.setProgress(pushLifeBean.getLife());
                break;
            case 2:
                mTvRollBrushLife.setText(pushLifeBean.getLife() + "%");
                mRollBrushPro.setProgress(pushLifeBean.getLife());
                break;
            case 3:
                mTvHepaLife.setText(pushLifeBean.getLife() + "%");
                mHepaProgress.setProgress(pushLifeBean.getLife());
                break;
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_consumable;
    }
}
