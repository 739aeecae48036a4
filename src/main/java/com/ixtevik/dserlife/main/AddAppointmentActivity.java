/*
 * Creates or edits a scheduled timer for one device through the Tuya timer manager. initData
 * chooses the command by product id and, when the intent carries a timeId, fills the picker and
 * weekday text from the existing timer. The repeat row opens WeekActivity, whose result replaces
 * repeatStr; the title bar's right button runs save, which adds a timer when there is no timeId
 * and updates it otherwise, shows a waiting dialog and closes the screen on success.
 */
package com.ixtevik.dserlife.main;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.OnClick;

import cn.dlc.commonlibrary.ui.widget.TitleBar;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.BaseActivity;
import com.ixtevik.dserlife.utils.CommonUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Describe：定时
 */

public class AddAppointmentActivity extends BaseActivity {
    @BindView(R.id.titlebar)
    TitleBar mTitleBar;
    @BindView(R.id.timepicker)
    TimePicker mTimePicker;
    @BindView(R.id.tv_week)
    TextView mTvWeek;


    private Map<String, Object> commandMap = new HashMap<>();
    /**
     * One '0' or '1' per weekday entry of week_list; all zeros until the user picks days or an
     * existing timer is loaded.
     */
    private String repeatStr = "0000000";
    private String time = "";
    private String devId;
    /**
     * Set only in edit mode; save uses its emptiness to choose between adding and updating.
     */
    private String timeId;
    private String dpId;
    /**
     * Mode value sent with the timer; it also goes into the update payload built in save.
     */
    private String autoMode = "";

    @Override
    protected int getLayoutID() {
        return R.layout.activity_add_appointment;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleBar.leftExit(this);
        initData();
        initTimePicker();
        mTitleBar.setRightOnClickListener(v -> {
            save();
        });

    }

    private void initData() {
        // For example, a current product id found in D900List sends data point "3" as "smart"; any
        // other sends "102" as "clean_auto".
        if (Constant.D900List.contains(Constant.curPid)) {
            commandMap.put("3", "smart");
            autoMode = "smart";
        } else {
            commandMap.put("102", "clean_auto");
            autoMode = "clean_auto";
        }

        devId = getIntent().getStringExtra("devId");
        // Edit mode expects the extras time as hour:minute, plus repeat and dpId; "8:30" sets the
        // picker to hour 8, minute 30.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("timeId"))) {
            timeId = getIntent().getStringExtra("timeId");
            time = getIntent().getStringExtra("time");
            repeatStr = getIntent().getStringExtra("repeat");
            dpId = getIntent().getStringExtra("dpId");
            String[] timeStr = getIntent().getStringExtra("time").split(":");
            // setHour and setMinute exist only from API 23, so older devices use the
            // setCurrentHour and setCurrentMinute calls.
            if (Build.VERSION.SDK_INT >= 23 ){
                mTimePicker.setHour(Integer.parseInt(timeStr[0]));
                mTimePicker.setMinute(Integer.parseInt(timeStr[1]));
            }else {
                mTimePicker.setCurrentHour(Integer.parseInt(timeStr[0]));
                mTimePicker.setCurrentMinute(Integer.parseInt(timeStr[1]));
            }
            mTvWeek.setText(CommonUtils.getLooperMes(this, repeatStr));
        }
    }

    private void initTimePicker() {
        mTimePicker.setIs24HourView(true);
    }

    @OnClick({R.id.layout_repeat})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.layout_repeat:
                // Request code 1; onActivityResult checks only for RESULT_OK, not the request
                // code.
                startActivityForResult(new Intent(this, WeekActivity.class), 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On RESULT_OK the returned "result" string is shown as day names and becomes the new
        // repeat pattern.
        if (resultCode == RESULT_OK) {
            mTvWeek.setText(getWeekResult(data.getStringExtra("result")));
            repeatStr = data.getStringExtra("result");
        }
    }

    /**
     * Each character at index i is matched with week_list entry i, so value must be at least as
     * long as that array or substring throws. With seven entries, "1010000" gives entries 0 and 2,
     * each followed by a space.
     */
    private String getWeekResult(String value) {
        String[] list = getResources().getStringArray(R.array.week_list);
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < list.length; i++) {
            String s = value.substring(i, i + 1);
            if (s.equals("1")) {
                builder.append(list[i] + " ");
            }
        }
        return builder.toString();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void save() {
        if (TextUtils.isEmpty(timeId)) {
            // Hour and minute are joined without zero padding, so 8:05 becomes "8:5".
            time = mTimePicker.getCurrentHour() + ":" + mTimePicker.getCurrentMinute();

            showWaitingDialog(getResources().getString(R.string.uploading), true);
            // The add path sends commandMap, which initData filled with the one data point for
            // this product.
            TuyaHomeSdk.getTimerManagerInstance().addTimerWithTask(Constant.APPOINTMENT_TASK_NAME, devId, repeatStr, commandMap, time, new IResultStatusCallback() {
                        @Override
                        public void onSuccess() {
                            dismissWaitingDialog();
                            showOneToast(R.string.add_success);
                            finish();
                        }

                        @Override
                        public void onError(String code, String error) {
                            dismissWaitingDialog();
                            showOneToast(code + error);
                            Log.i("Nolan", code + error);
                        }

                    }
            );
        } else {
            time = mTimePicker.getCurrentHour() + ":" + mTimePicker.getCurrentMinute();
            // With time "8:5", dpId "3" and autoMode "smart" this builds
            // [{"time":"8:5","dps":{"3":"smart"}}]; dpId comes from the intent, not from
            // commandMap.
            String dataTime = "[" +
                    "{\"time\":\"" + time + "\",\"dps\":{\"" + dpId + "\":\"" + autoMode + "\"}}]";

            showWaitingDialog(getResources().getString(R.string.uploading), true);
            // Both paths handle results the same way: success closes the dialog, shows add_success
            // and finishes; an error closes the dialog, shows code and message, and logs them.
            TuyaHomeSdk.getTimerManagerInstance().updateTimerWithTask(Constant.APPOINTMENT_TASK_NAME, repeatStr, devId, timeId, dataTime, new IResultStatusCallback() {
                        @Override
                        public void onSuccess() {
                            dismissWaitingDialog();
                            showOneToast(R.string.add_success);
                            finish();
                        }

                        @Override
                        public void onError(String code, String error) {
                            dismissWaitingDialog();
                            showOneToast(code + error);
                            Log.i("Nolan", code + error);
                        }

                    }
            );
        }
    }


}
