/*
 * Shows push messages in a list. The base adapter inflates adapter_message_item for every view
 * type and wraps it in a ViewHolder, and onBindViewHolder copies each item's title, text and
 * formatted time into that holder's three text views. The holder finds its views once, when it is
 * created, so each bind only sets text.
 */
package com.ixtevik.dserlife.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Lists push messages, each a JSON object {"title","text","time" (ms)}.
 */
public class MessageAdapter extends SimpleRecyclerAdapter<JSONObject, MessageAdapter.ViewHolder> {

    /**
     * One formatter serves every bind. It uses the device's locale and default time zone, so the
     * same instant shows different wall-clock times on devices set to different zones.
     */
    private final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

    @Override
    public ViewHolder createViewHolderInstance(View view, int viewType) {
        return new ViewHolder(view);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_message_item;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject item = getItem(position);
        holder.mTvTitle.setText(item.getString("title"));
        holder.mTvText.setText(item.getString("text"));
        // With fastjson, getLongValue reads a missing "time" as 0, so such a row shows the epoch
        // in local time.
        holder.mTvTime.setText(df.format(new Date(item.getLongValue("time"))));
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView mTvTitle;
        final TextView mTvText;
        final TextView mTvTime;

        /**
         * The views are looked up once per holder and reused each time the row is recycled.
         * findViewById gives null for an id absent from the layout, and the first bind would then
         * fail.
         */
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvTitle = itemView.findViewById(R.id.tv_message_title);
            mTvText = itemView.findViewById(R.id.tv_message_text);
            mTvTime = itemView.findViewById(R.id.tv_message_time);
        }
    }
}
