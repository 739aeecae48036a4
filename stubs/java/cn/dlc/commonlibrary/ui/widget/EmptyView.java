// Stand-in for cn.dlc.commonlibrary's EmptyView widget.
package cn.dlc.commonlibrary.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cn.dlc.commonlibrary.R;

/**
 * Centred grey text (app:ev_text, default "No data") shown while a list is empty.
 */
public class EmptyView extends TextView {

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyView);
        String text = a.getString(R.styleable.EmptyView_ev_text);
        a.recycle();
        setText(text == null ? "No data" : text);
        setGravity(Gravity.CENTER);
        setTextColor(Color.GRAY);
    }
}
