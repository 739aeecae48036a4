/*
 * Shows the week days for a repeat picker. Each WeekBean becomes an adapter_week_item row with its
 * name and a check image that is visible only while the bean is checked. The selection lives in
 * the beans themselves, so a caller that flips isCheck must notify the adapter before the row
 * redraws.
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
import com.ixtevik.dserlife.bean.WeekBean;

/**
 * Lists the week days, each with a check mark while it is selected.
 */
public class WeekAdapter extends SimpleRecyclerAdapter<WeekBean, WeekAdapter.ViewHolder> {

    @Override
    public ViewHolder createViewHolderInstance(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WeekBean item = getItem(position);
        holder.mTvName.setText(item.getName());
        // INVISIBLE, unlike GONE, keeps the image's space in the row, so toggling the check does
        // not shift the row's layout.
        holder.mIvCheck.setVisibility(item.isCheck() ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_week_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        @BindView(R.id.iv_check)
        ImageView mIvCheck;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
