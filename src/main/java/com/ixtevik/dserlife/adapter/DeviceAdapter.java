/*
 * Lists Tuya DeviceBean entries, each row showing the device's name, online status, whether it is
 * shared, and an icon loaded by Glide. The online flag picks both the status text and one color,
 * which is used for the status text and for the network-state view's background. The share flag
 * decides whether the share label is visible.
 */
package com.ixtevik.dserlife.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceAdapter extends SimpleRecyclerAdapter<DeviceBean, DeviceAdapter.ViewHolder> {

    private Context mContext;

    public DeviceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public DeviceAdapter.ViewHolder createViewHolderInstance(View v, int viewType) {
        return new DeviceAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DeviceAdapter.ViewHolder holder, int position) {
        DeviceBean item = getItem(position);
        holder.mTvName.setText(item.name);
        // Each branch sets the text, text color and background together, so a recycled row never
        // keeps the other state's look.
        if (item.getIsOnline()) {
            holder.mTvState.setTextColor(Color.parseColor("#00FFFF"));
            holder.mTvState.setText(mContext.getResources().getString(R.string.online));
            holder.mTvNetState.setBackgroundColor(Color.parseColor("#00FFFF"));
        } else {
            holder.mTvState.setTextColor(Color.parseColor("#999999"));
            holder.mTvState.setText(mContext.getResources().getString(R.string.offline));
            holder.mTvNetState.setBackgroundColor(Color.parseColor("#999999"));
        }
        if (item.isShare) {
            holder.mTvShare.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the label's space, so the row lays out the same
            // whether or not the device is shared.
            holder.mTvShare.setVisibility(View.INVISIBLE);
        }
        // Glide.with on the stored context ties the load to that context's lifecycle when it is an
        // Activity, and the icon URL comes straight from the bean.
        Glide.with(mContext)
                .load(item.iconUrl)
                .into(holder.mIvIcon);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_device_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_state)
        TextView mTvState;

        @BindView(R.id.iv_icon)
        ImageView mIvIcon;

        @BindView(R.id.tv_share)
        TextView mTvShare;

        @BindView(R.id.tv_net_state)
        TextView mTvNetState;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
