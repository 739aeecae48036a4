/*
 * Lists a device's scheduled cleaning timers and lets each row's switch turn its timer on or off
 * through the Tuya SDK's timer manager. Each row shows the timer's time, its loops value as text
 * and its clean mode, and the switch mirrors the stored status, where 1 means on. Toggling sends
 * an update for the opposite of the stored status, and only the callback changes the stored Timer.
 * On success it records the new status; on failure it shows the error and rebinds the row so the
 * switch snaps back.
 */
package com.ixtevik.dserlife.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevik.dserlife.Constant;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;
import com.ixtevik.dserlife.utils.CommandUtils;
import com.ixtevik.dserlife.utils.CommonUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;

public class AppointmentAdapter extends SimpleRecyclerAdapter<Timer, AppointmentAdapter.ViewHolder> {

    Context context;
    /**
     * This is the device whose timers are updated, and it is passed with every status change.
     */
    private String devId;

    public AppointmentAdapter(Context context, String devId) {
        this.context = context;
        this.devId = devId;
    }

    @Override
    public ViewHolder createViewHolderInstance(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Timer item = getItem(position);
        holder.mTvTime.setText(item.getTime());
        // getLooperMes turns the timer's loops value into the text shown on the date line.
        holder.mTvDate.setText(CommonUtils.getLooperMes(context, item.getLoops()));
        // The mode name derived from the timer's value is the single argument for the format
        // placeholder in appointment_clean_mode.
        holder.mTvCleanMode.setText(String.format(context.getResources().getString(R.string.appointment_clean_mode),CommandUtils.getCleanModeName(context, item.getValue())));
        // The listener is cleared first, so showing the stored status sends no request.
        holder.mSwitch.setOnCheckedChangeListener(null);
        if (item.getStatus() == 1) {
            holder.mSwitch.setChecked(true);
        } else {
            holder.mSwitch.setChecked(false);
        }
        // A new listener is set on every bind so that it captures the timer for this position,
        // replacing the one left by a recycled row. It runs only when the switch really toggles.
        holder.mSwitch.setOnCheckedChangeListener((v, isChecked) -> {
                Log.i("Jim17", "点击了");
                // The branch follows the stored status, not isChecked: with status 1 the request
                // turns the timer off (false), otherwise on (true). For example, with status 1 the
                // user taps, the switch shows off and the request sends false; on success the
                // status becomes 0, so the next tap sends true.
                if (item.getStatus() == 1) {
                    //开关打开，关闭
                    TuyaHomeSdk.getTimerManagerInstance().
                            updateTimerStatusWithTask(Constant.APPOINTMENT_TASK_NAME, devId, item.getTimerId(), false, new IResultStatusCallback() {
                                @Override
                                public void onSuccess() {
                                    // Only here does the stored status change, so a later rebind
                                    // keeps the switch off.
                                    item.setStatus(0);
                                }

                                @Override
                                public void onError(String code, String error) {
                                    Toast.makeText(context, code + error, Toast.LENGTH_SHORT).show();
                                    // Binding again shows the stored status, which did not change.
                                    notifyItemChanged(holder.getAdapterPosition());
                                }
                            });
                } else {
                    //开关关闭，打开
                    TuyaHomeSdk.getTimerManagerInstance().
                            updateTimerStatusWithTask(Constant.APPOINTMENT_TASK_NAME, devId, item.getTimerId(), true
                                    , new IResultStatusCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // Records the timer as on, matching the switch the
                                            // user already flipped.
                                            item.setStatus(1);
                                        }

                                        @Override
                                        public void onError(String code, String error) {
                                            // Shows the SDK's code and message joined together,
                                            // then rebinds from the unchanged status 0 so the
                                            // switch falls back to off.
                                            Toast.makeText(context, code + error, Toast.LENGTH_SHORT).show();
                                            notifyItemChanged(holder.getAdapterPosition());
                                        }
                                    });
                }
        });
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_appointment;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_time)
        TextView mTvTime;

        @BindView(R.id.tv_clean_mode)
        TextView mTvCleanMode;

        @BindView(R.id.tv_date)
        TextView mTvDate;

        @BindView(R.id.switch_icon)
        Switch mSwitch;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
