/*
 * Lists past cleaning runs, each row showing when the run happened, the area cleaned, and the
 * duration together with the record id. One date formatter is picked at construction from the
 * default locale's language and is shared by every row.
 */
package com.ixtevik.dserlife.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtevik.dserlife.R;
import com.ixtevik.dserlife.base.SimpleRecyclerAdapter;
import com.ixtevik.dserlife.bean.CleanRecordBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CleanRecordAdapter extends SimpleRecyclerAdapter<CleanRecordBean, CleanRecordAdapter.ViewHolder> {

    private SimpleDateFormat df;

    public CleanRecordAdapter() {
        // The pattern is chosen once, so a language change while the adapter lives keeps the old
        // pattern. For example, a run at 1 March 14:05 shows as 03月01日 14:05 under zh and as 03-01
        // 14:05 otherwise.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            df = new SimpleDateFormat("MM月dd日 HH:mm");
        } else {
            df = new SimpleDateFormat("MM-dd HH:mm");
        }
    }

    @Override
    public ViewHolder createViewHolderInstance(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CleanRecordBean item = getItem(position);
        // getCleanDate is used as milliseconds since the epoch and is formatted in the default
        // time zone.
        holder.mTvDate.setText(df.format(new Date(item.getCleanDate())));
        holder.mTvArea.setText(item.getCleanArea() + "m²");
        // For example, a clean time of 30 and an id of 7 give 30min ID:7.
        holder.mTvTime.setText(item.getCleanTime() + "min ID:" + item.getId());
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_clean_record_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_clean_date)
        TextView mTvDate;

        @BindView(R.id.tv_clean_area)
        TextView mTvArea;

        @BindView(R.id.tv_clean_time)
        TextView mTvTime;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
