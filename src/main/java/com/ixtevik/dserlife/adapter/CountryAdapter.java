/*
 * Lists countries by name, choosing for each row between the Chinese and English name by the
 * context's current resource locale. The base class supplies items through getItem, and
 * ButterKnife finds the holder's text view.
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
import com.ixtevik.dserlife.bean.CountryBean;

public class CountryAdapter extends SimpleRecyclerAdapter<CountryBean, CountryAdapter.ViewHolder> {

    private Context context;
    public CountryAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder createViewHolderInstance(View v, int viewType) {
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CountryBean item = getItem(position);
        // The test uses the country, not the language: zh_CN shows the Chinese name, while zh_TW
        // or en_US show the English one, and en_CN would show Chinese. The locale is read again on
        // every bind, not cached.
        if (context.getResources().getConfiguration().locale.getCountry().equals("CN")) {
            holder.mTvName.setText(item.getCountry_name_cn());
        } else {
            holder.mTvName.setText(item.getCountry_name_en());
        }
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.adapter_country_item;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView mTvName;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
