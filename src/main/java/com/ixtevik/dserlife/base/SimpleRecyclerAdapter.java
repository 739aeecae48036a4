package com.ixtevik.dserlife.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the list adapters: holds the items, inflates the row layout and hands row clicks and
 * long clicks to the listeners.
 */
public abstract class SimpleRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private List<T> mData = new ArrayList<>();
    private OnItemClickListener<VH> mOnItemClickListener;
    private OnItemLongClickListener<VH> mOnItemLongClickListener;

    public abstract VH createViewHolderInstance(View view, int viewType);

    public abstract int getItemLayoutId(int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getItemLayoutId(viewType), parent, false);
        VH holder = createViewHolderInstance(view, viewType);
        view.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, holder, holder.getAdapterPosition());
            }
        });
        // A handled long press is consumed, so lifting the finger does not also run the click.
        view.setOnLongClickListener(v -> {
            if (mOnItemLongClickListener == null) {
                return false;
            }
            mOnItemLongClickListener.onItemLongClick(parent, holder, holder.getAdapterPosition());
            return true;
        });
        return holder;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    /**
     * Keeps the caller's list, so callers that edit their list and notify see the change.
     */
    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T item) {
        mData.add(item);
    }

    public void setOnItemClickListener(OnItemClickListener<VH> listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<VH> listener) {
        mOnItemLongClickListener = listener;
    }

    public interface OnItemClickListener<VH> {
        void onItemClick(ViewGroup parent, VH holder, int position);
    }

    public interface OnItemLongClickListener<VH> {
        boolean onItemLongClick(ViewGroup parent, VH holder, int position);
    }
}
