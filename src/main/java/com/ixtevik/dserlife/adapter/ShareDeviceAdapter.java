/*
 * Lists the users a device is shared with, one adapter_share_device_item row per
 * SharedUserInfoBean. The base adapter inflates the row and calls createViewHolderInstance, and
 * ButterKnife fills the holder's fields through the generated binding. onBindViewHolder then
 * copies each bean's user name and mobile number into the row.
 */
package com.ixtevik.dserlife.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

/**
 * Lists the users a device is shared with: each one's name and account.
 */
public class ShareDeviceAdapter extends SimpleRecyclerAdapter<SharedUserInfoBean, ShareDeviceAdapter.ViewHolder> {

    private Context context;

    public ShareDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SharedUserInfoBean item = getItem(position);
        holder.mTvName.setText(item.getUserName());
        // The account column shows the bean's mobile number.
        holder.mTvAccount.setText(item.getMobile());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_share_device_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.tv_account)
        TextView mTvAccount;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills mTvName and mTvAccount through ShareDeviceAdapter$ViewHolder_ViewBinding. It
            // throws at row creation if either id is missing from the layout or is not a TextView.
            ButterKnife.bind(this, itemView);
        }
    }

}
