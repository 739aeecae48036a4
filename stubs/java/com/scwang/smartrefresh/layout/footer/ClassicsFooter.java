// Stand-in for SmartRefreshLayout's ClassicsFooter.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Plain footer text ("Loading…"), without an arrow drawable.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        super(context);
        setText("Loading…");
    }

    /** The stand-in draws no arrow, so the size is accepted and not used. */
    public ClassicsFooter setDrawableSize(float size) {
        return this;
    }
}
