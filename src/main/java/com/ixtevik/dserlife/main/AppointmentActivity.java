/*
 * Lists the device's appointment timers from the Tuya timer manager and lets the user add, edit or
 * delete them. onResume calls autoRefresh, whose refresh listener runs initData, so the list
 * reloads on first entry and again after returning from the add or edit screen. A tap on the add
 * button opens AddAppointmentActivity with only devId, while a tap on a row also passes that
 * timer's fields so the screen edits it. A long press asks for confirmation, removes the timer
 * under the shared task name, then refreshes the list again.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.dlc.commonlibrary.utils.rv_tool.RecyclerViewUtil;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.adapter.AppointmentAdapter;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.widget.CommonDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

public class AppointmentActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    /**
     * Device id read from the launching intent; every timer query, removal and child screen uses
     * it.
     */
    private String devId;
    private AppointmentAdapter adapter;
    /**
     * Kept as a field so the confirm callback can dismiss the same dialog it was built with.
     */
    private CommonDialog dialog;

    @OnClick({R.id.tv_add_appointment})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_appointment:
                Intent intent = new Intent(AppointmentActivity.this, AddAppointmentActivity.class);
                intent.putExtra("devId", devId);
                startActivity(intent);
                break;

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        devId = getIntent().getStringExtra("devId");
        mTitleBar.leftExit(this);
        // The region hint is filled from the timezone of the globally cached device bean, not from
        // the intent.
        mTvRegion.setText(String.format(getResources().getString(R.string.appointment_tips2), Constant.deviceBean.getTimezoneId()));
        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new AppointmentAdapter(this, devId);
        recyclerView.setAdapter(adapter);
        RecyclerViewUtil.addSpaceByRes(recyclerView, layoutManager, R.dimen.text_size_36);
        // Both a pull and autoRefresh end here, so initData is the single place the list is
        // fetched.
        mRefreshLayout.setOnRefreshListener(refreshLayout -> initData());
        adapter.setOnItemClickListener((group, v, position) -> {
            Timer timerBean = adapter.getItem(position);
            Intent intent = new Intent(AppointmentActivity.this, AddAppointmentActivity.class);
            // Passing time, loops, timer id and dp id lets the add screen open as an editor for
            // this timer; the add button sends devId alone.
            intent.putExtra("time", timerBean.getTime());
            intent.putExtra("repeat", timerBean.getLoops());
            intent.putExtra("timeId", timerBean.getTimerId());
            intent.putExtra("dpId", timerBean.getDpId());
            intent.putExtra("devId", devId);
            startActivity(intent);
        });
        adapter.setOnItemLongClickListener((group, v, position) -> {
            dialog = new CommonDialog(this, getResources().getString(R.string.delete_appointment), () -> {
                // The item is read at confirm time using the position captured when the row was
                // long-pressed.
                Timer timer = adapter.getItem(position);
                dialog.dismiss();
                showWaitingDialog(R.string.deleting, true);
                TuyaHomeSdk.getTimerManagerInstance().removeTimerWithTask(Constant.APPOINTMENT_TASK_NAME, devId, timer.getTimerId(), new IResultStatusCallback() {
                    @Override
                    public void onSuccess() {
                        dismissWaitingDialog();
                        // Re-fetches instead of removing the row locally, so the list matches the
                        // server after each deletion.
                        mRefreshLayout.autoRefresh();
                    }

                    @Override
                    public void onError(String errorCode, String errorMessage) {
                        dismissWaitingDialog();
                        showOneToast(errorCode + errorMessage);
                    }
                });
            });
            dialog.show();
            // Returning false leaves the long press unconsumed.
            return false;
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show as well as on every return, so onCreate needs no separate initial
        // load.
        mRefreshLayout.autoRefresh();
    }

    private void initData() {
        TuyaHomeSdk.getTimerManagerInstance().getTimerWithTask(Constant.APPOINTMENT_TASK_NAME, devId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                // The adapter content is replaced with the task's timer list; both callbacks end
                // the spinner so it does not stay open after an error.
                adapter.setNewData(timerTask.getTimerList());
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(String errorCode, String errorMessage) {
                showOneToast(errorCode + errorMessage);
                mRefreshLayout.finishRefresh();
            }
        });


    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_appointment;
    }

}
