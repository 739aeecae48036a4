// Stand-in for cn.dlc.commonlibrary's TitleBar widget.
package cn.dlc.commonlibrary.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.dlc.commonlibrary.R;

/**
 * Title bar built in code: a back control on the left, a centred title and an optional right text or icon.
 */
public class TitleBar extends FrameLayout {
    private final TextView mLeft;
    private final TextView mTitle;
    private final TextView mRight;

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        setMinimumHeight((int) (48 * dp));
        if (getBackground() == null) {
            setBackgroundColor(0xFF1976D2);
        }
        int pad = (int) (12 * dp);
        mLeft = addText("\u2039", 30, Gravity.START | Gravity.CENTER_VERTICAL, pad);
        mTitle = addText(null, 18, Gravity.CENTER, pad * 5);
        mRight = addText(null, 15, Gravity.END | Gravity.CENTER_VERTICAL, pad);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        mTitle.setText(a.getString(R.styleable.TitleBar_tb_title));
        mRight.setText(a.getString(R.styleable.TitleBar_tb_rightText));
        Drawable icon = a.getDrawable(R.styleable.TitleBar_tb_rightIcon);
        a.recycle();
        if (icon != null) {
            int size = (int) (24 * dp);
            icon.setBounds(0, 0, size, size);
            mRight.setCompoundDrawables(icon, null, null, null);
        }
        mRight.setVisibility(icon == null && mRight.getText().length() == 0 ? GONE : VISIBLE);
    }

    private TextView addText(String text, float sp, int gravity, int pad) {
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(Color.WHITE);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        tv.setSingleLine();
        tv.setEllipsize(TextUtils.TruncateAt.END);
        tv.setPadding(pad, 0, pad, 0);
        addView(tv, new LayoutParams(gravity == Gravity.CENTER ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT, gravity));
        return tv;
    }

    /** The back control finishes the given activity. */
    public void leftExit(Activity activity) {
        mLeft.setOnClickListener(v -> activity.finish());
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setRightOnClickListener(View.OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }
}
