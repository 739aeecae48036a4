// Stand-in for SmartRefreshLayout's WaterDropHeader.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Plain header: the layout shows its own spinner, so this view draws nothing.
 */
public class WaterDropHeader extends View implements RefreshHeader {

    public WaterDropHeader(Context context) {
        super(context);
    }
}
