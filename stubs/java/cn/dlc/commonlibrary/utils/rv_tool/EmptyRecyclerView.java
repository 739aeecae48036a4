// Stand-in for cn.dlc.commonlibrary's EmptyRecyclerView helper.
package cn.dlc.commonlibrary.utils.rv_tool;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Shows an empty view in place of a list while the list's adapter holds no items.
 */
public class EmptyRecyclerView {

    /** Binds to the adapter already set on the list and follows its data changes. */
    public static void bind(RecyclerView list, View emptyView) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                boolean empty = adapter.getItemCount() == 0;
                emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
                list.setVisibility(empty ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onItemRangeInserted(int start, int count) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(int start, int count) {
                onChanged();
            }
        };
        adapter.registerAdapterDataObserver(observer);
        observer.onChanged();
    }
}
