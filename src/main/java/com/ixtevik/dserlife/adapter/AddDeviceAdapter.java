/*
 * Shows a list of device types that can be added, each row a localized name and an image. The base
 * adapter supplies items through getItem, and this class names the row layout and wraps each row
 * view in a ViewHolder whose fields ButterKnife fills. Each bind then copies one item into those
 * fields.
 */
package com.ixtevik.dserlife.adapter;

import android.content.Context;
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
import com.ixtevik.dserlife.bean.AddDeviceBean;

public class AddDeviceAdapter extends SimpleRecyclerAdapter<AddDeviceBean, AddDeviceAdapter.ViewHolder> {

    private Context mContext;

    public AddDeviceAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public AddDeviceAdapter.ViewHolder createViewHolderInstance(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddDeviceAdapter.ViewHolder holder, int position) {
        AddDeviceBean item = getItem(position);
        // getName holds a string resource id rather than text, so it is resolved through the
        // context's resources, and an unknown id makes getString throw.
        holder.mTvName.setText(mContext.getResources().getString(item.getName()));
        // Glide loads whatever getImg returns, and loading into a recycled ImageView replaces the
        // request it made for its earlier row.
        Glide.with(mContext)
                .load(item.getImg())
                .into(holder.mIvDevice);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_add_device;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.iv_device)
        ImageView mIvDevice;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
