// Stand-in for cn.dlc.commonlibrary's RecyclerViewUtil.
package cn.dlc.commonlibrary.utils.rv_tool;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Adds spaces between list items, sized by dimension resources (res id 0 means no space).
 */
public class RecyclerViewUtil {

    /** Vertical list: the space goes between rows. */
    public static void addSpaceByRes(RecyclerView list, LinearLayoutManager manager, int spaceRes) {
        int space = size(list, spaceRes);
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
                out.top = parent.getChildAdapterPosition(view) > 0 ? space : 0;
            }
        });
    }

    /** Grid: the horizontal space goes between columns, the vertical one between rows. */
    public static void addSpaceByRes(RecyclerView list, GridLayoutManager manager, int horizontalRes, int verticalRes) {
        int h = size(list, horizontalRes);
        int v = size(list, verticalRes);
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect out, View view, RecyclerView parent, RecyclerView.State state) {
                int span = manager.getSpanCount();
                int position = parent.getChildAdapterPosition(view);
                int column = position % span;
                out.left = column * h / span;
                out.right = h - (column + 1) * h / span;
                out.top = position >= span ? v : 0;
            }
        });
    }

    private static int size(RecyclerView list, int res) {
        return res == 0 ? 0 : list.getResources().getDimensionPixelSize(res);
    }
}
