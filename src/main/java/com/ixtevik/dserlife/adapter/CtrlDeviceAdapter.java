/*
 * Lists the commands offered for controlling a device, each row a name and a bundled icon. It
 * needs no Context, because the text and image go straight from each CommandItem to the views.
 */
package com.ixtevik.dserlife.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;
import com.ixtevik.dserlife.bean.CommandItem;

public class CtrlDeviceAdapter extends SimpleRecyclerAdapter<CommandItem, CtrlDeviceAdapter.ViewHolder> {

    @Override
    public ViewHolder createViewHolderInstance(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CommandItem item = getItem(position);
        holder.mTvName.setText(item.getName());
        // getIcon must be a drawable resource id, and setImageResource loads it synchronously on
        // the UI thread, unlike the Glide loads in the other adapters.
        holder.mIvImg.setImageResource(item.getIcon());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_ctrl_device_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.iv_img)
        ImageView mIvImg;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
